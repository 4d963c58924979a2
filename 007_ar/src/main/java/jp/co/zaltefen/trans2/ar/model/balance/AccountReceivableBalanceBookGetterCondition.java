package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 売掛金残高照会検索条件
 */
public class AccountReceivableBalanceBookGetterCondition extends TransferBase {

	/**
	 * 並び順
	 */
	public static enum SortOrder {
		/** 取引先 */
		customer,
		/** 科目 */
		item
	}

	/** 会社情報 */
	protected Company company = null;

	/** 計上日(From) */
	protected Date slipDateFrom = null;

	/** 計上日(To) */
	protected Date slipDateTo = null;

	/** チェックボックス：入力伝票中 */
	protected boolean entry = false;

	/** チェックボックス：出金承認済 */
	protected boolean approve = false;

	/** チェックボックス：入金伝票中 */
	protected boolean entryCashInSlip = false;

	/** チェックボックス：入金承認済 */
	protected boolean approveCashInSlip = false;

	/** 起票部門出力 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 残高一覧対象管理科目 */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 最大抽出レコード数 */
	protected int maxRowCount = 40;

	/**
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// Defaults to 40 when never set. A maintainer changing the default changes every search
		// that does not set its own limit.
		return maxRowCount;
	}

	/**
	 * @param maxRowCount 設定する maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		// Any int is stored as given. No range check is made here, so zero or a negative value
		// reaches the search unchanged.
		this.maxRowCount = maxRowCount;
	}

	/**
	 * @return boolean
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
		// Null until setCompany is called, so readers must allow for a missing company.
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
	 * @return slipDateFrom
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * @param slipDateFrom 設定する slipDateFrom
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		// From and To are stored independently. Nothing here checks that From is not after To, or
		// that either is present.
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * @return slipDateTo
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * @param slipDateTo 設定する slipDateTo
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Returns the same list reference that was set, or null if none was set, never an empty
		// list by default.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 設定する managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The reference is stored as passed. Later changes to the caller's list therefore show
		// through this condition.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

}
