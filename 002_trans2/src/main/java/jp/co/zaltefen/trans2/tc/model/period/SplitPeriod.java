package jp.co.zaltefen.trans2.tc.model.period;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;

/**
 * 期間集計管理マスタ
 */
public class SplitPeriod extends TransferBase implements Cloneable {

	/** 消費税計算区分 */
	protected Integer shrKbn = null;

	/** 会社コード */
	protected String kaiCode = null;

	/** 会社名 */
	protected String kaiName = null;

	/** 伝票日付 */
	protected Date voucherDate = null;

	/** 伝票番号 */
	protected String voucherNo = null;

	/** 期間FROM */
	protected Date dateFrom = null;

	/** 期間TO */
	protected Date dateTo = null;

	/** 外貨明細金額 */
	protected BigDecimal amount = null;

	/** 外貨明細消費税額 */
	protected BigDecimal tax = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 円貨明細金額 */
	protected BigDecimal amountYen = null;

	/** 円貨明細消費税額 */
	protected BigDecimal taxYen = null;

	/** 船舶コード */
	protected String vesselCode = null;

	/** 船舶名 */
	protected String vesselName = null;

	/** 用船者コード */
	protected String chartererCode = null;

	/** 用船者名 */
	protected String chartererName = null;

	/** 部門コード */
	protected String depCode = null;

	/** 部門名 */
	protected String depName = null;

	/** 期間FROM（現地時間） */
	protected Date dateFromLct = null;

	/** 期間TO（現地時間） */
	protected Date dateToLct = null;

	/** その他期間FROM（日本時間） */
	protected Date otherDateFromJst = null;

	/** その他期間TO（日本時間） */
	protected Date otherDateToJst = null;

	/** 部門フラグ表示（計算式など） */
	protected String sameTime = null;

	/** 配賦比率（分子） */
	protected BigDecimal sameTimeNumeratorValue = null;

	/** 配賦比率（分母） */
	protected BigDecimal sameTimeDenominatorValue = null;

	/** 用船明細金額 */
	protected BigDecimal otherAmount = null;

	/** 用船明細消費税額 */
	protected BigDecimal otherTax = null;

	/** 用船円貨明細金額 */
	protected BigDecimal otherAmountYen = null;

	/** 用船円貨明細消費税額 */
	protected BigDecimal otherTaxYen = null;

	/** 伝票摘要 */
	protected String voucherRemark = null;

	/** 明細摘要 */
	protected String remarks = null;

	/** 明細区分 */
	protected Integer detailType = null;

	/** 明細区分名 */
	protected String detailTypeName = null;

	/** 明細番号 */
	protected Integer dtlNo = null;

	/** 為替レート */
	protected BigDecimal exRate = null;

	/** 通貨レート */
	protected BigDecimal curRate = null;

	/** 小数点桁数 */
	protected Integer decKeta = 0;


	/** ブローカー */
	protected String brBrokerCode = null;

	/** ブローカー用通貨区分 */
	protected Integer brCurKbn = null;

	/** ブローカー用小数点桁数 */
	protected Integer brDecKeta = null;

	/** ブローカー用消費税コード */
	protected String brTaxKbn = null;

	/** ブローカー用消費税計算区分 */
	protected Integer brTaxCalcKbn = null;

	/** ブローカー邦貨金額 */
	protected BigDecimal brAmountJ = null;

	/** ブローカー邦貨消費税額 */
	protected BigDecimal brTaxJ = null;

	/** ブローカー金額 */
	protected BigDecimal brAmount = null;

	/** 計上会社コード */
	protected String otKkaiCode = null;

	/** 取引先コード */
	protected String otTriCode = null;

	/** 科目コード */
	protected String otKmkCode = null;

	/** 補助科目コード */
	protected String otHkmCode = null;

	/** 内訳科目コード */
	protected String otUkmCode = null;

	/** 消費税コード */
	protected String otTaxKbn = null;

	/** 消費税計算区分 */
	protected Integer otTaxCalcKbn = null;

	/** 借方邦貨金額 */
	protected BigDecimal otOthersDrJ = null;

	/** 貸方邦貨金額 */
	protected BigDecimal otOthersCrJ = null;

	/** 借方邦貨消費税額 */
	protected BigDecimal otOthersDrTaxJ = null;

	/** 貸方邦貨消費税額 */
	protected BigDecimal otOthersCrTaxJ = null;

	/** 管理コード1 */
	protected String otKnrCode1 = null;

	/** 管理コード2 */
	protected String otKnrCode2 = null;

	/** 管理コード3 */
	protected String otKnrCode3 = null;

	/** 管理コード4 */
	protected String otKnrCode4 = null;

	/** 管理コード5 */
	protected String otKnrCode5 = null;

	/** 管理コード6 */
	protected String otKnrCode6 = null;

	/** 非会計明細1 */
	protected String otHm1 = null;

	/** 非会計明細2 */
	protected String otHm2 = null;

	/** 非会計明細3 */
	protected String otHm3 = null;

	/** ITEM_CODE */
	protected String otItemCode;

	/** REGISTER_OUT_CODE */
	protected String otRegisterOutCode;

	/** 貸借区分 */
	protected int dcType = 0;

    /** 伝票摘要 */
	protected String slipRamarks = "";

	/**
     * @return slipRamarks
     */
    public String getSlipRamarks() {
        // This starts as an empty string, unlike the null-initialised fields, and it is separate
        // from voucherRemark, so setting one leaves the other unchanged.
        return slipRamarks;
    }

    /**
     * @param slipRamarks slipRamarks セットする
     */
    public void setSlipRamarks(String slipRamarks) {
        this.slipRamarks = slipRamarks;
    }

    /**
	 * @return 消費税計算区分
	 */
	public Integer getShrKbn() {
		return shrKbn;
	}

	/**
	 * @param shrKbn 消費税計算区分
	 */
	public void setShrKbn(Integer shrKbn) {
		this.shrKbn = shrKbn;
	}

	/**
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return 会社名
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getVoucherDate() {
		return voucherDate;
	}

	/**
	 * @param voucherDate 伝票日付
	 */
	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	/**
	 * @return 伝票番号
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param voucherNo 伝票番号
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * @return 期間FROM
	 */
	public Date getDateFrom() {
		// This returns the stored java.util.Date reference, and Date is mutable, so changing it
		// through the result changes this object's period start; the same holds for every Date
		// getter in this class.
		return dateFrom;
	}

	/**
	 * @param dateFrom 期間FROM
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 期間TO
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 期間TO
	 */
	public void setDateTo(Date dateTo) {
		// No order is enforced between dateFrom and dateTo, so either may be null or later than
		// the other.
		this.dateTo = dateTo;
	}

	/**
	 * @return 外貨明細金額
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount 外貨明細金額
	 */
	public void setAmount(BigDecimal amount) {
		// Setting the foreign-currency amount does not recompute amountYen or otherAmount, because
		// each amount and tax field is independent.
		this.amount = amount;
	}

	/**
	 * @return 外貨明細消費税額
	 */
	public BigDecimal getTax() {
		return tax;
	}

	/**
	 * @param tax 外貨明細消費税額
	 */
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return 円貨明細金額
	 */
	public BigDecimal getAmountYen() {
		return amountYen;
	}

	/**
	 * @param amountYen 円貨明細金額
	 */
	public void setAmountYen(BigDecimal amountYen) {
		this.amountYen = amountYen;
	}

	/**
	 * @return 円貨明細消費税額
	 */
	public BigDecimal getTaxYen() {
		return taxYen;
	}

	/**
	 * @param taxYen 円貨明細消費税額
	 */
	public void setTaxYen(BigDecimal taxYen) {
		this.taxYen = taxYen;
	}

	/**
	 * @return 船舶コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 船舶コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return 船舶名
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName 船舶名
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return 用船者コード
	 */
	public String getChartererCode() {
		return chartererCode;
	}

	/**
	 * @param chartererCode 用船者コード
	 */
	public void setChartererCode(String chartererCode) {
		this.chartererCode = chartererCode;
	}

	/**
	 * @return 用船者名
	 */
	public String getChartererName() {
		return chartererName;
	}

	/**
	 * @param chartererName 用船者名
	 */
	public void setChartererName(String chartererName) {
		this.chartererName = chartererName;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode 部門コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return 部門名
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName 部門名
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return 期間FROM（現地時間）
	 */
	public Date getDateFromLct() {
		// The local-time and JST periods are independent fields with no conversion between them in
		// this class, so each must be set on its own.
		return dateFromLct;
	}

	/**
	 * @param dateFromLct 期間FROM（現地時間）
	 */
	public void setDateFromLct(Date dateFromLct) {
		this.dateFromLct = dateFromLct;
	}

	/**
	 * @return 期間TO（現地時間）
	 */
	public Date getDateToLct() {
		return dateToLct;
	}

	/**
	 * @param dateToLct 期間TO（現地時間）
	 */
	public void setDateToLct(Date dateToLct) {
		this.dateToLct = dateToLct;
	}

	/**
	 * @return その他期間FROM（日本時間）
	 */
	public Date getOtherDateFromJst() {
		return otherDateFromJst;
	}

	/**
	 * @param otherDateFromJst その他期間FROM（日本時間）
	 */
	public void setOtherDateFromJst(Date otherDateFromJst) {
		this.otherDateFromJst = otherDateFromJst;
	}

	/**
	 * @return その他期間TO（日本時間）
	 */
	public Date getOtherDateToJst() {
		return otherDateToJst;
	}

	/**
	 * @param otherDateToJst その他期間TO（日本時間）
	 */
	public void setOtherDateToJst(Date otherDateToJst) {
		this.otherDateToJst = otherDateToJst;
	}

	/**
	 * @return 部門フラグ表示（計算式など）
	 */
	public String getSameTime() {
		return sameTime;
	}

	/**
	 * @param sameTime 部門フラグ表示（計算式など）
	 */
	public void setSameTime(String sameTime) {
		this.sameTime = sameTime;
	}

	/**
	 * @return 配賦比率（分子）
	 */
	public BigDecimal getSameTimeNumeratorValue() {
		// The numerator and denominator are stored separately and never divided here; for example,
		// 1 and 4 would express a one-quarter share, and a zero or null denominator is accepted.
		return sameTimeNumeratorValue;
	}

	/**
	 * @param sameTimeNumeratorValue 配賦比率（分子）
	 */
	public void setSameTimeNumeratorValue(BigDecimal sameTimeNumeratorValue) {
		this.sameTimeNumeratorValue = sameTimeNumeratorValue;
	}

	/**
	 * @return 配賦比率（分母）
	 */
	public BigDecimal getSameTimeDenominatorValue() {
		return sameTimeDenominatorValue;
	}

	/**
	 * @param sameTimeDenominatorValue 配賦比率（分母）
	 */
	public void setSameTimeDenominatorValue(BigDecimal sameTimeDenominatorValue) {
		this.sameTimeDenominatorValue = sameTimeDenominatorValue;
	}

	/**
	 * @return 用船明細金額
	 */
	public BigDecimal getOtherAmount() {
		return otherAmount;
	}

	/**
	 * @param otherAmount 用船明細金額
	 */
	public void setOtherAmount(BigDecimal otherAmount) {
		this.otherAmount = otherAmount;
	}

	/**
	 * @return 用船明細消費税額
	 */
	public BigDecimal getOtherTax() {
		return otherTax;
	}

	/**
	 * @param otherTax 用船明細消費税額
	 */
	public void setOtherTax(BigDecimal otherTax) {
		this.otherTax = otherTax;
	}

	/**
	 * @return 用船円貨明細金額
	 */
	public BigDecimal getOtherAmountYen() {
		return otherAmountYen;
	}

	/**
	 * @param otherAmountYen 用船円貨明細金額
	 */
	public void setOtherAmountYen(BigDecimal otherAmountYen) {
		this.otherAmountYen = otherAmountYen;
	}

	/**
	 * @return 用船円貨明細消費税額
	 */
	public BigDecimal getOtherTaxYen() {
		return otherTaxYen;
	}

	/**
	 * @param otherTaxYen 用船円貨明細消費税額
	 */
	public void setOtherTaxYen(BigDecimal otherTaxYen) {
		this.otherTaxYen = otherTaxYen;
	}

	/**
	 * @return 伝票摘要
	 */
	public String getVoucherRemark() {
		return voucherRemark;
	}

	/**
	 * @param voucherRemark 伝票摘要
	 */
	public void setVoucherRemark(String voucherRemark) {
		this.voucherRemark = voucherRemark;
	}

	/**
	 * @return 明細摘要
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks 明細摘要
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @return 明細区分Enum
	 */
	public DetailType getDetailType() {
		// This returns the enum found by DetailType.get for the stored Integer code, not the code
		// itself, while the setter takes the Integer; detailType starts null, so the lookup
		// receives null until setDetailType runs.
		return DetailType.get(detailType);
	}

	/**
	 * @return 明細区分Enum
	 */
	public DetailType getDetailTypeEnum() {
		// This does the same lookup as getDetailType, so the two always return the same value.
		return DetailType.get(detailType);
	}

	/**
	 * @param detailType 明細区分
     * @see DetailType
	 */
	public void setDetailType(Integer detailType) {
		// The raw code is stored without being validated against DetailType.
		this.detailType = detailType;
	}

	/**
	 * @return 明細区分名
	 */
	public String getDetailTypeName() {
		return detailTypeName;
	}

	/**
	 * @param detailTypeName 明細区分名
     * @see DetailType
	 */
	public void setDetailTypeName(String detailTypeName) {
		// detailTypeName is stored independently and is not derived from detailType, so the two
		// can disagree.
		this.detailTypeName = detailTypeName;
	}

	/**
	 * @return 明細番号
	 */
	public Integer getDtlNo() {
		return dtlNo;
	}

	/**
	 * @param dtlNo 明細番号
	 */
	public void setDtlNo(Integer dtlNo) {
		this.dtlNo = dtlNo;
	}

	/**
	 * @return 為替レート
	 */
	public BigDecimal getExRate() {
		// The rate is only stored; this class never multiplies any amount by exRate or curRate, so
		// changing a rate changes no amount.
		return exRate;
	}

	/**
	 * @param exRate 為替レート
	 */
	public void setExRate(BigDecimal exRate) {
		this.exRate = exRate;
	}

	/**
	 * @return 通貨レート
	 */
	public BigDecimal getCurRate() {
		return curRate;
	}

	/**
	 * @param curRate 通貨レート
	 */
	public void setCurRate(BigDecimal curRate) {
		this.curRate = curRate;
	}

	/**
	 * @return 小数点桁数
	 */
	public Integer getDecKeta() {
		// decKeta starts at 0 rather than null, so this returns 0 until it is set, whereas
		// brDecKeta starts null.
		return decKeta;
	}

	/**
	 * @param decKeta 小数点桁数
	 */
	public void setDecKeta(Integer decKeta) {
		// This accepts null, which replaces the default of 0, after which getDecKeta returns null.
		this.decKeta = decKeta;
	}

	/**
	 * @return ブローカー
	 */
	public String getBrBrokerCode() {
		return brBrokerCode;
	}

	/**
	 * @param brBrokerCode ブローカー
	 */
	public void setBrBrokerCode(String brBrokerCode) {
		this.brBrokerCode = brBrokerCode;
	}

	/**
	 * @return ブローカー用通貨区分
	 */
	public Integer getBrCurKbn() {
		return brCurKbn;
	}

	/**
	 * @param brCurKbn ブローカー用通貨区分
	 */
	public void setBrCurKbn(Integer brCurKbn) {
		this.brCurKbn = brCurKbn;
	}

	/**
	 * @return ブローカー用小数点桁数
	 */
	public Integer getBrDecKeta() {
		return brDecKeta;
	}

	/**
	 * @param brDecKeta ブローカー用小数点桁数
	 */
	public void setBrDecKeta(Integer brDecKeta) {
		this.brDecKeta = brDecKeta;
	}

	/**
	 * @return ブローカー用消費税コード
	 */
	public String getBrTaxKbn() {
		return brTaxKbn;
	}

	/**
	 * @param brTaxKbn ブローカー用消費税コード
	 */
	public void setBrTaxKbn(String brTaxKbn) {
		this.brTaxKbn = brTaxKbn;
	}

	/**
	 * @return ブローカー用消費税計算区分
	 */
	public Integer getBrTaxCalcKbn() {
		return brTaxCalcKbn;
	}

	/**
	 * @param brTaxCalcKbn ブローカー用消費税計算区分
	 */
	public void setBrTaxCalcKbn(Integer brTaxCalcKbn) {
		this.brTaxCalcKbn = brTaxCalcKbn;
	}

	/**
	 * @return ブローカー邦貨金額
	 */
	public BigDecimal getBrAmountJ() {
		return brAmountJ;
	}

	/**
	 * @param brAmountJ ブローカー邦貨金額
	 */
	public void setBrAmountJ(BigDecimal brAmountJ) {
		// brAmountJ, brTaxJ and brAmount are set independently, and none is recomputed from the
		// others or from brDecKeta.
		this.brAmountJ = brAmountJ;
	}

	/**
	 * @return ブローカー邦貨消費税額
	 */
	public BigDecimal getBrTaxJ() {
		return brTaxJ;
	}

	/**
	 * @param brTaxJ ブローカー邦貨消費税額
	 */
	public void setBrTaxJ(BigDecimal brTaxJ) {
		this.brTaxJ = brTaxJ;
	}

	/**
	 * @return ブローカー金額
	 */
	public BigDecimal getBrAmount() {
		return brAmount;
	}

	/**
	 * @param brAmount ブローカー金額
	 */
	public void setBrAmount(BigDecimal brAmount) {
		this.brAmount = brAmount;
	}

	/**
	 * @return 計上会社コード
	 */
	public String getOtKkaiCode() {
		return otKkaiCode;
	}

	/**
	 * @param otKkaiCode 計上会社コード
	 */
	public void setOtKkaiCode(String otKkaiCode) {
		this.otKkaiCode = otKkaiCode;
	}

	/**
	 * @return 取引先コード
	 */
	public String getOtTriCode() {
		return otTriCode;
	}

	/**
	 * @param otTriCode 取引先コード
	 */
	public void setOtTriCode(String otTriCode) {
		this.otTriCode = otTriCode;
	}

	/**
	 * @return 科目コード
	 */
	public String getOtKmkCode() {
		return otKmkCode;
	}

	/**
	 * @param otKmkCode 科目コード
	 */
	public void setOtKmkCode(String otKmkCode) {
		this.otKmkCode = otKmkCode;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getOtHkmCode() {
		return otHkmCode;
	}

	/**
	 * @param otHkmCode 補助科目コード
	 */
	public void setOtHkmCode(String otHkmCode) {
		this.otHkmCode = otHkmCode;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getOtUkmCode() {
		return otUkmCode;
	}

	/**
	 * @param otUkmCode 内訳科目コード
	 */
	public void setOtUkmCode(String otUkmCode) {
		this.otUkmCode = otUkmCode;
	}

	/**
	 * @return 消費税コード
	 */
	public String getOtTaxKbn() {
		return otTaxKbn;
	}

	/**
	 * @param otTaxKbn 消費税コード
	 */
	public void setOtTaxKbn(String otTaxKbn) {
		this.otTaxKbn = otTaxKbn;
	}

	/**
	 * @return 消費税計算区分
	 */
	public Integer getOtTaxCalcKbn() {
		return otTaxCalcKbn;
	}

	/**
	 * @param otTaxCalcKbn 消費税計算区分
	 */
	public void setOtTaxCalcKbn(Integer otTaxCalcKbn) {
		this.otTaxCalcKbn = otTaxCalcKbn;
	}

	/**
	 * @return 借方邦貨金額
	 */
	public BigDecimal getOtOthersDrJ() {
		// Debit and credit amounts are separate fields; nothing here requires only one side to be
		// filled or ties them to dcType.
		return otOthersDrJ;
	}

	/**
	 * @param otOthersDrJ 借方邦貨金額
	 */
	public void setOtOthersDrJ(BigDecimal otOthersDrJ) {
		this.otOthersDrJ = otOthersDrJ;
	}

	/**
	 * @return 貸方邦貨金額
	 */
	public BigDecimal getOtOthersCrJ() {
		return otOthersCrJ;
	}

	/**
	 * @param otOthersCrJ 貸方邦貨金額
	 */
	public void setOtOthersCrJ(BigDecimal otOthersCrJ) {
		this.otOthersCrJ = otOthersCrJ;
	}

	/**
	 * @return 借方邦貨消費税額
	 */
	public BigDecimal getOtOthersDrTaxJ() {
		return otOthersDrTaxJ;
	}

	/**
	 * @param otOthersDrTaxJ 借方邦貨消費税額
	 */
	public void setOtOthersDrTaxJ(BigDecimal otOthersDrTaxJ) {
		this.otOthersDrTaxJ = otOthersDrTaxJ;
	}

	/**
	 * @return 貸方邦貨消費税額
	 */
	public BigDecimal getOtOthersCrTaxJ() {
		return otOthersCrTaxJ;
	}

	/**
	 * @param otOthersCrTaxJ 貸方邦貨消費税額
	 */
	public void setOtOthersCrTaxJ(BigDecimal otOthersCrTaxJ) {
		this.otOthersCrTaxJ = otOthersCrTaxJ;
	}

	/**
	 * @return 管理コード1
	 */
	public String getOtKnrCode1() {
		// The six management codes and otHm1 to otHm3 are plain strings with no format or length
		// check in this class.
		return otKnrCode1;
	}

	/**
	 * @param otKnrCode1 管理コード1
	 */
	public void setOtKnrCode1(String otKnrCode1) {
		this.otKnrCode1 = otKnrCode1;
	}

	/**
	 * @return 管理コード2
	 */
	public String getOtKnrCode2() {
		return otKnrCode2;
	}

	/**
	 * @param otKnrCode2 管理コード2
	 */
	public void setOtKnrCode2(String otKnrCode2) {
		this.otKnrCode2 = otKnrCode2;
	}

	/**
	 * @return 管理コード3
	 */
	public String getOtKnrCode3() {
		return otKnrCode3;
	}

	/**
	 * @param otKnrCode3 管理コード3
	 */
	public void setOtKnrCode3(String otKnrCode3) {
		this.otKnrCode3 = otKnrCode3;
	}

	/**
	 * @return 管理コード4
	 */
	public String getOtKnrCode4() {
		return otKnrCode4;
	}

	/**
	 * @param otKnrCode4 管理コード4
	 */
	public void setOtKnrCode4(String otKnrCode4) {
		this.otKnrCode4 = otKnrCode4;
	}

	/**
	 * @return 管理コード5
	 */
	public String getOtKnrCode5() {
		return otKnrCode5;
	}

	/**
	 * @param otKnrCode5 管理コード5
	 */
	public void setOtKnrCode5(String otKnrCode5) {
		this.otKnrCode5 = otKnrCode5;
	}

	/**
	 * @return 管理コード6
	 */
	public String getOtKnrCode6() {
		return otKnrCode6;
	}

	/**
	 * @param otKnrCode6 管理コード6
	 */
	public void setOtKnrCode6(String otKnrCode6) {
		this.otKnrCode6 = otKnrCode6;
	}

	/**
	 * @return 非会計明細1
	 */
	public String getOtHm1() {
		return otHm1;
	}

	/**
	 * @param otHm1 非会計明細1
	 */
	public void setOtHm1(String otHm1) {
		this.otHm1 = otHm1;
	}

	/**
	 * @return 非会計明細2
	 */
	public String getOtHm2() {
		return otHm2;
	}

	/**
	 * @param otHm2 非会計明細2
	 */
	public void setOtHm2(String otHm2) {
		this.otHm2 = otHm2;
	}

	/**
	 * @return 非会計明細3
	 */
	public String getOtHm3() {
		return otHm3;
	}

	/**
	 * @param otHm3 非会計明細3
	 */
	public void setOtHm3(String otHm3) {
		this.otHm3 = otHm3;
	}

	/**
	 * @param otItemCode ITEM_CODE
	 */
	public void setOtItemCode(String otItemCode) {
		this.otItemCode = otItemCode;
	}


	/**
	 * @return ITEM_CODE
	 */
	public String getOtItemCode() {
		return otItemCode;
	}

	/**
	 * @return REGISTER_OUT_CODE
	 */
	public String getOtRegisterOutCode() {
		return otRegisterOutCode;
	}

	/**
	 * @param otRegisterOutCode REGISTER_OUT_CODE
	 */
	public void setOtRegisterOutCode(String otRegisterOutCode) {
		this.otRegisterOutCode = otRegisterOutCode;
	}

	/**
	 * @return 貸借区分
	 */
	public Integer getDcType() {
		// dcType is a primitive int, so this autoboxes and never returns null; it is 0 until
		// setDcType runs.
		return dcType;
	}

	/**
	 * @param dc 貸借区分
	 */
	public void setDcType(int dc) {
		// This takes a primitive int, so passing a null Integer throws NullPointerException on
		// unboxing before the body runs.
		this.dcType = dc;
	}
	/**
	 * @return 項目制御区分
	 */
	public ItemControlType getItemControlType() {
		// This is derived from getDetailType on every call, so it follows whatever code is stored
		// in detailType and nothing is cached.
		return DetailType.getItemControlType(getDetailType());
	}

    /**
     * @return Cr/Dr区分
     */
    public Dc getDc() {
        // Dc is looked up from the int code on each call; while the default of 0 is in place, the
        // lookup receives 0.
        return Dc.getDc(dcType);
    }

    /**
     * @return 借方フラグ
     */
    public boolean isDR(){
    	// Enum constants are compared by identity, so any result other than Dc.DEBIT, including
    	// null, yields false.
    	if(this.getDc() == Dc.DEBIT ){
    		return true;
    	}
    	else{
    		return false;
    	}
    }

}
