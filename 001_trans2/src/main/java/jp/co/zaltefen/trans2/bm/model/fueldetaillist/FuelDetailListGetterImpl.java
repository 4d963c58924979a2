/*
 * Builds a fuel detail list for one company from Bunker detail rows and B.O.M balance rows,
 * grouped by vessel and oil type and split into yen and dollar lines. get() empties the work table
 * T_BM0130 and fills it with six INSERT ... SELECT statements built by the getInsert* methods. It
 * then reads the table back through the joined, ordered query of getSelectSQL and hands the cursor
 * to mapping(). The work table is the only state the builders share, and their order matters
 * because the last insert skips month ends that earlier inserts already filled. mapping() walks
 * the sorted rows once, carrying opening balances, monthly sums and running totals from row to
 * row, and emits one line per Bunker row and per month-end balance and currency.
 */
package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilStatusType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * Keeps no per-call state in fields. Every call of get() truncates and refills the one table
 * T_BM0130 and reads it back, so the rows mapping() sees are the ones the inserts of that call
 * left there. The builders are protected, so a subclass can replace any one of them while get()
 * keeps the same call order.
 */
public class FuelDetailListGetterImpl extends TModel implements FuelDetailListGetter {

	/** 作業用テーブルTruncate SQL */
	protected static final String T_BM0130_TRUNCATE_SQL = " TRUNCATE TABLE T_BM0130 ";

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListGetter#get(jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListSearchCondition)
	 */
	@Override
	public FuelDetailListResultBook get(FuelDetailListSearchCondition condition) throws TException {

		// Runs the whole report in a fixed order: truncate, six inserts, one select, then
		// mapping(). Any exception raised on the way is rethrown wrapped in TException, whether it
		// is an SQL error or a runtime error. The connection is closed in finally whether or not a
		// step failed. The returned book is null when mapping() produced no line.
		Connection conn = DBUtil.getConnection();

		FuelDetailListResultBook book = null;

		try {

			SQLCreator sql = null;

			// 作業用テーブルのTruncate
			sql = new SQLCreator();
			// Clears rows left by an earlier call. Without this, old rows would appear among this
			// call's results, and they would also block placeholder rows in getInsertBomBefTgtSQL,
			// whose NOT EXISTS looks at this table.
			sql.add(T_BM0130_TRUNCATE_SQL);
			DBUtil.execute(sql);

			// 傭船内示の作業用テーブル登録(対象期間以前)
			sql = getInsertBomSQL(condition, false);
			// With blnMonth false, this adds only the newest B.O.M rows dated at or before the end
			// of the month before the start, one date per vessel and oil type. Their dates lie
			// before the start, so mapping() reads them as the opening balance rows.
			DBUtil.execute(sql);

			// 前四半期末月のBunker明細を集計して登録する
			sql = getInsertZenBunkerSQL(condition);
			// Adds Bunker sums for the last month of the previous fiscal quarter, one row per
			// shifted date, data class, vessel, oil type and currency. mapping() can then rebuild
			// the carried balance without reading every old detail row.
			DBUtil.execute(sql);

			// 当四半期内で対象月より前のBunker明細を集計して登録する
			sql = getInsertBakBunkerSQL(condition);
			// Adds Bunker sums dated from the first day of the quarter that holds the month before
			// the start up to the last day of that month. These sums are also carry-in rows for
			// mapping().
			DBUtil.execute(sql);

			// 傭船内示の作業用テーブル登録(指定月範囲)
			sql = getInsertBomSQL(condition, true);
			// Second use of the same builder. It adds the B.O.M rows dated inside the requested
			// range, which mapping() turns into month-end balance lines.
			DBUtil.execute(sql);

			// 対象期間のBunker明細の作業用テーブル登録
			sql = getInsertBunkerSQL(condition);
			// Adds the individual Bunker rows dated inside the range. These become the detail
			// lines of the list.
			DBUtil.execute(sql);

			// B.O.Mが存在しない月末の補完登録
			sql = getInsertBomBefTgtSQL(condition);
			// Must stay after every other insert. Its second NOT EXISTS checks T_BM0130 for an
			// existing month-end row, so if it ran earlier it would add placeholders for months
			// that later inserts also fill.
			DBUtil.execute(sql);

			// SQL作成
			sql = getSelectSQL();

			// SQL実行＆結果取得
			Statement statement = DBUtil.getStatement(conn);
			// Rows come back sorted by vessel, oil type, month, data class and row type. mapping()
			// depends on this order to detect group changes and to meet each month's Bunker rows
			// before that month's balance row.
			ResultSet rs = DBUtil.select(statement, sql);

			// データ抽出処理の実行
			book = this.mapping(condition, rs);

			// Closed only after mapping() has read the cursor to its end.
			rs.close();

			DBUtil.close(statement);

		} catch (Exception e) {
			// Checked SQL errors and runtime errors alike leave as TException, so callers handle a
			// single exception type.
			throw new TException(e);
		} finally {
			// Runs on both the success path and the failure path.
			DBUtil.close(conn);
		}

		// Null when mapping() added no line, for example when the select returned no rows.
		return book;
	}

	/**
	 * 作業用テーブル作成のSQL作成(傭船内示)
	 * 
	 * @param condition 検索条件
	 * @param blnMonth trueの場合は、対象範囲内の傭船内示を取得する。 falseの場合は、対象期間以前の傭船内示を取得する。
	 * @return SQL
	 */
	protected SQLCreator getInsertBomSQL(FuelDetailListSearchCondition condition, boolean blnMonth) {

		// Reads BM_BOM_DTL for the company. A NOT EXISTS drops every row for which a later row
		// exists for the same vessel and oil type dated on or before lastDenDate. Among rows up to
		// that date, only those with the latest date survive. Rows dated after lastDenDate all
		// survive, because no row can be later than them and still be on or before lastDenDate.
		// blnMonth then limits the result either to the requested range (true) or to rows up to
		// lastDenDate (false).
		SQLCreator sql = new SQLCreator();

		// Last day of the month before the start. A start in August gives the last day of July.
		// The CASE expressions below compare each row's SWK_DEN_DATE against this date.
		Date lastDenDate = DateUtil.getLastDate(DateUtil.addMonth(condition.getSlipDateFrom(), -1));

		// 作業用テーブル登録
		sql.add("INSERT INTO T_BM0130 ( ");
		sql.add("    KAI_CODE,         DEN_DATE,          DEN_NO,           GYO_NO, ");
		sql.add("    DATA_KBN,         DEN_YM,            SUPPLY_YM,        NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,        TATE_CODE,         STOCK_DEP_CODE,   BUNKER_DEP_CODE,");
		sql.add("    VESSEL_CODE,      PORT_CODE,         ITEM_CODE,        OIL_TYPE_KBN,");
		sql.add("    CUR_CODE,         CUR_RATE,          COST_KBN,         COST,");
		sql.add("    SURYO,            IN_KIN,            KIN,              ZEI_KBN,");
		sql.add("    ZEI_CODE,         ZEI_RATE,          IN_ZEI_KIN,       ZEI_KIN,");
		sql.add("    FIX_COST,         SEISAN_DEN_DATE,   SEISAN_DEN_NO,    SEISAN_GYO_NO,");
		sql.add("    BEFORE_BOM,       BOM,               CONSUMPTION,      INP_DATE,");
		sql.add("    UPD_DATE,         PRG_ID,            USR_ID,           ROW_TYPE,");
		sql.add("    SEISAN_NOUHIN_DATE,   BUNKER_BOM,      IN_STOCK,          STOCK)");

		// A row older than lastDenDate is rewritten as a zero carry row: DEN_DATE becomes
		// lastDenDate, DEN_NO becomes '1', the three balance columns become 0 and ROW_TYPE becomes
		// 3. A row dated on or after lastDenDate keeps its own date, slip number and balances,
		// with ROW_TYPE 2. Example: with a start in August, a latest B.O.M dated in May becomes a
		// row on the last day of July with zero balances.
		sql.add("SELECT ");
		sql.add("    bom.KAI_CODE, ");
		// 日付
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN TO_DATE(?,'YYYY/MM/DD')", lastDenDate);
		sql.add("         ELSE bom.SWK_DEN_DATE END ,");
		// 伝票No
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN '1' ", lastDenDate);
		// The trailing NULL fills GYO_NO. DATA_KBN and the other Bunker columns on the next lines
		// stay NULL, and getSelectSQL turns a NULL DATA_KBN into STATUS 0 through NVL.
		sql.add("         ELSE bom.SWK_DEN_NO END , NULL,");
		sql.add("    NULL,             NULL,              NULL,             NULL,");
		// The B.O.M department goes into STOCK_DEP_CODE, which getSelectSQL returns as DEP_CODE.
		sql.add("    NULL,             NULL,              bom.SWK_DEP_CODE, NULL,");
		sql.add("    bom.VESSEL_CODE,  NULL,              NULL,             bom.OIL_TYPE_KBN,");
		sql.add("    NULL,             NULL,              NULL,             NULL,");
		sql.add("    NULL,             NULL,              NULL,             NULL,");
		sql.add("    NULL,             NULL,              NULL,             NULL,");
		sql.add("    NULL,             NULL,              NULL,             NULL,");
		// 前月末より前の場合は0、それ以外は前月B.O.M
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN 0", lastDenDate);
		sql.add("         ELSE bom.BEFORE_BOM END ,");
		// 前月末より前の場合は0、それ以外はB.O.M
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN 0", lastDenDate);
		sql.add("         ELSE bom.BOM END ,");
		// 前月末より前の場合は0、それ以外は消費
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN 0", lastDenDate);
		sql.add("         ELSE bom.CONSUMPTION END , NULL,");
		sql.add("    NULL,             NULL,              NULL,             ");
		// ROWTYPE
		sql.add("    CASE WHEN bom.SWK_DEN_DATE < TO_DATE(?,'YYYY/MM/DD') THEN 3", lastDenDate);
		// ROW_TYPE 3 marks a moved zero row and 2 a B.O.M row kept as dated; the Bunker inserts
		// use 1. mapping() checks for 3 only when the row lies before the start date.
		sql.add("         ELSE 2 END, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL");
		// 傭船内示から取得
		sql.add("FROM BM_BOM_DTL bom");
		// Each insert in this class filters on the searched company code first.
		sql.add("WHERE bom.KAI_CODE = ? ", condition.getCompany().getCode());

		// 最新のB.O.M
		sql.add("AND  NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bmb  ");
		// Correlated on company, vessel and oil type. Example: with lastDenDate the last day of
		// July, rows dated the last days of May and June leave only June. A row dated in August
		// survives, because no row can be both later than it and on or before the end of July.
		sql.add("                 WHERE bom.KAI_CODE      = bmb.KAI_CODE  ");
		sql.add("                 AND   bom.VESSEL_CODE   = bmb.VESSEL_CODE  ");
		sql.add("                 AND   bom.OIL_TYPE_KBN  = bmb.OIL_TYPE_KBN");
		sql.add("                 AND   bom.SWK_DEN_DATE  < bmb.SWK_DEN_DATE");
		sql.add("                 AND   bmb.SWK_DEN_DATE  <= ? )", lastDenDate);

		// 対象期間の取得
		if (blnMonth) {
			// An empty bound adds no condition, leaving that side of the range open.
			if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
				sql.add("AND  bom.SWK_DEN_DATE >= ? ", condition.getSlipDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
				sql.add("AND  bom.SWK_DEN_DATE <= ? ", condition.getSlipDateTo());
			}
		} else {
			// The opening pass keeps only rows up to lastDenDate. Together with the NOT EXISTS
			// above, it yields the newest B.O.M at or before the month before the start.
			sql.add("AND  bom.SWK_DEN_DATE  <= ? ", lastDenDate);
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			// The same vessel and oil type filters are repeated in every builder, so all rows in
			// the work table come from the same selection. An empty bound or an empty list adds no
			// condition.
			sql.add("AND  bom.VESSEL_CODE >= ? ", condition.getVesselFrom());
		}

		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  bom.VESSEL_CODE <= ? ", condition.getVesselTo());
		}

		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			// The whole list is passed to a single placeholder, and SQLCreator turns it into the
			// IN list.
			sql.add("AND  bom.VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  bom.OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  bom.OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}

		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  bom.OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}
		// The returned SQL is executed by get(); nothing is run here.
		return sql;
	}

	/**
	 * 作業用テーブル作成のSQL作成(前四半期末月分)
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator getInsertZenBunkerSQL(FuelDetailListSearchCondition condition) {

		// 指定月の前月
		Date baseDate = DateUtil.addMonth(DateUtil.toDateNE(condition.getSlipDateFrom()), -1);

		// 会計期間
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// Set below to the first month of the fiscal quarter that holds baseDate, which is the
		// month before the start.
		Date strDate = null;
		// 期首日を取得
		Date beginningPeriod = period.getDateBeginningOfPeriod(baseDate);
		// 月度取得
		int tukido = period.getFiscalMonth(baseDate);

		// Fiscal months 1 to 3 map to the period start, 4 to 6 to three months later, 7 to 9 to
		// six months later, and 10 to 12 to nine months later. Any other value from getFiscalMonth
		// leaves strDate null.
		switch (tukido) {
			case 1:
			case 2:
			case 3:
				// 第1四半期
				strDate = beginningPeriod;
				break;
			case 4:
			case 5:
			case 6:
				// 第2四半期
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 7:
			case 8:
			case 9:
				// 第3四半期
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 10:
			case 11:
			case 12:
				// 第4四半期
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}
		// Moved to the first day of its month so the month arithmetic below starts from a month
		// start.
		strDate = DateUtil.getFirstDate(strDate);

		// The month before the quarter start, which is the last month of the previous quarter.
		// Example: with a period starting in April and a start in August, baseDate falls in July
		// (fiscal month 4), strDate is the first of July, and endDenYM is June.
		String endDenYM = DateUtil.toYMPlainString(DateUtil.addMonth(strDate, -1));

		SQLCreator sql = new SQLCreator();

		// Uses the same column list as the other inserts, so the single SELECT of getSelectSQL can
		// read rows from every builder.
		sql.add("INSERT INTO T_BM0130 ( ");
		sql.add("    KAI_CODE,         DEN_DATE,          DEN_NO,           GYO_NO, ");
		sql.add("    DATA_KBN,         DEN_YM,            SUPPLY_YM,        NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,        TATE_CODE,         STOCK_DEP_CODE,   BUNKER_DEP_CODE, ");
		sql.add("    VESSEL_CODE,      PORT_CODE,         ITEM_CODE,        OIL_TYPE_KBN, ");
		sql.add("    CUR_CODE,         CUR_RATE,          COST_KBN,         COST, ");
		sql.add("    SURYO,            IN_KIN,            KIN,              ZEI_KBN, ");
		sql.add("    ZEI_CODE,         ZEI_RATE,          IN_ZEI_KIN,       ZEI_KIN, ");
		sql.add("    FIX_COST,         SEISAN_DEN_DATE,   SEISAN_DEN_NO,    SEISAN_GYO_NO, ");
		sql.add("    BEFORE_BOM,       BOM,               CONSUMPTION,      INP_DATE, ");
		sql.add("    UPD_DATE,         PRG_ID,            USR_ID,           ROW_TYPE, ");
		sql.add("    SEISAN_NOUHIN_DATE,   BUNKER_BOM,    IN_STOCK,         STOCK)");

		sql.add("SELECT ");
		// Rows of data class 5 are dated one day earlier, here and in the other Bunker inserts, so
		// a class-5 row dated the first of a month lands on the last day of the previous month.
		// The same expression is repeated in GROUP BY.
		sql.add("    KAI_CODE,         CASE WHEN DATA_KBN = 5 THEN DEN_DATE - 1 ELSE DEN_DATE END,          NULL,             NULL, ");
		sql.add("    DATA_KBN,         NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    VESSEL_CODE,      NULL,              NULL,             OIL_TYPE_KBN, ");
		// Summed rows carry CUR_RATE 0 and no slip or line number.
		sql.add("    CUR_CODE,         0,                 NULL,             NULL, ");
		// Quantities and amounts are summed with NULL treated as 0. The source BOM is summed into
		// BUNKER_BOM, and IN_STOCK and STOCK are summed as well.
		sql.add("    SUM(NVL(SURYO,0)),SUM(NVL(IN_KIN,0)),SUM(NVL(KIN,0)),  NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		// ROW_TYPE 1, so mapping() handles these sums through the same branches as single Bunker
		// rows.
		sql.add("    NULL,             NULL,              NULL,             1 ,");
		sql.add("    NULL,             SUM(NVL(BOM,0))  ,SUM(NVL(IN_STOCK,0)), SUM(NVL(STOCK,0))");

		sql.add("FROM BM_BUNKER_DTL ");
		// Company filter, as in every insert.
		sql.add("WHERE KAI_CODE = ? ", condition.getCompany().getCode());

		// 対象月
		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			// Keeps only rows whose booking month DEN_YM is the last month of the previous
			// quarter. The whole month filter is skipped when no start date is given.
			sql.add("AND  DEN_YM = ? ", endDenYM);
			// Additionally compares DEN_DATE with the first day of the start month.
			sql.add("AND  CASE WHEN DEN_DATE >= TO_DATE(?,'YYYY/MM/DD') THEN TO_DATE(?,'YYYY/MM/DD') ELSE DEN_DATE END < TO_DATE(?,'YYYY/MM/DD') ", DateUtil
				.getFirstDate(condition.getSlipDateFrom()));
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND  VESSEL_CODE >= ? ", condition.getVesselFrom());
		}

		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  VESSEL_CODE <= ? ", condition.getVesselTo());
		}

		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND  VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}

		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}

		// 精算確定も取得するか判断
		if (condition.isPayOffConfirm()) {
			// 1, 2, 3, 4, 5
			sql.add("AND  DATA_KBN IN (1,2,3,4,5)");
		} else {
			// 1, 3, 5
			sql.add("AND  DATA_KBN IN (1,3,5)");
		}
		// Groups by the same shifted date expression used in the select list. The data classes
		// admitted above are 1 to 5 when settlement confirmations are requested, and 1, 3 and 5
		// otherwise.
		sql.add(" GROUP BY ");
		sql.add("     KAI_CODE, CASE WHEN DATA_KBN = 5 THEN DEN_DATE - 1 ELSE DEN_DATE END, DATA_KBN, VESSEL_CODE, OIL_TYPE_KBN, CUR_CODE ");
		return sql;
	}

	/**
	 * 作業用テーブル作成のSQL作成(当四半期内の前月以前分)
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator getInsertBakBunkerSQL(FuelDetailListSearchCondition condition) {

		// 指定月の前月
		Date baseDate = DateUtil.addMonth(DateUtil.toDateNE(condition.getSlipDateFrom()), -1);

		// Last day of the month before the start, used as the upper bound for DEN_DATE below.
		Date endDate = DateUtil.getLastDate(baseDate);

		// 会計期間
		FiscalPeriod period = getCompany().getFiscalPeriod();

		Date strDate = null;
		// 期首日を取得
		Date beginningPeriod = period.getDateBeginningOfPeriod(baseDate);
		// 月度取得
		int tukido = period.getFiscalMonth(baseDate);

		// The same quarter lookup as in getInsertZenBunkerSQL, giving the first month of the
		// quarter that holds baseDate.
		switch (tukido) {
			case 1:
			case 2:
			case 3:
				// 第1四半期
				strDate = beginningPeriod;
				break;
			case 4:
			case 5:
			case 6:
				// 第2四半期
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 7:
			case 8:
			case 9:
				// 第3四半期
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 10:
			case 11:
			case 12:
				// 第4四半期
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}
		strDate = DateUtil.getFirstDate(strDate);

		// Last month of that quarter. Example: with a period starting in April and a start in
		// August, strDate is the first of July and endDenYM is September.
		String endDenYM = DateUtil.toYMPlainString(DateUtil.addMonth(strDate, 2));

		SQLCreator sql = new SQLCreator();

		sql.add("INSERT INTO T_BM0130 ( ");
		sql.add("    KAI_CODE,         DEN_DATE,          DEN_NO,           GYO_NO, ");
		sql.add("    DATA_KBN,         DEN_YM,            SUPPLY_YM,        NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,        TATE_CODE,         STOCK_DEP_CODE,   BUNKER_DEP_CODE, ");
		sql.add("    VESSEL_CODE,      PORT_CODE,         ITEM_CODE,        OIL_TYPE_KBN, ");
		sql.add("    CUR_CODE,         CUR_RATE,          COST_KBN,         COST, ");
		sql.add("    SURYO,            IN_KIN,            KIN,              ZEI_KBN, ");
		sql.add("    ZEI_CODE,         ZEI_RATE,          IN_ZEI_KIN,       ZEI_KIN, ");
		sql.add("    FIX_COST,         SEISAN_DEN_DATE,   SEISAN_DEN_NO,    SEISAN_GYO_NO, ");
		sql.add("    BEFORE_BOM,       BOM,               CONSUMPTION,      INP_DATE, ");
		sql.add("    UPD_DATE,         PRG_ID,            USR_ID,           ROW_TYPE, ");
		sql.add("    SEISAN_NOUHIN_DATE,   BUNKER_BOM,    IN_STOCK,         STOCK)");

		sql.add("SELECT ");
		sql.add("    KAI_CODE,         CASE WHEN DATA_KBN = 5 THEN DEN_DATE - 1 ELSE DEN_DATE END,          NULL,             NULL, ");
		sql.add("    DATA_KBN,         NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    VESSEL_CODE,      NULL,              NULL,             OIL_TYPE_KBN, ");
		sql.add("    CUR_CODE,         0,                 NULL,             NULL, ");
		sql.add("    SUM(NVL(SURYO,0)),SUM(NVL(IN_KIN,0)),SUM(NVL(KIN,0)),  NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             NULL, ");
		sql.add("    NULL,             NULL,              NULL,             1, ");
		sql.add("    NULL,             SUM(NVL(BOM,0))  ,SUM(NVL(IN_STOCK,0)), SUM(NVL(STOCK,0))");

		sql.add("FROM BM_BUNKER_DTL ");
		sql.add("WHERE KAI_CODE = ? ", condition.getCompany().getCode());

		// 対象月
		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			// Rows must carry the quarter's last month as DEN_YM and a date between the quarter
			// start and endDate. With a start in August, DEN_DATE runs from the first to the last
			// of July. With a start in July, baseDate is June (fiscal month 3), so dates run from
			// the first of April to the last of June and endDenYM is June.
			sql.add("AND  DEN_YM = ? ", endDenYM);
			sql.add("AND  DEN_DATE >= ? ", strDate);
			sql.add("AND  DEN_DATE <= ? ", endDate);
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND  VESSEL_CODE >= ? ", condition.getVesselFrom());
		}

		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  VESSEL_CODE <= ? ", condition.getVesselTo());
		}

		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND  VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}

		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}

		// 精算確定も取得するか判断
		if (condition.isPayOffConfirm()) {
			// 1, 2, 3, 4, 5
			sql.add("AND  DATA_KBN IN (1,2,3,4,5)");
		} else {
			// 1, 3, 5
			sql.add("AND  DATA_KBN IN (1,3,5)");
		}
		// Grouped as in getInsertZenBunkerSQL: one sum row per shifted date, data class, vessel,
		// oil type and currency.
		sql.add("GROUP BY ");
		sql.add("    KAI_CODE,  CASE WHEN DATA_KBN = 5 THEN DEN_DATE - 1 ELSE DEN_DATE END,   DATA_KBN,  VESSEL_CODE,  OIL_TYPE_KBN,  CUR_CODE ");

		return sql;
	}

	/**
	 * 作業用テーブル作成のSQL作成(対象期間のBunker明細)
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator getInsertBunkerSQL(FuelDetailListSearchCondition condition) {

		// Copies Bunker rows one for one, keeping the slip and settlement keys that getSelectSQL
		// later joins on.
		SQLCreator sql = new SQLCreator();

		// 作業用テーブル登録
		sql.add("INSERT INTO T_BM0130 ( ");
		sql.add("    KAI_CODE,         DEN_DATE,          DEN_NO,           GYO_NO, ");
		sql.add("    DATA_KBN,         DEN_YM,            SUPPLY_YM,        NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,        TATE_CODE,         STOCK_DEP_CODE,   BUNKER_DEP_CODE, ");
		sql.add("    VESSEL_CODE,      PORT_CODE,         ITEM_CODE,        OIL_TYPE_KBN, ");
		sql.add("    CUR_CODE,         CUR_RATE,          COST_KBN,         COST, ");
		sql.add("    SURYO,            IN_KIN,            KIN,              ZEI_KBN, ");
		sql.add("    ZEI_CODE,         ZEI_RATE,          IN_ZEI_KIN,       ZEI_KIN, ");
		sql.add("    FIX_COST,         SEISAN_DEN_DATE,   SEISAN_DEN_NO,    SEISAN_GYO_NO, ");
		sql.add("    BEFORE_BOM,       BOM,               CONSUMPTION,      INP_DATE, ");
		sql.add("    UPD_DATE,         PRG_ID,            USR_ID,           ROW_TYPE, ");
		sql.add("    SEISAN_NOUHIN_DATE,   BUNKER_BOM,    IN_STOCK,         STOCK )");

		sql.add("SELECT ");
		// Class-5 rows are again dated one day earlier.
		sql.add("    KAI_CODE,         CASE WHEN DATA_KBN = 5 THEN DEN_DATE - 1 ELSE DEN_DATE END ,          DEN_NO,           GYO_NO, ");
		sql.add("    DATA_KBN,         DEN_YM,            SUPPLY_YM,        NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,        TATE_CODE,         STOCK_DEP_CODE,   BUNKER_DEP_CODE, ");
		sql.add("    VESSEL_CODE,      PORT_CODE,         ITEM_CODE,        OIL_TYPE_KBN, ");
		sql.add("    CUR_CODE,         CUR_RATE,          COST_KBN,         COST, ");
		sql.add("    SURYO,            IN_KIN,            KIN,              ZEI_KBN, ");
		sql.add("    ZEI_CODE,         ZEI_RATE,          IN_ZEI_KIN,       ZEI_KIN, ");
		sql.add("    FIX_COST,         SEISAN_DEN_DATE,   SEISAN_DEN_NO,    SEISAN_GYO_NO, ");
		// The three B.O.M columns stay NULL for Bunker rows. getSelectSQL derives them from SURYO
		// by data class.
		sql.add("    NULL,             NULL,              NULL,             INP_DATE, ");
		// ROW_TYPE 1 marks a Bunker detail row for getSelectSQL and mapping().
		sql.add("    UPD_DATE,         PRG_ID,            USR_ID,           1, ");
		// The source BOM goes into BUNKER_BOM, as in the summed inserts.
		sql.add("    SEISAN_NOUHIN_DATE,   BOM,    IN_STOCK,         STOCK ");

		sql.add("FROM BM_BUNKER_DTL ");
		sql.add("WHERE KAI_CODE = ? ", condition.getCompany().getCode());

		// 対象期間
		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			// Both bounds are inclusive and are compared with the unshifted DEN_DATE. A class-5
			// row dated on the start day is therefore stored one day before the start, and
			// mapping() treats it as lying before the range.
			sql.add("AND  DEN_DATE >= ? ", condition.getSlipDateFrom());
		}
		if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
			sql.add("AND  DEN_DATE <= ? ", condition.getSlipDateTo());
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND  VESSEL_CODE >= ? ", condition.getVesselFrom());
		}

		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  VESSEL_CODE <= ? ", condition.getVesselTo());
		}

		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND  VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}

		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}

		// 精算確定も取得するか判断
		if (condition.isPayOffConfirm()) {
			// 1, 2, 3, 4, 5
			sql.add("AND  DATA_KBN IN (1,2,3,4,5)");
		} else {
			// 1, 3, 5
			sql.add("AND  DATA_KBN IN (1,3,5)");
		}

		// The data class filter above is the same one used by the summed inserts.
		return sql;

	}

	/**
	 * 作業用テーブル作成のSQL作成(B.O.Mが存在しない月末の補完)
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator getInsertBomBefTgtSQL(FuelDetailListSearchCondition condition) {

		// Adds a zero B.O.M row for each month end that has Bunker activity for an evaluated oil
		// type but no B.O.M row. This gives mapping() a balance row at the end of such a month,
		// where the month's sums are turned into month-end lines.
		SQLCreator sql = new SQLCreator();

		sql.add("INSERT INTO T_BM0130 ( ");
		sql.add("    KAI_CODE,       DEN_DATE,              DEN_NO,            GYO_NO, ");
		sql.add("    DATA_KBN,       DEN_YM,                SUPPLY_YM,         NOUHIN_DATE, ");
		sql.add("    SIHA_CODE,      TATE_CODE,             STOCK_DEP_CODE,    BUNKER_DEP_CODE,");
		sql.add("    VESSEL_CODE,    PORT_CODE,             ITEM_CODE,         OIL_TYPE_KBN,");
		sql.add("    CUR_CODE,       CUR_RATE,              COST_KBN,          COST,");
		sql.add("    SURYO,          IN_KIN,                KIN,               ZEI_KBN,");
		sql.add("    ZEI_CODE,       ZEI_RATE,              IN_ZEI_KIN,        ZEI_KIN,");
		sql.add("    FIX_COST,       SEISAN_DEN_DATE,       SEISAN_DEN_NO,     SEISAN_GYO_NO,");
		sql.add("    BEFORE_BOM,     BOM,                   CONSUMPTION,       INP_DATE,");
		sql.add("    UPD_DATE,       PRG_ID,                USR_ID,            ROW_TYPE, ");
		sql.add("    SEISAN_NOUHIN_DATE,   BUNKER_BOM,      IN_STOCK,          STOCK)");

		sql.add("SELECT ");
		// DEN_DATE is the month end of the Bunker row and DEN_NO is '1', like the moved rows of
		// getInsertBomSQL.
		sql.add("    bnk.KAI_CODE,   LAST_DAY(bnk.DEN_DATE),'1',               NULL, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL, ");
		sql.add("    NULL,           NULL,                  bnk.STOCK_DEP_CODE,NULL, ");
		sql.add("    bnk.VESSEL_CODE,NULL,                  NULL,              OIL_TYPE_KBN, ");
		sql.add("    bnk.CUR_CODE,   NULL,                  NULL,              NULL, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL, ");
		// Balances are 0 and ROW_TYPE is 3. Inside the range, mapping() computes the balance from
		// its running values, not from these zeros.
		sql.add("    0,              0,                     0,                 NULL, ");
		sql.add("    NULL,           NULL,                  NULL,              3, ");
		sql.add("    NULL,           NULL,                  NULL,              NULL");

		// 対象テーブルはBunker明細
		sql.add("FROM BM_BUNKER_DTL bnk");

		// 評価対象
		sql.add("    INNER JOIN BM_OIL_TYPE_MST oil ");
		// Only oil types whose master row has INVENT_KBN 1 get placeholders.
		sql.add("    ON bnk.KAI_CODE      = oil.KAI_CODE ");
		sql.add("    AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
		sql.add("    AND oil.INVENT_KBN   = 1 ");
		// Company filter, as in every insert.
		sql.add("WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());

		// 対象期間の取得
		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			// Month ends run from the end of the month before the start through slipDateTo. The
			// lower bound takes in the opening month end that the opening B.O.M rows use.
			sql.add("AND  LAST_DAY(bnk.DEN_DATE) >= ? ", DateUtil.getLastDate(DateUtil.addMonth(condition
				.getSlipDateFrom(), -1)));
		}

		if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
			// The upper bound compares the month end itself, so a slipDateTo in the middle of a
			// month excludes that month's end.
			sql.add("AND  LAST_DAY(bnk.DEN_DATE) <= ? ", condition.getSlipDateTo());
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND  bnk.VESSEL_CODE >= ? ", condition.getVesselFrom());
		}

		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND  bnk.VESSEL_CODE <= ? ", condition.getVesselTo());
		}

		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND  bnk.VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND  bnk.OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND  bnk.OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}

		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND  bnk.OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}

		// B.O.Mテーブルに該当データが存在しない場合のみ取得
		sql.add("AND  NOT EXISTS ( ");
		// Skips month ends that already have a B.O.M in BM_BOM_DTL for this company, vessel and
		// oil type.
		sql.add("    SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("    WHERE bnk.KAI_CODE           = bom.KAI_CODE ");
		sql.add("    AND   bnk.VESSEL_CODE        = bom.VESSEL_CODE ");
		sql.add("    AND   bnk.OIL_TYPE_KBN       = bom.OIL_TYPE_KBN ");
		sql.add("    AND   LAST_DAY(bnk.DEN_DATE) = bom.SWK_DEN_DATE ");
		sql.add("    ) ");

		// 作業用テーブルに対象データが存在しない場合
		sql.add("AND  NOT EXISTS ( ");
		// Skips month ends already present in the work table, which is why this insert runs after
		// all others.
		sql.add("    SELECT 1 FROM T_BM0130 bom ");
		sql.add("    WHERE bnk.KAI_CODE           = bom.KAI_CODE ");
		sql.add("    AND   bnk.VESSEL_CODE        = bom.VESSEL_CODE ");
		sql.add("    AND   bnk.OIL_TYPE_KBN       = bom.OIL_TYPE_KBN ");
		sql.add("    AND   LAST_DAY(bnk.DEN_DATE) = bom.DEN_DATE ");
		sql.add("    ) ");
		// Bunker rows of data classes 1 and 5 do not lead to a placeholder on their own.
		sql.add("AND  bnk.DATA_KBN NOT IN (1, 5) ");
		// Grouping also by department and currency can give more than one placeholder for one
		// month end, when that month's Bunker rows differ in either.
		sql.add("GROUP BY ");
		sql.add("    bnk.KAI_CODE, ");
		sql.add("    bnk.VESSEL_CODE, ");
		sql.add("    bnk.OIL_TYPE_KBN, ");
		sql.add("    LAST_DAY(bnk.DEN_DATE), ");
		sql.add("    bnk.STOCK_DEP_CODE ,bnk.CUR_CODE");
		return sql;
	}

	/**
	 * Reads back the whole work table and attaches names from the vessel, oil type, port and
	 * supplier masters. Left joins keep rows whose master entries are missing. The select maps
	 * each row's SURYO into the balance column that matches its data class. Rows without DATA_KBN,
	 * which are the B.O.M rows, get STATUS 0.
	 */
	public SQLCreator getSelectSQL() {
		SQLCreator sql = new SQLCreator();

		sql.add("SELECT ");
		sql.add("    bm.STOCK_DEP_CODE DEP_CODE, ");
		sql.add("    bm.BUNKER_DEP_CODE, ");
		sql.add("    bm.VESSEL_CODE, ");
		sql.add("    vsl.VESSEL_NAME, ");
		sql.add("    bm.OIL_TYPE_KBN, ");
		sql.add("    oil.OIL_TYPE_NAME, ");
		// NVL gives balance rows STATUS 0, which mapping() and the ORDER BY rely on.
		sql.add("    NVL(bm.DATA_KBN ,0) STATUS,");
		// The processing date is the delivery date for class 1, the slip date for classes 2 to 5,
		// and NULL for balance rows.
		sql.add("    CASE WHEN NVL(bm.DATA_KBN ,0) = 1 THEN TO_CHAR(bm.NOUHIN_DATE,'YYYY/MM/DD') ");
		sql.add("         WHEN NVL(bm.DATA_KBN ,0) IN (2,3,4,5) THEN TO_CHAR(bm.DEN_DATE,'YYYY/MM/DD') ");
		sql.add("         ELSE NULL END SYORI_DATE, ");
		sql.add("    bm.DEN_DATE, ");
		sql.add("    bm.DEN_NO, ");
		sql.add("    bm.GYO_NO,");
		sql.add("    bm.SEISAN_DEN_NO, ");
		// For classes 2 and 4, the unit cost comes from the Bunker row that the settlement keys
		// point at; otherwise the row's own COST is used.
		sql.add("    CASE WHEN NVL(bm.DATA_KBN ,0) = 2 THEN sei.COST ");
		sql.add("         WHEN NVL(bm.DATA_KBN ,0) = 4 THEN kak.COST ");
		sql.add("         ELSE bm.COST END COST, ");
		// FIX_COST falls back to COST when it is NULL.
		sql.add("    NVL(bm.FIX_COST,bm.COST) FIX_COST, ");
		// ROW_TYPE 2 rows show their stored balances. For other rows, SURYO feeds BEFORE_BOM for
		// class 5, BOM for classes 1 and 2, and CONSUMPTION for classes 3 and 4, with 0 elsewhere.
		// Example: a class-3 row with SURYO 40 gives BEFORE_BOM 0, BOM 0 and CONSUMPTION 40.
		sql.add("    CASE WHEN bm.ROW_TYPE = 2 THEN bm.BEFORE_BOM ");
		sql.add("         ELSE CASE WHEN bm.DATA_KBN IN (5) THEN bm.SURYO ");
		sql.add("                   ELSE 0 END END BEFORE_BOM, ");
		sql.add("    CASE WHEN bm.ROW_TYPE = 2 THEN bm.BOM ");
		sql.add("         ELSE CASE WHEN bm.DATA_KBN IN (1,2) THEN bm.SURYO ");
		sql.add("              ELSE 0 END END BOM, ");
		sql.add("    CASE WHEN bm.ROW_TYPE = 2 THEN bm.CONSUMPTION ");
		sql.add("         ELSE CASE WHEN bm.DATA_KBN IN (3,4) THEN bm.SURYO ");
		sql.add("              ELSE 0 END END CONSUMPTION, ");
		// SURYO is kept only for class 1; other rows return 0.
		sql.add("    CASE WHEN bm.DATA_KBN = 1 THEN bm.SURYO ELSE 0 END SURYO, ");
		sql.add("    bm.CUR_CODE, ");
		sql.add("    bm.CUR_RATE, ");
		sql.add("    NVL(bm.IN_KIN,0) IN_KIN, ");
		sql.add("    NVL(bm.KIN,0) KIN, ");
		sql.add("    bm.PORT_CODE, ");
		sql.add("    port.PORT_NAME, ");
		// For class 2 and 3 rows, the delivery date is taken from the settlement target.
		sql.add("    CASE WHEN NVL(bm.DATA_KBN ,0) = 2 THEN sei.NOUHIN_DATE ");
		sql.add("         WHEN NVL(bm.DATA_KBN ,0) = 3 THEN syo.NOUHIN_DATE ");
		sql.add("         ELSE bm.NOUHIN_DATE END NOUHIN_DATE , ");
		sql.add("    bm.SIHA_CODE, ");
		sql.add("    tri.TRI_NAME , ");
		sql.add("    bm.ROW_TYPE, ");
		sql.add("    bm.TATE_CODE,");
		sql.add("    ttk.TRI_NAME TATE_NAME,");
		sql.add("    bm.SEISAN_NOUHIN_DATE,");
		sql.add("    bm.BUNKER_BOM,");
		sql.add("    bm.IN_STOCK,");
		sql.add("    bm.STOCK,");
		// EVL_KBN is 1 when no oil type master row matches.
		sql.add("    NVL(oil.EVALUATION_KBN,1) EVL_KBN,");
		sql.add("    bm.ITEM_CODE,");
		sql.add("    bm.ZEI_KBN,");
		sql.add("    bm.ZEI_CODE,");
		sql.add("    bm.ZEI_RATE,");
		sql.add("    bm.IN_ZEI_KIN,");
		sql.add("    bm.ZEI_KIN,");
		sql.add("    bm.SEISAN_DEN_DATE,");
		sql.add("    bm.SEISAN_GYO_NO,");
		sql.add("    bm.DEN_YM,");
		sql.add("    bm.SUPPLY_YM,");
		sql.add("    bm.INP_DATE,");
		sql.add("    bm.UPD_DATE,");
		sql.add("    bm.PRG_ID,");
		sql.add("    bm.USR_ID");
		sql.add("FROM T_BM0130 bm ");
		// Every master join also matches KAI_CODE, so names come from the searched company's
		// masters.
		sql.add("    LEFT OUTER JOIN CM_VESSEL_MST vsl ");
		sql.add("    ON bm.KAI_CODE     = vsl.KAI_CODE ");
		sql.add("    AND bm.VESSEL_CODE = vsl.VESSEL_CODE ");
		sql.add("    LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("    ON bm.KAI_CODE      = oil.KAI_CODE  ");
		sql.add("    AND bm.OIL_TYPE_KBN = oil.OIL_TYPE ");
		sql.add("    LEFT OUTER JOIN CM_PORT_MST port ");
		sql.add("    ON bm.KAI_CODE   =  port.KAI_CODE ");
		sql.add("    AND bm.PORT_CODE = port.PORT_CODE ");
		// TRI_MST is joined twice: once for SIHA_CODE, and once under the alias ttk for TATE_CODE.
		sql.add("    LEFT OUTER JOIN TRI_MST tri ");
		sql.add("    ON bm.KAI_CODE   = tri.KAI_CODE ");
		sql.add("    AND bm.SIHA_CODE = tri.TRI_CODE ");
		sql.add("    LEFT OUTER JOIN TRI_MST ttk ");
		sql.add("    ON bm.KAI_CODE   = ttk.KAI_CODE ");
		sql.add("    AND bm.TATE_CODE = ttk.TRI_CODE ");
		// Three aliases of BM_BUNKER_DTL join on the settlement keys, and each is gated by one
		// data class (2, 4 and 3). For a given row, at most one alias can match and the others
		// stay NULL.
		sql.add("    LEFT OUTER JOIN BM_BUNKER_DTL sei ");
		sql.add("    ON  sei.KAI_CODE  = bm.KAI_CODE ");
		sql.add("    AND sei.DEN_DATE  = bm.SEISAN_DEN_DATE ");
		sql.add("    AND sei.DEN_NO    = bm.SEISAN_DEN_NO ");
		sql.add("    AND sei.GYO_NO    = bm.SEISAN_GYO_NO ");
		sql.add("    AND sei.VESSEL_CODE     = bm.VESSEL_CODE ");
		sql.add("    AND sei.OIL_TYPE_KBN    = bm.OIL_TYPE_KBN ");
		sql.add("    AND sei.BUNKER_DEP_CODE = bm.BUNKER_DEP_CODE ");
		sql.add("    AND bm.DATA_KBN = 2 ");
		sql.add("    LEFT OUTER JOIN BM_BUNKER_DTL kak ");
		sql.add("    ON  kak.KAI_CODE  = bm.KAI_CODE ");
		sql.add("    AND kak.DEN_DATE  = bm.SEISAN_DEN_DATE ");
		sql.add("    AND kak.DEN_NO    = bm.SEISAN_DEN_NO ");
		sql.add("    AND kak.GYO_NO    = bm.SEISAN_GYO_NO ");
		sql.add("    AND kak.VESSEL_CODE     = bm.VESSEL_CODE ");
		sql.add("    AND kak.OIL_TYPE_KBN    = bm.OIL_TYPE_KBN ");
		sql.add("    AND kak.BUNKER_DEP_CODE = bm.BUNKER_DEP_CODE ");
		sql.add("    AND bm.DATA_KBN = 4 ");
		sql.add("    LEFT OUTER JOIN BM_BUNKER_DTL syo ");
		sql.add("    ON  syo.KAI_CODE  = bm.KAI_CODE ");
		sql.add("    AND syo.DEN_DATE  = bm.SEISAN_DEN_DATE ");
		sql.add("    AND syo.DEN_NO    = bm.SEISAN_DEN_NO ");
		sql.add("    AND syo.GYO_NO    = bm.SEISAN_GYO_NO ");
		sql.add("    AND syo.VESSEL_CODE     = bm.VESSEL_CODE ");
		sql.add("    AND syo.OIL_TYPE_KBN    = bm.OIL_TYPE_KBN ");
		sql.add("    AND syo.BUNKER_DEP_CODE = bm.BUNKER_DEP_CODE ");
		sql.add("    AND bm.DATA_KBN = 3 ");

		// Sort order: vessel, oil type, month of DEN_DATE, then data class ranked 5, 1, 2, 3, 4
		// with balance rows last, then row type with 3 ranked as 2, then delivery date. Example:
		// within one month a class-5 row comes first and the month-end B.O.M row comes last.
		sql.add("ORDER BY  ");
		sql.add("    bm.VESSEL_CODE ");
		sql.add("   ,bm.OIL_TYPE_KBN ");
		sql.add("   ,TO_CHAR(bm.DEN_DATE,'YYYY/MM') ");
		// Balance rows (STATUS 0) sort after every Bunker data class of the same month. mapping()
		// relies on this to close each month after it has summed that month's Bunker rows.
		sql.add("   ,CASE NVL(bm.DATA_KBN,0) ");
		sql.add("        WHEN 5 THEN 1 ");
		sql.add("        WHEN 1 THEN 2 ");
		sql.add("        WHEN 2 THEN 3 ");
		sql.add("        WHEN 3 THEN 4 ");
		sql.add("        WHEN 4 THEN 5 ");
		sql.add("        WHEN 0 THEN 6 ");
		sql.add("    END  ");
		sql.add("   ,CASE WHEN bm.ROW_TYPE = 3 THEN 2 ELSE bm.ROW_TYPE END ");
		// Ties are broken by the same delivery date expression that is returned as NOUHIN_DATE.
		sql.add("   ,CASE WHEN NVL(bm.DATA_KBN ,0) = 2 THEN sei.NOUHIN_DATE ");
		sql.add("         WHEN NVL(bm.DATA_KBN ,0) = 3 THEN syo.NOUHIN_DATE ");
		sql.add("         ELSE bm.NOUHIN_DATE END ");

		return sql;

	}

	/**
	 * Turns the sorted rows into result lines in one pass. Rows dated before the start feed
	 * carry-over state, except balance rows, which emit the opening lines. Inside the range, each
	 * Bunker row whose status is not PreBalnance emits a detail line. Each balance row emits
	 * month-end lines for the currencies that had activity, built from that month's sums. All
	 * running state is reset when the vessel or oil type changes.
	 */
	@Override
	public FuelDetailListResultBook mapping(FuelDetailListSearchCondition condition, ResultSet rs) throws Exception {

		// The book gets one empty header and the search condition, and its max row count is set to
		// 0.
		FuelDetailListResultBook book = new FuelDetailListResultBook();
		FuelDetailListHeader header = new FuelDetailListHeader();
		book.addHeader(header);

		book.setMaxRowCount(0);
		book.setCondition(condition);

		// 通貨コード取得
		String jpyCur = condition.getCompany().getJPY().getCode();
		String usdCur = condition.getCompany().getUSD().getCode();

		// Set whenever a line is added; it decides between returning the book and returning null.
		boolean hasDetail = false;

		// Start of the range. Rows dated before it only feed carry-over state or opening lines.
		Date strDate = DateUtil.toYMDDate(condition.getSlipDateFrom());

		// オブジェクト生成
		FuelDetailList detail = new FuelDetailList();

		// 期首残計上済(円)
		boolean blnZanKuriJpy = false;

		// 期首残計上済(ドル)
		boolean blnZanKuriUsd = false;

		// 計上金額(円)
		BigDecimal kinTotalJpy = BigDecimal.ZERO;

		// 仕入金額(円)
		BigDecimal inKinTotalJpy = BigDecimal.ZERO;

		// B.O.M書込フラグ(円)
		boolean blnBomJpy = false;

		// 計上金額(ドル)
		BigDecimal kinTotalUsd = BigDecimal.ZERO;

		// 仕入金額(ドル)
		BigDecimal inKinTotalUsd = BigDecimal.ZERO;

		// B.O.M書込フラグ(ドル)
		boolean blnBomUsd = false;

		// 前期残計上金額合計(円)
		BigDecimal zenkinTotalJpy = BigDecimal.ZERO;

		// 前期残仕入金額合計(円)
		BigDecimal zeninKinTotalJpy = BigDecimal.ZERO;

		// 前期残B.O.M(円)
		BigDecimal zenBomTotalJpy = BigDecimal.ZERO;

		// 前期残仕入在庫金額合計(円)
		BigDecimal zeninKinStockTotalJpy = BigDecimal.ZERO;

		// 前期残在庫金額合計(円)
		BigDecimal zenKinStockTotalJpy = BigDecimal.ZERO;

		// 前期残B.O.M書込フラグ(円)
		boolean blnzenBomJpy = false;

		// 前期残計上金額合計(ドル)
		BigDecimal zenkinTotalUsd = BigDecimal.ZERO;

		// 前期残仕入金額合計(ドル)
		BigDecimal zeninKinTotalUsd = BigDecimal.ZERO;

		// 前期残B.O.M(ドル)
		BigDecimal zenBomTotalUsd = BigDecimal.ZERO;

		// 前期残仕入在庫金額合計(ドル)
		BigDecimal zeninKinStockTotalUsd = BigDecimal.ZERO;

		// 前期残在庫金額合計(ドル)
		BigDecimal zenKinStockTotalUsd = BigDecimal.ZERO;

		// 前期残B.O.M書込フラグ(ドル)
		boolean blnzenBomUsd = false;

		// 積算(円)
		BigDecimal suryoTotalJPY = BigDecimal.ZERO;

		// 積算(ドル)
		BigDecimal suryoTotalUSD = BigDecimal.ZERO;

		// 繰越(円)
		BigDecimal kuriJPY = BigDecimal.ZERO;

		// 繰越(ドル)
		BigDecimal kuriUSD = BigDecimal.ZERO;

		// 繰越積算分(円)
		BigDecimal payForKuriJPY = BigDecimal.ZERO;

		// 繰越積算分(ドル)
		BigDecimal payForKuriUSD = BigDecimal.ZERO;

		// 繰越消費分(円)
		BigDecimal shohiForKuriJPY = BigDecimal.ZERO;

		// 繰越消費分(ドル)
		BigDecimal shohiForKuriUSD = BigDecimal.ZERO;

		// 消費(円)
		BigDecimal shohiJPY = BigDecimal.ZERO;

		// 消費(ドル)
		BigDecimal shohiUSD = BigDecimal.ZERO;

		// 前行の船
		String oldVessel = null;

		// 前行の油種
		String oldOilType = null;

		// 計上金額合計(円)
		BigDecimal kinGlandTotalJpy = BigDecimal.ZERO;

		// 仕入金額合計(円)
		BigDecimal inKinGlandTotalJpy = BigDecimal.ZERO;

		// 計上金額合計(ドル)
		BigDecimal kinGlandTotalUsd = BigDecimal.ZERO;

		// 仕入金額合計(ドル)
		BigDecimal inKinGlandTotalUsd = BigDecimal.ZERO;

		// B.O.M(円)
		BigDecimal kinBomTotalJpy = BigDecimal.ZERO;

		// 在庫金額(円)
		BigDecimal kinStockTotalJpy = BigDecimal.ZERO;

		// 仕入在庫金額(円)
		BigDecimal inKinStockTotalJpy = BigDecimal.ZERO;

		// B.O.M(ドル)
		BigDecimal kinBomTotalUsd = BigDecimal.ZERO;

		// 在庫金額(ドル)
		BigDecimal kinStockTotalUsd = BigDecimal.ZERO;

		// 仕入在庫金額(ドル)
		BigDecimal inKinStockTotalUsd = BigDecimal.ZERO;

		// 前期の期首残の年月日
		Date zenKuriDate = null;

		// 前月残の初回判断(円)
		boolean isFirstBeforeBomJPY = false;

		// 前月残の初回判断(ドル)
		boolean isFirstBeforeBomUSD = false;

		// 前月残の月(円)
		int preBalanceMonthJPY = 0;

		// 前月残の月(ドル)
		int preBalanceMonthUSD = 0;

		// Rows arrive grouped by vessel and oil type and, within a group, by month, with the
		// balance rows after the month's Bunker rows. The locals above carry sums from one row to
		// the next.
		while (rs.next()) {

			// オブジェクト生成
			detail = new FuelDetailList();

			// 船、油種が変わる度に各項目を初期化
			if (!Util.avoidNull(oldVessel).equals(rs.getString("VESSEL_CODE"))
				|| !Util.avoidNull(oldOilType).equals(rs.getString("OIL_TYPE_KBN"))) {

				// ロジック上必要な変数を初期化
				blnZanKuriJpy = false;
				// This block sets every running quantity, amount, flag, month marker and
				// zenKuriDate back to its start value, so each vessel and oil type group starts
				// its balance from its own opening rows.
				blnZanKuriUsd = false;

				// 計上金額(円)
				kinTotalJpy = BigDecimal.ZERO;

				// 仕入金額(円)
				inKinTotalJpy = BigDecimal.ZERO;

				// 計上金額(ドル)
				kinTotalUsd = BigDecimal.ZERO;

				// 仕入金額(ドル)
				inKinTotalUsd = BigDecimal.ZERO;

				// 積算
				suryoTotalJPY = BigDecimal.ZERO;
				suryoTotalUSD = BigDecimal.ZERO;

				// 繰越数量（前月残用）
				kuriJPY = BigDecimal.ZERO;
				kuriUSD = BigDecimal.ZERO;

				// 消費（前月残）
				shohiJPY = BigDecimal.ZERO;
				shohiUSD = BigDecimal.ZERO;

				// 繰越積算分
				payForKuriJPY = BigDecimal.ZERO;
				payForKuriUSD = BigDecimal.ZERO;

				// 繰越消費分
				shohiForKuriJPY = BigDecimal.ZERO;
				shohiForKuriUSD = BigDecimal.ZERO;

				blnBomJpy = false;
				blnBomUsd = false;

				// 前期残計上金額(円のみ)
				zenkinTotalJpy = BigDecimal.ZERO;
				zeninKinTotalJpy = BigDecimal.ZERO;
				blnzenBomJpy = false;

				// 前期残計上金額(ドルのみ)
				zenkinTotalUsd = BigDecimal.ZERO;
				zeninKinTotalUsd = BigDecimal.ZERO;
				blnzenBomUsd = false;

				// 金額用合計
				kinGlandTotalJpy = BigDecimal.ZERO;
				inKinGlandTotalJpy = BigDecimal.ZERO;
				kinGlandTotalUsd = BigDecimal.ZERO;
				inKinGlandTotalUsd = BigDecimal.ZERO;

				// 前期残のB.O.Mと在庫金額の合計
				zenBomTotalJpy = BigDecimal.ZERO;
				zeninKinStockTotalJpy = BigDecimal.ZERO;
				zenKinStockTotalJpy = BigDecimal.ZERO;
				zenBomTotalUsd = BigDecimal.ZERO;
				zeninKinStockTotalUsd = BigDecimal.ZERO;
				zenKinStockTotalUsd = BigDecimal.ZERO;

				// B.O.Mと在庫金額の合計
				kinBomTotalJpy = BigDecimal.ZERO;
				kinStockTotalJpy = BigDecimal.ZERO;
				inKinStockTotalJpy = BigDecimal.ZERO;
				kinBomTotalUsd = BigDecimal.ZERO;
				kinStockTotalUsd = BigDecimal.ZERO;
				inKinStockTotalUsd = BigDecimal.ZERO;

				// 前月残の初回判断
				isFirstBeforeBomJPY = false;
				isFirstBeforeBomUSD = false;

				// 前月残の月
				preBalanceMonthJPY = 0;

				preBalanceMonthUSD = 0;

				// 前期の期首残の年月日
				zenKuriDate = null;

			}

			// 範囲内の伝票かどうか判断
			Date denDate = rs.getDate("DEN_DATE");

			// 対象範囲外の場合
			if (denDate.compareTo(strDate) < 0) {

				// The row currency goes through Util.avoidNull before it is compared with the yen
				// code.
				String curCode = Util.avoidNull(rs.getString("CUR_CODE"));

				// Bunker明細の場合
				if (rs.getInt("ROW_TYPE") == 1) {

					// 対象月の前月の場合
					if (DateUtil.toYMPlainString(denDate).equals(
						DateUtil.toYMPlainString(DateUtil.addMonth(strDate, -1)))) {

						// 積算
						if (rs.getInt("STATUS") == OilStatusType.Payment.value) {
							// For the month just before the start: Payment quantities go to
							// suryoTotal*, Monthly consumption goes to shohi*, and for LcMethod
							// oil types the Monthly stock values go to the zen* stock totals. All
							// of these feed the opening balance line.
							if (curCode.equals(jpyCur)) {
								suryoTotalJPY = add(suryoTotalJPY, rs.getBigDecimal("SURYO"));
							} else {
								suryoTotalUSD = add(suryoTotalUSD, rs.getBigDecimal("SURYO"));
							}
						}

						// 消費
						if (rs.getInt("STATUS") == OilStatusType.Monthly.value) {
							if (curCode.equals(jpyCur)) {
								shohiJPY = add(shohiJPY, rs.getBigDecimal("CONSUMPTION"));
							} else {
								shohiUSD = add(shohiUSD, rs.getBigDecimal("CONSUMPTION"));
							}
						}

						// Bunker在庫管理用の算出対象の場合のみ加算
						if (rs.getInt("EVL_KBN") == EvaluationType.LcMethod.getIntValue() && rs.getInt("STATUS") == OilStatusType.Monthly.value) {
							if (curCode.equals(jpyCur)) {
								zenBomTotalJpy = add(zenBomTotalJpy, rs.getBigDecimal("BUNKER_BOM"));
								zenKinStockTotalJpy = add(zenKinStockTotalJpy, rs.getBigDecimal("STOCK"));
								zeninKinStockTotalJpy = add(zeninKinStockTotalJpy, rs.getBigDecimal("IN_STOCK"));
							} else {
								zenBomTotalUsd = add(zenBomTotalUsd, rs.getBigDecimal("BUNKER_BOM"));
								zenKinStockTotalUsd = add(zenKinStockTotalUsd, rs.getBigDecimal("STOCK"));
								zeninKinStockTotalUsd = add(zeninKinStockTotalUsd, rs.getBigDecimal("IN_STOCK"));
							}
						}
					}

					// Month number of the row's date, compared with preBalanceMonth* below.
					int month = DateUtil.getMonth(denDate);

					// 対象月の前月の日付より前の場合
					if (denDate.compareTo(DateUtil.addMonth(strDate, -1)) < 0) {

						// Rows dated before the same day one month before the start. The first
						// PreBalnance row met per currency adds its BEFORE_BOM to payForKuri* and
						// records its month. After that, Payment and Monthly rows add SURYO or
						// CONSUMPTION only when their month number differs from the recorded one.
						// Example: BEFORE_BOM 100 in month 4, then Payment 30 in month 4 and 20 in
						// month 5, gives payForKuri 120.
						if (rs.getInt("STATUS") == OilStatusType.PreBalnance.value) {
							// 初回の前月残のみ
							if (curCode.equals(jpyCur)) {
								// Later PreBalnance rows of the same currency in the group add no
								// quantity.
								if (!isFirstBeforeBomJPY) {
									payForKuriJPY = add(payForKuriJPY, rs.getBigDecimal("BEFORE_BOM"));
									isFirstBeforeBomJPY = true;
									preBalanceMonthJPY = month;
								}
							} else {
								if (!isFirstBeforeBomUSD) {
									payForKuriUSD = add(payForKuriUSD, rs.getBigDecimal("BEFORE_BOM"));
									isFirstBeforeBomUSD = true;
									preBalanceMonthUSD = DateUtil.getMonth(denDate);
								}
							}
						}

						if (rs.getInt("STATUS") == OilStatusType.Payment.value) {
							if (curCode.equals(jpyCur)) {
								// Quantities whose month number equals the counted PreBalnance
								// row's month are left out.
								if (preBalanceMonthJPY != month) {
									payForKuriJPY = add(payForKuriJPY, rs.getBigDecimal("SURYO"));
								}
							} else {
								if (preBalanceMonthUSD != month) {
									payForKuriUSD = add(payForKuriUSD, rs.getBigDecimal("SURYO"));
								}
							}
						}

						if (rs.getInt("STATUS") == OilStatusType.Monthly.value) {
							if (curCode.equals(jpyCur)) {
								if (preBalanceMonthJPY != month) {
									shohiForKuriJPY = add(shohiForKuriJPY, rs.getBigDecimal("CONSUMPTION"));
								}
							} else {
								if (preBalanceMonthUSD != month) {
									shohiForKuriUSD = add(shohiForKuriUSD, rs.getBigDecimal("CONSUMPTION"));
								}
							}
						}
					}

					// データ区分5の場合
					if (rs.getInt("STATUS") == OilStatusType.PreBalnance.value) {
						// Amounts for rows before the start. A PreBalnance row is added while
						// blnZanKuri* is still false, and it records its date in zenKuriDate.
						// blnzenBom* marks that an opening line with amounts is due.
						if (curCode.equals(jpyCur)) {
							if (!blnZanKuriJpy) {
								zenkinTotalJpy = add(zenkinTotalJpy, rs.getBigDecimal("KIN"));
								zeninKinTotalJpy = add(zeninKinTotalJpy, rs.getBigDecimal("IN_KIN"));
								blnzenBomJpy = true;
								// 全伝票の繰越は採らないので、該当伝票のYMD格納
								zenKuriDate = denDate;
							}
						} else {
							if (!blnZanKuriUsd) {
								zenkinTotalUsd = add(zenkinTotalUsd, rs.getBigDecimal("KIN"));
								zeninKinTotalUsd = add(zeninKinTotalUsd, rs.getBigDecimal("IN_KIN"));
								blnzenBomUsd = true;
								// 全伝票の繰越は採らないので、該当伝票のYMD格納
								zenKuriDate = denDate;
							}
						}
					} else if (Util.isNullOrEmpty(zenKuriDate)) {
						// No PreBalnance date has been recorded yet. The amount is added and
						// blnZanKuri* is set, which stops later PreBalnance rows of this currency
						// from adding theirs.
						if (curCode.equals(jpyCur)) {
							zenkinTotalJpy = add(zenkinTotalJpy, rs.getBigDecimal("KIN"));
							zeninKinTotalJpy = add(zeninKinTotalJpy, rs.getBigDecimal("IN_KIN"));
							blnzenBomJpy = true;
							blnZanKuriJpy = true;
						} else {
							zenkinTotalUsd = add(zenkinTotalUsd, rs.getBigDecimal("KIN"));
							zeninKinTotalUsd = add(zeninKinTotalUsd, rs.getBigDecimal("IN_KIN"));
							blnzenBomUsd = true;
							blnZanKuriUsd = true;
						}
					} else if (zenKuriDate.compareTo(denDate) != 0) {
						// Rows on the recorded PreBalnance date add nothing; rows on other dates
						// add their KIN and IN_KIN. zenKuriDate is shared by both currencies.
						if (curCode.equals(jpyCur)) {
							zenkinTotalJpy = add(zenkinTotalJpy, rs.getBigDecimal("KIN"));
							zeninKinTotalJpy = add(zeninKinTotalJpy, rs.getBigDecimal("IN_KIN"));
							blnzenBomJpy = true;
							blnZanKuriJpy = true;
						} else {
							zenkinTotalUsd = add(zenkinTotalUsd, rs.getBigDecimal("KIN"));
							zeninKinTotalUsd = add(zeninKinTotalUsd, rs.getBigDecimal("IN_KIN"));
							blnzenBomUsd = true;
							blnZanKuriUsd = true;
						}
					}

				} else {

					// B.O.Mの登録(JPY)
					if (blnzenBomJpy) {

						// A balance row before the start with yen opening amounts due: this emits
						// the opening yen line, using the row for descriptive fields and the
						// running sums for quantities and amounts.
						detail.setDepCode(rs.getString("DEP_CODE"));
						detail.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
						detail.setVesselCode(rs.getString("VESSEL_CODE"));
						detail.setVesselName(rs.getString("VESSEL_NAME"));
						detail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
						detail.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
						detail.setStatusType(OilStatusType.get(rs.getInt("STATUS")));
						detail.setSyoriDate(rs.getString("SYORI_DATE"));
						detail.setDenDate(denDate);
						detail.setNouhinDate(rs.getDate("NOUHIN_DATE"));
						detail.setDenNo(rs.getString("DEN_NO"));
						detail.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
						detail.setCost(rs.getBigDecimal("COST"));
						detail.setFixCost(rs.getBigDecimal("FIX_COST"));

						// 当期首状態に出力対象のB.O.M情報を引き当てる
						kuriJPY = add(payForKuriJPY, shohiForKuriJPY);
						// 消費と繰越積算分はクリア
						payForKuriJPY = BigDecimal.ZERO;
						// Cleared once used, so they are not added into kuri again. Example:
						// payForKuri 100 and shohiForKuri 20 give kuriJPY 120.
						shohiForKuriJPY = BigDecimal.ZERO;

						// A ROW_TYPE 3 row shows its BEFORE_BOM, which getSelectSQL returns as 0
						// for these rows, and zero quantity. The BOM below uses the running sums
						// in either case.
						if (rs.getInt("ROW_TYPE") == 3) {
							detail.setBeforeBom(rs.getBigDecimal("BEFORE_BOM"));
							detail.setSuryo(BigDecimal.ZERO);
						} else {
							detail.setBeforeBom(kuriJPY);
							detail.setSuryo(suryoTotalJPY);
						}

						detail.setConsumption(shohiJPY);
						// BOM is kuri plus the previous month's quantity and consumption.
						// Continuing the example, 120 plus suryo 50 plus shohi 10 gives 180, which
						// becomes kuriJPY and carries into the first month-end line in range.
						detail.setBom(add(kuriJPY, suryoTotalJPY, shohiJPY));

						// 繰越分に当期首分の残高を入れる
						kuriJPY = detail.getBom();

						// The currency is set to the yen code, whatever the row's own CUR_CODE is.
						detail.setCurCode(jpyCur);
						detail.setRate(rs.getBigDecimal("CUR_RATE"));
						detail.setInKin(zeninKinTotalJpy);
						detail.setKin(zenkinTotalJpy);
						detail.setPortCode(rs.getString("PORT_CODE"));
						detail.setPortName(rs.getString("PORT_NAME"));
						detail.setShihaCode(rs.getString("SIHA_CODE"));
						detail.setShihaName(rs.getString("TRI_NAME"));
						detail.setRowType(FuelDetailList.RowType.bom);
						detail.setTateCode(rs.getString("TATE_CODE"));
						detail.setTateName(rs.getString("TATE_NAME"));
						detail.setItemCode(rs.getString("ITEM_CODE"));
						detail.setZeiKbn(rs.getInt("ZEI_KBN"));
						detail.setZeiCode(rs.getString("ZEI_CODE"));
						detail.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
						detail.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
						detail.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
						detail.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
						detail.setGyoNo(rs.getInt("GYO_NO"));
						detail.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
						detail.setDenYm(rs.getString("DEN_YM"));
						detail.setSupYm(rs.getString("SUPPLY_YM"));
						detail.setInpDate(rs.getDate("INP_DATE"));
						detail.setUpdDate(rs.getDate("UPD_DATE"));
						detail.setPrgId(rs.getString("PRG_ID"));
						detail.setUsrId(rs.getString("USR_ID"));
						detail.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));
						// Stock values are the LcMethod sums of the month before the start.
						detail.setBunBom(zenBomTotalJpy);
						detail.setInStockKin(zeninKinStockTotalJpy);
						detail.setStockKin(zenKinStockTotalJpy);
						detail.setEvlKbn(rs.getInt("EVL_KBN"));

						book.addDetail(detail);
						hasDetail = true;

						// 合計の繰越
						kinGlandTotalJpy = zenkinTotalJpy;
						// Grand totals for the range start from the opening amounts, so month-end
						// lines show cumulative amounts.
						inKinGlandTotalJpy = zeninKinTotalJpy;
					}

					// B.O.Mの登録(USD)
					if (blnzenBomUsd) {

						// The dollar line is built on detail.clone(); its quantities, amounts,
						// currency and stock values are set below from the dollar sums.
						FuelDetailList detailSub = detail.clone();

						// 当期首状態に出力対象のB.O.M情報を引き当てる
						kuriUSD = add(payForKuriUSD, shohiForKuriUSD);
						// 消費と繰越積算分はクリア
						payForKuriUSD = BigDecimal.ZERO;
						// Cleared once used, as on the yen side.
						shohiForKuriUSD = BigDecimal.ZERO;

						if (rs.getInt("ROW_TYPE") == 3) {
							detailSub.setBeforeBom(rs.getBigDecimal("BEFORE_BOM"));
							detailSub.setSuryo(BigDecimal.ZERO);
						} else {
							detailSub.setBeforeBom(kuriUSD);
							detailSub.setSuryo(suryoTotalUSD);
						}

						detailSub.setConsumption(shohiUSD);
						// The same formula as the yen line, applied to the dollar carry, quantity
						// and consumption.
						detailSub.setBom(add(kuriUSD, suryoTotalUSD, shohiUSD));

						// 繰越分に当期首分の残高を入れる
						kuriUSD = detailSub.getBom();

						detailSub.setDepCode(rs.getString("DEP_CODE"));
						detailSub.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
						detailSub.setVesselCode(rs.getString("VESSEL_CODE"));
						detailSub.setVesselName(rs.getString("VESSEL_NAME"));
						detailSub.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
						detailSub.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
						detailSub.setStatusType(OilStatusType.get(rs.getInt("STATUS")));
						detailSub.setSyoriDate(rs.getString("SYORI_DATE"));
						detailSub.setDenDate(denDate);
						detailSub.setNouhinDate(rs.getDate("NOUHIN_DATE"));
						detailSub.setDenNo(rs.getString("DEN_NO"));
						detailSub.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
						detailSub.setCost(rs.getBigDecimal("COST"));
						detailSub.setFixCost(rs.getBigDecimal("FIX_COST"));
						// The currency is set to the dollar code.
						detailSub.setCurCode(usdCur);
						detailSub.setRate(rs.getBigDecimal("CUR_RATE"));
						detailSub.setInKin(zeninKinTotalUsd);
						detailSub.setKin(zenkinTotalUsd);
						detailSub.setPortCode(rs.getString("PORT_CODE"));
						detailSub.setPortName(rs.getString("PORT_NAME"));
						detailSub.setShihaCode(rs.getString("SIHA_CODE"));
						detailSub.setShihaName(rs.getString("TRI_NAME"));
						detailSub.setRowType(FuelDetailList.RowType.bom);
						detailSub.setTateCode(rs.getString("TATE_CODE"));
						detailSub.setTateName(rs.getString("TATE_NAME"));
						detailSub.setItemCode(rs.getString("ITEM_CODE"));
						detailSub.setZeiKbn(rs.getInt("ZEI_KBN"));
						detailSub.setZeiCode(rs.getString("ZEI_CODE"));
						detailSub.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
						detailSub.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
						detailSub.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
						detailSub.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
						detailSub.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
						detailSub.setDenYm(rs.getString("DEN_YM"));
						detailSub.setSupYm(rs.getString("SUPPLY_YM"));
						detailSub.setInpDate(rs.getDate("INP_DATE"));
						detailSub.setUpdDate(rs.getDate("UPD_DATE"));
						detailSub.setPrgId(rs.getString("PRG_ID"));
						detailSub.setUsrId(rs.getString("USR_ID"));
						detailSub.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));
						detailSub.setBunBom(zenBomTotalUsd);
						detailSub.setInStockKin(zeninKinStockTotalUsd);
						detailSub.setStockKin(zenKinStockTotalUsd);
						detailSub.setEvlKbn(rs.getInt("EVL_KBN"));

						book.addDetail(detailSub);
						hasDetail = true;

						// 合計の繰越
						kinGlandTotalUsd = zenkinTotalUsd;
						// Dollar grand totals likewise start from the opening dollar amounts.
						inKinGlandTotalUsd = zeninKinTotalUsd;
					}

					// 前期残の計上がない場合の処理
					if (!blnzenBomJpy && !blnzenBomUsd) {

						// No opening amounts for either currency. The row still emits one balance
						// line, taking its quantities from the running sums of the row's own
						// currency and its amounts from the row's IN_KIN and KIN.
						FuelDetailList detailSub = detail.clone();

						detailSub.setDepCode(rs.getString("DEP_CODE"));
						detailSub.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
						detailSub.setVesselCode(rs.getString("VESSEL_CODE"));
						detailSub.setVesselName(rs.getString("VESSEL_NAME"));
						detailSub.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
						detailSub.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
						detailSub.setStatusType(OilStatusType.get(rs.getInt("STATUS")));
						detailSub.setSyoriDate(rs.getString("SYORI_DATE"));
						detailSub.setDenDate(denDate);
						detailSub.setNouhinDate(rs.getDate("NOUHIN_DATE"));
						detailSub.setDenNo(rs.getString("DEN_NO"));
						detailSub.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
						detailSub.setCost(rs.getBigDecimal("COST"));
						detailSub.setFixCost(rs.getBigDecimal("FIX_COST"));

						// For ROW_TYPE 3, consumption and BOM are not set in this branch.
						if (rs.getInt("ROW_TYPE") == 3) {
							detailSub.setBeforeBom(rs.getBigDecimal("BEFORE_BOM"));
							detailSub.setSuryo(BigDecimal.ZERO);
						} else {
							if (curCode.equals(jpyCur)) {
								detailSub.setBeforeBom(kuriJPY);
								detailSub.setSuryo(suryoTotalJPY);
								detailSub.setConsumption(shohiJPY);
								detailSub.setBom(add(kuriJPY, suryoTotalJPY, shohiJPY));
							} else {
								detailSub.setBeforeBom(kuriUSD);
								detailSub.setSuryo(suryoTotalUSD);
								detailSub.setConsumption(shohiUSD);
								detailSub.setBom(add(kuriUSD, suryoTotalUSD, shohiUSD));
							}
						}

						// 繰越分に当期首分の残高を入れる
						kuriUSD = detailSub.getBom();

						// The currency comes from the row itself here, unlike the two branches
						// above, which set the yen or dollar code.
						detailSub.setCurCode(rs.getString("CUR_CODE"));
						detailSub.setRate(rs.getBigDecimal("CUR_RATE"));
						detailSub.setInKin(rs.getBigDecimal("IN_KIN"));
						detailSub.setKin(rs.getBigDecimal("KIN"));
						detailSub.setPortCode(rs.getString("PORT_CODE"));
						detailSub.setPortName(rs.getString("PORT_NAME"));
						detailSub.setShihaCode(rs.getString("SIHA_CODE"));
						detailSub.setShihaName(rs.getString("TRI_NAME"));
						detailSub.setRowType(FuelDetailList.RowType.bom);
						detailSub.setTateCode(rs.getString("TATE_CODE"));
						detailSub.setTateName(rs.getString("TATE_NAME"));
						detailSub.setItemCode(rs.getString("ITEM_CODE"));
						detailSub.setZeiKbn(rs.getInt("ZEI_KBN"));
						detailSub.setZeiCode(rs.getString("ZEI_CODE"));
						detailSub.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
						detailSub.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
						detailSub.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
						detailSub.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
						detailSub.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
						detailSub.setDenYm(rs.getString("DEN_YM"));
						detailSub.setSupYm(rs.getString("SUPPLY_YM"));
						detailSub.setInpDate(rs.getDate("INP_DATE"));
						detailSub.setUpdDate(rs.getDate("UPD_DATE"));
						detailSub.setPrgId(rs.getString("PRG_ID"));
						detailSub.setUsrId(rs.getString("USR_ID"));
						detailSub.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));
						// Stock values are taken from the yen opening sums in this branch.
						detailSub.setBunBom(zenBomTotalJpy);
						detailSub.setInStockKin(zeninKinStockTotalJpy);
						detailSub.setStockKin(zenKinStockTotalJpy);
						detailSub.setEvlKbn(rs.getInt("EVL_KBN"));

						book.addDetail(detailSub);
						hasDetail = true;
					}

					// B.O.Mを書き込むフラグ初期化
					zenkinTotalJpy = BigDecimal.ZERO;
					zeninKinTotalJpy = BigDecimal.ZERO;
					blnzenBomJpy = false;
					zenkinTotalUsd = BigDecimal.ZERO;
					zeninKinTotalUsd = BigDecimal.ZERO;
					blnzenBomUsd = false;

					suryoTotalJPY = BigDecimal.ZERO;
					suryoTotalUSD = BigDecimal.ZERO;

					shohiJPY = BigDecimal.ZERO;
					shohiUSD = BigDecimal.ZERO;
				}
			}

			// Bunker明細の場合
			else if (rs.getInt("ROW_TYPE") == 1) {

				// Inside the range. The detail line carries the Bunker row's own status, quantity,
				// amounts and currency.
				detail.setStatusType(OilStatusType.get(rs.getInt("STATUS")));

				detail.setSuryo(rs.getBigDecimal("SURYO"));
				detail.setInKin(rs.getBigDecimal("IN_KIN"));
				detail.setKin(rs.getBigDecimal("KIN"));
				detail.setCurCode(rs.getString("CUR_CODE"));

				detail.setEvlKbn(rs.getInt("EVL_KBN"));

				// LcMethod oil types with Monthly status pass their stock values through
				// DecimalUtil.avoidNull and add them to that month's stock sums for the row's
				// currency.
				if (detail.getEvlKbn() == EvaluationType.LcMethod.getIntValue() && detail.getStatusType().equals(OilStatusType.Monthly)) {
					detail.setBunBom(DecimalUtil.avoidNull(rs.getBigDecimal("BUNKER_BOM")));
					detail.setInStockKin(DecimalUtil.avoidNull(rs.getBigDecimal("IN_STOCK")));
					detail.setStockKin(DecimalUtil.avoidNull(rs.getBigDecimal("STOCK")));

					if (detail.getCurCode().equals(jpyCur)) {
						kinBomTotalJpy = add(kinBomTotalJpy, detail.getBunBom());
						kinStockTotalJpy = add(kinStockTotalJpy, detail.getStockKin());
						inKinStockTotalJpy = add(inKinStockTotalJpy, detail.getInStockKin());
					} else {
						kinBomTotalUsd = add(kinBomTotalUsd, detail.getBunBom());
						kinStockTotalUsd = add(kinStockTotalUsd, detail.getStockKin());
						inKinStockTotalUsd = add(inKinStockTotalUsd, detail.getInStockKin());
					}
				}

				// 前月残は書き込まない
				if (!detail.getStatusType().equals(OilStatusType.PreBalnance)) {
					// 各項目設定
					if (detail.getStatusType().equals(OilStatusType.Payment)) {
						// PreBalnance rows inside the range add nothing to the month sums and emit
						// no line. Other rows add Payment quantity to suryoTotal*, Monthly
						// consumption to shohi*, and amounts to the month totals.
						if (detail.getCurCode().equals(jpyCur)) {
							suryoTotalJPY = add(suryoTotalJPY, detail.getSuryo());
						} else {
							suryoTotalUSD = add(suryoTotalUSD, detail.getSuryo());
						}
					}

					if (detail.getStatusType().equals(OilStatusType.Monthly)) {
						if (detail.getCurCode().equals(jpyCur)) {
							shohiJPY = add(shohiJPY, rs.getBigDecimal("CONSUMPTION"));
						} else {
							shohiUSD = add(shohiUSD, rs.getBigDecimal("CONSUMPTION"));
						}
					}

					// 集計
					if (detail.getCurCode().equals(jpyCur)) {
						// Adding a line for a currency sets blnBom*, so the next balance row emits
						// that currency's month-end line. A month without such a row gets no
						// month-end line for that currency.
						kinTotalJpy = add(kinTotalJpy, detail.getKin());
						inKinTotalJpy = add(inKinTotalJpy, detail.getInKin());
						blnBomJpy = true;
					} else {
						kinTotalUsd = add(kinTotalUsd, detail.getKin());
						inKinTotalUsd = add(inKinTotalUsd, detail.getInKin());
						blnBomUsd = true;
					}

					detail.setDepCode(rs.getString("DEP_CODE"));
					detail.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
					detail.setVesselCode(rs.getString("VESSEL_CODE"));
					detail.setVesselName(rs.getString("VESSEL_NAME"));
					detail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
					detail.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
					detail.setSyoriDate(rs.getString("SYORI_DATE"));
					detail.setDenDate(rs.getDate("DEN_DATE"));
					detail.setNouhinDate(rs.getDate("NOUHIN_DATE"));
					detail.setDenNo(rs.getString("DEN_NO"));
					detail.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
					detail.setCost(rs.getBigDecimal("COST"));
					detail.setFixCost(rs.getBigDecimal("FIX_COST"));
					// Balance columns here are the per-class values derived in getSelectSQL, not
					// running sums.
					detail.setBeforeBom(rs.getBigDecimal("BEFORE_BOM"));
					detail.setConsumption(rs.getBigDecimal("CONSUMPTION"));
					detail.setBom(rs.getBigDecimal("BOM"));
					detail.setRate(rs.getBigDecimal("CUR_RATE"));
					detail.setPortCode(rs.getString("PORT_CODE"));
					detail.setPortName(rs.getString("PORT_NAME"));
					detail.setShihaCode(rs.getString("SIHA_CODE"));
					detail.setShihaName(rs.getString("TRI_NAME"));
					// RowType.bunker marks a detail line; every other line emitted here is
					// RowType.bom.
					detail.setRowType(FuelDetailList.RowType.bunker);
					detail.setTateCode(rs.getString("TATE_CODE"));
					detail.setTateName(rs.getString("TATE_NAME"));
					detail.setItemCode(rs.getString("ITEM_CODE"));
					detail.setZeiKbn(rs.getInt("ZEI_KBN"));
					detail.setZeiCode(rs.getString("ZEI_CODE"));
					detail.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
					detail.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
					detail.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
					detail.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
					detail.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
					detail.setDenYm(rs.getString("DEN_YM"));
					detail.setSupYm(rs.getString("SUPPLY_YM"));
					detail.setInpDate(rs.getDate("INP_DATE"));
					detail.setUpdDate(rs.getDate("UPD_DATE"));
					detail.setPrgId(rs.getString("PRG_ID"));
					detail.setUsrId(rs.getString("USR_ID"));
					detail.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));

					// A new detail object is created at the top of each row, so this line is not
					// changed by later rows.
					book.addDetail(detail);
					hasDetail = true;
				}

			} else {

				// B.O.Mを書き込むフラグがonの場合のみ
				if (blnBomJpy) {

					// Yen month end, emitted only when the month had a yen detail line. The
					// month's amounts are added to the grand totals, so KIN and IN_KIN on the line
					// are cumulative from the opening amounts.
					kinGlandTotalJpy = add(kinGlandTotalJpy, kinTotalJpy);
					inKinGlandTotalJpy = add(inKinGlandTotalJpy, inKinTotalJpy);

					// 共通情報を設定
					detail.setDepCode(rs.getString("DEP_CODE"));
					detail.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
					detail.setVesselCode(rs.getString("VESSEL_CODE"));
					detail.setVesselName(rs.getString("VESSEL_NAME"));
					detail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
					detail.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
					detail.setStatusType(OilStatusType.get(rs.getInt("STATUS")));
					detail.setSyoriDate(rs.getString("SYORI_DATE"));
					detail.setDenDate(rs.getDate("DEN_DATE"));
					detail.setNouhinDate(rs.getDate("NOUHIN_DATE"));
					detail.setDenNo(rs.getString("DEN_NO"));
					detail.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
					detail.setCost(rs.getBigDecimal("COST"));
					detail.setFixCost(rs.getBigDecimal("FIX_COST"));

					// The row's own B.O.M columns are not used; the balance is the carry plus the
					// month's sums. Example: kuriJPY 180, Payment 40 and 10, and consumption 30
					// give BOM 260, which becomes the carry for the next month end.
					detail.setBeforeBom(kuriJPY);
					detail.setSuryo(suryoTotalJPY);
					detail.setConsumption(shohiJPY);
					detail.setBom(add(kuriJPY, suryoTotalJPY, shohiJPY));
					// 繰越分に当期首分の残高を入れる
					kuriJPY = detail.getBom();

					detail.setCurCode(jpyCur);
					detail.setRate(rs.getBigDecimal("CUR_RATE"));
					detail.setInKin(inKinGlandTotalJpy);
					detail.setKin(kinGlandTotalJpy);
					detail.setPortCode(rs.getString("PORT_CODE"));
					detail.setPortName(rs.getString("PORT_NAME"));
					detail.setShihaCode(rs.getString("SIHA_CODE"));
					detail.setShihaName(rs.getString("TRI_NAME"));
					detail.setRowType(FuelDetailList.RowType.bom);
					detail.setTateCode(rs.getString("TATE_CODE"));
					detail.setTateName(rs.getString("TATE_NAME"));
					detail.setItemCode(rs.getString("ITEM_CODE"));
					detail.setZeiKbn(rs.getInt("ZEI_KBN"));
					detail.setZeiCode(rs.getString("ZEI_CODE"));
					detail.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
					detail.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
					detail.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
					detail.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
					detail.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
					detail.setDenYm(rs.getString("DEN_YM"));
					detail.setSupYm(rs.getString("SUPPLY_YM"));
					detail.setInpDate(rs.getDate("INP_DATE"));
					detail.setUpdDate(rs.getDate("UPD_DATE"));
					detail.setPrgId(rs.getString("PRG_ID"));
					detail.setUsrId(rs.getString("USR_ID"));
					detail.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));
					// Stock values are this month's LcMethod sums only; they are reset below.
					detail.setBunBom(kinBomTotalJpy);
					detail.setInStockKin(inKinStockTotalJpy);
					detail.setStockKin(kinStockTotalJpy);
					detail.setEvlKbn(rs.getInt("EVL_KBN"));

					book.addDetail(detail);

					hasDetail = true;

				}
				// Dollar month end, built like the yen one from the dollar running values.
				if (blnBomUsd) {
					// 共通情報を設定
					FuelDetailList detailSub = detail.clone();

					// Dollar grand totals grow by the month's dollar amounts before they are
					// shown.
					kinGlandTotalUsd = add(kinGlandTotalUsd, kinTotalUsd);
					inKinGlandTotalUsd = add(inKinGlandTotalUsd, inKinTotalUsd);

					detailSub.setBeforeBom(kuriUSD);
					detailSub.setSuryo(suryoTotalUSD);
					detailSub.setConsumption(shohiUSD);
					detailSub.setBom(add(kuriUSD, suryoTotalUSD, shohiUSD));
					// 繰越分に当期首分の残高を入れる
					kuriUSD = detailSub.getBom();

					detailSub.setDepCode(rs.getString("DEP_CODE"));
					detailSub.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
					detailSub.setVesselCode(rs.getString("VESSEL_CODE"));
					detailSub.setVesselName(rs.getString("VESSEL_NAME"));
					detailSub.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
					detailSub.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
					detailSub.setStatusType(OilStatusType.get(rs.getInt("STATUS")));
					detailSub.setSyoriDate(rs.getString("SYORI_DATE"));
					detailSub.setDenDate(rs.getDate("DEN_DATE"));
					detailSub.setDenNo(rs.getString("DEN_NO"));
					detailSub.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
					detailSub.setCost(rs.getBigDecimal("COST"));
					detailSub.setFixCost(rs.getBigDecimal("FIX_COST"));
					// The currency is set to the dollar code.
					detailSub.setCurCode(usdCur);
					detailSub.setRate(rs.getBigDecimal("CUR_RATE"));
					detailSub.setInKin(inKinGlandTotalUsd);
					detailSub.setKin(kinGlandTotalUsd);
					detailSub.setPortCode(rs.getString("PORT_CODE"));
					detailSub.setPortName(rs.getString("PORT_NAME"));
					detailSub.setShihaCode(rs.getString("SIHA_CODE"));
					detailSub.setShihaName(rs.getString("TRI_NAME"));
					detailSub.setRowType(FuelDetailList.RowType.bom);
					detailSub.setTateCode(rs.getString("TATE_CODE"));
					detailSub.setTateName(rs.getString("TATE_NAME"));
					detailSub.setItemCode(rs.getString("ITEM_CODE"));
					detailSub.setZeiKbn(rs.getInt("ZEI_KBN"));
					detailSub.setZeiCode(rs.getString("ZEI_CODE"));
					detailSub.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
					detailSub.setZeiInKin(rs.getBigDecimal("IN_ZEI_KIN"));
					detailSub.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
					detailSub.setSesisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
					detailSub.setSesisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
					detailSub.setDenYm(rs.getString("DEN_YM"));
					detailSub.setSupYm(rs.getString("SUPPLY_YM"));
					detailSub.setInpDate(rs.getDate("INP_DATE"));
					detailSub.setUpdDate(rs.getDate("UPD_DATE"));
					detailSub.setPrgId(rs.getString("PRG_ID"));
					detailSub.setUsrId(rs.getString("USR_ID"));
					detailSub.setSeiNouDate(rs.getDate("SEISAN_NOUHIN_DATE"));
					detailSub.setBunBom(kinBomTotalUsd);
					detailSub.setInStockKin(inKinStockTotalUsd);
					detailSub.setStockKin(kinStockTotalUsd);
					detailSub.setEvlKbn(rs.getInt("EVL_KBN"));

					book.addDetail(detailSub);

					hasDetail = true;
				}

				// フラグ＆B.O.M用ローカル値の初期化
				kinTotalJpy = BigDecimal.ZERO;
				inKinTotalJpy = BigDecimal.ZERO;
				kinTotalUsd = BigDecimal.ZERO;
				inKinTotalUsd = BigDecimal.ZERO;

				suryoTotalJPY = BigDecimal.ZERO;
				suryoTotalUSD = BigDecimal.ZERO;
				shohiJPY = BigDecimal.ZERO;
				shohiUSD = BigDecimal.ZERO;

				kinBomTotalJpy = BigDecimal.ZERO;
				kinStockTotalJpy = BigDecimal.ZERO;
				inKinStockTotalJpy = BigDecimal.ZERO;
				kinBomTotalUsd = BigDecimal.ZERO;
				kinStockTotalUsd = BigDecimal.ZERO;
				inKinStockTotalUsd = BigDecimal.ZERO;

				blnBomJpy = false;
				blnBomUsd = false;
			}

			// Remembered for the group-change test on the next row.
			oldVessel = rs.getString("VESSEL_CODE");
			oldOilType = rs.getString("OIL_TYPE_KBN");

		}

		// データがない場合、nullを返す
		if (!hasDetail) {
			// An empty result is returned as null rather than as an empty book, and get() passes
			// it on.
			return null;
		}

		return book;
	}

	/**
	 * BigDecimalの配列の合計を返す
	 * 
	 * @param nums BigDecimal
	 * @return BigDecimal 合計値
	 */
	protected static BigDecimal add(BigDecimal... nums) {
		// Sums the arguments in order, passing each through DecimalUtil.avoidNull first. With no
		// arguments or a null array, it returns BigDecimal.ZERO. Example: add(120, 50, 10) gives
		// 180.
		BigDecimal total = BigDecimal.ZERO;
		if (nums == null || nums.length <= 0) {
			return total;
		}
		for (BigDecimal num : nums) {
			// BigDecimal.add returns a new value, so total is reassigned on each step.
			total = total.add(DecimalUtil.avoidNull(num));
		}

		return total;
	}

}
