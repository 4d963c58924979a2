package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.ItemType;

/**
 * 配賦計算Dao実装
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/** パラメータ */
	protected AllocationCalculateCondition condition = null;

	/** コネクション */
	protected Connection conn = null;

	/**
	 * 改行と連続空白を詰めたSQLを作成するSQLCreator
	 */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * @see jp.co.zaltefen.trans2.common.db.SQLCreator#toSQL()
		 */
		@Override
		public String toSQL() {
			// Newlines become spaces. Each later pass halves runs of spaces, so runs of up to
			// eight collapse to one (8 to 4 to 2 to 1), and longer runs keep extra spaces. Quoted
			// literals are rewritten too, so a literal holding two or more spaces would change.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ");
		}
	}

	/**
	 * 1．リソース情報登録
	 * 
	 * @throws TException
	 */
	public void processIII_1() throws TException {

		// condition and conn must be set before calling. condition is read while the SQL is built,
		// before anything runs.
		debug("1．リソース情報登録");

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_RSC_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT) ");
		sql.add("   SELECT krz.KAI_CODE ");
		sql.add("         ,krz.KRZ_NENDO ");
		// Every inserted row gets the requested fiscal month as TUKIDO.
		sql.add("         ,? ", condition.getFiscalMonth());
		sql.add("         ,mst.RSC_CODE ");
		sql.add("         ,krz.KRZ_DEP_CODE ");
		sql.add("         ,krz.KRZ_KMK_CODE ");
		sql.add("         ,krz.KRZ_HKM_CODE ");
		sql.add("         ,krz.KRZ_UKM_CODE ");
		sql.add("         ,krz.KRZ_TRI_CODE ");
		sql.add("         ,krz.KRZ_EMP_CODE ");
		sql.add("         ,krz.KRZ_KNR_CODE_1 ");
		sql.add("         ,krz.KRZ_KNR_CODE_2 ");
		sql.add("         ,krz.KRZ_KNR_CODE_3 ");
		sql.add("         ,krz.KRZ_KNR_CODE_4 ");
		sql.add("         ,krz.KRZ_KNR_CODE_5 ");
		sql.add("         ,krz.KRZ_KNR_CODE_6 ");
		sql.add("         ,krz.KRZ_KSN_KBN ");
		// The fiscal month ends the column names, so it picks that month's debit and credit
		// columns. A month with no such column makes the statement fail.
		sql.add("         ,krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("        - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         ,mst.HF_CNT ");
		sql.add("   FROM   KRZ_ZAN krz ");
		sql.add("   INNER  JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                          AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
		// Only profit and loss items are read, in both halves.
		sql.add("                          AND kmk.KMK_SHU = ? ", ItemType.PL.value);
		// A source row matching several rules at the same level is inserted once per rule.
		sql.add(" INNER  JOIN (");
		// The subquery must supply RSC_CODE, HF_CNT, and MOTO_COL, MOTO_STR_CODE and MOTO_END_CODE
		// 0 to 9, which the join conditions below read.
		sql.add(getJoinSql_A());
		sql.add("             ) mst ");
		// Item, HKM and UKM codes are joined with commas, so range bounds must be written in the
		// same comma form.
		sql.add(" ON    (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		// When MOTO_COL_0 is null, the value is compared with itself, so that rule places no limit
		// on the item codes. MOTO_COL_1 to 9 work the same way for department, TRI, EMP and KNR
		// codes 1 to 6.
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");
		// Null codes are compared as ' ' because BETWEEN on null is never true and would drop the
		// row. The same substitution on both sides keeps an unset range matching.
		sql.add(" AND   (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    krz.KRZ_DR_? ", condition.getFiscalMonth());
		// Balances whose net for the month is zero are not registered.
		sql.add("      - krz.KRZ_CR_? <> 0 ", condition.getFiscalMonth());
		// Only rules at the requested level are applied, in both halves.
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// UNION ALL keeps a balance row and a detail row separately, even when all their codes
		// match. Amounts are not summed here.
		sql.add(" UNION ALL ");
		sql.add(" SELECT swk.KAI_CODE ");
		sql.add("       ,swk.SWK_NENDO ");
		sql.add("         ,? ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,swk.SWK_DEP_CODE ");
		sql.add("       ,swk.SWK_KMK_CODE ");
		sql.add("       ,swk.SWK_HKM_CODE ");
		sql.add("       ,swk.SWK_UKM_CODE ");
		sql.add("       ,swk.SWK_TRI_CODE ");
		sql.add("       ,swk.SWK_EMP_CODE ");
		sql.add("       ,swk.SWK_KNR_CODE_1 ");
		sql.add("       ,swk.SWK_KNR_CODE_2 ");
		sql.add("       ,swk.SWK_KNR_CODE_3 ");
		sql.add("       ,swk.SWK_KNR_CODE_4 ");
		sql.add("       ,swk.SWK_KNR_CODE_5 ");
		sql.add("       ,swk.SWK_KNR_CODE_6 ");
		sql.add("       ,swk.SWK_KSN_KBN ");
		// SWK_DC_KBN 0 keeps the amount positive, and any other value, null included, negates it.
		// This matches the debit minus credit sign of the balance half.
		sql.add("       ,DECODE(swk.SWK_DC_KBN, ");
		sql.add("               0, ");
		sql.add("               SWK_KIN, ");
		sql.add("              -SWK_KIN) ");
		sql.add("       ,mst.HF_CNT ");
		sql.add(" FROM   HF_SWK_DTL swk ");
		sql.add(" INNER  JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                     AND    swk.SWK_KMK_CODE = kmk.KMK_CODE ");
		sql.add("                     AND    kmk.KMK_SHU = ? ", ItemType.PL.value);
		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_A());
		sql.add("             ) mst ");
		sql.add(" ON    (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_STR_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_END_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_STR_CODE_1 ELSE (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_END_CODE_1 ELSE (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_STR_CODE_2 ELSE (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_END_CODE_2 ELSE (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_STR_CODE_3 ELSE (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_END_CODE_3 ELSE (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_STR_CODE_4 ELSE (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_END_CODE_4 ELSE (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_STR_CODE_5 ELSE (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_END_CODE_5 ELSE (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_STR_CODE_6 ELSE (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_END_CODE_6 ELSE (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_STR_CODE_7 ELSE (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_END_CODE_7 ELSE (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_STR_CODE_8 ELSE (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_END_CODE_8 ELSE (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_STR_CODE_9 ELSE (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_END_CODE_9 ELSE (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) END) ");
		// Only detail rows whose HF_CNT is below the rule's level are taken. Rows at the same or a
		// higher level are left out.
		sql.add(" AND    swk.HF_CNT < mst.HF_CNT ");
		sql.add(" WHERE  swk.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    swk.SWK_NENDO = ? ", condition.getFiscalYear());
		// Details are limited to the same fiscal month as the balance half.
		sql.add(" AND    swk.SWK_TUKIDO = ?", condition.getFiscalMonth());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		execute(conn, sql);
	}
}
