/*
 * Maps the stored codes 0 and 1 for a delivery division to BOD and BOR and gives each a fixed
 * display string. The int overload of getName resolves the code through get, and the enum overload
 * turns a null result into an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCDeliveryDivision implements TEnumRadio {

    // @formatter:off
    /** BOD */
    BOD(0),

    /** BOR */
    BOR(1);

    // @formatter:on

    /** Value */
    public int value;

    private TCDeliveryDivision(int value) {
        this.value = value;
    }

    /**
     * EnumよりConstructor取得
     * @param code
     * @return TCDeliveryDivision
     */
    public static TCDeliveryDivision get(int code) {
        // A code outside 0 and 1, such as 2, matches no value and yields null, which getName(int)
        // then turns into an empty string.
        for (TCDeliveryDivision em : values()) {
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
        TCDeliveryDivision em = get(code);

        return getName(em);
    }

    /**
     * リソースより名称取得
     * @param em 区分
     * @return 名称
     */
    public static String getName(TCDeliveryDivision em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case BOD:
                return "COP092";

            case BOR:
                return "COP100";
            default:
                return "";
        }
    }

}
