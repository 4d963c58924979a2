/*
 * Defines two constants coded 0 and 1, with display labels. getType maps a code to its constant
 * and getTypeName maps it to its label.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 税務仕訳起票区分
 */
public enum TaxEffect {
    None(0,"摘要しない"),
    Apply(1,"摘要する");

    public int value;
    public String name;

   /**
    *コンストラクタ
    * @param value
    * @param name
    */
    TaxEffect(int value,String name){
    this.value = value;
    this.name = name;
   }
   /**
    * @param value
    * @return TaxEffect
    */
   public static TaxEffect getType(int value) {

       for (TaxEffect check : values()) {
           if (check.value == value) {
               return check;
           }
       }
       // Unmatched codes return null; getType(2) is one example.
       return null;
   }
   /**
    * @param value
    * @return String
    */
   public static String getTypeName(int value) {
       for (TaxEffect check : values()) {
           if (check.value == value) {
               return check.name;
           }
       }
       // getTypeName(1) returns the Apply label, and any code other than 0 or 1 returns null.
       return null;
   }
}
