/*
 * Holds a profit-and-loss comparison book: the inherited title plus the condition it was built
 * from.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 損益比較表のデータ
 */
public class ProfitAndLossCompareBook extends LedgerBook {

	/** 条件 */
	protected ProfitAndLossCompareGetterCondition condition = null;
	
	/** コンストラクタ。 */
	public ProfitAndLossCompareBook() {
		// Every new book gets this title code before any condition is set.
		this.setTitle("C11363");
	}

	/**
	 * @return condition
	 */
	public ProfitAndLossCompareGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition セットする condition
	 */
	public void setCondition(ProfitAndLossCompareGetterCondition condition) {
		this.condition = condition;
	}

}
