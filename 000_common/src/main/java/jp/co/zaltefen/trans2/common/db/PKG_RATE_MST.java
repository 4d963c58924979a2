package jp.co.zaltefen.trans2.common.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The database package PKG_RATE_MST: the rate of a currency on a day, the one of the latest start
 * date (STR_DATE) not after it; 1 for the key currency itself, null when there is none. getCurRate
 * reads the rates (RATE_MST), getStlCurRate (getSettlementCurRate) the settlement rates (RATE_KSN_MST),
 * getFuncStlCurRate the functional currency's settlement rates (FNC_RATE_KSN_MST). schema.sql registers
 * them as PKG_RATE_MST.GETSETTLEMENTCURRATE and PKG_RATE_MST_GETCURRATE etc. with CREATE ALIAS.
 */
public class PKG_RATE_MST {

	/**
	 * @param conn the calling connection
	 * @param kaiCode company code
	 * @param curCode currency code
	 * @param date day of the rate
	 * @param keyCurCode key currency code
	 * @return rate
	 * @throws SQLException database error
	 */
	public static BigDecimal getCurRate(Connection conn, String kaiCode, String curCode, Timestamp date, String keyCurCode)
		throws SQLException {
		return rate(conn, "RATE_MST", kaiCode, curCode, date, keyCurCode);
	}

	/**
	 * @see #getCurRate(Connection, String, String, Timestamp, String)
	 */
	public static BigDecimal getStlCurRate(Connection conn, String kaiCode, String curCode, Timestamp date,
		String keyCurCode) throws SQLException {
		return rate(conn, "RATE_KSN_MST", kaiCode, curCode, date, keyCurCode);
	}

	/**
	 * @see #getCurRate(Connection, String, String, Timestamp, String)
	 */
	public static BigDecimal getSettlementCurRate(Connection conn, String kaiCode, String curCode, Timestamp date,
		String keyCurCode) throws SQLException {
		return getStlCurRate(conn, kaiCode, curCode, date, keyCurCode);
	}

	/**
	 * @see #getCurRate(Connection, String, String, Timestamp, String)
	 */
	public static BigDecimal getFuncStlCurRate(Connection conn, String kaiCode, String curCode, Timestamp date,
		String keyCurCode) throws SQLException {
		return rate(conn, "FNC_RATE_KSN_MST", kaiCode, curCode, date, keyCurCode);
	}

	/**
	 * @param table rate table
	 * @return the rate of the currency on the day in the table
	 */
	static BigDecimal rate(Connection conn, String table, String kaiCode, String curCode, Timestamp date,
		String keyCurCode) throws SQLException {
		if (curCode == null || date == null) {
			return null;
		}
		if (curCode.equals(keyCurCode)) {
			return BigDecimal.ONE;
		}
		PreparedStatement ps = conn.prepareStatement("SELECT CUR_RATE FROM " + table
			+ " WHERE KAI_CODE = ? AND CUR_CODE = ? AND STR_DATE <= ? ORDER BY STR_DATE DESC");
		try {
			ps.setString(1, kaiCode);
			ps.setString(2, curCode);
			ps.setTimestamp(3, date);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getBigDecimal(1) : null;
		} finally {
			ps.close();
		}
	}
}
