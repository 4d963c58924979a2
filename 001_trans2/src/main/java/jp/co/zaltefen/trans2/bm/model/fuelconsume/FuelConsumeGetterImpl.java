/*
 * Builds a quarterly fuel report per month, department, vessel and oil type by staging rows in the
 * work table T_BM0070 and reading them back. get drives a fixed order of statements. It empties
 * the table, inserts bunker movements and remaining quantities as ROW_TYPE 4, and rolls them into
 * ROW_TYPE 1 lines per vessel and oil type. It then deletes the type 4 rows and all-zero lines and
 * adds ROW_TYPE 2 lines per department and oil type. Each statement sees only what the earlier
 * ones left in the table. mapping turns the sorted rows into one header per run of equal DEN_YM,
 * followed by detail lines.
 */
package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * T_BM0070
 */
public class FuelConsumeGetterImpl extends TModel implements FuelConsumeGetter {

	/** 最大出力件数 */
	static final int maxRowCount = 20;

	/**
	 * Runs the staging steps in order and returns the mapped book, or null when no row survives.
	 * Any failure is rethrown wrapped in TException. conn is closed in finally in every case; the
	 * result set and statement are closed only when mapping succeeds.
	 */
	@Override
	public FuelConsumeResultBook get(FuelConsumeSearchCondition searchCondition) throws TException {

		Connection conn = DBUtil.getConnection();
		FuelConsumeResultBook result = null;

		try {

			// 予備エリアをクリアする
			SQLCreator sql = new SQLCreator();
			// Every run starts from an empty work table, so rows from earlier runs never reach the
			// sums below.
			sql.add(" DELETE FROM T_BM0070 ");
			DBUtil.execute(sql);

			// 取得対象データを予備エリアへ登録する
			sql = getInsertSQL(searchCondition);
			// Inserts the bunker rows as ROW_TYPE 4; the distinct DEN_YM values of these rows
			// decide which months getInsertBomSQL loads, so this must run before it.
			DBUtil.execute(sql);

			// 残量データを登録する
			getInsertBomSQL(searchCondition);

			// 詳細行を集計する
			sql = getSummarySQL(FuelConsumeDetail.RowType.detail);
			// Sums the ROW_TYPE 4 rows into ROW_TYPE 1 lines per vessel and oil type; the
			// statement has no WHERE, and at this point only type 4 rows are in the table.
			DBUtil.execute(sql);

			// 集計前の行を削除する
			sql = new SQLCreator();
			// Removes the raw rows before the department sum runs; that sum also has no WHERE and
			// would otherwise add them again on top of the type 1 lines that already contain them.
			sql.add(" DELETE FROM T_BM0070 WHERE ROW_TYPE = 4 ");
			DBUtil.execute(sql);

			//ゼロデータの削除
			sql = new SQLCreator();
			// A line is dropped only when every quantity column is zero or null, so a vessel with
			// any movement or balance stays; a department whose lines were all dropped gets no
			// summary line below.
			sql.add("DELETE FROM T_BM0070");
			sql.add("WHERE NVL(ZEN_ZAN, 0)     = 0 ");
			sql.add("AND   NVL(FIRST_HOYU, 0)  = 0 ");
			sql.add("AND   NVL(FIRST_USED, 0)  = 0 ");
			sql.add("AND   NVL(FIRST_ZAN, 0)   = 0 ");
			sql.add("AND   NVL(SECOND_HOYU, 0) = 0 ");
			sql.add("AND   NVL(SECOND_USED, 0) = 0 ");
			sql.add("AND   NVL(SECOND_ZAN, 0)  = 0 ");
			sql.add("AND   NVL(THIRD_HOYU, 0)  = 0 ");
			sql.add("AND   NVL(THIRD_USED, 0)  = 0 ");
			sql.add("AND   NVL(THIRD_ZAN, 0)   = 0 ");
			sql.add("AND   NVL(TOTAL_HOYU, 0)  = 0 ");
			sql.add("AND   NVL(TOTAL_USED, 0)  = 0 ");
			sql.add("AND   NVL(TOTAL_ZAN, 0)   = 0 ");
			DBUtil.execute(conn, sql);

			// 明細　部門サマリを集計する
			sql = getSummarySQL(FuelConsumeDetail.RowType.depSum);
			// Sums the surviving type 1 lines into one ROW_TYPE 2 line per department, month and
			// oil type.
			DBUtil.execute(sql);

			// 集計したデータを取得する
			sql = getSelectSQL();
			// The sort keeps rows of one DEN_YM together, which mapping needs because it opens a
			// header whenever DEN_YM changes; within a department, type 1 lines come before the
			// type 2 line.
			sql.add(createOrder());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping gives null when the query returns no rows, and get passes that null on to
			// its caller.
			result = mapping(searchCondition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return result;
	}

	/**
	 * 残量データを予備エリアへ登録する
	 * 
	 * @param searchCondition
	 * @throws TException
	 */
	private void getInsertBomSQL(FuelConsumeSearchCondition searchCondition) throws TException {

		// Loads remaining quantities from BM_BOM_DTL for the whole fiscal quarter of each staged
		// month, stamps them with that month, and merges them into ROW_TYPE 4 rows through
		// temporary ROW_TYPE 5 rows. It uses its own connection and wraps any failure in
		// TException. If nothing is staged yet it inserts nothing.
		List<String> denYmList = new ArrayList<String>();

		// kisyuMonth is the first month of the fiscal year; every PKG_DATE_UTIL call gets it so
		// NENDO, QUARTER and the month slot count from the fiscal start.
		int kisyuMonth = searchCondition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

		Connection conn = DBUtil.getConnection();
		try {

			// 伝票年月を重複なしで抽出する
			SQLCreator sql = new SQLCreator();
			// Read as YYYYMM text, so each month appears once whatever day DEN_YM holds; each
			// entry drives one insert.
			sql.add(" SELECT DISTINCT TO_CHAR(DEN_YM,'YYYYMM') DEN_YM FROM T_BM0070 ");
			sql.add(" ORDER BY DEN_YM ");
			Statement stObj = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(stObj, sql);
			while (rs.next()) {
				denYmList.add(rs.getString("DEN_YM"));
			}

			// 取得した伝票年月分データを登録する
			for (String denYm : denYmList) {

				Date baseDate = DateUtil.toYMDDateYYYYMMString(denYm);
				Date strDate = null;
				Date endDate = null;

				// 出力する四半期の開始日・終了日を算出する
				FiscalPeriod period = getCompany().getFiscalPeriod();
				Date beginningPeriod = period.getDateBeginningOfPeriod(baseDate);
				// tukido is used as a fiscal month from 1 to 12; a value outside that range leaves
				// strDate null before the date helpers below.
				int tukido = period.getFiscalMonth(baseDate);

				// 伝票年月が属する四半期の開始月を求める
				switch (tukido) {
					// Fiscal months 1-3 start at the period start, 4-6 three months later, and so
					// on. For example, tukido 5 gives beginningPeriod plus 3 months; the next two
					// lines widen that to the first day of that month through the last day of two
					// months later, covering fiscal months 4 to 6.
					case 1:
					case 2:
					case 3:
						strDate = beginningPeriod;
						break;

					case 4:
					case 5:
					case 6:
						strDate = DateUtil.addMonth(beginningPeriod, 3);
						break;

					case 7:
					case 8:
					case 9:
						strDate = DateUtil.addMonth(beginningPeriod, 6);
						break;

					case 10:
					case 11:
					case 12:
						strDate = DateUtil.addMonth(beginningPeriod, 9);
						break;

					default:
						break;
				}

				// 集計期間設定
				strDate = DateUtil.getFirstDate(strDate);
				// endDate is the last day of the quarter's third month, so the slip date filter
				// below takes all three months inclusively.
				endDate = DateUtil.getLastDate(DateUtil.addMonth(strDate, 2));

				// 実燃料消費量データを保有量，使用量，残量に分けてデータを登録する
				sql = new SQLCreator();
				sql.add(" INSERT INTO T_BM0070 ( ");
				sql.add("   KAI_CODE ");
				sql.add("   ,NENDO ");
				sql.add("   ,QUARTER ");
				sql.add("   ,DEN_YM ");
				sql.add("   ,DEP_CODE ");
				sql.add("   ,VESSEL_CODE ");
				sql.add("   ,OIL_TYPE_KBN ");
				sql.add("   ,ZEN_ZAN ");
				sql.add("   ,FIRST_HOYU ");
				sql.add("   ,FIRST_USED ");
				sql.add("   ,FIRST_ZAN ");
				sql.add("   ,SECOND_HOYU ");
				sql.add("   ,SECOND_USED ");
				sql.add("   ,SECOND_ZAN ");
				sql.add("   ,THIRD_HOYU ");
				sql.add("   ,THIRD_USED ");
				sql.add("   ,THIRD_ZAN ");
				sql.add("   ,TOTAL_HOYU ");
				sql.add("   ,TOTAL_USED ");
				sql.add("   ,TOTAL_ZAN ");
				sql.add("   ,ROW_TYPE) ");
				sql.add(" SELECT  ");
				sql.add("     dtl.KAI_CODE ");
				// NENDO comes from the staged month, not from each BOM row's own date.
				sql.add("     ,PKG_DATE_UTIL.GETNENDO(TO_DATE(?,'YYYYMM'),", denYm);
				sql.add("                                                ? ) NENDO ", kisyuMonth);
				sql.add("     ,PKG_DATE_UTIL.GETQUARTER(dtl.SWK_DEN_DATE, ? ) QUARTER ", kisyuMonth);
				// Every BOM row of the quarter is stamped with denYm; when two months of one
				// quarter are staged, the quarter's balances are inserted once under each of them.
				sql.add("     ,TO_DATE(?,'YYYYMM') YM ", denYm);
				sql.add("     ,dtl.SWK_DEP_CODE DEP_CODE ");
				sql.add("     ,dtl.VESSEL_CODE ");
				sql.add("     ,dtl.OIL_TYPE_KBN ");
				sql.add("     ,0              ZEN_ZAN ");
				sql.add("     ,0              HOYU_1 ");
				sql.add("     ,0              SYOHI_1 ");
				// Each balance lands in the slot for its slip date's fiscal month within the
				// quarter: months 1, 4, 7 and 10 fill the first slot, 2, 5, 8 and 11 the second,
				// 3, 6, 9 and 12 the third. Holding and usage stay 0 here because they come only
				// from the bunker rows.
				sql.add("     ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.SWK_DEN_DATE, ? ) IN (1,4,7,10) THEN", kisyuMonth);
				sql.add("           NVL(dtl.BOM,0) ELSE 0 END ZAN_1 ");
				sql.add("     ,0              HOYU_2 ");
				sql.add("     ,0              SYOHI_2 ");
				sql.add("     ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.SWK_DEN_DATE, ? ) IN (2,5,8,11) THEN", kisyuMonth);
				sql.add("           NVL(dtl.BOM,0) ELSE 0 END ZAN_2 ");
				sql.add("     ,0              HOYU_3 ");
				sql.add("     ,0              SYOHI_3 ");
				sql.add("     ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.SWK_DEN_DATE, ? ) IN (3,6,9,12) THEN", kisyuMonth);
				sql.add("           NVL(dtl.BOM,0) ELSE 0 END ZAN_3 ");
				sql.add("     ,0              HOYU_TOTAL ");
				sql.add("     ,0              SYOHI_TOTAL ");
				// The total balance takes only the third month's figure, the value at quarter end,
				// not the sum of the three slots.
				sql.add("     ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.SWK_DEN_DATE, ? ) IN (3,6,9,12) THEN", kisyuMonth);
				sql.add("           NVL(dtl.BOM,0) ELSE 0 END ZAN_TOTAL ");
				// Type 5 marks these rows so the roll-up below can pick them out from the bunker
				// rows already in the table.
				sql.add("     ,5 ROW_TYPE ");
				sql.add(" FROM BM_BOM_DTL dtl ");
				sql.add("     LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
				sql.add("     ON  dtl.KAI_CODE = oil.KAI_CODE ");
				sql.add("     AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE ");
				sql.add(" WHERE 1 = 1 ");
				// The filters match createSelectWhereSql except that the date range is the
				// computed quarter instead of the slip dates of the search condition, and no
				// DATA_KBN filter applies.
				sql.add("  AND dtl.KAI_CODE = ? ", searchCondition.getCompany().getCode());
				// 集計期間From
				sql.add("  AND dtl.SWK_DEN_DATE >= ? ", strDate);
				// 集計期間To
				sql.add("  AND dtl.SWK_DEN_DATE <= ? ", endDate);
				// 船コードFrom
				if (!Util.isNullOrEmpty(searchCondition.getVesselFrom())) {
					sql.add("  AND dtl.VESSEL_CODE >= ? ", searchCondition.getVesselFrom());
				}
				// 船コードTo
				if (!Util.isNullOrEmpty(searchCondition.getVesselTo())) {
					sql.add("  AND dtl.VESSEL_CODE <= ? ", searchCondition.getVesselTo());
				}
				// 船コード個別指定
				if (searchCondition.getOptionalVessel() != null && !searchCondition.getOptionalVessel().isEmpty()) {
					sql.add("  AND dtl.VESSEL_CODE IN ? ", searchCondition.getOptionalVessel());
				}
				// 油種区分From
				if (!Util.isNullOrEmpty(searchCondition.getOilTypeFrom())) {
					sql.add("  AND dtl.OIL_TYPE_KBN >= ? ", searchCondition.getOilTypeFrom());
				}
				// 油種区分To
				if (!Util.isNullOrEmpty(searchCondition.getOilTypeTo())) {
					sql.add("  AND dtl.OIL_TYPE_KBN <= ? ", searchCondition.getOilTypeTo());
				}
				// 油種区分個別指定
				if (searchCondition.getOptionalOilType() != null && !searchCondition.getOptionalOilType().isEmpty()) {
					sql.add("AND dtl.OIL_TYPE_KBN IN ? ", searchCondition.getOptionalOilType());
				}
				// A condition on the outer-joined oil master drops rows that have no matching oil
				// type, so only oil types whose INVENT_KBN is 1 are kept.
				sql.add("   AND oil.INVENT_KBN = 1 ");

				DBUtil.execute(conn, sql);
				sql = new SQLCreator();
			}

			// 登録したデータをサマリする
			sql = new SQLCreator();
			// Collapses type 5 rows that share company, year, quarter, month, department, vessel
			// and oil type into one ROW_TYPE 4 row, so the later summary treats them like bunker
			// rows.
			sql.add("INSERT INTO T_BM0070 (");
			sql.add("  KAI_CODE");
			sql.add("  ,NENDO");
			sql.add("  ,QUARTER");
			sql.add("  ,DEN_YM");
			sql.add("  ,DEP_CODE");
			sql.add("  ,VESSEL_CODE");
			sql.add("  ,OIL_TYPE_KBN");
			sql.add("  ,ZEN_ZAN");
			sql.add("  ,FIRST_HOYU");
			sql.add("  ,FIRST_USED");
			sql.add("  ,FIRST_ZAN");
			sql.add("  ,SECOND_HOYU");
			sql.add("  ,SECOND_USED");
			sql.add("  ,SECOND_ZAN");
			sql.add("  ,THIRD_HOYU");
			sql.add("  ,THIRD_USED");
			sql.add("  ,THIRD_ZAN");
			sql.add("  ,TOTAL_HOYU");
			sql.add("  ,TOTAL_USED");
			sql.add("  ,TOTAL_ZAN");
			sql.add("  ,ROW_TYPE )");
			sql.add("SELECT ");
			sql.add("  KAI_CODE");
			sql.add("  ,NENDO");
			sql.add("  ,QUARTER");
			sql.add("  ,DEN_YM");
			sql.add("  ,DEP_CODE");
			sql.add("  ,VESSEL_CODE");
			sql.add("  ,OIL_TYPE_KBN");
			sql.add("  ,SUM(ZEN_ZAN)");
			sql.add("  ,SUM(FIRST_HOYU)");
			sql.add("  ,SUM(FIRST_USED)");
			sql.add("  ,SUM(FIRST_ZAN)");
			sql.add("  ,SUM(SECOND_HOYU)");
			sql.add("  ,SUM(SECOND_USED)");
			sql.add("  ,SUM(SECOND_ZAN)");
			sql.add("  ,SUM(THIRD_HOYU)");
			sql.add("  ,SUM(THIRD_USED)");
			sql.add("  ,SUM(THIRD_ZAN)");
			sql.add("  ,SUM(TOTAL_HOYU)");
			sql.add("  ,SUM(TOTAL_USED)");
			sql.add("  ,SUM(TOTAL_ZAN)");
			sql.add("  ,4 ");
			sql.add("FROM T_BM0070 ");
			sql.add("WHERE ROW_TYPE = 5 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE");
			sql.add("  ,NENDO");
			sql.add("  ,QUARTER");
			sql.add("  ,DEN_YM");
			sql.add("  ,DEP_CODE");
			sql.add("  ,VESSEL_CODE");
			sql.add("  ,OIL_TYPE_KBN");

			DBUtil.execute(conn, sql);

			// 明細データ削除
			sql = new SQLCreator();
			// The type 5 rows must be gone before get runs the type 1 summary, which has no WHERE
			// and would count them a second time.
			sql.add("DELETE FROM T_BM0070 WHERE ROW_TYPE = 5 ");
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 集計後データを取得する
	 * 
	 * @return SQL
	 */
	protected SQLCreator getSelectSQL() {
		// Joins department, vessel and oil type names onto every staged row; the outer joins keep
		// rows whose code has no master entry, with a null name. get appends the ORDER BY from
		// createOrder.
		SQLCreator sql = new SQLCreator();

		sql.add("SELECT ");
		sql.add("  dtl.KAI_CODE");
		sql.add("  ,dtl.NENDO");
		sql.add("  ,dtl.QUARTER");
		sql.add("  ,dtl.DEN_YM");
		sql.add("  ,dtl.DEP_CODE");
		sql.add("  ,dep.DEP_NAME");
		sql.add("  ,dtl.VESSEL_CODE ");
		sql.add("  ,vsl.VESSEL_NAME ");
		sql.add("  ,dtl.OIL_TYPE_KBN");
		sql.add("  ,oil.OIL_TYPE_NAME");
		sql.add("  ,dtl.ZEN_ZAN");
		sql.add("  ,dtl.FIRST_HOYU");
		sql.add("  ,dtl.FIRST_USED");
		sql.add("  ,dtl.FIRST_ZAN");
		sql.add("  ,dtl.SECOND_HOYU");
		sql.add("  ,dtl.SECOND_USED");
		sql.add("  ,dtl.SECOND_ZAN");
		sql.add("  ,dtl.THIRD_HOYU");
		sql.add("  ,dtl.THIRD_USED");
		sql.add("  ,dtl.THIRD_ZAN");
		sql.add("  ,dtl.TOTAL_HOYU");
		sql.add("  ,dtl.TOTAL_USED");
		sql.add("  ,dtl.TOTAL_ZAN");
		sql.add("  ,dtl.ROW_TYPE");
		sql.add("FROM T_BM0070 dtl");
		sql.add("LEFT OUTER JOIN BMN_MST dep");
		sql.add(" ON dtl.KAI_CODE = dep.KAI_CODE");
		sql.add("AND dtl.DEP_CODE = dep.DEP_CODE");
		sql.add("LEFT OUTER JOIN CM_VESSEL_MST vsl");
		sql.add(" ON dtl.KAI_CODE = vsl.KAI_CODE");
		sql.add("AND dtl.VESSEL_CODE = vsl.VESSEL_CODE");
		sql.add("LEFT OUTER JOIN BM_OIL_TYPE_MST oil");
		sql.add(" ON dtl.KAI_CODE = oil.KAI_CODE");
		sql.add("AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE");

		return sql;
	}

	/**
	 * order句の作成
	 * 
	 * @return order句
	 */
	protected String createOrder() {
		// Returned as plain text so get can append it directly after the select from getSelectSQL.
		StringBuilder order = new StringBuilder();
		order.append("ORDER BY ");
		order.append("KAI_CODE,DEN_YM,DEP_CODE,ROW_TYPE,VESSEL_CODE,OIL_TYPE_KBN");
		return order.toString();
	}

	/**
	 * 詳細データ作成
	 * 
	 * @return 詳細データINSERT文
	 */
	protected SQLCreator getInsertSQL(FuelConsumeSearchCondition searchCondition) {
		SQLCreator sql = new SQLCreator();
		// Builds one ROW_TYPE 4 row per bunker source row, spreading quantities over the quarter
		// slots by the fiscal month of the derived DEN_DATE.
		int kisyuMonth = searchCondition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

		sql.add("INSERT INTO T_BM0070 (");
		sql.add("  KAI_CODE");
		sql.add("  ,NENDO");
		sql.add("  ,QUARTER");
		sql.add("  ,DEN_YM");
		sql.add("  ,DEP_CODE");
		sql.add("  ,VESSEL_CODE");
		sql.add("  ,OIL_TYPE_KBN");
		sql.add("  ,ZEN_ZAN");
		sql.add("  ,FIRST_HOYU");
		sql.add("  ,FIRST_USED");
		sql.add("  ,FIRST_ZAN");
		sql.add("  ,SECOND_HOYU");
		sql.add("  ,SECOND_USED");
		sql.add("  ,SECOND_ZAN");
		sql.add("  ,THIRD_HOYU");
		sql.add("  ,THIRD_USED");
		sql.add("  ,THIRD_ZAN");
		sql.add("  ,TOTAL_HOYU");
		sql.add("  ,TOTAL_USED");
		sql.add("  ,TOTAL_ZAN");
		sql.add("  ,ROW_TYPE)");
		sql.add("SELECT ");
		sql.add("    dtl.KAI_CODE");
		sql.add("    ,PKG_DATE_UTIL.GETNENDO(TO_DATE(DEN_YM,'YYYYMM'), ? ) NENDO", kisyuMonth);
		sql.add("    ,PKG_DATE_UTIL.GETQUARTER(dtl.DEN_DATE, ? ) QUARTER", kisyuMonth);
		sql.add("    ,TO_DATE(dtl.DEN_YM,'YYYYMM') YM");
		sql.add("    ,dtl.BUNKER_DEP_CODE DEP_CODE");
		sql.add("    ,dtl.VESSEL_CODE VESSEL_CODE");
		sql.add("    ,dtl.OIL_TYPE_KBN OIL_TYPE_KBN");
		// DATA_KBN 5 rows feed only the prior balance ZEN_ZAN; their SURYO is not put into any
		// month or total column.
		sql.add("    ,CASE dtl.DATA_KBN WHEN 5 THEN dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END ZEN_ZAN");
		// DATA_KBN 1 counts as holding in the slot for its fiscal month; for example, a slip in
		// fiscal month 5 fills HOYU_2 and leaves the other slots at 0.
		sql.add("    ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (1,4,7,10) THEN", kisyuMonth);
		sql.add("      CASE WHEN dtl.DATA_KBN = 1 THEN dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END HOYU_1");
		sql.add("    ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (1,4,7,10) THEN", kisyuMonth);
		// DATA_KBN 3 counts as usage with its sign flipped, so a SURYO of -200 is stored as 200
		// and 200 as -200.
		sql.add("      CASE WHEN dtl.DATA_KBN = 3 THEN -dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END SYOHI_1");
		// Balance slots start at zero here; getInsertBomSQL supplies them from BM_BOM_DTL.
		sql.add("    ,0 ZAN_1");
		sql.add("   ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (2,5,8,11) THEN", kisyuMonth);
		sql.add("      CASE WHEN dtl.DATA_KBN = 1 THEN dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END HOYU_2");
		sql.add("    ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (2,5,8,11) THEN", kisyuMonth);
		sql.add("      CASE WHEN dtl.DATA_KBN = 3 THEN -dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END SYOHI_2");
		sql.add("    ,0 ZAN_2");
		sql.add("    ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (3,6,9,12) THEN", kisyuMonth);
		sql.add("      CASE WHEN dtl.DATA_KBN = 1 THEN dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END HOYU_3");
		sql.add("    ,CASE WHEN PKG_DATE_UTIL.GETTUKIDO(dtl.DEN_DATE, ? ) IN (3,6,9,12) THEN", kisyuMonth);
		sql.add("      CASE WHEN dtl.DATA_KBN = 3 THEN -dtl.SURYO");
		sql.add("      ELSE 0");
		sql.add("      END");
		sql.add("     ELSE 0");
		sql.add("     END SYOHI_3");
		sql.add("    ,0 ZAN_3");
		// Totals take every DATA_KBN 1 and 3 row, whatever its month, with the same sign rule as
		// the slots.
		sql.add("    ,CASE WHEN dtl.DATA_KBN = 1 THEN dtl.SURYO");
		sql.add("     ELSE 0");
		sql.add("     END HOYU_TOTAL");
		sql.add("    ,CASE WHEN dtl.DATA_KBN = 3 THEN -dtl.SURYO");
		sql.add("     ELSE 0");
		sql.add("     END SYOHI_TOTAL");
		sql.add("    ,0 ZAN_TOTAL");
		sql.add("    ,4 ROW_TYPE");
		sql.add("FROM (");
		sql.add("    SELECT KAI_CODE,");
		// DEN_DATE is derived here. DATA_KBN 5 rows keep their own date only when DEN_NO is '0'
		// and SEISAN_DEN_NO is null; other DATA_KBN 5 rows are dated to the first day of their
		// DEN_YM month. All other kinds keep DEN_DATE. The slip date filter and the quarter
		// functions use this derived date.
		sql.add("           CASE WHEN DATA_KBN = 5 AND DEN_NO = '0' AND SEISAN_DEN_NO IS NULL THEN DEN_DATE ");
		sql.add("                ELSE CASE WHEN DATA_KBN <> 5 THEN DEN_DATE ELSE TO_DATE(DEN_YM,'YYYY/MM') ");
		sql.add("           END END DEN_DATE,DATA_KBN,DEN_YM,BUNKER_DEP_CODE,VESSEL_CODE,OIL_TYPE_KBN,SURYO ");
		sql.add("    FROM BM_BUNKER_DTL ) dtl ");
		sql.add("LEFT OUTER JOIN BM_OIL_TYPE_MST oil");
		sql.add(" ON dtl.KAI_CODE = oil.KAI_CODE");
		sql.add("AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE");
		sql.add("WHERE 1 = 1");
		// Every condition starts with AND, so it can follow the constant WHERE 1 = 1.
		sql.add(createSelectWhereSql(searchCondition));

		return sql;
	}

	/**
	 * Where句の作成
	 * 
	 * @param searchCondition
	 * @return Where句
	 */
	protected String createSelectWhereSql(FuelConsumeSearchCondition searchCondition) {
		// Only the company code, INVENT_KBN and DATA_KBN conditions are always added; each other
		// filter is added only when its value is set.
		SQLCreator sql = new SQLCreator();

		// 会社コード
		sql.add("  AND dtl.KAI_CODE = ? ", searchCondition.getCompany().getCode());
		// 締日From
		if (!Util.isNullOrEmpty(searchCondition.getSlipDateFrom())) {
			sql.add("  AND dtl.DEN_DATE >= ? ", searchCondition.getSlipDateFrom());
		}
		// 締日To
		if (!Util.isNullOrEmpty(searchCondition.getSlipDateTo())) {
			sql.add("  AND dtl.DEN_DATE <= ? ", searchCondition.getSlipDateTo());
		}
		// 船コードFrom
		if (!Util.isNullOrEmpty(searchCondition.getVesselFrom())) {
			sql.add("  AND dtl.VESSEL_CODE >= ? ", searchCondition.getVesselFrom());
		}
		// 船コードTo
		if (!Util.isNullOrEmpty(searchCondition.getVesselTo())) {
			sql.add("  AND dtl.VESSEL_CODE <= ? ", searchCondition.getVesselTo());
		}
		// 船コード個別指定
		if (searchCondition.getOptionalVessel() != null && !searchCondition.getOptionalVessel().isEmpty()) {
			// Individually chosen vessels are combined with the range by AND, so a code must
			// satisfy both.
			sql.add("  AND dtl.VESSEL_CODE IN ? ", searchCondition.getOptionalVessel());
		}
		// 油種区分From
		if (!Util.isNullOrEmpty(searchCondition.getOilTypeFrom())) {
			sql.add("  AND dtl.OIL_TYPE_KBN >= ? ", searchCondition.getOilTypeFrom());
		}
		// 油種区分To
		if (!Util.isNullOrEmpty(searchCondition.getOilTypeTo())) {
			sql.add("  AND dtl.OIL_TYPE_KBN <= ? ", searchCondition.getOilTypeTo());
		}
		// 油種区分個別指定
		if (searchCondition.getOptionalOilType() != null && !searchCondition.getOptionalOilType().isEmpty()) {
			sql.add("AND dtl.OIL_TYPE_KBN IN ? ", searchCondition.getOptionalOilType());
		}
		sql.add("  AND oil.INVENT_KBN = 1");

		// データ区分4・2は対象外
		sql.add("  AND dtl.DATA_KBN NOT IN (4,2)");

		// Returned as text so getInsertSQL can append it after its WHERE 1 = 1.
		return sql.toSQL();

	}

	/**
	 * 明細または部門サマリのＳＱＬを返す
	 * 
	 * @param rowType 1:明細 2:部門サマリ
	 * @return ＳＱＬ
	 */
	public SQLCreator getSummarySQL(FuelConsumeDetail.RowType rowType) {

		SQLCreator sql = new SQLCreator();

		// detail maps to 1 and any other RowType to 2; that value is written into ROW_TYPE as
		// well.
		int rType = rowType == FuelConsumeDetail.RowType.detail ? 1 : 2;

		sql.add("INSERT INTO T_BM0070 (");
		sql.add("  KAI_CODE");
		sql.add("  ,NENDO");
		sql.add("  ,QUARTER");
		sql.add("  ,DEN_YM");
		sql.add("  ,DEP_CODE");
		sql.add("  ,VESSEL_CODE");
		sql.add("  ,OIL_TYPE_KBN");
		sql.add("  ,ZEN_ZAN");
		sql.add("  ,FIRST_HOYU");
		sql.add("  ,FIRST_USED");
		sql.add("  ,FIRST_ZAN");
		sql.add("  ,SECOND_HOYU");
		sql.add("  ,SECOND_USED");
		sql.add("  ,SECOND_ZAN");
		sql.add("  ,THIRD_HOYU");
		sql.add("  ,THIRD_USED");
		sql.add("  ,THIRD_ZAN");
		sql.add("  ,TOTAL_HOYU");
		sql.add("  ,TOTAL_USED");
		sql.add("  ,TOTAL_ZAN");
		sql.add("  ,ROW_TYPE )");
		sql.add("SELECT ");
		sql.add("  KAI_CODE");
		sql.add("  ,NENDO");
		sql.add("  ,QUARTER");
		sql.add("  ,DEN_YM");
		sql.add("  ,DEP_CODE");
		// Department summaries write a blank literal in place of the vessel, so all vessels of a
		// department and oil type fall into one group.
		sql.add(rType == 1 ? "  ,VESSEL_CODE" : ",''");
		sql.add("  ,OIL_TYPE_KBN");
		sql.add("  ,SUM(ZEN_ZAN)");
		sql.add("  ,SUM(FIRST_HOYU)");
		sql.add("  ,SUM(FIRST_USED)");
		sql.add("  ,SUM(FIRST_ZAN)");
		sql.add("  ,SUM(SECOND_HOYU)");
		sql.add("  ,SUM(SECOND_USED)");
		sql.add("  ,SUM(SECOND_ZAN)");
		sql.add("  ,SUM(THIRD_HOYU)");
		sql.add("  ,SUM(THIRD_USED)");
		sql.add("  ,SUM(THIRD_ZAN)");
		sql.add("  ,SUM(TOTAL_HOYU)");
		sql.add("  ,SUM(TOTAL_USED)");
		sql.add("  ,SUM(TOTAL_ZAN)");
		sql.add("  , ? ", rType);
		sql.add("FROM T_BM0070 ");
		// No WHERE: every row in T_BM0070 at call time is summed, so the caller must first remove
		// rows of any other type.
		sql.add(getGroupBy(rowType));

		return sql;
	}

	/**
	 * group句の作成
	 * 
	 * @param rowType
	 * @return group句
	 */
	protected String getGroupBy(FuelConsumeDetail.RowType rowType) {

		// The keys must match the non-aggregated columns of getSummarySQL; the department form
		// leaves out VESSEL_CODE because that column is a constant there.
		StringBuilder group = new StringBuilder();
		group.append(" GROUP BY ");
		group.append(" KAI_CODE, NENDO, QUARTER, DEN_YM, DEP_CODE ");

		if (rowType == FuelConsumeDetail.RowType.detail) {
			group.append(",VESSEL_CODE, OIL_TYPE_KBN");

		} else {
			group.append(",OIL_TYPE_KBN ");
		}

		return group.toString();
	}

	@Override
	public FuelConsumeResultBook mapping(FuelConsumeSearchCondition searchCondition, ResultSet rs) throws Exception {

		FuelConsumeResultBook result = new FuelConsumeResultBook();
		// The limit of 20 is handed to the book; this method itself adds every row it reads.
		result.setMaxRowCount(maxRowCount);
		result.setCondition(searchCondition);

		FuelConsumeHeader hdr = null;
		boolean hasDetail = false;
		Date key = null;

		while (rs.next()) {

			Date currentKey = getCurrentKey(rs);

			// ヘッダー情報を作成する
			if (Util.isNullOrEmpty(key) || !key.equals(currentKey)) {
				hdr = getHeader(rs);
				result.addHeader(hdr);

				key = currentKey;
			}

			int rowType = rs.getInt("ROW_TYPE");

			FuelConsumeDetail detail = getDetail(rs);
			// Only ROW_TYPE 1 becomes a vessel line; any other value is treated as a department
			// summary.
			switch (rowType) {
				case 1:
					detail.setRowType(FuelConsumeDetail.RowType.detail); // 明細
					break;

				default:
					detail.setRowType(FuelConsumeDetail.RowType.depSum); // 部門サマリ
					break;
			}
			result.addDetail(detail);

			hasDetail = true;
		}

		// A query with no rows gives null, not an empty book.
		if (!hasDetail) {
			return null;
		}

		return result;
	}

	/**
	 * 現在の検索結果セットの条件を取得します。
	 * 
	 * @param rs 検索結果セット
	 * @return 現在の検索結果セットの条件
	 * @throws Exception 変換に失敗した場合
	 */
	protected Date getCurrentKey(ResultSet rs) throws Exception {

		// The header key is the month alone; getHeader reads QUARTER from the first row of each
		// run.
		Date YM = rs.getDate("DEN_YM");

		return YM;
	}

	/**
	 * 四半期の第一月を取得します。
	 * 
	 * @param denYm 伝票年月
	 * @return 伝票年月が属する四半期の第一月
	 */
	private Date getQuarterFirstYM(Date denYm) {
		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(denYm);
		// Steps back (tukido - 1) % 3 months: fiscal month 5 gives 4 % 3 = 1, one month back to
		// fiscal month 4; fiscal months 1, 4, 7 and 10 stay where they are.
		return DateUtil.addMonth(denYm, -((tukido - 1) % 3));
	}

	/**
	 * ResultSetの情報をヘッダにセットして返す
	 * 
	 * @param rs ResultSet
	 * @return ヘッダ情報
	 * @throws Exception 変換時例外
	 */
	protected FuelConsumeHeader getHeader(ResultSet rs) throws Exception {

		FuelConsumeHeader header = new FuelConsumeHeader();
		// The month labels run from the first month of the fiscal quarter that holds DEN_YM.
		Date firstYm = getQuarterFirstYM(rs.getDate("DEN_YM"));
		header.setFirstYM(firstYm);
		header.setSecondYm(DateUtil.addMonth(firstYm, 1));
		header.setThirdYm(DateUtil.addMonth(firstYm, 2));
		// QUARTER is taken from the row that opened this header.
		header.setQuarter(rs.getInt("QUARTER"));

		return header;
	}

	/**
	 * ResultSetの情報を詳細にセットして返す
	 * 
	 * @param rs ResultSet
	 * @return 明細情報
	 * @throws Exception 変換時例外
	 */
	protected FuelConsumeDetail getDetail(ResultSet rs) throws Exception {

		FuelConsumeDetail detail = new FuelConsumeDetail();

		// mapping replaces this row type with the one read from ROW_TYPE.
		detail.setRowType(FuelConsumeDetail.RowType.detail);
		detail.setKaiCode(rs.getString("KAI_CODE"));
		detail.setDepCode(rs.getString("DEP_CODE"));
		detail.setDepName(rs.getString("DEP_NAME"));
		detail.setVesselCode(rs.getString("VESSEL_CODE"));
		// When a type 2 row has no vessel name, the word CBM0093 from getWord is used instead; a
		// type 1 row without a name keeps the column's value.
		if (Util.isNullOrEmpty(rs.getString("VESSEL_NAME"))
			&& rs.getInt("ROW_TYPE") == 2) {
			detail.setVesselName(getWord("CBM0093"));
		} else {
			detail.setVesselName(rs.getString("VESSEL_NAME"));
		}
		detail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
		detail.setOilTypeName(rs.getString("OIL_TYPE_NAME"));

		// 締日
		detail.setDenYM(rs.getDate("DEN_YM"));

		// ZEN_ZAN holds the summed DATA_KBN 5 quantities staged by getInsertSQL.
		detail.setZenZan(rs.getBigDecimal("ZEN_ZAN")); //前月残
		// The month labels follow the same rule as the header: the three months of the fiscal
		// quarter that holds DEN_YM.
		Date firstYm = getQuarterFirstYM(rs.getDate("DEN_YM"));
		detail.setFirstYM(firstYm);
		detail.setFirstHoyu(rs.getBigDecimal("FIRST_HOYU")); //第一月・保有
		detail.setFirstUsed(rs.getBigDecimal("FIRST_USED")); //第一月・使用量
		detail.setFirstZan(rs.getBigDecimal("FIRST_ZAN")); //第一月・残量
		detail.setSecondYm(DateUtil.addMonth(firstYm, 1));
		detail.setSecondHoyu(rs.getBigDecimal("SECOND_HOYU")); //第二月・保有量
		detail.setSecondUsed(rs.getBigDecimal("SECOND_USED")); //第二月・使用量
		detail.setSecondZan(rs.getBigDecimal("SECOND_ZAN")); //第二月・残量
		detail.setThirdYm(DateUtil.addMonth(firstYm, 2));
		detail.setThirdHoyu(rs.getBigDecimal("THIRD_HOYU")); //第三月・保有量
		detail.setThirdUsed(rs.getBigDecimal("THIRD_USED")); //第三月・使用量
		detail.setThirdZan(rs.getBigDecimal("THIRD_ZAN")); //第三月・残量
		// TOTAL_ZAN holds only the third month's balance, as set in getInsertBomSQL.
		detail.setTotalHoyu(rs.getBigDecimal("TOTAL_HOYU")); //合計・保有量
		detail.setTotalUsed(rs.getBigDecimal("TOTAL_USED")); //合計・使用量
		detail.setTotalZan(rs.getBigDecimal("TOTAL_ZAN")); //合計・残量

		return detail;
	}
}
