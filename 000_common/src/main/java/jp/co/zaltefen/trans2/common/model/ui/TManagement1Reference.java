package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management1 master.
 */
public class TManagement1Reference extends TReference {

	/** controller */
	protected TManagement1ReferenceController controller;

	public TManagement1Reference() {
		super();
		controller = createController();
	}

	public TManagement1Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement1Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement1Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement1ReferenceController createController() {
		return new TManagement1ReferenceController(this);
	}

	@Override
	public TManagement1ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management1SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management1 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management1 bean) {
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
