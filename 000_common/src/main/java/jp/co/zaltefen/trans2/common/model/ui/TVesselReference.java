package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Vessel master.
 */
public class TVesselReference extends TReference {

	/** controller */
	protected TVesselReferenceController controller;

	public TVesselReference() {
		super();
		controller = createController();
	}

	public TVesselReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TVesselReference(String title) {
		super(title);
		controller = createController();
	}

	public TVesselReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TVesselReferenceController createController() {
		return new TVesselReferenceController(this);
	}

	@Override
	public TVesselReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public VesselSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Vessel getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Vessel bean) {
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

	/**
	 * @param shipBuild true: vessels under construction are searched
	 */
	public void setShipBuildEntry(boolean shipBuild) {
		controller.getCondition().setShipBuild(shipBuild);
	}
}
