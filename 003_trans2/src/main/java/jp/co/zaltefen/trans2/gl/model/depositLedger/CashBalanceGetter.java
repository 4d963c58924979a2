package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金残高表のDAOクラス
 */
public interface CashBalanceGetter {

	/**
	 * 資金残高表のリストを返す.
	 * 
	 * @param condition 条件
	 * @return 資金残高表のブック
	 * @throws TException
	 */
	public CashBalanceBook get(CashBalanceGetterCondition condition) throws TException;

	/**
	 * 指定条件に該当する資金残高を返す
	 * 
	 * @param condition 条件
	 * @return 資金残高明細
	 * @throws TException
	 */
	public CashBalanceDetail getCashBalance(CashBalanceGetterCondition condition) throws TException;

}
