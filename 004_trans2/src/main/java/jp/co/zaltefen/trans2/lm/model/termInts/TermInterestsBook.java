/*
 * Ledger book for term interest output. The constructor sets its title from word code C11314, and
 * the book carries whatever extraction condition the caller sets.
 */
package jp.co.zaltefen.trans2.lm.model.termInts;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 期間利息帳簿
 * 
 */
public class TermInterestsBook extends LedgerBook {

	/** 帳簿出力抽出条件 */
	protected TermInterestsGetterCondition condition = null;

	/**
	 * インスタンス作成
	 */
	public TermInterestsBook() {
		setTitle("C11314");
	}

	/**
	 * @return condition
	 */
	public TermInterestsGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(TermInterestsGetterCondition condition) {
		this.condition = condition;
	}
}
