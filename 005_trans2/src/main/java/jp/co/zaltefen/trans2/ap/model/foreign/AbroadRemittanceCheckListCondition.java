/*
 * Search condition for the in-house overseas remittance list, read by
 * AbroadRemittanceAdjustmentCheckListLogic.getDetailData. The company code starts as an empty
 * string and both remittance dates start as null, so a range that is never set reaches the DAO as
 * null dates. getHeader also copies the two dates onto the report header.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 海外送金リスト（社内用）の条件
 */
public class AbroadRemittanceCheckListCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = "";

	/** 送金日From */
	protected Date sihaDateFrom = null;

	/** 送金日To */
	protected Date sihaDateTo = null;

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
	 * @return sihaDateFrom
	 */
	public Date getSihaDateFrom() {
		return sihaDateFrom;
	}

	/**
	 * @param sihaDateFrom
	 */
	public void setSihaDateFrom(Date sihaDateFrom) {
		this.sihaDateFrom = sihaDateFrom;
	}

	/**
	 * @return sihaDateTo
	 */
	public Date getSihaDateTo() {
		return sihaDateTo;
	}

	/**
	 * @param sihaDateTo
	 */
	public void setSihaDateTo(Date sihaDateTo) {
		this.sihaDateTo = sihaDateTo;
	}

}
