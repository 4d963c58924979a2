/*
 * Searches vessels through the shared master condition, optionally keeping only those with a
 * bunker department. The single-vessel lookup builds a condition and reuses the list search, so
 * both paths share the same SQL and mapping.
 */
package jp.co.zaltefen.trans2.model.vessel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Vessel master (CM_VESSEL_MST) for the condition's company (default: the login company).
 */
public class VesselManagerImpl extends TModel implements VesselManager {

	public List<Vessel> get(final VesselSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.VESSEL_CODE, t.VESSEL_NAME, t.VESSEL_NAME_S, t.BUNKER_DEP_CODE, t.STOCK_DEP_CODE FROM CM_VESSEL_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// MasterReader.filter adds the common clauses to sql and params; the base WHERE 1 = 1 lets
		// both it and the forBM clause below begin with AND.
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.VESSEL_CODE", "t.VESSEL_NAME", "t.VESSEL_NAME_S", null);
		if (condition.isForBM()) {
			// under fuel management: the vessel has its loading department, where its bunker lines are booked
			sql.append(" AND t.BUNKER_DEP_CODE IS NOT NULL");
		}
		sql.append(" ORDER BY t.KAI_CODE, t.VESSEL_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Vessel>() {
			public Vessel map(ResultSet rs) throws SQLException {
				Vessel bean = new Vessel();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("VESSEL_CODE"));
				bean.setName(rs.getString("VESSEL_NAME"));
				bean.setNames(rs.getString("VESSEL_NAME_S"));
				// fuelCode holds BUNKER_DEP_CODE and stockCode holds STOCK_DEP_CODE; the field
				// names do not match the columns.
				bean.setFuelCode(rs.getString("BUNKER_DEP_CODE"));
				bean.setStockCode(rs.getString("STOCK_DEP_CODE"));
				return bean;
			}
		});
	}

	/**
	 * forBM stays false in the new condition, so vessels without a bunker department are found
	 * too.
	 */
	public Vessel get(String companyCode, String code) throws TException {
		VesselSearchCondition condition = new VesselSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(code);
		List<Vessel> list = get(condition);
		// The null check covers a select that returns no list; an empty result also gives null.
		return list == null || list.isEmpty() ? null : list.get(0);
	}
}
