package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 売掛金内訳書検索条件
 */
public class AccountReceivableBalanceDetailBookGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 計上日 */
	protected Date slipDate = null;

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

	/** (チェックボックス)消込データ出力 */
	protected boolean outputErasedData = false;

	/** (チェックボックス)遅延金額 */
	protected boolean onlyDelay = false;

	/** 最大抽出レコード数 */
	protected int maxRowCount = 40;

	/**
	 * @return boolean
	 */
	public boolean isApprove() {
		// Each checkbox flag defaults to false and is independent of the others. Setting one never
		// changes another.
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
		// Null until set, so readers must allow for a missing company.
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
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 設定する managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The list reference is kept as passed, not copied. The getter returns null when nothing
		// was set.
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
		// A single date, unlike the From/To pair of the balance book condition. Null until set,
		// with no check made here.
		this.slipDate = slipDate;
	}

	/**
	 * @return outputErasedData
	 */
	public boolean isOutputErasedData() {
		return outputErasedData;
	}

	/**
	 * @param outputErasedData 設定する outputErasedData
	 */
	public void setOutputErasedData(boolean outputErasedData) {
		// Defaults to false. It is a plain flag and does not depend on onlyDelay.
		this.outputErasedData = outputErasedData;
	}

	/**
	 * @return onlyDelay
	 */
	public boolean isOnlyDelay() {
		return onlyDelay;
	}

	/**
	 * @param onlyDelay 設定する onlyDelay
	 */
	public void setOnlyDelay(boolean onlyDelay) {
		// Defaults to false. It is independent of outputErasedData, so both may be true at once.
		this.onlyDelay = onlyDelay;
	}

	/**
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// Defaults to 40 when never set.
		return maxRowCount;
	}

	/**
	 * @param maxRowCount 設定する maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		// Any int is accepted. Zero or negative values are stored without a check.
		this.maxRowCount = maxRowCount;
	}
	
}
