/*
 * Reads cost item group rows from OW_COST_ITEM_GRP_MST into ShipItemGroup beans. The
 * condition-based get builds one SELECT with a filter for each non-empty condition field, then
 * maps every row to a bean in company code, then group code, order. The two-key get fills a
 * condition, reuses the first get and keeps the first match. Any failure while querying is
 * rethrown as TException.
 */
package jp.co.zaltefen.trans2.sc.model.shipitem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船費グループManager実装: reads OW_COST_ITEM_GRP_MST.
 */
public class ShipItemGroupManagerImpl extends TModel implements ShipItemGroupManager {

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager#get(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition)
	 */
	@Override
	public List<ShipItemGroup> get(ShipItemGroupSearchCondition condition) throws TException {

		List<ShipItemGroup> list = new ArrayList<ShipItemGroup>();

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV ");
			sql.add(" FROM OW_COST_ITEM_GRP_MST ");
			// The always-true clause lets every optional filter below begin with AND, whichever
			// comes first; with an empty condition no filter is added and all rows are returned.
			sql.add(" WHERE 1 = 1 ");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add(" AND COST_ITEM_GRP_CODE = ?", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql.addLikeFront(" AND COST_ITEM_GRP_CODE ?", condition.getCodeLike());
			}
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.addLikeAmbi(" AND COST_ITEM_GRP_NAMES ?", condition.getNamesLike());
			}
			// Both bounds are inclusive and compare codes as strings, so From "A10" To "A20" keeps
			// "A15" and also "A1Z".
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add(" AND COST_ITEM_GRP_CODE >= ?", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add(" AND COST_ITEM_GRP_CODE <= ?", condition.getCodeTo());
			}
			sql.add(" ORDER BY KAI_CODE, COST_ITEM_GRP_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				ShipItemGroup bean = new ShipItemGroup();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("COST_ITEM_GRP_CODE"));
				bean.setName(rs.getString("COST_ITEM_GRP_NAME"));
				bean.setNames(rs.getString("COST_ITEM_GRP_NAMES"));
				bean.setGroupDiv(rs.getString("COST_ITEM_GRP_DIV"));
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			// Closing here releases the connection on both the normal and the exception path.
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager#get(java.lang.String, java.lang.String)
	 */
	@Override
	public ShipItemGroup get(String companyCode, String groupCode) throws TException {

		// A null or empty key returns null without querying, the same result as no match.
		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(groupCode)) {
			return null;
		}

		ShipItemGroupSearchCondition condition = new ShipItemGroupSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(groupCode);

		List<ShipItemGroup> list = get(condition);

		// If several rows match, the first in the ORDER BY order is returned.
		return list.isEmpty() ? null : list.get(0);
	}
}
