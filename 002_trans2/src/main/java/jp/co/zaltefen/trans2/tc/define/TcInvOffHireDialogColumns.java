/*
 * Lists the columns of the off-hire dialog's table and gives each one a fixed code string and a
 * cell width through paired instance and static methods. BEAN has no case in either switch, so it
 * gets an empty name and a width of 0.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * [用船]:OffHireDialog COLUMNS
 */
public enum TcInvOffHireDialogColumns implements VCColumn {
    /** Bean */
    BEAN,
    /** VOUCHER_NO */
    VOUCHER_NO,
    /** VOUCHER_DATE */
    VOUCHER_DATE,
    /** CUSTOMER */
    CUSTOMER,
    /** VESSEL */
    VESSEL,
    /** FROM */
    FROM,
    /** TO */
    TO,
    /** DAYS */
    DAYS,
    /** REMARKS */
    REMARKS;

    /**
     * 名称取得
     *
     * @return 名称
     */
    public String getName() {
        // Delegates to the static overload with this constant, which is never null here.
        return getName(this);
    }

    /**
     * 名称取得
     *
     * @param column カラム
     * @return 名称
     */
    public static String getName(TcInvOffHireDialogColumns column) {

        if (column == null) {
            return "";
        }

        // VOUCHER_NO returns the literal text "VOUCHER NO", while the other cases return code
        // strings. FROM, TO, DAYS and REMARKS return the same strings as the matching columns of
        // TcInvOffHireColumns, and VESSEL returns the same string as VESSEL_NAME there.
        switch (column) {
            case VOUCHER_NO:
                return "VOUCHER NO";
            case VOUCHER_DATE:
                return "COP387";
            case CUSTOMER:
                return "COP969";
            case VESSEL:
                return "C00922";
            case FROM:
                return "CTC0049";
            case TO:
                return "CTC0050";
            case DAYS:
                return "CTC0082";
            case REMARKS:
                return "C00119";
            default:
                return "";
        }
    }

    /**
     * テーブルセル幅を返す
     *
     * @return テーブルセル幅
     */
    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * テーブルセル幅を返す
     *
     * @param column カラム
     * @return テーブルセル幅
     */
    public static int getWidth(TcInvOffHireDialogColumns column) {

        // Null yields 0, matching the empty name that getName returns for null.
        if (column == null) {
            return 0;
        }

        switch (column) {

            // Widths range from 68 for DAYS to 200 for REMARKS, and VOUCHER_NO gets 140. BEAN
            // falls to default and gets 0.
            case VOUCHER_NO:
                return 140;
            case VOUCHER_DATE:
                return 80;
            case CUSTOMER:
                return 100;
            case VESSEL:
                return 100;
            case FROM:
                return 100;
            case TO:
                return 100;
            case DAYS:
                return 68;
            case REMARKS:
                return 200;
            default:
                return 0;
        }
    }

}
