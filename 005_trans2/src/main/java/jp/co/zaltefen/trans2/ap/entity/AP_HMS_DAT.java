/*
 * Holds one AP_HMS_DAT row as plain mutable fields, each with a getter and setter that store and
 * return values as given, with no checks. Nothing is initialised, so every getter returns null
 * until set. The CR and DR amounts sit in separate fields, each in a plain and an IN_ form, and
 * none is derived from another. Several fields share a name part with fields of AP_DEN_DAT and
 * AP_HSK_DAT but not their Java type, so copying between these entities needs conversions.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Payment detail data (AP_HMS_DAT).
 */
public class AP_HMS_DAT extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_HMS_DAT";

	/** HMS_CBK_CODE */
	protected String hMS_CBK_CODE;

	/** HMS_CR_KIN */
	protected BigDecimal hMS_CR_KIN;

	/** HMS_CUR_CODE */
	protected String hMS_CUR_CODE;

	/** HMS_CUR_RATE */
	protected BigDecimal hMS_CUR_RATE;

	/** HMS_DATA_KBN */
	protected String hMS_DATA_KBN;

	/** HMS_DC_KBN */
	protected String hMS_DC_KBN;

	/** HMS_DEN_DATE */
	protected Date hMS_DEN_DATE;

	/** HMS_DEN_NO */
	protected String hMS_DEN_NO;

	/** HMS_DR_KIN */
	protected BigDecimal hMS_DR_KIN;

	/** HMS_FURI_DATE */
	protected Date hMS_FURI_DATE;

	/** HMS_GYO_NO */
	protected Integer hMS_GYO_NO;

	/** HMS_GYO_TEK */
	protected String hMS_GYO_TEK;

	/** HMS_HAS_DATE */
	protected Date hMS_HAS_DATE;

	/** HMS_HKM_CODE */
	protected String hMS_HKM_CODE;

	/** HMS_HORYU_KBN */
	protected Integer hMS_HORYU_KBN;

	/** HMS_IN_CR_KIN */
	protected BigDecimal hMS_IN_CR_KIN;

	/** HMS_IN_DR_KIN */
	protected BigDecimal hMS_IN_DR_KIN;

	/** HMS_KENSYU_KBN */
	protected String hMS_KENSYU_KBN;

	/** HMS_KESI_KBN */
	protected String hMS_KESI_KBN;

	/** HMS_KMK_CODE */
	protected String hMS_KMK_CODE;

	/** HMS_LIST_KBN */
	protected String hMS_LIST_KBN;

	/** HMS_NAI_CODE */
	protected String hMS_NAI_CODE;

	/** HMS_SEI_NO */
	protected String hMS_SEI_NO;

	/** HMS_SIHA_CODE */
	protected String hMS_SIHA_CODE;

	/** HMS_SIHA_DATE */
	protected Date hMS_SIHA_DATE;

	/** HMS_SIHA_DEP_CODE */
	protected String hMS_SIHA_DEP_CODE;

	/** HMS_SIHA_HOU_CODE */
	protected String hMS_SIHA_HOU_CODE;

	/** HMS_SIHA_KBN */
	protected String hMS_SIHA_KBN;

	/** HMS_TEG_SIHA_KIJITU */
	protected String hMS_TEG_SIHA_KIJITU;

	/** HMS_TEK */
	protected String hMS_TEK;

	/** HMS_TEK_CODE */
	protected String hMS_TEK_CODE;

	/** HMS_TJK_CODE */
	protected String hMS_TJK_CODE;

	/** HMS_TRI_NAME */
	protected String hMS_TRI_NAME;

	/** HMS_UKE_DEP_CODE */
	protected String hMS_UKE_DEP_CODE;

	/** HMS_UKM_CODE */
	protected String hMS_UKM_CODE;

	/** HMS_UTK_NO */
	protected String hMS_UTK_NO;

	/** INP_DATE */
	protected Date iNP_DATE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/** PRG_ID */
	protected String pRG_ID;

	/** UPD_DATE */
	protected Date uPD_DATE;

	/** USR_ID */
	protected String uSR_ID;

	public String getHMS_CBK_CODE() {
		return hMS_CBK_CODE;
	}

	public void setHMS_CBK_CODE(String hMS_CBK_CODE) {
		this.hMS_CBK_CODE = hMS_CBK_CODE;
	}

	/**
	 * HMS_CR_KIN, HMS_DR_KIN, HMS_IN_CR_KIN and HMS_IN_DR_KIN are four independent BigDecimal
	 * fields; setting one leaves the rest as they were.
	 */
	public BigDecimal getHMS_CR_KIN() {
		return hMS_CR_KIN;
	}

	public void setHMS_CR_KIN(BigDecimal hMS_CR_KIN) {
		this.hMS_CR_KIN = hMS_CR_KIN;
	}

	public String getHMS_CUR_CODE() {
		return hMS_CUR_CODE;
	}

	public void setHMS_CUR_CODE(String hMS_CUR_CODE) {
		this.hMS_CUR_CODE = hMS_CUR_CODE;
	}

	/**
	 * Kept at the scale given; compare rates with compareTo, since equals also compares scale.
	 */
	public BigDecimal getHMS_CUR_RATE() {
		return hMS_CUR_RATE;
	}

	public void setHMS_CUR_RATE(BigDecimal hMS_CUR_RATE) {
		this.hMS_CUR_RATE = hMS_CUR_RATE;
	}

	public String getHMS_DATA_KBN() {
		return hMS_DATA_KBN;
	}

	public void setHMS_DATA_KBN(String hMS_DATA_KBN) {
		this.hMS_DATA_KBN = hMS_DATA_KBN;
	}

	/**
	 * A String here but an Integer in AP_DEN_DAT as DEN_DC_KBN, so a copy has to convert, for
	 * example Integer 2 to "2".
	 */
	public String getHMS_DC_KBN() {
		return hMS_DC_KBN;
	}

	public void setHMS_DC_KBN(String hMS_DC_KBN) {
		this.hMS_DC_KBN = hMS_DC_KBN;
	}

	public Date getHMS_DEN_DATE() {
		return hMS_DEN_DATE;
	}

	public void setHMS_DEN_DATE(Date hMS_DEN_DATE) {
		this.hMS_DEN_DATE = hMS_DEN_DATE;
	}

	public String getHMS_DEN_NO() {
		return hMS_DEN_NO;
	}

	public void setHMS_DEN_NO(String hMS_DEN_NO) {
		this.hMS_DEN_NO = hMS_DEN_NO;
	}

	public BigDecimal getHMS_DR_KIN() {
		return hMS_DR_KIN;
	}

	public void setHMS_DR_KIN(BigDecimal hMS_DR_KIN) {
		this.hMS_DR_KIN = hMS_DR_KIN;
	}

	/**
	 * The same Date object passed in is kept and handed back, so changing that object elsewhere
	 * changes this row's value too.
	 */
	public Date getHMS_FURI_DATE() {
		return hMS_FURI_DATE;
	}

	public void setHMS_FURI_DATE(Date hMS_FURI_DATE) {
		this.hMS_FURI_DATE = hMS_FURI_DATE;
	}

	/**
	 * An Integer, so it can be null; unboxing an unset value to int throws NullPointerException.
	 */
	public Integer getHMS_GYO_NO() {
		return hMS_GYO_NO;
	}

	public void setHMS_GYO_NO(Integer hMS_GYO_NO) {
		this.hMS_GYO_NO = hMS_GYO_NO;
	}

	public String getHMS_GYO_TEK() {
		return hMS_GYO_TEK;
	}

	public void setHMS_GYO_TEK(String hMS_GYO_TEK) {
		this.hMS_GYO_TEK = hMS_GYO_TEK;
	}

	public Date getHMS_HAS_DATE() {
		return hMS_HAS_DATE;
	}

	public void setHMS_HAS_DATE(Date hMS_HAS_DATE) {
		this.hMS_HAS_DATE = hMS_HAS_DATE;
	}

	public String getHMS_HKM_CODE() {
		return hMS_HKM_CODE;
	}

	public void setHMS_HKM_CODE(String hMS_HKM_CODE) {
		this.hMS_HKM_CODE = hMS_HKM_CODE;
	}

	/**
	 * The only flag in this class held as an Integer; the other _KBN fields here are Strings, so
	 * they cannot be read or compared the same way.
	 */
	public Integer getHMS_HORYU_KBN() {
		return hMS_HORYU_KBN;
	}

	public void setHMS_HORYU_KBN(Integer hMS_HORYU_KBN) {
		this.hMS_HORYU_KBN = hMS_HORYU_KBN;
	}

	public BigDecimal getHMS_IN_CR_KIN() {
		return hMS_IN_CR_KIN;
	}

	public void setHMS_IN_CR_KIN(BigDecimal hMS_IN_CR_KIN) {
		this.hMS_IN_CR_KIN = hMS_IN_CR_KIN;
	}

	/**
	 * Read and written on its own; nothing keeps it in line with HMS_DR_KIN.
	 */
	public BigDecimal getHMS_IN_DR_KIN() {
		return hMS_IN_DR_KIN;
	}

	public void setHMS_IN_DR_KIN(BigDecimal hMS_IN_DR_KIN) {
		this.hMS_IN_DR_KIN = hMS_IN_DR_KIN;
	}

	public String getHMS_KENSYU_KBN() {
		return hMS_KENSYU_KBN;
	}

	public void setHMS_KENSYU_KBN(String hMS_KENSYU_KBN) {
		this.hMS_KENSYU_KBN = hMS_KENSYU_KBN;
	}

	public String getHMS_KESI_KBN() {
		return hMS_KESI_KBN;
	}

	public void setHMS_KESI_KBN(String hMS_KESI_KBN) {
		this.hMS_KESI_KBN = hMS_KESI_KBN;
	}

	public String getHMS_KMK_CODE() {
		return hMS_KMK_CODE;
	}

	public void setHMS_KMK_CODE(String hMS_KMK_CODE) {
		this.hMS_KMK_CODE = hMS_KMK_CODE;
	}

	public String getHMS_LIST_KBN() {
		return hMS_LIST_KBN;
	}

	public void setHMS_LIST_KBN(String hMS_LIST_KBN) {
		this.hMS_LIST_KBN = hMS_LIST_KBN;
	}

	public String getHMS_NAI_CODE() {
		return hMS_NAI_CODE;
	}

	public void setHMS_NAI_CODE(String hMS_NAI_CODE) {
		this.hMS_NAI_CODE = hMS_NAI_CODE;
	}

	public String getHMS_SEI_NO() {
		return hMS_SEI_NO;
	}

	public void setHMS_SEI_NO(String hMS_SEI_NO) {
		this.hMS_SEI_NO = hMS_SEI_NO;
	}

	public String getHMS_SIHA_CODE() {
		return hMS_SIHA_CODE;
	}

	public void setHMS_SIHA_CODE(String hMS_SIHA_CODE) {
		this.hMS_SIHA_CODE = hMS_SIHA_CODE;
	}

	public Date getHMS_SIHA_DATE() {
		return hMS_SIHA_DATE;
	}

	public void setHMS_SIHA_DATE(Date hMS_SIHA_DATE) {
		this.hMS_SIHA_DATE = hMS_SIHA_DATE;
	}

	public String getHMS_SIHA_DEP_CODE() {
		return hMS_SIHA_DEP_CODE;
	}

	public void setHMS_SIHA_DEP_CODE(String hMS_SIHA_DEP_CODE) {
		this.hMS_SIHA_DEP_CODE = hMS_SIHA_DEP_CODE;
	}

	public String getHMS_SIHA_HOU_CODE() {
		return hMS_SIHA_HOU_CODE;
	}

	public void setHMS_SIHA_HOU_CODE(String hMS_SIHA_HOU_CODE) {
		this.hMS_SIHA_HOU_CODE = hMS_SIHA_HOU_CODE;
	}

	public String getHMS_SIHA_KBN() {
		return hMS_SIHA_KBN;
	}

	public void setHMS_SIHA_KBN(String hMS_SIHA_KBN) {
		this.hMS_SIHA_KBN = hMS_SIHA_KBN;
	}

	/**
	 * A String here, while AP_HSK_DAT keeps HSK_TEG_SIHA_KIJITU as a Date, so moving the value
	 * between them needs parsing or formatting.
	 */
	public String getHMS_TEG_SIHA_KIJITU() {
		return hMS_TEG_SIHA_KIJITU;
	}

	public void setHMS_TEG_SIHA_KIJITU(String hMS_TEG_SIHA_KIJITU) {
		this.hMS_TEG_SIHA_KIJITU = hMS_TEG_SIHA_KIJITU;
	}

	public String getHMS_TEK() {
		return hMS_TEK;
	}

	public void setHMS_TEK(String hMS_TEK) {
		this.hMS_TEK = hMS_TEK;
	}

	public String getHMS_TEK_CODE() {
		return hMS_TEK_CODE;
	}

	public void setHMS_TEK_CODE(String hMS_TEK_CODE) {
		this.hMS_TEK_CODE = hMS_TEK_CODE;
	}

	public String getHMS_TJK_CODE() {
		return hMS_TJK_CODE;
	}

	public void setHMS_TJK_CODE(String hMS_TJK_CODE) {
		this.hMS_TJK_CODE = hMS_TJK_CODE;
	}

	public String getHMS_TRI_NAME() {
		return hMS_TRI_NAME;
	}

	public void setHMS_TRI_NAME(String hMS_TRI_NAME) {
		this.hMS_TRI_NAME = hMS_TRI_NAME;
	}

	public String getHMS_UKE_DEP_CODE() {
		return hMS_UKE_DEP_CODE;
	}

	public void setHMS_UKE_DEP_CODE(String hMS_UKE_DEP_CODE) {
		this.hMS_UKE_DEP_CODE = hMS_UKE_DEP_CODE;
	}

	public String getHMS_UKM_CODE() {
		return hMS_UKM_CODE;
	}

	public void setHMS_UKM_CODE(String hMS_UKM_CODE) {
		this.hMS_UKM_CODE = hMS_UKM_CODE;
	}

	public String getHMS_UTK_NO() {
		return hMS_UTK_NO;
	}

	public void setHMS_UTK_NO(String hMS_UTK_NO) {
		this.hMS_UTK_NO = hMS_UTK_NO;
	}

	/**
	 * INP_DATE and UPD_DATE are plain fields with no automatic timestamp; they stay null until a
	 * caller sets them.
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

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * USR_ID is kept exactly as given, null included.
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
