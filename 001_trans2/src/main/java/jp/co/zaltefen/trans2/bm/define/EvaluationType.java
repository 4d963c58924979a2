package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 評価方法区分
 */
public enum EvaluationType implements TEnumRadio {

    /** FIFO */
    Fifo(1),

    /** LC */
    LcMethod(2);

    /** 評価方法区分 値 */
    private int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    EvaluationType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static EvaluationType get(int type) {
        // Only 1 and 2 match; any other number returns null, which the int overload of getName
        // turns into an empty string.
        for (EvaluationType em : values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * 内部値取得
     * @return 内部値
     */
    public int getIntValue() {
        return value;
    }

    public String getName() {
        return getName(this);
    }

    /**
     * 数値→列挙型→評価方法名称
     * @param type 評価方法
     * @return 評価方法名称
     */
    public static String getName(int type) {

        EvaluationType evlType = get(type);
        if (evlType == null) {
            return "";
        }
        return getName(evlType);
    }

    /**
     * 列挙型→評価方法名称
     * @param type 評価方法
     * @return 評価方法名称
     */
    public static String getName(EvaluationType type) {

        // Unlike most enums in this package, null is accepted here and yields an empty string
        // instead of an exception.
        if (type == null) {
            return "";
        }

        switch (type) {

            case Fifo:
                return "CBM0200"; // FIFO

            case LcMethod:
                return "CBM0201"; // LC

        }
        return "";
    }

}
