/*
 * Carries the search condition alongside the ledger data, so the layout can read the company,
 * date, book and currency type when drawing. The constructor sets the title.
 */
package jp.co.zaltefen.trans2.vs.logic.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 元帳情報表クラス
 */
public class VsLedgerBook extends LedgerBook {

	/** 条件 */
	protected VsLedgerGetterCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public VsLedgerBook() {

		setTitle("有価証券元帳");

	}

	/**
	 * 条件を返す
	 * 
	 * @return 条件
	 */
	public VsLedgerGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 条件を設定
	 * 
	 * @param condition 条件
	 */
	public void setCondition(VsLedgerGetterCondition condition) {
		this.condition = condition;
	}

}
