package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却スケジュール情報
 */

public class FaDepreciationSchedule extends TransferBase {

	/** 綴込区分：明細行 */
	public static final int ROW_TYPE_DETAIL = 0;

	/** 綴込区分：管理種別1計行 */
	public static final int ROW_TYPE_KNR1_SUM = 1;

	/** 綴込区分：管理種別1&2計行 */
	public static final int ROW_TYPE_KNR2_SUM = 2;

	/** 綴込区分：管理種別1&2&3計行 */
	public static final int ROW_TYPE_KNR3_SUM = 3;

	/** 帳簿番号 */
	protected int bOOK_NO = 0;

	/** 帳簿名 */
	protected String bOOK_NAME = null;

	/** 管理種別コード1 */
	protected String kNR_CODE_1 = null;

	/** 管理種別名1 */
	protected String kNR_NAME_1 = null;

	/** 管理種別コード2 */
	protected String kNR_CODE_2 = null;

	/** 管理種別名2 */
	protected String kNR_NAME_2 = null;

	/** 管理種別コード3 */
	protected String kNR_CODE_3 = null;

	/** 管理種別名3 */
	protected String kNR_NAME_3 = null;

	/** 資産番号 */
	protected String aSSET_NO = null;

	/** 枝番 */
	protected String aSSET_SUB_NO = null;

	/** 資産名 */
	protected String aSSET_NAME = null;

	/** 資産種別コード */
	protected String aSSETKIND_CODE = null;

	/** 資産種別 */
	protected String aSSETKIND_NAME = null;

	/** 取得日 */
	protected Date sYUTOKU_DATE = null;
	
	/** 取引日 */
	protected Date tRANSACT_DATE = null;
	
	/** 取引区分 */
	protected int tRANSACT_KBN;

	/** 償却方法 */
	protected int dEPR_METHOD;

	/** 法定耐用年数 */
	protected BigDecimal eSTIMATED_LIFE;

	/**  変更後の耐用年数 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE;

	/** 償却率 */
	protected BigDecimal dEPR_RATE = null;

	/** 償却可否(既償却/未償却) */
	protected int dEPR_KIND;

	/** 当初部門コード */
	protected String dEP_CODE = null;

	/** 当初部門名 */
	protected String dEP_NAME = null;

	/** 当初工事科目コード */
	protected String kOS_KMK_CODE = null;

	/** 当初工事科目名 */
	protected String kOS_KMK_NAME = null;

	/** 当初工事コード */
	protected String cONS_CODE = null;

	/** 当初工事名 */
	protected String cONS_NAME = null;

	/** 当初内訳コード */
	protected String dET_CODE = null;

	/** 当初内訳名 */
	protected String dET_NAME = null;

	/** 資産グループコード */
	protected String aSSET_GRP_CODE = null;

	/** 資産グループ名 */
	protected String aSSET_GRP_NAME = null;

	/** 当初管理種別コード1 */
	protected String kNR_CODE_D_1 = null;

	/** 当初管理種別名1 */
	protected String kNR_NAME_D_1 = null;

	/** 当初管理種別コード2 */
	protected String kNR_CODE_D_2 = null;

	/** 当初管理種別名2 */
	protected String kNR_NAME_D_2 = null;

	/** 当初管理種別コード3 */
	protected String kNR_CODE_D_3 = null;

	/** 当初管理種別名3 */
	protected String kNR_NAME_D_3 = null;

	/** 綴込区分 */
	protected int rOW_TYPE;

	/** 償却額List  */
	protected List<BigDecimal> dEPR_COST = new ArrayList<BigDecimal>();
	
	/** 簿価額List */
	protected List<BigDecimal> bOKA_COST = new ArrayList<BigDecimal>();
	
	/**
	 * @return ASSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param asset_name ASSET_NAME
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * @param asset_no ASSET_NO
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
	 * @param asset_sub_no ASSET_SUB_NO
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		// An int field with no initializer, so it reads 0 until set. A 0 cannot be told apart from
		// an explicit 0.
		return dEPR_METHOD;
	}

	/**
	 * @param depr_method DEPR_METHOD
	 */
	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	/**
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		// The result is null until setDEPR_RATE is called.
		return dEPR_RATE;
	}

	/**
	 * @param depr_rate DEPR_RATE
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		dEPR_RATE = depr_rate;
	}

	/**
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// The field has no initializer, so the result is null until a value is set.
		return eSTIMATED_LIFE;
	}

	/**
	 * @param estimated_life ESTIMATED_LIFE
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		eSTIMATED_LIFE = estimated_life;
	}

	/**
	 * @return SYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the held Date itself, so changing it changes this entity. The result is null
		// when no date was set.
		return sYUTOKU_DATE;
	}

	/**
	 * @param syutoku_date SYUTOKU_DATE
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		// Keeps the same mutable Date object, so later changes to the caller's Date also change
		// this schedule.
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		// Returns the held mutable Date, or null when none was set.
		return tRANSACT_DATE;
	}

	/**
	 * @param transact_date TRANSACT_DATE
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		// Keeps the caller's Date reference as is. A later change to that Date shows through
		// getTRANSACT_DATE.
		tRANSACT_DATE = transact_date;
	}
	
	/**
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		// Reads 0 when never set, the same as an explicit 0.
		return tRANSACT_KBN;
	}

	/**
	 * @param transact_kbn TRANSACT_KBN
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		tRANSACT_KBN = transact_kbn;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 KNR_CODE_1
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
	 * @param knr_code_2 KNR_CODE_2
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
	 * @param knr_code_3 KNR_CODE_3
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
	 * @param knr_name_1 KNR_NAME_1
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
	 * @param knr_name_2 KNR_NAME_2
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
	 * @param knr_name_3 KNR_NAME_3
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	/**
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code ASSETKIND_CODE
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return ASSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param assetkind_name ASSETKIND_NAME
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * @return DEPR_KIND
	 */
	public int getDEPR_KIND() {
		// Reads 0 when never set, the same as an explicit 0.
		return dEPR_KIND;
	}

	/**
	 * @param depr_kind DEPR_KIND
	 */
	public void setDEPR_KIND(int depr_kind) {
		dEPR_KIND = depr_kind;
	}

	/**
	 * @return ROW_TYPE
	 */
	public int getROW_TYPE() {
		// Compare against the ROW_TYPE_* constants. A result of 0 means either an explicit detail
		// row or a row type that was never set.
		return rOW_TYPE;
	}

	/**
	 * @param row_type ROW_TYPE
	 */
	public void setROW_TYPE(int row_type) {
		// Stored as given, with no check against ROW_TYPE_DETAIL through ROW_TYPE_KNR3_SUM. A
		// schedule whose row type was never set reads 0, which equals ROW_TYPE_DETAIL.
		rOW_TYPE = row_type;
	}

	/**
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param book_name BOOK_NAME
	 */
	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// The field starts at 0, so an unset book number reads as 0.
		return bOOK_NO;
	}

	/**
	 * @param book_no BOOK_NO
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * @return ASSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param asset_grp_code ASSET_GRP_CODE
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
	 * @param asset_grp_name ASSET_GRP_NAME
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * @return CONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cons_code CONS_CODE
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
	 * @param cons_name CONS_NAME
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
	 * @param det_code DET_CODE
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
	 * @param det_name DET_NAME
	 */
	public void setDET_NAME(String det_name) {
		dET_NAME = det_name;
	}

	/**
	 * @return KNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		// This D code is held apart from KNR_CODE_1, and setting either one leaves the other
		// unchanged.
		return kNR_CODE_D_1;
	}

	/**
	 * @param knr_code_d_1 KNR_CODE_D_1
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
	 * @param knr_code_d_2 KNR_CODE_D_2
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
	 * @param knr_code_d_3 KNR_CODE_D_3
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
	 * @param knr_name_d_1 KNR_NAME_D_1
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
	 * @param knr_name_d_2 KNR_NAME_D_2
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
	 * @param knr_name_d_3 KNR_NAME_D_3
	 */
	public void setKNR_NAME_D_3(String knr_name_d_3) {
		kNR_NAME_D_3 = knr_name_d_3;
	}

	/**
	 * @return KOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kos_kmk_code KOS_KMK_CODE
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
	 * @param kos_kmk_name KOS_KMK_NAME
	 */
	public void setKOS_KMK_NAME(String kos_kmk_name) {
		kOS_KMK_NAME = kos_kmk_name;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code DEP_CODE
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
	 * @param dep_name DEP_NAME
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return BOKA_COST
	 */
	public List<BigDecimal> getBOKA_COST() {
		// Returns the list object held by this entity, not a copy, so adding or replacing elements
		// through the result changes this schedule directly. Unless setBOKA_COST was given null,
		// the result is never null and starts empty.
		return bOKA_COST;
	}

	/**
	 * @param boka_cost BOKA_COST
	 */
	public void setBOKA_COST(List<BigDecimal> boka_cost) {
		// Keeps the caller's list as is, so later changes to it show through this getter. Passing
		// null replaces the initial empty list, and getBOKA_COST then returns null.
		bOKA_COST = boka_cost;
	}

	/**
	 * @return DEPR_COST
	 */
	public List<BigDecimal> getDEPR_COST() {
		// Returns the held list itself, so callers that append amounts change this entity. It
		// starts as an empty list, so the result is only null after setDEPR_COST(null).
		return dEPR_COST;
	}

	/**
	 * @param depr_cost DEPR_COST
	 */
	public void setDEPR_COST(List<BigDecimal> depr_cost) {
		// Keeps the caller's list reference. Nothing in this class ties its size to the BOKA_COST
		// list, so any pairing of the two by index is up to the code that fills them.
		dEPR_COST = depr_cost;
	}

	/**
	 * @return CHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// The result is null until set. This value is held apart from ESTIMATED_LIFE, and setting
		// one never updates the other.
		return cHANGE_ESTIMATED_LIFE;
	}

	/**
	 * @param change_estimated_life CHANGE_ESTIMATED_LIFE
	 */
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
		cHANGE_ESTIMATED_LIFE = change_estimated_life;
	}
}
