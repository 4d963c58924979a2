package jp.co.zaltefen.trans2.lm.define;

/**
 * 資金区分
 * 
 */
public enum CapitalType {

    /** 元金 */
    PRINCIPAL(1),

    /** スワップ借入金 */
    SWAPBORROWINGS(2),

    /** スワップ貸付金 */
    SWAPLOAN(3);

    /** 値 */
    public int value;

    /**
     * コンストラクター
     * 
     * @param value
     */
    private CapitalType(int value) {
        this.value = value;
    }

    /**
     * キーで取得
     * 
     * @param capitalType 資金区分
     * @return CapitalType
     */
    public static CapitalType getCapitalType(int capitalType) {

        // Valid codes are 1 to 3. Any other code returns null.
        for (CapitalType em : values()) {
            if (em.value == capitalType) {
                return em;
            }
        }

        return null;
    }

    /**
     * IDから名称取得
     * 
     * @param capitalType 資金区分
     * @return 名称
     */
    public static String getName(CapitalType capitalType) {

        // This check comes first because a switch on a null enum throws NullPointerException. The
        // method returns message codes, not display text.
        if (capitalType == null) {
            return null;
        }
        // 国際化の対応
        switch (capitalType) {
            case PRINCIPAL:
                return "C00093"; // 元金
            case SWAPBORROWINGS:
                return "C02891"; // スワップ借入金
            case SWAPLOAN:
                return "C02892"; // スワップ貸付金
            default:
                return null;
        }
    }
}
