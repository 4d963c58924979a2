// Stands in for the Oracle statements that H2 cannot parse: LOCK TABLE ... IN ... MODE [NOWAIT]. The
// connections handed out pass through this wrapper; one process serves one request at a time, so the
// table lock such a statement asks for is granted at once. A text literal 'yyyy/MM/dd' (the Oracle
// session's date format, which Oracle converts where a date is expected) becomes the date literal H2
// reads; NVL(column, number) takes the number as text, so that the result has the column's type as in
// Oracle (H2 would turn a text column into a number); TO_CHAR(x, 'YYYY/MM/DD') compared with a date
// (LAST_DAY, ADD_MONTHS, TO_DATE, TRUNC, SYSDATE or a column whose name ends in DATE), which Oracle
// converts to a date under that format, becomes TRUNC(x) compared with it, and so does such a TO_CHAR
// that a subquery or an INSERT's rows name as a date column (...DATE), which the statement compares with
// dates; TO_DATE(x, 'YYYY/MM') reads x without the slash ('YYYYMM'), since Oracle takes the text with or
// without it (such as the number 202412, which H2 would misread as February); a date minus a date column
// or a CASE of dates (a number of days in Oracle, an interval in H2) becomes H2's DATEDIFF in days;
// HAVING NOT EXISTS (SELECT 1 ... AND column > MAX(outer column) ...), a subquery comparing with the outer
// group's aggregate (which H2 refuses), becomes HAVING MAX(outer column) >= ALL (SELECT column ...);
// NUMBER values are read with their own scale, as Oracle's driver gives them; every other statement goes
// to H2 unchanged.
package jp.co.zaltefen.stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps a JDBC connection so that its statements take Oracle's LOCK TABLE as a granted lock.
 */
public class OracleConnection {

	/** LOCK TABLE name[, name] IN mode MODE [NOWAIT] */
	private static final Pattern LOCK = Pattern.compile("(?is)\\s*\\(?\\s*LOCK\\s+TABLE\\s+.+\\s+IN\\s+.+\\s+MODE(\\s+NOWAIT)?\\s*\\)?\\s*;?\\s*");

	/** 'yyyy/MM/dd', unless it is the argument of a conversion function such as TO_DATE */
	private static final Pattern DATE = Pattern.compile("(?i)(TO_\\w+\\s*\\(\\s*)?'(\\d{4})/(\\d{2})/(\\d{2})'");

	/** TO_CHAR(x, 'YYYY/MM/DD'), then a comparison and a date-valued operand */
	private static final Pattern DAY_TEXT = Pattern.compile("(?i)TO_CHAR\\s*\\(\\s*([\\w.]+(?:\\s*\\([^()]*\\))?)\\s*,\\s*'YYYY/MM/DD'\\s*\\)(\\s*(?:<=|>=|<>|!=|=|<|>)\\s*)"
		+ "(?=(?:LAST_DAY|ADD_MONTHS|TO_DATE|TRUNC)\\s*\\(|(?:\\w+\\.)?\\w*DATE\\b(?!\\s*\\())");

	/** NVL(column, number): Oracle gives the column's type (a text column stays text), H2 the higher type (a number) */
	private static final Pattern NVL_NUMBER = Pattern.compile("(?i)\\bNVL\\s*\\(\\s*([\\w.]+)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*\\)");

	/** TO_DATE(x, 'YYYY/MM'): Oracle takes x with or without the slash (such as the number 202412) */
	private static final Pattern YEAR_MONTH = Pattern.compile("(?i)TO_DATE\\s*\\(\\s*([\\w.?]+|'[^']*')\\s*,\\s*'YYYY/MM'\\s*\\)");

	/** the end of TO_CHAR(x, 'YYYY/MM/DD') named as a date column: AS ...DATE */
	private static final Pattern NAMED_DAY_TEXT = Pattern.compile("(?i),\\s*'YYYY/MM/DD'\\s*\\)(?=\\s*(?:AS\\s+)?\\w*DATE\\b)");

	/** the minus and right operand of a day count: a column whose name ends in DATE, or CASE */
	private static final Pattern RIGHT = Pattern.compile("(?i)-\\s*((?:\\w+\\.)?\\w*DATE\\b(?!\\s*\\()|CASE\\b)");

	/** a date (column, TO_DATE or DATE literal) as the first THEN of a CASE */
	private static final Pattern DATE_THEN = Pattern.compile("(?is)CASE\\b.*?\\bTHEN\\s+((?:\\w+\\.)?\\w*DATE\\b(?!\\s*\\()|TO_DATE\\s*\\(|DATE\\s*')");

	private static final Pattern CASE_END = Pattern.compile("(?i)\\b(CASE|END)\\b");

	/** HAVING NOT EXISTS ( SELECT 1 FROM */
	private static final Pattern HAVING_NOT_EXISTS = Pattern.compile("(?i)HAVING\\s+NOT\\s+EXISTS\\s*\\(\\s*SELECT\\s+1\\s+FROM\\b");

	/** AND column op aggregate(column): a subquery's condition on an aggregate of the outer query */
	private static final Pattern OUTER_AGGREGATE = Pattern.compile("(?i)\\s+AND\\s+([\\w.]+)\\s*(<=|>=|<|>)\\s*((?:MAX|MIN)\\s*\\(\\s*[\\w.]+\\s*\\))");

	/** left operand words that make the minus a sign */
	private static final Pattern KEYWORD = Pattern.compile("(?i)|SELECT|THEN|ELSE|WHEN|AND|OR|NOT|WHERE|ON|IN|IS|BY|RETURN|SET");

	/**
	 * @param conn the H2 connection
	 * @return the same connection, its statements accepting LOCK TABLE
	 */
	public static Connection wrap(final Connection conn) {
		return (Connection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
			new Class[] { Connection.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					if (m.getName().equals("prepareStatement") && args[0] instanceof String && isLock((String) args[0])) {
						return granted();
					}
					dates(args);
					Object result = call(conn, m, args);
					if (result instanceof PreparedStatement) {
						return numbers((PreparedStatement) result, PreparedStatement.class);
					}
					return result instanceof Statement ? wrap((Statement) result) : result;
				}
			});
	}

	/**
	 * @param statement an H2 statement
	 * @return the statement, taking LOCK TABLE as granted
	 */
	static Statement wrap(final Statement statement) {
		return (Statement) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
			new Class[] { Statement.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					if (args != null && args.length > 0 && args[0] instanceof String && isLock((String) args[0])) {
						String name = m.getName();
						if (name.equals("execute")) {
							return Boolean.FALSE;
						}
						if (name.equals("executeUpdate") || name.equals("addBatch")) {
							return name.equals("addBatch") ? null : Integer.valueOf(0);
						}
						if (name.equals("executeLargeUpdate")) {
							return Long.valueOf(0);
						}
					}
					dates(args);
					Object result = call(statement, m, args);
					return result instanceof ResultSet ? numbers((ResultSet) result) : result;
				}
			});
	}

	/**
	 * A statement whose result sets give a NUMBER as Oracle's driver does: with the value's own
	 * scale, without the trailing zeros that the column's scale adds in H2.
	 */
	@SuppressWarnings("unchecked")
	static <S extends Statement> S numbers(final S statement, Class<S> type) {
		return (S) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class[] { type },
			new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					Object result = call(statement, m, args);
					return result instanceof ResultSet ? numbers((ResultSet) result) : result;
				}
			});
	}

	static ResultSet numbers(final ResultSet rs) {
		return (ResultSet) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class[] { ResultSet.class },
			new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					String name = m.getName();
					if ((name.equals("getString") || name.equals("getBigDecimal") || name.equals("getObject")) && args.length == 1) {
						int column = args[0] instanceof Integer ? ((Integer) args[0]).intValue() : rs.findColumn((String) args[0]);
						int t = rs.getMetaData().getColumnType(column);
						if (t == Types.DECIMAL || t == Types.NUMERIC) {
							BigDecimal value = rs.getBigDecimal(column);
							if (value == null) {
								return null;
							}
							value = value.stripTrailingZeros();
							value = value.scale() < 0 ? value.setScale(0) : value;
							return name.equals("getString") ? value.toPlainString() : value;
						}
					}
					return call(rs, m, args);
				}
			});
	}

	/**
	 * @return a prepared LOCK TABLE: running it takes the lock as granted
	 */
	static PreparedStatement granted() {
		return (PreparedStatement) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
			new Class[] { PreparedStatement.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					Class<?> type = m.getReturnType();
					if (type == boolean.class) {
						return Boolean.FALSE;
					}
					if (type == int.class) {
						return Integer.valueOf(0);
					}
					return type == long.class ? Long.valueOf(0) : null;
				}
			});
	}

	/**
	 * @param sql statement text
	 * @return whether it is a LOCK TABLE statement
	 */
	public static boolean isLock(String sql) {
		return LOCK.matcher(sql).matches();
	}

	/** Rewrites the date texts of a statement argument (the first, where it is the SQL text) */
	private static void dates(Object[] args) {
		if (args == null || args.length == 0 || !(args[0] instanceof String)) {
			return;
		}
		String sql = NVL_NUMBER.matcher((String) args[0]).replaceAll("NVL($1, '$2')");
		if (sql.indexOf('/') >= 0) {
			Matcher m = DATE.matcher(sql);
			StringBuffer sb = new StringBuffer();
			while (m.find()) {
				String date = m.group(1) != null ? m.group() : "DATE '" + m.group(2) + "-" + m.group(3) + "-" + m.group(4) + "'";
				m.appendReplacement(sb, Matcher.quoteReplacement(date));
			}
			m.appendTail(sb);
			sql = namedDays(DAY_TEXT.matcher(sb.toString()).replaceAll("TRUNC($1)$2"));
			sql = YEAR_MONTH.matcher(sql).replaceAll("TO_DATE(REPLACE($1, '/', ''), 'YYYYMM')");
		}
		sql = sql.indexOf('-') < 0 ? sql : days(sql);
		args[0] = HAVING_NOT_EXISTS.matcher(sql).find() ? having(sql) : sql;
	}

	/**
	 * Rewrites HAVING NOT EXISTS (SELECT 1 FROM ... AND column &gt; MAX(outer column) ...), whose
	 * subquery compares with an aggregate of the outer group (Oracle runs it, H2 refuses an
	 * aggregate there), as the same condition on the group: HAVING MAX(outer column) &gt;= ALL
	 * (SELECT column FROM ... without that comparison).
	 * @param sql statement text
	 * @return the text with the aggregate out of the subquery
	 */
	static String having(String sql) {
		Matcher m = HAVING_NOT_EXISTS.matcher(sql);
		for (int from = 0; m.find(from);) {
			from = m.end();
			int open = sql.indexOf('(', m.start());
			int close = open;
			for (int depth = 0; close < sql.length(); close++) {
				depth += sql.charAt(close) == '(' ? 1 : sql.charAt(close) == ')' ? -1 : 0;
				if (depth == 0) {
					break;
				}
			}
			Matcher a = OUTER_AGGREGATE.matcher(sql).region(open, close);
			if (close < sql.length() && a.find()) {
				String op = a.group(2);
				String all = op.equals(">") ? ">=" : op.equals(">=") ? ">" : op.equals("<") ? "<=" : "<";
				String sub = sql.substring(sql.indexOf('1', sql.toUpperCase().indexOf("SELECT", open)) + 1, a.start())
					+ sql.substring(a.end(), close);
				String head = sql.substring(0, m.start()) + "HAVING " + a.group(3) + " " + all + " ALL ( SELECT " + a.group(1);
				sql = head + sub + sql.substring(close);
				from = head.length();
				m = HAVING_NOT_EXISTS.matcher(sql);
			}
		}
		return sql;
	}

	/**
	 * Rewrites each TO_CHAR(x, 'YYYY/MM/DD') that a subquery (or the rows of an INSERT) names as a date
	 * column as TRUNC(x): the statement compares it with dates, where Oracle converts the text back.
	 * @param sql statement text
	 * @return the text with TRUNC(x) for those texts
	 */
	static String namedDays(String sql) {
		Matcher m = NAMED_DAY_TEXT.matcher(sql);
		for (int from = 0; m.find(from);) {
			int open = m.start() - 1;
			for (int depth = 0; open >= 0 && (depth > 0 || sql.charAt(open) != '('); open--) {
				depth += sql.charAt(open) == ')' ? 1 : sql.charAt(open) == '(' ? -1 : 0;
			}
			int start = word(sql, open);
			from = m.end();
			String before = sql.substring(0, start);
			if (open >= 0 && sql.substring(start, open).trim().equalsIgnoreCase("TO_CHAR")
				&& before.length() - before.replace("(", "").length() > before.length() - before.replace(")", "").length()) {
				String trunc = "TRUNC(" + sql.substring(open + 1, m.start()) + ")";
				sql = before + trunc + sql.substring(m.end());
				from = start + trunc.length();
				m = NAMED_DAY_TEXT.matcher(sql);
			}
		}
		return sql;
	}

	/**
	 * Rewrites each date minus date (a number of days in Oracle, an interval in H2) as DATEDIFF in days.
	 * The right operand is a DATE column or a CASE whose first branch is a date; the left one, a date
	 * since Oracle subtracts nothing else from a date, is the operand before the minus.
	 * @param sql statement text
	 * @return the text with DATEDIFF(DAY, right, left) for left - right
	 */
	static String days(String sql) {
		for (int i = sql.lastIndexOf('-'); i > 0; i = sql.lastIndexOf('-', i - 1)) {
			Matcher m = RIGHT.matcher(sql).region(i, sql.length());
			if (!m.lookingAt() || sql.charAt(i - 1) == '-') {
				continue;
			}
			int end = m.end(1);
			if (m.group(1).equalsIgnoreCase("CASE")) {
				end = caseEnd(sql, m.start(1));
				if (end < 0 || !DATE_THEN.matcher(sql.substring(m.start(1), end)).lookingAt()) {
					continue;
				}
			}
			int l = leftStart(sql, i);
			if (l >= 0) {
				String head = sql.substring(0, l) + "DATEDIFF(DAY, " + sql.substring(m.start(1), end) + ", "
					+ sql.substring(l, i).trim();
				sql = head + ")" + sql.substring(end);
				i = head.length();
			}
		}
		return sql;
	}

	/** @return the end of the CASE ... END starting at start, or -1 */
	private static int caseEnd(String sql, int start) {
		Matcher w = CASE_END.matcher(sql).region(start, sql.length());
		for (int depth = 0; w.find();) {
			depth += w.group(1).equalsIgnoreCase("CASE") ? 1 : -1;
			if (depth == 0) {
				return w.end();
			}
		}
		return -1;
	}

	/** @return the start of the operand that ends before the minus at index i, or -1 where the minus is a sign */
	private static int leftStart(String sql, int i) {
		int e = i;
		while (e > 0 && Character.isWhitespace(sql.charAt(e - 1))) {
			e--;
		}
		int s = e - 1;
		if (s < 0 || sql.charAt(s) == '?') {
			return s;
		}
		if (sql.charAt(s) == '\'') {
			s = sql.lastIndexOf('\'', s - 1);
			int w = word(sql, s);
			return s < 0 || !sql.substring(w, s).trim().equalsIgnoreCase("DATE") ? s : w;
		}
		if (sql.charAt(s) == ')') {
			for (int depth = 0; s >= 0; s--) {
				depth += sql.charAt(s) == ')' ? 1 : sql.charAt(s) == '(' ? -1 : 0;
				if (depth == 0) {
					break;
				}
			}
			int w = word(sql, s);
			return s < 0 || KEYWORD.matcher(sql.substring(w, s).trim()).matches() ? s : w;
		}
		s = word(sql, e);
		String word = sql.substring(s, e);
		if (word.equalsIgnoreCase("END")) {
			Matcher w = CASE_END.matcher(sql).region(0, e);
			int start = -1;
			for (int depth = 0; w.find();) {
				start = depth == 0 ? w.start() : start;
				depth += w.group(1).equalsIgnoreCase("CASE") ? 1 : -1;
			}
			return start;
		}
		return word.length() == 0 || KEYWORD.matcher(word).matches() || Character.isDigit(word.charAt(0)) ? -1 : s;
	}

	/** @return the start of the name (and the blanks after it) that ends at index e */
	private static int word(String sql, int e) {
		int w = e;
		while (w > 0 && Character.isWhitespace(sql.charAt(w - 1))) {
			w--;
		}
		while (w > 0 && (Character.isLetterOrDigit(sql.charAt(w - 1)) || sql.charAt(w - 1) == '_' || sql.charAt(w - 1) == '.')) {
			w--;
		}
		return sql.substring(w, e).trim().length() == 0 ? e : w;
	}

	private static Object call(Object target, Method m, Object[] args) throws Throwable {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
