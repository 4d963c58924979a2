/*
 * Extends the ledger book with a fixed report title and holds the search condition, which
 * getCondition returns as null until setCondition is called.
 */
package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 船舶燃料月次払出出力クラス
 */
public class MonthlyExpenseBook extends LedgerBook {

	/** 条件 */
	protected MonthlyExpenseCondition condition = null;

	/**
	 * インスタンスを生成する。
	 */
	public MonthlyExpenseBook() {
		// Each new instance gets this title from the constructor.
		setTitle("CBM0045");
	}

	/**
	 * 検索条件
	 * 
	 * @return condition
	 */
	public MonthlyExpenseCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(MonthlyExpenseCondition condition) {
		this.condition = condition;
	}
}
