/*
 * Holds balance transition data as a LedgerBook, sets its title in the constructor and keeps the
 * BalanceTransitGetterCondition alongside the data.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 残高推移表データ群
 */
public class BalanceTransitBook extends LedgerBook {

	/** 条件群 */
	protected BalanceTransitGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public BalanceTransitBook() {
		setTitle("C10916");
	}

	/**
	 * @return 条件群
	 */
	public BalanceTransitGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 条件群
	 */
	public void setCondition(BalanceTransitGetterCondition condition) {
		this.condition = condition;
	}

}
