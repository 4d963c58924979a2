/*
 * Holds the per-page header of the balance sheet: a department code and name, plus three pairs of
 * management angle code and name, all starting null. PcBalanceSheetGetterImpl.getHeader creates
 * one at each change of department in the ordered result and fills only the department code and
 * name.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 貸借対照表ヘッダエンティティ.
 */
public class PcBalanceSheetHeader extends LedgerSheetHeader {

	/** 計上部門コード */
	protected String departmentCode = null;

	/** 計上部門名称 */
	protected String departmentName = null;

	/** 管理1コード */
	protected String managementAngle1Code = null;

	/** 管理1名称 */
	protected String managementAngle1Name = null;

	/** 管理2コード */
	protected String managementAngle2Code = null;

	/** 管理2名称 */
	protected String managementAngle2Name = null;

	/** 管理3コード */
	protected String managementAngle3Code = null;

	/** 管理3名称 */
	protected String managementAngle3Name = null;

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		// Holds the raw DEP_CODE from the query, which may be null; mapping compares departments
		// through Util.avoidNull but stores the unconverted value here.
		return departmentCode;
	}

	/**
	 * @param departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		// Taken from DEP_NAME of the department master through a left join, so it is null when the
		// department has no master row.
		return departmentName;
	}

	/**
	 * @param departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return managementAngle1Code
	 */
	public String getManagementAngle1Code() {
		// getHeader writes neither this nor any other management angle field, so headers built
		// there return null for all six.
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return managementAngle1Name
	 */
	public String getManagementAngle1Name() {
		return managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name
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
	 * @param managementAngle2Code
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
	 * @param managementAngle2Name
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return managementAngle3Code
	 */
	public String getManagementAngle3Code() {
		return managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code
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
	 * @param managementAngle3Name
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}
}
