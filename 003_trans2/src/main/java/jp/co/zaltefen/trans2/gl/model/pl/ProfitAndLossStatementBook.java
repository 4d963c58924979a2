/*
 * Holds one profit and loss statement report as a LedgerBook, together with the condition it was
 * built from.
 */
package jp.co.zaltefen.trans2.gl.model.pl;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 損益計算書帳票
 */
public class ProfitAndLossStatementBook extends LedgerBook {

	/** 条件 */
	protected ProfitAndLossStatementGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public ProfitAndLossStatementBook() {
		// The title is set once here as a fixed code, so callers never need to set it.
		this.setTitle("C00339");
	}

	/**
	 * @return 条件
	 */
	public ProfitAndLossStatementGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 条件
	 */
	public void setCondition(ProfitAndLossStatementGetterCondition condition) {
		this.condition = condition;
	}

}
