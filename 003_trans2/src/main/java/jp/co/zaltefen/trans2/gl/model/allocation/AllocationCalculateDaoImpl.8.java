package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ClientLogger;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Builds the SQL that finds, per allocation key, the difference between the source amount and the
 * distributed amount, and attaches it to one distributed row. Every builder reads condition, so it
 * must be set first or a NullPointerException is thrown.
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/** 検索条件 */
	protected AllocationCalculateCondition condition = null;

	/**
	 * Only keys that have a nonzero difference come back, because the join with R is an inner
	 * join. Each such key yields the row with the highest HF_SEQ, so the difference lands on a
	 * single row per key.
	 */
	protected String getJoinSql_P() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.NENDO ");
		sql.add("       ,d.TUKIDO ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.DEP_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,adj.HF_ADJ ");
		sql.add("       ,d.HF_CNT ");
		sql.add("       ,m.HF_SEQ ");

		sql.add(" FROM   HF_DRV_INFO d ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_Q());
		sql.add("             )  m ON d.KAI_CODE = m.KAI_CODE ");
		sql.add("                AND d.RSC_CODE = m.RSC_CODE ");
		sql.add("                AND d.TEK_CODE = m.TEK_CODE ");
		sql.add("                AND d.KMK_CODE = m.KMK_CODE ");
		// NULL never equals NULL in SQL, so null sub-codes are mapped to a single space to let
		// them match. A stored space and a null are therefore treated as the same code.
		sql.add("                AND (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN m.HKM_CODE IS NOT NULL THEN m.HKM_CODE ELSE ' ' END) ");
		sql.add("                AND (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN m.UKM_CODE IS NOT NULL THEN m.UKM_CODE ELSE ' ' END) ");
		// Restricts the rows to the one with the key's highest HF_SEQ.
		sql.add("                AND d.HF_SEQ = m.HF_SEQ ");
		sql.add("                AND d.KSN_KBN = m.KSN_KBN ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_R());
		sql.add("             ) adj ON d.KAI_CODE = adj.KAI_CODE ");
		sql.add("                  AND d.RSC_CODE = adj.RSC_CODE ");
		sql.add("                  AND d.TEK_CODE = adj.TEK_CODE ");
		sql.add("                  AND d.KMK_CODE = adj.KMK_CODE ");
		sql.add("                  AND (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN adj.HKM_CODE IS NOT NULL THEN adj.HKM_CODE ELSE ' ' END) ");
		sql.add("                  AND (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN adj.UKM_CODE IS NOT NULL THEN adj.UKM_CODE ELSE ' ' END) ");
		sql.add("                  AND d.KSN_KBN = adj.KSN_KBN ");

		sql.add(" WHERE  d.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    d.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    d.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    d.HF_CNT = ? ", condition.getLevel());

		return sql.toSQL();
	}

	protected String getJoinSql_Q() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT KAI_CODE ");
		sql.add("       ,NENDO ");
		sql.add("       ,TUKIDO ");
		sql.add("       ,RSC_CODE ");
		sql.add("       ,TEK_CODE ");
		sql.add("       ,KMK_CODE ");
		sql.add("       ,HKM_CODE ");
		sql.add("       ,UKM_CODE ");
		sql.add("       ,KSN_KBN ");
		// GROUP BY puts null sub-codes into one group, which is consistent with the space mapping
		// used in the joins.
		sql.add("       ,MAX(HF_SEQ) HF_SEQ ");
		sql.add(" FROM   HF_DRV_INFO ");
		sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    HF_CNT = ? ", condition.getLevel());
		sql.add(" GROUP  BY KAI_CODE ");
		sql.add("          ,NENDO ");
		sql.add("          ,TUKIDO ");
		sql.add("          ,RSC_CODE ");
		sql.add("          ,TEK_CODE ");
		sql.add("          ,KMK_CODE ");
		sql.add("          ,HKM_CODE ");
		sql.add("          ,UKM_CODE ");
		sql.add("          ,KSN_KBN ");

		return sql.toSQL();
	}

	/**
	 * HF_ADJ is the source total minus the distributed total, for example 1000 - 999 = 1. A key
	 * that exists on only one side is dropped by the inner join.
	 */
	protected String getJoinSql_R() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,s.HF_KIN - d.HF_KIN HF_ADJ ");

		sql.add(" FROM   (");
		sql.add(getJoinSql_S());
		sql.add("         ) d ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_T());
		sql.add("             ) s ");
		sql.add(" ON     d.KAI_CODE = s.KAI_CODE ");
		sql.add(" AND    d.RSC_CODE = s.RSC_CODE ");
		sql.add(" AND    d.TEK_CODE = s.TEK_CODE ");
		sql.add(" AND    d.KMK_CODE = s.KMK_CODE ");
		sql.add(" AND   (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN s.HKM_CODE IS NOT NULL THEN s.HKM_CODE ELSE ' ' END) ");
		sql.add(" AND   (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN s.UKM_CODE IS NOT NULL THEN s.UKM_CODE ELSE ' ' END) ");
		sql.add(" AND    d.KSN_KBN = s.KSN_KBN ");

		// Keys that are already balanced are excluded, so nothing is adjusted for them.
		sql.add(" WHERE  s.HF_KIN - d.HF_KIN <> 0 ");

		return sql.toSQL();
	}

	protected String getJoinSql_S() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,SUM(d.HF_KIN) HF_KIN ");

		sql.add(" FROM   HF_DRV_INFO d ");

		sql.add(" WHERE  d.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    d.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    d.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    d.HF_CNT = ? ", condition.getLevel());

		sql.add(" GROUP  BY d.KAI_CODE ");
		sql.add("          ,d.RSC_CODE ");
		sql.add("          ,d.TEK_CODE ");
		sql.add("          ,d.KMK_CODE ");
		sql.add("          ,d.HKM_CODE ");
		sql.add("          ,d.UKM_CODE ");
		sql.add("          ,d.KSN_KBN ");

		return sql.toSQL();
	}

	/**
	 * Source amounts are grouped by the codes of the rule master row that shares the company and
	 * RSC_CODE.
	 */
	protected String getJoinSql_T() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT i.KAI_CODE ");
		sql.add("       ,i.RSC_CODE ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,SUM(i.HF_KIN) HF_KIN ");

		sql.add(" FROM   HF_RSC_INFO i ");

		sql.add(" INNER  JOIN HF_RULE_MST r ON i.KAI_CODE = r.KAI_CODE ");
		sql.add("                          AND i.RSC_CODE = r.RSC_CODE ");

		sql.add(" WHERE  i.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    i.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    i.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    i.HF_CNT = ? ", condition.getLevel());

		sql.add(" GROUP  BY i.KAI_CODE ");
		sql.add("          ,i.RSC_CODE ");
		sql.add("          ,r.TEK_CODE ");
		sql.add("          ,r.KMK_CODE ");
		sql.add("          ,r.HKM_CODE ");
		sql.add("          ,r.UKM_CODE ");
		sql.add("          ,i.KSN_KBN ");

		return sql.toSQL();
	}

	/**
	 * 改行と連続した空白を詰めたSQLを作成するヘルパー。
	 */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * 改行を空白に置き換え、連続した空白を詰める
		 */
		@Override
		public String toSQL() {
			// Each pass turns a run of n spaces into ceil(n/2) spaces, so three passes reduce runs
			// of up to 8 spaces to one (8 -> 4 -> 2 -> 1). Quoted literals are changed as well, so
			// the ' ' literals must stay a single space.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ");
		}
	}

	/**
	 * SQLを実行し、実行件数を返す
	 *
	 * @param conn コネクション
	 * @param sql HFSQLCreator
	 * @return 実行件数
	 * @throws TException
	 */
	protected static int execute(Connection conn, HFSQLCreator sql) throws TException {
		return execute(conn, sql.toSQL());
	}

	/**
	 * SQLを実行し、実行件数を返す
	 *
	 * @param conn コネクション
	 * @param sql
	 * @return 実行件数
	 * @throws TException
	 */
	protected static int execute(Connection conn, String sql) throws TException {
		int count = DBUtil.execute(conn, sql);

		// log
		debugCount("データ件数＝" + count);

		return count;
	}

	/**
	 * ログ出力
	 *
	 * @param str
	 */
	protected static void debug(String str) {
		ClientLogger.debug("■" + str);
	}

	/**
	 * ログ出力
	 *
	 * @param str
	 */
	protected static void debugCount(String str) {
		ClientLogger.debug("    □" + str);
	}

}
