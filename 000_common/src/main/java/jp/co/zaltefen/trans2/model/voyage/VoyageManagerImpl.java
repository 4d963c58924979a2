/*
 * Lists voyage codes per company from HW_VOY_MST, one Voyage per distinct company and code pair.
 */
package jp.co.zaltefen.trans2.model.voyage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the voyages of HW_VOY_MST (KNR_CODE_X is the voyage code) for the login company.
 */
public class VoyageManagerImpl extends TModel implements VoyageManager {

	public List<Voyage> get(VoyageSearchCondition condition) throws TException {
		// DISTINCT collapses rows that repeat the same company and KNR_CODE_X pair, so each voyage
		// is listed once.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT t.KAI_CODE, t.KNR_CODE_X FROM HW_VOY_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// Only the code column is passed, with null alias and name columns.
		MasterReader.filter(sql, params, condition, getCompanyCode(), null, "t.KNR_CODE_X", null, null, null);
		sql.append(" ORDER BY t.KAI_CODE, t.KNR_CODE_X");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Voyage>() {
			public Voyage map(ResultSet rs) throws SQLException {
				Voyage bean = new Voyage();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("KNR_CODE_X"));
				// The code doubles as the short name because the query reads no name column.
				bean.setNames(rs.getString("KNR_CODE_X"));
				return bean;
			}
		});
	}
}
