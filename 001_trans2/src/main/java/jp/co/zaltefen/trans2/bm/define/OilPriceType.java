package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * B/M価格区分
 */
public enum OilPriceType implements TEnumRadio {

    /** 双方 */
    BOTH(0),

    /** 仮価格 */
    PROVISIONAL_PRICE(1),

    /** 確定価格 */
    DECIDED_PRICE(2),

    /** 事務所価格 */
    OFFICE_PRICE(3);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    OilPriceType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static OilPriceType get(int type) {
        // Valid numbers are 0 to 3, with 0 meaning BOTH; any other number returns null.
        for (OilPriceType em : values()) {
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
     * 列挙型→価格区分名称
     * @param oilPriceType
     * @return 価格区分名称
     */
    public static String getName(OilPriceType oilPriceType) {

        // A null argument throws NullPointerException from the switch, so results of get must be
        // checked before calling this.
        switch (oilPriceType) {

            case BOTH:
                return "CBM0172"; // 双方

            case PROVISIONAL_PRICE:
                return "CBM0008"; // 仮価格

            case DECIDED_PRICE:
                return "CBM0009"; // 確定価格

            case OFFICE_PRICE:
                return "CBM0010"; // 事務所価格

        }

        return null;
    }

}
