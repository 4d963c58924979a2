/*
 * Holds the filters SlipTypeManagerImpl turns into a DEN_SYU_MST query: company, system division
 * and codes, each applied only when set, plus a flag that by default keeps slip types of other
 * systems.
 */
package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/** Search condition of slip types. */
public class SlipTypeSearchCondition extends TransferBase {

	protected String companyCode;
	/**
	 * Matched with IN; null or an empty array applies no code filter.
	 */
	protected String[] code;
	protected String systemDiv;

	/** false: slip types of other systems (TA_SYS_KBN 1) are left out */
	protected boolean referOtherSystemDivision = true;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String[] getCode() {
		return code;
	}

	public void setCode(String[] code) {
		this.code = code;
	}

	public String getSystemDiv() {
		return systemDiv;
	}

	public void setSystemDiv(String systemDiv) {
		this.systemDiv = systemDiv;
	}

	public boolean isReferOtherSystemDivision() {
		return referOtherSystemDivision;
	}

	public void setReferOtherSystemDivision(boolean referOtherSystemDivision) {
		this.referOtherSystemDivision = referOtherSystemDivision;
	}

}
