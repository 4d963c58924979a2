/*
 * Ledger sheet header that adds a department to the fields inherited from LedgerSheetHeader; the
 * department stays null until setDepartment is called.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.department.Department;

public class CashFlowLedgerHeader extends LedgerSheetHeader {

	/**
	 * 部門
	 */
	protected Department department = null;

	/**
	 * 部門取得
	 * 
	 * @return Department
	 */
	public Department getDepartment() {
		return department;
	}

	/**
	 * 部門設定
	 * 
	 * @param department
	 */
	public void setDepartment(Department department) {
		this.department = department;
	}
}
