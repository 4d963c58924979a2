/*
 * Ledger book for the bank account detail listing, holding headers and detail rows through
 * LedgerBook plus the search condition that produced it.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class DepositDetailBook extends LedgerBook {

	protected DepositDetailDataSearchCondition condition = null;

	public DepositDetailBook() {
		super();
		// The title is passed to LedgerBook as a fixed key.
		setTitle("C11288");
	}

	public DepositDetailDataSearchCondition getCondition() {
		return condition;
	}

	public void setCondition(DepositDetailDataSearchCondition condition) {
		this.condition = condition;
	}

}
