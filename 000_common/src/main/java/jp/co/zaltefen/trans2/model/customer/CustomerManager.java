package jp.co.zaltefen.trans2.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Customer master (TRI_MST).
 */
public interface CustomerManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Customer> get(CustomerSearchCondition condition) throws TException;
}
