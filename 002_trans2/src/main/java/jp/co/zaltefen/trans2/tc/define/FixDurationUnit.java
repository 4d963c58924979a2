/*
 * Lists the duration units years, months and days under the codes 0 to 2 and gives each an
 * upper-case name, offered as a TEnumRadio choice through getName(). An int code passes through
 * get, which scans values(), and then into getName(FixDurationUnit). Each step allows for a
 * missing value, so an unknown code ends as an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * Fix Duration unit
 */
public enum FixDurationUnit implements TEnumRadio{

    /** YEARS */
    YEARS(0),
    /** MONTHS */
    MONTHS(1),
    /** DAYS */
    DAYS(2);

    /** コード */
    public int code;

    /**
     *
     * @param code
     */
    private FixDurationUnit(int code) {
        this.code = code;
    }

    /**
     * @param code
     * @return FixDurationUnit
     */
    public static FixDurationUnit get(int code) {
        for (FixDurationUnit em : FixDurationUnit.values()) {
            if (em.code == code) {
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
     * @param code
     * @return name
     */
    public static String getName(int code) {
        FixDurationUnit unit = FixDurationUnit.get(code);
        // For code 1 this returns "MONTHS"; for code 9, get gives null and the result is "".
        return getName(unit);
    }

    /**
     * @param fix
     * @return name
     */
    public static String getName(FixDurationUnit fix) {

        if (fix == null) {
            return "";
        }

        switch(fix) {

            case YEARS:
                return "YEARS";
            case MONTHS:
                return "MONTHS";
            case DAYS:
                return "DAYS";

        }
        return "";
     }
}
