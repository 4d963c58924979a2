package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金データDao
 */
public interface PaymentDataDao {

	/**
	 * 入金データ一覧取得
	 * 
	 * @param cond
	 * @return 入金データ一覧
	 * @throws TException
	 */
	public List<Payment> get(PaymentDataSearchCondition cond) throws TException;

	/**
	 * 更新
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void modify(Payment bean) throws TException;

	/**
	 * クローズ
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void close(Payment bean) throws TException;

	/**
	 * 引上
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void cancel(Payment bean) throws TException;

	/**
	 * 引上
	 * 
	 * @param bean
	 * @param checkAutoSlip true:自動消込済は削除不可
	 * @throws TException
	 */
	public void cancel(Payment bean, boolean checkAutoSlip) throws TException;

	/**
	 * 支払済
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void paid(Payment bean) throws TException;

	/**
	 * 支払をロック
	 * 
	 * @param cond
	 * @throws TException
	 */
	public void lock(PaymentDataSearchCondition cond) throws TException;

	/**
	 * 支払のロックを解除
	 * 
	 * @param cond
	 * @throws TException
	 */
	public void unlock(PaymentDataSearchCondition cond) throws TException;

	/**
	 * 支払のロックを全て解除
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException;

}
