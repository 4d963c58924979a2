package jp.co.zaltefen.trans2.model.calc;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Parameters of a currency exchange (amount, rate, rate power, digits, convert type, fraction).
 */
public class TExchangeAmount {

	/** 外貨金額 */
	protected BigDecimal foreignAmount;

	/** 基軸通貨金額 */
	protected BigDecimal keyAmount;

	/** レート */
	protected BigDecimal rate;

	/** レート係数 (10のべき) */
	protected int ratePow;

	/** 結果の小数点以下桁数 */
	protected int digit;

	/** 換算区分 */
	protected ConvertType convertType;

	/** 端数処理 */
	protected ExchangeFraction exchangeFraction;

	/** @return 外貨金額 */
	public BigDecimal getForeignAmount() {
		return foreignAmount;
	}

	/** @param foreignAmount 外貨金額 */
	public void setForeignAmount(BigDecimal foreignAmount) {
		this.foreignAmount = foreignAmount;
	}

	/** @return 基軸通貨金額 */
	public BigDecimal getKeyAmount() {
		return keyAmount;
	}

	/** @param keyAmount 基軸通貨金額 */
	public void setKeyAmount(BigDecimal keyAmount) {
		this.keyAmount = keyAmount;
	}

	/** @return レート */
	public BigDecimal getRate() {
		return rate;
	}

	/** @param rate レート */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/** @return レート係数 */
	public int getRatePow() {
		return ratePow;
	}

	/** @param ratePow レート係数 */
	public void setRatePow(int ratePow) {
		this.ratePow = ratePow;
	}

	/** @return 小数点以下桁数 */
	public int getDigit() {
		return digit;
	}

	/** @param digit 小数点以下桁数 */
	public void setDigit(int digit) {
		this.digit = digit;
	}

	/** @return 換算区分 */
	public ConvertType getConvertType() {
		return convertType;
	}

	/** @param convertType 換算区分 */
	public void setConvertType(ConvertType convertType) {
		this.convertType = convertType;
	}

	/** @return 端数処理 */
	public ExchangeFraction getExchangeFraction() {
		return exchangeFraction;
	}

	/** @param exchangeFraction 端数処理 */
	public void setExchangeFraction(ExchangeFraction exchangeFraction) {
		this.exchangeFraction = exchangeFraction;
	}

	/**
	 * 会社の換算区分と端数処理を使う
	 * @param accountConfig 会計設定
	 */
	public void setAccountConfig(AccountConfig accountConfig) {
		this.convertType = accountConfig.getConvertType();
		this.exchangeFraction = accountConfig.getExchangeFraction();
	}

	/**
	 * 結果通貨の小数点以下桁数を使う
	 * @param currency 結果の通貨
	 */
	public void setCurrency(Currency currency) {
		this.digit = currency.getDecimalPoint();
	}
}
