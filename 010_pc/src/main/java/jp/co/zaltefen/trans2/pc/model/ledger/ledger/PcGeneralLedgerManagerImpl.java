/*
 * Fetches a general ledger book through a named DAO component and either returns it as is or
 * renders it to spreadsheet or report bytes in the current user's language. get looks up
 * "PcGeneralLedgerGetter", while getExcel and getReport look up
 * "PcGeneralLedgerForPrintOutGetter", so the same condition can be read by a different component
 * for screen display than for output. Both output methods return null, not an empty document, when
 * the component returns no book or an empty book.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcGeneralLedgerExcel;
import jp.co.zaltefen.trans2.pc.report.PcGeneralLedgerLayout;

/**
 * 総勘定元帳(新)
 */
public class PcGeneralLedgerManagerImpl extends TModel implements PcGeneralLedgerManager {
	
	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager#get(jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition)
	 */
	public PcGeneralLedgerBook get(PcGeneralLedgerGetterCondition condition) throws TException {
		
		// 取得
		PcGeneralLedgerGetter dao = (PcGeneralLedgerGetter) getComponent("PcGeneralLedgerGetter");
		
		PcGeneralLedgerBook book = dao.get(condition);
		
		return book;
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager#getExcel(jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition)
	 */
	public byte[] getExcel(PcGeneralLedgerGetterCondition condition) throws TException {

		// 帳票出力の場合
		PcGeneralLedgerGetter dao = (PcGeneralLedgerGetter) getComponent("PcGeneralLedgerForPrintOutGetter");
		
		PcGeneralLedgerBook book = dao.get(condition);
		
		// Null here means nothing to output; the layout object is only built when there is at
		// least some data.
		if (book == null || book.isEmpty()) {
			return null;
		}
		
		// 帳票
		PcGeneralLedgerExcel layout = new PcGeneralLedgerExcel(getUser().getLanguage());
		
		// The spreadsheet is produced from the same print-out book that getReport would use, so
		// both outputs share one data source.
		byte[] data = layout.getExcel(book);
		
		return data;
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager#getReport(jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition)
	 */
	public byte[] getReport(PcGeneralLedgerGetterCondition condition) throws TException {

		// 帳票出力の場合
		PcGeneralLedgerGetter dao = (PcGeneralLedgerGetter) getComponent("PcGeneralLedgerForPrintOutGetter");
		
		PcGeneralLedgerBook book = dao.get(condition);
		
		if (book == null || book.isEmpty()) {
			return null;
		}
		
		// 帳票
		PcGeneralLedgerLayout layout = new PcGeneralLedgerLayout(getUser().getLanguage());
		
		byte[] data = layout.getReport(book);
		
		return data;
	}
}
