/*
 * Serves profit and loss statement requests in three forms: the book as data, a printed report as
 * bytes, and an Excel file as bytes. Both byte-producing methods first call get, which looks up
 * the getter component and delegates the query, then hand the book to a layout built with the
 * current user's language.
 */
package jp.co.zaltefen.trans2.gl.model.pl;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.ProfitAndLossStatementExcel;
import jp.co.zaltefen.trans2.gl.report.ProfitAndLossStatementLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 損益計算書マネージャ実装
 */
public class ProfitAndLossStatementManagerImpl extends TModel implements ProfitAndLossStatementManager {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager#get(jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition)
	 */
	@Override
	public ProfitAndLossStatementBook get(ProfitAndLossStatementGetterCondition pl) throws TException {
		// The getter implementation is resolved from TModel's component lookup on each call rather
		// than held in a field.
		ProfitAndLossStatementGetter dao = (ProfitAndLossStatementGetter) getComponent(ProfitAndLossStatementGetter.class);
		return dao.get(pl);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager#getReport(jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition)
	 */
	@Override
	public byte[] getReport(ProfitAndLossStatementGetterCondition pl) throws TException {
		ProfitAndLossStatementBook book = get(pl);

		// A missing or empty book yields null instead of an empty document, so callers must check
		// for null.
		if (book == null || book.isEmpty()) {
			return null;
		}

		ProfitAndLossStatementLayout layout = new ProfitAndLossStatementLayout(getUser().getLanguage());
		byte[] result = layout.getReport(book);

		return result;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager#getExcel(jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition)
	 */
	@Override
	public byte[] getExcel(ProfitAndLossStatementGetterCondition pl) throws TException {

		ProfitAndLossStatementBook book = get(pl);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// Same null rule as getReport; only the layout class differs, producing Excel bytes.
		ProfitAndLossStatementExcel layout = new ProfitAndLossStatementExcel(getUser().getLanguage());
		byte[] result = layout.getExcel(book);

		return result;
	}
}
