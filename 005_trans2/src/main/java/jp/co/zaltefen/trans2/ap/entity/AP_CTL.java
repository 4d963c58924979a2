package jp.co.zaltefen.trans2.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AP管理テーブルデータ
 * 
 */
public class AP_CTL extends TransferBase {

	/** テーブル */
	public static final String TABLE = "AP_CTL";

	/** 社員 */
	public static final String CNT_AP_ID_SIN = "SIN";

	/** 臨時 */
	public static final String CNT_AP_ID_GRN = "GRN";

	/** 振込 */
	public static final String CNT_AP_ID_GTJ = "GTJ";

	/** 仕切書 */
	public static final String CNT_AP_ID_GKT = "GKT";

	/** CNT_AP_ID */
	protected String cNT_AP_ID;

	/** CNT_STR_END_DATE */
	protected Date cNT_STR_END_DATE;

	/** CNT_STR_AUT_DATE */
	protected Date cNT_STR_AUT_DATE;

	/** CNT_BEF_SIHA_DATE　*/
	protected Date cNT_BEF_SIHA_DATE;

	/** CNT_CUR_SIHA_DATE */
	protected Date cNT_CUR_SIHA_DATE;

	/** CNT_END_DATE */
	protected Date cNT_END_DATE;

	/** CNT_FURI_DATE */
	protected Date cNT_FURI_DATE;

	/** CNT_STR_DATE */
	protected Date cNT_STR_DATE;

	/** CNT_STR_FB_DATE */
	protected Date cNT_STR_FB_DATE;

	/** CNT_STR_GS_FB_DATE */
	protected Date cNT_STR_GS_FB_DATE;

	/** CNT_STR_HEN_DATE */
	protected Date cNT_STR_HEN_DATE;

	/** CNT_STR_INC_DATE */
	protected Date cNT_STR_INC_DATE;

	/** CNT_STR_KAKUTEI_DATE */
	protected Date cNT_STR_KAKUTEI_DATE;

	/** CNT_UTK_NO */
	protected String cNT_UTK_NO;

	/** END_DATE */
	protected Date eND_DATE;

	/** INP_DATE */
	protected Date iNP_DATE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/** PRG_ID */
	protected String pRG_ID;

	/** STR_DATE */
	protected Date sTR_DATE;

	/** UPD_DATE */
	protected Date uPD_DATE;

	/** USR_ID */
	protected String uSR_ID;

	/**
	 * @return CNT_AP_ID
	 */
	public String getCNT_AP_ID() {
		return this.cNT_AP_ID;
	}

	/**
	 * @param CNT_AP_ID CNT_AP_ID
	 */
	public void setCNT_AP_ID(String CNT_AP_ID) {
		this.cNT_AP_ID = CNT_AP_ID;
	}

	/**
	 * 
	 * @return C01119 社員 C00555 臨時 C00380 振込
	 */
	public String getCntApIdWord() {
		// Throws NullPointerException when CNT_AP_ID is null. CNT_AP_ID_GKT and unknown ids fall
		// through to an empty string.
		if (cNT_AP_ID.equals(CNT_AP_ID_SIN)) {
			return "C01119";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GRN)) {
			return "C00555";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GTJ)) {
			return "C00380";
		}
		return "";
	}

	/**
	 * @return 支払区分
	 */
	public String getIdSihaKbn() {

		// Throws NullPointerException when CNT_AP_ID is null. CNT_AP_ID_SIN has no entry and, like
		// unknown ids, yields an empty string. Example: "GTJ" gives "10".
		if (cNT_AP_ID.equals(CNT_AP_ID_GRN)) {
			return "00";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GTJ)) {
			return "10";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GKT)) {
			return "20";
		} else {
			return "";
		}
	}

	/**
	 * @return CNT_UTK_NO
	 */
	public String getCNT_UTK_NO() {
		return this.cNT_UTK_NO;
	}

	/**
	 * @param CNT_UTK_NO CNT_UTK_NO
	 */
	public void setCNT_UTK_NO(String CNT_UTK_NO) {
		this.cNT_UTK_NO = CNT_UTK_NO;
	}

	/**
	 * @return CNT_CUR_SIHA_DATE
	 */
	public Date getCNT_CUR_SIHA_DATE() {
		return cNT_CUR_SIHA_DATE;
	}

	/**
	 * @param CNT_CUR_SIHA_DATE CNT_CUR_SIHA_DATE
	 */
	public void setCNT_CUR_SIHA_DATE(Date CNT_CUR_SIHA_DATE) {
		// Date values are stored by reference, not copied, so the caller's later changes to the
		// object are seen by this entity.
		this.cNT_CUR_SIHA_DATE = CNT_CUR_SIHA_DATE;
	}

	/**
	 * @return CNT_BEF_SIHA_DATE
	 */
	public Date getCNT_BEF_SIHA_DATE() {
		return this.cNT_BEF_SIHA_DATE;
	}

	/**
	 * @param CNT_BEF_SIHA_DATE CNT_BEF_SIHA_DATE
	 */
	public void setCNT_BEF_SIHA_DATE(Date CNT_BEF_SIHA_DATE) {
		this.cNT_BEF_SIHA_DATE = CNT_BEF_SIHA_DATE;
	}

	/**
	 * @return CNT_END_DATE
	 */
	public Date getCNT_END_DATE() {
		return this.cNT_END_DATE;
	}

	/**
	 * @param CNT_END_DATE CNT_END_DATE
	 */
	public void setCNT_END_DATE(Date CNT_END_DATE) {
		this.cNT_END_DATE = CNT_END_DATE;
	}

	/**
	 * @return CNT_FURI_DATE
	 */
	public Date getCNT_FURI_DATE() {
		return this.cNT_FURI_DATE;
	}

	/**
	 * @param CNT_FURI_DATE CNT_FURI_DATE
	 */
	public void setCNT_FURI_DATE(Date CNT_FURI_DATE) {
		this.cNT_FURI_DATE = CNT_FURI_DATE;
	}

	/**
	 * @return CNT_STR_AUT_DATE
	 */
	public Date getCNT_STR_AUT_DATE() {
		return this.cNT_STR_AUT_DATE;
	}

	/**
	 * @param CNT_STR_AUT_DATE CNT_STR_AUT_DATE
	 */
	public void setCNT_STR_AUT_DATE(Date CNT_STR_AUT_DATE) {
		this.cNT_STR_AUT_DATE = CNT_STR_AUT_DATE;
	}

	/**
	 * @return CNT_STR_DATE
	 */
	public Date getCNT_STR_DATE() {
		return this.cNT_STR_DATE;
	}

	/**
	 * @param CNT_STR_DATE CNT_STR_DATE
	 */
	public void setCNT_STR_DATE(Date CNT_STR_DATE) {
		this.cNT_STR_DATE = CNT_STR_DATE;
	}

	/**
	 * @return CNT_STR_END_DATE
	 */
	public Date getCNT_STR_END_DATE() {
		return this.cNT_STR_END_DATE;
	}

	/**
	 * @param CNT_STR_END_DATE CNT_STR_END_DATE
	 */
	public void setCNT_STR_END_DATE(Date CNT_STR_END_DATE) {
		this.cNT_STR_END_DATE = CNT_STR_END_DATE;
	}

	/**
	 * @return CNT_STR_FB_DATE
	 */
	public Date getCNT_STR_FB_DATE() {
		return this.cNT_STR_FB_DATE;
	}

	/**
	 * @param CNT_STR_FB_DATE CNT_STR_FB_DATE
	 */
	public void setCNT_STR_FB_DATE(Date CNT_STR_FB_DATE) {
		this.cNT_STR_FB_DATE = CNT_STR_FB_DATE;
	}

	/**
	 * @return CNT_STR_GS_FB_DATE
	 */
	public Date getCNT_STR_GS_FB_DATE() {
		return this.cNT_STR_GS_FB_DATE;
	}

	/**
	 * @param CNT_STR_GS_FB_DATE CNT_STR_GS_FB_DATE
	 */
	public void setCNT_STR_GS_FB_DATE(Date CNT_STR_GS_FB_DATE) {
		this.cNT_STR_GS_FB_DATE = CNT_STR_GS_FB_DATE;
	}

	/**
	 * @return CNT_STR_HEN_DATE
	 */
	public Date getCNT_STR_HEN_DATE() {
		return this.cNT_STR_HEN_DATE;
	}

	/**
	 * @param CNT_STR_HEN_DATE CNT_STR_HEN_DATE
	 */
	public void setCNT_STR_HEN_DATE(Date CNT_STR_HEN_DATE) {
		this.cNT_STR_HEN_DATE = CNT_STR_HEN_DATE;
	}

	/**
	 * @return CNT_STR_INC_DATE
	 */
	public Date getCNT_STR_INC_DATE() {
		return this.cNT_STR_INC_DATE;
	}

	/**
	 * @param CNT_STR_INC_DATE CNT_STR_INC_DATE
	 */
	public void setCNT_STR_INC_DATE(Date CNT_STR_INC_DATE) {
		this.cNT_STR_INC_DATE = CNT_STR_INC_DATE;
	}

	/**
	 * @return CNT_STR_KAKUTEI_DATE
	 */
	public Date getCNT_STR_KAKUTEI_DATE() {
		return this.cNT_STR_KAKUTEI_DATE;
	}

	/**
	 * @param CNT_STR_KAKUTEI_DATE CNT_STR_KAKUTEI_DATE
	 */
	public void setCNT_STR_KAKUTEI_DATE(Date CNT_STR_KAKUTEI_DATE) {
		this.cNT_STR_KAKUTEI_DATE = CNT_STR_KAKUTEI_DATE;
	}

	/**
	 * @return END_DATE
	 */
	public Date getEND_DATE() {
		return this.eND_DATE;
	}

	/**
	 * @param END_DATE END_DATE
	 */
	public void setEND_DATE(Date END_DATE) {
		this.eND_DATE = END_DATE;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return this.iNP_DATE;
	}

	/**
	 * @param INP_DATE INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.iNP_DATE = INP_DATE;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * @param KAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.kAI_CODE = KAI_CODE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * @param PRG_ID PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.pRG_ID = PRG_ID;
	}

	/**
	 * @return STR_DATE
	 */
	public Date getSTR_DATE() {
		return this.sTR_DATE;
	}

	/**
	 * @param STR_DATE STR_DATE
	 */
	public void setSTR_DATE(Date STR_DATE) {
		this.sTR_DATE = STR_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	/**
	 * @param UPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.uPD_DATE = UPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	/**
	 * @param USR_ID USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.uSR_ID = USR_ID;
	}
}
