/*
 * Serves cash balance table data through a CashBalanceGetter DAO looked up with getComponent on
 * every call; the class keeps no fields. get returns the DAO's book unchanged. getReport and
 * getExcel both go through get and turn a non-empty book into bytes, using a layout built for the
 * user's language. getCashBalance passes the condition straight to the DAO to fetch one detail.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.CashBalanceExcel;
import jp.co.zaltefen.trans2.gl.report.CashBalanceLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 資金残高表のManagerクラス
 */
public class CashBalanceManagerImpl extends TModel implements CashBalanceManager {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceManager#get(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition)
	 */
	@Override
	public CashBalanceBook get(CashBalanceGetterCondition condition) throws TException {

		CashBalanceGetter dao = (CashBalanceGetter) getComponent(CashBalanceGetter.class);

		// データの取得
		CashBalanceBook book = dao.get(condition);

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceManager#getReport(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition)
	 */
	@Override
	public byte[] getReport(CashBalanceGetterCondition condition) throws TException {

		CashBalanceBook book = get(condition);

		// データ無の場合
		if (book == null || book.isEmpty()) {
			// Null rather than an empty array marks "no data", so callers must test for null
			// before writing any output.
			return null;
		}

		// 帳票のレイアウト設定
		CashBalanceLayout layout = new CashBalanceLayout(getUser().getLanguage());
		// 帳票をbyte型配列にして返す
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceManager#getExcel(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition)
	 */
	@Override
	public byte[] getExcel(CashBalanceGetterCondition condition) throws TException {

		CashBalanceBook book = get(condition);

		// データ無の場合
		if (book == null || book.isEmpty()) {
			// The Excel layout is created only after the emptiness check, so a request with no
			// data builds no layout.
			return null;
		}

		// Excelのレイアウト設定
		CashBalanceExcel layout = new CashBalanceExcel(getUser().getLanguage());
		// Excelをbyte型配列にして返す
		byte[] data = layout.getExcel(book);

		return data;
	}

	@Override
	public CashBalanceDetail getCashBalance(CashBalanceGetterCondition condition) throws TException {

		// Unlike the book methods, this does no null or emptiness check, so whatever the DAO
		// returns, null included, reaches the caller.
		CashBalanceGetter dao = (CashBalanceGetter) getComponent(CashBalanceGetter.class);

		// データの取得
		CashBalanceDetail detail = dao.getCashBalance(condition);

		return detail;

	}

}
