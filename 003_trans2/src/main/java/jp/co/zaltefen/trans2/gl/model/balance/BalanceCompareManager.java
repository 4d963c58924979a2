package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸借対照表(2期比較)管理
 */
public interface BalanceCompareManager {

	/**
	 * 貸借対照表(2期比較)取得
	 * 
	 * @param condition
	 * @return 貸借対照表
	 * @throws TException
	 */
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException;

	/**
	 * 貸借対照表(2期比較)レポート取得
	 * 
	 * @param condition
	 * @return 貸借対照表(2期比較)レポート
	 * @throws TException 
	 */
	public byte[] getReport(BalanceCompareGetterCondition condition) throws TException;

	/**
	 * 貸借対照表(2期比較)excel取得
	 * 
	 * @param condition
	 * @return 貸借対照表(2期比較)excel
	 * @throws TException 
	 */
	public byte[] getExcel(BalanceCompareGetterCondition condition) throws TException;
}
