package jp.co.zaltefen.trans2.model.employee;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the employee master.
 */
public class EmployeeSearchCondition extends MasterCondition {

	@Override
	public EmployeeSearchCondition clone() {
		return (EmployeeSearchCondition) super.clone();
	}
}
