/*
 * Binds the generic master reference to Item entities searched with SubItemSearchCondition. Its
 * four constructors pass straight to the base class, and createController supplies the
 * TSubItemReferenceController that does the searching.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * Reference to the Item master.
 */
public class TSubItemReference extends TMasterReference<Item, SubItemSearchCondition, TSubItemReferenceController> {

	public TSubItemReference() {
		super();
	}

	public TSubItemReference(TYPE type) {
		super(type);
	}

	public TSubItemReference(String title) {
		super(title);
	}

	public TSubItemReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TSubItemReferenceController createController() {
		return new TSubItemReferenceController(this);
	}
}
