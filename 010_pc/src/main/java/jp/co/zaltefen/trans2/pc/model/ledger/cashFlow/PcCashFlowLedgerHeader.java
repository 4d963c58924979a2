/*
 * Extends LedgerSheetHeader with a department for the cash flow statement sheet. The department is
 * null until setDepartment is called, and the getter returns whatever was last set.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.department.Department;

/**
 * 管理会計 キャッシュフロー計算書のヘッダー
 */
public class PcCashFlowLedgerHeader extends LedgerSheetHeader {

	/** 部門 */
	protected Department department = null;

	/**
	 * @return 部門
	 */
	public Department getDepartment() {
		return department;
	}

	/**
	 * @param department 部門
	 */
	public void setDepartment(Department department) {
		this.department = department;
	}
}
