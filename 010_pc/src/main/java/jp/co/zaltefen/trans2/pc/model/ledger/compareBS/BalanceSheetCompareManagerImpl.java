/*
 * Fetches a balance sheet comparison book through the BalanceSheetCompareGetter component, then
 * renders it either as a preview report or as Excel data in the current user's language. Both
 * getReport and getExcel call get first and share the same guard, so callers must be ready for a
 * null array when no data matches the condition.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.BalanceSheetCompareExcel;
import jp.co.zaltefen.trans2.pc.report.BalanceSheetCompareLayout;

/**
 * PC 前期BS・当期BS比較表
 */
public class BalanceSheetCompareManagerImpl extends TModel implements BalanceSheetCompareManager {

	public BalanceSheetCompareBook get(BalanceSheetCompareGetterCondition condition) throws TException {

		BalanceSheetCompareGetter dao = (BalanceSheetCompareGetter) getComponent(BalanceSheetCompareGetter.class);
		BalanceSheetCompareBook book = dao.get(condition);

		return book;
	}

	public byte[] getReport(BalanceSheetCompareGetterCondition condition) throws TException {

		BalanceSheetCompareBook book = get(condition);

		// A null or empty book gives null instead of an empty document, and in that case no layout
		// or Excel builder is created at all.
		if (book != null && !book.isEmpty()) {
			BalanceSheetCompareLayout layout = new BalanceSheetCompareLayout(getUser().getLanguage());
			byte[] data = layout.getReport(book);
			return data;
		}

		return null;
	}

	public byte[] getExcel(BalanceSheetCompareGetterCondition condition) throws TException {

		BalanceSheetCompareBook book = get(condition);

		if (book != null && !book.isEmpty()) {
			BalanceSheetCompareExcel layout = new BalanceSheetCompareExcel(getUser().getLanguage());
			byte[] data = layout.getExcel(book);
			return data;
		}

		return null;
	}
}
