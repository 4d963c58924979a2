/*
 * Reads owner rows from TC_OWNER_MST into TCOwner objects. get adds a filter for company, owner
 * and owner company only when that condition value is non-empty, so an empty condition returns
 * every row. Rows are sorted by company and owner. getTcOwner runs the same query and keeps just
 * the first row.
 */
package jp.co.zaltefen.trans2.tc.model.owner;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * TC owner master (TC_OWNER_MST): the group company and its customer code that stand behind an owner.
 */
public class TCOwnerManagerImpl extends TModel implements TCOwnerManager {

	public List<TCOwner> get(TCOwnerCondition cond) throws TException {
		Connection con = null;
		Statement stmt = null;
		try {
			con = DBUtil.getConnection();
			SQLCreator sql = new SQLCreator();
			// "1 = 1" lets each optional filter below begin with AND.
			sql.add("SELECT KAI_CODE, OWNER_CODE, OWNER_KAI_CODE, OWNER_TRI_CODE FROM TC_OWNER_MST WHERE 1 = 1 ");
			// A null or empty condition value adds no filter.
			if (!Util.isNullOrEmpty(cond.getCompanyCode())) {
				sql.add(" AND KAI_CODE = ? ", cond.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(cond.getOwnerCode())) {
				sql.add(" AND OWNER_CODE = ? ", cond.getOwnerCode());
			}
			if (!Util.isNullOrEmpty(cond.getOwnerCompanyCode())) {
				sql.add(" AND OWNER_KAI_CODE = ? ", cond.getOwnerCompanyCode());
			}
			// The fixed order decides which row getTcOwner returns when several match.
			sql.add(" ORDER BY KAI_CODE, OWNER_CODE ");
			stmt = DBUtil.getStatement(con);
			ResultSet rs = DBUtil.select(stmt, sql);
			List<TCOwner> list = new ArrayList<TCOwner>();
			while (rs.next()) {
				TCOwner owner = new TCOwner();
				owner.setKAI_CODE(rs.getString("KAI_CODE"));
				owner.setOWNER_CODE(rs.getString("OWNER_CODE"));
				owner.setOWNER_KAI_CODE(rs.getString("OWNER_KAI_CODE"));
				owner.setOWNER_TRI_CODE(rs.getString("OWNER_TRI_CODE"));
				list.add(owner);
			}
			return list;
		} catch (SQLException e) {
			// Any SQL failure reaches callers as a TException.
			throw new TException(e);
		} finally {
			// Runs on both return and failure paths, closing the statement before the connection.
			DBUtil.close(stmt);
			DBUtil.close(con);
		}
	}

	public TCOwner getTcOwner(TCOwnerCondition cond) throws TException {
		List<TCOwner> list = get(cond);
		// Returns null when nothing matches. When several rows match it returns the lowest by
		// KAI_CODE, then OWNER_CODE.
		return list.isEmpty() ? null : list.get(0);
	}
}
