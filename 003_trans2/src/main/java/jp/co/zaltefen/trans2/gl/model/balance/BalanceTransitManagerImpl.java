/*
 * Implements BalanceTransitManager with two parallel flows, balance transition and occurrence
 * transition. Each flow fetches a book from a getter component obtained through
 * TModel.getComponent, then its report or Excel method renders that book in the current user's
 * language. Rendering runs only when the book is non-null and not empty; otherwise the method
 * returns null.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.gl.excel.BalanceTransitExcel;
import jp.co.zaltefen.trans2.gl.excel.OccurTransitExcel;
import jp.co.zaltefen.trans2.gl.report.BalanceTransitLayout;
import jp.co.zaltefen.trans2.gl.report.OccurTransitLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 残高推移表Manager
 */
public class BalanceTransitManagerImpl extends TModel implements BalanceTransitManager {

	@Override
	public BalanceTransitBook getBalanceTransitBook(BalanceTransitGetterCondition condition) throws Exception {

		// データ取得
		BalanceTransitGetter dao = (BalanceTransitGetter) getComponent(BalanceTransitGetter.class);
		// The getter component is fetched again on every call, and the condition goes to it
		// unchanged.
		BalanceTransitBook book = dao.get(condition);

		return book;
	}

	@Override
	public byte[] getBalanceTransitReport(BalanceTransitGetterCondition condition) throws Exception {

		BalanceTransitBook book = getBalanceTransitBook(condition);

		// レポートデータ取得
		if (book != null && !book.isEmpty()) {
			// The layout language comes from the current user, so getUser() must return a user
			// here.
			BalanceTransitLayout layout = new BalanceTransitLayout(getUser().getLanguage());

			byte[] data = layout.getReport(book);

			return data;
		}

		// A null or empty book gives null, not an empty array, so callers must check for null.
		return null;
	}

	@Override
	public byte[] getBalanceTransitExcel(BalanceTransitGetterCondition condition) throws Exception {

		BalanceTransitBook book = getBalanceTransitBook(condition);

		// エクセルデータ取得
		if (book != null && !book.isEmpty()) {
			BalanceTransitExcel layout = new BalanceTransitExcel(getUser().getLanguage());

			byte[] data = layout.getExcel(book);

			return data;
		}

		return null;
	}

	@Override
	public OccurTransitBook getOccurTransitBook(BalanceTransitGetterCondition condition) throws Exception {

		// データ取得
		OccurTransitGetter dao = (OccurTransitGetter) getComponent(OccurTransitGetter.class);
		// Follows the same fetch pattern as the balance book, but through the OccurTransitGetter
		// component.
		OccurTransitBook book = dao.get(condition);

		return book;
	}

	@Override
	public byte[] getOccurTransitReport(BalanceTransitGetterCondition condition) throws Exception {

		OccurTransitBook book = getOccurTransitBook(condition);

		// レポートデータ取得
		if (book != null && !book.isEmpty()) {
			OccurTransitLayout layout = new OccurTransitLayout(getUser().getLanguage());

			byte[] data = layout.getReport(book);

			return data;
		}

		return null;
	}

	@Override
	public byte[] getOccurTransitExcel(BalanceTransitGetterCondition condition) throws Exception {

		OccurTransitBook book = getOccurTransitBook(condition);

		// エクセルデータ取得
		if (book != null && !book.isEmpty()) {
			OccurTransitExcel layout = new OccurTransitExcel(getUser().getLanguage());

			byte[] data = layout.getExcel(book);

			return data;
		}

		// As in the other three rendering methods, no data gives null rather than an empty file.
		return null;
	}

}
