/*
 * Holds the department code and name for one sheet header; both fields stay null until set.
 */
package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 未清算残高一覧表ヘッダー（部門）
 */
public class UnsettledBalanceSlipHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode;

	/** 部門名称 */
	protected String departmentName;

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
	 * @return 部門名称
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName 部門名称
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
}
