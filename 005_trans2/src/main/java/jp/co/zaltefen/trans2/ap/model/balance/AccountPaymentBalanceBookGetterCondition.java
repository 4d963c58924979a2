package jp.co.zaltefen.trans2.ap.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * アカウント支払残高マスター表取得条件
 */
public class AccountPaymentBalanceBookGetterCondition extends TransferBase {

	/** 出力順 */
	public enum SortOrder {

		/** 仕入先順 */
		customer,
		/** 科目順 */
		item
	}

	/** 会社情報 */
	protected Company company = null;

	/** 伝票日付(開始) */
	protected Date slipDateFrom = null;

	/** 伝票日付(終了) */
	protected Date slipDateTo = null;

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
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// The default is 40. The setter takes any int, including zero or a negative value, with no
		// bound check.
		return maxRowCount;
	}

	/**
	 * @param maxRowCount 設定する maxRowCount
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
		// approve and entry are separate flags and both default to false. Nothing here rejects
		// both being true.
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
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// The default is null, not an empty list. The same list instance is returned, so the
		// caller's changes affect this condition.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 設定する managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(
		List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The caller's list is stored without copying. Later changes to that list show up in this
		// condition.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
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
		// There is no check that slipDateFrom is on or before slipDateTo, and either date may be
		// null.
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

}
