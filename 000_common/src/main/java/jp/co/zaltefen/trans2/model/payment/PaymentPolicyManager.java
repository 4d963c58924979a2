package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Payment policy of the login company (AP_SHH_MST).
 */
public interface PaymentPolicyManager {

	/**
	 * @return 支払方針 (行がなければ空の方針)
	 * @throws TException
	 */
	PaymentPolicy get() throws TException;

	/**
	 * @return 支払方針 (FBデータ等の出力先フォルダ)
	 * @throws TException
	 */
	PaymentPolicy getFolderPass() throws TException;
}
