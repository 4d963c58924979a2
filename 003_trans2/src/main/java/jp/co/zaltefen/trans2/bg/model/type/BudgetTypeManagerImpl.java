/*
 * Reads the distinct, non-null BG_SYU_CODE values of one company from BG_ZAN in code order. It
 * returns one BudgetType per code, with the code also set as its name. The condition's company
 * code is used when it is set, otherwise the inherited getCompanyCode().
 */
package jp.co.zaltefen.trans2.bg.model.type;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Budget types: the budget type codes (BG_SYU_CODE) that the budget balances (BG_ZAN) of the
 * company hold; the code is its name too, as no budget type master ships.
 */
public class BudgetTypeManagerImpl extends TModel implements BudgetTypeManager {

	/**
	 * @see jp.co.zaltefen.trans2.bg.model.type.BudgetTypeManager#get(jp.co.zaltefen.trans2.bg.model.type.BudgetTypeSearchCondition)
	 */
	public List<BudgetType> get(BudgetTypeSearchCondition bean) throws TException {
		String company = Util.isNullOrEmpty(bean.getCompanyCode()) ? getCompanyCode() : bean.getCompanyCode();
		// The code filter and its setString call depend on the same isNullOrEmpty test, so
		// placeholders and parameters stay in step. A code gives two parameters and an empty code
		// gives one, with at most one row returned when a code is given.
		String sql = "SELECT DISTINCT BG_SYU_CODE FROM BG_ZAN WHERE KAI_CODE = ? AND BG_SYU_CODE IS NOT NULL"
			+ (Util.isNullOrEmpty(bean.getCode()) ? "" : " AND BG_SYU_CODE = ?") + " ORDER BY BG_SYU_CODE";
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = DBUtil.createPreparedStatement(conn, sql);
			ps.setString(1, company);
			if (!Util.isNullOrEmpty(bean.getCode())) {
				ps.setString(2, bean.getCode());
			}
			rs = ps.executeQuery();
			// When no rows match, the result is an empty list, not null.
			List<BudgetType> list = new ArrayList<BudgetType>();
			while (rs.next()) {
				BudgetType type = new BudgetType();
				type.setCompanyCode(company);
				type.setCode(rs.getString(1));
				type.setName(rs.getString(1));
				list.add(type);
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
}
