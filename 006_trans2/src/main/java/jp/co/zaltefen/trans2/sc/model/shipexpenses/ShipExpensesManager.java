package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費明細帳票 マネージャ
 */
public interface ShipExpensesManager {

	/**
	 * 検索する
	 * 
	 * @param condition 条件
	 * @return 検索結果
	 * @throws TException
	 */
	public ShipExpensesBook get(ShipExpensesGetterCondition condition) throws TException;

	/**
	 * 帳票を取得する
	 * 
	 * @param condition
	 * @return report
	 * @throws TException
	 */
	public byte[] getReport(ShipExpensesGetterCondition condition) throws TException;

	/**
	 * EXCELを取得する
	 * 
	 * @param condition
	 * @return excel
	 * @throws TException
	 */
	public byte[] getExcel(ShipExpensesGetterCondition condition) throws TException;

}
