/*
 * Ledger book for the management/item balance list, titled with word key C02020, that carries the
 * condition it was built from.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 管理・科目別残高一覧表ブック
 */
public class ManagementItemBalanceBook extends LedgerBook {

	/** 条件 */
	protected ManagementItemBalanceGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public ManagementItemBalanceBook() {
		setTitle("C02020");
	}

	/**
	 * @return condition
	 */
	public ManagementItemBalanceGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(ManagementItemBalanceGetterCondition condition) {
		// Stored as given; the field stays null until set.
		this.condition = condition;
	}

}
