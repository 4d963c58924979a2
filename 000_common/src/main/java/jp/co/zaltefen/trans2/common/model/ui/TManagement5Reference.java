package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management5 master.
 */
public class TManagement5Reference extends TReference {

	/** controller */
	protected TManagement5ReferenceController controller;

	public TManagement5Reference() {
		super();
		controller = createController();
	}

	public TManagement5Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement5Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement5Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement5ReferenceController createController() {
		return new TManagement5ReferenceController(this);
	}

	@Override
	public TManagement5ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management5SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management5 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management5 bean) {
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
