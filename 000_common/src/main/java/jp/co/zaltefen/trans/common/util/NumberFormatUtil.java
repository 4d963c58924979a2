package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number texts with thousands separators and a fixed number of decimals (rounded half up), and
 * the format patterns of the number fields and Excel cells.
 */
public class NumberFormatUtil {

	/**
	 * @param digits decimals
	 * @return #,##0 with that many 0 decimals, e.g. #,##0.00
	 */
	public static String makeNumberFormat(int digits) {
		return pattern("#,##0", '0', digits);
	}

	/**
	 * @param digits decimals
	 * @return #,##0 with that many optional decimals, e.g. #,##0.##
	 */
	public static String makeNumberSharpFormat(int digits) {
		return pattern("#,##0", '#', digits);
	}

	/**
	 * @param digits decimals
	 * @return Excel cell format, e.g. #,##0.00
	 */
	public static String makeExcelNumberFormat(int digits) {
		return makeNumberFormat(digits);
	}

	/** @return the pattern with digits decimals of the given character */
	protected static String pattern(String head, char c, int digits) {
		StringBuilder sb = new StringBuilder(head);
		if (digits > 0) {
			sb.append('.');
			for (int i = 0; i < digits; i++) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** @return the value in the pattern, rounded half up */
	protected static String format(String pattern, BigDecimal value) {
		DecimalFormat f = new DecimalFormat(pattern);
		f.setRoundingMode(RoundingMode.HALF_UP);
		return f.format(value);
	}

	/**
	 * @param value number, or its text
	 * @param digits decimals
	 * @return e.g. 1,234.50; "" for null or empty
	 */
	public static String formatNumber(Object value, int digits) {
		if (value == null || value.toString().trim().length() == 0) {
			return "";
		}
		return format(makeNumberFormat(digits), DecimalUtil.toBigDecimal(value));
	}

	/**
	 * @param value number, or its text
	 * @param digits decimals as text
	 * @return e.g. 1,234.50; "" for null or empty
	 */
	public static String formatNumber(Object value, String digits) {
		return formatNumber(value, DecimalUtil.toInt(digits));
	}

	/**
	 * @param value number
	 * @param digits decimals
	 * @return e.g. 1,234.50
	 */
	public static String formatNumber(double value, int digits) {
		return formatNumber(BigDecimal.valueOf(value), digits);
	}

	/**
	 * @param value number, or its text
	 * @return with separators and the decimals the value has; "" for null or empty
	 */
	public static String formatNumber(Object value) {
		if (value == null || value.toString().trim().length() == 0) {
			return "";
		}
		BigDecimal number = DecimalUtil.toBigDecimal(value);
		return formatNumber(number, Math.max(number.scale(), 0));
	}

	/**
	 * @param value number, or its text
	 * @param digits decimals
	 * @return without separators, e.g. 1234.50; "" for null or empty
	 */
	public static String formatNumberNonComma(Object value, int digits) {
		if (value == null || value.toString().trim().length() == 0) {
			return "";
		}
		return format(pattern("0", '0', digits), DecimalUtil.toBigDecimal(value));
	}

	/**
	 * @param value number
	 * @param digits decimals at most
	 * @return with separators, without trailing zero decimals (1.500000 gives 1.5)
	 */
	public static String formatNumberAbsentZero(BigDecimal value, int digits) {
		if (value == null) {
			return "";
		}
		return format(makeNumberSharpFormat(digits), value);
	}

	/**
	 * @param value number
	 * @param digits decimals
	 * @return the formatted number; "" for null or 0
	 */
	public static String zeroToEmptyFormat(BigDecimal value, int digits) {
		return DecimalUtil.isNullOrZero(value) ? "" : formatNumber(value, digits);
	}

	/**
	 * @param value number
	 * @param length width
	 * @return the number with leading zeros to the width (5, 2 gives 05)
	 */
	public static String zeroFill(int value, int length) {
		return String.format("%0" + length + "d", value);
	}
}
