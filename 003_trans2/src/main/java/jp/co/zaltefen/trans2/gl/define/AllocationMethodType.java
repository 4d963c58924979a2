package jp.co.zaltefen.trans2.gl.define;

/**
 * 配賦パターンマスタ 配賦方法区分
 */
public enum AllocationMethodType {
    
    /** 
     * 日割り
     */
    EQUAL(0),
    
    /**
     * 固定額
     */
    FIXED(1),
    
    /**
     * 按分
     */
    PROPORTION(2);
    
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     * @param value
     */
    private AllocationMethodType(int value) {
        // value is the stored integer code; get() matches on it, so codes must stay unique.
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     * @param method
     * @return 該当するEnum
     */
    public static AllocationMethodType get(int method) {
        // An unmatched code such as 3 returns null rather than throwing.
        for (AllocationMethodType am : AllocationMethodType.values()) {
            if (am.value == method) {
                return am;
            }
        }
        return null;
    }
    
    /**
     * 配賦方法区分に対応する名称を返す.
     * 
     * @return String 配賦方法区分の名称
     */
    public String getName() {
        return getName(this);
    }
    
    /**
     * 配賦方法区分に対応する名称を返す.
     * 
     * @param type 配賦方法区分
     * @return String 配賦方法区分の名称
     */
    public static String getName(AllocationMethodType type){
        
        // A null type makes this switch throw NullPointerException. The default branch is reached
        // only if a constant is added without a case.
        switch(type){
            case EQUAL:
                //日割り
                return "C11684";
                
            case FIXED:
                //固定額
                return "C11685"; 
                
            case PROPORTION:
                //按分
                return "C11686";    
            default:
                return null;
        }
    }
}
