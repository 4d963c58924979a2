package jp.co.zaltefen.trans2.model.bunkertype;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Bunker type master row (CM_BNKR_TYPE_MST).
 */
public class CM_BNKR_TYPE_MST extends TransferBase {

	/** KAI_CODE */
	protected String KAI_CODE;

	/** BNKR_TYPE_CODE */
	protected String BNKR_TYPE_CODE;

	/** BNKR_TYPE_NAME */
	protected String BNKR_TYPE_NAME;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return BNKR_TYPE_CODE */
	public String getBNKR_TYPE_CODE() {
		return BNKR_TYPE_CODE;
	}

	/** @param BNKR_TYPE_CODE BNKR_TYPE_CODE */
	public void setBNKR_TYPE_CODE(String BNKR_TYPE_CODE) {
		this.BNKR_TYPE_CODE = BNKR_TYPE_CODE;
	}

	/** @return BNKR_TYPE_NAME */
	public String getBNKR_TYPE_NAME() {
		return BNKR_TYPE_NAME;
	}

	/** @param BNKR_TYPE_NAME BNKR_TYPE_NAME */
	public void setBNKR_TYPE_NAME(String BNKR_TYPE_NAME) {
		this.BNKR_TYPE_NAME = BNKR_TYPE_NAME;
	}

}
