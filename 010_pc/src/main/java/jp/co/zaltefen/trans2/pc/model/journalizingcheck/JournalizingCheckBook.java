/*
 * Holds the journalizing check book (rows and headers inherited from LedgerBook) together with the
 * search condition it was built from.
 */
package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * Journalizing Check帳簿クラス.
 */
public class JournalizingCheckBook extends LedgerBook {

	/** 条件 */
	protected JournalizingCheckGetterCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public JournalizingCheckBook() {
		super();
		// The title is fixed here, so every book the getter creates carries it without the caller
		// setting it.
		setTitle("C11354");
	}

	/**
	 * @return condition
	 */
	public JournalizingCheckGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(JournalizingCheckGetterCondition condition) {
		this.condition = condition;
	}

}
