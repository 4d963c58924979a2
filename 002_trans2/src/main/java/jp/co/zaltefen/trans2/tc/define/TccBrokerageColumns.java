/*
 * Defines the columns of a brokerage table as an enum implementing VCColumn, where each constant
 * maps to a fixed name string and a width. The instance getName and getWidth pass this to static
 * switches, and those return "" and 0 for null. BEAN has no case, so it gets the defaults; CODE
 * has a name but a width of 0.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * ???????????????
 */
public enum TccBrokerageColumns implements VCColumn {

    /** ????? */
    BEAN,

    /** ??? */
    CODE,

    /** ?? */
    NAME,

    /** ?A */
    RATE,

    /** ?P?? */
    UNIT;

    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(TccBrokerageColumns type) {
        if (type == null) {
            return "";
        }

        switch (type) {
            case CODE:
                return "COP802";
            case NAME:
                return "COP389";
            case RATE:
                return "COP390";
            case UNIT:
                return "COP378";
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
    public static int getWidth(TccBrokerageColumns type) {

        if (type == null) {
            return 0;
        }

        // BEAN and CODE are listed explicitly and return 0. A constant added later without a case
        // also gets 0 through default.
        switch (type) {

            case BEAN:
                return 0;
            case CODE:
                return 0;
            case NAME:
                return 180;
            case RATE:
                return 100;
            case UNIT:
                return 60;
            default:
                return 0;
        }
    }
}
