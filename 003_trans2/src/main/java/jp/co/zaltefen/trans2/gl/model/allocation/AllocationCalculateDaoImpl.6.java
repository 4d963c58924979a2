package jp.co.zaltefen.trans2.gl.model.allocation;

import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦計算DAO実装
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/**
	 * Both SQL builders read the company, fiscal year, month and level from this field, so it must
	 * be set before either is called. If it is null, the first getter call fails.
	 */
	protected AllocationCalculateCondition condition = null;

	/**
	 * SQLCreator
	 */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * Each replaceAll pass halves a run of spaces, rounded up, so three passes collapse runs
		 * of up to eight to one: 8 → 4 → 2 → 1. A run of nine leaves two: 9 → 5 → 3 → 2. The
		 * passes apply to the whole text, quoted literals included.
		 */
		@Override
		public String toSQL() {
			// 改行を空白に置換し、連続する空白を詰める
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ");
		}
	}

	/**
	 * Eステップ
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_E(AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// SQLCreator
		HFSQLCreator sql = new HFSQLCreator();

		// SELECT
		sql.add("");
		sql.add(" SELECT krz.KAI_CODE ");
		sql.add("       ,krz.KRZ_NENDO NENDO ");
		// The fiscal month is returned as a constant column, so every row carries the month it was
		// computed for.
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,krz.KRZ_DEP_CODE DEP_CODE ");
		sql.add("       ,krz.KRZ_KMK_CODE ");
		sql.add("       ,krz.KRZ_HKM_CODE ");
		sql.add("       ,krz.KRZ_UKM_CODE ");
		sql.add("       ,krz.KRZ_TRI_CODE TRI_CODE ");
		sql.add("       ,krz.KRZ_EMP_CODE EMP_CODE ");
		sql.add("       ,krz.KRZ_KNR_CODE_1 KNR_CODE_1 ");
		sql.add("       ,krz.KRZ_KNR_CODE_2 KNR_CODE_2 ");
		sql.add("       ,krz.KRZ_KNR_CODE_3 KNR_CODE_3 ");
		sql.add("       ,krz.KRZ_KNR_CODE_4 KNR_CODE_4 ");
		sql.add("       ,krz.KRZ_KNR_CODE_5 KNR_CODE_5 ");
		sql.add("       ,krz.KRZ_KNR_CODE_6 KNR_CODE_6 ");
		// Driver value: DRV_COL 1 takes the month's balance column, and any other value takes the
		// month's debit minus credit. For example, debit 500 and credit 200 give 300.
		sql.add("       ,(CASE ");
		sql.add("          WHEN mst.DRV_COL = 1 THEN ");
		// The month completes the column name, so it must match a monthly column suffix of
		// KRZ_ZAN.
		sql.add("           krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("          ELSE ");
		sql.add("           krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("         - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("        END) DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		// FROM
		sql.add(" FROM   KRZ_ZAN krz ");

		// INNER JOIN
		sql.add(" INNER  JOIN (");
		// The joined subquery must expose RSC_CODE, HF_CNT, DRV_COL and DRV_CODE. It must also
		// expose SAKI_COL_n, SAKI_STR_CODE_n and SAKI_END_CODE_n for n from 0 to 9, all referenced
		// below.
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// ON 科目
		sql.add(" ON    (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		// When SAKI_COL_0 is null, both bounds become the row's own account key, so the BETWEEN is
		// always true and the account is not restricted. The key is compared as text, e.g.
		// "K1,H1,U1".
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");

		// ON 部門
		sql.add(" AND   (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		// Here and in the following dimension checks, a null code is compared as ' ', so a null
		// never makes BETWEEN unknown and drops the row. With SAKI_COL_1 null, all three sides are
		// the same value, e.g. ' ' BETWEEN ' ' AND ' ', which is always true.
		sql.add("       (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");

		// ON 取引先
		sql.add(" AND   (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE "
				+ "IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");

		// ON 社員
		sql.add(" AND   (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");

		// ON 管理1
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");

		// ON 管理2
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");

		// ON 管理3
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");

		// ON 管理4
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");

		// ON 管理5
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");

		// ON 管理6
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");

		// WHERE
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		// Only master rows of the current allocation level take part in the join.
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// Rows whose driver value is zero are left out. This does not change the per-RSC_CODE
		// totals of the F step, since zero rows add nothing to its sums.
		sql.add(" AND    (CASE WHEN mst.DRV_COL = 1 ");
		sql.add("              THEN krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("                 - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         END) <> 0 ");

		// SQL終わり
		return sql.toSQL();
	}

	/**
	 * Fステップ
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_F(AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// SQLCreator
		HFSQLCreator sql = new HFSQLCreator();

		// SELECT
		sql.add("");
		sql.add(" SELECT krz.KAI_CODE ");
		sql.add("       ,krz.KRZ_NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		// The F step sums the same driver expression per company, year, RSC_CODE and level. Its
		// join and WHERE conditions must stay identical to the E step, so that SUM_DRV_NUM equals
		// the sum of the E step's DRV_NUM for the same group, e.g. 300 + 700 = 1000.
		sql.add("       ,SUM((CASE ");
		sql.add("              WHEN mst.DRV_COL = 1 THEN ");
		sql.add("               krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE ");
		sql.add("               krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("             - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("            END)) SUM_DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");

		// FROM
		sql.add(" FROM   KRZ_ZAN krz ");

		// INNER JOIN
		sql.add(" INNER  JOIN (");
		// This must be the same subquery as in the E step, or the totals stop matching the rows
		// they are paired with.
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// ON 科目
		sql.add(" ON     (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		sql.add("        (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");

		// ON 部門
		sql.add(" AND    (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");

		// ON 取引先
		sql.add(" AND    (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE "
				+ "IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");

		// ON 社員
		sql.add(" AND    (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");

		// ON 管理1
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");

		// ON 管理2
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");

		// ON 管理3
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");

		// ON 管理4
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");

		// ON 管理5
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");

		// ON 管理6
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");

		// WHERE
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		// GROUP BY
		sql.add(" GROUP  BY krz.KAI_CODE ");
		// TUKIDO is a bound constant, so it need not appear in the GROUP BY. Every other
		// non-aggregated select column must be listed here.
		sql.add("          ,krz.KRZ_NENDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		// HAVING
		sql.add(" HAVING SUM((CASE WHEN mst.DRV_COL = 1 ");
		// Groups whose total is zero are dropped. For example, 300 and -300 cancel to 0, leaving
		// no row for that RSC_CODE.
		sql.add("              THEN krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("                 - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         END)) <> 0 ");

		// SQL終わり
		return sql.toSQL();
	}

}
