/*
 * Binds the generic master reference to the Customer entity and CustomerSearchCondition: each of
 * the four constructors passes its type and title straight to TMasterReference.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;

/**
 * Reference to the Customer master.
 */
public class TCustomerReference extends TMasterReference<Customer, CustomerSearchCondition, TCustomerReferenceController> {

	public TCustomerReference() {
		super();
	}

	public TCustomerReference(TYPE type) {
		super(type);
	}

	public TCustomerReference(String title) {
		super(title);
	}

	public TCustomerReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Each call returns a new TCustomerReferenceController bound to this reference as its field.
	 */
	@Override
	protected TCustomerReferenceController createController() {
		return new TCustomerReferenceController(this);
	}
}
