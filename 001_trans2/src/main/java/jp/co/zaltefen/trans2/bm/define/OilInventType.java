package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * B/M仮伝内訳在庫区分
 */
public enum OilInventType implements TEnumRadio {

    /** 非在庫 */
    NonInventory(0),

    /** 在庫 */
    Inventory(1);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    OilInventType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static OilInventType get(int type) {
        // 0 is NonInventory and 1 is Inventory; any other number returns null.
        for (OilInventType em : values()) {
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
     * 列挙型→在庫区分名称
     * @param type
     * @return 在庫区分名称
     */
    public static String getName(OilInventType type) {

        // A null argument throws NullPointerException from the switch; the final null return is
        // reached only if a constant lacks a case.
        switch (type) {

            case NonInventory:
                return "CBM0006"; // 非在庫 

            case Inventory:
                return "CBM0007"; // 在庫 

        }

        return null;
    }

}
