/*
 * Ledger book for the interest detail list that carries the search condition used to build it
 * alongside the inherited ledger contents.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 
 * 支払利息明細表(借入金の利子費用)
 */
public class PayIntsDtlBook extends LedgerBook {

    // 検索条件
    protected PayIntsDtlGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public PayIntsDtlBook() {
        super();

        // The title is fixed here at construction, before any condition is attached.
        setTitle("C02822");
    }

    /**
     * @return condition
     */
    public PayIntsDtlGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定する condition
     */
    public void setCondition(PayIntsDtlGetterCondition condition) {
        this.condition = condition;
    }

}
