package jp.co.zaltefen.trans2.gl.model.pl;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 損益計算書ヘッダ
 */
public class ProfitAndLossStatementHeader extends LedgerSheetHeader {

	/** 集計部門 */
	protected String departmentCode = null;

	/** 集計部門名 */
	protected String departmentName = null;

	/** 管理会計１番目のコード */
	protected String managementAngle1Code = null;

	/** 管理会計１番目の名 */
	protected String managementAngle1Name = null;

	/** 管理会計２番目のコード */
	protected String managementAngle2Code = null;

	/** 管理会計２番目の名 */
	protected String managementAngle2Name = null;

	/** 管理会計３番目のコード */
	protected String managementAngle3Code = null;

	/** 管理会計３番目の名 */
	protected String managementAngle3Name = null;

	/**
	 * @return departmentCode.
	 */
	public String getDepartmentCode() {
		// Null until set. The header holds one department plus three management-angle slots,
		// numbered 1 to 3, each a code and a name.
		return departmentCode;
	}

	/**
	 * @param departmentCode setting departmentCode.
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName.
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName setting departmentName.
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return managementAngle1Code.
	 */
	public String getManagementAngle1Code() {
		// Codes and names are stored independently. Nothing keeps a code in step with its name, so
		// callers must set both.
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code setting managementAngle1Code.
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return managementAngle1Name.
	 */
	public String getManagementAngle1Name() {
		return managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name setting managementAngle1Name.
	 */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/**
	 * @return managementAngle2Code.
	 */
	public String getManagementAngle2Code() {
		return managementAngle2Code;
	}

	/**
	 * @param managementAngle2Code setting managementAngle2Code.
	 */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/**
	 * @return managementAngle2Name.
	 */
	public String getManagementAngle2Name() {
		return managementAngle2Name;
	}

	/**
	 * @param managementAngle2Name setting managementAngle2Name.
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return managementAngle3Code.
	 */
	public String getManagementAngle3Code() {
		// The third slot follows the same rules as the first two: null until set, and its name is
		// not looked up from the code.
		return managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code setting managementAngle3Code.
	 */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/**
	 * @return managementAngle3Name.
	 */
	public String getManagementAngle3Name() {
		return managementAngle3Name;
	}

	/**
	 * @param managementAngle3Name setting managementAngle3Name.
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}

}
