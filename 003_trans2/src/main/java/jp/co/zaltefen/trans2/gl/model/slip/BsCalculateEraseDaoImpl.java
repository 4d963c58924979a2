/*
 * Builds and runs SQL on SWK_DTL for automatic clearing: grouped summaries of past clearings, the
 * candidate lines of one item with master names joined in, and two lookups by erase number. The
 * two list queries start from fixed SQL and append optional filters through MasterReader.eq and
 * MasterReader.like, collecting bind values in a params list whose order must match the
 * placeholders as they are appended. Results come back through SlipSql.select, either as SWK_DTL
 * beans or as maps read by column alias. No state is kept between calls.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipSql;

/**
 * GL自動消込Dao: reads the lines of an item that may be cleared (not cleared yet, or cleared under
 * the erase number asked for) with the names the screen shows, and the clearing groups (one row per
 * erase number, SWK_KESI_DEN_NO) of SWK_DTL.
 */
public class BsCalculateEraseDaoImpl extends TModel implements BsCalculateEraseDao {

	/**
	 * The inner query groups cleared lines by company and erase number, taking MAX or MIN of the
	 * other columns so each group yields one row; the erase-date filters sit inside the grouping,
	 * so they test each line's own date before aggregation.
	 */
	public List<SWK_DTL> getErasedList(SlipCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT KAI_CODE, SWK_KESI_DEN_NO, MAX(SWK_KESI_DATE) SWK_KESI_DATE,"
			+ " MAX(SWK_SOUSAI_DEN_NO) SWK_SOUSAI_DEN_NO, MIN(SWK_GYO_TEK) SWK_GYO_TEK, MIN(SWK_KMK_CODE) SWK_KMK_CODE"
			+ " FROM SWK_DTL WHERE SWK_KESI_DEN_NO IS NOT NULL");
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "KAI_CODE", condition.getCompanyCode());
		MasterReader.eq(sql, params, "SWK_KESI_DEN_NO", condition.getEraseNo());
		MasterReader.like(sql, params, "SWK_KESI_DEN_NO", condition.getEraseNoLike(), false);
		if (condition.getEraseDayFrom() != null) {
			sql.append(" AND SWK_KESI_DATE >= ?");
			params.add(condition.getEraseDayFrom());
		}
		if (condition.getEraseDayTo() != null) {
			sql.append(" AND SWK_KESI_DATE <= ?");
			params.add(condition.getEraseDayTo());
		}
		// The offset-slip and remarks filters run on the grouped alias e, so they match the
		// aggregated MAX(SWK_SOUSAI_DEN_NO) and MIN(SWK_GYO_TEK) values rather than every line of
		// the group.
		sql.append(" GROUP BY KAI_CODE, SWK_KESI_DEN_NO) e WHERE 1 = 1");
		MasterReader.like(sql, params, "SWK_SOUSAI_DEN_NO", condition.getOffsetSlipNoLike(), false);
		MasterReader.like(sql, params, "SWK_GYO_TEK", condition.getRemarksLike(), true);
		sql.append(" ORDER BY SWK_KESI_DEN_NO");
		return SlipSql.select(SWK_DTL.class, sql.toString(), params.toArray());
	}

	public List<SWK_DTL> getDetails(SlipCondition condition) throws TException {
		// LEFT JOINs keep a line even when a master row is missing; its name columns then come
		// back null.
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT dtl.*, kmk.KMK_NAME SWK_KMK_NAME,"
			+ " hkm.HKM_NAME_S SWK_HKM_NAME_S, bmn.DEP_NAME_S SWK_DEP_NAME_S, tri.TRI_NAME_S SWK_TRI_NAME_S,"
			+ " k1.KNR_NAME_S_1 SWK_KNR_NAME_S_1, k2.KNR_NAME_S_2 SWK_KNR_NAME_S_2, k3.KNR_NAME_S_3 SWK_KNR_NAME_S_3,"
			+ " k4.KNR_NAME_S_4 SWK_KNR_NAME_S_4, k5.KNR_NAME_S_5 SWK_KNR_NAME_S_5, k6.KNR_NAME_S_6 SWK_KNR_NAME_S_6,"
			+ " cur.DEC_KETA CUR_DEC_KETA FROM SWK_DTL dtl"
			+ " LEFT JOIN KMK_MST kmk ON kmk.KAI_CODE = dtl.KAI_CODE AND kmk.KMK_CODE = dtl.SWK_KMK_CODE"
			+ " LEFT JOIN HKM_MST hkm ON hkm.KAI_CODE = dtl.KAI_CODE AND hkm.KMK_CODE = dtl.SWK_KMK_CODE AND hkm.HKM_CODE = dtl.SWK_HKM_CODE"
			+ " LEFT JOIN BMN_MST bmn ON bmn.KAI_CODE = dtl.KAI_CODE AND bmn.DEP_CODE = dtl.SWK_DEP_CODE"
			+ " LEFT JOIN TRI_MST tri ON tri.KAI_CODE = dtl.KAI_CODE AND tri.TRI_CODE = dtl.SWK_TRI_CODE"
			+ " LEFT JOIN KNR1_MST k1 ON k1.KAI_CODE = dtl.KAI_CODE AND k1.KNR_CODE_1 = dtl.SWK_KNR_CODE_1"
			+ " LEFT JOIN KNR2_MST k2 ON k2.KAI_CODE = dtl.KAI_CODE AND k2.KNR_CODE_2 = dtl.SWK_KNR_CODE_2"
			+ " LEFT JOIN KNR3_MST k3 ON k3.KAI_CODE = dtl.KAI_CODE AND k3.KNR_CODE_3 = dtl.SWK_KNR_CODE_3"
			+ " LEFT JOIN KNR4_MST k4 ON k4.KAI_CODE = dtl.KAI_CODE AND k4.KNR_CODE_4 = dtl.SWK_KNR_CODE_4"
			+ " LEFT JOIN KNR5_MST k5 ON k5.KAI_CODE = dtl.KAI_CODE AND k5.KNR_CODE_5 = dtl.SWK_KNR_CODE_5"
			+ " LEFT JOIN KNR6_MST k6 ON k6.KAI_CODE = dtl.KAI_CODE AND k6.KNR_CODE_6 = dtl.SWK_KNR_CODE_6"
			+ " LEFT JOIN CUR_MST cur ON cur.KAI_CODE = dtl.KAI_CODE AND cur.CUR_CODE = dtl.SWK_CUR_CODE"
			// lines of the clearing's own transfer slips are not cleared
			+ " WHERE COALESCE(dtl.SWK_KESI_KBN, 0) <> 2");
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "dtl.KAI_CODE", condition.getCompanyCode());
		MasterReader.eq(sql, params, "dtl.SWK_KMK_CODE", condition.getItemCode());
		MasterReader.eq(sql, params, "dtl.SWK_HKM_CODE", condition.getSubItemCode());
		MasterReader.eq(sql, params, "dtl.SWK_UKM_CODE", condition.getDetailItemCode());
		MasterReader.eq(sql, params, "dtl.SWK_DEP_CODE", condition.getDepartmentCode());
		MasterReader.eq(sql, params, "dtl.SWK_TRI_CODE", condition.getCustmorCode());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_1", condition.getManegement1Code());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_2", condition.getManegement2Code());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_3", condition.getManegement3Code());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_4", condition.getManegement4Code());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_5", condition.getManegement5Code());
		MasterReader.eq(sql, params, "dtl.SWK_KNR_CODE_6", condition.getManegement6Code());
		if (condition.getSlipDateTo() != null) {
			sql.append(" AND dtl.SWK_DEN_DATE <= ?");
			params.add(condition.getSlipDateTo());
		}
		// A null or empty array adds no state filter; for example {1, 3} appends " AND
		// dtl.SWK_UPD_KBN IN (?, ?)" and binds 1 then 3.
		int[] states = condition.getSlipStateList();
		if (states != null && states.length != 0) {
			sql.append(" AND dtl.SWK_UPD_KBN IN (");
			for (int i = 0; i < states.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				params.add(states[i]);
			}
			sql.append(")");
		}
		// the slip number of the screen is the erase number: its lines and the lines not cleared yet
		if (Util.isNullOrEmpty(condition.getSlipNo())) {
			sql.append(" AND dtl.SWK_KESI_DEN_NO IS NULL");
		} else {
			sql.append(" AND (dtl.SWK_KESI_DEN_NO IS NULL OR dtl.SWK_KESI_DEN_NO = ?)");
			params.add(condition.getSlipNo());
		}
		// Closing the derived table d lets the ORDER BY below name the aliased columns such as
		// SWK_KMK_NAME.
		sql.append(") d");
		// The order list must not be null; each entry is appended as written, so ["SWK_DEN_DATE",
		// "SWK_DEN_NO"] gives " ORDER BY SWK_DEN_DATE, SWK_DEN_NO", and an empty list leaves the
		// row order to the database.
		List<String> order = condition.getOrder();
		for (int i = 0; i < order.size(); i++) {
			sql.append(i == 0 ? " ORDER BY " : ", ").append(order.get(i));
		}
		return SlipSql.select(SWK_DTL.class, sql.toString(), params.toArray());
	}

	public String getEraseItemCode(String kaiCode, String dataCode) throws TException {
		// the caller passes the erase number: the item of the lines it cleared
		List<Map> list = SlipSql.select(Map.class, "SELECT MIN(SWK_KMK_CODE) KMK FROM SWK_DTL WHERE KAI_CODE = ? AND SWK_KESI_DEN_NO = ?",
			kaiCode, dataCode);
		// An aggregate without GROUP BY returns one row even when nothing matches, so an unknown
		// erase number normally yields a null KMK; the empty check covers a result with no rows.
		return list.isEmpty() ? null : (String) list.get(0).get("KMK");
	}

	public List<String> getOffsetSlipNo(String kaiCode, String slipNo) throws TException {
		List<String> result = new ArrayList<String>();
		// DISTINCT with ORDER BY gives each offset slip number of the clearing once, ascending;
		// lines without one are skipped, and an unmatched erase number yields an empty list.
		for (Map row : SlipSql.select(Map.class, "SELECT DISTINCT SWK_SOUSAI_DEN_NO NO FROM SWK_DTL WHERE KAI_CODE = ?"
			+ " AND SWK_KESI_DEN_NO = ? AND SWK_SOUSAI_DEN_NO IS NOT NULL ORDER BY SWK_SOUSAI_DEN_NO", kaiCode, slipNo)) {
			result.add((String) row.get("NO"));
		}
		return result;
	}
}
