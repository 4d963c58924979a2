/*
 * Gets a trial balance book through the PcTrialBalanceGetter component and turns it into report or
 * Excel bytes. getReport and getExcel both fetch the book through get first, return null when
 * there is nothing to print, and then render it in the logged-in user's language.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcTrialBalanceExcel;
import jp.co.zaltefen.trans2.pc.report.PcTrialBalanceLayout;

/**
 * PC試算表取得処理実装クラス
 */
public class PcTrialBalanceManagerImpl extends TModel implements PcTrialBalanceManager {

	public PcTrialBalanceManagerImpl() {
	}

	@Override
	public PcTrialBalanceBook get(PcTrialBalanceGetterCondition condition) throws TException {
		PcTrialBalanceGetter dao = (PcTrialBalanceGetter) getComponent(PcTrialBalanceGetter.class);

		PcTrialBalanceBook book = dao.get(condition);
		return book;
	}

	@Override
	public byte[] getReport(PcTrialBalanceGetterCondition condition) throws TException {

		PcTrialBalanceBook book = get(condition);

		// A null or empty book gives null rather than an empty document, so callers must check the
		// result before using it.
		if (book == null || book.isEmpty()) {
			return null;
		}

		PcTrialBalanceLayout layout = new PcTrialBalanceLayout(getUser().getLanguage());

		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(PcTrialBalanceGetterCondition condition) throws TException {
		PcTrialBalanceBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		PcTrialBalanceExcel layout = new PcTrialBalanceExcel(getUser().getLanguage());

		byte[] data = layout.getExcel(book);
		return data;
	}
}
