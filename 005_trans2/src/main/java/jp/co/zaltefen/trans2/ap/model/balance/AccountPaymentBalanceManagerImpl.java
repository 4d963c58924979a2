/*
 * Serves two payment balance books, the summary and the breakdown, each as data, a report or Excel
 * bytes. Each kind has its own getter DAO and its own report and Excel layout classes, chosen by
 * which condition type is passed, so the overloads never cross. For both kinds, getReport and
 * getExcel first call the matching get and then render only when the book is non-null and its
 * isEmpty() is false; otherwise they return null. Rendering uses the current user's language, read
 * from the inherited getUser() at each call.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.excel.AccountPaymentBalanceDetailExcel;
import jp.co.zaltefen.trans2.ap.excel.AccountPaymentBalanceExcel;
import jp.co.zaltefen.trans2.ap.report.AccountPaymentBalanceDetailLayout;
import jp.co.zaltefen.trans2.ap.report.AccountPaymentBalanceLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * アカウント支払残高マスター表
 */
public class AccountPaymentBalanceManagerImpl extends TModel implements AccountPaymentBalanceManager {

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#get(jp.
	 * co.ais.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition)
	 */
	@Override
	public AccountPaymentBalanceBook get(AccountPaymentBalanceBookGetterCondition condition) throws TException {

		// The summary getter is looked up on each call; the book it returns is passed back
		// unchanged.
		AccountPaymentBalanceBookGetter dao = (AccountPaymentBalanceBookGetter) getComponent(AccountPaymentBalanceBookGetter.class);
		AccountPaymentBalanceBook book = dao.get(condition);

		return book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#getReport
	 * (jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition
	 * )
	 */
	@Override
	public byte[] getReport(AccountPaymentBalanceBookGetterCondition condition) throws TException {

		// This call resolves to the summary get overload because the condition is the summary
		// type.
		AccountPaymentBalanceBook book = get(condition);

		// Null is returned instead of bytes when there are no rows, so callers must check for
		// null.
		if (book != null && !book.isEmpty()) {
			// A new layout is created on each call with the user's language.
			AccountPaymentBalanceLayout layout = new AccountPaymentBalanceLayout(getUser().getLanguage());
			return layout.getReport(book);
		}

		return null;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#getExcel
	 * (jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition
	 * )
	 */
	@Override
	public byte[] getExcel(AccountPaymentBalanceBookGetterCondition condition) throws TException {

		// The same fetch as getReport, so the Excel and PDF outputs reflect identical data for the
		// same condition.
		AccountPaymentBalanceBook book = get(condition);

		// Same guard as the report path, so both outputs treat missing and empty books alike.
		if (book != null && !book.isEmpty()) {
			AccountPaymentBalanceExcel layout = new AccountPaymentBalanceExcel(getUser().getLanguage());
			return layout.getExcel(book);
		}

		return null;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#get(jp.
	 * co.ais.trans2.ap.model.balance.
	 * AccountPaymentBalanceDetailBookGetterCondition)
	 */
	@Override
	public AccountPaymentBalanceDetailBook get(AccountPaymentBalanceDetailBookGetterCondition condition)
		throws TException {

		// The breakdown has its own getter, which also declares a set method that this class never
		// calls; only get is used here.
		AccountPaymentBalanceDetailBookGetter dao = (AccountPaymentBalanceDetailBookGetter) getComponent(AccountPaymentBalanceDetailBookGetter.class);

		AccountPaymentBalanceDetailBook book = dao.get(condition);

		return book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#getReport
	 * (jp.co.zaltefen.trans2.ap.model.balance.
	 * AccountPaymentBalanceDetailBookGetterCondition)
	 */
	@Override
	public byte[] getReport(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException {

		// This call resolves to the breakdown get overload because of the condition type.
		AccountPaymentBalanceDetailBook book = get(condition);

		// Null is returned when the breakdown book is missing or empty.
		if (book != null && !book.isEmpty()) {
			// The breakdown has its own report layout, separate from the summary's.
			AccountPaymentBalanceDetailLayout layout = new AccountPaymentBalanceDetailLayout(getUser().getLanguage());
			return layout.getReport(book);
		}

		return null;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager#getExcel
	 * (jp.co.zaltefen.trans2.ap.model.balance.
	 * AccountPaymentBalanceDetailBookGetterCondition)
	 */
	@Override
	public byte[] getExcel(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException {

		// Fetches the same breakdown data as getReport before rendering.
		AccountPaymentBalanceDetailBook book = get(condition);

		// Same null and empty guard as the other output methods.
		if (book != null && !book.isEmpty()) {
			// The breakdown Excel is built in the current user's language, like the others.
			AccountPaymentBalanceDetailExcel layout = new AccountPaymentBalanceDetailExcel(getUser().getLanguage());
			return layout.getExcel(book);
		}

		return null;
	}

}
