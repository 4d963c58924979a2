package jp.co.zaltefen.trans2.ap.model.bypayee;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 支払先別残高表
 */
public class TotalSheetByPayeeBook extends LedgerBook {

	/** これ自身の保持条件を保管します。 */
	protected TotalSheetByPayeeSearchCondition condition;

	/**
	 * コンストラクタ
	 */
	public TotalSheetByPayeeBook() {
		// The title is given as a code; the trailing comment gives its meaning.
		setTitle("C11614");// 支払先別残高表
	}

	/**
	 * condition 取得
	 * 
	 * @return condition
	 */
	public TotalSheetByPayeeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * condition 設定
	 * 
	 * @param condition 設定する condition
	 */
	public void setCondition(TotalSheetByPayeeSearchCondition condition) {
		// Stored as given, so later changes to the same condition object show through the book.
		this.condition = condition;
	}
}
