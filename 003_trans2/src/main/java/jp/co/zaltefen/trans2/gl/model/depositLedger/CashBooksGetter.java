package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金有高帳のDAOクラス
 */
public interface CashBooksGetter {

	/**
	 * 資金有高帳のリストを返す.
	 * 
	 * @param condition 条件
	 * @return 資金有高帳のブック
	 * @throws TException
	 */
	public CashBooksBook get(CashBooksGetterCondition condition) throws TException;

}
