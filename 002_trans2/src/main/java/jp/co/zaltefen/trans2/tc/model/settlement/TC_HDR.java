package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * TC決算ヘッダ。
 */
public class TC_HDR extends TransferBase implements Cloneable {
	
	
	/**
	 * Returns the copy made by super.clone(). This method copies none of the Date fields and none
	 * of the customer, vessel or department objects, so the copy holds the same references as the
	 * original. Changing a Date's time on one therefore shows on the other. String, BigDecimal and
	 * int fields can be shared without harm, since String and BigDecimal values cannot change.
	 */
	@Override
	public TC_HDR clone() {
		try {
			// The cast relies on super.clone() returning an instance of the runtime class. The
			// covariant return type spares every caller the same cast.
			return (TC_HDR) super.clone();
		} catch (CloneNotSupportedException ex) {
			// The catch compiles only because super.clone() declares CloneNotSupportedException.
			// Wrapping it in TRuntimeException lets this override drop the checked exception, so
			// callers need no try block.
			throw new TRuntimeException(ex);
		}
	}
	
	
	/** 会社コード */
	protected String KAI_CODE = null;
	
	/** 伝票日付 */
	protected Date VOUCHER_DATE = null;
	
	/** 伝票番号 */
	protected String VOUCHER_NO = null;
	
	/** 更新カウンター */
	protected int UPD_CNT = -1;
	
	/** 決算区分 */
	protected int KSN_KBN = -1;
	
	/** BR区分 */
	protected int BR_KBN = -1;
	
	/** 精算区分 */
	protected int SA_KBN = -1;
	
	/** 船主コード */
	protected String COMPANY_CODE = null;
	
	/** 船主名 */
	protected String COMPANY_NAME = null;
	
	/** 貸船先コード */
	protected String CHARTERER_CODE = null;
	
	/** 貸船先名 */
	protected String CHARTERER_NAME = null;
	
	/** TJKコード */
	protected String TJK_CODE = null;
	
	/** 船名コード */
	protected String VESSEL_CODE = null;
	
	/** 船名名 */
	protected String VESSEL_NAME = null;
	
	/** CP日付 */
	protected Date CP_DATE = null;
	
	/** デリバリー日付 */
	protected Date DEL_DATE = null;
	
	/** ベースタイム区分 */
	protected int BASE_TIME_KBN = -1;
	
	/** 備考 */
	protected String REMARK = null;
	
	/** 通貨コード */
	protected String CUR_CODE = null;
	
	/** マスタ通貨 小数点以下桁数 */
	protected int decimalPoint = -1;
	
	/** 適用レート */
	protected BigDecimal CUR_RATE = null;
	
	/** 支払期日 */
	protected Date PAY_DATE = null;
	
	/** 支払区分 */
	protected String PAY_KBN = null;
	
	/** 支払形態 */
	protected String PAY_FORM = null;
	
	/** 支払形態名称 */
	protected String PAY_FORM_NAME = null;
	
	/** 適用 */
	protected String HIRE_ADJ_REMARKS = null;
	
	/** DR金額 */
	protected BigDecimal HIRE_ADJ_DR = null;
	
	/** CR金額 */
	protected BigDecimal HIRE_ADJ_CR = null;
	
	/** 換算レート */
	protected BigDecimal HIRE_ADJ_EX_RATE = null;
	
	/** DR金額（邦貨連動金額） */
	protected BigDecimal HIRE_ADJ_DR_J = null;
	
	/** CR金額（邦貨連動金額） */
	protected BigDecimal HIRE_ADJ_CR_J = null;
	
	/** DRHIRE計 */
	protected BigDecimal HIRE_TTL_DR = null;
	
	/** CRHIRE計 */
	protected BigDecimal HIRE_TTL_CR = null;
	
	/** DRHIRE計（邦貨連動金額） */
	protected BigDecimal HIRE_TTL_DR_J = null;
	
	/** CRHIRE計（邦貨連動金額） */
	protected BigDecimal HIRE_TTL_CR_J = null;
	
	/** DR共通費計 */
	protected BigDecimal CMMN_TTL_DR = null;
	
	/** CR共通費計 */
	protected BigDecimal CMMN_TTL_CR = null;
	
	/** DR共通費計（邦貨連動金額） */
	protected BigDecimal CMMN_TTL_DR_J = null;
	
	/** CR共通費計（邦貨連動金額） */
	protected BigDecimal CMMN_TTL_CR_J = null;
	
	/** DRその他計 */
	protected BigDecimal OTHERS_TTL_DR = null;
	
	/** CRその他計 */
	protected BigDecimal OTHERS_TTL_CR = null;
	
	/** DRその他計（邦貨連動金額） */
	protected BigDecimal OTHERS_TTL_DR_J = null;
	
	/** CRその他計（邦貨連動金額） */
	protected BigDecimal OTHERS_TTL_CR_J = null;
	
	/** DR総計 */
	protected BigDecimal TTL_DR = null;
	
	/** CR総計 */
	protected BigDecimal TTL_CR = null;
	
	/** DR総計（邦貨連動金額） */
	protected BigDecimal TTL_DR_J = null;
	
	/** CR総計（邦貨連動金額） */
	protected BigDecimal TTL_CR_J = null;
	
	/** DR差額 */
	protected BigDecimal BALANCE_DR = null;
	
	/** CR差額 */
	protected BigDecimal BALANCE_CR = null;
	
	/** 換算レート */
	protected BigDecimal BALANCE_EX_RATE = null;
	
	/** 差額邦貨換算 */
	protected BigDecimal BALANCE_DR_J = null;
	
	/** 差額邦貨換算 */
	protected BigDecimal BALANCE_CR_J = null;
	
	/** 為替差損 */
	protected BigDecimal EX_GAIN_OR_LOSS_DR_J = null;
	
	/** 為替差益 */
	protected BigDecimal EX_GAIN_OR_LOSS_CR_J = null;
	
	/** （精算時）決算会社コード */
	protected String S_KAI_CODE = null;
	
	/** （精算時）決算伝票日付 */
	protected Date S_VOUCHER_DATE = null;
	
	/** （精算時）決算伝票番号 */
	protected String S_VOUCHER_NO = null;
	
	/** 繰越年度 */
	protected int HIRE_ADJ_KURI_NENDO = -1;
	
	/** 繰越月度 */
	protected int HIRE_ADJ_KURI_TUKIDO = -1;
	
	/** 処理区分 */
	protected int SHR_KBN = -1;
	
	/** データ作成日付 */
	protected Date INP_DATE = null;
	
	/** データ更新日付 */
	protected Date UPD_DATE = null;
	
	/** プログラムＩＤ */
	protected String PRG_ID = null;
	
	/** ユーザーＩＤ */
	protected String USR_ID = null;
	
	/** 元伝票番号 */
	protected String OW_VOUCHER_NO = null;
	
	/** 作成部門コード */
	protected String DEP_CODE = null;
	
	/** 科目コード **/
	protected String HIRE_ADJ_ITEM_CODE = null;
	
	/** 消費税コード **/
	protected String HIRE_ADJ_TAX_CODE = null;
	
	/** 消費税計算区分 **/
	protected int HIRE_ADJ_TAX_CALC = -1;
	
	/** 消費税 DR金額 */
	protected BigDecimal HIRE_ADJ_DR_TAX = null;
	
	/** 消費税 CR金額 */
	protected BigDecimal HIRE_ADJ_CR_TAX = null;
	
	/** 消費税 DR金額（邦貨連動金額） */
	protected BigDecimal HIRE_ADJ_DR_TAX_J = null;
	
	/** 消費税 CR金額（邦貨連動金額） */
	protected BigDecimal HIRE_ADJ_CR_TAX_J = null;
	
	/** 消費税 DRHIRE計 */
	protected BigDecimal HIRE_TTL_DR_TAX = null;
	
	/** 消費税 CRHIRE計 */
	protected BigDecimal HIRE_TTL_CR_TAX = null;
	
	/** 消費税 DR共通費計 */
	protected BigDecimal CMMN_TTL_DR_TAX = null;
	
	/** 消費税 CR共通費計 */
	protected BigDecimal CMMN_TTL_CR_TAX = null;
	
	/** 消費税 DRその他計 */
	protected BigDecimal OTHERS_TTL_DR_TAX = null;
	
	/** 消費税 CRその他計 */
	protected BigDecimal OTHERS_TTL_CR_TAX = null;
	
	/** 税抜DR総計 */
	protected BigDecimal BODBOR_TTL_DR = null;
	
	/** 税抜CR総計 */
	protected BigDecimal BODBOR_TTL_CR = null;
	
	/** 税抜DR総計（邦貨連動金額） */
	protected BigDecimal BODBOR_TTL_DR_J = null;
	
	/** 税抜CR総計（邦貨連動金額） */
	protected BigDecimal BODBOR_TTL_CR_J = null;
	
	/** 消費税DR総計 */
	protected BigDecimal BODBOR_TTL_DR_TAX = null;
	
	/** 消費税CR総計 */
	protected BigDecimal BODBOR_TTL_CR_TAX = null;
	
	/** 税込DR総計 */
	protected BigDecimal TTL_DR_TAX = null;
	
	/** 税込CR総計 */
	protected BigDecimal TTL_CR_TAX = null;
	
	/** 消費税 DRHIRE計（邦貨連動金額） */
	protected BigDecimal HIRE_TTL_DR_TAX_J = null;
	
	/** 消費税 CRHIRE計（邦貨連動金額） */
	protected BigDecimal HIRE_TTL_CR_TAX_J = null;
	
	/** 消費税 DR共通費計（邦貨連動金額） */
	protected BigDecimal CMMN_TTL_DR_TAX_J = null;
	
	/** 消費税 CR共通費計（邦貨連動金額） */
	protected BigDecimal CMMN_TTL_CR_TAX_J = null;
	
	/** 消費税 DRその他計（邦貨連動金額） */
	protected BigDecimal OTHERS_TTL_DR_TAX_J = null;
	
	/** 消費税 CRその他計（邦貨連動金額） */
	protected BigDecimal OTHERS_TTL_CR_TAX_J = null;
	
	/** 消費税DR総計（邦貨連動金額） */
	protected BigDecimal BODBOR_TTL_DR_TAX_J = null;
	
	/** 消費税CR総計（邦貨連動金額） */
	protected BigDecimal BODBOR_TTL_CR_TAX_J = null;
	
	/** 税込DR総計（邦貨連動金額） */
	protected BigDecimal TTL_DR_TAX_J = null;
	
	/** 税込CR総計（邦貨連動金額） */
	protected BigDecimal TTL_CR_TAX_J = null;
	
	/** 管理コード1 */
	protected String HIRE_ADJ_KNR_CODE_1 = null;
	
	/** 管理コード2 */
	protected String HIRE_ADJ_KNR_CODE_2 = null;
	
	/** 管理コード3 */
	protected String HIRE_ADJ_KNR_CODE_3 = null;
	
	/** 管理コード4 */
	protected String HIRE_ADJ_KNR_CODE_4 = null;
	
	/** 管理コード5 */
	protected String HIRE_ADJ_KNR_CODE_5 = null;
	
	/** 管理コード6 */
	protected String HIRE_ADJ_KNR_CODE_6 = null;
	
	/** 見積伝票番号 */
	protected String estimateSlipNo = null;

	/** 顧客 */
	protected Customer customer = null;

	/** 船 */
	protected Vessel vessel = null;

	/** 部門 */
	protected Department department = null;
	
	/** 仕訳更新区分 */
	protected int SWK_UPD_KBN = -1;


	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		// Null until set. Like every String field here, it is stored without trimming or length
		// checks.
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE 会社コード
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getVOUCHER_DATE() {
		// Returns the stored Date itself, not a copy. A caller that changes its time changes this
		// header's voucher date too.
		return VOUCHER_DATE;
	}

	/**
	 * @param VOUCHER_DATE 伝票日付
	 */
	public void setVOUCHER_DATE(Date VOUCHER_DATE) {
		// Keeps the caller's Date reference. Later changes to that Date by the caller also change
		// this field.
		this.VOUCHER_DATE = VOUCHER_DATE;
	}

	/**
	 * @return 伝票番号
	 */
	public String getVOUCHER_NO() {
		return VOUCHER_NO;
	}

	/**
	 * @param VOUCHER_NO 伝票番号
	 */
	public void setVOUCHER_NO(String VOUCHER_NO) {
		this.VOUCHER_NO = VOUCHER_NO;
	}

	/**
	 * @return 更新カウンター
	 */
	public int getUPD_CNT() {
		// Starts at -1 and is never incremented here. It returns whatever the setter last
		// received.
		return UPD_CNT;
	}

	/**
	 * @param UPD_CNT 更新カウンター
	 */
	public void setUPD_CNT(int UPD_CNT) {
		// Stores the value verbatim, with no range check. Negative values, including the initial
		// -1, are accepted.
		this.UPD_CNT = UPD_CNT;
	}

	/**
	 * @return 決算区分
	 */
	public int getKSN_KBN() {
		// Like every int field of this class, it starts at -1 until set. A returned -1 therefore
		// cannot be told apart from a -1 that was set on purpose.
		return KSN_KBN;
	}

	/**
	 * @param KSN_KBN 決算区分
	 */
	public void setKSN_KBN(int KSN_KBN) {
		this.KSN_KBN = KSN_KBN;
	}

	/**
	 * @return BR区分
	 */
	public int getBR_KBN() {
		// Starts at -1 until set. The setter accepts any int.
		return BR_KBN;
	}

	/**
	 * @param BR_KBN BR区分
	 */
	public void setBR_KBN(int BR_KBN) {
		this.BR_KBN = BR_KBN;
	}

	/**
	 * @return 精算区分
	 */
	public int getSA_KBN() {
		// Starts at -1 until set. The setter accepts any int.
		return SA_KBN;
	}

	/**
	 * @param SA_KBN 精算区分
	 */
	public void setSA_KBN(int SA_KBN) {
		this.SA_KBN = SA_KBN;
	}

	/**
	 * @return 船主コード
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}

	/**
	 * @param COMPANY_CODE 船主コード
	 */
	public void setCOMPANY_CODE(String COMPANY_CODE) {
		this.COMPANY_CODE = COMPANY_CODE;
	}

	/**
	 * @return 船主名
	 */
	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}

	/**
	 * @param COMPANY_NAME 船主名
	 */
	public void setCOMPANY_NAME(String COMPANY_NAME) {
		this.COMPANY_NAME = COMPANY_NAME;
	}

	/**
	 * @return 貸船先コード
	 */
	public String getCHARTERER_CODE() {
		return CHARTERER_CODE;
	}

	/**
	 * @param CHARTERER_CODE 貸船先コード
	 */
	public void setCHARTERER_CODE(String CHARTERER_CODE) {
		this.CHARTERER_CODE = CHARTERER_CODE;
	}

	/**
	 * @return 貸船先名
	 */
	public String getCHARTERER_NAME() {
		return CHARTERER_NAME;
	}

	/**
	 * @param CHARTERER_NAME 貸船先名
	 */
	public void setCHARTERER_NAME(String CHARTERER_NAME) {
		this.CHARTERER_NAME = CHARTERER_NAME;
	}

	/**
	 * @return TJKコード
	 */
	public String getTJK_CODE() {
		return TJK_CODE;
	}

	/**
	 * @param TJK_CODE TJKコード
	 */
	public void setTJK_CODE(String TJK_CODE) {
		this.TJK_CODE = TJK_CODE;
	}

	/**
	 * @return 船名コード
	 */
	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	/**
	 * @param VESSEL_CODE 船名コード
	 */
	public void setVESSEL_CODE(String VESSEL_CODE) {
		this.VESSEL_CODE = VESSEL_CODE;
	}

	/**
	 * @return 船名名
	 */
	public String getVESSEL_NAME() {
		return VESSEL_NAME;
	}

	/**
	 * @param VESSEL_NAME 船名名
	 */
	public void setVESSEL_NAME(String VESSEL_NAME) {
		this.VESSEL_NAME = VESSEL_NAME;
	}

	/**
	 * @return CP日付
	 */
	public Date getCP_DATE() {
		return CP_DATE;
	}

	/**
	 * @param CP_DATE CP日付
	 */
	public void setCP_DATE(Date CP_DATE) {
		this.CP_DATE = CP_DATE;
	}

	/**
	 * @return デリバリー日付
	 */
	public Date getDEL_DATE() {
		return DEL_DATE;
	}

	/**
	 * @param DEL_DATE デリバリー日付
	 */
	public void setDEL_DATE(Date DEL_DATE) {
		this.DEL_DATE = DEL_DATE;
	}

	/**
	 * @return ベースタイム区分
	 */
	public int getBASE_TIME_KBN() {
		// Starts at -1 until set. The setter accepts any int.
		return BASE_TIME_KBN;
	}

	/**
	 * @param BASE_TIME_KBN ベースタイム区分
	 */
	public void setBASE_TIME_KBN(int BASE_TIME_KBN) {
		this.BASE_TIME_KBN = BASE_TIME_KBN;
	}

	/**
	 * @return 備考
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * @param REMARK 備考
	 */
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCUR_CODE() {
		return CUR_CODE;
	}

	/**
	 * @param CUR_CODE 通貨コード
	 */
	public void setCUR_CODE(String CUR_CODE) {
		// Changing the currency code does not reset decimalPoint or CUR_RATE. Callers set them
		// together.
		this.CUR_CODE = CUR_CODE;
	}

	/**
	 * @return マスタ通貨 小数点以下桁数
	 */
	public int getDecimalPoint() {
		// Starts at -1 and stays -1 until the setter is called. Set it before using it as a
		// BigDecimal scale: setScale(-1, HALF_UP) turns 123.45 into 1.2E+2, which rounds to tens
		// rather than to decimal places.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint マスタ通貨 小数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 適用レート
	 */
	public BigDecimal getCUR_RATE() {
		// Null until set. The amounts are not rescaled when the rate changes.
		return CUR_RATE;
	}

	/**
	 * @param CUR_RATE 適用レート
	 */
	public void setCUR_RATE(BigDecimal CUR_RATE) {
		this.CUR_RATE = CUR_RATE;
	}

	/**
	 * @return 支払期日
	 */
	public Date getPAY_DATE() {
		return PAY_DATE;
	}

	/**
	 * @param PAY_DATE 支払期日
	 */
	public void setPAY_DATE(Date PAY_DATE) {
		this.PAY_DATE = PAY_DATE;
	}
	/**
	 * @return 支払区分
	 */
	public String getPAY_KBN() {
		return PAY_KBN;
	}
	
	/**
	 * @param payKbn 支払区分
	 */
	public void setPAY_KBN(String payKbn) {
		// The parameter is named payKbn while the field is PAY_KBN. It is a plain assignment all
		// the same.
		this.PAY_KBN = payKbn;
	}
	
	/**
	 * @return 支払形態
	 */
	public String getPAY_FORM() {
		return PAY_FORM;
	}
	
	/**
	 * @param payForm 支払形態
	 */
	public void setPAY_FORM(String payForm) {
		// Plain assignment. PAY_FORM_NAME is not looked up or cleared when the form changes.
		this.PAY_FORM = payForm;
	}
	
	/**
	 * @return 支払形態名称
	 */
	public String getPAY_FORM_NAME() {
		return PAY_FORM_NAME;
	}
	
	/**
	 * @param PAY_FORM_NAME 支払形態名称
	 */
	public void setPAY_FORM_NAME(String PAY_FORM_NAME) {
		this.PAY_FORM_NAME = PAY_FORM_NAME;
	}
	/**
	 * @return 適用
	 */
	public String getHIRE_ADJ_REMARKS() {
		return HIRE_ADJ_REMARKS;
	}

	/**
	 * @param HIRE_ADJ_REMARKS 適用
	 */
	public void setHIRE_ADJ_REMARKS(String HIRE_ADJ_REMARKS) {
		this.HIRE_ADJ_REMARKS = HIRE_ADJ_REMARKS;
	}

	/**
	 * @return DR金額
	 */
	public BigDecimal getHIRE_ADJ_DR() {
		return HIRE_ADJ_DR;
	}

	/**
	 * @param HIRE_ADJ_DR DR金額
	 */
	public void setHIRE_ADJ_DR(BigDecimal HIRE_ADJ_DR) {
		this.HIRE_ADJ_DR = HIRE_ADJ_DR;
	}

	/**
	 * @return CR金額
	 */
	public BigDecimal getHIRE_ADJ_CR() {
		return HIRE_ADJ_CR;
	}

	/**
	 * @param HIRE_ADJ_CR CR金額
	 */
	public void setHIRE_ADJ_CR(BigDecimal HIRE_ADJ_CR) {
		this.HIRE_ADJ_CR = HIRE_ADJ_CR;
	}

	/**
	 * @return 換算レート
	 */
	public BigDecimal getHIRE_ADJ_EX_RATE() {
		return HIRE_ADJ_EX_RATE;
	}

	/**
	 * @param HIRE_ADJ_EX_RATE 換算レート
	 */
	public void setHIRE_ADJ_EX_RATE(BigDecimal HIRE_ADJ_EX_RATE) {
		// Independent of BALANCE_EX_RATE. The DR and CR yen-linked amounts are not recalculated
		// when this rate is set.
		this.HIRE_ADJ_EX_RATE = HIRE_ADJ_EX_RATE;
	}

	/**
	 * @return DR金額（邦貨連動金額）
	 */
	public BigDecimal getHIRE_ADJ_DR_J() {
		return HIRE_ADJ_DR_J;
	}

	/**
	 * @param HIRE_ADJ_DR_J DR金額（邦貨連動金額）
	 */
	public void setHIRE_ADJ_DR_J(BigDecimal HIRE_ADJ_DR_J) {
		this.HIRE_ADJ_DR_J = HIRE_ADJ_DR_J;
	}

	/**
	 * @return CR金額（邦貨連動金額）
	 */
	public BigDecimal getHIRE_ADJ_CR_J() {
		return HIRE_ADJ_CR_J;
	}

	/**
	 * @param HIRE_ADJ_CR_J CR金額（邦貨連動金額）
	 */
	public void setHIRE_ADJ_CR_J(BigDecimal HIRE_ADJ_CR_J) {
		this.HIRE_ADJ_CR_J = HIRE_ADJ_CR_J;
	}

	/**
	 * @return DRHIRE計
	 */
	public BigDecimal getHIRE_TTL_DR() {
		return HIRE_TTL_DR;
	}

	/**
	 * @param HIRE_TTL_DR DRHIRE計
	 */
	public void setHIRE_TTL_DR(BigDecimal HIRE_TTL_DR) {
		this.HIRE_TTL_DR = HIRE_TTL_DR;
	}

	/**
	 * @return CRHIRE計
	 */
	public BigDecimal getHIRE_TTL_CR() {
		return HIRE_TTL_CR;
	}

	/**
	 * @param HIRE_TTL_CR CRHIRE計
	 */
	public void setHIRE_TTL_CR(BigDecimal HIRE_TTL_CR) {
		this.HIRE_TTL_CR = HIRE_TTL_CR;
	}

	/**
	 * @return DRHIRE計（邦貨連動金額）
	 */
	public BigDecimal getHIRE_TTL_DR_J() {
		// Holds only what was last set. Changing HIRE_ADJ_DR_J does not update it.
		return HIRE_TTL_DR_J;
	}

	/**
	 * @param HIRE_TTL_DR_J DRHIRE計（邦貨連動金額）
	 */
	public void setHIRE_TTL_DR_J(BigDecimal HIRE_TTL_DR_J) {
		this.HIRE_TTL_DR_J = HIRE_TTL_DR_J;
	}

	/**
	 * @return CRHIRE計（邦貨連動金額）
	 */
	public BigDecimal getHIRE_TTL_CR_J() {
		return HIRE_TTL_CR_J;
	}

	/**
	 * @param HIRE_TTL_CR_J CRHIRE計（邦貨連動金額）
	 */
	public void setHIRE_TTL_CR_J(BigDecimal HIRE_TTL_CR_J) {
		this.HIRE_TTL_CR_J = HIRE_TTL_CR_J;
	}

	/**
	 * @return DR共通費計
	 */
	public BigDecimal getCMMN_TTL_DR() {
		return CMMN_TTL_DR;
	}

	/**
	 * @param CMMN_TTL_DR DR共通費計
	 */
	public void setCMMN_TTL_DR(BigDecimal CMMN_TTL_DR) {
		this.CMMN_TTL_DR = CMMN_TTL_DR;
	}

	/**
	 * @return CR共通費計
	 */
	public BigDecimal getCMMN_TTL_CR() {
		return CMMN_TTL_CR;
	}

	/**
	 * @param CMMN_TTL_CR CR共通費計
	 */
	public void setCMMN_TTL_CR(BigDecimal CMMN_TTL_CR) {
		this.CMMN_TTL_CR = CMMN_TTL_CR;
	}

	/**
	 * @return DR共通費計（邦貨連動金額）
	 */
	public BigDecimal getCMMN_TTL_DR_J() {
		return CMMN_TTL_DR_J;
	}

	/**
	 * @param CMMN_TTL_DR_J DR共通費計（邦貨連動金額）
	 */
	public void setCMMN_TTL_DR_J(BigDecimal CMMN_TTL_DR_J) {
		this.CMMN_TTL_DR_J = CMMN_TTL_DR_J;
	}

	/**
	 * @return CR共通費計（邦貨連動金額）
	 */
	public BigDecimal getCMMN_TTL_CR_J() {
		return CMMN_TTL_CR_J;
	}

	/**
	 * @param CMMN_TTL_CR_J CR共通費計（邦貨連動金額）
	 */
	public void setCMMN_TTL_CR_J(BigDecimal CMMN_TTL_CR_J) {
		this.CMMN_TTL_CR_J = CMMN_TTL_CR_J;
	}

	/**
	 * @return DRその他計
	 */
	public BigDecimal getOTHERS_TTL_DR() {
		return OTHERS_TTL_DR;
	}

	/**
	 * @param OTHERS_TTL_DR DRその他計
	 */
	public void setOTHERS_TTL_DR(BigDecimal OTHERS_TTL_DR) {
		this.OTHERS_TTL_DR = OTHERS_TTL_DR;
	}

	/**
	 * @return CRその他計
	 */
	public BigDecimal getOTHERS_TTL_CR() {
		return OTHERS_TTL_CR;
	}

	/**
	 * @param OTHERS_TTL_CR CRその他計
	 */
	public void setOTHERS_TTL_CR(BigDecimal OTHERS_TTL_CR) {
		this.OTHERS_TTL_CR = OTHERS_TTL_CR;
	}

	/**
	 * @return DRその他計（邦貨連動金額）
	 */
	public BigDecimal getOTHERS_TTL_DR_J() {
		return OTHERS_TTL_DR_J;
	}

	/**
	 * @param OTHERS_TTL_DR_J DRその他計（邦貨連動金額）
	 */
	public void setOTHERS_TTL_DR_J(BigDecimal OTHERS_TTL_DR_J) {
		this.OTHERS_TTL_DR_J = OTHERS_TTL_DR_J;
	}

	/**
	 * @return CRその他計（邦貨連動金額）
	 */
	public BigDecimal getOTHERS_TTL_CR_J() {
		return OTHERS_TTL_CR_J;
	}

	/**
	 * @param OTHERS_TTL_CR_J CRその他計（邦貨連動金額）
	 */
	public void setOTHERS_TTL_CR_J(BigDecimal OTHERS_TTL_CR_J) {
		this.OTHERS_TTL_CR_J = OTHERS_TTL_CR_J;
	}

	/**
	 * @return DR総計
	 */
	public BigDecimal getTTL_DR() {
		// Nothing here recomputes this value from the hire, common-cost and other totals. On a
		// fresh object, setting HIRE_TTL_DR to 100 leaves TTL_DR null until it is set on its own.
		return TTL_DR;
	}

	/**
	 * @param TTL_DR DR総計
	 */
	public void setTTL_DR(BigDecimal TTL_DR) {
		this.TTL_DR = TTL_DR;
	}

	/**
	 * @return CR総計
	 */
	public BigDecimal getTTL_CR() {
		return TTL_CR;
	}

	/**
	 * @param TTL_CR CR総計
	 */
	public void setTTL_CR(BigDecimal TTL_CR) {
		this.TTL_CR = TTL_CR;
	}

	/**
	 * @return DR総計（邦貨連動金額）
	 */
	public BigDecimal getTTL_DR_J() {
		return TTL_DR_J;
	}

	/**
	 * @param TTL_DR_J DR総計（邦貨連動金額）
	 */
	public void setTTL_DR_J(BigDecimal TTL_DR_J) {
		this.TTL_DR_J = TTL_DR_J;
	}

	/**
	 * @return CR総計（邦貨連動金額）
	 */
	public BigDecimal getTTL_CR_J() {
		return TTL_CR_J;
	}

	/**
	 * @param TTL_CR_J CR総計（邦貨連動金額）
	 */
	public void setTTL_CR_J(BigDecimal TTL_CR_J) {
		this.TTL_CR_J = TTL_CR_J;
	}

	/**
	 * @return DR差額
	 */
	public BigDecimal getBALANCE_DR() {
		// Holds only what was last set. This class does not compute it as the difference between
		// TTL_DR and TTL_CR.
		return BALANCE_DR;
	}

	/**
	 * @param BALANCE_DR DR差額
	 */
	public void setBALANCE_DR(BigDecimal BALANCE_DR) {
		this.BALANCE_DR = BALANCE_DR;
	}

	/**
	 * @return CR差額
	 */
	public BigDecimal getBALANCE_CR() {
		return BALANCE_CR;
	}

	/**
	 * @param BALANCE_CR CR差額
	 */
	public void setBALANCE_CR(BigDecimal BALANCE_CR) {
		this.BALANCE_CR = BALANCE_CR;
	}

	/**
	 * @return 換算レート
	 */
	public BigDecimal getBALANCE_EX_RATE() {
		// This rate and HIRE_ADJ_EX_RATE share the same label but are separate fields. Setting one
		// never changes the other.
		return BALANCE_EX_RATE;
	}

	/**
	 * @param BALANCE_EX_RATE 換算レート
	 */
	public void setBALANCE_EX_RATE(BigDecimal BALANCE_EX_RATE) {
		this.BALANCE_EX_RATE = BALANCE_EX_RATE;
	}

	/**
	 * @return 差額邦貨換算
	 */
	public BigDecimal getBALANCE_DR_J() {
		// BALANCE_DR_J and BALANCE_CR_J carry the same label. DR is this field and CR is the next,
		// and neither is derived from BALANCE_DR, BALANCE_CR or the rate.
		return BALANCE_DR_J;
	}

	/**
	 * @param BALANCE_DR_J 差額邦貨換算
	 */
	public void setBALANCE_DR_J(BigDecimal BALANCE_DR_J) {
		this.BALANCE_DR_J = BALANCE_DR_J;
	}

	/**
	 * @return 差額邦貨換算
	 */
	public BigDecimal getBALANCE_CR_J() {
		return BALANCE_CR_J;
	}

	/**
	 * @param BALANCE_CR_J 差額邦貨換算
	 */
	public void setBALANCE_CR_J(BigDecimal BALANCE_CR_J) {
		this.BALANCE_CR_J = BALANCE_CR_J;
	}

	/**
	 * @return 為替差損
	 */
	public BigDecimal getEX_GAIN_OR_LOSS_DR_J() {
		// Loss and gain are kept in two fields with no check between them. Both may be non-null at
		// once if callers set both.
		return EX_GAIN_OR_LOSS_DR_J;
	}

	/**
	 * @param EX_GAIN_OR_LOSS_DR_J 為替差損
	 */
	public void setEX_GAIN_OR_LOSS_DR_J(BigDecimal EX_GAIN_OR_LOSS_DR_J) {
		this.EX_GAIN_OR_LOSS_DR_J = EX_GAIN_OR_LOSS_DR_J;
	}

	/**
	 * @return 為替差益
	 */
	public BigDecimal getEX_GAIN_OR_LOSS_CR_J() {
		return EX_GAIN_OR_LOSS_CR_J;
	}

	/**
	 * @param EX_GAIN_OR_LOSS_CR_J 為替差益
	 */
	public void setEX_GAIN_OR_LOSS_CR_J(BigDecimal EX_GAIN_OR_LOSS_CR_J) {
		this.EX_GAIN_OR_LOSS_CR_J = EX_GAIN_OR_LOSS_CR_J;
	}

	/**
	 * @return （精算時）決算会社コード
	 */
	public String getS_KAI_CODE() {
		// The settlement-time company code is independent of KAI_CODE. Either may be null while
		// the other is set.
		return S_KAI_CODE;
	}

	/**
	 * @param S_KAI_CODE （精算時）決算会社コード
	 */
	public void setS_KAI_CODE(String S_KAI_CODE) {
		this.S_KAI_CODE = S_KAI_CODE;
	}

	/**
	 * @return （精算時）決算伝票日付
	 */
	public Date getS_VOUCHER_DATE() {
		// Returns the stored reference, so the same sharing applies as for VOUCHER_DATE.
		return S_VOUCHER_DATE;
	}

	/**
	 * @param S_VOUCHER_DATE （精算時）決算伝票日付
	 */
	public void setS_VOUCHER_DATE(Date S_VOUCHER_DATE) {
		this.S_VOUCHER_DATE = S_VOUCHER_DATE;
	}

	/**
	 * @return （精算時）決算伝票番号
	 */
	public String getS_VOUCHER_NO() {
		return S_VOUCHER_NO;
	}

	/**
	 * @param S_VOUCHER_NO （精算時）決算伝票番号
	 */
	public void setS_VOUCHER_NO(String S_VOUCHER_NO) {
		this.S_VOUCHER_NO = S_VOUCHER_NO;
	}

	/**
	 * @return 繰越年度
	 */
	public int getHIRE_ADJ_KURI_NENDO() {
		// Starts at -1 until set, so a year read from a fresh object is -1, not zero.
		return HIRE_ADJ_KURI_NENDO;
	}

	/**
	 * @param HIRE_ADJ_KURI_NENDO 繰越年度
	 */
	public void setHIRE_ADJ_KURI_NENDO(int HIRE_ADJ_KURI_NENDO) {
		this.HIRE_ADJ_KURI_NENDO = HIRE_ADJ_KURI_NENDO;
	}

	/**
	 * @return 繰越月度
	 */
	public int getHIRE_ADJ_KURI_TUKIDO() {
		// Starts at -1 until set. The setter does not limit the value to a month range.
		return HIRE_ADJ_KURI_TUKIDO;
	}

	/**
	 * @param HIRE_ADJ_KURI_TUKIDO 繰越月度
	 */
	public void setHIRE_ADJ_KURI_TUKIDO(int HIRE_ADJ_KURI_TUKIDO) {
		this.HIRE_ADJ_KURI_TUKIDO = HIRE_ADJ_KURI_TUKIDO;
	}

	/**
	 * @return 処理区分
	 */
	public int getSHR_KBN() {
		// Starts at -1 until set. The setter accepts any int.
		return SHR_KBN;
	}

	/**
	 * @param SHR_KBN 処理区分
	 */
	public void setSHR_KBN(int SHR_KBN) {
		this.SHR_KBN = SHR_KBN;
	}

	/**
	 * @return データ作成日付
	 */
	public Date getINP_DATE() {
		// Not filled automatically. It stays null until a caller sets it.
		return INP_DATE;
	}

	/**
	 * @param INP_DATE データ作成日付
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return データ更新日付
	 */
	public Date getUPD_DATE() {
		// Not refreshed by any setter in this class. It changes only when set directly.
		return UPD_DATE;
	}

	/**
	 * @param UPD_DATE データ更新日付
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return プログラムＩＤ
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param PRG_ID プログラムＩＤ
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @return ユーザーＩＤ
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param USR_ID ユーザーＩＤ
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * @return 元伝票番号
	 */
	public String getOW_VOUCHER_NO() {
		// Kept apart from VOUCHER_NO and S_VOUCHER_NO. No link between the three is enforced here.
		return OW_VOUCHER_NO;
	}

	/**
	 * @param OW_VOUCHER_NO 元伝票番号
	 */
	public void setOW_VOUCHER_NO(String OW_VOUCHER_NO) {
		this.OW_VOUCHER_NO = OW_VOUCHER_NO;
	}

	/**
	 * @return 作成部門コード
	 */
	public String getDEP_CODE() {
		return DEP_CODE;
	}

	/**
	 * @param DEP_CODE 作成部門コード
	 */
	public void setDEP_CODE(String DEP_CODE) {
		this.DEP_CODE = DEP_CODE;
	}

	/**
	 * @return 科目コード
	 */
	public String getHIRE_ADJ_ITEM_CODE() {
		// Stored as given. Changing the item code does not clear HIRE_ADJ_TAX_CODE or the
		// management codes.
		return HIRE_ADJ_ITEM_CODE;
	}
	
	/**
	 * @param HIRE_ADJ_ITEM_CODE 科目コード
	 */
	public void setHIRE_ADJ_ITEM_CODE(String HIRE_ADJ_ITEM_CODE) {
		this.HIRE_ADJ_ITEM_CODE = HIRE_ADJ_ITEM_CODE;
	}

	/**
	 * @return 消費税コード
	 */
	public String getHIRE_ADJ_TAX_CODE() {
		// Stored as given. The tax amounts are not recalculated when the tax code changes.
		return HIRE_ADJ_TAX_CODE;
	}
	
	/**
	 * @param HIRE_ADJ_TAX_CODE 消費税コード
	 */
	public void setHIRE_ADJ_TAX_CODE(String HIRE_ADJ_TAX_CODE) {
		this.HIRE_ADJ_TAX_CODE = HIRE_ADJ_TAX_CODE;
	}
	
	/**
	 * @return 消費税計算区分
	 */	
	public int getHIRE_ADJ_TAX_CALC() {
		// Starts at -1 until set. The setter accepts any int.
		return HIRE_ADJ_TAX_CALC;
	}
	
	/**
	 * @param HIRE_ADJ_TAX_CALC 消費税計算区分
	 */
	public void setHIRE_ADJ_TAX_CALC(int HIRE_ADJ_TAX_CALC) {
		this.HIRE_ADJ_TAX_CALC = HIRE_ADJ_TAX_CALC;
	}
	
	/**
	 * @return 消費税 DR金額
	 */
	public BigDecimal getHIRE_ADJ_DR_TAX() {
		// Null until set. It is not computed from HIRE_ADJ_DR and the tax code.
		return HIRE_ADJ_DR_TAX;
	}
	
	/**
	 * @param HIRE_ADJ_DR_TAX 消費税 DR金額
	 */
	public void setHIRE_ADJ_DR_TAX(BigDecimal HIRE_ADJ_DR_TAX) {
		this.HIRE_ADJ_DR_TAX = HIRE_ADJ_DR_TAX;
	}
	
	/**
	 * @return 消費税 CR金額
	 */
	public BigDecimal getHIRE_ADJ_CR_TAX() {
		return HIRE_ADJ_CR_TAX;
	}
	
	/**
	 * @param HIRE_ADJ_CR_TAX 消費税 CR金額
	 */
	public void setHIRE_ADJ_CR_TAX(BigDecimal HIRE_ADJ_CR_TAX) {
		this.HIRE_ADJ_CR_TAX = HIRE_ADJ_CR_TAX;
	}
	
	/**
	 * @return 消費税 DR金額（邦貨連動金額）
	 */
	public BigDecimal getHIRE_ADJ_DR_TAX_J() {
		return HIRE_ADJ_DR_TAX_J;
	}
	
	/**
	 * @param HIRE_ADJ_DR_TAX_J 消費税 DR金額（邦貨連動金額）
	 */
	public void setHIRE_ADJ_DR_TAX_J(BigDecimal HIRE_ADJ_DR_TAX_J) {
		this.HIRE_ADJ_DR_TAX_J = HIRE_ADJ_DR_TAX_J;
	}
	
	/**
	 * @return 消費税 CR金額（邦貨連動金額）
	 */
	public BigDecimal getHIRE_ADJ_CR_TAX_J() {
		return HIRE_ADJ_CR_TAX_J;
	}
	
	/**
	 * @param HIRE_ADJ_CR_TAX_J 消費税 CR金額（邦貨連動金額）
	 */
	public void setHIRE_ADJ_CR_TAX_J(BigDecimal HIRE_ADJ_CR_TAX_J) {
		this.HIRE_ADJ_CR_TAX_J = HIRE_ADJ_CR_TAX_J;
	}
	
	/**
	 * @return 消費税 DRHIRE計
	 */
	public BigDecimal getHIRE_TTL_DR_TAX() {
		return HIRE_TTL_DR_TAX;
	}
	
	/**
	 * @param HIRE_TTL_DR_TAX 消費税 DRHIRE計
	 */
	public void setHIRE_TTL_DR_TAX(BigDecimal HIRE_TTL_DR_TAX) {
		this.HIRE_TTL_DR_TAX = HIRE_TTL_DR_TAX;
	}
	
	/**
	 * @return 消費税 CRHIRE計
	 */
	public BigDecimal getHIRE_TTL_CR_TAX() {
		return HIRE_TTL_CR_TAX;
	}
	
	/**
	 * @param HIRE_TTL_CR_TAX 消費税 CRHIRE計
	 */
	public void setHIRE_TTL_CR_TAX(BigDecimal HIRE_TTL_CR_TAX) {
		this.HIRE_TTL_CR_TAX = HIRE_TTL_CR_TAX;
	}
	
	/**
	 * @return 消費税 DR共通費計
	 */
	public BigDecimal getCMMN_TTL_DR_TAX() {
		return CMMN_TTL_DR_TAX;
	}
	
	/**
	 * @param CMMN_TTL_DR_TAX 消費税 DR共通費計
	 */
	public void setCMMN_TTL_DR_TAX(BigDecimal CMMN_TTL_DR_TAX) {
		this.CMMN_TTL_DR_TAX = CMMN_TTL_DR_TAX;
	}
	
	/**
	 * @return 消費税 CR共通費計
	 */
	public BigDecimal getCMMN_TTL_CR_TAX() {
		return CMMN_TTL_CR_TAX;
	}
	
	/**
	 * @param CMMN_TTL_CR_TAX 消費税 CR共通費計
	 */
	public void setCMMN_TTL_CR_TAX(BigDecimal CMMN_TTL_CR_TAX) {
		this.CMMN_TTL_CR_TAX = CMMN_TTL_CR_TAX;
	}
	
	/**
	 * @return 消費税 DRその他計
	 */
	public BigDecimal getOTHERS_TTL_DR_TAX() {
		return OTHERS_TTL_DR_TAX;
	}
	
	/**
	 * @param OTHERS_TTL_DR_TAX 消費税 DRその他計
	 */
	public void setOTHERS_TTL_DR_TAX(BigDecimal OTHERS_TTL_DR_TAX) {
		this.OTHERS_TTL_DR_TAX = OTHERS_TTL_DR_TAX;
	}
	
	/**
	 * @return 消費税 CRその他計
	 */
	public BigDecimal getOTHERS_TTL_CR_TAX() {
		return OTHERS_TTL_CR_TAX;
	}
	
	/**
	 * @param OTHERS_TTL_CR_TAX 消費税 CRその他計
	 */ 
	public void setOTHERS_TTL_CR_TAX(BigDecimal OTHERS_TTL_CR_TAX) {
		this.OTHERS_TTL_CR_TAX = OTHERS_TTL_CR_TAX;
	}
	
	/**
	 * @return 税抜DR総計
	 */
	public BigDecimal getBODBOR_TTL_DR() {
		// Independent of TTL_DR. Setting one never changes the other, even though both are DR
		// grand totals.
		return BODBOR_TTL_DR;
	}
	
	/**
	 * @param BODBOR_TTL_DR 税抜DR総計
	 */
	public void setBODBOR_TTL_DR(BigDecimal BODBOR_TTL_DR) {
		this.BODBOR_TTL_DR = BODBOR_TTL_DR;
	}
	
	/**
	 * @return 税抜CR総計
	 */
	public BigDecimal getBODBOR_TTL_CR() {
		return BODBOR_TTL_CR;
	}
	
	/**
	 * @param BODBOR_TTL_CR 税抜CR総計
	 */
	public void setBODBOR_TTL_CR(BigDecimal BODBOR_TTL_CR) {
		this.BODBOR_TTL_CR = BODBOR_TTL_CR;
	}
	
	/**
	 * @return 税抜DR総計（邦貨連動金額）
	 */
	public BigDecimal getBODBOR_TTL_DR_J() {
		return BODBOR_TTL_DR_J;
	}
	
	/**
	 * @param BODBOR_TTL_DR_J 税抜DR総計（邦貨連動金額）
	 */ 
	public void setBODBOR_TTL_DR_J(BigDecimal BODBOR_TTL_DR_J) {
		this.BODBOR_TTL_DR_J = BODBOR_TTL_DR_J;
	}
	
	/**
	 * @return 税抜CR総計（邦貨連動金額）
	 */
	public BigDecimal getBODBOR_TTL_CR_J() {
		return BODBOR_TTL_CR_J;
	}
	
	/**
	 * @param BODBOR_TTL_CR_J 税抜CR総計（邦貨連動金額）
	 */
	public void setBODBOR_TTL_CR_J(BigDecimal BODBOR_TTL_CR_J) {
		this.BODBOR_TTL_CR_J = BODBOR_TTL_CR_J;
	}
	
	/**
	 * @return 消費税DR総計
	 */
	public BigDecimal getBODBOR_TTL_DR_TAX() {
		// Holds only what was last set. It is not the sum of the hire, common-cost and other DR
		// tax totals.
		return BODBOR_TTL_DR_TAX;
	}
	
	/**
	 * @param BODBOR_TTL_DR_TAX 消費税DR総計
	 */
	public void setBODBOR_TTL_DR_TAX(BigDecimal BODBOR_TTL_DR_TAX) {
		this.BODBOR_TTL_DR_TAX = BODBOR_TTL_DR_TAX;
	}
	
	/**
	 * @return 消費税CR総計
	 */
	public BigDecimal getBODBOR_TTL_CR_TAX() {
		return BODBOR_TTL_CR_TAX;
	}
	
	/**
	 * @param BODBOR_TTL_CR_TAX 消費税CR総計
	 */
	public void setBODBOR_TTL_CR_TAX(BigDecimal BODBOR_TTL_CR_TAX) {
		this.BODBOR_TTL_CR_TAX = BODBOR_TTL_CR_TAX;
	}
	
	/**
	 * @return 税込DR総計
	 */
	public BigDecimal getTTL_DR_TAX() {
		// Holds only what was last set. This class never adds BODBOR_TTL_DR and BODBOR_TTL_DR_TAX
		// into it, so callers must keep the three in step.
		return TTL_DR_TAX;
	}
	
	/**
	 * @param TTL_DR_TAX 税込DR総計
	 */
	public void setTTL_DR_TAX(BigDecimal TTL_DR_TAX) {
		this.TTL_DR_TAX = TTL_DR_TAX;
	}
	
	/**
	 * @return 税込CR総計
	 */
	public BigDecimal getTTL_CR_TAX() {
		return TTL_CR_TAX;
	}
	
	/**
	 * @param TTL_CR_TAX 税込CR総計
	 */
	public void setTTL_CR_TAX(BigDecimal TTL_CR_TAX) {
		this.TTL_CR_TAX = TTL_CR_TAX;
	}
	
	/**
	 * @return 消費税 DRHIRE計（邦貨連動金額）
	 */
	public BigDecimal getHIRE_TTL_DR_TAX_J() {
		return HIRE_TTL_DR_TAX_J;
	}
	
	/**
	 * @param HIRE_TTL_DR_TAX_J 消費税 DRHIRE計（邦貨連動金額）
	 */
	public void setHIRE_TTL_DR_TAX_J(BigDecimal HIRE_TTL_DR_TAX_J) {
		this.HIRE_TTL_DR_TAX_J = HIRE_TTL_DR_TAX_J;
	}
	
	/**
	 * @return 消費税 CRHIRE計（邦貨連動金額）
	 */
	public BigDecimal getHIRE_TTL_CR_TAX_J() {
		return HIRE_TTL_CR_TAX_J;
	}
	
	/**
	 * @param HIRE_TTL_CR_TAX_J 消費税 CRHIRE計（邦貨連動金額）
	 */
	public void setHIRE_TTL_CR_TAX_J(BigDecimal HIRE_TTL_CR_TAX_J) {
		this.HIRE_TTL_CR_TAX_J = HIRE_TTL_CR_TAX_J;
	}
	
	/**
	 * @return 消費税 DR共通費計（邦貨連動金額）
	 */
	public BigDecimal getCMMN_TTL_DR_TAX_J() {
		return CMMN_TTL_DR_TAX_J;
	}
	
	/**
	 * @param CMMN_TTL_DR_TAX_J 消費税 DR共通費計（邦貨連動金額）
	 */
	public void setCMMN_TTL_DR_TAX_J(BigDecimal CMMN_TTL_DR_TAX_J) {
		this.CMMN_TTL_DR_TAX_J = CMMN_TTL_DR_TAX_J;
	}
	
	/**
	 * @return 消費税 CR共通費計（邦貨連動金額）
	 */
	public BigDecimal getCMMN_TTL_CR_TAX_J() {
		return CMMN_TTL_CR_TAX_J;
	}
	
	/**
	 * @param CMMN_TTL_CR_TAX_J 消費税 CR共通費計（邦貨連動金額）
	 */
	public void setCMMN_TTL_CR_TAX_J(BigDecimal CMMN_TTL_CR_TAX_J) {
		this.CMMN_TTL_CR_TAX_J = CMMN_TTL_CR_TAX_J;
	}
	
	/**
	 * @return 消費税 DRその他計（邦貨連動金額）
	 */
	public BigDecimal getOTHERS_TTL_DR_TAX_J() {
		return OTHERS_TTL_DR_TAX_J;
	}
	
	/**
	 * @param OTHERS_TTL_DR_TAX_J 消費税 DRその他計（邦貨連動金額）
	 */
	public void setOTHERS_TTL_DR_TAX_J(BigDecimal OTHERS_TTL_DR_TAX_J) {
		this.OTHERS_TTL_DR_TAX_J = OTHERS_TTL_DR_TAX_J;
	}
	
	/**
	 * @return 消費税 CRその他計（邦貨連動金額）
	 */
	public BigDecimal getOTHERS_TTL_CR_TAX_J() {
		return OTHERS_TTL_CR_TAX_J;
	}
	
	/**
	 * @param OTHERS_TTL_CR_TAX_J 消費税 CRその他計（邦貨連動金額）
	 */
	public void setOTHERS_TTL_CR_TAX_J(BigDecimal OTHERS_TTL_CR_TAX_J) {
		this.OTHERS_TTL_CR_TAX_J = OTHERS_TTL_CR_TAX_J;
	}
	
	/**
	 * @return 消費税DR総計（邦貨連動金額）
	 */
	public BigDecimal getBODBOR_TTL_DR_TAX_J() {
		return BODBOR_TTL_DR_TAX_J;
	}
	
	/**
	 * @param BODBOR_TTL_DR_TAX_J 消費税DR総計（邦貨連動金額）
	 */
	public void setBODBOR_TTL_DR_TAX_J(BigDecimal BODBOR_TTL_DR_TAX_J) {
		this.BODBOR_TTL_DR_TAX_J = BODBOR_TTL_DR_TAX_J;
	}
	
	/**
	 * @return 消費税CR総計（邦貨連動金額）
	 */
	public BigDecimal getBODBOR_TTL_CR_TAX_J() {
		return BODBOR_TTL_CR_TAX_J;
	}
	
	/**
	 * @param BODBOR_TTL_CR_TAX_J 消費税CR総計（邦貨連動金額）
	 */
	public void setBODBOR_TTL_CR_TAX_J(BigDecimal BODBOR_TTL_CR_TAX_J) {
		this.BODBOR_TTL_CR_TAX_J = BODBOR_TTL_CR_TAX_J;
	}
	
	/**
	 * @return 税込DR総計（邦貨連動金額）
	 */
	public BigDecimal getTTL_DR_TAX_J() {
		// Holds only what was last set. It is not derived from BODBOR_TTL_DR_J and
		// BODBOR_TTL_DR_TAX_J.
		return TTL_DR_TAX_J;
	}
	
	/**
	 * @param TTL_DR_TAX_J 税込DR総計（邦貨連動金額）
	 */
	public void setTTL_DR_TAX_J(BigDecimal TTL_DR_TAX_J) {
		this.TTL_DR_TAX_J = TTL_DR_TAX_J;
	}
	
	/**
	 * @return 税込CR総計（邦貨連動金額）
	 */
	public BigDecimal getTTL_CR_TAX_J() {
		return TTL_CR_TAX_J;
	}
	
	/**
	 * @param TTL_CR_TAX_J 税込CR総計（邦貨連動金額）
	 */
	public void setTTL_CR_TAX_J(BigDecimal TTL_CR_TAX_J) {
		this.TTL_CR_TAX_J = TTL_CR_TAX_J;
	}

	/**
	 * @return 管理コード1
	 */
	public String getHIRE_ADJ_KNR_CODE_1() {
		// The six management codes are independent fields. None is validated against the others or
		// against HIRE_ADJ_ITEM_CODE.
		return HIRE_ADJ_KNR_CODE_1;
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_1 管理コード1
	 */
	public void setHIRE_ADJ_KNR_CODE_1(String HIRE_ADJ_KNR_CODE_1) {
		this.HIRE_ADJ_KNR_CODE_1 = HIRE_ADJ_KNR_CODE_1;
	}
	
	/**
	 * @return 管理コード2
	 */
	public String getHIRE_ADJ_KNR_CODE_2() {
		return HIRE_ADJ_KNR_CODE_2;
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_2 管理コード2
	 */
	public void setHIRE_ADJ_KNR_CODE_2(String HIRE_ADJ_KNR_CODE_2) {
		this.HIRE_ADJ_KNR_CODE_2 = HIRE_ADJ_KNR_CODE_2;
	}
	
	/**
	 * @return 管理コード3
	 */
	public String getHIRE_ADJ_KNR_CODE_3() {
		return HIRE_ADJ_KNR_CODE_3;
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_3 管理コード3
	 */
	public void setHIRE_ADJ_KNR_CODE_3(String HIRE_ADJ_KNR_CODE_3) {
		this.HIRE_ADJ_KNR_CODE_3 = HIRE_ADJ_KNR_CODE_3;
	}
	
	/**
	 * @return 管理コード4
	 */
	public String getHIRE_ADJ_KNR_CODE_4() {
		return HIRE_ADJ_KNR_CODE_4;	
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_4 管理コード4
	 */
	public void setHIRE_ADJ_KNR_CODE_4(String HIRE_ADJ_KNR_CODE_4) {
		this.HIRE_ADJ_KNR_CODE_4 = HIRE_ADJ_KNR_CODE_4;
	}
	
	/**
	 * @return 管理コード5
	 */
	public String getHIRE_ADJ_KNR_CODE_5() {
		return HIRE_ADJ_KNR_CODE_5;
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_5 管理コード5
	 */
	public void setHIRE_ADJ_KNR_CODE_5(String HIRE_ADJ_KNR_CODE_5) {
		this.HIRE_ADJ_KNR_CODE_5 = HIRE_ADJ_KNR_CODE_5;
	}
	
	/**
	 * @return 管理コード6
	 */
	public String getHIRE_ADJ_KNR_CODE_6() {
		return HIRE_ADJ_KNR_CODE_6;
	}
	
	/**
	 * @param HIRE_ADJ_KNR_CODE_6 管理コード6
	 */
	public void setHIRE_ADJ_KNR_CODE_6(String HIRE_ADJ_KNR_CODE_6) {
		this.HIRE_ADJ_KNR_CODE_6 = HIRE_ADJ_KNR_CODE_6;
	}
	
	/**
	 * @return 見積伝票番号
	 */
	public String getEstimateSlipNo() {
		return estimateSlipNo;
	}
	
	/**
	 * @param estimateSlipNo 見積伝票番号
	 */
	public void setEstimateSlipNo(String estimateSlipNo) {
		this.estimateSlipNo = estimateSlipNo;
	}
	
	/**
	 * @return 顧客
	 */
	public Customer getCustomer() {
		// The customer object is held apart from COMPANY_CODE, CHARTERER_CODE and their names.
		// None of them is derived from it.
		return customer;
	}

	/**
	 * @param customer 顧客
	 */
	public void setCustomer(Customer customer) {
		// Stores the reference as given. No code or name field is updated from it.
		this.customer = customer;
	}

	/**
	 * @return 船
	 */
	public Vessel getVessel() {
		// The vessel object is held apart from VESSEL_CODE and VESSEL_NAME. Setting one never
		// fills or clears the others.
		return vessel;
	}

	/**
	 * @param vessel 船
	 */
	public void setVessel(Vessel vessel) {
		// Stores the reference as given, null included. VESSEL_CODE and VESSEL_NAME keep their own
		// values.
		this.vessel = vessel;
	}

	/**
	 * @return 部門
	 */
	 public Department getDepartment() {
		 // The department object is independent of DEP_CODE. The two can disagree unless callers
		 // set both.
		 return department;
	 }
 
	/**
	 * @param department 部門
	 */
	public void setDepartment(Department department) {
		// Stores the reference as given. DEP_CODE is left unchanged.
		this.department = department;
	}
	
	/**
	 * @return 仕訳更新区分
	 */
	 public int getSWK_UPD_KBN() {
		 // Starts at -1 until set. The setter accepts any int.
		 return SWK_UPD_KBN;
	 }
	 
	/**
	 * @param SWK_UPD_KBN 仕訳更新区分
	 */
	 public void setSWK_UPD_KBN(int SWK_UPD_KBN) {
		 this.SWK_UPD_KBN = SWK_UPD_KBN;
	 }
	
}
