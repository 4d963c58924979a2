/*
 * Reads ship build contract headers for one company and, optionally, one vessel, each with its
 * ship type name taken from the type master. The SQL and bind values grow together, and
 * MasterReader.select maps each row.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads ship build contract headers (OW_SHIPBUILD_HDR) with the ship type name (OW_TYPE_MST).
 */
public class ShipbuildContractInfomationManagerImpl extends TModel implements ShipbuildContractInfomationManager {

	public List<OW_SHIPBUILD_HDR> get(ShipBuildSearchCondition condition) throws TException {
		// The join matches on SHIP_TYPE alone, and being outer, it keeps a header whose type has
		// no master row, with a null SHIP_TYPE_NAME.
		StringBuilder sql = new StringBuilder("SELECT bul.KAI_CODE, bul.VESSEL_CODE, bul.BUILT_DATE, bul.CAPACITY, bul.SHIP_FLAG,"
			+ " bul.SHIP_TYPE, typ.SHIP_TYPE_NAME FROM OW_SHIPBUILD_HDR bul LEFT OUTER JOIN OW_TYPE_MST typ"
			+ " ON typ.SHIP_TYPE = bul.SHIP_TYPE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// Falls back to the login company when the condition names none, so the company clause is
		// bound either way.
		MasterReader.eq(sql, params, "bul.KAI_CODE", condition.getCompanyCode() != null ? condition.getCompanyCode() : getCompanyCode());
		// The vessel code is passed as it is; ShipTypeManagerImpl.select likewise passes a null
		// code to eq to mean all rows.
		MasterReader.eq(sql, params, "bul.VESSEL_CODE", condition.getVesselCode());
		sql.append(" ORDER BY bul.KAI_CODE, bul.VESSEL_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<OW_SHIPBUILD_HDR>() {
			public OW_SHIPBUILD_HDR map(ResultSet rs) throws SQLException {
				OW_SHIPBUILD_HDR bean = new OW_SHIPBUILD_HDR();
				bean.setKAI_CODE(rs.getString("KAI_CODE"));
				bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
				// getDate keeps the date part of BUILT_DATE.
				bean.setBUILT_DATE(rs.getDate("BUILT_DATE"));
				bean.setCAPACITY(rs.getBigDecimal("CAPACITY"));
				bean.setSHIP_FLAG(rs.getString("SHIP_FLAG"));
				bean.setSHIP_TYPE(rs.getString("SHIP_TYPE"));
				bean.setSHIP_TYPE_NAME(rs.getString("SHIP_TYPE_NAME"));
				return bean;
			}
		});
	}
}
