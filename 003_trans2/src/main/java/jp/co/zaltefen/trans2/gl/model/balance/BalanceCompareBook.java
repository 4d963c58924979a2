/*
 * Ledger book for actual-comparison data, holding the BalanceCompareGetterCondition it came from.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 実績比較 Book
 */
public class BalanceCompareBook extends LedgerBook {

	/** 条件 */
	protected BalanceCompareGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public BalanceCompareBook() {
		super();
		// Starts with a message code as its title; ActualCompareManagerImpl.get replaces it with a
		// looked-up word in both of its branches.
		setTitle("C10904");
	}

	/**
	 * @return condition
	 */
	public BalanceCompareGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(BalanceCompareGetterCondition condition) {
		this.condition = condition;
	}

}
