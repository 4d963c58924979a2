package jp.co.zaltefen.trans2.common.viewer;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * Shows a ledger book on screen through a viewer layout.
 */
public interface TViewer {

	/**
	 * Shows the book, sheet by sheet.
	 * 
	 * @param book book
	 * @param layout layout drawing a sheet
	 */
	void show(LedgerBook book, TViewerLayout layout);
}
