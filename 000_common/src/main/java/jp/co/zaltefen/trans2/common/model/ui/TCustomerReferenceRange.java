/*
 * Pairs a from and a to customer reference, each created in initComponents, and links them in
 * init. Whenever one end's callback fires, its code is written into the other end's search
 * condition as a bound. As a result, the to side searches from the chosen from code upward, and
 * the from side searches up to the chosen to code.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Customer references (from, to); each settled end bounds the other's search.
 */
public class TCustomerReferenceRange extends TReferenceRange {

	/** from */
	public TCustomerReference ctrlCustomerReferenceFrom;

	/** to */
	public TCustomerReference ctrlCustomerReferenceTo;

	/**
	 * Only creates the two references; init dereferences both fields, so it needs this to have run
	 * first.
	 */
	@Override
	public void initComponents() {
		ctrlCustomerReferenceFrom = new TCustomerReference();
		ctrlCustomerReferenceTo = new TCustomerReference();
	}

	@Override
	protected void init() {
		// The ok flag is not read, so the current code is passed on whatever the outcome; for
		// example, a from code of A100 makes A100 the to side's lower code bound.
		ctrlCustomerReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlCustomerReferenceTo.getSearchCondition().setCodeFrom(ctrlCustomerReferenceFrom.getCode());
			}
		});
		// The mirror of the link above: the to code becomes the from side's upper code bound.
		ctrlCustomerReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlCustomerReferenceFrom.getSearchCondition().setCodeTo(ctrlCustomerReferenceTo.getCode());
			}
		});
	}

	@Override
	public TCustomerReference getFieldFrom() {
		return ctrlCustomerReferenceFrom;
	}

	@Override
	public TCustomerReference getFieldTo() {
		return ctrlCustomerReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Customer getEntityFrom() {
		return ctrlCustomerReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Customer getEntityTo() {
		return ctrlCustomerReferenceTo.getEntity();
	}
}
