package jp.co.zaltefen.trans2.model.port;

import jp.co.zaltefen.trans2.model.TReferableBase;

/**
 * Port master row (CM_PORT_MST).
 */
public class Port extends TReferableBase {

	/** companyCode */
	protected String companyCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
