package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Tax ledger header.
 */
public class TaxLedgerHeader extends LedgerSheetHeader {

	/** departmentCode */
	protected String departmentCode;

	/** departmentName */
	protected String departmentName;

	/** taxCode */
	protected String taxCode;

	/** taxName */
	protected String taxName;

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return departmentName */
	public String getDepartmentName() {
		return departmentName;
	}

	/** @param departmentName departmentName */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/** @return taxCode */
	public String getTaxCode() {
		return taxCode;
	}

	/** @param taxCode taxCode */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/** @return taxName */
	public String getTaxName() {
		return taxName;
	}

	/** @param taxName taxName */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}
}
