package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Inter-company transfer setting of a company.
 */
public class TransferConfig extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailItemCode */
	protected String detailItemCode;

	/** departmentCode */
	protected String departmentCode;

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

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

}
