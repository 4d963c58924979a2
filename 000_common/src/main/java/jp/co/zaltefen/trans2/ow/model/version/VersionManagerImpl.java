/*
 * Lists every budget version in code order.
 */
package jp.co.zaltefen.trans2.ow.model.version;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the budget versions (OW_VERSION_MST).
 */
public class VersionManagerImpl extends TModel implements VersionManager {

	public List<Version> getList() throws TException {
		// The query has no company filter and no placeholders, so it takes an empty params list.
		return MasterReader.select("SELECT VERSION_CODE, VERSION_NAME FROM OW_VERSION_MST ORDER BY VERSION_CODE",
			new ArrayList<Object>(), new MasterReader.RowMapper<Version>() {
				public Version map(ResultSet rs) throws SQLException {
					Version bean = new Version();
					bean.setCode(rs.getString("VERSION_CODE"));
					bean.setName(rs.getString("VERSION_NAME"));
					return bean;
				}
			});
	}
}
