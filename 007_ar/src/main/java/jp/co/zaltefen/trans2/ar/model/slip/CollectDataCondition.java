package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition for erasing data. Unset fields keep Java defaults: null for codes and dates,
 * false for existsData, 0 for slipLineNo.
 */
public class CollectDataCondition extends TransferBase {

	/** 消込データフラグ */
	protected boolean existsData;

	/** 部門FROM */
	protected String deptCodeFrom;

	/** 部門TO */
	protected String deptCodeTo;

	/** 入金日FROM */
	protected Date collectedDateFrom;

	/** 入金日TO */
	protected Date collectedDateTo;

	/** 取引先FROM */
	protected String customerCodeFrom;

	/** 取引先TO */
	protected String customerCodeTo;

	/**	会社code */
	protected String companyCode;

	/**	伝票番号 */
	protected String slipNo;

	/**	伝票行 */
	protected int slipLineNo;

	/**
	 * 消込データの有無を取得
	 * @return	true：あり　false：なし
	 */
	public boolean isExistsData() {
		// excludeErasedData sets this from whether the screen row has an erasing slip number, so
		// the search carries the row's expected erased state.
		return existsData;
	}

	/**
	 * 消込データの有無をセット
	 * @param isExist	true：あり　false：なし
	 */
	public void setExistsData(boolean isExist) {
		this.existsData = isExist;
	}

	/**
	 * 入金日FROM
	 * @return 入金日FROM
	 */
	public Date getCollectedDateFrom() {
		return collectedDateFrom;
	}

	/**
	 * 入金日FROM
	 * @param from 入金日FROM
	 */
	public void setCollectedDateFrom(Date from) {
		// FROM and TO are stored as given; nothing here checks that FROM is not after TO.
		this.collectedDateFrom = from;
	}

	/**
	 * 入金日TO
	 * @return 入金日TO
	 */
	public Date getCollectedDateTo() {
		return collectedDateTo;
	}

	/**
	 * 入金日TO
	 * @param to 入金日TO
	 */
	public void setCollectedDateTo(Date to) {
		this.collectedDateTo = to;
	}

	/**
	 * @return 取引先code（FROM）
	 */
	public String getCustomerCodeFrom() {
		return customerCodeFrom;
	}

	/**
	 * @param from 取引先code（FROM）
	 */
	public void setCustomerCodeFrom(String from) {
		this.customerCodeFrom = from;
	}

	/**
	 * @return 取引先code（TO）
	 */
	public String getCustomerCodeTo() {
		return customerCodeTo;
	}

	/**
	 * @param to 取引先code（TO）
	 */
	public void setCustomerCodeTo(String to) {
		this.customerCodeTo = to;
	}

	/**
	 * @return 部門code（FROM）
	 */
	public String getDeptCodeFrom() {
		return deptCodeFrom;
	}

	/**
	 * @param from 部門code（FROM）
	 */
	public void setDeptCodeFrom(String from) {
		this.deptCodeFrom = from;
	}

	/**
	 * @return 部門code（TO）
	 */
	public String getDeptCodeTo() {
		return deptCodeTo;
	}

	/**
	 * @param to 部門code（TO）
	 */
	public void setDeptCodeTo(String to) {
		this.deptCodeTo = to;
	}

	/**
	 * @return 会社code
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社code
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return 伝票行
	 */
	public int getSlipLineNo() {
		// Used together with slipNo to pick out a single line of a slip.
		return slipLineNo;
	}

	/**
	 * @param slipLineNo 伝票行
	 */
	public void setSlipLineNo(int slipLineNo) {
		this.slipLineNo = slipLineNo;
	}

}
