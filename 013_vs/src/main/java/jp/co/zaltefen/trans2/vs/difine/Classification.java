/*
 * Associates four constants with the codes 0 to 3 and with display labels. getType returns the
 * constant for a code and getTypeName returns its label, both by scanning values() in order.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 有価証券分類コード
 */
public enum Classification {
     TradingSecurities(0,"売買目的有価証券"),
     BondsToBeHeldUntilMaturity(1,"満期保有目的債券"),
     StocksOfSubsidariesAndAffiliates(2,"子会社株式及び関連会社株式"),
     others(3,"その他有価証券");


     public int value;
     public String name;
     /**
     *コンストラクタ
     * @param value
     * @param name
     */
     Classification(int value,String name){

     this.value = value;
     this.name = name;

    }
     /**
     * @param type
     * @return classification
     */

    public static Classification getType(int type) {

        for (Classification check : values()) {
            if (check.value == type) {
                return check;
            }
        }
        // Codes outside 0 to 3 reach this line, so getType(5) returns null rather than throwing.
        return null;

    }
    /**
     * @param TYPE
     * @return String
     */
    public static String getTypeName(int TYPE) {
        for (Classification check : values()) {
            if (check.value == TYPE) {
                return check.name;
            }
        }
        // An unknown code likewise gives null here, which callers that print the label must
        // handle.
        return null;
    }
}
