package jp.co.zaltefen.trans2.vs.logic.ledger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 元帳明細クラス
 */
public class VsLedgerDetail extends LedgerSheetDetail {

	/**
	 * 行種類
	 */
	public enum RowType {
		/** 明細 */
		DETAIL,
		/** 証券種類別 */
		CATEGORY,
		/** 保有目的区分小計 */
		CLASS
	}

	/** 証券ID */
	protected String vsId = "";

	/** 証券名称 */
	protected String vsName = "";

	/** 証券種類コード */
	protected String categCode = "";

	/** 証券種類名称 */
	protected String categName = "";

	/** 取引先コード */
	protected String triCode = "";

	/** 取引先名称 */
	protected String triName = "";

	/** 保有目的区分コード */
	protected String depCode = "";

	/** 保有目的区分名称 */
	protected String depName = "";

	/** 通貨 */
	protected Currency currency;

	/** 通貨レート */
	protected BigDecimal rate = BigDecimal.ZERO;

	/** 口数 */
	protected BigDecimal lot = BigDecimal.ZERO;

	/** 取得価額(取引通貨) */
	protected BigDecimal syutoku_t = BigDecimal.ZERO;

	/** 取得価額(基軸通貨) */
	protected BigDecimal syutoku = BigDecimal.ZERO;

	/** 簿価(取引通貨) */
	protected BigDecimal boka_t = BigDecimal.ZERO;

	/** 簿価(基軸通貨) */
	protected BigDecimal boka = BigDecimal.ZERO;

	/** 時価(取引通貨) */
	protected BigDecimal marketValue_t = BigDecimal.ZERO;

	/** 時価(基軸通貨) */
	protected BigDecimal marketValue = BigDecimal.ZERO;

	/** 差額(取引通貨) */
	protected BigDecimal sagaku_t = BigDecimal.ZERO;

	/** 差額(基軸通貨) */
	protected BigDecimal sagaku = BigDecimal.ZERO;

	/** 繰延税金(取引通貨) */
	protected BigDecimal kurizei_t = BigDecimal.ZERO;

	/** 繰延税金(基軸通貨) */
	protected BigDecimal kurizei = BigDecimal.ZERO;

	/** 下落率 */
	protected BigDecimal downRate = BigDecimal.ZERO.setScale(VsUtil.downRateDecPoint);

	/** 減損差額(取引通貨) */
	protected BigDecimal impareLoss_t = BigDecimal.ZERO;

	/** 減損差額(基軸通貨) */
	protected BigDecimal impareLoss = BigDecimal.ZERO;

	/** 償還予定日 */
	protected Date redemptionDate;

	/** 長短区分 */
	protected String termDivision = "";

	/** 行区分 レコードが明細/証券種類/保有目的区分か */
	protected RowType rowType;

	/**
	 * @return rowType を戻します。
	 */
	public RowType getRowType() {
		// No default is set, so every row needs a type before layout. The layout compares on it
		// and fails on null.
		return rowType;
	}

	/**
	 * @param rowType rowType を設定します。
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return 証券ID
	 */
	public String getVsId() {
		return vsId;
	}

	/**
	 * @param vsId 証券ID
	 */
	public void setVsId(String vsId) {
		this.vsId = vsId;
	}

	/**
	 * @return 証券種類コード
	 */
	public String getCategCode() {
		return categCode;
	}

	/**
	 * @param categCode 証券種類コード
	 */
	public void setCategCode(String categCode) {
		this.categCode = categCode;
	}

	/**
	 * @return 証券種類名称
	 */
	public String getCategName() {
		// Cut to 20 by leftBX when printed.
		return categName;
	}

	/**
	 * @param categName 証券種類名称
	 */
	public void setCategName(String categName) {
		this.categName = categName;
	}

	/**
	 * @return 証券名称
	 */
	public String getVsName() {
		// Split into two lines of up to 20 on DETAIL rows.
		return vsName;
	}

	/**
	 * @param vsName 証券名称
	 */
	public void setVsName(String vsName) {
		this.vsName = vsName;
	}

	/**
	 * @return boka
	 */
	public BigDecimal getBoka() {
		// The non-_t amounts are printed on the second line of every row type, with the display
		// currency's decimal places. The display currency is key or functional according to the
		// condition.
		return boka;
	}

	/**
	 * @param boka boka
	 */
	public void setBoka(BigDecimal boka) {
		this.boka = boka;
	}

	/**
	 * @return boka_t
	 */
	public BigDecimal getBoka_t() {
		// The _t amounts appear only on DETAIL rows. The layout subtracts boka_t from
		// marketValue_t, so neither may be null.
		return boka_t;
	}

	/**
	 * @param boka_t boka_t
	 */
	public void setBoka_t(BigDecimal boka_t) {
		this.boka_t = boka_t;
	}

	/**
	 * @return downRate
	 */
	public BigDecimal getDownRate() {
		// The layout prints this with setScale(VsUtil.downRateDecPoint) and no rounding. The value
		// must be non-null and have no more decimals than that scale, or printing throws. The
		// default zero already carries that scale.
		return downRate;
	}

	/**
	 * @param downRate downRate
	 */
	public void setDownRate(BigDecimal downRate) {
		this.downRate = downRate;
	}

	/**
	 * @return impareLoss
	 */
	public BigDecimal getImpareLoss() {
		return impareLoss;
	}

	/**
	 * @param impareLoss impareLoss
	 */
	public void setImpareLoss(BigDecimal impareLoss) {
		this.impareLoss = impareLoss;
	}

	/**
	 * @return impareLoss_t
	 */
	public BigDecimal getImpareLoss_t() {
		return impareLoss_t;
	}

	/**
	 * @param impareLoss_t impareLoss_t
	 */
	public void setImpareLoss_t(BigDecimal impareLoss_t) {
		this.impareLoss_t = impareLoss_t;
	}

	/**
	 * @return kurizei
	 */
	public BigDecimal getKurizei() {
		return kurizei;
	}

	/**
	 * @param kurizei kurizei
	 */
	public void setKurizei(BigDecimal kurizei) {
		this.kurizei = kurizei;
	}

	/**
	 * @return kurizei_t
	 */
	public BigDecimal getKurizei_t() {
		return kurizei_t;
	}

	/**
	 * @param kurizei_t kurizei_t
	 */
	public void setKurizei_t(BigDecimal kurizei_t) {
		this.kurizei_t = kurizei_t;
	}

	/**
	 * @return 口数
	 */
	public BigDecimal getLot() {
		// Printed on every row with VsUtil.lotDecPoint decimals.
		return lot;
	}

	/**
	 * @param lot 口数
	 */
	public void setLot(BigDecimal lot) {
		this.lot = lot;
	}

	/**
	 * @return marketValue
	 */
	public BigDecimal getMarketValue() {
		// The layout subtracts boka from this on every row, so both must be non-null.
		return marketValue;
	}

	/**
	 * @param marketValue marketValue
	 */
	public void setMarketValue(BigDecimal marketValue) {
		this.marketValue = marketValue;
	}

	/**
	 * @return marketValue_t
	 */
	public BigDecimal getMarketValue_t() {
		return marketValue_t;
	}

	/**
	 * @param marketValue_t marketValue_t
	 */
	public void setMarketValue_t(BigDecimal marketValue_t) {
		this.marketValue_t = marketValue_t;
	}

	/**
	 * @return 償還予定日
	 */
	public Date getRedemptionDate() {
		return redemptionDate;
	}

	/**
	 * @param redemptionDate 償還予定日
	 */
	public void setRedemptionDate(Date redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	/**
	 * @return sagaku
	 */
	public BigDecimal getSagaku() {
		return sagaku;
	}

	/**
	 * @param sagaku sagaku
	 */
	public void setSagaku(BigDecimal sagaku) {
		this.sagaku = sagaku;
	}

	/**
	 * @return sagaku_t
	 */
	public BigDecimal getSagaku_t() {
		return sagaku_t;
	}

	/**
	 * @param sagaku_t sagaku_t
	 */
	public void setSagaku_t(BigDecimal sagaku_t) {
		this.sagaku_t = sagaku_t;
	}

	/**
	 * @return syutoku
	 */
	public BigDecimal getSyutoku() {
		return syutoku;
	}

	/**
	 * @param syutoku syutoku
	 */
	public void setSyutoku(BigDecimal syutoku) {
		this.syutoku = syutoku;
	}

	/**
	 * @return syutoku_t
	 */
	public BigDecimal getSyutoku_t() {
		return syutoku_t;
	}

	/**
	 * @param syutoku_t syutoku_t
	 */
	public void setSyutoku_t(BigDecimal syutoku_t) {
		this.syutoku_t = syutoku_t;
	}

	/**
	 * @return 長短期区分
	 */
	public String getTermDivision() {
		// Printed under the redemption date on the second line.
		return termDivision;
	}

	/**
	 * @param termDivision 長短期区分
	 */
	public void setTermDivision(String termDivision) {
		this.termDivision = termDivision;
	}

	/**
	 * @return currency
	 */
	public Currency getCurrency() {
		// No default is set. The layout reads the currency code for every row type, subtotals
		// included, so it must be set on all rows.
		return currency;
	}

	/**
	 * @param currency currency
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		// Printed only on DETAIL rows, under the currency on the second line, formatted from the
		// display and trade currency.
		return rate;
	}

	/**
	 * @param rate rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return 取引先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return 取引先名称
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName 取引先名称
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return 保有目的区分コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode 保有目的区分コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return 保有目的区分名称
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName 保有目的区分名称
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

}
