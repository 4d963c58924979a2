/*
 * Fetches the aging book through a DAO and turns it into report or Excel bytes in the current
 * user's language. Both output methods call get first, then build their layout only when the book
 * is non-null and its isEmpty() is false; otherwise they return null.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.excel.APBalanceAgingExcel;
import jp.co.zaltefen.trans2.ap.report.APBalanceAgingLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * AP買掛年齢表Manager
 */
public class APBalanceAgingManagerImpl extends TModel implements APBalanceAgingManager {

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager#get(jp.co.zaltefen.
	 * trans2.ap.model.balance.APBalanceAgingCondition)
	 */
	@Override
	public APBalanceAgingBook get(APBalanceAgingCondition condition) throws TException {

		// The DAO is looked up on each call through the inherited getComponent, not held in a
		// field.
		APBalanceAgingDao dao = (APBalanceAgingDao) getComponent(APBalanceAgingDao.class);
		APBalanceAgingBook book = dao.get(condition);

		return book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager#getReport(jp.co
	 * .ais.trans2.ap.model.balance.APBalanceAgingCondition)
	 */
	@Override
	public byte[] getReport(APBalanceAgingCondition condition) throws TException {

		APBalanceAgingBook book = get(condition);

		// Null is returned, not an empty array, when there is no data, so callers must test for
		// null.
		if (book != null && !book.isEmpty()) {
			// The layout is built fresh per call with the user's language from the inherited
			// getUser().
			APBalanceAgingLayout layout = new APBalanceAgingLayout(getUser().getLanguage());
			return layout.getReport(book);
		}

		return null;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager#getExcel(jp.co
	 * .ais.trans2.ap.model.balance.APBalanceAgingCondition)
	 */
	@Override
	public byte[] getExcel(APBalanceAgingCondition condition) throws TException {

		APBalanceAgingBook book = get(condition);

		// Same null and empty guard as getReport, so both outputs agree on when there is nothing
		// to print.
		if (book != null && !book.isEmpty()) {
			APBalanceAgingExcel layout = new APBalanceAgingExcel(getUser().getLanguage());
			return layout.getExcel(book);
		}

		return null;
	}

}
