package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却台帳エンティティ
 */
public class FaScheduleLedger extends TransferBase {
	/**
	 * Values for rOW_TYPE. The field starts at 0, which equals this constant, so a new instance
	 * counts as a detail row until setROW_TYPE is called.
	 */
	public static final int ROW_TYPE_DETAIL = 0;
	/**
	 * Marks a fiscal-year subtotal row rather than a single detail line. setROW_TYPE does not
	 * check its argument against these two constants, so any int is stored as given.
	 */
	public static final int ROW_TYPE_NENDO_SUM = 1;
	
	/**
	 * 帳簿番号
	 */
	protected int bOOK_NO = 0;

	/**
	 * 帳簿名
	 */
	protected String bOOK_NAME = null;

	/**
	 * 固定資産区分コード
	 */
	protected String tRUE_ASSETKIND_CODE = null;

	/**
	 * 固定資産区分名
	 */
	protected String tRUE_ASSETKIND_NAME = null;

	/**
	 * 管理部門コード
	 */
	protected String tRUE_KNR_DEP_CODE = null;

	/**
	 * 管理部門名
	 */
	protected String tRUE_KNR_DEP_NAME = null;

	/**
	 * 資産計上伝票番号
	 */
	protected String tRUE_ASSET_NO = null;

	/**
	 * 資産計上伝票番号枝番
	 */
	protected String tRUE_ASSET_SUB_NO = null;

	/**
	 * 当初伝票摘要
	 */
	protected String tRUE_ASSET_NAME = null;

	/**
	 * 当初所属会社コード
	 */
	protected String tRUE_CONS_CODE = null;

	/**
	 * 当初所属会社名
	 */
	protected String tRUE_CONS_NAME = null;

	/**
	 * 当初所属部門コード
	 */
	protected String tRUE_DET_CODE = null;

	/**
	 * 当初所属部門名
	 */
	protected String tRUE_DET_NAME = null;

	/**
	 * 当初資産グループコード
	 */
	protected String tRUE_ASSET_GRP_CODE = null;

	/**
	 * 当初資産グループ名
	 */
	protected String tRUE_ASSET_GRP_NAME = null;

	/**
	 * 当初償却方法
	 */
	protected int tRUE_DEPR_METHOD = 0;

	/**
	 * 当初耐用年数
	 */
	protected BigDecimal tRUE_ESTIMATED_LIFE = null;

	/**
	 * 当初変更後耐用年数
	 */
	protected BigDecimal tRUE_CHANGE_ESTIMATED_LIFE = null;

	/**
	 * 当初償却率
	 */
	protected BigDecimal tRUE_DEPR_RATE = null;

	/**
	 * 当初取得日
	 */
	protected Date tRUE_SYUTOKU_DATE = null;

	/**
	 * 当初償却開始日
	 */
	protected Date tRUE_DEPR_DATE = null;

	/**
	 * 当初償却限度
	 */
	protected BigDecimal tRUE_DEPR_LIMIT_AMOUNT = null;

	/**
	 * 当初除却年度
	 */
	protected int tRUE_ASSET_TERMINATE_NENDO = 0;

	/**
	 * 資産番号
	 */
	protected String aSSET_NO = null;

	/**
	 * 資産番号枝番
	 */
	protected String aSSET_SUB_NO = null;

	/**
	 * 摘要
	 */
	protected String aSSET_NAME = null;

	/**
	 * 資産区分
	 */
	protected int aSSET_KBN = 1;

	/**
	 * 固定資産区分コード
	 */
	protected String aSSETKIND_CODE = null;

	/**
	 * 固定資産区分名
	 */
	protected String aSSETKIND_NAME = null;

	/**
	 * 所属会社コード
	 */
	protected String cONS_CODE = null;

	/**
	 * 所属会社名
	 */
	protected String cONS_NAME = null;
	
	/**
	 * 所属部門コード
	 */
	protected String dET_CODE = null;

	/**
	 * 所属部門名
	 */
	protected String dET_NAME = null;

	/**
	 * 資産グループコード
	 */
	protected String aSSET_GRP_CODE = null;
	
	/**
	 * 資産グループ名
	 */
	protected String aSSET_GRP_NAME = null;

	/**
	 * 管理用コード１
	 */
	protected String KNR_CODE_1 = null;

	/**
	 * 管理用名称１
	 */
	protected String kNR_NAME_1 = null;

	/**
	 * 管理用コード２
	 */
	protected String KNR_CODE_2 = null;

	/**
	 * 管理用名称２
	 */
	protected String kNR_NAME_2 = null;

	/**
	 * 管理用コード３
	 */
	protected String KNR_CODE_3 = null;

	/**
	 * 管理用名称３
	 */
	protected String kNR_NAME_3 = null;

	/**
	 * 内訳項目１
	 */
	protected String iTEM_1 = null;

	/**
	 * 内訳項目２
	 */
	protected String iTEM_2 = null;

	/**
	 * 内訳項目３
	 */
	protected String iTEM_3 = null;

	/**
	 * 内訳項目４
	 */
	protected String iTEM_4 = null;

	/**
	 * 取得日
	 */
	protected Date sYUTOKU_DATE = null;

	/**
	 * 償却開始日
	 */
	protected Date dEPR_DATE = null;

	/**
	 * 取引日
	 */
	protected Date tRANSACT_DATE = null;

	/**
	 * 年度
	 */
	protected int nENDO = 0;

	/**
	 * 取引区分
	 */
	protected int tRANSACT_KBN;

	/**
	 * 使用区分
	 */
	protected int uSE_KBN = 1;

	/**
	 * 償却方法
	 */
	protected int dEPR_METHOD = 0;

	/**
	 * 耐用年数
	 */
	protected BigDecimal eSTIMATED_LIFE = null;
	/**
	 * 変更後耐用年数
	 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE;

	/**
	 * 償却率
	 */
	protected BigDecimal dEPR_RATE = null;

	/**
	 * 取得価額
	 */
	protected BigDecimal sYUTOKU_COST = null;

	/**
	 * 増・減少取得価額
	 */
	protected BigDecimal iNC_DEC_SYUTOKU_COST = null;

	/**
	 * 償却の計算の基礎になる取得価額
	 */
	protected BigDecimal aFTER_SYUTOKU_COST = null;

	/**
	 * 期首帳簿価額
	 */
	protected BigDecimal bEGIN_COST = null;

	/**
	 * 償却月数
	 */
	protected int dEPR_MONTH = 0;

	/**
	 * 償却額の計算の基礎になる帳簿価額
	 */
	protected BigDecimal bASE_COST = null;

	/**
	 * 当期償却額
	 */
	protected BigDecimal aNN_DEPR_AMOUNT = null;

	/**
	 * 累積償却額
	 */
	protected BigDecimal yTD_DEPR_AMOUNT = null;

	/**
	 * 増・減少簿価
	 */
	protected BigDecimal iNC_DEC_BOKA_AMOUNT = null;

	/**
	 * 期末帳簿価額
	 */
	protected BigDecimal nOW_AMOUNT = null;

	/**
	 * 翌期首帳簿価額
	 */
	protected BigDecimal lTD_DEPR_AMOUNT = null;

	/**
	 * 行表示区分
	 */
	protected int rOW_TYPE = 0;

	/**
	 * コンストラクタ
	 */
	public FaScheduleLedger() {
	}

	/**
	 * @return this.aFTER_SYUTOKU_COST
	 */
	public BigDecimal getAFTER_SYUTOKU_COST() {
		// Like every BigDecimal getter in this class, this returns null until its setter has been
		// called, because the field starts as null. Callers that do arithmetic with it must check
		// for null first.
		return this.aFTER_SYUTOKU_COST;
	}

	/**
	 * @param aFTER_SYUTOKU_COST set AFTER_SYUTOKU_COST.
	 */
	public void setAFTER_SYUTOKU_COST(BigDecimal aFTER_SYUTOKU_COST) {
		this.aFTER_SYUTOKU_COST = aFTER_SYUTOKU_COST;
	}

	/**
	 * @return this.aNN_DEPR_AMOUNT
	 */
	public BigDecimal getANN_DEPR_AMOUNT() {
		return this.aNN_DEPR_AMOUNT;
	}

	/**
	 * @param aNN_DEPR_AMOUNT set ANN_DEPR_AMOUNT.
	 */
	public void setANN_DEPR_AMOUNT(BigDecimal aNN_DEPR_AMOUNT) {
		this.aNN_DEPR_AMOUNT = aNN_DEPR_AMOUNT;
	}

	/**
	 * @return this.aSSET_KBN
	 */
	public int getASSET_KBN() {
		// The field starts at 1, not 0, so a new instance reports 1 here even if setASSET_KBN is
		// never called.
		return this.aSSET_KBN;
	}

	/**
	 * @param aSSET_KBN set ASSET_KBN.
	 */
	public void setASSET_KBN(int aSSET_KBN) {
		this.aSSET_KBN = aSSET_KBN;
	}

	/**
	 * @return this.aSSET_NAME
	 */
	public String getASSET_NAME() {
		return this.aSSET_NAME;
	}

	/**
	 * @param aSSET_NAME set ASSET_NAME.
	 */
	public void setASSET_NAME(String aSSET_NAME) {
		this.aSSET_NAME = aSSET_NAME;
	}

	/**
	 * @return this.aSSET_NO
	 */
	public String getASSET_NO() {
		return this.aSSET_NO;
	}

	/**
	 * @param aSSET_NO set ASSET_NO.
	 */
	public void setASSET_NO(String aSSET_NO) {
		this.aSSET_NO = aSSET_NO;
	}

	/**
	 * @return this.aSSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return this.aSSET_SUB_NO;
	}

	/**
	 * @param aSSET_SUB_NO set ASSET_SUB_NO.
	 */
	public void setASSET_SUB_NO(String aSSET_SUB_NO) {
		this.aSSET_SUB_NO = aSSET_SUB_NO;
	}

	/** 
	 * @return this.aSSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return this.aSSETKIND_CODE;
	}

	/**
	 * @param aSSETKIND_CODE　をセットする
	 */
	public void setASSETKIND_CODE(String aSSETKIND_CODE) {
		this.aSSETKIND_CODE = aSSETKIND_CODE;
	}

	/** 
	 * @return this.aSSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return this.aSSETKIND_NAME;
	}

	/**
	 * @param aSSETKIND_NAME　をセットする
	 */
	public void setASSETKIND_NAME(String aSSETKIND_NAME) {
		this.aSSETKIND_NAME = aSSETKIND_NAME;
	}

	/**
	 * @return this.bASE_COST
	 */
	public BigDecimal getBASE_COST() {
		return this.bASE_COST;
	}

	/**
	 * @param bASE_COST set BASE_COST.
	 */
	public void setBASE_COST(BigDecimal bASE_COST) {
		this.bASE_COST = bASE_COST;
	}

	/**
	 * @return this.bEGIN_COST
	 */
	public BigDecimal getBEGIN_COST() {
		return this.bEGIN_COST;
	}

	/**
	 * @param bEGIN_COST set BEGIN_COST.
	 */
	public void setBEGIN_COST(BigDecimal bEGIN_COST) {
		this.bEGIN_COST = bEGIN_COST;
	}

	/**
	 * @return this.bOOK_NAME
	 */
	public String getBOOK_NAME() {
		return this.bOOK_NAME;
	}

	/**
	 * @param bOOK_NAME set BOOK_NAME.
	 */
	public void setBOOK_NAME(String bOOK_NAME) {
		this.bOOK_NAME = bOOK_NAME;
	}

	/**
	 * @return this.bOOK_NO
	 */
	public int getBOOK_NO() {
		// bOOK_NO starts at 0 until set.
		return this.bOOK_NO;
	}

	/**
	 * @param bOOK_NO set BOOK_NO.
	 */
	public void setBOOK_NO(int bOOK_NO) {
		this.bOOK_NO = bOOK_NO;
	}

	/**
	 * @return this.cONS_CODE
	 */
	public String getCONS_CODE() {
		return this.cONS_CODE;
	}

	/**
	 * @param cONS_CODE set CONS_CODE.
	 */
	public void setCONS_CODE(String cONS_CODE) {
		this.cONS_CODE = cONS_CODE;
	}

	/**
	 * @return this.cONS_NAME
	 */
	public String getCONS_NAME() {
		return this.cONS_NAME;
	}

	/**
	 * @param cONS_NAME set CONS_NAME.
	 */
	public void setCONS_NAME(String cONS_NAME) {
		this.cONS_NAME = cONS_NAME;
	}

	/**
	 * @return this.dEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		return this.dEPR_METHOD;
	}

	/**
	 * @param dEPR_METHOD set DEPR_METHOD.
	 */
	public void setDEPR_METHOD(int dEPR_METHOD) {
		this.dEPR_METHOD = dEPR_METHOD;
	}

	/**
	 * @return this.dEPR_MONTH
	 */
	public int getDEPR_MONTH() {
		// The depreciation month count starts at 0, and the setter does not limit its range.
		return this.dEPR_MONTH;
	}

	/**
	 * @param dEPR_MONTH set DEPR_MONTH.
	 */
	public void setDEPR_MONTH(int dEPR_MONTH) {
		this.dEPR_MONTH = dEPR_MONTH;
	}

	/**
	 * @return this.dEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		return this.dEPR_RATE;
	}

	/**
	 * @param dEPR_RATE set DEPR_RATE.
	 */
	public void setDEPR_RATE(BigDecimal dEPR_RATE) {
		this.dEPR_RATE = dEPR_RATE;
	}

	/**
	 * @return this.dET_CODE
	 */
	public String getDET_CODE() {
		return this.dET_CODE;
	}

	/**
	 * @param dET_CODE set DET_CODE.
	 */
	public void setDET_CODE(String dET_CODE) {
		this.dET_CODE = dET_CODE;
	}

	/**
	 * @return this.dET_NAME
	 */
	public String getDET_NAME() {
		return this.dET_NAME;
	}

	/**
	 * @param dET_NAME set DET_NAME.
	 */
	public void setDET_NAME(String dET_NAME) {
		this.dET_NAME = dET_NAME;
	}

	/**
	 * @return this.eSTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		return this.eSTIMATED_LIFE;
	}

	/**
	 * @param eSTIMATED_LIFE set ESTIMATED_LIFE.
	 */
	public void setESTIMATED_LIFE(BigDecimal eSTIMATED_LIFE) {
		this.eSTIMATED_LIFE = eSTIMATED_LIFE;
	}

	/**
	 * @return this.iNC_DEC_BOKA_AMOUNT
	 */
	public BigDecimal getINC_DEC_BOKA_AMOUNT() {
		return this.iNC_DEC_BOKA_AMOUNT;
	}

	/**
	 * @param iNC_DEC_BOKA_AMOUNT set INC_DEC_BOKA_AMOUNT.
	 */
	public void setINC_DEC_BOKA_AMOUNT(BigDecimal iNC_DEC_BOKA_AMOUNT) {
		this.iNC_DEC_BOKA_AMOUNT = iNC_DEC_BOKA_AMOUNT;
	}

	/**
	 * @return this.iNC_DEC_SYUTOKU_COST
	 */
	public BigDecimal getINC_DEC_SYUTOKU_COST() {
		return this.iNC_DEC_SYUTOKU_COST;
	}

	/**
	 * @param iNC_DEC_SYUTOKU_COST set INC_DEC_SYUTOKU_COST.
	 */
	public void setINC_DEC_SYUTOKU_COST(BigDecimal iNC_DEC_SYUTOKU_COST) {
		this.iNC_DEC_SYUTOKU_COST = iNC_DEC_SYUTOKU_COST;
	}

	/**
	 * @return this.iTEM_1
	 */
	public String getITEM_1() {
		return this.iTEM_1;
	}

	/**
	 * @param iTEM_1 set ITEM_1.
	 */
	public void setITEM_1(String iTEM_1) {
		this.iTEM_1 = iTEM_1;
	}

	/**
	 * @return this.iTEM_2
	 */
	public String getITEM_2() {
		return this.iTEM_2;
	}

	/**
	 * @param iTEM_2 set ITEM_2.
	 */
	public void setITEM_2(String iTEM_2) {
		this.iTEM_2 = iTEM_2;
	}

	/**
	 * @return this.iTEM_3
	 */
	public String getITEM_3() {
		return this.iTEM_3;
	}

	/**
	 * @param iTEM_3 set ITEM_3.
	 */
	public void setITEM_3(String iTEM_3) {
		this.iTEM_3 = iTEM_3;
	}

	/**
	 * @return this.iTEM_4
	 */
	public String getITEM_4() {
		return this.iTEM_4;
	}

	/**
	 * @param iTEM_4 set ITEM_4.
	 */
	public void setITEM_4(String iTEM_4) {
		this.iTEM_4 = iTEM_4;
	}

	/**
	 * @return this.KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return this.KNR_CODE_1;
	}

	/**
	 * @param kNR_CODE_1 set KNR_CODE_1.
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		// No "this." is needed here only because the parameter kNR_CODE_1 differs in case from the
		// field KNR_CODE_1. If the parameter were renamed to match the field, this line would
		// assign the parameter to itself and the field would stay null.
		KNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * @return this.KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return this.KNR_CODE_2;
	}

	/**
	 * @param kNR_CODE_2 set KNR_CODE_2.
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		// Relies on the same case difference as setKNR_CODE_1; keep the parameter name distinct
		// from KNR_CODE_2 or write "this.".
		KNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * @return this.KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return this.KNR_CODE_3;
	}

	/**
	 * @param kNR_CODE_3 set KNR_CODE_3.
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		// Relies on the same case difference as setKNR_CODE_1; keep the parameter name distinct
		// from KNR_CODE_3 or write "this.".
		KNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @return this.kNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return this.kNR_NAME_1;
	}

	/**
	 * @param kNR_NAME_1 set KNR_NAME_1.
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @return this.kNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return this.kNR_NAME_2;
	}

	/**
	 * @param kNR_NAME_2 set KNR_NAME_2.
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	/**
	 * @return this.kNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return this.kNR_NAME_3;
	}

	/**
	 * @param kNR_NAME_3 set KNR_NAME_3.
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @return this.lTD_DEPR_AMOUNT
	 */
	public BigDecimal getLTD_DEPR_AMOUNT() {
		// Per its declaration comment, the field holds the next period's opening book value.
		// Nothing in this class derives it from nOW_AMOUNT or any other amount.
		return this.lTD_DEPR_AMOUNT;
	}

	/**
	 * @param lTD_DEPR_AMOUNT set LTD_DEPR_AMOUNT.
	 */
	public void setLTD_DEPR_AMOUNT(BigDecimal lTD_DEPR_AMOUNT) {
		this.lTD_DEPR_AMOUNT = lTD_DEPR_AMOUNT;
	}

	/**
	 * @return this.nOW_AMOUNT
	 */
	public BigDecimal getNOW_AMOUNT() {
		return this.nOW_AMOUNT;
	}

	/**
	 * @param nOW_AMOUNT set NOW_AMOUNT.
	 */
	public void setNOW_AMOUNT(BigDecimal nOW_AMOUNT) {
		// No relation between the amount fields is kept here. Each setter stores only its own
		// value, so opening, period, cumulative and closing amounts stay consistent only if the
		// caller sets them that way.
		this.nOW_AMOUNT = nOW_AMOUNT;
	}

	/**
	 * @return this.sYUTOKU_COST
	 */
	public BigDecimal getSYUTOKU_COST() {
		return this.sYUTOKU_COST;
	}

	/**
	 * @param sYUTOKU_COST set SYUTOKU_COST.
	 */
	public void setSYUTOKU_COST(BigDecimal sYUTOKU_COST) {
		this.sYUTOKU_COST = sYUTOKU_COST;
	}

	/**
	 * @return this.sYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored Date object itself, not a copy, so changing it through the returned
		// reference also changes this entity.
		return this.sYUTOKU_DATE;
	}

	/**
	 * @param sYUTOKU_DATE set SYUTOKU_DATE.
	 */
	public void setSYUTOKU_DATE(Date sYUTOKU_DATE) {
		// Stores the caller's Date reference as is, so later changes the caller makes to that
		// object also show up here.
		this.sYUTOKU_DATE = sYUTOKU_DATE;
	}

	/**
	 * @return this.dEPR_DATE
	 */
	public Date getDEPR_DATE() {
		return dEPR_DATE;
	}

	/**
	 * @param depr_date 償却開始日
	 */
	public void setDEPR_DATE(Date depr_date) {
		// Works without "this." only because depr_date and dEPR_DATE are different names. Renaming
		// the parameter to dEPR_DATE would leave the field unchanged.
		dEPR_DATE = depr_date;
	}

	/**
	 * @return this.tRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		return this.tRANSACT_DATE;
	}

	/**
	 * @param tRANSACT_DATE set TRANSACT_DATE.
	 */
	public void setTRANSACT_DATE(Date tRANSACT_DATE) {
		this.tRANSACT_DATE = tRANSACT_DATE;
	}

	/**
	 * @return this.tRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		// The field has no initializer, so like the other int fields it reads 0 until set.
		return this.tRANSACT_KBN;
	}

	/**
	 * @param tRANSACT_KBN set TRANSACT_KBN.
	 */
	public void setTRANSACT_KBN(int tRANSACT_KBN) {
		this.tRANSACT_KBN = tRANSACT_KBN;
	}

	/**
	 * @return this.tRUE_ASSET_NAME
	 */
	public String getTRUE_ASSET_NAME() {
		return this.tRUE_ASSET_NAME;
	}

	/**
	 * @param tRUE_ASSET_NAME set TRUE_ASSET_NAME.
	 */
	public void setTRUE_ASSET_NAME(String tRUE_ASSET_NAME) {
		this.tRUE_ASSET_NAME = tRUE_ASSET_NAME;
	}

	/**
	 * @return this.tRUE_ASSET_NO
	 */
	public String getTRUE_ASSET_NO() {
		return this.tRUE_ASSET_NO;
	}

	/**
	 * @param tRUE_ASSET_NO set TRUE_ASSET_NO.
	 */
	public void setTRUE_ASSET_NO(String tRUE_ASSET_NO) {
		this.tRUE_ASSET_NO = tRUE_ASSET_NO;
	}

	/**
	 * @return this.tRUE_CONS_CODE
	 */
	public String getTRUE_CONS_CODE() {
		return this.tRUE_CONS_CODE;
	}

	/**
	 * @param tRUE_CONS_CODE set TRUE_CONS_CODE.
	 */
	public void setTRUE_CONS_CODE(String tRUE_CONS_CODE) {
		this.tRUE_CONS_CODE = tRUE_CONS_CODE;
	}

	/**
	 * @return this.tRUE_CONS_NAME
	 */
	public String getTRUE_CONS_NAME() {
		return this.tRUE_CONS_NAME;
	}

	/**
	 * @param tRUE_CONS_NAME set TRUE_CONS_NAME.
	 */
	public void setTRUE_CONS_NAME(String tRUE_CONS_NAME) {
		this.tRUE_CONS_NAME = tRUE_CONS_NAME;
	}

	/**
	 * 当初償却限度取得
	 * 
	 * @return tRUE_DEPR_LIMIT_AMOUNT
	 */
	public BigDecimal getTRUE_DEPR_LIMIT_AMOUNT() {
		// The original depreciation limit has no current-value counterpart in this class. It stays
		// null until set.
		return tRUE_DEPR_LIMIT_AMOUNT;
	}

	/**
	 * 当初償却限度設定
	 * 
	 * @param true_depr_limit_amount 当初償却限度
	 */
	public void setTRUE_DEPR_LIMIT_AMOUNT(BigDecimal true_depr_limit_amount) {
		this.tRUE_DEPR_LIMIT_AMOUNT = true_depr_limit_amount;
	}

	/**
	 * @return this.tRUE_DEPR_METHOD
	 */
	public int getTRUE_DEPR_METHOD() {
		// The original and current depreciation methods are separate fields, so setting one never
		// changes the other.
		return this.tRUE_DEPR_METHOD;
	}

	/**
	 * @param tRUE_DEPR_METHOD set TRUE_DEPR_METHOD.
	 */
	public void setTRUE_DEPR_METHOD(int tRUE_DEPR_METHOD) {
		this.tRUE_DEPR_METHOD = tRUE_DEPR_METHOD;
	}

	/**
	 * @return this.tRUE_DEPR_RATE
	 */
	public BigDecimal getTRUE_DEPR_RATE() {
		return this.tRUE_DEPR_RATE;
	}

	/**
	 * @param tRUE_DEPR_RATE set TRUE_DEPR_RATE.
	 */
	public void setTRUE_DEPR_RATE(BigDecimal tRUE_DEPR_RATE) {
		this.tRUE_DEPR_RATE = tRUE_DEPR_RATE;
	}

	/**
	 * @return this.tRUE_DET_CODE
	 */
	public String getTRUE_DET_CODE() {
		return this.tRUE_DET_CODE;
	}

	/**
	 * @param tRUE_DET_CODE set TRUE_DET_CODE.
	 */
	public void setTRUE_DET_CODE(String tRUE_DET_CODE) {
		this.tRUE_DET_CODE = tRUE_DET_CODE;
	}

	/**
	 * @return this.tRUE_DET_NAME
	 */
	public String getTRUE_DET_NAME() {
		return this.tRUE_DET_NAME;
	}

	/**
	 * @param tRUE_DET_NAME set TRUE_DET_NAME.
	 */
	public void setTRUE_DET_NAME(String tRUE_DET_NAME) {
		this.tRUE_DET_NAME = tRUE_DET_NAME;
	}

	/**
	 * @return this.tRUE_ESTIMATED_LIFE
	 */
	public BigDecimal getTRUE_ESTIMATED_LIFE() {
		// Kept separately from eSTIMATED_LIFE. Changing the current life does not update this
		// original value, and the reverse also holds.
		return this.tRUE_ESTIMATED_LIFE;
	}

	/**
	 * @param tRUE_ESTIMATED_LIFE set TRUE_ESTIMATED_LIFE.
	 */
	public void setTRUE_ESTIMATED_LIFE(BigDecimal tRUE_ESTIMATED_LIFE) {
		this.tRUE_ESTIMATED_LIFE = tRUE_ESTIMATED_LIFE;
	}

	/**
	 * @return this.tRUE_SYUTOKU_DATE
	 */
	public Date getTRUE_SYUTOKU_DATE() {
		return this.tRUE_SYUTOKU_DATE;
	}

	/**
	 * @param tRUE_SYUTOKU_DATE set TRUE_SYUTOKU_DATE.
	 */
	public void setTRUE_SYUTOKU_DATE(Date tRUE_SYUTOKU_DATE) {
		this.tRUE_SYUTOKU_DATE = tRUE_SYUTOKU_DATE;
	}

	/**
	 * @return this.tRUE_DEPR_DATE
	 */
	public Date getTRUE_DEPR_DATE() {
		// Returns the stored Date object itself, so changes made through it also change this
		// entity.
		return this.tRUE_DEPR_DATE;
	}

	/**
	 * @param tRUE_DEPR_DATE set TRUE_DEPR_DATE.
	 */
	public void setTRUE_DEPR_DATE(Date tRUE_DEPR_DATE) {
		this.tRUE_DEPR_DATE = tRUE_DEPR_DATE;
	}

	/**
	 * @return this.uSE_KBN
	 */
	public int getUSE_KBN() {
		// The field starts at 1, so a new instance reports 1 here even if setUSE_KBN is never
		// called.
		return this.uSE_KBN;
	}

	/**
	 * @param uSE_KBN set USE_KBN.
	 */
	public void setUSE_KBN(int uSE_KBN) {
		this.uSE_KBN = uSE_KBN;
	}

	/**
	 * @return this.yTD_DEPR_AMOUNT
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		return this.yTD_DEPR_AMOUNT;
	}

	/**
	 * @param yTD_DEPR_AMOUNT set YTD_DEPR_AMOUNT.
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal yTD_DEPR_AMOUNT) {
		this.yTD_DEPR_AMOUNT = yTD_DEPR_AMOUNT;
	}

	/**
	 * @return this.aSSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param asset_grp_code this.aSSET_GRP_CODE を設定
	 */
	public void setASSET_GRP_CODE(String asset_grp_code) {
		// As in setDEPR_DATE, this assignment depends on the parameter name differing from the
		// field name.
		aSSET_GRP_CODE = asset_grp_code;
	}

	/**
	 * @return this.aSSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param asset_grp_name this.aSSET_GRP_NAME を設定
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * @return this.tRUE_ASSET_GRP_CODE
	 */
	public String getTRUE_ASSET_GRP_CODE() {
		return tRUE_ASSET_GRP_CODE;
	}

	/**
	 * @param true_asset_grp_code this.tRUE_ASSET_GRP_CODE を設定
	 */
	public void setTRUE_ASSET_GRP_CODE(String true_asset_grp_code) {
		tRUE_ASSET_GRP_CODE = true_asset_grp_code;
	}

	/**
	 * @return this.tRUE_ASSET_GRP_NAME
	 */
	public String getTRUE_ASSET_GRP_NAME() {
		return tRUE_ASSET_GRP_NAME;
	}

	/**
	 * @param true_asset_grp_name this.tRUE_ASSET_GRP_NAME を設定
	 */
	public void setTRUE_ASSET_GRP_NAME(String true_asset_grp_name) {
		tRUE_ASSET_GRP_NAME = true_asset_grp_name;
	}

	/**
	 * @return this.rOW_TYPE
	 */
	public int getROW_TYPE() {
		// Compare the result with ROW_TYPE_DETAIL or ROW_TYPE_NENDO_SUM. Other values can appear,
		// because setROW_TYPE stores any int.
		return rOW_TYPE;
	}

	/**
	 * @param row_type this.rOW_TYPE を設定
	 */
	public void setROW_TYPE(int row_type) {
		// Stores the value without checking it against the ROW_TYPE_ constants.
		rOW_TYPE = row_type;
	}

	/**
	 * @return this.tRUE_ASSETKIND_CODE
	 */
	public String getTRUE_ASSETKIND_CODE() {
		return tRUE_ASSETKIND_CODE;
	}

	/**
	 * @param true_assetkind_code this.tRUE_ASSETKIND_CODE を設定
	 */
	public void setTRUE_ASSETKIND_CODE(String true_assetkind_code) {
		// The original asset-kind code is independent of aSSETKIND_CODE, so setting one leaves the
		// other unchanged.
		tRUE_ASSETKIND_CODE = true_assetkind_code;
	}

	/**
	 * @return this.tRUE_ASSETKIND_NAME
	 */
	public String getTRUE_ASSETKIND_NAME() {
		return tRUE_ASSETKIND_NAME;
	}

	/**
	 * @param true_assetkind_name this.tRUE_ASSETKIND_NAME を設定
	 */
	public void setTRUE_ASSETKIND_NAME(String true_assetkind_name) {
		tRUE_ASSETKIND_NAME = true_assetkind_name;
	}

	/**
	 * @return this.tRUE_KNR_DEP_CODE
	 */
	public String getTRUE_KNR_DEP_CODE() {
		return tRUE_KNR_DEP_CODE;
	}

	/**
	 * @param true_knr_dep_code this.tRUE_KNR_DEP_CODE を設定
	 */
	public void setTRUE_KNR_DEP_CODE(String true_knr_dep_code) {
		// The original managing department has no current-value counterpart among these fields.
		tRUE_KNR_DEP_CODE = true_knr_dep_code;
	}

	/**
	 * @return this.tRUE_KNR_DEP_NAME
	 */
	public String getTRUE_KNR_DEP_NAME() {
		return tRUE_KNR_DEP_NAME;
	}

	/**
	 * @param true_knr_dep_name this.tRUE_KNR_DEP_NAME を設定
	 */
	public void setTRUE_KNR_DEP_NAME(String true_knr_dep_name) {
		tRUE_KNR_DEP_NAME = true_knr_dep_name;
	}

	/**
	 * @return this.tRUE_ASSET_SUB_NO
	 */
	public String getTRUE_ASSET_SUB_NO() {
		return tRUE_ASSET_SUB_NO;
	}

	/**
	 * @param true_asset_sub_no this.tRUE_ASSET_SUB_NO を設定
	 */
	public void setTRUE_ASSET_SUB_NO(String true_asset_sub_no) {
		tRUE_ASSET_SUB_NO = true_asset_sub_no;
	}

	/**
	 * @return nendo
	 */
	public int getNENDO() {
		// nENDO starts at 0, so an instance that was never given a year reports 0 here.
		return nENDO;
	}

	/**
	 * @param nendo セットする nendo
	 */
	public void setNENDO(int nendo) {
		// As in setDEPR_DATE, this assignment depends on nendo and nENDO being different names.
		nENDO = nendo;
	}

	/**
	 * @return tRUE_ASSET_TERMINATE_NENDO
	 */
	public int getTRUE_ASSET_TERMINATE_NENDO() {
		// The value is 0 until set. The shown code gives 0 no special meaning.
		return tRUE_ASSET_TERMINATE_NENDO;
	}

	/**
	 * @param true_asset_terminate_nendo セットする true_asset_terminate_nendo
	 */
	public void setTRUE_ASSET_TERMINATE_NENDO(int true_asset_terminate_nendo) {
		tRUE_ASSET_TERMINATE_NENDO = true_asset_terminate_nendo;
	}

	/**
	 * @return tRUE_CHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getTRUE_CHANGE_ESTIMATED_LIFE() {
		return tRUE_CHANGE_ESTIMATED_LIFE;
	}

	/**
	 * @param true_change_estimated_life セットする true_change_estimated_life
	 */
	public void setTRUE_CHANGE_ESTIMATED_LIFE(BigDecimal true_change_estimated_life) {
		tRUE_CHANGE_ESTIMATED_LIFE = true_change_estimated_life;
	}

	/**
	 * @return cHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// The field has no initializer, but as an object field it is still null until set, the
		// same as the BigDecimal fields that are initialized to null explicitly.
		return cHANGE_ESTIMATED_LIFE;
	}

	/**
	 * @param change_estimated_life セットする change_estimated_life
	 */
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
		// As in setDEPR_DATE, this assignment depends on the parameter name differing from
		// cHANGE_ESTIMATED_LIFE.
		cHANGE_ESTIMATED_LIFE = change_estimated_life;
	}

}
