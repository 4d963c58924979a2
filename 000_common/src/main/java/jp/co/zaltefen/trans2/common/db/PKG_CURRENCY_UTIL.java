package jp.co.zaltefen.trans2.common.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;

/**
 * The database package PKG_CURRENCY_UTIL: currency conversion as TCalculator does it (rate times 10 to
 * the rate power, multiplied or divided by the convert type, rounded to the digits by the exchange
 * fraction). schema.sql registers getConvertedForeignIntoKey as PKG_CURRENCY_UTIL.GETCONVERTEDFOREIGNINTOKEY
 * and PKG_CURRENCY_UTIL_GETCNVFRNKEY, crossCnv as PKG_CURRENCY_UTIL_CROSSCNV with CREATE ALIAS.
 */
public class PKG_CURRENCY_UTIL {

	/**
	 * @param amount foreign amount
	 * @param rate rate
	 * @param keyDigits decimals of the key currency
	 * @param ratePow rate power of the foreign currency
	 * @param curCode foreign currency
	 * @param keyCurCode key currency
	 * @param convertType ConvertType value
	 * @param exchangeFraction ExchangeFraction value
	 * @return key currency amount; the amount itself when it is in the key currency
	 */
	public static BigDecimal getConvertedForeignIntoKey(BigDecimal amount, BigDecimal rate, Integer keyDigits,
		Integer ratePow, String curCode, String keyCurCode, Integer convertType, Integer exchangeFraction) {
		if (amount == null || (curCode != null && curCode.equals(keyCurCode))) {
			return amount;
		}
		if (rate == null) {
			return null;
		}
		return new TCalculator().exchangeKeyAmount(param(rate, keyDigits, ratePow, convertType, exchangeFraction,
			amount, true));
	}

	/**
	 * Converts an amount from one currency to another through the key currency, at the rates (RATE_MST)
	 * of the day.
	 * 
	 * @param conn the calling connection
	 * @param kaiCode company code
	 * @param amount amount
	 * @param baseDate day of the rates
	 * @param curFrom currency of the amount
	 * @param curTo currency converted to
	 * @param keyCurCode key currency
	 * @param convertType ConvertType value
	 * @param exchangeFraction ExchangeFraction value
	 * @return the amount in curTo, null where a rate is missing
	 * @throws SQLException database error
	 */
	public static BigDecimal crossCnv(Connection conn, String kaiCode, BigDecimal amount, Timestamp baseDate,
		String curFrom, String curTo, String keyCurCode, Integer convertType, Integer exchangeFraction)
		throws SQLException {
		if (amount == null || curFrom == null || curFrom.equals(curTo)) {
			return amount;
		}
		BigDecimal key = amount;
		if (!curFrom.equals(keyCurCode)) {
			BigDecimal rate = PKG_RATE_MST.rate(conn, "RATE_MST", kaiCode, curFrom, baseDate, keyCurCode);
			if (rate == null) {
				return null;
			}
			key = new TCalculator().exchangeKeyAmount(param(rate, digits(conn, kaiCode, keyCurCode), ratePow(conn,
				kaiCode, curFrom), convertType, exchangeFraction, amount, true));
		}
		if (curTo == null || curTo.equals(keyCurCode)) {
			return key;
		}
		BigDecimal rate = PKG_RATE_MST.rate(conn, "RATE_MST", kaiCode, curTo, baseDate, keyCurCode);
		if (rate == null) {
			return null;
		}
		return new TCalculator().exchangeForeignAmount(param(rate, digits(conn, kaiCode, curTo), ratePow(conn,
			kaiCode, curTo), convertType, exchangeFraction, key, false));
	}

	private static TExchangeAmount param(BigDecimal rate, Integer digits, Integer ratePow, Integer convertType,
		Integer exchangeFraction, BigDecimal amount, boolean foreign) {
		TExchangeAmount param = new TExchangeAmount();
		param.setRate(rate);
		param.setDigit(digits == null ? 0 : digits.intValue());
		param.setRatePow(ratePow == null ? 0 : ratePow.intValue());
		param.setConvertType(convertType == null ? null : ConvertType.get(convertType.intValue()));
		param.setExchangeFraction(exchangeFraction == null ? null : ExchangeFraction.getExchangeFraction(exchangeFraction
			.intValue()));
		if (foreign) {
			param.setForeignAmount(amount);
		} else {
			param.setKeyAmount(amount);
		}
		return param;
	}

	private static Integer digits(Connection conn, String kaiCode, String curCode) throws SQLException {
		return currency(conn, "DEC_KETA", kaiCode, curCode);
	}

	private static Integer ratePow(Connection conn, String kaiCode, String curCode) throws SQLException {
		return currency(conn, "RATE_POW", kaiCode, curCode);
	}

	private static Integer currency(Connection conn, String column, String kaiCode, String curCode) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT " + column + " FROM CUR_MST WHERE KAI_CODE = ? AND CUR_CODE = ?");
		try {
			ps.setString(1, kaiCode);
			ps.setString(2, curCode);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? Integer.valueOf(rs.getInt(1)) : null;
		} finally {
			ps.close();
		}
	}
}
