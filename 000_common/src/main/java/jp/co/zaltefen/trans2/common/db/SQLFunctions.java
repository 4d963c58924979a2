package jp.co.zaltefen.trans2.common.db;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * The product's own SQL functions that its SQL calls besides Oracle's: TODATESTRING (a date as text in
 * an Oracle date format), GET_SYSDATE (now), FNC_DATEDIFF (days from one date to another), AvoidNull and
 * AvoidNullDate (the second value where the first is null). schema.sql registers them with CREATE ALIAS.
 */
public class SQLFunctions {

	/**
	 * @param date a date
	 * @param format Oracle date format (YYYY, MM, DD, HH24, MI, SS)
	 * @return the date in that format
	 */
	public static String toDateString(Timestamp date, String format) {
		if (date == null || format == null) {
			return null;
		}
		String f = format.toUpperCase().replace("YYYY", "yyyy").replace("DD", "dd").replace("HH24", "HH").replace(
			"MI", "mm").replace("SS", "ss");
		return new SimpleDateFormat(f).format(date);
	}

	/**
	 * @return now, to the second
	 */
	public static Timestamp getSysdate() {
		return new Timestamp(System.currentTimeMillis() / 1000 * 1000);
	}

	/**
	 * @param date1 a date
	 * @param date2 another date
	 * @return days from date2 to date1 (date1 - date2, by calendar day)
	 */
	public static Integer dateDiff(Timestamp date1, Timestamp date2) {
		if (date1 == null || date2 == null) {
			return null;
		}
		return (int) (day(date1) - day(date2));
	}

	/**
	 * @param value a number
	 * @param other the number for null
	 * @return value, or other where it is null
	 */
	public static BigDecimal avoidNull(BigDecimal value, BigDecimal other) {
		return value != null ? value : other;
	}

	/**
	 * @param date a date
	 * @param other the date for null
	 * @return date, or other where it is null
	 */
	public static Timestamp avoidNullDate(Timestamp date, Timestamp other) {
		return date != null ? date : other;
	}

	/**
	 * @param date a date
	 * @return its calendar day as a day number
	 */
	static long day(Timestamp date) {
		return date.toLocalDateTime().toLocalDate().toEpochDay();
	}
}
