/*
 * Fetches a tax summary ledger book through a getter component, then turns it into report or
 * spreadsheet bytes laid out in the logged-in user's language. Both output methods call get first
 * and return null when the book is null or empty, so callers must read null as no data rather than
 * as an error.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.TaxSumLedgerExcel;
import jp.co.zaltefen.trans2.gl.report.TaxSumLedgerLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class TaxSumLedgerManagerImpl extends TModel implements TaxSumLedgerManager {

	@Override
	public TaxSumLedgerBook get(TaxSumLedgerGetterCondition cond) throws TException {
		TaxSumLedgerGetter dao = (TaxSumLedgerGetter) getComponent(TaxSumLedgerGetter.class);

		TaxSumLedgerBook book = dao.get(cond);

		return book;
	}

	@Override
	public byte[] getReport(TaxSumLedgerGetterCondition cond) throws TException {
		TaxSumLedgerBook book = get(cond);

		// A null or empty book ends here, so no layout is built and the user's language is never
		// read.
		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxSumLedgerLayout layout = new TaxSumLedgerLayout(getUser().getLanguage());

		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(TaxSumLedgerGetterCondition cond) throws TException {
		TaxSumLedgerBook book = get(cond);

		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxSumLedgerExcel layout = new TaxSumLedgerExcel(getUser().getLanguage());

		byte[] data = layout.getExcel(book);

		return data;
	}

}
