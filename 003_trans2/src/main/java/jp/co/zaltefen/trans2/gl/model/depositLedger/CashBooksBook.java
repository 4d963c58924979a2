/*
 * Ledger book for the cash books register that also holds the CashBooksGetterCondition used to
 * read it. Its constructor sets the title to a fixed word code.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 資金有高帳印刷帳票クラス
 */
public class CashBooksBook extends LedgerBook {

	/**
	 * 条件クラス
	 */
	protected CashBooksGetterCondition condition = null;

	/**
	 * コンストラクター
	 */
	public CashBooksBook() {
		// 資金有高帳
		setTitle("C10928");
	}

	/**
	 * 条件を返す
	 * 
	 * @return 条件
	 */
	public CashBooksGetterCondition getCondition() {
		return this.condition;
	}

	/**
	 * 条件を設定する
	 * 
	 * @param condition 条件
	 */
	public void setCondition(CashBooksGetterCondition condition) {
		this.condition = condition;
	}

}
