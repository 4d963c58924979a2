/*
 * Reads, inserts, updates and deletes rows of BM_ITEM_MST, and turns a search result into an Excel
 * workbook. get builds one SELECT with SQLCreator, left-joining BM_OIL_TYPE_MST on company and oil
 * type so that each item carries that fuel item's unit, categories and account codes, and mapping
 * turns each result row into a BMItem. entry, modify and delete each build one statement and pass
 * it to execute, which opens its own connection, runs the statement and closes the connection.
 * When the condition or the item gives no company code, the login company is used. getExcel reuses
 * get, so the workbook has the same filters and order as a search.
 */
package jp.co.zaltefen.trans2.bm.model.bmitem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.excel.BMItemExcel;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 燃料品目マスタ（BM_ITEM_MST）マネージャ. An item carries its fuel item code (OIL_TYPE); the
 * units, categories and account codes are those of that fuel item (BM_OIL_TYPE_MST).
 */
public class BMItemManagerImpl extends TModel implements BMItemManager {

	/**
	 * Returns the items that match every filter the condition sets, ordered by company and item
	 * code, or an empty list when none match. Any failure, including one in mapping, is wrapped in
	 * a TException, and the connection is closed in the finally block either way.
	 */
	public List<BMItem> get(BMItemSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<BMItem> list = new ArrayList<BMItem>();

		try {
			// 会社（指定が無ければログイン会社）
			String companyCode = Util.isNullOrEmpty(condition.getCompanyCode()) ? getCompanyCode() : condition
				.getCompanyCode();

			SQLCreator sql = new SQLCreator();
			sql.add("SELECT ");
			sql.add("  item.KAI_CODE ");
			sql.add(" ,item.ITEM_CODE ");
			sql.add(" ,item.ITEM_NAME ");
			sql.add(" ,item.ITEM_NAME_S ");
			sql.add(" ,item.ITEM_NAME_K ");
			sql.add(" ,item.OIL_TYPE ");
			sql.add(" ,oil.OIL_TYPE_NAME_S ");
			sql.add(" ,oil.OIL_TYPE_UNIT ");
			sql.add(" ,oil.INVENT_KBN ");
			sql.add(" ,oil.COST_KBN ");
			sql.add(" ,oil.TATE_KBN ");
			// EVALUATION_KBN falls back to 1 when the joined oil type row is missing or its column
			// is null. The other oil columns then come back null.
			sql.add(" ,NVL(oil.EVALUATION_KBN,1) EVALUATION_KBN ");
			sql.add(" ,oil.STOCK_KMK_CODE ");
			sql.add(" ,oil.STOCK_HKM_CODE ");
			sql.add(" ,oil.STOCK_UKM_CODE ");
			sql.add(" ,oil.BUNKER_KMK_CODE ");
			sql.add(" ,oil.BUNKER_HKM_CODE ");
			sql.add(" ,oil.BUNKER_UKM_CODE ");
			sql.add(" ,oil.TATE_KMK_CODE ");
			sql.add(" ,oil.TATE_HKM_CODE ");
			sql.add(" ,oil.TATE_UKM_CODE ");
			sql.add("FROM BM_ITEM_MST item ");
			// The left join keeps items whose OIL_TYPE has no row in BM_OIL_TYPE_MST, so such
			// items are still listed.
			sql.add("LEFT JOIN BM_OIL_TYPE_MST oil ");
			sql.add("ON  item.KAI_CODE = oil.KAI_CODE ");
			sql.add("AND item.OIL_TYPE = oil.OIL_TYPE ");
			sql.add("WHERE item.KAI_CODE = ? ", companyCode);

			// Each filter is added only when it is set, so a condition holding only the company
			// returns all of that company's items. codeFrom and codeTo together form an inclusive
			// range: from "A" to "C" keeps A, B and C.
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND item.ITEM_CODE = ? ", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add("  AND item.ITEM_CODE >= ? ", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND item.ITEM_CODE <= ? ", condition.getCodeTo());
			}
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql.addLikeFront("  AND item.ITEM_CODE ? ", condition.getCodeLike());
			}
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.addNLikeAmbi("  AND item.ITEM_NAME_S ? ", condition.getNamesLike());
			}
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.addNLikeAmbi("  AND item.ITEM_NAME_K ? ", condition.getNamekLike());
			}
			// getCodeList() is called without a null check, so the condition must always hold a
			// list. An empty list adds no IN filter.
			if (!condition.getCodeList().isEmpty()) {
				sql.add("  AND item.ITEM_CODE IN ");
				sql.addInStatement(condition.getCodeList());
			}
			sql.add("ORDER BY item.KAI_CODE, item.ITEM_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				list.add(mapping(rs));
			}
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
	 * 結果レコードを品目にマッピング
	 * 
	 * @param rs
	 * @return 品目
	 * @throws SQLException
	 */
	protected BMItem mapping(ResultSet rs) throws SQLException {
		// getInt returns 0 for SQL NULL, so an item with no joined oil type row gets 0 for its
		// unit and its inventory, cost and tate categories, and 1 for its evaluation category.
		BMItem bean = new BMItem();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("ITEM_CODE"));
		bean.setName(rs.getString("ITEM_NAME"));
		bean.setNames(rs.getString("ITEM_NAME_S"));
		bean.setNamek(rs.getString("ITEM_NAME_K"));
		bean.setOilType(rs.getString("OIL_TYPE"));
		bean.setOilTypeName(rs.getString("OIL_TYPE_NAME_S"));
		bean.setTani(rs.getInt("OIL_TYPE_UNIT"));
		bean.setInventKbn(rs.getInt("INVENT_KBN"));
		bean.setCostType(rs.getInt("COST_KBN"));
		bean.setTateType(rs.getInt("TATE_KBN"));
		bean.setEvlType(rs.getInt("EVALUATION_KBN"));
		bean.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		bean.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		bean.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
		bean.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		bean.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		bean.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
		bean.setTateKmkCode(rs.getString("TATE_KMK_CODE"));
		bean.setTateHkmCode(rs.getString("TATE_HKM_CODE"));
		bean.setTateUkmCode(rs.getString("TATE_UKM_CODE"));
		return bean;
	}

	public void entry(BMItem item) throws TException {
		SQLCreator s = new SQLCreator();
		s.add("INSERT INTO BM_ITEM_MST (");
		s.add("  KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, OIL_TYPE, INP_DATE, UPD_DATE, PRG_ID, USR_ID");
		s.add(") VALUES (");
		s.add("  ?,", getCompanyCode(item));
		s.add("  ?,", item.getCode());
		s.add("  ?,", item.getName());
		s.add("  ?,", item.getNames());
		s.add("  ?,", item.getNamek());
		s.add("  ?,", item.getOilType());
		// INP_DATE is set to now. UPD_DATE is left null until modify sets it.
		s.addYMDHMS("  ?,", getNow());
		s.addYMDHMS("  ?,", null);
		s.add("  ?,", getProgramCode());
		s.add("  ?", getUserCode());
		s.add(")");
		execute(s);
	}

	/**
	 * Rewrites the names, the oil type and the audit columns of the row keyed by company and item
	 * code. The key columns themselves are never changed, and the number of rows touched is not
	 * checked.
	 */
	public void modify(BMItem item) throws TException {
		SQLCreator s = new SQLCreator();
		s.add("UPDATE BM_ITEM_MST SET");
		s.add("  ITEM_NAME = ?,", item.getName());
		s.add("  ITEM_NAME_S = ?,", item.getNames());
		s.add("  ITEM_NAME_K = ?,", item.getNamek());
		s.add("  OIL_TYPE = ?,", item.getOilType());
		s.addYMDHMS("  UPD_DATE = ?,", getNow());
		s.add("  PRG_ID = ?,", getProgramCode());
		s.add("  USR_ID = ?", getUserCode());
		s.add("WHERE KAI_CODE = ?", getCompanyCode(item));
		s.add("AND ITEM_CODE = ?", item.getCode());
		execute(s);
	}

	public void delete(BMItem item) throws TException {
		SQLCreator s = new SQLCreator();
		s.add("DELETE FROM BM_ITEM_MST");
		s.add("WHERE KAI_CODE = ?", getCompanyCode(item));
		s.add("AND ITEM_CODE = ?", item.getCode());
		execute(s);
	}

	/**
	 * Returns null rather than an empty workbook when no item matches, so callers must check for
	 * null. Column headings use the login user's language.
	 */
	public byte[] getExcel(BMItemSearchCondition condition) throws TException {
		List<BMItem> list = get(condition);
		if (list.isEmpty()) {
			return null;
		}
		return new BMItemExcel(getUser().getLanguage()).getExcel(list);
	}

	/**
	 * @param item 品目
	 * @return 品目の会社コード（無ければログイン会社）
	 */
	protected String getCompanyCode(BMItem item) {
		// A null or empty company code on the item means the login company.
		return Util.isNullOrEmpty(item.getCompanyCode()) ? getCompanyCode() : item.getCompanyCode();
	}

	/**
	 * 更新SQLを実行する
	 * 
	 * @param s SQL
	 * @throws TException
	 */
	protected void execute(SQLCreator s) throws TException {
		// Each statement gets its own connection, which is closed in finally even when
		// DBUtil.execute throws.
		Connection conn = DBUtil.getConnection();
		try {
			DBUtil.execute(conn, s);
		} finally {
			DBUtil.close(conn);
		}
	}
}
