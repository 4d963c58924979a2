/*
 * Builds a filtered, ordered SELECT on CM_PORT_MST and maps each row to a Port through
 * MasterReader.select, returning that list as is.
 */
package jp.co.zaltefen.trans2.model.port;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the Port master (CM_PORT_MST) for the condition's company (default: the login company).
 */
public class PortManagerImpl extends TModel implements PortManager {

	public List<Port> get(final PortSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.PORT_CODE, t.PORT_NAME, t.PORT_NAME_S FROM CM_PORT_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// No table alias is passed, unlike the other managers. PORT_NAME and PORT_NAME_S are given
		// as the two name columns for the condition's filters.
		MasterReader.filter(sql, params, condition, getCompanyCode(), null, "t.PORT_CODE", "t.PORT_NAME", "t.PORT_NAME_S", null);
		// Sorting by company first, then code, keeps a multi-company result grouped.
		sql.append(" ORDER BY t.KAI_CODE, t.PORT_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Port>() {
			public Port map(ResultSet rs) throws SQLException {
				Port bean = new Port();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("PORT_CODE"));
				bean.setName(rs.getString("PORT_NAME"));
				bean.setNames(rs.getString("PORT_NAME_S"));
				return bean;
			}
		});
	}
}
