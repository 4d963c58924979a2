/*
 * Condition for the overseas remittance request form, holding acceptance numbers and payment dates
 * as two raw, untyped lists that start as null. Nothing here keeps the two lists the same length
 * or in matching order.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 海外送金申請書の条件
 */
public class AbroadRemittanceReqCondition extends TransferBase {

	/** 受付№の配列 */
	protected List ukeCodeList = null;

	/** 支払日付の配列 */
	protected List payDateList = null;

	/**
	 * @return ukeCodeList
	 */
	public List getUkeCodeList() {
		return ukeCodeList;
	}

	/**
	 * @param ukeCodeList
	 */
	public void setUkeCodeList(List ukeCodeList) {
		this.ukeCodeList = ukeCodeList;
	}

	/**
	 * @return payDateList
	 */
	public List getPayDateList() {
		return payDateList;
	}

	/**
	 * @param payDateList
	 */
	public void setPayDateList(List payDateList) {
		this.payDateList = payDateList;
	}

}
