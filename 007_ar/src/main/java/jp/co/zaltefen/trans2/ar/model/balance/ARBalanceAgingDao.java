package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 債権残高年齢表Dao
 */
public interface ARBalanceAgingDao {

	/**
	 * @param condition 条件
	 * @return 債権残高年齢表
	 * @throws TException
	 */
	public ARBalanceAgingBook get(ARBalanceAgingCondition condition) throws TException;
}
