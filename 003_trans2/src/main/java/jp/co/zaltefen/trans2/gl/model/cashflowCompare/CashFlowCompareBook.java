/*
 * Holds the comparative cash-flow ledger book: a LedgerBook whose title is fixed in the
 * constructor and which carries the search condition it was built from, which mapping in the
 * getter sets.
 */
package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * キャッシュフロー計算書（比較）
 */
public class CashFlowCompareBook extends LedgerBook {

	/** 検索条件 */
	protected CashFlowCompareGetterCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public CashFlowCompareBook() {
		this.setTitle("C10932");
	}

	/**
	 * 検索条件を取得する
	 * @return condition 検索条件
	 */
	public CashFlowCompareGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件をセットする
	 * @param condition 検索条件
	 */
	public void setCondition(CashFlowCompareGetterCondition condition) {
		this.condition = condition;
	}

}
