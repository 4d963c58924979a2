package jp.co.zaltefen.trans2.bg.model.type;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Budget type.
 */
public class BudgetType extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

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

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

}
