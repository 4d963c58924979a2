/*
 * Carries the check list pages of a LedgerBook together with the condition that produced them; the
 * DAO sets that condition only when it returns a book, so it may stay null.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 伝票チェックリストデータ<br>
 * ヘッダ＋明細＋条件
 */
public class JournalizingCheckListBook extends LedgerBook {

	/** 条件 */
	protected JournalizingCheckListCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public JournalizingCheckListBook() {
		super();
		setTitle("C01091");
	}

	/**
	 * @return 条件
	 */
	public JournalizingCheckListCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(JournalizingCheckListCondition condition) {
		this.condition = condition;
	}

}
