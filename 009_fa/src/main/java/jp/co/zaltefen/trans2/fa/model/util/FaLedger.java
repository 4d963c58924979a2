package jp.co.zaltefen.trans2.fa.model.util;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産台帳
 */
public class FaLedger extends TransferBase {

	/** serialVersionUID */
	protected static final long serialVersionUID = -2626895261429395285L;

	/** 行タイプ定数 詳細 */
	public static final int ROW_TYPE_DETAIL = 0;

	/** 行タイプ定数 管理１小計 */
	public static final int ROW_TYPE_KNR1_SUM = 1;

	/** 行タイプ定数 管理２小計 */
	public static final int ROW_TYPE_KNR2_SUM = 2;

	/** 行タイプ定数 管理３小計 */
	public static final int ROW_TYPE_KNR3_SUM = 3;

	/** 管理帳簿番号 */
	protected int bOOK_NO = 0;

	/** 管理帳簿名称 */
	protected String bOOK_NAME = null;

	/** 管理コード1 */
	protected String kNR_CODE_1 = null;

	/** 管理名称1 */
	protected String kNR_NAME_1 = null;

	/** 管理コード2 */
	protected String kNR_CODE_2 = null;

	/** 管理名称2 */
	protected String kNR_NAME_2 = null;

	/** 管理コード3 */
	protected String kNR_CODE_3 = null;

	/** 管理名称3 */
	protected String kNR_NAME_3 = null;

	/** 固定資産番号 */
	protected String aSSET_NO = null;

	/** 固定資産枝番 */
	protected String aSSET_SUB_NO = null;

	/** 固定資産名称 */
	protected String aSSET_NAME = null;

	/** 案件種別 */
	protected int aSSET_KBN;

	/** 資産種別コード */
	protected String aSSETKIND_CODE = null;

	/** 資産種別名称 */
	protected String aSSETKIND_NAME = null;

	/** 取得年月日 */
	protected Date sYUTOKU_DATE = null;

	/** 取引年月 */
	protected Date tRANSACT_DATE = null;

	/** 取引区分 */
	protected int tRANSACT_KBN;

	/** 数量 */
	protected BigDecimal qUANTITY = null;

	/** 単位名称 */
	protected String uNIT_NAME = null;

	/** 使用区分 */
	protected int uSE_KBN;

	/** 償却方式 */
	protected int dEPR_METHOD;

	/** 耐用年数 */
	protected BigDecimal eSTIMATED_LIFE;

	/** 変更後耐用年数 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE;

	/** 償却率 */
	protected BigDecimal dEPR_RATE = null;

	/** 取得価額 */
	protected BigDecimal sYUTOKU_COST = null;

	/** 残存価額 */
	protected BigDecimal sALVAGE_AMOUNT = null;

	/** 圧縮取得価額 */
	protected BigDecimal aSSYUKU_SYUTOKU_RESV = null;

	/** 償却限度額 */
	protected BigDecimal dEPR_LIM_AMOUNT = null;

	/** 期首簿価 */
	protected BigDecimal bEGIN_BOKA_COST = null;

	/** 現在価格 */
	protected BigDecimal nOW_AMOUNT = null;

	/** 償却保証額 */
	protected BigDecimal dEPR_ASSURE_COST = null;

	/** 付替後取得原価 */
	protected BigDecimal rEV_COST = null;

	/** 当期償却累計 */
	protected BigDecimal yTD_DEPR_AMOUNT = null;

	/** 累計償却累計 */
	protected BigDecimal lTD_DEPR_AMOUNT = null;

	/** 当期減損累計 */
	protected BigDecimal yTD_GENSON_AMOUNT = null;

	/** 累計減損累計 */
	protected BigDecimal lTD_GENSON_AMOUNT = null;

	/** 都道府県コード */
	protected String cITY_CODE = null;

	/** 都道府県名称 */
	protected String cITY_NAME = null;

	/** 新国/旧国区分 */
	protected int sINKOKUKBN;

	/** 償却種別 */
	protected int dEPR_KIND;

	/** 部門コード */
	protected String dEP_CODE = null;

	/** 部門名称 */
	protected String dEP_NAME = null;

	/** 工種コード */
	protected String kOS_KMK_CODE = null;

	/** 工種名称 */
	protected String kOS_KMK_NAME = null;

	/** 工事コード */
	protected String cONS_CODE = null;

	/** 工事名称 */
	protected String cONS_NAME = null;

	/** 資産細目コード */
	protected String dET_CODE = null;

	/** 資産細目名称 */
	protected String dET_NAME = null;

	/** 資産グループコード */
	protected String aSSET_GRP_CODE = null;

	/** 資産グループ名称 */
	protected String aSSET_GRP_NAME = null;

	/** 管理D1コード */
	protected String kNR_CODE_D_1 = null;

	/** 管理D1名称 */
	protected String kNR_NAME_D_1 = null;

	/** 管理D2コード */
	protected String kNR_CODE_D_2 = null;

	/** 管理D2名称 */
	protected String kNR_NAME_D_2 = null;

	/** 管理D3コード */
	protected String kNR_CODE_D_3 = null;

	/** 管理D3名称 */
	protected String kNR_NAME_D_3 = null;
	
	/** D1 */
	protected String iTEM_1 = null;
	
	/** D2 */
	protected String iTEM_2 = null;
	
	/** D3 */
	protected String iTEM_3 = null;
	
	/** D4 */
	protected String iTEM_4 = null;
	
	/** 取引先コード */
	protected String tRI_CODE = null;
	
	/** 取引先名称 */
	protected String tRI_NAME = null;

	/** 行区分 */
	protected int rOW_TYPE;

	/**
	 * @return 案 件 種 別
	 */
	public int getASSET_KBN() {
		// Every int code field in this class (ASSET_KBN, TRANSACT_KBN, USE_KBN, DEPR_METHOD,
		// DEPR_KIND, SINKOKUKBN, ROW_TYPE, BOOK_NO) reads 0 until it is set. Apart from ROW_TYPE,
		// no constant here gives the codes a meaning.
		return this.aSSET_KBN;
	}

	/**
	 * @param aSSET_KBN
	 */
	public void setASSET_KBN(int aSSET_KBN) {
		// Every setter in this class stores the argument as given. None checks for null, range or
		// a matching code list, and none changes any other field.
		this.aSSET_KBN = aSSET_KBN;
	}

	/**
	 * @return 資 産 名 称
	 */
	public String getASSET_NAME() {
		return this.aSSET_NAME;
	}

	/**
	 * @param aSSET_NAME
	 */
	public void setASSET_NAME(String aSSET_NAME) {
		this.aSSET_NAME = aSSET_NAME;
	}

	/**
	 * @return 資 産 番 号
	 */
	public String getASSET_NO() {
		return this.aSSET_NO;
	}

	/**
	 * @param aSSET_NO
	 */
	public void setASSET_NO(String aSSET_NO) {
		// Asset number and sub number are separate fields. A record is only fully identified with
		// both, and nothing here joins or checks them together.
		this.aSSET_NO = aSSET_NO;
	}

	/**
	 * @return 資 産 枝 番
	 */
	public String getASSET_SUB_NO() {
		return this.aSSET_SUB_NO;
	}

	/**
	 * @param aSSET_SUB_NO
	 */
	public void setASSET_SUB_NO(String aSSET_SUB_NO) {
		this.aSSET_SUB_NO = aSSET_SUB_NO;
	}

	/**
	 * @return 期 首 簿 価
	 */
	public BigDecimal getBEGIN_BOKA_COST() {
		// Every BigDecimal getter returns null, not zero, until its value is set. Check for null
		// before adding or comparing, because BigDecimal arithmetic on a null operand throws
		// NullPointerException.
		return this.bEGIN_BOKA_COST;
	}

	/**
	 * @param bEGIN_BOKA_COST
	 */
	public void setBEGIN_BOKA_COST(BigDecimal bEGIN_BOKA_COST) {
		this.bEGIN_BOKA_COST = bEGIN_BOKA_COST;
	}

	/**
	 * @return 償 却 保 証 額
	 */
	public BigDecimal getDEPR_ASSURE_COST() {
		return this.dEPR_ASSURE_COST;
	}

	/**
	 * @param dEPR_ASSURE_COST
	 */
	public void setDEPR_ASSURE_COST(BigDecimal dEPR_ASSURE_COST) {
		this.dEPR_ASSURE_COST = dEPR_ASSURE_COST;
	}

	/**
	 * @return 圧 縮 取 得 価 額
	 */
	public BigDecimal getASSYUKU_SYUTOKU_RESV() {
		return this.aSSYUKU_SYUTOKU_RESV;
	}

	/**
	 * @param aSSYUKU_SYUTOKU_RESV
	 */
	public void setASSYUKU_SYUTOKU_RESV(BigDecimal aSSYUKU_SYUTOKU_RESV) {
		// This field is held beside SYUTOKU_COST and REV_COST as a separate value. No cost figure
		// here is derived from another, so each must be set on its own.
		this.aSSYUKU_SYUTOKU_RESV = aSSYUKU_SYUTOKU_RESV;
	}

	/**
	 * @return 償 却 限 度 額
	 */
	public BigDecimal getDEPR_LIM_AMOUNT() {
		return this.dEPR_LIM_AMOUNT;
	}

	/**
	 * @param dEPR_LIM_AMOUNT
	 */
	public void setDEPR_LIM_AMOUNT(BigDecimal dEPR_LIM_AMOUNT) {
		this.dEPR_LIM_AMOUNT = dEPR_LIM_AMOUNT;
	}

	/**
	 * @return 償 却 方 式
	 */
	public int getDEPR_METHOD() {
		return this.dEPR_METHOD;
	}

	/**
	 * @param dEPR_METHOD
	 */
	public void setDEPR_METHOD(int dEPR_METHOD) {
		this.dEPR_METHOD = dEPR_METHOD;
	}

	/**
	 * @return 償 却 率
	 */
	public BigDecimal getDEPR_RATE() {
		return this.dEPR_RATE;
	}

	/**
	 * @param dEPR_RATE
	 */
	public void setDEPR_RATE(BigDecimal dEPR_RATE) {
		this.dEPR_RATE = dEPR_RATE;
	}

	/**
	 * @return 耐 用 年 数
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// This field has no initializer, but as an object field it is still null until set.
		// Setting CHANGE_ESTIMATED_LIFE leaves it unchanged.
		return this.eSTIMATED_LIFE;
	}

	/**
	 * @param eSTIMATED_LIFE
	 */
	public void setESTIMATED_LIFE(BigDecimal eSTIMATED_LIFE) {
		this.eSTIMATED_LIFE = eSTIMATED_LIFE;
	}

	/**
	 * @return 変更後耐用年数
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// Returns null when no changed life was set. It does not fall back to ESTIMATED_LIFE, so
		// the caller decides which life applies.
		return this.cHANGE_ESTIMATED_LIFE;
	}
	
	/**
	 * @param cHANGE_ESTIMATED_LIFE
	 */
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal cHANGE_ESTIMATED_LIFE) {
		this.cHANGE_ESTIMATED_LIFE = cHANGE_ESTIMATED_LIFE;
	}
	
	/**
	 * @return 付 替 後 取 得 原 価
	 */
	public BigDecimal getREV_COST() {
		return this.rEV_COST;
	}

	/**
	 * @param rEV_COST
	 */
	public void setREV_COST(BigDecimal rEV_COST) {
		this.rEV_COST = rEV_COST;
	}

	/**
	 * @return 残 存 価 額
	 */
	public BigDecimal getSALVAGE_AMOUNT() {
		return this.sALVAGE_AMOUNT;
	}

	/**
	 * @param sALVAGE_AMOUNT
	 */
	public void setSALVAGE_AMOUNT(BigDecimal sALVAGE_AMOUNT) {
		this.sALVAGE_AMOUNT = sALVAGE_AMOUNT;
	}

	/**
	 * @return 取 得 年 月 日
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored Date object itself. Date is mutable, so changing the returned value
		// also changes this record. The same holds for the object passed to the setter and for
		// TRANSACT_DATE.
		return this.sYUTOKU_DATE;
	}

	/**
	 * @param sYUTOKU_DATE
	 */
	public void setSYUTOKU_DATE(Date sYUTOKU_DATE) {
		this.sYUTOKU_DATE = sYUTOKU_DATE;
	}

	/**
	 * @return 取 引 年 月
	 */
	public Date getTRANSACT_DATE() {
		// The field is a full Date. Nothing here clears the day or time part, so comparisons by
		// month must truncate on the caller's side.
		return this.tRANSACT_DATE;
	}

	/**
	 * @param tRANSACT_DATE
	 */
	public void setTRANSACT_DATE(Date tRANSACT_DATE) {
		this.tRANSACT_DATE = tRANSACT_DATE;
	}

	/**
	 * @return 取 引 区 分
	 */
	public int getTRANSACT_KBN() {
		return this.tRANSACT_KBN;
	}

	/**
	 * @param tRANSACT_KBN
	 */
	public void setTRANSACT_KBN(int tRANSACT_KBN) {
		this.tRANSACT_KBN = tRANSACT_KBN;
	}

	/**
	 * @return 単 位 名 称
	 */
	public String getUNIT_NAME() {
		return this.uNIT_NAME;
	}

	/**
	 * @param uNIT_NAME
	 */
	public void setUNIT_NAME(String uNIT_NAME) {
		this.uNIT_NAME = uNIT_NAME;
	}

	/**
	 * @return 使 用 区 分
	 */
	public int getUSE_KBN() {
		return this.uSE_KBN;
	}

	/**
	 * @param uSE_KBN
	 */
	public void setUSE_KBN(int uSE_KBN) {
		this.uSE_KBN = uSE_KBN;
	}

	/**
	 * @return 管 理 コ ー ド 1
	 */
	public String getKNR_CODE_1() {
		// Each code and its name are set separately. Setting a code does not look up, change or
		// clear the matching name, and the same applies to every code/name pair below.
		return this.kNR_CODE_1;
	}

	/**
	 * @param kNR_CODE_1
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * @return kNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return this.kNR_CODE_2;
	}

	/**
	 * @param kNR_CODE_2
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * @return kNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return this.kNR_CODE_3;
	}

	/**
	 * @param kNR_CODE_3
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @return kNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return this.kNR_NAME_1;
	}

	/**
	 * @param kNR_NAME_1
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @return kNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return this.kNR_NAME_2;
	}

	/**
	 * @param kNR_NAME_2
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	/**
	 * @return kNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return this.kNR_NAME_3;
	}

	/**
	 * @param kNR_NAME_3
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @return 資産種別コード
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return 資産種別名称
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param assetkind_name
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * @return 都道府県コード
	 */
	public String getCITY_CODE() {
		return cITY_CODE;
	}

	/**
	 * @param city_code
	 */
	public void setCITY_CODE(String city_code) {
		cITY_CODE = city_code;
	}

	/**
	 * @return 都道府県名称
	 */
	public String getCITY_NAME() {
		return cITY_NAME;
	}

	/**
	 * @param city_name
	 */
	public void setCITY_NAME(String city_name) {
		cITY_NAME = city_name;
	}

	/**
	 * @return 償却種別
	 */
	public int getDEPR_KIND() {
		return dEPR_KIND;
	}

	/**
	 * @param depr_kind
	 */
	public void setDEPR_KIND(int depr_kind) {
		dEPR_KIND = depr_kind;
	}

	/**
	 * @return ltd_depr_amount
	 */
	public BigDecimal getLTD_DEPR_AMOUNT() {
		// Cumulative (LTD) and current-period (YTD) figures are stored separately. Nothing here
		// keeps LTD_DEPR_AMOUNT at or above YTD_DEPR_AMOUNT, or ties the two GENSON amounts
		// together.
		return lTD_DEPR_AMOUNT;
	}

	/**
	 * @param ltd_depr_amount
	 */
	public void setLTD_DEPR_AMOUNT(BigDecimal ltd_depr_amount) {
		lTD_DEPR_AMOUNT = ltd_depr_amount;
	}

	/**
	 * @return ltd_genson_amount
	 */
	public BigDecimal getLTD_GENSON_AMOUNT() {
		return lTD_GENSON_AMOUNT;
	}

	/**
	 * @param ltd_genson_amount
	 */
	public void setLTD_GENSON_AMOUNT(BigDecimal ltd_genson_amount) {
		lTD_GENSON_AMOUNT = ltd_genson_amount;
	}

	/**
	 * @return 現在価格
	 */
	public BigDecimal getNOW_AMOUNT() {
		return nOW_AMOUNT;
	}

	/**
	 * @param now_amount
	 */
	public void setNOW_AMOUNT(BigDecimal now_amount) {
		nOW_AMOUNT = now_amount;
	}

	/**
	 * @return quantity
	 */
	public BigDecimal getQUANTITY() {
		// Quantity and UNIT_NAME are independent, so a quantity may be present with a null unit
		// name.
		return qUANTITY;
	}

	/**
	 * @param quantity
	 */
	public void setQUANTITY(BigDecimal quantity) {
		qUANTITY = quantity;
	}

	/**
	 * @return int row_type
	 */
	public int getROW_TYPE() {
		// Compare the result with the ROW_TYPE_ constants: 0 is a detail row, and 1, 2 and 3 are
		// the management 1, 2 and 3 subtotal rows. A row whose type was never set reads 0 and so
		// counts as a detail row.
		return rOW_TYPE;
	}

	/**
	 * @param row_type
	 */
	public void setROW_TYPE(int row_type) {
		// Any int is accepted. A value outside 0 to 3 matches none of the ROW_TYPE_ constants.
		rOW_TYPE = row_type;
	}

	/**
	 * @return syuukokuKbn
	 */
	public int getSINKOKUKBN() {
		// The setter takes its argument under the name syuukokuKbn, but it writes this same field.
		return sINKOKUKBN;
	}

	/**
	 * @param syuukokuKbn
	 */
	public void setSINKOKUKBN(int syuukokuKbn) {
		sINKOKUKBN = syuukokuKbn;
	}

	/**
	 * @return syutoku_cost
	 */
	public BigDecimal getSYUTOKU_COST() {
		return sYUTOKU_COST;
	}

	/**
	 * @param syutoku_cost
	 */
	public void setSYUTOKU_COST(BigDecimal syutoku_cost) {
		sYUTOKU_COST = syutoku_cost;
	}

	/**
	 * @return ytd_depr_amount
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		return yTD_DEPR_AMOUNT;
	}

	/**
	 * @param ytd_depr_amount
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal ytd_depr_amount) {
		yTD_DEPR_AMOUNT = ytd_depr_amount;
	}

	/**
	 * @return ytd_genson_amount
	 */
	public BigDecimal getYTD_GENSON_AMOUNT() {
		return yTD_GENSON_AMOUNT;
	}

	/**
	 * @param ytd_genson_amount
	 */
	public void setYTD_GENSON_AMOUNT(BigDecimal ytd_genson_amount) {
		yTD_GENSON_AMOUNT = ytd_genson_amount;
	}

	/**
	 * @return 帳簿名称
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param bOOK_NAME
	 */
	public void setBOOK_NAME(String bOOK_NAME) {
		this.bOOK_NAME = bOOK_NAME;
	}

	/**
	 * @return 帳簿番号
	 */
	public int getBOOK_NO() {
		// Reads 0 until set, so a record without a book number is indistinguishable from book 0.
		return bOOK_NO;
	}

	/**
	 * @param bOOK_NO
	 */
	public void setBOOK_NO(int bOOK_NO) {
		this.bOOK_NO = bOOK_NO;
	}

	/**
	 * @return aSSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param aSSET_GRP_CODE
	 */
	public void setASSET_GRP_CODE(String aSSET_GRP_CODE) {
		this.aSSET_GRP_CODE = aSSET_GRP_CODE;
	}

	/**
	 * @return aSSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param aSSET_GRP_NAME
	 */
	public void setASSET_GRP_NAME(String aSSET_GRP_NAME) {
		this.aSSET_GRP_NAME = aSSET_GRP_NAME;
	}

	/**
	 * @return cONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cONS_CODE
	 */
	public void setCONS_CODE(String cONS_CODE) {
		this.cONS_CODE = cONS_CODE;
	}

	/**
	 * @return cONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * @param cONS_NAME
	 */
	public void setCONS_NAME(String cONS_NAME) {
		this.cONS_NAME = cONS_NAME;
	}

	/**
	 * @return dET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * @param dET_CODE
	 */
	public void setDET_CODE(String dET_CODE) {
		this.dET_CODE = dET_CODE;
	}

	/**
	 * @return dET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * @param dET_NAME
	 */
	public void setDET_NAME(String dET_NAME) {
		this.dET_NAME = dET_NAME;
	}

	/**
	 * @return d1
	 */
	public String getITEM_1() {
		// ITEM_1 to ITEM_4 are the fields documented as D1 to D4. They are separate from
		// KNR_CODE_D_1 to KNR_CODE_D_3 and their names, so setting one set does not fill the
		// other.
		return iTEM_1;
	}

	/**
	 * @param item
	 */
	public void setITEM_1(String item) {
		iTEM_1 = item;
	}

	/**
	 * @return d2
	 */
	public String getITEM_2() {
		return iTEM_2;
	}

	/**
	 * @param item
	 */
	public void setITEM_2(String item) {
		iTEM_2 = item;
	}

	/**
	 * @return d3
	 */
	public String getITEM_3() {
		return iTEM_3;
	}

	/**
	 * @param item
	 */
	public void setITEM_3(String item) {
		iTEM_3 = item;
	}

	/**
	 * @return d4
	 */
	public String getITEM_4() {
		return iTEM_4;
	}

	/**
	 * @param item
	 */
	public void setITEM_4(String item) {
		iTEM_4 = item;
	}

	/**
	 * @return  kNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		return kNR_CODE_D_1;
	}

	/**
	 * @param kNR_CODE_D_1
	 */
	public void setKNR_CODE_D_1(String kNR_CODE_D_1) {
		this.kNR_CODE_D_1 = kNR_CODE_D_1;
	}

	/**
	 * @return kNR_CODE_D_2
	 */
	public String getKNR_CODE_D_2() {
		return kNR_CODE_D_2;
	}

	/**
	 * @param kNR_CODE_D_2
	 */
	public void setKNR_CODE_D_2(String kNR_CODE_D_2) {
		this.kNR_CODE_D_2 = kNR_CODE_D_2;
	}

	/**
	 * @return kNR_CODE_D_3
	 */
	public String getKNR_CODE_D_3() {
		return kNR_CODE_D_3;
	}

	/**
	 * @param kNR_CODE_D_3
	 */
	public void setKNR_CODE_D_3(String kNR_CODE_D_3) {
		this.kNR_CODE_D_3 = kNR_CODE_D_3;
	}

	/**
	 * @return  kNR_NAME_D_1
	 */
	public String getKNR_NAME_D_1() {
		return kNR_NAME_D_1;
	}

	/**
	 * @param kNR_NAME_D_1
	 */
	public void setKNR_NAME_D_1(String kNR_NAME_D_1) {
		this.kNR_NAME_D_1 = kNR_NAME_D_1;
	}

	/**
	 * @return kNR_NAME_D_2
	 */
	public String getKNR_NAME_D_2() {
		return kNR_NAME_D_2;
	}

	/**
	 * @param kNR_NAME_D_2
	 */
	public void setKNR_NAME_D_2(String kNR_NAME_D_2) {
		this.kNR_NAME_D_2 = kNR_NAME_D_2;
	}

	/**
	 * @return kNR_NAME_D_3
	 */
	public String getKNR_NAME_D_3() {
		return kNR_NAME_D_3;
	}

	/**
	 * @param kNR_NAME_D_3
	 */
	public void setKNR_NAME_D_3(String kNR_NAME_D_3) {
		this.kNR_NAME_D_3 = kNR_NAME_D_3;
	}

	/**
	 * @return kOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kOS_KMK_CODE
	 */
	public void setKOS_KMK_CODE(String kOS_KMK_CODE) {
		this.kOS_KMK_CODE = kOS_KMK_CODE;
	}

	/**
	 * @return kOS_KMK_NAME
	 */
	public String getKOS_KMK_NAME() {
		return kOS_KMK_NAME;
	}

	/**
	 * @param kOS_KMK_NAME
	 */
	public void setKOS_KMK_NAME(String kOS_KMK_NAME) {
		this.kOS_KMK_NAME = kOS_KMK_NAME;
	}

	/**
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tRI_CODE
	 */
	public void setTRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tRI_NAME
	 */
	public void setTRI_NAME(String tRI_NAME) {
		this.tRI_NAME = tRI_NAME;
	}
	
	/**
	 * @return DepCode
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}
	
	/**
	 * @param dep
	 */
	public void setDEP_CODE(String dep) {
		dEP_CODE = dep;
	}
	
	/**
	 * @return DepName
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}
	
	/**
	 * @param dep
	 */
	public void setDEP_NAME(String dep) {
		dEP_NAME = dep;
	}
}
