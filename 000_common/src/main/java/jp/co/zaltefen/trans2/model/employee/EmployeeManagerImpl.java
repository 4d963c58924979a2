/*
 * Builds one SELECT over EMP_MST, lets MasterReader.filter append the condition's clauses and bind
 * values (it is also given the login company from getCompanyCode()), then runs it through
 * MasterReader.select, where an inline mapper turns each row into an Employee ordered by company
 * and employee code.
 */
package jp.co.zaltefen.trans2.model.employee;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Employee master (EMP_MST) for the condition's company (default: the login company).
 */
public class EmployeeManagerImpl extends TModel implements EmployeeManager {

	public List<Employee> get(final EmployeeSearchCondition condition) throws TException {
		// WHERE 1 = 1 keeps the statement valid with no filters and lets every appended clause
		// begin with AND.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.EMP_CODE, t.EMP_NAME, t.EMP_NAME_S, t.STR_DATE, t.END_DATE FROM EMP_MST t WHERE 1 = 1");
		// Bind values collected here must stay in the same order as the placeholders written into
		// sql.
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.EMP_CODE", "t.EMP_NAME", "t.EMP_NAME_S", null);
		sql.append(" ORDER BY t.KAI_CODE, t.EMP_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Employee>() {
			// STR_DATE and END_DATE are read with getTimestamp, so any time part is kept, unlike
			// the item reader, which uses getDate.
			public Employee map(ResultSet rs) throws SQLException {
				Employee bean = new Employee();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("EMP_CODE"));
				bean.setName(rs.getString("EMP_NAME"));
				bean.setNames(rs.getString("EMP_NAME_S"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				return bean;
			}
		});
	}
}
