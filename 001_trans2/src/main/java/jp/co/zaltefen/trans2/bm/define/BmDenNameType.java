/*
 * Maps the slip name category codes "0" to "4" to enum constants through get, and maps a code to a
 * display name through the static getName, which looks up the constant first.
 */
package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * BM伝票名称区分
 */
public enum BmDenNameType implements TEnumRadio {

    /** 繰越 */
    Carryover("0"),

    /**相殺*/
    Offset("1"),

    /** 前渡金 */
    Advances("2"),

    /** 消費 */
    Consumption("3"),

    /** 精算 */
    Adjustment("4");

    /** 値 */
    public String value;

    /**
     * コンストラクタ
     * @param value 値
     */
    BmDenNameType(String value) {
        this.value = value;
    }

    /**
     * 値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static BmDenNameType get(String type) {
        // Scans every constant in turn and returns null when no value matches; a null type also
        // gives null, because the equals call is never true for it.
        for (BmDenNameType em : values()) {
            if (em.value.equals(type)) {
                return em;
            }
        }
        return null;
    }

    public String getName() {
        return null;
    }

    /**
     * 名称取得
     * @param type
     * @return String
     */
    public static String getName(String type) {
        // A code that get cannot match gives null here, and switching on null throws
        // NullPointerException, so callers must pass "0" to "4". For example, "1" resolves to
        // Offset and returns "Offset".
        switch (BmDenNameType.get(type)) {

            case Carryover:
                return "carry-over";

            case Offset:
                return "Offset";

            case Advances:
                return "Advances";

            case Consumption:
                return "Consumption";

            case Adjustment:
                return "Adjustment";

        }
        // The switch has no default, so Java needs this return to compile; each constant already
        // returns above.
        return null;
    }

}
