package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates: the formats of the screens and files (yyyy/MM/dd and its relatives), month and day
 * arithmetic, counts and the Japanese era. Formatting null gives "".
 */
public class DateUtil {

	/** Milliseconds of a day */
	protected static final long DAY = 24L * 60 * 60 * 1000;

	/** Dates read by toDate, tried in this order */
	protected static final String[] PATTERNS = { "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy/MM",
		"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd", "yyyyMM" };

	/** First days of the Meiji, Taisho, Showa, Heisei and Reiwa eras */
	protected static final int[][] ERAS = { { 1868, 1, 25 }, { 1912, 7, 30 }, { 1926, 12, 25 }, { 1989, 1, 8 },
		{ 2019, 5, 1 } };

	/**
	 * @param pattern SimpleDateFormat pattern
	 * @param date date
	 * @return formatted date, "" for null
	 */
	public static String format(String pattern, Date date) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Strict parse.
	 * 
	 * @param pattern SimpleDateFormat pattern
	 * @param text text
	 * @return date
	 * @throws ParseException when the text is not a date of the pattern
	 */
	public static Date parse(String pattern, String text) throws ParseException {
		if (text == null) {
			throw new ParseException("null", 0);
		}
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		java.text.ParsePosition pos = new java.text.ParsePosition(0);
		Date date = f.parse(text.trim(), pos);
		if (date == null || pos.getIndex() != text.trim().length()) {
			throw new ParseException(text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
		}
		return date;
	}

	/** @return calendar at the date */
	protected static Calendar cal(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * @param date date
	 * @return the day at 00:00:00.000 (null for null)
	 */
	public static Date truncate(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = cal(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	// ---------------------------------------------------------------- to text

	/** @return yyyy/MM/dd */
	public static String toYMDString(Date date) {
		return format("yyyy/MM/dd", date);
	}

	/**
	 * @param lang language code (every language shows yyyy/MM/dd)
	 * @param date date
	 * @return yyyy/MM/dd
	 */
	public static String toYMDString(String lang, Date date) {
		return toYMDString(date);
	}

	/** @return yyyy/MM */
	public static String toYMString(Date date) {
		return format("yyyy/MM", date);
	}

	/** @return yy/MM */
	public static String toY2MString(Date date) {
		return format("yy/MM", date);
	}

	/** @return MM/dd */
	public static String toMDString(Date date) {
		return format("MM/dd", date);
	}

	/** @return yyyy */
	public static String toYString(Date date) {
		return format("yyyy", date);
	}

	/** @return MM */
	public static String toMMString(Date date) {
		return format("MM", date);
	}

	/** @return dd */
	public static String toDDString(Date date) {
		return format("dd", date);
	}

	/** @return yyyy/MM/dd HH:mm */
	public static String toYMDHMString(Date date) {
		return format("yyyy/MM/dd HH:mm", date);
	}

	/** @return yyyy/MM/dd HH:mm:ss */
	public static String toYMDHMSString(Date date) {
		return format("yyyy/MM/dd HH:mm:ss", date);
	}

	/** @return yyyyMM */
	public static String toYMPlainString(Date date) {
		return format("yyyyMM", date);
	}

	/** @return yyyyMMdd */
	public static String toYMDPlainString(Date date) {
		return format("yyyyMMdd", date);
	}

	/** @return yyMMdd */
	public static String toY2MDPlainString(Date date) {
		return format("yyMMdd", date);
	}

	/** @return yyyyMMddHHmmss */
	public static String toYMDHMSPlainString(Date date) {
		return format("yyyyMMddHHmmss", date);
	}

	/** @return English date, e.g. Jan 05, 2024 */
	public static String toEngDateString(Date date) {
		return date == null ? "" : new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date);
	}

	/** @return English date, e.g. Jan 05, 2024 */
	public static String toEnYMDString(Date date) {
		return toEngDateString(date);
	}

	/** @return year and month with the Japanese units, e.g. 2024年04月 */
	public static String toJpYMString(Date date) {
		return format("yyyy\u5e74MM\u6708", date);
	}

	/**
	 * @param lang language code
	 * @param month month 1-12 (larger values go on into the next year)
	 * @return the short month name of the language
	 */
	public static String getMonthShortWord(String lang, int month) {
		Locale locale = lang == null ? Locale.getDefault() : new Locale(lang);
		return DateFormatSymbols.getInstance(locale).getShortMonths()[((month - 1) % 12 + 12) % 12];
	}

	// ---------------------------------------------------------------- Japanese era

	/**
	 * @param date date
	 * @return era number as the tax forms count it: 1 Meiji, 2 Taisho, 3 Showa, 4 Heisei, 5 Reiwa
	 */
	protected static int getEra(Date date) {
		Calendar c = cal(date);
		int ymd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
		int era = 0;
		for (int i = 0; i < ERAS.length; i++) {
			if (ymd >= ERAS[i][0] * 10000 + ERAS[i][1] * 100 + ERAS[i][2]) {
				era = i + 1;
			}
		}
		return era;
	}

	/**
	 * @param date date
	 * @return era number (1 Meiji … 5 Reiwa) as text, "" for null
	 */
	public static String getJpERAWord(Date date) {
		return date == null ? "" : String.valueOf(getEra(date));
	}

	/**
	 * @param date date
	 * @return year of the era, two digits, "" for null
	 */
	public static String toJpYYString(Date date) {
		if (date == null) {
			return "";
		}
		int year = getYear(date) - ERAS[getEra(date) - 1][0] + 1;
		return (year < 10 ? "0" : "") + year;
	}

	/**
	 * Year of the era by the year alone (up to Heisei; Reiwa is decided by the callers).
	 * 
	 * @param year year
	 * @return year of the era
	 */
	public static int toJpERA(int year) {
		int start = ERAS[0][0];
		for (int i = 0; i < ERAS.length - 1; i++) {
			if (year >= ERAS[i][0]) {
				start = ERAS[i][0];
			}
		}
		return year - start + 1;
	}

	// ---------------------------------------------------------------- from text

	/**
	 * @param text yyyy/MM/dd (with or without time), yyyy/MM, yyyy-MM-dd or yyyyMMdd
	 * @return date
	 * @throws ParseException when it is none of them
	 */
	public static Date toDate(String text) throws ParseException {
		for (String pattern : PATTERNS) {
			try {
				return parse(pattern, text);
			} catch (ParseException e) {
				// the next pattern
			}
		}
		throw new ParseException(text, 0);
	}

	/**
	 * toDate without exception.
	 * 
	 * @param value date, or its text
	 * @return date, null when empty or not a date
	 */
	public static Date toDateNE(Object value) {
		if (value instanceof Date) {
			return (Date) value;
		}
		if (value == null || value.toString().trim().length() == 0) {
			return null;
		}
		try {
			return toDate(value.toString());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @param date date
	 * @return the day without time
	 */
	public static Date toYMDDate(Date date) {
		return truncate(date);
	}

	/**
	 * @param text yyyy/MM/dd, or a DATE column read as text (null, or the driver's yyyy-MM-dd form),
	 *            or an empty cell
	 * @return date (null for null or empty)
	 * @throws ParseException when it is not
	 */
	public static Date toYMDDate(String text) throws ParseException {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		if (text.matches("\\d{4}-\\d{2}-\\d{2}( .*)?")) {
			return parse("yyyy-MM-dd", text.substring(0, 10));
		}
		return parse("yyyy/MM/dd", text);
	}

	/**
	 * @param text yyyy/MM/dd HH:mm:ss, or another form of toDate
	 * @return date and time, null when empty
	 * @throws ParseException when it is not
	 */
	public static Date toYMDHMSDate(String text) throws ParseException {
		// callers pass a DATE column read as text: empty when the column is null, else the driver's form
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		if (text.trim().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d+")) {
			return parse("yyyy-MM-dd HH:mm:ss", text.trim().substring(0, 19));
		}
		return toDate(text);
	}

	/**
	 * @param text yyyyMM, or yyyy/MM
	 * @return first day of the month
	 * @throws ParseException when it is not
	 */
	public static Date toYMDDateYYYYMMString(String text) throws ParseException {
		try {
			return parse("yyyyMM", text);
		} catch (ParseException e) {
			return parse("yyyy/MM", text);
		}
	}

	/**
	 * @param text yyMMdd
	 * @return date
	 * @throws ParseException when it is not
	 */
	public static Date toY2MDDateYYMMDDString(String text) throws ParseException {
		return parse("yyMMdd", text);
	}

	/** @return whether the text is yyyy/MM/dd */
	public static boolean isYMDDate(String text) {
		try {
			parse("yyyy/MM/dd", text);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** @return whether the text is yyyy/MM */
	public static boolean isYMDate(String text) {
		try {
			parse("yyyy/MM", text);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** @return whether toDate reads the text */
	public static boolean isDate(String text) {
		return text != null && toDateNE(text) != null;
	}

	/**
	 * @param date date
	 * @return the same instant as a Timestamp (null for null)
	 */
	public static Timestamp toTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	// ---------------------------------------------------------------- parts and making

	/** @return year */
	public static int getYear(Date date) {
		return cal(date).get(Calendar.YEAR);
	}

	/** @return month 1-12 */
	public static int getMonth(Date date) {
		return cal(date).get(Calendar.MONTH) + 1;
	}

	/** @return day of the month */
	public static int getDay(Date date) {
		return cal(date).get(Calendar.DAY_OF_MONTH);
	}

	/** @return hour 0-23 */
	public static int getHour(Date date) {
		return cal(date).get(Calendar.HOUR_OF_DAY);
	}

	/** @return minute */
	public static int getMinute(Date date) {
		return cal(date).get(Calendar.MINUTE);
	}

	/**
	 * @param year year
	 * @param month month 1-12 (values beyond go on into the next years)
	 * @param day day
	 * @return the date
	 */
	public static Date getDate(int year, int month, int day) {
		return getDate(year, month, day, 0, 0, 0);
	}

	/**
	 * @return the date and time (month 1-12, values beyond go on)
	 */
	public static Date getDate(int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		return c.getTime();
	}

	/** @return first day of the date's month (null for null) */
	public static Date getFirstDate(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = cal(truncate(date));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	/** @return last day of the date's month (null for null) */
	public static Date getLastDate(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = cal(truncate(date));
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	/**
	 * @param year year
	 * @param month month 1-12 (values beyond go on)
	 * @return last day of the month
	 */
	public static Date getLastDate(int year, int month) {
		return getLastDate(getDate(year, month, 1));
	}

	/** @return number of days of the date's month */
	public static int getLastDay(Date date) {
		return cal(date).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** @return date plus days */
	public static Date addDay(Date date, int days) {
		Calendar c = cal(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/** @return date plus months (the day is kept, or the month's last day when shorter) */
	public static Date addMonth(Date date, int months) {
		Calendar c = cal(date);
		c.add(Calendar.MONTH, months);
		return c.getTime();
	}

	/** @return date plus years */
	public static Date addYear(Date date, int years) {
		Calendar c = cal(date);
		c.add(Calendar.YEAR, years);
		return c.getTime();
	}

	// ---------------------------------------------------------------- comparing and counting

	/** @return the later date; the other one when one is null */
	public static Date max(Date a, Date b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return a.before(b) ? b : a;
	}

	/** @return the earlier date; the other one when one is null */
	public static Date min(Date a, Date b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return a.after(b) ? b : a;
	}

	/** @return whether the dates are the same to the second */
	public static boolean equals(Date a, Date b) {
		return a.getTime() / 1000 == b.getTime() / 1000;
	}

	/** @return whether both are null or the same to the second */
	public static boolean equalsAvoidNull(Date a, Date b) {
		if (a == null || b == null) {
			return a == b;
		}
		return equals(a, b);
	}

	/**
	 * @param from from
	 * @param to to
	 * @return days from the from day to the to day (to - from, by calendar day)
	 */
	public static int getDayCount(Date from, Date to) {
		return (int) Math.round((double) (truncate(to).getTime() - truncate(from).getTime()) / DAY);
	}

	/**
	 * @param from from (with time)
	 * @param to to (with time)
	 * @param scale decimals kept (rounded half up)
	 * @return days between the two instants, parts of days included
	 */
	public static BigDecimal getDayCount(Date from, Date to, int scale) {
		return BigDecimal.valueOf(to.getTime() - from.getTime()).divide(BigDecimal.valueOf(DAY), scale,
			RoundingMode.HALF_UP);
	}

	/**
	 * @param from from
	 * @param to to
	 * @return days from the from day to the to day, both counted (to - from + 1)
	 */
	public static int getDayCountFC(Date from, Date to) {
		return getDayCount(from, to) + 1;
	}

	/**
	 * @param from from
	 * @param to to
	 * @return months from the from month to the to month (April to June gives 2)
	 */
	public static int getMonthCount(Date from, Date to) {
		return (getYear(to) - getYear(from)) * 12 + getMonth(to) - getMonth(from);
	}
}
