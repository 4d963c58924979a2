package jp.co.zaltefen.trans2.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Reads customers (TRI_MST).
 */
public interface CustomerDao {

	/**
	 * @param condition 検索条件
	 * @return 取引先
	 * @throws TException
	 */
	List<Customer> get(CustomerSearchCondition condition) throws TException;
}
