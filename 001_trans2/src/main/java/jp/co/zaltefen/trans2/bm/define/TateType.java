package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 立替区分
 */
public enum TateType implements TEnumRadio {

    /** 非立替 */
    NOT_ADVANCE(0),

    /** 立替 */
    ADVANCE(1);

    /** 立替区分 値 */
    private int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    TateType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static TateType get(int type) {
        // 0 is NOT_ADVANCE and 1 is ADVANCE; any other number returns null, which getName(int)
        // turns into an empty string.
        for (TateType em : values()) {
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
     * 数値→列挙型→立替名称
     * @param type 立替
     * @return 立替名称
     */
    public static String getName(int type) {

        TateType tateType = get(type);
        if (tateType == null) {
            return "";
        }
        return getName(tateType);
    }

    /**
     * 列挙型→立替名称
     * @param type 立替
     * @return 立替名称
     */
    public static String getName(TateType type) {

        // Null is accepted and yields an empty string, as in EvaluationType, rather than throwing
        // from the switch.
        if (type == null) {
            return "";
        }

        switch (type) {

            case NOT_ADVANCE:
                return "CBM0179"; // 非立替

            case ADVANCE:
                return "CBM0178"; // 立替

        }
        return "";
    }

}
