package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 債権残高年齢表のヘッダ (the department of a sheet)
 */
public class ARBalanceAgingHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode;

	/** 部門名称 */
	protected String departmentName;

	/** 部門略称 */
	protected String departmentNameS;

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return departmentNameS
	 */
	public String getDepartmentNameS() {
		return departmentNameS;
	}

	/**
	 * @param departmentNameS departmentNameS
	 */
	public void setDepartmentNameS(String departmentNameS) {
		this.departmentNameS = departmentNameS;
	}
}
