package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * B/M伝票データ区分
 */
public enum BunkerDataType implements TEnumRadio {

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
    BunkerDataType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static BunkerDataType get(int type) {
        // Valid numbers are 1 to 5; 0 and anything else return null, unlike OilStatusType where 0
        // is PreOil.
        for (BunkerDataType em : values()) {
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
     * 列挙型→伝票名称
     * @param oilPriceType
     * @return 名称
     */
    public static String getName(BunkerDataType oilPriceType) {

        // A null argument throws NullPointerException from the switch. OilStatusType shares values
        // 1 to 5, but only Payment maps to the same string.
        switch (oilPriceType) {

            case Payment:
                return "CBM0001"; // 支払

            case Adjustment:
                return "CBM0002"; // 精算

            case Monthly:
                return "CBM0003"; // 月次

            case Settlement:
                return "CBM0004"; // 決済

            case PreBalnance:
                return "CBM0005"; // B/Mﾌﾟﾚ残

        }
        return null;
    }
}
