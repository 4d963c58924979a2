/*
 * Holds one grouped result over AP_ZAN as fields whose accessors assign and return values
 * unchanged. The object-typed fields start as null. CBK_YKN_KBN is a primitive int, so it reads 0
 * until set and cannot hold null, while ZAN_COUNT is an Integer and can.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A group of payable balances (AP_ZAN) to accept for external payment: payment date, payment
 * division, payment method and bank account, with their count.
 */
public class AcceptData extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_ZAN";

	/** ZAN_SIHA_DATE */
	protected Date zAN_SIHA_DATE;

	/** ZAN_SIHA_KBN */
	protected String zAN_SIHA_KBN;

	/** ZAN_HOH_CODE */
	protected String zAN_HOH_CODE;

	/** HOH_HOH_NAME */
	protected String hOH_HOH_NAME;

	/** ZAN_FURI_CBK_CODE */
	protected String zAN_FURI_CBK_CODE;

	/** BNK_NAME */
	protected String bNK_NAME;

	/** CBK_YKN_KBN */
	protected int cBK_YKN_KBN;

	/** CBK_YKN_NO */
	protected String cBK_YKN_NO;

	/** ZAN_COUNT */
	protected Integer zAN_COUNT;

	/**
	 * The Date is shared, not copied, both when it is set and when it is read.
	 */
	public Date getZAN_SIHA_DATE() {
		return zAN_SIHA_DATE;
	}

	public void setZAN_SIHA_DATE(Date zAN_SIHA_DATE) {
		this.zAN_SIHA_DATE = zAN_SIHA_DATE;
	}

	public String getZAN_SIHA_KBN() {
		return zAN_SIHA_KBN;
	}

	public void setZAN_SIHA_KBN(String zAN_SIHA_KBN) {
		this.zAN_SIHA_KBN = zAN_SIHA_KBN;
	}

	public String getZAN_HOH_CODE() {
		return zAN_HOH_CODE;
	}

	public void setZAN_HOH_CODE(String zAN_HOH_CODE) {
		this.zAN_HOH_CODE = zAN_HOH_CODE;
	}

	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	public void setHOH_HOH_NAME(String hOH_HOH_NAME) {
		this.hOH_HOH_NAME = hOH_HOH_NAME;
	}

	public String getZAN_FURI_CBK_CODE() {
		return zAN_FURI_CBK_CODE;
	}

	public void setZAN_FURI_CBK_CODE(String zAN_FURI_CBK_CODE) {
		this.zAN_FURI_CBK_CODE = zAN_FURI_CBK_CODE;
	}

	public String getBNK_NAME() {
		return bNK_NAME;
	}

	public void setBNK_NAME(String bNK_NAME) {
		this.bNK_NAME = bNK_NAME;
	}

	/**
	 * Because the field is an int, an unset value cannot be told apart from 0. Passing a null
	 * Integer to this setter unboxes it and throws NullPointerException.
	 */
	public int getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	public void setCBK_YKN_KBN(int cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * Unlike CBK_YKN_KBN, the count can be null. Unboxing a null count, for example by adding it
	 * to an int total, throws NullPointerException.
	 */
	public Integer getZAN_COUNT() {
		return zAN_COUNT;
	}

	public void setZAN_COUNT(Integer zAN_COUNT) {
		this.zAN_COUNT = zAN_COUNT;
	}
}
