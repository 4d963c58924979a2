package jp.co.zaltefen.trans2.ep.model.employee.expense;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 社員経費精算一覧ヘッダー（部門・社員または支払日）
 */
public class EmployeeExpenseSettleSlipHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode;

	/** 部門略名 */
	protected String departmentName;

	/** 社員コード */
	protected String employeeCode;

	/** 社員略名 */
	protected String employeeName;

	/** 支払日付 */
	protected Date sihaDate;

	/**
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return 部門略名
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName 部門略名
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return 社員コード
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * @param employeeCode 社員コード
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return 社員略名
	 */
	public String getEmployeeName() {
		return employeeName;
	}

	/**
	 * @param employeeName 社員略名
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * @return 支払日付
	 */
	public Date getSihaDate() {
		return sihaDate;
	}

	/**
	 * @param sihaDate 支払日付
	 */
	public void setSihaDate(Date sihaDate) {
		this.sihaDate = sihaDate;
	}
}
