package jp.co.zaltefen.trans2.model.remittance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the remittance purposes (AP_PURPOSE_MST).
 */
public interface RemittanceManager {

	/**
	 * @param condition 検索条件
	 * @return 送金目的 (コード順)
	 * @throws TException
	 */
	List<Remittance> get(RemittanceSearchCondition condition) throws TException;
}
