package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;

/**
 * Company organization level of an output.
 */
public class CompanyOutputCondition extends TransferBase implements BasicOutputCondition {

	/** companyOrganizationCode */
	protected String companyOrganizationCode;

	/** level */
	protected int level;

	/** @return companyOrganizationCode */
	public String getCompanyOrganizationCode() {
		return companyOrganizationCode;
	}

	/** @param companyOrganizationCode companyOrganizationCode */
	public void setCompanyOrganizationCode(String companyOrganizationCode) {
		this.companyOrganizationCode = companyOrganizationCode;
	}

	/** @return level */
	public int getLevel() {
		return level;
	}

	/** @param level level */
	public void setLevel(int level) {
		this.level = level;
	}

	/** @return the organisation code */
	public String getOrganizationCode() {
		return companyOrganizationCode;
	}

	/** @return whether the levels under the output level are summed too */
	public boolean isIncludeUnder() {
		return false;
	}
}
