package jp.co.zaltefen.trans2.common.db;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans2.define.SlipState;

/**
 * Writes values as SQL literals for the SQL texts the models build: texts quoted (' doubled), numbers
 * as they are, booleans as 1/0, dates as TO_DATE, lists as IN lists, null as NULL. A text written as a
 * date (yyyy/MM/dd, as DateUtil.toYMDString gives it) is a date too, as Oracle read it in its session date
 * format; H2 reads only yyyy-MM-dd.
 */
public class SQLUtil {

	/** a text that is a date in the database's date format: yyyy/MM/dd, yyyy/MM/dd HH:mm, yyyy/MM/dd HH:mm:ss */
	private static final Pattern DATE_TEXT = Pattern.compile("\\d{4}/\\d{2}/\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?");

	/**
	 * @param value a value
	 * @return its SQL literal; a Date gives its day only
	 */
	public static String getParam(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof String && DATE_TEXT.matcher((String) value).matches()) {
			// a date written yyyy/MM/dd [HH:mm[:ss]]: Oracle read it in its NLS date format
			String text = (String) value;
			return "TO_DATE('" + text + "', '" + (text.length() == 10 ? "YYYY/MM/DD" : text.length() == 16
				? "YYYY/MM/DD HH24:MI" : "YYYY/MM/DD HH24:MI:SS") + "')";
		}
		if (value instanceof String || value instanceof Character) {
			return "'" + value.toString().replace("'", "''") + "'";
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof Number) {
			return value.toString();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue() ? "1" : "0";
		}
		if (value instanceof Date) {
			return getYYYYMMDDParam((Date) value);
		}
		if (value instanceof List) {
			return getInStatement((List<?>) value);
		}
		if (value instanceof Object[]) {
			return getInStatement(Arrays.asList((Object[]) value));
		}
		if (value instanceof SlipState) {
			return Integer.toString(((SlipState) value).value);
		}
		return getParam(value.toString());
	}

	/**
	 * @param date a date
	 * @return TO_DATE('yyyy/MM/dd', 'YYYY/MM/DD'), or NULL
	 */
	public static String getYYYYMMDDParam(Date date) {
		if (date == null) {
			return "NULL";
		}
		return "TO_DATE('" + new SimpleDateFormat("yyyy/MM/dd").format(date) + "', 'YYYY/MM/DD')";
	}

	/**
	 * @param date a date and time
	 * @return TO_DATE('yyyy/MM/dd HH:mm:ss', 'YYYY/MM/DD HH24:MI:SS'), or NULL
	 */
	public static String getYMDHMSParam(Date date) {
		if (date == null) {
			return "NULL";
		}
		return "TO_DATE('" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date) + "', 'YYYY/MM/DD HH24:MI:SS')";
	}

	/**
	 * @param date a date and time
	 * @return TO_TIMESTAMP with milliseconds, or NULL
	 */
	public static String getYMDHMSSSSParam(Date date) {
		if (date == null) {
			return "NULL";
		}
		return "TO_TIMESTAMP('" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(date)
			+ "', 'YYYY/MM/DD HH24:MI:SS.FF3')";
	}

	/**
	 * @param values values
	 * @return ('a', 'b') for an IN clause; (NULL) when empty
	 */
	public static String getInStatement(List<?> values) {
		StringBuilder b = new StringBuilder("(");
		if (values == null || values.isEmpty()) {
			b.append("NULL");
		} else {
			for (int i = 0; i < values.size(); i++) {
				b.append(i == 0 ? "" : ", ").append(getParam(values.get(i)));
			}
		}
		return b.append(")").toString();
	}

	/**
	 * @param values texts
	 * @return ('a', 'b') for an IN clause
	 */
	public static String getInStatement(String[] values) {
		return getInStatement(values == null ? null : Arrays.asList(values));
	}

	/**
	 * @param values numbers (or slip states)
	 * @return (1, 2) for an IN clause
	 */
	public static String getIntInStatement(List<?> values) {
		return getInStatement(values);
	}

	/**
	 * @param values numbers
	 * @return (1, 2) for an IN clause
	 */
	public static String getIntInStatement(int[] values) {
		StringBuilder b = new StringBuilder("(");
		for (int i = 0; values != null && i < values.length; i++) {
			b.append(i == 0 ? "" : ", ").append(values[i]);
		}
		return b.append(values == null || values.length == 0 ? "NULL)" : ")").toString();
	}

	/**
	 * @param value text searched for
	 * @param type 1: starts with, 2: ends with, 3: contains
	 * @return LIKE 'value%' (or '%value', '%value%')
	 */
	public static String getLikeStatement(String value, int type) {
		return " LIKE " + getParam(likePattern(value, type));
	}

	/**
	 * @param value text searched for
	 * @param type 1: starts with, 2: ends with, 3: contains
	 * @return LIKE N'value%' (or N'%value', N'%value%')
	 */
	public static String getNLikeStatement(String value, int type) {
		return " LIKE N" + getParam(likePattern(value, type));
	}

	private static String likePattern(String value, int type) {
		String v = value == null ? "" : value;
		return (type == 1 ? "" : "%") + v + (type == 2 ? "" : "%");
	}
}
