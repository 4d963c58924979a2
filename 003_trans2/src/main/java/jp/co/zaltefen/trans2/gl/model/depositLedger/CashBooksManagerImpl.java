/*
 * Serves cash books register data through a CashBooksGetter DAO fetched with getComponent on each
 * call. get returns the DAO's book as it is. getReport and getExcel call get and turn a non-empty
 * book into bytes with a layout built for the user's language.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.CashBooksExcel;
import jp.co.zaltefen.trans2.gl.report.CashBooksLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 資金有高帳のManagerクラス
 */
public class CashBooksManagerImpl extends TModel implements CashBooksManager {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksManager#get(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition)
	 */
	@Override
	public CashBooksBook get(CashBooksGetterCondition condition) throws TException {

		CashBooksGetter dao = (CashBooksGetter) getComponent(CashBooksGetter.class);

		// データの取得
		CashBooksBook book = dao.get(condition);

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksManager#getReport(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition)
	 */
	@Override
	public byte[] getReport(CashBooksGetterCondition condition) throws TException {

		// The layout is built before the emptiness check, so getUser is called and a layout
		// created even when the method then returns null.
		CashBooksBook book = get(condition);

		// 帳票のレイアウト設定
		CashBooksLayout layout = new CashBooksLayout(getUser().getLanguage());

		// データ無の場合
		if (book == null || book.isEmpty()) {
			// Null, not an empty array, signals a null or empty book.
			return null;
		}

		// 帳票をbyte型配列にして返す
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksManager#getExcel(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition)
	 */
	@Override
	public byte[] getExcel(CashBooksGetterCondition condition) throws TException {

		CashBooksBook book = get(condition);

		// Excelのレイアウト設定
		CashBooksExcel layout = new CashBooksExcel(getUser().getLanguage());

		// データ無の場合
		if (book == null || book.isEmpty()) {
			// Excel output follows the same rule as the report: null for no data, and the layout
			// is already constructed by this point.
			return null;
		}

		// Excelをbyte型配列にして返す
		byte[] data = layout.getExcel(book);

		return data;
	}

}
