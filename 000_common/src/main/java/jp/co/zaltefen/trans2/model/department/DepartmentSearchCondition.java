package jp.co.zaltefen.trans2.model.department;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the department master.
 */
public class DepartmentSearchCondition extends MasterCondition {

	/** 集計部門を含む */
	protected boolean sumDepartment;

	/** @return 集計部門を含む */
	public boolean isSumDepartment() {
		return sumDepartment;
	}

	/** @param sumDepartment 集計部門を含む */
	public void setSumDepartment(boolean sumDepartment) {
		this.sumDepartment = sumDepartment;
	}

	@Override
	public DepartmentSearchCondition clone() {
		return (DepartmentSearchCondition) super.clone();
	}
}
