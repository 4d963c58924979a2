package jp.co.zaltefen.trans2.tc.define;

/**
 * Account of register out
 */
public enum RegisterOut {

    /** Owners account */
    OWNERS_ACCOUNT("01"),
    /** Charterers account */
    CHARTERERS_ACCOUNT("02");

    /** コード */
    public String value;

    /**
     * @param type
     */
    private RegisterOut(String type) {
        // Codes are two-character strings with a leading zero.
        this.value = type;
    }

    /**
     * @param type
     * @return RegisterOut
     */
    static public RegisterOut get(String type) {
        for (RegisterOut em : RegisterOut.values()) {
            // Calling equals on the constant's value lets a null type return null instead of
            // throwing. Matching is exact, so "1" does not find OWNERS_ACCOUNT.
            if (em.value.equals(type)) {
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
     * @param type
     * @return name
     */
    static public String getName(RegisterOut type) {

        if (type == null) {
            return "";
        }

        switch (type) {

            case OWNERS_ACCOUNT:
                return "CTC0097";
            case CHARTERERS_ACCOUNT:
                return "CTC0098";
        }
        return "";
    }

}
