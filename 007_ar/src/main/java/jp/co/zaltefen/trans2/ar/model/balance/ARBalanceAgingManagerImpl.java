/*
 * Fetches the aging book through the Dao, then renders it as PDF or Excel in the current user's
 * language. getReport and getExcel both call get first and return null when the book is null or
 * empty, so their callers must check for null.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.excel.ARBalanceAgingExcel;
import jp.co.zaltefen.trans2.ar.report.ARBalanceAgingLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 債権残高年齢表マネージャ: the book from the Dao, as PDF or Excel in the user's language.
 */
public class ARBalanceAgingManagerImpl extends TModel implements ARBalanceAgingManager {

	public ARBalanceAgingBook get(ARBalanceAgingCondition condition) throws TException {
		ARBalanceAgingDao dao = getComponent(ARBalanceAgingDao.class);
		return dao.get(condition);
	}

	public byte[] getReport(ARBalanceAgingCondition condition) throws TException {
		ARBalanceAgingBook book = get(condition);
		// A missing book and an empty book both end here, so the layout never renders an empty
		// book.
		if (book == null || book.isEmpty()) {
			return null;
		}
		ARBalanceAgingLayout layout = new ARBalanceAgingLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	public byte[] getExcel(ARBalanceAgingCondition condition) throws TException {
		ARBalanceAgingBook book = get(condition);
		// Same no-data rule as getReport, so both formats answer alike.
		if (book == null || book.isEmpty()) {
			return null;
		}
		ARBalanceAgingExcel excel = new ARBalanceAgingExcel(getUser().getLanguage());
		return excel.getExcel(book);
	}
}
