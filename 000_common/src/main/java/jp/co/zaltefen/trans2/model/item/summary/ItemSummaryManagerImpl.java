/*
 * Reports the smallest code in one item organization of the login company that has no matching row
 * in the item master. Both public methods pass a column name to first, which runs one MIN query
 * with a NOT EXISTS check and returns its single value.
 */
package jp.co.zaltefen.trans2.model.item.summary;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Finds codes of an item organization (KMK_SUM_MST) that the item master (KMK_MST) lacks.
 */
public class ItemSummaryManagerImpl extends TModel implements ItemSummaryManager {

	public String getNotExistItemSum(String organizationCode) throws TException {
		return first("SUM_CODE", organizationCode);
	}

	public String getNotExistItem(String organizationCode) throws TException {
		return first("KMK_CODE", organizationCode);
	}

	/**
	 * @param column KMK_SUM_MST の科目列
	 * @param organizationCode 科目体系コード
	 * @return KMK_MST にない最小のコード, なければnull
	 */
	protected String first(String column, String organizationCode) throws TException {
		// column is spliced into the SQL text, so it must be a KMK_SUM_MST column name; rows where
		// that column is NULL are dropped before MIN.
		String sql = "SELECT MIN(sm." + column + ") CODE FROM KMK_SUM_MST sm WHERE sm.KAI_CODE = ? AND sm.KMT_CODE = ?"
			+ " AND sm." + column + " IS NOT NULL AND NOT EXISTS (SELECT 1 FROM KMK_MST kmk WHERE kmk.KAI_CODE = sm.KAI_CODE"
			+ " AND kmk.KMK_CODE = sm." + column + ")";
		// Bind values follow the placeholders: company code first, then organization code.
		List<Object> params = new ArrayList<Object>();
		params.add(getCompanyCode());
		params.add(organizationCode);
		List<String> list = MasterReader.select(sql, params, new MasterReader.RowMapper<String>() {
			public String map(ResultSet rs) throws SQLException {
				return rs.getString("CODE");
			}
		});
		// MIN without GROUP BY yields one row even when nothing matches, and its NULL CODE comes
		// back as null.
		return list.isEmpty() ? null : list.get(0);
	}
}
