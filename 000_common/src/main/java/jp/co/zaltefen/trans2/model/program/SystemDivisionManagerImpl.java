/*
 * Looks up one system division by company and division code with a fixed two-parameter query,
 * returning the first mapped row or null.
 */
package jp.co.zaltefen.trans2.model.program;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads SYS_MST (KAI_CODE, SYS_KBN, SYS_KBN_NAME_S).
 */
public class SystemDivisionManagerImpl extends TModel implements SystemDivisionManager {

	public SystemDivision get(String companyCode, String code) throws TException {
		List<Object> params = new ArrayList<Object>();
		// The parameters are added in placeholder order: company, then division.
		params.add(companyCode);
		params.add(code);
		List<SystemDivision> list = MasterReader.select("SELECT KAI_CODE, SYS_KBN, SYS_KBN_NAME_S FROM SYS_MST WHERE KAI_CODE = ? AND SYS_KBN = ?",
			params, new MasterReader.RowMapper<SystemDivision>() {
				public SystemDivision map(ResultSet rs) throws SQLException {
					SystemDivision bean = new SystemDivision();
					bean.setCompanyCode(rs.getString("KAI_CODE"));
					bean.setCode(rs.getString("SYS_KBN"));
					bean.setName(rs.getString("SYS_KBN_NAME_S"));
					// Both name and names come from the single SYS_KBN_NAME_S column, so they
					// always hold the same value.
					bean.setNames(rs.getString("SYS_KBN_NAME_S"));
					return bean;
				}
			});
		// When several rows match, only the first is kept, and no ORDER BY fixes which one that
		// is.
		return list.isEmpty() ? null : list.get(0);
	}
}
