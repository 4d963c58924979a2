/*
 * Chooses which department code number an item's department input uses: department 1, department 2
 * or floor, stored as 1 to 3. get maps a stored integer to its constant, and getName returns a
 * code string for each constant, with the instance form handing off to the static one.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * ItemMaster.ITEM_TYPE：部門コード番号区分
 * 
 */
public enum ItemDepartmentType{

    /**部門１*/
    NUMBER1(1),
    /**部門２*/
    NUMBER2(2),
    /**フロア*/
    FLOOR(3);
    
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     * @param value
     */
    private ItemDepartmentType(int value) {
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     * @param department
     * @return 該当するEnum
     */
    public static ItemDepartmentType get(int department) {
        // A linear scan over values(): get(3) returns FLOOR, while get(0) matches nothing and
        // falls through to null.
        for (ItemDepartmentType id : ItemDepartmentType.values()) {
            if(id.value == department) {
                return id;
            }
        }
        return null;
    }
    
    /** 科目InputItem(部門)に書くItemを返す
     * 
     * @return
     */
    public String getName() {
        return getName(this);
    }
    
    
    /** 科目InputItem(部門)に書くItemを返す
     * 
     * @param department
     * @return ItemDepartmentTypeに書くItem
     */
    public static String getName(ItemDepartmentType department){
        
        // Null input returns an empty string instead of reaching the switch, which would throw
        // NullPointerException on null.
        if (department == null) {
            return "";
        }

        switch(department){
            case NUMBER1:
                // 部門１
                return "C00726";
            case NUMBER2:
                // 部門２
                return "C00727";
            case FLOOR:
                // フロア
                return "C00728";
            default:
                return null;
        }
    }
}
