package jp.co.zaltefen.trans2.tc.define;

/**
 * Plain enum without TEnumRadio, holding values 0 to 6 with no name lookup.
 */
public enum TCITaxComboKind {

    // @formatter:off
    /** HIRE */
    HIRE(0),

    /** OFFHIRE */
    OFFHIRE(1),

    /** COMMISSION */
    COMMISSION(2),

    /** BROKERAGE */
    BROKERAGE(3),

    /** OTHERS */
    OTHERS(4),

    /** BUNKER */
    BUNKER(5),

    /** HIREADJ */
    HIREADJ(6);

    // @formatter:on

    /** Value */
    public int value;

    private TCITaxComboKind(int value) {
        this.value = value;
    }

    /**
     * Enum取得
     * @param code
     * @return TCITaxComboKind
     */
    public static TCITaxComboKind get(int code) {
        // Any value outside 0 to 6 yields null.
        for (TCITaxComboKind em : values()) {
            if (em.value == code) {
                return em;
            }
        }
        return null;
    }
}
