/*
 * Day-count basis codes 1 to 3, each with a lookup from its stored int and two label mappings.
 * getBaseDays(int) scans values() and returns null for any unknown code. getName and
 * getBaseDays(BaseDays) give the same labels for all three constants.
 */
package jp.co.zaltefen.trans2.lm.define;

/**
 * 基準日数
 */
public enum BaseDays {

    /** 365日 */
    BASEDAYS365(1),

    /** 360日 */
    BASEDAYS360(2),

    /** 1/12月 */
    Month(3);

    /** 値 */
    public int value;

    /**
     * コンストラクター
     * @param value
     */
    private BaseDays(int value) {
        this.value = value;
    }

    /**
     * キーで取得
     * @param baseDays 基準日数
     * @return BaseDays
     */
    public static BaseDays getBaseDays(int baseDays) {

        // Example: 2 returns BASEDAYS360, while 0 or 4 matches no constant and falls through to
        // null.
        for (BaseDays em : values()) {
            if (em.value == baseDays) {
                return em;
            }
        }

        return null;
    }

    /**
     * IDから名称取得
     * @param baseDays BaseDays
     * @return 名称
     */
    public static String getName(BaseDays baseDays) {

        // baseDays must not be null, because a switch on a null enum throws NullPointerException.
        // All three constants have a case, so the default branch is only reached by constants
        // added later.
        switch (baseDays) {
            case BASEDAYS365:
                return "365";
            case BASEDAYS360:
                return "360";
            case Month:
                return "1/12";
            default:
                return null;
        }
    }

    /**
     * IDから名称取得
     * 
     * @param baseDays BaseDays
     * @return 名称
     */
    public static String getBaseDays(BaseDays baseDays) {

        // This gives the same labels as getName. Only the default branch differs: it returns ""
        // where getName returns null.
        switch (baseDays) {
            case BASEDAYS365:
                return "365";
            case BASEDAYS360:
                return "360";
            case Month:
                return "1/12";
            default:
                return "";
        }
    }
}
