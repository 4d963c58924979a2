/*
 * Enumerates nine constants with the consecutive codes 0 to 8, each with a display label, and
 * getType resolves a code by scanning values() in declaration order.
 */
package jp.co.zaltefen.trans2.vs.difine;

public enum ItemDivisionForSlip {
     LongTermMarketableSecurities(0,"長期有価証券科目"),
     ShortTermMarketableSecurities(1,"短期有価証券科目"),
     ValuationDifferenceOnAvailableForSaleSecurities(2,"その他有価証券評価差額金"),
     LongTermDeferredTaxAsset(3,"長期繰延税金資産"),
     ShortTermDeferredTaxAsset(4,"短期繰延税金資産"),
     LongTermDeferredTaxLiabilities(5,"長期繰延税金負債"),
     ShortTermDeferredTaxLiabilities(6,"短期繰延税金負債"),
     InterestOnSecurities(7,"有価証券利息科目"),
     ImpairmentLoss(8,"減損損失科目");

     /**
      * value is the code that getType matches on, and name holds the label, which no lookup by
      * code returns here.
      */
     public int value;
     public String name;

    /**
     *コンストラクタ
     * @param value
     * @param name
     */
     ItemDivisionForSlip(int value,String name){
     this.value = value;
     this.name = name;

    }
    /**
     * @param type
     * @return ItemDivisionForSlip
     */
    public static ItemDivisionForSlip getType(int type) {

        for (ItemDivisionForSlip check : values()) {
            if (check.value == type) {
                return check;
            }
        }
        // A code outside 0 to 8, such as 9, returns null.
        return null;

    }
}
