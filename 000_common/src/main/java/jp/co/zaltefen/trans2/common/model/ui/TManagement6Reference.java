package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management6 master.
 */
public class TManagement6Reference extends TReference {

	/** controller */
	protected TManagement6ReferenceController controller;

	public TManagement6Reference() {
		super();
		controller = createController();
	}

	public TManagement6Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement6Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement6Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement6ReferenceController createController() {
		return new TManagement6ReferenceController(this);
	}

	@Override
	public TManagement6ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management6SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management6 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management6 bean) {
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
