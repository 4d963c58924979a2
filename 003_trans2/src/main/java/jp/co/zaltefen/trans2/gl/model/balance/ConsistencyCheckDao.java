package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 整合性チェックDao
 */
public interface ConsistencyCheckDao {

	/**
	 * 整合性チェック
	 *
	 * @param cond 条件
	 * @return チェック結果
	 * @throws TException
	 */
	public String check(BalanceGetterCondition cond) throws TException;

}
