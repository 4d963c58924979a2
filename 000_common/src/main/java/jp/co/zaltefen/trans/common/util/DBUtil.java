package jp.co.zaltefen.trans.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * The older database helper: it works on the connection of the current request that
 * jp.co.zaltefen.trans2.common.db.DBUtil hands out.
 */
public class DBUtil {

	/**
	 * @return the connection of the current request
	 * @throws TException when it cannot be had
	 */
	public static Connection getConnection() throws TException {
		try {
			return jp.co.zaltefen.trans2.common.db.DBUtil.getConnection();
		} catch (Exception e) {
			throw e instanceof TException ? (TException) e : new TException(e);
		}
	}

	/**
	 * @param conn connection
	 * @param sql SQL
	 * @return the prepared statement
	 * @throws SQLException when it cannot be prepared
	 */
	public static PreparedStatement createPreparedStatement(Connection conn, String sql) throws SQLException {
		return conn.prepareStatement(sql);
	}

	/**
	 * Runs one statement on the connection of the current request.
	 * 
	 * @param sql SQL
	 */
	public static void execute(String sql) {
		try {
			Connection conn = jp.co.zaltefen.trans2.common.db.DBUtil.getConnection();
			Statement st = conn.createStatement();
			try {
				st.execute(sql);
			} finally {
				st.close();
				jp.co.zaltefen.trans2.common.db.DBUtil.close(conn);
			}
		} catch (Exception e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * Closes a statement.
	 * 
	 * @param st statement (may be null)
	 */
	public static void close(Statement st) {
		if (st == null) {
			return;
		}
		try {
			st.close();
		} catch (SQLException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * Hands the connection back (it stays open until the request ends).
	 * 
	 * @param conn connection
	 */
	public static void close(Connection conn) {
		jp.co.zaltefen.trans2.common.db.DBUtil.close(conn);
	}
}
