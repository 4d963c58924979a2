/*
 * Trial balance ledger book that also holds the condition it was fetched with; the constructor
 * sets the title, and callers attach the condition afterwards.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 試算表
 */
public class PcTrialBalanceBook extends LedgerBook {

	/** 条件 */
	protected PcTrialBalanceGetterCondition condition = null;

	/** 最大会社数指定 */
	protected static int MAX_COMPANIES = 5;

	/**
	 * コンストラクタ
	 */
	public PcTrialBalanceBook() {

		setTitle("C02556");

	}

	/**
	 * 条件
	 * 
	 * @return 条件
	 */
	public PcTrialBalanceGetterCondition getCondition() {
		// Null until setCondition is called.
		return condition;
	}

	/**
	 * 条件
	 * 
	 * @param condition 条件
	 */
	public void setCondition(PcTrialBalanceGetterCondition condition) {
		this.condition = condition;
	}

}
