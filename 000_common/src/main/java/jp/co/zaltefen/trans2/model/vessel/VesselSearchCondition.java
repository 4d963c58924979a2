package jp.co.zaltefen.trans2.model.vessel;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the vessel master.
 */
public class VesselSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** shipBuild */
	protected boolean shipBuild;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return shipBuild */
	public boolean isShipBuild() {
		return shipBuild;
	}

	/** @param shipBuild shipBuild */
	public void setShipBuild(boolean shipBuild) {
		this.shipBuild = shipBuild;
	}

}
