/*
 * Holds one flat row as protected fields, each with a getter and setter that pass the value
 * through unchanged and carry no logic, validation or defaults. Field names fall into groups by
 * prefix (ADJ_, CBK_, DEN_ and HOH_), plus the bare KAI_CODE. The accessor names repeat the field
 * names with the first letter raised. Nothing in the class links one field to another, so setting
 * a rate, an amount or one code field never updates any other field. Keeping them consistent is up
 * to the code that fills the object.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * One row of the payment slip data joined with its adjustment, bank account and payment method
 * (prefixed column names); ExPaymentUnit.setUnitData splits it.
 */
public class ExPaymentList extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_DEN_DAT";

	/** ADJ_ADJ_ACT_CUR_CODE */
	protected String aDJ_ADJ_ACT_CUR_CODE;

	/** ADJ_ADJ_ACT_IN_KIN */
	protected BigDecimal aDJ_ADJ_ACT_IN_KIN;

	/** ADJ_ADJ_ACT_KIN */
	protected BigDecimal aDJ_ADJ_ACT_KIN;

	/** ADJ_ADJ_ACT_RATE */
	protected BigDecimal aDJ_ADJ_ACT_RATE;

	/** ADJ_ADJ_CBK_CODE */
	protected String aDJ_ADJ_CBK_CODE;

	/** ADJ_ADJ_DC_KBN */
	protected Integer aDJ_ADJ_DC_KBN;

	/** ADJ_ADJ_DEN_DATE */
	protected Date aDJ_ADJ_DEN_DATE;

	/** ADJ_ADJ_DEN_NO */
	protected String aDJ_ADJ_DEN_NO;

	/** ADJ_ADJ_DEP_CODE */
	protected String aDJ_ADJ_DEP_CODE;

	/** ADJ_ADJ_EXC_KIN */
	protected BigDecimal aDJ_ADJ_EXC_KIN;

	/** ADJ_ADJ_GYO_NO */
	protected Integer aDJ_ADJ_GYO_NO;

	/** ADJ_ADJ_HKM_CODE */
	protected String aDJ_ADJ_HKM_CODE;

	/** ADJ_ADJ_KMK_CODE */
	protected String aDJ_ADJ_KMK_CODE;

	/** ADJ_ADJ_PLN_CUR_CODE */
	protected String aDJ_ADJ_PLN_CUR_CODE;

	/** ADJ_ADJ_PLN_IN_KIN */
	protected BigDecimal aDJ_ADJ_PLN_IN_KIN;

	/** ADJ_ADJ_PLN_KIN */
	protected BigDecimal aDJ_ADJ_PLN_KIN;

	/** ADJ_ADJ_SIHA_DEN_NO */
	protected String aDJ_ADJ_SIHA_DEN_NO;

	/** ADJ_ADJ_SIHA_KBN */
	protected String aDJ_ADJ_SIHA_KBN;

	/** ADJ_ADJ_UKM_CODE */
	protected String aDJ_ADJ_UKM_CODE;

	/** ADJ_ADJ_UTK_NO */
	protected String aDJ_ADJ_UTK_NO;

	/** ADJ_INP_DATE */
	protected Date aDJ_INP_DATE;

	/** ADJ_KAI_CODE */
	protected String aDJ_KAI_CODE;

	/** ADJ_PRG_ID */
	protected String aDJ_PRG_ID;

	/** ADJ_UPD_DATE */
	protected Date aDJ_UPD_DATE;

	/** ADJ_USR_ID */
	protected String aDJ_USR_ID;

	/** CBK_CBK_BNK_CODE */
	protected String cBK_CBK_BNK_CODE;

	/** CBK_CBK_CBK_CODE */
	protected String cBK_CBK_CBK_CODE;

	/** CBK_CBK_DEP_CODE */
	protected String cBK_CBK_DEP_CODE;

	/** CBK_CBK_EMP_FB_KBN */
	protected int cBK_CBK_EMP_FB_KBN;

	/** CBK_CBK_HKM_CODE */
	protected String cBK_CBK_HKM_CODE;

	/** CBK_CBK_IRAI_EMP_CODE */
	protected String cBK_CBK_IRAI_EMP_CODE;

	/** CBK_CBK_IRAI_NAME */
	protected String cBK_CBK_IRAI_NAME;

	/** CBK_CBK_IRAI_NAME_E */
	protected String cBK_CBK_IRAI_NAME_E;

	/** CBK_CBK_IRAI_NAME_J */
	protected String cBK_CBK_IRAI_NAME_J;

	/** CBK_CBK_KMK_CODE */
	protected String cBK_CBK_KMK_CODE;

	/** CBK_CBK_NAME */
	protected String cBK_CBK_NAME;

	/** CBK_CBK_OUT_FB_KBN */
	protected int cBK_CBK_OUT_FB_KBN;

	/** CBK_CBK_STN_CODE */
	protected String cBK_CBK_STN_CODE;

	/** CBK_CBK_UKM_CODE */
	protected String cBK_CBK_UKM_CODE;

	/** CBK_CBK_YKN_KBN */
	protected int cBK_CBK_YKN_KBN;

	/** CBK_CBK_YKN_NO */
	protected String cBK_CBK_YKN_NO;

	/** CBK_CUR_CODE */
	protected String cBK_CUR_CODE;

	/** CBK_KAI_CODE */
	protected String cBK_KAI_CODE;

	/** DEN_CBK_CODE */
	protected String dEN_CBK_CODE;

	/** DEN_CUR_CODE */
	protected String dEN_CUR_CODE;

	/** DEN_CUR_RATE */
	protected BigDecimal dEN_CUR_RATE;

	/** DEN_DC_KBN */
	protected Integer dEN_DC_KBN;

	/** DEN_DEC_KETA */
	protected int dEN_DEC_KETA;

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

	/** HOH_HOH_DEP_CODE */
	protected String hOH_HOH_DEP_CODE;

	/** HOH_HOH_HKM_CODE */
	protected String hOH_HOH_HKM_CODE;

	/** HOH_HOH_HOH_CODE */
	protected String hOH_HOH_HOH_CODE;

	/** HOH_HOH_HOH_NAME */
	protected String hOH_HOH_HOH_NAME;

	/** HOH_HOH_HOH_NAME_K */
	protected String hOH_HOH_HOH_NAME_K;

	/** HOH_HOH_KMK_CODE */
	protected String hOH_HOH_KMK_CODE;

	/** HOH_HOH_NAI_CODE */
	protected String hOH_HOH_NAI_CODE;

	/** HOH_HOH_SIH_KBN */
	protected String hOH_HOH_SIH_KBN;

	/** HOH_HOH_UKM_CODE */
	protected String hOH_HOH_UKM_CODE;

	/** HOH_KAI_CODE */
	protected String hOH_KAI_CODE;

	/** KAI_CODE */
	protected String kAI_CODE;

	/**
	 * Under the JavaBeans naming rule this pair exposes a property named ADJ_ADJ_ACT_CUR_CODE in
	 * full capitals. Decapitalizing leaves a name whose first two letters are upper case as it is,
	 * so the lowercase first letter of the field plays no part. The same holds for every pair
	 * below, since each name starts with at least two capitals.
	 */
	public String getADJ_ADJ_ACT_CUR_CODE() {
		return aDJ_ADJ_ACT_CUR_CODE;
	}

	/**
	 * Stores the string as given, with no trimming, case change or length check, and a value that
	 * was never set reads back as null.
	 */
	public void setADJ_ADJ_ACT_CUR_CODE(String aDJ_ADJ_ACT_CUR_CODE) {
		this.aDJ_ADJ_ACT_CUR_CODE = aDJ_ADJ_ACT_CUR_CODE;
	}

	/**
	 * Returns the stored BigDecimal as is, with no rounding or scale change, so 1.0 and 1.00 may
	 * both appear. Compare such values with compareTo, which gives 0 for them, because equals also
	 * compares scale and returns false.
	 */
	public BigDecimal getADJ_ADJ_ACT_IN_KIN() {
		return aDJ_ADJ_ACT_IN_KIN;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference means no later call can alter the
	 * amount held here. Only another call to this setter replaces it.
	 */
	public void setADJ_ADJ_ACT_IN_KIN(BigDecimal aDJ_ADJ_ACT_IN_KIN) {
		this.aDJ_ADJ_ACT_IN_KIN = aDJ_ADJ_ACT_IN_KIN;
	}

	public BigDecimal getADJ_ADJ_ACT_KIN() {
		return aDJ_ADJ_ACT_KIN;
	}

	/**
	 * No relation to ADJ_ADJ_ACT_IN_KIN or ADJ_ADJ_ACT_RATE is enforced, so setting this amount
	 * leaves both of them untouched and computes nothing from them.
	 */
	public void setADJ_ADJ_ACT_KIN(BigDecimal aDJ_ADJ_ACT_KIN) {
		this.aDJ_ADJ_ACT_KIN = aDJ_ADJ_ACT_KIN;
	}

	public BigDecimal getADJ_ADJ_ACT_RATE() {
		return aDJ_ADJ_ACT_RATE;
	}

	/**
	 * The rate is kept at whatever precision and scale the caller passes, and nothing here
	 * multiplies it into any amount field.
	 */
	public void setADJ_ADJ_ACT_RATE(BigDecimal aDJ_ADJ_ACT_RATE) {
		this.aDJ_ADJ_ACT_RATE = aDJ_ADJ_ACT_RATE;
	}

	public String getADJ_ADJ_CBK_CODE() {
		return aDJ_ADJ_CBK_CODE;
	}

	public void setADJ_ADJ_CBK_CODE(String aDJ_ADJ_CBK_CODE) {
		this.aDJ_ADJ_CBK_CODE = aDJ_ADJ_CBK_CODE;
	}

	/**
	 * Returns null until set. Unboxing the result into an int, as in int k = getADJ_ADJ_DC_KBN(),
	 * then throws NullPointerException, so test for null before using it as a number.
	 */
	public Integer getADJ_ADJ_DC_KBN() {
		return aDJ_ADJ_DC_KBN;
	}

	public void setADJ_ADJ_DC_KBN(Integer aDJ_ADJ_DC_KBN) {
		this.aDJ_ADJ_DC_KBN = aDJ_ADJ_DC_KBN;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
	 * the value this row holds.
	 */
	public Date getADJ_ADJ_DEN_DATE() {
		return aDJ_ADJ_DEN_DATE;
	}

	/**
	 * Keeps the caller's Date reference, so changes the caller later makes to that object show up
	 * through getADJ_ADJ_DEN_DATE.
	 */
	public void setADJ_ADJ_DEN_DATE(Date aDJ_ADJ_DEN_DATE) {
		this.aDJ_ADJ_DEN_DATE = aDJ_ADJ_DEN_DATE;
	}

	public String getADJ_ADJ_DEN_NO() {
		return aDJ_ADJ_DEN_NO;
	}

	public void setADJ_ADJ_DEN_NO(String aDJ_ADJ_DEN_NO) {
		this.aDJ_ADJ_DEN_NO = aDJ_ADJ_DEN_NO;
	}

	public String getADJ_ADJ_DEP_CODE() {
		return aDJ_ADJ_DEP_CODE;
	}

	public void setADJ_ADJ_DEP_CODE(String aDJ_ADJ_DEP_CODE) {
		this.aDJ_ADJ_DEP_CODE = aDJ_ADJ_DEP_CODE;
	}

	public BigDecimal getADJ_ADJ_EXC_KIN() {
		return aDJ_ADJ_EXC_KIN;
	}

	public void setADJ_ADJ_EXC_KIN(BigDecimal aDJ_ADJ_EXC_KIN) {
		this.aDJ_ADJ_EXC_KIN = aDJ_ADJ_EXC_KIN;
	}

	/**
	 * Compare two of these Integer values with equals or after unboxing. The == operator compares
	 * object identity, which holds for values from -128 to 127 boxed through Integer.valueOf's
	 * cache but is not guaranteed for larger numbers such as 200.
	 */
	public Integer getADJ_ADJ_GYO_NO() {
		return aDJ_ADJ_GYO_NO;
	}

	public void setADJ_ADJ_GYO_NO(Integer aDJ_ADJ_GYO_NO) {
		this.aDJ_ADJ_GYO_NO = aDJ_ADJ_GYO_NO;
	}

	public String getADJ_ADJ_HKM_CODE() {
		return aDJ_ADJ_HKM_CODE;
	}

	public void setADJ_ADJ_HKM_CODE(String aDJ_ADJ_HKM_CODE) {
		this.aDJ_ADJ_HKM_CODE = aDJ_ADJ_HKM_CODE;
	}

	public String getADJ_ADJ_KMK_CODE() {
		return aDJ_ADJ_KMK_CODE;
	}

	public void setADJ_ADJ_KMK_CODE(String aDJ_ADJ_KMK_CODE) {
		this.aDJ_ADJ_KMK_CODE = aDJ_ADJ_KMK_CODE;
	}

	/**
	 * ADJ_ADJ_PLN_CUR_CODE is a separate field from ADJ_ADJ_ACT_CUR_CODE, and setting one never
	 * copies into the other, so each has to be set on its own.
	 */
	public String getADJ_ADJ_PLN_CUR_CODE() {
		return aDJ_ADJ_PLN_CUR_CODE;
	}

	public void setADJ_ADJ_PLN_CUR_CODE(String aDJ_ADJ_PLN_CUR_CODE) {
		this.aDJ_ADJ_PLN_CUR_CODE = aDJ_ADJ_PLN_CUR_CODE;
	}

	public BigDecimal getADJ_ADJ_PLN_IN_KIN() {
		return aDJ_ADJ_PLN_IN_KIN;
	}

	public void setADJ_ADJ_PLN_IN_KIN(BigDecimal aDJ_ADJ_PLN_IN_KIN) {
		this.aDJ_ADJ_PLN_IN_KIN = aDJ_ADJ_PLN_IN_KIN;
	}

	public BigDecimal getADJ_ADJ_PLN_KIN() {
		return aDJ_ADJ_PLN_KIN;
	}

	public void setADJ_ADJ_PLN_KIN(BigDecimal aDJ_ADJ_PLN_KIN) {
		this.aDJ_ADJ_PLN_KIN = aDJ_ADJ_PLN_KIN;
	}

	public String getADJ_ADJ_SIHA_DEN_NO() {
		return aDJ_ADJ_SIHA_DEN_NO;
	}

	public void setADJ_ADJ_SIHA_DEN_NO(String aDJ_ADJ_SIHA_DEN_NO) {
		this.aDJ_ADJ_SIHA_DEN_NO = aDJ_ADJ_SIHA_DEN_NO;
	}

	public String getADJ_ADJ_SIHA_KBN() {
		return aDJ_ADJ_SIHA_KBN;
	}

	public void setADJ_ADJ_SIHA_KBN(String aDJ_ADJ_SIHA_KBN) {
		this.aDJ_ADJ_SIHA_KBN = aDJ_ADJ_SIHA_KBN;
	}

	public String getADJ_ADJ_UKM_CODE() {
		return aDJ_ADJ_UKM_CODE;
	}

	public void setADJ_ADJ_UKM_CODE(String aDJ_ADJ_UKM_CODE) {
		this.aDJ_ADJ_UKM_CODE = aDJ_ADJ_UKM_CODE;
	}

	public String getADJ_ADJ_UTK_NO() {
		return aDJ_ADJ_UTK_NO;
	}

	public void setADJ_ADJ_UTK_NO(String aDJ_ADJ_UTK_NO) {
		this.aDJ_ADJ_UTK_NO = aDJ_ADJ_UTK_NO;
	}

	/**
	 * ADJ_INP_DATE and ADJ_UPD_DATE are independent Date fields, and this class neither fills them
	 * with the current time nor checks that one comes before the other.
	 */
	public Date getADJ_INP_DATE() {
		return aDJ_INP_DATE;
	}

	public void setADJ_INP_DATE(Date aDJ_INP_DATE) {
		this.aDJ_INP_DATE = aDJ_INP_DATE;
	}

	/**
	 * One of several separate fields named with KAI_CODE, alongside CBK_KAI_CODE, HOH_KAI_CODE and
	 * KAI_CODE. Each is set on its own, and none falls back to another when null.
	 */
	public String getADJ_KAI_CODE() {
		return aDJ_KAI_CODE;
	}

	public void setADJ_KAI_CODE(String aDJ_KAI_CODE) {
		this.aDJ_KAI_CODE = aDJ_KAI_CODE;
	}

	public String getADJ_PRG_ID() {
		return aDJ_PRG_ID;
	}

	public void setADJ_PRG_ID(String aDJ_PRG_ID) {
		this.aDJ_PRG_ID = aDJ_PRG_ID;
	}

	public Date getADJ_UPD_DATE() {
		return aDJ_UPD_DATE;
	}

	public void setADJ_UPD_DATE(Date aDJ_UPD_DATE) {
		this.aDJ_UPD_DATE = aDJ_UPD_DATE;
	}

	public String getADJ_USR_ID() {
		return aDJ_USR_ID;
	}

	public void setADJ_USR_ID(String aDJ_USR_ID) {
		this.aDJ_USR_ID = aDJ_USR_ID;
	}

	public String getCBK_CBK_BNK_CODE() {
		return cBK_CBK_BNK_CODE;
	}

	public void setCBK_CBK_BNK_CODE(String cBK_CBK_BNK_CODE) {
		this.cBK_CBK_BNK_CODE = cBK_CBK_BNK_CODE;
	}

	public String getCBK_CBK_CBK_CODE() {
		return cBK_CBK_CBK_CODE;
	}

	public void setCBK_CBK_CBK_CODE(String cBK_CBK_CBK_CODE) {
		this.cBK_CBK_CBK_CODE = cBK_CBK_CBK_CODE;
	}

	public String getCBK_CBK_DEP_CODE() {
		return cBK_CBK_DEP_CODE;
	}

	public void setCBK_CBK_DEP_CODE(String cBK_CBK_DEP_CODE) {
		this.cBK_CBK_DEP_CODE = cBK_CBK_DEP_CODE;
	}

	/**
	 * Declared as a primitive int, so it reads 0 until set and an unset value cannot be told apart
	 * from a stored 0. Integer fields such as DEN_DC_KBN stay null instead.
	 */
	public int getCBK_CBK_EMP_FB_KBN() {
		return cBK_CBK_EMP_FB_KBN;
	}

	/**
	 * Takes an int, so passing a null Integer fails with NullPointerException during unboxing
	 * before this method runs, and such values have to be converted or defaulted at the call site.
	 */
	public void setCBK_CBK_EMP_FB_KBN(int cBK_CBK_EMP_FB_KBN) {
		this.cBK_CBK_EMP_FB_KBN = cBK_CBK_EMP_FB_KBN;
	}

	public String getCBK_CBK_HKM_CODE() {
		return cBK_CBK_HKM_CODE;
	}

	public void setCBK_CBK_HKM_CODE(String cBK_CBK_HKM_CODE) {
		this.cBK_CBK_HKM_CODE = cBK_CBK_HKM_CODE;
	}

	public String getCBK_CBK_IRAI_EMP_CODE() {
		return cBK_CBK_IRAI_EMP_CODE;
	}

	public void setCBK_CBK_IRAI_EMP_CODE(String cBK_CBK_IRAI_EMP_CODE) {
		this.cBK_CBK_IRAI_EMP_CODE = cBK_CBK_IRAI_EMP_CODE;
	}

	/**
	 * CBK_CBK_IRAI_NAME, CBK_CBK_IRAI_NAME_E and CBK_CBK_IRAI_NAME_J are three separate fields.
	 * This class fills none of them from another, so reading one gives null if only another was
	 * set.
	 */
	public String getCBK_CBK_IRAI_NAME() {
		return cBK_CBK_IRAI_NAME;
	}

	public void setCBK_CBK_IRAI_NAME(String cBK_CBK_IRAI_NAME) {
		this.cBK_CBK_IRAI_NAME = cBK_CBK_IRAI_NAME;
	}

	public String getCBK_CBK_IRAI_NAME_E() {
		return cBK_CBK_IRAI_NAME_E;
	}

	public void setCBK_CBK_IRAI_NAME_E(String cBK_CBK_IRAI_NAME_E) {
		this.cBK_CBK_IRAI_NAME_E = cBK_CBK_IRAI_NAME_E;
	}

	public String getCBK_CBK_IRAI_NAME_J() {
		return cBK_CBK_IRAI_NAME_J;
	}

	public void setCBK_CBK_IRAI_NAME_J(String cBK_CBK_IRAI_NAME_J) {
		this.cBK_CBK_IRAI_NAME_J = cBK_CBK_IRAI_NAME_J;
	}

	public String getCBK_CBK_KMK_CODE() {
		return cBK_CBK_KMK_CODE;
	}

	public void setCBK_CBK_KMK_CODE(String cBK_CBK_KMK_CODE) {
		this.cBK_CBK_KMK_CODE = cBK_CBK_KMK_CODE;
	}

	public String getCBK_CBK_NAME() {
		return cBK_CBK_NAME;
	}

	public void setCBK_CBK_NAME(String cBK_CBK_NAME) {
		this.cBK_CBK_NAME = cBK_CBK_NAME;
	}

	/**
	 * Another primitive int, which reads 0 both before any set and after setting it to 0, with no
	 * way to tell the two apart.
	 */
	public int getCBK_CBK_OUT_FB_KBN() {
		return cBK_CBK_OUT_FB_KBN;
	}

	public void setCBK_CBK_OUT_FB_KBN(int cBK_CBK_OUT_FB_KBN) {
		this.cBK_CBK_OUT_FB_KBN = cBK_CBK_OUT_FB_KBN;
	}

	public String getCBK_CBK_STN_CODE() {
		return cBK_CBK_STN_CODE;
	}

	public void setCBK_CBK_STN_CODE(String cBK_CBK_STN_CODE) {
		this.cBK_CBK_STN_CODE = cBK_CBK_STN_CODE;
	}

	public String getCBK_CBK_UKM_CODE() {
		return cBK_CBK_UKM_CODE;
	}

	public void setCBK_CBK_UKM_CODE(String cBK_CBK_UKM_CODE) {
		this.cBK_CBK_UKM_CODE = cBK_CBK_UKM_CODE;
	}

	/**
	 * A primitive int like the other _KBN fields of the CBK_ group, so it never returns null and
	 * reads 0 until set.
	 */
	public int getCBK_CBK_YKN_KBN() {
		return cBK_CBK_YKN_KBN;
	}

	public void setCBK_CBK_YKN_KBN(int cBK_CBK_YKN_KBN) {
		this.cBK_CBK_YKN_KBN = cBK_CBK_YKN_KBN;
	}

	public String getCBK_CBK_YKN_NO() {
		return cBK_CBK_YKN_NO;
	}

	public void setCBK_CBK_YKN_NO(String cBK_CBK_YKN_NO) {
		this.cBK_CBK_YKN_NO = cBK_CBK_YKN_NO;
	}

	/**
	 * CBK_CUR_CODE and DEN_CUR_CODE are held apart, and nothing here compares them or copies one
	 * into the other.
	 */
	public String getCBK_CUR_CODE() {
		return cBK_CUR_CODE;
	}

	public void setCBK_CUR_CODE(String cBK_CUR_CODE) {
		this.cBK_CUR_CODE = cBK_CUR_CODE;
	}

	public String getCBK_KAI_CODE() {
		return cBK_KAI_CODE;
	}

	public void setCBK_KAI_CODE(String cBK_KAI_CODE) {
		this.cBK_KAI_CODE = cBK_KAI_CODE;
	}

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
	 * The DEN_ rate is independent of ADJ_ADJ_ACT_RATE, and neither is derived from the other
	 * inside this class.
	 */
	public BigDecimal getDEN_CUR_RATE() {
		return dEN_CUR_RATE;
	}

	public void setDEN_CUR_RATE(BigDecimal dEN_CUR_RATE) {
		this.dEN_CUR_RATE = dEN_CUR_RATE;
	}

	public Integer getDEN_DC_KBN() {
		return dEN_DC_KBN;
	}

	public void setDEN_DC_KBN(Integer dEN_DC_KBN) {
		this.dEN_DC_KBN = dEN_DC_KBN;
	}

	/**
	 * DEN_DEC_KETA is a primitive int, so it reads 0 until set and cannot be null. Nothing in this
	 * class applies it as a scale to the BigDecimal amounts.
	 */
	public int getDEN_DEC_KETA() {
		return dEN_DEC_KETA;
	}

	public void setDEN_DEC_KETA(int dEN_DEC_KETA) {
		this.dEN_DEC_KETA = dEN_DEC_KETA;
	}

	/**
	 * Returns the stored Date object itself, so mutating the result changes this row as well.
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

	public Integer getDEN_GYO_NO() {
		return dEN_GYO_NO;
	}

	public void setDEN_GYO_NO(Integer dEN_GYO_NO) {
		this.dEN_GYO_NO = dEN_GYO_NO;
	}

	/**
	 * Like the other Date fields, DEN_HAS_DATE keeps whatever instant the caller stored, time of
	 * day included, because nothing here truncates it.
	 */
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

	/**
	 * DEN_IN_KIN and DEN_KIN are separate BigDecimal fields, and neither is computed from the
	 * other or from DEN_CUR_RATE.
	 */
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
	 * DEN_K_KAI_CODE is its own field, separate from KAI_CODE and the other fields named with
	 * KAI_CODE, and setting it changes none of them.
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
	 * An Integer, so it is null until set and, unlike the primitive int fields, can show that no
	 * value was given.
	 */
	public Integer getDEN_ZEI_KBN() {
		return dEN_ZEI_KBN;
	}

	public void setDEN_ZEI_KBN(Integer dEN_ZEI_KBN) {
		this.dEN_ZEI_KBN = dEN_ZEI_KBN;
	}

	/**
	 * DEN_ZEI_KIN is not worked out from DEN_ZEI_RATE or DEN_KIN, so changing the rate through
	 * setDEN_ZEI_RATE leaves this amount as it was.
	 */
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

	public String getHOH_HOH_DEP_CODE() {
		return hOH_HOH_DEP_CODE;
	}

	public void setHOH_HOH_DEP_CODE(String hOH_HOH_DEP_CODE) {
		this.hOH_HOH_DEP_CODE = hOH_HOH_DEP_CODE;
	}

	public String getHOH_HOH_HKM_CODE() {
		return hOH_HOH_HKM_CODE;
	}

	public void setHOH_HOH_HKM_CODE(String hOH_HOH_HKM_CODE) {
		this.hOH_HOH_HKM_CODE = hOH_HOH_HKM_CODE;
	}

	/**
	 * HOH_HOH_HOH_CODE and DEN_HOH_CODE are distinct fields, and this class never checks that they
	 * match.
	 */
	public String getHOH_HOH_HOH_CODE() {
		return hOH_HOH_HOH_CODE;
	}

	public void setHOH_HOH_HOH_CODE(String hOH_HOH_HOH_CODE) {
		this.hOH_HOH_HOH_CODE = hOH_HOH_HOH_CODE;
	}

	public String getHOH_HOH_HOH_NAME() {
		return hOH_HOH_HOH_NAME;
	}

	public void setHOH_HOH_HOH_NAME(String hOH_HOH_HOH_NAME) {
		this.hOH_HOH_HOH_NAME = hOH_HOH_HOH_NAME;
	}

	public String getHOH_HOH_HOH_NAME_K() {
		return hOH_HOH_HOH_NAME_K;
	}

	public void setHOH_HOH_HOH_NAME_K(String hOH_HOH_HOH_NAME_K) {
		this.hOH_HOH_HOH_NAME_K = hOH_HOH_HOH_NAME_K;
	}

	public String getHOH_HOH_KMK_CODE() {
		return hOH_HOH_KMK_CODE;
	}

	public void setHOH_HOH_KMK_CODE(String hOH_HOH_KMK_CODE) {
		this.hOH_HOH_KMK_CODE = hOH_HOH_KMK_CODE;
	}

	public String getHOH_HOH_NAI_CODE() {
		return hOH_HOH_NAI_CODE;
	}

	public void setHOH_HOH_NAI_CODE(String hOH_HOH_NAI_CODE) {
		this.hOH_HOH_NAI_CODE = hOH_HOH_NAI_CODE;
	}

	/**
	 * Unlike DEN_DC_KBN and the _KBN fields of the CBK_ group, HOH_HOH_SIH_KBN is a String, so
	 * comparisons against it use string equality rather than numbers.
	 */
	public String getHOH_HOH_SIH_KBN() {
		return hOH_HOH_SIH_KBN;
	}

	public void setHOH_HOH_SIH_KBN(String hOH_HOH_SIH_KBN) {
		this.hOH_HOH_SIH_KBN = hOH_HOH_SIH_KBN;
	}

	public String getHOH_HOH_UKM_CODE() {
		return hOH_HOH_UKM_CODE;
	}

	public void setHOH_HOH_UKM_CODE(String hOH_HOH_UKM_CODE) {
		this.hOH_HOH_UKM_CODE = hOH_HOH_UKM_CODE;
	}

	public String getHOH_KAI_CODE() {
		return hOH_KAI_CODE;
	}

	public void setHOH_KAI_CODE(String hOH_KAI_CODE) {
		this.hOH_KAI_CODE = hOH_KAI_CODE;
	}

	/**
	 * KAI_CODE is the one field without a group prefix, and it is stored apart from ADJ_KAI_CODE,
	 * CBK_KAI_CODE and HOH_KAI_CODE.
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * Stores the value as given, so null is accepted and read back as null.
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}
}
