package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産圧縮スケジュール台帳のEntityクラス
 */
public class FaAssyukuScheduleLedger extends TransferBase {

	/** 明細行 */
	public static final int ROW_TYPE_DETAIL = 0;

	/** 年度合計行 */
	public static final int ROW_TYPE_NENDO_SUM = 1;

	/** BOOK_NO */
	protected int bOOK_NO = 0;

	/** BOOK_NAME */
	protected String bOOK_NAME = null;

	/** 真資産種類コード */
	protected String tRUE_ASSETKIND_CODE = null;

	/** 真資産種類名称 */
	protected String tRUE_ASSETKIND_NAME = null;

	/** 真部門コード */
	protected String tRUE_KNR_DEP_CODE = null;

	/** 真部門名称 */
	protected String tRUE_KNR_DEP_NAME = null;

	/** 真資産番号 */
	protected String tRUE_ASSET_NO = null;

	/** 真子番 */
	protected String tRUE_ASSET_SUB_NO = null;

	/** 真資産名称 */
	protected String tRUE_ASSET_NAME = null;

	/** 真連結会社コード */
	protected String tRUE_CONS_CODE = null;

	/** 真連結会社名称 */
	protected String tRUE_CONS_NAME = null;

	/** 真詳細コード */
	protected String tRUE_DET_CODE = null;

	/** 真詳細名称 */
	protected String tRUE_DET_NAME = null;

	/** 真償却資産用途区分コード */
	protected String tRUE_ASSET_GRP_CODE = null;

	/** 真償却資産用途区分名 */
	protected String tRUE_ASSET_GRP_NAME = null;

	/** 真償却方法 */
	protected int tRUE_DEPR_METHOD = 0;

	/** 真耐用年数 */
	protected BigDecimal tRUE_ESTIMATED_LIFE = null;

	/** 真変更後耐用年数 */
	protected BigDecimal tRUE_CHANGE_ESTIMATED_LIFE = null;

	/** 真償却率 */
	protected BigDecimal tRUE_DEPR_RATE = null;

	/** 真取得日 */
	protected Date tRUE_SYUTOKU_DATE = null;

	/** 真償却開始日 */
	protected Date tRUE_DEPR_DATE = null;

	/** 真償却完了年度 */
	protected int tRUE_ASSET_TERMINATE_NENDO = 0;

	/** 資産番号 */
	protected String aSSET_NO = null;

	/** 子番 */
	protected String aSSET_SUB_NO = null;

	/** 資産名称 */
	protected String aSSET_NAME = null;

	/** 資産区分 */
	protected int aSSET_KBN = 1;

	/** 資産種類コード */
	protected String aSSETKIND_CODE = null;

	/** 資産種類名称 */
	protected String aSSETKIND_NAME = null;

	/** 連結会社コード */
	protected String cONS_CODE = null;

	/** 連結会社名称 */
	protected String cONS_NAME = null;

	/** 詳細コード */
	protected String dET_CODE = null;

	/** 詳細名称 */
	protected String dET_NAME = null;

	/** 償却資産用途区分コード */
	protected String aSSET_GRP_CODE = null;

	/** 償却資産用途区分名 */
	protected String aSSET_GRP_NAME = null;

	/** 部門コード1 */
	protected String KNR_CODE_1 = null;

	/** 部門名称1 */
	protected String kNR_NAME_1 = null;

	/** 部門コード2 */
	protected String KNR_CODE_2 = null;

	/** 部門名称2 */
	protected String kNR_NAME_2 = null;

	/** 部門コード3 */
	protected String KNR_CODE_3 = null;

	/** 部門名称3 */
	protected String kNR_NAME_3 = null;

	/** アイテムコード1 */
	protected String iTEM_1 = null;

	/** アイテムコード2 */
	protected String iTEM_2 = null;

	/** アイテムコード3 */
	protected String iTEM_3 = null;

	/** アイテムコード4 */
	protected String iTEM_4 = null;

	/** 取得日 */
	protected Date sYUTOKU_DATE = null;

	/** 償却開始日 */
	protected Date dEPR_DATE = null;

	/** 処理日 */
	protected Date tRANSACT_DATE = null;

	/** 年度 */
	protected int nENDO = 0;

	/** 処理区分 */
	protected int tRANSACT_KBN;

	/** 使用区分 */
	protected int uSE_KBN = 1;

	/** 償却方法 */
	protected int dEPR_METHOD = 0;

	/** 耐用年数 */
	protected BigDecimal eSTIMATED_LIFE = null;

	/** 変更後耐用年数 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE;

	/** 償却率 */
	protected BigDecimal dEPR_RATE = null;

	/** 取得原価 */
	protected BigDecimal sYUTOKU_COST = null;

	/** 直接圧縮損の当期金額 */
	protected BigDecimal iNC_DEC_SYUTOKU_COST = null;

	/** 圧縮後の取得価額 */
	protected BigDecimal aFTER_SYUTOKU_COST = null;

	/** 期首取得価額 */
	protected BigDecimal bEGIN_COST = null;

	/** 償却計算額（通常償却額） */
	protected BigDecimal aNN_DEPR_AMOUNT = null;

	/** 直接圧縮損の償却計算額 */
	protected BigDecimal yTD_DEPR_AMOUNT = null;

	/** 直接圧縮損の償却額修正分 */
	protected BigDecimal iNC_DEC_BOKA_AMOUNT = null;

	/** 現在簿価 */
	protected BigDecimal nOW_AMOUNT = null;

	/** 償却済額 */
	protected BigDecimal lTD_DEPR_AMOUNT = null;

	/** 行タイプ */
	protected int rOW_TYPE = 0;

	/**
	 * AFTER_SYUTOKU_COSTを取得します。<br>
	 * <br>
	 * 圧縮後の取得価額
	 * 
	 * @return AFTER_SYUTOKU_COST
	 */
	public BigDecimal getAFTER_SYUTOKU_COST() {
		// Returns null until set, because the field starts null. Arithmetic on the result must
		// allow for that.
		return aFTER_SYUTOKU_COST;
	}

	/**
	 * AFTER_SYUTOKU_COSTを設定します。<br>
	 * <br>
	 * 圧縮後の取得価額
	 * 
	 * @param after_syutoku_cost
	 *            AFTER_SYUTOKU_COST
	 */
	public void setAFTER_SYUTOKU_COST(BigDecimal after_syutoku_cost) {
		// Stored as given, with no scale, rounding or sign check. Null is accepted.
		aFTER_SYUTOKU_COST = after_syutoku_cost;
	}

	/**
	 * ANN_DEPR_AMOUNTを取得します。<br>
	 * <br>
	 * 償却計算額（通常償却額）
	 * 
	 * @return ANN_DEPR_AMOUNT
	 */
	public BigDecimal getANN_DEPR_AMOUNT() {
		// Null until set. This entity does not derive it from the other amounts.
		return aNN_DEPR_AMOUNT;
	}

	/**
	 * ANN_DEPR_AMOUNTを設定します。<br>
	 * <br>
	 * 償却計算額（通常償却額）
	 * 
	 * @param ann_depr_amount
	 *            ANN_DEPR_AMOUNT
	 */
	public void setANN_DEPR_AMOUNT(BigDecimal ann_depr_amount) {
		// Stored as given, including null and negative values.
		aNN_DEPR_AMOUNT = ann_depr_amount;
	}

	/**
	 * ASSET_KBNを取得します。<br>
	 * <br>
	 * 資産区分
	 * 
	 * @return ASSET_KBN
	 */
	public int getASSET_KBN() {
		// The field starts at 1, not 0, so an entity whose setter is never called still reports 1.
		return aSSET_KBN;
	}

	/**
	 * ASSET_KBNを設定します。<br>
	 * <br>
	 * 資産区分
	 * 
	 * @param asset_kbn
	 *            ASSET_KBN
	 */
	public void setASSET_KBN(int asset_kbn) {
		// Any int is stored without a range check, so 0 overrides the default of 1.
		aSSET_KBN = asset_kbn;
	}

	/**
	 * ASSET_NAMEを取得します。<br>
	 * <br>
	 * 資産名称
	 * 
	 * @return ASSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * ASSET_NAMEを設定します。<br>
	 * <br>
	 * 資産名称
	 * 
	 * @param asset_name
	 *            ASSET_NAME
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * ASSET_NOを取得します。<br>
	 * <br>
	 * 資産番号
	 * 
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		// Null until set.
		return aSSET_NO;
	}

	/**
	 * ASSET_NOを設定します。<br>
	 * <br>
	 * 資産番号
	 * 
	 * @param asset_no
	 *            ASSET_NO
	 */
	public void setASSET_NO(String asset_no) {
		// Stored as given. Empty strings are kept and not turned into null.
		aSSET_NO = asset_no;
	}

	/**
	 * ASSET_SUB_NOを取得します。<br>
	 * <br>
	 * 子番
	 * 
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * ASSET_SUB_NOを設定します。<br>
	 * <br>
	 * 子番
	 * 
	 * @param asset_sub_no
	 *            ASSET_SUB_NO
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * ASSETKIND_CODEを取得します。<br>
	 * <br>
	 * 資産種類コード
	 * 
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * ASSETKIND_CODEを設定します。<br>
	 * <br>
	 * 資産種類コード
	 * 
	 * @param assetkind_code
	 *            ASSETKIND_CODE
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * ASSETKIND_NAMEを取得します。<br>
	 * <br>
	 * 資産種類名称
	 * 
	 * @return ASSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * ASSETKIND_NAMEを設定します。<br>
	 * <br>
	 * 資産種類名称
	 * 
	 * @param assetkind_name
	 *            ASSETKIND_NAME
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * BEGIN_COSTを取得します。<br>
	 * <br>
	 * 期首取得価額
	 * 
	 * @return BEGIN_COST
	 */
	public BigDecimal getBEGIN_COST() {
		// Null until set, like every BigDecimal amount in this class.
		return bEGIN_COST;
	}

	/**
	 * BEGIN_COSTを設定します。<br>
	 * <br>
	 * 期首取得価額
	 * 
	 * @param begin_cost
	 *            BEGIN_COST
	 */
	public void setBEGIN_COST(BigDecimal begin_cost) {
		// Stored as given, with no rounding applied.
		bEGIN_COST = begin_cost;
	}

	/**
	 * BOOK_NAMEを取得します。<br>
	 * <br>
	 * BOOK_NAME
	 * 
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * BOOK_NAMEを設定します。<br>
	 * <br>
	 * BOOK_NAME
	 * 
	 * @param book_name
	 *            BOOK_NAME
	 */
	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	/**
	 * BOOK_NOを取得します。<br>
	 * <br>
	 * BOOK_NO
	 * 
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// The field is an int starting at 0, so an unset book number reads as 0, not null.
		return bOOK_NO;
	}

	/**
	 * BOOK_NOを設定します。<br>
	 * <br>
	 * BOOK_NO
	 * 
	 * @param book_no
	 *            BOOK_NO
	 */
	public void setBOOK_NO(int book_no) {
		// Any int is stored, including 0 and negatives.
		bOOK_NO = book_no;
	}

	/**
	 * CONS_CODEを取得します。<br>
	 * <br>
	 * 連結会社コード
	 * 
	 * @return CONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * CONS_CODEを設定します。<br>
	 * <br>
	 * 連結会社コード
	 * 
	 * @param cons_code
	 *            CONS_CODE
	 */
	public void setCONS_CODE(String cons_code) {
		cONS_CODE = cons_code;
	}

	/**
	 * CONS_NAMEを取得します。<br>
	 * <br>
	 * 連結会社名称
	 * 
	 * @return CONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * CONS_NAMEを設定します。<br>
	 * <br>
	 * 連結会社名称
	 * 
	 * @param cons_name
	 *            CONS_NAME
	 */
	public void setCONS_NAME(String cons_name) {
		cONS_NAME = cons_name;
	}

	/**
	 * DEPR_METHODを取得します。<br>
	 * <br>
	 * 償却方法
	 * 
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		// 0 until set, since the field starts at 0.
		return dEPR_METHOD;
	}

	/**
	 * DEPR_METHODを設定します。<br>
	 * <br>
	 * 償却方法
	 * 
	 * @param depr_method
	 *            DEPR_METHOD
	 */
	public void setDEPR_METHOD(int depr_method) {
		// Any int is stored, with no check against known methods.
		dEPR_METHOD = depr_method;
	}

	/**
	 * DEPR_RATEを取得します。<br>
	 * <br>
	 * 償却率
	 * 
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		// Null until set.
		return dEPR_RATE;
	}

	/**
	 * DEPR_RATEを設定します。<br>
	 * <br>
	 * 償却率
	 * 
	 * @param depr_rate
	 *            DEPR_RATE
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		// Stored as given, with no range check.
		dEPR_RATE = depr_rate;
	}

	/**
	 * DET_CODEを取得します。<br>
	 * <br>
	 * 詳細コード
	 * 
	 * @return DET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * DET_CODEを設定します。<br>
	 * <br>
	 * 詳細コード
	 * 
	 * @param det_code
	 *            DET_CODE
	 */
	public void setDET_CODE(String det_code) {
		dET_CODE = det_code;
	}

	/**
	 * DET_NAMEを取得します。<br>
	 * <br>
	 * 詳細名称
	 * 
	 * @return DET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * DET_NAMEを設定します。<br>
	 * <br>
	 * 詳細名称
	 * 
	 * @param det_name
	 *            DET_NAME
	 */
	public void setDET_NAME(String det_name) {
		dET_NAME = det_name;
	}

	/**
	 * ESTIMATED_LIFEを取得します。<br>
	 * <br>
	 * 耐用年数
	 * 
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// Null until set.
		return eSTIMATED_LIFE;
	}

	/**
	 * ESTIMATED_LIFEを設定します。<br>
	 * <br>
	 * 耐用年数
	 * 
	 * @param estimated_life
	 *            ESTIMATED_LIFE
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		// Stored as given. Zero is not rejected here.
		eSTIMATED_LIFE = estimated_life;
	}

	/**
	 * INC_DEC_BOKA_AMOUNTを取得します。<br>
	 * <br>
	 * 直接圧縮損の償却額修正分
	 * 
	 * @return INC_DEC_BOKA_AMOUNT
	 */
	public BigDecimal getINC_DEC_BOKA_AMOUNT() {
		// Null until set.
		return iNC_DEC_BOKA_AMOUNT;
	}

	/**
	 * INC_DEC_BOKA_AMOUNTを設定します。<br>
	 * <br>
	 * 直接圧縮損の償却額修正分
	 * 
	 * @param inc_dec_boka_amount
	 *            INC_DEC_BOKA_AMOUNT
	 */
	public void setINC_DEC_BOKA_AMOUNT(BigDecimal inc_dec_boka_amount) {
		// Stored as given. Negative values are not rejected.
		iNC_DEC_BOKA_AMOUNT = inc_dec_boka_amount;
	}

	/**
	 * INC_DEC_SYUTOKU_COSTを取得します。<br>
	 * <br>
	 * 直接圧縮損の当期金額
	 * 
	 * @return INC_DEC_SYUTOKU_COST
	 */
	public BigDecimal getINC_DEC_SYUTOKU_COST() {
		// Null until set.
		return iNC_DEC_SYUTOKU_COST;
	}

	/**
	 * INC_DEC_SYUTOKU_COSTを設定します。<br>
	 * <br>
	 * 直接圧縮損の当期金額
	 * 
	 * @param inc_dec_syutoku_cost
	 *            INC_DEC_SYUTOKU_COST
	 */
	public void setINC_DEC_SYUTOKU_COST(BigDecimal inc_dec_syutoku_cost) {
		// Stored as given. Negative values are not rejected.
		iNC_DEC_SYUTOKU_COST = inc_dec_syutoku_cost;
	}

	/**
	 * ITEM_1を取得します。<br>
	 * <br>
	 * アイテムコード1
	 * 
	 * @return ITEM_1
	 */
	public String getITEM_1() {
		return iTEM_1;
	}

	/**
	 * ITEM_1を設定します。<br>
	 * <br>
	 * アイテムコード1
	 * 
	 * @param item_1
	 *            ITEM_1
	 */
	public void setITEM_1(String item_1) {
		iTEM_1 = item_1;
	}

	/**
	 * ITEM_2を取得します。<br>
	 * <br>
	 * アイテムコード2
	 * 
	 * @return ITEM_2
	 */
	public String getITEM_2() {
		return iTEM_2;
	}

	/**
	 * ITEM_2を設定します。<br>
	 * <br>
	 * アイテムコード2
	 * 
	 * @param item_2
	 *            ITEM_2
	 */
	public void setITEM_2(String item_2) {
		iTEM_2 = item_2;
	}

	/**
	 * ITEM_3を取得します。<br>
	 * <br>
	 * アイテムコード3
	 * 
	 * @return ITEM_3
	 */
	public String getITEM_3() {
		return iTEM_3;
	}

	/**
	 * ITEM_3を設定します。<br>
	 * <br>
	 * アイテムコード3
	 * 
	 * @param item_3
	 *            ITEM_3
	 */
	public void setITEM_3(String item_3) {
		iTEM_3 = item_3;
	}

	/**
	 * ITEM_4を取得します。<br>
	 * <br>
	 * アイテムコード4
	 * 
	 * @return ITEM_4
	 */
	public String getITEM_4() {
		return iTEM_4;
	}

	/**
	 * ITEM_4を設定します。<br>
	 * <br>
	 * アイテムコード4
	 * 
	 * @param item_4
	 *            ITEM_4
	 */
	public void setITEM_4(String item_4) {
		iTEM_4 = item_4;
	}

	/**
	 * KNR_CODE_1を取得します。<br>
	 * <br>
	 * 部門コード1
	 * 
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		// Null until set. The field name starts upper case, unlike most fields here.
		return KNR_CODE_1;
	}

	/**
	 * KNR_CODE_1を設定します。<br>
	 * <br>
	 * 部門コード1
	 * 
	 * @param knr_code_1
	 *            KNR_CODE_1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		KNR_CODE_1 = knr_code_1;
	}

	/**
	 * KNR_CODE_2を取得します。<br>
	 * <br>
	 * 部門コード2
	 * 
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	/**
	 * KNR_CODE_2を設定します。<br>
	 * <br>
	 * 部門コード2
	 * 
	 * @param knr_code_2
	 *            KNR_CODE_2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		KNR_CODE_2 = knr_code_2;
	}

	/**
	 * KNR_CODE_3を取得します。<br>
	 * <br>
	 * 部門コード3
	 * 
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	/**
	 * KNR_CODE_3を設定します。<br>
	 * <br>
	 * 部門コード3
	 * 
	 * @param knr_code_3
	 *            KNR_CODE_3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		KNR_CODE_3 = knr_code_3;
	}

	/**
	 * KNR_NAME_1を取得します。<br>
	 * <br>
	 * 部門名称1
	 * 
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * KNR_NAME_1を設定します。<br>
	 * <br>
	 * 部門名称1
	 * 
	 * @param knr_name_1
	 *            KNR_NAME_1
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		kNR_NAME_1 = knr_name_1;
	}

	/**
	 * KNR_NAME_2を取得します。<br>
	 * <br>
	 * 部門名称2
	 * 
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * KNR_NAME_2を設定します。<br>
	 * <br>
	 * 部門名称2
	 * 
	 * @param knr_name_2
	 *            KNR_NAME_2
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		kNR_NAME_2 = knr_name_2;
	}

	/**
	 * KNR_NAME_3を取得します。<br>
	 * <br>
	 * 部門名称3
	 * 
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * KNR_NAME_3を設定します。<br>
	 * <br>
	 * 部門名称3
	 * 
	 * @param knr_name_3
	 *            KNR_NAME_3
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	/**
	 * LTD_DEPR_AMOUNTを取得します。<br>
	 * <br>
	 * 償却済額
	 * 
	 * @return LTD_DEPR_AMOUNT
	 */
	public BigDecimal getLTD_DEPR_AMOUNT() {
		// Null until set.
		return lTD_DEPR_AMOUNT;
	}

	/**
	 * LTD_DEPR_AMOUNTを設定します。<br>
	 * <br>
	 * 償却済額
	 * 
	 * @param ltd_depr_amount
	 *            LTD_DEPR_AMOUNT
	 */
	public void setLTD_DEPR_AMOUNT(BigDecimal ltd_depr_amount) {
		// Stored as given. It is not checked against SYUTOKU_COST.
		lTD_DEPR_AMOUNT = ltd_depr_amount;
	}

	/**
	 * NOW_AMOUNTを取得します。<br>
	 * <br>
	 * 現在簿価
	 * 
	 * @return NOW_AMOUNT
	 */
	public BigDecimal getNOW_AMOUNT() {
		// Null until set. It is not computed from the cost and depreciation fields.
		return nOW_AMOUNT;
	}

	/**
	 * NOW_AMOUNTを設定します。<br>
	 * <br>
	 * 現在簿価
	 * 
	 * @param now_amount
	 *            NOW_AMOUNT
	 */
	public void setNOW_AMOUNT(BigDecimal now_amount) {
		// Stored as given, including zero and negatives.
		nOW_AMOUNT = now_amount;
	}

	/**
	 * SYUTOKU_COSTを取得します。<br>
	 * <br>
	 * 取得原価
	 * 
	 * @return SYUTOKU_COST
	 */
	public BigDecimal getSYUTOKU_COST() {
		// Null until set.
		return sYUTOKU_COST;
	}

	/**
	 * SYUTOKU_COSTを設定します。<br>
	 * <br>
	 * 取得原価
	 * 
	 * @param syutoku_cost
	 *            SYUTOKU_COST
	 */
	public void setSYUTOKU_COST(BigDecimal syutoku_cost) {
		// Stored as given, with no rounding.
		sYUTOKU_COST = syutoku_cost;
	}

	/**
	 * SYUTOKU_DATEを取得します。<br>
	 * <br>
	 * 取得日
	 * 
	 * @return SYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored Date object itself, so changing it changes this entity.
		return sYUTOKU_DATE;
	}

	/**
	 * SYUTOKU_DATEを設定します。<br>
	 * <br>
	 * 取得日
	 * 
	 * @param syutoku_date
	 *            SYUTOKU_DATE
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		// Keeps the caller's Date reference, not a copy, so later changes by the caller show up
		// here.
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * DEPR_DATEを取得します。<br>
	 * <br>
	 * 償却開始日
	 * 
	 * @return DEPR_DATE
	 */
	public Date getDEPR_DATE() {
		// Returns the same Date object that was set, or null if none was.
		return dEPR_DATE;
	}

	/**
	 * DEPR_DATEを設定します。<br>
	 * <br>
	 * 償却開始日
	 * 
	 * @param depr_date
	 *            DEPR_DATE
	 */
	public void setDEPR_DATE(Date depr_date) {
		// The reference is stored directly, so a Date shared with another row is changed for both.
		dEPR_DATE = depr_date;
	}

	/**
	 * TRANSACT_DATEを取得します。<br>
	 * <br>
	 * 処理日
	 * 
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		// Null until set. The returned Date is the stored object, not a copy.
		return tRANSACT_DATE;
	}

	/**
	 * TRANSACT_DATEを設定します。<br>
	 * <br>
	 * 処理日
	 * 
	 * @param transact_date
	 *            TRANSACT_DATE
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		// Stores the caller's Date reference directly.
		tRANSACT_DATE = transact_date;
	}

	/**
	 * TRANSACT_KBNを取得します。<br>
	 * <br>
	 * 処理区分
	 * 
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		// The field has no initializer, so this returns 0 until the setter is called.
		return tRANSACT_KBN;
	}

	/**
	 * TRANSACT_KBNを設定します。<br>
	 * <br>
	 * 処理区分
	 * 
	 * @param transact_kbn
	 *            TRANSACT_KBN
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		// Any int is stored, and no check against known codes is made.
		tRANSACT_KBN = transact_kbn;
	}

	/**
	 * TRUE_ASSET_NAMEを取得します。<br>
	 * <br>
	 * 真資産名称
	 * 
	 * @return TRUE_ASSET_NAME
	 */
	public String getTRUE_ASSET_NAME() {
		return tRUE_ASSET_NAME;
	}

	/**
	 * TRUE_ASSET_NAMEを設定します。<br>
	 * <br>
	 * 真資産名称
	 * 
	 * @param true_asset_name
	 *            TRUE_ASSET_NAME
	 */
	public void setTRUE_ASSET_NAME(String true_asset_name) {
		tRUE_ASSET_NAME = true_asset_name;
	}

	/**
	 * TRUE_ASSET_NOを取得します。<br>
	 * <br>
	 * 真資産番号
	 * 
	 * @return TRUE_ASSET_NO
	 */
	public String getTRUE_ASSET_NO() {
		return tRUE_ASSET_NO;
	}

	/**
	 * TRUE_ASSET_NOを設定します。<br>
	 * <br>
	 * 真資産番号
	 * 
	 * @param true_asset_no
	 *            TRUE_ASSET_NO
	 */
	public void setTRUE_ASSET_NO(String true_asset_no) {
		tRUE_ASSET_NO = true_asset_no;
	}

	/**
	 * TRUE_CONS_CODEを取得します。<br>
	 * <br>
	 * 真連結会社コード
	 * 
	 * @return TRUE_CONS_CODE
	 */
	public String getTRUE_CONS_CODE() {
		return tRUE_CONS_CODE;
	}

	/**
	 * TRUE_CONS_CODEを設定します。<br>
	 * <br>
	 * 真連結会社コード
	 * 
	 * @param true_cons_code
	 *            TRUE_CONS_CODE
	 */
	public void setTRUE_CONS_CODE(String true_cons_code) {
		tRUE_CONS_CODE = true_cons_code;
	}

	/**
	 * TRUE_CONS_NAMEを取得します。<br>
	 * <br>
	 * 真連結会社名称
	 * 
	 * @return TRUE_CONS_NAME
	 */
	public String getTRUE_CONS_NAME() {
		return tRUE_CONS_NAME;
	}

	/**
	 * TRUE_CONS_NAMEを設定します。<br>
	 * <br>
	 * 真連結会社名称
	 * 
	 * @param true_cons_name
	 *            TRUE_CONS_NAME
	 */
	public void setTRUE_CONS_NAME(String true_cons_name) {
		tRUE_CONS_NAME = true_cons_name;
	}

	/**
	 * TRUE_DEPR_METHODを取得します。<br>
	 * <br>
	 * 真償却方法
	 * 
	 * @return TRUE_DEPR_METHOD
	 */
	public int getTRUE_DEPR_METHOD() {
		// 0 until set.
		return tRUE_DEPR_METHOD;
	}

	/**
	 * TRUE_DEPR_METHODを設定します。<br>
	 * <br>
	 * 真償却方法
	 * 
	 * @param true_depr_method
	 *            TRUE_DEPR_METHOD
	 */
	public void setTRUE_DEPR_METHOD(int true_depr_method) {
		// Any int is stored.
		tRUE_DEPR_METHOD = true_depr_method;
	}

	/**
	 * TRUE_DEPR_RATEを取得します。<br>
	 * <br>
	 * 真償却率
	 * 
	 * @return TRUE_DEPR_RATE
	 */
	public BigDecimal getTRUE_DEPR_RATE() {
		// Null until set.
		return tRUE_DEPR_RATE;
	}

	/**
	 * TRUE_DEPR_RATEを設定します。<br>
	 * <br>
	 * 真償却率
	 * 
	 * @param true_depr_rate
	 *            TRUE_DEPR_RATE
	 */
	public void setTRUE_DEPR_RATE(BigDecimal true_depr_rate) {
		// Stored as given, with no range check.
		tRUE_DEPR_RATE = true_depr_rate;
	}

	/**
	 * TRUE_DET_CODEを取得します。<br>
	 * <br>
	 * 真詳細コード
	 * 
	 * @return TRUE_DET_CODE
	 */
	public String getTRUE_DET_CODE() {
		return tRUE_DET_CODE;
	}

	/**
	 * TRUE_DET_CODEを設定します。<br>
	 * <br>
	 * 真詳細コード
	 * 
	 * @param true_det_code
	 *            TRUE_DET_CODE
	 */
	public void setTRUE_DET_CODE(String true_det_code) {
		tRUE_DET_CODE = true_det_code;
	}

	/**
	 * TRUE_DET_NAMEを取得します。<br>
	 * <br>
	 * 真詳細名称
	 * 
	 * @return TRUE_DET_NAME
	 */
	public String getTRUE_DET_NAME() {
		return tRUE_DET_NAME;
	}

	/**
	 * TRUE_DET_NAMEを設定します。<br>
	 * <br>
	 * 真詳細名称
	 * 
	 * @param true_det_name
	 *            TRUE_DET_NAME
	 */
	public void setTRUE_DET_NAME(String true_det_name) {
		tRUE_DET_NAME = true_det_name;
	}

	/**
	 * TRUE_ESTIMATED_LIFEを取得します。<br>
	 * <br>
	 * 真耐用年数
	 * 
	 * @return TRUE_ESTIMATED_LIFE
	 */
	public BigDecimal getTRUE_ESTIMATED_LIFE() {
		// Null until set.
		return tRUE_ESTIMATED_LIFE;
	}

	/**
	 * TRUE_ESTIMATED_LIFEを設定します。<br>
	 * <br>
	 * 真耐用年数
	 * 
	 * @param true_estimated_life
	 *            TRUE_ESTIMATED_LIFE
	 */
	public void setTRUE_ESTIMATED_LIFE(BigDecimal true_estimated_life) {
		// Stored as given. Zero is not rejected here.
		tRUE_ESTIMATED_LIFE = true_estimated_life;
	}

	/**
	 * TRUE_SYUTOKU_DATEを取得します。<br>
	 * <br>
	 * 真取得日
	 * 
	 * @return TRUE_SYUTOKU_DATE
	 */
	public Date getTRUE_SYUTOKU_DATE() {
		// Returns the stored Date object itself, or null if never set.
		return tRUE_SYUTOKU_DATE;
	}

	/**
	 * TRUE_SYUTOKU_DATEを設定します。<br>
	 * <br>
	 * 真取得日
	 * 
	 * @param true_syutoku_date
	 *            TRUE_SYUTOKU_DATE
	 */
	public void setTRUE_SYUTOKU_DATE(Date true_syutoku_date) {
		// The reference is kept, not copied, so the caller must not reuse the Date for another
		// row.
		tRUE_SYUTOKU_DATE = true_syutoku_date;
	}

	/**
	 * TRUE_DEPR_DATEを取得します。<br>
	 * <br>
	 * 真償却開始日
	 * 
	 * @return TRUE_DEPR_DATE
	 */
	public Date getTRUE_DEPR_DATE() {
		// Returns the stored Date object itself, or null if never set.
		return tRUE_DEPR_DATE;
	}

	/**
	 * TRUE_DEPR_DATEを設定します。<br>
	 * <br>
	 * 真償却開始日
	 * 
	 * @param true_depr_date
	 *            TRUE_DEPR_DATE
	 */
	public void setTRUE_DEPR_DATE(Date true_depr_date) {
		// The reference is kept, not copied.
		tRUE_DEPR_DATE = true_depr_date;
	}

	/**
	 * USE_KBNを取得します。<br>
	 * <br>
	 * 使用区分
	 * 
	 * @return USE_KBN
	 */
	public int getUSE_KBN() {
		// The field starts at 1, like ASSET_KBN. An int field without that initializer would start
		// at 0.
		return uSE_KBN;
	}

	/**
	 * USE_KBNを設定します。<br>
	 * <br>
	 * 使用区分
	 * 
	 * @param use_kbn
	 *            USE_KBN
	 */
	public void setUSE_KBN(int use_kbn) {
		// Any int is stored, and 0 overrides the default of 1.
		uSE_KBN = use_kbn;
	}

	/**
	 * YTD_DEPR_AMOUNTを取得します。<br>
	 * <br>
	 * 直接圧縮損の償却計算額
	 * 
	 * @return YTD_DEPR_AMOUNT
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		// Null until set.
		return yTD_DEPR_AMOUNT;
	}

	/**
	 * YTD_DEPR_AMOUNTを設定します。<br>
	 * <br>
	 * 直接圧縮損の償却計算額
	 * 
	 * @param ytd_depr_amount
	 *            YTD_DEPR_AMOUNT
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal ytd_depr_amount) {
		// Stored as given, including null.
		yTD_DEPR_AMOUNT = ytd_depr_amount;
	}

	/**
	 * ASSET_GRP_CODEを取得します。<br>
	 * <br>
	 * 償却資産用途区分コード
	 * 
	 * @return ASSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * ASSET_GRP_CODEを設定します。<br>
	 * <br>
	 * 償却資産用途区分コード
	 * 
	 * @param asset_grp_code
	 *            ASSET_GRP_CODE
	 */
	public void setASSET_GRP_CODE(String asset_grp_code) {
		aSSET_GRP_CODE = asset_grp_code;
	}

	/**
	 * ASSET_GRP_NAMEを取得します。<br>
	 * <br>
	 * 償却資産用途区分名
	 * 
	 * @return ASSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * ASSET_GRP_NAMEを設定します。<br>
	 * <br>
	 * 償却資産用途区分名
	 * 
	 * @param asset_grp_name
	 *            ASSET_GRP_NAME
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * TRUE_ASSET_GRP_CODEを取得します。<br>
	 * <br>
	 * 真償却資産用途区分コード
	 * 
	 * @return TRUE_ASSET_GRP_CODE
	 */
	public String getTRUE_ASSET_GRP_CODE() {
		return tRUE_ASSET_GRP_CODE;
	}

	/**
	 * TRUE_ASSET_GRP_CODEを設定します。<br>
	 * <br>
	 * 真償却資産用途区分コード
	 * 
	 * @param true_asset_grp_code
	 *            TRUE_ASSET_GRP_CODE
	 */
	public void setTRUE_ASSET_GRP_CODE(String true_asset_grp_code) {
		tRUE_ASSET_GRP_CODE = true_asset_grp_code;
	}

	/**
	 * TRUE_ASSET_GRP_NAMEを取得します。<br>
	 * <br>
	 * 真償却資産用途区分名
	 * 
	 * @return TRUE_ASSET_GRP_NAME
	 */
	public String getTRUE_ASSET_GRP_NAME() {
		return tRUE_ASSET_GRP_NAME;
	}

	/**
	 * TRUE_ASSET_GRP_NAMEを設定します。<br>
	 * <br>
	 * 真償却資産用途区分名
	 * 
	 * @param true_asset_grp_name
	 *            TRUE_ASSET_GRP_NAME
	 */
	public void setTRUE_ASSET_GRP_NAME(String true_asset_grp_name) {
		tRUE_ASSET_GRP_NAME = true_asset_grp_name;
	}

	/**
	 * ROW_TYPEを取得します。<br>
	 * <br>
	 * 行タイプ
	 * 
	 * @return ROW_TYPE
	 */
	public int getROW_TYPE() {
		// The field starts at 0, which equals ROW_TYPE_DETAIL, so a row that was never set counts
		// as a detail row rather than a year-total row.
		return rOW_TYPE;
	}

	/**
	 * ROW_TYPEを設定します。<br>
	 * <br>
	 * 行タイプ
	 * 
	 * @param row_type
	 *            ROW_TYPE
	 */
	public void setROW_TYPE(int row_type) {
		// Any int is stored. Values other than ROW_TYPE_DETAIL (0) and ROW_TYPE_NENDO_SUM (1) are
		// not rejected here.
		rOW_TYPE = row_type;
	}

	/**
	 * TRUE_ASSETKIND_CODEを取得します。<br>
	 * <br>
	 * 真資産種類コード
	 * 
	 * @return TRUE_ASSETKIND_CODE
	 */
	public String getTRUE_ASSETKIND_CODE() {
		return tRUE_ASSETKIND_CODE;
	}

	/**
	 * TRUE_ASSETKIND_CODEを設定します。<br>
	 * <br>
	 * 真資産種類コード
	 * 
	 * @param true_assetkind_code
	 *            TRUE_ASSETKIND_CODE
	 */
	public void setTRUE_ASSETKIND_CODE(String true_assetkind_code) {
		tRUE_ASSETKIND_CODE = true_assetkind_code;
	}

	/**
	 * TRUE_ASSETKIND_NAMEを取得します。<br>
	 * <br>
	 * 真資産種類名称
	 * 
	 * @return TRUE_ASSETKIND_NAME
	 */
	public String getTRUE_ASSETKIND_NAME() {
		return tRUE_ASSETKIND_NAME;
	}

	/**
	 * TRUE_ASSETKIND_NAMEを設定します。<br>
	 * <br>
	 * 真資産種類名称
	 * 
	 * @param true_assetkind_name
	 *            TRUE_ASSETKIND_NAME
	 */
	public void setTRUE_ASSETKIND_NAME(String true_assetkind_name) {
		tRUE_ASSETKIND_NAME = true_assetkind_name;
	}

	/**
	 * TRUE_KNR_DEP_CODEを取得します。<br>
	 * <br>
	 * 真部門コード
	 * 
	 * @return TRUE_KNR_DEP_CODE
	 */
	public String getTRUE_KNR_DEP_CODE() {
		return tRUE_KNR_DEP_CODE;
	}

	/**
	 * TRUE_KNR_DEP_CODEを設定します。<br>
	 * <br>
	 * 真部門コード
	 * 
	 * @param true_knr_dep_code
	 *            TRUE_KNR_DEP_CODE
	 */
	public void setTRUE_KNR_DEP_CODE(String true_knr_dep_code) {
		tRUE_KNR_DEP_CODE = true_knr_dep_code;
	}

	/**
	 * TRUE_KNR_DEP_NAMEを取得します。<br>
	 * <br>
	 * 真部門名称
	 * 
	 * @return TRUE_KNR_DEP_NAME
	 */
	public String getTRUE_KNR_DEP_NAME() {
		return tRUE_KNR_DEP_NAME;
	}

	/**
	 * TRUE_KNR_DEP_NAMEを設定します。<br>
	 * <br>
	 * 真部門名称
	 * 
	 * @param true_knr_dep_name
	 *            TRUE_KNR_DEP_NAME
	 */
	public void setTRUE_KNR_DEP_NAME(String true_knr_dep_name) {
		tRUE_KNR_DEP_NAME = true_knr_dep_name;
	}

	/**
	 * TRUE_ASSET_SUB_NOを取得します。<br>
	 * <br>
	 * 真子番
	 * 
	 * @return TRUE_ASSET_SUB_NO
	 */
	public String getTRUE_ASSET_SUB_NO() {
		return tRUE_ASSET_SUB_NO;
	}

	/**
	 * TRUE_ASSET_SUB_NOを設定します。<br>
	 * <br>
	 * 真子番
	 * 
	 * @param true_asset_sub_no
	 *            TRUE_ASSET_SUB_NO
	 */
	public void setTRUE_ASSET_SUB_NO(String true_asset_sub_no) {
		tRUE_ASSET_SUB_NO = true_asset_sub_no;
	}

	/**
	 * NENDOを取得します。<br>
	 * <br>
	 * 年度
	 * 
	 * @return NENDO
	 */
	public int getNENDO() {
		// 0 until set. A year of 0 therefore means the setter was never called or was called with
		// 0.
		return nENDO;
	}

	/**
	 * NENDOを設定します。<br>
	 * <br>
	 * 年度
	 * 
	 * @param nendo
	 *            NENDO
	 */
	public void setNENDO(int nendo) {
		// Any int is stored without a range check.
		nENDO = nendo;
	}

	/**
	 * TRUE_ASSET_TERMINATE_NENDOを取得します。<br>
	 * <br>
	 * 真償却完了年度
	 * 
	 * @return TRUE_ASSET_TERMINATE_NENDO
	 */
	public int getTRUE_ASSET_TERMINATE_NENDO() {
		// 0 until set, which cannot be told apart from an explicit 0.
		return tRUE_ASSET_TERMINATE_NENDO;
	}

	/**
	 * TRUE_ASSET_TERMINATE_NENDOを設定します。<br>
	 * <br>
	 * 真償却完了年度
	 * 
	 * @param true_asset_terminate_nendo
	 *            TRUE_ASSET_TERMINATE_NENDO
	 */
	public void setTRUE_ASSET_TERMINATE_NENDO(int true_asset_terminate_nendo) {
		// Any int is stored.
		tRUE_ASSET_TERMINATE_NENDO = true_asset_terminate_nendo;
	}

	/**
	 * CHANGE_ESTIMATED_LIFEを取得します。<br>
	 * <br>
	 * 変更後耐用年数
	 * 
	 * @return CHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// The field has no explicit initializer but, being an object field, is still null until
		// set.
		return cHANGE_ESTIMATED_LIFE;
	}

	/**
	 * CHANGE_ESTIMATED_LIFEを設定します。<br>
	 * <br>
	 * 変更後耐用年数
	 * 
	 * @param change_estimated_life
	 *            CHANGE_ESTIMATED_LIFE
	 */
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
		// Stored as passed. Null is accepted and leaves the value unset again.
		cHANGE_ESTIMATED_LIFE = change_estimated_life;
	}

	/**
	 * TRUE_CHANGE_ESTIMATED_LIFEを取得します。<br>
	 * <br>
	 * 真変更後耐用年数
	 * 
	 * @return TRUE_CHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getTRUE_CHANGE_ESTIMATED_LIFE() {
		// Null until set, as its field starts null.
		return tRUE_CHANGE_ESTIMATED_LIFE;
	}

	/**
	 * TRUE_CHANGE_ESTIMATED_LIFEを設定します。<br>
	 * <br>
	 * 真変更後耐用年数
	 * 
	 * @param true_change_estimated_life
	 *            TRUE_CHANGE_ESTIMATED_LIFE
	 */
	public void setTRUE_CHANGE_ESTIMATED_LIFE(BigDecimal true_change_estimated_life) {
		// Stored as given, including null.
		tRUE_CHANGE_ESTIMATED_LIFE = true_change_estimated_life;
	}

}
