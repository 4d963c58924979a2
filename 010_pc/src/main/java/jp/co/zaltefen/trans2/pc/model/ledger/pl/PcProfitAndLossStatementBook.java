/*
 * Profit and loss statement book that adds the query condition to LedgerBook, so code holding the
 * book can read back the settings it was built from.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class PcProfitAndLossStatementBook extends LedgerBook {
	
	/** 条件 */
	protected PcProfitAndLossStatementGetterCondition condition = null;
	
	/**
	 * コンストラクタ
	 */
	public PcProfitAndLossStatementBook() {
		// The title is stored as a fixed code, not as display text.
		setTitle("C02554");
	}
	
	/**
	 * @return 条件
	 */
	public PcProfitAndLossStatementGetterCondition getCondition() {
		return condition;
	}
	
	/**
	 * @param condition 条件
	 */
	public void setCondition(PcProfitAndLossStatementGetterCondition condition) {
		this.condition = condition;
	}
	
}
