/*
 * Maps each Bunker AP column constant to a label code and a column width through two switch-based
 * static lookups, with instance methods that delegate to them. Declaration order fixes each
 * constant's ordinal, so it matters to any code that places columns by position.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * 傭船オフハイヤー更新：Bunker AP タブの列挙子
 */
public enum TcOffHireBunkerColumns implements VCColumn {

    /** ﾀｲﾌﾟ */
    BUNKER_TYPE,
    /** 単価 */
    PRICE,
    /** 数量 */
    QUANTITY,
    /** 単位 */
    UNIT,
    /** 金額(ﾃﾞｨﾌｧｸﾄ) */
    AMOUNT,
    /** 為替 */
    EX_RATE,
    /** 金額(円) */
    BASE_AMOUNT,
    /** 消費税ｺｰﾄﾞ */
    TAX_CODE,
    /** 消費税計算 */
    TAX_CALC,
    /** 消費税額 */
    TAX_AMOUNT,
    /** 消費税額(基軸) */
    TAX_BASE_AMOUNT,
    /** 備考 */
    REMARK;

    /**
     * Delegates to the static lookup, so the instance and static forms always return the same
     * code.
     */
    public String getName() {
        return getName(this);
    }

    /**
     * Returns an empty string for null; every one of the twelve constants has its own case, so a
     * non-null row never reaches the default.
     */
    public static String getName(TcOffHireBunkerColumns row) {

        if (row == null) {
            return "";
        }

        switch (row) {
            case BUNKER_TYPE:
                return "COP004"; // Bunker Type

            case PRICE:
                return "COP564"; // Price

            case QUANTITY:
                return "COP377"; // Quantity

            case UNIT:
                return "C02242"; // Unit

            case AMOUNT:
                return "COP383"; // Amount(Diff)

            case EX_RATE:
                return "COW216"; // Ex.rate

            case BASE_AMOUNT:
                return "COP392"; // Amount(Std)

            case TAX_CODE:
                return "C00286"; // 消費税

            case TAX_CALC:
                return "C00287"; // 消費税計算

            case TAX_AMOUNT:
                return "C00674"; // 消費税額(ﾃﾞｨﾌｧｸﾄ)

            case TAX_BASE_AMOUNT:
                return "C10946"; // 消費税額(基軸)

            case REMARK:
                return "C00119";// 備考

            default:
                return "";
        }
    }

    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * Only the first seven columns, BUNKER_TYPE through BASE_AMOUNT, have widths; TAX_CODE,
     * TAX_CALC, TAX_AMOUNT, TAX_BASE_AMOUNT, REMARK and null all reach 0, so getWidth(REMARK)
     * returns 0.
     */
    public static int getWidth(TcOffHireBunkerColumns row) {

        if (row == null) {
            return 0;
        }

        switch (row) {
            case BUNKER_TYPE:
                return 110; // Bunker Type

            case PRICE:
                return 90; // Price

            case QUANTITY:
                return 90; // Quantity

            case UNIT:
                return 60; // Unit

            case AMOUNT:
                return 90; // Amount(Diff)

            case EX_RATE:
                return 90; // Ex.rate

            case BASE_AMOUNT:
                return 90; // Amount(Std)

            default:
                return 0;
        }
    }
}
