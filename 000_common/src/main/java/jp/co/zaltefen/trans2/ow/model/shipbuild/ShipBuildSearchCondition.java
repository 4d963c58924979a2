package jp.co.zaltefen.trans2.ow.model.shipbuild;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of ship build contracts.
 */
public class ShipBuildSearchCondition extends MasterCondition {

	/** vesselCode */
	protected String vesselCode;

	/** @return vesselCode */
	public String getVesselCode() {
		return vesselCode;
	}

	/** @param vesselCode vesselCode */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	@Override
	public ShipBuildSearchCondition clone() {
		return (ShipBuildSearchCondition) super.clone();
	}
}
