/*
 * Defines a two-state switch coded 0 and 1, with display labels. getType and getTypeName each scan
 * both constants and return the constant or its label for a code.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 時価会計適用区分
 */

public enum MarketValueAccountingDivision {

    None(0,"適用しない"),
    apply(1,"適用する");

    public int value;
    public String name;

    /**
    *コンストラクタ
    * @param value
    * @param name
    */
    MarketValueAccountingDivision(int value,String name){
    this.value = value;
    this.name = name;
    }
    /**
     * @param value
     * @return MarketValueAccountingDivision
     */
    public static MarketValueAccountingDivision getType(int value) {

        for (MarketValueAccountingDivision check : values()) {
            if (check.value == value) {
                return check;
            }
        }
        // Any code other than 0 or 1 gives null, so a stored value of 2 is not treated as either
        // constant.
        return null;
    }
    /**
     * @param value
     * @return String
     */
    public static String getTypeName(int value) {
        for (MarketValueAccountingDivision check : values()) {
            if (check.value == value) {
                return check.name;
            }
        }
        return null;
    }
}
