package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts and rates: null handling, conversion and the rounding of the slips (round: half up,
 * truncate: toward zero, ceiling: away from zero).
 */
public class DecimalUtil {

	/** 100 */
	public static final BigDecimal HUNDRED = new BigDecimal(100);

	/**
	 * @param value amount
	 * @return the amount, 0 for null
	 */
	public static BigDecimal avoidNull(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * @param value amount
	 * @return true for null or 0
	 */
	public static boolean isNullOrZero(BigDecimal value) {
		return value == null || value.signum() == 0;
	}

	/**
	 * @param value amount text
	 * @return true for null, empty or 0
	 */
	public static boolean isNullOrZero(String value) {
		return Util.isNullOrEmpty(value) || toBigDecimal(value).signum() == 0;
	}

	/**
	 * @param value amount (not null)
	 * @return true for 0 (at any scale)
	 */
	public static boolean isZero(BigDecimal value) {
		return value.signum() == 0;
	}

	/**
	 * @param a amount
	 * @param b amount
	 * @return true when both are null or equal in value (1.0 equals 1.00)
	 */
	public static boolean equals(BigDecimal a, BigDecimal b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.compareTo(b) == 0;
	}

	/**
	 * @param a number, or its text
	 * @param b number, or its text
	 * @return true when both are numbers equal in value, or else when their texts are equal
	 *         (null as empty)
	 */
	public static boolean equals(Object a, Object b) {
		BigDecimal x = toBigDecimalNULL(a);
		BigDecimal y = toBigDecimalNULL(b);
		if (x != null && y != null) {
			return x.compareTo(y) == 0;
		}
		return Util.avoidNull(a).trim().equals(Util.avoidNull(b).trim());
	}

	/**
	 * @param a amount
	 * @param b amount
	 * @return the smaller one
	 */
	public static BigDecimal min(BigDecimal a, BigDecimal b) {
		return a.compareTo(b) <= 0 ? a : b;
	}

	/**
	 * @param value number text; thousands separators are dropped
	 * @return the number, 0 for null or empty text
	 * @throws NumberFormatException when the text is not a number
	 */
	public static BigDecimal toBigDecimal(String value) {
		if (value == null || value.trim().length() == 0) {
			return BigDecimal.ZERO;
		}
		return new BigDecimal(value.trim().replace(",", ""));
	}

	/**
	 * @param value number
	 * @return the number
	 */
	public static BigDecimal toBigDecimal(int value) {
		return BigDecimal.valueOf(value);
	}

	/**
	 * @param value number, or its text
	 * @return the number, 0 for null
	 * @throws NumberFormatException when a text is not a number
	 */
	public static BigDecimal toBigDecimal(Object value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Integer || value instanceof Long || value instanceof Short) {
			return BigDecimal.valueOf(((Number) value).longValue());
		}
		return toBigDecimal(value.toString());
	}

	/**
	 * @param value number, or its text
	 * @return the number; 0 for null, empty or a text that is not a number
	 */
	public static BigDecimal toBigDecimalNVL(Object value) {
		try {
			return toBigDecimal(value);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * @param value number, or its text
	 * @return the number; null for null, empty or a text that is not a number
	 */
	public static BigDecimal toBigDecimalNULL(Object value) {
		if (value == null || value.toString().trim().length() == 0) {
			return null;
		}
		try {
			return toBigDecimal(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @param value number text
	 * @return the whole number (fraction cut), 0 for null or empty
	 */
	public static int toInt(String value) {
		return toBigDecimal(value).intValue();
	}

	/**
	 * @param value number (may be null)
	 * @return plain text of the number, "" for null
	 */
	public static String doubleToString(Double value) {
		return value == null ? "" : BigDecimal.valueOf(value.doubleValue()).stripTrailingZeros().toPlainString();
	}

	/**
	 * @return value rounded half up to digits decimals; 0 for null (an amount not given: SC0090's
	 *         empty cells, SC0040's year without a rate)
	 */
	public static BigDecimal roundNum(BigDecimal value, int digits) {
		return avoidNull(value).setScale(digits, RoundingMode.HALF_UP);
	}

	/** @return value cut toward zero to digits decimals */
	public static BigDecimal truncateNum(BigDecimal value, int digits) {
		return value.setScale(digits, RoundingMode.DOWN);
	}

	/** @return value raised away from zero to digits decimals */
	public static BigDecimal ceilingNum(BigDecimal value, int digits) {
		return value.setScale(digits, RoundingMode.UP);
	}

	/**
	 * @param value amount
	 * @param digits decimals
	 * @param mode rounding
	 * @return value at digits decimals
	 */
	public static BigDecimal getEvenNum(BigDecimal value, int digits, RoundingMode mode) {
		return value.setScale(digits, mode);
	}

	/** @return a / b rounded half up to digits decimals */
	public static BigDecimal divideRound(BigDecimal a, BigDecimal b, int digits) {
		return a.divide(b, digits, RoundingMode.HALF_UP);
	}

	/** @return a / b rounded half up to digits decimals */
	public static BigDecimal divideRound(BigDecimal a, BigDecimal b, Integer digits) {
		return divideRound(a, b, digits.intValue());
	}

	/** @return a / b cut toward zero to digits decimals */
	public static BigDecimal divideTruncate(BigDecimal a, BigDecimal b, int digits) {
		return a.divide(b, digits, RoundingMode.DOWN);
	}

	/** @return a / b raised away from zero to digits decimals */
	public static BigDecimal divideCeiling(BigDecimal a, BigDecimal b, int digits) {
		return a.divide(b, digits, RoundingMode.UP);
	}

	/**
	 * @param value amount
	 * @return digits of the integer part (0.5 has 1)
	 */
	public static int getIntLength(BigDecimal value) {
		return value.abs().setScale(0, RoundingMode.DOWN).toPlainString().length();
	}

	/**
	 * @param value number text
	 * @return digits after the decimal point as written
	 */
	public static int getScale(String value) {
		if (value == null) {
			return 0;
		}
		int dot = value.trim().indexOf('.');
		return dot < 0 ? 0 : value.trim().length() - dot - 1;
	}

	/**
	 * @param value amount
	 * @return { whole part, fraction part } (both with the value's sign)
	 */
	public static BigDecimal[] separateDecimal(BigDecimal value) {
		BigDecimal whole = value.setScale(0, RoundingMode.DOWN);
		return new BigDecimal[] { whole, value.subtract(whole) };
	}

	/**
	 * @param base base
	 * @param exponent exponent
	 * @return base to the power exponent
	 */
	public static double calculatePower(double base, int exponent) {
		return Math.pow(base, exponent);
	}
}
