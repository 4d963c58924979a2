package jp.co.zaltefen.trans2.ow.model.shipbuild;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of ship build contracts.
 */
public class ShipBuildSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** vesselCode */
	protected String vesselCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return vesselCode */
	public String getVesselCode() {
		return vesselCode;
	}

	/** @param vesselCode vesselCode */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

}
