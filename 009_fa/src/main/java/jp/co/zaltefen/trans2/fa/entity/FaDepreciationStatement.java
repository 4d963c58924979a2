package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 減価償却費明細表Entity
 */
public class FaDepreciationStatement extends TransferBase {

	/** 明細行 */
	public static final int ROW_TYPE_DETAIL = 0;

	/** 管理１毎の小計行 */
	public static final int ROW_TYPE_KNR1_SUM = 1;

	/** 管理２毎の小計行 */
	public static final int ROW_TYPE_KNR2_SUM = 2;

	/** 管理３毎の小計行 */
	public static final int ROW_TYPE_KNR3_SUM = 3;

	/** 償却配賦先明細行 */
	public static final int ROW_TYPE_CHARGE_DEP_DETAIL = 4;

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 台帳番号 */
	protected int bOOK_NO = -1;

	/** 台帳名 */
	protected String bOOK_NAME = null;

	/** 管理コード1 */
	protected String kNR_CODE_1 = null;

	/** 管理名1 */
	protected String kNR_NAME_1 = null;

	/** 管理コード2 */
	protected String kNR_CODE_2 = null;

	/** 管理名2 */
	protected String kNR_NAME_2 = null;

	/** 管理コード3 */
	protected String kNR_CODE_3 = null;

	/** 管理名3 */
	protected String kNR_NAME_3 = null;

	/** 部門コード */
	protected String dEP_CODE = null;

	/** 部門名 */
	protected String dEP_NAME = null;

	/** 資産番号 */
	protected String aSSET_NO = null;

	/** 資産枝番 */
	protected String aSSET_SUB_NO = null;

	/** 資産名 */
	protected String aSSET_NAME = null;

	/** 取得日 */
	protected Date sYUTOKU_DATE = null;

	/** 資産種類コード */
	protected String aSSETKIND_CODE = null;

	/** 資産種類名 */
	protected String aSSETKIND_NAME = null;

	/** 工種コード */
	protected String kOS_KMK_CODE = null;

	/** 工種名 */
	protected String kOS_KMK_NAME = null;

	/** 工事番号コード */
	protected String cONS_CODE = null;

	/** 工事番号名 */
	protected String cONS_NAME = null;

	/** 内訳コード */
	protected String dET_CODE = null;

	/** 内訳名 */
	protected String dET_NAME = null;

	/** 資産グループコード */
	protected String aSSET_GRP_CODE = null;

	/** 資産グループ名 */
	protected String aSSET_GRP_NAME = null;

	/** 管理コードD1 */
	protected String kNR_CODE_D_1 = null;

	/** 管理名D1 */
	protected String kNR_NAME_D_1 = null;

	/** 管理コードD2 */
	protected String kNR_CODE_D_2 = null;

	/** 管理名D2 */
	protected String kNR_NAME_D_2 = null;

	/** 管理コードD3 */
	protected String kNR_CODE_D_3 = null;

	/** 管理名D3 */
	protected String kNR_NAME_D_3 = null;

	/** 耐用年数 */
	protected BigDecimal eSTIMATED_LIFE = null;

	/** 改正耐用年数 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE;

	/** 償却計算方法 */
	protected int dEPR_METHOD = -1;

	/** 償却率 */
	protected BigDecimal dEPR_RATE = null;

	/** 異動年月日 */
	protected Date tRANSACT_DATE = null;

	/** 異動区分 */
	protected int tRANSACT_KBN;

	/** 期首取得原価 */
	protected BigDecimal bEGIN_SYUTOKU_COST = null;

	/** 期首簿価 */
	protected BigDecimal bEGIN_BOKA_COST = null;

	/** 期首累計減価償却額 */
	protected BigDecimal bEGIN_LTD_DEPR_AMOUNT = null;

	/** 期首累計減損額 */
	protected BigDecimal bEGIN_LTD_GENSON_AMOUNT = null;

	/** 増加期間の取得原価 */
	protected BigDecimal iNC_SYUTOKU_COST = null;

	/** 増加期間の簿価 */
	protected BigDecimal iNC_BOKA_COST = null;

	/** 減少期間の取得原価 */
	protected BigDecimal dEC_SYUTOKU_COST = null;

	/** 減少期間の簿価 */
	protected BigDecimal dEC_BOKA_COST = null;

	/** 期末取得原価 */
	protected BigDecimal eND_SYUTOKU_COST = null;

	/** 期末簿価 */
	protected BigDecimal eND_BOKA_COST = null;

	/** 期末累計減価償却額 */
	protected BigDecimal eND_LTD_DEPR_AMOUNT = null;

	/** 期末累計減損額 */
	protected BigDecimal eND_LTD_GENSON_AMOUNT = null;

	/** 当期減損額 */
	protected BigDecimal yTD_GENSON_AMOUNT = null;

	/** 月額減価償却費 */
	protected BigDecimal pER_DEPR_AMOUNT = null;

	/** 当期減価償却費 */
	protected BigDecimal yTD_DEPR_AMOUNT = null;

	/** 償却配賦先部門コード */
	protected String cHARGE_DEP_CODE = null;

	/** 償却配賦先部門名 */
	protected String cHARGE_DEP_NAME = null;

	/** 配賦率 */
	protected BigDecimal cHARGE_RATE = null;

	/** 行種別 */
	protected int rOW_TYPE = ROW_TYPE_DETAIL;

	/**
	 * コンストラクタ
	 */
	public FaDepreciationStatement() {
	}

	/**
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * @param asset_no ASSET_NO を設定します。
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no ASSET_SUB_NO を設定します。
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code ASSETKIND_CODE を設定します。
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return BEGIN_BOKA_COST
	 */
	public BigDecimal getBEGIN_BOKA_COST() {
		return bEGIN_BOKA_COST;
	}

	/**
	 * @param begin_boka_cost BEGIN_BOKA_COST を設定します。
	 */
	public void setBEGIN_BOKA_COST(BigDecimal begin_boka_cost) {
		// BigDecimal is immutable, so keeping the caller's reference means the stored amount
		// cannot be changed afterwards through that reference.
		bEGIN_BOKA_COST = begin_boka_cost;
	}

	/**
	 * @return BEGIN_LTD_DEPR_AMOUNT
	 */
	public BigDecimal getBEGIN_LTD_DEPR_AMOUNT() {
		return bEGIN_LTD_DEPR_AMOUNT;
	}

	/**
	 * @param begin_ltd_depr_amount BEGIN_LTD_DEPR_AMOUNT を設定します。
	 */
	public void setBEGIN_LTD_DEPR_AMOUNT(BigDecimal begin_ltd_depr_amount) {
		bEGIN_LTD_DEPR_AMOUNT = begin_ltd_depr_amount;
	}

	/**
	 * @return BEGIN_LTD_GENSON_AMOUNT
	 */
	public BigDecimal getBEGIN_LTD_GENSON_AMOUNT() {
		return bEGIN_LTD_GENSON_AMOUNT;
	}

	/**
	 * @param begin_ltd_genson_amount BEGIN_LTD_GENSON_AMOUNT を設定します。
	 */
	public void setBEGIN_LTD_GENSON_AMOUNT(BigDecimal begin_ltd_genson_amount) {
		bEGIN_LTD_GENSON_AMOUNT = begin_ltd_genson_amount;
	}

	/**
	 * @return BEGIN_SYUTOKU_COST
	 */
	public BigDecimal getBEGIN_SYUTOKU_COST() {
		// The amounts in this class are BigDecimal, so equals also compares scale: 1.0 and 1.00
		// are not equal that way, while compareTo returns 0 for them. Use compareTo when only the
		// value matters.
		return bEGIN_SYUTOKU_COST;
	}

	/**
	 * @param begin_syutoku_cost BEGIN_SYUTOKU_COST を設定します。
	 */
	public void setBEGIN_SYUTOKU_COST(BigDecimal begin_syutoku_cost) {
		bEGIN_SYUTOKU_COST = begin_syutoku_cost;
	}

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// Returns -1 until a book number is set, because the field is initialised to -1 rather
		// than the int default of 0.
		return bOOK_NO;
	}

	/**
	 * @param book_no BOOK_NO を設定します。
	 */
	public void setBOOK_NO(int book_no) {
		// No range check is made, so any int is stored. After storing -1 the object cannot be told
		// apart from one that was never given a book number.
		bOOK_NO = book_no;
	}

	/**
	 * @return DEC_BOKA_COST
	 */
	public BigDecimal getDEC_BOKA_COST() {
		return dEC_BOKA_COST;
	}

	/**
	 * @param dec_boka_cost DEC_BOKA_COST を設定します。
	 */
	public void setDEC_BOKA_COST(BigDecimal dec_boka_cost) {
		dEC_BOKA_COST = dec_boka_cost;
	}

	/**
	 * @return DEC_SYUTOKU_COST
	 */
	public BigDecimal getDEC_SYUTOKU_COST() {
		return dEC_SYUTOKU_COST;
	}

	/**
	 * @param dec_syutoku_cost DEC_SYUTOKU_COST を設定します。
	 */
	public void setDEC_SYUTOKU_COST(BigDecimal dec_syutoku_cost) {
		dEC_SYUTOKU_COST = dec_syutoku_cost;
	}

	/**
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		return dEPR_RATE;
	}

	/**
	 * @param depr_rate DEPR_RATE を設定します。
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		dEPR_RATE = depr_rate;
	}

	/**
	 * @return END_BOKA_COST
	 */
	public BigDecimal getEND_BOKA_COST() {
		return eND_BOKA_COST;
	}

	/**
	 * @param end_boka_cost END_BOKA_COST を設定します。
	 */
	public void setEND_BOKA_COST(BigDecimal end_boka_cost) {
		eND_BOKA_COST = end_boka_cost;
	}

	/**
	 * @return END_LTD_DEPR_AMOUNT
	 */
	public BigDecimal getEND_LTD_DEPR_AMOUNT() {
		return eND_LTD_DEPR_AMOUNT;
	}

	/**
	 * @param end_ltd_depr_amount END_LTD_DEPR_AMOUNT を設定します。
	 */
	public void setEND_LTD_DEPR_AMOUNT(BigDecimal end_ltd_depr_amount) {
		eND_LTD_DEPR_AMOUNT = end_ltd_depr_amount;
	}

	/**
	 * @return END_LTD_GENSON_AMOUNT
	 */
	public BigDecimal getEND_LTD_GENSON_AMOUNT() {
		return eND_LTD_GENSON_AMOUNT;
	}

	/**
	 * @param end_ltd_genson_amount END_LTD_GENSON_AMOUNT を設定します。
	 */
	public void setEND_LTD_GENSON_AMOUNT(BigDecimal end_ltd_genson_amount) {
		eND_LTD_GENSON_AMOUNT = end_ltd_genson_amount;
	}

	/**
	 * @return END_SYUTOKU_COST
	 */
	public BigDecimal getEND_SYUTOKU_COST() {
		return eND_SYUTOKU_COST;
	}

	/**
	 * @param end_syutoku_cost END_SYUTOKU_COST を設定します。
	 */
	public void setEND_SYUTOKU_COST(BigDecimal end_syutoku_cost) {
		eND_SYUTOKU_COST = end_syutoku_cost;
	}

	/**
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// Null until set, so arithmetic on the life has to deal with null before calling any
		// BigDecimal method on it.
		return eSTIMATED_LIFE;
	}

	/**
	 * @param estimated_life ESTIMATED_LIFE を設定します。
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		eSTIMATED_LIFE = estimated_life;
	}

	/**
	 * @return INC_BOKA_COST
	 */
	public BigDecimal getINC_BOKA_COST() {
		return iNC_BOKA_COST;
	}

	/**
	 * @param inc_boka_cost INC_BOKA_COST を設定します。
	 */
	public void setINC_BOKA_COST(BigDecimal inc_boka_cost) {
		iNC_BOKA_COST = inc_boka_cost;
	}

	/**
	 * @return INC_SYUTOKU_COST
	 */
	public BigDecimal getINC_SYUTOKU_COST() {
		return iNC_SYUTOKU_COST;
	}

	/**
	 * @param inc_syutoku_cost INC_SYUTOKU_COST を設定します。
	 */
	public void setINC_SYUTOKU_COST(BigDecimal inc_syutoku_cost) {
		iNC_SYUTOKU_COST = inc_syutoku_cost;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Null until set. Every String, Date and BigDecimal field in this class starts as null, so
		// a partly filled row returns null here, not empty text or zero.
		return kAI_CODE;
	}

	/**
	 * @param kai_code KAI_CODE を設定します。
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 KNR_CODE_1 を設定します。
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	/**
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param knr_code_2 KNR_CODE_2 を設定します。
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param knr_code_3 KNR_CODE_3 を設定します。
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	/**
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param knr_name_1 KNR_NAME_1 を設定します。
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		kNR_NAME_1 = knr_name_1;
	}

	/**
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param knr_name_2 KNR_NAME_2 を設定します。
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		kNR_NAME_2 = knr_name_2;
	}

	/**
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param knr_name_3 KNR_NAME_3 を設定します。
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	/**
	 * @return PER_DEPR_AMOUNT
	 */
	public BigDecimal getPER_DEPR_AMOUNT() {
		return pER_DEPR_AMOUNT;
	}

	/**
	 * @param per_depr_amount PER_DEPR_AMOUNT を設定します。
	 */
	public void setPER_DEPR_AMOUNT(BigDecimal per_depr_amount) {
		pER_DEPR_AMOUNT = per_depr_amount;
	}

	/**
	 * @return ROW_TYPE
	 */
	public int getROW_TYPE() {
		// Starts at ROW_TYPE_DETAIL (0), so an object built without setting a type reads as a
		// detail row, not a subtotal row.
		return rOW_TYPE;
	}

	/**
	 * @param row_type ROW_TYPE を設定します。
	 */
	public void setROW_TYPE(int row_type) {
		// The value is not checked against the ROW_TYPE_ constants 0 to 4. Anything outside that
		// range is stored as is and passed on to whatever code switches on the row type.
		rOW_TYPE = row_type;
	}

	/**
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		// Same sharing as SYUTOKU_DATE: the stored Date instance is handed out, not a copy of it.
		return tRANSACT_DATE;
	}

	/**
	 * @param transact_date TRANSACT_DATE を設定します。
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		// The given Date is stored by reference, so the caller and this entity share one mutable
		// object.
		tRANSACT_DATE = transact_date;
	}

	/**
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		// Unlike BOOK_NO and DEPR_METHOD, this field has no initialiser, so it starts at the int
		// default of 0. A 0 read here may mean either that nothing was set or that 0 was set on
		// purpose.
		return tRANSACT_KBN;
	}

	/**
	 * @param transactKbn TRANSACT_KBN
	 */
	public void setTRANSACT_KBN(int transactKbn) {
		// Any int is stored; no list of allowed TRANSACT_KBN values is checked here.
		this.tRANSACT_KBN = transactKbn;
	}

	/**
	 * @return YTD_DEPR_AMOUNT
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		return yTD_DEPR_AMOUNT;
	}

	/**
	 * @param ytd_depr_amount YTD_DEPR_AMOUNT を設定します。
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal ytd_depr_amount) {
		yTD_DEPR_AMOUNT = ytd_depr_amount;
	}

	/**
	 * @return YTD_GENSON_AMOUNT
	 */
	public BigDecimal getYTD_GENSON_AMOUNT() {
		return yTD_GENSON_AMOUNT;
	}

	/**
	 * @param ytd_genson_amount YTD_GENSON_AMOUNT を設定します。
	 */
	public void setYTD_GENSON_AMOUNT(BigDecimal ytd_genson_amount) {
		yTD_GENSON_AMOUNT = ytd_genson_amount;
	}

	/**
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param book_name BOOK_NAME を設定します。
	 */
	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	/**
	 * @return ASSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param asset_name ASSET_NAME を設定します。
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * @return SYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored Date instance itself, not a copy. java.util.Date is mutable, so
		// changes made through the returned object alter this entity as well.
		return sYUTOKU_DATE;
	}

	/**
	 * @param syutoku_date SYUTOKU_DATE を設定します。
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		// The caller's Date is kept by reference, so later changes the caller makes to that same
		// object show up here too.
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		// Like BOOK_NO, this starts at -1, so -1 means no method has been set. The setter accepts
		// any int without checking it.
		return dEPR_METHOD;
	}

	/**
	 * @param depr_method DEPR_METHOD を設定します。
	 */
	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	/**
	 * @return CHARGE_DEP_CODE
	 */
	public String getCHARGE_DEP_CODE() {
		// This is set independently of ROW_TYPE. Nothing in this class ties it to
		// ROW_TYPE_CHARGE_DEP_DETAIL, so it may be null on such a row or filled on any other row.
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code CHARGE_DEP_CODE を設定します。
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return CHARGE_DEP_NAME
	 */
	public String getCHARGE_DEP_NAME() {
		return cHARGE_DEP_NAME;
	}

	/**
	 * @param charge_dep_name CHARGE_DEP_NAME を設定します。
	 */
	public void setCHARGE_DEP_NAME(String charge_dep_name) {
		cHARGE_DEP_NAME = charge_dep_name;
	}

	/**
	 * @return CHARGE_RATE
	 */
	public BigDecimal getCHARGE_RATE() {
		// Null until set. No check here keeps the rate within any range or makes the rates of
		// several rows add up to a total.
		return cHARGE_RATE;
	}

	/**
	 * @param charge_rate CHARGE_RATE を設定します。
	 */
	public void setCHARGE_RATE(BigDecimal charge_rate) {
		cHARGE_RATE = charge_rate;
	}

	/**
	 * @return ASSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param assetkind_name ASSETKIND_NAME を設定します。
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code DEP_CODE を設定します。
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name DEP_NAME を設定します。
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return KOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kos_kmk_code KOS_KMK_CODE を設定します。
	 */
	public void setKOS_KMK_CODE(String kos_kmk_code) {
		kOS_KMK_CODE = kos_kmk_code;
	}

	/**
	 * @return KOS_KMK_NAME
	 */
	public String getKOS_KMK_NAME() {
		return kOS_KMK_NAME;
	}

	/**
	 * @param kos_kmk_name KOS_KMK_NAME を設定します。
	 */
	public void setKOS_KMK_NAME(String kos_kmk_name) {
		kOS_KMK_NAME = kos_kmk_name;
	}

	/**
	 * @return CONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cons_code CONS_CODE を設定します。
	 */
	public void setCONS_CODE(String cons_code) {
		cONS_CODE = cons_code;
	}

	/**
	 * @return CONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * @param cons_name CONS_NAME を設定します。
	 */
	public void setCONS_NAME(String cons_name) {
		cONS_NAME = cons_name;
	}

	/**
	 * @return DET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * @param det_code DET_CODE を設定します。
	 */
	public void setDET_CODE(String det_code) {
		dET_CODE = det_code;
	}

	/**
	 * @return DET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * @param det_name DET_NAME を設定します。
	 */
	public void setDET_NAME(String det_name) {
		dET_NAME = det_name;
	}

	/**
	 * @return ASSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param asset_grp_code ASSET_GRP_CODE を設定します。
	 */
	public void setASSET_GRP_CODE(String asset_grp_code) {
		aSSET_GRP_CODE = asset_grp_code;
	}

	/**
	 * @return ASSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param asset_grp_name ASSET_GRP_NAME を設定します。
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * @return KNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		return kNR_CODE_D_1;
	}

	/**
	 * @param knr_code_d_1 KNR_CODE_D_1 を設定します。
	 */
	public void setKNR_CODE_D_1(String knr_code_d_1) {
		kNR_CODE_D_1 = knr_code_d_1;
	}

	/**
	 * @return KNR_CODE_D_2
	 */
	public String getKNR_CODE_D_2() {
		return kNR_CODE_D_2;
	}

	/**
	 * @param knr_code_d_2 KNR_CODE_D_2 を設定します。
	 */
	public void setKNR_CODE_D_2(String knr_code_d_2) {
		kNR_CODE_D_2 = knr_code_d_2;
	}

	/**
	 * @return KNR_CODE_D_3
	 */
	public String getKNR_CODE_D_3() {
		return kNR_CODE_D_3;
	}

	/**
	 * @param knr_code_d_3 KNR_CODE_D_3 を設定します。
	 */
	public void setKNR_CODE_D_3(String knr_code_d_3) {
		kNR_CODE_D_3 = knr_code_d_3;
	}

	/**
	 * @return KNR_NAME_D_1
	 */
	public String getKNR_NAME_D_1() {
		return kNR_NAME_D_1;
	}

	/**
	 * @param knr_name_d_1 KNR_NAME_D_1 を設定します。
	 */
	public void setKNR_NAME_D_1(String knr_name_d_1) {
		kNR_NAME_D_1 = knr_name_d_1;
	}

	/**
	 * @return KNR_NAME_D_2
	 */
	public String getKNR_NAME_D_2() {
		return kNR_NAME_D_2;
	}

	/**
	 * @param knr_name_d_2 KNR_NAME_D_2 を設定します。
	 */
	public void setKNR_NAME_D_2(String knr_name_d_2) {
		kNR_NAME_D_2 = knr_name_d_2;
	}

	/**
	 * @return KNR_NAME_D_3
	 */
	public String getKNR_NAME_D_3() {
		return kNR_NAME_D_3;
	}

	/**
	 * @param knr_name_d_3 KNR_NAME_D_3 を設定します。
	 */
	public void setKNR_NAME_D_3(String knr_name_d_3) {
		kNR_NAME_D_3 = knr_name_d_3;
	}

	/**
	 * @return CHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// This field is declared without "= null", but as an object field it still starts as null,
		// the same as ESTIMATED_LIFE.
		return cHANGE_ESTIMATED_LIFE;
	}

	/**
	 * @param changeEstimatedLife CHANGE_ESTIMATED_LIFE を設定します。
	 */
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal changeEstimatedLife) {
		this.cHANGE_ESTIMATED_LIFE = changeEstimatedLife;
	}

}
