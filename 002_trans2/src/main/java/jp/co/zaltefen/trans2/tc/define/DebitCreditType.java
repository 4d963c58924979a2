/*
 * Pairs debit, credit and both with the codes 0 to 2 and with fixed name strings. get resolves a
 * stored code by scanning values(), and the static getName accepts the null that get returns for
 * an unknown code.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * DebitCreditType
 */
public enum DebitCreditType {

    /** CTC0074 */
    DEBIT(0),
    /** CTC0075 */
    CREDIT(1),
    /** C04287 */
    BOTH(2);

    /** コード */
    public int value;

    /**
     * @param type
     */
    private DebitCreditType(int type) {
        this.value = type;
    }

    /**
     * @param type
     * @return DebitCreditType
     */
    static public DebitCreditType get(int type) {
        for (DebitCreditType em : DebitCreditType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }
    
    /**
     * @return name
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type DebitCreditType
     * @return name
     */
    static public String getName(DebitCreditType type) {

        // This check lets getName(get(code)) be chained: code 7 gives null from get and then an
        // empty string here, instead of a NullPointerException from the switch.
        if (type == null) {
            return "";
        }

        switch (type) {
            case DEBIT:
                return "CTC0074";
            case CREDIT:
                return "CTC0075";
            case BOTH:
                return "C04287";
        }
        return "";
    }
}
