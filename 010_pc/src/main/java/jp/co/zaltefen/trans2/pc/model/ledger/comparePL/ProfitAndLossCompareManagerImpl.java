/*
 * Fetches the profit-and-loss comparison book through the ProfitAndLossCompareGetter component,
 * and for the report and Excel outputs renders it with a layout built for the current user's
 * language. Both byte outputs call get first. They return null instead of rendering anything when
 * the book is null or empty.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.ProfitAndLossCompareExcel;
import jp.co.zaltefen.trans2.pc.report.ProfitAndLossCompareLayout;

/**
 * 損益比較表情報マネージャ
 */
public class ProfitAndLossCompareManagerImpl extends TModel implements ProfitAndLossCompareManager {

	public ProfitAndLossCompareBook get(ProfitAndLossCompareGetterCondition condition) throws TException {
		
		// 取得
		ProfitAndLossCompareGetter dao = (ProfitAndLossCompareGetter)getComponent(ProfitAndLossCompareGetter.class);
		// The component is looked up on every call, so nothing is cached between requests.
		ProfitAndLossCompareBook book = dao.get(condition);
		return book;
	}

	public byte[] getReport(ProfitAndLossCompareGetterCondition condition) throws TException {
		
		ProfitAndLossCompareBook book = get(condition);
		// Callers must treat a null result as "no data", because no empty document is produced.
		if(book == null || book.isEmpty()){
			return null;
		}
		
		ProfitAndLossCompareLayout layout = new ProfitAndLossCompareLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}
	
	public byte[] getExcel(ProfitAndLossCompareGetterCondition condition) throws TException {
		
		ProfitAndLossCompareBook book = get(condition);
		if(book == null || book.isEmpty()){
			return null;
		}
		
		ProfitAndLossCompareExcel layout = new ProfitAndLossCompareExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}
}
