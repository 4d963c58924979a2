/*
 * Reads remarks through a SELECT built clause by clause: MasterReader's shared filters, then the
 * data type, then a TEK_KBN filter chosen from two flags. Bind values are collected in that same
 * order.
 */
package jp.co.zaltefen.trans2.model.remark;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Remark master (TEK_MST) for the condition's company (default: the login company).
 */
public class RemarkManagerImpl extends TModel implements RemarkManager {

	public List<Remark> get(final RemarkSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.TEK_CODE, t.TEK_NAME, t.STR_DATE, t.END_DATE FROM TEK_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.TEK_CODE", "t.TEK_NAME", null, null);
		MasterReader.eq(sql, params, "t.DATA_KBN", condition.getDataType());
		// TEK_KBN is filtered only when exactly one flag is set. slipRemark alone gives 0 and
		// slipRowRemark alone gives 1; with both or neither set, every kind is returned.
		if (condition.isSlipRemark() != condition.isSlipRowRemark()) {
			sql.append(" AND t.TEK_KBN = ?");
			params.add(Integer.valueOf(condition.isSlipRemark() ? 0 : 1));
		}
		sql.append(" ORDER BY t.KAI_CODE, t.TEK_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Remark>() {
			public Remark map(ResultSet rs) throws SQLException {
				Remark bean = new Remark();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("TEK_CODE"));
				bean.setName(rs.getString("TEK_NAME"));
				// TEK_MST has one name column, so name and names are equal.
				bean.setNames(rs.getString("TEK_NAME"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
