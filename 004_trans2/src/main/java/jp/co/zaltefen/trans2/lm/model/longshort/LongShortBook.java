/*
 * Report data for the long/short table. It carries the search condition that produced it, next to
 * whatever the LedgerBook parent holds.
 */
package jp.co.zaltefen.trans2.lm.model.longshort;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 長短表データ
 */
public class LongShortBook extends LedgerBook {

	/** 検索条件 */
	protected LongShortGetterCondition condition = null;

	/**
	 * インスタンスを生成する
	 */
	public LongShortBook() {
		// Each new instance starts with this fixed title code.
		this.setTitle("C03402");
	}

	/**
	 * @return 検索条件
	 */
	public LongShortGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 検索条件
	 */
	public void setCondition(LongShortGetterCondition condition) {
		this.condition = condition;
	}

}
