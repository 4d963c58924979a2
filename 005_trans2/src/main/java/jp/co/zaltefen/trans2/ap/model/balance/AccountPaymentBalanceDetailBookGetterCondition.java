/*
 * Carries the filters for the payment breakdown query: company, one slip date, two flags, a
 * department condition, management conditions and a row limit. It is a plain holder with no
 * checks, so any value a setter receives is kept as is. Unset fields keep their defaults: the
 * object fields stay null, both flags are false and the row limit is 40. Unlike the summary
 * condition, it takes a single slip date rather than a from and to pair, and it has no sort order.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * アカウント支払残高マスター表（支払内訳）取得条件
 */
public class AccountPaymentBalanceDetailBookGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 入力伝票のみ */
	protected boolean entry = false;

	/** 承認・未決算のみ */
	protected boolean approve = false;
	
	/** 部門出力条件 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 管理コンディション */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 最大行数 */
	protected int maxRowCount = 40;

	/**
	 * @return company
	 */
	public Company getCompany() {
		// Returns null until setCompany is called.
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// Returns null until a department condition is set.
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition 設定する departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		// False by default, so the approval filter is off unless set.
		return approve;
	}

	/**
	 * @param approve 設定する approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		// False by default, so the entry filter is off unless set.
		return entry;
	}

	/**
	 * @param entry 設定する entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Returns the same list that was passed in, or null if none was set.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 設定する managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(
		List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// Keeps the caller's list reference, so later changes the caller makes to that list show
		// through here.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		// Returns null until setSlipDate is called, since the field starts as null.
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// Returns 40 unless the setter has overwritten it.
		return maxRowCount;
	}

	/**
	 * @param maxRowCount 設定する maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		// Accepts any int, including zero or negative values, with no range check.
		this.maxRowCount = maxRowCount;
	}

}
