/*
 * A sorting kind with a single constant for the item master's item type, stored as 1. get and
 * getName convert between the stored integer, the constant and its code string.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * ItemMaster.ITEM_TYPE：ソート区分
 * 
 */
public enum ItemSortingType {

    /**ソート*/
    SORTING(1);
    
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     * @param value
     */
    private ItemSortingType(int value) {
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     * @param sorting
     * @return 該当するEnum
     */
    public static ItemSortingType get(int sorting) {
        // With one constant, only get(1) finds a match; every other integer returns null.
        for (ItemSortingType is : ItemSortingType.values()) {
            if(is.value == sorting) {
                return is;
            }
        }
        return null;
    }
    
    /** 科目InputItem(ソート)に書くItemを返す
     * 
     * @return
     */
    public String getName() {
        return getName(this);
    }
    
    
    /** 科目InputItem(ソート)に書くItemを返す
     * 
     * @param sorting
     * @return ItemSortingTypeに書くItem
     */
    public static String getName(ItemSortingType sorting){
        
        // Null yields an empty string, while SORTING yields its code string.
        if (sorting == null) {
            return "";
        }

        switch (sorting) {
            case SORTING:
                // ソート
                return "C11695";
            default:
                return null;
        }
    }
}
