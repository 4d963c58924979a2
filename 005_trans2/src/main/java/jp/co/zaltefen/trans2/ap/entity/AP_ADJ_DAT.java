package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AP伝票差額テーブルデータ
 * 
 */
public class AP_ADJ_DAT extends TransferBase {

	/** テーブル */
	public static final String TABLE = "AP_ADJ_DAT";

	/** ADJ_ACT_CUR_CODE */
	protected String aDJ_ACT_CUR_CODE;

	/** ADJ_ACT_IN_KIN */
	protected BigDecimal aDJ_ACT_IN_KIN;

	/** ADJ_ACT_KIN */
	protected BigDecimal aDJ_ACT_KIN;

	/** ADJ_ACT_RATE */
	protected BigDecimal aDJ_ACT_RATE;

	/** ADJ_CBK_CODE */
	protected String aDJ_CBK_CODE;

	/** ADJ_DC_KBN */
	protected Integer aDJ_DC_KBN;

	/** ADJ_DEN_DATE */
	protected Date aDJ_DEN_DATE;

	/** ADJ_DEN_NO */
	protected String aDJ_DEN_NO;

	/** ADJ_DEP_CODE */
	protected String aDJ_DEP_CODE;

	/** ADJ_EXC_KIN */
	protected BigDecimal aDJ_EXC_KIN;

	/** ADJ_GYO_NO */
	protected Integer aDJ_GYO_NO;

	/** ADJ_HKM_CODE */
	protected String aDJ_HKM_CODE;

	/** ADJ_KMK_CODE */
	protected String aDJ_KMK_CODE;

	/** ADJ_PLN_CUR_CODE */
	protected String aDJ_PLN_CUR_CODE;

	/** ADJ_PLN_IN_KIN */
	protected BigDecimal aDJ_PLN_IN_KIN;

	/** ADJ_PLN_KIN */
	protected BigDecimal aDJ_PLN_KIN;

	/** ADJ_SIHA_DEN_NO */
	protected String aDJ_SIHA_DEN_NO;

	/** ADJ_SIHA_KBN */
	protected String aDJ_SIHA_KBN;

	/** ADJ_UKM_CODE */
	protected String aDJ_UKM_CODE;

	/** ADJ_UTK_NO */
	protected String aDJ_UTK_NO;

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

	/**
	 * @return ADJ_ACT_CUR_CODE
	 */
	public String getADJ_ACT_CUR_CODE() {
		return this.aDJ_ACT_CUR_CODE;
	}

	/**
	 * @param ADJ_ACT_CUR_CODE ADJ_ACT_CUR_CODE
	 */
	public void setADJ_ACT_CUR_CODE(String ADJ_ACT_CUR_CODE) {
		// Plain bean holder. Every field stays null until set, and no setter checks or converts
		// its value.
		this.aDJ_ACT_CUR_CODE = ADJ_ACT_CUR_CODE;
	}

	/**
	 * @return ADJ_ACT_IN_KIN
	 */
	public BigDecimal getADJ_ACT_IN_KIN() {
		return this.aDJ_ACT_IN_KIN;
	}

	/**
	 * @param ADJ_ACT_IN_KIN ADJ_ACT_IN_KIN
	 */
	public void setADJ_ACT_IN_KIN(BigDecimal ADJ_ACT_IN_KIN) {
		this.aDJ_ACT_IN_KIN = ADJ_ACT_IN_KIN;
	}

	/**
	 * @return ADJ_ACT_KIN
	 */
	public BigDecimal getADJ_ACT_KIN() {
		return this.aDJ_ACT_KIN;
	}

	/**
	 * @param ADJ_ACT_KIN ADJ_ACT_KIN
	 */
	public void setADJ_ACT_KIN(BigDecimal ADJ_ACT_KIN) {
		this.aDJ_ACT_KIN = ADJ_ACT_KIN;
	}

	/**
	 * @return ADJ_ACT_RATE
	 */
	public BigDecimal getADJ_ACT_RATE() {
		return this.aDJ_ACT_RATE;
	}

	/**
	 * @param ADJ_ACT_RATE ADJ_ACT_RATE
	 */
	public void setADJ_ACT_RATE(BigDecimal ADJ_ACT_RATE) {
		this.aDJ_ACT_RATE = ADJ_ACT_RATE;
	}

	/**
	 * @return ADJ_CBK_CODE
	 */
	public String getADJ_CBK_CODE() {
		return this.aDJ_CBK_CODE;
	}

	/**
	 * @param ADJ_CBK_CODE ADJ_CBK_CODE
	 */
	public void setADJ_CBK_CODE(String ADJ_CBK_CODE) {
		this.aDJ_CBK_CODE = ADJ_CBK_CODE;
	}

	/**
	 * @return ADJ_DC_KBN
	 */
	public Integer getADJ_DC_KBN() {
		return this.aDJ_DC_KBN;
	}

	/**
	 * @param ADJ_DC_KBN ADJ_DC_KBN
	 */
	public void setADJ_DC_KBN(Integer ADJ_DC_KBN) {
		// Integer rather than int, so an unset value is null and unboxing it throws
		// NullPointerException.
		this.aDJ_DC_KBN = ADJ_DC_KBN;
	}

	/**
	 * @return ADJ_DEN_DATE
	 */
	public Date getADJ_DEN_DATE() {
		return this.aDJ_DEN_DATE;
	}

	/**
	 * @param ADJ_DEN_DATE ADJ_DEN_DATE
	 */
	public void setADJ_DEN_DATE(Date ADJ_DEN_DATE) {
		// The Date reference is stored as given, not copied, so later changes to the caller's
		// object show through here and in getADJ_DEN_DATE.
		this.aDJ_DEN_DATE = ADJ_DEN_DATE;
	}

	/**
	 * @return ADJ_DEN_NO
	 */
	public String getADJ_DEN_NO() {
		return this.aDJ_DEN_NO;
	}

	/**
	 * @param ADJ_DEN_NO ADJ_DEN_NO
	 */
	public void setADJ_DEN_NO(String ADJ_DEN_NO) {
		this.aDJ_DEN_NO = ADJ_DEN_NO;
	}

	/**
	 * @return ADJ_DEP_CODE
	 */
	public String getADJ_DEP_CODE() {
		return this.aDJ_DEP_CODE;
	}

	/**
	 * @param ADJ_DEP_CODE ADJ_DEP_CODE
	 */
	public void setADJ_DEP_CODE(String ADJ_DEP_CODE) {
		this.aDJ_DEP_CODE = ADJ_DEP_CODE;
	}

	/**
	 * @return ADJ_EXC_KIN
	 */
	public BigDecimal getADJ_EXC_KIN() {
		return this.aDJ_EXC_KIN;
	}

	/**
	 * @param ADJ_EXC_KIN ADJ_EXC_KIN
	 */
	public void setADJ_EXC_KIN(BigDecimal ADJ_EXC_KIN) {
		this.aDJ_EXC_KIN = ADJ_EXC_KIN;
	}

	/**
	 * @return ADJ_GYO_NO
	 */
	public Integer getADJ_GYO_NO() {
		return this.aDJ_GYO_NO;
	}

	/**
	 * @param ADJ_GYO_NO ADJ_GYO_NO
	 */
	public void setADJ_GYO_NO(Integer ADJ_GYO_NO) {
		this.aDJ_GYO_NO = ADJ_GYO_NO;
	}

	/**
	 * @return ADJ_HKM_CODE
	 */
	public String getADJ_HKM_CODE() {
		return this.aDJ_HKM_CODE;
	}

	/**
	 * @param ADJ_HKM_CODE ADJ_HKM_CODE
	 */
	public void setADJ_HKM_CODE(String ADJ_HKM_CODE) {
		this.aDJ_HKM_CODE = ADJ_HKM_CODE;
	}

	/**
	 * @return ADJ_KMK_CODE
	 */
	public String getADJ_KMK_CODE() {
		return this.aDJ_KMK_CODE;
	}

	/**
	 * @param ADJ_KMK_CODE ADJ_KMK_CODE
	 */
	public void setADJ_KMK_CODE(String ADJ_KMK_CODE) {
		this.aDJ_KMK_CODE = ADJ_KMK_CODE;
	}

	/**
	 * @return ADJ_PLN_CUR_CODE
	 */
	public String getADJ_PLN_CUR_CODE() {
		return this.aDJ_PLN_CUR_CODE;
	}

	/**
	 * @param ADJ_PLN_CUR_CODE ADJ_PLN_CUR_CODE
	 */
	public void setADJ_PLN_CUR_CODE(String ADJ_PLN_CUR_CODE) {
		this.aDJ_PLN_CUR_CODE = ADJ_PLN_CUR_CODE;
	}

	/**
	 * @return ADJ_PLN_IN_KIN
	 */
	public BigDecimal getADJ_PLN_IN_KIN() {
		return this.aDJ_PLN_IN_KIN;
	}

	/**
	 * @param ADJ_PLN_IN_KIN ADJ_PLN_IN_KIN
	 */
	public void setADJ_PLN_IN_KIN(BigDecimal ADJ_PLN_IN_KIN) {
		this.aDJ_PLN_IN_KIN = ADJ_PLN_IN_KIN;
	}

	/**
	 * @return ADJ_PLN_KIN
	 */
	public BigDecimal getADJ_PLN_KIN() {
		return this.aDJ_PLN_KIN;
	}

	/**
	 * @param ADJ_PLN_KIN ADJ_PLN_KIN
	 */
	public void setADJ_PLN_KIN(BigDecimal ADJ_PLN_KIN) {
		this.aDJ_PLN_KIN = ADJ_PLN_KIN;
	}

	/**
	 * @return ADJ_SIHA_DEN_NO
	 */
	public String getADJ_SIHA_DEN_NO() {
		return this.aDJ_SIHA_DEN_NO;
	}

	/**
	 * @param ADJ_SIHA_DEN_NO ADJ_SIHA_DEN_NO
	 */
	public void setADJ_SIHA_DEN_NO(String ADJ_SIHA_DEN_NO) {
		this.aDJ_SIHA_DEN_NO = ADJ_SIHA_DEN_NO;
	}

	/**
	 * @return ADJ_SIHA_KBN
	 */
	public String getADJ_SIHA_KBN() {
		return this.aDJ_SIHA_KBN;
	}

	/**
	 * @param ADJ_SIHA_KBN ADJ_SIHA_KBN
	 */
	public void setADJ_SIHA_KBN(String ADJ_SIHA_KBN) {
		this.aDJ_SIHA_KBN = ADJ_SIHA_KBN;
	}

	/**
	 * @return ADJ_UKM_CODE
	 */
	public String getADJ_UKM_CODE() {
		return this.aDJ_UKM_CODE;
	}

	/**
	 * @param ADJ_UKM_CODE ADJ_UKM_CODE
	 */
	public void setADJ_UKM_CODE(String ADJ_UKM_CODE) {
		this.aDJ_UKM_CODE = ADJ_UKM_CODE;
	}

	/**
	 * @return ADJ_UTK_NO
	 */
	public String getADJ_UTK_NO() {
		return this.aDJ_UTK_NO;
	}

	/**
	 * @param ADJ_UTK_NO ADJ_UTK_NO
	 */
	public void setADJ_UTK_NO(String ADJ_UTK_NO) {
		this.aDJ_UTK_NO = ADJ_UTK_NO;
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
