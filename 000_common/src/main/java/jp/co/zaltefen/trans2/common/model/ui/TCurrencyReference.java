package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Currency master.
 */
public class TCurrencyReference extends TReference {

	/** controller */
	protected TCurrencyReferenceController controller;

	public TCurrencyReference() {
		super();
		controller = createController();
	}

	public TCurrencyReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TCurrencyReference(String title) {
		super(title);
		controller = createController();
	}

	public TCurrencyReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TCurrencyReferenceController createController() {
		return new TCurrencyReferenceController(this);
	}

	@Override
	public TCurrencyReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public CurrencySearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Currency getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Currency bean) {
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
