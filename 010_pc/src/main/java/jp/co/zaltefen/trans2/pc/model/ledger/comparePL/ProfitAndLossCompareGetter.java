package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 損益比較表 取得
 */
public interface ProfitAndLossCompareGetter {

	/**
	 * 取得
	 * 
	 * @param condition
	 * @return 損益比較表
	 * @throws TException
	 */
	public ProfitAndLossCompareBook get(ProfitAndLossCompareGetterCondition condition) throws TException;

}
