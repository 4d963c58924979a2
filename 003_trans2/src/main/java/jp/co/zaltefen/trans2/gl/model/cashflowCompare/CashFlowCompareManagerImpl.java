/*
 * Serves the comparative cash-flow book to callers. getCashFlowCompre fetches it through the
 * CashFlowCompareGetter component, and getReport and getExcel each fetch it again and render it in
 * the user's language as PDF or Excel bytes.
 */
package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.gl.excel.CashFlowCompareExcel;
import jp.co.zaltefen.trans2.gl.report.CashFlowCompareLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * キャッシュフロー計算書マネージャ
 */
public class CashFlowCompareManagerImpl extends TModel implements CashFlowCompareManager {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager#getCashFlowCompre(jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition)
	 */
	@Override
	public CashFlowCompareBook getCashFlowCompre(CashFlowCompareGetterCondition condition) throws TException {

		// The getter component is looked up on every call and not kept in a field.
		CashFlowCompareGetter dao = (CashFlowCompareGetter) getComponent(CashFlowCompareGetter.class);

		CashFlowCompareBook book = dao.get(condition);

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager#getReport(jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition)
	 */
	@Override
	public byte[] getReport(CashFlowCompareGetterCondition condition) throws TException {

		LedgerBook book = getCashFlowCompre(condition);

		CashFlowCompareLayout layout = new CashFlowCompareLayout(getUser().getLanguage());
		// When the book is null or empty no report is made and null is returned, so callers must
		// check for null before using the bytes.
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getReport(book);
			return data;
		}

		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager#getExcel(jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition)
	 */
	@Override
	public byte[] getExcel(CashFlowCompareGetterCondition condition) throws TException {

		CashFlowCompareBook book = getCashFlowCompre(condition);

		CashFlowCompareExcel layout = new CashFlowCompareExcel(getUser().getLanguage());
		// As with the report, an empty or null book gives null instead of an empty workbook.
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getExcel(book);
			return data;
		}

		return null;
	}
}
