/*
 * Holds one book value transition report as a ledger book, titled when constructed, that also
 * keeps the search condition it was built from, which the getter sets after creating it.
 */
package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 簿価推移表の本体
 */
public class BookValueReportBook extends LedgerBook {

	/** 検索条件 */
	protected BookValueReportGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public BookValueReportBook() {
		setTitle("有価証券簿価推移表");
	}

	/**
	 * 検索条件を取得
	 *
	 * @return 検索条件
	 */
	public BookValueReportGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件を設定
	 *
	 * @param condition 検索条件
	 */
	public void setCondition(BookValueReportGetterCondition condition) {
		this.condition = condition;
	}

}
