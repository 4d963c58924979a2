package jp.co.zaltefen.trans2.gl.model.allocation;

import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Allocation calculation DAO.
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/**
	 * SQL creator that turns line breaks into spaces and collapses repeated spaces.
	 */
	protected class HFSQLCreator extends SQLCreator {

		
		@Override
		public String toSQL(){
			// Each pass halves a run of spaces, so three passes reduce runs of up to 8 spaces to
			// one; longer runs only shrink (e.g. 35 spaces become 18, then 9, then 5). Spaces
			// inside quoted SQL literals are shortened too.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ");
		}

	}

	/** 計算条件 */
	protected AllocationCalculateCondition condition = null;

	/**
	 * Builds the SQL for the allocation rules with their source ranges (columns 0 to 9).
	 * @return String
	 */
	protected String getJoinSql_A() {

		// The condition field must be set before this call; a null condition throws a
		// NullPointerException at its first use below.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.HF_CNT ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.RSC_NAME ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,r.HF_METHOD ");
		sql.add("       ,r.DRV_CODE ");

		// Slot k in the aliases comes from the row with MOTO_COL = k, so callers can read each
		// range by a fixed column name. Ranges in columns above 9 are not returned.
		sql.add("       ,m0.MOTO_COL MOTO_COL_0 ");
		sql.add("       ,m0.MOTO_STR_CODE MOTO_STR_CODE_0 ");
		sql.add("       ,m0.MOTO_END_CODE MOTO_END_CODE_0 ");
		sql.add("       ,m1.MOTO_COL MOTO_COL_1 ");
		sql.add("       ,m1.MOTO_STR_CODE MOTO_STR_CODE_1 ");
		sql.add("       ,m1.MOTO_END_CODE MOTO_END_CODE_1 ");
		sql.add("       ,m2.MOTO_COL MOTO_COL_2 ");
		sql.add("       ,m2.MOTO_STR_CODE MOTO_STR_CODE_2 ");
		sql.add("       ,m2.MOTO_END_CODE MOTO_END_CODE_2 ");
		sql.add("       ,m3.MOTO_COL MOTO_COL_3 ");
		sql.add("       ,m3.MOTO_STR_CODE MOTO_STR_CODE_3 ");
		sql.add("       ,m3.MOTO_END_CODE MOTO_END_CODE_3 ");
		sql.add("       ,m4.MOTO_COL MOTO_COL_4 ");
		sql.add("       ,m4.MOTO_STR_CODE MOTO_STR_CODE_4 ");
		sql.add("       ,m4.MOTO_END_CODE MOTO_END_CODE_4 ");
		sql.add("       ,m5.MOTO_COL MOTO_COL_5 ");
		sql.add("       ,m5.MOTO_STR_CODE MOTO_STR_CODE_5 ");
		sql.add("       ,m5.MOTO_END_CODE MOTO_END_CODE_5 ");
		sql.add("       ,m6.MOTO_COL MOTO_COL_6 ");
		sql.add("       ,m6.MOTO_STR_CODE MOTO_STR_CODE_6 ");
		sql.add("       ,m6.MOTO_END_CODE MOTO_END_CODE_6 ");
		sql.add("       ,m7.MOTO_COL MOTO_COL_7 ");
		sql.add("       ,m7.MOTO_STR_CODE MOTO_STR_CODE_7 ");
		sql.add("       ,m7.MOTO_END_CODE MOTO_END_CODE_7 ");
		sql.add("       ,m8.MOTO_COL MOTO_COL_8 ");
		sql.add("       ,m8.MOTO_STR_CODE MOTO_STR_CODE_8 ");
		sql.add("       ,m8.MOTO_END_CODE MOTO_END_CODE_8 ");
		sql.add("       ,m9.MOTO_COL MOTO_COL_9 ");
		sql.add("       ,m9.MOTO_STR_CODE MOTO_STR_CODE_9 ");
		sql.add("       ,m9.MOTO_END_CODE MOTO_END_CODE_9 ");
		sql.add(" FROM   HF_RULE_MST r ");
		// This grouped subquery yields one row per company and resource. Only rules with at least
		// one HF_MOTO_MST row survive the inner join, and each rule starts with a single row
		// before the slot joins.
		sql.add(" INNER  JOIN (SELECT KAI_CODE ");
		sql.add("                    ,RSC_CODE ");
		sql.add("              FROM   HF_MOTO_MST ");
		// Every ? below is paired with the company code in the same add call, so placeholders and
		// values stay in step.
		sql.add("              WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("              GROUP  BY KAI_CODE ");
		sql.add("                       ,RSC_CODE) m ON r.KAI_CODE = m.KAI_CODE ");
		sql.add("                                   AND r.RSC_CODE = m.RSC_CODE ");

		// The outer joins leave an empty slot as nulls instead of dropping the rule. A rule stays
		// on one row only while each MOTO_COL appears at most once per resource; a repeated column
		// repeats the rule row.
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 0) m0 ON m.KAI_CODE = m0.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m0.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 1) m1 ON m.KAI_CODE = m1.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m1.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 2) m2 ON m.KAI_CODE = m2.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m2.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 3) m3 ON m.KAI_CODE = m3.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m3.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 4) m4 ON m.KAI_CODE = m4.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m4.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 5) m5 ON m.KAI_CODE = m5.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m5.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 6) m6 ON m.KAI_CODE = m6.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m6.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 7) m7 ON m.KAI_CODE = m7.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m7.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 8) m8 ON m.KAI_CODE = m8.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m8.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 9) m9 ON m.KAI_CODE = m9.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m9.RSC_CODE ");

		return sql.toSQL();
	}

	/**
	 * Builds the SQL for the driver value of each target department (equal and fixed methods).
	 * @return String
	 */
	protected String getJoinSql_B() {

		// 等分・固定の配賦方法
		List<Integer> methods = new ArrayList<Integer>();
		methods.add(AllocationMethodType.EQUAL.value);
		methods.add(AllocationMethodType.FIXED.value);

		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.DRV_CODE ");
		sql.add("       ,s.SAKI_STR_CODE DEP_CODE ");
		// A null or zero FIX_PERCENT counts as 1. With the equal method, three targets without
		// percentages each get 1; fixed percentages such as 30 and 70 are used as given.
		sql.add("       ,CASE WHEN NVL(s.FIX_PERCENT, 0) = 0 THEN 1 ELSE s.FIX_PERCENT END AS DRV_NUM ");
		sql.add(" FROM   HF_RULE_MST r ");
		sql.add(" INNER  JOIN HF_SAKI_MST s ON r.KAI_CODE = s.KAI_CODE ");
		sql.add("                          AND r.RSC_CODE = s.RSC_CODE ");
		sql.add(" WHERE  r.KAI_CODE =  ? ", condition.getCompanyCode());
		// Only rules of the requested level (HF_CNT) are read here, unlike getJoinSql_A, which
		// returns every level.
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());
		sql.add(" AND    r.HF_METHOD IN ");
		// Both method values are always added, so the IN list is never empty.
		sql.addIntInStatement(methods);

		return sql.toSQL();
	}
	
	/**
	 * Builds the SQL for the driver value total per rule (equal and fixed methods).
	 * @return String
	 */
	protected String getJoinSql_C() {
		
		// 等分・固定の配賦方法
		List<Integer> methods = new ArrayList<Integer>();
		methods.add(AllocationMethodType.EQUAL.value);
		methods.add(AllocationMethodType.FIXED.value);

		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.DRV_CODE ");
		// Keep this expression identical to the DRV_NUM expression in getJoinSql_B. If they
		// differ, the per-department values from B no longer add up to this total. For example,
		// targets 1, 1, 1 give 3, and 30 and 70 give 100.
		sql.add("       ,SUM(CASE WHEN NVL(s.FIX_PERCENT, 0) = 0 THEN 1 ELSE s.FIX_PERCENT END) SUM_DRV_NUM ");
		sql.add(" FROM   HF_RULE_MST r ");
		sql.add(" INNER  JOIN HF_SAKI_MST s ON r.KAI_CODE = s.KAI_CODE ");
		sql.add("                          AND r.RSC_CODE = s.RSC_CODE ");
		sql.add(" WHERE  r.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());
		sql.add(" AND    r.HF_METHOD IN ");
		sql.addIntInStatement(methods);
		// Grouping on company, resource and driver gives one total for each rule row selected
		// above.
		sql.add(" GROUP  BY r.KAI_CODE ");
		sql.add("          ,r.RSC_CODE ");
		sql.add("          ,r.DRV_CODE ");

		return sql.toSQL();
	}

	/**
	 * Builds the SQL for the resource amounts of the fiscal month per rule.
	 * @return String
	 */
	protected String getJoinSql_D() {

		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT i.KAI_CODE ");
		sql.add("       ,i.RSC_CODE ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,i.KSN_KBN ");
		// Amounts are summed over the fiscal year and month. Each KSN_KBN value gets its own row.
		sql.add("       ,SUM(i.HF_KIN) HF_KIN ");
		sql.add(" FROM   HF_RSC_INFO i ");
		// The join matches on company and resource only. Every HF_RULE_MST row for a resource adds
		// that resource's HF_KIN again when the rows share the same TEK, KMK, HKM and UKM codes.
		sql.add(" INNER  JOIN HF_RULE_MST r ON i.KAI_CODE = r.KAI_CODE ");
		sql.add("                          AND i.RSC_CODE = r.RSC_CODE ");
		sql.add(" WHERE  i.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    i.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    i.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" GROUP  BY i.KAI_CODE ");
		sql.add("          ,i.RSC_CODE ");
		sql.add("          ,r.TEK_CODE ");
		sql.add("          ,r.KMK_CODE ");
		sql.add("          ,r.HKM_CODE ");
		sql.add("          ,r.UKM_CODE ");
		sql.add("          ,i.KSN_KBN ");

		return sql.toSQL();
	}

}
