/*
 * Book object for the journal transfer slip checklist report. The constructor sets a fixed title
 * code through LedgerBook, and the book carries the search condition, which stays null until
 * setCondition is called.
 */
package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 仕訳転送伝票チェックリスト帳票Bookクラス
 */
public class ConvertJournalizingCheckBook extends LedgerBook {

	/** ConvertJournalizingCheckGetterCondition */
	protected ConvertJournalizingCheckGetterCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public ConvertJournalizingCheckBook() {
		setTitle("C01091");
	}

	/**
	 * 
	 * @return 検索条件
	 */
	public ConvertJournalizingCheckGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 
	 * @param condition
	 */
	public void setCondition(ConvertJournalizingCheckGetterCondition condition) {
		this.condition = condition;
	}

}
