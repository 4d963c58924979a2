package jp.co.zaltefen.trans2.lm.model.paymentchange;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 元利金返済表帳票用出力ヘルパー
 */
public interface PaymentChangeGetter {

	/**
	 * 元利金返済表情報取得
	 * @param condition
	 * @return ローン元利金返済表
	 * @throws TException
	 */
	PaymentChangeBook get(PaymentChangeGetterCondition condition) throws TException;
}
