/*
 * Holds a monthly receivable schedule ledger along with the search condition that produced it, so
 * renderers can read both from one object.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 売掛金月別計上銀行入金予定表
 *
 */
public class AccountReceivableMonthlyScheduleBook extends LedgerBook {

    /**
     * 検索条件
     */
    protected AccountReceivableMonthlyScheduleGetterCondition condition = null;

    /**
     * コンストラクタ<br>
     * 
     */
    public AccountReceivableMonthlyScheduleBook() {
        // The title is set at construction, before any condition is attached.
        setTitle("C02509");
    }

    /**
     * @return condition
     */
    public AccountReceivableMonthlyScheduleGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 検索条件
     */
    public void setCondition(AccountReceivableMonthlyScheduleGetterCondition condition) {
        this.condition = condition;
    }

}
