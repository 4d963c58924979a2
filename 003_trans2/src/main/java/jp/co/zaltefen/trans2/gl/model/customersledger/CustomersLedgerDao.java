package jp.co.zaltefen.trans2.gl.model.customersledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 得意先元帳DAOインターフェース
 */
public interface CustomersLedgerDao {

	/**
	 * 得意先元帳データ保存<BR>
	 * @param condition 条件
	 * @throws TException
	 */
	public void setBook(CustomersLedgerCondition condition) throws TException;

	/**
	 * 得意先元帳データ取得<BR>
	 * @param key
	 * @param isPrint
	 * @return 得意先元帳
	 * @throws TException
	 */
	public CustomersLedgerBook getBook(CustomersLedgerCondition key, boolean isPrint) throws TException;

}
