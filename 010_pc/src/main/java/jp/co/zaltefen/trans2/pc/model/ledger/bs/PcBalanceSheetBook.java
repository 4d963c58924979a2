package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 貸借対照表エンティティ
 */
public class PcBalanceSheetBook extends LedgerBook {

	/** 検索条件 */
	protected PcBalanceSheetGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PcBalanceSheetBook() {
		// Every new book starts with this title code; nothing in mapping sets a different title.
		setTitle("C00559");
	}

	/**
	 * @return the condition
	 */
	public PcBalanceSheetGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition the condition to set
	 */
	public void setCondition(PcBalanceSheetGetterCondition condition) {
		// Stored by reference, so later changes to the condition show through the book.
		this.condition = condition;
	}

}
