/*
 * Defines the columns of a hire table as a VCColumn enum, mapping each constant to a name string
 * and a width through static switches that the instance methods call with this. Null gives "" and
 * 0, and BEAN falls to both defaults. Some names are code strings like "COP805", while the BBC and
 * SM columns return readable English text directly. Callers receiving these values must handle
 * both forms.
 */
package jp.co.zaltefen.trans2.tc.define;

public enum TccHireColumns implements VCColumn {

    /** ?? */
    BEAN,

    /** ??? */
    HIRE_TYPE,

    /** ????? */
    FROM,

    /** ???? */
    TO,

    /** ???????? */
    DAYS,

    /** H???? */
    HIRE_RATE,

    /** H???? */
    BBCHIRE_RATE,
    
    /** H???? */
    SMFEE_RATE,

    /** H?? */
    HIRE_ITEM,

    /** BBH?? */
    BBC_HIRE_ITEM,

    /** SM?? */
    SM_FEE_ITEM,

    /** ?? */
    REMARK;

    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(TccHireColumns type) {
        if (type == null) {
            return "";
        }

        // FROM, TO, DAYS and REMARK return the same strings as the matching constants in
        // TccReviseColumns. Changing one here does not change the other.
        switch (type) {
            case HIRE_TYPE:
                return "REVISE";
            case FROM:
                return "COP805";
            case TO:
                return "COP806";
            case DAYS:
                return "COP533";
            case HIRE_RATE:
                return "COP317";
            case BBCHIRE_RATE:
                return "BBC HIRE RATE";
            case SMFEE_RATE:
                return "SM FEE RATE";
            case HIRE_ITEM:
                return "COP077";
            case BBC_HIRE_ITEM:
                return "BBC HIRE ITEM";
            case SM_FEE_ITEM:
                return "SM FEE ITEM";
            case REMARK:
                return "COP369";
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
    public static int getWidth(TccHireColumns type) {
        if (type == null) {
            return 0;
        }

        switch (type) {
            case HIRE_TYPE:
                return 55;
            case FROM:
                return 110;
            case TO:
                return 110;
            case DAYS:
                return 80;
            case HIRE_RATE:
                return 110;
            case BBCHIRE_RATE:
                return 110;
            case SMFEE_RATE:
                return 110;
            // The three item columns fall through to one shared return, so all three get 110.
            // Giving one of them its own width needs a separate case.
            case HIRE_ITEM:
            case BBC_HIRE_ITEM:
            case SM_FEE_ITEM:
                return 110;
            case REMARK:
                return 150;
            default:
                return 0;
        }
    }
}
