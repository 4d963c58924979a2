package jp.co.zaltefen.trans2.common.db;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * The database package PKG_DATE_UTIL: fiscal year, quarter (and its first and last day) and month of
 * a date, given the first month of the fiscal year (CMP_KISYU), and the year and month of a date.
 * schema.sql registers these in the schema PKG_DATE_UTIL (and as PKG_DATE_UTIL_GETNENDO etc.) with
 * CREATE ALIAS. A fiscal year is named by the calendar year in which it starts.
 */
public class PKG_DATE_UTIL {

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return fiscal year of the date
	 */
	public static Integer getNendo(Timestamp date, Integer kisyu) {
		if (date == null || kisyu == null) {
			return null;
		}
		Calendar c = calendar(date);
		int year = c.get(Calendar.YEAR);
		return c.get(Calendar.MONTH) + 1 >= kisyu.intValue() ? year : year - 1;
	}

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return month number in the fiscal year (1-12)
	 */
	public static Integer getTukido(Timestamp date, Integer kisyu) {
		if (date == null || kisyu == null) {
			return null;
		}
		int month = calendar(date).get(Calendar.MONTH) + 1;
		return (month - kisyu.intValue() + 12) % 12 + 1;
	}

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return quarter of the fiscal year (1-4)
	 */
	public static Integer getQuarter(Timestamp date, Integer kisyu) {
		Integer tukido = getTukido(date, kisyu);
		return tukido == null ? null : (tukido.intValue() - 1) / 3 + 1;
	}

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return first day of the date's fiscal year
	 */
	public static Timestamp getNendoStart(Timestamp date, Integer kisyu) {
		Integer nendo = getNendo(date, kisyu);
		if (nendo == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(nendo.intValue(), kisyu.intValue() - 1, 1);
		return new Timestamp(c.getTimeInMillis());
	}

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return first day of the date's fiscal quarter
	 */
	public static Timestamp getQuarterStart(Timestamp date, Integer kisyu) {
		Timestamp start = getNendoStart(date, kisyu);
		if (start == null) {
			return null;
		}
		Calendar c = calendar(start);
		c.add(Calendar.MONTH, (getQuarter(date, kisyu).intValue() - 1) * 3);
		return new Timestamp(c.getTimeInMillis());
	}

	/**
	 * @param date a date
	 * @param kisyu first month of the fiscal year (1-12)
	 * @return last day of the date's fiscal quarter
	 */
	public static Timestamp getQuarterEnd(Timestamp date, Integer kisyu) {
		Timestamp start = getQuarterStart(date, kisyu);
		if (start == null) {
			return null;
		}
		Calendar c = calendar(start);
		c.add(Calendar.MONTH, 3);
		c.add(Calendar.DAY_OF_MONTH, -1);
		return new Timestamp(c.getTimeInMillis());
	}

	/**
	 * @param date a date
	 * @return its year and month as the number yyyyMM
	 */
	public static Integer getYYYYMM(Timestamp date) {
		if (date == null) {
			return null;
		}
		Calendar c = calendar(date);
		return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
	}

	private static Calendar calendar(Timestamp date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}
}
