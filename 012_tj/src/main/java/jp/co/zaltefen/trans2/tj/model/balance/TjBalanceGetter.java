package jp.co.zaltefen.trans2.tj.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 座標軸別科目残高取得 Interface
 */
public interface TjBalanceGetter {

	/**
	 * 条件に従い、座標別科目残高を設定する.
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	void setBalance(TjBalanceGetterCondition condition) throws TException;
}
