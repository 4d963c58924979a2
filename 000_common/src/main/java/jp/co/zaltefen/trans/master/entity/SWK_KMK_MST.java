package jp.co.zaltefen.trans.master.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of SWK_KMK_MST.
 */
public class SWK_KMK_MST extends TransferBase {

	/** table */
	public static final String TABLE = "SWK_KMK_MST";

	/** DEP_CODE */
	protected String DEP_CODE;

	/** HKM_CODE */
	protected String HKM_CODE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KMK_CNT */
	protected BigDecimal KMK_CNT;

	/** KMK_CODE */
	protected String KMK_CODE;

	/** UKM_CODE */
	protected String UKM_CODE;

	/** @return DEP_CODE */
	public String getDEP_CODE() {
		return DEP_CODE;
	}

	/** @param DEP_CODE DEP_CODE */
	public void setDEP_CODE(String DEP_CODE) {
		this.DEP_CODE = DEP_CODE;
	}

	/** @return HKM_CODE */
	public String getHKM_CODE() {
		return HKM_CODE;
	}

	/** @param HKM_CODE HKM_CODE */
	public void setHKM_CODE(String HKM_CODE) {
		this.HKM_CODE = HKM_CODE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KMK_CNT */
	public BigDecimal getKMK_CNT() {
		return KMK_CNT;
	}

	/** @param KMK_CNT KMK_CNT */
	public void setKMK_CNT(BigDecimal KMK_CNT) {
		this.KMK_CNT = KMK_CNT;
	}

	/** @return KMK_CODE */
	public String getKMK_CODE() {
		return KMK_CODE;
	}

	/** @param KMK_CODE KMK_CODE */
	public void setKMK_CODE(String KMK_CODE) {
		this.KMK_CODE = KMK_CODE;
	}

	/** @return UKM_CODE */
	public String getUKM_CODE() {
		return UKM_CODE;
	}

	/** @param UKM_CODE UKM_CODE */
	public void setUKM_CODE(String UKM_CODE) {
		this.UKM_CODE = UKM_CODE;
	}
}
