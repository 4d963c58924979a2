/*
 * A yes/no choice for showing foreign-currency amounts, offered as a radio option through
 * TEnumRadio. getName maps YES and NO to code strings.
 */
package jp.co.zaltefen.trans2.gl.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 外貨金額表示
 */
public enum ForeignAmount implements TEnumRadio {
    
    /** YES **/
    YES,
    
    /** NO **/
    NO;
    
    /**
     * enumの名称を取得する
     * 
     * @return enumの名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 引数のenumの名称を取得する
     * 
     * @param type
     * @return 引数のenumの名称
     */
    public static String getName(ForeignAmount type) {

        // A null argument and the default branch both yield an empty string, so this method never
        // returns null.
        if (type == null) {
            return "";
        }

        switch (type) {
            case YES:
                return "C02100"; // はい

            case NO:
                return "C02099"; // いいえ

            default:
                return "";
        }
    }
}
