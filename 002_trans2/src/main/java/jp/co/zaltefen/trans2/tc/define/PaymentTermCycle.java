/*
 * Lists the payment cycles under the codes 0, 2 and 3 and gives each a display name, offered as a
 * TEnumRadio choice through getName(). A stored int passes through get, which scans values(), and
 * then through getName(PaymentTermCycle), so callers can go from code to label in one call.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * Payment term cycle
 */
public enum PaymentTermCycle implements TEnumRadio {

    /** MONTHLY */
    MONTHLY(0),
    /** 15CYCLE */
    CYCLE15(2),
    /** 30CYCLE */
    CYCLE30(3);

    /** コード */
    public int value;

    /**
     *
     * @param value
     */
    private PaymentTermCycle(int value) {
        this.value = value;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param value
     * @return PaymentTermCycle
     */
    public static PaymentTermCycle get(int value) {
        for (PaymentTermCycle em : PaymentTermCycle.values()) {
            if (em.value == value) {
                return em;
            }
        }
        // Code 1 is not assigned, so get(1) returns null and getName(1) returns an empty string;
        // code 2 gives CYCLE15 and "15CYCLE".
        return null;
    }

    /**
     * @param value
     * @return name
     */
    public static String getName(int value) {
        PaymentTermCycle unit = get(value);
        return getName(unit);
    }

    /**
     * @param cycle
     * @return name
     */
    public static String getName(PaymentTermCycle cycle) {

        if (cycle == null) {
            return "";
        }

        switch (cycle) {
            case MONTHLY:
                return "MONTHLY";
            case CYCLE15:
                return "15CYCLE";
            case CYCLE30:
                return "30CYCLE";
        }
        return "";
    }
}
