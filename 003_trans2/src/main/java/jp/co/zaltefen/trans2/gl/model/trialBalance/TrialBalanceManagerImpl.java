/*
 * Fetches a trial balance book through a getter component, then turns it into report or
 * spreadsheet bytes in the logged-in user's language. Both output methods call get first and
 * return null when the book is null or empty, so callers must read null as no data rather than as
 * an error.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.TrialBalanceExcel;
import jp.co.zaltefen.trans2.gl.report.TrialBalanceLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class TrialBalanceManagerImpl extends TModel implements TrialBalanceManager {

	@Override
	public TrialBalanceBook get(TrialBalanceGetterCondition cond) throws TException {
		TrialBalanceGetter dao = (TrialBalanceGetter) getComponent(TrialBalanceGetter.class);

		TrialBalanceBook book = dao.get(cond);

		return book;
	}

	@Override
	public byte[] getReport(TrialBalanceGetterCondition cond) throws TException {
		TrialBalanceBook book = get(cond);

		// A null or empty book ends here, so no layout is built and the user's language is never
		// read.
		if (book == null || book.isEmpty()) {
			return null;
		}

		TrialBalanceLayout layout = new TrialBalanceLayout(getUser().getLanguage());

		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(TrialBalanceGetterCondition cond) throws TException {
		TrialBalanceBook book = get(cond);

		if (book == null || book.isEmpty()) {
			return null;
		}

		TrialBalanceExcel layout = new TrialBalanceExcel(getUser().getLanguage());

		byte[] data = layout.getExcel(book);

		return data;
	}

}
