package jp.co.zaltefen.trans.owner.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Cash flow plan base item (OW_CFP_KMK_BASE_MST).
 */
public class OW_CFP_KMK_BASE_MST extends TransferBase {

	/** KAI_CODE */
	protected String KAI_CODE;

	/** CFP_SUBJECT_CODE */
	protected String CFP_SUBJECT_CODE;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return CFP_SUBJECT_CODE */
	public String getCFP_SUBJECT_CODE() {
		return CFP_SUBJECT_CODE;
	}

	/** @param CFP_SUBJECT_CODE CFP_SUBJECT_CODE */
	public void setCFP_SUBJECT_CODE(String CFP_SUBJECT_CODE) {
		this.CFP_SUBJECT_CODE = CFP_SUBJECT_CODE;
	}

}
