package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the item organizations (the summary structures of the items) of the login company.
 */
public class TItemOrganizationReference extends TReference {

	/** controller */
	protected TItemOrganizationReferenceController controller;

	public TItemOrganizationReference() {
		super();
		controller = new TItemOrganizationReferenceController(this);
	}

	@Override
	public TItemOrganizationReferenceController getController() {
		return controller;
	}

	/**
	 * @return chosen organization
	 */
	public ItemOrganization getEntity() {
		return controller.getEntity();
	}

	/** Shows the company's base organization. */
	public void setBaseItemOrganization() {
		controller.setBaseItemOrganization();
	}
}
