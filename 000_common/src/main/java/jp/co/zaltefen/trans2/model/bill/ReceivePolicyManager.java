package jp.co.zaltefen.trans2.model.bill;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Receive (deposit) policy of a company (AR_NHS_MST).
 */
public interface ReceivePolicyManager {

	/**
	 * @return ログイン会社の入金方針 (行がなければ既定値の方針)
	 * @throws TException
	 */
	ReceivePolicy get() throws TException;

	/**
	 * @param companyCode 会社コード
	 * @return 入金方針, 行がなければnull
	 * @throws TException
	 */
	ReceivePolicy get(String companyCode) throws TException;
}
