/*
 * Produces the payee total sheet. get fetches the book through a TotalSheetByPayeeGetter
 * component. getReport and getExcel each call get, then render the book as a byte array, report or
 * spreadsheet, in the current user's language.
 */
package jp.co.zaltefen.trans2.ap.model.bypayee;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.excel.TotalSheetByPayeeExcel;
import jp.co.zaltefen.trans2.ap.report.TotalSheetByPayeeLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払先別合計表出力マネージャクラスの実装
 */
public class TotalSheetByPayeeManagerImpl extends TModel implements TotalSheetByPayeeManager {

	/**
	 * 出力Bean一覧取得<br>
	 * @throws TException
	 */
	@Override
	public TotalSheetByPayeeBook get(TotalSheetByPayeeSearchCondition condition) throws TException {

		TotalSheetByPayeeGetter dao = (TotalSheetByPayeeGetter) getComponent(TotalSheetByPayeeGetter.class);

		TotalSheetByPayeeBook book = dao.get(condition);

		return book;
	}

	/**
	 * レポート取得
	 */
	@Override
	public byte[] getReport(TotalSheetByPayeeSearchCondition condition) throws TException {

		TotalSheetByPayeeBook book = get(condition);

		// A null or empty book gives null rather than an empty document, so callers must check for
		// null before using the bytes.
		if (book == null || book.isEmpty()) {
			return null;
		}

		TotalSheetByPayeeLayout layout = new TotalSheetByPayeeLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * 出力Excel取得
	 */
	@Override
	public byte[] getExcel(TotalSheetByPayeeSearchCondition condition) throws TException {

		TotalSheetByPayeeBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// Like getReport, this builds a new renderer on each call, using the logged-in user's
		// language.
		TotalSheetByPayeeExcel layout = new TotalSheetByPayeeExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
