/*
 * Holds one AP_HTG_DAT row as plain fields, each with a public getter and setter that assign or
 * return it with no check, conversion or default. Every field is an object type: Strings for the
 * codes, BigDecimal for HTG_KIN and HTG_YUSO_TESU_KIN, Integer for HTG_ST_FLG and java.util.Date
 * for HTG_SIHA_DATE and INP_DATE. So each starts as null and can be set back to null. The instance
 * shares no state with other objects, and its accessors can be called in any order.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Bill payment data (AP_HTG_DAT).
 */
public class AP_HTG_DAT extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_HTG_DAT";

	/** HTG_AT_DEP_CODE */
	protected String hTG_AT_DEP_CODE;

	/** HTG_AT_HKM_CODE */
	protected String hTG_AT_HKM_CODE;

	/** HTG_AT_KMK_CODE */
	protected String hTG_AT_KMK_CODE;

	/** HTG_AT_UKM_CODE */
	protected String hTG_AT_UKM_CODE;

	/** HTG_DEP_CODE */
	protected String hTG_DEP_CODE;

	/** HTG_FURI_BNK_CODE */
	protected String hTG_FURI_BNK_CODE;

	/** HTG_FURI_CBK_CODE */
	protected String hTG_FURI_CBK_CODE;

	/** HTG_FURI_STN_CODE */
	protected String hTG_FURI_STN_CODE;

	/** HTG_HKM_CODE */
	protected String hTG_HKM_CODE;

	/** HTG_KIN */
	protected BigDecimal hTG_KIN;

	/** HTG_KMK_CODE */
	protected String hTG_KMK_CODE;

	/** HTG_SIHA_CODE */
	protected String hTG_SIHA_CODE;

	/** HTG_SIHA_DATE */
	protected Date hTG_SIHA_DATE;

	/** HTG_SIHA_HOH_CODE */
	protected String hTG_SIHA_HOH_CODE;

	/** HTG_SIHA_KBN */
	protected String hTG_SIHA_KBN;

	/** HTG_SIHA_KIJITU */
	protected String hTG_SIHA_KIJITU;

	/** HTG_SIHA_NAI_CODE */
	protected String hTG_SIHA_NAI_CODE;

	/** HTG_ST_FLG */
	protected Integer hTG_ST_FLG;

	/** HTG_TEG_KNR_NO */
	protected String hTG_TEG_KNR_NO;

	/** HTG_TEG_SIT */
	protected String hTG_TEG_SIT;

	/** HTG_TJK_CODE */
	protected String hTG_TJK_CODE;

	/** HTG_UKM_CODE */
	protected String hTG_UKM_CODE;

	/** HTG_UTK_NO */
	protected String hTG_UTK_NO;

	/** HTG_YUSO_KBN */
	protected String hTG_YUSO_KBN;

	/** HTG_YUSO_TESU_KIN */
	protected BigDecimal hTG_YUSO_TESU_KIN;

	/** INP_DATE */
	protected Date iNP_DATE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/** PRG_ID */
	protected String pRG_ID;

	/** USR_ID */
	protected String uSR_ID;

	/**
	 * Every accessor in this class keeps the column's upper-case spelling after get or set. Under
	 * JavaBeans naming, this pair therefore names the property HTG_AT_DEP_CODE, not the field name
	 * hTG_AT_DEP_CODE, and code that binds properties by name has to use the upper-case form.
	 */
	public String getHTG_AT_DEP_CODE() {
		return hTG_AT_DEP_CODE;
	}

	public void setHTG_AT_DEP_CODE(String hTG_AT_DEP_CODE) {
		this.hTG_AT_DEP_CODE = hTG_AT_DEP_CODE;
	}

	public String getHTG_AT_HKM_CODE() {
		return hTG_AT_HKM_CODE;
	}

	public void setHTG_AT_HKM_CODE(String hTG_AT_HKM_CODE) {
		this.hTG_AT_HKM_CODE = hTG_AT_HKM_CODE;
	}

	public String getHTG_AT_KMK_CODE() {
		return hTG_AT_KMK_CODE;
	}

	public void setHTG_AT_KMK_CODE(String hTG_AT_KMK_CODE) {
		this.hTG_AT_KMK_CODE = hTG_AT_KMK_CODE;
	}

	public String getHTG_AT_UKM_CODE() {
		return hTG_AT_UKM_CODE;
	}

	public void setHTG_AT_UKM_CODE(String hTG_AT_UKM_CODE) {
		this.hTG_AT_UKM_CODE = hTG_AT_UKM_CODE;
	}

	public String getHTG_DEP_CODE() {
		return hTG_DEP_CODE;
	}

	public void setHTG_DEP_CODE(String hTG_DEP_CODE) {
		this.hTG_DEP_CODE = hTG_DEP_CODE;
	}

	public String getHTG_FURI_BNK_CODE() {
		return hTG_FURI_BNK_CODE;
	}

	public void setHTG_FURI_BNK_CODE(String hTG_FURI_BNK_CODE) {
		this.hTG_FURI_BNK_CODE = hTG_FURI_BNK_CODE;
	}

	public String getHTG_FURI_CBK_CODE() {
		return hTG_FURI_CBK_CODE;
	}

	public void setHTG_FURI_CBK_CODE(String hTG_FURI_CBK_CODE) {
		this.hTG_FURI_CBK_CODE = hTG_FURI_CBK_CODE;
	}

	public String getHTG_FURI_STN_CODE() {
		return hTG_FURI_STN_CODE;
	}

	public void setHTG_FURI_STN_CODE(String hTG_FURI_STN_CODE) {
		this.hTG_FURI_STN_CODE = hTG_FURI_STN_CODE;
	}

	public String getHTG_HKM_CODE() {
		return hTG_HKM_CODE;
	}

	public void setHTG_HKM_CODE(String hTG_HKM_CODE) {
		this.hTG_HKM_CODE = hTG_HKM_CODE;
	}

	/**
	 * Returns the stored BigDecimal object. BigDecimal is immutable, so callers cannot change the
	 * bean's value through it. A null result means the value was never set or was set to null.
	 */
	public BigDecimal getHTG_KIN() {
		return hTG_KIN;
	}

	/**
	 * Stores the argument as given, with no rounding or change of scale. If 1.50 is set here and
	 * later compared with 1.5, equals returns false while compareTo returns 0, so numeric
	 * comparisons of this value rely on compareTo.
	 */
	public void setHTG_KIN(BigDecimal hTG_KIN) {
		this.hTG_KIN = hTG_KIN;
	}

	public String getHTG_KMK_CODE() {
		return hTG_KMK_CODE;
	}

	public void setHTG_KMK_CODE(String hTG_KMK_CODE) {
		this.hTG_KMK_CODE = hTG_KMK_CODE;
	}

	public String getHTG_SIHA_CODE() {
		return hTG_SIHA_CODE;
	}

	public void setHTG_SIHA_CODE(String hTG_SIHA_CODE) {
		this.hTG_SIHA_CODE = hTG_SIHA_CODE;
	}

	/**
	 * Returns the same Date object that was stored, not a copy. java.util.Date is mutable, so
	 * calling setTime on the result also changes this bean's value.
	 */
	public Date getHTG_SIHA_DATE() {
		return hTG_SIHA_DATE;
	}

	/**
	 * Keeps a reference to the caller's Date, so later changes the caller makes to that object
	 * show through getHTG_SIHA_DATE. A caller that reuses its Date has to pass a new one instead.
	 */
	public void setHTG_SIHA_DATE(Date hTG_SIHA_DATE) {
		this.hTG_SIHA_DATE = hTG_SIHA_DATE;
	}

	public String getHTG_SIHA_HOH_CODE() {
		return hTG_SIHA_HOH_CODE;
	}

	public void setHTG_SIHA_HOH_CODE(String hTG_SIHA_HOH_CODE) {
		this.hTG_SIHA_HOH_CODE = hTG_SIHA_HOH_CODE;
	}

	public String getHTG_SIHA_KBN() {
		return hTG_SIHA_KBN;
	}

	public void setHTG_SIHA_KBN(String hTG_SIHA_KBN) {
		this.hTG_SIHA_KBN = hTG_SIHA_KBN;
	}

	public String getHTG_SIHA_KIJITU() {
		return hTG_SIHA_KIJITU;
	}

	public void setHTG_SIHA_KIJITU(String hTG_SIHA_KIJITU) {
		this.hTG_SIHA_KIJITU = hTG_SIHA_KIJITU;
	}

	public String getHTG_SIHA_NAI_CODE() {
		return hTG_SIHA_NAI_CODE;
	}

	public void setHTG_SIHA_NAI_CODE(String hTG_SIHA_NAI_CODE) {
		this.hTG_SIHA_NAI_CODE = hTG_SIHA_NAI_CODE;
	}

	/**
	 * Returns an Integer that is null until set. Assigning the result directly to an int unboxes
	 * it, which throws NullPointerException in that case.
	 */
	public Integer getHTG_ST_FLG() {
		return hTG_ST_FLG;
	}

	public void setHTG_ST_FLG(Integer hTG_ST_FLG) {
		this.hTG_ST_FLG = hTG_ST_FLG;
	}

	public String getHTG_TEG_KNR_NO() {
		return hTG_TEG_KNR_NO;
	}

	public void setHTG_TEG_KNR_NO(String hTG_TEG_KNR_NO) {
		this.hTG_TEG_KNR_NO = hTG_TEG_KNR_NO;
	}

	public String getHTG_TEG_SIT() {
		return hTG_TEG_SIT;
	}

	public void setHTG_TEG_SIT(String hTG_TEG_SIT) {
		this.hTG_TEG_SIT = hTG_TEG_SIT;
	}

	public String getHTG_TJK_CODE() {
		return hTG_TJK_CODE;
	}

	public void setHTG_TJK_CODE(String hTG_TJK_CODE) {
		this.hTG_TJK_CODE = hTG_TJK_CODE;
	}

	public String getHTG_UKM_CODE() {
		return hTG_UKM_CODE;
	}

	public void setHTG_UKM_CODE(String hTG_UKM_CODE) {
		this.hTG_UKM_CODE = hTG_UKM_CODE;
	}

	public String getHTG_UTK_NO() {
		return hTG_UTK_NO;
	}

	public void setHTG_UTK_NO(String hTG_UTK_NO) {
		this.hTG_UTK_NO = hTG_UTK_NO;
	}

	public String getHTG_YUSO_KBN() {
		return hTG_YUSO_KBN;
	}

	public void setHTG_YUSO_KBN(String hTG_YUSO_KBN) {
		this.hTG_YUSO_KBN = hTG_YUSO_KBN;
	}

	/**
	 * Like HTG_KIN, this is a BigDecimal that keeps whatever scale the caller gave it and is null
	 * when unset.
	 */
	public BigDecimal getHTG_YUSO_TESU_KIN() {
		return hTG_YUSO_TESU_KIN;
	}

	public void setHTG_YUSO_TESU_KIN(BigDecimal hTG_YUSO_TESU_KIN) {
		this.hTG_YUSO_TESU_KIN = hTG_YUSO_TESU_KIN;
	}

	/**
	 * Follows the same reference rules as HTG_SIHA_DATE: the stored Date object is shared by
	 * whoever set it and whoever reads it.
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

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
