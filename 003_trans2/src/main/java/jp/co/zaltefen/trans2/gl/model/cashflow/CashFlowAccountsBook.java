/*
 * Ledger book whose constructor fixes its title to the code C10929.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 資金収支管理表の出力データ
 */
public class CashFlowAccountsBook extends LedgerBook {

    public CashFlowAccountsBook() {
        setTitle("C10929");
    }
}
