/*
 * Lists the columns of the Other tab's row table, from company and account codes through amounts,
 * tax, base-currency figures, vessel, knr codes, spare items, balances and row beans. Each column
 * maps to a code string and a cell width. As in the other column enums, getName and getWidth have
 * instance forms that hand this constant to a static switch. Any constant without a case falls to
 * default and gets "" and 0. stateRow, the kmk, hkm, ukm and knr beans, AP_ZAN, AR_ZAN, BS_ZAN,
 * taxBean, ITEM_CODE, TRI_CODE, VESSEL_CODE, BEAN, SCHEDULE_BEAN and KEY appear in neither switch.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * [用船]:Otherタブ COLUMNS
 */
public enum TcInvOtherColumns implements VCColumn {
    /** 会社 */
    COMPANY,
    /** 借方科目 */
    KMK_CODE,
    /** 借方補助 */
    HKM_CODE,
    /** 借方内訳 */
    UKM_CODE,
    /** 科目名 */
    AC_NAME,
    /** 取引先コード */
    TRI_CODE,
    /** 取引先 */
    TRI_NAME,
    /** 伝票計上通貨 */
    BOOK,
    /** Remarks */
    REMARKS,
    /** 支払金額 */
    DR_AMOUNT,
    /** 受領金額 */
    CR_AMOUNT,
    /** 消費税コード */
    TAX_CODE,
    /** 消費税入力区分 */
    TAX_CALC,
    /** 支払消費税 */
    DR_TAX,
    /** 受領消費税 */
    CR_TAX,
    /** レート */
    RATE,
    /** 支払本社通貨金額 */
    DR_BASE_AMOUNT,
    /** 受領本社通貨金額 */
    CR_BASE_AMOUNT,
    /** 支払本社通貨消費税 */
    DR_BASE_TAX,
    /** 受領本社通貨消費税 */
    CR_BASE_TAX,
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
    /** 予備項目1 */
    HM_1,
    /** 予備項目2 */
    HM_2,
    /** 予備項目3 */
    HM_3,
    /** 諸費用コード */
    ITEM_CODE,
    /** AP残 */
    AP_ZAN,
    /** AR残 */
    AR_ZAN,
    /** 行ステータス */
    stateRow,
    /** kmkBean */
    kmkBean,
    /** hkmBean */
    hkmBean,
    /** ukmBean */
    ukmBean,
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
    /** 自社口座残高 */
    BS_ZAN,
    /** taxBean */
    taxBean,
    /** 伝票構成 */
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
        // Delegates to the static overload with this constant.
        return getName(this);
    }

    /**
     * 名称取得
     *
     * @param column カラム
     * @return 名称
     */
    public static String getName(TcInvOtherColumns column) {

        // Null gives an empty string instead of the NullPointerException that switching on null
        // would throw.
        if (column == null) {
            return "";
        }

        // TAX_CODE and TAX_CALC return "CTC0006" and "C11525" here but "C00286" and "C00673" in
        // TcInvOffHireColumns, so those headers differ between the two tables. Other shared
        // columns such as DR_AMOUNT ("C01557") and REMARKS ("C00119") match.
        switch (column) {
            case COMPANY:
                return "C00053";
            case AC_NAME:
                return "CTC0026";
            case TRI_NAME:
                return "C00408";
            case BOOK:
                return "C11540";
            case REMARKS:
                return "C00119";
            case DR_AMOUNT:
                return "C01557";
            case CR_AMOUNT:
                return "C01559";
            case TAX_CODE:
                return "CTC0006";
            case TAX_CALC:
                return "C11525";
            case DR_TAX:
                return "C11022";
            case CR_TAX:
                return "C11023";
            case RATE:
                return "CTC0005";
            case DR_BASE_AMOUNT:
                return "C01631";
            case CR_BASE_AMOUNT:
                return "C01632";
            case DR_BASE_TAX:
                return "C11522";
            case CR_BASE_TAX:
                return "C11539";
            case VESSEL_NAME:
                return "C00922";
            // KMK_CODE, HKM_CODE, UKM_CODE, the knr codes and HM_1 to HM_3 end up here with an
            // empty name, even though getWidth gives them 80 or 100.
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
    public static int getWidth(TcInvOtherColumns column) {

        // Null gives width 0, matching the empty name for null.
        if (column == null) {
            return 0;
        }

        // BOOK has a name ("C11540") but no case in this switch, so its width is 0.
        switch (column) {
            case COMPANY:
                return 80;
            // These three cases fall through to one return, so KMK_CODE, HKM_CODE and UKM_CODE all
            // get 80. Adding a return between them would split that shared width.
            case KMK_CODE:
            case HKM_CODE:
            case UKM_CODE:
                return 80;
            case AC_NAME:
                return 100;
            case TRI_NAME:
                return 110;
            case REMARKS:
                return 150;
            case DR_AMOUNT:
                return 90;
            case CR_AMOUNT:
                return 90;
            case TAX_CODE:
                return 90;
            case TAX_CALC:
                return 70;
            case DR_TAX:
                return 90;
            case CR_TAX:
                return 90;
            case RATE:
                return 75;
            case DR_BASE_AMOUNT:
                return 90;
            case CR_BASE_AMOUNT:
                return 90;
            // The base-currency tax columns are 95 here but 100 in TcInvOffHireColumns, and
            // REMARKS is 150 here against 200 there.
            case DR_BASE_TAX:
                return 95;
            case CR_BASE_TAX:
                return 95;
            case VESSEL_NAME:
                return 100;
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
            case HM_1:
                return 100;
            case HM_2:
                return 100;
            case HM_3:
                return 100;
            // Returns 0 for BOOK, TRI_CODE, ITEM_CODE, VESSEL_CODE, the balance columns, stateRow,
            // every bean column and KEY.
            default:
                return 0;
        }
    }

}
