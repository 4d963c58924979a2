package jp.co.zaltefen.trans2.lm.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 借入残高一覧表Manager
 */
public interface LoanBalanceListManager {

	/**
	 * 借入残高一覧表作成
	 * 
	 * @param condition 検索条件
	 * @return 借入残高一覧表ブッククラス
	 * @throws TException
	 */
	public LoanBalanceListBook get(LoanBalanceListCondition condition) throws TException;

	/**
	 * 借入残高一覧表帳票
	 * 
	 * @param condition 検索条件
	 * @return 借入残高一覧表帳票
	 * @throws TException
	 */
	public byte[] getReport(LoanBalanceListCondition condition) throws TException;

	/**
	 * 借入残高一覧表Excel
	 * 
	 * @param condition 検索条件
	 * @return 借入残高一覧表Excel
	 * @throws TException
	 */
	public byte[] getExcel(LoanBalanceListCondition condition) throws TException;
}
