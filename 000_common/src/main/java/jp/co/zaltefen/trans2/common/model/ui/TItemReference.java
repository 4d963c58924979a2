package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Item master.
 */
public class TItemReference extends TReference {

	/** controller */
	protected TItemReferenceController controller;

	public TItemReference() {
		super();
		controller = createController();
	}

	public TItemReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TItemReference(String title) {
		super(title);
		controller = createController();
	}

	public TItemReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TItemReferenceController createController() {
		return new TItemReferenceController(this);
	}

	@Override
	public TItemReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public ItemSearchCondition getSearchCondition() {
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
