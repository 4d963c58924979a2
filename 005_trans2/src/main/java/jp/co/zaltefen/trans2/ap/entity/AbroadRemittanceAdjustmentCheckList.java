/*
 * Holds one check-list row over AP_ADJ_DAT as fields whose getters and setters store and return
 * values with no checks, so every field starts as null. DEC_KETAPLN is declared beside the ADJ_PLN
 * fields and DEC_KETA beside the ADJ_ACT fields, but the class does not link them. No amount, rate
 * or ADJ_EXC_KIN value is rounded, converted or derived here.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A row of the foreign remittance adjustment check list: the payment adjustment (AP_ADJ_DAT) with
 * its bank account, bank and currencies.
 */
public class AbroadRemittanceAdjustmentCheckList extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_ADJ_DAT";

	/** UDJ_UTK_NO */
	protected String uDJ_UTK_NO;

	/** ADJ_DEN_DATE */
	protected Date aDJ_DEN_DATE;

	/** BNK_NAME_S */
	protected String bNK_NAME_S;

	/** BNK_STN_NAME_S */
	protected String bNK_STN_NAME_S;

	/** CBK_YKN_KBN */
	protected String cBK_YKN_KBN;

	/** CBK_YKN_NO */
	protected String cBK_YKN_NO;

	/** ADJ_PLN_CUR_CODE */
	protected String aDJ_PLN_CUR_CODE;

	/** DEC_KETAPLN */
	protected Integer dEC_KETAPLN;

	/** ADJ_PLN_IN_KIN */
	protected BigDecimal aDJ_PLN_IN_KIN;

	/** ADJ_PLN_KIN */
	protected BigDecimal aDJ_PLN_KIN;

	/** ADJ_ACT_CUR_CODE */
	protected String aDJ_ACT_CUR_CODE;

	/** DEC_KETA */
	protected Integer dEC_KETA;

	/** ADJ_ACT_RATE */
	protected BigDecimal aDJ_ACT_RATE;

	/** ADJ_ACT_IN_KIN */
	protected BigDecimal aDJ_ACT_IN_KIN;

	/** ADJ_ACT_KIN */
	protected BigDecimal aDJ_ACT_KIN;

	/** ADJ_EXC_KIN */
	protected BigDecimal aDJ_EXC_KIN;

	/**
	 * As with every accessor in this class, the upper-case spelling after get means JavaBeans
	 * naming gives this pair the property UDJ_UTK_NO, not the field name uDJ_UTK_NO.
	 */
	public String getUDJ_UTK_NO() {
		return uDJ_UTK_NO;
	}

	public void setUDJ_UTK_NO(String uDJ_UTK_NO) {
		this.uDJ_UTK_NO = uDJ_UTK_NO;
	}

	/**
	 * The stored Date is shared, not copied, so changing the returned object changes this row, and
	 * the same holds for the object passed to the setter below.
	 */
	public Date getADJ_DEN_DATE() {
		return aDJ_DEN_DATE;
	}

	public void setADJ_DEN_DATE(Date aDJ_DEN_DATE) {
		this.aDJ_DEN_DATE = aDJ_DEN_DATE;
	}

	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	public void setBNK_NAME_S(String bNK_NAME_S) {
		this.bNK_NAME_S = bNK_NAME_S;
	}

	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	public void setBNK_STN_NAME_S(String bNK_STN_NAME_S) {
		this.bNK_STN_NAME_S = bNK_STN_NAME_S;
	}

	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	public void setCBK_YKN_KBN(String cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	public String getADJ_PLN_CUR_CODE() {
		return aDJ_PLN_CUR_CODE;
	}

	public void setADJ_PLN_CUR_CODE(String aDJ_PLN_CUR_CODE) {
		this.aDJ_PLN_CUR_CODE = aDJ_PLN_CUR_CODE;
	}

	/**
	 * This is an Integer, so it stays null until set. Unboxing it wherever an int is expected
	 * throws NullPointerException when no value was stored.
	 */
	public Integer getDEC_KETAPLN() {
		return dEC_KETAPLN;
	}

	public void setDEC_KETAPLN(Integer dEC_KETAPLN) {
		this.dEC_KETAPLN = dEC_KETAPLN;
	}

	public BigDecimal getADJ_PLN_IN_KIN() {
		return aDJ_PLN_IN_KIN;
	}

	public void setADJ_PLN_IN_KIN(BigDecimal aDJ_PLN_IN_KIN) {
		this.aDJ_PLN_IN_KIN = aDJ_PLN_IN_KIN;
	}

	public BigDecimal getADJ_PLN_KIN() {
		return aDJ_PLN_KIN;
	}

	public void setADJ_PLN_KIN(BigDecimal aDJ_PLN_KIN) {
		this.aDJ_PLN_KIN = aDJ_PLN_KIN;
	}

	public String getADJ_ACT_CUR_CODE() {
		return aDJ_ACT_CUR_CODE;
	}

	public void setADJ_ACT_CUR_CODE(String aDJ_ACT_CUR_CODE) {
		this.aDJ_ACT_CUR_CODE = aDJ_ACT_CUR_CODE;
	}

	public Integer getDEC_KETA() {
		return dEC_KETA;
	}

	public void setDEC_KETA(Integer dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * Returns the rate exactly as stored, with no precision or scale enforced. A rate set as
	 * 0.0091 keeps scale 4 and one set as 0.00910 keeps scale 5, so equals tells them apart but
	 * compareTo returns 0.
	 */
	public BigDecimal getADJ_ACT_RATE() {
		return aDJ_ACT_RATE;
	}

	public void setADJ_ACT_RATE(BigDecimal aDJ_ACT_RATE) {
		this.aDJ_ACT_RATE = aDJ_ACT_RATE;
	}

	public BigDecimal getADJ_ACT_IN_KIN() {
		return aDJ_ACT_IN_KIN;
	}

	public void setADJ_ACT_IN_KIN(BigDecimal aDJ_ACT_IN_KIN) {
		this.aDJ_ACT_IN_KIN = aDJ_ACT_IN_KIN;
	}

	public BigDecimal getADJ_ACT_KIN() {
		return aDJ_ACT_KIN;
	}

	public void setADJ_ACT_KIN(BigDecimal aDJ_ACT_KIN) {
		this.aDJ_ACT_KIN = aDJ_ACT_KIN;
	}

	public BigDecimal getADJ_EXC_KIN() {
		return aDJ_EXC_KIN;
	}

	public void setADJ_EXC_KIN(BigDecimal aDJ_EXC_KIN) {
		this.aDJ_EXC_KIN = aDJ_EXC_KIN;
	}
}
