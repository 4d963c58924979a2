/*
 * Builds the loan balance list book through a DAO and turns it into report or Excel bytes.
 * getReport and getExcel both call get first, return null when the book is null or empty, and
 * otherwise render it in the current user's language.
 */
package jp.co.zaltefen.trans2.lm.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.excel.LoanBalanceExcel;
import jp.co.zaltefen.trans2.lm.report.LoanBalanceListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 借入残高一覧表Managerクラス
 */
public class LoanBalanceListManagerImpl extends TModel implements LoanBalanceListManager {

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListManager#get(jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition)
	 */
	@Override
	public LoanBalanceListBook get(LoanBalanceListCondition condition) throws TException {

		// The DAO is looked up with getComponent on every call rather than held in a field.
		LoanBalanceListDao dao = (LoanBalanceListDao) getComponent(LoanBalanceListDao.class);

		return dao.get(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListManager#getReport(jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition)
	 */
	@Override
	public byte[] getReport(LoanBalanceListCondition condition) throws TException {

		LoanBalanceListBook book = get(condition);

		// A null return, not an exception, tells the caller there is nothing to output, and no
		// layout is built.
		if (book == null || book.isEmpty()) {
			return null;
		}

		LoanBalanceListLayout layout = new LoanBalanceListLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListManager#getExcel(jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition)
	 */
	@Override
	public byte[] getExcel(LoanBalanceListCondition condition) throws TException {

		LoanBalanceListBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// Same flow as getReport; only the layout class differs.
		LoanBalanceExcel layout = new LoanBalanceExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
