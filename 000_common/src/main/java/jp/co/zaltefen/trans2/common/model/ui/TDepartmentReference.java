/*
 * Binds the generic master reference to the Department entity and DepartmentSearchCondition: each
 * of the four constructors passes its type and title straight to TMasterReference.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;

/**
 * Reference to the Department master.
 */
public class TDepartmentReference extends TMasterReference<Department, DepartmentSearchCondition, TDepartmentReferenceController> {

	public TDepartmentReference() {
		super();
	}

	public TDepartmentReference(TYPE type) {
		super(type);
	}

	public TDepartmentReference(String title) {
		super(title);
	}

	public TDepartmentReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Each call returns a new TDepartmentReferenceController bound to this reference as its field.
	 */
	@Override
	protected TDepartmentReferenceController createController() {
		return new TDepartmentReferenceController(this);
	}
}
