package jp.co.zaltefen.trans2.lm.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 借入残高一覧表のDao
 */
public interface LoanBalanceListDao {

	/**
	 * 借入残高一覧表の作成
	 * 
	 * @param condition 検索条件
	 * @return 借入残高一覧表ブッククラス
	 * @throws TException
	 */
	public LoanBalanceListBook get(LoanBalanceListCondition condition) throws TException;

	/**
	 * 借入残高の設定
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	public void setLoanBalance(LoanBalanceListCondition condition) throws TException;
}
