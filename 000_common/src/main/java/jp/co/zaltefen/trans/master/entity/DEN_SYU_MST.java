package jp.co.zaltefen.trans.master.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of DEN_SYU_MST.
 */
public class DEN_SYU_MST extends TransferBase {

	/** table */
	public static final String TABLE = "DEN_SYU_MST";

	/** DATA_KBN */
	protected String DATA_KBN;

	/** DAT_SAIBAN_FLG */
	protected String DAT_SAIBAN_FLG;

	/** DEN_SYU_CODE */
	protected String DEN_SYU_CODE;

	/** DEN_SYU_NAME */
	protected String DEN_SYU_NAME;

	/** DEN_SYU_NAME_K */
	protected String DEN_SYU_NAME_K;

	/** DEN_SYU_NAME_S */
	protected String DEN_SYU_NAME_S;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** SWK_IN_KBN */
	protected String SWK_IN_KBN;

	/** SYS_KBN */
	protected String SYS_KBN;

	/** TANI */
	protected BigDecimal TANI;

	/** TA_SYS_KBN */
	protected String TA_SYS_KBN;

	/** @return DATA_KBN */
	public String getDATA_KBN() {
		return DATA_KBN;
	}

	/** @param DATA_KBN DATA_KBN */
	public void setDATA_KBN(String DATA_KBN) {
		this.DATA_KBN = DATA_KBN;
	}

	/** @return DAT_SAIBAN_FLG */
	public String getDAT_SAIBAN_FLG() {
		return DAT_SAIBAN_FLG;
	}

	/** @param DAT_SAIBAN_FLG DAT_SAIBAN_FLG */
	public void setDAT_SAIBAN_FLG(String DAT_SAIBAN_FLG) {
		this.DAT_SAIBAN_FLG = DAT_SAIBAN_FLG;
	}

	/** @return DEN_SYU_CODE */
	public String getDEN_SYU_CODE() {
		return DEN_SYU_CODE;
	}

	/** @param DEN_SYU_CODE DEN_SYU_CODE */
	public void setDEN_SYU_CODE(String DEN_SYU_CODE) {
		this.DEN_SYU_CODE = DEN_SYU_CODE;
	}

	/** @return DEN_SYU_NAME */
	public String getDEN_SYU_NAME() {
		return DEN_SYU_NAME;
	}

	/** @param DEN_SYU_NAME DEN_SYU_NAME */
	public void setDEN_SYU_NAME(String DEN_SYU_NAME) {
		this.DEN_SYU_NAME = DEN_SYU_NAME;
	}

	/** @return DEN_SYU_NAME_K */
	public String getDEN_SYU_NAME_K() {
		return DEN_SYU_NAME_K;
	}

	/** @param DEN_SYU_NAME_K DEN_SYU_NAME_K */
	public void setDEN_SYU_NAME_K(String DEN_SYU_NAME_K) {
		this.DEN_SYU_NAME_K = DEN_SYU_NAME_K;
	}

	/** @return DEN_SYU_NAME_S */
	public String getDEN_SYU_NAME_S() {
		return DEN_SYU_NAME_S;
	}

	/** @param DEN_SYU_NAME_S DEN_SYU_NAME_S */
	public void setDEN_SYU_NAME_S(String DEN_SYU_NAME_S) {
		this.DEN_SYU_NAME_S = DEN_SYU_NAME_S;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return SWK_IN_KBN */
	public String getSWK_IN_KBN() {
		return SWK_IN_KBN;
	}

	/** @param SWK_IN_KBN SWK_IN_KBN */
	public void setSWK_IN_KBN(String SWK_IN_KBN) {
		this.SWK_IN_KBN = SWK_IN_KBN;
	}

	/** @return SYS_KBN */
	public String getSYS_KBN() {
		return SYS_KBN;
	}

	/** @param SYS_KBN SYS_KBN */
	public void setSYS_KBN(String SYS_KBN) {
		this.SYS_KBN = SYS_KBN;
	}

	/** @return TANI */
	public BigDecimal getTANI() {
		return TANI;
	}

	/** @param TANI TANI */
	public void setTANI(BigDecimal TANI) {
		this.TANI = TANI;
	}

	/** @return TA_SYS_KBN */
	public String getTA_SYS_KBN() {
		return TA_SYS_KBN;
	}

	/** @param TA_SYS_KBN TA_SYS_KBN */
	public void setTA_SYS_KBN(String TA_SYS_KBN) {
		this.TA_SYS_KBN = TA_SYS_KBN;
	}
}
