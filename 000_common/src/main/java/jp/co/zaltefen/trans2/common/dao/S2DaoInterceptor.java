package jp.co.zaltefen.trans2.common.dao;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/**
 * Runs the methods of an S2Dao style DAO interface (a BEAN constant naming the entity) on the
 * request's connection (DBUtil.getConnection()), by the conventions these interfaces use:
 * <ul>
 * <li>method_PROCEDURE: calls the procedure with the arguments; a Map result holds the first row
 * the call returns.</li>
 * <li>method_SQL (or the file Dao_method.sql beside the interface): the whole statement; an empty
 * one does nothing.</li>
 * <li>insert/add/create, update/modify/store, delete/remove methods taking the entity: the statement
 * for the entity's table (its TABLE constant, else its simple name), update and delete by the
 * table's primary key (from the DatabaseMetaData); method_NO_PERSISTENT_PROPS names properties left
 * out.</li>
 * <li>method_QUERY: the where clause (or an ORDER BY tail) of a select, or of a delete.</li>
 * <li>otherwise: a select of the table by the argument names (method_ARGS) as columns.</li>
 * </ul>
 * Values bind to "?" in order, and to bind comments "/*name*&#47;" by the argument names
 * (method_ARGS, "name.property" paths into an argument; a single argument stands for any name).
 * Rows map to the entity's properties by column name, case-insensitive (underscores ignored where
 * no name matches as it stands), else to the properties of its nested beans (codes kept in master
 * beans); numbers map to boolean properties as not zero. The result takes the method's return
 * type: List, array, entity, Map, a simple value (the first column), or the update count.
 */
public class S2DaoInterceptor implements InvocationHandler {

	/** Bind comment, with an optional test value after it */
	private static final Pattern BIND = Pattern.compile("/\\*\\s*([A-Za-z_$][\\w$.]*)\\s*\\*/(?:'(?:[^']|'')*'|-?\\d+(?:\\.\\d+)?|(?i:null)\\b)?|\\?");

	/** Columns of the tables, by table name */
	private static final Map<String, List<String>> COLUMNS = new HashMap<String, List<String>>();

	/** Primary key columns of the tables, by table name */
	private static final Map<String, List<String>> KEYS = new HashMap<String, List<String>>();

	/** The DAO interface */
	private final Class<?> dao;

	/** The entity class */
	private final Class<?> bean;

	/** The entity's table */
	private final String table;

	/**
	 * @param dao the DAO interface
	 * @throws Exception when it has no BEAN constant
	 */
	public S2DaoInterceptor(Class<?> dao) throws Exception {
		this.dao = dao;
		this.bean = (Class<?>) dao.getField("BEAN").get(null);
		String t;
		try {
			t = (String) bean.getField("TABLE").get(null);
		} catch (NoSuchFieldException e) {
			t = bean.getSimpleName();
		}
		this.table = t;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		Object[] values = args == null ? new Object[0] : args;
		try {
			return run(method, values);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new TRuntimeException(e);
		}
	}

	/** Runs a method */
	private Object run(Method method, Object[] args) throws Exception {
		String name = method.getName();
		Connection conn = DBUtil.getConnection();
		String[] argNames = argNames(name, args.length);
		String procedure = constant(name + "_PROCEDURE");
		if (procedure != null) {
			StringBuilder sql = new StringBuilder("CALL ").append(procedure).append('(');
			for (int i = 0; i < args.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
			}
			return select(conn, sql.append(')').toString(), Arrays.asList(args), method);
		}
		String sql = constant(name + "_SQL");
		if (sql == null) {
			sql = sqlFile(name);
		}
		if (sql != null) {
			if (sql.trim().length() == 0) {
				return result(method, 0);
			}
			List<Object> binds = new ArrayList<Object>();
			String statement = bind(sql, argNames, args, binds);
			String head = statement.trim().toUpperCase();
			if (head.startsWith("SELECT") || head.startsWith("WITH")) {
				return select(conn, statement, binds, method);
			}
			return result(method, update(conn, statement, binds));
		}
		String query = constant(name + "_QUERY");
		if (startsWith(name, "insert", "add", "create") && entityArgument(args)) {
			return result(method, forEach(conn, args[0], 'I', name));
		}
		if (startsWith(name, "update", "modify", "store") && entityArgument(args)) {
			return result(method, forEach(conn, args[0], 'U', name));
		}
		if (startsWith(name, "delete", "remove")) {
			if (query == null && entityArgument(args)) {
				return result(method, forEach(conn, args[0], 'D', name));
			}
			List<Object> binds = new ArrayList<Object>();
			String where = query != null ? bind(query, argNames, args, binds) : autoWhere(conn, name, argNames, args, binds);
			return result(method, update(conn, "DELETE FROM " + table + where(where), binds));
		}
		List<Object> binds = new ArrayList<Object>();
		String where = query != null ? bind(query, argNames, args, binds) : autoWhere(conn, name, argNames, args, binds);
		return select(conn, "SELECT * FROM " + table + where(where), binds, method);
	}

	/** " WHERE clause", or the ORDER BY tail as it is */
	private static String where(String clause) {
		String c = clause.trim();
		if (c.length() == 0) {
			return "";
		}
		return c.toUpperCase().startsWith("ORDER BY") ? " " + c : " WHERE " + c;
	}

	/** The where clause "COLUMN = ?" of the argument names, for arguments that are not null (IS NULL in a delete) */
	private String autoWhere(Connection conn, String method, String[] argNames, Object[] args, List<Object> binds)
			throws SQLException {
		StringBuilder sb = new StringBuilder();
		List<String> columns = columns(conn);
		for (int i = 0; i < args.length; i++) {
			String column = match(columns, argNames[i]);
			if (column == null) {
				throw new IllegalStateException("no SQL for " + dao.getName() + "." + method + " (" + argNames[i]
						+ " is no column of " + table + ")");
			}
			if (args[i] != null) {
				sb.append(sb.length() == 0 ? "" : " AND ").append(column).append(" = ?");
				binds.add(args[i]);
			} else if (startsWith(method, "delete", "remove")) {
				sb.append(sb.length() == 0 ? "" : " AND ").append(column).append(" IS NULL");
			}
		}
		return sb.toString();
	}

	/** Whether the only argument is the entity (or entities) */
	private boolean entityArgument(Object[] args) {
		if (args.length != 1 || args[0] == null) {
			return false;
		}
		Object a = args[0];
		if (a instanceof Collection) {
			return true;
		}
		Class<?> type = a.getClass().isArray() ? a.getClass().getComponentType() : a.getClass();
		// a bean that only names the table of its base (GL_SWK_HDR of SWK_HDR) takes the base and
		// the base's other kinds too (a monthly pattern header stored as a slip header)
		return bean.isAssignableFrom(type) || type.isAssignableFrom(bean)
				|| (bean.getSuperclass() != Object.class && bean.getSuperclass().isAssignableFrom(type));
	}

	/** Inserts, updates or deletes the entity, or each entity of a list or array */
	private int forEach(Connection conn, Object arg, char kind, String method) throws Exception {
		List<Object> list = new ArrayList<Object>();
		if (arg instanceof Collection) {
			list.addAll((Collection<?>) arg);
		} else if (arg.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(arg); i++) {
				list.add(Array.get(arg, i));
			}
		} else {
			list.add(arg);
		}
		Set<String> excluded = new HashSet<String>();
		String no = constant(method + "_NO_PERSISTENT_PROPS");
		if (no != null) {
			for (String p : no.split(",")) {
				excluded.add(normal(p));
			}
		}
		int count = 0;
		for (Object entity : list) {
			count += write(conn, entity, kind, excluded);
		}
		return count;
	}

	/** One insert, update or delete */
	private int write(Connection conn, Object entity, char kind, Set<String> excluded) throws Exception {
		Map<String, Method> getters = properties(entity.getClass(), true);
		List<String> keys = keys(conn);
		StringBuilder sql = new StringBuilder();
		List<Object> binds = new ArrayList<Object>();
		if (kind == 'I') {
			StringBuilder values = new StringBuilder();
			for (String column : columns(conn)) {
				Method g = property(getters, column);
				Object value = g == null || excluded.contains(normal(column)) ? null : g.invoke(entity);
				if (value != null) {
					sql.append(binds.isEmpty() ? "" : ", ").append(column);
					values.append(binds.isEmpty() ? "?" : ", ?");
					binds.add(value);
				}
			}
			return update(conn, "INSERT INTO " + table + " (" + sql + ") VALUES (" + values + ")", binds);
		}
		if (keys.isEmpty()) {
			throw new IllegalStateException("no primary key in " + table);
		}
		if (kind == 'U') {
			for (String column : columns(conn)) {
				Method g = property(getters, column);
				if (g != null && !keys.contains(column) && !excluded.contains(normal(column))) {
					sql.append(binds.isEmpty() ? "UPDATE " + table + " SET " : ", ").append(column).append(" = ?");
					binds.add(g.invoke(entity));
				}
			}
		} else {
			sql.append("DELETE FROM ").append(table);
		}
		String and = " WHERE ";
		for (String key : keys) {
			Method g = property(getters, key);
			if (g == null) {
				throw new IllegalStateException("no property for the key " + key + " of " + table);
			}
			sql.append(and).append(key).append(" = ?");
			binds.add(g.invoke(entity));
			and = " AND ";
		}
		return update(conn, sql.toString(), binds);
	}

	/** Replaces the bind comments and "?" by parameters, collecting their values in order */
	private static String bind(String sql, String[] names, Object[] args, List<Object> binds) {
		StringBuffer sb = new StringBuffer();
		Matcher m = BIND.matcher(sql);
		int position = 0;
		while (m.find()) {
			Object value;
			if (m.group(1) == null) {
				value = position < args.length ? args[position] : null;
			} else {
				value = value(m.group(1), names, args, position);
			}
			position++;
			binds.add(value);
			m.appendReplacement(sb, "?");
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** The value of a bind name: an argument by name, then its property path */
	private static Object value(String path, String[] names, Object[] args, int position) {
		String[] parts = path.split("\\.");
		int index = -1;
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(parts[0])) {
				index = i;
			}
		}
		int from = 1;
		if (index < 0) {
			if (args.length == 1) {
				// the only argument under another name: its value, or the path read from it (the
				// path's first step is the argument's name where the argument has no such property)
				index = 0;
				from = simple(args[0]) || args[0] instanceof Collection ? parts.length : parts.length > 1 && !has(args[0], parts[0]) ? 1 : 0;
			} else {
				index = position;
			}
		}
		Object v = index < args.length ? args[index] : null;
		for (int i = from; i < parts.length && v != null; i++) {
			v = read(v, parts[i]);
		}
		return v;
	}

	/** Whether an object has a property (Map key or getter) */
	private static boolean has(Object o, String name) {
		return o instanceof Map ? ((Map<?, ?>) o).containsKey(name) : property(properties(o.getClass(), true), name) != null;
	}

	/** A property of an object (Map key or getter) */
	private static Object read(Object o, String name) {
		if (o instanceof Map) {
			return ((Map<?, ?>) o).get(name);
		}
		Method g = property(properties(o.getClass(), true), name);
		if (g == null) {
			throw new IllegalArgumentException("no property " + name + " in " + o.getClass().getName());
		}
		try {
			return g.invoke(o);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs an update statement */
	private static int update(Connection conn, String sql, List<Object> binds) throws SQLException {
		PreparedStatement ps = prepare(conn, sql, binds);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** Runs a query and shapes its rows to the method's return type */
	private Object select(Connection conn, String sql, List<Object> binds, Method method) throws Exception {
		PreparedStatement ps = prepare(conn, sql, binds);
		try {
			Class<?> type = method.getReturnType();
			if (!ps.execute()) {
				return result(method, ps.getUpdateCount());
			}
			ResultSet rs = ps.getResultSet();
			try {
				if (Map.class.isAssignableFrom(type)) {
					return rs.next() ? row(rs) : null;
				}
				if (List.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)) {
					return rows(rs, element(method.getGenericReturnType()));
				}
				if (type.isArray()) {
					List<Object> list = rows(rs, type.getComponentType());
					Object array = Array.newInstance(type.getComponentType(), list.size());
					for (int i = 0; i < list.size(); i++) {
						Array.set(array, i, list.get(i));
					}
					return array;
				}
				if (type == void.class) {
					return null;
				}
				if (!rs.next()) {
					return type.isPrimitive() ? convert(null, type) : null;
				}
				if (simpleType(type)) {
					return convert(rs.getObject(1), type);
				}
				return entity(rs, type == Object.class ? bean : type);
			} finally {
				rs.close();
			}
		} finally {
			ps.close();
		}
	}

	/** The element class of a List return type (the entity where not given) */
	private Class<?> element(Type type) {
		if (type instanceof ParameterizedType) {
			Type[] a = ((ParameterizedType) type).getActualTypeArguments();
			if (a.length == 1 && a[0] instanceof Class && a[0] != Object.class) {
				return (Class<?>) a[0];
			}
		}
		return bean;
	}

	/** All rows as objects of a class */
	private List<Object> rows(ResultSet rs, Class<?> type) throws Exception {
		List<Object> list = new ArrayList<Object>();
		boolean simple = simpleType(type);
		while (rs.next()) {
			list.add(simple ? convert(rs.getObject(1), type) : Map.class.isAssignableFrom(type) ? row(rs) : entity(rs, type));
		}
		return list;
	}

	/** The current row as a map of column to value */
	private static Map<String, Object> row(ResultSet rs) throws SQLException {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			map.put(md.getColumnLabel(i), rs.getObject(i));
		}
		return map;
	}

	/**
	 * The current row as an entity: each column into the property of its name; a column that the
	 * entity has no property for goes into the nested beans (properties of a bean class) that have
	 * one, the nested bean created for a value that is not null.
	 */
	private static Object entity(ResultSet rs, Class<?> type) throws Exception {
		Object o = create(type);
		Map<String, Method> setters = properties(type, false);
		Map<String, Method> getters = null;
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			String column = md.getColumnLabel(i);
			Method s = property(setters, column);
			if (s != null) {
				set(o, s, rs.getObject(i));
				continue;
			}
			Object value = rs.getObject(i);
			for (Map.Entry<String, Method> e : setters.entrySet()) {
				Class<?> nestedType = e.getValue().getParameterTypes()[0];
				if (!bean(nestedType)) {
					continue;
				}
				Method ns = property(properties(nestedType, false), column);
				if (ns == null) {
					continue;
				}
				if (getters == null) {
					getters = properties(type, true);
				}
				Method g = getters.get(e.getKey());
				Object nested = g == null ? null : g.invoke(o);
				if (nested == null && value != null) {
					nested = create(nestedType);
					e.getValue().invoke(o, nested);
				}
				if (nested != null) {
					set(nested, ns, value);
				}
			}
		}
		return o;
	}

	/** Sets a column value through a setter (a null stays out of a primitive) */
	private static void set(Object o, Method setter, Object columnValue) throws Exception {
		Object value = convert(columnValue, setter.getParameterTypes()[0]);
		if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
			setter.invoke(o, value);
		}
	}

	/** A new instance by the constructor without arguments */
	private static Object create(Class<?> type) throws Exception {
		java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
		c.setAccessible(true);
		return c.newInstance();
	}

	/** Whether a property type is a bean that a row can fill (a concrete class, no value or collection) */
	private static boolean bean(Class<?> t) {
		if (simpleType(t) || t.isArray() || t.isInterface() || java.lang.reflect.Modifier.isAbstract(t.getModifiers())
				|| Collection.class.isAssignableFrom(t) || Map.class.isAssignableFrom(t) || t == Object.class
				|| t.getName().startsWith("java.")) {
			return false;
		}
		try {
			t.getDeclaredConstructor();
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	/** The result of an update by the method's return type */
	private static Object result(Method method, int count) {
		Class<?> type = method.getReturnType();
		if (type == int.class || type == Integer.class) {
			return count;
		}
		if (type == boolean.class || type == Boolean.class) {
			return count > 0;
		}
		return null;
	}

	/** Converts a column value to a property type (null for what does not fit) */
	private static Object convert(Object v, Class<?> type) throws SQLException {
		if (type.isPrimitive()) {
			if (v == null) {
				return type == boolean.class ? Boolean.FALSE : convert(BigDecimal.ZERO, type);
			}
		} else if (v instanceof BigDecimal && type.isInstance(v)) {
			// a NUMBER without precision comes back as a decimal float (1E+2)
			BigDecimal n = (BigDecimal) v;
			return n.scale() < 0 ? n.setScale(0) : n;
		} else if (v == null || type.isInstance(v)) {
			return v;
		}
		if (v instanceof java.sql.Clob) {
			java.sql.Clob clob = (java.sql.Clob) v;
			v = clob.getSubString(1, (int) clob.length());
		}
		if (type == String.class) {
			return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
		}
		if (v instanceof Date) {
			long t = ((Date) v).getTime();
			if (type == Timestamp.class || type == Date.class) {
				return new Timestamp(t);
			} else if (type == java.sql.Date.class) {
				return new java.sql.Date(t);
			}
			return null;
		}
		if (type == boolean.class || type == Boolean.class) {
			if (v instanceof Number) {
				return new BigDecimal(v.toString()).signum() != 0;
			}
			return v instanceof Boolean ? v : "1".equals(v.toString().trim()) || "true".equalsIgnoreCase(v.toString().trim());
		}
		if (!(v instanceof Number) && !(v instanceof String)) {
			return null;
		}
		BigDecimal n;
		try {
			n = v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
		if (type == BigDecimal.class || type == Number.class) {
			return n;
		} else if (type == int.class || type == Integer.class) {
			return n.intValue();
		} else if (type == long.class || type == Long.class) {
			return n.longValue();
		} else if (type == double.class || type == Double.class) {
			return n.doubleValue();
		} else if (type == short.class || type == Short.class) {
			return n.shortValue();
		} else if (type == float.class || type == Float.class) {
			return n.floatValue();
		} else if (type == byte.class || type == Byte.class) {
			return n.byteValue();
		}
		return null;
	}

	/** Prepares a statement and binds its values */
	private static PreparedStatement prepare(Connection conn, String sql, List<Object> binds) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < binds.size(); i++) {
				Object v = binds.get(i);
				if (v instanceof Date && !(v instanceof Timestamp) && !(v instanceof java.sql.Date)
						&& !(v instanceof java.sql.Time)) {
					v = new Timestamp(((Date) v).getTime());
				} else if (v instanceof Enum) {
					v = v.toString();
				} else if (v instanceof Boolean) {
					// flags are NUMBER columns
					v = ((Boolean) v).booleanValue() ? 1 : 0;
				} else if (v instanceof Collection) {
					// a list binds as the text of its elements joined by commas (an INSTR list)
					StringBuilder sb = new StringBuilder();
					for (Object e : (Collection<?>) v) {
						sb.append(sb.length() == 0 ? "" : ",").append(e);
					}
					v = sb.toString();
				}
				ps.setObject(i + 1, v);
			}
		} catch (SQLException e) {
			ps.close();
			throw e;
		}
		return ps;
	}

	/** The argument names: method_ARGS, else arg0, arg1 … */
	private String[] argNames(String method, int count) {
		String args = constant(method + "_ARGS");
		String[] names = new String[count];
		String[] given = args == null ? new String[0] : args.split(",");
		for (int i = 0; i < count; i++) {
			names[i] = i < given.length ? given[i].trim() : "arg" + i;
		}
		return names;
	}

	/** A String constant of the DAO interface, null if none */
	private String constant(String name) {
		try {
			Field f = dao.getField(name);
			return (String) f.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The statement of the file Dao_method.sql beside the interface, null if none */
	private String sqlFile(String method) throws Exception {
		String path = dao.getName().replace('.', '/') + "_" + method + ".sql";
		InputStream in = dao.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			String sql = out.toString("UTF-8").trim();
			return sql.endsWith(";") ? sql.substring(0, sql.length() - 1) : sql;
		} finally {
			in.close();
		}
	}

	/** Columns of the entity's table */
	private List<String> columns(Connection conn) throws SQLException {
		return meta(conn, COLUMNS, false);
	}

	/** Primary key columns of the entity's table */
	private List<String> keys(Connection conn) throws SQLException {
		return meta(conn, KEYS, true);
	}

	/** Table columns or key columns from the DatabaseMetaData */
	private List<String> meta(Connection conn, Map<String, List<String>> cache, boolean key) throws SQLException {
		synchronized (cache) {
			List<String> list = cache.get(table.toUpperCase());
			if (list == null) {
				list = new ArrayList<String>();
				DatabaseMetaData md = conn.getMetaData();
				for (String t : new String[] { table.toUpperCase(), table }) {
					ResultSet rs = key ? md.getPrimaryKeys(null, null, t) : md.getColumns(null, null, t, null);
					Map<String, List<String>> schemas = new LinkedHashMap<String, List<String>>();
					try {
						while (rs.next()) {
							String schema = rs.getString("TABLE_SCHEM");
							if (!schemas.containsKey(schema)) {
								schemas.put(schema, new ArrayList<String>());
							}
							schemas.get(schema).add(rs.getString("COLUMN_NAME"));
						}
					} finally {
						rs.close();
					}
					// one table of the name: the user's own, else the first schema's
					String user = md.getUserName();
					for (Map.Entry<String, List<String>> e : schemas.entrySet()) {
						if (list.isEmpty() || user != null && user.equalsIgnoreCase(e.getKey())) {
							list.clear();
							list.addAll(e.getValue());
						}
					}
					if (!list.isEmpty()) {
						break;
					}
				}
				if (list.isEmpty() && !key) {
					throw new IllegalStateException("no table " + table);
				}
				cache.put(table.toUpperCase(), list);
			}
			return list;
		}
	}

	/** The column of a name (case-insensitive, then without underscores), null if none */
	private static String match(List<String> columns, String name) {
		for (String c : columns) {
			if (c.equalsIgnoreCase(name)) {
				return c;
			}
		}
		for (String c : columns) {
			if (normal(c).equals(normal(name))) {
				return c;
			}
		}
		return null;
	}

	/** Getters (or setters) of a class by property name as written after get/is/set */
	private static Map<String, Method> properties(Class<?> type, boolean getters) {
		Map<String, Method> map = new HashMap<String, Method>();
		for (Method m : type.getMethods()) {
			String n = m.getName();
			int p = m.getParameterTypes().length;
			if (getters && p == 0 && m.getReturnType() != void.class && n.startsWith("get") && n.length() > 3
					&& !n.equals("getClass")) {
				map.put(n.substring(3), m);
			} else if (getters && p == 0 && m.getReturnType() == boolean.class && n.startsWith("is") && n.length() > 2) {
				map.put(n.substring(2), m);
			} else if (!getters && p == 1 && n.startsWith("set") && n.length() > 3) {
				Method old = map.get(n.substring(3));
				if (old == null || simpleType(m.getParameterTypes()[0])) {
					map.put(n.substring(3), m);
				}
			}
		}
		return map;
	}

	/** The property of a column name: same name (case-insensitive), else the same without underscores */
	private static Method property(Map<String, Method> properties, String column) {
		for (Map.Entry<String, Method> e : properties.entrySet()) {
			if (e.getKey().equalsIgnoreCase(column)) {
				return e.getValue();
			}
		}
		String n = normal(column);
		for (Map.Entry<String, Method> e : properties.entrySet()) {
			if (normal(e.getKey()).equals(n)) {
				return e.getValue();
			}
		}
		return null;
	}

	/** A name upper-cased without underscores */
	private static String normal(String name) {
		return name.trim().replace("_", "").toUpperCase();
	}

	/** Whether a method name starts with one of the prefixes */
	private static boolean startsWith(String name, String... prefixes) {
		for (String p : prefixes) {
			if (name.startsWith(p)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a value is of a simple (column) type */
	private static boolean simple(Object v) {
		return v == null || simpleType(v.getClass());
	}

	/** Whether a class is a simple (column) type */
	private static boolean simpleType(Class<?> t) {
		return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || Date.class.isAssignableFrom(t)
				|| t == Boolean.class || t == Character.class || t == byte[].class || t.isEnum();
	}

	@Override
	public String toString() {
		return "S2DaoInterceptor[" + dao.getName() + "]";
	}
}
