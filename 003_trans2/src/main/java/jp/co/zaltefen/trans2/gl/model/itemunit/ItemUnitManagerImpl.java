/*
 * Reads item units from the database by joining KMK_MST to HKM_MST and, when the account config
 * enables detail items, also to UKM_MST. The codes and names of the joined rows are concatenated
 * with ' , ' into a single unit code and a set of unit names. get builds the SQL through
 * SQLCreator, runs it on a DBUtil connection and turns each row into an ItemUnit through mapping.
 * Rows come back ordered by company code and then unit code.
 */
package jp.co.zaltefen.trans2.gl.model.itemunit;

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
 * 科目単位マスタ取得Impl
 */
public class ItemUnitManagerImpl extends TModel implements ItemUnitManager {

	@Override
	public List<ItemUnit> get(ItemUnitSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<ItemUnit> list = new ArrayList<ItemUnit>();

		try {

			SQLCreator sql = new SQLCreator();

			// The joined columns are built in an inner query so that the outer WHERE can filter on
			// the UNIT_CODE and UNIT_NAME_* aliases, which a WHERE clause of the same SELECT
			// cannot reference.
			sql.add("SELECT * ");
			sql.add("FROM ");
			sql.add("( ");
			sql.add("SELECT  ");
			sql.add("  kmk.KAI_CODE ");
			sql.add(" ,kmk.KMK_CODE ");
			sql.add("  || ' , ' ");
			sql.add("  || hkm.HKM_CODE ");
			// The four concatenations and the UKM_MST join all read the same flag, so they always
			// agree. With the flag set a code reads like 100 , 01 , 1; without it, like 100 , 01.
			if (condition.getAccountConfig().isUseDetailItem()) {
				sql.add("  || ' , ' ");
				sql.add("  || ukm.UKM_CODE ");
			}
			sql.add("  UNIT_CODE ");
			sql.add(" ,kmk.KMK_NAME ");
			sql.add("  || ' , ' ");
			sql.add("  || hkm.HKM_NAME ");
			if (condition.getAccountConfig().isUseDetailItem()) {
				sql.add("  || ' , ' ");
				sql.add("  || ukm.UKM_NAME ");
			}
			sql.add("  UNIT_NAME ");
			sql.add(" ,kmk.KMK_NAME_S ");
			sql.add("  || ' , ' ");
			sql.add("  || hkm.HKM_NAME_S ");
			if (condition.getAccountConfig().isUseDetailItem()) {
				sql.add("  || ' , ' ");
				sql.add("  || ukm.UKM_NAME_S  ");
			}
			sql.add("  UNIT_NAME_S ");
			sql.add(" ,kmk.KMK_NAME_K ");
			sql.add("  || ' , ' ");
			sql.add("  || hkm.HKM_NAME_K ");
			if (condition.getAccountConfig().isUseDetailItem()) {
				sql.add("  || ' , ' ");
				sql.add("  || ukm.UKM_NAME_K ");
			}
			sql.add("  UNIT_NAME_K ");
			sql.add("FROM KMK_MST kmk");
			sql.add("LEFT JOIN HKM_MST hkm");
			sql.add("ON  kmk.KAI_CODE = hkm.KAI_CODE");
			sql.add("AND  kmk.KMK_CODE = hkm.KMK_CODE");
			if (condition.getAccountConfig().isUseDetailItem()) {
				sql.add("LEFT JOIN UKM_MST ukm");
				sql.add("ON  kmk.KAI_CODE = ukm.KAI_CODE");
				sql.add("AND  kmk.KMK_CODE = ukm.KMK_CODE");
				sql.add("AND  hkm.HKM_CODE = ukm.HKM_CODE");
			}
			// WHERE 1 = 1 lets every later filter start with AND, whether or not an earlier filter
			// was added.
			sql.add("WHERE 1 = 1 ");
			sql.add("  AND kmk.SUM_KBN = 0 ");
			sql.add(") ");
			sql.add("WHERE 1 = 1 ");

			// Each filter is added only when its value is neither null nor empty, so an empty
			// condition returns every unit with SUM_KBN = 0 across all companies.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("  AND KAI_CODE = ? ", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND UNIT_CODE = ?", condition.getCode());
			}

			// The range compares the concatenated strings, so From 100 and To 200 also matches 100
			// , 01, because it sorts between them.
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add("  AND UNIT_CODE >= ?", condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND UNIT_CODE <= ?", condition.getCodeTo());
			}

			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql.addLikeFront("  AND UNIT_CODE ? ", condition.getCodeLike());
			}

			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.addNLikeAmbi("  AND UNIT_NAME_S ? ", condition.getNamesLike());
			}

			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.addNLikeAmbi("  AND UNIT_NAME_K ? ", condition.getNamekLike());
			}

			sql.add("ORDER BY ");
			sql.add("  KAI_CODE ");
			sql.add(" ,UNIT_CODE ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any failure, SQL errors included, is rethrown wrapped in TException, and the finally
			// block closes the connection either way.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 科目データマッピング。
	 * 
	 * @param rs resultset
	 * @return 科目単位
	 * @throws Exception
	 */
	protected ItemUnit mapping(ResultSet rs) throws Exception {

		ItemUnit bean = new ItemUnit();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("UNIT_CODE"));
		bean.setName(rs.getString("UNIT_NAME"));
		bean.setNames(rs.getString("UNIT_NAME_S"));
		bean.setNamek(rs.getString("UNIT_NAME_K"));

		return bean;
	}
}
