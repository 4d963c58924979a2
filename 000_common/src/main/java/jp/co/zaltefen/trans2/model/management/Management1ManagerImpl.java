/*
 * Reads KNR1_MST into Management1 beans: get builds the query, lets MasterReader.filter add the
 * condition's clauses and bind values, orders the rows, and maps each row through an anonymous
 * mapper.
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
 * Reads the Management1 master (KNR1_MST) for the condition's company (default: the login company).
 */
public class Management1ManagerImpl extends TModel implements Management1Manager {

	public List<Management1> get(final Management1SearchCondition condition) throws TException {
		// The always-true WHERE gives whatever filter appends an existing WHERE to follow.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.KNR_CODE_1, t.KNR_NAME_1, t.KNR_NAME_S_1, t.KNR_NAME_K_1, t.STR_DATE, t.END_DATE FROM KNR1_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.KNR_CODE_1", "t.KNR_NAME_1", "t.KNR_NAME_S_1", "t.KNR_NAME_K_1");
		// ORDER BY must come after any clauses filter appended; rows sort by company, then code.
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_1");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Management1>() {
			public Management1 map(ResultSet rs) throws SQLException {
				// Each label read here must match the SELECT list; the two dates are read as
				// timestamps.
				Management1 bean = new Management1();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_1"));
				bean.setName(rs.getString("KNR_NAME_1"));
				bean.setNames(rs.getString("KNR_NAME_S_1"));
				bean.setNamek(rs.getString("KNR_NAME_K_1"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
