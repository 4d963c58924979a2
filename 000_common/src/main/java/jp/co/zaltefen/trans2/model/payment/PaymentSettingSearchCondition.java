package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of payment settings.
 */
public class PaymentSettingSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** customerCode */
	protected String customerCode;

	/** code */
	protected String code;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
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
