package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of CUR_MST.
 */
public class CUR_MST extends TransferBase {

	/** table */
	public static final String TABLE = "CUR_MST";

	/** CUR_CODE */
	protected String CUR_CODE;

	/** CUR_NAME */
	protected String CUR_NAME;

	/** CUR_NAME_K */
	protected String CUR_NAME_K;

	/** CUR_NAME_S */
	protected String CUR_NAME_S;

	/** DEC_KETA */
	protected int DEC_KETA;

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** RATE_POW */
	protected int RATE_POW;

	/** STR_DATE */
	protected Date STR_DATE;

	/** @return CUR_CODE */
	public String getCUR_CODE() {
		return CUR_CODE;
	}

	/** @param CUR_CODE CUR_CODE */
	public void setCUR_CODE(String CUR_CODE) {
		this.CUR_CODE = CUR_CODE;
	}

	/** @return CUR_NAME */
	public String getCUR_NAME() {
		return CUR_NAME;
	}

	/** @param CUR_NAME CUR_NAME */
	public void setCUR_NAME(String CUR_NAME) {
		this.CUR_NAME = CUR_NAME;
	}

	/** @return CUR_NAME_K */
	public String getCUR_NAME_K() {
		return CUR_NAME_K;
	}

	/** @param CUR_NAME_K CUR_NAME_K */
	public void setCUR_NAME_K(String CUR_NAME_K) {
		this.CUR_NAME_K = CUR_NAME_K;
	}

	/** @return CUR_NAME_S */
	public String getCUR_NAME_S() {
		return CUR_NAME_S;
	}

	/** @param CUR_NAME_S CUR_NAME_S */
	public void setCUR_NAME_S(String CUR_NAME_S) {
		this.CUR_NAME_S = CUR_NAME_S;
	}

	/** @return DEC_KETA */
	public int getDEC_KETA() {
		return DEC_KETA;
	}

	/** @param DEC_KETA DEC_KETA */
	public void setDEC_KETA(int DEC_KETA) {
		this.DEC_KETA = DEC_KETA;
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

	/** @return RATE_POW */
	public int getRATE_POW() {
		return RATE_POW;
	}

	/** @param RATE_POW RATE_POW */
	public void setRATE_POW(int RATE_POW) {
		this.RATE_POW = RATE_POW;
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
