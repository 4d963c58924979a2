/*
 * Reads remittance purposes together with their balance item code MKT_CODE in one SELECT, filtered
 * through MasterReader and ordered by company and purpose code.
 */
package jp.co.zaltefen.trans2.model.remittance;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the remittance purposes (AP_PURPOSE_MST) of the condition's company (default: the login company).
 */
public class RemittanceManagerImpl extends TModel implements RemittanceManager {

	public List<Remittance> get(RemittanceSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.PURPOSE_CODE, t.PURPOSE_NAME, t.PURPOSE_NAME_K, t.MKT_CODE"
			+ " FROM AP_PURPOSE_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// The code column is PURPOSE_CODE and the first name slot is null. PURPOSE_NAME and
		// PURPOSE_NAME_K fill the last two column slots, matching the bean's names and namek
		// fields.
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.PURPOSE_CODE", null, "t.PURPOSE_NAME",
			"t.PURPOSE_NAME_K");
		sql.append(" ORDER BY t.KAI_CODE, t.PURPOSE_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Remittance>() {
			public Remittance map(ResultSet rs) throws SQLException {
				Remittance bean = new Remittance();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("PURPOSE_CODE"));
				// The bean has no name field, so PURPOSE_NAME goes into names.
				bean.setNames(rs.getString("PURPOSE_NAME"));
				bean.setNamek(rs.getString("PURPOSE_NAME_K"));
				bean.setBalanceCode(rs.getString("MKT_CODE"));
				return bean;
			}
		});
	}
}
