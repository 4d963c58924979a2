/*
 * Reads the distinct organization codes of one company from PC_KMK_SUM_MST, sorted ascending, and
 * turns each into a PcItemOrganization bean carrying that company code. getBaseItemOrganization
 * builds on get and opens no connection of its own.
 */
package jp.co.zaltefen.trans2.pc.model.item;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Item organizations: the organization codes (KMT_CODE) of the item summary master PC_KMK_SUM_MST.
 */
public class PcItemOrganizationManagerImpl extends TModel implements PcItemOrganizationManager {

	public List<PcItemOrganization> get(String companyCode) throws TException {
		Connection conn = DBUtil.getConnection();
		List<PcItemOrganization> list = new ArrayList<PcItemOrganization>();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn,
				"SELECT DISTINCT KMT_CODE FROM PC_KMK_SUM_MST WHERE KAI_CODE = ? ORDER BY KMT_CODE");
			ps.setString(1, companyCode);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				PcItemOrganization bean = new PcItemOrganization();
				bean.setCompanyCode(companyCode);
				bean.setCode(rs.getString("KMT_CODE"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(ps);
		} catch (TException e) {
			// A TException is rethrown as is so it is not wrapped twice; any other exception is
			// wrapped in a new one.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	public PcItemOrganization getBaseItemOrganization(String companyCode) throws TException {
		List<PcItemOrganization> list = get(companyCode);
		// Returns null when the company has no rows; otherwise the lowest code, because the query
		// orders by KMT_CODE.
		return list.isEmpty() ? null : list.get(0);
	}
}
