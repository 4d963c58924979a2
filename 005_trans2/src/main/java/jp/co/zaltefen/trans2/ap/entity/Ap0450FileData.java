/*
 * Holds one record as flat protected fields, each passed through its own getter and setter
 * unchanged, with no validation, defaults or links between fields, so any consistency between them
 * depends on the code that fills the object.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A remittance file of the foreign remittance request data (AP0450/AP0451): the acceptance (AP_CTL)
 * with its bank account, payment method and detail count.
 */
public class Ap0450FileData extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_CTL";

	/** CNT_UTK_NO */
	protected String cNT_UTK_NO;

	/** CNT_AP_ID */
	protected String cNT_AP_ID;

	/** CNT_FURI_DATE */
	protected Date cNT_FURI_DATE;

	/** HFR_CBK_CODE */
	protected String hFR_CBK_CODE;

	/** HFR_HOH_CODE */
	protected String hFR_HOH_CODE;

	/** COUNT */
	protected Integer cOUNT;

	/** CBK_IRAI_EMP_CODE */
	protected String cBK_IRAI_EMP_CODE;

	/** CBK_IRAI_NAME */
	protected String cBK_IRAI_NAME;

	/** CBK_BNK_CODE */
	protected String cBK_BNK_CODE;

	/** BNK_KANA */
	protected String bNK_KANA;

	/** CBK_STN_CODE */
	protected String cBK_STN_CODE;

	/** BNK_STN_KANA */
	protected String bNK_STN_KANA;

	public String getCNT_UTK_NO() {
		return cNT_UTK_NO;
	}

	/**
	 * Stores the reference as given, with no trimming or length check, and a value that was never
	 * set reads back as null.
	 */
	public void setCNT_UTK_NO(String cNT_UTK_NO) {
		this.cNT_UTK_NO = cNT_UTK_NO;
	}

	public String getCNT_AP_ID() {
		return cNT_AP_ID;
	}

	public void setCNT_AP_ID(String cNT_AP_ID) {
		this.cNT_AP_ID = cNT_AP_ID;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result also
	 * changes the value this record holds.
	 */
	public Date getCNT_FURI_DATE() {
		return cNT_FURI_DATE;
	}

	/**
	 * Keeps the caller's Date reference, so changes the caller later makes to that object show up
	 * through getCNT_FURI_DATE.
	 */
	public void setCNT_FURI_DATE(Date cNT_FURI_DATE) {
		this.cNT_FURI_DATE = cNT_FURI_DATE;
	}

	public String getHFR_CBK_CODE() {
		return hFR_CBK_CODE;
	}

	public void setHFR_CBK_CODE(String hFR_CBK_CODE) {
		this.hFR_CBK_CODE = hFR_CBK_CODE;
	}

	public String getHFR_HOH_CODE() {
		return hFR_HOH_CODE;
	}

	public void setHFR_HOH_CODE(String hFR_HOH_CODE) {
		this.hFR_HOH_CODE = hFR_HOH_CODE;
	}

	/**
	 * COUNT is an Integer and stays null until set. Unboxing it, as in int n = getCOUNT(), then
	 * throws NullPointerException, so test for null before using it as a number.
	 */
	public Integer getCOUNT() {
		return cOUNT;
	}

	/**
	 * Stores the value without any check, so null, zero or a negative count are all kept as given.
	 */
	public void setCOUNT(Integer cOUNT) {
		this.cOUNT = cOUNT;
	}

	public String getCBK_IRAI_EMP_CODE() {
		return cBK_IRAI_EMP_CODE;
	}

	public void setCBK_IRAI_EMP_CODE(String cBK_IRAI_EMP_CODE) {
		this.cBK_IRAI_EMP_CODE = cBK_IRAI_EMP_CODE;
	}

	public String getCBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	public void setCBK_IRAI_NAME(String cBK_IRAI_NAME) {
		this.cBK_IRAI_NAME = cBK_IRAI_NAME;
	}

	public String getCBK_BNK_CODE() {
		return cBK_BNK_CODE;
	}

	public void setCBK_BNK_CODE(String cBK_BNK_CODE) {
		this.cBK_BNK_CODE = cBK_BNK_CODE;
	}

	public String getBNK_KANA() {
		return bNK_KANA;
	}

	public void setBNK_KANA(String bNK_KANA) {
		this.bNK_KANA = bNK_KANA;
	}

	public String getCBK_STN_CODE() {
		return cBK_STN_CODE;
	}

	public void setCBK_STN_CODE(String cBK_STN_CODE) {
		this.cBK_STN_CODE = cBK_STN_CODE;
	}

	public String getBNK_STN_KANA() {
		return bNK_STN_KANA;
	}

	public void setBNK_STN_KANA(String bNK_STN_KANA) {
		this.bNK_STN_KANA = bNK_STN_KANA;
	}
}
