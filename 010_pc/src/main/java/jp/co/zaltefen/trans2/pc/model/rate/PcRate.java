package jp.co.zaltefen.trans2.pc.model.rate;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 開発案件取引間為替DTO
 *
 */
public class PcRate extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 通貨DTO */
	protected Currency currency;

	/** 為替レート */
	protected BigDecimal currencyRate;

	/** 為替タイプ */
	protected RateType rateType;

	/** 開始日付 */
	protected Date termFrom;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return currencyRate
	 */
	public BigDecimal getCurrencyRate() {
		return this.currencyRate;
	}

	/**
	 * @param currencyRate
	 */
	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	/**
	 * 為替タイプを取得します。
	 * @return 為替タイプ
	 */
	public RateType getRateType() {
		return rateType;
	}

	/**
	 * 為替タイプを設定します。
	 * @param rateType 為替タイプ
	 */
	public void setRateType(RateType rateType) {
		// The rate type decides which of the four rate tables PcRateManagerImpl writes to. A null
		// or unlisted type maps to no table.
		this.rateType = rateType;
	}

	/**
	 * @return currency
	 */
	public Currency getCurrency() {
		return this.currency;
	}

	/**
	 * @param currency
	 */
	public void setCurrency(Currency currency) {
		// entry, modify and delete read the currency's code directly, so a currency must be set
		// before calling them.
		this.currency = currency;
	}

	/**
	 * 開始日付を取得します。
	 * @return 開始日付
	 */
	public Date getTermFrom() {
		return termFrom;
	}

	/**
	 * 開始日付を設定します。
	 * @param termFrom 開始日付
	 */
	public void setTermFrom(Date termFrom) {
		// Company code, currency code and this start date together select the row that modify and
		// delete act on.
		this.termFrom = termFrom;
	}

}
