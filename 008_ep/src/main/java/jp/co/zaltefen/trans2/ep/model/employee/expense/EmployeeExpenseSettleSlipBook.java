/*
 * Ledger book for the expense settlement slip report. Its constructor fixes the title code, and it
 * carries the search condition the report was built from through a plain getter and setter pair.
 */
package jp.co.zaltefen.trans2.ep.model.employee.expense;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 経費精算伝票Book
 */
public class EmployeeExpenseSettleSlipBook extends LedgerBook {

    /** 検索条件 */
    EmployeeExpenseSettleSearchCondition condition;

    /**
     * コンストラクタ
     */
    public EmployeeExpenseSettleSlipBook() {
        // The title is set in the constructor, so every new book carries this code before anything
        // else is added.
        setTitle("C04257");
    }

    /**
     * @return condition
     */
    public EmployeeExpenseSettleSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定する condition
     */
    public void setCondition(EmployeeExpenseSettleSearchCondition condition) {
        this.condition = condition;
    }
}
