/*
 * Defines the columns of a bunker table as a VCColumn enum, mapping each constant to a fixed name
 * string and width through static switches. The instance methods delegate to those switches. Null
 * gives "" and 0. BEAN has no case in either switch, so it always gets "" and 0.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * ??????????????²
 */
public enum TccBunkerColumns implements VCColumn {

    /** ? */
    BEAN,

    /** ??? */
    BUNKER_TYPE,

    /** ???? */
    PRICE,

    /** ?? */
    QUANTITY,

    /** ?P?? */
    UNIT,

    /** ?z */
    AMOUNT;

    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(TccBunkerColumns type) {
        if (type == null) {
            return "";
        }

        // Only the five data columns are listed. A constant added to the enum without a case here
        // silently gets "" from default, not an error.
        switch (type) {
            case BUNKER_TYPE:
                return "COP004";
            case PRICE:
                return "COP564";
            case QUANTITY:
                return "COP377";
            case UNIT:
                return "C02242";
            case AMOUNT:
                return "COP383";
            default:
                return "";
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.define.VCColumn#getWidth()
     */
    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * @param type
     * @return ?
     */
    public static int getWidth(TccBunkerColumns type) {

        if (type == null) {
            return 0;
        }

        // BUNKER_TYPE, PRICE and QUANTITY share 100, UNIT is narrower at 60, and AMOUNT is wider
        // at 110.
        switch (type) {
            case BUNKER_TYPE:
                return 100;
            case PRICE:
                return 100;
            case QUANTITY:
                return 100;
            case UNIT:
                return 60;
            case AMOUNT:
                return 110;
            default:
                return 0;
        }
    }
}
