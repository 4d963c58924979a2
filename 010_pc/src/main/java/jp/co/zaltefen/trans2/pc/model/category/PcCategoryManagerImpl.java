/*
 * Reads the consolidation slip categories of one company from PC_TEK_MST. get builds the SQL text
 * and a list of bind values side by side, so each appended "?" takes the next value in the same
 * order. It then runs the query on a DBUtil connection and maps each row to a PcCategory.
 */
package jp.co.zaltefen.trans2.pc.model.category;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * Consolidation slip categories: the remark master PC_TEK_MST (TEK_CODE, TEK_NAME) with its kind
 * TEK_KBN ("00" erasing, "01" worksheet).
 */
public class PcCategoryManagerImpl extends TModel implements PcCategoryManager {

	public List<PcCategory> get(PcCategorySearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT TEK_CODE, TEK_NAME, TEK_KBN FROM PC_TEK_MST WHERE KAI_CODE = ?");
		List<String> params = new ArrayList<String>();
		params.add(condition.getCompanyCode());
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.append(" AND TEK_CODE = ?");
			params.add(condition.getCode());
		}
		if (condition.getCategory() != null) {
			sql.append(" AND TEK_KBN = ?");
			params.add(condition.getCategory().value);
		}
		// Both kind filters can apply at once; with the same kind in category and notCategory they
		// exclude each other and the list comes back empty.
		if (condition.getNotCategory() != null) {
			sql.append(" AND TEK_KBN <> ?");
			params.add(condition.getNotCategory().value);
		}
		// the sort columns are column names given by the callers
		String order = condition.getOrder();
		// TEK_CODE is always the last sort key, so ties break by code: an order of "TEK_KBN" gives
		// "ORDER BY TEK_KBN, TEK_CODE". The order text is appended as is, not bound.
		sql.append(" ORDER BY ").append(Util.isNullOrEmpty(order) ? "TEK_CODE" : order + ", TEK_CODE");

		Connection conn = DBUtil.getConnection();
		List<PcCategory> list = new ArrayList<PcCategory>();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql.toString());
			for (int i = 0; i < params.size(); i++) {
				ps.setString(i + 1, params.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				PcCategory bean = new PcCategory();
				bean.setCode(rs.getString("TEK_CODE"));
				bean.setName(rs.getString("TEK_NAME"));
				bean.setCategory(Category.get(rs.getString("TEK_KBN")));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(ps);
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The connection is closed in finally, so it is released whether the query returns or
			// throws.
			DBUtil.close(conn);
		}
		return list;
	}
}
