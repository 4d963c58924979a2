package jp.co.zaltefen.trans2.pc.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the company organizations.
 */
public class PcCompanyOrganizationSearchCondition extends TransferBase {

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
