package jp.co.zaltefen.trans2.lm.logic.loan;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.LongShort;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;

/**
 * 借入ヘッダ
 */
public class LM_LOAN_HDR extends TransferBase {

	/** 会社コード */
	protected String kAI_CODE;

	/** 会社名 */
	protected String KAI_NAME = null;

	/** 借入番号 */
	protected String lMH_KARI_NO;

	/** 勘定区分 */
	protected int lMH_CAPITAL_KBN;

	/** 振替区分 */
	protected int lMH_SWAP_KBN;

	/** 稟議番号 */
	protected String lMH_KNR_NO;

	/** 元借入番号(ロール元番号) */
	protected String lMH_MOTO_NO;

	/** ロール区分 */
	protected int lMH_ROLL_KBN;

	/** 摘要 */
	protected String lMH_TEK;

	/** 取引先コード */
	protected String lMH_TRI_CODE;

	/** 取引先名 */
	protected String TRI_NAME;

	/** 用途コード */
	protected String lMH_USE_CODE;

	/** 用途名 */
	protected String USE_NAME;

	/** 目的 */
	protected Purpose purpose;

	/** 科目コード1 */
	protected String lMH_KNR_CODE_1;

	/** 科目名1 */
	protected String kNR_NAME_1;

	/** 科目コード2 */
	protected String lMH_KNR_CODE_2;

	/** 科目名2 */
	protected String kNR_NAME_2;

	/** 科目コード3 */
	protected String lMH_KNR_CODE_3;

	/** 科目名3 */
	protected String kNR_NAME_3;

	/** 科目コード4 */
	protected String lMH_KNR_CODE_4;

	/** 科目名4 */
	protected String kNR_NAME_4;

	/** 科目コード5 */
	protected String lMH_KNR_CODE_5;

	/** 科目名5 */
	protected String kNR_NAME_5;

	/** 科目コード6 */
	protected String lMH_KNR_CODE_6;

	/** 科目名6 */
	protected String kNR_NAME_6;

	/** 金額 */
	protected BigDecimal lMH_KIN;

	/** 自国通貨金額 */
	protected BigDecimal lMH_IN_KIN;

	/** 通貨コード */
	protected String lMH_CUR_CODE;

	/** 通貨 小数点桁数 */
	protected int cUR_DIGIT;

	/** レート(計算レート) */
	protected BigDecimal lMH_CUR_RATE;

	/** レート(決済レート) */
	protected BigDecimal lMH_CUR_RATE_S;

	/** 借入日 */
	protected Date lMH_KARI_DATE;

	/** 2･365日区分 */
	protected int lMH_BLN_KBN;

	/** 銀行区分 */
	protected int lMH_BNK_KBN;

	/** 利率 */
	protected BigDecimal lMH_RATE;

	/** 利率区分 */
	protected int lMH_INTEREST_RATE_KBN;

	/** 利息計算区分 */
	protected int lMH_CALC_KBN;

	/** 基準日数 */
	protected int lMH_BASE_DAY;

	/** 端数区分 */
	protected int lMH_FRACTION;

	/** 利息条件 */
	protected int lMH_INT_CON;

	/** 口座コード */
	protected String lMH_KOZA_CODE;

	/** 支払利息科目コード */
	protected String CBK_KMK_CODE;

	/** 支払利息補助科目コード */
	protected String CBK_HKM_CODE;

	/** 支払利息内訳科目コード */
	protected String CBK_UKM_CODE;

	/** 通貨 部門コード */
	protected String CBK_DEP_CODE;

	/** 支払利息内訳部門名 */
	protected String CBK_DEP_NAME;

	/** 部門コード */
	protected String lMH_BMN_CODE;

	/** 部門名 */
	protected String DEP_NAME;

	/** 返済方法 */
	protected int lMH_HEN_HOH;

	/** 返済区分 */
	protected int lMH_HEN_KBN;

	/** サイクル */
	protected int lMH_CYCLE;

	/** 返済開始日 */
	protected Date lMH_STR_DATE;

	/** 返済終了日 */
	protected Date lMH_END_DATE;

	/** 返済金額1(前年度分) */
	protected BigDecimal lMH_HEN_KIN_1;

	/** 返済金額2(当年度分) */
	protected BigDecimal lMH_HEN_KIN_2;

	/** 返済金額9(計) */
	protected BigDecimal lMH_HEN_KIN_9;

	/** 利息計算単位区分 */
	protected int lMH_INTEREST_UNIT_KBN;

	/** 利払サイクル */
	protected int lMH_INTEREST_CYCLE;

	/** 利払開始日 */
	protected String lMH_INTEREST_STR_DATE;

	/** 利払終了日 */
	protected String lMH_INTEREST_END_DATE;

	/** 利息部門コード */
	protected String lMH_INTEREST_BMN_CODE = null;

	/** 利息部門名 */
	protected String lMH_INTEREST_BMN_NAME = null;

	/** 排他ユーザID */
	protected String lMH_EXCLUSIVE_USR_ID;

	/** 排他プログラムID */
	protected String lMH_EXCLUSIVE_PRG_ID;

	/** 伝票日付 */
	protected Date lMH_DEN_DATE;

	/** 伝票番号 */
	protected String lMH_DEN_NO;

	/** 削除区分 */
	protected int lMH_DEL_FLG;
	
	/** 入力日 */
	protected Date iNP_DATE;
	
	/** 更新日 */
	protected Date uPD_DATE;
	
	/** プログラムID */
	protected String pRG_ID;
	
	/** ユーザID */
	protected String uSR_ID;
	
	/** 長短区分 */
	protected int lONG_SHORT_KBN;
	
	/** 契約区分 */
	protected int cONTRACT_KBN = -1;
	
	/** 当初借入金額 */
	protected BigDecimal lMH_ORI_IN_KIN = null;
	
	/** 金利スプレッド */
	protected BigDecimal lMH_SPRD_RATE = null;
	
	/** IPKフラグ */
	protected int lMH_IPK_KBN = -1;
	
	/** 返済期間計算基準日(返済日) */
	protected Date lMH_HEN_TERM_DATE = null;
	
	/** 利息期間計算基準日 */
	protected Date lMH_INT_TERM_DATE = null;
	
	/** IPK原借入番号 */
	protected String lMH_IPK_KARI_NO = null;
	
	/** メモ */
	protected String lMH_MEMO = null;
	
	/**
	 * 長短区分取得
	 * @return 長短区分
	 */
	public int getLONG_SHORT_KBN() {
		// Reads 0 until set. isLongTermBorrowing passes this value straight to LongShort.
		return lONG_SHORT_KBN;
	}

	/**
	 * 長短区分設定
	 * @param LONG_SHORT_KBN 長短区分
	 */
	public void setLONG_SHORT_KBN(int LONG_SHORT_KBN) {
		this.lONG_SHORT_KBN = LONG_SHORT_KBN;
	}
	
	/**
	 * 入力日取得
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * 入力日設定
	 * @param INP_DATE 入力日
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.iNP_DATE = INP_DATE;
	}

	/**
	 * @return 会社コードを戻します。
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param company 設定する company。
	 */
	public void setKAI_CODE(String company) {
		// The parameter is named company but fills the company code. That code is the first bind
		// value of findByKaiCode and findByPrimaryKey.
		this.kAI_CODE = company;
	}
	
	/**
	 * 会社名取得
	 * @return String
	 */
	public String getKAI_NAME() {
		// Null until set. It is never filled from the company code here.
		return KAI_NAME;
	}

	/**
	 * 会社名設定
	 * @param KAI_NAME 会社名
	 */
	public void setKAI_NAME(String KAI_NAME) {
		this.KAI_NAME = KAI_NAME;
	}
	
	/**
	 * @return 基準日数を戻します。
	 */
	public int getLMH_BASE_DAY() {
		return lMH_BASE_DAY;
	}

	/**
	 * @param lmh_base_day 設定する lmh_base_day。
	 */
	public void setLMH_BASE_DAY(int lmh_base_day) {
		this.lMH_BASE_DAY = lmh_base_day;
	}

	/**
	 * @return 2･365日区分を戻します。
	 */
	public int getLMH_BLN_KBN() {
		return lMH_BLN_KBN;
	}

	/**
	 * @param lmh_bln_kbn 設定する lmh_bln_kbn。
	 */
	public void setLMH_BLN_KBN(int lmh_bln_kbn) {
		this.lMH_BLN_KBN = lmh_bln_kbn;
	}

	/**
	 * @return 部門コードを戻します。
	 */
	public String getLMH_BMN_CODE() {
		return lMH_BMN_CODE;
	}

	/**
	 * @param lmh_bmn_code 設定する lmh_bmn_code。
	 */
	public void setLMH_BMN_CODE(String lmh_bmn_code) {
		// Setting the department code leaves DEP_NAME unchanged; the name is set separately.
		this.lMH_BMN_CODE = lmh_bmn_code;
	}

	/**
	 * @return 銀行区分を戻します。
	 */
	public int getLMH_BNK_KBN() {
		return lMH_BNK_KBN;
	}

	/**
	 * @param lmh_bnk_kbn 設定する lmh_bnk_kbn。
	 */
	public void setLMH_BNK_KBN(int lmh_bnk_kbn) {
		this.lMH_BNK_KBN = lmh_bnk_kbn;
	}

	/**
	 * @return 利息計算区分を戻します。
	 */
	public int getLMH_CALC_KBN() {
		return lMH_CALC_KBN;
	}

	/**
	 * @param lmh_calc_kbn 設定する lmh_calc_kbn。
	 */
	public void setLMH_CALC_KBN(int lmh_calc_kbn) {
		this.lMH_CALC_KBN = lmh_calc_kbn;
	}

	/**
	 * @return 勘定区分を戻します。
	 */
	public int getLMH_CAPITAL_KBN() {
		return lMH_CAPITAL_KBN;
	}

	/**
	 * @param lmh_capital_kbn 設定する lmh_capital_kbn。
	 */
	public void setLMH_CAPITAL_KBN(int lmh_capital_kbn) {
		// The capital division is a bind value in both findByKaiCode and findByPrimaryKey, so a
		// header is found only under the division it was stored with.
		this.lMH_CAPITAL_KBN = lmh_capital_kbn;
	}

	/**
	 * @return 通貨コードを戻します。
	 */
	public String getLMH_CUR_CODE() {
		return lMH_CUR_CODE;
	}

	/**
	 * @param lmh_cur_code 設定する lmh_cur_code。
	 */
	public void setLMH_CUR_CODE(String lmh_cur_code) {
		// Changing the currency code leaves CUR_DIGIT and both rates unchanged; those are set
		// separately.
		this.lMH_CUR_CODE = lmh_cur_code;
	}

	/**
	 * @return レート(計算レート)を戻します。
	 */
	public BigDecimal getLMH_CUR_RATE() {
		return lMH_CUR_RATE;
	}

	/**
	 * @param lmh_cur_rate 設定する lmh_cur_rate。
	 */
	public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
		// The calculation rate and the settlement rate are set independently, and neither setter
		// touches the other.
		this.lMH_CUR_RATE = lmh_cur_rate;
	}

	/**
	 * @return レート(決済レート)を戻します。
	 */
	public BigDecimal getLMH_CUR_RATE_S() {
		return lMH_CUR_RATE_S;
	}

	/**
	 * @param lmh_cur_rate_s 設定する lmh_cur_rate_s。
	 */
	public void setLMH_CUR_RATE_S(BigDecimal lmh_cur_rate_s) {
		this.lMH_CUR_RATE_S = lmh_cur_rate_s;
	}

	/**
	 * @return サイクルを戻します。
	 */
	public int getLMH_CYCLE() {
		return lMH_CYCLE;
	}

	/**
	 * @param lmh_cycle 設定する lmh_cycle。
	 */
	public void setLMH_CYCLE(int lmh_cycle) {
		this.lMH_CYCLE = lmh_cycle;
	}

	/**
	 * @return 削除区分を戻します。
	 */
	public int getLMH_DEL_FLG() {
		// Only rows whose delete flag is 0 are returned by findByKaiCode and findByPrimaryKey. A
		// header stored with any other value drops out of both lookups.
		return lMH_DEL_FLG;
	}

	/**
	 * @param lmh_del_flg 設定する lmh_del_flg。
	 */
	public void setLMH_DEL_FLG(int lmh_del_flg) {
		this.lMH_DEL_FLG = lmh_del_flg;
	}

	/**
	 * @return 伝票日付を戻します。
	 */
	public Date getLMH_DEN_DATE() {
		return lMH_DEN_DATE;
	}

	/**
	 * @param lmh_den_date 設定する lmh_den_date。
	 */
	public void setLMH_DEN_DATE(Date lmh_den_date) {
		this.lMH_DEN_DATE = lmh_den_date;
	}

	/**
	 * @return 返済終了日を戻します。
	 */
	public Date getLMH_END_DATE() {
		return lMH_END_DATE;
	}

	/**
	 * @param lmh_end_date 設定する lmh_end_date。
	 */
	public void setLMH_END_DATE(Date lmh_end_date) {
		this.lMH_END_DATE = lmh_end_date;
	}

	/**
	 * @return 排他プログラムIDを戻します。
	 */
	public String getLMH_EXCLUSIVE_PRG_ID() {
		return lMH_EXCLUSIVE_PRG_ID;
	}

	/**
	 * @param lmh_exclusive_prg_id 設定する lmh_exclusive_prg_id。
	 */
	public void setLMH_EXCLUSIVE_PRG_ID(String lmh_exclusive_prg_id) {
		this.lMH_EXCLUSIVE_PRG_ID = lmh_exclusive_prg_id;
	}

	/**
	 * @return 排他ユーザIDを戻します。
	 */
	public String getLMH_EXCLUSIVE_USR_ID() {
		return lMH_EXCLUSIVE_USR_ID;
	}

	/**
	 * @param lmh_exclusive_usr_id 設定する lmh_exclusive_usr_id。
	 */
	public void setLMH_EXCLUSIVE_USR_ID(String lmh_exclusive_usr_id) {
		this.lMH_EXCLUSIVE_USR_ID = lmh_exclusive_usr_id;
	}

	/**
	 * @return 端数区分を戻します。
	 */
	public int getLMH_FRACTION() {
		return lMH_FRACTION;
	}

	/**
	 * @param lmh_fraction 設定する lmh_fraction。
	 */
	public void setLMH_FRACTION(int lmh_fraction) {
		this.lMH_FRACTION = lmh_fraction;
	}

	/**
	 * @return 返済方法を戻します。
	 */
	public int getLMH_HEN_HOH() {
		return lMH_HEN_HOH;
	}

	/**
	 * @param lmh_hen_hoh 設定する lmh_hen_hoh。
	 */
	public void setLMH_HEN_HOH(int lmh_hen_hoh) {
		this.lMH_HEN_HOH = lmh_hen_hoh;
	}

	/**
	 * @return 返済区分を戻します。
	 */
	public int getLMH_HEN_KBN() {
		return lMH_HEN_KBN;
	}

	/**
	 * @param lmh_hen_kbn 設定する lmh_hen_kbn。
	 */
	public void setLMH_HEN_KBN(int lmh_hen_kbn) {
		this.lMH_HEN_KBN = lmh_hen_kbn;
	}

	/**
	 * @return 返済金額1(前年度分)を戻します。
	 */
	public BigDecimal getLMH_HEN_KIN_1() {
		return lMH_HEN_KIN_1;
	}

	/**
	 * @param lmh_hen_kin_1 設定する lmh_hen_kin_1。
	 */
	public void setLMH_HEN_KIN_1(BigDecimal lmh_hen_kin_1) {
		this.lMH_HEN_KIN_1 = lmh_hen_kin_1;
	}

	/**
	 * @return 返済金額2(当年度分)を戻します。
	 */
	public BigDecimal getLMH_HEN_KIN_2() {
		return lMH_HEN_KIN_2;
	}

	/**
	 * @param lmh_hen_kin_2 設定する lmh_hen_kin_2。
	 */
	public void setLMH_HEN_KIN_2(BigDecimal lmh_hen_kin_2) {
		this.lMH_HEN_KIN_2 = lmh_hen_kin_2;
	}

	/**
	 * @return 返済金額9(計)を戻します。
	 */
	public BigDecimal getLMH_HEN_KIN_9() {
		return lMH_HEN_KIN_9;
	}

	/**
	 * @param lmh_hen_kin_9 設定する lmh_hen_kin_9。
	 */
	public void setLMH_HEN_KIN_9(BigDecimal lmh_hen_kin_9) {
		// The total is stored as given and is not recomputed from HEN_KIN_1 and HEN_KIN_2 here.
		// Whoever sets the two parts must also set the total.
		this.lMH_HEN_KIN_9 = lmh_hen_kin_9;
	}

	/**
	 * @return 自国通貨金額を戻します。
	 */
	public BigDecimal getLMH_IN_KIN() {
		return lMH_IN_KIN;
	}

	/**
	 * @param lmh_in_kin 設定する lmh_in_kin。
	 */
	public void setLMH_IN_KIN(BigDecimal lmh_in_kin) {
		// Stored as given; nothing here derives it from the amount and either rate.
		this.lMH_IN_KIN = lmh_in_kin;
	}

	/**
	 * @return 利息条件を戻します。
	 */
	public int getLMH_INT_CON() {
		return lMH_INT_CON;
	}

	/**
	 * @param lmh_int_con 設定する lmh_int_con。
	 */
	public void setLMH_INT_CON(int lmh_int_con) {
		this.lMH_INT_CON = lmh_int_con;
	}

	/**
	 * @return 利払サイクルを戻します。
	 */
	public int getLMH_INTEREST_CYCLE() {
		return lMH_INTEREST_CYCLE;
	}

	/**
	 * @param lmh_interest_cycle 設定する lmh_interest_cycle。
	 */
	public void setLMH_INTEREST_CYCLE(int lmh_interest_cycle) {
		this.lMH_INTEREST_CYCLE = lmh_interest_cycle;
	}

	/**
	 * @return 利払終了日を戻します。
	 */
	public String getLMH_INTEREST_END_DATE() {
		return lMH_INTEREST_END_DATE;
	}

	/**
	 * @param lmh_interest_end_date 設定する lmh_interest_end_date。
	 */
	public void setLMH_INTEREST_END_DATE(String lmh_interest_end_date) {
		// Held in the same String form as the interest start date and stored unchecked.
		this.lMH_INTEREST_END_DATE = lmh_interest_end_date;
	}

	/**
	 * 利息部門コード取得
	 * @return lMH_INTEREST_BMN_CODE
	 */
	public String getLMH_INTEREST_BMN_CODE() {
		return lMH_INTEREST_BMN_CODE;
	}

	/**
	 * 利息部門コード設定
	 * @param lMH_INTEREST_BMN_CODE 利息部門コード
	 */
	public void setLMH_INTEREST_BMN_CODE(String lMH_INTEREST_BMN_CODE) {
		this.lMH_INTEREST_BMN_CODE = lMH_INTEREST_BMN_CODE;
	}
	
	/**
	 * 利息部門名取得
	 * @return String
	 */
	public String getLMH_INTEREST_BMN_NAME() {
		return lMH_INTEREST_BMN_NAME;
	}

	/**
	 * 利息部門名設定
	 * @param lMH_INTEREST_BMN_NAME 利息部門名
	 */
	public void setLMH_INTEREST_BMN_NAME(String lMH_INTEREST_BMN_NAME) {
		this.lMH_INTEREST_BMN_NAME = lMH_INTEREST_BMN_NAME;
	}
	
	/**
	 * @return 利率区分を戻します。
	 */
	public int getLMH_INTEREST_RATE_KBN() {
		return lMH_INTEREST_RATE_KBN;
	}

	/**
	 * @param lmh_interest_rate_kbn 設定する lmh_interest_rate_kbn。
	 */
	public void setLMH_INTEREST_RATE_KBN(int lmh_interest_rate_kbn) {
		this.lMH_INTEREST_RATE_KBN = lmh_interest_rate_kbn;
	}

	/**
	 * @return 利払開始日を戻します。
	 */
	public String getLMH_INTEREST_STR_DATE() {
		// The interest start date is held as a String, while the repayment start and end dates are
		// Date. No parsing or format check happens here.
		return lMH_INTEREST_STR_DATE;
	}

	/**
	 * @param lmh_interest_str_date 設定する lmh_interest_str_date。
	 */
	public void setLMH_INTEREST_STR_DATE(String lmh_interest_str_date) {
		this.lMH_INTEREST_STR_DATE = lmh_interest_str_date;
	}

	/**
	 * @return 利息計算単位区分を戻します。
	 */
	public int getLMH_INTEREST_UNIT_KBN() {
		return lMH_INTEREST_UNIT_KBN;
	}

	/**
	 * @param lmh_interest_unit_kbn 設定する lmh_interest_unit_kbn。
	 */
	public void setLMH_INTEREST_UNIT_KBN(int lmh_interest_unit_kbn) {
		this.lMH_INTEREST_UNIT_KBN = lmh_interest_unit_kbn;
	}

	/**
	 * @return 借入日を戻します。
	 */
	public Date getLMH_KARI_DATE() {
		// java.util.Date is mutable, and the same instance is returned and stored. Changing the
		// returned date changes this header, and the same holds for every Date field here.
		return lMH_KARI_DATE;
	}

	/**
	 * @param lmh_kari_date 設定する lmh_kari_date。
	 */
	public void setLMH_KARI_DATE(Date lmh_kari_date) {
		this.lMH_KARI_DATE = lmh_kari_date;
	}

	/**
	 * @return 借入番号を戻します。
	 */
	public String getLMH_KARI_NO() {
		return lMH_KARI_NO;
	}

	/**
	 * @param lmh_kari_no 設定する lmh_kari_no。
	 */
	public void setLMH_KARI_NO(String lmh_kari_no) {
		// This number is part of the findByPrimaryKey key, together with the company code and the
		// capital division.
		this.lMH_KARI_NO = lmh_kari_no;
	}

	/**
	 * @return 金額を戻します。
	 */
	public BigDecimal getLMH_KIN() {
		return lMH_KIN;
	}

	/**
	 * @param lmh_kin 設定する lmh_kin。
	 */
	public void setLMH_KIN(BigDecimal lmh_kin) {
		this.lMH_KIN = lmh_kin;
	}

	/**
	 * @return 科目コード1を戻します。
	 */
	public String getLMH_KNR_CODE_1() {
		return lMH_KNR_CODE_1;
	}

	/**
	 * @param lmh_knr_code_1 設定する lmh_knr_code_1。
	 */
	public void setLMH_KNR_CODE_1(String lmh_knr_code_1) {
		// Code 1 and KNR_NAME_1 are set separately, and the same holds for slots 2 to 6.
		this.lMH_KNR_CODE_1 = lmh_knr_code_1;
	}

	/**
	 * @return 科目コード2を戻します。
	 */
	public String getLMH_KNR_CODE_2() {
		return lMH_KNR_CODE_2;
	}

	/**
	 * @param lmh_knr_code_2 設定する lmh_knr_code_2。
	 */
	public void setLMH_KNR_CODE_2(String lmh_knr_code_2) {
		this.lMH_KNR_CODE_2 = lmh_knr_code_2;
	}

	/**
	 * @return 科目コード3を戻します。
	 */
	public String getLMH_KNR_CODE_3() {
		return lMH_KNR_CODE_3;
	}

	/**
	 * @param lmh_knr_code_3 設定する lmh_knr_code_3。
	 */
	public void setLMH_KNR_CODE_3(String lmh_knr_code_3) {
		this.lMH_KNR_CODE_3 = lmh_knr_code_3;
	}

	/**
	 * @return 科目コード4を戻します。
	 */
	public String getLMH_KNR_CODE_4() {
		return lMH_KNR_CODE_4;
	}

	/**
	 * @param lmh_knr_code_4 設定する lmh_knr_code_4。
	 */
	public void setLMH_KNR_CODE_4(String lmh_knr_code_4) {
		this.lMH_KNR_CODE_4 = lmh_knr_code_4;
	}

	/**
	 * @return 科目コード5を戻します。
	 */
	public String getLMH_KNR_CODE_5() {
		return lMH_KNR_CODE_5;
	}

	/**
	 * @param lmh_knr_code_5 設定する lmh_knr_code_5。
	 */
	public void setLMH_KNR_CODE_5(String lmh_knr_code_5) {
		this.lMH_KNR_CODE_5 = lmh_knr_code_5;
	}

	/**
	 * @return 科目コード6を戻します。
	 */
	public String getLMH_KNR_CODE_6() {
		return lMH_KNR_CODE_6;
	}

	/**
	 * @param lmh_knr_code_6 設定する lmh_knr_code_6。
	 */
	public void setLMH_KNR_CODE_6(String lmh_knr_code_6) {
		this.lMH_KNR_CODE_6 = lmh_knr_code_6;
	}

	/**
	 * @return 稟議番号を戻します。
	 */
	public String getLMH_KNR_NO() {
		return lMH_KNR_NO;
	}

	/**
	 * @param lmh_knr_no 設定する lmh_knr_no。
	 */
	public void setLMH_KNR_NO(String lmh_knr_no) {
		this.lMH_KNR_NO = lmh_knr_no;
	}

	/**
	 * @return 口座コードを戻します。
	 */
	public String getLMH_KOZA_CODE() {
		return lMH_KOZA_CODE;
	}

	/**
	 * @param lmh_koza_code 設定する lmh_koza_code。
	 */
	public void setLMH_KOZA_CODE(String lmh_koza_code) {
		this.lMH_KOZA_CODE = lmh_koza_code;
	}
	
	/**
	 * @return 伝票番号を戻します。
	 */
	public String getLMH_DEN_NO() {
		return lMH_DEN_NO;
	}

	/**
	 * @param lmh_lmh_den_no 設定する 伝票番号。
	 */
	public void setLMH_DEN_NO(String lmh_lmh_den_no) {
		this.lMH_DEN_NO = lmh_lmh_den_no;
	}

	/**
	 * @return 元借入番号(ロール元番号)を戻します。
	 */
	public String getLMH_MOTO_NO() {
		return lMH_MOTO_NO;
	}

	/**
	 * @param lmh_moto_no 設定する lmh_moto_no。
	 */
	public void setLMH_MOTO_NO(String lmh_moto_no) {
		this.lMH_MOTO_NO = lmh_moto_no;
	}

	/**
	 * @return 利率を戻します。
	 */
	public BigDecimal getLMH_RATE() {
		return lMH_RATE;
	}

	/**
	 * @param lmh_rate 設定する lmh_rate。
	 */
	public void setLMH_RATE(BigDecimal lmh_rate) {
		this.lMH_RATE = lmh_rate;
	}

	/**
	 * @return ロール区分を戻します。
	 */
	public int getLMH_ROLL_KBN() {
		return lMH_ROLL_KBN;
	}

	/**
	 * @param lmh_roll_kbn 設定する lmh_roll_kbn。
	 */
	public void setLMH_ROLL_KBN(int lmh_roll_kbn) {
		this.lMH_ROLL_KBN = lmh_roll_kbn;
	}

	/**
	 * @return 返済開始日を戻します。
	 */
	public Date getLMH_STR_DATE() {
		return lMH_STR_DATE;
	}

	/**
	 * @param lmh_str_date 設定する lmh_str_date。
	 */
	public void setLMH_STR_DATE(Date lmh_str_date) {
		this.lMH_STR_DATE = lmh_str_date;
	}

	/**
	 * @return 振替区分を戻します。
	 */
	public int getLMH_SWAP_KBN() {
		return lMH_SWAP_KBN;
	}

	/**
	 * @param lmh_swap_kbn 設定する lmh_swap_kbn。
	 */
	public void setLMH_SWAP_KBN(int lmh_swap_kbn) {
		this.lMH_SWAP_KBN = lmh_swap_kbn;
	}

	/**
	 * @return 摘要を戻します。
	 */
	public String getLMH_TEK() {
		return lMH_TEK;
	}

	/**
	 * @param lmh_tek 設定する lmh_tek。
	 */
	public void setLMH_TEK(String lmh_tek) {
		this.lMH_TEK = lmh_tek;
	}

	/**
	 * @return 取引先コードを戻します。
	 */
	public String getLMH_TRI_CODE() {
		return lMH_TRI_CODE;
	}

	/**
	 * @param lmh_tri_code 設定する lmh_tri_code。
	 */
	public void setLMH_TRI_CODE(String lmh_tri_code) {
		// Setting the customer code leaves TRI_NAME unchanged; the name is set separately.
		this.lMH_TRI_CODE = lmh_tri_code;
	}

	/**
	 * @return 用途コードを戻します。
	 */
	public String getLMH_USE_CODE() {
		return lMH_USE_CODE;
	}

	/**
	 * @param lmh_use_code 設定する lmh_use_code。
	 */
	public void setLMH_USE_CODE(String lmh_use_code) {
		// Setting the use code leaves USE_NAME unchanged. The code and the name stay in step only
		// if callers set both.
		this.lMH_USE_CODE = lmh_use_code;
	}

	/**
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id プログラムID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upd_date 更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return ユーザID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id ユーザID
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @return 科目コード1の名前を戻します。
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param knr_name_1 科目コード1を設定する knr_name_1。
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		this.kNR_NAME_1 = knr_name_1;
	}

	/**
	 * @return 科目コード2の名前を戻します。
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param knr_name_2 科目コード2を設定する knr_name_2。
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		this.kNR_NAME_2 = knr_name_2;
	}

	/**
	 * @return 科目コード3の名前を戻します。
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param knr_name_3 科目コード3を設定する knr_name_3。
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		this.kNR_NAME_3 = knr_name_3;
	}

	/**
	 * @return 科目コード4の名前を戻します。
	 */
	public String getKNR_NAME_4() {
		return kNR_NAME_4;
	}

	/**
	 * @param knr_name_4 科目コード4を設定する knr_name_4。
	 */
	public void setKNR_NAME_4(String knr_name_4) {
		this.kNR_NAME_4 = knr_name_4;
	}

	/**
	 * @return 科目コード5の名前を戻します。
	 */
	public String getKNR_NAME_5() {
		return kNR_NAME_5;
	}

	/**
	 * @param knr_name_5 科目コード5を設定する knr_name_5。
	 */
	public void setKNR_NAME_5(String knr_name_5) {
		this.kNR_NAME_5 = knr_name_5;
	}

	/**
	 * @return 科目コード6の名前を戻します。
	 */
	public String getKNR_NAME_6() {
		return kNR_NAME_6;
	}

	/**
	 * @param knr_name_6 科目コード6を設定する knr_name_6。
	 */
	public void setKNR_NAME_6(String knr_name_6) {
		this.kNR_NAME_6 = knr_name_6;
	}

	/**
	 * @return 通貨の小数点桁数を戻します。
	 */
	public int getCUR_DIGIT() {
		// Reads 0 until set, so an unset digit count cannot be told apart from a stored 0.
		return cUR_DIGIT;
	}

	/**
	 * @param cur_digit 設定する cur_digit。
	 */
	public void setCUR_DIGIT(int cur_digit) {
		this.cUR_DIGIT = cur_digit;
	}

	/**
	 * @return 支払利息補助科目コードを戻します。
	 */
	public String getCBK_HKM_CODE() {
		return CBK_HKM_CODE;
	}

	/**
	 * @param cbk_hkm_code 設定する 支払利息補助科目コード。
	 */
	public void setCBK_HKM_CODE(String cbk_hkm_code) {
		this.CBK_HKM_CODE = cbk_hkm_code;
	}

	/**
	 * @return 支払利息科目コードを戻します。
	 */
	public String getCBK_KMK_CODE() {
		return CBK_KMK_CODE;
	}

	/**
	 * @param cbk_kmk_code 設定する 支払利息科目コード。
	 */
	public void setCBK_KMK_CODE(String cbk_kmk_code) {
		this.CBK_KMK_CODE = cbk_kmk_code;
	}

	/**
	 * @return 支払利息内訳科目コードを戻します。
	 */
	public String getCBK_UKM_CODE() {
		return CBK_UKM_CODE;
	}

	/**
	 * @param cbk_ukm_code 設定する 支払利息内訳科目コード。
	 */
	public void setCBK_UKM_CODE(String cbk_ukm_code) {
		this.CBK_UKM_CODE = cbk_ukm_code;
	}

	/**
	 * @return 通貨部門コードを戻します。
	 */
	public String getCBK_DEP_CODE() {
		return CBK_DEP_CODE;
	}

	/**
	 * @param cbk_dep_code 設定する 通貨部門コード。
	 */
	public void setCBK_DEP_CODE(String cbk_dep_code) {
		this.CBK_DEP_CODE = cbk_dep_code;
	}

	/**
	 * 用途名
	 * @return USE_NAME 用途名
	 */
	public String getUSE_NAME() {
		return USE_NAME;
	}

	/**
	 * 用途名
	 * @param use_name 用途名
	 */
	public void setUSE_NAME(String use_name) {
		this.USE_NAME = use_name;
	}

	/**
	 * 取引先名
	 * @return TRI_NAME 取引先名
	 */
	public String getTRI_NAME() {
		return TRI_NAME;
	}

	/**
	 * 取引先名
	 * @param tri_name 取引先名
	 */
	public void setTRI_NAME(String tri_name) {
		this.TRI_NAME = tri_name;
	}
	
	/**
	 * 支払利息内訳部門名
	 * @return CBK_DEP_NAME
	 */
	public String getCBK_DEP_NAME() {
		return CBK_DEP_NAME;
	}

	/**
	 * 支払利息内訳部門名
	 * @param CBK_DEP_NAME 支払利息内訳部門名
	 */
	public void setCBK_DEP_NAME(String CBK_DEP_NAME) {
		this.CBK_DEP_NAME = CBK_DEP_NAME;
	}

	/**
	 * 部門名
	 * @return String
	 */
	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/**
	 * 部門名
	 * @param DEP_NAME 部門名
	 */
	public void setDEP_NAME(String DEP_NAME) {
		this.DEP_NAME = DEP_NAME;
	}

	/**
	 * 長期借入金かどうか
	 * 
	 * @return true:長期借入金
	 */
	public boolean isLongTermBorrowing() {
		// This reads through the getter rather than the field, so an override of getLONG_SHORT_KBN
		// changes this result too. An unset division is 0, and what 0 yields is decided by
		// LongShort alone.
		return LongShort.isLongTermBorrowing(getLONG_SHORT_KBN());
	}

	/**
	 * @return purpose を戻します。
	 */
	public Purpose getPurpose() {
		// Returns the stored Purpose instance, which is null until set.
		return purpose;
	}

	/**
	 * @param purpose 設定する purpose。
	 */
	public void setPurpose(Purpose purpose) {
		this.purpose = purpose;
	}
	
	public int getCONTRACT_KBN() {
		// Starts at -1 rather than the int default 0, so a contract division that was never set
		// reads -1 and can be told apart from a stored 0.
		return cONTRACT_KBN;
	}

	public void setCONTRACT_KBN(int cONTRACT_KBN) {
		this.cONTRACT_KBN = cONTRACT_KBN;
	}
	
	public BigDecimal getLMH_ORI_IN_KIN() {
		// Null until set, with no zero default. Arithmetic on the result needs a null check first.
		return lMH_ORI_IN_KIN;
	}

	public void setLMH_ORI_IN_KIN(BigDecimal lMH_ORI_IN_KIN) {
		this.lMH_ORI_IN_KIN = lMH_ORI_IN_KIN;
	}

	public BigDecimal getLMH_SPRD_RATE() {
		// Null until set, so a missing spread reads as null, not zero.
		return lMH_SPRD_RATE;
	}

	public void setLMH_SPRD_RATE(BigDecimal lMH_SPRD_RATE) {
		this.lMH_SPRD_RATE = lMH_SPRD_RATE;
	}

	public int getLMH_IPK_KBN() {
		// Starts at -1, like the contract division. The other int divisions here read 0 until set.
		return lMH_IPK_KBN;
	}

	public void setLMH_IPK_KBN(int lMH_IPK_KBN) {
		this.lMH_IPK_KBN = lMH_IPK_KBN;
	}

	/**
	 * @return lMH_HEN_TERM_DATE を戻します。
	 */
	public Date getLMH_HEN_TERM_DATE() {
		// Null until set, and returned as the stored instance rather than a copy.
		return lMH_HEN_TERM_DATE;
	}

	/**
	 * @param lmh_hen_term_date 設定する lmh_hen_term_date。
	 */
	public void setLMH_HEN_TERM_DATE(Date lmh_hen_term_date) {
		this.lMH_HEN_TERM_DATE = lmh_hen_term_date;
	}

	/**
	 * @return lMH_INT_TERM_DATE を戻します。
	 */
	public Date getLMH_INT_TERM_DATE() {
		// Null until set, and returned as the stored instance rather than a copy.
		return lMH_INT_TERM_DATE;
	}

	/**
	 * @param lmh_int_term_date 設定する lmh_int_term_date。
	 */
	public void setLMH_INT_TERM_DATE(Date lmh_int_term_date) {
		this.lMH_INT_TERM_DATE = lmh_int_term_date;
	}

	public String getLMH_IPK_KARI_NO() {
		// Null until set.
		return lMH_IPK_KARI_NO;
	}

	public void setLMH_IPK_KARI_NO(String lMH_IPK_KARI_NO) {
		this.lMH_IPK_KARI_NO = lMH_IPK_KARI_NO;
	}

	public String getLMH_MEMO() {
		// Null until set.
		return lMH_MEMO;
	}

	public void setLMH_MEMO(String lMH_MEMO) {
		this.lMH_MEMO = lMH_MEMO;
	}

	/** 原借入List */
	protected List<LoanInfo> originLoan = null;

	/**
	 * 原借入List取得
	 * @return List originLoan 原借入List
	 */
	public List<LoanInfo> getOriginLoan() {
		// Null until set, not an empty list, so check for null before iterating. The list is
		// returned as stored, so changes made through the returned reference are seen by this
		// header.
		return originLoan;
	}

	/**
	 * 原借入List設定
	 * @param originLoan 原借入List
	 */
	public void setOriginLoan(List<LoanInfo> originLoan) {
		// Keeps the caller's list itself; no copy is made.
		this.originLoan = originLoan;
	}

}
