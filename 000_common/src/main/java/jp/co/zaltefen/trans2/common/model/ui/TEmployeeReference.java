/*
 * Employee master reference field: the generic master reference is bound to Employee, its search
 * condition and the employee controller, and each constructor passes type and title unchanged to
 * it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;

/**
 * Reference to the Employee master.
 */
public class TEmployeeReference extends TMasterReference<Employee, EmployeeSearchCondition, TEmployeeReferenceController> {

	public TEmployeeReference() {
		super();
	}

	public TEmployeeReference(TYPE type) {
		super(type);
	}

	public TEmployeeReference(String title) {
		super(title);
	}

	public TEmployeeReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Each call builds a new controller tied to this field.
	 */
	@Override
	protected TEmployeeReferenceController createController() {
		return new TEmployeeReferenceController(this);
	}
}
