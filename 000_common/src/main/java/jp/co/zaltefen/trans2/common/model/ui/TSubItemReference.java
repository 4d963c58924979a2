package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Item master.
 */
public class TSubItemReference extends TReference {

	/** controller */
	protected TSubItemReferenceController controller;

	public TSubItemReference() {
		super();
		controller = createController();
	}

	public TSubItemReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TSubItemReference(String title) {
		super(title);
		controller = createController();
	}

	public TSubItemReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TSubItemReferenceController createController() {
		return new TSubItemReferenceController(this);
	}

	@Override
	public TSubItemReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public SubItemSearchCondition getSearchCondition() {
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
