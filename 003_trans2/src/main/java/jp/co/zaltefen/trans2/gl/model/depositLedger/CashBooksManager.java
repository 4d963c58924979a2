package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金有高帳のManagerクラス
 */
public interface CashBooksManager {

	/**
	 * 資金有高帳の指定条件に該当するリストを返す.
	 * 
	 * @param condition 条件
	 * @return 資金有高帳のブック
	 * @throws TException
	 */
	public CashBooksBook get(CashBooksGetterCondition condition) throws TException;

	/**
	 * 資金有高帳の指定条件に該当するリストを返す.
	 * 
	 * @param condition 条件
	 * @return レポートファイルのbyte配列
	 * @throws TException
	 */
	public byte[] getReport(CashBooksGetterCondition condition) throws TException;

	/**
	 * 資金有高帳の指定条件に該当するリストを返す.
	 * 
	 * @param condition 条件
	 * @return ExcelファイルのByte配列
	 * @throws TException
	 */
	public byte[] getExcel(CashBooksGetterCondition condition) throws TException;

}
