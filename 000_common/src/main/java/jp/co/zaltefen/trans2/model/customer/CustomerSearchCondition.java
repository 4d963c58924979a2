package jp.co.zaltefen.trans2.model.customer;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CustomerType;

/**
 * Search condition of the customer master.
 */
public class CustomerSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** type */
	protected CustomerType type;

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

	/** @return type */
	public CustomerType getType() {
		return type;
	}

	/** @param type type */
	public void setType(CustomerType type) {
		this.type = type;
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
