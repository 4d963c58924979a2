package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Management2 master.
 */
public class TManagement2Reference extends TReference {

	/** controller */
	protected TManagement2ReferenceController controller;

	public TManagement2Reference() {
		super();
		controller = createController();
	}

	public TManagement2Reference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TManagement2Reference(String title) {
		super(title);
		controller = createController();
	}

	public TManagement2Reference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TManagement2ReferenceController createController() {
		return new TManagement2ReferenceController(this);
	}

	@Override
	public TManagement2ReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public Management2SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Management2 getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Management2 bean) {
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
