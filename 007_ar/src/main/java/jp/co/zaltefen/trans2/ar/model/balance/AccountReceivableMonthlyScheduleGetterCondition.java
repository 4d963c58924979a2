/*
 * Holds the conditions for one run of the receivables monthly schedule. The getter filters rows by
 * the company's code and takes the key currency from its account config. The slip date's year and
 * month set the monthly window. The two flags decide whether slip headers are summed as well as
 * balances, and which slip states they include. The department output condition supplies the
 * hierarchy level and the extra join conditions.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 経理管理台帳 - 未収入明細表(月別予定表)の処理条件を保持するクラス
 * 
 */
public class AccountReceivableMonthlyScheduleGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 入力 */
	protected boolean entry = false;

	/** 承認 */
	protected boolean approve = false;

	/** 部門出力条件 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/**
	 * @return boolean
	 */
	public boolean isApprove() {
		// Used together with entry: if either flag is true, slips are summed, and both flags go
		// into the slip-state IN list.
		return approve;
	}

	/**
	 * @param approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return Company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return DepartmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return boolean
	 */
	public boolean isEntry() {
		// When neither this nor approve is true, the getter sums only the balance table.
		return entry;
	}

	/**
	 * @param entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return Date
	 */
	public Date getSlipDate() {
		// Must not be null, because the getter takes the year and month from it with no null
		// check.
		return slipDate;
	}

	/**
	 * @param slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

}
