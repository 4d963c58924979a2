package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払締取消
 */
public interface EpPaymentClosureCancel {
	
	/**
	 * 取消を行う。
	 * 
	 * @param condition 取消条件
	 * @throws TException
	 */
	public void cancel(Payment condition) throws TException;
	
	/**
	 * 取消を行う。
	 * 
	 * @param condition 取消条件
	 * @param autoSlipCheckFlag 自動起票チェック有無
	 * @throws TException
	 */
	public void cancel(Payment condition,boolean autoSlipCheckFlag) throws TException;

}
