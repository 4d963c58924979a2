package jp.co.zaltefen.trans2.sc.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;

/**
 * 請求入力マネージャ
 */
public interface PaymentScManager {

	/**
	 * @param condition
	 * @return SC_SIHA_DTL
	 * @throws TException
	 */
	public List<SC_SIHA_DTL> getScList(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @return SC_SIHA_DTL(履歴なし)
	 * @throws TException
	 */
	public List<SC_SIHA_DTL> getBudgetList(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @return 伝票番号
	 * @throws TException
	 */
	public List<String> getSlipNoList(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param bean
	 * @param isPrint
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] entry(PaymentSlip bean, boolean isPrint) throws TException;

	/**
	 * @param condition
	 * @throws TException
	 */
	public void delete(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @throws TException
	 */
	public void unlock(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @return SC_SIHA_HDR
	 * @throws TException
	 */
	public List<SC_SIHA_HDR> getScSlipList(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @return PaymentSlip
	 * @throws TException
	 */
	public PaymentSlip getScSlipDtl(PaymentScSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @throws TException
	 */
	public void lock(PaymentScSearchCondition condition) throws TException;

	/**
	 * @throws TException
	 */
	public void unlockAll() throws TException;

	/**
	 * @throws TException
	 */
	public void unlockSlipBudgetHeader() throws TException;

	/**
	 * エラーチェック
	 * 
	 * @param bean
	 * @return list
	 * @throws TException
	 */
	public List<Message> checkError(PaymentSlip bean) throws TException;
}
