/*
 * Binds the generic master reference to the Currency entity and CurrencySearchCondition: each of
 * the four constructors passes its type and title straight to TMasterReference.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;

/**
 * Reference to the Currency master.
 */
public class TCurrencyReference extends TMasterReference<Currency, CurrencySearchCondition, TCurrencyReferenceController> {

	public TCurrencyReference() {
		super();
	}

	public TCurrencyReference(TYPE type) {
		super(type);
	}

	public TCurrencyReference(String title) {
		super(title);
	}

	public TCurrencyReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Each call returns a new TCurrencyReferenceController bound to this reference as its field.
	 */
	@Override
	protected TCurrencyReferenceController createController() {
		return new TCurrencyReferenceController(this);
	}
}
