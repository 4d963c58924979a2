/*
 * Serves the securities ledger in three forms. get looks up the ValuableSecuritiesLedgerGetter
 * component and returns whatever book it builds. getReport and getExcel both call get first and
 * return null when the book is null or empty. Otherwise they render the book in the current user's
 * language as report or Excel bytes.
 */
package jp.co.zaltefen.trans2.vs.logic.ledger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.model.excel.ValuableSecuritiesLedgerExcel;

/**
 * 有価証券台帳印刷
 */
public class ValuableSecuritiesLedgerManagerImpl extends TModel implements ValuableSecuritiesLedgerManager {

	/**
	 * @see jp.co.zaltefen.trans2.vs.logic.ledger.ValuableSecuritiesLedgerManager#get(VsLedgerGetterCondition)
	 */
	public VsLedgerBook get(VsLedgerGetterCondition condition) throws TException {
		// 元帳印刷情報を取得
		ValuableSecuritiesLedgerGetter getter = (ValuableSecuritiesLedgerGetter) getComponent(ValuableSecuritiesLedgerGetter.class);

		VsLedgerBook result = getter.get(condition);

		return result;
	}

	/**
	 * EXCEL取得
	 * 
	 */
	public byte[] getExcel(VsLedgerGetterCondition condition) throws TException {

		VsLedgerBook book = get(condition);

		// A null return covers both a missing book and an empty one, so callers must check for it
		// before using the bytes.
		if (book == null || book.isEmpty()) {
			return null;
		}

		ValuableSecuritiesLedgerExcel excel = new ValuableSecuritiesLedgerExcel(getUser().getLanguage());
		return excel.getExcel(book);
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.logic.ledger.ValuableSecuritiesLedgerManager#getReport(VsLedgerGetterCondition)
	 */
	public byte[] getReport(VsLedgerGetterCondition condition) throws TException {
		VsLedgerBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		ValuableSecuritiesLedgerLayout layout = new ValuableSecuritiesLedgerLayout(getUser().getLanguage());
		byte[] report = layout.getReport(book);

		return report;
	}

}
