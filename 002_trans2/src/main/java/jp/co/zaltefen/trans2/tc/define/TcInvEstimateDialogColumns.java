/*
 * Defines the columns of the estimate search dialog list for T/C slip import, each with a name
 * string from getName and a width from getWidth. getRow turns a row index back into a column by
 * matching on ordinal. As a result, the declaration order is the index order, and BEAN, declared
 * first, maps to 0.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * 船用T/Cの伝票インポートの見積検索一覧カラム
 */
public enum TcInvEstimateDialogColumns implements VCColumn {

    /** 本体オブジェクト */
    BEAN,

    /** 見積No */
    SLIP_NO,

    /** 見積日 */
    SLIP_DATE,

    /** 船舶 */
    VESSEL,

    /** 荷主 */
    CUSTOMER,

    /** CP期間 */
    CP_DATE,

    /** デリバリ日 */
    DELIVERY_DATE,

    /** 摘要 */
    REMARKS,;

    public String getName() {
        return getName(this);
    }

    /**
     * Enum-名称の取得
     *
     * @param type
     * @return Enum-名称
     */
    public static String getName(TcInvEstimateDialogColumns type) {
        if (type == null) {
            return "";
        }

        switch (type) {
            case SLIP_NO:
                return "COP063"; // 見積No

            case SLIP_DATE:
                return "COP899"; // 見積日

            case VESSEL:
                return "COP302"; // 船舶

            case CUSTOMER:
                return "COP900"; // 荷主(仕向)

            case CP_DATE:
                return "COP167"; // CP期間

            case DELIVERY_DATE:
                return "COP638"; // デリバリ日

            case REMARKS:
                return "COP369"; // 摘要

            // BEAN has no case, so it gets an empty name.
            default:
                return "";
        }
    }

    /**
     * 指定したrowに対応する要素の取得
     *
     * @param row
     * @return 要素
     */
    static public TcInvEstimateDialogColumns getRow(int row) {
        // A linear scan that compares each ordinal with row, so getRow(1) returns SLIP_NO. Adding
        // or reordering constants shifts every index.
        for (TcInvEstimateDialogColumns one : values()) {
            if (one.ordinal() == row) {
                return one;
            }
        }

        // Any row outside 0 to 7, including a negative one, gives null, so callers must check the
        // result.
        return null;
    }

    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * 横幅の取得
     *
     * @param col
     * @return 横幅
     */
    public int getWidth(TcInvEstimateDialogColumns col) {
        // col must not be null, because switching on null throws NullPointerException. BEAN falls
        // to default and gets width 0.
        switch (col) {
            case SLIP_NO:
                return 110;

            case SLIP_DATE:
                return 80;

            case VESSEL:
                return 100;

            case CUSTOMER:
                return 100;

            case CP_DATE:
                return 80;

            case DELIVERY_DATE:
                return 110;

            case REMARKS:
                return 150;

            default:
                return 0;
        }
    }

}
