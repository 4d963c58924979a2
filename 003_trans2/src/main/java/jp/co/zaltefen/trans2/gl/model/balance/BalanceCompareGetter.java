package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸借対照表(2期比較)取得インターフェース
 */
public interface BalanceCompareGetter {

	/**
	 * 貸借対照表(2期比較)取得
	 * 
	 * @param condition
	 * @return 貸借対照表
	 * @throws TException
	 */
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException;
}
