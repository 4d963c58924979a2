package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 他システムデータ用DTO
 */
public class ImportData extends TransferBase {

	/** 会社コード */
	String companyCode = null;

	/** 部門名 */
	String departmentName = null;

	/** 受入日 */
	Date acceptDate = null;

	/** 会計年 */
	int fiscalyear;

	/** 件数 */
	int rowCount;

	/**
	 * @return acceptDate
	 */
	public Date getAcceptDate() {
		// The stored Date itself is returned, so a caller changing it also changes this DTO.
		return acceptDate;
	}

	/**
	 * @param acceptDate
	 */
	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return fiscalyear
	 */
	public int getFiscalyear() {
		// The year is a primitive int, so an unset year reads as 0, not as absent.
		return fiscalyear;
	}

	/**
	 * @param fiscalyear
	 */
	public void setFiscalyear(int fiscalyear) {
		this.fiscalyear = fiscalyear;
	}

	/**
	 * @return rowCount
	 */
	public int getRowCount() {
		// The count is also a primitive, so zero rows and never set look the same.
		return rowCount;
	}

	/**
	 * @param rowCount
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
}
