/*
 * Chooses whether an occurrence date equals the slip date (0) or is entered separately (1). get
 * maps the stored integer to a constant, and the static getName maps a constant to a code string.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * 発生日区分
 */
public enum OccurDateType {
    
    /**
     * 発生日=伝票日付
     */
    SAMEDENDATE(0),
    
    /**
     * 発生日=発生日入力
     */
    HISTORICAL(1);
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     */
    private OccurDateType(int value) {
        this.value = value;
    }
    
    /**
     * 値に対応するEnumを返す
     */
    public static OccurDateType get(int occurDateType) {
        for (OccurDateType em : OccurDateType.values()) {
            if (em.value == occurDateType) {
                return em;
            }
        }
        return null;
    }
    
    /**
     * 値に対応するメッセージIDを返す
     * 
     * @return messageID
     */
    public static String getName(OccurDateType occurDateType) {
        // Unlike the similar lookups that return an empty string, null input returns null here.
        // This enum also has no instance getName to call.
        if (occurDateType == null) {
            return null;
        }
        
        switch (occurDateType){
            case SAMEDENDATE:
                // 発生日=伝票日付
                return "C10894";
            case HISTORICAL:
                // 発生日=発生日入力
                return "C10895";
            default:
                return null;
        }
    }
}
