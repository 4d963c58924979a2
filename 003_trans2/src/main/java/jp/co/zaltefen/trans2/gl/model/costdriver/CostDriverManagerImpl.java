/*
 * Reads and writes cost driver rows in HF_DRV_MST and turns search results into an Excel workbook.
 * get builds a SELECT whose WHERE clause grows only for filled-in conditions and maps each row
 * through mapping. entry and modify both take the shared column values from values and place them
 * where their statements list those columns. Writes go through execute, which takes and closes a
 * connection on each call. getExcel reuses get.
 */
package jp.co.zaltefen.trans2.gl.model.costdriver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.gl.define.ItemBalanceType;
import jp.co.zaltefen.trans2.gl.define.ItemDepartmentType;
import jp.co.zaltefen.trans2.gl.define.ItemSortingType;
import jp.co.zaltefen.trans2.gl.excel.CostDriverExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Cost driver master (HF_DRV_MST): a driver either reads a table item (DRV_FROM 0: DRV_TBL the
 * table, DRV_COL the item value or budget type code) or imported data (DRV_FROM 1: the key flags).
 */
public class CostDriverManagerImpl extends TModel implements CostDriverManager {

	/** the key flag columns, in the order of the bean's use flags */
	protected static final String[] FLAGS = { "DEP_CODE_FLG", "TRI_CODE_FLG", "EMP_CODE_FLG", "KNR_FLG_1",
			"KNR_FLG_2", "KNR_FLG_3", "KNR_FLG_4", "KNR_FLG_5", "KNR_FLG_6" };

	public List<CostDriver> get(CostDriverSearchCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM HF_DRV_MST WHERE KAI_CODE = ?");
		// KAI_CODE is always bound first; an empty condition company falls back to the current
		// company from getCompanyCode().
		params.add(Util.isNullOrEmpty(condition.getCompanyCode()) ? getCompanyCode() : condition.getCompanyCode());
		where(sql, params, " AND DRV_CODE = ?", condition.getCode());
		where(sql, params, " AND DRV_CODE >= ?", condition.getCodeFrom());
		where(sql, params, " AND DRV_CODE <= ?", condition.getCodeTo());
		where(sql, params, " AND DRV_CODE LIKE ?", Util.isNullOrEmpty(condition.getCodeLike()) ? null : condition.getCodeLike() + "%");
		where(sql, params, " AND DRV_NAME_S LIKE ?", Util.isNullOrEmpty(condition.getNamesLike()) ? null : "%" + condition.getNamesLike() + "%");
		where(sql, params, " AND DRV_NAME_K LIKE ?", Util.isNullOrEmpty(condition.getNamekLike()) ? null : "%" + condition.getNamekLike() + "%");
		// Sorting by DRV_CODE fixes the order of both the returned list and the Excel rows.
		sql.append(" ORDER BY DRV_CODE");

		// The connection is opened before try, and the finally block closes the result set,
		// statement and connection in reverse order of opening.
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = prepare(conn, sql.toString(), params.toArray());
			rs = ps.executeQuery();
			List<CostDriver> list = new ArrayList<CostDriver>();
			while (rs.next()) {
				list.add(mapping(rs));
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
	 * Parameter layout is company, code, the 15 entries from values, insert time, a null UPD_DATE,
	 * program and user, giving 2 + 15 + 4 = 21 values for the 21 placeholders; values must keep
	 * the column order written in the INSERT.
	 */
	public void entry(CostDriver bean) throws TException {
		Object[] values = values(bean);
		Object[] params = new Object[values.length + 6];
		params[0] = bean.getCompanyCode();
		params[1] = bean.getCode();
		System.arraycopy(values, 0, params, 2, values.length);
		params[values.length + 2] = new Timestamp(getNow().getTime());
		params[values.length + 3] = null;
		params[values.length + 4] = getProgramCode();
		params[values.length + 5] = getUserCode();
		execute("INSERT INTO HF_DRV_MST (KAI_CODE, DRV_CODE, DRV_NAME, DRV_NAME_S, DRV_NAME_K, DRV_FROM, DRV_TBL, DRV_COL, "
			+ join(FLAGS, ", ") + ", INP_DATE, UPD_DATE, PRG_ID, USR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			params);
	}

	/**
	 * The 15 entries from values fill the SET columns, then update time, program and user, then
	 * company and code for the WHERE clause, giving 20 values; join(FLAGS, " = ?, ") plus the
	 * trailing " = ?" yields "DEP_CODE_FLG = ?, ..., KNR_FLG_6 = ?".
	 */
	public void modify(CostDriver bean) throws TException {
		Object[] values = values(bean);
		Object[] params = new Object[values.length + 5];
		System.arraycopy(values, 0, params, 0, values.length);
		params[values.length] = new Timestamp(getNow().getTime());
		params[values.length + 1] = getProgramCode();
		params[values.length + 2] = getUserCode();
		params[values.length + 3] = bean.getCompanyCode();
		params[values.length + 4] = bean.getCode();
		execute("UPDATE HF_DRV_MST SET DRV_NAME = ?, DRV_NAME_S = ?, DRV_NAME_K = ?, DRV_FROM = ?, DRV_TBL = ?, DRV_COL = ?, "
			+ join(FLAGS, " = ?, ") + " = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND DRV_CODE = ?", params);
	}

	public void delete(CostDriver bean) throws TException {
		execute("DELETE FROM HF_DRV_MST WHERE KAI_CODE = ? AND DRV_CODE = ?", new Object[] { bean.getCompanyCode(),
				bean.getCode() });
	}

	/**
	 * Returns null rather than an empty workbook when the search finds no rows, so callers must
	 * check for null.
	 */
	public byte[] getExcel(CostDriverSearchCondition condition) throws TException {
		List<CostDriver> list = get(condition);
		if (list.isEmpty()) {
			return null;
		}
		return new CostDriverExcel(getUser().getLanguage(), getCompany()).getExcel(list);
	}

	/**
	 * @param bean driver
	 * @return names, DRV_FROM, DRV_TBL, DRV_COL and the nine flags (a table driver has no flags, an
	 *         imported one no table and item)
	 */
	protected Object[] values(CostDriver bean) {
		// Whether the driver reads a table item decides which columns are filled; the other group
		// is blanked so a stored row never mixes both kinds.
		boolean table = bean.getCostDriverType() == CostDriverType.TABLE;
		boolean[] flags = { bean.isUseDepartment(), bean.isUseCustomer(), bean.isUseEmployee(), bean.isUseManagement1(),
				bean.isUseManagement2(), bean.isUseManagement3(), bean.isUseManagement4(), bean.isUseManagement5(),
				bean.isUseManagement6() };
		Object[] values = new Object[6 + flags.length];
		values[0] = bean.getName();
		values[1] = bean.getNames();
		values[2] = bean.getNamek();
		values[3] = bean.getCostDriverType().value;
		// DRV_TBL holds the table type's value as an Integer and is null for an imported driver.
		values[4] = table ? Integer.valueOf(bean.getCostDriverTable().value) : null;
		values[5] = table ? bean.getCostDriverTableValue() : null;
		for (int i = 0; i < flags.length; i++) {
			// Flags are stored as 1 or 0 in FLAGS order; a table driver stores 0 for all nine
			// flags even if the bean has some set.
			values[6 + i] = !table && flags[i] ? 1 : 0;
		}
		return values;
	}

	/**
	 * @param rs a row of HF_DRV_MST
	 * @return the driver
	 * @throws SQLException
	 */
	protected CostDriver mapping(ResultSet rs) throws SQLException {
		CostDriver bean = new CostDriver();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("DRV_CODE"));
		bean.setName(rs.getString("DRV_NAME"));
		bean.setNames(rs.getString("DRV_NAME_S"));
		bean.setNamek(rs.getString("DRV_NAME_K"));
		// The DRV_FROM value picks the branch: table drivers read DRV_TBL and DRV_COL, and all
		// others read the nine flags.
		bean.setCostDriverType(CostDriverType.get(rs.getInt("DRV_FROM")));
		if (bean.getCostDriverType() == CostDriverType.TABLE) {
			CostDriverTableType table = CostDriverTableType.get(rs.getInt("DRV_TBL"));
			String col = rs.getString("DRV_COL");
			bean.setCostDriverTable(table);
			if (table == CostDriverTableType.ESTIMATE) {
				// the budget type's code is its name (see BudgetTypeManagerImpl)
				bean.setCostDriverItemEstimateCode(col);
				bean.setCostDriverItemEstimateName(col);
			} else if (table == CostDriverTableType.BALANCE) {
				// DRV_COL is trimmed before parsing to drop any padding; a null or non-numeric
				// value throws here.
				bean.setCostDriverItemBalance(ItemBalanceType.get(Integer.parseInt(col.trim())));
			} else if (table == CostDriverTableType.SORTING) {
				bean.setCostDriverItemSorting(ItemSortingType.get(Integer.parseInt(col.trim())));
			} else if (table == CostDriverTableType.DEPARTMENT) {
				bean.setCostDriverItemDepartment(ItemDepartmentType.get(Integer.parseInt(col.trim())));
			}
		} else {
			// Only the value 1 counts as true; any other stored value reads as false.
			bean.setUseDepartment(rs.getInt(FLAGS[0]) == 1);
			bean.setUseCustomer(rs.getInt(FLAGS[1]) == 1);
			bean.setUseEmployee(rs.getInt(FLAGS[2]) == 1);
			bean.setUseManagement1(rs.getInt(FLAGS[3]) == 1);
			bean.setUseManagement2(rs.getInt(FLAGS[4]) == 1);
			bean.setUseManagement3(rs.getInt(FLAGS[5]) == 1);
			bean.setUseManagement4(rs.getInt(FLAGS[6]) == 1);
			bean.setUseManagement5(rs.getInt(FLAGS[7]) == 1);
			bean.setUseManagement6(rs.getInt(FLAGS[8]) == 1);
		}
		return bean;
	}

	/**
	 * The SQL piece and its value are added together or not at all, so the number of placeholders
	 * always matches params.size() and bind positions stay aligned.
	 */
	private static void where(StringBuilder sql, List<Object> params, String piece, String value) {
		if (!Util.isNullOrEmpty(value)) {
			sql.append(piece);
			params.add(value);
		}
	}

	/**
	 * No separator goes before the first name, e.g. join({"A", "B"}, ", ") gives "A, B".
	 */
	private static String join(String[] names, String separator) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			s.append(i == 0 ? "" : separator).append(names[i]);
		}
		return s.toString();
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object[] params) throws TException,
		SQLException {
		PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameter indexes start at 1, so array slot i binds to placeholder i + 1.
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/**
	 * Used for single-statement writes; any SQLException is wrapped in a TException after the
	 * statement and connection are closed.
	 */
	private static void execute(String sql, Object[] params) throws TException {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = prepare(conn, sql, params);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(ps);
			DBUtil.close(conn);
		}
	}
}
