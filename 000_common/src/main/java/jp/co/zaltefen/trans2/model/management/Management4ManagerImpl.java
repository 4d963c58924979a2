/*
 * Reads KNR4_MST into Management4 beans: get builds the query, MasterReader.filter appends the
 * condition's clauses and bind values, then the rows are ordered and each is mapped to a bean.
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
 * Reads the Management4 master (KNR4_MST) for the condition's company (default: the login company).
 */
public class Management4ManagerImpl extends TModel implements Management4Manager {

	public List<Management4> get(final Management4SearchCondition condition) throws TException {
		// WHERE 1 = 1 filters nothing; it gives filter's clauses a WHERE to extend.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_4, t.KNR_NAME_4, t.KNR_NAME_S_4, t.KNR_NAME_K_4, t.STR_DATE, t.END_DATE FROM KNR4_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_4", "t.KNR_NAME_4", "t.KNR_NAME_S_4", "t.KNR_NAME_K_4");
		// Placed after filtering because ORDER BY ends the statement; rows come by company, then
		// code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_4");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management4>() {
			public Management4 map(ResultSet rs) throws SQLException {
				// Labels must match the SELECT list; STR_DATE and END_DATE are read as timestamps.
				Management4 bean = new Management4();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_4"));
				bean.setName(rs.getString("KNR_NAME_4"));
				bean.setNames(rs.getString("KNR_NAME_S_4"));
				bean.setNamek(rs.getString("KNR_NAME_K_4"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
