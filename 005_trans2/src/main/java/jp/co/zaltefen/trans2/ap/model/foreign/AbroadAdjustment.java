package jp.co.zaltefen.trans2.ap.model.foreign;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 外貨調整Bean
 */
public class AbroadAdjustment extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 支払伝票番号 */
	protected String aDJ_SIHA_DEN_NO = null;

	/** 行番号 */
	protected int aDJ_GYO_NO = 0;

	/** 伝票日付 */
	protected Date aDJ_DEN_DATE = null;

	/** 受付番号 */
	protected String aDJ_UTK_NO = null;

	/** 支払区分 */
	protected String aDJ_SIHA_KBN = null;

	/** 銀行口座コード */
	protected String aDJ_CBK_CODE = null;

	/** 勘定科目コード */
	protected String aDJ_KMK_CODE = null;

	/** 補助科目コード */
	protected String aDJ_HKM_CODE = null;

	/** 内訳科目コード */
	protected String aDJ_UKM_CODE = null;

	/** 部門コード */
	protected String aDJ_DEP_CODE = null;

	/** 貸借区分 */
	protected int aDJ_DC_KBN = 0;

	/** 予定外貨通貨コード */
	protected String aDJ_PLN_CUR_CODE = null;

	/** 予定外貨通貨レート小数点以下桁数 */
	protected int aDJ_PLN_CUR_RATE_POW = 0;

	/** 予定外貨金額 */
	protected BigDecimal aDJ_PLN_IN_KIN = null;

	/** 予定基軸通貨金額 */
	protected BigDecimal aDJ_PLN_KIN = null;

	/** 実際外貨通貨コード */
	protected String aDJ_ACT_CUR_CODE = null;

	/** 実際外貨通貨レート小数点以下桁数 */
	protected int aDJ_ACT_CUR_RATE_POW = 0;

	/** 実際外貨レート */
	protected BigDecimal aDJ_ACT_RATE = null;

	/** 実際外貨金額 */
	protected BigDecimal aDJ_ACT_IN_KIN = null;

	/** 実際基軸通貨金額 */
	protected BigDecimal aDJ_ACT_KIN = null;

	/** 為替差損益 */
	protected BigDecimal aDJ_EXC_KIN = null;

	/** 伝票番号 */
	protected String aDJ_DEN_NO = null;

	/** 登録日付 */
	protected Date iNP_DATE = null;

	/** 更新日付 */
	protected Date uPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザID */
	protected String uSR_ID = null;

	/**
	 * cloneの実装。
	 */
	@Override
	public AbroadAdjustment clone() {
		try {
			// Delegates to super.clone and casts, so callers get an AbroadAdjustment back with no
			// cast of their own.
			return (AbroadAdjustment) super.clone();
		} catch (CloneNotSupportedException ex) {
			// CloneNotSupportedException is checked; wrapping it in TRuntimeException keeps
			// clone() free of a throws clause, so callers need no try block.
			throw new TRuntimeException(ex);
		}
	}

	/** 会社コードを取得します。 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードを保持させます。
	 *
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** ADJ_SIHA_DEN_NOを取得します。 */
	public String getADJ_SIHA_DEN_NO() {
		// The payment slip number is separate from ADJ_DEN_NO, the slip number; keep the two apart
		// when mapping values.
		return aDJ_SIHA_DEN_NO;
	}

	/**
	 * ADJ_SIHA_DEN_NOを保持させます。
	 *
	 * @param aDJ_SIHA_DEN_NO aDJ_SIHA_DEN_NO
	 */
	public void setADJ_SIHA_DEN_NO(String aDJ_SIHA_DEN_NO) {
		this.aDJ_SIHA_DEN_NO = aDJ_SIHA_DEN_NO;
	}

	/** ADJ_GYO_NOを取得します。 */
	public int getADJ_GYO_NO() {
		// The line number is a primitive int, so an unset row reads as 0, not null.
		return aDJ_GYO_NO;
	}

	/**
	 * ADJ_GYO_NOを保持させます。
	 *
	 * @param aDJ_GYO_NO aDJ_GYO_NO
	 */
	public void setADJ_GYO_NO(int aDJ_GYO_NO) {
		this.aDJ_GYO_NO = aDJ_GYO_NO;
	}

	/** ADJ_DEN_DATEを取得します。 */
	public Date getADJ_DEN_DATE() {
		// Returns the stored Date itself, so calling setTime on the result also changes this bean.
		return aDJ_DEN_DATE;
	}

	/**
	 * ADJ_DEN_DATEを保持させます。
	 *
	 * @param aDJ_DEN_DATE aDJ_DEN_DATE
	 */
	public void setADJ_DEN_DATE(Date aDJ_DEN_DATE) {
		// Keeps the caller's Date reference as is; later changes the caller makes to that object
		// show up here.
		this.aDJ_DEN_DATE = aDJ_DEN_DATE;
	}

	/** ADJ_UTK_NOを取得します。 */
	public String getADJ_UTK_NO() {
		return aDJ_UTK_NO;
	}

	/**
	 * ADJ_UTK_NOを保持させます。
	 *
	 * @param aDJ_UTK_NO aDJ_UTK_NO
	 */
	public void setADJ_UTK_NO(String aDJ_UTK_NO) {
		this.aDJ_UTK_NO = aDJ_UTK_NO;
	}

	/** ADJ_SIHA_KBNを取得します。 */
	public String getADJ_SIHA_KBN() {
		return aDJ_SIHA_KBN;
	}

	/**
	 * ADJ_SIHA_KBNを保持させます。
	 *
	 * @param aDJ_SIHA_KBN aDJ_SIHA_KBN
	 */
	public void setADJ_SIHA_KBN(String aDJ_SIHA_KBN) {
		this.aDJ_SIHA_KBN = aDJ_SIHA_KBN;
	}

	/** ADJ_CBK_CODEを取得します。 */
	public String getADJ_CBK_CODE() {
		return aDJ_CBK_CODE;
	}

	/**
	 * ADJ_CBK_CODEを保持させます。
	 *
	 * @param aDJ_CBK_CODE aDJ_CBK_CODE
	 */
	public void setADJ_CBK_CODE(String aDJ_CBK_CODE) {
		this.aDJ_CBK_CODE = aDJ_CBK_CODE;
	}

	/** ADJ_KMK_CODEを取得します。 */
	public String getADJ_KMK_CODE() {
		return aDJ_KMK_CODE;
	}

	/**
	 * ADJ_KMK_CODEを保持させます。
	 *
	 * @param aDJ_KMK_CODE aDJ_KMK_CODE
	 */
	public void setADJ_KMK_CODE(String aDJ_KMK_CODE) {
		this.aDJ_KMK_CODE = aDJ_KMK_CODE;
	}

	/** ADJ_HKM_CODEを取得します。 */
	public String getADJ_HKM_CODE() {
		return aDJ_HKM_CODE;
	}

	/**
	 * ADJ_HKM_CODEを保持させます。
	 *
	 * @param aDJ_HKM_CODE aDJ_HKM_CODE
	 */
	public void setADJ_HKM_CODE(String aDJ_HKM_CODE) {
		this.aDJ_HKM_CODE = aDJ_HKM_CODE;
	}

	/** ADJ_UKM_CODEを取得します。 */
	public String getADJ_UKM_CODE() {
		return aDJ_UKM_CODE;
	}

	/**
	 * ADJ_UKM_CODEを保持させます。
	 *
	 * @param aDJ_UKM_CODE aDJ_UKM_CODE
	 */
	public void setADJ_UKM_CODE(String aDJ_UKM_CODE) {
		this.aDJ_UKM_CODE = aDJ_UKM_CODE;
	}

	/** ADJ_DEP_CODEを取得します。 */
	public String getADJ_DEP_CODE() {
		return aDJ_DEP_CODE;
	}

	/**
	 * ADJ_DEP_CODEを保持させます。
	 *
	 * @param aDJ_DEP_CODE aDJ_DEP_CODE
	 */
	public void setADJ_DEP_CODE(String aDJ_DEP_CODE) {
		this.aDJ_DEP_CODE = aDJ_DEP_CODE;
	}

	/** ADJ_DC_KBNを取得します。 */
	public int getADJ_DC_KBN() {
		// The debit/credit division is an int starting at 0; the setter accepts any int without a
		// range check.
		return aDJ_DC_KBN;
	}

	/**
	 * ADJ_DC_KBNを保持させます。
	 *
	 * @param aDJ_DC_KBN aDJ_DC_KBN
	 */
	public void setADJ_DC_KBN(int aDJ_DC_KBN) {
		this.aDJ_DC_KBN = aDJ_DC_KBN;
	}

	/** ADJ_PLN_CUR_CODEを取得します。 */
	public String getADJ_PLN_CUR_CODE() {
		return aDJ_PLN_CUR_CODE;
	}

	/**
	 * ADJ_PLN_CUR_CODEを保持させます。
	 *
	 * @param aDJ_PLN_CUR_CODE aDJ_PLN_CUR_CODE
	 */
	public void setADJ_PLN_CUR_CODE(String aDJ_PLN_CUR_CODE) {
		this.aDJ_PLN_CUR_CODE = aDJ_PLN_CUR_CODE;
	}

	/** ADJ_PLN_CUR_RATE_POWを取得します。 */
	public int getADJ_PLN_CUR_RATE_POW() {
		// Decimal places of the planned rate, held apart from planDecimalPoint, the planned
		// currency's decimal places; both start at 0.
		return aDJ_PLN_CUR_RATE_POW;
	}

	/**
	 * ADJ_PLN_CUR_RATE_POWを保持させます。
	 *
	 * @param aDJ_PLN_CUR_RATE_POW aDJ_PLN_CUR_RATE_POW
	 */
	public void setADJ_PLN_CUR_RATE_POW(int aDJ_PLN_CUR_RATE_POW) {
		this.aDJ_PLN_CUR_RATE_POW = aDJ_PLN_CUR_RATE_POW;
	}

	/** ADJ_PLN_IN_KINを取得します。 */
	public BigDecimal getADJ_PLN_IN_KIN() {
		// Amount fields start as null, not zero; code that sums or compares them must set or check
		// each one first.
		return aDJ_PLN_IN_KIN;
	}

	/**
	 * ADJ_PLN_IN_KINを保持させます。
	 *
	 * @param aDJ_PLN_IN_KIN aDJ_PLN_IN_KIN
	 */
	public void setADJ_PLN_IN_KIN(BigDecimal aDJ_PLN_IN_KIN) {
		this.aDJ_PLN_IN_KIN = aDJ_PLN_IN_KIN;
	}

	/** ADJ_PLN_KINを取得します。 */
	public BigDecimal getADJ_PLN_KIN() {
		return aDJ_PLN_KIN;
	}

	/**
	 * ADJ_PLN_KINを保持させます。
	 *
	 * @param aDJ_PLN_KIN aDJ_PLN_KIN
	 */
	public void setADJ_PLN_KIN(BigDecimal aDJ_PLN_KIN) {
		this.aDJ_PLN_KIN = aDJ_PLN_KIN;
	}

	/** ADJ_ACT_CUR_CODEを取得します。 */
	public String getADJ_ACT_CUR_CODE() {
		return aDJ_ACT_CUR_CODE;
	}

	/**
	 * ADJ_ACT_CUR_CODEを保持させます。
	 *
	 * @param aDJ_ACT_CUR_CODE aDJ_ACT_CUR_CODE
	 */
	public void setADJ_ACT_CUR_CODE(String aDJ_ACT_CUR_CODE) {
		this.aDJ_ACT_CUR_CODE = aDJ_ACT_CUR_CODE;
	}

	/** ADJ_ACT_CUR_RATE_POWを取得します。 */
	public int getADJ_ACT_CUR_RATE_POW() {
		return aDJ_ACT_CUR_RATE_POW;
	}

	/**
	 * ADJ_ACT_CUR_RATE_POWを保持させます。
	 *
	 * @param aDJ_ACT_CUR_RATE_POW aDJ_ACT_CUR_RATE_POW
	 */
	public void setADJ_ACT_CUR_RATE_POW(int aDJ_ACT_CUR_RATE_POW) {
		this.aDJ_ACT_CUR_RATE_POW = aDJ_ACT_CUR_RATE_POW;
	}

	/** ADJ_ACT_RATEを取得します。 */
	public BigDecimal getADJ_ACT_RATE() {
		// Only the actual side has a rate field; the planned side has amounts and decimal places
		// but no rate.
		return aDJ_ACT_RATE;
	}

	/**
	 * ADJ_ACT_RATEを保持させます。
	 *
	 * @param aDJ_ACT_RATE aDJ_ACT_RATE
	 */
	public void setADJ_ACT_RATE(BigDecimal aDJ_ACT_RATE) {
		this.aDJ_ACT_RATE = aDJ_ACT_RATE;
	}

	/** ADJ_ACT_IN_KINを取得します。 */
	public BigDecimal getADJ_ACT_IN_KIN() {
		return aDJ_ACT_IN_KIN;
	}

	/**
	 * ADJ_ACT_IN_KINを保持させます。
	 *
	 * @param aDJ_ACT_IN_KIN aDJ_ACT_IN_KIN
	 */
	public void setADJ_ACT_IN_KIN(BigDecimal aDJ_ACT_IN_KIN) {
		this.aDJ_ACT_IN_KIN = aDJ_ACT_IN_KIN;
	}

	/** ADJ_ACT_KINを取得します。 */
	public BigDecimal getADJ_ACT_KIN() {
		return aDJ_ACT_KIN;
	}

	/**
	 * ADJ_ACT_KINを保持させます。
	 *
	 * @param aDJ_ACT_KIN aDJ_ACT_KIN
	 */
	public void setADJ_ACT_KIN(BigDecimal aDJ_ACT_KIN) {
		this.aDJ_ACT_KIN = aDJ_ACT_KIN;
	}

	/** ADJ_EXC_KINを取得します。 */
	public BigDecimal getADJ_EXC_KIN() {
		// The exchange gain or loss is stored as given; this class does not derive it from the
		// planned and actual amounts.
		return aDJ_EXC_KIN;
	}

	/**
	 * ADJ_EXC_KINを保持させます。
	 *
	 * @param aDJ_EXC_KIN aDJ_EXC_KIN
	 */
	public void setADJ_EXC_KIN(BigDecimal aDJ_EXC_KIN) {
		this.aDJ_EXC_KIN = aDJ_EXC_KIN;
	}

	/** ADJ_DEN_NOを取得します。 */
	public String getADJ_DEN_NO() {
		return aDJ_DEN_NO;
	}

	/**
	 * ADJ_DEN_NOを保持させます。
	 *
	 * @param aDJ_DEN_NO aDJ_DEN_NO
	 */
	public void setADJ_DEN_NO(String aDJ_DEN_NO) {
		this.aDJ_DEN_NO = aDJ_DEN_NO;
	}

	/** INP_DATEを取得します。 */
	public Date getINP_DATE() {
		// Returns the stored Date itself, shared with the caller, as with ADJ_DEN_DATE.
		return iNP_DATE;
	}

	/**
	 * INP_DATEを保持させます。
	 *
	 * @param iNP_DATE iNP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/** UPD_DATEを取得します。 */
	public Date getUPD_DATE() {
		// Returns the stored Date itself, shared with the caller, as with ADJ_DEN_DATE.
		return uPD_DATE;
	}

	/**
	 * UPD_DATEを保持させます。
	 *
	 * @param uPD_DATE uPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/** PRG_IDを取得します。 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * PRG_IDを保持させます。
	 *
	 * @param pRG_ID pRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/** USR_IDを取得します。 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * USR_IDを保持させます。
	 *
	 * @param uSR_ID uSR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/** 取引先コード */
	protected String customerCode = null;

	/** 取引先略称 */
	protected String customerNameS = null;

	/** 予定通貨小数点以下桁数 */
	protected int planDecimalPoint = 0;

	/** 実際通貨小数点以下桁数 */
	protected int actDecimalPoint = 0;

	/** 調整伝票作成済みフラグ */
	protected boolean adjustmentCreated = false;

	/**
	 * customerCodeを取得します。
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * customerCodeを設定します。
	 * @param customerCode customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * customerNameSを取得します。
	 * @return customerNameS
	 */
	public String getCustomerNameS() {
		return customerNameS;
	}

	/**
	 * customerNameSを設定します。
	 * @param customerNameS customerNameS
	 */
	public void setCustomerNameS(String customerNameS) {
		this.customerNameS = customerNameS;
	}

	/**
	 * planDecimalPointを取得します。
	 * @return planDecimalPoint
	 */
	public int getPlanDecimalPoint() {
		return planDecimalPoint;
	}

	/**
	 * planDecimalPointを設定します。
	 * @param planDecimalPoint planDecimalPoint
	 */
	public void setPlanDecimalPoint(int planDecimalPoint) {
		this.planDecimalPoint = planDecimalPoint;
	}

	/**
	 * actDecimalPointを取得します。
	 * @return actDecimalPoint
	 */
	public int getActDecimalPoint() {
		return actDecimalPoint;
	}

	/**
	 * actDecimalPointを設定します。
	 * @param actDecimalPoint actDecimalPoint
	 */
	public void setActDecimalPoint(int actDecimalPoint) {
		this.actDecimalPoint = actDecimalPoint;
	}

	/**
	 * adjustmentCreatedを取得します。
	 * @return adjustmentCreated
	 */
	public boolean isAdjustmentCreated() {
		// False until set; nothing in this class changes the flag, so whoever creates the
		// adjustment slip must set it.
		return adjustmentCreated;
	}

	/**
	 * adjustmentCreatedを設定します。
	 * @param adjustmentCreated adjustmentCreated
	 */
	public void setAdjustmentCreated(boolean adjustmentCreated) {
		this.adjustmentCreated = adjustmentCreated;
	}

}
