package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the PaymentSetting master (TRI_SJ_MST).
 */
public interface PaymentSettingManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<PaymentSetting> get(PaymentSettingSearchCondition condition) throws TException;
}
