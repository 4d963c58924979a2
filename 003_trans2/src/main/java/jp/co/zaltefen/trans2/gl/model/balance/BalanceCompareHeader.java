package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Balance compare header.
 */
public class BalanceCompareHeader extends LedgerSheetHeader {

	/** departmentCode */
	protected String departmentCode;

	/** departmentName */
	protected String departmentName;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** managementAngle1Code */
	protected String managementAngle1Code;

	/** managementAngle1Name */
	protected String managementAngle1Name;

	/** managementAngle2Code */
	protected String managementAngle2Code;

	/** managementAngle2Name */
	protected String managementAngle2Name;

	/** managementAngle3Code */
	protected String managementAngle3Code;

	/** managementAngle3Name */
	protected String managementAngle3Name;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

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

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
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

	/** @return managementAngle1Code */
	public String getManagementAngle1Code() {
		return managementAngle1Code;
	}

	/** @param managementAngle1Code managementAngle1Code */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/** @return managementAngle1Name */
	public String getManagementAngle1Name() {
		return managementAngle1Name;
	}

	/** @param managementAngle1Name managementAngle1Name */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/** @return managementAngle2Code */
	public String getManagementAngle2Code() {
		return managementAngle2Code;
	}

	/** @param managementAngle2Code managementAngle2Code */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/** @return managementAngle2Name */
	public String getManagementAngle2Name() {
		return managementAngle2Name;
	}

	/** @param managementAngle2Name managementAngle2Name */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/** @return managementAngle3Code */
	public String getManagementAngle3Code() {
		return managementAngle3Code;
	}

	/** @param managementAngle3Code managementAngle3Code */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/** @return managementAngle3Name */
	public String getManagementAngle3Name() {
		return managementAngle3Name;
	}

	/** @param managementAngle3Name managementAngle3Name */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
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
}
