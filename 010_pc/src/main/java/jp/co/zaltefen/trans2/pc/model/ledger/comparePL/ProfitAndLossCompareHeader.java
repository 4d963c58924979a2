package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 損益比較帳・ヘッダー
 * 
 */
public class ProfitAndLossCompareHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode = null;

	/** 部門名称 */
	protected String departmentName = null;

	/** 第1軸コード */
	protected String managementAngle1Code = null;

	/** 第1軸名称 */
	protected String managementAngle1Name = null;

	/** 第2軸コード */
	protected String managementAngle2Code = null;

	/** 第2軸名称 */
	protected String managementAngle2Name = null;

	/** 第3軸コード */
	protected String managementAngle3Code = null;

	/** 第3軸名称 */
	protected String managementAngle3Name = null;

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		// This holds the raw DEP_CODE column, which may be null. Header breaks compare these codes
		// after null-avoidance.
		return departmentCode;
	}

	/**
	 * @param departmentCode セットする departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		// This is null when PC_BMN_MST has no row for the department, because the join is a LEFT
		// OUTER JOIN.
		return departmentName;
	}

	/**
	 * @param departmentName セットする departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return managementAngle1Code
	 */
	public String getManagementAngle1Code() {
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code セットする managementAngle1Code
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return managementAngle1Name
	 */
	public String getManagementAngle1Name() {
		// The name is null when this axis is NONE, since the select column is the literal NULL. It
		// is also null when the segment master has no row matching the code.
		return managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name セットする managementAngle1Name
	 */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/**
	 * @return managementAngle2Code
	 */
	public String getManagementAngle2Code() {
		return managementAngle2Code;
	}

	/**
	 * @param managementAngle2Code セットする managementAngle2Code
	 */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/**
	 * @return managementAngle2Name
	 */
	public String getManagementAngle2Name() {
		return managementAngle2Name;
	}

	/**
	 * @param managementAngle2Name セットする managementAngle2Name
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return managementAngle3Code
	 */
	public String getManagementAngle3Code() {
		// The third axis code is set only from GROUP3_CODE. A change in any of the three codes or
		// the department starts a new header.
		return managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code セットする managementAngle3Code
	 */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/**
	 * @return managementAngle3Name
	 */
	public String getManagementAngle3Name() {
		return managementAngle3Name;
	}

	/**
	 * @param managementAngle3Name セットする managementAngle3Name
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}

}
