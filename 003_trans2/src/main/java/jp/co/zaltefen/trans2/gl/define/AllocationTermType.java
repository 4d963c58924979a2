/*
 * Maps the base-period kinds (month, quarter, half, year) to stored integer values 0 to 3 and to
 * code strings. get turns a stored integer back into a constant, and the instance getName hands
 * off to the static one, so both forms give the same code.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * 配賦パターンマスタ 基準期間区分
 */
public enum AllocationTermType {
    
    /**
     * 月
     */
    MONTH(0),
    
    /**
     * 四半期
     */
    QUARTER(1),
    
    /**
     * 半期
     */
    HALF(2),
    
    /**
     * 年
     */
    YEAR(3);
    
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     * @param value
     */
    private AllocationTermType(int value) {
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     * @param term
     * @return 該当するEnum
     */
    public static AllocationTermType get(int term) {
        // Scans the constants in declaration order and returns the first whose value matches; for
        // example, get(2) returns HALF.
        for (AllocationTermType at : AllocationTermType.values()) {
            if (at.value == term) {
                return at;
            }
        }
        // Any integer outside 0 to 3, such as -1 or 4, yields null, so callers must check the
        // result before using it.
        return null;
    }
    
    /**
     * 基準期間区分に対応する名称を返す.
     * 
     * @return 基準期間区分の名称
     */
    public String getName() {
        return getName(this);
    }
    
    /**
     * 基準期間区分に対応する名称を返す.
     * 
     * @param type 基準期間区分
     * @return 基準期間区分の名称
     */
    public static String getName(AllocationTermType type){
        
        switch(type){
            case MONTH:
                //月
                return "C03420";
                
            case QUARTER:
                //四半期
                return "C11687"; 
                
            case HALF:
                //半期
                return "C11688"; 
                
            case YEAR:
                //年
                return "C11689";
                
            default:
                return null;
        }
    }
}
