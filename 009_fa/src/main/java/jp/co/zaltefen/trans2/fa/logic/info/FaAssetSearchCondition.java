/*
 * Search condition transfer object carrying only a company code for asset lookups.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * YÁńŗĖf[^\·é f[^TNX
 */
public class FaAssetSearchCondition extends TransferBase {

	/** ÐR[h */
	protected String kaiCode = null;

	public String getKaiCode() {
		return kaiCode;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

}
