package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払締
 */
public interface EpPaymentClosure {

	/**
	 * 更新
	 * 
	 * @param payments 更新データ
	 * @throws TException
	 */
	void close(List<Payment> payments) throws TException;

}
