package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Customer master.
 */
public class TCustomerReference extends TReference {

	/** controller */
	protected TCustomerReferenceController controller;

	public TCustomerReference() {
		super();
		controller = createController();
	}

	public TCustomerReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TCustomerReference(String title) {
		super(title);
		controller = createController();
	}

	public TCustomerReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TCustomerReferenceController createController() {
		return new TCustomerReferenceController(this);
	}

	@Override
	public TCustomerReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public CustomerSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Customer getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Customer bean) {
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
