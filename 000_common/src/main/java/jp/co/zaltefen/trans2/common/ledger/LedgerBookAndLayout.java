package jp.co.zaltefen.trans2.common.ledger;

import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * A book with the layout that draws it (for reports made of several books).
 */
public class LedgerBookAndLayout {

	protected LedgerBook book;

	protected TReportLayout layout;

	public LedgerBookAndLayout(LedgerBook book, TReportLayout layout) {
		this.book = book;
		this.layout = layout;
	}

	public LedgerBook getBook() {
		return book;
	}

	public TReportLayout getLayout() {
		return layout;
	}
}
