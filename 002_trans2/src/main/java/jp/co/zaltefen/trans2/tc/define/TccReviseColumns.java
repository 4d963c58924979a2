/*
 * Defines the columns of a revision table as a VCColumn enum, giving each constant a name string
 * and a width. The instance getName and getWidth delegate to static switches, which return "" and
 * 0 for null. BEAN appears in neither switch, so it always yields "" and 0. Most names are codes,
 * while BBC_HIRE and SM_FEE return plain text.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * ???????????????²
 */
public enum TccReviseColumns implements VCColumn {

    /** ? */
    BEAN,

    /** ??? */
    COUNT,

    /** ??? */
    DUE_DATE,

    /** ??????????? */
    FROM,

    /** ??????????? */
    TO,

    /** DAYS */
    DAYS,

    /** H???? */
    HIRE_RATE,

    /** H???? */
    HIRE,

    /** BBH???? */
    BBC_HIRE,

    /** SM?? */
    SM_FEE,

    /** ?????? */
    ADD_COMM,

    /** CVE */
    CVE,

    /** ?? */
    BROKERAGE,

    /** ???? */
    REMARK,

    /** ???? */
    SLIP_NO;

    /**
     * Passing this means the null branch below can only be reached by a direct static call.
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(TccReviseColumns type) {
        if (type == null) {
            return "";
        }

        // COUNT, DUE_DATE, FROM, TO, DAYS, HIRE, ADD_COMM, CVE, BROKERAGE, REMARK and SLIP_NO
        // return the same strings as in TccScheduleColumns. HIRE_RATE differs, giving "COP317"
        // here against "CTC0110" there.
        switch (type) {
            case COUNT:
                return "C00058";

            case DUE_DATE:
                return "C01387";

            case FROM:
                return "COP805";

            case TO:
                return "COP806";

            case DAYS:
                return "COP533";

            case HIRE_RATE:
                return "COP317";

            case HIRE:
                return "CTC0063";

            case BBC_HIRE:
                return "BBC HIRE";

            case SM_FEE:
                return "SM FEE";

            case ADD_COMM:
                return "COP110";

            case CVE:
                return "COP311";

            case BROKERAGE:
                return "COP314";

            case REMARK:
                return "COP369";

            case SLIP_NO:
                return "C00605";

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
    public static int getWidth(TccReviseColumns type) {
        if (type == null) {
            return 0;
        }

        // All money-type columns from HIRE_RATE through BROKERAGE share 90. REMARK is the widest
        // at 150. A constant missing from this switch gets 0.
        switch (type) {
            case COUNT:
                return 40;

            case DUE_DATE:
                return 70;

            case FROM:
                return 110;

            case TO:
                return 110;

            case DAYS:
                return 75;

            case HIRE_RATE:
                return 90;

            case HIRE:
                return 90;

            case BBC_HIRE:
                return 90;

            case SM_FEE:
                return 90;

            case ADD_COMM:
                return 90;

            case CVE:
                return 90;

            case BROKERAGE:
                return 90;

            case REMARK:
                return 150;

            case SLIP_NO:
                return 100;

            default:
                return 0;
        }
    }
}
