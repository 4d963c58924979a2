package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 債権残高年齢表 (receivable aging book): a sheet per department, a summary row per customer and currency, with its detail rows for the detail book type.
 */
public class ARBalanceAgingBook extends LedgerBook {

	/** 条件 */
	protected ARBalanceAgingCondition condition;

	/**
	 * @return condition
	 */
	public ARBalanceAgingCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition
	 */
	public void setCondition(ARBalanceAgingCondition condition) {
		this.condition = condition;
	}
}
