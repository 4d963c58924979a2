package jp.co.zaltefen.trans2.gl.model.customersledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Customers ledger header.
 */
public class CustomersLedgerHeader extends LedgerSheetHeader {

	/** departmentCode */
	protected String departmentCode;

	/** departmentName */
	protected String departmentName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** triCode */
	protected String triCode;

	/** triName */
	protected String triName;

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

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return triCode */
	public String getTriCode() {
		return triCode;
	}

	/** @param triCode triCode */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/** @return triName */
	public String getTriName() {
		return triName;
	}

	/** @param triName triName */
	public void setTriName(String triName) {
		this.triName = triName;
	}
}
