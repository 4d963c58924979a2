// Stands in for Oracle built-in SQL functions that H2 (MODE=Oracle) lacks: TO_NUMBER and MONTHS_BETWEEN.
// schema.sql registers them with CREATE ALIAS.
package jp.co.zaltefen.stubs.oracle;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Oracle built-in functions missing in H2, as Java functions for CREATE ALIAS.
 */
public class OracleFunctions {

	/**
	 * TO_NUMBER(text): the number the text spells, null for null or blank.
	 */
	public static BigDecimal toNumber(String value) {
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		return new BigDecimal(value.trim());
	}

	/**
	 * MONTHS_BETWEEN(date1, date2): whole months when both days are the same or both are month ends,
	 * else the difference in days over 31 added to the month difference (Oracle's rule).
	 */
	public static BigDecimal monthsBetween(java.util.Date date1, java.util.Date date2) {
		if (date1 == null || date2 == null) {
			return null;
		}
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		int months = (c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) * 12 + c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
		int d1 = c1.get(Calendar.DAY_OF_MONTH);
		int d2 = c2.get(Calendar.DAY_OF_MONTH);
		boolean end1 = d1 == c1.getActualMaximum(Calendar.DAY_OF_MONTH);
		boolean end2 = d2 == c2.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (d1 == d2 || (end1 && end2)) {
			return new BigDecimal(months);
		}
		long s1 = c1.get(Calendar.HOUR_OF_DAY) * 3600L + c1.get(Calendar.MINUTE) * 60L + c1.get(Calendar.SECOND);
		long s2 = c2.get(Calendar.HOUR_OF_DAY) * 3600L + c2.get(Calendar.MINUTE) * 60L + c2.get(Calendar.SECOND);
		BigDecimal days = new BigDecimal((d1 - d2) * 86400L + s1 - s2).divide(new BigDecimal(86400L * 31), 20,
			BigDecimal.ROUND_HALF_UP);
		return new BigDecimal(months).add(days).stripTrailingZeros();
	}
}
