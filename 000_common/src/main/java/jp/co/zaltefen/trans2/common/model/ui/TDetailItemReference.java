/*
 * Binds the generic master reference to the Item entity, searched with DetailItemSearchCondition;
 * each of the four constructors passes its type and title straight to TMasterReference.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;

/**
 * Reference to the Item master.
 */
public class TDetailItemReference extends TMasterReference<Item, DetailItemSearchCondition, TDetailItemReferenceController> {

	public TDetailItemReference() {
		super();
	}

	public TDetailItemReference(TYPE type) {
		super(type);
	}

	public TDetailItemReference(String title) {
		super(title);
	}

	public TDetailItemReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Each call returns a new TDetailItemReferenceController bound to this reference as its field.
	 */
	@Override
	protected TDetailItemReferenceController createController() {
		return new TDetailItemReferenceController(this);
	}
}
