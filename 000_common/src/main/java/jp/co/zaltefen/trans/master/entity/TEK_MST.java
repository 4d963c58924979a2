package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of TEK_MST.
 */
public class TEK_MST extends TransferBase {

	/** table */
	public static final String TABLE = "TEK_MST";

	/** DATA_KBN */
	protected String DATA_KBN;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** TEK_CODE */
	protected String TEK_CODE;

	/** TEK_KBN */
	protected int TEK_KBN;

	/** TEK_NAME */
	protected String TEK_NAME;

	/** STR_DATE */
	protected Date STR_DATE;

	/** END_DATE */
	protected Date END_DATE;

	/** @return DATA_KBN */
	public String getDATA_KBN() {
		return DATA_KBN;
	}

	/** @param DATA_KBN DATA_KBN */
	public void setDATA_KBN(String DATA_KBN) {
		this.DATA_KBN = DATA_KBN;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return TEK_CODE */
	public String getTEK_CODE() {
		return TEK_CODE;
	}

	/** @param TEK_CODE TEK_CODE */
	public void setTEK_CODE(String TEK_CODE) {
		this.TEK_CODE = TEK_CODE;
	}

	/** @return TEK_KBN */
	public int getTEK_KBN() {
		return TEK_KBN;
	}

	/** @param TEK_KBN TEK_KBN */
	public void setTEK_KBN(int TEK_KBN) {
		this.TEK_KBN = TEK_KBN;
	}

	/** @return TEK_NAME */
	public String getTEK_NAME() {
		return TEK_NAME;
	}

	/** @param TEK_NAME TEK_NAME */
	public void setTEK_NAME(String TEK_NAME) {
		this.TEK_NAME = TEK_NAME;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}
}
