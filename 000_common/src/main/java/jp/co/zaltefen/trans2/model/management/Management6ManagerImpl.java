/*
 * Reads KNR6_MST into Management6 beans: get builds the query, MasterReader.filter appends clauses
 * and bind values for the condition, then the rows are ordered and each is mapped to a bean.
 */
package jp.co.zaltefen.trans2.model.management;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Management6 master (KNR6_MST) for the condition's company (default: the login company).
 */
public class Management6ManagerImpl extends TModel implements Management6Manager {

	public List<Management6> get(final Management6SearchCondition condition) throws TException {
		// WHERE 1 = 1 filters nothing; it only gives filter's clauses a WHERE to extend.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_6, t.KNR_NAME_6, t.KNR_NAME_S_6, t.KNR_NAME_K_6, t.STR_DATE, t.END_DATE FROM KNR6_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_6", "t.KNR_NAME_6", "t.KNR_NAME_S_6", "t.KNR_NAME_K_6");
		// Follows filter because ORDER BY has to end the statement; order is company, then code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_6");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management6>() {
			public Management6 map(ResultSet rs) throws SQLException {
				// Labels read here must match the SELECT list; STR_DATE and END_DATE become
				// timestamps.
				Management6 bean = new Management6();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_6"));
				bean.setName(rs.getString("KNR_NAME_6"));
				bean.setNames(rs.getString("KNR_NAME_S_6"));
				bean.setNamek(rs.getString("KNR_NAME_K_6"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
