package jp.co.zaltefen.trans2.tc.define;

/**
 * SOA sheet row type
 */
public enum SOARowType {
    /** Hire */
    HIRE_DETAIL,
    /**
     * Each group lists its detail rows before its total row; GRAND_TOTAL comes last.
     */
    BBCHIRE_DETAIL,
    SMFEE_DETAIL,
    OFFHIRE_DETAIL,
    HIRE_ADJ_DETAIL,
    HIRES_TOTAL,
    /** Commission */
    COMMISSION_DETAIL,
    CVE_DETAIL,
    BROKERAGE_DETAIL,
    COMMISSION_TOTAL,
    /** Bunker */
    BUNKER_DETAIL,
    BUNKER_TOTAL,
    /** Other */
    OTHER_DETAIL,
    OTHER_TOTAL,
    /** Total */
    GRAND_TOTAL;
}
