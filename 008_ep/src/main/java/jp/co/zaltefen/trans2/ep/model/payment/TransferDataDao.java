package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振込データ作成Dao
 */
public interface TransferDataDao {

	/**
	 * データ作成
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void entry(Payment condition) throws TException;

	/**
	 * データ取消
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void cancel(Payment condition) throws TException;
}
