package jp.co.zaltefen.trans2.tc.define;

/**
 * Item control type
 */
public enum ItemControlType {

    /** 1 : HIRE */
    HIRE(1),
    /** 2 : OFF HIRE */
    OFF_HIRE(2),
    /** 3 : COMMISSION */
    COMMISSION(3),
    /** 4 : BROKERAGE */
    BROKERAGE(4),
    /** 5 : BROKERAGE A/C */
    BROKERAGE_AC(5),
    /** 6 : BALANCE */
    BALANCE(6),
    /** 8 : OTHERS */
    OTHERS(8),
    /** 9 : CVE */
    CVE(9),
    /** 10 : ADJUSTMENT */
    ADJUSTMENT(10),
    /** 11 : BUNKER */
    BUNKER(11),
    /** 12 : BBC HIRE */
    BBC_HIRE(12),
    /** 13 : SM FEE */
    SM_FEE(13),
    /** 14 : OFF HIRE BUNKER */
    OFFHIRE_BUNKER(14);

    /** コード */
    public int value;

    /**
     * @param type
     */
    private ItemControlType(int type) {
        // get() matches on this field, so codes must stay unique across constants.
        this.value = type;
    }

    /**
     * @param type
     * @return ItemControlType
     */
    static public ItemControlType get(int type) {
        // 7 is not assigned, so get(7) and anything outside 1 to 14 return null.
        for (ItemControlType em : ItemControlType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * @return name
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return name
     */
    static public String getName(ItemControlType type) {

        if (type == null) {
            return "";
        }

        // The strings do not follow value order: CVE (9) returns CTC0092, which sits between the
        // COMMISSION and BROKERAGE strings.
        switch (type) {
            case HIRE: // 1 : HIRE
                return "CTC0089";
            case OFF_HIRE: // 2 : OFF HIRE
                return "CTC0090";
            case COMMISSION: // 3 : COMMISSION
                return "CTC0091";
            case BROKERAGE: // 4 : BROKERAGE
                return "CTC0093";
            case BROKERAGE_AC: // 5 : BROKERAGE A/C
                return "CTC0094";
            case BALANCE: // 6 : BALANCE
                return "CTC0095";
            case OTHERS: // 8 : OTHERS
                return "CTC0096";
            case CVE: // 9 : CVE
                return "CTC0092";
            // From 10 on, the result is literal text prefixed with its numeric code, for example
            // "10:ADJUSTMENT", rather than a CTC string.
            case ADJUSTMENT:
                return "10:ADJUSTMENT";
            case BUNKER:
                return "11:BUNKER";
            case BBC_HIRE:
                return "12:BBC HIRE";
            case SM_FEE:
                return "13:SM FEE";
            case OFFHIRE_BUNKER:
                return "14:OFFHIRE BUNKER";
        }
        return "";
    }
}
