package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of BMN_MST.
 */
public class BMN_MST extends TransferBase {

	/** table */
	public static final String TABLE = "BMN_MST";

	/** DEP_CODE */
	protected String DEP_CODE;

	/** DEP_KBN */
	protected int DEP_KBN;

	/** DEP_NAME */
	protected String DEP_NAME;

	/** DEP_NAME_K */
	protected String DEP_NAME_K;

	/** DEP_NAME_S */
	protected String DEP_NAME_S;

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** STR_DATE */
	protected Date STR_DATE;

	/** @return DEP_CODE */
	public String getDEP_CODE() {
		return DEP_CODE;
	}

	/** @param DEP_CODE DEP_CODE */
	public void setDEP_CODE(String DEP_CODE) {
		this.DEP_CODE = DEP_CODE;
	}

	/** @return DEP_KBN */
	public int getDEP_KBN() {
		return DEP_KBN;
	}

	/** @param DEP_KBN DEP_KBN */
	public void setDEP_KBN(int DEP_KBN) {
		this.DEP_KBN = DEP_KBN;
	}

	/** @return DEP_NAME */
	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/** @param DEP_NAME DEP_NAME */
	public void setDEP_NAME(String DEP_NAME) {
		this.DEP_NAME = DEP_NAME;
	}

	/** @return DEP_NAME_K */
	public String getDEP_NAME_K() {
		return DEP_NAME_K;
	}

	/** @param DEP_NAME_K DEP_NAME_K */
	public void setDEP_NAME_K(String DEP_NAME_K) {
		this.DEP_NAME_K = DEP_NAME_K;
	}

	/** @return DEP_NAME_S */
	public String getDEP_NAME_S() {
		return DEP_NAME_S;
	}

	/** @param DEP_NAME_S DEP_NAME_S */
	public void setDEP_NAME_S(String DEP_NAME_S) {
		this.DEP_NAME_S = DEP_NAME_S;
	}

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}
}
