/*
 * Holds one journal line as flat columns, next to the master objects the codes came from and links
 * to balances and to another line. Setters that take a master copy its code and names into the
 * matching columns, so the columns follow the object only when those setters are used. The plain
 * column setters change one column alone and leave the object as it was. The coded ints for side,
 * account book, currency type and tax calculation are read and written as enum values through
 * helper methods. The side-split amount getters and the tax predicates build on those helpers.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * A journal line of a slip (table SWK_DTL): the columns, the names shown with the codes, and the
 * masters the codes were taken from. SWK_DC_KBN is the side (Dc), SWK_BOOK_NO the currency type
 * (1 key, 2 functional), SWK_ADJ_KBN the account book (0 both, 1 own, 2 IFRS).
 */
public class SWK_DTL extends TransferBase implements Cloneable {

	/** Table */
	public static final String TABLE = "SWK_DTL";

	/** Classes whose fields make up the row (subclasses add their own) */
	protected Class[] classList = new Class[] { SWK_DTL.class };

	/** Item (with its sub and detail item) of the line */
	protected Item item;

	/** Currency */
	protected Currency currency;

	/** Consumption tax */
	protected ConsumptionTax tax;

	/** Department */
	protected Department department;

	/** Customer */
	protected Customer customer;

	/** Employee */
	protected Employee employee;

	/** Managements 1-6 */
	protected Management1 management1;

	/**
	 * Each management object is paired with its SWK_KNR_CODE_n, SWK_KNR_NAME_n and
	 * SWK_KNR_NAME_S_n columns, and the matching setManagementN keeps them in step.
	 */
	protected Management2 management2;

	protected Management3 management3;

	protected Management4 management4;

	protected Management5 management5;

	protected Management6 management6;

	/**
	 * The column fields start here. The primitive int ones hold 0 in a new line, while the Integer
	 * ones, such as SWK_SOUSAI_GYO_NO, can be null.
	 */
	protected String kAI_CODE;
	protected Date sWK_DEN_DATE;
	protected String sWK_DEN_NO;
	protected int sWK_GYO_NO;
	protected int sWK_NENDO;
	protected int sWK_TUKIDO;
	protected String sWK_SEI_NO;
	/**
	 * Written by setDC and reverseDC and decoded by getDC. isDR compares it with the debit code,
	 * and that answer picks the side in every amount getter of this class.
	 */
	protected int sWK_DC_KBN;
	protected String sWK_KMK_CODE;
	protected String sWK_HKM_CODE;
	protected String sWK_UKM_CODE;
	protected String sWK_DEP_CODE;
	/**
	 * Compared with the TaxCalcType IN, OUT and NONE codes by isTaxInclusive, isTaxExcluded and
	 * isNonTax; setTaxCalcType writes it.
	 */
	protected int sWK_ZEI_KBN;
	/**
	 * A null amount here reads as zero on both sides in getDebitKeyAmount and getCreditKeyAmount
	 * rather than throwing.
	 */
	protected BigDecimal sWK_KIN;
	protected BigDecimal sWK_ZEI_KIN;
	/**
	 * setTax writes it together with the tax names and rate. A null or empty code makes isNonTax
	 * true whatever SWK_ZEI_KBN holds.
	 */
	protected String sWK_ZEI_CODE;
	/**
	 * Copied from the tax master by setTax and set to null when the tax is removed; nothing here
	 * derives it from the code.
	 */
	protected BigDecimal sWK_ZEI_RATE;
	protected String sWK_GYO_TEK_CODE;
	protected String sWK_GYO_TEK;
	protected String sWK_TRI_CODE;
	protected String sWK_EMP_CODE;
	protected String sWK_KNR_CODE_1;
	protected String sWK_KNR_CODE_2;
	protected String sWK_KNR_CODE_3;
	protected String sWK_KNR_CODE_4;
	protected String sWK_KNR_CODE_5;
	protected String sWK_KNR_CODE_6;
	protected String sWK_HM_1;
	protected String sWK_HM_2;
	protected String sWK_HM_3;
	protected Date hAS_DATE;
	protected String sWK_AT_KMK_CODE;
	protected String sWK_AT_HKM_CODE;
	protected String sWK_AT_UKM_CODE;
	protected String sWK_AT_DEP_CODE;
	protected String sWK_K_KAI_CODE;
	/**
	 * Written by setCurrency and checked by isRequiredItemNULL. The plain setter does not update
	 * the currency object, so the two can drift apart.
	 */
	protected String sWK_CUR_CODE;
	protected BigDecimal sWK_CUR_RATE;
	/**
	 * Split by side in getDebitInputAmount and getCreditInputAmount, with null read as zero.
	 */
	protected BigDecimal sWK_IN_KIN;
	/**
	 * Split by side in the two tax input amount getters, with null read as zero.
	 */
	protected BigDecimal sWK_IN_ZEI_KIN;
	protected int sWK_TUKE_KBN;
	protected int sWK_UPD_KBN;
	protected int sWK_KSN_KBN;
	/**
	 * Any non-zero value makes isAutoDetail true.
	 */
	protected int sWK_AUTO_KBN;
	protected int sWK_KESI_KBN;
	protected Date sWK_KESI_DATE;
	protected String sWK_KESI_DEN_NO;
	protected Date sWK_SOUSAI_DATE;
	protected String sWK_SOUSAI_DEN_NO;
	/**
	 * Integer rather than int, so it can be null, unlike the int SWK_GYO_NO.
	 */
	protected Integer sWK_SOUSAI_GYO_NO;
	protected String sWK_DATA_KBN;
	protected String dEN_SYU_CODE;
	/** a new line is of the key currency book */
	protected int sWK_BOOK_NO = CurrencyType.KEY.value;
	/**
	 * Defaults to 0. getAccountBook decodes it and setAccountBook writes the enum's code.
	 */
	protected int sWK_ADJ_KBN;
	protected String sWK_MAE_DEN_NO;
	protected Integer sWK_MAE_GYO_NO;
	protected int sWK_APAR_KESI_KBN;
	protected String sWK_APAR_DEN_NO;
	protected Integer sWK_APAR_GYO_NO;
	protected String sWK_EST_DEN_NO;
	protected String sWK_STL_DEN_NO;
	protected int sWK_UPD_CNT;
	protected Date iNP_DATE;
	protected Date uPD_DATE;
	protected String pRG_ID;
	protected String uSR_ID;
	protected String sWK_K_KAI_NAME;
	protected String sWK_K_KAI_NAME_S;
	protected String sWK_KMK_NAME;
	protected String sWK_KMK_NAME_S;
	protected String sWK_HKM_NAME;
	protected String sWK_HKM_NAME_S;
	protected String sWK_UKM_NAME;
	protected String sWK_UKM_NAME_S;
	protected String sWK_DEP_NAME;
	protected String sWK_DEP_NAME_S;
	protected String sWK_ZEI_NAME;
	protected String sWK_ZEI_NAME_S;
	protected String sWK_TRI_NAME;
	protected String sWK_TRI_NAME_S;
	protected String sWK_EMP_NAME;
	protected String sWK_EMP_NAME_S;
	protected String sWK_KNR_NAME_1;
	protected String sWK_KNR_NAME_2;
	protected String sWK_KNR_NAME_3;
	protected String sWK_KNR_NAME_4;
	protected String sWK_KNR_NAME_5;
	protected String sWK_KNR_NAME_6;
	protected String sWK_KNR_NAME_S_1;
	protected String sWK_KNR_NAME_S_2;
	protected String sWK_KNR_NAME_S_3;
	protected String sWK_KNR_NAME_S_4;
	protected String sWK_KNR_NAME_S_5;
	protected String sWK_KNR_NAME_S_6;
	protected String sUM_TRI_CODE;
	protected String sUM_TRI_NAME_S;
	/**
	 * Set by setCurrency from the currency's decimal point, together with CUR_RATE_POW. A null
	 * currency leaves both as they were.
	 */
	protected int cUR_DEC_KETA;
	protected int cUR_RATE_POW;
	protected String kEY_CUR_CODE;
	protected int kEY_CUR_DEC_KETA;
	protected String fUNC_CUR_CODE;
	protected int fUNC_CUR_DEC_KETA;
	/** AP balance the line clears */
	protected AP_ZAN apBalance;
	/** AR balance the line clears */
	protected AR_ZAN arBalance;
	/**
	 * Another line, held by reference. clone copies the reference, so a copy and its source share
	 * the same object.
	 */
	protected SWK_DTL bsDetail;
	/**
	 * Plain flag, false in a new line; no other method of this class reads it.
	 */
	protected boolean settlementJornal;
	protected boolean taxJornal;
	/**
	 * Held by reference like the other masters, and shared between a line and its clone.
	 */
	protected Company appropriateCompany;

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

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

	public int getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	public void setSWK_GYO_NO(int sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	public int getSWK_NENDO() {
		return sWK_NENDO;
	}

	public void setSWK_NENDO(int sWK_NENDO) {
		this.sWK_NENDO = sWK_NENDO;
	}

	public int getSWK_TUKIDO() {
		return sWK_TUKIDO;
	}

	public void setSWK_TUKIDO(int sWK_TUKIDO) {
		this.sWK_TUKIDO = sWK_TUKIDO;
	}

	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * Raw side code; getDC gives the same value as a Dc.
	 */
	public int getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * Writes any int with no check. isDR then treats every non-debit value as not debit.
	 */
	public void setSWK_DC_KBN(int sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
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

	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	public int getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	public void setSWK_ZEI_KBN(int sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * Returns the raw amount, which may be null. The side getters are the null-free way to read
	 * it.
	 */
	public BigDecimal getSWK_KIN() {
		return sWK_KIN;
	}

	public void setSWK_KIN(BigDecimal sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	public BigDecimal getSWK_ZEI_KIN() {
		return sWK_ZEI_KIN;
	}

	public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	public String getSWK_ZEI_CODE() {
		return sWK_ZEI_CODE;
	}

	/**
	 * Changes the code alone: the tax object, names and rate keep their old values, unlike with
	 * setTax.
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	public BigDecimal getSWK_ZEI_RATE() {
		return sWK_ZEI_RATE;
	}

	public void setSWK_ZEI_RATE(BigDecimal sWK_ZEI_RATE) {
		this.sWK_ZEI_RATE = sWK_ZEI_RATE;
	}

	public String getSWK_GYO_TEK_CODE() {
		return sWK_GYO_TEK_CODE;
	}

	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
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

	public String getSWK_KNR_CODE_1() {
		return sWK_KNR_CODE_1;
	}

	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	public String getSWK_KNR_CODE_2() {
		return sWK_KNR_CODE_2;
	}

	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	public String getSWK_KNR_CODE_3() {
		return sWK_KNR_CODE_3;
	}

	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	public String getSWK_KNR_CODE_4() {
		return sWK_KNR_CODE_4;
	}

	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	public String getSWK_KNR_CODE_5() {
		return sWK_KNR_CODE_5;
	}

	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	public String getSWK_KNR_CODE_6() {
		return sWK_KNR_CODE_6;
	}

	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	public String getSWK_HM_1() {
		return sWK_HM_1;
	}

	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	public String getSWK_HM_2() {
		return sWK_HM_2;
	}

	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	public String getSWK_HM_3() {
		return sWK_HM_3;
	}

	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	public Date getHAS_DATE() {
		return hAS_DATE;
	}

	public void setHAS_DATE(Date hAS_DATE) {
		this.hAS_DATE = hAS_DATE;
	}

	public String getSWK_AT_KMK_CODE() {
		return sWK_AT_KMK_CODE;
	}

	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	public String getSWK_AT_HKM_CODE() {
		return sWK_AT_HKM_CODE;
	}

	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	public String getSWK_AT_UKM_CODE() {
		return sWK_AT_UKM_CODE;
	}

	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	public String getSWK_AT_DEP_CODE() {
		return sWK_AT_DEP_CODE;
	}

	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
	}

	public String getSWK_K_KAI_CODE() {
		return sWK_K_KAI_CODE;
	}

	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {
		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * Changes the code alone; the currency object and the decimal columns keep the old currency's
	 * values.
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	public BigDecimal getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	public BigDecimal getSWK_IN_ZEI_KIN() {
		return sWK_IN_ZEI_KIN;
	}

	public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
		this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
	}

	public int getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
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

	public int getSWK_AUTO_KBN() {
		return sWK_AUTO_KBN;
	}

	public void setSWK_AUTO_KBN(int sWK_AUTO_KBN) {
		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	public int getSWK_KESI_KBN() {
		return sWK_KESI_KBN;
	}

	public void setSWK_KESI_KBN(int sWK_KESI_KBN) {
		this.sWK_KESI_KBN = sWK_KESI_KBN;
	}

	public Date getSWK_KESI_DATE() {
		return sWK_KESI_DATE;
	}

	public void setSWK_KESI_DATE(Date sWK_KESI_DATE) {
		this.sWK_KESI_DATE = sWK_KESI_DATE;
	}

	public String getSWK_KESI_DEN_NO() {
		return sWK_KESI_DEN_NO;
	}

	public void setSWK_KESI_DEN_NO(String sWK_KESI_DEN_NO) {
		this.sWK_KESI_DEN_NO = sWK_KESI_DEN_NO;
	}

	public Date getSWK_SOUSAI_DATE() {
		return sWK_SOUSAI_DATE;
	}

	public void setSWK_SOUSAI_DATE(Date sWK_SOUSAI_DATE) {
		this.sWK_SOUSAI_DATE = sWK_SOUSAI_DATE;
	}

	public String getSWK_SOUSAI_DEN_NO() {
		return sWK_SOUSAI_DEN_NO;
	}

	public void setSWK_SOUSAI_DEN_NO(String sWK_SOUSAI_DEN_NO) {
		this.sWK_SOUSAI_DEN_NO = sWK_SOUSAI_DEN_NO;
	}

	public Integer getSWK_SOUSAI_GYO_NO() {
		return sWK_SOUSAI_GYO_NO;
	}

	public void setSWK_SOUSAI_GYO_NO(Integer sWK_SOUSAI_GYO_NO) {
		this.sWK_SOUSAI_GYO_NO = sWK_SOUSAI_GYO_NO;
	}

	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
		this.dEN_SYU_CODE = dEN_SYU_CODE;
	}

	public int getSWK_BOOK_NO() {
		return sWK_BOOK_NO;
	}

	/**
	 * Writes the raw code with no check. getCurrencyType and isFunctionalCurrency read back
	 * whatever was stored.
	 */
	public void setSWK_BOOK_NO(int sWK_BOOK_NO) {
		this.sWK_BOOK_NO = sWK_BOOK_NO;
	}

	public int getSWK_ADJ_KBN() {
		return sWK_ADJ_KBN;
	}

	public void setSWK_ADJ_KBN(int sWK_ADJ_KBN) {
		this.sWK_ADJ_KBN = sWK_ADJ_KBN;
	}

	public String getSWK_MAE_DEN_NO() {
		return sWK_MAE_DEN_NO;
	}

	public void setSWK_MAE_DEN_NO(String sWK_MAE_DEN_NO) {
		this.sWK_MAE_DEN_NO = sWK_MAE_DEN_NO;
	}

	public Integer getSWK_MAE_GYO_NO() {
		return sWK_MAE_GYO_NO;
	}

	public void setSWK_MAE_GYO_NO(Integer sWK_MAE_GYO_NO) {
		this.sWK_MAE_GYO_NO = sWK_MAE_GYO_NO;
	}

	public int getSWK_APAR_KESI_KBN() {
		return sWK_APAR_KESI_KBN;
	}

	public void setSWK_APAR_KESI_KBN(int sWK_APAR_KESI_KBN) {
		this.sWK_APAR_KESI_KBN = sWK_APAR_KESI_KBN;
	}

	public String getSWK_APAR_DEN_NO() {
		return sWK_APAR_DEN_NO;
	}

	public void setSWK_APAR_DEN_NO(String sWK_APAR_DEN_NO) {
		this.sWK_APAR_DEN_NO = sWK_APAR_DEN_NO;
	}

	public Integer getSWK_APAR_GYO_NO() {
		return sWK_APAR_GYO_NO;
	}

	public void setSWK_APAR_GYO_NO(Integer sWK_APAR_GYO_NO) {
		this.sWK_APAR_GYO_NO = sWK_APAR_GYO_NO;
	}

	public String getSWK_EST_DEN_NO() {
		return sWK_EST_DEN_NO;
	}

	public void setSWK_EST_DEN_NO(String sWK_EST_DEN_NO) {
		this.sWK_EST_DEN_NO = sWK_EST_DEN_NO;
	}

	public String getSWK_STL_DEN_NO() {
		return sWK_STL_DEN_NO;
	}

	public void setSWK_STL_DEN_NO(String sWK_STL_DEN_NO) {
		this.sWK_STL_DEN_NO = sWK_STL_DEN_NO;
	}

	public int getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	public void setSWK_UPD_CNT(int sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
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

	public String getSWK_K_KAI_NAME() {
		return sWK_K_KAI_NAME;
	}

	public void setSWK_K_KAI_NAME(String sWK_K_KAI_NAME) {
		this.sWK_K_KAI_NAME = sWK_K_KAI_NAME;
	}

	public String getSWK_K_KAI_NAME_S() {
		return sWK_K_KAI_NAME_S;
	}

	public void setSWK_K_KAI_NAME_S(String sWK_K_KAI_NAME_S) {
		this.sWK_K_KAI_NAME_S = sWK_K_KAI_NAME_S;
	}

	public String getSWK_KMK_NAME() {
		return sWK_KMK_NAME;
	}

	public void setSWK_KMK_NAME(String sWK_KMK_NAME) {
		this.sWK_KMK_NAME = sWK_KMK_NAME;
	}

	public String getSWK_KMK_NAME_S() {
		return sWK_KMK_NAME_S;
	}

	public void setSWK_KMK_NAME_S(String sWK_KMK_NAME_S) {
		this.sWK_KMK_NAME_S = sWK_KMK_NAME_S;
	}

	public String getSWK_HKM_NAME() {
		return sWK_HKM_NAME;
	}

	public void setSWK_HKM_NAME(String sWK_HKM_NAME) {
		this.sWK_HKM_NAME = sWK_HKM_NAME;
	}

	public String getSWK_HKM_NAME_S() {
		return sWK_HKM_NAME_S;
	}

	public void setSWK_HKM_NAME_S(String sWK_HKM_NAME_S) {
		this.sWK_HKM_NAME_S = sWK_HKM_NAME_S;
	}

	public String getSWK_UKM_NAME() {
		return sWK_UKM_NAME;
	}

	public void setSWK_UKM_NAME(String sWK_UKM_NAME) {
		this.sWK_UKM_NAME = sWK_UKM_NAME;
	}

	public String getSWK_UKM_NAME_S() {
		return sWK_UKM_NAME_S;
	}

	public void setSWK_UKM_NAME_S(String sWK_UKM_NAME_S) {
		this.sWK_UKM_NAME_S = sWK_UKM_NAME_S;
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

	public String getSWK_ZEI_NAME() {
		return sWK_ZEI_NAME;
	}

	public void setSWK_ZEI_NAME(String sWK_ZEI_NAME) {
		this.sWK_ZEI_NAME = sWK_ZEI_NAME;
	}

	public String getSWK_ZEI_NAME_S() {
		return sWK_ZEI_NAME_S;
	}

	public void setSWK_ZEI_NAME_S(String sWK_ZEI_NAME_S) {
		this.sWK_ZEI_NAME_S = sWK_ZEI_NAME_S;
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

	public String getSWK_KNR_NAME_1() {
		return sWK_KNR_NAME_1;
	}

	public void setSWK_KNR_NAME_1(String sWK_KNR_NAME_1) {
		this.sWK_KNR_NAME_1 = sWK_KNR_NAME_1;
	}

	public String getSWK_KNR_NAME_2() {
		return sWK_KNR_NAME_2;
	}

	public void setSWK_KNR_NAME_2(String sWK_KNR_NAME_2) {
		this.sWK_KNR_NAME_2 = sWK_KNR_NAME_2;
	}

	public String getSWK_KNR_NAME_3() {
		return sWK_KNR_NAME_3;
	}

	public void setSWK_KNR_NAME_3(String sWK_KNR_NAME_3) {
		this.sWK_KNR_NAME_3 = sWK_KNR_NAME_3;
	}

	public String getSWK_KNR_NAME_4() {
		return sWK_KNR_NAME_4;
	}

	public void setSWK_KNR_NAME_4(String sWK_KNR_NAME_4) {
		this.sWK_KNR_NAME_4 = sWK_KNR_NAME_4;
	}

	public String getSWK_KNR_NAME_5() {
		return sWK_KNR_NAME_5;
	}

	public void setSWK_KNR_NAME_5(String sWK_KNR_NAME_5) {
		this.sWK_KNR_NAME_5 = sWK_KNR_NAME_5;
	}

	public String getSWK_KNR_NAME_6() {
		return sWK_KNR_NAME_6;
	}

	public void setSWK_KNR_NAME_6(String sWK_KNR_NAME_6) {
		this.sWK_KNR_NAME_6 = sWK_KNR_NAME_6;
	}

	public String getSWK_KNR_NAME_S_1() {
		return sWK_KNR_NAME_S_1;
	}

	public void setSWK_KNR_NAME_S_1(String sWK_KNR_NAME_S_1) {
		this.sWK_KNR_NAME_S_1 = sWK_KNR_NAME_S_1;
	}

	public String getSWK_KNR_NAME_S_2() {
		return sWK_KNR_NAME_S_2;
	}

	public void setSWK_KNR_NAME_S_2(String sWK_KNR_NAME_S_2) {
		this.sWK_KNR_NAME_S_2 = sWK_KNR_NAME_S_2;
	}

	public String getSWK_KNR_NAME_S_3() {
		return sWK_KNR_NAME_S_3;
	}

	public void setSWK_KNR_NAME_S_3(String sWK_KNR_NAME_S_3) {
		this.sWK_KNR_NAME_S_3 = sWK_KNR_NAME_S_3;
	}

	public String getSWK_KNR_NAME_S_4() {
		return sWK_KNR_NAME_S_4;
	}

	public void setSWK_KNR_NAME_S_4(String sWK_KNR_NAME_S_4) {
		this.sWK_KNR_NAME_S_4 = sWK_KNR_NAME_S_4;
	}

	public String getSWK_KNR_NAME_S_5() {
		return sWK_KNR_NAME_S_5;
	}

	public void setSWK_KNR_NAME_S_5(String sWK_KNR_NAME_S_5) {
		this.sWK_KNR_NAME_S_5 = sWK_KNR_NAME_S_5;
	}

	public String getSWK_KNR_NAME_S_6() {
		return sWK_KNR_NAME_S_6;
	}

	public void setSWK_KNR_NAME_S_6(String sWK_KNR_NAME_S_6) {
		this.sWK_KNR_NAME_S_6 = sWK_KNR_NAME_S_6;
	}

	public String getSUM_TRI_CODE() {
		return sUM_TRI_CODE;
	}

	public void setSUM_TRI_CODE(String sUM_TRI_CODE) {
		this.sUM_TRI_CODE = sUM_TRI_CODE;
	}

	public String getSUM_TRI_NAME_S() {
		return sUM_TRI_NAME_S;
	}

	public void setSUM_TRI_NAME_S(String sUM_TRI_NAME_S) {
		this.sUM_TRI_NAME_S = sUM_TRI_NAME_S;
	}

	public int getCUR_DEC_KETA() {
		return cUR_DEC_KETA;
	}

	public void setCUR_DEC_KETA(int cUR_DEC_KETA) {
		this.cUR_DEC_KETA = cUR_DEC_KETA;
	}

	public int getCUR_RATE_POW() {
		return cUR_RATE_POW;
	}

	public void setCUR_RATE_POW(int cUR_RATE_POW) {
		this.cUR_RATE_POW = cUR_RATE_POW;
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

	/**
	 * The accessor is named after the balance type while the field is apBalance. A non-null value
	 * is what makes isAPErasing true.
	 */
	public AP_ZAN getAP_ZAN() {
		return apBalance;
	}

	/**
	 * Passing null makes isAPErasing and isErasing report the line as not clearing an AP balance
	 * again.
	 */
	public void setAP_ZAN(AP_ZAN aP_ZAN) {
		this.apBalance = aP_ZAN;
	}

	public AR_ZAN getAR_ZAN() {
		return arBalance;
	}

	/**
	 * Same pattern as setAP_ZAN for the AR side, read by isARErasing.
	 */
	public void setAR_ZAN(AR_ZAN aR_ZAN) {
		this.arBalance = aR_ZAN;
	}

	public SWK_DTL getBsDetail() {
		return bsDetail;
	}

	public void setBsDetail(SWK_DTL bsDetail) {
		this.bsDetail = bsDetail;
	}

	public boolean isSettlementJornal() {
		return settlementJornal;
	}

	public void setSettlementJornal(boolean settlementJornal) {
		this.settlementJornal = settlementJornal;
	}

	public boolean isTaxJornal() {
		return taxJornal;
	}

	public void setTaxJornal(boolean taxJornal) {
		this.taxJornal = taxJornal;
	}

	public Company getAppropriateCompany() {
		return appropriateCompany;
	}

	public void setAppropriateCompany(Company appropriateCompany) {
		this.appropriateCompany = appropriateCompany;
	}

	/** @return a copy of the line (the masters shared) */
	@Override
	public SWK_DTL clone() {
		// A change made inside a shared master or balance object shows through both lines.
		// Replacing one with a setter on the copy relinks only the copy.
		try {
			return (SWK_DTL) super.clone();
		} catch (CloneNotSupportedException e) {
			// Rethrown unchecked so callers of clone need no catch clause; the class declares
			// Cloneable for this call.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return a copy of the line (as the caller's line type)
	 */
	@SuppressWarnings("unchecked")
	public <T extends SWK_DTL> T clone_2() {
		// The cast is unchecked because of erasure: T comes from the call site. If T does not
		// match the copy's class, the ClassCastException appears where the caller assigns the
		// result.
		return (T) clone();
	}

	/** @return the side */
	public Dc getDC() {
		// Decodes the stored int through Dc.getDc; what an unknown or unset code gives is decided
		// there.
		return Dc.getDc(sWK_DC_KBN);
	}

	/** @return the side */
	public Dc getDc() {
		// A second spelling of getDC with the same result.
		return getDC();
	}

	/** @param dc the side */
	public void setDC(Dc dc) {
		// A null side throws NullPointerException on reading its value, so the side cannot be
		// cleared through this method.
		sWK_DC_KBN = dc.value;
	}

	/** @return whether the line is a debit */
	public boolean isDR() {
		// Only the exact debit code counts. Any other stored value, including one never set, reads
		// as not debit, and so as credit in the amount getters.
		return sWK_DC_KBN == Dc.DEBIT.value;
	}

	/** Turns the line to the other side */
	public void reverseDC() {
		// Goes through isDR, so a debit becomes a credit and any other code, even an unset one,
		// becomes a debit.
		setDC(isDR() ? Dc.CREDIT : Dc.DEBIT);
	}

	/** @return the account book (SWK_ADJ_KBN) */
	public AccountBook getAccountBook() {
		// The raw code is decoded by AccountBook.get; the column itself is not changed.
		return AccountBook.get(sWK_ADJ_KBN);
	}

	/** @param book the account book */
	public void setAccountBook(AccountBook book) {
		// A null book throws NullPointerException on reading its value.
		sWK_ADJ_KBN = book.value;
	}

	/** @return the currency type (SWK_BOOK_NO) */
	public CurrencyType getCurrencyType() {
		// Decodes SWK_BOOK_NO, which a new line holds as the key currency code.
		return CurrencyType.get(sWK_BOOK_NO);
	}

	/** @param type the currency type */
	public void setCurrencyType(CurrencyType type) {
		// A null type throws NullPointerException on reading its value.
		sWK_BOOK_NO = type.value;
	}

	/** @return whether the line is of the functional currency book */
	public boolean isFunctionalCurrency() {
		// Compares the raw column with the functional code directly, without going through
		// CurrencyType.get.
		return sWK_BOOK_NO == CurrencyType.FUNCTIONAL.value;
	}

	/** @param type tax calculation (SWK_ZEI_KBN) */
	public void setTaxCalcType(TaxCalcType type) {
		// Writes the calculation code only. The tax code and rate columns stay as they were, so
		// isNonTax may still be true after this.
		sWK_ZEI_KBN = type.value;
	}

	/** @return whether the amount includes the tax */
	public boolean isTaxInclusive() {
		// Reads only SWK_ZEI_KBN, so it can be true for a line with no tax code, which isNonTax
		// calls untaxed. Unlike isTaxExcluded, it has no isNonTax check.
		return sWK_ZEI_KBN == TaxCalcType.IN.value;
	}

	/** @return whether the tax is added to the amount (a taxed line calculated tax exclusive) */
	public boolean isTaxExcluded() {
		// isNonTax is checked first. SWK_ZEI_KBN set to OUT with SWK_ZEI_CODE null gives false,
		// while OUT with a tax code set gives true.
		return !isNonTax() && sWK_ZEI_KBN == TaxCalcType.OUT.value;
	}

	/** @return whether the line carries no tax */
	public boolean isNonTax() {
		// Either condition alone is enough. A line with a tax code and the NONE calculation is
		// untaxed, and so is one with the IN calculation but no code.
		return Util.isNullOrEmpty(sWK_ZEI_CODE) || sWK_ZEI_KBN == TaxCalcType.NONE.value;
	}

	/** @return whether the line was added by the system (tax, profit/loss, matching …) */
	public boolean isAutoDetail() {
		// The default 0 counts as not added by the system; every other value counts as added.
		return sWK_AUTO_KBN != 0;
	}

	/** @return whether the line clears an AP or AR balance */
	public boolean isErasing() {
		// True when either balance link is set; both may be set at once.
		return isAPErasing() || isARErasing();
	}

	/** @return whether the line clears an AP balance */
	public boolean isAPErasing() {
		return apBalance != null;
	}

	/** @return whether the line clears an AR balance */
	public boolean isARErasing() {
		return arBalance != null;
	}

	/** @return the first required column left empty, null when all are set */
	public String isRequiredItemNULL() {
		// The checks run in a fixed order and the first empty column wins, so a line missing both
		// department and item returns SWK_DEP_CODE.
		if (Util.isNullOrEmpty(sWK_K_KAI_CODE)) {
			return "SWK_K_KAI_CODE";
		}
		if (Util.isNullOrEmpty(sWK_DEP_CODE)) {
			return "SWK_DEP_CODE";
		}
		if (Util.isNullOrEmpty(sWK_KMK_CODE)) {
			return "SWK_KMK_CODE";
		}
		if (Util.isNullOrEmpty(sWK_CUR_CODE)) {
			return "SWK_CUR_CODE";
		}
		// Only these four columns are checked. Date, side and amount may still be unset when null
		// comes back.
		return null;
	}

	/** The amount of the side, zero for the other side */
	private BigDecimal side(boolean debit, BigDecimal amount) {
		// The debit getters pass true and the credit getters false. The amount comes back only
		// when that matches isDR and is not null. For example, a credit line with SWK_KIN 1000
		// gives 1000 from getCreditKeyAmount and 0 from getDebitKeyAmount; with SWK_KIN null, both
		// give 0.
		return debit == isDR() && amount != null ? amount : BigDecimal.ZERO;
	}

	/**
	 * Never returns null, so callers can add the result without a check.
	 */
	public BigDecimal getDebitKeyAmount() {
		return side(true, sWK_KIN);
	}

	public BigDecimal getCreditKeyAmount() {
		return side(false, sWK_KIN);
	}

	/**
	 * Same split over SWK_IN_KIN.
	 */
	public BigDecimal getDebitInputAmount() {
		return side(true, sWK_IN_KIN);
	}

	public BigDecimal getCreditInputAmount() {
		return side(false, sWK_IN_KIN);
	}

	/**
	 * Same split over SWK_ZEI_KIN, so a tax amount on a credit line reads as zero here.
	 */
	public BigDecimal getDebitTaxAmount() {
		return side(true, sWK_ZEI_KIN);
	}

	public BigDecimal getCreditTaxAmount() {
		return side(false, sWK_ZEI_KIN);
	}

	/**
	 * Same split over SWK_IN_ZEI_KIN.
	 */
	public BigDecimal getDebitTaxInputAmount() {
		return side(true, sWK_IN_ZEI_KIN);
	}

	public BigDecimal getCreditTaxInputAmount() {
		return side(false, sWK_IN_ZEI_KIN);
	}

	public Item getItem() {
		return item;
	}

	/** @param item the item; its item, sub and detail item codes and names go to the line */
	public void setItem(Item item) {
		// The master is stored before the null check, so a null item clears the link but leaves
		// every item column as it was.
		this.item = item;
		if (item == null) {
			return;
		}
		// From here on, the item overwrites the item, sub item and detail item columns. A sub item
		// code set earlier through its own setter is replaced with whatever the item returns.
		sWK_KMK_CODE = item.getCode();
		sWK_KMK_NAME = item.getName();
		sWK_KMK_NAME_S = item.getNames();
		sWK_HKM_CODE = item.getSubItemCode();
		sWK_HKM_NAME = item.getSubItemName();
		// The short name comes from the sub item object and is null when there is none, while the
		// code and name come from the item's own getters.
		sWK_HKM_NAME_S = item.getSubItem() == null ? null : item.getSubItem().getNames();
		sWK_UKM_CODE = item.getDetailItemCode();
		sWK_UKM_NAME = item.getDetailItemName();
		// Same guard for the detail item's short name.
		sWK_UKM_NAME_S = item.getDetailItem() == null ? null : item.getDetailItem().getNames();
	}

	public Currency getCurrency() {
		return currency;
	}

	/** @param currency the currency; code and decimals go to the line */
	public void setCurrency(Currency currency) {
		// Unlike setTax, a null currency only clears the link; the code, decimal and rate columns
		// keep their values.
		this.currency = currency;
		if (currency != null) {
			sWK_CUR_CODE = currency.getCode();
			// Decimal places and rate power are taken from the same master as the code, which
			// keeps the three columns in step.
			cUR_DEC_KETA = currency.getDecimalPoint();
			cUR_RATE_POW = currency.getRatePow();
		}
	}

	public ConsumptionTax getTax() {
		return tax;
	}

	/** @param tax the tax; code, names and rate go to the line */
	public void setTax(ConsumptionTax tax) {
		// Every tax column is overwritten, to null when tax is null, so removing the tax also
		// makes isNonTax true through the empty code. SWK_ZEI_KBN is not touched.
		this.tax = tax;
		sWK_ZEI_CODE = tax == null ? null : tax.getCode();
		sWK_ZEI_NAME = tax == null ? null : tax.getName();
		sWK_ZEI_NAME_S = tax == null ? null : tax.getNames();
		sWK_ZEI_RATE = tax == null ? null : tax.getRate();
	}

	public Department getDepartment() {
		return department;
	}

	/**
	 * Unlike setCurrency and setItem, a null department clears the code and both names too.
	 */
	public void setDepartment(Department department) {
		this.department = department;
		sWK_DEP_CODE = department == null ? null : department.getCode();
		sWK_DEP_NAME = department == null ? null : department.getName();
		sWK_DEP_NAME_S = department == null ? null : department.getNames();
	}

	public Customer getCustomer() {
		return customer;
	}

	/**
	 * A null customer clears the code and both names.
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
		sWK_TRI_CODE = customer == null ? null : customer.getCode();
		sWK_TRI_NAME = customer == null ? null : customer.getName();
		sWK_TRI_NAME_S = customer == null ? null : customer.getNames();
	}

	public Employee getEmployee() {
		return employee;
	}

	/**
	 * A null employee clears the code and both names.
	 */
	public void setEmployee(Employee employee) {
		this.employee = employee;
		sWK_EMP_CODE = employee == null ? null : employee.getCode();
		sWK_EMP_NAME = employee == null ? null : employee.getName();
		sWK_EMP_NAME_S = employee == null ? null : employee.getNames();
	}

	public Management1 getManagement1() {
		return management1;
	}

	/**
	 * setManagement1 to setManagement6 share this pattern: a null value clears the code and both
	 * names of that slot only.
	 */
	public void setManagement1(Management1 m) {
		management1 = m;
		sWK_KNR_CODE_1 = m == null ? null : m.getCode();
		sWK_KNR_NAME_1 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_1 = m == null ? null : m.getNames();
	}

	public Management2 getManagement2() {
		return management2;
	}

	public void setManagement2(Management2 m) {
		management2 = m;
		sWK_KNR_CODE_2 = m == null ? null : m.getCode();
		sWK_KNR_NAME_2 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_2 = m == null ? null : m.getNames();
	}

	public Management3 getManagement3() {
		return management3;
	}

	public void setManagement3(Management3 m) {
		management3 = m;
		sWK_KNR_CODE_3 = m == null ? null : m.getCode();
		sWK_KNR_NAME_3 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_3 = m == null ? null : m.getNames();
	}

	public Management4 getManagement4() {
		return management4;
	}

	public void setManagement4(Management4 m) {
		management4 = m;
		sWK_KNR_CODE_4 = m == null ? null : m.getCode();
		sWK_KNR_NAME_4 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_4 = m == null ? null : m.getNames();
	}

	public Management5 getManagement5() {
		return management5;
	}

	public void setManagement5(Management5 m) {
		management5 = m;
		sWK_KNR_CODE_5 = m == null ? null : m.getCode();
		sWK_KNR_NAME_5 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_5 = m == null ? null : m.getNames();
	}

	public Management6 getManagement6() {
		return management6;
	}

	/**
	 * Writes only the link and the _6 columns, leaving the other five slots alone.
	 */
	public void setManagement6(Management6 m) {
		management6 = m;
		sWK_KNR_CODE_6 = m == null ? null : m.getCode();
		sWK_KNR_NAME_6 = m == null ? null : m.getName();
		sWK_KNR_NAME_S_6 = m == null ? null : m.getNames();
	}
}
