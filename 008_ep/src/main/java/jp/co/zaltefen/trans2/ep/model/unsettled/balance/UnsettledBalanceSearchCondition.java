package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 未清算残高一覧表 検索条件
 */
public class UnsettledBalanceSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** 基準日（伝票日付の上限） */
	protected Date targetDate;

	/** 精算予定日（上限） */
	protected Date expenseDate;

	/** 部門コード */
	protected String departmentCode;

	/** 社員コード */
	protected String employeeCode;

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 基準日
	 */
	public Date getTargetDate() {
		return targetDate;
	}

	/**
	 * @param targetDate 基準日
	 */
	public void setTargetDate(Date targetDate) {
		this.targetDate = targetDate;
	}

	/**
	 * @return 精算予定日
	 */
	public Date getExpenseDate() {
		return expenseDate;
	}

	/**
	 * @param expenseDate 精算予定日
	 */
	public void setExpenseDate(Date expenseDate) {
		this.expenseDate = expenseDate;
	}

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
}
