/*
 * Ledger book whose title is set to the report code C00113 when it is constructed.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * C00113:CF 科目別帳票
 */
public class CashFlowLedgerBook extends LedgerBook {

	public CashFlowLedgerBook() {
		setTitle("C00113");
	}

}
