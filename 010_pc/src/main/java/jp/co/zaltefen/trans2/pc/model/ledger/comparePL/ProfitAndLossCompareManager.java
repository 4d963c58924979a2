package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 損益比較表マネージャ
 */
public interface ProfitAndLossCompareManager {

	/**
	 * 損益比較表情報の取得
	 * 
	 * @param condition 条件
	 * @return 損益比較表情報
	 * @throws TException
	 */
	public ProfitAndLossCompareBook get(ProfitAndLossCompareGetterCondition condition) throws TException;

	/**
	 * 損益比較表情報取得
	 * 
	 * @param condition 条件
	 * @return byte
	 * @throws TException
	 */
	public byte[] getReport(ProfitAndLossCompareGetterCondition condition) throws TException;
	
	/**
	 * 損益比較表情報取得
	 * 
	 * @param condition 条件
	 * @return byte
	 * @throws TException
	 */
	public byte[] getExcel(ProfitAndLossCompareGetterCondition condition) throws TException;
}
