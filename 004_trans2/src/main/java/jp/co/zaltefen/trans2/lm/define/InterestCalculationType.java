package jp.co.zaltefen.trans2.lm.define;

/**
 * 利息計算区分種類
 * 
 */
public enum InterestCalculationType {

    /** 両端算入 */
    BOTH(0),

    /** 片端算入 起日 < 止日 */
    ONESIDE_END(1),

    /** 片端算入 起日 > 止日*/
    ONESIDE_START(2);

    /** 値 */
    public int value;

    /**
     * コンストラクター
     * 
     * @param value
     */
    private InterestCalculationType(int value) {
        this.value = value;
    }

    /**
     * キーで取得
     * 
     * @param interestCalculationType 利息計算区分
     * @return InterestCalculationType
     */
    public static InterestCalculationType getInterestCalculationType(int interestCalculationType) {

        // Codes run from 0 to 2 in declaration order. Any other code returns null.
        for (InterestCalculationType em : values()) {
            if (em.value == interestCalculationType) {
                return em;
            }
        }

        return null;
    }

    /**
     * IDから名称取得
     * 
     * @param interestCalculationType 利息計算区分
     * @return 名称
     */
    public static String getName(InterestCalculationType interestCalculationType) {

        // 国際化の対応
        switch (interestCalculationType) {

            // interestCalculationType must not be null, because the switch above throws
            // NullPointerException on null. Each case returns a message code, not display text.
            case BOTH:
                return "C02888"; // 両端算入
            case ONESIDE_END:
                return "C11302"; // 片端算入 起日 < 止日
            case ONESIDE_START:
                return "C11303"; // 片端算入 起日 > 止日
            default:
                return null;
        }
    }
}
