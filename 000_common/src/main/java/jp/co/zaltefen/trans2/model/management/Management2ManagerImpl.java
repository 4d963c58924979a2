/*
 * Reads KNR2_MST into Management2 beans: get starts the query, MasterReader.filter appends the
 * condition's clauses with their bind values, then the rows are ordered and each one is mapped to
 * a bean.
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
 * Reads the Management2 master (KNR2_MST) for the condition's company (default: the login company).
 */
public class Management2ManagerImpl extends TModel implements Management2Manager {

	public List<Management2> get(final Management2SearchCondition condition) throws TException {
		// WHERE 1 = 1 holds no filter of its own; it only gives filter's clauses a WHERE to
		// extend.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_2, t.KNR_NAME_2, t.KNR_NAME_S_2, t.KNR_NAME_K_2, t.STR_DATE, t.END_DATE FROM KNR2_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_2", "t.KNR_NAME_2", "t.KNR_NAME_S_2", "t.KNR_NAME_K_2");
		// Appended only after filtering, since ORDER BY has to close the statement; order is
		// company, then code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_2");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management2>() {
			public Management2 map(ResultSet rs) throws SQLException {
				// Labels here must match the SELECT list above; STR_DATE and END_DATE become
				// timestamps.
				Management2 bean = new Management2();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_2"));
				bean.setName(rs.getString("KNR_NAME_2"));
				bean.setNames(rs.getString("KNR_NAME_S_2"));
				bean.setNamek(rs.getString("KNR_NAME_K_2"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
