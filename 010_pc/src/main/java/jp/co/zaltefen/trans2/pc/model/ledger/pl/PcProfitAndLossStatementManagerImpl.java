/*
 * Serves the profit and loss statement by fetching the book once through the
 * PcProfitAndLossStatementGetter component, then either returning it or rendering it. getReport
 * and getExcel both build on get, so each output call runs the full fill-and-query cycle again. An
 * empty or missing book yields null, and rendering uses the current user's language.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcProfiaAndLossStatementExcel;
import jp.co.zaltefen.trans2.pc.report.PcProfitAndLossStatementLayout;

/**
 * 連結財務諸表 損益計算書 Modelクラス
 */
public class PcProfitAndLossStatementManagerImpl extends TModel implements PcProfitAndLossStatementManager {
	
	/**
	 * データ取得する
	 * 
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementManager#get(jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition)
	 */
	public PcProfitAndLossStatementBook get(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		// The getter is looked up by interface type, not by name.
		PcProfitAndLossStatementGetter dao = (PcProfitAndLossStatementGetter) getComponent(PcProfitAndLossStatementGetter.class);
		PcProfitAndLossStatementBook book = dao.get(condition);
		
		return book;
	}
	
	/**
	 * 帳票データ取得する
	 * 
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementManager#getReport(jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition)
	 */
	public byte[] getReport(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		PcProfitAndLossStatementBook book = get(condition);
		// Returning null here means the caller gets no document at all, not an empty one.
		if (book == null || book.isEmpty()) {
			return null;
		}
		// 帳票
		PcProfitAndLossStatementLayout layout = new PcProfitAndLossStatementLayout(getUser().getLanguage());
		
		byte[] data = layout.getReport(book);
		
		return data;
		
	}
	
	/**
	 * Excelデータ取得する
	 * 
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementManager#getExcel(jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition)
	 */
	public byte[] getExcel(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		PcProfitAndLossStatementBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}
		
		// 帳票
		PcProfiaAndLossStatementExcel layout = new PcProfiaAndLossStatementExcel(getUser().getLanguage());
		
		byte[] data = layout.getExcel(book);
		
		return data;
	}
}
