package jp.co.zaltefen.trans2.model.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Currency exchange and consumption tax calculation. The rate is scaled by 10 to the power of the
 * currency's rate power; CONV_KBN 0 multiplies by the rate, 1 divides; the result is rounded to
 * the digits by the fraction (0 truncate, 1 round off, 2 round up) on the absolute amount.
 */
public class TCalculator {

	/**
	 * 外貨 → 基軸通貨
	 * @param param パラメータ (foreignAmount)
	 * @return 基軸通貨金額
	 */
	public BigDecimal exchangeKeyAmount(TExchangeAmount param) {
		BigDecimal amount = param.getForeignAmount();
		BigDecimal rate = param.getRate();
		if (amount == null || rate == null || amount.signum() == 0 || rate.signum() == 0) {
			return BigDecimal.ZERO;
		}
		boolean divide = param.getConvertType() == ConvertType.DIVIDE;
		return exchange(amount, rate, param.getRatePow(), divide, param.getDigit(), param.getExchangeFraction());
	}

	/**
	 * 基軸通貨 → 外貨
	 * @param param パラメータ (keyAmount)
	 * @return 外貨金額
	 */
	public BigDecimal exchangeForeignAmount(TExchangeAmount param) {
		BigDecimal amount = param.getKeyAmount();
		BigDecimal rate = param.getRate();
		if (amount == null || rate == null || amount.signum() == 0 || rate.signum() == 0) {
			return BigDecimal.ZERO;
		}
		boolean divide = param.getConvertType() != ConvertType.DIVIDE;
		return exchange(amount, rate, param.getRatePow(), divide, param.getDigit(), param.getExchangeFraction());
	}

	/**
	 * 基軸通貨 → 外貨
	 * @param rate レート
	 * @param keyAmount 基軸通貨金額
	 * @param currency 外貨 (桁数とレート係数)
	 * @param convertType 換算区分
	 * @param fraction 端数処理
	 * @return 外貨金額
	 */
	public BigDecimal exchangeForeignAmount(BigDecimal rate, BigDecimal keyAmount, Currency currency,
		ConvertType convertType, ExchangeFraction fraction) {
		TExchangeAmount param = new TExchangeAmount();
		param.setRate(rate);
		param.setKeyAmount(keyAmount);
		param.setDigit(currency.getDecimalPoint());
		param.setRatePow(currency.getRatePow());
		param.setConvertType(convertType);
		param.setExchangeFraction(fraction);
		return exchangeForeignAmount(param);
	}

	/**
	 * 消費税額. 外税: 金額 × 税率 / 100, 内税: 金額 × 税率 / (100 + 税率). 端数は売上税なら仮受,
	 * それ以外は仮払の端数処理区分で処理する.
	 * @param param パラメータ
	 * @return 消費税額
	 */
	public BigDecimal calculateTax(TTaxCalculation param) {
		BigDecimal amount = param.getAmount();
		if (amount == null || param.getTax() == null || param.getTax().getRate() == null
			|| amount.signum() == 0 || param.getTax().getRate().signum() == 0) {
			return BigDecimal.ZERO;
		}
		BigDecimal rate = param.getTax().getRate();
		BigDecimal hundred = new BigDecimal(100);
		BigDecimal base = param.isInside() ? hundred.add(rate) : hundred;
		String function = param.getTax().getTaxType() == TaxType.SALES ? param.getReceivingFunction() : param
			.getPaymentFunction();
		ExchangeFraction fraction = null;
		if (function != null && function.trim().length() > 0) {
			fraction = ExchangeFraction.getExchangeFraction(Integer.parseInt(function.trim()));
		}
		BigDecimal tax = amount.abs().multiply(rate).divide(base, param.getDigit(), toMode(fraction));
		return amount.signum() < 0 ? tax.negate() : tax;
	}

	/**
	 * @param amount 金額
	 * @param rate レート
	 * @param ratePow レート係数
	 * @param divide true:割る
	 * @param digit 桁数
	 * @param fraction 端数処理
	 * @return 換算額
	 */
	protected BigDecimal exchange(BigDecimal amount, BigDecimal rate, int ratePow, boolean divide, int digit,
		ExchangeFraction fraction) {
		BigDecimal r = rate.multiply(BigDecimal.ONE.scaleByPowerOfTen(ratePow));
		BigDecimal abs = amount.abs();
		BigDecimal result = divide ? abs.divide(r, digit, toMode(fraction)) : abs.multiply(r).setScale(digit,
			toMode(fraction));
		return amount.signum() < 0 ? result.negate() : result;
	}

	/**
	 * @param fraction 端数処理
	 * @return 丸めモード (絶対値に対して)
	 */
	protected static RoundingMode toMode(ExchangeFraction fraction) {
		if (fraction == ExchangeFraction.TRUNCATE) {
			return RoundingMode.DOWN;
		}
		if (fraction == ExchangeFraction.ROUND_UP) {
			return RoundingMode.UP;
		}
		return RoundingMode.HALF_UP;
	}
}
