package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Department master.
 */
public class TDepartmentReference extends TReference {

	/** controller */
	protected TDepartmentReferenceController controller;

	public TDepartmentReference() {
		super();
		controller = createController();
	}

	public TDepartmentReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TDepartmentReference(String title) {
		super(title);
		controller = createController();
	}

	public TDepartmentReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TDepartmentReferenceController createController() {
		return new TDepartmentReferenceController(this);
	}

	@Override
	public TDepartmentReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public DepartmentSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Department getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Department bean) {
		controller.setEntity(bean);
	}

	/** Looks the code up again. */
	public void refleshEntity() {
		controller.refleshEntity();
	}

	/** Looks the code up again and shows the found row. */
	public void refleshAndShowEntity() {
		controller.refleshEntity();
	}
}
