// Stands in for the Oracle statements that H2 cannot parse: LOCK TABLE ... IN ... MODE [NOWAIT].
// The connections handed out pass through this wrapper; one process serves one request at a time, so
// the table lock such a statement asks for is granted at once. A text literal 'yyyy/MM/dd' (the Oracle
// session's date format, which Oracle converts where a date is expected) becomes the date literal H2
// reads; a date minus a date column (a number of days in Oracle, an interval in H2) becomes H2's
// DATEDIFF in days; every other statement goes to H2 unchanged.
package jp.co.zaltefen.stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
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

	/** TO_DATE(...) or DATE '...' minus a column whose name ends in DATE */
	private static final Pattern DAYS = Pattern.compile(
		"(?i)(TO_DATE\\s*\\(\\s*'[^']*'\\s*(?:,\\s*'[^']*'\\s*)?\\)|DATE\\s*'[^']*')\\s*-\\s*((?:\\w+\\.)?\\w*DATE)\\b");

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
					return result instanceof Statement && !(result instanceof java.sql.PreparedStatement) ? wrap(
						(Statement) result) : result;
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
					return call(statement, m, args);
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
		if (args == null || args.length == 0 || !(args[0] instanceof String) || ((String) args[0]).indexOf('/') < 0) {
			return;
		}
		Matcher m = DATE.matcher((String) args[0]);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String date = m.group(1) != null ? m.group() : "DATE '" + m.group(2) + "-" + m.group(3) + "-" + m.group(4) + "'";
			m.appendReplacement(sb, Matcher.quoteReplacement(date));
		}
		m.appendTail(sb);
		m = DAYS.matcher(sb.toString());
		args[0] = m.find() ? m.replaceAll("DATEDIFF(DAY, $2, $1)") : sb.toString();
	}

	private static Object call(Object target, Method m, Object[] args) throws Throwable {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
