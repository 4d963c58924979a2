/*
 * Binds the generic master reference to ConsumptionTax entities and their search condition. Apart
 * from the pass-through constructors, it only creates the TTaxReferenceController, which
 * TTaxOptionalSelector also borrows through getController.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * Reference to the Tax master.
 */
public class TTaxReference extends TMasterReference<ConsumptionTax, ConsumptionTaxSearchCondition, TTaxReferenceController> {

	public TTaxReference() {
		super();
	}

	public TTaxReference(TYPE type) {
		super(type);
	}

	public TTaxReference(String title) {
		super(title);
	}

	public TTaxReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TTaxReferenceController createController() {
		return new TTaxReferenceController(this);
	}
}
