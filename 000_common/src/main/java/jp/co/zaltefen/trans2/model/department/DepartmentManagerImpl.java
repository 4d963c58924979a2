/*
 * Reads department rows from BMN_MST, and finds department codes used in a department organization
 * (DPK_MST) that have no BMN_MST row. get narrows the rows by the condition through
 * MasterReader.filter and orders them by company and code.
 */
package jp.co.zaltefen.trans2.model.department;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Department master (BMN_MST) for the condition's company (default: the login company).
 */
public class DepartmentManagerImpl extends TModel implements DepartmentManager {

	public List<Department> get(final DepartmentSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.DEP_CODE, t.DEP_NAME, t.DEP_NAME_S, t.DEP_NAME_K, t.STR_DATE, t.END_DATE, t.DEP_KBN FROM BMN_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.DEP_CODE", "t.DEP_NAME", "t.DEP_NAME_S", "t.DEP_NAME_K");
		// Unless summary departments are requested, only rows with DEP_KBN 0 are returned. With
		// the flag set, rows of every DEP_KBN are read.
		if (!condition.isSumDepartment()) {
			sql.append(" AND t.DEP_KBN = 0");
		}
		sql.append(" ORDER BY t.KAI_CODE, t.DEP_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Department>() {
			public Department map(ResultSet rs) throws SQLException {
				Department bean = new Department();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("DEP_CODE"));
				bean.setName(rs.getString("DEP_NAME"));
				bean.setNames(rs.getString("DEP_NAME_S"));
				bean.setNamek(rs.getString("DEP_NAME_K"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				// DEP_KBN is read with getInt, so a NULL value becomes sum type 0.
				bean.setSumType(rs.getInt("DEP_KBN"));
				return bean;
			}
		});
	}

	public List<String> getNotExistDepartmentList(String companyCode, DepartmentOutputCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(condition.getDepartmentOrganizationCode());
		// NOT EXISTS keeps codes that have no BMN_MST row in the same company. DISTINCT returns a
		// code listed on several DPK_MST rows only once.
		return MasterReader.select("SELECT DISTINCT dpk.DPK_DEP_CODE FROM DPK_MST dpk WHERE dpk.KAI_CODE = ? AND dpk.DPK_SSK = ?"
			+ " AND NOT EXISTS (SELECT 1 FROM BMN_MST bmn WHERE bmn.KAI_CODE = dpk.KAI_CODE AND bmn.DEP_CODE = dpk.DPK_DEP_CODE)"
			+ " ORDER BY dpk.DPK_DEP_CODE", params, new MasterReader.RowMapper<String>() {
				public String map(ResultSet rs) throws SQLException {
					return rs.getString(1);
				}
			});
	}
}
