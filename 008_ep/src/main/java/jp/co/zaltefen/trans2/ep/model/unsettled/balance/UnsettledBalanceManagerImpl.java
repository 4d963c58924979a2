/*
 * Produces the unsettled balance list from a search condition. getData passes the condition to the
 * DAO, which returns a slip book, and getPdf and getExcel each call getData and hand the book to a
 * PDF layout or an Excel builder. Both builders are created with the current user's language. Each
 * export call therefore runs its own query, and both exports return null instead of a document
 * when the book is null or empty.
 */
package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ep.excel.UnsettledBalanceExcel;
import jp.co.zaltefen.trans2.ep.report.UnsettledBalanceLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 未払（仮払）残高一覧
 */
public class UnsettledBalanceManagerImpl extends TModel implements UnsettledBalanceManager {

	/**
	 * DAOを取得
	 * 
	 * @return UnsettledBalanceDao
	 */
	public UnsettledBalanceDao getDao() {
		// The DAO is looked up through getComponent on every call rather than kept in a field.
		return (UnsettledBalanceDao) getComponent(UnsettledBalanceDao.class);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceManager#getData(UnsettledBalanceSearchCondition)
	 */
	@Override
	public UnsettledBalanceSlipBook getData(UnsettledBalanceSearchCondition condition) throws TException {
		UnsettledBalanceDao dao = getDao();
		return dao.getData(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceManager#getPdf(UnsettledBalanceSearchCondition)
	 */
	@Override
	public byte[] getPdf(UnsettledBalanceSearchCondition condition) throws TException {
		UnsettledBalanceSlipBook book = getData(condition);

		// A null book and an empty book are treated the same: no layout is built, and the caller
		// gets null rather than an empty report.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// Labels are resolved in the logged-in user's language, so the same condition can print
		// different text for different users.
		UnsettledBalanceLayout layout = new UnsettledBalanceLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceManager#getExcel(UnsettledBalanceSearchCondition)
	 */
	@Override
	public byte[] getExcel(UnsettledBalanceSearchCondition condition) throws TException {
		UnsettledBalanceSlipBook book = getData(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		UnsettledBalanceExcel exl = new UnsettledBalanceExcel(getUser().getLanguage());
		return exl.getExcel(book);
	}
}
