/*
 * Lists the columns of an off-hire row table and maps each one to a fixed code string through
 * getName and a cell width through getWidth. Each instance method passes its constant to the
 * static switch version, so both forms give the same result. A constant with no case in a switch
 * falls to default. ITEM_CODE, TAX_NAME, the knr bean columns, R_BEAN, BEAN, SCHEDULE_BEAN and KEY
 * appear in neither switch, so they get an empty name and a width of 0. Declaration order fixes
 * each constant's ordinal and its position in values().
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * [用船]:OffHire COLUMNS
 */
public enum TcInvOffHireColumns implements VCColumn {
    /** From */
    FROM,
    /** To */
    TO,
    /** Hire Rate */
    HIRE_RATE,
    /** Days */
    DAYS,
    /** 支払金額 */
    DR_AMOUNT,
    /** 受領金額 */
    CR_AMOUNT,
    /** レート */
    RATE,
    /** 支払本社通貨金額 */
    DR_BASE_AMOUNT,
    /** 受領本社通貨金額 */
    CR_BASE_AMOUNT,
    /** 諸費用コード */
    ITEM_CODE,
    /** 諸費用 */
    ITEM_NAME,
    /** 消費税コード */
    TAX_CODE,
    /** 消費税 */
    TAX_NAME,
    /** 消費税入力区分 */
    TAX_CALC,
    /** 支払消費税 */
    DR_TAX,
    /** 受領消費税 */
    CR_TAX,
    /** 支払本社通貨消費税 */
    DR_BASE_TAX,
    /** 受領本社通貨消費税 */
    CR_BASE_TAX,
    /** Remarks */
    REMARKS,
    /** 船舶コード */
    VESSEL_CODE,
    /** 船舶名 */
    VESSEL_NAME,
    /** 管理1コード */
    KNR1_CODE,
    /** 管理2コード */
    KNR2_CODE,
    /** 管理3コード */
    KNR3_CODE,
    /** 管理4コード */
    KNR4_CODE,
    /** 管理5コード */
    KNR5_CODE,
    /** 管理6コード */
    KNR6_CODE,
    /** knr1Bean */
    knr1Bean,
    /** knr2Bean */
    knr2Bean,
    /** knr3Bean */
    knr3Bean,
    /** knr4Bean */
    knr4Bean,
    /** knr5Bean */
    knr5Bean,
    /** knr6Bean */
    knr6Bean,
    /** 伝票構成 */
    R_BEAN,
    /** 伝票情報 */
    BEAN,
    /** 計上日Bean(通貨、TTM) */
    SCHEDULE_BEAN,
    /** 行番キー */
    KEY;

    /**
     * 名称取得
     *
     * @return 名称
     */
    public String getName() {
        // Hands this constant to the static overload, so a call made this way never reaches the
        // null branch there.
        return getName(this);
    }

    /**
     * 名称取得
     *
     * @param column カラム
     * @return 名称
     */
    public static String getName(TcInvOffHireColumns column) {

        // Returning an empty string for null avoids the NullPointerException that switching on a
        // null enum would throw.
        if (column == null) {
            return "";
        }

        // Each listed constant maps to one fixed code string, for example DAYS returns "CTC0082".
        // KNR1_CODE to KNR6_CODE have no case here even though getWidth gives them 100, so they
        // get an empty name.
        switch (column) {
            case FROM:
                return "CTC0049";
            case TO:
                return "CTC0050";
            case HIRE_RATE:
                return "CTC0110";
            case DAYS:
                return "CTC0082";
            case DR_AMOUNT:
                return "C01557";
            case CR_AMOUNT:
                return "C01559";
            case RATE:
                return "CTC0005";
            case DR_BASE_AMOUNT:
                return "C01631";
            case CR_BASE_AMOUNT:
                return "C01632";
            case ITEM_NAME:
                return "C11475";
            case TAX_CODE:
                return "C00286";
            case TAX_CALC:
                return "C00673";
            case DR_TAX:
                return "C11022";
            case CR_TAX:
                return "C11023";
            case DR_BASE_TAX:
                return "C11522";
            case CR_BASE_TAX:
                return "C11539";
            case REMARKS:
                return "C00119";
            case VESSEL_CODE:
                return "CTC0108";
            case VESSEL_NAME:
                return "C00922";
            // Reached by every constant not listed above, including VESSEL_CODE and ITEM_CODE.
            // Adding a case here is the only way a column gets a non-empty name.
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
        // Same delegation as getName(). The @Override marks this as the VCColumn width method.
        return getWidth(this);
    }

    /**
     * テーブルセル幅を返す
     *
     * @param column カラム
     * @return テーブルセル幅
     */
    public static int getWidth(TcInvOffHireColumns column) {

        // Null gives width 0, just as getName gives an empty string for null.
        if (column == null) {
            return 0;
        }

        // Widths are plain ints. REMARKS is the widest at 200 and DAYS the narrowest non-zero at
        // 68. VESSEL_NAME gets 90, while VESSEL_CODE has no case and gets 0.
        switch (column) {

            case FROM:
                return 100;
            case TO:
                return 100;
            case HIRE_RATE:
                return 100;
            case DAYS:
                return 68;
            case DR_AMOUNT:
                return 90;
            case CR_AMOUNT:
                return 90;
            case RATE:
                return 75;
            case DR_BASE_AMOUNT:
                return 90;
            case CR_BASE_AMOUNT:
                return 90;
            case ITEM_NAME:
                return 90;
            case TAX_CODE:
                return 90;
            case TAX_CALC:
                return 70;
            case DR_TAX:
                return 90;
            case CR_TAX:
                return 90;
            case DR_BASE_TAX:
                return 100;
            case CR_BASE_TAX:
                return 100;
            case REMARKS:
                return 200;
            case VESSEL_NAME:
                return 90;
            case KNR1_CODE:
                return 100;
            case KNR2_CODE:
                return 100;
            case KNR3_CODE:
                return 100;
            case KNR4_CODE:
                return 100;
            case KNR5_CODE:
                return 100;
            case KNR6_CODE:
                return 100;
            // Returns 0 for ITEM_CODE, TAX_NAME, VESSEL_CODE, every bean column and KEY.
            default:
                return 0;
        }
    }

}
