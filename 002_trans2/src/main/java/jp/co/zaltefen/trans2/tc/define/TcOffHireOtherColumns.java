/*
 * Lists the Other tab columns and maps each to a label code and a width through static switch
 * lookups that the instance methods delegate to. Unlike the Bunker and Loss tabs, all seven
 * constants here have both a code and a nonzero width.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * 傭船オフハイヤー更新：Other タブの列挙子
 */
public enum TcOffHireOtherColumns implements VCColumn {

    /** TC項目 */
    TC_ITEM,
    /** 項目名称 */
    TC_ITEM_NAME,
    /** (DR)ﾃﾞｨﾌｧｸﾄ */
    DR,
    /** (CR)ﾃﾞｨﾌｧｸﾄ */
    CR,
    /** 為替 */
    EX_RATE,
    /** (DR)原貨 */
    DR_BASE,
    /** (CR)原貨 */
    CR_BASE;

    public String getName() {
        return getName(this);
    }

    /**
     * Returns the empty string only for null, since each of the seven constants has its own case.
     */
    public static String getName(TcOffHireOtherColumns row) {

        if (row == null) {
            return "";
        }

        switch (row) {
            case TC_ITEM:
                return "C11475"; // TC項目

            case TC_ITEM_NAME:
                return "CTC0026"; // 項目名称

            case DR:
                return "C01557"; // (DR)ﾃﾞｨﾌｧｸﾄ

            case CR:
                return "C01559"; // (CR)ﾃﾞｨﾌｧｸﾄ

            case EX_RATE:
                return "COW216"; // Ex.rate

            case DR_BASE:
                return "C01631"; // (DR)原貨

            case CR_BASE:
                return "C01632"; // (CR)原貨

            default:
                return "";
        }
    }

    /**
     * Overrides the width method declared by the implemented column interface and delegates to the
     * static lookup.
     */
    @Override
    public int getWidth() {
        return getWidth(this);
    }

    /**
     * Widths run from 60 for EX_RATE to 130 for TC_ITEM_NAME; null yields 0, and no current
     * constant reaches the default.
     */
    public static int getWidth(TcOffHireOtherColumns row) {

        if (row == null) {
            return 0;
        }

        switch (row) {
            case TC_ITEM:
                return 90; // TC項目

            case TC_ITEM_NAME:
                return 130; // 項目名称

            case DR:
                return 90; // (DR)ﾃﾞｨﾌｧｸﾄ

            case CR:
                return 90; // (CR)ﾃﾞｨﾌｧｸﾄ

            case EX_RATE:
                return 60; // Ex.rate

            case DR_BASE:
                return 90; // (DR)原貨

            case CR_BASE:
                return 90; // (CR)原貨

            default:
                return 0;
        }
    }
}
