package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 債権残高年齢表マネージャ
 */
public interface ARBalanceAgingManager {

	/**
	 * @param condition 条件
	 * @return 債権残高年齢表
	 * @throws TException
	 */
	public ARBalanceAgingBook get(ARBalanceAgingCondition condition) throws TException;

	/**
	 * @param condition 条件
	 * @return 債権残高年齢表(PDF), null when there is no data
	 * @throws TException
	 */
	public byte[] getReport(ARBalanceAgingCondition condition) throws TException;

	/**
	 * @param condition 条件
	 * @return 債権残高年齢表(EXCEL), null when there is no data
	 * @throws TException
	 */
	public byte[] getExcel(ARBalanceAgingCondition condition) throws TException;
}
