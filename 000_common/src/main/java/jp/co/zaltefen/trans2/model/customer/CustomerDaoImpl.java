/*
 * Answers customer searches by passing the condition unchanged to the CustomerManager component
 * from getComponent.
 */
package jp.co.zaltefen.trans2.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Reads customers through CustomerManager.
 */
public class CustomerDaoImpl extends TModel implements CustomerDao {

	public List<Customer> get(CustomerSearchCondition condition) throws TException {
		return getComponent(CustomerManager.class).get(condition);
	}
}
