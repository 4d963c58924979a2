/*
 * Holds one AP_DEN_DAT row as plain mutable fields, each read and written through its own getter
 * and setter with no checks or conversion. No field has an initial value, so every getter returns
 * null until its setter is called, the Integer and BigDecimal ones included. TABLE gives the table
 * name for code that needs it as text. Unlike the other entities beside it, this class has no
 * UPD_DATE field.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AP slip data (AP_DEN_DAT): the payable lines taken into a payment.
 */
public class AP_DEN_DAT extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_DEN_DAT";

	/** DEN_CBK_CODE */
	protected String dEN_CBK_CODE;

	/** DEN_CUR_CODE */
	protected String dEN_CUR_CODE;

	/** DEN_CUR_RATE */
	protected BigDecimal dEN_CUR_RATE;

	/** DEN_DC_KBN */
	protected Integer dEN_DC_KBN;

	/** DEN_DEN_DATE */
	protected Date dEN_DEN_DATE;

	/** DEN_DEN_NO */
	protected String dEN_DEN_NO;

	/** DEN_DEP_CODE */
	protected String dEN_DEP_CODE;

	/** DEN_GYO_NO */
	protected Integer dEN_GYO_NO;

	/** DEN_HAS_DATE */
	protected Date dEN_HAS_DATE;

	/** DEN_HKM_CODE */
	protected String dEN_HKM_CODE;

	/** DEN_HOH_CODE */
	protected String dEN_HOH_CODE;

	/** DEN_IN_KIN */
	protected BigDecimal dEN_IN_KIN;

	/** DEN_IRAI_DEP_CODE */
	protected String dEN_IRAI_DEP_CODE;

	/** DEN_KIN */
	protected BigDecimal dEN_KIN;

	/** DEN_KMK_CODE */
	protected String dEN_KMK_CODE;

	/** DEN_K_KAI_CODE */
	protected String dEN_K_KAI_CODE;

	/** DEN_SIHA_CODE */
	protected String dEN_SIHA_CODE;

	/** DEN_SIHA_KBN */
	protected String dEN_SIHA_KBN;

	/** DEN_TEK */
	protected String dEN_TEK;

	/** DEN_TEK_CODE */
	protected String dEN_TEK_CODE;

	/** DEN_TJK_CODE */
	protected String dEN_TJK_CODE;

	/** DEN_UKE_DEP_CODE */
	protected String dEN_UKE_DEP_CODE;

	/** DEN_UKM_CODE */
	protected String dEN_UKM_CODE;

	/** DEN_UTK_NO */
	protected String dEN_UTK_NO;

	/** DEN_ZEI_CODE */
	protected String dEN_ZEI_CODE;

	/** DEN_ZEI_KBN */
	protected Integer dEN_ZEI_KBN;

	/** DEN_ZEI_KIN */
	protected BigDecimal dEN_ZEI_KIN;

	/** DEN_ZEI_RATE */
	protected BigDecimal dEN_ZEI_RATE;

	/** INP_DATE */
	protected Date iNP_DATE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/** PRG_ID */
	protected String pRG_ID;

	/** USR_ID */
	protected String uSR_ID;

	public String getDEN_CBK_CODE() {
		return dEN_CBK_CODE;
	}

	public void setDEN_CBK_CODE(String dEN_CBK_CODE) {
		this.dEN_CBK_CODE = dEN_CBK_CODE;
	}

	public String getDEN_CUR_CODE() {
		return dEN_CUR_CODE;
	}

	public void setDEN_CUR_CODE(String dEN_CUR_CODE) {
		this.dEN_CUR_CODE = dEN_CUR_CODE;
	}

	/**
	 * BigDecimal keeps the scale it was given, so equals treats 1.0 and 1.00 as different while
	 * compareTo treats them as equal.
	 */
	public BigDecimal getDEN_CUR_RATE() {
		return dEN_CUR_RATE;
	}

	public void setDEN_CUR_RATE(BigDecimal dEN_CUR_RATE) {
		this.dEN_CUR_RATE = dEN_CUR_RATE;
	}

	/**
	 * An Integer here, while the matching HMS_DC_KBN of AP_HMS_DAT is a String, so copying between
	 * them needs a conversion such as 1 to "1"; an unset value unboxed to int throws
	 * NullPointerException.
	 */
	public Integer getDEN_DC_KBN() {
		return dEN_DC_KBN;
	}

	public void setDEN_DC_KBN(Integer dEN_DC_KBN) {
		this.dEN_DC_KBN = dEN_DC_KBN;
	}

	/**
	 * The setter keeps the caller's Date object itself and the getter hands out that same object,
	 * so calling setTime on either changes the value held here.
	 */
	public Date getDEN_DEN_DATE() {
		return dEN_DEN_DATE;
	}

	public void setDEN_DEN_DATE(Date dEN_DEN_DATE) {
		this.dEN_DEN_DATE = dEN_DEN_DATE;
	}

	public String getDEN_DEN_NO() {
		return dEN_DEN_NO;
	}

	public void setDEN_DEN_NO(String dEN_DEN_NO) {
		this.dEN_DEN_NO = dEN_DEN_NO;
	}

	public String getDEN_DEP_CODE() {
		return dEN_DEP_CODE;
	}

	public void setDEN_DEP_CODE(String dEN_DEP_CODE) {
		this.dEN_DEP_CODE = dEN_DEP_CODE;
	}

	/**
	 * Integer objects compared with == are only reliably equal for small cached values such as 1,
	 * not for 1000; equals compares the numbers.
	 */
	public Integer getDEN_GYO_NO() {
		return dEN_GYO_NO;
	}

	public void setDEN_GYO_NO(Integer dEN_GYO_NO) {
		this.dEN_GYO_NO = dEN_GYO_NO;
	}

	public Date getDEN_HAS_DATE() {
		return dEN_HAS_DATE;
	}

	public void setDEN_HAS_DATE(Date dEN_HAS_DATE) {
		this.dEN_HAS_DATE = dEN_HAS_DATE;
	}

	public String getDEN_HKM_CODE() {
		return dEN_HKM_CODE;
	}

	public void setDEN_HKM_CODE(String dEN_HKM_CODE) {
		this.dEN_HKM_CODE = dEN_HKM_CODE;
	}

	public String getDEN_HOH_CODE() {
		return dEN_HOH_CODE;
	}

	public void setDEN_HOH_CODE(String dEN_HOH_CODE) {
		this.dEN_HOH_CODE = dEN_HOH_CODE;
	}

	public BigDecimal getDEN_IN_KIN() {
		return dEN_IN_KIN;
	}

	public void setDEN_IN_KIN(BigDecimal dEN_IN_KIN) {
		this.dEN_IN_KIN = dEN_IN_KIN;
	}

	public String getDEN_IRAI_DEP_CODE() {
		return dEN_IRAI_DEP_CODE;
	}

	public void setDEN_IRAI_DEP_CODE(String dEN_IRAI_DEP_CODE) {
		this.dEN_IRAI_DEP_CODE = dEN_IRAI_DEP_CODE;
	}

	/**
	 * DEN_KIN, DEN_IN_KIN and DEN_ZEI_KIN are stored separately; setting one changes none of the
	 * others, and nothing here computes DEN_ZEI_KIN from DEN_ZEI_RATE.
	 */
	public BigDecimal getDEN_KIN() {
		return dEN_KIN;
	}

	public void setDEN_KIN(BigDecimal dEN_KIN) {
		this.dEN_KIN = dEN_KIN;
	}

	public String getDEN_KMK_CODE() {
		return dEN_KMK_CODE;
	}

	public void setDEN_KMK_CODE(String dEN_KMK_CODE) {
		this.dEN_KMK_CODE = dEN_KMK_CODE;
	}

	/**
	 * DEN_K_KAI_CODE is a field of its own, separate from KAI_CODE; setting one leaves the other
	 * unchanged.
	 */
	public String getDEN_K_KAI_CODE() {
		return dEN_K_KAI_CODE;
	}

	public void setDEN_K_KAI_CODE(String dEN_K_KAI_CODE) {
		this.dEN_K_KAI_CODE = dEN_K_KAI_CODE;
	}

	public String getDEN_SIHA_CODE() {
		return dEN_SIHA_CODE;
	}

	public void setDEN_SIHA_CODE(String dEN_SIHA_CODE) {
		this.dEN_SIHA_CODE = dEN_SIHA_CODE;
	}

	public String getDEN_SIHA_KBN() {
		return dEN_SIHA_KBN;
	}

	public void setDEN_SIHA_KBN(String dEN_SIHA_KBN) {
		this.dEN_SIHA_KBN = dEN_SIHA_KBN;
	}

	public String getDEN_TEK() {
		return dEN_TEK;
	}

	public void setDEN_TEK(String dEN_TEK) {
		this.dEN_TEK = dEN_TEK;
	}

	public String getDEN_TEK_CODE() {
		return dEN_TEK_CODE;
	}

	public void setDEN_TEK_CODE(String dEN_TEK_CODE) {
		this.dEN_TEK_CODE = dEN_TEK_CODE;
	}

	public String getDEN_TJK_CODE() {
		return dEN_TJK_CODE;
	}

	public void setDEN_TJK_CODE(String dEN_TJK_CODE) {
		this.dEN_TJK_CODE = dEN_TJK_CODE;
	}

	public String getDEN_UKE_DEP_CODE() {
		return dEN_UKE_DEP_CODE;
	}

	public void setDEN_UKE_DEP_CODE(String dEN_UKE_DEP_CODE) {
		this.dEN_UKE_DEP_CODE = dEN_UKE_DEP_CODE;
	}

	public String getDEN_UKM_CODE() {
		return dEN_UKM_CODE;
	}

	public void setDEN_UKM_CODE(String dEN_UKM_CODE) {
		this.dEN_UKM_CODE = dEN_UKM_CODE;
	}

	public String getDEN_UTK_NO() {
		return dEN_UTK_NO;
	}

	public void setDEN_UTK_NO(String dEN_UTK_NO) {
		this.dEN_UTK_NO = dEN_UTK_NO;
	}

	public String getDEN_ZEI_CODE() {
		return dEN_ZEI_CODE;
	}

	public void setDEN_ZEI_CODE(String dEN_ZEI_CODE) {
		this.dEN_ZEI_CODE = dEN_ZEI_CODE;
	}

	/**
	 * An Integer, while DEN_ZEI_CODE beside it is a String.
	 */
	public Integer getDEN_ZEI_KBN() {
		return dEN_ZEI_KBN;
	}

	public void setDEN_ZEI_KBN(Integer dEN_ZEI_KBN) {
		this.dEN_ZEI_KBN = dEN_ZEI_KBN;
	}

	public BigDecimal getDEN_ZEI_KIN() {
		return dEN_ZEI_KIN;
	}

	public void setDEN_ZEI_KIN(BigDecimal dEN_ZEI_KIN) {
		this.dEN_ZEI_KIN = dEN_ZEI_KIN;
	}

	public BigDecimal getDEN_ZEI_RATE() {
		return dEN_ZEI_RATE;
	}

	public void setDEN_ZEI_RATE(BigDecimal dEN_ZEI_RATE) {
		this.dEN_ZEI_RATE = dEN_ZEI_RATE;
	}

	/**
	 * Not filled in automatically: stays null unless a caller sets it.
	 */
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

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * USR_ID is stored as given, null included, with no length or format check.
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
