package jp.co.zaltefen.trans2.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/** A slip to approve or deny: its key, the state before and after and its update count. */
public class SlipDen extends TransferBase {

	protected String kAI_CODE;
	protected String sWK_DEN_NO;
	protected String sWK_BEFORE_DEN_NO;
	protected int sWK_UPD_KBN;
	protected int sWK_BEFORE_UPD_KBN;
	protected int sWK_UPD_CNT;
	protected String sWK_SYO_EMP_CODE;
	protected Date sWK_SYO_DATE;
	protected String sWK_SYS_KBN;

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	public String getSWK_BEFORE_DEN_NO() {
		return sWK_BEFORE_DEN_NO;
	}

	public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
		this.sWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
	}

	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	public int getSWK_BEFORE_UPD_KBN() {
		return sWK_BEFORE_UPD_KBN;
	}

	public void setSWK_BEFORE_UPD_KBN(int sWK_BEFORE_UPD_KBN) {
		this.sWK_BEFORE_UPD_KBN = sWK_BEFORE_UPD_KBN;
	}

	public int getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	public void setSWK_UPD_CNT(int sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
	}

	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	public Date getSWK_SYO_DATE() {
		return sWK_SYO_DATE;
	}

	public void setSWK_SYO_DATE(Date sWK_SYO_DATE) {
		this.sWK_SYO_DATE = sWK_SYO_DATE;
	}

	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

}
