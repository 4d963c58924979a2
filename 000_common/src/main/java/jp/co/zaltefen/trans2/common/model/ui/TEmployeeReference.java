package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Employee master.
 */
public class TEmployeeReference extends TReference {

	/** controller */
	protected TEmployeeReferenceController controller;

	public TEmployeeReference() {
		super();
		controller = createController();
	}

	public TEmployeeReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TEmployeeReference(String title) {
		super(title);
		controller = createController();
	}

	public TEmployeeReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TEmployeeReferenceController createController() {
		return new TEmployeeReferenceController(this);
	}

	@Override
	public TEmployeeReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public EmployeeSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Employee getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Employee bean) {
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
