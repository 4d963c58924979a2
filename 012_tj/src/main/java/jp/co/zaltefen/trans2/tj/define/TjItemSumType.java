/*
 * Defines the master item aggregation kinds input, sum and heading with codes 1 to 3. It offers a
 * code-to-constant lookup and a constant-to-Japanese-label method, which the item export uses for
 * its aggregation column.
 */
package jp.co.zaltefen.trans2.tj.define;

/**
 * 達人科目の集計区分
 */
public enum TjItemSumType {

    /** 入力 */
    INPUT(1),

    /** 集計 */
    SUM(2),

    /** 見出 */
    HEAD(3);

    /** 値 */
    public int value;

    /**
     * @param value
     */
    private TjItemSumType(int value) {
        this.value = value;
    }

    /**
     * 値（int値）からの検索
     * 
     * @param itemSumType
     * @return 存在する場合は対象のEnum、しない場合はnull
     */
    public static TjItemSumType getItemSumType(int itemSumType) {
        // Codes start at 1, so 0 matches nothing and the scan falls through.
        for (TjItemSumType em : TjItemSumType.values()) {
            if (em.value == itemSumType) {
                return em;
            }
        }
        // Unknown codes such as 0 or 4 give null.
        return null;
    }

    /**
     * 集計区分名を取得する
     * 
     * @param itemSumType
     * @return 集計区分名
     */
    public static String getItemSumTypeName(TjItemSumType itemSumType) {
        // A null kind gives a null label instead of throwing from the switch.
        if (itemSumType == null) {
            return null;
        }
        switch (itemSumType) {
            case INPUT:
                return "入力";
            case SUM:
                return "集計";
            case HEAD:
                return "見出";
        }
        return null;
    }
}
