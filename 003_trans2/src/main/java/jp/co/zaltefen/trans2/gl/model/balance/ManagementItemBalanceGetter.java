package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 管理・科目別残高一覧取得インターフェース
 */
public interface ManagementItemBalanceGetter {

	/**
	 * 管理・科目別残高一覧を取得する
	 * 
	 * @param cond 条件
	 * @return 管理・科目別残高一覧ブック
	 * @throws TException
	 */
	public ManagementItemBalanceBook get(ManagementItemBalanceGetterCondition cond) throws TException;
}
