package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 前期比較貸借対照表の取得インターフェース
 */
public interface BalanceSheetCompareGetter {

	/**
	 * 前期比較貸借対照表の取得
	 * 
	 * @param condition 条件
	 * @return 前期比較貸借対照表台帳
	 * @throws TException
	 */
	public BalanceSheetCompareBook get(BalanceSheetCompareGetterCondition condition) throws TException;

}
