package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;

/**
 * Reference field of the item organizations of the consolidation items.
 */
public class TPcItemOrganizationReference extends TReference {

	/** controller */
	protected TPcItemOrganizationReferenceController controller = new TPcItemOrganizationReferenceController(this);

	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * @return the chosen organization
	 */
	public PcItemOrganization getEntity() {
		return controller.getEntity();
	}

	/** Shows the base organization of the login company. */
	public void setBaseItemOrganization() {
		controller.setBaseItemOrganization();
	}
}
