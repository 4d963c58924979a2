/*
 * Maps one attachment row to fields with plain getters and setters and no checks. The row is keyed
 * by the slip it belongs to plus a sequence number, and it carries two file-name columns, the file
 * bytes and an input date.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/** A file attached to a slip (table SWK_ATTACH). */
public class SWK_ATTACH extends TransferBase {

	/** Table */
	public static final String TABLE = "SWK_ATTACH";

	protected String kAI_CODE;
	protected String sWK_DEN_NO;
	/**
	 * This is a primitive int, so a new object starts at 0 rather than null.
	 */
	protected int sEQ;
	protected String fILE_NAME;
	protected String sRV_FILE_NAME;
	/**
	 * The array is stored and returned as given, so the caller and this object share the same
	 * bytes.
	 */
	protected byte[] fILE_DATA;
	protected Date iNP_DATE;

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	public int getSEQ() {
		return sEQ;
	}

	public void setSEQ(int sEQ) {
		this.sEQ = sEQ;
	}

	public String getFILE_NAME() {
		return fILE_NAME;
	}

	public void setFILE_NAME(String fILE_NAME) {
		this.fILE_NAME = fILE_NAME;
	}

	public String getSRV_FILE_NAME() {
		return sRV_FILE_NAME;
	}

	public void setSRV_FILE_NAME(String sRV_FILE_NAME) {
		this.sRV_FILE_NAME = sRV_FILE_NAME;
	}

	public byte[] getFILE_DATA() {
		return fILE_DATA;
	}

	public void setFILE_DATA(byte[] fILE_DATA) {
		this.fILE_DATA = fILE_DATA;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

}
