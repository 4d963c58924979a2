package jp.co.zaltefen.trans2.common.model.format;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Formats of report and list cells: currency, foreign amount and rate are shown only for a
 * currency other than the key (display) currency.
 */
public class FormatUtil {

	private static boolean isKey(String keyCurrency, String currency) {
		return currency == null || currency.equals(keyCurrency);
	}

	/**
	 * @param keyCurrency key currency code
	 * @param currency currency code of the row
	 * @return the currency code, "" for the key currency
	 */
	public static String currencyFormat(String keyCurrency, String currency) {
		return isKey(keyCurrency, currency) ? "" : currency;
	}

	/**
	 * @param keyCurrency key currency code
	 * @param currency currency code of the row
	 * @param amount foreign amount
	 * @param decimalPoint decimals of the currency
	 * @return the amount, "" for the key currency
	 */
	public static String foreingAmountFormat(String keyCurrency, String currency, BigDecimal amount, int decimalPoint) {
		return isKey(keyCurrency, currency) ? "" : NumberFormatUtil.formatNumber(amount, decimalPoint);
	}

	/**
	 * @param keyCurrency key currency
	 * @param currency currency of the row
	 * @param amount foreign amount
	 * @return the amount with the row currency's decimals, "" for the key currency
	 */
	public static String foreingAmountFormat(Currency keyCurrency, Currency currency, BigDecimal amount) {
		if (currency == null) {
			return "";
		}
		return foreingAmountFormat(keyCurrency == null ? null : keyCurrency.getCode(), currency.getCode(), amount,
			currency.getDecimalPoint());
	}

	/**
	 * @param amount foreign amount
	 * @param decimalPoint decimals
	 * @return the amount ("" for null)
	 */
	public static String foreingAmountFormat(BigDecimal amount, int decimalPoint) {
		return NumberFormatUtil.formatNumber(amount, decimalPoint);
	}

	/**
	 * @param keyCurrency key currency code
	 * @param currency currency code of the row
	 * @param amount foreign amount
	 * @return the amount as a number cell, null for the key currency
	 */
	public static BigDecimal foreingAmountDecimalFormat(String keyCurrency, String currency, BigDecimal amount) {
		return isKey(keyCurrency, currency) ? null : amount;
	}

	/**
	 * @param keyCurrency key currency code
	 * @param currency currency code of the row
	 * @param rate rate
	 * @return the rate, "" for the key currency
	 */
	public static String rateFormat(String keyCurrency, String currency, BigDecimal rate) {
		return isKey(keyCurrency, currency) ? "" : rateFormat(rate);
	}

	/**
	 * @param keyCurrency key currency
	 * @param currency currency of the row
	 * @param rate rate
	 * @return the rate, "" for the key currency
	 */
	public static String rateFormat(Currency keyCurrency, Currency currency, BigDecimal rate) {
		return rateFormat(keyCurrency == null ? null : keyCurrency.getCode(), currency == null ? null : currency.getCode(), rate);
	}

	/**
	 * @param rate rate
	 * @return the rate with the rate decimals ("" for null)
	 */
	public static String rateFormat(BigDecimal rate) {
		return NumberFormatUtil.formatNumber(rate, RateFormat.getRateDecimalPoint());
	}

	/**
	 * @param keyCurrency key currency code
	 * @param currency currency code of the row
	 * @param rate rate
	 * @return the rate as a number cell, null for the key currency
	 */
	public static BigDecimal rateDecimalFormat(String keyCurrency, String currency, BigDecimal rate) {
		return isKey(keyCurrency, currency) ? null : rate;
	}

	/**
	 * @param keyCurrency key currency
	 * @param currency currency of the row
	 * @param rate rate
	 * @return the rate as a number cell, null for the key currency
	 */
	public static BigDecimal rateDecimalFormat(Currency keyCurrency, Currency currency, BigDecimal rate) {
		return rateDecimalFormat(keyCurrency == null ? null : keyCurrency.getCode(), currency == null ? null : currency.getCode(), rate);
	}

	/**
	 * @return decimals shown for a rate
	 */
	public static int getRateDecimalPoint() {
		return RateFormat.getRateDecimalPoint();
	}

	/**
	 * @param type key or functional currency
	 * @param company company
	 * @return decimals of the company's currency of that type
	 */
	public static int getDecimalPoint(CurrencyType type, Company company) {
		Currency c = type == CurrencyType.FUNCTIONAL ? company.getAccountConfig().getFunctionalCurrency()
			: company.getAccountConfig().getKeyCurrency();
		return c == null ? 0 : c.getDecimalPoint();
	}

	/**
	 * @param settlementLevel settlement stage of a slip (0: ordinary slip)
	 * @param language language code
	 * @return the stage as text, "" for an ordinary slip
	 */
	public static String settlementLevelFormat(int settlementLevel, String language) {
		return settlementLevel == 0 ? "" : String.valueOf(settlementLevel);
	}
}
