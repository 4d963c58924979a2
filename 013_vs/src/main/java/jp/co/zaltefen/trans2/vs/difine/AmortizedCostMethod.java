/*
 * Pairs each of four constants with an integer code from 0 to 3 and a display label. It offers
 * lookup of the constant or the label by code, a check for the None constant, and a membership
 * test against several candidates.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 債券償却区分への処理方法
 */

public enum AmortizedCostMethod {
     None(0,"償還期限なし"),
     StraightLine(1,"定額法"),
     Intesret(2,"利息法"),
     NotAmortise(3,"償却調整なし");

     public int value;
     public String name;

    /**
     *コンストラクタ
     * @param value
     * @param name
     */
     AmortizedCostMethod(int value,String name){
     this.value = value;
     this.name = name;


    }
     /**
      * 償還期限を有するか否かを判定する
      * @param envAmortizedCostMethod
      * @return 可否
      */
     public static boolean isRedeemable(AmortizedCostMethod envAmortizedCostMethod){
         // Only None yields false, and passing null throws NullPointerException because equals is
         // called on the argument.
         return !envAmortizedCostMethod.equals(None);
     }
    /**
     * @param type
     * @return AmortizedCostMethod
     */
    public static AmortizedCostMethod getType(int type) {

        for (AmortizedCostMethod check : values()) {
            if (check.value == type) {
                return check;
            }
        }
        return null;

    }
    /**
     * @param type
     * @return String
     */
    public static String getTypeName(int type) {
        // This is the same scan as getType but it returns the label, so getTypeName(1) gives the
        // StraightLine label and an unknown code gives null.
        for (AmortizedCostMethod check : values()) {
            if (check.value == type) {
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
            // Once a match is found, the short-circuit OR stops calling equals, though the loop
            // still visits every argument; a call with no arguments returns false.
            isEqualAny = isEqualAny || this.equals(one);
        }
        return isEqualAny;
    }
}
