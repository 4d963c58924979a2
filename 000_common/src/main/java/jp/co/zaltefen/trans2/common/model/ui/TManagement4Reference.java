package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management4 master.
 */
public class TManagement4Reference extends TReference {

	/** controller */
	protected TManagement4ReferenceController controller;

	public TManagement4Reference() {
		super();
		controller = createController();
	}

	public TManagement4Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement4Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement4Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement4ReferenceController createController() {
		return new TManagement4ReferenceController(this);
	}

	@Override
	public TManagement4ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management4SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management4 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management4 bean) {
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
