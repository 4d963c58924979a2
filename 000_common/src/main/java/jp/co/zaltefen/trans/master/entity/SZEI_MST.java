package jp.co.zaltefen.trans.master.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of SZEI_MST.
 */
public class SZEI_MST extends TransferBase {

	/** table */
	public static final String TABLE = "SZEI_MST";

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** STR_DATE */
	protected Date STR_DATE;

	/** SZEI_KEI_KBN */
	protected String SZEI_KEI_KBN;

	/** US_KBN */
	protected int US_KBN;

	/** ZEI_CODE */
	protected String ZEI_CODE;

	/** ZEI_NAME */
	protected String ZEI_NAME;

	/** ZEI_NAME_S */
	protected String ZEI_NAME_S;

	/** ZEI_RATE */
	protected BigDecimal ZEI_RATE;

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

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return SZEI_KEI_KBN */
	public String getSZEI_KEI_KBN() {
		return SZEI_KEI_KBN;
	}

	/** @param SZEI_KEI_KBN SZEI_KEI_KBN */
	public void setSZEI_KEI_KBN(String SZEI_KEI_KBN) {
		this.SZEI_KEI_KBN = SZEI_KEI_KBN;
	}

	/** @return US_KBN */
	public int getUS_KBN() {
		return US_KBN;
	}

	/** @param US_KBN US_KBN */
	public void setUS_KBN(int US_KBN) {
		this.US_KBN = US_KBN;
	}

	/** @return ZEI_CODE */
	public String getZEI_CODE() {
		return ZEI_CODE;
	}

	/** @param ZEI_CODE ZEI_CODE */
	public void setZEI_CODE(String ZEI_CODE) {
		this.ZEI_CODE = ZEI_CODE;
	}

	/** @return ZEI_NAME */
	public String getZEI_NAME() {
		return ZEI_NAME;
	}

	/** @param ZEI_NAME ZEI_NAME */
	public void setZEI_NAME(String ZEI_NAME) {
		this.ZEI_NAME = ZEI_NAME;
	}

	/** @return ZEI_NAME_S */
	public String getZEI_NAME_S() {
		return ZEI_NAME_S;
	}

	/** @param ZEI_NAME_S ZEI_NAME_S */
	public void setZEI_NAME_S(String ZEI_NAME_S) {
		this.ZEI_NAME_S = ZEI_NAME_S;
	}

	/** @return ZEI_RATE */
	public BigDecimal getZEI_RATE() {
		return ZEI_RATE;
	}

	/** @param ZEI_RATE ZEI_RATE */
	public void setZEI_RATE(BigDecimal ZEI_RATE) {
		this.ZEI_RATE = ZEI_RATE;
	}
}
