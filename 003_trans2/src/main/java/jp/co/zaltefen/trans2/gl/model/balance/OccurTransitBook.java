/*
 * Ledger book for occurrence transition data; it carries the condition it was built from, and its
 * constructor fixes its title code.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class OccurTransitBook extends LedgerBook {

    protected BalanceTransitGetterCondition condition = null;

    /**
     * Sets the fixed title code at construction, so every instance starts with it.
     */
    public OccurTransitBook() {
        setTitle("C10959");
    }

    public BalanceTransitGetterCondition getCondition() {
        return condition;
    }

    public void setCondition(BalanceTransitGetterCondition condition) {
        this.condition = condition;
    }

}
