/*
 * Serves tax ledger requests: get looks up the TaxLedgerGetter component and returns its book,
 * while getReport and getExcel build that book the same way and render it in the current user's
 * language. Both renderers return null instead of a file when the book is null or empty, so
 * callers must check for null.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.TaxLedgerExcel;
import jp.co.zaltefen.trans2.gl.report.TaxLedgerLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 税金台帳Manager
 */
public class TaxLedgerManagerImpl extends TModel implements TaxLedgerManager {

	public TaxLedgerBook get(TaxLedgerGetterCondition condition) throws TException {

		TaxLedgerGetter dao = (TaxLedgerGetter) getComponent(TaxLedgerGetter.class);

		TaxLedgerBook book = dao.get(condition);

		return book;
	}

	/**
	 * 税金台帳レポート
	 * 
	 * @see jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerManager#getReport(jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerGetterCondition)
	 */
	public byte[] getReport(TaxLedgerGetterCondition condition) throws TException {

		TaxLedgerBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxLedgerLayout layout = new TaxLedgerLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * 税金台帳Excel
	 * 
	 * @see jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerManager#getExcel(jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerGetterCondition)
	 */
	public byte[] getExcel(TaxLedgerGetterCondition condition) throws TException {
		TaxLedgerBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxLedgerExcel layout = new TaxLedgerExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
