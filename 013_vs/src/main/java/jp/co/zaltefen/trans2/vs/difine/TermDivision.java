/*
 * Defines three constants coded 0, 1 and 2, with display labels. It supports lookup of the
 * constant or the label by code, and an equalsAny test against several candidates.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 期間区分
 */

public enum TermDivision {

    REDEEMABLE(0,"償還期限あり"),
    LONG(1,"長期"),
    SHORT(2,"短期");

    public int value;
    public String name;

   /**
    *コンストラクタ
    * @param value
    * @param name
    */
    TermDivision(int value,String name){
    this.value = value;
    this.name = name;

   }

    /**
     * @param value
     * @return TermDivision
     */
    public static TermDivision getType(int value) {

        for (TermDivision check : values()) {
            if (check.value == value) {
                return check;
            }
        }
        // Codes outside 0 to 2 return null.
        return null;
    }
    /**
     * @param value
     * @return String
     */
    public static String getTypeName(int value) {
        for (TermDivision check : values()) {
            if (check.value == value) {
                return check.name;
            }
        }
        return null;
    }
    /**
     * 引数に渡したもののいずれかと一致しているかを判定
     * @param others
     * @return boolean
     */
    public boolean equalsAny(Object... others){
        boolean isEqualAny = false;
        for (Object one : others) {
            // Returns true if any argument equals this constant, so LONG.equalsAny(SHORT, LONG) is
            // true. Null arguments never match, and a call with no arguments returns false.
            isEqualAny = isEqualAny || this.equals(one);
        }
        return isEqualAny;
    }

}
