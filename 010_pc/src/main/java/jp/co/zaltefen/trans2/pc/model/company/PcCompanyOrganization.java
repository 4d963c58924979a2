package jp.co.zaltefen.trans2.pc.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Company organization (an organization code of EVK_MST).
 */
public class PcCompanyOrganization extends TransferBase {

	/** code */
	protected String code;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

}
