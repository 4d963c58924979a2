/*
 * Lists the kinds of entered slip (settlement, estimated or both) under codes 0 to 2 and gives
 * each a fixed display string. get maps a code to a constant, and getName maps a constant to its
 * string, with null giving an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 入力した伝票の種類
 */
public enum TCSlipType implements TEnumRadio {

    // @formatter:off
    /** SETTLEMENT */
    SETTLEMENT(0),

    /** ESTIMATED */
    ESTIMATED(1),

    /** BOTH */
    BOTH(2);

    // @formatter:on

    /** Value */
    public int value;

    private TCSlipType(int value) {
        this.value = value;
    }

    /**
     * Enum取得
     * @param type
     * @return TCSlipType
     */
    public static TCSlipType get(int type) {
        // Any code other than 0, 1 or 2 yields null. There is no int overload of getName here, so
        // callers resolve the code with get first.
        for (TCSlipType em : values()) {
            if (em.value == type) {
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
     * @param em 伝票の種類
     * @return 名称
     */
    public static String getName(TCSlipType em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case SETTLEMENT:
                return "C01953";

            case ESTIMATED:
                return "C11500";

            case BOTH:
                return "C04287";
            default:
                return "";
        }

    }

}
