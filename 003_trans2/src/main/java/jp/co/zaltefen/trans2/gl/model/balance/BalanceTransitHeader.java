/*
 * Holds the header values for one balance transition sheet on top of LedgerSheetHeader: a
 * department code and name, three management axis code and name pairs, the year, an array of month
 * labels and a first-half flag. Every member is a plain getter or setter with no derived values;
 * strings and the array start as null, the year as 0 and the flag as false. Something outside
 * these files must fill every field before the header is used.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 残高推移表ヘッダー
 */
public class BalanceTransitHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode = null;

	/** 部門名称 */
	protected String departmentName = null;

	/** 管理１コード */
	protected String managementAngle1Code = null;

	/** 管理１名称 */
	protected String managementAngle1Name = null;

	/** 管理２コード */
	protected String managementAngle2Code = null;

	/** 管理２名称 */
	protected String managementAngle2Name = null;

	/** 管理３コード */
	protected String managementAngle3Code = null;

	/** 管理３名称 */
	protected String managementAngle3Name = null;

	/** 起票年の年度 */
	protected int year = 0;
	
	/** 月リスト(1~12月) */
	protected String[] month = null;

	/** 上期下期 */
	protected boolean isFirstHalf = false;

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		// Null until set; none of the code shown gives a fallback value.
		return departmentCode;
	}

	/**
	 * @param departmentCode departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return managementAngle1Code
	 */
	public String getManagementAngle1Code() {
		// The three management axis pairs are independent, so any of them may stay null while
		// others are filled.
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code managementAngle1Code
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
	 * @param managementAngle1Name managementAngle1Name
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
	 * @param managementAngle2Code managementAngle2Code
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
	 * @param managementAngle2Name managementAngle2Name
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
	 * @param managementAngle3Code managementAngle3Code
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
	 * @param managementAngle3Name managementAngle3Name
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}

	/**
	 * @return month
	 */
	public String[] getMonth() {
		// Returns the stored array itself, so a caller that changes an element changes this header
		// too; the setter accepts any array length.
		return month;
	}

	/**
	 * @param month month
	 */
	public void setMonth(String[] month) {
		this.month = month;
	}
	
	/**
	 * @return year
	 */
	public int getYear() {
		// Gives 0 until setYear is called.
		return year;
	}

	/**
	 * @param year year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return isFirstHalf
	 */
	public boolean isFirstHalf() {
		// With getter isFirstHalf and setter setFirstHalf, bean tools see the property as
		// firstHalf, not isFirstHalf.
		return isFirstHalf;
	}

	/**
	 * @param isFirstHalf isFirstHalf
	 */
	public void setFirstHalf(boolean isFirstHalf) {
		this.isFirstHalf = isFirstHalf;
	}

}
