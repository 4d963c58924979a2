package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Null handling, comparisons and the current date.
 */
public class Util {

	/**
	 * @param value text
	 * @return true when null or empty
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * @param value value
	 * @return true when null, or an empty text, collection, map or array
	 */
	public static boolean isNullOrEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() == 0;
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		if (value.getClass().isArray()) {
			return java.lang.reflect.Array.getLength(value) == 0;
		}
		return false;
	}

	/**
	 * @param value text
	 * @return the text, "" for null
	 */
	public static String avoidNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * @param value value
	 * @return its text ("" for null; amounts without exponent)
	 */
	public static String avoidNull(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value.toString();
	}

	/**
	 * @param value text
	 * @return the text as it is (no trimming), "" for null
	 */
	public static String avoidNullNT(String value) {
		return avoidNull(value);
	}

	/**
	 * @param value value
	 * @return its text as it is (no trimming), "" for null
	 */
	public static String avoidNullNT(Object value) {
		return avoidNull(value);
	}

	/**
	 * @param value number
	 * @return the number
	 */
	public static int avoidNullAsInt(int value) {
		return value;
	}

	/**
	 * @param value number, its text or null
	 * @return the number, 0 for null or empty text
	 */
	public static int avoidNullAsInt(Object value) {
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = value.toString().trim();
		return text.length() == 0 ? 0 : new BigDecimal(text).intValue();
	}

	/**
	 * @param a value
	 * @param b value
	 * @return true when both are null or equal
	 */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Range check of codes: true when from &lt;= to, or when either is empty.
	 * 
	 * @param from lower code
	 * @param to upper code
	 * @return whether the range is in order
	 */
	public static boolean isSmallerThen(String from, String to) {
		if (isNullOrEmpty(from) || isNullOrEmpty(to)) {
			return true;
		}
		return from.compareTo(to) <= 0;
	}

	/**
	 * @param a date
	 * @param b date
	 * @return true when a &lt;= b by year, month and day; false when either is null
	 */
	public static boolean isSmallerThenByYMD(Date a, Date b) {
		if (a == null || b == null) {
			return false;
		}
		return DateUtil.truncate(a).compareTo(DateUtil.truncate(b)) <= 0;
	}

	/**
	 * @param a date (null: no lower bound)
	 * @param b date (null: no upper bound)
	 * @return true when a &lt;= b by year, month and day, or when either is null
	 */
	public static boolean isSmallerThenByYMDNVL(Date a, Date b) {
		if (a == null || b == null) {
			return true;
		}
		return isSmallerThenByYMD(a, b);
	}

	/**
	 * @param a date and time
	 * @param b date and time
	 * @return true when a &lt;= b to the second; false when either is null
	 */
	public static boolean isSmallerThenByYMDHMS(Date a, Date b) {
		if (a == null || b == null) {
			return false;
		}
		return a.getTime() / 1000 <= b.getTime() / 1000;
	}

	/**
	 * @param a date
	 * @param b date
	 * @return true when both are null or fall on the same day
	 */
	public static boolean equalsByYMD(Date a, Date b) {
		if (a == null || b == null) {
			return a == b;
		}
		return DateUtil.truncate(a).equals(DateUtil.truncate(b));
	}

	/**
	 * @return now
	 */
	public static Date getCurrentDate() {
		return new Date();
	}

	/**
	 * @return today without time
	 */
	public static Date getCurrentYMDDate() {
		return DateUtil.truncate(new Date());
	}

	/**
	 * @return today as yyyy/MM/dd
	 */
	public static String getCurrentDateString() {
		return DateUtil.toYMDString(new Date());
	}

	/**
	 * @param value text
	 * @return true when the text is a decimal number
	 */
	public static boolean isNumber(String value) {
		if (value == null) {
			return false;
		}
		try {
			new BigDecimal(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Amount check with the size of the amount columns: 13 integer and 4 fraction digits.
	 * 
	 * @param value amount text
	 * @return true when the amount does not fit
	 */
	public static boolean isOverAmount(String value) {
		return isOverAmount(value, 17, 4);
	}

	/**
	 * @param value amount text
	 * @param length digits in all
	 * @param decimal digits after the point
	 * @return true when the integer part has more than length - decimal digits or the fraction
	 *         more than decimal digits
	 */
	public static boolean isOverAmount(String value, int length, int decimal) {
		if (isNullOrEmpty(value)) {
			return false;
		}
		BigDecimal amount = new BigDecimal(value.trim()).abs().stripTrailingZeros();
		int scale = Math.max(amount.scale(), 0);
		int intDigits = amount.precision() - amount.scale();
		return scale > decimal || intDigits > length - decimal;
	}
}
