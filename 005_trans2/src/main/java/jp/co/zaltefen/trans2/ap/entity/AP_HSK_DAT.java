/*
 * Holds one AP_HSK_DAT row as plain mutable fields, each read and written through its own getter
 * and setter with no checks. Nothing is initialised, so every getter returns null until set. Most
 * fields are BigDecimal amounts. The class keeps each one separately and never sums or checks
 * them, so HSK_SIHA_KIN matches the others only if the caller sets it that way. HSK_TEG_SAITO and
 * HSK_YUSO_KBN are Integers, and the HSK_TEG_SIHA_KIJITU date is a Date where AP_HMS_DAT uses a
 * String.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Payment summary data per payee (AP_HSK_DAT).
 */
public class AP_HSK_DAT extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_HSK_DAT";

	/** HSK_CUR_CODE */
	protected String hSK_CUR_CODE;

	/** HSK_FURI_BNK_CODE */
	protected String hSK_FURI_BNK_CODE;

	/** HSK_FURI_CBK_CODE */
	protected String hSK_FURI_CBK_CODE;

	/** HSK_FURI_DATE */
	protected Date hSK_FURI_DATE;

	/** HSK_FURI_KIN */
	protected BigDecimal hSK_FURI_KIN;

	/** HSK_FURI_STN_CODE */
	protected String hSK_FURI_STN_CODE;

	/** HSK_FURI_TESU_KBN */
	protected String hSK_FURI_TESU_KBN;

	/** HSK_FURI_TESU_KIN */
	protected BigDecimal hSK_FURI_TESU_KIN;

	/** HSK_FURI_TESU_TAX */
	protected BigDecimal hSK_FURI_TESU_TAX;

	/** HSK_GEN_KIN */
	protected BigDecimal hSK_GEN_KIN;

	/** HSK_HIRITU_KIN */
	protected BigDecimal hSK_HIRITU_KIN;

	/** HSK_HMS_CBK_CODE */
	protected String hSK_HMS_CBK_CODE;

	/** HSK_HORYU_KIN */
	protected BigDecimal hSK_HORYU_KIN;

	/** HSK_IKKATU_KIN */
	protected BigDecimal hSK_IKKATU_KIN;

	/** HSK_KOGITE_KIN */
	protected BigDecimal hSK_KOGITE_KIN;

	/** HSK_KOUJYO_KIN */
	protected BigDecimal hSK_KOUJYO_KIN;

	/** HSK_OTHER_KIN */
	protected BigDecimal hSK_OTHER_KIN;

	/** HSK_SEI_KIN */
	protected BigDecimal hSK_SEI_KIN;

	/** HSK_SIHA_CODE */
	protected String hSK_SIHA_CODE;

	/** HSK_SIHA_DATE */
	protected Date hSK_SIHA_DATE;

	/** HSK_SIHA_KBN */
	protected String hSK_SIHA_KBN;

	/** HSK_SIHA_KIN */
	protected BigDecimal hSK_SIHA_KIN;

	/** HSK_SOUSAI_KIN */
	protected BigDecimal hSK_SOUSAI_KIN;

	/** HSK_TEGATA_KIN */
	protected BigDecimal hSK_TEGATA_KIN;

	/** HSK_TEG_BNK_CODE */
	protected String hSK_TEG_BNK_CODE;

	/** HSK_TEG_CBK_CODE */
	protected String hSK_TEG_CBK_CODE;

	/** HSK_TEG_SAITO */
	protected Integer hSK_TEG_SAITO;

	/** HSK_TEG_SIHA_KIJITU */
	protected Date hSK_TEG_SIHA_KIJITU;

	/** HSK_TEG_STN_CODE */
	protected String hSK_TEG_STN_CODE;

	/** HSK_TJK_CODE */
	protected String hSK_TJK_CODE;

	/** HSK_UTK_NO */
	protected String hSK_UTK_NO;

	/** HSK_YUSO_KBN */
	protected Integer hSK_YUSO_KBN;

	/** HSK_YUSO_TESU_KBN */
	protected String hSK_YUSO_TESU_KBN;

	/** HSK_YUSO_TESU_KIN */
	protected BigDecimal hSK_YUSO_TESU_KIN;

	/** HSK_YUSO_TESU_TAX */
	protected BigDecimal hSK_YUSO_TESU_TAX;

	/** HSK_ZEN_ZAN */
	protected BigDecimal hSK_ZEN_ZAN;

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

	public String getHSK_CUR_CODE() {
		return hSK_CUR_CODE;
	}

	public void setHSK_CUR_CODE(String hSK_CUR_CODE) {
		this.hSK_CUR_CODE = hSK_CUR_CODE;
	}

	public String getHSK_FURI_BNK_CODE() {
		return hSK_FURI_BNK_CODE;
	}

	public void setHSK_FURI_BNK_CODE(String hSK_FURI_BNK_CODE) {
		this.hSK_FURI_BNK_CODE = hSK_FURI_BNK_CODE;
	}

	public String getHSK_FURI_CBK_CODE() {
		return hSK_FURI_CBK_CODE;
	}

	public void setHSK_FURI_CBK_CODE(String hSK_FURI_CBK_CODE) {
		this.hSK_FURI_CBK_CODE = hSK_FURI_CBK_CODE;
	}

	/**
	 * The caller's Date object itself is stored and returned, so changing that object afterwards
	 * changes this value.
	 */
	public Date getHSK_FURI_DATE() {
		return hSK_FURI_DATE;
	}

	public void setHSK_FURI_DATE(Date hSK_FURI_DATE) {
		this.hSK_FURI_DATE = hSK_FURI_DATE;
	}

	/**
	 * Stored as given; no relation to HSK_SIHA_KIN or any other amount is enforced here.
	 */
	public BigDecimal getHSK_FURI_KIN() {
		return hSK_FURI_KIN;
	}

	public void setHSK_FURI_KIN(BigDecimal hSK_FURI_KIN) {
		this.hSK_FURI_KIN = hSK_FURI_KIN;
	}

	public String getHSK_FURI_STN_CODE() {
		return hSK_FURI_STN_CODE;
	}

	public void setHSK_FURI_STN_CODE(String hSK_FURI_STN_CODE) {
		this.hSK_FURI_STN_CODE = hSK_FURI_STN_CODE;
	}

	public String getHSK_FURI_TESU_KBN() {
		return hSK_FURI_TESU_KBN;
	}

	public void setHSK_FURI_TESU_KBN(String hSK_FURI_TESU_KBN) {
		this.hSK_FURI_TESU_KBN = hSK_FURI_TESU_KBN;
	}

	/**
	 * HSK_FURI_TESU_KIN and HSK_FURI_TESU_TAX are separate fields; setting one computes nothing
	 * for the other.
	 */
	public BigDecimal getHSK_FURI_TESU_KIN() {
		return hSK_FURI_TESU_KIN;
	}

	public void setHSK_FURI_TESU_KIN(BigDecimal hSK_FURI_TESU_KIN) {
		this.hSK_FURI_TESU_KIN = hSK_FURI_TESU_KIN;
	}

	public BigDecimal getHSK_FURI_TESU_TAX() {
		return hSK_FURI_TESU_TAX;
	}

	public void setHSK_FURI_TESU_TAX(BigDecimal hSK_FURI_TESU_TAX) {
		this.hSK_FURI_TESU_TAX = hSK_FURI_TESU_TAX;
	}

	public BigDecimal getHSK_GEN_KIN() {
		return hSK_GEN_KIN;
	}

	public void setHSK_GEN_KIN(BigDecimal hSK_GEN_KIN) {
		this.hSK_GEN_KIN = hSK_GEN_KIN;
	}

	public BigDecimal getHSK_HIRITU_KIN() {
		return hSK_HIRITU_KIN;
	}

	public void setHSK_HIRITU_KIN(BigDecimal hSK_HIRITU_KIN) {
		this.hSK_HIRITU_KIN = hSK_HIRITU_KIN;
	}

	public String getHSK_HMS_CBK_CODE() {
		return hSK_HMS_CBK_CODE;
	}

	public void setHSK_HMS_CBK_CODE(String hSK_HMS_CBK_CODE) {
		this.hSK_HMS_CBK_CODE = hSK_HMS_CBK_CODE;
	}

	public BigDecimal getHSK_HORYU_KIN() {
		return hSK_HORYU_KIN;
	}

	public void setHSK_HORYU_KIN(BigDecimal hSK_HORYU_KIN) {
		this.hSK_HORYU_KIN = hSK_HORYU_KIN;
	}

	public BigDecimal getHSK_IKKATU_KIN() {
		return hSK_IKKATU_KIN;
	}

	public void setHSK_IKKATU_KIN(BigDecimal hSK_IKKATU_KIN) {
		this.hSK_IKKATU_KIN = hSK_IKKATU_KIN;
	}

	public BigDecimal getHSK_KOGITE_KIN() {
		return hSK_KOGITE_KIN;
	}

	public void setHSK_KOGITE_KIN(BigDecimal hSK_KOGITE_KIN) {
		this.hSK_KOGITE_KIN = hSK_KOGITE_KIN;
	}

	public BigDecimal getHSK_KOUJYO_KIN() {
		return hSK_KOUJYO_KIN;
	}

	public void setHSK_KOUJYO_KIN(BigDecimal hSK_KOUJYO_KIN) {
		this.hSK_KOUJYO_KIN = hSK_KOUJYO_KIN;
	}

	public BigDecimal getHSK_OTHER_KIN() {
		return hSK_OTHER_KIN;
	}

	public void setHSK_OTHER_KIN(BigDecimal hSK_OTHER_KIN) {
		this.hSK_OTHER_KIN = hSK_OTHER_KIN;
	}

	public BigDecimal getHSK_SEI_KIN() {
		return hSK_SEI_KIN;
	}

	public void setHSK_SEI_KIN(BigDecimal hSK_SEI_KIN) {
		this.hSK_SEI_KIN = hSK_SEI_KIN;
	}

	public String getHSK_SIHA_CODE() {
		return hSK_SIHA_CODE;
	}

	public void setHSK_SIHA_CODE(String hSK_SIHA_CODE) {
		this.hSK_SIHA_CODE = hSK_SIHA_CODE;
	}

	public Date getHSK_SIHA_DATE() {
		return hSK_SIHA_DATE;
	}

	public void setHSK_SIHA_DATE(Date hSK_SIHA_DATE) {
		this.hSK_SIHA_DATE = hSK_SIHA_DATE;
	}

	public String getHSK_SIHA_KBN() {
		return hSK_SIHA_KBN;
	}

	public void setHSK_SIHA_KBN(String hSK_SIHA_KBN) {
		this.hSK_SIHA_KBN = hSK_SIHA_KBN;
	}

	/**
	 * Not derived: with HSK_GEN_KIN set to 100 and HSK_TEGATA_KIN to 200, this still returns null
	 * until it is set itself.
	 */
	public BigDecimal getHSK_SIHA_KIN() {
		return hSK_SIHA_KIN;
	}

	public void setHSK_SIHA_KIN(BigDecimal hSK_SIHA_KIN) {
		this.hSK_SIHA_KIN = hSK_SIHA_KIN;
	}

	/**
	 * BigDecimal.equals also compares scale, so 0 and 0.00 differ under equals; use compareTo to
	 * test an amount for zero.
	 */
	public BigDecimal getHSK_SOUSAI_KIN() {
		return hSK_SOUSAI_KIN;
	}

	public void setHSK_SOUSAI_KIN(BigDecimal hSK_SOUSAI_KIN) {
		this.hSK_SOUSAI_KIN = hSK_SOUSAI_KIN;
	}

	public BigDecimal getHSK_TEGATA_KIN() {
		return hSK_TEGATA_KIN;
	}

	public void setHSK_TEGATA_KIN(BigDecimal hSK_TEGATA_KIN) {
		this.hSK_TEGATA_KIN = hSK_TEGATA_KIN;
	}

	public String getHSK_TEG_BNK_CODE() {
		return hSK_TEG_BNK_CODE;
	}

	public void setHSK_TEG_BNK_CODE(String hSK_TEG_BNK_CODE) {
		this.hSK_TEG_BNK_CODE = hSK_TEG_BNK_CODE;
	}

	public String getHSK_TEG_CBK_CODE() {
		return hSK_TEG_CBK_CODE;
	}

	public void setHSK_TEG_CBK_CODE(String hSK_TEG_CBK_CODE) {
		this.hSK_TEG_CBK_CODE = hSK_TEG_CBK_CODE;
	}

	/**
	 * An Integer, so it may be null; unboxing it to int before it is set throws
	 * NullPointerException.
	 */
	public Integer getHSK_TEG_SAITO() {
		return hSK_TEG_SAITO;
	}

	public void setHSK_TEG_SAITO(Integer hSK_TEG_SAITO) {
		this.hSK_TEG_SAITO = hSK_TEG_SAITO;
	}

	/**
	 * A Date here, while AP_HMS_DAT keeps HMS_TEG_SIHA_KIJITU as a String, so copying needs
	 * parsing or formatting.
	 */
	public Date getHSK_TEG_SIHA_KIJITU() {
		return hSK_TEG_SIHA_KIJITU;
	}

	public void setHSK_TEG_SIHA_KIJITU(Date hSK_TEG_SIHA_KIJITU) {
		this.hSK_TEG_SIHA_KIJITU = hSK_TEG_SIHA_KIJITU;
	}

	public String getHSK_TEG_STN_CODE() {
		return hSK_TEG_STN_CODE;
	}

	public void setHSK_TEG_STN_CODE(String hSK_TEG_STN_CODE) {
		this.hSK_TEG_STN_CODE = hSK_TEG_STN_CODE;
	}

	public String getHSK_TJK_CODE() {
		return hSK_TJK_CODE;
	}

	public void setHSK_TJK_CODE(String hSK_TJK_CODE) {
		this.hSK_TJK_CODE = hSK_TJK_CODE;
	}

	public String getHSK_UTK_NO() {
		return hSK_UTK_NO;
	}

	public void setHSK_UTK_NO(String hSK_UTK_NO) {
		this.hSK_UTK_NO = hSK_UTK_NO;
	}

	/**
	 * An Integer flag, while HSK_YUSO_TESU_KBN and HSK_FURI_TESU_KBN are Strings.
	 */
	public Integer getHSK_YUSO_KBN() {
		return hSK_YUSO_KBN;
	}

	public void setHSK_YUSO_KBN(Integer hSK_YUSO_KBN) {
		this.hSK_YUSO_KBN = hSK_YUSO_KBN;
	}

	public String getHSK_YUSO_TESU_KBN() {
		return hSK_YUSO_TESU_KBN;
	}

	public void setHSK_YUSO_TESU_KBN(String hSK_YUSO_TESU_KBN) {
		this.hSK_YUSO_TESU_KBN = hSK_YUSO_TESU_KBN;
	}

	/**
	 * Like the HSK_FURI_TESU pair, HSK_YUSO_TESU_KIN and HSK_YUSO_TESU_TAX are independent fields.
	 */
	public BigDecimal getHSK_YUSO_TESU_KIN() {
		return hSK_YUSO_TESU_KIN;
	}

	public void setHSK_YUSO_TESU_KIN(BigDecimal hSK_YUSO_TESU_KIN) {
		this.hSK_YUSO_TESU_KIN = hSK_YUSO_TESU_KIN;
	}

	public BigDecimal getHSK_YUSO_TESU_TAX() {
		return hSK_YUSO_TESU_TAX;
	}

	public void setHSK_YUSO_TESU_TAX(BigDecimal hSK_YUSO_TESU_TAX) {
		this.hSK_YUSO_TESU_TAX = hSK_YUSO_TESU_TAX;
	}

	/**
	 * Stored as given; nothing here carries it forward or recomputes it from other amounts.
	 */
	public BigDecimal getHSK_ZEN_ZAN() {
		return hSK_ZEN_ZAN;
	}

	public void setHSK_ZEN_ZAN(BigDecimal hSK_ZEN_ZAN) {
		this.hSK_ZEN_ZAN = hSK_ZEN_ZAN;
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

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * No automatic timestamp: stays null unless set.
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

	/**
	 * USR_ID is stored as given, null included.
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
