/*
 * Binds the generic master reference to Item and ItemSearchCondition; each constructor passes its
 * type and title on to the superclass, and createController pairs the field with a
 * TItemReferenceController bound to it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * Reference to the Item master.
 */
public class TItemReference extends TMasterReference<Item, ItemSearchCondition, TItemReferenceController> {

	public TItemReference() {
		super();
	}

	public TItemReference(TYPE type) {
		super(type);
	}

	public TItemReference(String title) {
		super(title);
	}

	public TItemReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TItemReferenceController createController() {
		return new TItemReferenceController(this);
	}
}
