package jp.co.zaltefen.trans2.pc.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Item organization of the consolidation items (KMT_CODE of PC_KMK_SUM_MST).
 */
public class PcItemOrganization extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** @return the organization code (an organization has no name of its own) */
	public String getNames() {
		return code;
	}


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

}
