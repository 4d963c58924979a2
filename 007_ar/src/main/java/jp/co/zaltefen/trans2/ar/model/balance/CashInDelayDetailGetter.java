package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金遅延明細書データ取得
 */
public interface CashInDelayDetailGetter {

	/**
	 * データを取得
	 * 
	 * @param condition 条件
	 * @return 取得結果
	 * @throws TException 
	 */
	public CashInDelayDetailBook get(CashInDelayDetailGetterCondition condition) throws TException;

}
