package jp.co.zaltefen.trans.master.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search parameter of the management masters KNR1_MST ... KNR6_MST: company and management code.
 */
public class KnrMstParam extends TransferBase {

	/** company code */
	protected String kaiCode;

	/** management code */
	protected String knrCode;

	/** @return company code */
	public String getKaiCode() {
		return kaiCode;
	}

	/** @param kaiCode company code */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/** @return management code */
	public String getKnrCode() {
		return knrCode;
	}

	/** @param knrCode management code */
	public void setKnrCode(String knrCode) {
		this.knrCode = knrCode;
	}
}
