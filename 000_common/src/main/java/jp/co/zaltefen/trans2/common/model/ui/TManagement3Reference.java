package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management3 master.
 */
public class TManagement3Reference extends TReference {

	/** controller */
	protected TManagement3ReferenceController controller;

	public TManagement3Reference() {
		super();
		controller = createController();
	}

	public TManagement3Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement3Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement3Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement3ReferenceController createController() {
		return new TManagement3ReferenceController(this);
	}

	@Override
	public TManagement3ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management3SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management3 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management3 bean) {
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
