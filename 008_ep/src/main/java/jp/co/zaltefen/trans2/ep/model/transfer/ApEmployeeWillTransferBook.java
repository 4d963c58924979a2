/*
 * Ledger book for the employee reimbursement list. It keeps the search condition that produced it
 * so that the condition can be read back together with the result, and its title is fixed from a
 * code in the constructor.
 */
package jp.co.zaltefen.trans2.ep.model.transfer;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 社員立替払一覧伝票ブック
 */
public class ApEmployeeWillTransferBook extends LedgerBook {

    /** 条件 */
    protected ApEmployeeWillTransferGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public ApEmployeeWillTransferBook() {
        setTitle("C11819");
    }

    /**
     * 検索条件の取得
     * 
     * @return condition
     */
    public ApEmployeeWillTransferGetterCondition getCondition() {
        return condition;
    }

    /**
     * 検索条件を格納
     * 
     * @param condition
     */
    public void setCondition(ApEmployeeWillTransferGetterCondition condition) {
        this.condition = condition;
    }

}
