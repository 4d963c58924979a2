/*
 * Serves the receivable balance screen and four ledger outputs by looking up a data-access
 * component for each request and delegating to it. Each output has a fetch method plus PDF and
 * Excel methods. Both rendering methods call the fetch for the same condition type, return null on
 * a missing or empty book, and otherwise hand the book to a layout built for the current user's
 * language. No fields are held; component lookup and the user come from the inherited model base.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.excel.AccountReceivableBalanceDetailExcel;
import jp.co.zaltefen.trans2.ar.excel.AccountReceivableBalanceExcel;
import jp.co.zaltefen.trans2.ar.excel.AccountReceivableMonthlyScheduleExcel;
import jp.co.zaltefen.trans2.ar.excel.CashInDelayDetailExcel;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.report.AccountReceivableBalanceDetailLayout;
import jp.co.zaltefen.trans2.ar.report.AccountReceivableBalanceLayout;
import jp.co.zaltefen.trans2.ar.report.AccountReceivableMonthlyScheduleLayout;
import jp.co.zaltefen.trans2.ar.report.CashInDelayDetailLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 売掛金管理
 * 
 */
public class AccountReceivableBalanceManagerImpl extends TModel implements AccountReceivableBalanceManager {

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager#getAccountReceivableBalance(jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceGetterCondition)
	 */
	@Override
	public List<? extends AccountReceivableBalance> getAccountReceivableBalance(
		AccountReceivableBalanceGetterCondition condition) throws TException {

		// 売掛金残高検索 DB取得
		AccountReceivableBalanceDao dao = (AccountReceivableBalanceDao) getComponent(AccountReceivableBalanceDao.class);

		// The DAO's list is returned unchanged, with no filtering or sorting here, so the
		// condition's fields take effect only through the DAO.
		return dao.get(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager#reconcileAccountReceivableBalance(jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail)
	 */
	@Override
	public void reconcileAccountReceivableBalance(DepositDataDetail dataList) throws TException {

		// 売掛金残高消込
		AccountReceivableBalanceDao dao = (AccountReceivableBalanceDao) getComponent(AccountReceivableBalanceDao.class);

		// The single deposit detail is passed straight through. Any failure surfaces as the DAO's
		// TException, with no catch here.
		dao.reconcileAccountReceivableBalance(dataList);
	}

	/**
	 * 売掛残高表取得
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	@Override
	public AccountReceivableBalanceBook get(AccountReceivableBalanceBookGetterCondition condition) throws TException {

		// The getter is fetched from the component container on every call rather than cached in a
		// field.
		AccountReceivableBalanceBookGetter dao = (AccountReceivableBalanceBookGetter) getComponent(AccountReceivableBalanceBookGetter.class);

		AccountReceivableBalanceBook book = dao.get(condition);

		return book;
	}

	/**
	 * 売掛残高表取得（PDF）
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	@Override
	public byte[] getReport(AccountReceivableBalanceBookGetterCondition condition) throws TException {

		// The overload is chosen at compile time by the condition's static type, so this reaches
		// the balance-book get above, not the detail or schedule one.
		AccountReceivableBalanceBook book = get(condition);

		// A null or empty book yields null rather than an empty document, so callers must treat
		// null as no output.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// The layout is created per call with the logged-in user's language, so each request's
		// output follows that user.
		AccountReceivableBalanceLayout layout = new AccountReceivableBalanceLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * 売掛残高表取得（EXCEL）
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(AccountReceivableBalanceBookGetterCondition condition) throws TException {

		// The fetch and empty check match the PDF path and only the renderer differs, so the two
		// paths return null in exactly the same cases.
		AccountReceivableBalanceBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// Despite the variable name, this is the Excel renderer; its byte array is returned
		// without further processing.
		AccountReceivableBalanceExcel layout = new AccountReceivableBalanceExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}

	/**
	 * 売掛金内訳書取得
	 * 
	 * @param condition
	 * @return 売掛金内訳書
	 * @throws TException
	 */
	@Override
	public AccountReceivableBalanceDetailBook get(AccountReceivableBalanceDetailBookGetterCondition condition)
		throws TException {

		// This follows the same lookup-and-delegate pattern as the balance book, keyed on the
		// breakdown getter interface.
		AccountReceivableBalanceDetailBookGetter dao = (AccountReceivableBalanceDetailBookGetter) getComponent(AccountReceivableBalanceDetailBookGetter.class);

		AccountReceivableBalanceDetailBook book = dao.get(condition);

		return book;
	}

	/**
	 * 売掛金内訳書取得（PDF）
	 * 
	 * @param condition
	 * @return 売掛金内訳書
	 * @throws TException
	 */
	@Override
	public byte[] getReport(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException {

		// This resolves to the breakdown get because the argument is a breakdown condition.
		AccountReceivableBalanceDetailBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// This is reached only when the book is non-null and not empty.
		AccountReceivableBalanceDetailLayout layout = new AccountReceivableBalanceDetailLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * 売掛金内訳書取得（EXCEL）
	 * 
	 * @param condition
	 * @return 売掛金内訳書
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException {

		// The book is fetched again rather than reused from a prior get, so calling get and then
		// getExcel runs the search twice.
		AccountReceivableBalanceDetailBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		AccountReceivableBalanceDetailExcel layout = new AccountReceivableBalanceDetailExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}

	/**
	 * 入金遅延明細取得
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	@Override
	public CashInDelayDetailBook getCashInDelayDetail(CashInDelayDetailGetterCondition condition) throws TException {

		// Delay details come from their own getter component, whose book is returned unchanged.
		CashInDelayDetailGetter dao = (CashInDelayDetailGetter) getComponent(CashInDelayDetailGetter.class);

		CashInDelayDetailBook book = dao.get(condition);

		return book;
	}

	/**
	 * 入金遅延明細取得（PDF）
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	@Override
	public byte[] getCashInDelayDetailReport(CashInDelayDetailGetterCondition condition) throws TException {

		// This calls getCashInDelayDetail by name instead of an overloaded get, then applies the
		// same null-or-empty rule as the other outputs.
		CashInDelayDetailBook book = getCashInDelayDetail(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		CashInDelayDetailLayout layout = new CashInDelayDetailLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * 入金遅延明細取得（EXCEL）
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	@Override
	public byte[] getCashInDelayDetailExcel(CashInDelayDetailGetterCondition condition) throws TException {

		// The Excel variant repeats the fetch, so its data can differ from a PDF made just before
		// if records change between the two calls.
		CashInDelayDetailBook book = getCashInDelayDetail(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		CashInDelayDetailExcel layout = new CashInDelayDetailExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}

	/**
	 * 売掛金月別計上銀行入金予定表取得
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	@Override
	public AccountReceivableMonthlyScheduleBook get(AccountReceivableMonthlyScheduleGetterCondition condition)
		throws TException {

		AccountReceivableMonthlyScheduleGetter dao = (AccountReceivableMonthlyScheduleGetter) getComponent(AccountReceivableMonthlyScheduleGetter.class);

		AccountReceivableMonthlyScheduleBook book = dao.get(condition);

		return book;
	}

	/**
	 * 売掛金月別計上銀行入金予定表Pdf
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	@Override
	public byte[] getReport(AccountReceivableMonthlyScheduleGetterCondition condition) throws TException {

		// The schedule get overload is picked by the condition type, and an empty schedule returns
		// null before any layout is made.
		AccountReceivableMonthlyScheduleBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		AccountReceivableMonthlyScheduleLayout layout = new AccountReceivableMonthlyScheduleLayout(getUser()
			.getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * 売掛金月別計上銀行入金予定表Excel
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(AccountReceivableMonthlyScheduleGetterCondition condition) throws TException {

		AccountReceivableMonthlyScheduleBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// The Excel writer takes the user's language in its constructor, so its output follows
		// that user's language.
		AccountReceivableMonthlyScheduleExcel layout = new AccountReceivableMonthlyScheduleExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}
}
