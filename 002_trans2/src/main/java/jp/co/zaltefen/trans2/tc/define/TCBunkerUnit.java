/*
 * Names the two bunker units MT and KL under the codes 1 and 2 and maps each to a name string for
 * TEnumRadio display. get matches a code by scanning values(). getName(int) feeds that result into
 * getName(TCBunkerUnit), which turns the null from an unmatched code into an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * TCBunkerUnit
 */
public enum TCBunkerUnit implements TEnumRadio {

    /** MT */
    MT(1),
    /** KL */
    KL(2);
    
    /** コード */
    public int value;

    /**
     * @param type
     */
    private TCBunkerUnit(int type) {
        this.value = type;
    }
    
    /**
     * @param code
     * @return TCBunkerUnit
     */
    static public TCBunkerUnit get(int code) {
        for (TCBunkerUnit em : TCBunkerUnit.values()) {
            if (em.value == code) {
                return em;
            }
        }
        // Codes start at 1, so code 0 matches nothing: get(0) is null and getName(0) returns an
        // empty string.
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
        TCBunkerUnit unit = TCBunkerUnit.get(code);
        return getName(unit);
    }

    /**
     * @param type
     * @return name
     */
    public static String getName(TCBunkerUnit type) {
        
        if (type == null) {
            return "";
        }
        
        switch(type) {
        
            case MT:
                return "COP272";
            case KL:
                return "KL";
        }
        return "";
    }
}
