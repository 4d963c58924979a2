/*
 * Names the two brokerage units, percent under code 0 and day under code 1, and maps each to a
 * fixed name string for display as a TEnumRadio choice. get scans values() for a matching code.
 * getName(int) passes that result into getName(TCBrokerageUnit), which returns an empty string for
 * null.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * TCBrokerageUnit
 */
public enum TCBrokerageUnit implements TEnumRadio {

    /** PCT */
    PCT(0),
    /** DAY */
    DAY(1);
    
    /** コード */
    public int value;

    /**
     * @param type
     */
    private TCBrokerageUnit(int type) {
        this.value = type;
    }
    
    /**
     * @param code
     * @return TCBrokerageUnit
     */
    static public TCBrokerageUnit get(int code) {
        for (TCBrokerageUnit em : TCBrokerageUnit.values()) {
            if (em.value == code) {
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
        TCBrokerageUnit unit = TCBrokerageUnit.get(code);
        // Code 1 resolves to DAY and returns "COW243"; code 2 has no constant and returns "".
        return getName(unit);
    }

    /**
     * @param type
     * @return name
     */
    public static String getName(TCBrokerageUnit type) {
        
        if (type == null) {
            return "";
        }
        
        switch(type) {
        
            case PCT:
                return "COW242";
            case DAY:
                return "COW243";
        }
        return "";
    }
}
