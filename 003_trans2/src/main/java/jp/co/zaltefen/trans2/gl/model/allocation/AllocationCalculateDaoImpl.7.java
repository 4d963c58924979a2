package jp.co.zaltefen.trans2.gl.model.allocation;

import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦計算Dao実装
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/** 条件 */
	protected AllocationCalculateCondition condition = null;

	/** SQLCreator */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * SQLの取得
		 * @return SQL文
		 */
		@Override
		public String toSQL() {
			// Each pass turns every pair of spaces into one, so three passes shrink a run of up to
			// eight spaces to one (7 → 4 → 2 → 1). Longer indents keep a few spaces, which SQL
			// ignores. The passes also apply inside quoted literals; the only literal here, ' ',
			// has no double space.
			return this.sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ")
				.replaceAll("  ", " ");
		}
	}

	/**
	 * Join条件取得（配賦ルールマスタ + ドライバマスタ + 配賦先マスタ）
	 * 
	 * @param method
	 * @param driver
	 * @param driverTable
	 * @return SQL
	 */
	protected String getJoinSql_G(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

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
		// The ten destination columns are spread into one row per rule. getJoinSql_H reads them by
		// position: 0 is the account key, 1 department, 2 customer, 3 employee, and 4 to 9 are
		// management codes 1 to 6. Renumbering a column changes which balance field it filters.
		sql.add("       ,m0.SAKI_COL SAKI_COL_0 ");
		sql.add("       ,m0.SAKI_STR_CODE SAKI_STR_CODE_0 ");
		sql.add("       ,m0.SAKI_END_CODE SAKI_END_CODE_0 ");
		sql.add("       ,m1.SAKI_COL SAKI_COL_1 ");
		sql.add("       ,m1.SAKI_STR_CODE SAKI_STR_CODE_1 ");
		sql.add("       ,m1.SAKI_END_CODE SAKI_END_CODE_1 ");
		sql.add("       ,m2.SAKI_COL SAKI_COL_2 ");
		sql.add("       ,m2.SAKI_STR_CODE SAKI_STR_CODE_2 ");
		sql.add("       ,m2.SAKI_END_CODE SAKI_END_CODE_2 ");
		sql.add("       ,m3.SAKI_COL SAKI_COL_3 ");
		sql.add("       ,m3.SAKI_STR_CODE SAKI_STR_CODE_3 ");
		sql.add("       ,m3.SAKI_END_CODE SAKI_END_CODE_3 ");
		sql.add("       ,m4.SAKI_COL SAKI_COL_4 ");
		sql.add("       ,m4.SAKI_STR_CODE SAKI_STR_CODE_4 ");
		sql.add("       ,m4.SAKI_END_CODE SAKI_END_CODE_4 ");
		sql.add("       ,m5.SAKI_COL SAKI_COL_5 ");
		sql.add("       ,m5.SAKI_STR_CODE SAKI_STR_CODE_5 ");
		sql.add("       ,m5.SAKI_END_CODE SAKI_END_CODE_5 ");
		sql.add("       ,m6.SAKI_COL SAKI_COL_6 ");
		sql.add("       ,m6.SAKI_STR_CODE SAKI_STR_CODE_6 ");
		sql.add("       ,m6.SAKI_END_CODE SAKI_END_CODE_6 ");
		sql.add("       ,m7.SAKI_COL SAKI_COL_7 ");
		sql.add("       ,m7.SAKI_STR_CODE SAKI_STR_CODE_7 ");
		sql.add("       ,m7.SAKI_END_CODE SAKI_END_CODE_7 ");
		sql.add("       ,m8.SAKI_COL SAKI_COL_8 ");
		sql.add("       ,m8.SAKI_STR_CODE SAKI_STR_CODE_8 ");
		sql.add("       ,m8.SAKI_END_CODE SAKI_END_CODE_8 ");
		sql.add("       ,m9.SAKI_COL SAKI_COL_9 ");
		sql.add("       ,m9.SAKI_STR_CODE SAKI_STR_CODE_9 ");
		sql.add("       ,m9.SAKI_END_CODE SAKI_END_CODE_9 ");
		sql.add("       ,d.DRV_FROM ");
		sql.add("       ,d.DRV_TBL ");
		sql.add("       ,d.DRV_COL ");
		sql.add(" FROM   HF_RULE_MST r ");

		// 配賦ドライバマスタ
		sql.add(" INNER  JOIN HF_DRV_MST d ON r.KAI_CODE = d.KAI_CODE ");
		sql.add("                         AND r.DRV_CODE = d.DRV_CODE ");

		// 配賦先マスタ（会社・ルール単位）
		sql.add(" INNER  JOIN (SELECT KAI_CODE ");
		sql.add("                    ,RSC_CODE ");
		sql.add("              FROM   HF_SAKI_MST ");
		sql.add("              WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("              GROUP  BY KAI_CODE ");
		sql.add("                       ,RSC_CODE) m ON r.KAI_CODE = m.KAI_CODE ");
		sql.add("                                   AND r.RSC_CODE = m.RSC_CODE ");

		// 配賦先マスタ（列0）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 0) m0 ON m.KAI_CODE = m0.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m0.RSC_CODE ");

		// 配賦先マスタ（列1）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 1) m1 ON m.KAI_CODE = m1.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m1.RSC_CODE ");

		// 配賦先マスタ（列2）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 2) m2 ON m.KAI_CODE = m2.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m2.RSC_CODE ");

		// 配賦先マスタ（列3）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 3) m3 ON m.KAI_CODE = m3.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m3.RSC_CODE ");

		// 配賦先マスタ（列4）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 4) m4 ON m.KAI_CODE = m4.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m4.RSC_CODE ");

		// 配賦先マスタ（列5）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 5) m5 ON m.KAI_CODE = m5.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m5.RSC_CODE ");

		// 配賦先マスタ（列6）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 6) m6 ON m.KAI_CODE = m6.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m6.RSC_CODE ");

		// 配賦先マスタ（列7）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 7) m7 ON m.KAI_CODE = m7.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m7.RSC_CODE ");

		// 配賦先マスタ（列8）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 8) m8 ON m.KAI_CODE = m8.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m8.RSC_CODE ");

		// 配賦先マスタ（列9）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 9) m9 ON m.KAI_CODE = m9.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m9.RSC_CODE ");

		sql.add(" WHERE  r.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());

		// A null method, driver or driver table adds no condition, so all values of that field are
		// included.
		if (method != null) {
			sql.add(" AND    r.HF_METHOD = ? ", method.value);
		}

		if (driver != null) {
			sql.add(" AND    d.DRV_FROM = ? ", driver.value);
		}
		if (driverTable != null) {
			sql.add(" AND    d.DRV_TBL = ? ", driverTable.value);
		}

		return sql.toSQL();
	}

	/**
	 * Join条件取得（残高 + 配賦マスタ）
	 * 
	 * @param method
	 * @param driver
	 * @param driverTable
	 * @return SQL
	 */
	protected String getJoinSql_H(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT zan.KAI_CODE ");
		sql.add("       ,zan.NENDO ");
		// The fiscal month is returned as a constant column so each result row carries the month
		// it was calculated for.
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");

		sql.add("       ,zan.DEP_CODE ");
		sql.add("       ,zan.KMK_CODE ");
		sql.add("       ,zan.HKM_CODE ");
		sql.add("       ,zan.UKM_CODE ");
		sql.add("       ,zan.TRI_CODE ");
		sql.add("       ,zan.EMP_CODE ");
		sql.add("       ,zan.KNR_CODE_1 ");
		sql.add("       ,zan.KNR_CODE_2 ");
		sql.add("       ,zan.KNR_CODE_3 ");
		sql.add("       ,zan.KNR_CODE_4 ");
		sql.add("       ,zan.KNR_CODE_5 ");
		sql.add("       ,zan.KNR_CODE_6 ");
		// The month value follows ZAN_ directly and becomes part of the column name, so it must
		// render as a bare column suffix. For example, month 3 reads ZAN_3.
		sql.add("       ,zan.ZAN_? DRV_NUM ", condition.getFiscalMonth());

		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		sql.add(" FROM   BG_ZAN zan ");

		sql.add(" INNER  JOIN (");
		// The rule query is nested here with the same filters, so a rule only takes part when its
		// driver and destination rows satisfy them.
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 配賦先マスタの範囲による絞込み（未設定の列は条件なし）
		sql.add(" ON    (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) BETWEEN ");
		// When a rule has no column 0 row, both bounds become the balance's own value, so BETWEEN
		// always holds and the column does not filter.
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) ");

		// A null code is compared as a single space, so with no range set it still matches itself.
		// Under a set range, e.g. '100' to '200', a balance with no department compares ' ' and is
		// left out.
		sql.add(" AND   (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) END) ");

		// ドライバ列と残高の種別コードの一致
		sql.add(" AND    mst.DRV_COL = zan.BG_SYU_CODE ");

		sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    zan.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		// 残高あり
		sql.add(" AND    zan.ZAN_? <> 0 ", condition.getFiscalMonth());

		return sql.toSQL();
	}
}
