/*
 * Front end for the balance sheet. get resolves the PcBalanceSheetGetter through getComponent and
 * delegates to it. getReport and getExcel both call get first, then render the book with a layout
 * built for the current user's language. Either render method returns null, not an empty array,
 * when the book is null or empty.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcBalanceSheetExcel;
import jp.co.zaltefen.trans2.pc.report.PcBalanceSheetLayout;

/**
 * 管理別貸借対照表Manager
 */
public class PcBalanceSheetManagerImpl extends TModel implements PcBalanceSheetManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetManager#get
	 *      (jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition)
	 */
	@Override
	public PcBalanceSheetBook get(PcBalanceSheetGetterCondition param) throws TException {
		PcBalanceSheetGetter dao = (PcBalanceSheetGetter) getComponent(PcBalanceSheetGetter.class);

		PcBalanceSheetBook book = dao.get(param);

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetManager
	 *      #getReport(jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition)
	 */
	@Override
	public byte[] getReport(PcBalanceSheetGetterCondition param) throws TException {
		PcBalanceSheetBook book = get(param);

		// No layout is built for a book without data; callers must handle the null result.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// The language comes from this model's getUser(), not from the user field of the
		// condition.
		PcBalanceSheetLayout layout = new PcBalanceSheetLayout(getUser().getLanguage());

		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetManager#getExcel(PcBalanceSheetGetterCondition)
	 */
	@Override
	public byte[] getExcel(PcBalanceSheetGetterCondition param) throws TException {
		PcBalanceSheetBook book = get(param);

		if (book == null || book.isEmpty()) {
			return null;
		}

		PcBalanceSheetExcel layout = new PcBalanceSheetExcel(getUser().getLanguage());

		byte[] data = layout.getExcel(book);

		return data;
	}
}
