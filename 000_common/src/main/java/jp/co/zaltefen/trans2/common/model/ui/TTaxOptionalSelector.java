package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * Optional selector of consumption taxes.
 */
public class TTaxOptionalSelector extends TMasterOptionalSelector<ConsumptionTax, ConsumptionTaxSearchCondition> {

	public TTaxOptionalSelector() {
		super(new TTaxReference().getController());
	}

	/**
	 * @param list taxes to show as picked
	 */
	public void setEntities(List<ConsumptionTax> list) {
		controller.setEntities(list);
	}
}
