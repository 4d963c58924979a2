/*
 * Defines the purchase deduction categories as constants with fixed integer codes 0 to 6. Callers
 * turn a stored code back into a constant with the lookup, and turn a constant into its Japanese
 * label with the name method, as the item export does for each row.
 */
package jp.co.zaltefen.trans2.tj.define;

/**
 * 仕入率控除対象区分
 */
public enum PurchaseDeductionType {

    /** なし */
    NONE(0),

    /** 商品仕入高等 */
    PURCHASE(1),

    /** 販売費・一般管理費 */
    GENERAL_COST(2),

    /** 営業外費用 */
    NON_OPERATING_EXPENSE(3),

    /** その他 */
    OTHERS(4),

    /** 固定資産 */
    ASSETS(5),

    /** 繰延資産 */
    DEFERRED(6);

    /** 値 */
    public int value;

    /**
     * @param value
     */
    private PurchaseDeductionType(int value) {
        this.value = value;
    }

    /**
     * 値（int値）からの検索
     * 
     * @param purchaseDeductionType
     * @return 存在する場合は対象のEnum、しない場合はnull
     */
    public static PurchaseDeductionType getPurchaseDeductionType(int purchaseDeductionType) {
        // Scans the constants in declaration order and returns the first whose code matches; each
        // code is distinct, so at most one can match.
        for (PurchaseDeductionType em : PurchaseDeductionType.values()) {
            if (em.value == purchaseDeductionType) {
                return em;
            }
        }
        // A code outside 0 to 6, for example 7 or -1, matches no constant and gives null.
        return null;
    }

    /**
     * 仕入率控除対象区分名を取得する
     * 
     * @param purchaseDeductionType
     * @return 仕入率控除対象区分名
     */
    public static String getPurchaseDeductionTypeName(PurchaseDeductionType purchaseDeductionType) {
        // A null category gives a null label instead of throwing from the switch.
        if (purchaseDeductionType == null) {
            return null;
        }
        switch (purchaseDeductionType) {
            case NONE:
                return "なし";
            case PURCHASE:
                return "商品仕入高等";
            case GENERAL_COST:
                return "販売費・一般管理費";
            case NON_OPERATING_EXPENSE:
                return "営業外費用";
            case OTHERS:
                return "その他";
            case ASSETS:
                return "固定資産";
            case DEFERRED:
                return "繰延資産";
        }
        // Every constant has a case above, so this is reached only for a constant that has no
        // case.
        return null;
    }
}
