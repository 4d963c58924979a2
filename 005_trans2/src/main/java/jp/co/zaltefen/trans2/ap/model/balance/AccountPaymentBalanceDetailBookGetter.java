package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * アカウント支払残高マスター表（支払内訳）
 */
public interface AccountPaymentBalanceDetailBookGetter {

	/**
	 * テーブルのアカウント支払残高配列マスタ情報をアカウント支払残高ワークテーブルにコピー
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void set(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException;

	/**
	 * アカウント支払残高マスター表（支払内訳）データ取得
	 * 
	 * @param condition 条件
	 * @return アカウント支払残高マスター表（支払内訳）
	 * @throws TException
	 */
	public AccountPaymentBalanceDetailBook get(AccountPaymentBalanceDetailBookGetterCondition condition)
		throws TException;

}
