package jp.co.zaltefen.trans2.common.db;

import java.sql.Timestamp;

/**
 * The database package PKG_LM_UTIL of the loans: the days of an interest period that fall within
 * another period (both counted with their first and last day). schema.sql registers it as
 * PKG_LM_UTIL_GETDAYS with CREATE ALIAS.
 */
public class PKG_LM_UTIL {

	/**
	 * @param strDate first day of the interest period
	 * @param endDate last day of the interest period
	 * @param fromDate first day of the period counted
	 * @param toDate last day of the period counted
	 * @return days in both periods, 0 when they do not meet
	 */
	public static Integer getDays(Timestamp strDate, Timestamp endDate, Timestamp fromDate, Timestamp toDate) {
		if (strDate == null || endDate == null || fromDate == null || toDate == null) {
			return null;
		}
		long from = Math.max(SQLFunctions.day(strDate), SQLFunctions.day(fromDate));
		long to = Math.min(SQLFunctions.day(endDate), SQLFunctions.day(toDate));
		return (int) Math.max(0, to - from + 1);
	}
}
