/*
 * Maps the integer codes stored for a commission unit to its two constants and gives each a fixed
 * display string. get turns a code into a constant, and both static getName overloads end in the
 * enum-argument version, so a null or unknown code yields an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCCommissionUnit implements TEnumRadio {

    // @formatter:off
    /** PCT */
    PCT(0),

    /** DAY */
    DAY(1);

    // @formatter:on

    /** Value */
    public int value;

    private TCCommissionUnit(int value) {
        this.value = value;
    }

    /**
     * EnumよりConstructor取得
     * @param code
     * @return TCCommissionUnit
     */
    public static TCCommissionUnit get(int code) {
        // Linear scan over values() that returns the first constant whose value equals the code,
        // e.g. get(1) returns DAY and get(5) falls through to null.
        for (TCCommissionUnit em : values()) {
            if (em.value == code) {
                return em;
            }
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    @Override
    public String getName() {
        return getName(this);
    }

    /**
     * リソースより名称取得
     * @param code
     * @return 名称
     */
    public static String getName(int code) {
        TCCommissionUnit em = get(code);

        return getName(em);
    }

    /**
     * リソースより名称取得
     * @param em 単位
     * @return 名称
     */
    public static String getName(TCCommissionUnit em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case PCT:
                return "COW242";

            case DAY:
                return "COW243";
            default:
                return "";
        }
    }

}
