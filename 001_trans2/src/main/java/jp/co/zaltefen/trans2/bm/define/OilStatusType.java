package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * B/M仮伝内訳伝票区分
 */
public enum OilStatusType implements TEnumRadio {

    /** オイル */
    PreOil(0),

    /** 支払 */
    Payment(1),

    /** 精算 */
    Adjustment(2),

    /** 月次 */
    Monthly(3),

    /** 決済 */
    Settlement(4),

    /** B/Mﾌﾟﾚ残 */
    PreBalnance(5);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    OilStatusType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static OilStatusType get(int type) {
        // 0 is PreOil, which BunkerDataType lacks; 1 to 5 mirror its numbers; anything else
        // returns null.
        for (OilStatusType em : values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    public String getName() {
        return getName(this);
    }

    /**
     * 列挙型→伝票区分名称
     * @param oilStatusType
     * @return 伝票区分名称
     */
    public static String getName(OilStatusType oilStatusType) {

        // Only Payment shares its string with BunkerDataType; the others differ for the same
        // number. A null argument throws NullPointerException.
        switch (oilStatusType) {

            case PreOil:
                return "CBM0049"; // オイル 

            case Payment:
                return "CBM0001"; // 支払 

            case Adjustment:
                return "CBM0198"; // 精算 

            case Monthly:
                return "CBM0194"; // 月次

            case Settlement:
                return "CBM0197"; // 決済

            case PreBalnance:
                return "C00128";// B/Mﾌﾟﾚ残

        }
        return null;
    }

}
