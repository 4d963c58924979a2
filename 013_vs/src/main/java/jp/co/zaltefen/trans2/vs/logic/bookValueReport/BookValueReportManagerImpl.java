/*
 * Serves the securities book-value movement report as data, as a printed report or as an Excel
 * workbook. getReport and getExcel both fetch the book through get. When the book is null or
 * empty, they return null instead of rendering. Otherwise they pass the book to the matching
 * layout, which uses the current user's language.
 */
package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.model.excel.BookValueReportExcel;

/**
 * 有価証券簿価推移表
 * 
 */
public class BookValueReportManagerImpl extends TModel implements BookValueReportManager {

	/**
	 * 有価証券簿価推移表取得処理
	 * 
	 * @see jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportManager#get(jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportGetterCondition)
	 */
	@Override
	public BookValueReportBook get(BookValueReportGetterCondition condition) throws TException {

		// The fetch is handed to a BookValueReportGetter component obtained through getComponent.
		BookValueReportGetter getter = (BookValueReportGetter) getComponent(BookValueReportGetter.class);

		BookValueReportBook book = getter.get(condition);

		return book;
	}

	/**
	 * 有価証券簿価推移表取得(EXCEL出力)
	 * 
	 * @param condition
	 * @return 有価証券簿価推移表
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(BookValueReportGetterCondition condition) throws TException {

		BookValueReportBook book = get(condition);

		// Callers must handle a null result, which stands for "nothing to output".
		if (book == null || book.isEmpty()) {
			return null;
		}

		BookValueReportExcel layout = new BookValueReportExcel(getUser().getLanguage());

		return layout.getExcel(book);
	}

	/**
	 * 有価証券簿価推移表取得
	 * 
	 * @param condition
	 * @return 有価証券簿価推移表
	 * @throws TException
	 */
	@Override
	public byte[] getReport(BookValueReportGetterCondition condition) throws TException {

		BookValueReportBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// The printed layout runs the drawing steps above, and its getReport returns the rendered
		// bytes.
		BookValueReportLayout layout = new BookValueReportLayout(getUser().getLanguage());

		byte[] date = layout.getReport(book);

		return date;
	}
}
