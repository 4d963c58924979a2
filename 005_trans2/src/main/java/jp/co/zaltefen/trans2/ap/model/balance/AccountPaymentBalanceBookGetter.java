package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * アカウント支払残高マスター表
 */
public interface AccountPaymentBalanceBookGetter {

	/**
	 * アカウント支払残高マスター表取得
	 * 
	 * @param condition 条件
	 * @return アカウント支払残高マスター表
	 * @throws TException
	 */
	public AccountPaymentBalanceBook get(AccountPaymentBalanceBookGetterCondition condition) throws TException;

}
