package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Tax master.
 */
public class TTaxReference extends TReference {

	/** controller */
	protected TTaxReferenceController controller;

	public TTaxReference() {
		super();
		controller = createController();
	}

	public TTaxReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TTaxReference(String title) {
		super(title);
		controller = createController();
	}

	public TTaxReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TTaxReferenceController createController() {
		return new TTaxReferenceController(this);
	}

	@Override
	public TTaxReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public ConsumptionTaxSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public ConsumptionTax getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(ConsumptionTax bean) {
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
