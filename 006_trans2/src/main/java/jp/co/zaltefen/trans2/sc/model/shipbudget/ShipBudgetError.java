package jp.co.zaltefen.trans2.sc.model.shipbudget;

/**
 * 船費エラー発生場合種類
 */
public enum ShipBudgetError {

    /** ファイル選択 */
    FILE(0),

    /** 金額区分 */
    AMOUNT_TYPE(1),

    /** 項目コードが存在しない */
    ITEM_NOT_EXISTS(2),

    /** データ行が存在しない */
    NO_DATA(3),

    /** 見積年が不正 */
    INVALID_EST_YEAR(4),

    /** 船主会社コードが不正 */
    INVALID_OWNER_COMPANY_CODE(5),

    /** 船舶コードが不正 */
    INVALID_VESSEL_CODE(6),

    /** 管理会社コードが不正 */
    INVALID_MANAGER_COMPANY_CODE(7),

    /** メモが不正 */
    INVALID_MEMO(8),

    /** 明細が不正 */
    INVALID_DETAIL(9),

    /** シートが存在しない */
    NO_SHEET(10),

    /** 重複データ */
    DUPLICATE(11);

    /** 値 */
    public int value;

    /**
     * @param value 値
     */
    private ShipBudgetError(int value) {
        this.value = value;
    }

    /**
     * 種類value値から種類取得
     *
     * @param error エラー種類
     * @return エラー種類
     */
    public static ShipBudgetError getError(int error) {
        for (ShipBudgetError em : values()) {
            // The lookup goes by the value field, not by declaration order, so reordering the
            // constants does not change it.
            if (em.value == error) return em;
        }

        // Any number with no matching constant gives null, so callers must check the result.
        return null;
    }
}
