package jp.co.zaltefen.trans2.model.company;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.slip.SlipSql;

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
		return SlipSql.update(sql, params);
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

	/**
	 * 共通の検索条件: 会社 (なければログイン会社), コード, 範囲, リスト, 前方一致, あいまい, 有効期間.
	 * @param sql SQL (WHERE 1 = 1 の後)
	 * @param params パラメータ
	 * @param c 条件
	 * @param loginCompanyCode ログイン会社コード
	 * @param alias 表の別名 (有効期間の列 STR_DATE/END_DATE, nullは有効期間なし)
	 * @param codeCol コード列
	 * @param nameCol 名称列 (null可)
	 * @param namesCol 略称列 (null可)
	 * @param namekCol 検索名称列 (null可)
	 */
	public static void filter(StringBuilder sql, List<Object> params, MasterCondition c, String loginCompanyCode,
		String alias, String codeCol, String nameCol, String namesCol, String namekCol) {
		String a = alias == null || alias.length() == 0 ? "" : alias + ".";
		eq(sql, params, a + "KAI_CODE", c.getCompanyCode() != null ? c.getCompanyCode() : loginCompanyCode);
		eq(sql, params, codeCol, c.getCode());
		range(sql, params, codeCol, c.getCodeFrom(), c.getCodeTo());
		if (c.getCodeList() != null && !c.getCodeList().isEmpty()) {
			sql.append(" AND ").append(codeCol).append(" IN (");
			for (int i = 0; i < c.getCodeList().size(); i++) {
				sql.append(i == 0 ? "?" : ", ?");
				params.add(c.getCodeList().get(i));
			}
			sql.append(")");
		}
		like(sql, params, codeCol, c.getCodeLike(), false);
		like(sql, params, nameCol, c.getNameLike(), true);
		like(sql, params, namesCol, c.getNamesLike(), true);
		like(sql, params, namekCol, c.getNamekLike(), true);
		if (alias != null) {
			term(sql, params, alias, c.getValidTerm());
		}
	}

	/**
	 * コード範囲の条件: 開始・終了がnullまたは空でなければ column >= from, column <= to
	 * @param sql SQL
	 * @param params パラメータ
	 * @param column 列
	 * @param from 開始コード
	 * @param to 終了コード
	 */
	public static void range(StringBuilder sql, List<Object> params, String column, String from, String to) {
		if (!isEmpty(from)) {
			sql.append(" AND ").append(column).append(" >= ?");
			params.add(from);
		}
		if (!isEmpty(to)) {
			sql.append(" AND ").append(column).append(" <= ?");
			params.add(to);
		}
	}

	/**
	 * @param sql SQL
	 * @param params パラメータ
	 * @param column 列 (nullは何もしない)
	 * @param value 値
	 * @param partial true:部分一致, false:前方一致
	 */
	public static void like(StringBuilder sql, List<Object> params, String column, String value, boolean partial) {
		if (column == null || isEmpty(value)) {
			return;
		}
		sql.append(" AND ").append(column).append(" LIKE ? ESCAPE '\\'");
		String v = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
		params.add((partial ? "%" : "") + v + "%");
	}

	/** @return null または空 */
	protected static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
