/*
 * Builds a vessel fuel inventory book from BM_BUNKER_DTL rows, filtered by company, month, vessel
 * and oil type from a VesselFuelCondition. get first calls set, which empties and refills a chain
 * of work tables. Four stage tables (LAST, THIS, FUEL, NEXT) each hold per-key sums, T_BM0060_KEY
 * holds the union of their keys, and T_BM0060_ holds one combined row per key plus
 * settlement-total and oil-type-total rows. get then reads T_BM0060_ with vessel, oil and currency
 * master data, and mapping turns each row into a VesselFuelDetail through getDetail. The work
 * tables are shared state, so set must finish before the read, and every set call discards what
 * the previous call left; check is independent and only reports whether matching purchase rows
 * still lack a fixed cost.
 */
package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船舶燃料在庫のGetterクラス実装
 */
public class VesselFuelGetterImpl extends TModel implements VesselFuelGetter {

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelGetter#check(jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition)
	 */
	@Override
	public boolean check(VesselFuelCondition condition) throws TException {
		// The connection is closed in finally, but there is no catch block here, so unchecked
		// exceptions such as NumberFormatException reach the caller unwrapped, unlike in set and
		// get.
		Connection conn = DBUtil.getConnection();

		try {
			//確定計上情報がアルかどうかを確認するため
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT COUNT(*) ");
			sql.add("FROM BM_BUNKER_DTL ");
			// These filters mirror createSelectWhereSql but use unqualified columns and no oil
			// master join, so rows of every oil type are counted here, including those set drops
			// because INVENT_KBN is not 1.
			sql.add("WHERE KAI_CODE = ? ", condition.getCompany().getCode());
			if (!Util.isNullOrEmpty(condition.getDateFrom())) {
				// DEN_YM is compared as an integer parsed from DateUtil.toYMPlainString, so that
				// string must contain digits only or Integer.parseInt throws.
				sql.add("AND  DEN_YM >= ? ", Integer.parseInt(DateUtil.toYMPlainString(condition.getDateFrom())));
			}
			if (!Util.isNullOrEmpty(condition.getDateTo())) {
				sql.add("AND  DEN_YM <= ? ", Integer.parseInt(DateUtil.toYMPlainString(condition.getDateTo())));
			}
			if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
				sql.add("AND  VESSEL_CODE >= ? ", condition.getVesselFrom());
			}
			if (!Util.isNullOrEmpty(condition.getVesselTo())) {
				sql.add("AND  VESSEL_CODE <= ? ", condition.getVesselTo());
			}
			// A non-empty list is added with AND on top of the from/to range, so a vessel must
			// satisfy both; a null or empty list adds no filter.
			if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
				sql.add("AND  VESSEL_CODE IN ? ", condition.getOptionalVessel());
			}
			if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
				sql.add("AND  OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
				sql.add("AND  OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
			}
			if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
				sql.add("AND  OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
			}

			// Only DATA_KBN 1 rows with COST_KBN 1 and a null FIX_COST count. In set, such rows
			// are priced through NVL(FIX_COST, COST) and therefore fall back to their plain COST.
			sql.add("AND  DATA_KBN = 1 ");
			sql.add("AND  COST_KBN = 1 ");
			sql.add("AND  FIX_COST IS NULL ");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());

			return count > 0;

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelGetter#set(jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition)
	 */
	@Override
	public void set(VesselFuelCondition condition) throws TException {
		// Every statement in set shares this one connection and runs in the order written. The
		// connection is closed in finally, and any failure, including a TException thrown by
		// DBUtil, is wrapped in a new TException.
		Connection conn = DBUtil.getConnection();

		try {
			//テンポラリCLEAR
			DBUtil.execute(conn, " DELETE FROM T_BM0060_ ");
			// Every work table is emptied before refilling, because KEY and the combined table are
			// built by reading the stage tables whole; leftover rows from an earlier run would
			// become extra keys and extra report rows.
			DBUtil.execute(conn, " DELETE FROM T_BM0060_KEY ");
			DBUtil.execute(conn, " DELETE FROM T_BM0060_LAST ");
			DBUtil.execute(conn, " DELETE FROM T_BM0060_THIS ");
			DBUtil.execute(conn, " DELETE FROM T_BM0060_FUEL ");
			DBUtil.execute(conn, " DELETE FROM T_BM0060_NEXT ");

			SQLCreator sql = new SQLCreator();

			// 前期繰越
			sql.add("INSERT INTO T_BM0060_LAST ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,CUR_CODE");
			sql.add("   ,SURYO ");
			sql.add("   ,COST ");
			sql.add("   ,IN_KIN ");
			sql.add("   ,KIN ");
			// INSERT ... SELECT maps columns by position, so the ROW_NUM produced by the select
			// fills ROW_TYPE. It is the ROWNUM sequence taken over the already ordered inner
			// query.
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("/** 前期繰越 */ ");
			sql.add("SELECT ");
			sql.add("    KAI_CODE,");
			sql.add("    VESSEL_CODE,");
			sql.add("    OIL_TYPE_KBN,");
			sql.add("    DEN_YM,");
			sql.add("    SUPPLY_YM,");
			sql.add("    CUR_CODE,");
			sql.add("    SURYO,");
			sql.add("    COST,");
			sql.add("    IN_KIN,");
			sql.add("    KIN,");
			sql.add("    ROWNUM ROW_NUM ");
			sql.add("FROM ( ");
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST ");
			// Grouping by every key column, COST included, means each key tuple appears at most
			// once in this stage. The later joins from T_BM0060_KEY rely on this to produce
			// exactly one combined row per key.
			sql.add("       ,SUM(bmb.SURYO)  SURYO ");
			sql.add("       ,SUM(bmb.IN_KIN) IN_KIN ");
			sql.add("       ,SUM(bmb.KIN)    KIN ");
			sql.add("    FROM BM_BUNKER_DTL bmb ");
			sql.add("        LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON  bmb.KAI_CODE     = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    WHERE 1 = 1 ");
			// Passing false applies the requested month range unchanged; only the NEXT stage
			// passes true.
			sql.add(createSelectWhereSql(condition, false));
			// Testing oil.INVENT_KBN in WHERE makes the outer join act as an inner one: a row
			// whose oil type has no master entry gets a null INVENT_KBN and is dropped.
			sql.add("    AND   oil.INVENT_KBN = 1 /** 棚卸区分 1:棚卸する */ ");
			sql.add("    AND   bmb.DATA_KBN   = 5 /** データ区分 5:前期繰越 */ ");
			sql.add("    GROUP BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST");
			sql.add("    HAVING ");
			// Groups whose quantity, input amount and amount all net to zero are dropped. For
			// example, rows of +100 and -100 quantity with zero amounts leave no LAST row.
			sql.add("        SUM(bmb.SURYO)  <> 0 ");
			sql.add("     OR SUM(bmb.IN_KIN) <> 0 ");
			sql.add("     OR SUM(bmb.KIN)    <> 0 ");
			sql.add("    ORDER BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST ");
			sql.add(") ");

			// Each stage is executed and the builder cleared, so the next statement starts from an
			// empty SQLCreator.
			DBUtil.execute(conn, sql);
			sql.clear();

			// 補油
			sql.add("INSERT INTO T_BM0060_THIS ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,CUR_CODE");
			sql.add("   ,SURYO ");
			sql.add("   ,COST ");
			sql.add("   ,IN_KIN ");
			sql.add("   ,KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("/** 補油 */ ");
			sql.add("SELECT ");
			sql.add("    KAI_CODE,");
			sql.add("    VESSEL_CODE,");
			sql.add("    OIL_TYPE_KBN,");
			sql.add("    DEN_YM,");
			sql.add("    SUPPLY_YM,");
			sql.add("    CUR_CODE,");
			sql.add("    SURYO,");
			sql.add("    COST,");
			sql.add("    IN_KIN,");
			sql.add("    KIN,");
			sql.add("    ROWNUM ROW_NUM ");
			sql.add("FROM ( ");
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			// Cost is FIX_COST when present, else COST. The identical NVL expression appears in
			// SELECT, GROUP BY and ORDER BY, so an edit must be made in all three places.
			sql.add("       ,NVL(bmb.FIX_COST,bmb.COST)    COST");
			sql.add("       ,SUM(bmb.SURYO)  SURYO ");
			sql.add("       ,SUM(bmb.IN_KIN) IN_KIN ");
			sql.add("       ,SUM(bmb.KIN)    KIN ");
			sql.add("    FROM BM_BUNKER_DTL bmb ");
			sql.add("        LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON  bmb.KAI_CODE     = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    WHERE 1 = 1 ");
			sql.add(createSelectWhereSql(condition, false));
			sql.add("    AND   oil.INVENT_KBN = 1 /** 棚卸区分 1:棚卸する */ ");
			// DATA_KBN 1 and 2 are summed together. Unlike LAST and NEXT there is no HAVING, so a
			// group whose sums are all zero still produces a row.
			sql.add("    AND   bmb.DATA_KBN   IN (1,2) /** データ区分 1:購入 2:精算 */ ");
			sql.add("    GROUP BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,NVL(bmb.FIX_COST,bmb.COST)");
			sql.add("    ORDER BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,NVL(bmb.FIX_COST,bmb.COST)");
			sql.add(") ");

			DBUtil.execute(conn, sql);
			sql.clear();

			// 消費
			sql.add("INSERT INTO T_BM0060_FUEL ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,CUR_CODE");
			sql.add("   ,SURYO ");
			sql.add("   ,COST ");
			sql.add("   ,IN_KIN ");
			sql.add("   ,KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("/** 消費 */ ");
			sql.add("SELECT ");
			sql.add("    KAI_CODE,");
			sql.add("    VESSEL_CODE,");
			sql.add("    OIL_TYPE_KBN,");
			sql.add("    DEN_YM,");
			sql.add("    SUPPLY_YM,");
			sql.add("    CUR_CODE,");
			sql.add("    SURYO,");
			sql.add("    COST,");
			sql.add("    IN_KIN,");
			sql.add("    KIN,");
			sql.add("    ROWNUM ROW_NUM ");
			sql.add("FROM ( ");
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			// The cost comes from the linked dtl row only for DATA_KBN 3 when TATE_KBN is not 1,
			// falling back to bmb.FIX_COST when no dtl row matched or its FIX_COST is null. A null
			// TATE_KBN makes the test unknown, so the ELSE branch applies. The result can still be
			// null, which is why the combined-table joins match null costs.
			sql.add("       ,CASE WHEN bmb.DATA_KBN = 3 AND oil.TATE_KBN <> 1 THEN NVL(dtl.FIX_COST,bmb.FIX_COST) ELSE bmb.FIX_COST END COST ");
			sql.add("       ,SUM(bmb.SURYO)  SURYO ");
			sql.add("       ,SUM(bmb.IN_KIN) IN_KIN ");
			sql.add("       ,SUM(bmb.KIN)    KIN ");
			sql.add("    FROM BM_BUNKER_DTL bmb ");
			// The self-join links each row to the detail row named by its SEISAN_DEN_DATE,
			// SEISAN_DEN_NO and SEISAN_GYO_NO within the same company, vessel and oil type.
			sql.add("        LEFT OUTER JOIN BM_BUNKER_DTL dtl ");
			sql.add("            ON  bmb.KAI_CODE        = dtl.KAI_CODE ");
			sql.add("            AND bmb.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN  ");
			sql.add("            AND bmb.SEISAN_DEN_DATE = dtl.DEN_DATE");
			sql.add("            AND bmb.SEISAN_DEN_NO   = dtl.DEN_NO");
			sql.add("            AND bmb.SEISAN_GYO_NO   = dtl.GYO_NO");
			// AND binds tighter than OR, so the NOT excludes two kinds of dtl row: DATA_KBN 5 rows
			// whose DEN_NO is not '0', and rows with DEN_NO '0' that carry a SEISAN_DEN_NO. This
			// sits in the join condition, so exclusion only nulls the dtl columns and keeps the
			// bmb row.
			sql.add("            AND NOT (dtl.DATA_KBN = 5 AND dtl.DEN_NO <> '0' ");
			sql.add("                OR  (dtl.DEN_NO = '0' AND dtl.SEISAN_DEN_NO IS NOT NULL))");
			sql.add("        LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON  bmb.KAI_CODE     = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    WHERE 1 = 1 ");
			sql.add(createSelectWhereSql(condition, false));
			sql.add("    AND   oil.INVENT_KBN = 1 /** 棚卸区分 1:棚卸する */ ");
			// DATA_KBN 3 and 4 are grouped together. The CASE cost expression is repeated in
			// SELECT, GROUP BY and ORDER BY and must stay identical in all three.
			sql.add("    AND   bmb.DATA_KBN   IN (3,4) /** データ区分 3:月次振替 4:決算振替 */ ");
			sql.add("    GROUP BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,CASE WHEN bmb.DATA_KBN = 3 AND oil.TATE_KBN <> 1 THEN NVL(dtl.FIX_COST,bmb.FIX_COST) ELSE bmb.FIX_COST END ");
			sql.add("    ORDER BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,CASE WHEN bmb.DATA_KBN = 3 AND oil.TATE_KBN <> 1 THEN NVL(dtl.FIX_COST,bmb.FIX_COST) ELSE bmb.FIX_COST END ");
			sql.add(")");

			DBUtil.execute(conn, sql);
			sql.clear();

			// 次月繰越
			sql.add("INSERT INTO T_BM0060_NEXT ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,CUR_CODE");
			sql.add("   ,SURYO ");
			sql.add("   ,COST ");
			sql.add("   ,IN_KIN ");
			sql.add("   ,KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("/** 次月繰越 */ ");
			sql.add("SELECT ");
			sql.add("    KAI_CODE,");
			sql.add("    VESSEL_CODE,");
			sql.add("    OIL_TYPE_KBN,");
			sql.add("    DEN_YM,");
			sql.add("    SUPPLY_YM,");
			sql.add("    CUR_CODE,");
			sql.add("    SURYO,");
			sql.add("    COST,");
			sql.add("    IN_KIN,");
			sql.add("    KIN,");
			sql.add("    ROWNUM ROW_NUM ");
			sql.add("FROM ( ");
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			// NEXT reads DATA_KBN 5 rows three months after the requested range and moves DEN_YM
			// back three months, so each row lands on the report month it belongs to. For example,
			// with a range from month 04 to month 06 of one year, the filter covers months 07 to
			// 09, and a row in month 07 is stored under month 04 as a YYYYMM string.
			sql.add("       ,TO_CHAR(ADD_MONTHS(TO_DATE(bmb.DEN_YM,'YYYY/MM'),-3),'YYYYMM') DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST ");
			sql.add("       ,SUM(bmb.SURYO)  SURYO ");
			sql.add("       ,SUM(bmb.IN_KIN) IN_KIN ");
			sql.add("       ,SUM(bmb.KIN)    KIN ");
			sql.add("    FROM BM_BUNKER_DTL bmb ");
			sql.add("        LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON  bmb.KAI_CODE     = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    WHERE 1 = 1 ");
			sql.add(createSelectWhereSql(condition, true));
			sql.add("    AND   oil.INVENT_KBN = 1 /** 棚卸区分 1:棚卸する */ ");
			sql.add("    AND   bmb.DATA_KBN   = 5 /** データ区分 5:前期繰越 */  ");
			sql.add("    GROUP BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			// Grouping uses the unshifted DEN_YM. Because the three-month shift maps months one to
			// one, each key still appears at most once in this stage.
			sql.add("       ,bmb.DEN_YM ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST");
			sql.add("    HAVING ");
			sql.add("        SUM(bmb.SURYO)  <> 0 ");
			sql.add("     OR SUM(bmb.IN_KIN) <> 0 ");
			sql.add("     OR SUM(bmb.KIN)    <> 0 ");
			sql.add("    ORDER BY ");
			sql.add("        bmb.KAI_CODE ");
			sql.add("       ,bmb.VESSEL_CODE ");
			sql.add("       ,bmb.OIL_TYPE_KBN ");
			sql.add("       ,bmb.SUPPLY_YM ");
			sql.add("       ,bmb.CUR_CODE ");
			sql.add("       ,bmb.COST ");
			sql.add(")");

			DBUtil.execute(conn, sql);
			sql.clear();

			// キーTMP更新
			sql.add("INSERT INTO T_BM0060_KEY ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,COST ");
			sql.add(") ");
			// UNION removes duplicates across all four stages and treats null COST values as
			// equal, so a key present in several stages still yields one KEY row. A key present in
			// any single stage yields a report row.
			sql.add("SELECT DISTINCT");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,bmb.CUR_CODE ");
			sql.add("   ,bmb.COST ");
			sql.add("FROM T_BM0060_LAST bmb");
			sql.add("UNION ");
			sql.add("SELECT DISTINCT");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,bmb.CUR_CODE ");
			sql.add("   ,bmb.COST ");
			sql.add("FROM T_BM0060_THIS bmb");
			sql.add("UNION ");
			sql.add("SELECT DISTINCT");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,bmb.CUR_CODE ");
			sql.add("   ,bmb.COST ");
			sql.add("FROM T_BM0060_FUEL bmb");
			sql.add("UNION ");
			sql.add("SELECT DISTINCT");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,bmb.CUR_CODE ");
			sql.add("   ,bmb.COST ");
			sql.add("FROM T_BM0060_NEXT bmb");

			DBUtil.execute(conn, sql);
			sql.clear();

			// 合算TMP更新
			sql.add("INSERT INTO T_BM0060_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,SUPPLY_YM ");
			sql.add("   ,LAST_CUR_CODE ");
			sql.add("   ,LAST_SURYO ");
			sql.add("   ,LAST_COST ");
			sql.add("   ,LAST_IN_KIN ");
			sql.add("   ,LAST_KIN ");
			sql.add("   ,THIS_CUR_CODE ");
			sql.add("   ,THIS_SURYO ");
			sql.add("   ,THIS_COST ");
			sql.add("   ,THIS_IN_KIN ");
			sql.add("   ,THIS_KIN ");
			sql.add("   ,FUEL_CUR_CODE ");
			sql.add("   ,FUEL_SURYO ");
			sql.add("   ,FUEL_COST ");
			sql.add("   ,FUEL_IN_KIN ");
			sql.add("   ,FUEL_KIN ");
			sql.add("   ,NEXT_CUR_CODE ");
			sql.add("   ,NEXT_SURYO ");
			sql.add("   ,NEXT_COST ");
			sql.add("   ,NEXT_IN_KIN ");
			sql.add("   ,NEXT_KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			// Produces one ROW_TYPE 0 row per KEY tuple. Each stage is outer joined on the full
			// key, so a stage with no matching row leaves its currency, quantity, cost and amount
			// columns null; for example, a key with only purchases has null LAST, FUEL and NEXT
			// values.
			sql.add("SELECT ");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,last_bmb.CUR_CODE    LAST_CUR_CODE ");
			sql.add("   ,last_bmb.SURYO       LAST_SURYO ");
			sql.add("   ,last_bmb.COST        LAST_COST ");
			sql.add("   ,last_bmb.IN_KIN      LAST_IN_KIN ");
			sql.add("   ,last_bmb.KIN         LAST_KIN ");
			sql.add("   ,this_bmb.CUR_CODE    THIS_CUR_CODE ");
			sql.add("   ,this_bmb.SURYO       THIS_SURYO ");
			// The alias THIS_FIX_COST has no effect: INSERT ... SELECT fills THIS_COST by
			// position.
			sql.add("   ,this_bmb.COST        THIS_FIX_COST ");
			sql.add("   ,this_bmb.IN_KIN      THIS_IN_KIN ");
			sql.add("   ,this_bmb.KIN         THIS_KIN ");
			sql.add("   ,fuel_bmb.CUR_CODE    FUEL_CUR_CODE ");
			// Consumption quantity and amounts are multiplied by -1, so their stored sign is
			// reversed on the report: a stored -50 becomes 50 and a stored 50 becomes -50.
			// FUEL_COST is copied unchanged.
			sql.add("   ,fuel_bmb.SURYO * -1  FUEL_SURYO ");
			sql.add("   ,fuel_bmb.COST        FUEL_COST ");
			sql.add("   ,fuel_bmb.IN_KIN * -1 FUEL_IN_KIN ");
			sql.add("   ,fuel_bmb.KIN * -1    FUEL_KIN");
			sql.add("   ,next_bmb.CUR_CODE    NEXT_CUR_CODE ");
			sql.add("   ,next_bmb.SURYO       NEXT_SURYO ");
			sql.add("   ,next_bmb.COST        NEXT_COST ");
			sql.add("   ,next_bmb.IN_KIN      NEXT_IN_KIN ");
			sql.add("   ,next_bmb.KIN         NEXT_KIN ");
			// ROW_TYPE 0 marks a detail row. The two total inserts below add types 1 and 2, and
			// mapping translates 0, 1 and 2 into RowType detail, settleSum and oilSum.
			sql.add("   ,0                    ROW_TYPE ");
			sql.add("FROM T_BM0060_KEY bmb");

			// 前月繰越
			sql.add("/** 前月繰越 */ ");
			sql.add("    LEFT OUTER JOIN T_BM0060_LAST last_bmb");
			sql.add("        ON  bmb.KAI_CODE       = last_bmb.KAI_CODE ");
			sql.add("        AND bmb.VESSEL_CODE    = last_bmb.VESSEL_CODE ");
			sql.add("        AND bmb.OIL_TYPE_KBN   = last_bmb.OIL_TYPE_KBN ");
			sql.add("        AND bmb.DEN_YM         = last_bmb.DEN_YM ");
			sql.add("        AND bmb.SUPPLY_YM      = last_bmb.SUPPLY_YM ");
			sql.add("        AND bmb.CUR_CODE       = last_bmb.CUR_CODE ");
			// COST is part of every join key. A null COST is matched to a null COST explicitly,
			// since equality alone would match nothing. This can happen in
			// T_BM0060_FUEL when no fixed cost was found.
			sql.add("        AND (bmb.COST          = last_bmb.COST OR (bmb.COST IS NULL AND last_bmb.COST IS NULL))");

			// 補油
			sql.add("/** 補油 */ ");
			sql.add("    LEFT OUTER JOIN T_BM0060_THIS this_bmb");
			sql.add("        ON  bmb.KAI_CODE       = this_bmb.KAI_CODE ");
			sql.add("        AND bmb.VESSEL_CODE    = this_bmb.VESSEL_CODE ");
			sql.add("        AND bmb.OIL_TYPE_KBN   = this_bmb.OIL_TYPE_KBN ");
			sql.add("        AND bmb.DEN_YM         = this_bmb.DEN_YM ");
			sql.add("        AND bmb.SUPPLY_YM      = this_bmb.SUPPLY_YM ");
			sql.add("        AND bmb.CUR_CODE       = this_bmb.CUR_CODE ");
			sql.add("        AND (bmb.COST          = this_bmb.COST OR (bmb.COST IS NULL AND this_bmb.COST IS NULL))");

			// 消費
			sql.add("/** 消費 */ ");
			sql.add("    LEFT OUTER JOIN T_BM0060_FUEL fuel_bmb");
			sql.add("        ON  bmb.KAI_CODE       = fuel_bmb.KAI_CODE ");
			sql.add("        AND bmb.VESSEL_CODE    = fuel_bmb.VESSEL_CODE ");
			sql.add("        AND bmb.OIL_TYPE_KBN   = fuel_bmb.OIL_TYPE_KBN ");
			sql.add("        AND bmb.DEN_YM         = fuel_bmb.DEN_YM ");
			sql.add("        AND bmb.SUPPLY_YM      = fuel_bmb.SUPPLY_YM ");
			sql.add("        AND bmb.CUR_CODE       = fuel_bmb.CUR_CODE ");
			sql.add("        AND (bmb.COST          = fuel_bmb.COST OR (bmb.COST IS NULL AND fuel_bmb.COST IS NULL))");

			// 次月繰越
			sql.add("/** 次月繰越 */");
			sql.add("    LEFT OUTER JOIN T_BM0060_NEXT next_bmb");
			sql.add("        ON  bmb.KAI_CODE       = next_bmb.KAI_CODE ");
			sql.add("        AND bmb.VESSEL_CODE    = next_bmb.VESSEL_CODE ");
			sql.add("        AND bmb.OIL_TYPE_KBN   = next_bmb.OIL_TYPE_KBN ");
			sql.add("        AND bmb.DEN_YM         = next_bmb.DEN_YM ");
			sql.add("        AND bmb.SUPPLY_YM      = next_bmb.SUPPLY_YM ");
			sql.add("        AND bmb.CUR_CODE       = next_bmb.CUR_CODE ");
			sql.add("        AND (bmb.COST          = next_bmb.COST OR (bmb.COST IS NULL AND next_bmb.COST IS NULL))");

			//油種情報
			sql.add("    INNER JOIN BM_OIL_TYPE_MST oil ");
			// The INNER JOIN keeps only keys whose oil type is an inventory type (INVENT_KBN = 1)
			// in the master, repeating the filter the stages applied.
			sql.add("        ON  bmb.KAI_CODE       = oil.KAI_CODE ");
			sql.add("        AND bmb.OIL_TYPE_KBN   = oil.OIL_TYPE ");
			sql.add("        AND oil.INVENT_KBN     = 1 ");

			//船舶マスタ
			sql.add("    LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("        ON  bmb.KAI_CODE       = ves.KAI_CODE ");
			sql.add("        AND bmb.VESSEL_CODE    = ves.VESSEL_CODE ");

			// Company, vessel and oil filters are applied again on the key table. There is no date
			// filter because each stage already limited DEN_YM, and NEXT rows were shifted into
			// the requested range.
			sql.add("WHERE bmb.KAI_CODE = ? ", condition.getCompany().getCode());
			if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
				sql.add("AND   bmb.VESSEL_CODE >= ? /** 画面条件 */ ", condition.getVesselFrom());
			}
			if (!Util.isNullOrEmpty(condition.getVesselTo())) {
				sql.add("AND   bmb.VESSEL_CODE <= ? /** 画面条件 */ ", condition.getVesselTo());
			}
			if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
				sql.add("AND   bmb.VESSEL_CODE IN ? /** 画面条件 */ ", condition.getOptionalVessel());
			}
			if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
				sql.add("AND   bmb.OIL_TYPE_KBN >= ? /** 画面条件 */ ", condition.getOilTypeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
				sql.add("AND   bmb.OIL_TYPE_KBN <= ? /** 画面条件 */ ", condition.getOilTypeTo());
			}
			if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
				sql.add("AND   bmb.OIL_TYPE_KBN IN ? /** 画面条件 */ ", condition.getOptionalOilType());
			}
			// This ordering only affects insert order; get sorts again when it reads the table.
			sql.add("ORDER BY ");
			sql.add("    bmb.KAI_CODE ");
			sql.add("   ,bmb.VESSEL_CODE ");
			sql.add("   ,bmb.OIL_TYPE_KBN ");
			sql.add("   ,bmb.DEN_YM ");
			sql.add("   ,bmb.SUPPLY_YM ");
			sql.add("   ,bmb.ROW_TYPE");

			DBUtil.execute(conn, sql);
			sql.clear();

			// 合算TMP更新
			sql.add(" UPDATE T_BM0060_ SET ROW_TYPE = 0 ");

			// The table was emptied at the start and now holds only the rows just inserted, so
			// after this statement the two total inserts below read exactly the detail rows.
			DBUtil.execute(conn, sql);
			sql.clear();

			// 精算合計更新
			sql.add("INSERT INTO T_BM0060_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,LAST_SURYO ");
			sql.add("   ,LAST_IN_KIN ");
			sql.add("   ,LAST_KIN ");
			sql.add("   ,THIS_SURYO ");
			sql.add("   ,THIS_IN_KIN ");
			sql.add("   ,THIS_KIN ");
			sql.add("   ,FUEL_SURYO ");
			sql.add("   ,FUEL_IN_KIN ");
			sql.add("   ,FUEL_KIN ");
			sql.add("   ,NEXT_SURYO ");
			sql.add("   ,NEXT_IN_KIN ");
			sql.add("   ,NEXT_KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			// Settlement total (ROW_TYPE 1) sums the detail rows per company, vessel, oil type and
			// month across all supply months, currencies and costs, leaving SUPPLY_YM, the
			// currency codes and the cost columns null. SUM skips nulls, so a total is null only
			// when every detail row in the group is null for that column.
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.VESSEL_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.DEN_YM ");
			sql.add("   ,SUM(tmp.LAST_SURYO)   LAST_SURYO ");
			sql.add("   ,SUM(tmp.LAST_IN_KIN)  LAST_IN_KIN ");
			sql.add("   ,SUM(tmp.LAST_KIN)     LAST_KIN ");
			sql.add("   ,SUM(tmp.THIS_SURYO)   THIS_SURYO ");
			sql.add("   ,SUM(tmp.THIS_IN_KIN)  THIS_IN_KIN ");
			sql.add("   ,SUM(tmp.THIS_KIN)     THIS_KIN ");
			sql.add("   ,SUM(tmp.FUEL_SURYO)   FUEL_SURYO ");
			sql.add("   ,SUM(tmp.FUEL_IN_KIN)  FUEL_IN_KIN ");
			sql.add("   ,SUM(tmp.FUEL_KIN)     FUEL_KIN ");
			sql.add("   ,SUM(tmp.NEXT_SURYO)   NEXT_SURYO ");
			sql.add("   ,SUM(tmp.NEXT_IN_KIN)  NEXT_IN_KIN ");
			sql.add("   ,SUM(tmp.NEXT_KIN)     NEXT_KIN ");
			sql.add("   ,1                     ROW_TYPE ");
			sql.add("FROM T_BM0060_ tmp ");
			// Reading only ROW_TYPE 0 keeps totals from counting other totals. The oil-type insert
			// below runs after the ROW_TYPE 1 rows exist and relies on the same filter.
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.VESSEL_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.DEN_YM ");

			DBUtil.execute(conn, sql);
			sql.clear();

			// 油種合計更新
			sql.add("INSERT INTO T_BM0060_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,DEN_YM ");
			sql.add("   ,LAST_SURYO ");
			sql.add("   ,LAST_IN_KIN ");
			sql.add("   ,LAST_KIN ");
			sql.add("   ,THIS_SURYO ");
			sql.add("   ,THIS_IN_KIN ");
			sql.add("   ,THIS_KIN ");
			sql.add("   ,FUEL_SURYO ");
			sql.add("   ,FUEL_IN_KIN ");
			sql.add("   ,FUEL_KIN ");
			sql.add("   ,NEXT_SURYO ");
			sql.add("   ,NEXT_IN_KIN ");
			sql.add("   ,NEXT_KIN ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			// Oil-type total (ROW_TYPE 2) works like the settlement total but groups without
			// vessel, so VESSEL_CODE is null. For example, vessels A and B with THIS_SURYO 30
			// each, for one oil type and month, give one row with 60.
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.DEN_YM ");
			sql.add("   ,SUM(tmp.LAST_SURYO)   LAST_SURYO ");
			sql.add("   ,SUM(tmp.LAST_IN_KIN)  LAST_IN_KIN ");
			sql.add("   ,SUM(tmp.LAST_KIN)     LAST_KIN ");
			sql.add("   ,SUM(tmp.THIS_SURYO)   THIS_SURYO ");
			sql.add("   ,SUM(tmp.THIS_IN_KIN)  THIS_IN_KIN ");
			sql.add("   ,SUM(tmp.THIS_KIN)     THIS_KIN ");
			sql.add("   ,SUM(tmp.FUEL_SURYO)   FUEL_SURYO ");
			sql.add("   ,SUM(tmp.FUEL_IN_KIN)  FUEL_IN_KIN ");
			sql.add("   ,SUM(tmp.FUEL_KIN)     FUEL_KIN ");
			sql.add("   ,SUM(tmp.NEXT_SURYO)   NEXT_SURYO ");
			sql.add("   ,SUM(tmp.NEXT_IN_KIN)  NEXT_IN_KIN ");
			sql.add("   ,SUM(tmp.NEXT_KIN)     NEXT_KIN ");
			sql.add("   ,2                     ROW_TYPE ");
			sql.add("FROM T_BM0060_ tmp ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.DEN_YM ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelGetter#get(jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition)
	 */
	@Override
	public VesselFuelBook get(VesselFuelCondition condition) throws TException {

		// This connection runs only the final read. set, called first, opens and closes its own
		// connection to rebuild T_BM0060_.
		Connection conn = DBUtil.getConnection();
		VesselFuelBook book = null;

		try {
			//設定呼び出し
			set(condition);

			//データ取得
			SQLCreator sql = new SQLCreator();

			// The masters are outer joined, so a missing vessel, oil type or currency leaves the
			// name or DEC_KETA null instead of dropping the row.
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.VESSEL_CODE ");
			sql.add("   ,ves.VESSEL_NAME ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,oil.OIL_TYPE_NAME ");
			sql.add("   ,tmp.DEN_YM ");
			sql.add("   ,tmp.SUPPLY_YM ");
			sql.add("   ,tmp.LAST_CUR_CODE ");
			sql.add("   ,tmp.LAST_SURYO ");
			sql.add("   ,tmp.LAST_COST ");
			sql.add("   ,tmp.LAST_IN_KIN ");
			sql.add("   ,tmp.LAST_KIN ");
			sql.add("   ,curLast.DEC_KETA  LAST_DEC_KETA ");
			sql.add("   ,tmp.THIS_CUR_CODE ");
			sql.add("   ,tmp.THIS_SURYO ");
			sql.add("   ,tmp.THIS_COST ");
			sql.add("   ,tmp.THIS_IN_KIN ");
			sql.add("   ,tmp.THIS_KIN ");
			sql.add("   ,curThis.DEC_KETA  THIS_DEC_KETA ");
			sql.add("   ,tmp.FUEL_CUR_CODE ");
			sql.add("   ,tmp.FUEL_SURYO ");
			sql.add("   ,tmp.FUEL_COST ");
			sql.add("   ,tmp.FUEL_IN_KIN ");
			sql.add("   ,tmp.FUEL_KIN ");
			sql.add("   ,curFuel.DEC_KETA  FUEL_DEC_KETA ");
			sql.add("   ,tmp.NEXT_CUR_CODE ");
			sql.add("   ,tmp.NEXT_SURYO ");
			sql.add("   ,tmp.NEXT_COST ");
			sql.add("   ,tmp.NEXT_IN_KIN ");
			sql.add("   ,tmp.NEXT_KIN ");
			sql.add("   ,curNext.DEC_KETA  NEXT_DEC_KETA ");
			sql.add("   ,tmp.ROW_TYPE ");
			sql.add("FROM T_BM0060_ tmp ");
			sql.add("    LEFT OUTER JOIN CM_VESSEL_MST ves");
			sql.add("        ON  tmp.KAI_CODE    = ves.KAI_CODE ");
			sql.add("        AND tmp.VESSEL_CODE = ves.VESSEL_CODE ");
			sql.add("    LEFT OUTER JOIN BM_OIL_TYPE_MST oil");
			sql.add("        ON  tmp.KAI_CODE     = oil.KAI_CODE ");
			sql.add("        AND tmp.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    LEFT OUTER JOIN CUR_MST curLast");
			sql.add("        ON  tmp.KAI_CODE      = curLast.KAI_CODE ");
			sql.add("        AND tmp.LAST_CUR_CODE = curLast.CUR_CODE ");
			sql.add("    LEFT OUTER JOIN CUR_MST curThis");
			sql.add("        ON  tmp.KAI_CODE      = curThis.KAI_CODE ");
			sql.add("        AND tmp.THIS_CUR_CODE = curThis.CUR_CODE ");
			sql.add("    LEFT OUTER JOIN CUR_MST curFuel");
			sql.add("        ON  tmp.KAI_CODE      = curFuel.KAI_CODE ");
			sql.add("        AND tmp.FUEL_CUR_CODE = curFuel.CUR_CODE ");
			sql.add("    LEFT OUTER JOIN CUR_MST curNext");
			sql.add("        ON  tmp.KAI_CODE      = curNext.KAI_CODE ");
			sql.add("        AND tmp.NEXT_CUR_CODE = curNext.CUR_CODE ");
			sql.add("ORDER BY ");
			sql.add("    tmp.KAI_CODE ");
			// Oil-type totals (ROW_TYPE 2) sort after every other row of the company. Within one
			// vessel, oil type and month, the settlement total has a null SUPPLY_YM and null
			// currency codes, and Oracle sorts nulls last in ascending order, so it follows its
			// detail rows.
			sql.add("    ,CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END ");
			sql.add("    ,tmp.VESSEL_CODE ");
			sql.add("    ,tmp.OIL_TYPE_KBN ");
			sql.add("    ,tmp.DEN_YM ");
			sql.add("    ,tmp.SUPPLY_YM ");
			sql.add("    ,tmp.LAST_CUR_CODE ");
			sql.add("    ,tmp.THIS_CUR_CODE ");
			sql.add("    ,tmp.FUEL_CUR_CODE ");
			sql.add("    ,tmp.NEXT_CUR_CODE ");
			sql.add("    ,tmp.ROW_TYPE ");

			// mapping consumes the whole result set before the result set and the statement are
			// closed.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// This is null when mapping read no rows.
		return book;
	}

	/**
	 * 部分WHERE句
	 * 
	 * @param condition
	 * @param isNext 次月繰越であるか
	 * @return 部分WHERE句
	 */
	protected String createSelectWhereSql(VesselFuelCondition condition, boolean isNext) {
		// Every condition starts with AND and uses the bmb alias, so callers must append the
		// result after a WHERE clause (such as WHERE 1 = 1) over a table aliased bmb.
		SQLCreator sql = new SQLCreator();

		sql.add("AND  bmb.KAI_CODE = ? ", condition.getCompany().getCode());
		if (!Util.isNullOrEmpty(condition.getDateFrom())) {
			// With isNext, both bounds are moved forward three months through DateUtil.addMonth
			// before conversion, so a From month of 04 becomes 07. The vessel and oil filters are
			// the same either way.
			if (isNext) {
				sql.add("AND  bmb.DEN_YM >= ? /** 画面条件(3ヵ月後) */ ",
					Integer.parseInt(DateUtil.toYMPlainString(DateUtil.addMonth(condition.getDateFrom(), 3))));
			} else {
				sql.add("AND  bmb.DEN_YM >= ? /** 画面条件 */ ",
					Integer.parseInt(DateUtil.toYMPlainString(condition.getDateFrom())));
			}
		}
		if (!Util.isNullOrEmpty(condition.getDateTo())) {
			if (isNext) {
				sql.add("AND  bmb.DEN_YM <= ? /** 画面条件(3ヵ月後) */ ",
					Integer.parseInt(DateUtil.toYMPlainString(DateUtil.addMonth(condition.getDateTo(), 3))));
			} else {
				sql.add("AND  bmb.DEN_YM <= ? /** 画面条件 */ ",
					Integer.parseInt(DateUtil.toYMPlainString(condition.getDateTo())));
			}
		}
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND  bmb.VESSEL_CODE >= ? /** 画面条件 */ ", condition.getVesselFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  bmb.VESSEL_CODE <= ? /** 画面条件 */ ", condition.getVesselTo());
		}
		// A null or empty list adds nothing. A non-empty list narrows the range filters above
		// instead of replacing them.
		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND  bmb.VESSEL_CODE IN ? /** 画面条件 */ ", condition.getOptionalVessel());
		}
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  bmb.OIL_TYPE_KBN >= ? /** 画面条件 */ ", condition.getOilTypeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  bmb.OIL_TYPE_KBN <= ? /** 画面条件 */ ", condition.getOilTypeTo());
		}
		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  bmb.OIL_TYPE_KBN IN ? /** 画面条件 */ ", condition.getOptionalOilType());
		}

		// The result is returned as SQL text, which the caller adds into its own SQLCreator.
		return sql.toSQL();
	}

	/**
	 * ResultSetEntityのBeanを作成
	 * 
	 * @param condition 検索条件
	 * @param rs ResultSet
	 * @return 帳票Bean。明細が無い場合はnull
	 * @throws Exception
	 */
	protected VesselFuelBook mapping(VesselFuelCondition condition, ResultSet rs) throws Exception {
		// A book with one empty header is built first, but it is returned only if at least one row
		// was read; otherwise the method returns null, so callers must handle a null book.
		VesselFuelBook book = new VesselFuelBook();

		// 最大行数を登録
		book.setMaxRowCount(condition.getMaxRowCount());

		// 条件をセット
		book.setCondition(condition);

		// ヘッダを追加
		VesselFuelHeader header = new VesselFuelHeader();
		book.addHeader(header);

		// 明細
		boolean hasDetail = false;
		while (rs.next()) {

			// ROW_TYPE values other than 0, 1 and 2 keep the detail type that getDetail sets by
			// default.
			int rowType = rs.getInt("ROW_TYPE");

			// 検索結果から対象となるクラスを作成して返す
			VesselFuelDetail detail = getDetail(rs);
			if (rowType == 0) {
				detail.setRowType(VesselFuelDetail.RowType.detail);
			} else if (rowType == 1) {
				detail.setRowType(VesselFuelDetail.RowType.settleSum);
			} else if (rowType == 2) {
				detail.setRowType(VesselFuelDetail.RowType.oilSum);
			}
			book.addDetail(detail);

			hasDetail = true;
		}
		if (hasDetail) {
			return book;
		} else {
			return null;
		}
	}

	/**
	 * ヘッダ情報設定
	 * 
	 * @return VesselFuelHeader
	 */
	protected VesselFuelHeader getHeader() {
		// Returns a new header with nothing set; mapping builds its own header the same way
		// without calling this method.
		VesselFuelHeader header = new VesselFuelHeader();

		return header;
	}

	/**
	 * 検索結果から対象となるクラスを作成して返す
	 * 
	 * @param rs ResultSet
	 * @return VesselFuelDetail
	 * @throws Exception
	 */
	protected VesselFuelDetail getDetail(ResultSet rs) throws Exception {

		// Copies one row of the get query by column alias, so those aliases (for example
		// LAST_DEC_KETA) must stay in step with the names read here.
		VesselFuelDetail detail = new VesselFuelDetail();
		detail.setRowType(VesselFuelDetail.RowType.detail);
		// VESSEL_CODE is null on oil-type total rows, and it is the only column passed through
		// Util.avoidNull.
		detail.setVesselCode(Util.avoidNull(rs.getString("VESSEL_CODE")));
		detail.setVesselName(rs.getString("VESSEL_NAME"));
		detail.setOilType(rs.getString("OIL_TYPE_KBN"));
		detail.setOil(rs.getString("OIL_TYPE_NAME"));
		detail.setSlipDate(rs.getString("DEN_YM"));
		detail.setOilDate(rs.getString("SUPPLY_YM"));
		detail.setLastCurrency(rs.getString("LAST_CUR_CODE"));
		// getBigDecimal returns null for SQL nulls, so a stage with no matching row yields null
		// amounts, not zero.
		detail.setLastBom(rs.getBigDecimal("LAST_SURYO"));
		detail.setLastCost(rs.getBigDecimal("LAST_COST"));
		detail.setLastInKin(rs.getBigDecimal("LAST_IN_KIN"));
		detail.setLastKin(rs.getBigDecimal("LAST_KIN"));
		// getInt returns 0 when DEC_KETA is null, which happens when the currency code is null, as
		// on total rows, or has no CUR_MST entry.
		detail.setDecimalPointLast(rs.getInt("LAST_DEC_KETA"));
		detail.setThisCurrency(rs.getString("THIS_CUR_CODE"));
		detail.setThisBom(rs.getBigDecimal("THIS_SURYO"));
		detail.setThisCost(rs.getBigDecimal("THIS_COST"));
		detail.setThisInKin(rs.getBigDecimal("THIS_IN_KIN"));
		detail.setThisKin(rs.getBigDecimal("THIS_KIN"));
		detail.setDecimalPointThis(rs.getInt("THIS_DEC_KETA"));
		detail.setFuelCurrency(rs.getString("FUEL_CUR_CODE"));
		// FUEL quantity and amounts arrive already negated by set.
		detail.setFuelBom(rs.getBigDecimal("FUEL_SURYO"));
		detail.setFuelCost(rs.getBigDecimal("FUEL_COST"));
		detail.setFuelInKin(rs.getBigDecimal("FUEL_IN_KIN"));
		detail.setFuelKin(rs.getBigDecimal("FUEL_KIN"));
		detail.setDecimalPointFuel(rs.getInt("FUEL_DEC_KETA"));
		detail.setNextCurrency(rs.getString("NEXT_CUR_CODE"));
		detail.setNextBom(rs.getBigDecimal("NEXT_SURYO"));
		detail.setNextCost(rs.getBigDecimal("NEXT_COST"));
		detail.setNextInKin(rs.getBigDecimal("NEXT_IN_KIN"));
		detail.setNextKin(rs.getBigDecimal("NEXT_KIN"));
		detail.setDecimalPointNext(rs.getInt("NEXT_DEC_KETA"));

		return detail;
	}
}
