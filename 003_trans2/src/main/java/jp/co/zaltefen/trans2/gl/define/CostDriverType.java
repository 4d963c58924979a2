package jp.co.zaltefen.trans2.gl.define;

/**
 * CostDriver区分
 */
public enum CostDriverType {
    
    /**  一覧 */
    TABLE(0),

    /** インポート */
    IMPORT(1);

    /** 対応する値 */
    public int value;

    /**
     * コンストラクタ
     * 
     * @param value 値
     */
    private CostDriverType(int value) {
        this.value = value;
    }

    /**
     * 値に対応するEnumを返す
     * 
     * @param balance CostDriver区分の値
     * @return 該当するEnum
     */
    public static CostDriverType get(int balance) {
        // Only 0 and 1 match; any other code, including a negative one, returns null.
        for (CostDriverType ib : CostDriverType.values()) {
            if (ib.value == balance) {
                return ib;
            }
        }
        return null;
    }

    /**
     * CostDriver区分に対応する名称を返す.
     * 
     * @return Enumに対応する名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * CostDriver区分に対応する名称を返す.
     * 
     * @param type CostDriver区分
     * @return Enumに対応する名称
     */
    public static String getName(CostDriverType type) {

        // Null gives an empty string instead of a NullPointerException from the switch. The
        // default branch returns null and is reached only if a constant is added without a case.
        if (type == null) {
            return "";
        }

        switch (type) {
            case TABLE:
                // テーブルで指定
                return "C11692";

            case IMPORT:
                // インポート
                return "C11693";

            default:
                return null;
        }
    }
}
