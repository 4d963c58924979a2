package jp.co.zaltefen.trans2.model.employee;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Employee master (EMP_MST).
 */
public interface EmployeeManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Employee> get(EmployeeSearchCondition condition) throws TException;
}
