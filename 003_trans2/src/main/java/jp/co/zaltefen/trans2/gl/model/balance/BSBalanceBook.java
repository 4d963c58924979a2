/*
 * Ledger book for BS balance data, paired with the BSBalanceGetterCondition that produced it.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * BS残高 Book
 */
public class BSBalanceBook extends LedgerBook {

	/** 条件 */
	protected BSBalanceGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public BSBalanceBook() {
		super();
		// The title is set to a message code at construction, so every new book starts with that
		// default.
		setTitle("C11062");
	}

	/**
	 * @return condition
	 */
	public BSBalanceGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(BSBalanceGetterCondition condition) {
		this.condition = condition;
	}

}
