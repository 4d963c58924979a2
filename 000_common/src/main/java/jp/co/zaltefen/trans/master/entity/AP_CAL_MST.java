package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of AP_CAL_MST.
 */
public class AP_CAL_MST extends TransferBase {

	/** table */
	public static final String TABLE = "AP_CAL_MST";

	/** CAL_BNK_KBN */
	protected String CAL_BNK_KBN;

	/** CAL_DATE */
	protected Date CAL_DATE;

	/** CAL_HARAI */
	protected String CAL_HARAI;

	/** CAL_SHA */
	protected String CAL_SHA;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** @return CAL_BNK_KBN */
	public String getCAL_BNK_KBN() {
		return CAL_BNK_KBN;
	}

	/** @param CAL_BNK_KBN CAL_BNK_KBN */
	public void setCAL_BNK_KBN(String CAL_BNK_KBN) {
		this.CAL_BNK_KBN = CAL_BNK_KBN;
	}

	/** @return CAL_DATE */
	public Date getCAL_DATE() {
		return CAL_DATE;
	}

	/** @param CAL_DATE CAL_DATE */
	public void setCAL_DATE(Date CAL_DATE) {
		this.CAL_DATE = CAL_DATE;
	}

	/** @return CAL_HARAI */
	public String getCAL_HARAI() {
		return CAL_HARAI;
	}

	/** @param CAL_HARAI CAL_HARAI */
	public void setCAL_HARAI(String CAL_HARAI) {
		this.CAL_HARAI = CAL_HARAI;
	}

	/** @return CAL_SHA */
	public String getCAL_SHA() {
		return CAL_SHA;
	}

	/** @param CAL_SHA CAL_SHA */
	public void setCAL_SHA(String CAL_SHA) {
		this.CAL_SHA = CAL_SHA;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}
}
