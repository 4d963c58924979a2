package jp.co.zaltefen.trans2.model.company;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/**
 * Runs a parameterised master query on the request's connection and maps each row.
 */
public class MasterReader {

	/** 行 → Bean */
	public interface RowMapper<T> {
		/**
		 * @param rs 結果セット (現在行)
		 * @return Bean
		 * @throws SQLException
		 */
		T map(ResultSet rs) throws SQLException;
	}

	/**
	 * @param sql SQL (?パラメータ)
	 * @param params パラメータ
	 * @param mapper 行 → Bean
	 * @return 結果リスト
	 * @throws TException
	 */
	public static <T> List<T> select(String sql, List<Object> params, RowMapper<T> mapper) throws TException {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				Object p = params.get(i);
				ps.setObject(i + 1, p instanceof java.util.Date && !(p instanceof java.sql.Date)
					? new java.sql.Timestamp(((java.util.Date) p).getTime()) : p);
			}
			rs = ps.executeQuery();
			List<T> list = new ArrayList<T>();
			while (rs.next()) {
				list.add(mapper.map(rs));
			}
			return list;
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(rs);
			DBUtil.close(ps);
			DBUtil.close(conn);
		}
	}

	/**
	 * @param sql 更新SQL (?パラメータ)
	 * @param params パラメータ
	 * @return 件数
	 * @throws TException
	 */
	public static int execute(String sql, Object... params) throws TException {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				Object p = params[i];
				ps.setObject(i + 1, p instanceof java.util.Date && !(p instanceof java.sql.Date)
					? new java.sql.Timestamp(((java.util.Date) p).getTime()) : p);
			}
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(ps);
			DBUtil.close(conn);
		}
	}

	/**
	 * 条件の追加: 値がnullまたは空でなければ " AND column = ?" を足す
	 * @param sql SQL
	 * @param params パラメータ
	 * @param column 列
	 * @param value 値
	 */
	public static void eq(StringBuilder sql, List<Object> params, String column, Object value) {
		if (value == null || "".equals(value)) {
			return;
		}
		sql.append(" AND ").append(column).append(" = ?");
		params.add(value);
	}

	/**
	 * 有効期間の条件: 日付がnullでなければ STR_DATE <= d AND END_DATE >= d
	 * @param sql SQL
	 * @param params パラメータ
	 * @param alias 表の別名 (空可)
	 * @param date 日付
	 */
	public static void term(StringBuilder sql, List<Object> params, String alias, java.util.Date date) {
		if (date == null) {
			return;
		}
		String a = alias == null || alias.length() == 0 ? "" : alias + ".";
		sql.append(" AND (").append(a).append("STR_DATE IS NULL OR ").append(a).append("STR_DATE <= ?)");
		sql.append(" AND (").append(a).append("END_DATE IS NULL OR ").append(a).append("END_DATE >= ?)");
		params.add(new java.sql.Date(date.getTime()));
		params.add(new java.sql.Date(date.getTime()));
	}
}
