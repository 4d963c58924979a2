package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 残高データVO
 */
public class BalanceData extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE = null;

	/**  伝票日付  */
	protected Date SWK_DEN_DATE = null;

	/** 伝票番号  */
	protected String SWK_DEN_NO = null;

	/**  行  */
	protected String SWK_GYO_NO = null;

	/** 年度  */
	protected String SWK_NENDO = null;

	/** 月度  */
	protected String SWK_TUKIDO = null;

	/** 貸借区分 */
	protected String SWK_DC_KBN = null;

	/**  科目コード  */
	protected String SWK_KMK_CODE = null;

	/**  科目名  */
	protected String SWK_KMK_NAME = null;

	/**  補助科目コード  */
	protected String SWK_HKM_CODE = null;

	/**  補助科目名  */
	protected String SWK_HKM_NAME = null;

	/**  内訳科目コード  */
	protected String SWK_UKM_CODE = null;

	/**  内訳科目名  */
	protected String SWK_UKM_NAME = null;

	/**  部門コード  */
	protected String SWK_DEP_CODE = null;

	/**  部門名  */
	protected String SWK_DEP_NAME = null;

	/**  消費税区分  */
	protected String SWK_ZEI_KBN = null;

	/**  通貨コード  */
	protected String SWK_CUR_CODE = null;

	/**  レート  */
	protected BigDecimal SWK_CUR_RATE = null;

	/**  借方金額  */
	protected BigDecimal SWK_DR_IN_KIN = null;

	/**  貸方金額  */
	protected BigDecimal SWK_CR_IN_KIN = null;

	/**  金額  */
	protected BigDecimal SWK_IN_KIN = null;

	/**  借方消費税  */
	protected BigDecimal SWK_DR_IN_TAX = null;

	/**  貸方消費税  */
	protected BigDecimal SWK_CR_IN_TAX = null;

	/**  消費税  */
	protected BigDecimal SWK_IN_TAX = null;

	/**  本体借金額  */
	protected BigDecimal SWK_DR_KIN = null;

	/**  本体貸金額  */
	protected BigDecimal SWK_CR_KIN = null;

	/**  本体金額  */
	protected BigDecimal SWK_KIN = null;

	/**  消費税コード  */
	protected String SWK_ZEI_CODE = null;

	/**  消費税名  */
	protected String SWK_ZEI_NAME = null;

	/**  消費税率  */
	protected BigDecimal SWK_ZEI_RATE = null;

	/**  行摘要コード  */
	protected String SWK_GYO_TEK_CODE = null;

	/** 行摘要 */
	protected String SWK_GYO_TEK = null;

	/**  取引先コード  */
	protected String SWK_TRI_CODE = null;

	/**  取引先コード名  */
	protected String SWK_TRI_NAME = null;

	/**  社員コード  */
	protected String SWK_EMP_CODE = null;

	/**  社員名  */
	protected String SWK_EMP_NAME = null;

	/**  管理コード1  */
	protected String SWK_KNR_CODE_1 = null;

	/**  管理コード名1  */
	protected String SWK_KNR_NAME_1 = null;

	/**  管理コード2  */
	protected String SWK_KNR_CODE_2 = null;

	/**  管理コード名2  */
	protected String SWK_KNR_NAME_2 = null;

	/**  管理コード3  */
	protected String SWK_KNR_CODE_3 = null;

	/**  管理コード名3  */
	protected String SWK_KNR_NAME_3 = null;

	/**  管理コード4  */
	protected String SWK_KNR_CODE_4 = null;

	/**  管理コード名4  */
	protected String SWK_KNR_NAME_4 = null;

	/**  管理コード5  */
	protected String SWK_KNR_CODE_5 = null;

	/**  管理コード名5  */
	protected String SWK_KNR_NAME_5 = null;

	/**  管理コード6  */
	protected String SWK_KNR_CODE_6 = null;

	/**  管理コード名6  */
	protected String SWK_KNR_NAME_6 = null;

	/**  発生日付  */
	protected Date HAS_DATE = null;

	/**  補助項目１  */
	protected String SWK_HM_1 = null;

	/**  補助項目２  */
	protected String SWK_HM_2 = null;

	/**  補助項目３  */
	protected String SWK_HM_3 = null;

	/**  自動仕訳区分  */
	protected String SWK_AUTO_KBN = null;

	/**  データ区分  */
	protected String SWK_DATA_KBN = null;

	/**  更新区分  */
	protected String SWK_UPD_KBN = null;

	/**  決算区分  */
	protected String SWK_KSN_KBN = null;

	/**  調整用科目コード  */
	protected String SWK_AT_KMK_CODE = null;

	/**  調整用補助コード  */
	protected String SWK_AT_HKM_CODE = null;

	/**  調整用内訳コード  */
	protected String SWK_AT_UKM_CODE = null;

	/**  調整用部門コード  */
	protected String SWK_AT_DEP_CODE = null;

	/**  消込区分  */
	protected String SWK_KESI_KBN = null;

	/**  入力日時  */
	protected Date INP_DATE = null;

	/**  更新日時  */
	protected Date UPD_DATE = null;

	/**  プログラムＩＤ  */
	protected String PRG_ID = null;

	/**  ユーザＩＤ  */
	protected String USR_ID = null;

	/**  整理番号  */
	protected String SWK_SEI_NO = null;

	/**  借方非課税  */
	protected BigDecimal SWK_DR_TAX = null;

	/**  貸方非課税  */
	protected BigDecimal SWK_CR_TAX = null;

	/**  消費税対象外  */
	protected BigDecimal SWK_TAX = null;

	/* ▼▼▼▼ヘッダレコード項目▼▼▼▼ */

	/**  ヘッダ科目コード  */
	protected String HDR_KMK_CODE = null;

	/**  ヘッダ科目名  */
	protected String HDR_KMK_NAME = null;

	/**  ヘッダ補助コード  */
	protected String HDR_HKM_CODE = null;

	/**  ヘッダ補助名  */
	protected String HDR_HKM_NAME = null;

	/**  ヘッダ内訳コード  */
	protected String HDR_UKM_CODE = null;

	/**  ヘッダ内訳名  */
	protected String HDR_UKM_NAME = null;

	/**  ヘッダ部門コード  */
	protected String HDR_DEP_CODE = null;

	/**  ヘッダ部門名  */
	protected String HDR_DEP_NAME = null;

	/**  ヘッダ取引先コード  */
	protected String HDR_TRI_CODE = null;

	/**  ヘッダ取引先コード名  */
	protected String HDR_TRI_NAME = null;

	/**  取消仕訳番号  */
	protected String SWK_TJK_CODE = null;

	/**  ヘッダ社員コード  */
	protected String HDR_EMP_CODE = null;

	/**  ヘッダ社員名  */
	protected String HDR_EMP_NAME = null;

	/**  ヘッダ通貨コード  */
	protected String HDR_CUR_CODE = null;

	/**  ヘッダレート  */
	protected BigDecimal HDR_CUR_RATE = null;

	/**  ヘッダ入力金額  */
	protected BigDecimal HDR_IN_KIN = null;

	/**  ヘッダ本体金額  */
	protected BigDecimal HDR_KIN = null;

	/**  ヘッダ摘要コード  */
	protected String SWK_TEK_CODE = null;

	/**  ヘッダ摘要名  */
	protected String SWK_TEK = null;

	/**  前回伝票番号  */
	protected String SWK_BEFORE_DEN_NO = null;

	/**  稟議申請者社員コード  */
	protected String SWK_SYO_EMP_CODE = null;

	/**  稟議日付  */
	protected Date SWK_SYO_DATE = null;

	/**  支払依頼者社員コード  */
	protected String SWK_IRAI_EMP_CODE = null;

	/**  支払依頼部門コード  */
	protected String SWK_IRAI_DEP_CODE = null;

	/**  支払依頼日付  */
	protected Date SWK_IRAI_DATE = null;

	/**  送り先区分  */
	protected String SWK_SHR_KBN = null;

	/**  システム区分  */
	protected String SWK_SYS_KBN = null;

	/**  伝票種別  */
	protected String SWK_DEN_SYU = null;

	/**  更新回数  */
	protected String SWK_UPD_CNT = null;

	/**  支払保留区分  */
	protected String SWK_SIHA_KBN = null;

	/**  支払期日  */
	protected Date SWK_SIHA_DATE = null;

	/**  保管場所コード  */
	protected String SWK_HOH_CODE = null;

	/**  保管場所コード名  */
	protected String SWK_HOH_NAME = null;

	/**  保留区分  */
	protected String SWK_HORYU_KBN = null;

	/**  仮勘定部門コード  */
	protected String SWK_KARI_DEP_CODE = null;

	/**  仮勘定通貨コード  */
	protected String SWK_KARI_CUR_CODE = null;

	/**  仮勘定レート  */
	protected BigDecimal SWK_KARI_CUR_RATE = null;

	/**  仮勘定入力金額  */
	protected BigDecimal SWK_IN_KARI_KIN = null;

	/**  仮勘定金額  */
	protected BigDecimal SWK_KARI_KIN = null;

	/**  経費拡張入力金額  */
	protected BigDecimal SWK_IN_KEIHI_KIN = null;

	/**  経費拡張本体金額  */
	protected BigDecimal SWK_KEIHI_KIN = null;

	/**  仮払伝票番号  */
	protected String SWK_KARI_DR_DEN_NO = null;

	/**  仮受伝票番号  */
	protected String SWK_KARI_CR_DEN_NO = null;

	/**  消込依頼区分  */
	protected String SWK_KESAI_KBN = null;

	/**  支払計画日付  */
	protected Date SWK_SSY_DATE = null;

	/**  銀行内部用コード  */
	protected String SWK_UTK_NO = null;

	/**  振替銀行コード  */
	protected String SWK_CBK_CODE = null;

	/**  整理区分  */
	protected String SWK_SEI_KBN = null;

	/**  債権発生日  */
	protected Date SWK_AR_DATE = null;
	
	/** 通貨コード内の小数点以下桁数 */
	protected int SWK_CUR_DEC_KETA = 0;

	/** ヘッダ通貨コード内の小数点以下桁数 */
	protected int HDR_CUR_DEC_KETA = 0;

	/** 仮勘定通貨コード内の小数点以下桁数 */
	protected int SWK_KARI_CUR_DEC_KETA = 0;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Every object field starts as null and stays null until its setter is called. Any getter
		// here may therefore return null.
		return this.KAI_CODE;
	}

	/**
	 * @param KAI_CODE セットする KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		// Setters in this class accept any value, including null and empty strings, without
		// checking it.
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return SWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		// This returns the stored Date object itself. A caller that changes it also changes this
		// record.
		return this.SWK_DEN_DATE;
	}

	/**
	 * @param SWK_DEN_DATE セットする SWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date SWK_DEN_DATE) {
		// The caller's Date object is kept as is. Later changes the caller makes to it alter this
		// record, and the time of day is not cleared.
		this.SWK_DEN_DATE = SWK_DEN_DATE;
	}

	/**
	 * @return SWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return this.SWK_DEN_NO;
	}

	/**
	 * @param SWK_DEN_NO セットする SWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String SWK_DEN_NO) {
		this.SWK_DEN_NO = SWK_DEN_NO;
	}

	/**
	 * @return SWK_GYO_NO
	 */
	public String getSWK_GYO_NO() {
		return this.SWK_GYO_NO;
	}

	/**
	 * @param SWK_GYO_NO セットする SWK_GYO_NO
	 */
	public void setSWK_GYO_NO(String SWK_GYO_NO) {
		this.SWK_GYO_NO = SWK_GYO_NO;
	}

	/**
	 * @return SWK_NENDO
	 */
	public String getSWK_NENDO() {
		// The fiscal year is kept as a String. compareTo orders it as text, so "10" sorts before
		// "9" unless values are padded to the same width.
		return this.SWK_NENDO;
	}

	/**
	 * @param SWK_NENDO セットする SWK_NENDO
	 */
	public void setSWK_NENDO(String SWK_NENDO) {
		this.SWK_NENDO = SWK_NENDO;
	}

	/**
	 * @return SWK_TUKIDO
	 */
	public String getSWK_TUKIDO() {
		// The month is a String with no range check. A value such as "13" or "" is stored as
		// given.
		return this.SWK_TUKIDO;
	}

	/**
	 * @param SWK_TUKIDO セットする SWK_TUKIDO
	 */
	public void setSWK_TUKIDO(String SWK_TUKIDO) {
		this.SWK_TUKIDO = SWK_TUKIDO;
	}

	/**
	 * @return SWK_DC_KBN
	 */
	public String getSWK_DC_KBN() {
		return this.SWK_DC_KBN;
	}

	/**
	 * @param SWK_DC_KBN セットする SWK_DC_KBN
	 */
	public void setSWK_DC_KBN(String SWK_DC_KBN) {
		this.SWK_DC_KBN = SWK_DC_KBN;
	}

	/**
	 * @return SWK_KMK_CODE
	 */
	public String getSWK_KMK_CODE() {
		return this.SWK_KMK_CODE;
	}

	/**
	 * @param SWK_KMK_CODE セットする SWK_KMK_CODE
	 */
	public void setSWK_KMK_CODE(String SWK_KMK_CODE) {
		// Setting the code does not update or clear SWK_KMK_NAME. Set the matching name as well,
		// or the two can disagree.
		this.SWK_KMK_CODE = SWK_KMK_CODE;
	}

	/**
	 * @return SWK_KMK_NAME
	 */
	public String getSWK_KMK_NAME() {
		return this.SWK_KMK_NAME;
	}

	/**
	 * @param SWK_KMK_NAME セットする SWK_KMK_NAME
	 */
	public void setSWK_KMK_NAME(String SWK_KMK_NAME) {
		this.SWK_KMK_NAME = SWK_KMK_NAME;
	}

	/**
	 * @return SWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return this.SWK_HKM_CODE;
	}

	/**
	 * @param SWK_HKM_CODE セットする SWK_HKM_CODE
	 */
	public void setSWK_HKM_CODE(String SWK_HKM_CODE) {
		// The sub-account code and SWK_HKM_NAME are independent, so changing one leaves the other
		// stale.
		this.SWK_HKM_CODE = SWK_HKM_CODE;
	}

	/**
	 * @return SWK_HKM_NAME
	 */
	public String getSWK_HKM_NAME() {
		return this.SWK_HKM_NAME;
	}

	/**
	 * @param SWK_HKM_NAME セットする SWK_HKM_NAME
	 */
	public void setSWK_HKM_NAME(String SWK_HKM_NAME) {
		this.SWK_HKM_NAME = SWK_HKM_NAME;
	}

	/**
	 * @return SWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return this.SWK_UKM_CODE;
	}

	/**
	 * @param SWK_UKM_CODE セットする SWK_UKM_CODE
	 */
	public void setSWK_UKM_CODE(String SWK_UKM_CODE) {
		this.SWK_UKM_CODE = SWK_UKM_CODE;
	}

	/**
	 * @return SWK_UKM_NAME
	 */
	public String getSWK_UKM_NAME() {
		return this.SWK_UKM_NAME;
	}

	/**
	 * @param SWK_UKM_NAME セットする SWK_UKM_NAME
	 */
	public void setSWK_UKM_NAME(String SWK_UKM_NAME) {
		this.SWK_UKM_NAME = SWK_UKM_NAME;
	}

	/**
	 * @return SWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return this.SWK_DEP_CODE;
	}

	/**
	 * @param SWK_DEP_CODE セットする SWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String SWK_DEP_CODE) {
		// The department code and SWK_DEP_NAME are stored separately. Neither one updates the
		// other.
		this.SWK_DEP_CODE = SWK_DEP_CODE;
	}

	/**
	 * @return SWK_DEP_NAME
	 */
	public String getSWK_DEP_NAME() {
		return this.SWK_DEP_NAME;
	}

	/**
	 * @param SWK_DEP_NAME セットする SWK_DEP_NAME
	 */
	public void setSWK_DEP_NAME(String SWK_DEP_NAME) {
		this.SWK_DEP_NAME = SWK_DEP_NAME;
	}

	/**
	 * @return SWK_ZEI_KBN
	 */
	public String getSWK_ZEI_KBN() {
		return this.SWK_ZEI_KBN;
	}

	/**
	 * @param SWK_ZEI_KBN セットする SWK_ZEI_KBN
	 */
	public void setSWK_ZEI_KBN(String SWK_ZEI_KBN) {
		this.SWK_ZEI_KBN = SWK_ZEI_KBN;
	}

	/**
	 * @return SWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return this.SWK_CUR_CODE;
	}

	/**
	 * @param SWK_CUR_CODE セットする SWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String SWK_CUR_CODE) {
		this.SWK_CUR_CODE = SWK_CUR_CODE;
	}

	/**
	 * @return SWK_CUR_RATE
	 */
	public BigDecimal getSWK_CUR_RATE() {
		return this.SWK_CUR_RATE;
	}

	/**
	 * @param SWK_CUR_RATE セットする SWK_CUR_RATE
	 */
	public void setSWK_CUR_RATE(BigDecimal SWK_CUR_RATE) {
		// The rate is stored as passed, and zero, negative and null values are all accepted.
		// Nothing here converts amounts with it.
		this.SWK_CUR_RATE = SWK_CUR_RATE;
	}

	/**
	 * @return SWK_DR_IN_KIN
	 */
	public BigDecimal getSWK_DR_IN_KIN() {
		// Debit, credit and net input amounts are separate fields. Setting one never recomputes
		// the others, so SWK_IN_KIN keeps its old value after SWK_DR_IN_KIN changes.
		return this.SWK_DR_IN_KIN;
	}

	/**
	 * @param SWK_DR_IN_KIN セットする SWK_DR_IN_KIN
	 */
	public void setSWK_DR_IN_KIN(BigDecimal SWK_DR_IN_KIN) {
		// The amount is stored exactly as passed. No rounding to SWK_CUR_DEC_KETA is applied, so
		// an amount of 100.125 with a scale of 2 stays 100.125.
		this.SWK_DR_IN_KIN = SWK_DR_IN_KIN;
	}

	/**
	 * @return SWK_CR_IN_KIN
	 */
	public BigDecimal getSWK_CR_IN_KIN() {
		return this.SWK_CR_IN_KIN;
	}

	/**
	 * @param SWK_CR_IN_KIN セットする SWK_CR_IN_KIN
	 */
	public void setSWK_CR_IN_KIN(BigDecimal SWK_CR_IN_KIN) {
		this.SWK_CR_IN_KIN = SWK_CR_IN_KIN;
	}

	/**
	 * @return SWK_IN_KIN
	 */
	public BigDecimal getSWK_IN_KIN() {
		return this.SWK_IN_KIN;
	}

	/**
	 * @param SWK_IN_KIN セットする SWK_IN_KIN
	 */
	public void setSWK_IN_KIN(BigDecimal SWK_IN_KIN) {
		this.SWK_IN_KIN = SWK_IN_KIN;
	}

	/**
	 * @return SWK_DR_IN_TAX
	 */
	public BigDecimal getSWK_DR_IN_TAX() {
		return this.SWK_DR_IN_TAX;
	}

	/**
	 * @param SWK_DR_IN_TAX セットする SWK_DR_IN_TAX
	 */
	public void setSWK_DR_IN_TAX(BigDecimal SWK_DR_IN_TAX) {
		this.SWK_DR_IN_TAX = SWK_DR_IN_TAX;
	}

	/**
	 * @return SWK_CR_IN_TAX
	 */
	public BigDecimal getSWK_CR_IN_TAX() {
		return this.SWK_CR_IN_TAX;
	}

	/**
	 * @param SWK_CR_IN_TAX セットする SWK_CR_IN_TAX
	 */
	public void setSWK_CR_IN_TAX(BigDecimal SWK_CR_IN_TAX) {
		this.SWK_CR_IN_TAX = SWK_CR_IN_TAX;
	}

	/**
	 * @return SWK_IN_TAX
	 */
	public BigDecimal getSWK_IN_TAX() {
		// This is independent of SWK_DR_IN_TAX and SWK_CR_IN_TAX. Their sum is never written back
		// to this field.
		return this.SWK_IN_TAX;
	}

	/**
	 * @param SWK_IN_TAX セットする SWK_IN_TAX
	 */
	public void setSWK_IN_TAX(BigDecimal SWK_IN_TAX) {
		this.SWK_IN_TAX = SWK_IN_TAX;
	}

	/**
	 * @return SWK_DR_KIN
	 */
	public BigDecimal getSWK_DR_KIN() {
		return this.SWK_DR_KIN;
	}

	/**
	 * @param SWK_DR_KIN セットする SWK_DR_KIN
	 */
	public void setSWK_DR_KIN(BigDecimal SWK_DR_KIN) {
		this.SWK_DR_KIN = SWK_DR_KIN;
	}

	/**
	 * @return SWK_CR_KIN
	 */
	public BigDecimal getSWK_CR_KIN() {
		return this.SWK_CR_KIN;
	}

	/**
	 * @param SWK_CR_KIN セットする SWK_CR_KIN
	 */
	public void setSWK_CR_KIN(BigDecimal SWK_CR_KIN) {
		this.SWK_CR_KIN = SWK_CR_KIN;
	}

	/**
	 * @return SWK_KIN
	 */
	public BigDecimal getSWK_KIN() {
		// The base amount is not computed from SWK_IN_KIN and SWK_CUR_RATE here. With an input of
		// 100 at a rate of 1.5, this still reads whatever was last set, or null.
		return this.SWK_KIN;
	}

	/**
	 * @param SWK_KIN セットする SWK_KIN
	 */
	public void setSWK_KIN(BigDecimal SWK_KIN) {
		this.SWK_KIN = SWK_KIN;
	}

	/**
	 * @return SWK_ZEI_CODE
	 */
	public String getSWK_ZEI_CODE() {
		return this.SWK_ZEI_CODE;
	}

	/**
	 * @param SWK_ZEI_CODE セットする SWK_ZEI_CODE
	 */
	public void setSWK_ZEI_CODE(String SWK_ZEI_CODE) {
		this.SWK_ZEI_CODE = SWK_ZEI_CODE;
	}

	/**
	 * @return SWK_ZEI_NAME
	 */
	public String getSWK_ZEI_NAME() {
		return this.SWK_ZEI_NAME;
	}

	/**
	 * @param SWK_ZEI_NAME セットする SWK_ZEI_NAME
	 */
	public void setSWK_ZEI_NAME(String SWK_ZEI_NAME) {
		this.SWK_ZEI_NAME = SWK_ZEI_NAME;
	}

	/**
	 * @return SWK_ZEI_RATE
	 */
	public BigDecimal getSWK_ZEI_RATE() {
		// The rate is not looked up from SWK_ZEI_CODE. Changing the code leaves this value as it
		// was.
		return this.SWK_ZEI_RATE;
	}

	/**
	 * @param SWK_ZEI_RATE セットする SWK_ZEI_RATE
	 */
	public void setSWK_ZEI_RATE(BigDecimal SWK_ZEI_RATE) {
		this.SWK_ZEI_RATE = SWK_ZEI_RATE;
	}

	/**
	 * @return SWK_GYO_TEK_CODE
	 */
	public String getSWK_GYO_TEK_CODE() {
		return this.SWK_GYO_TEK_CODE;
	}

	/**
	 * @param SWK_GYO_TEK_CODE セットする SWK_GYO_TEK_CODE
	 */
	public void setSWK_GYO_TEK_CODE(String SWK_GYO_TEK_CODE) {
		this.SWK_GYO_TEK_CODE = SWK_GYO_TEK_CODE;
	}

	/**
	 * @return SWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return this.SWK_GYO_TEK;
	}

	/**
	 * @param SWK_GYO_TEK セットする SWK_GYO_TEK
	 */
	public void setSWK_GYO_TEK(String SWK_GYO_TEK) {
		this.SWK_GYO_TEK = SWK_GYO_TEK;
	}

	/**
	 * @return SWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return this.SWK_TRI_CODE;
	}

	/**
	 * @param SWK_TRI_CODE セットする SWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String SWK_TRI_CODE) {
		// The partner code and SWK_TRI_NAME are not kept in step by this class.
		this.SWK_TRI_CODE = SWK_TRI_CODE;
	}

	/**
	 * @return SWK_TRI_NAME
	 */
	public String getSWK_TRI_NAME() {
		return this.SWK_TRI_NAME;
	}

	/**
	 * @param SWK_TRI_NAME セットする SWK_TRI_NAME
	 */
	public void setSWK_TRI_NAME(String SWK_TRI_NAME) {
		this.SWK_TRI_NAME = SWK_TRI_NAME;
	}

	/**
	 * @return SWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return this.SWK_EMP_CODE;
	}

	/**
	 * @param SWK_EMP_CODE セットする SWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String SWK_EMP_CODE) {
		this.SWK_EMP_CODE = SWK_EMP_CODE;
	}

	/**
	 * @return SWK_EMP_NAME
	 */
	public String getSWK_EMP_NAME() {
		return this.SWK_EMP_NAME;
	}

	/**
	 * @param SWK_EMP_NAME セットする SWK_EMP_NAME
	 */
	public void setSWK_EMP_NAME(String SWK_EMP_NAME) {
		this.SWK_EMP_NAME = SWK_EMP_NAME;
	}

	/**
	 * @return SWK_KNR_CODE_1
	 */
	public String getSWK_KNR_CODE_1() {
		return this.SWK_KNR_CODE_1;
	}

	/**
	 * @param SWK_KNR_CODE_1 セットする SWK_KNR_CODE_1
	 */
	public void setSWK_KNR_CODE_1(String SWK_KNR_CODE_1) {
		// The six management codes are separate fields with no indexed access. Code that loops
		// over 1 to 6 must call each accessor explicitly.
		this.SWK_KNR_CODE_1 = SWK_KNR_CODE_1;
	}

	/**
	 * @return SWK_KNR_NAME_1
	 */
	public String getSWK_KNR_NAME_1() {
		return this.SWK_KNR_NAME_1;
	}

	/**
	 * @param SWK_KNR_NAME_1 セットする SWK_KNR_NAME_1
	 */
	public void setSWK_KNR_NAME_1(String SWK_KNR_NAME_1) {
		this.SWK_KNR_NAME_1 = SWK_KNR_NAME_1;
	}

	/**
	 * @return SWK_KNR_CODE_2
	 */
	public String getSWK_KNR_CODE_2() {
		return this.SWK_KNR_CODE_2;
	}

	/**
	 * @param SWK_KNR_CODE_2 セットする SWK_KNR_CODE_2
	 */
	public void setSWK_KNR_CODE_2(String SWK_KNR_CODE_2) {
		this.SWK_KNR_CODE_2 = SWK_KNR_CODE_2;
	}

	/**
	 * @return SWK_KNR_NAME_2
	 */
	public String getSWK_KNR_NAME_2() {
		return this.SWK_KNR_NAME_2;
	}

	/**
	 * @param SWK_KNR_NAME_2 セットする SWK_KNR_NAME_2
	 */
	public void setSWK_KNR_NAME_2(String SWK_KNR_NAME_2) {
		this.SWK_KNR_NAME_2 = SWK_KNR_NAME_2;
	}

	/**
	 * @return SWK_KNR_CODE_3
	 */
	public String getSWK_KNR_CODE_3() {
		return this.SWK_KNR_CODE_3;
	}

	/**
	 * @param SWK_KNR_CODE_3 セットする SWK_KNR_CODE_3
	 */
	public void setSWK_KNR_CODE_3(String SWK_KNR_CODE_3) {
		this.SWK_KNR_CODE_3 = SWK_KNR_CODE_3;
	}

	/**
	 * @return SWK_KNR_NAME_3
	 */
	public String getSWK_KNR_NAME_3() {
		return this.SWK_KNR_NAME_3;
	}

	/**
	 * @param SWK_KNR_NAME_3 セットする SWK_KNR_NAME_3
	 */
	public void setSWK_KNR_NAME_3(String SWK_KNR_NAME_3) {
		this.SWK_KNR_NAME_3 = SWK_KNR_NAME_3;
	}

	/**
	 * @return SWK_KNR_CODE_4
	 */
	public String getSWK_KNR_CODE_4() {
		return this.SWK_KNR_CODE_4;
	}

	/**
	 * @param SWK_KNR_CODE_4 セットする SWK_KNR_CODE_4
	 */
	public void setSWK_KNR_CODE_4(String SWK_KNR_CODE_4) {
		this.SWK_KNR_CODE_4 = SWK_KNR_CODE_4;
	}

	/**
	 * @return SWK_KNR_NAME_4
	 */
	public String getSWK_KNR_NAME_4() {
		return this.SWK_KNR_NAME_4;
	}

	/**
	 * @param SWK_KNR_NAME_4 セットする SWK_KNR_NAME_4
	 */
	public void setSWK_KNR_NAME_4(String SWK_KNR_NAME_4) {
		this.SWK_KNR_NAME_4 = SWK_KNR_NAME_4;
	}

	/**
	 * @return SWK_KNR_CODE_5
	 */
	public String getSWK_KNR_CODE_5() {
		return this.SWK_KNR_CODE_5;
	}

	/**
	 * @param SWK_KNR_CODE_5 セットする SWK_KNR_CODE_5
	 */
	public void setSWK_KNR_CODE_5(String SWK_KNR_CODE_5) {
		this.SWK_KNR_CODE_5 = SWK_KNR_CODE_5;
	}

	/**
	 * @return SWK_KNR_NAME_5
	 */
	public String getSWK_KNR_NAME_5() {
		return this.SWK_KNR_NAME_5;
	}

	/**
	 * @param SWK_KNR_NAME_5 セットする SWK_KNR_NAME_5
	 */
	public void setSWK_KNR_NAME_5(String SWK_KNR_NAME_5) {
		this.SWK_KNR_NAME_5 = SWK_KNR_NAME_5;
	}

	/**
	 * @return SWK_KNR_CODE_6
	 */
	public String getSWK_KNR_CODE_6() {
		return this.SWK_KNR_CODE_6;
	}

	/**
	 * @param SWK_KNR_CODE_6 セットする SWK_KNR_CODE_6
	 */
	public void setSWK_KNR_CODE_6(String SWK_KNR_CODE_6) {
		this.SWK_KNR_CODE_6 = SWK_KNR_CODE_6;
	}

	/**
	 * @return SWK_KNR_NAME_6
	 */
	public String getSWK_KNR_NAME_6() {
		return this.SWK_KNR_NAME_6;
	}

	/**
	 * @param SWK_KNR_NAME_6 セットする SWK_KNR_NAME_6
	 */
	public void setSWK_KNR_NAME_6(String SWK_KNR_NAME_6) {
		this.SWK_KNR_NAME_6 = SWK_KNR_NAME_6;
	}

	/**
	 * @return HAS_DATE
	 */
	public Date getHAS_DATE() {
		return this.HAS_DATE;
	}

	/**
	 * @param HAS_DATE セットする HAS_DATE
	 */
	public void setHAS_DATE(Date HAS_DATE) {
		// The same Date instance is shared with the caller, as with SWK_DEN_DATE.
		this.HAS_DATE = HAS_DATE;
	}

	/**
	 * @return SWK_HM_1
	 */
	public String getSWK_HM_1() {
		return this.SWK_HM_1;
	}

	/**
	 * @param SWK_HM_1 セットする SWK_HM_1
	 */
	public void setSWK_HM_1(String SWK_HM_1) {
		this.SWK_HM_1 = SWK_HM_1;
	}

	/**
	 * @return SWK_HM_2
	 */
	public String getSWK_HM_2() {
		return this.SWK_HM_2;
	}

	/**
	 * @param SWK_HM_2 セットする SWK_HM_2
	 */
	public void setSWK_HM_2(String SWK_HM_2) {
		this.SWK_HM_2 = SWK_HM_2;
	}

	/**
	 * @return SWK_HM_3
	 */
	public String getSWK_HM_3() {
		return this.SWK_HM_3;
	}

	/**
	 * @param SWK_HM_3 セットする SWK_HM_3
	 */
	public void setSWK_HM_3(String SWK_HM_3) {
		this.SWK_HM_3 = SWK_HM_3;
	}

	/**
	 * @return SWK_AUTO_KBN
	 */
	public String getSWK_AUTO_KBN() {
		return this.SWK_AUTO_KBN;
	}

	/**
	 * @param SWK_AUTO_KBN セットする SWK_AUTO_KBN
	 */
	public void setSWK_AUTO_KBN(String SWK_AUTO_KBN) {
		this.SWK_AUTO_KBN = SWK_AUTO_KBN;
	}

	/**
	 * @return SWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return this.SWK_DATA_KBN;
	}

	/**
	 * @param SWK_DATA_KBN セットする SWK_DATA_KBN
	 */
	public void setSWK_DATA_KBN(String SWK_DATA_KBN) {
		this.SWK_DATA_KBN = SWK_DATA_KBN;
	}

	/**
	 * @return SWK_UPD_KBN
	 */
	public String getSWK_UPD_KBN() {
		return this.SWK_UPD_KBN;
	}

	/**
	 * @param SWK_UPD_KBN セットする SWK_UPD_KBN
	 */
	public void setSWK_UPD_KBN(String SWK_UPD_KBN) {
		this.SWK_UPD_KBN = SWK_UPD_KBN;
	}

	/**
	 * @return SWK_KSN_KBN
	 */
	public String getSWK_KSN_KBN() {
		return this.SWK_KSN_KBN;
	}

	/**
	 * @param SWK_KSN_KBN セットする SWK_KSN_KBN
	 */
	public void setSWK_KSN_KBN(String SWK_KSN_KBN) {
		this.SWK_KSN_KBN = SWK_KSN_KBN;
	}

	/**
	 * @return SWK_AT_KMK_CODE
	 */
	public String getSWK_AT_KMK_CODE() {
		return this.SWK_AT_KMK_CODE;
	}

	/**
	 * @param SWK_AT_KMK_CODE セットする SWK_AT_KMK_CODE
	 */
	public void setSWK_AT_KMK_CODE(String SWK_AT_KMK_CODE) {
		this.SWK_AT_KMK_CODE = SWK_AT_KMK_CODE;
	}

	/**
	 * @return SWK_AT_HKM_CODE
	 */
	public String getSWK_AT_HKM_CODE() {
		return this.SWK_AT_HKM_CODE;
	}

	/**
	 * @param SWK_AT_HKM_CODE セットする SWK_AT_HKM_CODE
	 */
	public void setSWK_AT_HKM_CODE(String SWK_AT_HKM_CODE) {
		this.SWK_AT_HKM_CODE = SWK_AT_HKM_CODE;
	}

	/**
	 * @return SWK_AT_UKM_CODE
	 */
	public String getSWK_AT_UKM_CODE() {
		return this.SWK_AT_UKM_CODE;
	}

	/**
	 * @param SWK_AT_UKM_CODE セットする SWK_AT_UKM_CODE
	 */
	public void setSWK_AT_UKM_CODE(String SWK_AT_UKM_CODE) {
		this.SWK_AT_UKM_CODE = SWK_AT_UKM_CODE;
	}

	/**
	 * @return SWK_AT_DEP_CODE
	 */
	public String getSWK_AT_DEP_CODE() {
		return this.SWK_AT_DEP_CODE;
	}

	/**
	 * @param SWK_AT_DEP_CODE セットする SWK_AT_DEP_CODE
	 */
	public void setSWK_AT_DEP_CODE(String SWK_AT_DEP_CODE) {
		this.SWK_AT_DEP_CODE = SWK_AT_DEP_CODE;
	}

	/**
	 * @return SWK_KESI_KBN
	 */
	public String getSWK_KESI_KBN() {
		return this.SWK_KESI_KBN;
	}

	/**
	 * @param SWK_KESI_KBN セットする SWK_KESI_KBN
	 */
	public void setSWK_KESI_KBN(String SWK_KESI_KBN) {
		this.SWK_KESI_KBN = SWK_KESI_KBN;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return this.INP_DATE;
	}

	/**
	 * @param INP_DATE セットする INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		// Nothing here fills in the current time. The field stays null unless a caller sets it.
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.UPD_DATE;
	}

	/**
	 * @param UPD_DATE セットする UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		// This is not updated automatically when other setters run. It holds only what the caller
		// last passed in.
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return this.PRG_ID;
	}

	/**
	 * @param PRG_ID セットする PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		// The program ID is not filled in by this class. It stays null until set.
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return this.USR_ID;
	}

	/**
	 * @param USR_ID セットする USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		// The user ID is not filled in by this class. It stays null until set.
		this.USR_ID = USR_ID;
	}

	/**
	 * @return SWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return this.SWK_SEI_NO;
	}

	/**
	 * @param SWK_SEI_NO セットする SWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String SWK_SEI_NO) {
		this.SWK_SEI_NO = SWK_SEI_NO;
	}

	/**
	 * @return SWK_DR_TAX
	 */
	public BigDecimal getSWK_DR_TAX() {
		return this.SWK_DR_TAX;
	}

	/**
	 * @param SWK_DR_TAX セットする SWK_DR_TAX
	 */
	public void setSWK_DR_TAX(BigDecimal SWK_DR_TAX) {
		this.SWK_DR_TAX = SWK_DR_TAX;
	}

	/**
	 * @return SWK_CR_TAX
	 */
	public BigDecimal getSWK_CR_TAX() {
		return this.SWK_CR_TAX;
	}

	/**
	 * @param SWK_CR_TAX セットする SWK_CR_TAX
	 */
	public void setSWK_CR_TAX(BigDecimal SWK_CR_TAX) {
		this.SWK_CR_TAX = SWK_CR_TAX;
	}

	/**
	 * @return SWK_TAX
	 */
	public BigDecimal getSWK_TAX() {
		// This field, SWK_DR_TAX and SWK_CR_TAX are stored separately, with no total kept in step.
		return this.SWK_TAX;
	}

	/**
	 * @param SWK_TAX セットする SWK_TAX
	 */
	public void setSWK_TAX(BigDecimal SWK_TAX) {
		this.SWK_TAX = SWK_TAX;
	}

	/**
	 * @return ヘッダ科目コード
	 */
	public String getHDR_KMK_CODE() {
		// This reads null until set, even when SWK_KMK_CODE has a value.
		return this.HDR_KMK_CODE;
	}

	/**
	 * @param cODE ヘッダ科目コード
	 */
	public void setHDR_KMK_CODE(String cODE) {
		// The header account code is separate from SWK_KMK_CODE. Nothing here copies one into the
		// other.
		this.HDR_KMK_CODE = cODE;
	}

	/**
	 * @return HDR_KMK_NAME
	 */
	public String getHDR_KMK_NAME() {
		return this.HDR_KMK_NAME;
	}

	/**
	 * @param hDR_KMK_NAME セットする HDR_KMK_NAME
	 */
	public void setHDR_KMK_NAME(String hDR_KMK_NAME) {
		// The parameter differs from the field only in the case of its first letter, so this
		// unqualified name still refers to the field. Renaming the parameter to HDR_KMK_NAME would
		// turn this into a self-assignment and leave the field unchanged.
		HDR_KMK_NAME = hDR_KMK_NAME;
	}

	/**
	 * @return ヘッダ補助コード
	 */
	public String getHDR_HKM_CODE() {
		return this.HDR_HKM_CODE;
	}

	/**
	 * @param hKM_CODE ヘッダ補助コード
	 */
	public void setHDR_HKM_CODE(String hKM_CODE) {
		this.HDR_HKM_CODE = hKM_CODE;
	}

	/**
	 * @return ヘッダ補助名
	 */
	public String getHDR_HKM_NAME() {
		return this.HDR_HKM_NAME;
	}

	/**
	 * @param hKM_NAME ヘッダ補助名
	 */
	public void setHDR_HKM_NAME(String hKM_NAME) {
		this.HDR_HKM_NAME = hKM_NAME;
	}

	/**
	 * @return HDR_UKM_CODE
	 */
	public String getHDR_UKM_CODE() {
		return this.HDR_UKM_CODE;
	}

	/**
	 * @param hDR_UKM_CODE セットする HDR_UKM_CODE
	 */
	public void setHDR_UKM_CODE(String hDR_UKM_CODE) {
		// This works only because the parameter name's first letter differs in case from the field
		// name. If both names were the same, the field would never be written.
		HDR_UKM_CODE = hDR_UKM_CODE;
	}

	/**
	 * @return ヘッダ内訳名
	 */
	public String getHDR_UKM_NAME() {
		return this.HDR_UKM_NAME;
	}

	/**
	 * @param uKM_NAME ヘッダ内訳名
	 */
	public void setHDR_UKM_NAME(String uKM_NAME) {
		this.HDR_UKM_NAME = uKM_NAME;
	}

	/**
	 * @return ヘッダ部門コード
	 */
	public String getHDR_DEP_CODE() {
		return this.HDR_DEP_CODE;
	}

	/**
	 * @param dEP_CODE ヘッダ部門コード
	 */
	public void setHDR_DEP_CODE(String dEP_CODE) {
		this.HDR_DEP_CODE = dEP_CODE;
	}

	/**
	 * @return ヘッダ部門名
	 */
	public String getHDR_DEP_NAME() {
		return this.HDR_DEP_NAME;
	}

	/**
	 * @param dEP_NAME ヘッダ部門名
	 */
	public void setHDR_DEP_NAME(String dEP_NAME) {
		this.HDR_DEP_NAME = dEP_NAME;
	}

	/**
	 * @return ヘッダ取引先
	 */
	public String getHDR_TRI_CODE() {
		return this.HDR_TRI_CODE;
	}

	/**
	 * @param tRI_CODE ヘッダ取引先
	 */
	public void setHDR_TRI_CODE(String tRI_CODE) {
		this.HDR_TRI_CODE = tRI_CODE;
	}

	/**
	 * @return ヘッダ取引先コード名
	 */
	public String getHDR_TRI_NAME() {
		return this.HDR_TRI_NAME;
	}

	/**
	 * @param tRI_NAME ヘッダ取引先コード名
	 */
	public void setHDR_TRI_NAME(String tRI_NAME) {
		this.HDR_TRI_NAME = tRI_NAME;
	}

	/**
	 * @return SWK_TJK_CODE
	 */
	public String getSWK_TJK_CODE() {
		// Despite the SWK_ prefix, this field is declared among the header fields, next to
		// HDR_TRI_NAME.
		return this.SWK_TJK_CODE;
	}

	/**
	 * @param sWK_TJK_CODE セットする SWK_TJK_CODE
	 */
	public void setSWK_TJK_CODE(String sWK_TJK_CODE) {
		// This is an unqualified assignment that relies on the parameter name differing in case
		// from the field. Keep the names distinct or qualify the field with this.
		SWK_TJK_CODE = sWK_TJK_CODE;
	}

	/**
	 * @return HDR_EMP_CODE
	 */
	public String getHDR_EMP_CODE() {
		return this.HDR_EMP_CODE;
	}

	/**
	 * @param hDR_EMP_CODE セットする HDR_EMP_CODE
	 */
	public void setHDR_EMP_CODE(String hDR_EMP_CODE) {
		HDR_EMP_CODE = hDR_EMP_CODE;
	}

	/**
	 * @return HDR_EMP_NAME
	 */
	public String getHDR_EMP_NAME() {
		return this.HDR_EMP_NAME;
	}

	/**
	 * @param hDR_EMP_NAME セットする HDR_EMP_NAME
	 */
	public void setHDR_EMP_NAME(String hDR_EMP_NAME) {
		HDR_EMP_NAME = hDR_EMP_NAME;
	}

	/**
	 * @return HDR_CUR_CODE
	 */
	public String getHDR_CUR_CODE() {
		return this.HDR_CUR_CODE;
	}

	/**
	 * @param hDR_CUR_CODE セットする HDR_CUR_CODE
	 */
	public void setHDR_CUR_CODE(String hDR_CUR_CODE) {
		// The header currency is independent of SWK_CUR_CODE. A line may carry a different
		// currency from its header.
		HDR_CUR_CODE = hDR_CUR_CODE;
	}

	/**
	 * @return HDR_CUR_RATE
	 */
	public BigDecimal getHDR_CUR_RATE() {
		return this.HDR_CUR_RATE;
	}

	/**
	 * @param hDR_CUR_RATE セットする HDR_CUR_RATE
	 */
	public void setHDR_CUR_RATE(BigDecimal hDR_CUR_RATE) {
		// The header rate is stored separately from SWK_CUR_RATE, and neither one feeds the other.
		HDR_CUR_RATE = hDR_CUR_RATE;
	}

	/**
	 * @return HDR_IN_KIN
	 */
	public BigDecimal getHDR_IN_KIN() {
		return this.HDR_IN_KIN;
	}

	/**
	 * @param hDR_IN_KIN セットする HDR_IN_KIN
	 */
	public void setHDR_IN_KIN(BigDecimal hDR_IN_KIN) {
		HDR_IN_KIN = hDR_IN_KIN;
	}

	/**
	 * @return HDR_KIN
	 */
	public BigDecimal getHDR_KIN() {
		// The header amount and the line amounts are never reconciled here. A header total may
		// differ from the sum of its lines.
		return this.HDR_KIN;
	}

	/**
	 * @param hDR_KIN セットする HDR_KIN
	 */
	public void setHDR_KIN(BigDecimal hDR_KIN) {
		HDR_KIN = hDR_KIN;
	}

	/**
	 * @return SWK_TEK_CODE
	 */
	public String getSWK_TEK_CODE() {
		return this.SWK_TEK_CODE;
	}

	/**
	 * @param sWK_TEK_CODE セットする SWK_TEK_CODE
	 */
	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
		SWK_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @return SWK_TEK
	 */
	public String getSWK_TEK() {
		return this.SWK_TEK;
	}

	/**
	 * @param sWK_TEK セットする SWK_TEK
	 */
	public void setSWK_TEK(String sWK_TEK) {
		SWK_TEK = sWK_TEK;
	}

	/**
	 * @return SWK_BEFORE_DEN_NO
	 */
	public String getSWK_BEFORE_DEN_NO() {
		return this.SWK_BEFORE_DEN_NO;
	}

	/**
	 * @param sWK_BEFORE_DEN_NO セットする SWK_BEFORE_DEN_NO
	 */
	public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
		SWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
	}

	/**
	 * @return SWK_SYO_EMP_CODE
	 */
	public String getSWK_SYO_EMP_CODE() {
		return this.SWK_SYO_EMP_CODE;
	}

	/**
	 * @param sWK_SYO_EMP_CODE セットする SWK_SYO_EMP_CODE
	 */
	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		SWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	/**
	 * @return SWK_SYO_DATE
	 */
	public Date getSWK_SYO_DATE() {
		return this.SWK_SYO_DATE;
	}

	/**
	 * @param sWK_SYO_DATE セットする SWK_SYO_DATE
	 */
	public void setSWK_SYO_DATE(Date sWK_SYO_DATE) {
		SWK_SYO_DATE = sWK_SYO_DATE;
	}

	/**
	 * @return SWK_IRAI_EMP_CODE
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return this.SWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE セットする SWK_IRAI_EMP_CODE
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		SWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return SWK_IRAI_DEP_CODE
	 */
	public String getSWK_IRAI_DEP_CODE() {
		return this.SWK_IRAI_DEP_CODE;
	}

	/**
	 * @param sWK_IRAI_DEP_CODE セットする SWK_IRAI_DEP_CODE
	 */
	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
		SWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	/**
	 * @return SWK_IRAI_DATE
	 */
	public Date getSWK_IRAI_DATE() {
		return this.SWK_IRAI_DATE;
	}

	/**
	 * @param sWK_IRAI_DATE セットする SWK_IRAI_DATE
	 */
	public void setSWK_IRAI_DATE(Date sWK_IRAI_DATE) {
		SWK_IRAI_DATE = sWK_IRAI_DATE;
	}

	/**
	 * @return SWK_SHR_KBN
	 */
	public String getSWK_SHR_KBN() {
		return this.SWK_SHR_KBN;
	}

	/**
	 * @param sWK_SHR_KBN セットする SWK_SHR_KBN
	 */
	public void setSWK_SHR_KBN(String sWK_SHR_KBN) {
		SWK_SHR_KBN = sWK_SHR_KBN;
	}

	/**
	 * @return SWK_SYS_KBN
	 */
	public String getSWK_SYS_KBN() {
		return this.SWK_SYS_KBN;
	}

	/**
	 * @param sWK_SYS_KBN セットする SWK_SYS_KBN
	 */
	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		SWK_SYS_KBN = sWK_SYS_KBN;
	}

	/**
	 * @return SWK_DEN_SYU
	 */
	public String getSWK_DEN_SYU() {
		return this.SWK_DEN_SYU;
	}

	/**
	 * @param sWK_DEN_SYU セットする SWK_DEN_SYU
	 */
	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		SWK_DEN_SYU = sWK_DEN_SYU;
	}

	/**
	 * @return SWK_UPD_CNT
	 */
	public String getSWK_UPD_CNT() {
		// The update count is a String. Nothing here parses or increments it, so any counting
		// happens outside this class.
		return this.SWK_UPD_CNT;
	}

	/**
	 * @param sWK_UPD_CNT セットする SWK_UPD_CNT
	 */
	public void setSWK_UPD_CNT(String sWK_UPD_CNT) {
		// The value is stored as text, and no numeric check is made.
		SWK_UPD_CNT = sWK_UPD_CNT;
	}

	/**
	 * @return SWK_SIHA_KBN
	 */
	public String getSWK_SIHA_KBN() {
		return this.SWK_SIHA_KBN;
	}

	/**
	 * @param sWK_SIHA_KBN セットする SWK_SIHA_KBN
	 */
	public void setSWK_SIHA_KBN(String sWK_SIHA_KBN) {
		SWK_SIHA_KBN = sWK_SIHA_KBN;
	}

	/**
	 * @return SWK_SIHA_DATE
	 */
	public Date getSWK_SIHA_DATE() {
		return this.SWK_SIHA_DATE;
	}

	/**
	 * @param sWK_SIHA_DATE セットする SWK_SIHA_DATE
	 */
	public void setSWK_SIHA_DATE(Date sWK_SIHA_DATE) {
		// The due date is kept as the caller's Date instance, not a copy.
		SWK_SIHA_DATE = sWK_SIHA_DATE;
	}

	/**
	 * @return SWK_HOH_CODE
	 */
	public String getSWK_HOH_CODE() {
		return this.SWK_HOH_CODE;
	}

	/**
	 * @param sWK_HOH_CODE セットする SWK_HOH_CODE
	 */
	public void setSWK_HOH_CODE(String sWK_HOH_CODE) {
		SWK_HOH_CODE = sWK_HOH_CODE;
	}

	/**
	 * @return SWK_HOH_NAME
	 */
	public String getSWK_HOH_NAME() {
		return this.SWK_HOH_NAME;
	}

	/**
	 * @param sWK_HOH_NAME セットする SWK_HOH_NAME
	 */
	public void setSWK_HOH_NAME(String sWK_HOH_NAME) {
		SWK_HOH_NAME = sWK_HOH_NAME;
	}

	/**
	 * @return SWK_HORYU_KBN
	 */
	public String getSWK_HORYU_KBN() {
		return this.SWK_HORYU_KBN;
	}

	/**
	 * @param sWK_HORYU_KBN セットする SWK_HORYU_KBN
	 */
	public void setSWK_HORYU_KBN(String sWK_HORYU_KBN) {
		SWK_HORYU_KBN = sWK_HORYU_KBN;
	}

	/**
	 * @return SWK_KARI_DEP_CODE
	 */
	public String getSWK_KARI_DEP_CODE() {
		return this.SWK_KARI_DEP_CODE;
	}

	/**
	 * @param sWK_KARI_DEP_CODE セットする SWK_KARI_DEP_CODE
	 */
	public void setSWK_KARI_DEP_CODE(String sWK_KARI_DEP_CODE) {
		SWK_KARI_DEP_CODE = sWK_KARI_DEP_CODE;
	}

	/**
	 * @return SWK_KARI_CUR_CODE
	 */
	public String getSWK_KARI_CUR_CODE() {
		return this.SWK_KARI_CUR_CODE;
	}

	/**
	 * @param sWK_KARI_CUR_CODE セットする SWK_KARI_CUR_CODE
	 */
	public void setSWK_KARI_CUR_CODE(String sWK_KARI_CUR_CODE) {
		// This currency code is separate from SWK_CUR_CODE and HDR_CUR_CODE. Setting it does not
		// change SWK_KARI_CUR_DEC_KETA.
		SWK_KARI_CUR_CODE = sWK_KARI_CUR_CODE;
	}

	/**
	 * @return SWK_KARI_CUR_RATE
	 */
	public BigDecimal getSWK_KARI_CUR_RATE() {
		return this.SWK_KARI_CUR_RATE;
	}

	/**
	 * @param sWK_KARI_CUR_RATE セットする SWK_KARI_CUR_RATE
	 */
	public void setSWK_KARI_CUR_RATE(BigDecimal sWK_KARI_CUR_RATE) {
		// The rate is kept as passed. No check for zero or null is made.
		SWK_KARI_CUR_RATE = sWK_KARI_CUR_RATE;
	}

	/**
	 * @return SWK_IN_KARI_KIN
	 */
	public BigDecimal getSWK_IN_KARI_KIN() {
		return this.SWK_IN_KARI_KIN;
	}

	/**
	 * @param sWK_IN_KARI_KIN セットする SWK_IN_KARI_KIN
	 */
	public void setSWK_IN_KARI_KIN(BigDecimal sWK_IN_KARI_KIN) {
		// The input amount and SWK_KARI_KIN are not linked by SWK_KARI_CUR_RATE here. Each keeps
		// whatever was last set.
		SWK_IN_KARI_KIN = sWK_IN_KARI_KIN;
	}

	/**
	 * @return SWK_KARI_KIN
	 */
	public BigDecimal getSWK_KARI_KIN() {
		return this.SWK_KARI_KIN;
	}

	/**
	 * @param sWK_KARI_KIN セットする SWK_KARI_KIN
	 */
	public void setSWK_KARI_KIN(BigDecimal sWK_KARI_KIN) {
		SWK_KARI_KIN = sWK_KARI_KIN;
	}

	/**
	 * @return SWK_IN_KEIHI_KIN
	 */
	public BigDecimal getSWK_IN_KEIHI_KIN() {
		return this.SWK_IN_KEIHI_KIN;
	}

	/**
	 * @param sWK_IN_KEIHI_KIN セットする SWK_IN_KEIHI_KIN
	 */
	public void setSWK_IN_KEIHI_KIN(BigDecimal sWK_IN_KEIHI_KIN) {
		// This is independent of SWK_KEIHI_KIN. No conversion or rounding happens in this class.
		SWK_IN_KEIHI_KIN = sWK_IN_KEIHI_KIN;
	}

	/**
	 * @return SWK_KEIHI_KIN
	 */
	public BigDecimal getSWK_KEIHI_KIN() {
		return this.SWK_KEIHI_KIN;
	}

	/**
	 * @param sWK_KEIHI_KIN セットする SWK_KEIHI_KIN
	 */
	public void setSWK_KEIHI_KIN(BigDecimal sWK_KEIHI_KIN) {
		SWK_KEIHI_KIN = sWK_KEIHI_KIN;
	}

	/**
	 * @return SWK_KARI_DR_DEN_NO
	 */
	public String getSWK_KARI_DR_DEN_NO() {
		return this.SWK_KARI_DR_DEN_NO;
	}

	/**
	 * @param sWK_KARI_DR_DEN_NO セットする SWK_KARI_DR_DEN_NO
	 */
	public void setSWK_KARI_DR_DEN_NO(String sWK_KARI_DR_DEN_NO) {
		SWK_KARI_DR_DEN_NO = sWK_KARI_DR_DEN_NO;
	}

	/**
	 * @return SWK_KARI_CR_DEN_NO
	 */
	public String getSWK_KARI_CR_DEN_NO() {
		return this.SWK_KARI_CR_DEN_NO;
	}

	/**
	 * @param sWK_KARI_CR_DEN_NO セットする SWK_KARI_CR_DEN_NO
	 */
	public void setSWK_KARI_CR_DEN_NO(String sWK_KARI_CR_DEN_NO) {
		SWK_KARI_CR_DEN_NO = sWK_KARI_CR_DEN_NO;
	}

	/**
	 * @return SWK_KESAI_KBN
	 */
	public String getSWK_KESAI_KBN() {
		return this.SWK_KESAI_KBN;
	}

	/**
	 * @param sWK_KESAI_KBN セットする SWK_KESAI_KBN
	 */
	public void setSWK_KESAI_KBN(String sWK_KESAI_KBN) {
		SWK_KESAI_KBN = sWK_KESAI_KBN;
	}

	/**
	 * @return SWK_SSY_DATE
	 */
	public Date getSWK_SSY_DATE() {
		return this.SWK_SSY_DATE;
	}

	/**
	 * @param sWK_SSY_DATE セットする SWK_SSY_DATE
	 */
	public void setSWK_SSY_DATE(Date sWK_SSY_DATE) {
		// The shared Date instance means that changes made through the caller's reference show up
		// here.
		SWK_SSY_DATE = sWK_SSY_DATE;
	}

	/**
	 * @return SWK_UTK_NO
	 */
	public String getSWK_UTK_NO() {
		return this.SWK_UTK_NO;
	}

	/**
	 * @param sWK_UTK_NO セットする SWK_UTK_NO
	 */
	public void setSWK_UTK_NO(String sWK_UTK_NO) {
		SWK_UTK_NO = sWK_UTK_NO;
	}

	/**
	 * @return SWK_CBK_CODE
	 */
	public String getSWK_CBK_CODE() {
		return this.SWK_CBK_CODE;
	}

	/**
	 * @param sWK_CBK_CODE セットする SWK_CBK_CODE
	 */
	public void setSWK_CBK_CODE(String sWK_CBK_CODE) {
		SWK_CBK_CODE = sWK_CBK_CODE;
	}

	/**
	 * @return SWK_SEI_KBN
	 */
	public String getSWK_SEI_KBN() {
		return this.SWK_SEI_KBN;
	}

	/**
	 * @param sWK_SEI_KBN セットする SWK_SEI_KBN
	 */
	public void setSWK_SEI_KBN(String sWK_SEI_KBN) {
		SWK_SEI_KBN = sWK_SEI_KBN;
	}

	/**
	 * @return SWK_AR_DATE
	 */
	public Date getSWK_AR_DATE() {
		return this.SWK_AR_DATE;
	}

	/**
	 * @param sWK_AR_DATE セットする SWK_AR_DATE
	 */
	public void setSWK_AR_DATE(Date sWK_AR_DATE) {
		// The caller's Date object is stored and shared, not copied.
		SWK_AR_DATE = sWK_AR_DATE;
	}

	/**
	 * @return sWK_CUR_DEC_KETA を戻します。
	 */
	public int getSWK_CUR_DEC_KETA() {
		// This is a primitive int, so it reads 0 until set. A caller cannot tell "never set" apart
		// from a currency with no decimal places.
		return SWK_CUR_DEC_KETA;
	}

	/**
	 * @param sWK_CUR_DEC_KETA sWK_CUR_DEC_KETA を設定します。
	 */
	public void setSWK_CUR_DEC_KETA(int sWK_CUR_DEC_KETA) {
		// The field is a primitive int, so a renamed parameter that shadows it would silently
		// leave it at 0 rather than fail.
		SWK_CUR_DEC_KETA = sWK_CUR_DEC_KETA;
	}

	/**
	 * @return hDR_CUR_DEC_KETA を戻します。
	 */
	public int getHDR_CUR_DEC_KETA() {
		// This defaults to 0 like SWK_CUR_DEC_KETA, and it is kept apart from it. The header
		// currency and the line currency may have different scales.
		return HDR_CUR_DEC_KETA;
	}

	/**
	 * @param hDR_CUR_DEC_KETA hDR_CUR_DEC_KETA を設定します。
	 */
	public void setHDR_CUR_DEC_KETA(int hDR_CUR_DEC_KETA) {
		HDR_CUR_DEC_KETA = hDR_CUR_DEC_KETA;
	}

	/**
	 * @return sWK_KARI_CUR_DEC_KETA を戻します。
	 */
	public int getSWK_KARI_CUR_DEC_KETA() {
		// This also defaults to 0 when unset. Nothing here derives it from SWK_KARI_CUR_CODE.
		return SWK_KARI_CUR_DEC_KETA;
	}

	/**
	 * @param sWK_KARI_CUR_DEC_KETA sWK_KARI_CUR_DEC_KETA を設定します。
	 */
	public void setSWK_KARI_CUR_DEC_KETA(int sWK_KARI_CUR_DEC_KETA) {
		SWK_KARI_CUR_DEC_KETA = sWK_KARI_CUR_DEC_KETA;
	}

}
