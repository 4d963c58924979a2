/*
 * Holds one AP_HSH_DAT row as plain mutable fields, each with a getter and setter that store and
 * return the value as given. No field is initialised, so each getter returns null until set. The
 * program id is held in HSH_PRG_ID; this class has no separate PRG_ID field, unlike the other AP
 * entities.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Payment request data (AP_HSH_DAT).
 */
public class AP_HSH_DAT extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_HSH_DAT";

	/** HSH_CBK_CODE */
	protected String hSH_CBK_CODE;

	/** HSH_CUR_CODE */
	protected String hSH_CUR_CODE;

	/** HSH_DEP_CODE */
	protected String hSH_DEP_CODE;

	/** HSH_FURI_DATE */
	protected Date hSH_FURI_DATE;

	/** HSH_IRAI_DEP_CODE */
	protected String hSH_IRAI_DEP_CODE;

	/** HSH_NAI_CODE */
	protected String hSH_NAI_CODE;

	/** HSH_PRG_ID */
	protected String hSH_PRG_ID;

	/** HSH_SIHA_CODE */
	protected String hSH_SIHA_CODE;

	/** HSH_SIHA_DATE */
	protected Date hSH_SIHA_DATE;

	/** HSH_SIHA_HOH_CODE */
	protected String hSH_SIHA_HOH_CODE;

	/** HSH_SIHA_KBN */
	protected String hSH_SIHA_KBN;

	/** HSH_SIHA_KIN */
	protected BigDecimal hSH_SIHA_KIN;

	/** HSH_TJK_CODE */
	protected String hSH_TJK_CODE;

	/** HSH_UKE_DEP_CODE */
	protected String hSH_UKE_DEP_CODE;

	/** HSH_UTK_NO */
	protected String hSH_UTK_NO;

	/** INP_DATE */
	protected Date iNP_DATE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/** UPD_DATE */
	protected Date uPD_DATE;

	/** USR_ID */
	protected String uSR_ID;

	/**
	 * HSH_CBK_CODE and the other String codes take any text, empty or null, with no length check.
	 */
	public String getHSH_CBK_CODE() {
		return hSH_CBK_CODE;
	}

	public void setHSH_CBK_CODE(String hSH_CBK_CODE) {
		this.hSH_CBK_CODE = hSH_CBK_CODE;
	}

	public String getHSH_CUR_CODE() {
		return hSH_CUR_CODE;
	}

	public void setHSH_CUR_CODE(String hSH_CUR_CODE) {
		this.hSH_CUR_CODE = hSH_CUR_CODE;
	}

	public String getHSH_DEP_CODE() {
		return hSH_DEP_CODE;
	}

	public void setHSH_DEP_CODE(String hSH_DEP_CODE) {
		this.hSH_DEP_CODE = hSH_DEP_CODE;
	}

	/**
	 * Both dates here are stored as the caller's own Date objects, so a later setTime on that
	 * object changes this row too.
	 */
	public Date getHSH_FURI_DATE() {
		return hSH_FURI_DATE;
	}

	public void setHSH_FURI_DATE(Date hSH_FURI_DATE) {
		this.hSH_FURI_DATE = hSH_FURI_DATE;
	}

	public String getHSH_IRAI_DEP_CODE() {
		return hSH_IRAI_DEP_CODE;
	}

	public void setHSH_IRAI_DEP_CODE(String hSH_IRAI_DEP_CODE) {
		this.hSH_IRAI_DEP_CODE = hSH_IRAI_DEP_CODE;
	}

	public String getHSH_NAI_CODE() {
		return hSH_NAI_CODE;
	}

	public void setHSH_NAI_CODE(String hSH_NAI_CODE) {
		this.hSH_NAI_CODE = hSH_NAI_CODE;
	}

	public String getHSH_PRG_ID() {
		return hSH_PRG_ID;
	}

	public void setHSH_PRG_ID(String hSH_PRG_ID) {
		this.hSH_PRG_ID = hSH_PRG_ID;
	}

	public String getHSH_SIHA_CODE() {
		return hSH_SIHA_CODE;
	}

	public void setHSH_SIHA_CODE(String hSH_SIHA_CODE) {
		this.hSH_SIHA_CODE = hSH_SIHA_CODE;
	}

	public Date getHSH_SIHA_DATE() {
		return hSH_SIHA_DATE;
	}

	public void setHSH_SIHA_DATE(Date hSH_SIHA_DATE) {
		this.hSH_SIHA_DATE = hSH_SIHA_DATE;
	}

	/**
	 * Named HOH here but HOU in HMS_SIHA_HOU_CODE of AP_HMS_DAT, so code that pairs fields by name
	 * has to map these two by hand.
	 */
	public String getHSH_SIHA_HOH_CODE() {
		return hSH_SIHA_HOH_CODE;
	}

	public void setHSH_SIHA_HOH_CODE(String hSH_SIHA_HOH_CODE) {
		this.hSH_SIHA_HOH_CODE = hSH_SIHA_HOH_CODE;
	}

	public String getHSH_SIHA_KBN() {
		return hSH_SIHA_KBN;
	}

	public void setHSH_SIHA_KBN(String hSH_SIHA_KBN) {
		this.hSH_SIHA_KBN = hSH_SIHA_KBN;
	}

	/**
	 * A single BigDecimal; nothing in this class adds it up from AP_HMS_DAT or AP_HSK_DAT amounts.
	 */
	public BigDecimal getHSH_SIHA_KIN() {
		return hSH_SIHA_KIN;
	}

	public void setHSH_SIHA_KIN(BigDecimal hSH_SIHA_KIN) {
		this.hSH_SIHA_KIN = hSH_SIHA_KIN;
	}

	public String getHSH_TJK_CODE() {
		return hSH_TJK_CODE;
	}

	public void setHSH_TJK_CODE(String hSH_TJK_CODE) {
		this.hSH_TJK_CODE = hSH_TJK_CODE;
	}

	public String getHSH_UKE_DEP_CODE() {
		return hSH_UKE_DEP_CODE;
	}

	public void setHSH_UKE_DEP_CODE(String hSH_UKE_DEP_CODE) {
		this.hSH_UKE_DEP_CODE = hSH_UKE_DEP_CODE;
	}

	public String getHSH_UTK_NO() {
		return hSH_UTK_NO;
	}

	public void setHSH_UTK_NO(String hSH_UTK_NO) {
		this.hSH_UTK_NO = hSH_UTK_NO;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * Left null until set; no timestamp is filled in automatically.
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
