package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * BS残高 Manager Interface
 */
public interface BSBalanceManager {

	/**
	 * BS残高を取得します。
	 * 
	 * @param condition
	 * @return BSBalanceBook
	 * @throws TException 
	 */
	public BSBalanceBook get(BSBalanceGetterCondition condition) throws TException;

	/**
	 * BS残高のReport取得します。
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getReport(BSBalanceGetterCondition condition) throws TException;

	/**
	 * BS残高のExcel取得します。
	 * 
	 * @param condition
	 * @return EXCELデータ
	 * @throws TException
	 */
	public byte[] getExcel(BSBalanceGetterCondition condition) throws TException;
}
