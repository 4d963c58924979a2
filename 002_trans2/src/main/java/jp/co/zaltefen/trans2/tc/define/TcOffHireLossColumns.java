/*
 * Defines the Loss of Hire table columns in display order, with static switch lookups for each
 * column's label code and width, an ordinal-to-constant lookup, and instance methods that delegate
 * to the static forms. BEAN comes first but has neither a label nor a width, while the tax and
 * remark columns carry a label but no width.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * 傭船オフハイヤー更新：Loss of Hire タブの列挙子
 */
public enum TcOffHireLossColumns {

    /** ﾋﾞｰﾝ */
    BEAN,
    /** 開始 */
    FROM,
    /** 終了 */
    TO,
    /** 日数 */
    DAYS,
    /** Hire/Day */
    HIRE_RATE,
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

    public String getName() {
        return getName(this);
    }

    /**
     * Null and BEAN both fall to the empty string, since BEAN has no case; every other constant
     * returns its own code.
     */
    public static String getName(TcOffHireLossColumns row) {

        if (row == null) {
            return "";
        }

        switch (row) {
            case FROM:
                return "C01913"; // Impacted period(From)

            case TO:
                return "C01914"; // Impacted period(To)

            case DAYS:
                return "CTC0082"; // Impacted Days

            case HIRE_RATE:
                return "CTC0110"; // Hire/Day

            case AMOUNT:
                return "C02608"; // Amount(Diff)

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

    /**
     * Scans values() in order and returns the constant whose ordinal matches, so getRow(1) gives
     * FROM and getRow(12) gives REMARK; any ordinal outside 0 to 12, such as -1 or 13, returns
     * null, which callers must handle.
     */
    public static TcOffHireLossColumns getRow(int ordinal) {
        for (TcOffHireLossColumns row : values()) {
            if (row.ordinal() == ordinal) {
                return row;
            }
        }
        return null;
    }

    public int getWidth() {
        return getWidth(this);
    }

    /**
     * Widths exist only for FROM through BASE_AMOUNT; BEAN, the four tax columns, REMARK and null
     * all return 0.
     */
    public static int getWidth(TcOffHireLossColumns row) {

        if (row == null) {
            return 0;
        }

        switch (row) {
            case FROM:
                return 110; // Impacted period(From)

            case TO:
                return 110; // Impacted period(To)

            case DAYS:
                return 80; // Impacted Days

            case HIRE_RATE:
                return 80; // Hire/Day

            case AMOUNT:
                return 80; // Amount(Diff)

            case EX_RATE:
                return 80; // Ex.rate

            case BASE_AMOUNT:
                return 90; // Amount(Std)

            default:
                return 0;
        }
    }
}
