package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/** BMCOSTがViewであることの保存する変数 */
	protected boolean isCostMstView = ServerConfig.isFlagOn("trans.BM0020.use.cost.mst.view");

	/**
	 * 存在テーブル作成
	 * @param conn
	 * @param sql
	 * @throws TException
	 */
	protected void initCostTempExistsTable(final Connection conn, final SQLCreator sql) throws TException {
		
		// The SQLCreator is shared between calls, so it is cleared first to keep earlier
		// statements out of this one.
		sql.clear();
		
		sql.add("INSERT INTO T_BM0020_BMCOST_EXISTS ");
		sql.add("SELECT ");
		sql.add("                                bnk.KAI_CODE ");
		sql.add("                               ,bnk.VESSEL_CODE ");
		sql.add("                               ,bnk.OIL_TYPE_KBN ");
		sql.add("                               ,bnk.CUR_CODE ");
		// A DATA_KBN 5 row whose NOUHIN_DATE equals a matched row's DEN_DATE takes that row's
		// delivery date. Otherwise it keeps its own, so the month key can come from either row.
		sql.add("                               ,TO_CHAR(NVL(bob.NOUHIN_DATE,bnk.NOUHIN_DATE), 'yyyyMM') AS DEN_MONTH ");
		// GYO_NO and SEISAN_GYO_NO get 100000 added so they compare as text by value: 2 becomes
		// "100002" and 10 becomes "100010", which sorts after it. MAX then keeps the row with the
		// latest delivery date, then slip date, slip number and line within each month.
		sql.add("                               ,MAX(TO_CHAR(NVL(bob.NOUHIN_DATE,bnk.NOUHIN_DATE), 'yyyyMMDD') || ','|| TO_CHAR(NVL(bob.DEN_DATE,bnk.DEN_DATE), 'yyyyMMDD') || ','|| bnk.DEN_NO ||','|| (bnk.GYO_NO + 100000) ||','|| TO_CHAR(bnk.SEISAN_DEN_DATE, 'yyyyMMDD') || ','|| bnk.SEISAN_DEN_NO ||','|| (bnk.SEISAN_GYO_NO + 100000)) AS MAX_DEN ");
		sql.add("                              FROM BM_BUNKER_DTL bnk ");
		sql.add("                                LEFT OUTER JOIN BM_BUNKER_DTL bob ");
		sql.add("                                    ON   bnk.KAI_CODE = bob.KAI_CODE ");
		sql.add("                                    AND  bnk.VESSEL_CODE = bob.VESSEL_CODE ");
		sql.add("                                    AND  bnk.OIL_TYPE_KBN = bob.OIL_TYPE_KBN ");
		sql.add("                                    AND  bnk.CUR_CODE = bob.CUR_CODE ");
		sql.add("                                    AND  bnk.NOUHIN_DATE = bob.DEN_DATE ");
		sql.add("                                    AND  bnk.DEN_NO = bob.DEN_NO ");
		sql.add("                                    AND  bnk.GYO_NO = bob.GYO_NO ");
		// The DATA_KBN tests sit in the ON clause, not in WHERE. Rows other than DATA_KBN 5 are
		// therefore kept with a null bob side and fall back to their own dates.
		sql.add("                                    AND  bnk.DATA_KBN = 5 ");
		sql.add("                                    AND  bob.DATA_KBN IN (1, 5) ");
		sql.add("                              WHERE bnk.DATA_KBN NOT IN (2, 3, 4) ");
		sql.add("                             GROUP BY ");
		sql.add("                                bnk.KAI_CODE ");
		sql.add("                               ,bnk.VESSEL_CODE ");
		sql.add("                               ,bnk.OIL_TYPE_KBN ");
		sql.add("                               ,bnk.CUR_CODE ");
		// This expression must match the DEN_MONTH expression above exactly, or Oracle rejects the
		// select list.
		sql.add("                               ,TO_CHAR(NVL(bob.NOUHIN_DATE,bnk.NOUHIN_DATE), 'yyyyMM') ");

		DBUtil.execute(conn, sql);
		
	}
	
	/**
	 * 総合テーブル1：部門・船毎単価マスタ、部門・船毎ＢＯＭが存在するレコード作成
	 * @param condition
	 * @param conn
	 * @param sql
	 * @throws TException
	 */
	protected void initMonthlyTempBomData(final MonthlyExpenseCondition condition, final Connection conn, final SQLCreator sql) throws TException {

		sql.clear();
		sql.add("INSERT INTO T_BM0020_MAIN_BOM");
		sql.add("      SELECT ");
		sql.add("          vsl.KAI_CODE               AS KAI_CODE ");
		sql.add("         ,TO_CHAR(vsl.END_DATE, 'YYYY/MM') AS DEN_YM ");
		sql.add("         ,vsl.UPD_KBN                AS UPD_KBN ");
		sql.add("         ,vsl.DEP_CODE               AS DEP_CODE ");
		sql.add("         ,dep.DEP_NAME               AS DEP_NAME ");
		sql.add("         ,dep.DEP_NAME_S             AS DEP_NAME_S ");
		sql.add("         ,vsl.VESSEL_CODE            AS VESSEL_CODE ");
		sql.add("         ,ves.VESSEL_NAME            AS VESSEL_NAME ");
		sql.add("         ,ves.VESSEL_NAME_S          AS VESSEL_NAME_S ");
		sql.add("         ,vsl.OIL_TYPE_KBN           AS OIL_TYPE_KBN ");
		sql.add("         ,oil.TATE_KBN               AS TATE_KBN ");
		sql.add("         ,oil.OIL_TYPE_NAME          AS OIL_TYPE_NAME ");
		sql.add("         ,oil.OIL_TYPE_NAME_S        AS OIL_TYPE_NAME_S ");
		sql.add("         ,oil.TATE_KBN               AS OIL_TATE_KBN ");
		sql.add("         ,NVL(oil.EVALUATION_KBN, 1) AS OIL_EVL_KBN ");
		sql.add("         ,vsl.END_DATE               AS END_DATE ");
		sql.add("         ,SUM(vsl.SURYO)             AS SURYO ");
		sql.add("         ,NVL(bom.BOM,0)             AS BOM");
		// T_BM0020_MAIN_YMDATA must already be filled before this insert runs.
		sql.add("      FROM T_BM0020_MAIN_YMDATA vsl ");
		sql.add("      LEFT OUTER JOIN " + getCostTableName() + " cos ");
		sql.add("      ON  vsl.KAI_CODE     = cos.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = cos.VESSEL_CODE ");
		sql.add("      AND vsl.CUR_CODE     = cos.CUR_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = cos.OIL_TYPE ");
		sql.add("      AND cos.STR_DATE    <= vsl.END_DATE ");
		// Of the cost rows starting on or before END_DATE, this keeps only the one with the latest
		// STR_DATE for each company, vessel, oil type and currency.
		sql.add("      AND NOT EXISTS ( ");
		sql.add("          SELECT 1 FROM T_BM0020_BMCOST b ");
		sql.add("          WHERE cos.KAI_CODE                       = b.KAI_CODE ");
		sql.add("          AND   cos.VESSEL_CODE                    = b.VESSEL_CODE ");
		sql.add("          AND   cos.OIL_TYPE                       = b.OIL_TYPE ");
		sql.add("          AND   cos.CUR_CODE                       = b.CUR_CODE ");
		sql.add("          AND   cos.STR_DATE                       < b.STR_DATE ");
		sql.add("          AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= vsl.END_DATE ");
		sql.add("          ) ");
		sql.add("      LEFT OUTER JOIN CUR_MST cur ");
		sql.add("      ON  vsl.KAI_CODE = cur.KAI_CODE ");
		sql.add("      AND vsl.CUR_CODE = cur.CUR_CODE ");
		sql.add("      LEFT OUTER JOIN BM_BOM_DTL bom ");
		sql.add("      ON  vsl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("      AND vsl.DEP_CODE     = bom.SWK_DEP_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		// A BOM row matches only when its journal date equals END_DATE exactly.
		sql.add("      AND bom.SWK_DEN_DATE = vsl.END_DATE ");
		sql.add("      LEFT OUTER JOIN BM_CTL ctl ");
		sql.add("      ON  vsl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		// The inner join drops every oil type whose INVENT_KBN is not 1, so such oil types never
		// reach the report.
		sql.add("      INNER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("      ON  vsl.KAI_CODE     = oil.KAI_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = oil.OIL_TYPE ");
		sql.add("      AND oil.INVENT_KBN   = 1 ");
		sql.add("      LEFT OUTER JOIN BMN_MST dep ");
		sql.add("      ON  vsl.KAI_CODE = dep.KAI_CODE ");
		sql.add("      AND vsl.DEP_CODE = dep.DEP_CODE ");
		sql.add("      LEFT OUTER JOIN CM_VESSEL_MST ves ");
		sql.add("      ON  vsl.KAI_CODE    = ves.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE = ves.VESSEL_CODE ");
		// A company is required; only the month and department filters are optional.
		sql.add("      WHERE vsl.KAI_CODE = ? ", condition.getCompany().getCode());
		// With no slip date, every month in the working table is included.
		if (condition.getSlipDate() != null) {
			sql.add("      AND   TO_CHAR(vsl.END_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(condition.getSlipDate()));
		}
		// A null or empty department code applies no department filter.
		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
			sql.add("      AND   vsl.DEP_CODE = ?", condition.getDepartmentCode());
		}
		sql.add("  GROUP BY ");
		sql.add("      vsl.KAI_CODE               ");
		sql.add("     ,TO_CHAR(vsl.END_DATE, 'YYYY/MM') ");
		sql.add("     ,vsl.UPD_KBN                ");
		sql.add("     ,vsl.DEP_CODE               ");
		sql.add("     ,dep.DEP_NAME               ");
		sql.add("     ,dep.DEP_NAME_S             ");
		sql.add("     ,vsl.VESSEL_CODE            ");
		sql.add("     ,ves.VESSEL_NAME            ");
		sql.add("     ,ves.VESSEL_NAME_S          ");
		sql.add("     ,vsl.OIL_TYPE_KBN           ");
		sql.add("     ,oil.TATE_KBN               ");
		sql.add("     ,oil.OIL_TYPE_NAME          ");
		sql.add("     ,oil.OIL_TYPE_NAME_S         ");
		sql.add("     ,oil.TATE_KBN               ");
		sql.add("     ,NVL(oil.EVALUATION_KBN, 1) ");
		sql.add("     ,vsl.END_DATE               ");
		// Grouping on the BOM value means a key with several different BOM rows for the same
		// END_DATE yields one row per distinct BOM. A missing BOM row counts as 0.
		sql.add("     ,NVL(bom.BOM,0)             ");
		sql.add("  ORDER BY ");
		sql.add("      vsl.KAI_CODE ");
		sql.add("     ,TO_CHAR(vsl.END_DATE, 'YYYY/MM') ");
		sql.add("     ,vsl.DEP_CODE ");
		sql.add("     ,vsl.VESSEL_CODE ");
		sql.add("     ,vsl.OIL_TYPE_KBN ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * BMCOSTのテーブル名
	 * @return View/テーブル
	 */
	protected String getCostTableName() {
		// With the flag on, costs come from T_BM0020_BMCOST; otherwise they come from BM_COST_MST.
		if (isCostMstView) {
			return "T_BM0020_BMCOST";
		} else {
			return "BM_COST_MST";
		}
	}

	/**
	 * 総合テーブル2：補給、出庫合計が存在するレコード作成
	 * @param condition
	 * @param conn
	 * @param sql
	 * @throws TException
	 */
	protected void initMonthlyTempSumData(final MonthlyExpenseCondition condition, final Connection conn, final SQLCreator sql)
		throws TException {

		sql.clear();
		sql.add("INSERT INTO T_BM0020_MAIN_SUM");
		sql.add("      SELECT ");
		sql.add("          sum.KAI_CODE ");
		sql.add("         ,TO_CHAR(sum.END_DATE, 'YYYY/MM') AS DEN_YM ");
		sql.add("         ,sum.UPD_KBN ");
		sql.add("         ,sum.DEP_CODE ");
		sql.add("         ,sum.VESSEL_CODE ");
		sql.add("         ,sum.OIL_TYPE_KBN ");
		sql.add("         ,SUM(sum.SUPPLY) SUPPLY ");
		sql.add("         ,SUM(sum.SURYO)  SURYO ");
		sql.add("      FROM ( ");
		sql.add("          SELECT ");
		sql.add("              bnk.KAI_CODE                 AS KAI_CODE ");
		sql.add("             ,vsl.UPD_KBN                  AS UPD_KBN ");
		sql.add("             ,bnk.BUNKER_DEP_CODE          AS DEP_CODE ");
		sql.add("             ,bnk.VESSEL_CODE              AS VESSEL_CODE ");
		sql.add("             ,bnk.OIL_TYPE_KBN             AS OIL_TYPE_KBN ");
		// SUPPLY counts only DATA_KBN 1 rows dated in the month that ends on END_DATE. SURYO
		// counts every row from STR_DATE to END_DATE.
		sql.add("             ,SUM(CASE WHEN bnk.DATA_KBN = 1 AND LAST_DAY(bnk.DEN_DATE) = vsl.END_DATE THEN bnk.SURYO ELSE 0 END) AS SUPPLY ");
		sql.add("             ,SUM(bnk.SURYO)               AS SURYO ");
		sql.add("             ,vsl.END_DATE ");
		sql.add("          FROM BM_BUNKER_DTL bnk ");
		sql.add("              INNER JOIN T_BM0020_DATA vsl ");
		sql.add("              ON  bnk.KAI_CODE     = vsl.KAI_CODE ");
		sql.add("              AND bnk.VESSEL_CODE  = vsl.VESSEL_CODE ");
		sql.add("              AND bnk.OIL_TYPE_KBN = vsl.OIL_TYPE_KBN ");
		sql.add("              INNER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("              ON  bnk.KAI_CODE     = oil.KAI_CODE ");
		sql.add("              AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
		sql.add("              AND oil.INVENT_KBN   = 1 ");
		sql.add("          WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());
		// DATA_KBN 3 rows dated exactly on END_DATE are left out of both sums.
		sql.add("          AND   NOT (bnk.DEN_DATE = vsl.END_DATE AND bnk.DATA_KBN = 3 ) ");
		sql.add("          AND   bnk.DEN_DATE >= vsl.STR_DATE ");
		sql.add("          AND   bnk.DEN_DATE <= vsl.END_DATE ");
		sql.add("          -- 仮更新・仮更新取消（合計ZERO）は除く");
		// The NVL pairs make rows with no settlement slip match on their own delivery date, slip
		// number and line. Without them, null = null is never true and such rows would never be
		// excluded.
		sql.add("          AND   NOT EXISTS ( ");
		sql.add("                    SELECT 1 FROM T_BM0020_NOT_EXISTS_3 tmp ");
		sql.add("                    WHERE bnk.KAI_CODE     = tmp.KAI_CODE ");
		sql.add("                    AND   bnk.DEN_NO       = tmp.DEN_NO ");
		sql.add("                    AND   bnk.GYO_NO       = tmp.GYO_NO ");
		sql.add("                    AND   bnk.DATA_KBN     = tmp.DATA_KBN ");
		sql.add("                    AND   bnk.DEN_YM       = tmp.DEN_YM ");
		sql.add("                    AND   bnk.SUPPLY_YM    = tmp.SUPPLY_YM ");
		sql.add("                    AND   bnk.NOUHIN_DATE  = tmp.NOUHIN_DATE ");
		sql.add("                    AND   NVL(bnk.SEISAN_DEN_DATE,bnk.NOUHIN_DATE) = NVL(tmp.SEISAN_DEN_DATE,tmp.NOUHIN_DATE) ");
		sql.add("                    AND   NVL(bnk.SEISAN_DEN_NO,bnk.DEN_NO) = NVL(tmp.SEISAN_DEN_NO,tmp.DEN_NO) ");
		sql.add("                    AND   NVL(bnk.SEISAN_GYO_NO,bnk.GYO_NO) = NVL(tmp.SEISAN_GYO_NO,tmp.GYO_NO) ");
		sql.add("                    AND   bnk.VESSEL_CODE  = tmp.VESSEL_CODE ");
		sql.add("                    AND   bnk.OIL_TYPE_KBN = tmp.OIL_TYPE_KBN");
		sql.add("                ) ");
		sql.add("          GROUP BY ");
		sql.add("              bnk.KAI_CODE ");
		sql.add("             ,vsl.UPD_KBN ");
		sql.add("             ,bnk.BUNKER_DEP_CODE ");
		sql.add("             ,bnk.VESSEL_CODE ");
		sql.add("             ,bnk.OIL_TYPE_KBN ");
		sql.add("             ,vsl.END_DATE ");
		// Groups whose quantities net to zero are dropped here. Because getData uses an inner
		// join, they then vanish from the result entirely.
		sql.add("          HAVING SUM(bnk.SURYO) <> 0 ");
		sql.add("      ) sum ");
		// The company filter repeats the inner one and binds the same code a second time.
		sql.add("      WHERE sum.KAI_CODE = ? ", condition.getCompany().getCode());
		if (condition.getSlipDate() != null) {
			sql.add("      AND   TO_CHAR(sum.END_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(condition.getSlipDate()));
		}
		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
			sql.add("      AND   sum.DEP_CODE = ?", condition.getDepartmentCode());
		}
		sql.add("      GROUP BY ");
		sql.add("          sum.KAI_CODE ");
		sql.add("         ,TO_CHAR(sum.END_DATE, 'YYYY/MM') ");
		sql.add("         ,sum.UPD_KBN ");
		sql.add("         ,sum.DEP_CODE ");
		sql.add("         ,sum.VESSEL_CODE ");
		sql.add("         ,sum.OIL_TYPE_KBN ");

		DBUtil.execute(conn, sql);

	}

	/**
	 * 月次推移表取得
	 *
	 * @param condition 月次推移表検索条件
	 * @param conn コネクション
	 * @param list 月次推移表リスト
	 * @return 月次推移表
	 * @throws TException 例外エラー
	 */
	protected List<BM_BOM_DTL> getData(final MonthlyExpenseCondition condition, final Connection conn, List<BM_BOM_DTL> list) throws TException {

		SQLCreator sql = new SQLCreator();
		sql.clear();
		sql.add("  /* メインSQL */ ");
		sql.add("  SELECT ");
		sql.add("      bom.KAI_CODE ");
		sql.add("     ,bom.DEN_YM ");
		sql.add("     ,bom.UPD_KBN ");
		sql.add("     ,bom.DEP_CODE ");
		sql.add("     ,bom.DEP_NAME ");
		sql.add("     ,bom.DEP_NAME_S ");
		sql.add("     ,bom.VESSEL_CODE ");
		sql.add("     ,bom.VESSEL_NAME ");
		sql.add("     ,bom.VESSEL_NAME_S ");
		sql.add("     ,bom.OIL_TYPE_KBN ");
		sql.add("     ,bom.OIL_TYPE_NAME ");
		sql.add("     ,bom.OIL_TYPE_NAME_S ");
		sql.add("     ,bom.OIL_TATE_KBN ");
		sql.add("     ,bom.OIL_EVL_KBN ");
		// LASTSUPPLY is the quantity not supplied in the closing month. For example, a SURYO of
		// 120 with a SUPPLY of 30 gives 90.
		sql.add("     ,sum.SURYO - sum.SUPPLY LASTSUPPLY");
		sql.add("     ,sum.SUPPLY ");
		sql.add("     ,sum.SURYO ");
		sql.add("     ,bom.BOM");
		sql.add("     ,bom.END_DATE ");
		// Inner join: a row appears only when both T_BM0020_MAIN_BOM and T_BM0020_MAIN_SUM hold
		// the same key. Both tables must be filled before this runs.
		sql.add("  FROM T_BM0020_MAIN_BOM bom, ");
		sql.add("  T_BM0020_MAIN_SUM sum ");
		sql.add("  WHERE bom.KAI_CODE     = sum.KAI_CODE ");
		sql.add("  AND   bom.DEN_YM       = sum.DEN_YM ");
		sql.add("  AND   bom.UPD_KBN      = sum.UPD_KBN ");
		sql.add("  AND   bom.DEP_CODE     = sum.DEP_CODE ");
		sql.add("  AND   bom.VESSEL_CODE  = sum.VESSEL_CODE ");
		sql.add("  AND   bom.OIL_TYPE_KBN = sum.OIL_TYPE_KBN ");
		sql.add("  ORDER BY ");
		sql.add("      bom.KAI_CODE ");
		sql.add("     ,bom.DEN_YM ");
		sql.add("     ,bom.DEP_CODE ");
		sql.add("     ,bom.VESSEL_CODE ");
		sql.add("     ,bom.OIL_TYPE_KBN ");

		Statement statement = DBUtil.getStatement(conn);

		ResultSet rs = DBUtil.select(statement, sql);

		List<BM_BOM_DTL> bomTmp;

		try {
			// All rows must be read before the result set is closed.
			bomTmp = mappingBomTmp(rs);

			// クローズ
			rs.close();
			DBUtil.close(statement);
		} catch (SQLException e) {
			// SQLException is wrapped so callers only handle TException.
			throw new TException(e);
		}
		// The list passed in is replaced by the result of mappingAdditional; its previous contents
		// are not returned.
		list = mappingAdditional(conn, bomTmp, condition);

		return list;
	}

}
