/*
 * Reads ship types, either one by code or all of them, through one shared select, and derives a
 * display unit name from the unit code.
 */
package jp.co.zaltefen.trans2.ow.model.shiptype;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the ship type master (OW_TYPE_MST); the unit name comes from the unit code (0 UNIT, 1 DWT).
 */
public class ShipTypeManagerImpl extends TModel implements ShipTypeManager {

	/**
	 * Returns the first match, or null when the code is unknown.
	 */
	public ShipType get(String shipType) throws TException {
		List<ShipType> list = select(shipType);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<ShipType> getList() throws TException {
		return select(null);
	}

	/**
	 * @param shipType 船種コード (null:全て)
	 * @return 船種
	 */
	protected List<ShipType> select(String shipType) throws TException {
		// No company column is read or filtered, so every ship type in OW_TYPE_MST is returned
		// whatever the login company.
		StringBuilder sql = new StringBuilder("SELECT SHIP_TYPE, SHIP_TYPE_NAME, SHIP_TYPE_NAMES, SHIP_TYPE_UNIT FROM OW_TYPE_MST WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "SHIP_TYPE", shipType);
		sql.append(" ORDER BY SHIP_TYPE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<ShipType>() {
			public ShipType map(ResultSet rs) throws SQLException {
				ShipType bean = new ShipType();
				// The company code comes from the login session because the query selects none.
				bean.setCompanyCode(getCompanyCode());
				bean.setShipType(rs.getString("SHIP_TYPE"));
				bean.setShipTypeName(rs.getString("SHIP_TYPE_NAME"));
				bean.setShipTypeNames(rs.getString("SHIP_TYPE_NAMES"));
				bean.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));
				// Unit 0 gives "UNIT", 1 gives "DWT", and any other value, such as 2, gives an
				// empty name. A NULL unit is read as 0 and shows as "UNIT".
				bean.setUnitName(bean.getShipTypeUnit() == 0 ? "UNIT" : bean.getShipTypeUnit() == 1 ? "DWT" : "");
				return bean;
			}
		});
	}
}
