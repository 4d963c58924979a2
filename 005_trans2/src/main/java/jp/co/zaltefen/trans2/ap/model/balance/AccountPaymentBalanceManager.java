package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * アカウント支払残高マスター表
 */
public interface AccountPaymentBalanceManager {

	/**
	 * アカウント支払残高マスター表印刷
	 * 
	 * @param condition 条件
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(AccountPaymentBalanceBookGetterCondition condition) throws TException;

	/**
	 * アカウント支払残高マスター表Excel印刷
	 * 
	 * @param condition 条件
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(AccountPaymentBalanceBookGetterCondition condition) throws TException;

	/**
	 * アカウント支払残高マスター表データ取得
	 * 
	 * @param condition 条件
	 * @throws TException
	 * @return アカウント支払残高マスター表
	 */
	public AccountPaymentBalanceBook get(AccountPaymentBalanceBookGetterCondition condition) throws TException;

	/**
	 * アカウント支払残高マスター表（内訳）データ取得
	 * 
	 * @param condition 条件
	 * @return アカウント支払残高マスター表（内訳）
	 * @throws TException
	 */
	public AccountPaymentBalanceDetailBook get(AccountPaymentBalanceDetailBookGetterCondition condition)
		throws TException;

	/**
	 * アカウント支払残高マスター表（内訳）印刷
	 * 
	 * @param condition 条件
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException;

	/**
	 * アカウント支払残高マスター表（内訳）Excel印刷
	 * 
	 * @param condition 条件
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException;

}
