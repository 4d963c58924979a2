/*
 * Holds the ship expenses ledger data along with the search condition that produced it, with a
 * fixed title code and page size.
 */
package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 船費明細帳票
 */
public class ShipExpensesBook extends LedgerBook {

	/** 帳票出力条件 */
	protected ShipExpensesGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public ShipExpensesBook() {

		// Each new book starts with a page limit of 55 rows.
		setTitle("CSC154");

		// 1ページの最大行数
		setMaxRowCount(55);
	}

	/**
	 * @return condition
	 */
	public ShipExpensesGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(ShipExpensesGetterCondition condition) {
		// Stores the reference as given; null is accepted.
		this.condition = condition;
	}

}
