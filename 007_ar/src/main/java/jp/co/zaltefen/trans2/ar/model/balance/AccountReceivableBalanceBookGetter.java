package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 売掛残高表の取得
 */
public interface AccountReceivableBalanceBookGetter {

	/**
	 * @param condition 条件
	 * @return 売掛残高表
	 * @throws TException
	 */
	public AccountReceivableBalanceBook get(AccountReceivableBalanceBookGetterCondition condition) throws TException;
}
