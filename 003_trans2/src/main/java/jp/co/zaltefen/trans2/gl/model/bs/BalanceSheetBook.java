/*
 * Ledger book for balance sheet output; it carries its condition and fixes its title code at
 * construction.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class BalanceSheetBook extends LedgerBook {

    protected BalanceSheetGetterCondition condition = null;

    /**
     * Sets the fixed title code, so every new book starts with it.
     */
    public BalanceSheetBook() {
        setTitle("C00346");
    }

    public BalanceSheetGetterCondition getCondition() {
        return condition;
    }

    public void setCondition(BalanceSheetGetterCondition condition) {
        this.condition = condition;
    }

}
