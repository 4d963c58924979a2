/*
 * Reads KNR5_MST into Management5 beans: get builds the query, MasterReader.filter adds the
 * condition's clauses and bind values, then the rows are ordered and mapped one bean per row.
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
 * Reads the Management5 master (KNR5_MST) for the condition's company (default: the login company).
 */
public class Management5ManagerImpl extends TModel implements Management5Manager {

	public List<Management5> get(final Management5SearchCondition condition) throws TException {
		// The always-true WHERE lets filter's clauses follow an existing WHERE.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_5, t.KNR_NAME_5, t.KNR_NAME_S_5, t.KNR_NAME_K_5, t.STR_DATE, t.END_DATE FROM KNR5_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_5", "t.KNR_NAME_5", "t.KNR_NAME_S_5", "t.KNR_NAME_K_5");
		// Must come after filter, since ORDER BY closes the statement; sorting is by company, then
		// code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_5");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management5>() {
			public Management5 map(ResultSet rs) throws SQLException {
				// Each label must match the SELECT list; the two dates are read as timestamps.
				Management5 bean = new Management5();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_5"));
				bean.setName(rs.getString("KNR_NAME_5"));
				bean.setNames(rs.getString("KNR_NAME_S_5"));
				bean.setNamek(rs.getString("KNR_NAME_K_5"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
