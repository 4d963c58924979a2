/*
 * Serves the direct-method cash flow comparison by delegating retrieval to the
 * PcDirectCompareCashFlowGetter component and then rendering the resulting book. getReport and
 * getExcel each call getCashFlowCompre, so every call reruns the whole getter, which clears and
 * refills its work tables. getCashFlowCompre narrows the interface's LedgerBook return type to
 * PcDirectCompareCashFlowBook. Both output methods return null when the book is null or empty, so
 * callers must handle a null result rather than an empty document.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcDirectCompareCashFlowExcel;
import jp.co.zaltefen.trans2.pc.report.PcDirectCompareCashFlowLayout;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public class PcDirectCompareCashFlowManagerImpl extends TModel implements PcDirectCompareCashFlowManager {

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowManager#getCashFlowCompre(jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition)
	 */
	public PcDirectCompareCashFlowBook getCashFlowCompre(PcDirectCompareCashFlowGetterCondition condition) throws TException {

		PcDirectCompareCashFlowGetter dao = (PcDirectCompareCashFlowGetter) getComponent(PcDirectCompareCashFlowGetter.class);
		PcDirectCompareCashFlowBook book = dao.get(condition);

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowManager#getReport(jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition)
	 */
	public byte[] getReport(PcDirectCompareCashFlowGetterCondition condition) throws TException {
		LedgerBook book = getCashFlowCompre(condition);
		// The layout is created before the emptiness check, so it is built and then discarded when
		// no data comes back; only its getReport call is skipped.
		PcDirectCompareCashFlowLayout layout = new PcDirectCompareCashFlowLayout(getUser().getLanguage());

		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getReport(book);
			return data;
		}

		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowManager#getExcel(jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition)
	 */
	public byte[] getExcel(PcDirectCompareCashFlowGetterCondition condition) throws TException {

		PcDirectCompareCashFlowBook book = getCashFlowCompre(condition);
		// The Excel builder is likewise created before the check and uses the user's language, in
		// the same way as the preview report.
		PcDirectCompareCashFlowExcel layout = new PcDirectCompareCashFlowExcel(getUser().getLanguage());

		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getExcel(book);
			return data;
		}

		return null;
	}

}
