/*
 * Pairs each calculation type with an integer code and a short label. get turns a stored code back
 * into a constant by scanning values(), and getName turns a constant into its label.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * プラマイ（% or 日）
 */
public enum CalcType {

    /** % */
    TYPE_PERCENT(0),
    /** d */
    TYPE_DAYS(1),
    /** m */
    TYPE_MONTHS(2);

    /** コード */
    public int value;

    /**
     * 
     * @param type
     */
    private CalcType(int type) {
        this.value = type;
    }

    /**
     * @param type
     * @return CalcType
     */
    static public CalcType get(int type) {
        for (CalcType em : CalcType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        // An unknown code such as 5 yields null here, and passing that null on to
        // getName(CalcType) throws a NullPointerException from its switch.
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
    static public String getName(CalcType type) {
        switch (type) {
            case TYPE_PERCENT:
                return "%";
            case TYPE_DAYS:
                return "d";
            case TYPE_MONTHS:
                return "m";
        }
        return "";
    }
    
}
