package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Customer range and a Customer optional selector.
 */
public class TCustomerReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TCustomerReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Customer, CustomerSearchCondition> ctrlOptionalSelector;

	public TCustomerReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TCustomerReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TCustomerReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TCustomerReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Customer, CustomerSearchCondition>(new TCustomerReference().getController());
	}

	@Override
	public TCustomerReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Customer, CustomerSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Customer getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Customer getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
