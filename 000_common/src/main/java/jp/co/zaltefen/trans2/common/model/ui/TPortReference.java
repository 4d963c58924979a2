package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.port.PortSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Port master.
 */
public class TPortReference extends TReference {

	/** controller */
	protected TPortReferenceController controller;

	public TPortReference() {
		super();
		controller = createController();
	}

	public TPortReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TPortReference(String title) {
		super(title);
		controller = createController();
	}

	public TPortReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TPortReferenceController createController() {
		return new TPortReferenceController(this);
	}

	@Override
	public TPortReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public PortSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Port getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Port bean) {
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

	/**
	 * @param companyCode company whose rows are searched
	 */
	public void setCompanyCode(String companyCode) {
		controller.getCondition().setCompanyCode(companyCode);
	}

	/**
	 * @param verify false: rows of every company are searched
	 */
	public void setVerifyCompanyCode(boolean verify) {
		controller.setVerifyCompanyCode(verify);
	}
}
