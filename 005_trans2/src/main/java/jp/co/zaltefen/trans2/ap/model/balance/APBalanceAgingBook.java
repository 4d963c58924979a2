/*
 * Holds a ledger result as a LedgerBook plus the APBalanceAgingCondition that produced it; the
 * condition stays null until setCondition is called.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class APBalanceAgingBook extends LedgerBook {

    protected APBalanceAgingCondition condition = null;

    /**
     * @return condition
     */
    public APBalanceAgingCondition getCondition() {
        return condition;
    }

    /**
     * @param condition
     */
    public void setCondition(APBalanceAgingCondition condition) {
        this.condition = condition;
    }

}
