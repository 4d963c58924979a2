package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 燃料油単位区分
 */
public enum TaniType implements TEnumRadio {

    /** KL */
    KL(0),

    /** MT */
    MT(1),

    /** L */
    L(2),

    /** セット */
    SET(3);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    TaniType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static TaniType get(int type) {
        // Valid numbers are 0 to 3; anything else returns null.
        for (TaniType em : values()) {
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
     * 列挙型→単位名称
     * @param type
     * @return 単位名称
     */
    public static String getName(TaniType type) {

        // KL, MT and L return the unit text itself, while SET returns a code string; a null
        // argument throws NullPointerException.
        switch (type) {

            case KL:
                return "KL"; // KL

            case MT:
                return "MT"; // MT

            case L:
                return "L"; // L

            case SET:
                return "CBM0177"; // セット

        }
        return null;
    }

}
