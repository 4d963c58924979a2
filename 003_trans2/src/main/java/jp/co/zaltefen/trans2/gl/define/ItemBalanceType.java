/*
 * Tells a balance apart from an accrual amount, stored as 1 and 2. get turns a stored integer back
 * into a constant, and getName gives each constant's code string, with the instance form handing
 * off to the static one.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * 異動科目残高区分
 * 
 */
public enum ItemBalanceType {
    
    /**  残高 */
    BALANCE(1),
    /** 発生額 */
    ACCRUAL(2);
    
    /** 対応する値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    private ItemBalanceType(int value) {
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     * @param balance
     * @return 該当するEnum
     */
    public static ItemBalanceType get(int balance) {
        for (ItemBalanceType ib : ItemBalanceType.values()) {
            if(ib.value == balance) {
                return ib;
            }
        }
        // Values start at 1, so 0 or any number above 2 returns null.
        return null;
    }
    
    /** 異動科目残高Itemを返す
     * 
     * @return
     */
    public String getName() {
        return getName(this);
    }
    
    /** 異動科目残高Itemを返す
     * 
     * @param balance
     * @return ItemBalanceTypeに書く残高Item
     */
    public static String getName(ItemBalanceType balance){
        
        // Null gives an empty string rather than reaching the switch, which would throw
        // NullPointerException on a null value.
        if (balance == null) {
            return "";
        }

        switch (balance) {
            case BALANCE:
                // 残高
                return "C11694";
            case ACCRUAL:
                // 発生額
                return "C01992";
            default:
                return null;
        }
    }
}
