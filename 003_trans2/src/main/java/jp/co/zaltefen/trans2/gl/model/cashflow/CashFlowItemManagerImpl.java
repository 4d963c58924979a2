/*
 * Stores cash-flow item master rows in CFL_MST and reads them back. Each public method opens its
 * own connection through DBUtil, builds the SQL text by joining SQLUtil-formatted literals, wraps
 * any exception in TException, and closes the connection in finally. Writes take the company code
 * from the inherited TModel context rather than from the bean. The five boolean flags of
 * CashFlowItem are stored as '0' for true and '1' for false, and mapping turns them back into
 * booleans. getExcel reuses get and passes the rows to CashFlowItemExcel.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.gl.excel.CashFlowItemExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * キャッシュフロー項目のマネージャ
 * 
 */
public class CashFlowItemManagerImpl extends TModel implements CashFlowItemManager {

	/**
	 * Inserts one row with 16 columns, so the values appended below must follow the column list
	 * order exactly: six codes and names, then the flags and reason code, then the audit columns.
	 */
	public void entry(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			String sql = " INSERT INTO CFL_MST (" + "  KAI_CODE, " + "  CFL_CODE, " + "  CFL_NAME, "
				+ "  CFL_NAME_S, " + "  CFL_NAME_K, " + "  KMK_CODE, " + "  GAKU_HYG_KBN, " + "  CFL_KBN, "
				+ "  ZGN_CODE, " + "  SUM_KBN, " + "  ZEI_CNT_KBN, " + "  CASH_CNT_KBN, " + "  INP_DATE, "
				+ "  UPD_DATE, " + "  PRG_ID, " + "  USR_ID " + "  ) VALUES ( ";

			sql += SQLUtil.getParam(getCompanyCode()) + ", " + SQLUtil.getParam(bean.getCflCode()) + ", "
				+ SQLUtil.getParam(bean.getCflName()) + ", " + SQLUtil.getParam(bean.getCflNameS()) + ", "
				+ SQLUtil.getParam(bean.getCflNameK()) + ", " + SQLUtil.getParam(bean.getItemCode()) + ", ";

			// Each flag follows one rule: true writes '0' and false writes '1'. For example,
			// isNet() returning true stores '0' in GAKU_HYG_KBN.
			if (bean.isNet()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			if (bean.isAdd()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			// ZGN_CODE sits between CFL_KBN and SUM_KBN in the column list, so this append must
			// stay between the isAdd and isInput blocks.
			sql += SQLUtil.getParam(bean.getIncDecReasonCode()) + ", ";

			if (bean.isInput()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			if (bean.isNormalProfit()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			if (bean.isNormalBalance()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			// The current time goes to INP_DATE, and UPD_DATE is written as NULL; only modify
			// fills UPD_DATE.
			sql += SQLUtil.getYMDHMSParam(getNow()) + ", " + " NULL " + ", " + SQLUtil.getParam(getProgramCode())
				+ ", " + SQLUtil.getParam(getUserCode()) + " ) ";

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Rewrites every non-key column except INP_DATE for the row keyed by the context company code
	 * and the bean's CFL_CODE, using the same '0'/'1' flag encoding as entry.
	 */
	public void modify(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			String sql = " UPDATE CFL_MST " + " SET " + " CFL_NAME = " + SQLUtil.getParam(bean.getCflName()) + ", "
				+ " CFL_NAME_S = " + SQLUtil.getParam(bean.getCflNameS()) + ", " + " CFL_NAME_K = "
				+ SQLUtil.getParam(bean.getCflNameK()) + ", " + " KMK_CODE = " + SQLUtil.getParam(bean.getItemCode())
				+ ", " + " GAKU_HYG_KBN = ";

			if (bean.isNet()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			sql += " CFL_KBN = ";

			if (bean.isAdd()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			sql += " ZGN_CODE = " + SQLUtil.getParam(bean.getIncDecReasonCode()) + ", " + " SUM_KBN = ";

			if (bean.isInput()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			sql += " ZEI_CNT_KBN = ";

			if (bean.isNormalProfit()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			sql += " CASH_CNT_KBN = ";

			if (bean.isNormalBalance()) {
				sql += SQLUtil.getParam("0") + ", ";
			} else {
				sql += SQLUtil.getParam("1") + ", ";
			}

			// The key uses getCompanyCode() from the model context, so any company code held in
			// the bean is ignored.
			sql += " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", " + " PRG_ID = "
				+ SQLUtil.getParam(getProgramCode()) + ", " + " USR_ID = " + SQLUtil.getParam(getUserCode())
				+ " WHERE " + " KAI_CODE = " + SQLUtil.getParam(getCompanyCode()) + " AND " + " CFL_CODE = "
				+ SQLUtil.getParam(bean.getCflCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Removes the row keyed by the context company code and the bean's CFL_CODE; the other bean
	 * fields are not read.
	 */
	public void delete(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			String sql = " DELETE FROM CFL_MST " + " WHERE " + " KAI_CODE = " + SQLUtil.getParam(getCompanyCode())
				+ "AND	" + "CFL_CODE = " + SQLUtil.getParam(bean.getCflCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Builds a filtered query: "WHERE 1 = 1" lets each optional filter be appended with AND. Null
	 * or empty condition fields add no filter, so an empty condition returns rows for every
	 * company. The LEFT OUTER JOINs keep items whose account or reason code has no master row,
	 * leaving KMK_NAME or ZGN_JIYU null.
	 */
	public List<CashFlowItem> get(CashFlowItemSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<CashFlowItem> list = new ArrayList<CashFlowItem>();

		try {

			String sql = " SELECT " + " cfl.KAI_CODE, " + " cfl.CFL_CODE, " + " cfl.CFL_NAME, " + " cfl.CFL_NAME_S, "
				+ " cfl.CFL_NAME_K, " + " cfl.KMK_CODE, " + " kmk.KMK_NAME, " + " cfl.GAKU_HYG_KBN, "
				+ " cfl.CFL_KBN, " + " cfl.ZGN_CODE, " + " zgn.ZGN_JIYU, " + " cfl.SUM_KBN, " + " cfl.ZEI_CNT_KBN, "
				+ " cfl.CASH_CNT_KBN, " + " cfl.INP_DATE, " + " cfl.UPD_DATE, " + " cfl.PRG_ID, " + " cfl.USR_ID "
				+ " FROM " + " CFL_MST cfl " + " LEFT OUTER JOIN KMK_MST kmk " + " ON cfl.KAI_CODE = kmk.KAI_CODE "
				+ " AND cfl.KMK_CODE = kmk.KMK_CODE " + " LEFT OUTER JOIN ZGN_MST zgn "
				+ " ON cfl.KAI_CODE = zgn.KAI_CODE " + " AND cfl.ZGN_CODE = zgn.ZGN_CODE " + " WHERE 1 = 1 ";

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += " AND	cfl.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getCflCode())) {
				sql += " AND	cfl.CFL_CODE = " + SQLUtil.getParam(condition.getCflCode());
			}
			if (!Util.isNullOrEmpty(condition.getCflCodeLike())) {
				sql += " AND	cfl.CFL_CODE " + SQLUtil.getLikeStatement(condition.getCflCodeLike(), 1);
			}
			if (!Util.isNullOrEmpty(condition.getCflNamesLike())) {
				sql += " AND	cfl.CFL_NAME_S " + SQLUtil.getLikeStatement(condition.getCflNamesLike(), 3);
			}
			// The From and To bounds are both inclusive and may be used alone or together, for
			// example only a lower bound.
			if (!Util.isNullOrEmpty(condition.getCflCodeFrom())) {
				sql += " AND	cfl.CFL_CODE >= " + SQLUtil.getParam(condition.getCflCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCflCodeTo())) {
				sql += " AND	cfl.CFL_CODE <= " + SQLUtil.getParam(condition.getCflCodeTo());
			}
			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql += " AND	cfl.KMK_CODE = " + SQLUtil.getParam(condition.getItemCode());
			}
			if (!Util.isNullOrEmpty(condition.getIncDecReasonCode())) {
				sql += " AND	cfl.ZGN_CODE = " + SQLUtil.getParam(condition.getIncDecReasonCode());
			}
			// Sorting by CFL_CODE fixes the order of the returned list, and the Excel output
			// follows that order.
			sql += " ORDER BY " + " cfl.CFL_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// If no rows match, the list stays empty; it is never null.
			while (rs.next()) {
				list.add(mapping(rs));
			}

			// The result set and statement are closed here on the normal path; the finally block
			// closes only the connection.
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * CashFlowItemクラスへマッピング
	 * 
	 * @param rs ResultSet
	 * @return CashFlowItem
	 * @throws Exception
	 */
	protected CashFlowItem mapping(ResultSet rs) throws Exception {

		// Columns are read by name, so they must match the SELECT list in get. KMK_NAME and
		// ZGN_JIYU come from the joined tables.
		CashFlowItem bean = new CashFlowItem();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCflCode(rs.getString("CFL_CODE"));
		bean.setCflName(rs.getString("CFL_NAME"));
		bean.setCflNameS(rs.getString("CFL_NAME_S"));
		bean.setCflNameK(rs.getString("CFL_NAME_K"));
		bean.setItemCode(rs.getString("KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME"));

		// JDBC getInt returns 0 for SQL NULL, so a NULL flag column maps to true. A value other
		// than 0 or 1 leaves the flag at the value CashFlowItem was built with.
		if (rs.getInt("GAKU_HYG_KBN") == 0) {
			bean.setNet(true);
		} else if (1 == rs.getInt("GAKU_HYG_KBN")) {
			bean.setNet(false);
		}

		if (rs.getInt("CFL_KBN") == 0) {
			bean.setAdd(true);
		} else if (1 == rs.getInt("CFL_KBN")) {
			bean.setAdd(false);
		}

		bean.setIncDecReasonCode(rs.getString("ZGN_CODE"));
		bean.setIncDecReasonName(rs.getString("ZGN_JIYU"));

		if (rs.getInt("SUM_KBN") == 0) {
			bean.setInput(true);
		} else if (1 == rs.getInt("SUM_KBN")) {
			bean.setInput(false);
		}

		if (rs.getInt("ZEI_CNT_KBN") == 0) {
			bean.setNormalProfit(true);
		} else if (1 == rs.getInt("ZEI_CNT_KBN")) {
			bean.setNormalProfit(false);
		}

		if (rs.getInt("CASH_CNT_KBN") == 0) {
			bean.setNormalBalance(true);
		} else if (1 == rs.getInt("CASH_CNT_KBN")) {
			bean.setNormalBalance(false);
		}

		return bean;
	}

	/**
	 * Excel作成
	 */
	public byte[] getExcel(CashFlowItemSearchCondition condition) throws TException {

		try {
			// Runs the same search as get with the same condition, so the filters and order match
			// the screen list.
			List<CashFlowItem> list = get(condition);

			// 帳票なし
			if (list == null || list.isEmpty()) {
				// Returns null instead of an empty workbook when no rows match, so callers must
				// check for null before sending the bytes.
				return null;
			}

			// The workbook language comes from the logged-in user in the model context.
			CashFlowItemExcel exl = new CashFlowItemExcel(getUser().getLanguage());

			return exl.getExcel(list);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

}
