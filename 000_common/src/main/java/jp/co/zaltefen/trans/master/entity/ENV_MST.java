package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of ENV_MST.
 */
public class ENV_MST extends TransferBase {

	/** table */
	public static final String TABLE = "ENV_MST";

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KAI_NAME */
	protected String KAI_NAME;

	/** KAI_NAME_S */
	protected String KAI_NAME_S;

	/** STR_DATE */
	protected Date STR_DATE;

	/** END_DATE */
	protected Date END_DATE;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KAI_NAME */
	public String getKAI_NAME() {
		return KAI_NAME;
	}

	/** @param KAI_NAME KAI_NAME */
	public void setKAI_NAME(String KAI_NAME) {
		this.KAI_NAME = KAI_NAME;
	}

	/** @return KAI_NAME_S */
	public String getKAI_NAME_S() {
		return KAI_NAME_S;
	}

	/** @param KAI_NAME_S KAI_NAME_S */
	public void setKAI_NAME_S(String KAI_NAME_S) {
		this.KAI_NAME_S = KAI_NAME_S;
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
