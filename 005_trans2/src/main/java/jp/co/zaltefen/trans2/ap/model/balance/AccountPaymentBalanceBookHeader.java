package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Header of the accounts payable balance list: the department of the page.
 */
public class AccountPaymentBalanceBookHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** Department code */
	protected String departmentCode;

	/** Department name */
	protected String departmentName;

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
}
