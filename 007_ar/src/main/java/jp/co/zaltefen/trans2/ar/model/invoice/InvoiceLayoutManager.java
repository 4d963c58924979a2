package jp.co.zaltefen.trans2.ar.model.invoice;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 請求書様式(請求書本体添付ファイル) マネージャインターフェース
 * 
 */
public interface InvoiceLayoutManager {

	/**
	 * 請求書様式リスト
	 * 
	 * @param condition 請求書様式 絞り込み条件
	 * @return 請求書様式リスト
	 * @throws TException
	 */
	public List<InvoiceLayout> get(InvoiceLayoutCondition condition) throws TException;

}
