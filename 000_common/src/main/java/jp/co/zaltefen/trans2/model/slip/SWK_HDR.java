/*
 * Holds one slip header row. It keeps the table columns, the display names looked up for the
 * codes, and the master objects those codes came from. Setters that take a master object copy its
 * code, and for some masters its names, into the matching columns, so the row stays ready to
 * write. A second group of methods reads those columns back as typed values: slip state, account
 * book, slip kind, payment date type and the hold flag. The columns the required check and
 * getSlipKind read are the ones setSlipType fills.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * The header of a slip (tables GL_SWK_HDR, AP_SWK_HDR, AR_SWK_HDR and their deleted/pattern
 * copies, through the subclasses of the DAOs): the columns, the names shown with the codes and the
 * masters the codes were taken from.
 */
public class SWK_HDR extends TransferBase implements Cloneable {

	/** Classes whose fields make up the row (subclasses add their own) */
	protected Class[] classList = new Class[] { SWK_HDR.class };

	/** Currency */
	protected Currency currency;

	/** Payment method */
	protected PaymentMethod paymentMethod;

	/** Slip type */
	protected SlipType slipType;

	/**
	 * These bank and account fields (the short names, the account division and number, the
	 * transfer bank address and kana) are only set through their plain setters. No master setter
	 * in this class fills them.
	 */
	protected String sWK_BNK_NAME_S;
	protected String sWK_BNK_STN_NAME_S;
	protected int sWK_CBK_YKN_KBN;
	protected String sWK_CBK_YKN_NO;
	protected String sWK_TJK_BNK_NAME_S;
	protected String sWK_TJK_BNK_STN_NAME_S;
	protected String sWK_TJK_GS_BNK_ADR;
	protected String sWK_TJK_YKN_KANA;

	/**
	 * Company code. The line DAO uses KAI_CODE as the company key together with the slip number,
	 * so this field and sWK_DEN_NO identify the slip a line belongs to.
	 */
	protected String kAI_CODE;
	/**
	 * Slip date. isReuiredItemNULL checks it first and reports it when it is null.
	 */
	protected Date sWK_DEN_DATE;
	protected String sWK_DEN_NO;
	protected String sWK_SEI_NO;
	/**
	 * Stores the slip state as an int. getSlipState and setSlipState convert between this value
	 * and SlipState.
	 */
	protected int sWK_UPD_KBN;
	protected int sWK_KSN_KBN;
	protected int sWK_SHR_KBN;
	protected int sWK_TUKE_KBN;
	/**
	 * Update counter. No method in this class changes it, so any counting is done by whoever sets
	 * it.
	 */
	protected int sWK_UPD_CNT;
	/**
	 * Stores the account book as an int. setAccountBook and getAccountBook convert it through
	 * AccountBook.
	 */
	protected int sWK_ADJ_KBN;
	/**
	 * Slip type code, filled by setSlipType. isReuiredItemNULL treats both null and the empty
	 * string as missing.
	 */
	protected String sWK_DEN_SYU;
	/**
	 * Data division, filled by setSlipType. getSlipKind compares it with "11", "12", "21" and
	 * "22".
	 */
	protected String sWK_DATA_KBN;
	/**
	 * System division, filled by setSlipType. getSlipKind checks it for "AP" and "AR" before it
	 * looks at the data division.
	 */
	protected String sWK_SYS_KBN;
	/**
	 * Department code. setDepartment writes it only when it is given a non-null department.
	 */
	protected String sWK_DEP_CODE;
	/**
	 * Customer code. setCustomer writes it along with sWK_TRI_NAME and sWK_TRI_NAME_S.
	 */
	protected String sWK_TRI_CODE;
	/**
	 * Employee code. setEmployee always overwrites it, and sets it to null when passed null.
	 */
	protected String sWK_EMP_CODE;
	/**
	 * This column and the next two (sub item and detail item) are written together by setItem from
	 * one Item.
	 */
	protected String sWK_KMK_CODE;
	protected String sWK_HKM_CODE;
	protected String sWK_UKM_CODE;
	protected String sWK_UKE_DEP_CODE;
	protected String sWK_TEK_CODE;
	protected String sWK_TEK;
	protected String sWK_BEFORE_DEN_NO;
	protected String sWK_IRAI_EMP_CODE;
	protected String sWK_IRAI_DEP_CODE;
	protected Date sWK_IRAI_DATE;
	protected String sWK_SYO_EMP_CODE;
	protected Date sWK_SYO_DATE;
	/**
	 * Currency code. setCurrency writes it together with sWK_CUR_DEC_KETA, so the two match for a
	 * currency that came through that setter.
	 */
	protected String sWK_CUR_CODE;
	protected BigDecimal sWK_CUR_RATE;
	protected BigDecimal sWK_KIN;
	protected BigDecimal sWK_IN_KIN;
	protected BigDecimal sWK_SIHA_KIN;
	protected BigDecimal sWK_IN_SIHA_KIN;
	protected BigDecimal sWK_KEIHI_KIN;
	protected BigDecimal sWK_IN_KEIHI_KIN;
	protected BigDecimal sWK_KARI_KIN;
	protected BigDecimal sWK_IN_KARI_KIN;
	protected String sWK_KARI_CUR_CODE;
	protected BigDecimal sWK_KARI_CUR_RATE;
	protected String sWK_KARI_DEP_CODE;
	protected String sWK_KARI_DR_DEN_NO;
	protected String sWK_KARI_CR_DEN_NO;
	protected Date sWK_SIHA_DATE;
	/**
	 * Payment date division code. setPaymentType writes it, and getPaymentType falls back to it
	 * when no PaymentDateType object is held.
	 */
	protected String sWK_SIHA_KBN;
	protected String sWK_SIHA_DEN_NO;
	/**
	 * Payment method code. setPaymentMethod overwrites it, and a null method clears it.
	 */
	protected String sWK_HOH_CODE;
	/**
	 * Bank account code, copied from a non-null BankAccount by setBankAccount.
	 */
	protected String sWK_CBK_CODE;
	/**
	 * Payment setting code, copied from a non-null PaymentSetting by setPaymentSetting.
	 */
	protected String sWK_TJK_CODE;
	/**
	 * Hold flag. setSuspended writes 1 or 0. isSuspended is true only for 1, so any other stored
	 * value reads as not held.
	 */
	protected int sWK_HORYU_KBN;
	protected int sWK_KESAI_KBN;
	protected Date sWK_AR_DATE;
	protected Date sWK_JSK_DATE;
	protected Date sWK_SSY_DATE;
	protected Date sWK_INP_DATE;
	/**
	 * Bill division. setBillType fills it from a non-null BillType.
	 */
	protected String sWK_SEI_KBN;
	protected String sWK_UTK_NO;
	protected String sWK_BASE_EST_DEN_NO;
	protected String sWK_EST_CANCEL_DEN_NO;
	protected String sWK_INV_CUR_CODE;
	protected BigDecimal sWK_INV_CUR_RATE;
	protected BigDecimal sWK_INV_KIN;
	protected Date iNP_DATE;
	protected Date uPD_DATE;
	protected String pRG_ID;
	protected String uSR_ID;
	/**
	 * These three slip type names come from setSlipType together with the type code.
	 */
	protected String sWK_DEN_SYU_NAME;
	protected String sWK_DEN_SYU_NAME_S;
	protected String sWK_DEN_SYU_NAME_K;
	protected String sWK_DEP_NAME;
	protected String sWK_DEP_NAME_S;
	/**
	 * Customer names, copied by setCustomer from the customer's name and short name.
	 */
	protected String sWK_TRI_NAME;
	protected String sWK_TRI_NAME_S;
	protected String sWK_EMP_NAME;
	protected String sWK_EMP_NAME_S;
	protected String sWK_UKE_DEP_NAME;
	protected String sWK_UKE_DEP_NAME_S;
	protected String sWK_IRAI_EMP_NAME;
	protected String sWK_IRAI_EMP_NAME_S;
	protected String sWK_IRAI_DEP_NAME;
	protected String sWK_IRAI_DEP_NAME_S;
	protected String sWK_SYO_EMP_NAME;
	protected String sWK_SYO_EMP_NAME_S;
	protected String sWK_KARI_DEP_NAME;
	protected String sWK_KARI_DEP_NAME_S;
	protected String sWK_HOH_NAME;
	protected String sWK_HOH_NAI_CODE;
	protected String sWK_CBK_NAME;
	protected String sWK_TJK_GS_BNK_NAME;
	protected String sWK_TJK_GS_STN_NAME;
	protected int sWK_TJK_YKN_KBN;
	protected String sWK_TJK_YKN_NO;
	/**
	 * Decimal digits of the slip currency, copied from Currency.getDecimalPoint by setCurrency.
	 */
	protected int sWK_CUR_DEC_KETA;
	/**
	 * The key and functional currency codes and their decimal digits are plain values. No setter
	 * here derives them from another field.
	 */
	protected String kEY_CUR_CODE;
	protected int kEY_CUR_DEC_KETA;
	protected String fUNC_CUR_CODE;
	protected int fUNC_CUR_DEC_KETA;
	/**
	 * Master objects from here on are kept next to the columns they fed. Replacing one with null
	 * leaves its columns unchanged, except for employee, payment method and payment type, whose
	 * setters clear the code.
	 */
	protected Item item;
	protected Customer customer;
	protected Department department;
	protected Employee employee;
	protected BankAccount bankAccount;
	protected PaymentSetting paymentSetting;
	protected BillType billType;
	/**
	 * This field can be null while sWK_SIHA_KBN holds a code, for example on a header filled
	 * column by column. getPaymentType covers that case.
	 */
	protected PaymentDateType paymentType;
	/**
	 * Attached files. isExistAttachment treats both null and an empty list as no attachment.
	 */
	protected List<SWK_ATTACH> attachments;

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * Read by isReuiredItemNULL.
	 */
	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	public int getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	public int getSWK_SHR_KBN() {
		return sWK_SHR_KBN;
	}

	public void setSWK_SHR_KBN(int sWK_SHR_KBN) {
		this.sWK_SHR_KBN = sWK_SHR_KBN;
	}

	public int getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}

	public int getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	public void setSWK_UPD_CNT(int sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
	}

	public int getSWK_ADJ_KBN() {
		return sWK_ADJ_KBN;
	}

	public void setSWK_ADJ_KBN(int sWK_ADJ_KBN) {
		this.sWK_ADJ_KBN = sWK_ADJ_KBN;
	}

	/**
	 * Writing the type code directly leaves slipType and the type names unchanged. Only
	 * setSlipType keeps them together.
	 */
	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	public String getSWK_KMK_CODE() {
		return sWK_KMK_CODE;
	}

	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	public String getSWK_UKE_DEP_CODE() {
		return sWK_UKE_DEP_CODE;
	}

	public void setSWK_UKE_DEP_CODE(String sWK_UKE_DEP_CODE) {
		this.sWK_UKE_DEP_CODE = sWK_UKE_DEP_CODE;
	}

	public String getSWK_TEK_CODE() {
		return sWK_TEK_CODE;
	}

	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
		this.sWK_TEK_CODE = sWK_TEK_CODE;
	}

	public String getSWK_TEK() {
		return sWK_TEK;
	}

	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
	}

	public String getSWK_BEFORE_DEN_NO() {
		return sWK_BEFORE_DEN_NO;
	}

	public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
		this.sWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
	}

	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	public String getSWK_IRAI_DEP_CODE() {
		return sWK_IRAI_DEP_CODE;
	}

	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
		this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	public Date getSWK_IRAI_DATE() {
		return sWK_IRAI_DATE;
	}

	public void setSWK_IRAI_DATE(Date sWK_IRAI_DATE) {
		this.sWK_IRAI_DATE = sWK_IRAI_DATE;
	}

	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	public Date getSWK_SYO_DATE() {
		return sWK_SYO_DATE;
	}

	public void setSWK_SYO_DATE(Date sWK_SYO_DATE) {
		this.sWK_SYO_DATE = sWK_SYO_DATE;
	}

	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	public BigDecimal getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	public BigDecimal getSWK_KIN() {
		return sWK_KIN;
	}

	public void setSWK_KIN(BigDecimal sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	public BigDecimal getSWK_SIHA_KIN() {
		return sWK_SIHA_KIN;
	}

	public void setSWK_SIHA_KIN(BigDecimal sWK_SIHA_KIN) {
		this.sWK_SIHA_KIN = sWK_SIHA_KIN;
	}

	public BigDecimal getSWK_IN_SIHA_KIN() {
		return sWK_IN_SIHA_KIN;
	}

	public void setSWK_IN_SIHA_KIN(BigDecimal sWK_IN_SIHA_KIN) {
		this.sWK_IN_SIHA_KIN = sWK_IN_SIHA_KIN;
	}

	public BigDecimal getSWK_KEIHI_KIN() {
		return sWK_KEIHI_KIN;
	}

	public void setSWK_KEIHI_KIN(BigDecimal sWK_KEIHI_KIN) {
		this.sWK_KEIHI_KIN = sWK_KEIHI_KIN;
	}

	public BigDecimal getSWK_IN_KEIHI_KIN() {
		return sWK_IN_KEIHI_KIN;
	}

	public void setSWK_IN_KEIHI_KIN(BigDecimal sWK_IN_KEIHI_KIN) {
		this.sWK_IN_KEIHI_KIN = sWK_IN_KEIHI_KIN;
	}

	public BigDecimal getSWK_KARI_KIN() {
		return sWK_KARI_KIN;
	}

	public void setSWK_KARI_KIN(BigDecimal sWK_KARI_KIN) {
		this.sWK_KARI_KIN = sWK_KARI_KIN;
	}

	public BigDecimal getSWK_IN_KARI_KIN() {
		return sWK_IN_KARI_KIN;
	}

	public void setSWK_IN_KARI_KIN(BigDecimal sWK_IN_KARI_KIN) {
		this.sWK_IN_KARI_KIN = sWK_IN_KARI_KIN;
	}

	public String getSWK_KARI_CUR_CODE() {
		return sWK_KARI_CUR_CODE;
	}

	public void setSWK_KARI_CUR_CODE(String sWK_KARI_CUR_CODE) {
		this.sWK_KARI_CUR_CODE = sWK_KARI_CUR_CODE;
	}

	public BigDecimal getSWK_KARI_CUR_RATE() {
		return sWK_KARI_CUR_RATE;
	}

	public void setSWK_KARI_CUR_RATE(BigDecimal sWK_KARI_CUR_RATE) {
		this.sWK_KARI_CUR_RATE = sWK_KARI_CUR_RATE;
	}

	public String getSWK_KARI_DEP_CODE() {
		return sWK_KARI_DEP_CODE;
	}

	public void setSWK_KARI_DEP_CODE(String sWK_KARI_DEP_CODE) {
		this.sWK_KARI_DEP_CODE = sWK_KARI_DEP_CODE;
	}

	public String getSWK_KARI_DR_DEN_NO() {
		return sWK_KARI_DR_DEN_NO;
	}

	public void setSWK_KARI_DR_DEN_NO(String sWK_KARI_DR_DEN_NO) {
		this.sWK_KARI_DR_DEN_NO = sWK_KARI_DR_DEN_NO;
	}

	public String getSWK_KARI_CR_DEN_NO() {
		return sWK_KARI_CR_DEN_NO;
	}

	public void setSWK_KARI_CR_DEN_NO(String sWK_KARI_CR_DEN_NO) {
		this.sWK_KARI_CR_DEN_NO = sWK_KARI_CR_DEN_NO;
	}

	public Date getSWK_SIHA_DATE() {
		return sWK_SIHA_DATE;
	}

	public void setSWK_SIHA_DATE(Date sWK_SIHA_DATE) {
		this.sWK_SIHA_DATE = sWK_SIHA_DATE;
	}

	/**
	 * A direct write here does not update the held paymentType. If an object is already held,
	 * getPaymentType keeps returning that object until setPaymentType is called again.
	 */
	public String getSWK_SIHA_KBN() {
		return sWK_SIHA_KBN;
	}

	public void setSWK_SIHA_KBN(String sWK_SIHA_KBN) {
		this.sWK_SIHA_KBN = sWK_SIHA_KBN;
	}

	public String getSWK_SIHA_DEN_NO() {
		return sWK_SIHA_DEN_NO;
	}

	public void setSWK_SIHA_DEN_NO(String sWK_SIHA_DEN_NO) {
		this.sWK_SIHA_DEN_NO = sWK_SIHA_DEN_NO;
	}

	public String getSWK_HOH_CODE() {
		return sWK_HOH_CODE;
	}

	public void setSWK_HOH_CODE(String sWK_HOH_CODE) {
		this.sWK_HOH_CODE = sWK_HOH_CODE;
	}

	public String getSWK_CBK_CODE() {
		return sWK_CBK_CODE;
	}

	public void setSWK_CBK_CODE(String sWK_CBK_CODE) {
		this.sWK_CBK_CODE = sWK_CBK_CODE;
	}

	public String getSWK_TJK_CODE() {
		return sWK_TJK_CODE;
	}

	public void setSWK_TJK_CODE(String sWK_TJK_CODE) {
		this.sWK_TJK_CODE = sWK_TJK_CODE;
	}

	public int getSWK_HORYU_KBN() {
		return sWK_HORYU_KBN;
	}

	public void setSWK_HORYU_KBN(int sWK_HORYU_KBN) {
		this.sWK_HORYU_KBN = sWK_HORYU_KBN;
	}

	public int getSWK_KESAI_KBN() {
		return sWK_KESAI_KBN;
	}

	public void setSWK_KESAI_KBN(int sWK_KESAI_KBN) {
		this.sWK_KESAI_KBN = sWK_KESAI_KBN;
	}

	public Date getSWK_AR_DATE() {
		return sWK_AR_DATE;
	}

	public void setSWK_AR_DATE(Date sWK_AR_DATE) {
		this.sWK_AR_DATE = sWK_AR_DATE;
	}

	public Date getSWK_JSK_DATE() {
		return sWK_JSK_DATE;
	}

	public void setSWK_JSK_DATE(Date sWK_JSK_DATE) {
		this.sWK_JSK_DATE = sWK_JSK_DATE;
	}

	public Date getSWK_SSY_DATE() {
		return sWK_SSY_DATE;
	}

	public void setSWK_SSY_DATE(Date sWK_SSY_DATE) {
		this.sWK_SSY_DATE = sWK_SSY_DATE;
	}

	public Date getSWK_INP_DATE() {
		return sWK_INP_DATE;
	}

	public void setSWK_INP_DATE(Date sWK_INP_DATE) {
		this.sWK_INP_DATE = sWK_INP_DATE;
	}

	public String getSWK_SEI_KBN() {
		return sWK_SEI_KBN;
	}

	public void setSWK_SEI_KBN(String sWK_SEI_KBN) {
		this.sWK_SEI_KBN = sWK_SEI_KBN;
	}

	public String getSWK_UTK_NO() {
		return sWK_UTK_NO;
	}

	public void setSWK_UTK_NO(String sWK_UTK_NO) {
		this.sWK_UTK_NO = sWK_UTK_NO;
	}

	public String getSWK_BASE_EST_DEN_NO() {
		return sWK_BASE_EST_DEN_NO;
	}

	public void setSWK_BASE_EST_DEN_NO(String sWK_BASE_EST_DEN_NO) {
		this.sWK_BASE_EST_DEN_NO = sWK_BASE_EST_DEN_NO;
	}

	public String getSWK_EST_CANCEL_DEN_NO() {
		return sWK_EST_CANCEL_DEN_NO;
	}

	public void setSWK_EST_CANCEL_DEN_NO(String sWK_EST_CANCEL_DEN_NO) {
		this.sWK_EST_CANCEL_DEN_NO = sWK_EST_CANCEL_DEN_NO;
	}

	public String getSWK_INV_CUR_CODE() {
		return sWK_INV_CUR_CODE;
	}

	public void setSWK_INV_CUR_CODE(String sWK_INV_CUR_CODE) {
		this.sWK_INV_CUR_CODE = sWK_INV_CUR_CODE;
	}

	public BigDecimal getSWK_INV_CUR_RATE() {
		return sWK_INV_CUR_RATE;
	}

	public void setSWK_INV_CUR_RATE(BigDecimal sWK_INV_CUR_RATE) {
		this.sWK_INV_CUR_RATE = sWK_INV_CUR_RATE;
	}

	public BigDecimal getSWK_INV_KIN() {
		return sWK_INV_KIN;
	}

	public void setSWK_INV_KIN(BigDecimal sWK_INV_KIN) {
		this.sWK_INV_KIN = sWK_INV_KIN;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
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

	public String getSWK_DEN_SYU_NAME() {
		return sWK_DEN_SYU_NAME;
	}

	public void setSWK_DEN_SYU_NAME(String sWK_DEN_SYU_NAME) {
		this.sWK_DEN_SYU_NAME = sWK_DEN_SYU_NAME;
	}

	public String getSWK_DEN_SYU_NAME_S() {
		return sWK_DEN_SYU_NAME_S;
	}

	public void setSWK_DEN_SYU_NAME_S(String sWK_DEN_SYU_NAME_S) {
		this.sWK_DEN_SYU_NAME_S = sWK_DEN_SYU_NAME_S;
	}

	public String getSWK_DEN_SYU_NAME_K() {
		return sWK_DEN_SYU_NAME_K;
	}

	public void setSWK_DEN_SYU_NAME_K(String sWK_DEN_SYU_NAME_K) {
		this.sWK_DEN_SYU_NAME_K = sWK_DEN_SYU_NAME_K;
	}

	public String getSWK_DEP_NAME() {
		return sWK_DEP_NAME;
	}

	public void setSWK_DEP_NAME(String sWK_DEP_NAME) {
		this.sWK_DEP_NAME = sWK_DEP_NAME;
	}

	public String getSWK_DEP_NAME_S() {
		return sWK_DEP_NAME_S;
	}

	public void setSWK_DEP_NAME_S(String sWK_DEP_NAME_S) {
		this.sWK_DEP_NAME_S = sWK_DEP_NAME_S;
	}

	public String getSWK_TRI_NAME() {
		return sWK_TRI_NAME;
	}

	public void setSWK_TRI_NAME(String sWK_TRI_NAME) {
		this.sWK_TRI_NAME = sWK_TRI_NAME;
	}

	public String getSWK_TRI_NAME_S() {
		return sWK_TRI_NAME_S;
	}

	public void setSWK_TRI_NAME_S(String sWK_TRI_NAME_S) {
		this.sWK_TRI_NAME_S = sWK_TRI_NAME_S;
	}

	public String getSWK_EMP_NAME() {
		return sWK_EMP_NAME;
	}

	public void setSWK_EMP_NAME(String sWK_EMP_NAME) {
		this.sWK_EMP_NAME = sWK_EMP_NAME;
	}

	public String getSWK_EMP_NAME_S() {
		return sWK_EMP_NAME_S;
	}

	public void setSWK_EMP_NAME_S(String sWK_EMP_NAME_S) {
		this.sWK_EMP_NAME_S = sWK_EMP_NAME_S;
	}

	public String getSWK_UKE_DEP_NAME() {
		return sWK_UKE_DEP_NAME;
	}

	public void setSWK_UKE_DEP_NAME(String sWK_UKE_DEP_NAME) {
		this.sWK_UKE_DEP_NAME = sWK_UKE_DEP_NAME;
	}

	public String getSWK_UKE_DEP_NAME_S() {
		return sWK_UKE_DEP_NAME_S;
	}

	public void setSWK_UKE_DEP_NAME_S(String sWK_UKE_DEP_NAME_S) {
		this.sWK_UKE_DEP_NAME_S = sWK_UKE_DEP_NAME_S;
	}

	public String getSWK_IRAI_EMP_NAME() {
		return sWK_IRAI_EMP_NAME;
	}

	public void setSWK_IRAI_EMP_NAME(String sWK_IRAI_EMP_NAME) {
		this.sWK_IRAI_EMP_NAME = sWK_IRAI_EMP_NAME;
	}

	public String getSWK_IRAI_EMP_NAME_S() {
		return sWK_IRAI_EMP_NAME_S;
	}

	public void setSWK_IRAI_EMP_NAME_S(String sWK_IRAI_EMP_NAME_S) {
		this.sWK_IRAI_EMP_NAME_S = sWK_IRAI_EMP_NAME_S;
	}

	public String getSWK_IRAI_DEP_NAME() {
		return sWK_IRAI_DEP_NAME;
	}

	public void setSWK_IRAI_DEP_NAME(String sWK_IRAI_DEP_NAME) {
		this.sWK_IRAI_DEP_NAME = sWK_IRAI_DEP_NAME;
	}

	public String getSWK_IRAI_DEP_NAME_S() {
		return sWK_IRAI_DEP_NAME_S;
	}

	public void setSWK_IRAI_DEP_NAME_S(String sWK_IRAI_DEP_NAME_S) {
		this.sWK_IRAI_DEP_NAME_S = sWK_IRAI_DEP_NAME_S;
	}

	public String getSWK_SYO_EMP_NAME() {
		return sWK_SYO_EMP_NAME;
	}

	public void setSWK_SYO_EMP_NAME(String sWK_SYO_EMP_NAME) {
		this.sWK_SYO_EMP_NAME = sWK_SYO_EMP_NAME;
	}

	public String getSWK_SYO_EMP_NAME_S() {
		return sWK_SYO_EMP_NAME_S;
	}

	public void setSWK_SYO_EMP_NAME_S(String sWK_SYO_EMP_NAME_S) {
		this.sWK_SYO_EMP_NAME_S = sWK_SYO_EMP_NAME_S;
	}

	public String getSWK_KARI_DEP_NAME() {
		return sWK_KARI_DEP_NAME;
	}

	public void setSWK_KARI_DEP_NAME(String sWK_KARI_DEP_NAME) {
		this.sWK_KARI_DEP_NAME = sWK_KARI_DEP_NAME;
	}

	public String getSWK_KARI_DEP_NAME_S() {
		return sWK_KARI_DEP_NAME_S;
	}

	public void setSWK_KARI_DEP_NAME_S(String sWK_KARI_DEP_NAME_S) {
		this.sWK_KARI_DEP_NAME_S = sWK_KARI_DEP_NAME_S;
	}

	public String getSWK_HOH_NAME() {
		return sWK_HOH_NAME;
	}

	public void setSWK_HOH_NAME(String sWK_HOH_NAME) {
		this.sWK_HOH_NAME = sWK_HOH_NAME;
	}

	public String getSWK_HOH_NAI_CODE() {
		return sWK_HOH_NAI_CODE;
	}

	public void setSWK_HOH_NAI_CODE(String sWK_HOH_NAI_CODE) {
		this.sWK_HOH_NAI_CODE = sWK_HOH_NAI_CODE;
	}

	public String getSWK_CBK_NAME() {
		return sWK_CBK_NAME;
	}

	public void setSWK_CBK_NAME(String sWK_CBK_NAME) {
		this.sWK_CBK_NAME = sWK_CBK_NAME;
	}

	public String getSWK_TJK_GS_BNK_NAME() {
		return sWK_TJK_GS_BNK_NAME;
	}

	public void setSWK_TJK_GS_BNK_NAME(String sWK_TJK_GS_BNK_NAME) {
		this.sWK_TJK_GS_BNK_NAME = sWK_TJK_GS_BNK_NAME;
	}

	public String getSWK_TJK_GS_STN_NAME() {
		return sWK_TJK_GS_STN_NAME;
	}

	public void setSWK_TJK_GS_STN_NAME(String sWK_TJK_GS_STN_NAME) {
		this.sWK_TJK_GS_STN_NAME = sWK_TJK_GS_STN_NAME;
	}

	public int getSWK_TJK_YKN_KBN() {
		return sWK_TJK_YKN_KBN;
	}

	public void setSWK_TJK_YKN_KBN(int sWK_TJK_YKN_KBN) {
		this.sWK_TJK_YKN_KBN = sWK_TJK_YKN_KBN;
	}

	public String getSWK_TJK_YKN_NO() {
		return sWK_TJK_YKN_NO;
	}

	public void setSWK_TJK_YKN_NO(String sWK_TJK_YKN_NO) {
		this.sWK_TJK_YKN_NO = sWK_TJK_YKN_NO;
	}

	public int getSWK_CUR_DEC_KETA() {
		return sWK_CUR_DEC_KETA;
	}

	public void setSWK_CUR_DEC_KETA(int sWK_CUR_DEC_KETA) {
		this.sWK_CUR_DEC_KETA = sWK_CUR_DEC_KETA;
	}

	public String getKEY_CUR_CODE() {
		return kEY_CUR_CODE;
	}

	public void setKEY_CUR_CODE(String kEY_CUR_CODE) {
		this.kEY_CUR_CODE = kEY_CUR_CODE;
	}

	public int getKEY_CUR_DEC_KETA() {
		return kEY_CUR_DEC_KETA;
	}

	public void setKEY_CUR_DEC_KETA(int kEY_CUR_DEC_KETA) {
		this.kEY_CUR_DEC_KETA = kEY_CUR_DEC_KETA;
	}

	public String getFUNC_CUR_CODE() {
		return fUNC_CUR_CODE;
	}

	public void setFUNC_CUR_CODE(String fUNC_CUR_CODE) {
		this.fUNC_CUR_CODE = fUNC_CUR_CODE;
	}

	public int getFUNC_CUR_DEC_KETA() {
		return fUNC_CUR_DEC_KETA;
	}

	public void setFUNC_CUR_DEC_KETA(int fUNC_CUR_DEC_KETA) {
		this.fUNC_CUR_DEC_KETA = fUNC_CUR_DEC_KETA;
	}

	public Item getItem() {
		return item;
	}

	/** @param item item; its codes go to the header */
	public void setItem(Item item) {
		// The item is stored first. The three item codes are copied only when it is non-null, so
		// passing null keeps the previous codes in the row.
		this.item = item;
		if (item != null) {
			sWK_KMK_CODE = item.getCode();
			sWK_HKM_CODE = item.getSubItemCode();
			sWK_UKM_CODE = item.getDetailItemCode();
		}
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
		// Passing null keeps the old code and names. Only a non-null customer overwrites all
		// three.
		if (customer != null) {
			sWK_TRI_CODE = customer.getCode();
			sWK_TRI_NAME = customer.getName();
			sWK_TRI_NAME_S = customer.getNames();
		}
	}

	public Department getDepartment() {
		return department;
	}

	/** @param department department; its code goes to the header */
	public void setDepartment(Department department) {
		this.department = department;
		// A null department keeps the previous department code.
		if (department != null) {
			sWK_DEP_CODE = department.getCode();
		}
	}

	public Employee getEmployee() {
		return employee;
	}

	/** @param employee employee; its code goes to the header */
	public void setEmployee(Employee employee) {
		this.employee = employee;
		// Unlike most master setters here, null clears the code, so the row cannot keep the code
		// of an employee that is no longer held.
		sWK_EMP_CODE = employee == null ? null : employee.getCode();
	}

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
		// A null account keeps the previous bank account code.
		if (bankAccount != null) {
			sWK_CBK_CODE = bankAccount.getCode();
		}
	}

	public PaymentSetting getPaymentSetting() {
		return paymentSetting;
	}

	public void setPaymentSetting(PaymentSetting paymentSetting) {
		this.paymentSetting = paymentSetting;
		// A null setting keeps the previous payment setting code.
		if (paymentSetting != null) {
			sWK_TJK_CODE = paymentSetting.getCode();
		}
	}

	public BillType getBillType() {
		return billType;
	}

	public void setBillType(BillType billType) {
		this.billType = billType;
		// the bill type is stored as the slip's bill division (SWK_SEI_KBN)
		if (billType != null) {
			sWK_SEI_KBN = billType.getCode();
		}
	}

	/** @return payment date type (of SWK_SIHA_KBN, where only the code is set) */
	public PaymentDateType getPaymentType() {
		// A held object wins over the column. Without one, the type is looked up from the stored
		// code each time, so headers loaded with only SWK_SIHA_KBN still give a type.
		return paymentType != null ? paymentType : PaymentDateType.getPaymentDateType(sWK_SIHA_KBN);
	}

	/** @param paymentType payment date type; its value goes to the header (SWK_SIHA_KBN) */
	public void setPaymentType(PaymentDateType paymentType) {
		this.paymentType = paymentType;
		// Stores the object and its value together. Null clears both, so later reads go through
		// the lookup with a null code.
		sWK_SIHA_KBN = paymentType == null ? null : paymentType.value;
	}

	public List<SWK_ATTACH> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<SWK_ATTACH> attachments) {
		this.attachments = attachments;
	}

	/** @return a copy of the header */
	@Override
	public SWK_HDR clone() {
		// The copy comes from super.clone(). Nothing here copies the master objects or the
		// attachments list separately. The catch only wraps the checked exception as unchecked,
		// since the class declares Cloneable.
		try {
			return (SWK_HDR) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @return the state of the slip (SWK_UPD_KBN) */
	public SlipState getSlipState() {
		// Converts the stored int on each call and caches nothing, so setSWK_UPD_KBN and
		// setSlipState both take effect at once.
		return SlipState.getSlipState(sWK_UPD_KBN);
	}

	public String getSWK_BNK_NAME_S() {
		return sWK_BNK_NAME_S;
	}

	public void setSWK_BNK_NAME_S(String sWK_BNK_NAME_S) {
		this.sWK_BNK_NAME_S = sWK_BNK_NAME_S;
	}

	public String getSWK_BNK_STN_NAME_S() {
		return sWK_BNK_STN_NAME_S;
	}

	public void setSWK_BNK_STN_NAME_S(String sWK_BNK_STN_NAME_S) {
		this.sWK_BNK_STN_NAME_S = sWK_BNK_STN_NAME_S;
	}

	public int getSWK_CBK_YKN_KBN() {
		return sWK_CBK_YKN_KBN;
	}

	public void setSWK_CBK_YKN_KBN(int sWK_CBK_YKN_KBN) {
		this.sWK_CBK_YKN_KBN = sWK_CBK_YKN_KBN;
	}

	public String getSWK_CBK_YKN_NO() {
		return sWK_CBK_YKN_NO;
	}

	public void setSWK_CBK_YKN_NO(String sWK_CBK_YKN_NO) {
		this.sWK_CBK_YKN_NO = sWK_CBK_YKN_NO;
	}

	public String getSWK_TJK_BNK_NAME_S() {
		return sWK_TJK_BNK_NAME_S;
	}

	public void setSWK_TJK_BNK_NAME_S(String sWK_TJK_BNK_NAME_S) {
		this.sWK_TJK_BNK_NAME_S = sWK_TJK_BNK_NAME_S;
	}

	public String getSWK_TJK_BNK_STN_NAME_S() {
		return sWK_TJK_BNK_STN_NAME_S;
	}

	public void setSWK_TJK_BNK_STN_NAME_S(String sWK_TJK_BNK_STN_NAME_S) {
		this.sWK_TJK_BNK_STN_NAME_S = sWK_TJK_BNK_STN_NAME_S;
	}

	public String getSWK_TJK_GS_BNK_ADR() {
		return sWK_TJK_GS_BNK_ADR;
	}

	public void setSWK_TJK_GS_BNK_ADR(String sWK_TJK_GS_BNK_ADR) {
		this.sWK_TJK_GS_BNK_ADR = sWK_TJK_GS_BNK_ADR;
	}

	public String getSWK_TJK_YKN_KANA() {
		return sWK_TJK_YKN_KANA;
	}

	public void setSWK_TJK_YKN_KANA(String sWK_TJK_YKN_KANA) {
		this.sWK_TJK_YKN_KANA = sWK_TJK_YKN_KANA;
	}

	/** @param state state of the slip (SWK_UPD_KBN) */
	public void setSlipState(SlipState state) {
		// Stores only the state's value, so a null state throws NullPointerException.
		sWK_UPD_KBN = state.value;
	}

	/** @return the first required header column left empty (date, slip type), null when all are set */
	public String isReuiredItemNULL() {
		// Checks run in a fixed order and return on the first gap. With both the date and the type
		// missing, the result is "SWK_DEN_DATE". With a date set and sWK_DEN_SYU "", the result is
		// "SWK_DEN_SYU".
		if (sWK_DEN_DATE == null) {
			return "SWK_DEN_DATE";
		}
		if (sWK_DEN_SYU == null || sWK_DEN_SYU.length() == 0) {
			return "SWK_DEN_SYU";
		}
		return null;
	}

	/** @return the kind of slip, from the system and data division */
	public SlipKind getSlipKind() {
		// The system division decides first. "AP" with data "21" or "22" gives EMPLOYEE, and "AP"
		// with any other data, such as "10", gives PURCHASE. "AR" gives SALES whatever the data
		// division, so "AR" with "11" is still SALES. Only for any other system division, null
		// included, do "11" and "12" give the cash flow kinds, and everything else gives TRANSFER.
		if ("AP".equals(sWK_SYS_KBN)) {
			return "21".equals(sWK_DATA_KBN) || "22".equals(sWK_DATA_KBN) ? SlipKind.EMPLOYEE : SlipKind.PURCHASE;
		}
		if ("AR".equals(sWK_SYS_KBN)) {
			return SlipKind.SALES;
		}
		if ("11".equals(sWK_DATA_KBN)) {
			return SlipKind.INPUT_CASH_FLOW;
		}
		if ("12".equals(sWK_DATA_KBN)) {
			return SlipKind.OUTPUT_CASH_FLOW;
		}
		return SlipKind.TRANSFER;
	}

	/** @return whether the payment is held (SWK_HORYU_KBN 1) */
	public boolean isSuspended() {
		// Compares with 1 exactly, matching the values setSuspended writes.
		return sWK_HORYU_KBN == 1;
	}

	/** @param suspended whether the payment is held */
	public void setSuspended(boolean suspended) {
		// Writes 1 for held and 0 otherwise. These are the only values this class itself produces
		// for the flag.
		sWK_HORYU_KBN = suspended ? 1 : 0;
	}

	/** @param book account book of the slip (SWK_ADJ_KBN) */
	public void setAccountBook(AccountBook book) {
		// Stores only the book's value, so a null book throws NullPointerException.
		sWK_ADJ_KBN = book.value;
	}

	/** @return the account book of the slip */
	public AccountBook getAccountBook() {
		// Converted from the stored int on each call, so it follows direct writes through
		// setSWK_ADJ_KBN.
		return AccountBook.get(sWK_ADJ_KBN);
	}

	/** @return whether files are attached */
	public boolean isExistAttachment() {
		// The null check comes first, so a header that never had attachments set gives false
		// without an exception.
		return attachments != null && !attachments.isEmpty();
	}

	public Currency getCurrency() {
		return currency;
	}

	/** @param currency currency of the slip; code and decimals go to the header */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		// The code and decimal digits are copied together only for a non-null currency. Passing
		// null keeps the old pair.
		if (currency != null) {
			sWK_CUR_CODE = currency.getCode();
			sWK_CUR_DEC_KETA = currency.getDecimalPoint();
		}
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/** @param paymentMethod payment method; its code goes to the header */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
		// Null clears the code, like setEmployee, rather than keeping the old one.
		sWK_HOH_CODE = paymentMethod == null ? null : paymentMethod.getCode();
	}

	public SlipType getSlipType() {
		return slipType;
	}

	/** @param slipType slip type; its code, data and system division and names go to the header */
	public void setSlipType(SlipType slipType) {
		this.slipType = slipType;
		// Fills the six columns that isReuiredItemNULL and getSlipKind read: code, data division,
		// system division and three names. Passing null keeps the previous values, so the slip
		// kind stays what the last non-null type made it.
		if (slipType != null) {
			sWK_DEN_SYU = slipType.getCode();
			sWK_DATA_KBN = slipType.getDataType();
			sWK_SYS_KBN = slipType.getSystemDiv();
			sWK_DEN_SYU_NAME = slipType.getName();
			sWK_DEN_SYU_NAME_S = slipType.getNames();
			sWK_DEN_SYU_NAME_K = slipType.getNamek();
		}
	}
}
