/*
 * Reads KNR3_MST into Management3 beans: get builds the query, MasterReader.filter adds clauses
 * and bind values for the condition, then the rows are ordered and mapped one bean per row.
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
 * Reads the Management3 master (KNR3_MST) for the condition's company (default: the login company).
 */
public class Management3ManagerImpl extends TModel implements Management3Manager {

	public List<Management3> get(final Management3SearchCondition condition) throws TException {
		// The always-true WHERE lets filter's clauses follow an existing WHERE.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_3, t.KNR_NAME_3, t.KNR_NAME_S_3, t.KNR_NAME_K_3, t.STR_DATE, t.END_DATE FROM KNR3_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_3", "t.KNR_NAME_3", "t.KNR_NAME_S_3", "t.KNR_NAME_K_3");
		// Must follow filter, because ORDER BY ends the statement; sorting is by company, then
		// code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_3");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management3>() {
			public Management3 map(ResultSet rs) throws SQLException {
				// Column labels read here must match the SELECT list; both dates are read as
				// timestamps.
				Management3 bean = new Management3();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_3"));
				bean.setName(rs.getString("KNR_NAME_3"));
				bean.setNames(rs.getString("KNR_NAME_S_3"));
				bean.setNamek(rs.getString("KNR_NAME_K_3"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
