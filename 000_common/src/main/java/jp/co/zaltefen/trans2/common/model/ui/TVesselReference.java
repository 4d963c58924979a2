package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;

/**
 * Reference to the Vessel master.
 */
public class TVesselReference extends TMasterReference<Vessel, VesselSearchCondition, TVesselReferenceController> {

	public TVesselReference() {
		super();
	}

	public TVesselReference(TYPE type) {
		super(type);
	}

	public TVesselReference(String title) {
		super(title);
	}

	public TVesselReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TVesselReferenceController createController() {
		return new TVesselReferenceController(this);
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

	/**
	 * @param shipBuild true: vessels under construction are searched
	 */
	public void setShipBuildEntry(boolean shipBuild) {
		controller.getCondition().setShipBuild(shipBuild);
	}
}
