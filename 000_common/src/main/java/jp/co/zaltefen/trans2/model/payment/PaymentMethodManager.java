package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the PaymentMethod master (AP_HOH_MST).
 */
public interface PaymentMethodManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<PaymentMethod> get(PaymentMethodSearchCondition condition) throws TException;
}
