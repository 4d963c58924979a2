package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of AP_HOH_MST.
 */
public class AP_HOH_MST extends TransferBase {

	/** table */
	public static final String TABLE = "AP_HOH_MST";

	/** END_DATE */
	protected Date END_DATE;

	/** HOH_DEP_CODE */
	protected String HOH_DEP_CODE;

	/** HOH_HKM_CODE */
	protected String HOH_HKM_CODE;

	/** HOH_HOH_CODE */
	protected String HOH_HOH_CODE;

	/** HOH_HOH_NAME */
	protected String HOH_HOH_NAME;

	/** HOH_HOH_NAME_K */
	protected String HOH_HOH_NAME_K;

	/** HOH_KMK_CODE */
	protected String HOH_KMK_CODE;

	/** HOH_NAI_CODE */
	protected String HOH_NAI_CODE;

	/** HOH_SIH_KBN */
	protected String HOH_SIH_KBN;

	/** HOH_UKM_CODE */
	protected String HOH_UKM_CODE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** STR_DATE */
	protected Date STR_DATE;

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return HOH_DEP_CODE */
	public String getHOH_DEP_CODE() {
		return HOH_DEP_CODE;
	}

	/** @param HOH_DEP_CODE HOH_DEP_CODE */
	public void setHOH_DEP_CODE(String HOH_DEP_CODE) {
		this.HOH_DEP_CODE = HOH_DEP_CODE;
	}

	/** @return HOH_HKM_CODE */
	public String getHOH_HKM_CODE() {
		return HOH_HKM_CODE;
	}

	/** @param HOH_HKM_CODE HOH_HKM_CODE */
	public void setHOH_HKM_CODE(String HOH_HKM_CODE) {
		this.HOH_HKM_CODE = HOH_HKM_CODE;
	}

	/** @return HOH_HOH_CODE */
	public String getHOH_HOH_CODE() {
		return HOH_HOH_CODE;
	}

	/** @param HOH_HOH_CODE HOH_HOH_CODE */
	public void setHOH_HOH_CODE(String HOH_HOH_CODE) {
		this.HOH_HOH_CODE = HOH_HOH_CODE;
	}

	/** @return HOH_HOH_NAME */
	public String getHOH_HOH_NAME() {
		return HOH_HOH_NAME;
	}

	/** @param HOH_HOH_NAME HOH_HOH_NAME */
	public void setHOH_HOH_NAME(String HOH_HOH_NAME) {
		this.HOH_HOH_NAME = HOH_HOH_NAME;
	}

	/** @return HOH_HOH_NAME_K */
	public String getHOH_HOH_NAME_K() {
		return HOH_HOH_NAME_K;
	}

	/** @param HOH_HOH_NAME_K HOH_HOH_NAME_K */
	public void setHOH_HOH_NAME_K(String HOH_HOH_NAME_K) {
		this.HOH_HOH_NAME_K = HOH_HOH_NAME_K;
	}

	/** @return HOH_KMK_CODE */
	public String getHOH_KMK_CODE() {
		return HOH_KMK_CODE;
	}

	/** @param HOH_KMK_CODE HOH_KMK_CODE */
	public void setHOH_KMK_CODE(String HOH_KMK_CODE) {
		this.HOH_KMK_CODE = HOH_KMK_CODE;
	}

	/** @return HOH_NAI_CODE */
	public String getHOH_NAI_CODE() {
		return HOH_NAI_CODE;
	}

	/** @param HOH_NAI_CODE HOH_NAI_CODE */
	public void setHOH_NAI_CODE(String HOH_NAI_CODE) {
		this.HOH_NAI_CODE = HOH_NAI_CODE;
	}

	/** @return HOH_SIH_KBN */
	public String getHOH_SIH_KBN() {
		return HOH_SIH_KBN;
	}

	/** @param HOH_SIH_KBN HOH_SIH_KBN */
	public void setHOH_SIH_KBN(String HOH_SIH_KBN) {
		this.HOH_SIH_KBN = HOH_SIH_KBN;
	}

	/** @return HOH_UKM_CODE */
	public String getHOH_UKM_CODE() {
		return HOH_UKM_CODE;
	}

	/** @param HOH_UKM_CODE HOH_UKM_CODE */
	public void setHOH_UKM_CODE(String HOH_UKM_CODE) {
		this.HOH_UKM_CODE = HOH_UKM_CODE;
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
