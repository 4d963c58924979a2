/*
 * Single-constant counterpart of the commission unit: code 0 maps to PCT, which returns the same
 * display string as TCCommissionUnit.PCT. Every other code resolves to null and then to an empty
 * name.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCDisCommissionUnit implements TEnumRadio {

    // @formatter:off
    /** PCT */
    PCT(0);

    // @formatter:on

    /** Value */
    public int value;

    private TCDisCommissionUnit(int value) {
        this.value = value;
    }

    /**
     * EnumよりConstructor取得
     * @param code
     * @return TCDisCommissionUnit
     */
    public static TCDisCommissionUnit get(int code) {
        // Only code 0 matches, so get(1) returns null even though 1 is a valid code in
        // TCCommissionUnit.
        for (TCDisCommissionUnit em : values()) {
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
        TCDisCommissionUnit em = get(code);

        return getName(em);
    }

    /**
     * リソースより名称取得
     * @param em 単位
     * @return 名称
     */
    public static String getName(TCDisCommissionUnit em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case PCT:
                return "COW242";

            // Unreachable with the one current constant; it only matters if a constant is added
            // without its own case.
            default:
                return "";
        }
    }

}
