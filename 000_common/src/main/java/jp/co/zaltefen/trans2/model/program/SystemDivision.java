package jp.co.zaltefen.trans2.model.program;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * System division (SYS_MST).
 */
public class SystemDivision extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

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

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

}
