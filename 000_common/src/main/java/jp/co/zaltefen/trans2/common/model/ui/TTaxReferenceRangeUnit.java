package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Tax range and a Tax optional selector.
 */
public class TTaxReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TTaxReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<ConsumptionTax, ConsumptionTaxSearchCondition> ctrlOptionalSelector;

	public TTaxReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TTaxReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TTaxReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TTaxReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<ConsumptionTax, ConsumptionTaxSearchCondition>(new TTaxReference().getController());
	}

	@Override
	public TTaxReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<ConsumptionTax, ConsumptionTaxSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public ConsumptionTax getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public ConsumptionTax getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
