/*
 * Bundles the stock summary search condition with a ledger book and fixes the ledger title on
 * construction; the manager hands this book to the report and Excel layouts.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 担当別在庫集計表パラメータbean
 */
public class StockExchangingBook extends LedgerBook {

    /** 検索条件 */
    protected StockExchangingCondition condition = null;

    /**
     * コンストラクタ
     */
    public StockExchangingBook() {
        setTitle("CBM0074");
    }

    /**
     * @return condition
     */
    public StockExchangingCondition getCondition() {
        // Returns null until setCondition is called.
        return condition;
    }

    /**
     * @param condition
     */
    public void setCondition(StockExchangingCondition condition) {
        this.condition = condition;
    }
}
