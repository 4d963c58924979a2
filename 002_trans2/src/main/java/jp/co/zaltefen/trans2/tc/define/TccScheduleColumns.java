/*
 * Defines the columns of a schedule table as an enum with name strings and widths. It does not
 * implement VCColumn, so its getWidth is an ordinary method rather than an override. Static
 * switches supply the name and width for each constant, returning "" and 0 for null and for BEAN.
 * getRow maps a zero-based index back to a constant by ordinal, so the declaration order here is
 * also the column order that getRow relies on.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * ??????????
 */
public enum TccScheduleColumns {

    /** ???B */
    BEAN,

    /** ??? */
    COUNT,

    /** ??? */
    DUE_DATE,

    /** ????? */
    FROM,

    /** ???? */
    TO,

    /** DAYS */
    DAYS,

    /** H???? */
    HIRE_RATE,

    /** H???? */
    HIRE,

    /** ?????? */
    ADD_COMM,

    /** CVE */
    CVE,

    /** ?? */
    BROKERAGE,

    /** BBH???? */
    BBC_HIRE,

    /** SM?? */
    SM_FEE,

    /** H?? */
    HIRE_ITEM,

    /** ?????? */
    ADD_COMM_ITEM,

    /** CVE?? */
    CVE_ITEM,

    /** ?? */
    REMARK,

    /** ???? */
    SLIP_NO;

    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(TccScheduleColumns type) {
        if (type == null) {
            return "";
        }

        // The *_ITEM columns and BBC_HIRE and SM_FEE return readable text, and the rest return
        // code strings. An unlisted constant gets "".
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
                return "CTC0110";

            case HIRE:
                return "CTC0063";

            case ADD_COMM:
                return "COP110";

            case CVE:
                return "COP311";

            case BROKERAGE:
                return "COP314";

            case BBC_HIRE:
                return "BBC HIRE";

            case SM_FEE:
                return "SM FEE";

            case HIRE_ITEM:
                return "HIRE ITEM";

            case ADD_COMM_ITEM:
                return "ADD.COMM ITEM";

            case CVE_ITEM:
                return "CVE ITEM";

            case REMARK:
                return "COP369";

            case SLIP_NO:
                return "C00605";

            default:
                return "";
        }
    }

    /**
     * ?P?J?????
     * 
     * @param colIndex C????????0??????????????l
     * @return ??????
     */
    public static TccScheduleColumns getRow(int colIndex) {
        // Scans every constant and compares its ordinal with colIndex. With 18 constants,
        // getRow(0) is BEAN, getRow(17) is SLIP_NO, and getRow(18) or getRow(-1) finds no match.
        // Reordering the constants above changes which column each index returns.
        for (TccScheduleColumns one : values()) {
            if (one.ordinal() == colIndex) {
                return one;
            }
        }
        // Reached for any index outside 0 to 17, so callers must check for null before using the
        // result.
        return null;
    }

    /**
     * @return ?
     */
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * @param type
     * @return ?
     */
    public static int getWidth(TccScheduleColumns type) {
        if (type == null) {
            return 0;
        }

        // BROKERAGE is 100, while the other amount columns are 90. REMARK at 150 and SLIP_NO at
        // 100 are the widest after it. BEAN gets 0 through default.
        switch (type) {
            case COUNT:
                return 50;

            case DUE_DATE:
                return 75;

            case FROM:
                return 110;

            case TO:
                return 110;

            case DAYS:
                return 70;

            case HIRE_RATE:
                return 90;

            case HIRE:
                return 90;

            case ADD_COMM:
                return 90;

            case CVE:
                return 90;

            case BROKERAGE:
                return 100;

            case BBC_HIRE:
                return 90;

            case SM_FEE:
                return 90;

            case HIRE_ITEM:
                return 90;

            case ADD_COMM_ITEM:
                return 90;

            case CVE_ITEM:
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
