package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Builds the SQL statements used to select and prepare monthly bunker expense data and to fill
 * the related temporary tables.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * すべて消費済み（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql1(MonthlyExpenseCondition condition, SQLCreator sql) {

		sql.add("                                SELECT ");
		sql.add("                                    dtl.KAI_CODE,        dtl.DEN_DATE,    dtl.DEN_NO,       dtl.GYO_NO, ");
		sql.add("                                    dtl.BUNKER_DEP_CODE, dtl.VESSEL_CODE, dtl.OIL_TYPE_KBN, dtl.CUR_CODE,");
		sql.add("                                    SUM(dtl.SURYO) ");
		sql.add("                                FROM ( ");
		// 当月の消費以外
		sql.add("                                    -- 当月の消費以外");
		sql.add("                                    SELECT ");
		sql.add("                                        dtl.KAI_CODE, ");
		// Consumption rows take the settlement slip's date, number and line, so they group with
		// the purchase row they consumed. These keys must stay in step with the CASE expressions
		// in initTempYearMonthTable.
		sql.add("                                        dtl.SEISAN_DEN_DATE DEN_DATE, ");
		sql.add("                                        dtl.SEISAN_DEN_NO DEN_NO, ");
		sql.add("                                        dtl.SEISAN_GYO_NO GYO_NO, ");
		sql.add("                                        dtl.DATA_KBN,     dtl.BUNKER_DEP_CODE,     dtl.VESSEL_CODE, ");
		sql.add("                                        dtl.OIL_TYPE_KBN, dtl.COST,                dtl.COST_KBN, ");
		sql.add("                                        dtl.CUR_CODE,     dtl.SURYO ");
		sql.add("                                    FROM BM_BUNKER_DTL dtl ");
		sql.add("                                        LEFT OUTER JOIN BM_CTL ctl");
		sql.add("                                        ON  dtl.KAI_CODE     = ctl.KAI_CODE  ");
		sql.add("                                        AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE  ");
		sql.add("                                        AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN  ");
		sql.add("                                    WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                                    AND   dtl.DATA_KBN = 3  ");
		// With no matching BM_CTL row, ctl.DEN_DATE is NULL, the comparison is unknown, and the
		// row fails this filter as well.
		sql.add("                                    AND   NOT (dtl.DEN_DATE = ctl.DEN_DATE AND dtl.DATA_KBN = 3)");
		sql.add("                                    AND   dtl.SEISAN_DEN_NO IS NOT NULL ");
		// 前期繰越（四半期単位）
		sql.add("                                    UNION ALL ");
		sql.add("                                    -- 前期繰越（四半期単位）");
		sql.add("                                    SELECT ");
		sql.add("                                        dtl.KAI_CODE, ");
		// Carry-over rows are keyed by NOUHIN_DATE, matching the DATA_KBN 5 branch of the CASE in
		// initTempYearMonthTable.
		sql.add("                                        dtl.NOUHIN_DATE DEN_DATE, ");
		sql.add("                                        dtl.DEN_NO, ");
		sql.add("                                        dtl.GYO_NO, ");
		sql.add("                                        dtl.DATA_KBN,     dtl.BUNKER_DEP_CODE,     dtl.VESSEL_CODE, ");
		sql.add("                                        dtl.OIL_TYPE_KBN, dtl.COST,                dtl.COST_KBN, ");
		sql.add("                                        dtl.CUR_CODE,     dtl.SURYO ");
		sql.add("                                    FROM BM_BUNKER_DTL dtl ");
		sql.add("                                        LEFT OUTER JOIN BM_CTL ctl ");
		sql.add("                                        ON  dtl.KAI_CODE     = ctl.KAI_CODE  ");
		sql.add("                                        AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE  ");
		sql.add("                                        AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN  ");
		sql.add("                                    WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                                    AND   dtl.DATA_KBN = 5 ");
		// 購入データ
		sql.add("                                    UNION ALL ");
		sql.add("                                    -- 購入データ");
		sql.add("                                    SELECT ");
		sql.add("                                        dtl.KAI_CODE, ");
		sql.add("                                        dtl.DEN_DATE, ");
		sql.add("                                        dtl.DEN_NO, ");
		sql.add("                                        dtl.GYO_NO, ");
		sql.add("                                        dtl.DATA_KBN,     dtl.BUNKER_DEP_CODE,     dtl.VESSEL_CODE, ");
		sql.add("                                        dtl.OIL_TYPE_KBN, dtl.COST,                dtl.COST_KBN, ");
		sql.add("                                        dtl.CUR_CODE,     dtl.SURYO ");
		sql.add("                                    FROM BM_BUNKER_DTL dtl ");
		sql.add("                                    WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		// NOT IN also drops rows whose DATA_KBN is NULL.
		sql.add("                                    AND   dtl.DATA_KBN NOT IN (2,3,4,5)  ");
		sql.add("                                ) dtl ");
		sql.add("                                    INNER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("                                    ON  dtl.KAI_CODE     = oil.KAI_CODE  ");
		sql.add("                                    AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE  ");
		// A NULL TATE_KBN also fails this test, so those oil types are left out.
		sql.add("                                    AND oil.TATE_KBN    <> 1  ");
		sql.add("                                GROUP BY ");
		sql.add("                                    dtl.KAI_CODE,        dtl.DEN_DATE,    dtl.DEN_NO,       dtl.GYO_NO, ");
		sql.add("                                    dtl.BUNKER_DEP_CODE, dtl.VESSEL_CODE, dtl.OIL_TYPE_KBN, dtl.CUR_CODE");
		// Only slip lines whose purchase, carry-over and consumption quantities net to exactly
		// zero are kept.
		sql.add("                                HAVING SUM(dtl.SURYO) = 0 ");
	}

	/**
	 * 仮更新・仮更新取消（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql2(MonthlyExpenseCondition condition, SQLCreator sql) {

		// 不要な調整行の抽出
		sql.add("                                 SELECT ");
		sql.add("                                     bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN,");
		sql.add("                                     bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                                     bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN, ");
		sql.add("                                     SUM(bnk.SURYO) ");
		sql.add("                                 FROM BM_BUNKER_DTL bnk ");
		sql.add("                                 WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                                 AND   bnk.DATA_KBN = 5 ");
		// This drops DATA_KBN 5 rows that have no settlement slip and DEN_NO '0'. The DATA_KBN = 5
		// inside the NOT is already implied by the line above.
		sql.add("                                 AND   NOT (bnk.SEISAN_DEN_NO IS NULL ");
		sql.add("                                 AND bnk.DEN_NO = '0' AND bnk.DATA_KBN = 5) ");
		sql.add("                                 GROUP BY ");
		sql.add("                                     bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN,");
		sql.add("                                     bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                                     bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN");
		// GROUP BY puts NULL values into one group, so rows with no settlement keys are summed
		// together per slip line.
		sql.add("                                 HAVING SUM(bnk.SURYO) = 0 ");
	}

	/**
	 * 仮更新・仮更新取消（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql3(MonthlyExpenseCondition condition, SQLCreator sql) {

		// 不要な調整行の抽出
		sql.add("                        SELECT ");
		sql.add("                            bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN, ");
		sql.add("                            bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                            bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN, ");
		sql.add("                            SUM(bnk.SURYO) ");
		sql.add("                        FROM BM_BUNKER_DTL bnk ");
		sql.add("                        WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                        AND   bnk.DATA_KBN = 5 ");
		sql.add("                        AND   NOT (bnk.SEISAN_DEN_NO IS NULL AND bnk.DEN_NO = '0' AND bnk.DATA_KBN = 5) ");
		sql.add("                        GROUP BY ");
		sql.add("                            bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN, ");
		sql.add("                            bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                            bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN");
		sql.add("                        HAVING SUM(bnk.SURYO) = 0 ");
	}

	/**
	 * 検索対象の年月を一時テーブルに格納.<br>
	 * 画面で保存用 ＜T_BM0020_MAIN_YMDATA＞
	 */
	protected void initTempYearMonthTable(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// The builder is shared between calls, so earlier text and parameters are cleared first.
		sql.clear();

		// 表示対象年月のデータを抽出
		sql.add("-- 表示対象年月のデータを抽出");
		sql.add("INSERT INTO T_BM0020_MAIN_YMDATA ");
		sql.add("          SELECT  ");
		sql.add("              bnk.KAI_CODE        AS KAI_CODE ");
		sql.add("             ,vsl.UPD_KBN         AS UPD_KBN ");
		sql.add("             ,bnk.BUNKER_DEP_CODE AS DEP_CODE ");
		sql.add("             ,bnk.VESSEL_CODE     AS VESSEL_CODE ");
		sql.add("             ,bnk.OIL_TYPE_KBN    AS OIL_TYPE_KBN ");
		// One total per department, vessel, oil type, period end, slip month and currency.
		sql.add("             ,SUM(bnk.SURYO)      AS SURYO ");
		sql.add("             ,vsl.END_DATE ");
		sql.add("             ,bnk.DEN_YM ");
		sql.add("             ,bnk.CUR_CODE ");
		sql.add("          FROM BM_BUNKER_DTL bnk ");
		sql.add("              INNER JOIN T_BM0020_DATA vsl ");
		sql.add("              ON  bnk.KAI_CODE     = vsl.KAI_CODE ");
		sql.add("              AND bnk.VESSEL_CODE  = vsl.VESSEL_CODE ");
		sql.add("              AND bnk.OIL_TYPE_KBN = vsl.OIL_TYPE_KBN ");
		sql.add("          WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());

		if (condition.getSlipDate() != null) {

			// The parameter is compared as text with END_DATE in YYYY/MM form, so both sides must
			// use that format.
			sql.add("          AND   TO_CHAR(vsl.END_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(condition
				.getSlipDate()));
		}

		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {

			sql.add("          AND   bnk.BUNKER_DEP_CODE = ?", condition.getDepartmentCode());
		}

		// 前期（四半期単位）の調整伝票は除く
		sql.add("          -- 前期（四半期単位）の調整伝票は除く");
		// This drops DATA_KBN 2 rows dated in a later month than their DEN_YM. For example, DEN_YM
		// in month M and DEN_DATE in month M+1 gives a later LAST_DAY, so the row is excluded.
		sql
			.add("          AND   NOT(LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
		// Both bounds are inclusive.
		sql.add("          AND   bnk.DEN_DATE >= vsl.STR_DATE ");
		sql.add("          AND   bnk.DEN_DATE <= vsl.END_DATE ");

		// すべて消費済み（数量＝ZERO）は除く
		sql.add("          -- すべて消費済み（数量＝ZERO）は除く");
		// T_BM0020_NOT_EXISTS_1 must already hold this company's zero-total lines before this
		// insert runs. If it is empty, nothing is excluded.
		sql.add("          AND   NOT EXISTS (");
		sql.add("                    SELECT 1 FROM T_BM0020_NOT_EXISTS_1 del");
		sql.add("                           WHERE bnk.KAI_CODE        = del.KAI_CODE");
		sql
			.add("                           AND   CASE bnk.DATA_KBN WHEN 3 THEN NVL(bnk.SEISAN_DEN_DATE,bnk.DEN_DATE) ");
		sql.add("                                                   WHEN 5 THEN bnk.NOUHIN_DATE ELSE bnk.DEN_DATE END = del.DEN_DATE");
		sql.add("                           AND   CASE WHEN bnk.DATA_KBN = 3 THEN NVL(bnk.SEISAN_DEN_NO,bnk.DEN_NO) ");
		sql.add("                                      ELSE bnk.DEN_NO END = del.DEN_NO");
		sql.add("                           AND   CASE WHEN bnk.DATA_KBN = 3 THEN NVL(bnk.SEISAN_GYO_NO,bnk.GYO_NO) ");
		sql.add("                                      ELSE bnk.GYO_NO END = del.GYO_NO");
		sql.add("                           AND   bnk.BUNKER_DEP_CODE = del.BUNKER_DEP_CODE");
		sql.add("                           AND   bnk.VESSEL_CODE     = del.VESSEL_CODE");
		sql.add("                           AND   bnk.OIL_TYPE_KBN    = del.OIL_TYPE_KBN");
		sql.add("                           AND   bnk.CUR_CODE        = del.CUR_CODE ");
		sql.add("                )");

		// 仮更新・仮更新取消（合計ZERO）は除く
		sql.add("          -- 仮更新・仮更新取消（合計ZERO）は除く");
		sql.add("          AND   NOT EXISTS (");
		sql.add("                    SELECT 1 FROM T_BM0020_NOT_EXISTS_2 tmp ");
		sql.add("                             WHERE bnk.KAI_CODE     = tmp.KAI_CODE ");
		sql.add("                             AND   bnk.DEN_NO       = tmp.DEN_NO ");
		sql.add("                             AND   bnk.GYO_NO       = tmp.GYO_NO ");
		sql.add("                             AND   bnk.DATA_KBN     = tmp.DATA_KBN ");
		sql.add("                             AND   bnk.DEN_YM       = tmp.DEN_YM ");
		sql.add("                             AND   bnk.SUPPLY_YM    = tmp.SUPPLY_YM ");
		// NOUHIN_DATE is compared directly, so a row with a NULL NOUHIN_DATE never matches and is
		// always kept.
		sql.add("                             AND   bnk.NOUHIN_DATE  = tmp.NOUHIN_DATE ");
		sql
			.add("                             AND   NVL(bnk.SEISAN_DEN_DATE,bnk.NOUHIN_DATE) ");
		sql.add("                                   = NVL(tmp.SEISAN_DEN_DATE,tmp.NOUHIN_DATE)  ");
		sql
			.add("                             AND   NVL(bnk.SEISAN_DEN_NO,bnk.DEN_NO) = NVL(tmp.SEISAN_DEN_NO,tmp.DEN_NO) ");
		sql
			.add("                             AND   NVL(bnk.SEISAN_GYO_NO,bnk.GYO_NO) = NVL(tmp.SEISAN_GYO_NO,tmp.GYO_NO) ");
		sql.add("                             AND   bnk.VESSEL_CODE  = tmp.VESSEL_CODE ");
		sql.add("                             AND   bnk.OIL_TYPE_KBN = tmp.OIL_TYPE_KBN ");
		sql.add("                ) ");
		sql.add("          GROUP BY ");
		sql.add("              bnk.KAI_CODE ");
		sql.add("             ,vsl.UPD_KBN ");
		sql.add("             ,bnk.BUNKER_DEP_CODE ");
		sql.add("             ,bnk.VESSEL_CODE ");
		sql.add("             ,bnk.OIL_TYPE_KBN");
		sql.add("             ,vsl.END_DATE ");
		sql.add("             ,bnk.DEN_YM ");
		sql.add("             ,bnk.CUR_CODE ");

		// This method does not delete from T_BM0020_MAIN_YMDATA, so each call adds to the rows
		// already there.
		DBUtil.execute(conn, sql);
	}

	/**
	 * 単価マスタデータの初期化<br>
	 * （画面で保存用 ＜T_BM0020_BMCOST＞）
	 */
	protected void initCostMstTempTable(Connection conn, SQLCreator sql) throws TException {

		// 事前削除
		DBUtil.execute(conn, "DELETE FROM T_BM0020_BMCOST ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_BMCOST_EXISTS ");

		// 対象重油単価Temp
		initCostTempExistsTable(conn, sql);

		sql.clear();
		sql.add("INSERT INTO T_BM0020_BMCOST ");
		// DISTINCT merges lines that share the same vessel, oil type, currency, delivery date and
		// cost into one unit-price row.
		sql.add("SELECT DISTINCT ");
		sql.add(" dtl.KAI_CODE");
		sql.add(",dtl.VESSEL_CODE ");
		sql.add(",dtl.OIL_TYPE_KBN AS OIL_TYPE ");
		sql.add(",dtl.CUR_CODE ");
		sql.add(",dtl.NOUHIN_DATE AS STR_DATE ");
		sql.add(",dtl.COST ");
		sql.add("FROM BM_BUNKER_DTL dtl ");
		sql.add("WHERE 1 = 1 ");

		// Only cost rows from the month and latest slip recorded in T_BM0020_BMCOST_EXISTS are
		// copied.
		sql.add("  AND EXISTS (SELECT 1 FROM T_BM0020_BMCOST_EXISTS bnk ");
		sql.add("              WHERE dtl.KAI_CODE = bnk.KAI_CODE ");
		sql.add("              AND dtl.VESSEL_CODE = bnk.VESSEL_CODE ");
		sql.add("              AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		// The key built on the next line must equal MAX_DEN character for character, so any change
		// to its order, separators or date formats has to be made to MAX_DEN as well. Adding
		// 100000 gives line numbers below 100000 a fixed six-digit width, so 5 becomes 100005 and
		// 12 becomes 100012, and as text they sort in number order. In Oracle a NULL settlement
		// column becomes an empty segment, so the separators still line up.
		sql.add("              AND TO_CHAR(dtl.NOUHIN_DATE, 'yyyyMM') = bnk.DEN_MONTH ");

		// 月内で最新の伝票キーに一致する明細のみ
		sql.add("              AND TO_CHAR(dtl.NOUHIN_DATE, 'yyyyMMDD') || ','|| TO_CHAR(dtl.DEN_DATE, 'yyyyMMDD') || ','|| dtl.DEN_NO ||','|| (dtl.GYO_NO + 100000) ||','|| TO_CHAR(dtl.SEISAN_DEN_DATE, 'yyyyMMDD') || ','|| dtl.SEISAN_DEN_NO ||','|| (dtl.SEISAN_GYO_NO + 100000) = bnk.MAX_DEN ) ");

		DBUtil.execute(conn, sql);
	}

}
