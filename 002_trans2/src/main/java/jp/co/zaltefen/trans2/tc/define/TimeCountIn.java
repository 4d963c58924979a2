/*
 * Maps three time-count choices to int codes 0, 1 and 2 and to name strings for a TEnumRadio
 * control. get finds a constant by code with a linear scan and returns null when none matches.
 * getName(int) routes that null into getName(TimeCountIn), so an unknown code gives "". For
 * example, getName(1) finds LCT and returns "CTC0100", while getName(5) returns "".
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TimeCountIn implements TEnumRadio {

    /** GMT */
    GMT(0),

    /** LCT */
    LCT(1),

    /** JST */
    JST(2);

    /** ??G */
    public int code;

    /**
     * @param code ?
     */
    private TimeCountIn(int code) {
        // Each constant stores its code here, and get compares against this field. The codes must
        // stay unique or get returns the first match.
        this.code = code;
    }

    /**
     * @param type Enum??G
     * @return type_Enum
     */
    public static TimeCountIn get(int type) {

        for (TimeCountIn em : values()) {
            if (em.code == type) {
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
     * @param type code?????????
     * @return ????????
     */
    public static String getName(int type) {
        TimeCountIn unit = get(type);
        return getName(unit);
    }

    /**
     * @param type TimeCountIn
     * @return ??
     */
    public static String getName(TimeCountIn type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case GMT:
                return "COW121";
            case LCT:
                return "CTC0100";
            case JST:
                return "COW122";
            default:
                return "";
        }
    }
}
