/*
 * get fetches the tax account ledger book from the TaxAccountLedgerGetter component. getReport and
 * getExcel render that book in the current user's language. Both renderers return null when the
 * getter yields null or an empty book.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.TaxAccountLedgerExcel;
import jp.co.zaltefen.trans2.gl.report.TaxAccountLedgerLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class TaxAccountLedgerManagerImpl extends TModel implements TaxAccountLedgerManager {

	public TaxAccountLedgerBook get(TaxAccountLedgerGetterCondition condition) throws TException {

		TaxAccountLedgerGetter dao = (TaxAccountLedgerGetter) getComponent(TaxAccountLedgerGetter.class);
		TaxAccountLedgerBook bean = dao.get(condition);
		return bean;
	}

	public byte[] getReport(TaxAccountLedgerGetterCondition condition) throws TException {

		TaxAccountLedgerBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxAccountLedgerLayout layout = new TaxAccountLedgerLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * Sets removeNoDataTerm to false on the caller's condition object before fetching, so the
	 * spreadsheet keeps both halves. That change stays on the object after return.
	 */
	public byte[] getExcel(TaxAccountLedgerGetterCondition condition) throws TException {

		// 対象期間にデータがない月度を除外しない
		condition.setRemoveNoDataTerm(false);

		TaxAccountLedgerBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		TaxAccountLedgerExcel layout = new TaxAccountLedgerExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
