package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Search conditions for the cash-in delay report. The getter copies most of these values into an
 * accounts-receivable balance condition.
 */
public class CashInDelayDetailGetterCondition extends TransferBase {

	public enum SortOrder {
		/** 得意先順 */
		customer,
		/** 品目順 */
		item;
	}

	/** company VO */
	protected Company company = null;

	/** Date */
	protected Date slipDate = null;

	/**
	 * true:On
	 */
	protected boolean entry = false;

	/**
	 * true:On
	 */
	protected boolean approve = false;

	/**
	 * true:On
	 */
	protected boolean entryCashInSlip = false;

	/**
	 * true:On
	 */
	protected boolean approveCashInSlip = false;

	/** 部門出力条件VO */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 管理会計検索条件VO(可変集計用) list */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 削除データを含むか */
	protected boolean outputErasedData = false;

	/**
	 * Rows per page, 40 by default. It is handed to the book in mapping and is not copied into the
	 * balance condition.
	 */
	protected int maxRowCount = 40;

	/**
	 * 最大行数を取得します。
	 * 
	 * @return 最大行数
	 */
	public int getMaxRowCount() {
		return maxRowCount;
	}

	/**
	 * 最大行数を設定します。
	 * 
	 * @param maxRowCount 最大行数
	 */
	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve 設定する approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		// The getter needs this set and its account config present, because the key currency for
		// the lower rows is read from it.
		this.company = company;
	}

	/**
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition 設定する departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry 設定する entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return approveCashInSlip
	 */
	public boolean isApproveCashInSlip() {
		return approveCashInSlip;
	}

	/**
	 * @param approveCashInSlip 設定する approveCashInSlip
	 */
	public void setApproveCashInSlip(boolean approveCashInSlip) {
		this.approveCashInSlip = approveCashInSlip;
	}

	/**
	 * @return entryCashInSlip
	 */
	public boolean isEntryCashInSlip() {
		return entryCashInSlip;
	}

	/**
	 * @param entryCashInSlip 設定する entryCashInSlip
	 */
	public void setEntryCashInSlip(boolean entryCashInSlip) {
		this.entryCashInSlip = entryCashInSlip;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// The getter reads entries 0 and 1 as the first and second grouping axes, so the list
		// needs at least two entries. A null or shorter list ends the get call with a TException.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 設定する managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return outputErasedData
	 */
	public boolean isOutputErasedData() {
		// CashInDelayDetailGetterImpl does not read this value; the balance condition it builds
		// always has outputErasedData set to true.
		return outputErasedData;
	}

	/**
	 * @param outputErasedData 設定する outputErasedData
	 */
	public void setOutputErasedData(boolean outputErasedData) {
		this.outputErasedData = outputErasedData;
	}

}
