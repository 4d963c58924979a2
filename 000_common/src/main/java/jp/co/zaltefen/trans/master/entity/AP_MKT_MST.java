package jp.co.zaltefen.trans.master.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of AP_MKT_MST.
 */
public class AP_MKT_MST extends TransferBase {

	/** table */
	public static final String TABLE = "AP_MKT_MST";

	/** MKT_CODE */
	protected String MKT_CODE;

	/** MKT_NAME */
	protected String MKT_NAME;

	/** @return MKT_CODE */
	public String getMKT_CODE() {
		return MKT_CODE;
	}

	/** @param MKT_CODE MKT_CODE */
	public void setMKT_CODE(String MKT_CODE) {
		this.MKT_CODE = MKT_CODE;
	}

	/** @return MKT_NAME */
	public String getMKT_NAME() {
		return MKT_NAME;
	}

	/** @param MKT_NAME MKT_NAME */
	public void setMKT_NAME(String MKT_NAME) {
		this.MKT_NAME = MKT_NAME;
	}
}
