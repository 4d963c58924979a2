package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * AP買掛年齢表Manager
 */
public interface APBalanceAgingManager {

	/**
	 * 帳票印刷
	 * 
	 * @param condition
	 * @return Report
	 * @throws TException
	 */
	public byte[] getReport(APBalanceAgingCondition condition) throws TException;

	/**
	 * Excel印刷
	 * 
	 * @param condition
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(APBalanceAgingCondition condition) throws TException;

	/**
	 * データ取得
	 * 
	 * @param condition
	 * @return APBalanceAgingBook
	 * @throws TException
	 */
	public APBalanceAgingBook get(APBalanceAgingCondition condition) throws TException;

}
