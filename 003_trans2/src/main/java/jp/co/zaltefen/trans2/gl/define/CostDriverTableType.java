package jp.co.zaltefen.trans2.gl.define;

/**
 * CostDriverテーブル区分
 */
public enum CostDriverTableType {
    
    /**  残高 */
    BALANCE(0),

    /** 見積もり */
    ESTIMATE(1),

    /** ソート */
    SORTING(2),

    /** 部門 */
    DEPARTMENT(3);

    /** 対応する値 */
    public int value;

    /**
     * コンストラクタ
     * 
     * @param value 値
     */
    private CostDriverTableType(int value) {
        // get() relies on each value being distinct; with a duplicate, the later constant could
        // never be found by its code.
        this.value = value;
    }

    /**
     * 値に対応するEnumを返す
     * 
     * @param table テーブル区分の値
     * @return 該当するEnum
     */
    public static CostDriverTableType get(int table) {
        // Returns null for codes outside 0 to 3.
        for (CostDriverTableType cd : CostDriverTableType.values()) {
            if (cd.value == table) {
                return cd;
            }
        }
        return null;
    }

    /**
     * CostDriverテーブル区分に対応する名称を返す.
     * 
     * @return Enumに対応する名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * CostDriverテーブル区分に対応する名称を返す.
     * 
     * @param type CostDriverテーブル区分
     * @return Enumに対応する名称
     */
    public static String getName(CostDriverTableType type) {

        // A null type yields an empty string, but the default branch yields null, so callers may
        // see either.
        if (type == null) {
            return "";
        }

        switch (type) {
            case BALANCE:
                // 残高
                return "C03277";

            case ESTIMATE:
                // 見積もり
                return "C11690";

            case SORTING:
                // ソート
                return "C11691";

            case DEPARTMENT:
                // 部門
                return "C02338";

            default:
                return null;
        }
    }
}
