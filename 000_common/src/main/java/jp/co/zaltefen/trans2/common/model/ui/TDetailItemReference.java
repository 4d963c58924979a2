package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Item master.
 */
public class TDetailItemReference extends TReference {

	/** controller */
	protected TDetailItemReferenceController controller;

	public TDetailItemReference() {
		super();
		controller = createController();
	}

	public TDetailItemReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TDetailItemReference(String title) {
		super(title);
		controller = createController();
	}

	public TDetailItemReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TDetailItemReferenceController createController() {
		return new TDetailItemReferenceController(this);
	}

	@Override
	public TDetailItemReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public DetailItemSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Item getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Item bean) {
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
