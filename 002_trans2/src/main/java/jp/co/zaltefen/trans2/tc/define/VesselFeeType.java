/*
 * Maps three fee types to int values 0, 1 and 2 for a TEnumRadio control. Each type has two string
 * lookups, getName and getCustomerName. Each lookup has int, static-enum and instance forms that
 * all end in one switch. BOTH has no case in either switch, so it always yields "". get returns
 * null for an unknown value, which those switches also turn into "".
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * ??????????????????????
 */
public enum VesselFeeType implements TEnumRadio {

    /** ??????? */
    CHARTERAGE_OUT(0),

    /** ????????? */
    CHARTERAGE_IN(1),

    /** ??? */
    BOTH(2);

    /** ?? */
    public int value;

    /**
     * @param value
     */
    private VesselFeeType(int value) {
        this.value = value;
    }

    /**
     * @param type Enum??G
     * @return type_Enum
     */
    public static VesselFeeType get(int type) {

        for (VesselFeeType em : VesselFeeType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return ????
     */
    public static String getName(VesselFeeType type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case CHARTERAGE_OUT:
                return "COW133";
            case CHARTERAGE_IN:
                return "COW132";
            default:
                return "";
        }
    }

    /**
     * @param value
     * @return ???????
     */
    public static String getCustomerName(int value) {

        // Returns before get is called, so -1 never reaches the lookup. Any other unmatched value,
        // such as 7, still gives "" through the null check.
        if (value == -1) {
            return "";
        }

        VesselFeeType type = get(value);
        return getCustomerName(type);
    }

    /**
     * @return ???????
     */
    public String getCustomerName() {
        return getCustomerName(this);
    }

    /**
     * @param type
     * @return ???????
     */
    public static String getCustomerName(VesselFeeType type) {

        if (type == null) {
            return "";
        }

        // Only the two directional types have cases, so getCustomerName(0) gives "COW141",
        // getCustomerName(1) gives "COW140", and BOTH or null gives "".
        switch (type) {
            case CHARTERAGE_OUT:
                return "COW141";
            case CHARTERAGE_IN:
                return "COW140";
            default:
                return "";
        }
    }

    /**
     * @param value
     * @return ??????
     */
    public static String getName(int value) {

        // Same short path for -1 as getCustomerName(int). For the rest, getName(0) gives "COW133",
        // getName(1) gives "COW132", and getName(2) resolves to BOTH and returns "".
        if (value == -1) {
            return "";
        }

        VesselFeeType type = get(value);
        return getName(type);
    }

}
