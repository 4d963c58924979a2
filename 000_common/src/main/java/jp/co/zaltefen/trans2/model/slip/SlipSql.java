package jp.co.zaltefen.trans2.model.slip;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/**
 * The statements of the slip model: queries and updates with parameters on the request's
 * connection, rows mapped to the entities' properties by column name, and rows written from them
 * (used by the parts' slip-like tables too).
 */
public final class SlipSql {

	private SlipSql() {
	}

	/** Columns of the tables */
	private static final Map<String, List<String>> COLUMNS = new HashMap<String, List<String>>();

	/**
	 * @param sql statement with '?'
	 * @param args values
	 * @return rows updated
	 * @throws TException on a database error
	 */
	public static int update(String sql, Object... args) throws TException {
		try {
			PreparedStatement ps = prepare(sql, args);
			try {
				return ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @param type entity class (Map: the row as a map)
	 * @param sql query with '?'
	 * @param args values
	 * @return the rows
	 * @throws TException on a database error
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> select(Class<T> type, String sql, Object... args) throws TException {
		try {
			PreparedStatement ps = prepare(sql, args);
			List<T> list = new ArrayList<T>();
			try {
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new HashMap<String, Object>();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						Object v = rs.getObject(i);
						if (v instanceof Blob) {
							Blob b = (Blob) v;
							v = b.getBytes(1, (int) b.length());
						}
						row.put(md.getColumnLabel(i).toUpperCase(), v);
					}
					list.add(type == Map.class ? (T) row : fill(type.newInstance(), row));
				}
			} finally {
				ps.close();
			}
			return list;
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/** Sets the properties of a bean from a row */
	static <T> T fill(T bean, Map<String, Object> row) throws Exception {
		for (Method m : bean.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1) {
				continue;
			}
			String column = m.getName().substring(3).toUpperCase();
			if (!row.containsKey(column)) {
				continue;
			}
			Object v = convert(row.get(column), m.getParameterTypes()[0]);
			if (v != null || !m.getParameterTypes()[0].isPrimitive()) {
				m.invoke(bean, v);
			}
		}
		return bean;
	}

	private static Object convert(Object v, Class<?> t) {
		if (v == null) {
			return null;
		}
		if (t == int.class || t == Integer.class) {
			return v instanceof Number ? ((Number) v).intValue() : Integer.valueOf(v.toString().trim());
		}
		if (t == BigDecimal.class) {
			return v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim());
		}
		if (t == String.class) {
			return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
		}
		if (t == Date.class && v instanceof Date) {
			return new Date(((Date) v).getTime());
		}
		if (t == boolean.class) {
			return v instanceof Number ? ((Number) v).intValue() != 0 : Boolean.valueOf(v.toString());
		}
		return t.isInstance(v) ? v : null;
	}

	/**
	 * Inserts a bean into a table: every column of the table that the bean has a getter for.
	 * 
	 * @param table table
	 * @param bean entity
	 * @throws TException on a database error
	 */
	public static void insert(String table, Object bean) throws TException {
		try {
			StringBuilder cols = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			List<Object> values = new ArrayList<Object>();
			for (String column : columns(table)) {
				Method g = getter(bean.getClass(), column);
				if (g == null) {
					continue;
				}
				Object v = g.invoke(bean);
				if (v == null) {
					continue;
				}
				cols.append(values.isEmpty() ? "" : ", ").append(column);
				marks.append(values.isEmpty() ? "?" : ", ?");
				values.add(v);
			}
			update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")", values.toArray());
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	private static Method getter(Class<?> type, String column) {
		for (Method m : type.getMethods()) {
			String n = m.getName();
			if (m.getParameterTypes().length == 0 && (n.equalsIgnoreCase("get" + column) || n.equalsIgnoreCase("is" + column))) {
				return m;
			}
		}
		return null;
	}

	/** Columns of a table */
	static synchronized List<String> columns(String table) throws Exception {
		List<String> list = COLUMNS.get(table);
		if (list == null) {
			list = new ArrayList<String>();
			DatabaseMetaData md = DBUtil.getConnection().getMetaData();
			ResultSet rs = md.getColumns(null, null, table.toUpperCase(), null);
			while (rs.next()) {
				list.add(rs.getString("COLUMN_NAME"));
			}
			rs.close();
			COLUMNS.put(table, list);
		}
		return list;
	}

	private static PreparedStatement prepare(String sql, Object[] args) throws Exception {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			Object v = args[i];
			if (v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
				v = new Timestamp(((Date) v).getTime());
			} else if (v instanceof Enum) {
				v = v.toString();
			}
			ps.setObject(i + 1, v);
		}
		return ps;
	}
}
