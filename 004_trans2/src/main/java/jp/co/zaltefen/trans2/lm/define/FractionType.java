package jp.co.zaltefen.trans2.lm.define;

/**
 * 端数区分
 */
public enum FractionType {

    /** 切捨て */
    TRUNCATE(0),

    /** 切上げ */
    ROUNDOUT(1),

    /** 四捨五入 */
    ROUNDOFF(2);

    /** 端数区分 */
    public int value;

    /**
     * コンストラクター
     * @param value
     */
    private FractionType(int value) {
        this.value = value;
    }

    /**
     * キー値で取得
     * @param fractionType 端数区分
     * @return FractionType
     */
    public static FractionType getFractionType(int fractionType) {

        // Codes run from 0 to 2. Any other code returns null.
        for (FractionType em : values()) {
            if (em.value == fractionType) {
                return em;
            }
        }

        return null;
    }

    /**
     * IDから名称取得
     * 
     * @param fractionType 端数区分
     * @return 名称
     */
    public static String getName(FractionType fractionType) {

        // 国際化の対応
        switch (fractionType) {

            // fractionType must not be null, because the switch above throws NullPointerException
            // before any case is reached. Each case returns a message code.
            case TRUNCATE:
                return "C01207";
            case ROUNDOUT:
                return "C01208";
            case ROUNDOFF:
                return "C00215";
            default:
                return null;
        }
    }
}
