package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.port.PortSearchCondition;

/**
 * Reference to the Port master.
 */
public class TPortReference extends TMasterReference<Port, PortSearchCondition, TPortReferenceController> {

	public TPortReference() {
		super();
	}

	public TPortReference(TYPE type) {
		super(type);
	}

	public TPortReference(String title) {
		super(title);
	}

	public TPortReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TPortReferenceController createController() {
		return new TPortReferenceController(this);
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
