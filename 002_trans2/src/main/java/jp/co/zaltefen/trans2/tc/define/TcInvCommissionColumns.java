/*
 * Defines the columns of the commission list for T/C slip import, and gives each column a name
 * string and a width that callers read through the VCColumn methods. The instance methods
 * getName() and getWidth() only delegate to static switches, so all per-column data lives in those
 * two switches. A column missing from a switch falls to its default and gets an empty name or
 * width 0. ITEM_CODE, TAX_NAME, the knr beans, BEAN, SCHEDULE_BEAN and KEY get neither, KNR1_CODE
 * to KNR6_CODE get only a width, and VESSEL_CODE gets only a name.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * 船用T/Cの伝票インポートのコミッション(委託料)一覧カラム
 */
public enum TcInvCommissionColumns implements VCColumn {

    /** 積日開始 */
    FROM,

    /** 積日終了 */
    TO,

    /** ハイヤー総額 */
    HIRE_TOTAL,

    /** 係数 */
    COEFFICIENT,

    /** コミッション */
    COMM_CVE,

    /** 単位 */
    UNIT,

    /** 借方金額 */
    DR_AMOUNT,

    /** 貸方金額 */
    CR_AMOUNT,

    /** レート */
    RATE,

    /** 借方本位貨金額 */
    DR_BASE_AMOUNT,

    /** 貸方本位貨金額 */
    CR_BASE_AMOUNT,

    /** 品目コード */
    ITEM_CODE,

    /** 品目名 */
    ITEM_NAME,

    /** 消費税コード */
    TAX_CODE,

    /** 消費税名 */
    TAX_NAME,

    /** 消費税計算方法 */
    TAX_CALC,

    /** 借方消費税 */
    DR_TAX,

    /** 貸方消費税 */
    CR_TAX,

    /** 借方消費税(本位) */
    DR_BASE_TAX,

    /** 貸方消費税（本位) */
    CR_BASE_TAX,

    /** 摘要 */
    REMARKS,

    /** 船舶コード */
    VESSEL_CODE,

    /** 船舶名 */
    VESSEL_NAME,

    /** KnrGrpコード1 */
    KNR1_CODE,

    /** KnrGrpコード2 */
    KNR2_CODE,

    /** KnrGrpコード3 */
    KNR3_CODE,

    /** KnrGrpコード4 */
    KNR4_CODE,

    /** KnrGrpコード5 */
    KNR5_CODE,

    /** KnrGrpコード6 */
    KNR6_CODE,

    /** 分析軸1 */
    knr1Bean,

    /** 分析軸2 */
    knr2Bean,

    /** 分析軸3 */
    knr3Bean,

    /** 分析軸4 */
    knr4Bean,

    /** 分析軸5 */
    knr5Bean,

    /** 分析軸6 */
    knr6Bean,

    /** 本体オブジェクト */
    BEAN,

    /** 港、日程オブジェクト */
    SCHEDULE_BEAN,

    /** キー row番号 */
    KEY,;

    /**
     * Delegates to the static getName so that the instance and static lookups cannot disagree; the
     * result is never null.
     */
    public String getName() {
        return getName(this);
    }

    /**
     * Enum-名称の取得
     *
     * @param type
     * @return Enum-名称
     */
    static public String getName(TcInvCommissionColumns type) {
        // A null type yields an empty string instead of an exception, so callers may pass an unset
        // column.
        if (type == null) {
            return "";
        }

        // Each case returns a fixed string. For example, getName(FROM) returns "CTC0049", while
        // getName(KNR1_CODE) and getName(BEAN) have no case and reach default.
        switch (type) {
            case FROM:
                return "CTC0049"; // 積日開始

            case TO:
                return "CTC0050"; // 積日終了

            case HIRE_TOTAL:
                return "COP967"; // ハイヤー総額

            case COEFFICIENT:
                return "C00135"; // 数量

            case COMM_CVE:
                return "CTC0109"; // コミッション

            case UNIT:
                // UNIT alone returns the literal text "%/d/m" rather than a string in the
                // C/CTC/COP form that the other cases use.
                return "%/d/m"; // 単位

            case DR_AMOUNT:
                return "C01557"; // 借方金額

            case CR_AMOUNT:
                return "C01559"; // 貸方金額

            case RATE:
                return "CTC0005"; // レート

            case DR_BASE_AMOUNT:
                return "C01631"; // 借方本位貨金額

            case CR_BASE_AMOUNT:
                return "C01632"; // 貸方本位貨金額

            case ITEM_NAME:
                return "C11475"; // 品目名

            case TAX_CODE:
                return "C00286"; // 消費税コード

            case TAX_CALC:
                return "C00673"; // 消費税計算方法

            case DR_TAX:
                return "C11022"; // 借方消費税

            case CR_TAX:
                return "C11023"; // 貸方消費税

            case DR_BASE_TAX:
                return "C11522"; // 借方消費税(本位)

            case CR_BASE_TAX:
                return "C11539"; // 貸方消費税(本位)

            case REMARKS:
                return "C00119"; // 摘要

            case VESSEL_CODE:
                return "CTC0108"; // 船舶コード

            case VESSEL_NAME:
                return "C00922"; // 船舶名

            // ITEM_CODE, TAX_NAME, KNR1_CODE to KNR6_CODE, knr1Bean to knr6Bean, BEAN,
            // SCHEDULE_BEAN and KEY all land here and return an empty string.
            default:
                return "";
        }
    }

    /**
     * Reads the width from the static getWidth for this constant, so a width is changed only in
     * that switch.
     */
    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * 横幅の取得
     *
     * @param type
     * @return 横幅
     */
    static public int getWidth(TcInvCommissionColumns type) {
        // A null type yields width 0 instead of throwing.
        if (type == null) {
            return 0;
        }

        switch (type) {
            case FROM:
                // 100
                return 100;

            case TO:
                // 100
                return 100;

            case HIRE_TOTAL:
                // 100
                return 100;

            case COEFFICIENT:
                // 90
                return 90;

            case COMM_CVE:
                // 100
                return 100;

            case UNIT:
                // 80
                return 80;

            case DR_AMOUNT:
                // 90
                return 90;

            case CR_AMOUNT:
                // 90
                return 90;

            case RATE:
                // 75
                return 75;

            case DR_BASE_AMOUNT:
                // 90
                return 90;

            case CR_BASE_AMOUNT:
                // 90
                return 90;

            case ITEM_NAME:
                // 90
                return 90;

            case TAX_CODE:
                // 90
                return 90;

            case TAX_CALC:
                // 70
                return 70;

            case DR_TAX:
                // 90
                return 90;

            case CR_TAX:
                // 90
                return 90;

            case DR_BASE_TAX:
                // 100
                return 100;

            case CR_BASE_TAX:
                // 100
                return 100;

            // REMARKS is the widest column at 200; every other column with a case here ranges from
            // 70 to 100.
            case REMARKS:
                // 200
                return 200;

            case VESSEL_NAME:
                // 90
                return 90;

            // KNR1_CODE to KNR6_CODE each get width 100 even though getName gives them an empty
            // string.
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

            // ITEM_CODE, TAX_NAME, VESSEL_CODE, the knr beans, BEAN, SCHEDULE_BEAN and KEY return
            // 0 here. VESSEL_CODE is the only column in this enum that has a name but no width.
            default:
                return 0;
        }
    }

}
