package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 売掛残高内訳書取得 {@link AccountReceivableBalanceDetailBook}
 * 
 */
public interface AccountReceivableBalanceDetailBookGetter {

	/**
	 * SQL条件設定
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	public void set(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException;

	/**
	 * 指定条件から売掛金内訳書を検索
	 * 
	 * @param condition 条件
	 * @return 売掛金内訳書情報
	 * @throws TException
	 */
	public AccountReceivableBalanceDetailBook get(AccountReceivableBalanceDetailBookGetterCondition condition)
		throws TException;
}
