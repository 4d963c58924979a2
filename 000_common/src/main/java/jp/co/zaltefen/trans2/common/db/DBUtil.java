package jp.co.zaltefen.trans2.common.db;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.h2.tools.RunScript;

import jp.co.zaltefen.stubs.oracle.OracleConnection;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;

/**
 * Database access of the server side. One request is one transaction: {@link #getConnection()}
 * returns the connection bound to the current thread (opened on first use from the setting db.url,
 * creating the schema from schema.sql and data.sql when the database is new), {@link #close(Connection)}
 * leaves it open, and {@link #endRequest(boolean)} commits or rolls back and releases it.
 */
public class DBUtil {

	/** whether the database is MySQL (the SQL here is Oracle's) */
	public static boolean isUseMySQL = false;

	/** the connection of the current request */
	private static final ThreadLocal<Connection> CURRENT = new ThreadLocal<Connection>();

	/** work tables flushed in the current request, emptied at its end */
	private static final ThreadLocal<Set<String>> FLUSHED = new ThreadLocal<Set<String>>() {
		@Override
		protected Set<String> initialValue() {
			return new LinkedHashSet<String>();
		}
	};

	/** connections of finished requests, kept for the next */
	private static final List<Connection> IDLE = new ArrayList<Connection>();

	/** values the current request keeps until it ends */
	private static final ThreadLocal<Map<String, Object>> VALUES = new ThreadLocal<Map<String, Object>>();

	/** whether the schema has been checked */
	private static boolean checked;

	/**
	 * @return the connection of the current request
	 * @throws TException when the database cannot be opened
	 */
	public static Connection getConnection() throws TException {
		Connection conn = CURRENT.get();
		if (conn == null) {
			try {
				conn = open();
			} catch (Exception e) {
				throw new TException(e);
			}
			CURRENT.set(conn);
		}
		return conn;
	}

	/**
	 * @return the values kept for the current request (e.g. the slip numbers handed out in it),
	 *         cleared when it ends
	 */
	public static Map<String, Object> getRequestValues() {
		Map<String, Object> map = VALUES.get();
		if (map == null) {
			map = new HashMap<String, Object>();
			VALUES.set(map);
		}
		return map;
	}

	/**
	 * Ends the current request: empties the work tables it flushed and commits (or rolls back), and
	 * releases its connection.
	 * 
	 * @param commit true to commit, false to roll back
	 */
	public static void endRequest(boolean commit) {
		VALUES.remove();
		Connection conn = CURRENT.get();
		Set<String> flushed = FLUSHED.get();
		FLUSHED.remove();
		if (conn == null) {
			return;
		}
		CURRENT.remove();
		Connection raw = ((Handler) Proxy.getInvocationHandler(conn)).conn;
		try {
			if (commit) {
				Statement statement = raw.createStatement();
				for (String table : flushed) {
					statement.executeUpdate("DELETE FROM " + table);
				}
				statement.close();
				raw.commit();
			} else {
				raw.rollback();
			}
			synchronized (IDLE) {
				IDLE.add(conn);
			}
		} catch (SQLException e) {
			ServerLogger.warning(e.toString());
			try {
				raw.close();
			} catch (SQLException ignore) {
				// the connection is dropped either way
			}
			if (commit) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static synchronized Connection open() throws Exception {
		synchronized (IDLE) {
			if (!IDLE.isEmpty()) {
				return IDLE.remove(IDLE.size() - 1);
			}
		}
		Connection raw = DriverManager.getConnection(ServerConfig.getProperty("db.url"));
		raw.setAutoCommit(false);
		if (!checked) {
			ResultSet rs = raw.getMetaData().getTables(null, null, "CMP_MST", null);
			boolean exists = rs.next();
			rs.close();
			if (!exists) {
				runScript(raw, "/schema.sql");
				runScript(raw, "/data.sql");
				raw.commit();
			}
			checked = true;
		}
		return (Connection) Proxy.newProxyInstance(DBUtil.class.getClassLoader(), new Class[] { Connection.class },
			new Handler(OracleConnection.wrap(raw)));
	}

	private static void runScript(Connection conn, String name) throws Exception {
		InputStream in = DBUtil.class.getResourceAsStream(name);
		try {
			RunScript.execute(conn, new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
	}

	/** Hands every call to the connection except close, which the request's end does. */
	private static class Handler implements InvocationHandler {
		final Connection conn;

		Handler(Connection conn) {
			this.conn = conn;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			if (m.getName().equals("close") && m.getParameterTypes().length == 0) {
				return null;
			}
			try {
				return m.invoke(conn, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	/**
	 * @param conn connection
	 * @return a new statement
	 * @throws TException database error
	 */
	public static Statement getStatement(Connection conn) throws TException {
		try {
			return conn.createStatement();
		} catch (SQLException e) {
			throw new TException(e);
		}
	}

	/**
	 * @param conn connection
	 * @return a new statement for reading many rows
	 * @throws TException database error
	 */
	public static Statement getBigDataStatement(Connection conn) throws TException {
		Statement statement = getStatement(conn);
		try {
			statement.setFetchSize(1000);
		} catch (SQLException e) {
			throw new TException(e);
		}
		return statement;
	}

	/**
	 * @param conn connection
	 * @param sql SQL with '?' parameters
	 * @return a new prepared statement
	 * @throws TException database error
	 */
	public static PreparedStatement createPreparedStatement(Connection conn, String sql) throws TException {
		try {
			ServerLogger.debug(sql);
			return conn.prepareStatement(sql);
		} catch (SQLException e) {
			throw new TException(e);
		}
	}

	/**
	 * @param statement statement
	 * @param sql query
	 * @return its rows
	 * @throws TException database error
	 */
	public static ResultSet select(Statement statement, String sql) throws TException {
		try {
			ServerLogger.debug(sql);
			return statement.executeQuery(sql);
		} catch (SQLException e) {
			throw new TException(e);
		}
	}

	/**
	 * @param statement statement
	 * @param sql query
	 * @return its rows
	 * @throws TException database error
	 */
	public static ResultSet select(Statement statement, SQLCreator sql) throws TException {
		return select(statement, sql.toSQL());
	}

	/**
	 * @param conn connection
	 * @param sql query of one value
	 * @return the first column of the first row, null when there is no row
	 * @throws TException database error
	 */
	public static Object selectOne(Connection conn, String sql) throws TException {
		Statement statement = getStatement(conn);
		try {
			ResultSet rs = select(statement, sql);
			return rs.next() ? rs.getObject(1) : null;
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			close(statement);
		}
	}

	/**
	 * @param conn connection
	 * @param sql query of one number
	 * @return the first column of the first row, 0 when there is no row or it is null
	 * @throws TException database error
	 */
	public static int selectOneInt(Connection conn, String sql) throws TException {
		Object value = selectOne(conn, sql);
		return value == null ? 0 : ((Number) value).intValue();
	}

	/**
	 * @param sql query of one number, run on the request's connection
	 * @return the first column of the first row, 0 when there is none
	 * @throws TException database error
	 */
	public static int selectOneInt(SQLCreator sql) throws TException {
		return selectOneInt(getConnection(), sql.toSQL());
	}

	/**
	 * @param conn connection
	 * @param sql insert, update, delete or other statement
	 * @return rows changed
	 * @throws TException database error
	 */
	public static int execute(Connection conn, String sql) throws TException {
		Statement statement = getStatement(conn);
		try {
			ServerLogger.debug(sql);
			return statement.executeUpdate(sql);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			close(statement);
		}
	}

	/**
	 * @param conn connection
	 * @param sql statement
	 * @return rows changed
	 * @throws TException database error
	 */
	public static int execute(Connection conn, SQLCreator sql) throws TException {
		return execute(conn, sql.toSQL());
	}

	/**
	 * @param sql statement, run on the request's connection
	 * @return rows changed
	 * @throws TException database error
	 */
	public static int execute(String sql) throws TException {
		return execute(getConnection(), sql);
	}

	/**
	 * @param sql statement, run on the request's connection
	 * @return rows changed
	 * @throws TException database error
	 */
	public static int execute(SQLCreator sql) throws TException {
		return execute(getConnection(), sql.toSQL());
	}

	/**
	 * Empties a work table when the request ends: every read of the request still finds the rows
	 * it filled (a ledger read twice after one fill, a balance sheet's work table read again by the
	 * cash flow), and every fill starts by emptying the table itself.
	 * 
	 * @param conn connection
	 * @param tableName work table
	 * @throws TException database error
	 */
	public static void flush(Connection conn, String tableName) throws TException {
		FLUSHED.get().add(tableName);
	}

	/**
	 * Leaves the request's connection open: the request's end closes its transaction.
	 * 
	 * @param conn connection
	 */
	public static void close(Connection conn) {
		// the connection belongs to the request; endRequest releases it
	}

	/**
	 * @param statement statement to close (null is ignored)
	 */
	public static void close(Statement statement) {
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			ServerLogger.warning(e.toString());
		}
	}

	/**
	 * @param rs result set to close (null is ignored)
	 */
	public static void close(ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			ServerLogger.warning(e.toString());
		}
	}
}
