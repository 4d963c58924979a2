package jp.co.zaltefen.trans2.model.voyage;

import jp.co.zaltefen.trans2.model.TReferableBase;

/**
 * Voyage row.
 */
public class Voyage extends TReferableBase {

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
