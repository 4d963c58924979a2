package jp.co.zaltefen.trans2.model.bill;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of bill types.
 */
public class BillTypeSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** validTerm */
	protected Date validTerm;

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

	/** @return validTerm */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm validTerm */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

}
