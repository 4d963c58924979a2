/*
 * Builds the monthly bunker-oil consumption report for one company, along with its bunker rows and
 * journal slips. get() empties the T_BM0020_* work tables and refills them in a fixed order on one
 * connection: candidate date windows, zero-sum exclusion lists, per-month quantities, then BOM and
 * supply totals. getData joins the results, and mappingAdditional charges the oldest source rows
 * beyond the month-end balance as consumption, giving one line per rate, currency and cost.
 * getBook lays that list out with department, oil-type and grand totals. The other public methods
 * build bunker rows and slips and write or delete BM_BOM_DTL, BM_BUNKER_DTL, BM_CTL and journal
 * data; isCostMstView chooses the cost table.
 */
package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans.common.util.Util;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import java.util.TreeMap;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.define.TaxCalcType;

/**
 * Inherits from TModel the company, user, program code, word lookup and component access that the
 * date and slip logic below reads. Most queries bind the company code taken from the condition or
 * the detail.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * Slip type code "BMG". getSlip looks it up as a literal, and makeSlipHeader and deleteSwkJnl
	 * choose it for oil types valued first-in first-out.
	 */
	protected final String MONTHLY_EXPENSE_COS = "BMG";

	/**
	 * Slip type code "BMH". getStockSlip builds its main slip with it, and makeSlipHeader and
	 * deleteSwkJnl choose it for oil types not valued first-in first-out.
	 */
	protected final String MONTHLY_EXPENSE_STOCK = "BMH";

	/**
	 * Slip type code "BMJ" for the reversing slip. getStockSlip gives it to the cancel slip,
	 * makeSlipHeader picks it when blnNext is true, and deleteSwkJnl deletes the header's
	 * SWK_BEFORE_DEN_NO slip under it.
	 */
	protected final String MONTHLY_EXPENSE_STOCKREV = "BMJ";

	/** 原価マスタ一時テーブル使用フラグ（true:使用する、false:使用しない） */
	protected boolean isCostMstView = ServerConfig.isFlagOn("trans.BM0020.use.cost.mst.view");

	/**
	 * Runs the whole report on one connection that it opens and always closes: setData rebuilds
	 * the work tables, then getData reads and prices them. A TException from either step is
	 * wrapped in a new TException. The empty list created first is replaced by getData's result.
	 */
	@Override
	public List<BM_BOM_DTL> get(MonthlyExpenseCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<BM_BOM_DTL> list = new ArrayList<BM_BOM_DTL>();
		try {
			// setData must run first and on the same connection, because getData reads
			// T_BM0020_MAIN_BOM and T_BM0020_MAIN_SUM, which only setData fills.
			setData(condition, conn);
			list = getData(condition, conn, list);
		} catch (TException e) {
			throw new TException(e);
		} finally {
			// Closing in finally releases the connection even when a step throws.
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * Empties every work table that setData fills, so rows from an earlier run cannot join into
	 * this one. The cost tables T_BM0020_BMCOST and T_BM0020_BMCOST_EXISTS are emptied separately
	 * by initCostMstTempTable.
	 */
	protected void clearTempTable(Connection conn) throws TException {
		DBUtil.execute(conn, "DELETE FROM T_BM0020_DATA ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_DATA_PRE ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_MAIN_BOM ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_MAIN_BOM_PRE ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_MAIN_SUM ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_MAIN_YMDATA ");
		// 存在チェック用一時テーブルの初期化
		DBUtil.execute(conn, "DELETE FROM T_BM0020_NOT_EXISTS_1 ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_NOT_EXISTS_2 ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_NOT_EXISTS_3 ");
		DBUtil.execute(conn, "DELETE FROM T_BM0020_VESSEL ");
	}

	/**
	 * Each step reads tables written by the steps before it, so the order is fixed: vessel chains,
	 * candidate windows, merged windows, zero-sum exclusion lists, per-month quantities, the
	 * optional cost table, then BOM and supply totals.
	 */
	protected void setData(MonthlyExpenseCondition condition, Connection conn) throws TException {

		// Emptying comes first because every later step only inserts; stale rows would otherwise
		// be counted again.
		clearTempTable(conn);

		// One SQLCreator is shared by all steps. Each step calls clear() before adding text, so a
		// step that added without clearing would append to the previous statement.
		SQLCreator sql = new SQLCreator();

		// 消費無し船油種の準備
		initNonConsumptionVesselOil(condition, conn, sql);

		// Must run after initNonConsumptionVesselOil inserted SEQ_NO as 0, and before
		// initMonthlyPreTemp1, which keeps only rows whose MONTH_CNT equals SEQ_NO.
		renumberTempVesselSeq(conn, sql);

		// 月次母数作成データ準備
		initMonthlyTempData(condition, conn, sql);

		// 不要な月次データを削除
		deleteUnnessesalyMonthlyTempData(conn, sql);

		// 一時テーブル存在チェック用テーブル作成
		initTempExistsTables(condition, conn, sql);

		// 一時テーブル（年月データ）作成
		initTempYearMonthTable(condition, conn, sql);

		// With the flag on, T_BM0020_BMCOST is built here because getCostTableName then names it
		// in initMonthlyTempBomData's cost join. With the flag off, BM_COST_MST is read directly
		// and this step is skipped.
		if (isCostMstView) {
			// 一時テーブル（原価マスタ）作成
			initCostMstTempTable(conn, sql);
		}

		// 月次メイン作成データ準備
		initMonthlyTempBomData(condition, conn, sql);
		// MAIN_SUM is filled last. getData inner-joins it with MAIN_BOM on six key columns, so a
		// key present in only one of the two tables drops out of the report.
		initMonthlyTempSumData(condition, conn, sql);
	}

	/**
	 * Returns the start of the fiscal quarter that holds denDate. Fiscal months 1-3 keep the
	 * period start, and months 4-6, 7-9 and 10-12 add three, six and nine months. For a period
	 * starting in month 4, a denDate in fiscal month 5 (calendar month 8) gives month 7.
	 * mappingAdditional uses the result as the lower date bound for getMonthlyExpense.
	 */
	protected Date getStrDate(String denDate) {
		Date strDate = null;
		// The fiscal period comes from the company held by TModel.getCompany(), not from a
		// condition object.
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// 期首日を取得
		Date beginningOfPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(denDate));

		// 期の何月目かを計算する
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(denDate));

		// A fiscal month outside 1 to 12 matches no case, and strDate stays null when it reaches
		// getFirstDate.
		switch (tukido) {
			case 1:
			case 2:
			case 3:
				strDate = beginningOfPeriod;
				break;
			case 4:
			case 5:
			case 6:
				strDate = DateUtil.addMonth(beginningOfPeriod, 3);
				break;
			case 7:
			case 8:
			case 9:
				strDate = DateUtil.addMonth(beginningOfPeriod, 6);
				break;
			case 10:
			case 11:
			case 12:
				strDate = DateUtil.addMonth(beginningOfPeriod, 9);
				break;
		}

		// The quarter start passes through DateUtil.getFirstDate, the same step getStockAmount
		// applies to its own quarter start.
		strDate = DateUtil.getFirstDate(strDate);
		return strDate;
	}

	/**
	 * 消費無し船油種の準備（T_BM0020_VESSEL）
	 * 
	 * @param condition
	 * @param conn
	 * @param sql
	 * @throws TException
	 */
	protected void initNonConsumptionVesselOil(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// Fills T_BM0020_VESSEL for each vessel and oil type whose BM_CTL date has a
		// zero-consumption BOM row. It adds one row for every earlier month-end BOM row that also
		// has zero consumption. MONTH_CNT counts months back from the control date: a control date
		// at the end of month 6 with zero rows at the ends of months 3, 4 and 5 gives 3, 2 and 1.
		sql.clear();
		// 消費が無い船/油種を一時保存
		sql.add(" -- 消費が無い船/油種を一時保存 ");
		sql.add(" INSERT INTO T_BM0020_VESSEL ");
		sql.add(" SELECT  ");
		sql.add("     ctl.KAI_CODE, ");
		sql.add("     dtl.SWK_DEN_DATE, ");
		sql.add("     ctl.VESSEL_CODE, ");
		sql.add("     ctl.OIL_TYPE_KBN, ");
		sql.add("     ctl.DEN_DATE, ");
		// TRUNC drops any time part, and both dates are month-ends (see the LAST_DAY test below),
		// so MONTHS_BETWEEN yields whole numbers.
		sql.add("     MONTHS_BETWEEN(TRUNC(ctl.DEN_DATE) , TRUNC(dtl.SWK_DEN_DATE)), ");
		// SEQ_NO starts at 0 and is filled in by renumberTempVesselSeq.
		sql.add("     0 ");
		sql.add(" FROM BM_CTL ctl ");
		sql.add(" -- 当月 ");
		// The first join ties the control row to the BOM row of its own month. The second join
		// ties it to every BOM row dated before that month.
		sql.add("     INNER JOIN BM_BOM_DTL bom  ");
		sql.add("     ON  ctl.KAI_CODE     = bom.KAI_CODE   ");
		sql.add("     AND ctl.VESSEL_CODE  = bom.VESSEL_CODE   ");
		sql.add("     AND ctl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN   ");
		sql.add("     AND ctl.DEN_DATE     = bom.SWK_DEN_DATE ");
		sql.add(" -- 当月以前（過去） ");
		sql.add("     INNER JOIN BM_BOM_DTL dtl  ");
		sql.add("     ON  ctl.KAI_CODE     = dtl.KAI_CODE   ");
		sql.add("     AND ctl.VESSEL_CODE  = dtl.VESSEL_CODE   ");
		sql.add("     AND ctl.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN   ");
		// Only month-end BOM rows count as earlier months.
		sql.add("     AND dtl.SWK_DEN_DATE = LAST_DAY(dtl.SWK_DEN_DATE) ");
		sql.add("     AND ctl.DEN_DATE     > dtl.SWK_DEN_DATE ");
		sql.add(" WHERE ctl.KAI_CODE    = ? ", condition.getCompany().getCode());
		// Both the control month and the earlier month must show zero consumption. A month with
		// any consumption is not inserted, which breaks the chain.
		sql.add(" AND   bom.CONSUMPTION = 0 AND dtl.CONSUMPTION = 0 ");
		sql.add(" ORDER BY   ");
		sql.add("     ctl.KAI_CODE, ");
		sql.add("     dtl.SWK_DEN_DATE, ");
		sql.add("     ctl.VESSEL_CODE, ");
		sql.add("     ctl.OIL_TYPE_KBN, ");
		sql.add("     ctl.DEN_DATE ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * Numbers each row by how many rows of the same company, vessel and oil type are dated on or
	 * after it, so the latest earlier month gets 1. With zero months 3, 4 and 5 before month 6,
	 * SEQ_NO is 3, 2 and 1, matching MONTH_CNT. If month 4 had consumption, month 3 keeps
	 * MONTH_CNT 3 but gets SEQ_NO 2, and initMonthlyPreTemp1 drops it.
	 */
	protected void renumberTempVesselSeq(Connection conn, SQLCreator sql) throws TException {
		sql.clear();
		// 連続しているか？(4/5/6 → SEQ1/2/3)
		sql.add(" -- 連続しているか？(4/5/6 → SEQ1/2/3) ");
		sql.add(" UPDATE T_BM0020_VESSEL a  ");
		// The count is correlated only on company, vessel and oil type. updateBMFuelControl never
		// inserts a control row for a key that already has one, so all rows of a key share one
		// control date.
		sql.add(" SET SEQ_NO = (SELECT COUNT(*) FROM T_BM0020_VESSEL b ");
		sql.add("               WHERE a.KAI_CODE      = b.KAI_CODE ");
		sql.add("               AND   a.VESSEL_CODE   = b.VESSEL_CODE ");
		sql.add("               AND   a.OIL_TYPE_KBN  = b.OIL_TYPE_KBN ");
		sql.add("               AND   a.SWK_DEN_DATE <= b.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * Collects every candidate window in T_BM0020_DATA_PRE and copies them to T_BM0020_DATA.
	 * deleteUnnessesalyMonthlyTempData later replaces that copy with the windows merged per end
	 * date.
	 */
	protected void initMonthlyTempData(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// 事前データ作成
		initMonthlyTempPrevData(condition, conn, sql);

		// COPY
		sql.clear();
		// The column order of the two tables must match, because SELECT * is inserted without a
		// column list.
		sql.add("INSERT INTO T_BM0020_DATA SELECT * FROM T_BM0020_DATA_PRE ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * Runs the fifteen inserts that propose windows into T_BM0020_DATA_PRE, one for each situation
	 * a vessel and oil type can be in. Each row holds company, vessel, oil type, window start,
	 * window end, UPD_KBN and DATA_KBN. None of the inserts reads T_BM0020_DATA_PRE, so their
	 * order does not change the result; overlapping windows are merged later.
	 */
	protected void initMonthlyTempPrevData(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		initMonthlyPreTemp1(condition, conn, sql);

		initMonthlyPreTemp2(condition, conn, sql);

		initMonthlyPreTemp3(condition, conn, sql);

		initMonthlyPreTemp4(condition, conn, sql);

		initMonthlyPreTemp5(condition, conn, sql);

		initMonthlyPreTemp6(condition, conn, sql);

		initMonthlyPreTemp7(condition, conn, sql);

		initMonthlyPreTemp8(condition, conn, sql);

		initMonthlyPreTemp9(condition, conn, sql);

		initMonthlyPreTemp10(condition, conn, sql);

		initMonthlyPreTemp11(condition, conn, sql);

		initMonthlyPreTemp12(condition, conn, sql);

		initMonthlyPreTemp13(condition, conn, sql);

		initMonthlyPreTemp14(condition, conn, sql);

		initMonthlyPreTemp15(condition, conn, sql);
	}

	/**
	 * 消費無しが連続している船/油種の月次データ準備
	 */
	protected void initMonthlyPreTemp1(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {
		// Handles chains of zero-consumption months. It joins monthly rows (DATA_KBN 3, DEN_NO
		// '1') to the T_BM0020_VESSEL rows of an unbroken chain and proposes a window from two
		// months before DEN_YM up to the row's date, with UPD_KBN 1 and DATA_KBN 1. DEN_NO '1' is
		// the number makeBunkerBookDetail gives monthly rows with zero cost or zero amount.
		sql.clear();

		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("     SELECT DISTINCT ");
		sql.add("         dtl.KAI_CODE ");
		sql.add("        ,dtl.VESSEL_CODE ");
		sql.add("        ,dtl.OIL_TYPE_KBN ");
		// TO_DATE on a year-month gives the first day of that month, so subtracting two months
		// opens a three-month window: DEN_YM month 6 starts at month 4, day 1.
		sql.add("        ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("        ,dtl.DEN_DATE                                    AS END_DATE ");
		sql.add("        ,1                                               AS UPD_KBN ");
		sql.add("        ,1                                               AS DATA_KBN ");
		sql.add("     FROM BM_BUNKER_DTL dtl ");
		sql.add("         INNER JOIN T_BM0020_VESSEL tmp ");
		sql.add("         ON  dtl.KAI_CODE     = tmp.KAI_CODE ");
		sql.add("         AND dtl.VESSEL_CODE  = tmp.VESSEL_CODE ");
		sql.add("         AND dtl.OIL_TYPE_KBN = tmp.OIL_TYPE_KBN ");
		sql.add("         AND dtl.DEN_DATE     = tmp.SWK_DEN_DATE ");
		sql.add(" --月のカウントとSEQが一緒か？（連続している）→連続してないのは伝票作ってない ");
		// Rows that fail this test belong to a broken chain of zero months and propose no window
		// here.
		sql.add("         AND tmp.MONTH_CNT    = tmp.SEQ_NO   ");
		sql.add("     WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("     AND   dtl.DATA_KBN = 3 ");
		sql.add("     AND   dtl.DEN_NO   = '1' ");

		DBUtil.execute(conn, sql);

	}

	/**
	 * 新規（BM_CTLのレコードが存在しない）船/油種の月次データ準備
	 */
	protected void initMonthlyPreTemp2(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {
		// Handles vessel and oil types that have bunker rows but no BM_CTL row yet, using each
		// pair's earliest DEN_YM and earliest DEN_DATE. A pair first seen in DEN_YM month 5, with
		// its first row dated in month 5, gets a window from month 3, day 1 to the last day of
		// month 5, with UPD_KBN 0 and DATA_KBN 0.
		sql.clear();

		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("     --新規（BM_CTLのレコードが存在しない） ");
		sql.add("     SELECT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(MIN(dtl.DEN_YM), 'YYYY/MM'), - 2) AS STR_DATE ");
		// LAST_DAY of the earliest date closes the window at the end of that month.
		sql.add("         ,LAST_DAY(MIN(dtl.DEN_DATE))                          AS END_DATE ");
		sql.add("         ,0                                                    AS UPD_KBN ");
		sql.add("         ,0                                                    AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		// The EXISTS over distinct pairs without a control row limits grouping to those pairs. All
		// rows of such a pair then feed the MIN values.
		sql.add("      WHERE EXISTS ( SELECT 1 FROM ( ");
		sql.add("                         SELECT DISTINCT ");
		sql.add("                             bnk.KAI_CODE ");
		sql.add("                            ,bnk.VESSEL_CODE ");
		sql.add("                            ,bnk.OIL_TYPE_KBN ");
		sql.add("                         FROM BM_BUNKER_DTL bnk ");
		sql.add("                         WHERE KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                         AND   NOT EXISTS (SELECT 1 FROM BM_CTL ctl ");
		sql.add("                                           WHERE bnk.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("                                           AND   bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("                                           AND   bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN) ");
		sql.add("                    ) bnk ");
		sql.add("                    WHERE bnk.KAI_CODE     = dtl.KAI_CODE ");
		sql.add("                    AND   bnk.VESSEL_CODE  = dtl.VESSEL_CODE ");
		sql.add("                    AND   bnk.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN ");
		sql.add("                   ) ");
		sql.add("      GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");

		DBUtil.execute(conn, sql);

	}

	/**
	 * 当月に月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL）が存在する場合の月次データ準備
	 */
	protected void initMonthlyPreTemp3(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {
		// Handles a processed month whose control row points at a monthly row with a regular
		// number (not '1' to '3'). That row must have a journal header whose SWK_UPD_KBN is not 4,
		// and the previous month must have a BOM row. The window runs from two months before
		// DEN_YM to the control date, with UPD_KBN 1 and DATA_KBN 0.
		sql.clear();

		// 当月：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在する場合、
		// BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する）
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在する場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,dtl.DEN_DATE                                    AS END_DATE ");
		sql.add("         ,1                                               AS UPD_KBN ");
		sql.add("         ,0                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		// The control row names its monthly row by number: GETUJI_DEN_NO must equal that row's
		// DEN_NO on the control date.
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN GL_SWK_HDR hdr ");
		sql.add("          ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("          AND dtl.DEN_NO   = hdr.SWK_DEN_NO ");
		sql.add("          AND dtl.DEN_DATE = hdr.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO NOT IN ('1','2','3')  ");
		// A header whose SWK_UPD_KBN is 4 keeps the row out of this case.
		sql.add("      AND   hdr.SWK_UPD_KBN <> 4 ");
		sql.add("      AND   EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		// Oracle's ADD_MONTHS maps a last day to a last day, so a control date at the end of month
		// 6 looks for a BOM row dated at the end of month 5.
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}


	/**
	 * 月次振替伝票（登録・未更新）の明細と燃料管理を結ぶFROM/WHERE句を追加する（DATA_KBN=3、
	 * 月次伝票番号が'1','2','3'以外、伝票ヘッダが更新済み(4)以外）.
	 */
	protected void addEntryMonthlySlipSql(MonthlyExpenseCondition param, SQLCreator sql) {
		// Appends the FROM and WHERE text shared by initMonthlyPreTemp4, 5 and 6, with the same
		// joins and filters as initMonthlyPreTemp3. The bunker table is aliased dtl, which the
		// condition helpers below rely on. The caller must add the SELECT list before it and may
		// add more AND clauses after it.
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN GL_SWK_HDR hdr ");
		sql.add("          ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("          AND dtl.DEN_NO   = hdr.SWK_DEN_NO ");
		sql.add("          AND dtl.DEN_DATE = hdr.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO NOT IN ('1','2','3') ");
		sql.add("      AND   hdr.SWK_UPD_KBN <> 4 ");
	}

	/**
	 * 前月の消費（BM_BOM_DTL）が存在しない条件を追加する.
	 */
	protected void addNoPrevConsumptionSql(SQLCreator sql) {
		// Appends an AND NOT EXISTS for a BOM row dated one month before dtl.DEN_DATE. It only
		// works after text that defines alias dtl and opens a WHERE clause.
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");
	}

	/**
	 * 前月以前の購入（消費の無い月の DATA_KBN 1,5）が存在する（exists=false:存在しない）条件を追加する.
	 */
	protected void addPrevPurchaseSql(SQLCreator sql, boolean exists) {
		// Appends AND EXISTS, or AND NOT EXISTS when exists is false, over bunker rows of DATA_KBN
		// 1 or 5 dated before dtl.DEN_DATE. Only rows in a month with no BOM row for the vessel
		// and oil type count, matched by comparing TO_CHAR 'YYYYMM' of both dates.
		sql.add("      AND   " + (exists ? "" : "NOT ") + "EXISTS (SELECT 1 FROM ( ");
		sql.add("                        SELECT * FROM BM_BUNKER_DTL bnk ");
		sql.add("                             WHERE NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                                                 WHERE bnk.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                                                 AND   bnk.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                                                 AND   bnk.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                                                 AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM'))) bnk ");
		sql.add("                                WHERE   dtl.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("                                AND dtl.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("                                AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("                                AND dtl.DEN_DATE     > bnk.DEN_DATE ");
		sql.add("                                AND bnk.DATA_KBN     IN (1,5)) ");
	}

	/**
	 * 選択項目（会社・船・油種・期間開始・期間終了・更新区分・データ区分）を追加する.
	 */
	protected void addPreSelectSql(SQLCreator sql, String strDate, String endDate, int updKbn, int dataKbn) {
		// Appends a SELECT DISTINCT of the seven window columns. strDate and endDate are pasted in
		// as SQL expressions and updKbn and dataKbn as number literals, so callers pass fixed SQL
		// text, not values.
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ," + strDate + " AS STR_DATE ");
		sql.add("         ," + endDate + " AS END_DATE ");
		sql.add("         ," + updKbn + " AS UPD_KBN ");
		sql.add("         ," + dataKbn + " AS DATA_KBN ");
	}

	/**
	 * 前月以前：月次振替伝票が「登録」かつ前月の消費が存在せず、前月以前の購入がある場合の月次データ準備
	 * （購入月の月末までを期間とする）
	 */
	protected void initMonthlyPreTemp4(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Covers the situation of initMonthlyPreTemp6, but proposes one window per earlier
		// purchase in a month without a BOM row, ending at that purchase's month-end. The start is
		// two months before DEN_YM, or five months before when the purchase is older than that.
		// Example: DEN_YM month 9 with a purchase in month 5, which is before month 7, gives a
		// window from month 4 to the end of month 5.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 前月以前：前月残油データなしかつ前月以前購入あり（月次振替伝票「登録」） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          pre.KAI_CODE ");
		sql.add("         ,pre.VESSEL_CODE ");
		sql.add("         ,pre.OIL_TYPE_KBN ");
		// When the purchase is older than the usual start, the window opens five months back
		// instead of two.
		sql.add("         ,CASE WHEN bnk.DEN_DATE < ADD_MONTHS(TO_DATE(pre.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("               THEN ADD_MONTHS(TO_DATE(pre.DEN_YM, 'YYYY/MM'), - 5) ");
		sql.add("               ELSE ADD_MONTHS(TO_DATE(pre.DEN_YM, 'YYYY/MM'), - 2) END AS STR_DATE ");
		sql.add("         ,LAST_DAY(bnk.DEN_DATE) AS END_DATE ");
		sql.add("         ,0 AS UPD_KBN ");
		sql.add("         ,0 AS DATA_KBN ");
		// The inner query reuses the shared helpers to pick entry-slip months without a previous
		// BOM row. The outer join then pairs each of them with the qualifying earlier purchases.
		sql.add("      FROM (SELECT dtl.KAI_CODE, dtl.VESSEL_CODE, dtl.OIL_TYPE_KBN, dtl.DEN_YM, dtl.DEN_DATE ");
		addEntryMonthlySlipSql(param, sql);
		addNoPrevConsumptionSql(sql);
		sql.add("           ) pre ");
		sql.add("          INNER JOIN BM_BUNKER_DTL bnk ");
		sql.add("          ON  pre.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("          AND pre.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("          AND pre.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("          AND pre.DEN_DATE     > bnk.DEN_DATE ");
		sql.add("          AND bnk.DATA_KBN     IN (1,5) ");
		sql.add("      WHERE NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                        WHERE bnk.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                        AND   bnk.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                        AND   bnk.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		// Only purchases in months with no BOM row for the pair can end a window.
		sql.add("                        AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM')) ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 当月：月次振替伝票が「登録」かつ前月の消費も前月以前の購入も存在しない場合の月次データ準備
	 */
	protected void initMonthlyPreTemp5(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Entry-slip month with no previous BOM row and no earlier purchase in a month lacking a
		// BOM row. The window runs from two months before DEN_YM to the control date, with UPD_KBN
		// 1.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月：前月残油データなしかつ前月以前購入なし（月次振替伝票「登録」） ");
		addPreSelectSql(sql, "ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2)", "dtl.DEN_DATE", 1, 0);
		addEntryMonthlySlipSql(param, sql);
		addNoPrevConsumptionSql(sql);
		addPrevPurchaseSql(sql, false);

		DBUtil.execute(conn, sql);
	}

	/**
	 * 当月：月次振替伝票が「登録」かつ前月の消費が存在せず、前月以前の購入がある場合の月次データ準備
	 */
	protected void initMonthlyPreTemp6(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Entry-slip month with no previous BOM row but with such an earlier purchase. The window
		// matches initMonthlyPreTemp5 with UPD_KBN 0; the EXISTS flag makes the two cases mutually
		// exclusive for any row.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月：前月残油データなしかつ前月以前購入あり（月次振替伝票「登録」） ");
		addPreSelectSql(sql, "ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2)", "dtl.DEN_DATE", 0, 0);
		addEntryMonthlySlipSql(param, sql);
		addNoPrevConsumptionSql(sql);
		addPrevPurchaseSql(sql, true);

		DBUtil.execute(conn, sql);
	}

	/**
	 * 翌月：月次処理実行済み（月次振替伝票あり）で残油がZERO以外の場合、燃料管理の伝票日付の翌月の月次データ準備
	 */
	protected void initMonthlyPreTemp7(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Proposes the month after a processed month whose control row points at a regular monthly
		// row with a non-zero BOM. The end is ADD_MONTHS(DEN_DATE,1), the next month-end. The
		// start is the month after DEN_YM when DEN_YM is the control date's month, otherwise two
		// months before DEN_YM. A control date at the end of month 6 with DEN_YM month 6 gives
		// month 7, day 1 to the end of month 7.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 翌月：月次処理実行済みで残油がZERO以外の場合 ");
		addPreSelectSql(sql,
			"ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), CASE WHEN dtl.DEN_YM = TO_CHAR(dtl.DEN_DATE,'YYYYMM') THEN 1 ELSE -2 END)",
			"ADD_MONTHS(dtl.DEN_DATE,1)", 0, 0);
		// The number test is passed as SQL text and appended right after ctl.GETUJI_DEN_NO.
		addNextMonthSql(param, sql, "NOT IN ('1','2','3')");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 翌月：月次処理実行済みで伝票作成なし（月次伝票番号'1'）かつ残油がZERO以外の場合、燃料管理の伝票日付の翌月の月次データ準備
	 */
	protected void initMonthlyPreTemp8(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Same next-month window as initMonthlyPreTemp7, for control rows whose monthly number is
		// the marker '1' (zero cost or zero amount in makeBunkerBookDetail), marked DATA_KBN 1
		// instead of 0.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 翌月：伝票作成なし（'1'）で残油がZERO以外の場合 ");
		addPreSelectSql(sql,
			"ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), CASE WHEN dtl.DEN_YM = TO_CHAR(dtl.DEN_DATE,'YYYYMM') THEN 1 ELSE -2 END)",
			"ADD_MONTHS(dtl.DEN_DATE,1)", 0, 1);
		addNextMonthSql(param, sql, "= '1'");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 燃料管理の月次明細（DATA_KBN=3）のうち、その月末の残油（BM_BOM_DTL.BOM）がZERO以外のものに絞るFROM/WHERE句を追加する.
	 */
	protected void addNextMonthSql(MonthlyExpenseCondition param, SQLCreator sql, String slipNoCondition) {
		// Appends FROM and WHERE text that joins the monthly row the control row points at to the
		// BOM row of the same date, keeping DATA_KBN 3 rows with a non-zero BOM. slipNoCondition
		// is pasted right after ctl.GETUJI_DEN_NO, so it must be a complete predicate tail such as
		// = '1'.
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN BM_BOM_DTL bom ");
		sql.add("          ON  dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = bom.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO " + slipNoCondition + " ");
		sql.add("      AND   bom.BOM <> 0 ");
	}

	/**
	 * 燃料管理の伝票日付より後に購入がある場合、その最初の購入月の月次データ準備
	 */
	protected void initMonthlyPreTemp14(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Proposes, per vessel and oil type, a window for the earliest purchase (DATA_KBN 1 or 5)
		// dated after the control date. It runs from two months before that purchase's month to
		// the end of that month: a purchase in month 8 after a control date at the end of month 6
		// gives month 6, day 1 to the end of month 8.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 月次処理後の購入：燃料管理の伝票日付より後の最初の購入月 ");
		sql.add("      SELECT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		// Converting to 'YYYY/MM' and back cuts the earliest date to its month's first day before
		// two months are subtracted.
		sql.add("         ,ADD_MONTHS(TO_DATE(TO_CHAR(MIN(dtl.DEN_DATE), 'YYYY/MM'), 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,LAST_DAY(MIN(dtl.DEN_DATE))                     AS END_DATE ");
		sql.add("         ,0                                               AS UPD_KBN ");
		sql.add("         ,0                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN IN (1,5) ");
		// Only purchases after the control date count, and MIN picks the first of them.
		sql.add("      AND   dtl.DEN_DATE > ctl.DEN_DATE ");
		sql.add("      GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 当月：月次処理実行済みだが月次振替伝票が削除された（伝票ヘッダが無い）場合の月次データ準備
	 */
	protected void initMonthlyPreTemp15(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {
		// Processed month whose control row points at a regular monthly row with no GL_SWK_HDR row
		// for that slip number. The window runs from two months before DEN_YM to the control date,
		// with UPD_KBN 1 and DATA_KBN 0. Unlike initMonthlyPreTemp3, the header test here ignores
		// the slip date.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月：月次振替伝票が削除済み ");
		addPreSelectSql(sql, "ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2)", "dtl.DEN_DATE", 1, 0);
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO NOT IN ('1','2','3') ");
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM GL_SWK_HDR hdr ");
		sql.add("                        WHERE dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                        AND   dtl.DEN_NO   = hdr.SWK_DEN_NO) ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 不要な月次データを削除する: T_BM0020_DATA is rebuilt from T_BM0020_DATA_PRE with one row per
	 * company, vessel, oil type and period end (the widest period; an update row (1) wins over a new
	 * one (0)), so that no purchase is counted twice.
	 */
	protected void deleteUnnessesalyMonthlyTempData(Connection conn, SQLCreator sql) throws TException {
		// T_BM0020_DATA still holds the raw copy made by initMonthlyTempData. Emptying it first
		// keeps each proposal from appearing twice and doubling the summed quantities.
		DBUtil.execute(conn, "DELETE FROM T_BM0020_DATA ");

		sql.clear();
		// Merge example: two proposals ending on the same date, with starts month 4 and month 1,
		// UPD_KBN 0 and 1 and DATA_KBN 2 and 0, become one row starting in month 1 with UPD_KBN 1
		// and DATA_KBN 0. Proposals with different end dates stay separate.
		sql.add("INSERT INTO T_BM0020_DATA (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STR_DATE, END_DATE, UPD_KBN, DATA_KBN) ");
		sql.add("     SELECT ");
		sql.add("         pre.KAI_CODE ");
		sql.add("        ,pre.VESSEL_CODE ");
		sql.add("        ,pre.OIL_TYPE_KBN ");
		sql.add("        ,MIN(pre.STR_DATE) ");
		sql.add("        ,pre.END_DATE ");
		sql.add("        ,MAX(pre.UPD_KBN) ");
		sql.add("        ,MIN(pre.DATA_KBN) ");
		sql.add("     FROM T_BM0020_DATA_PRE pre ");
		// Proposals whose start falls after their end are dropped before grouping, so they cannot
		// pull a valid window's start earlier.
		sql.add("     WHERE pre.STR_DATE <= pre.END_DATE ");
		sql.add("     GROUP BY ");
		sql.add("         pre.KAI_CODE ");
		sql.add("        ,pre.VESSEL_CODE ");
		sql.add("        ,pre.OIL_TYPE_KBN ");
		sql.add("        ,pre.END_DATE ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 存在チェック用一時テーブル（T_BM0020_NOT_EXISTS_1〜3）を作成する.
	 */
	protected void initTempExistsTables(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// すべて消費済み（数量合計ZERO）の明細
		sql.clear();
		// Builds the zero-sum exclusion lists that later quantity queries check with NOT EXISTS.
		// T_BM0020_NOT_EXISTS_1 comes from getNotExistsDataSql1, and tables 2 and 3 come through
		// insertNotExists. getNotExistsDataSql2 and getNotExistsDataSql3 select the same rows, so
		// tables 2 and 3 hold equal data; initTempYearMonthTable reads table 2 and
		// initMonthlyTempSumData reads table 3.
		sql.add("INSERT INTO T_BM0020_NOT_EXISTS_1 ");
		sql.add("    (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, BUNKER_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, CUR_CODE) ");
		// Only key columns are inserted; the outer SELECT drops the inner query's SUM column.
		sql.add("    SELECT z.KAI_CODE, z.DEN_DATE, z.DEN_NO, z.GYO_NO, z.BUNKER_DEP_CODE, z.VESSEL_CODE, z.OIL_TYPE_KBN, z.CUR_CODE ");
		sql.add("    FROM ( ");
		getNotExistsDataSql1(condition, sql);
		sql.add("    ) z ");
		DBUtil.execute(conn, sql);

		// 仮更新・仮更新取消（数量合計ZERO）の明細
		insertNotExists(condition, conn, sql, "T_BM0020_NOT_EXISTS_2");
		insertNotExists(condition, conn, sql, "T_BM0020_NOT_EXISTS_3");
	}

	/**
	 * 仮更新・仮更新取消（数量合計ZERO）の明細を指定の一時テーブルに格納する.
	 */
	protected void insertNotExists(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql, String table)
		throws TException {
		// Fills the given table with zero-sum DATA_KBN 5 groups. The table name is pasted into the
		// SQL, and any name other than T_BM0020_NOT_EXISTS_2 gets getNotExistsDataSql3's text.
		sql.clear();
		sql.add("INSERT INTO " + table);
		sql.add("    (KAI_CODE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, SUPPLY_YM, NOUHIN_DATE, SEISAN_DEN_DATE, ");
		sql.add("     SEISAN_DEN_NO, SEISAN_GYO_NO, VESSEL_CODE, OIL_TYPE_KBN) ");
		sql.add("    SELECT z.KAI_CODE, z.DEN_NO, z.GYO_NO, z.DATA_KBN, z.DEN_YM, z.SUPPLY_YM, z.NOUHIN_DATE, ");
		sql.add("        z.SEISAN_DEN_DATE, z.SEISAN_DEN_NO, z.SEISAN_GYO_NO, z.VESSEL_CODE, z.OIL_TYPE_KBN ");
		sql.add("    FROM ( ");
		if ("T_BM0020_NOT_EXISTS_2".equals(table)) {
			getNotExistsDataSql2(condition, sql);
		} else {
			getNotExistsDataSql3(condition, sql);
		}
		sql.add("    ) z ");
		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for the current month where prior-month consumption exists */
	protected void initMonthlyPreTemp9(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// Processed month whose control row holds the marker '2' or '3', and whose previous month
		// has a BOM row. makeBunkerBookDetail uses '2' for advance oil types and '3' for LcMethod
		// rows with no remaining stock. The window runs from two months before DEN_YM to the
		// control date, with UPD_KBN 1 and DATA_KBN 2, and no journal header is checked.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      --当月（立替）前月残油データあり：月次処理実行済みで、前月の消費（BM_BOM_DTL)が存在する場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,dtl.DEN_DATE                                    AS END_DATE ");
		sql.add("         ,1                                               AS UPD_KBN ");
		sql.add("         ,2                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for earlier months where no prior-month consumption exists but earlier purchases do */
	protected void initMonthlyPreTemp10(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// Marker '2' or '3' with no previous BOM row. It proposes one window per earlier purchase
		// in a month without a BOM row, using the start and end rule of initMonthlyPreTemp4, with
		// UPD_KBN 0 and DATA_KBN 2.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 前月以前（立替）前月残油データなしかつ前月以前購入あり：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在しない場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,CASE WHEN (bnk.DEN_DATE) IS NULL ");
		sql.add("                 THEN ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                 ELSE CASE WHEN (bnk.DEN_DATE) < ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                             THEN ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 5) ");
		sql.add("                             ELSE ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                      END ");
		sql.add("           END AS STR_DATE ");
		sql.add("         ,CASE WHEN (bnk.DEN_DATE) IS NULL THEN dtl.DEN_DATE ELSE LAST_DAY((bnk.DEN_DATE)) END AS END_DATE ");
		sql.add("         ,0                                               AS UPD_KBN ");
		sql.add("         ,2                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN (SELECT * FROM BM_BUNKER_DTL bnk ");
		sql.add("                             WHERE NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                                                 WHERE bnk.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                                                 AND   bnk.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                                                 AND   bnk.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                                                 AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM'))) bnk ");
		sql.add("          ON  dtl.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     > bnk.DEN_DATE ");
		sql.add("          AND bnk.DATA_KBN     IN (1,5) ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for the current month where neither prior-month consumption nor earlier purchases exist */
	protected void initMonthlyPreTemp11(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// Marker '2' or '3' with no previous BOM row and no earlier purchase in a month lacking a
		// BOM row. The window runs to the control date, with UPD_KBN 1 and DATA_KBN 2;
		// initMonthlyPreTemp12 covers the opposite case.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月（立替）前月残油データなしかつ前月以前購入なし：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在しない場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,dtl.DEN_DATE                                    AS END_DATE ");
		sql.add("         ,1                                               AS UPD_KBN ");
		sql.add("         ,2                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM ( ");
		sql.add("                        SELECT * FROM BM_BUNKER_DTL bnk ");
		sql.add("                             WHERE NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                                                 WHERE bnk.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                                                 AND   bnk.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                                                 AND   bnk.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                                                 AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM'))) bnk ");
		sql.add("                                WHERE   dtl.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("                                AND dtl.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("                                AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("                                AND dtl.DEN_DATE     > bnk.DEN_DATE ");
		sql.add("                                AND bnk.DATA_KBN     IN (1,5)) ");

		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for the current month where no prior-month consumption exists but earlier purchases do */
	protected void initMonthlyPreTemp12(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// Marker '2' or '3' with no previous BOM row but with such an earlier purchase. The window
		// matches initMonthlyPreTemp11 with UPD_KBN 0; the EXISTS here and the NOT EXISTS there
		// keep the two apart.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 当月（立替）前月残油データなしかつ前月以前購入あり：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在しない場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,dtl.DEN_DATE                                    AS END_DATE ");
		sql.add("         ,0                                               AS UPD_KBN ");
		sql.add("         ,2                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3  ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");
		sql.add("      AND   EXISTS (SELECT 1 FROM ( ");
		sql.add("                        SELECT * FROM BM_BUNKER_DTL bnk ");
		sql.add("                             WHERE NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                                                 WHERE bnk.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                                                 AND   bnk.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                                                 AND   bnk.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("                                                 AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM'))) bnk ");
		sql.add("                                WHERE   dtl.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("                                AND dtl.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("                                AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("                                AND dtl.DEN_DATE     > bnk.DEN_DATE ");
		sql.add("                                AND bnk.DATA_KBN     IN (1,5)) ");

		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for the following month where the remaining balance is not zero */
	protected void initMonthlyPreTemp13(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// Next-month window for marker '2' or '3' control rows with a non-zero BOM at the control
		// date. The start and end follow initMonthlyPreTemp7's rule, with DATA_KBN 2.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      --翌月（立替）：月次処理実行済みで、残油がZERO以外の場合、BM_CTLの伝票日付の翌月（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), CASE WHEN dtl.DEN_YM = TO_CHAR(dtl.DEN_DATE,'YYYYMM') THEN 1 ELSE -2 END) AS STR_DATE ");
		sql.add("         ,ADD_MONTHS(dtl.DEN_DATE,1)                      AS END_DATE ");
		sql.add("         ,0                                               AS UPD_KBN ");
		sql.add("         ,2                                               AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
		sql.add("          INNER JOIN BM_CTL ctl ");
		sql.add("          ON  dtl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     = ctl.DEN_DATE ");
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN BM_BOM_DTL bom ");
		sql.add("          ON  dtl.KAI_CODE = bom.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE = bom.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   bom.BOM <> 0 ");

		DBUtil.execute(conn, sql);
	}


	/**
	 * すべて消費済み（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql1(MonthlyExpenseCondition condition, SQLCreator sql) {

		// Lists source keys whose quantities net to zero, so fully used sources can be left out of
		// the monthly quantities. Three row sets share one key: monthly rows linked to a source
		// use that source reference, carry rows (DATA_KBN 5) use NOUHIN_DATE, and all rows outside
		// DATA_KBN 2 to 5 use their own key. A purchase of 100 with monthly rows of -60 and -40
		// pointing back to it nets to 0 and is listed.
		sql.add("                                SELECT ");
		sql.add("                                    dtl.KAI_CODE,        dtl.DEN_DATE,    dtl.DEN_NO,       dtl.GYO_NO, ");
		sql.add("                                    dtl.BUNKER_DEP_CODE, dtl.VESSEL_CODE, dtl.OIL_TYPE_KBN, dtl.CUR_CODE,");
		sql.add("                                    SUM(dtl.SURYO) ");
		sql.add("                                FROM ( ");
		// 当月の消費以外
		sql.add("                                    -- 当月の消費以外");
		sql.add("                                    SELECT ");
		sql.add("                                        dtl.KAI_CODE, ");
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
		// With no BM_CTL row, ctl.DEN_DATE is null and the NOT(...) test is unknown, so the row is
		// filtered out. Vessel and oil types without a control row therefore contribute no monthly
		// rows here.
		sql.add("                                    AND   NOT (dtl.DEN_DATE = ctl.DEN_DATE AND dtl.DATA_KBN = 3)");
		// Monthly rows with no source reference cannot be keyed back to a purchase and are
		// skipped.
		sql.add("                                    AND   dtl.SEISAN_DEN_NO IS NOT NULL ");
		// 前期繰越（四半期単位）
		sql.add("                                    UNION ALL ");
		sql.add("                                    -- 前期繰越（四半期単位）");
		sql.add("                                    SELECT ");
		sql.add("                                        dtl.KAI_CODE, ");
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
		// Remaining row kinds join under their own date, number and line.
		sql.add("                                    AND   dtl.DATA_KBN NOT IN (2,3,4,5)  ");
		sql.add("                                ) dtl ");
		sql.add("                                    INNER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("                                    ON  dtl.KAI_CODE     = oil.KAI_CODE  ");
		sql.add("                                    AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE  ");
		// Oil types whose TATE_KBN is 1 are not listed, so their zero-sum rows still reach the
		// monthly quantities.
		sql.add("                                    AND oil.TATE_KBN    <> 1  ");
		sql.add("                                GROUP BY ");
		sql.add("                                    dtl.KAI_CODE,        dtl.DEN_DATE,    dtl.DEN_NO,       dtl.GYO_NO, ");
		sql.add("                                    dtl.BUNKER_DEP_CODE, dtl.VESSEL_CODE, dtl.OIL_TYPE_KBN, dtl.CUR_CODE");
		// Only groups that sum to exactly zero are kept; a group with 1 unit left is still
		// counted.
		sql.add("                                HAVING SUM(dtl.SURYO) = 0 ");
	}

	/**
	 * 仮更新・仮更新取消（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql2(MonthlyExpenseCondition condition, SQLCreator sql) {

		// 不要な調整行の抽出
		sql.add("                                 SELECT ");
		// Lists DATA_KBN 5 rows whose quantities net to zero within one identical key of slip
		// number, line, months, delivery date, source reference, vessel and oil type. Two carry
		// rows of +50 and -50 with equal keys cancel out and are listed.
		sql.add("                                     bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN,");
		sql.add("                                     bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                                     bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN, ");
		sql.add("                                     SUM(bnk.SURYO) ");
		sql.add("                                 FROM BM_BUNKER_DTL bnk ");
		sql.add("                                 WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("                                 AND   bnk.DATA_KBN = 5 ");
		// DATA_KBN is already 5 inside this WHERE, so the test reduces to leaving out rows with a
		// null SEISAN_DEN_NO and DEN_NO '0'.
		sql.add("                                 AND   NOT (bnk.SEISAN_DEN_NO IS NULL ");
		sql.add("                                 AND bnk.DEN_NO = '0' AND bnk.DATA_KBN = 5) ");
		sql.add("                                 GROUP BY ");
		sql.add("                                     bnk.KAI_CODE,      bnk.DEN_NO,        bnk.GYO_NO,      bnk.DATA_KBN,");
		sql.add("                                     bnk.DEN_YM,        bnk.SUPPLY_YM,     bnk.NOUHIN_DATE, bnk.SEISAN_DEN_DATE, ");
		sql.add("                                     bnk.SEISAN_DEN_NO, bnk.SEISAN_GYO_NO, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN");
		sql.add("                                 HAVING SUM(bnk.SURYO) = 0 ");
	}

	/**
	 * 仮更新・仮更新取消（数量合計ZERO）の明細を抽出するSQLを追加する.
	 */
	protected void getNotExistsDataSql3(MonthlyExpenseCondition condition, SQLCreator sql) {

		// 不要な調整行の抽出
		sql.add("                        SELECT ");
		// Selects exactly what getNotExistsDataSql2 selects; only the SQL's indentation differs.
		// Its rows go to T_BM0020_NOT_EXISTS_3 for initMonthlyTempSumData.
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

		// Sums bunker quantities per company, UPD_KBN, department, vessel, oil type, window end,
		// DEN_YM and currency, over rows dated inside each merged window of T_BM0020_DATA. A
		// window spanning three DEN_YM values gives three rows here, which initMonthlyTempBomData
		// adds up per window end.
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

		// With no slip date, every window end is kept; otherwise only windows ending in the
		// requested year-month remain.
		if (condition.getSlipDate() != null) {

			sql.add("          AND   TO_CHAR(vsl.END_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(condition
				.getSlipDate()));
		}

		// An empty or null department code means all departments.
		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {

			sql.add("          AND   bnk.BUNKER_DEP_CODE = ?", condition.getDepartmentCode());
		}

		// 前期（四半期単位）の調整伝票は除く
		sql.add("          -- 前期（四半期単位）の調整伝票は除く");
		// Drops DATA_KBN 2 rows dated in a later month than their DEN_YM. getMonthlyExpense
		// applies the same filter, so both count the same rows.
		sql
			.add("          AND   NOT(LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
		// Both bounds are inclusive, so a row dated exactly on the window end is counted.
		sql.add("          AND   bnk.DEN_DATE >= vsl.STR_DATE ");
		sql.add("          AND   bnk.DEN_DATE <= vsl.END_DATE ");

		// すべて消費済み（数量＝ZERO）は除く
		sql.add("          -- すべて消費済み（数量＝ZERO）は除く");
		// Rebuilds the key the way getNotExistsDataSql1 built it. Monthly rows use their source
		// reference when present, carry rows use NOUHIN_DATE with their own number and line, and
		// other rows use their own key. This way a purchase and the monthly rows pointing back to
		// it are excluded together.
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
		// NVL on both sides lets rows without a source reference match on their own date, number
		// and line, so null references still compare equal.
		sql.add("          AND   NOT EXISTS (");
		sql.add("                    SELECT 1 FROM T_BM0020_NOT_EXISTS_2 tmp ");
		sql.add("                             WHERE bnk.KAI_CODE     = tmp.KAI_CODE ");
		sql.add("                             AND   bnk.DEN_NO       = tmp.DEN_NO ");
		sql.add("                             AND   bnk.GYO_NO       = tmp.GYO_NO ");
		sql.add("                             AND   bnk.DATA_KBN     = tmp.DATA_KBN ");
		sql.add("                             AND   bnk.DEN_YM       = tmp.DEN_YM ");
		sql.add("                             AND   bnk.SUPPLY_YM    = tmp.SUPPLY_YM ");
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

		DBUtil.execute(conn, sql);
	}

	/**
	 * 単価マスタデータの初期化<br>
	 * （画面で保存用 ＜T_BM0020_BMCOST＞）
	 */
	protected void initCostMstTempTable(Connection conn, SQLCreator sql) throws TException {

		// 事前削除
		DBUtil.execute(conn, "DELETE FROM T_BM0020_BMCOST ");
		// Empties both cost tables before rebuilding them; initBmBunkerDtl calls this method again
		// for every detail. The rebuilt T_BM0020_BMCOST holds company, vessel, oil type, currency,
		// delivery date (as STR_DATE) and cost. The rows come from bunker rows whose composite key
		// equals their month's maximum in T_BM0020_BMCOST_EXISTS.
		DBUtil.execute(conn, "DELETE FROM T_BM0020_BMCOST_EXISTS ");

		// 対象重油単価Temp
		initCostTempExistsTable(conn, sql);

		sql.clear();
		sql.add("INSERT INTO T_BM0020_BMCOST ");
		// DISTINCT keeps one row when several bunker rows share the same key values and cost.
		sql.add("SELECT DISTINCT ");
		sql.add(" dtl.KAI_CODE");
		sql.add(",dtl.VESSEL_CODE ");
		sql.add(",dtl.OIL_TYPE_KBN AS OIL_TYPE ");
		sql.add(",dtl.CUR_CODE ");
		sql.add(",dtl.NOUHIN_DATE AS STR_DATE ");
		sql.add(",dtl.COST ");
		sql.add("FROM BM_BUNKER_DTL dtl ");
		sql.add("WHERE 1 = 1 ");

		sql.add("  AND EXISTS (SELECT 1 FROM T_BM0020_BMCOST_EXISTS bnk ");
		sql.add("              WHERE dtl.KAI_CODE = bnk.KAI_CODE ");
		sql.add("              AND dtl.VESSEL_CODE = bnk.VESSEL_CODE ");
		sql.add("              AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		// The delivery month is matched as 'yyyyMM'. The key string below must be built exactly as
		// initCostTempExistsTable builds MAX_DEN, or no row matches.
		sql.add("              AND TO_CHAR(dtl.NOUHIN_DATE, 'yyyyMM') = bnk.DEN_MONTH ");

		// 月内で最新の伝票キーに一致する明細のみ
		sql.add("              AND TO_CHAR(dtl.NOUHIN_DATE, 'yyyyMMDD') || ','|| TO_CHAR(dtl.DEN_DATE, 'yyyyMMDD') || ','|| dtl.DEN_NO ||','|| (dtl.GYO_NO + 100000) ||','|| TO_CHAR(dtl.SEISAN_DEN_DATE, 'yyyyMMDD') || ','|| dtl.SEISAN_DEN_NO ||','|| (dtl.SEISAN_GYO_NO + 100000) = bnk.MAX_DEN ) ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 存在テーブル作成
	 * @param conn
	 * @param sql
	 * @throws TException
	 */
	protected void initCostTempExistsTable(final Connection conn, final SQLCreator sql) throws TException {
		
		// Stores, per company, vessel, oil type, currency and delivery month, the largest
		// composite key string. The key is delivery date, slip date, slip number, line + 100000,
		// source date, source number and source line + 100000, comma-separated. Text comparison
		// orders by delivery date first, so the maximum is the month's latest delivery. No company
		// filter is applied.
		sql.clear();
		
		sql.add("INSERT INTO T_BM0020_BMCOST_EXISTS ");
		sql.add("SELECT ");
		sql.add("                                bnk.KAI_CODE ");
		sql.add("                               ,bnk.VESSEL_CODE ");
		sql.add("                               ,bnk.OIL_TYPE_KBN ");
		sql.add("                               ,bnk.CUR_CODE ");
		sql.add("                               ,TO_CHAR(NVL(bob.NOUHIN_DATE,bnk.NOUHIN_DATE), 'yyyyMM') AS DEN_MONTH ");
		sql.add("                               ,MAX(TO_CHAR(NVL(bob.NOUHIN_DATE,bnk.NOUHIN_DATE), 'yyyyMMDD') || ','|| TO_CHAR(NVL(bob.DEN_DATE,bnk.DEN_DATE), 'yyyyMMDD') || ','|| bnk.DEN_NO ||','|| (bnk.GYO_NO + 100000) ||','|| TO_CHAR(bnk.SEISAN_DEN_DATE, 'yyyyMMDD') || ','|| bnk.SEISAN_DEN_NO ||','|| (bnk.SEISAN_GYO_NO + 100000)) AS MAX_DEN ");
		sql.add("                              FROM BM_BUNKER_DTL bnk ");
		// For carry rows (DATA_KBN 5), the self-join finds the DATA_KBN 1 or 5 row whose DEN_DATE
		// equals the carry row's NOUHIN_DATE, with the same number and line. That row's delivery
		// and slip dates replace the carry row's in the month and the key; other rows keep their
		// own dates.
		sql.add("                                LEFT OUTER JOIN BM_BUNKER_DTL bob ");
		sql.add("                                    ON   bnk.KAI_CODE = bob.KAI_CODE ");
		sql.add("                                    AND  bnk.VESSEL_CODE = bob.VESSEL_CODE ");
		sql.add("                                    AND  bnk.OIL_TYPE_KBN = bob.OIL_TYPE_KBN ");
		sql.add("                                    AND  bnk.CUR_CODE = bob.CUR_CODE ");
		sql.add("                                    AND  bnk.NOUHIN_DATE = bob.DEN_DATE ");
		sql.add("                                    AND  bnk.DEN_NO = bob.DEN_NO ");
		sql.add("                                    AND  bnk.GYO_NO = bob.GYO_NO ");
		sql.add("                                    AND  bnk.DATA_KBN = 5 ");
		sql.add("                                    AND  bob.DATA_KBN IN (1, 5) ");
		// Rows with DATA_KBN 2, 3 or 4 never supply a cost here.
		sql.add("                              WHERE bnk.DATA_KBN NOT IN (2, 3, 4) ");
		sql.add("                             GROUP BY ");
		sql.add("                                bnk.KAI_CODE ");
		sql.add("                               ,bnk.VESSEL_CODE ");
		sql.add("                               ,bnk.OIL_TYPE_KBN ");
		sql.add("                               ,bnk.CUR_CODE ");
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

		// Builds one row per company, window-end month, UPD_KBN, department, vessel and oil type.
		// Each row holds the summed quantity, master names, oil flags and BOM, the month-end
		// balance that BM_BOM_DTL has on the window end for that department (0 when absent). The
		// inner join on BM_OIL_TYPE_MST keeps only oil types with INVENT_KBN 1.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_MAIN_BOM");
		sql.add("      SELECT ");
		sql.add("          vsl.KAI_CODE               AS KAI_CODE ");
		// DEN_YM is the window end's year-month, one of the keys getData joins MAIN_SUM on.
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
		// TATE_KBN is selected twice; mappingBomTmp reads the OIL_TATE_KBN copy.
		sql.add("         ,oil.TATE_KBN               AS OIL_TATE_KBN ");
		sql.add("         ,NVL(oil.EVALUATION_KBN, 1) AS OIL_EVL_KBN ");
		sql.add("         ,vsl.END_DATE               AS END_DATE ");
		sql.add("         ,SUM(vsl.SURYO)             AS SURYO ");
		sql.add("         ,NVL(bom.BOM,0)             AS BOM");
		sql.add("      FROM T_BM0020_MAIN_YMDATA vsl ");
		// The cost join picks, per vessel, oil type and currency, a cost row whose start date is
		// not after the window end. The NOT EXISTS rejects any row that a later start date, still
		// on or before the window end, supersedes.
		sql.add("      LEFT OUTER JOIN " + getCostTableName() + " cos ");
		sql.add("      ON  vsl.KAI_CODE     = cos.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = cos.VESSEL_CODE ");
		sql.add("      AND vsl.CUR_CODE     = cos.CUR_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = cos.OIL_TYPE ");
		sql.add("      AND cos.STR_DATE    <= vsl.END_DATE ");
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
		// BOM rows are matched on department too, so a vessel booked under another department gets
		// BOM 0 here.
		sql.add("      LEFT OUTER JOIN BM_BOM_DTL bom ");
		sql.add("      ON  vsl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("      AND vsl.DEP_CODE     = bom.SWK_DEP_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("      AND bom.SWK_DEN_DATE = vsl.END_DATE ");
		sql.add("      LEFT OUTER JOIN BM_CTL ctl ");
		sql.add("      ON  vsl.KAI_CODE     = ctl.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE  = ctl.VESSEL_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
		sql.add("      INNER JOIN BM_OIL_TYPE_MST oil ");
		sql.add("      ON  vsl.KAI_CODE     = oil.KAI_CODE ");
		sql.add("      AND vsl.OIL_TYPE_KBN = oil.OIL_TYPE ");
		// Oil types without INVENT_KBN 1 drop out of the report entirely.
		sql.add("      AND oil.INVENT_KBN   = 1 ");
		sql.add("      LEFT OUTER JOIN BMN_MST dep ");
		sql.add("      ON  vsl.KAI_CODE = dep.KAI_CODE ");
		sql.add("      AND vsl.DEP_CODE = dep.DEP_CODE ");
		sql.add("      LEFT OUTER JOIN CM_VESSEL_MST ves ");
		sql.add("      ON  vsl.KAI_CODE    = ves.KAI_CODE ");
		sql.add("      AND vsl.VESSEL_CODE = ves.VESSEL_CODE ");
		sql.add("      WHERE vsl.KAI_CODE = ? ", condition.getCompany().getCode());
		// The month and department filters repeat those of initTempYearMonthTable on rows it
		// already filtered.
		if (condition.getSlipDate() != null) {
			sql.add("      AND   TO_CHAR(vsl.END_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(condition.getSlipDate()));
		}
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
		// true gives T_BM0020_BMCOST, rebuilt from bunker rows by initCostMstTempTable; false
		// gives the BM_COST_MST master. It is read by the cost joins of initMonthlyTempBomData and
		// getMonthlyExpense.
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

		// Builds two totals per company, window-end month, UPD_KBN, department, vessel and oil
		// type. SURYO is every quantity dated in the window, and SUPPLY is the DATA_KBN 1 quantity
		// dated in the window's last month. getData derives LASTSUPPLY as SURYO minus SUPPLY: a
		// window total of 300 with 120 bought in its last month gives SUPPLY 120 and LASTSUPPLY
		// 180.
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
		// LAST_DAY(DEN_DATE) = END_DATE only matches when the window end is a month-end. That
		// holds for windows ending on a BM_CTL date, which updateBMFuelControl stores as a last
		// day.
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
		// The DATA_KBN 3 row dated exactly on the window end is left out of both totals, much as
		// getMonthlyExpense skips Monthly rows dated on the slip date.
		sql.add("          AND   NOT (bnk.DEN_DATE = vsl.END_DATE AND bnk.DATA_KBN = 3 ) ");
		sql.add("          AND   bnk.DEN_DATE >= vsl.STR_DATE ");
		sql.add("          AND   bnk.DEN_DATE <= vsl.END_DATE ");
		sql.add("          -- 仮更新・仮更新取消（合計ZERO）は除く");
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
		// Groups whose quantities net to zero are dropped. A fully used vessel and oil type then
		// has no MAIN_SUM row and, through getData's join, no report row.
		sql.add("          HAVING SUM(bnk.SURYO) <> 0 ");
		sql.add("      ) sum ");
		// The company code is bound twice, once for each WHERE.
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

		// Joins MAIN_BOM and MAIN_SUM on company, month, UPD_KBN, department, vessel and oil type,
		// and returns the rows after mappingAdditional has priced them. The ORDER BY matters,
		// because getBook finds page and department breaks by comparing neighbouring rows.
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
		// LASTSUPPLY is the window quantity not bought in the window's last month.
		sql.add("     ,sum.SURYO - sum.SUPPLY LASTSUPPLY");
		sql.add("     ,sum.SUPPLY ");
		sql.add("     ,sum.SURYO ");
		sql.add("     ,bom.BOM");
		sql.add("     ,bom.END_DATE ");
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

		// The statement and result set are closed once mapping has succeeded; the connection stays
		// with the caller.
		Statement statement = DBUtil.getStatement(conn);

		ResultSet rs = DBUtil.select(statement, sql);

		List<BM_BOM_DTL> bomTmp;

		try {
			bomTmp = mappingBomTmp(rs);

			// クローズ
			rs.close();
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		}
		// mappingAdditional runs on the same connection, so its queries read the cost work table
		// that setData rebuilt when the flag is on.
		list = mappingAdditional(conn, bomTmp, condition);

		return list;
	}


	protected List<BM_BOM_DTL> mappingBomTmp(ResultSet rs) throws SQLException {
		// Copies each joined row into a BM_BOM_DTL with department, vessel and oil-type objects.
		// DecimalUtil.avoidNull turns null decimals into zero, and SURYO, the window total, is
		// stored as beforeBom.
		List<BM_BOM_DTL> bomTmp = new ArrayList<>();
		BM_BOM_DTL detail = new BM_BOM_DTL();
		while (rs.next()) {
			detail = new BM_BOM_DTL();

			Department dep = new Department();
			dep.setCode(rs.getString("DEP_CODE"));
			dep.setName(rs.getString("DEP_NAME"));
			dep.setNames(rs.getString("DEP_NAME_S"));
			detail.setDepartment(dep);

			Vessel ves = new Vessel();
			ves.setCode(rs.getString("VESSEL_CODE"));
			ves.setName(rs.getString("VESSEL_NAME"));
			ves.setNames(rs.getString("VESSEL_NAME_S"));
			detail.setVessel(ves);

			OilType oil = new OilType();
			oil.setOilType(rs.getString("OIL_TYPE_KBN"));
			oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
			oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME_S"));
			// A null OIL_TATE_KBN or OIL_EVL_KBN reads as 0 through getInt.
			oil.setTateType(rs.getInt("OIL_TATE_KBN"));
			oil.setEvlType(rs.getInt("OIL_EVL_KBN"));
			detail.setOilType(oil);

			detail.setCompanyCode(rs.getString("KAI_CODE"));
			// DEN_YM is kept as 'YYYY/MM' text, which mappingAdditional turns back into dates.
			detail.setDenDate(rs.getString("DEN_YM"));
			// 更新区分
			detail.setUpdateKbn(rs.getInt("UPD_KBN"));
			// 1：期首BOM
			detail.setBeforeBom(DecimalUtil.avoidNull(rs.getBigDecimal("SURYO")));
			// 2：期末BOM
			detail.setBom(DecimalUtil.avoidNull(rs.getBigDecimal("BOM")));
			// 3：出庫分BOM
			detail.setLastSupply(DecimalUtil.avoidNull(rs.getBigDecimal("LASTSUPPLY")));
			// 4：搭載分
			detail.setTouSupply(DecimalUtil.avoidNull(rs.getBigDecimal("SUPPLY")));
			// 最終給油日
			detail.setEndDate(rs.getTimestamp("END_DATE"));

			bomTmp.add(detail);
		}
		return bomTmp;
	}

	/**
	 * Prices each report row. It sets the slip date to the month-end and the range from the
	 * quarter start to the month-end, then loads source rows with getMonthlyExpense, newest first.
	 * Rows stay at zero consumption until the running quantity passes the month-end BOM; after
	 * that each row's excess is consumed. The resulting bunker lines are summed per rate, currency
	 * and cost into clones of the report row.
	 */
	protected List<BM_BOM_DTL> mappingAdditional(Connection conn, List<BM_BOM_DTL> bomTmp,
		MonthlyExpenseCondition condition) throws TException {
		List<BM_BOM_DTL> bomList = new ArrayList<>();
		// 数量
		BigDecimal consumption = BigDecimal.ZERO;
		// 使用量
		BigDecimal cons = BigDecimal.ZERO;
		// 累計数量
		BigDecimal preOil = BigDecimal.ZERO;
		// 預残金額 = 使用量×消費金
		BigDecimal amount = BigDecimal.ZERO;
		// 鍵通貨の場合：預残合計金額 = 使用量×消費単価（１）
		// 邦貨の場合：0
		BigDecimal keyAmount = BigDecimal.ZERO;
		// These work variables live across all report rows and are reset at the end of each pass.
		// gyoNo and costNoneGyoNo are not reset, so line numbers keep rising across the whole
		// list.
		BM_BUNKER_DTL bun = new BM_BUNKER_DTL();
		List<BM_BUNKER_DTL> list = new ArrayList<>();
		List<BM_BUNKER_DTL> bunDetal = new ArrayList<>();
		List<BM_BOM_DTL> bomAjustList = new ArrayList<>();
		BM_BOM_DTL bomAjust = new BM_BOM_DTL();
		// costMap maps a key of rate, currency code and cost text to five values: summed key
		// amount, summed foreign amount, summed key stock, summed foreign stock and the rate.
		// endMap marks keys already written out.
		Map<String, List<BigDecimal>> costMap = new HashMap<>();
		Map<String, Integer> endMap = new HashMap<>();

		// 伝票仕訳論番号
		int gyoNo = 0;
		// 非評価仕訳の仕訳論番号
		int costNoneGyoNo = 1;

		for (BM_BOM_DTL bom : bomTmp) {
			// 全体を共通項目の値を設定
			// 会社
			bom.setCompanyCode(getCompany().getCode());
			// 伝票日付=当月末
			bom.setSlipDate(DateUtil.getLastDate(DateUtil.toDateNE(bom.getDenDate())));
			// 集計開始日
			Date strDate = getStrDate(bom.getDenDate());
			// The range given to getMonthlyExpense runs from the quarter start to the month-end.
			bom.setSlipDateFrom(strDate);
			// 当月末
			bom.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDateNE(bom.getDenDate())));

			// 之前給油日前後データを検索
			try {
				// A failure here is printed and not rethrown, so the error never reaches the
				// caller and the loop goes on.
				bunDetal = getMonthlyExpense(conn, bom);
			} catch (TException e) {
				e.printStackTrace();
			}

			// 消費開始済みフラグ
			boolean hasConsumption = false;
			// 取得した仕訳合計数量から期末BOMを引いた値
			BigDecimal checkOil = BigDecimal.ZERO;
			// 期首BOM-期末残高=0
			boolean isZero = false;

			// checkOil ends as the source total minus the BOM, and isZero is set when beforeBom
			// equals it. Sources of 150 with a BOM of 80 give 70, and a beforeBom of 70 sets the
			// flag used by the LcMethod branch.
			for (BM_BUNKER_DTL bean : bunDetal) {
				checkOil = checkOil.add(bean.getSuryo());
			}

			checkOil = checkOil.subtract(bom.getBom());

			if (DecimalUtil.isZero(bom.getBeforeBom().subtract(checkOil))) {
				isZero = true;
			}

			// Rows in a currency and cost group that nets to zero (see checkSuryo) are skipped in
			// the walk below.
			Map<String, BigDecimal> suryoMap = checkSuryo(bunDetal);

			// 期首を遍歴して判定
			BigDecimal suryocheck = BigDecimal.ZERO;

			for (BM_BUNKER_DTL bean : bunDetal) {
				// 期首計算用
				suryocheck = suryoMap.get(bean.getCurCode() + bean.getCost().toString());
				if (DecimalUtil.isNullOrZero(suryocheck)) {
					continue;
				}

				// 期首累計:仕訳数量
				preOil = preOil.add(DecimalUtil.toBigDecimalNVL(bean.getSuryo()));

				// 数量
				if (hasConsumption || preOil.compareTo(bom.getBom()) > 0) {
					// Walk example with a BOM of 80 and sources of 50, 60 and 40, newest first. 50
					// stays under 80, so nothing is consumed. 110 passes 80, so 30 is consumed and
					// the running total drops back to 80. From then on each later row is consumed
					// in full, 40 here, for 70 in total.
					cons = preOil.subtract(bom.getBom());
					hasConsumption = true;
				} else {
					// Rows before consumption starts are still output, with zero quantity and
					// amounts, and the running total stays unchanged.
					cons = BigDecimal.ZERO;
					amount = BigDecimal.ZERO;
					keyAmount = BigDecimal.ZERO;
					bun = makeBunkerBookDetail(conn, condition, bom, bean, cons, amount, keyAmount);
					// 仕訳閲号空き番防止
					if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
						bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
						// 評価なしの場合、通し番号を設定
						bun.setGyoNo(costNoneGyoNo++);
					} else {
						// Lines without cost, without amount, or of an advance oil type take the
						// separate costNoneGyoNo sequence starting at 1. Priced lines take gyoNo,
						// starting at 0.
						bun.setGyoNo(gyoNo++);
					}
					preOil = preOil.subtract(cons);
					// The line's quantity is overwritten with the running remaining quantity, and
					// its consumption with the negated consumed quantity, which entryBunkerDetail
					// writes to SURYO.
					bun.setSuryo(preOil);
					bun.setConsumption(BigDecimal.ZERO.subtract(cons));
					list.add(bun);
					continue;
				}

				BigDecimal preFuelAmount = BigDecimal.ZERO;

				// 消費単価
				BM_BOM_DTL fuelAmount = new BM_BOM_DTL();
				// ＬＣ:最終仕入原価(最後の残の場合際追明細を取得)
				boolean isSaisyu = bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue();
				// 期首BOMと残高が一致するLC法の場合
				if(isZero && isSaisyu){
					// 仕入明細の金額をそのまま取得
					fuelAmount.setKeyFuelExpense(bean.getKin());
					// LcMethod rows whose totals match (isZero) take the source row's own KIN and
					// IN_KIN instead of quantity times cost.
					fuelAmount.setFuelExpense(bean.getInKin());
				} else {
					// Otherwise quantity times cost, for example 30 × 412.5 = 12375, is rounded
					// and converted by getAmount. A failure there is printed and leaves fuelAmount
					// empty, so both amounts become zero below.
					preFuelAmount = cons.multiply(bean.getCost());
					try {
						fuelAmount = getAmount(conn, bean, bom, preFuelAmount);
					} catch (TException e) {
						e.printStackTrace();
					}
				}

				amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
				keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());

				bun = makeBunkerBookDetail(conn, condition, bom, bean, cons, amount, keyAmount);
				// 仕訳閲号空き番防止
				if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
					bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
					// 評価なしの場合、通し番号を設定
					bun.setGyoNo(costNoneGyoNo++);
				} else {
					bun.setGyoNo(gyoNo++);
				}
				preOil = preOil.subtract(cons);
				bun.setSuryo(preOil);
				bun.setConsumption(BigDecimal.ZERO.subtract(cons));
				list.add(bun);
			}
			// 明細が作成されなかった場合
			if (list.size() == 0) {
				// Runs when no line was produced. Every source row, if any, then gives a
				// zero-consumption line without the zero-sum check.
				cons = BigDecimal.ZERO;
				preOil = BigDecimal.ZERO;
				amount = BigDecimal.ZERO;
				keyAmount = BigDecimal.ZERO;

				for (BM_BUNKER_DTL bean : bunDetal) {
					cons = BigDecimal.ZERO;
					amount = BigDecimal.ZERO;
					keyAmount = BigDecimal.ZERO;

					bun = makeBunkerBookDetail(conn, condition, bom, bean, cons, amount, keyAmount);
					// 仕訳閲号空き番防止
					if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
						bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
						// 評価なしの場合、通し番号を設定
						bun.setGyoNo(costNoneGyoNo++);
					} else {
						bun.setGyoNo(gyoNo++);
					}
					preOil = preOil.subtract(cons);
					bun.setSuryo(preOil);
					bun.setConsumption(BigDecimal.ZERO.subtract(cons));
					list.add(bun);
				}
			}

			// MAP用
			List<BigDecimal> kinlist = new ArrayList<>();
			List<BigDecimal> kintemp = new ArrayList<>();
			// 計算用
			String cur = null;
			BigDecimal kin = BigDecimal.ZERO;
			BigDecimal inkin = BigDecimal.ZERO;
			BigDecimal sKin = BigDecimal.ZERO;
			BigDecimal sInkin = BigDecimal.ZERO;

			// Second pass: sums the lines' amounts per key of rate, currency and cost text. Line
			// amounts are stored negated, so negating restores the sign: lines with KIN of -100
			// and -50 under one key give 150. Stock amounts are added as stored, and only LcMethod
			// lines set them.
			for (BM_BUNKER_DTL data : list) {
				// 最初一行
				if (Util.isNullOrEmpty(cur)) {
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					// 該当通貨の金額を算出
					kin = data.getKin().negate();
					inkin = data.getInKin().negate();
					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}

					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);

					// 通貨レートを追加
					kinlist.add(data.getCurRate());
					// 最初MAPに格納
					costMap.put(cur, kinlist);

				} else if (costMap.containsKey(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString())) {
					// キーが既にある場合、金額が加算
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					// For an existing key, the stored totals are read, this line's values are
					// added, and a fresh list replaces the entry.
					kintemp = costMap.get(cur);

					kin = data.getKin().negate();
					inkin = data.getInKin().negate();

					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}
					// Map追加
					kin = kin.add(kintemp.get(0));
					inkin = inkin.add(kintemp.get(1));
					sKin = sKin.add(kintemp.get(2));
					sInkin = sInkin.add(kintemp.get(3));
					// KEYを上書する
					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);
					// 通貨レート
					kinlist.add(data.getCurRate());
					costMap.put(cur, kinlist);

				} else {

					// キーがない場合新規作成
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					// 算出
					kin = data.getKin().negate();
					inkin = data.getInKin().negate();
					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}
					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);
					// 通貨レートを追加
					kinlist.add(data.getCurRate());
		            costMap.put(cur, kinlist);
				}
				// New lists on each pass keep map entries from sharing one list object.
				kinlist = new ArrayList<>();
				kintemp = new ArrayList<>();
			}

			// 明細にMapを反映
			for (BM_BUNKER_DTL data : list) {
				// すでに処理をした通貨の明細は省略する
				if (endMap.containsKey(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString())) {
					// Each key is written once, at its first line in list order; endMap records
					// which keys are done.
					continue;
				}

				if (Util.isNullOrEmpty(costMap.get(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString()))) {
					continue;
				}

				kinlist = costMap.get(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString());
				// (BOMのみAjust計算使用)明細に対して格納
				bomAjust =	bom.clone();

				// Each key becomes a clone of the report row carrying that cost and currency, with
				// the summed foreign amount as fuel expense and the summed foreign stock as stock
				// expense.
				bomAjust.setCost(data.getCost());
				bomAjust.setCurrencyCode(data.getCurCode());
				bomAjust.setFuelExpense(kinlist.get(1));
				bomAjust.setStockExpense(kinlist.get(3));

				if (DecimalUtil.isNullOrZero(bomAjust.getFuelExpense())) {
					// Key-currency amounts are taken only when the matching foreign amount is
					// non-zero; otherwise they are set to zero.
					bomAjust.setKeyFuelExpense(BigDecimal.ZERO);
				} else {
					bomAjust.setKeyFuelExpense(kinlist.get(0));
				}
				if (DecimalUtil.isNullOrZero(bomAjust.getStockExpense())) {
					bomAjust.setKeyStockExpense(BigDecimal.ZERO);
				} else {
					bomAjust.setKeyStockExpense(kinlist.get(2));
				}
				// Consumption is the report row's beforeBom minus its BOM, so all clones of one
				// row carry the same quantities. getBook therefore counts quantities once per
				// vessel and oil type.
				consumption = bomAjust.getBeforeBom().subtract(bomAjust.getBom());
				bomAjust.setConsumption(consumption);
				bomAjust.setRate(data.getCurRate());
				// Only the company's JPY code gets JPY decimal places; any other currency takes
				// the USD decimal places.
				if (getCompany().getJPY().getCode().equals(bomAjust.getCurrencyCode())) {
	                bomAjust.setDecimalPoint(getCompany().getJPY().getDecimalPoint());
	            } else {
	                bomAjust.setDecimalPoint(getCompany().getUSD().getDecimalPoint());
	            }

				// 不要データの除去
				if (!DecimalUtil.isNullOrZero(bomAjust.getBeforeBom())
						|| !DecimalUtil.isNullOrZero(bomAjust.getBom())
						|| !DecimalUtil.isNullOrZero(bomAjust.getConsumption())) {
					// Clones whose beforeBom, BOM and consumption are all zero are dropped.
					bomAjustList.add(bomAjust);
				}

				// 処理済みとして記録
				endMap.put(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString(), 0);

			}

			// Reset for each report row, so one row's keys and running totals do not leak into the
			// next.
			endMap.clear();
			costMap.clear();
			list = new ArrayList<>();
			cons = BigDecimal.ZERO;
			preOil = BigDecimal.ZERO;
			amount = BigDecimal.ZERO;
			keyAmount = BigDecimal.ZERO;
		}
		bomList = bomAjustList;
		return bomList;
	}


    /**
     * @see jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDao#getBook(java.util.List, MonthlyExpenseCondition)
     */
    @Override
    public MonthlyExpenseBook getBook(List<BM_BOM_DTL> list, MonthlyExpenseCondition condition) {

        // Lays the priced rows out as a book: a new header whenever the year-month changes, and
        // one detail per row. Per oil type it keeps department totals (depMap) and page totals
        // (map) in two buckets: currency exactly "JPY", and all others, labelled "USD". The arrays
        // hold inventory, month-end oil, consumption, fuel expense, rate and key-currency fuel
        // expense. Rows must arrive sorted by month and department.
        MonthlyExpenseBook book = newMonthlyExpenseBook();
        book.setMaxRowCount(condition.getMaxRowCount());
        book.setCondition(condition);

        // 各ページ最初のヘッダー
        MonthlyExpenseHeader header = newMonthlyExpenseHeader();

        // 燃料油のBean
        MonthlyExpenseDetail detail = null;

        // TreeMap keeps total rows in oil-type code order.
        Map<String, BigDecimal[]> depMapJPY = new TreeMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> depMapUSD = new TreeMap<String, BigDecimal[]>();

        /**
         * 合計用マップ
         */
        Map<String, BigDecimal[]> mapJPY = new TreeMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> mapUSD = new TreeMap<String, BigDecimal[]>();

        Map<String, String> oilName = new HashMap<String, String>();

        BM_BOM_DTL bean = null;
        BM_BOM_DTL toBean = null;
        MonthlyExpenseDetail olddetail = new MonthlyExpenseDetail();
        String dendate = null;

        boolean jpyDetail = false;
        boolean usdDetail = false;

        boolean allSum = false;

        for (int row = 0; row < list.size(); row++) {

            bean = list.get(row);
            // The next row is checked to decide whether this row closes a department or a page.
            if (list.size() > row + 1) {
                toBean = list.get(row + 1);
            } else {
                toBean = null;
            }

            // ページの最初
            if (!Util.avoidNull(bean.getDenDate()).equals(Util.avoidNull(dendate))) {

                // ヘッダー
                header = newMonthlyExpenseHeader();
                // A change of year-month starts a new header, which all rows of that month share.
                header.setDenDate(bean.getDenDate());

                // 集計対象にヘッダー追加
                book.addHeader(header);
            }

            // ボディー
            detail = makeMonthlyExpenseDetail(bean);

            // 集計対象に明細追加
            book.addDetail(detail);

            String key = detail.getOilTypeKbn();
            BigDecimal[] amount = null;

            if (detail.getCurrencyCode().equals("JPY")) {
                if (depMapJPY.containsKey(key)) {
                    // A copy of the previous totals is taken, and the map's array is then written
                    // element by element as that copy plus this row.
                    amount = depMapJPY.get(key).clone();
                } else {
                    BigDecimal[] init = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
                    depMapJPY.put(key, init);

                    amount = init.clone();
                }
                // BOM用の合計欄
                if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                        || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                        || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                        || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                    // Quantities are added only when currency, department, vessel or oil type
                    // differ from the previous detail. The clones for several costs of one vessel
                    // and oil type carry identical quantities, so two cost lines with inventory 70
                    // add 70 once, while their expenses add twice.
                    depMapJPY.get(key)[0] = detail.getInventoryOil().add(amount[0]);
                    depMapJPY.get(key)[1] = detail.getEndMonthOil().add(amount[1]);
                    depMapJPY.get(key)[2] = detail.getConsumption().add(amount[2]);
                }

                // 燃料油費の合計欄
                depMapJPY.get(key)[3] = detail.getTransferFuelExpense().add(amount[3]);
                // レートの合計欄
                depMapJPY.get(key)[4] = detail.getRate().add(amount[4]);
                // キー用の合計欄
                depMapJPY.get(key)[5] = detail.getTransferFuelExpenseKey().add(amount[5]);

                // Remembers the oil name for the total rows.
                oilName.put(key, detail.getOilTypeName());
                /**
                 * BOMの合計欄
                 */
                if (mapJPY.containsKey(key)) {
                    if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                            || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                            || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                            || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                        mapJPY.get(key)[0] = mapJPY.get(key)[0].add(detail.getInventoryOil());
                        mapJPY.get(key)[1] = mapJPY.get(key)[1].add(detail.getEndMonthOil());
                        mapJPY.get(key)[2] = mapJPY.get(key)[2].add(detail.getConsumption());
                    }
                    // 燃料油費の合計欄
                    mapJPY.get(key)[3] = mapJPY.get(key)[3].add(detail.getTransferFuelExpense());
                    // レートの合計欄
                    mapJPY.get(key)[4] = mapJPY.get(key)[4].add(detail.getRate());
                    // キー用の合計欄
                    mapJPY.get(key)[5] = mapJPY.get(key)[5].add(detail.getTransferFuelExpenseKey());
                } else {
                    // The first row of an oil type on a page seeds the page totals with all six of
                    // its values.
                    BigDecimal[] init = new BigDecimal[] { detail.getInventoryOil(), detail.getEndMonthOil(),
                            detail.getConsumption(), detail.getTransferFuelExpense(), detail.getRate(),
                            detail.getTransferFuelExpenseKey() };
                    mapJPY.put(key, init);
                }
                jpyDetail = true;
            } else {
                if (depMapUSD.containsKey(key)) {
                    // Non-JPY rows follow the same steps with the USD maps.
                    amount = depMapUSD.get(key).clone();
                } else {
                    BigDecimal[] init = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
                    depMapUSD.put(key, init);

                    amount = init.clone();
                }
                // BOM用の合計欄
                if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                        || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                        || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                        || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                    depMapUSD.get(key)[0] = detail.getInventoryOil().add(amount[0]);
                    depMapUSD.get(key)[1] = detail.getEndMonthOil().add(amount[1]);
                    depMapUSD.get(key)[2] = detail.getConsumption().add(amount[2]);
                }

                // 燃料油費の合計欄
                depMapUSD.get(key)[3] = detail.getTransferFuelExpense().add(amount[3]);
                // レートの合計欄
                depMapUSD.get(key)[4] = detail.getRate().add(amount[4]);
                // キー用の合計欄
                depMapUSD.get(key)[5] = detail.getTransferFuelExpenseKey().add(amount[5]);

                oilName.put(key, detail.getOilTypeName());
                /**
                 * BOMの合計欄
                 */
                if (mapUSD.containsKey(key)) {
                    if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                            || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                            || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                            || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                        mapUSD.get(key)[0] = mapUSD.get(key)[0].add(detail.getInventoryOil());
                        mapUSD.get(key)[1] = mapUSD.get(key)[1].add(detail.getEndMonthOil());
                        mapUSD.get(key)[2] = mapUSD.get(key)[2].add(detail.getConsumption());
                    }
                    // 燃料油費の合計欄
                    mapUSD.get(key)[3] = mapUSD.get(key)[3].add(detail.getTransferFuelExpense());
                    // レートの合計欄
                    mapUSD.get(key)[4] = mapUSD.get(key)[4].add(detail.getRate());
                    // キー用の合計欄
                    mapUSD.get(key)[5] = mapUSD.get(key)[5].add(detail.getTransferFuelExpenseKey());
                } else {
                    BigDecimal[] init = new BigDecimal[] { detail.getInventoryOil(), detail.getEndMonthOil(),
                            detail.getConsumption(), detail.getTransferFuelExpense(), detail.getRate(),
                            detail.getTransferFuelExpenseKey() };
                    mapUSD.put(key, init);
                }
                usdDetail = true;
            }

            // 部が切り替わった時に燃料油の合計を追加
            if (toBean == null || !bean.getDepCode().equals(toBean.getDepCode())
                    || !Util.avoidNull(bean.getDenDate()).equals(toBean.getDenDate())) {
                // Department break, when there is no next row or it has another department or
                // month. One depSum row is added per oil type, JPY first and then the other
                // bucket, and the department maps are replaced.
                if (jpyDetail) {
                    for (String one : depMapJPY.keySet()) {

                        detail = makeMonthlyExpenseDetail(bean);
                        detail.setVesselCode(null);
                        detail.setVesselName(null);
                        detail.setProvisionalPrice(null);
                        detail.setRate(null);
                        // Total rows copy department data from the current row and clear vessel,
                        // price and rate.
                        detail.setRowType(MonthlyExpenseDetail.RowType.depSum);

                        detail.setOilTypeKbn(one);
                        detail.setOilTypeName(oilName.get(one));
                        detail.setInventoryOil(depMapJPY.get(one)[0]);
                        detail.setEndMonthOil(depMapJPY.get(one)[1]);
                        detail.setConsumption(depMapJPY.get(one)[2]);
                        detail.setTransferFuelExpense(depMapJPY.get(one)[3]);
                        detail.setTransferFuelExpenseKey(depMapJPY.get(one)[5]);
                        // JPY totals use 0 decimal places and the other bucket 2, whatever the
                        // rows' own decimal points.
                        detail.setCurrencyCode("JPY");
                        detail.setDecimalPoint(0);
                        // 集計対象に明細追加
                        book.addDetail(detail);
                    }
                }
                if (usdDetail) {
                    for (String one : depMapUSD.keySet()) {
                        detail = makeMonthlyExpenseDetail(bean);
                        detail.setVesselCode(null);
                        detail.setVesselName(null);
                        // The row's currency is set here and then overwritten with "USD" below.
                        detail.setCurrencyCode(bean.getCurrencyCode());
                        detail.setProvisionalPrice(null);
                        detail.setRate(null);
                        detail.setRowType(MonthlyExpenseDetail.RowType.depSum);
                        detail.setOilTypeKbn(one);
                        detail.setOilTypeName(oilName.get(one));
                        if (!allSum) {
                            detail.setInventoryOil(depMapUSD.get(one)[0]);
                            detail.setEndMonthOil(depMapUSD.get(one)[1]);
                            detail.setConsumption(depMapUSD.get(one)[2]);
                        }
                        detail.setTransferFuelExpense(depMapUSD.get(one)[3]);
                        detail.setTransferFuelExpenseKey(depMapUSD.get(one)[5]);
                        detail.setCurrencyCode("USD");
                        detail.setDecimalPoint(2);
                        // 集計対象に明細追加
                        book.addDetail(detail);
                    }
                }
                depMapJPY = new TreeMap<String, BigDecimal[]>();
                depMapUSD = new TreeMap<String, BigDecimal[]>();
                allSum = false;
            }

            /**
             * ページの最後
             */
            if (toBean == null || !Util.avoidNull(bean.getDenDate()).equals(toBean.getDenDate())) {

                // Page end: one oilSum row per oil type and bucket, then one allSum row per bucket
                // used. Quantity totals are shared by both buckets' allSum rows, while expense
                // totals are kept per bucket.
                BigDecimal totalFuelJPY = BigDecimal.ZERO;
                BigDecimal totalFuelUSD = BigDecimal.ZERO;

                BigDecimal totalKeyFuelJPY = BigDecimal.ZERO;
                BigDecimal totalKeyFuelUSD = BigDecimal.ZERO;

                BigDecimal totalInventoryOil = BigDecimal.ZERO;
                BigDecimal totalEndMonthOil = BigDecimal.ZERO;
                BigDecimal totalConsumption = BigDecimal.ZERO;
                if (jpyDetail) {
                    for (String keytotal : mapJPY.keySet()) {
                        detail = newMonthlyExpenseDetail();
                        detail.setRowType(MonthlyExpenseDetail.RowType.oilSum);
                        // The company code of the first row in the list is used for every total
                        // row.
                        detail.setCompanyCode(list.get(0).getCompanyCode());
                        detail.setOilTypeKbn(keytotal);
                        detail.setOilTypeName(oilName.get(keytotal));
                        detail.setInventoryOil(mapJPY.get(keytotal)[0]);
                        detail.setEndMonthOil(mapJPY.get(keytotal)[1]);
                        detail.setConsumption(mapJPY.get(keytotal)[2]);
                        detail.setTransferFuelExpense(mapJPY.get(keytotal)[3]);
                        detail.setTransferFuelExpenseKey(mapJPY.get(keytotal)[5]);
                        detail.setCurrencyCode("JPY");
                        detail.setDecimalPoint(0);
                        // 集計対象に明細追加
                        book.addDetail(detail);

                        // 部門合計
                        totalFuelJPY = totalFuelJPY.add(mapJPY.get(keytotal)[3]);
                        // キー部門合計
                        totalKeyFuelJPY = totalKeyFuelJPY.add(mapJPY.get(keytotal)[5]);
                        // Quantity totals add the JPY and non-JPY oil sums together.
                        totalInventoryOil = totalInventoryOil.add(detail.getInventoryOil());
                        totalEndMonthOil = totalEndMonthOil.add(detail.getEndMonthOil());
                        totalConsumption = totalConsumption.add(detail.getConsumption());
                    }
                }
                if (usdDetail) {
                    for (String keytotal : mapUSD.keySet()) {
                        detail = newMonthlyExpenseDetail();
                        detail.setRowType(MonthlyExpenseDetail.RowType.oilSum);
                        detail.setCompanyCode(list.get(0).getCompanyCode());
                        detail.setOilTypeKbn(keytotal);
                        detail.setOilTypeName(oilName.get(keytotal));
                        detail.setInventoryOil(mapUSD.get(keytotal)[0]);
                        detail.setEndMonthOil(mapUSD.get(keytotal)[1]);
                        detail.setConsumption(mapUSD.get(keytotal)[2]);

                        totalInventoryOil = totalInventoryOil.add(detail.getInventoryOil());
                        totalEndMonthOil = totalEndMonthOil.add(detail.getEndMonthOil());
                        totalConsumption = totalConsumption.add(detail.getConsumption());

                        detail.setTransferFuelExpense(mapUSD.get(keytotal)[3]);
                        detail.setTransferFuelExpenseKey(mapUSD.get(keytotal)[5]);
                        detail.setCurrencyCode("USD");
                        detail.setDecimalPoint(2);
                        // 集計対象に明細追加
                        book.addDetail(detail);

                        // 部門合計
                        totalFuelUSD = totalFuelUSD.add(mapUSD.get(keytotal)[3]);

                        // キー部門合計
                        totalKeyFuelUSD = totalKeyFuelUSD.add(mapUSD.get(keytotal)[5]);
                    }
                    allSum = false;
                }
                if (jpyDetail) {
                    detail = newMonthlyExpenseDetail();
                    detail.setRowType(MonthlyExpenseDetail.RowType.allSum);
                    detail.setCompanyCode(list.get(0).getCompanyCode());
                    detail.setInventoryOil(totalInventoryOil);
                    detail.setEndMonthOil(totalEndMonthOil);
                    detail.setConsumption(totalConsumption);
                    detail.setTransferFuelExpense(totalFuelJPY);
                    detail.setTransferFuelExpenseKey(totalKeyFuelJPY);
                    detail.setCurrencyCode("JPY");
                    detail.setDecimalPoint(0);
                    // 集計対象に明細追加
                    book.addDetail(detail);
                    // The bucket flags are cleared, so the next page only outputs the buckets it
                    // uses.
                    jpyDetail = false;
                }
                if (usdDetail) {
                    detail = newMonthlyExpenseDetail();
                    detail.setRowType(MonthlyExpenseDetail.RowType.allSum);
                    detail.setCompanyCode(list.get(0).getCompanyCode());
                    detail.setInventoryOil(totalInventoryOil);
                    detail.setEndMonthOil(totalEndMonthOil);
                    detail.setConsumption(totalConsumption);
                    detail.setTransferFuelExpense(totalFuelUSD);
                    detail.setTransferFuelExpenseKey(totalKeyFuelUSD);
                    detail.setCurrencyCode("USD");
                    detail.setDecimalPoint(2);
                    // 集計対象に明細追加
                    book.addDetail(detail);
                    usdDetail = false;
                    allSum = false;
                }

                // The page maps are replaced, so the next month starts empty.
                mapJPY = new TreeMap<String, BigDecimal[]>();
                mapUSD = new TreeMap<String, BigDecimal[]>();
                allSum = false;
            }
            // olddetail is the last detail built in this pass; after a break that is a total row,
            // not the row itself.
            dendate = bean.getDenDate();
            olddetail = detail;

        }

        return book;

    }

    /**
     * 月報Bean作成
     * 
     * @param bean
     * @return Bean
     */
    protected MonthlyExpenseDetail makeMonthlyExpenseDetail(BM_BOM_DTL bean) {

        // Copies one priced row into a detail line. beforeBom becomes inventory oil, BOM becomes
        // month-end oil, cost becomes the provisional price, and the two fuel expenses become the
        // transfer amounts.
        MonthlyExpenseDetail detail = newMonthlyExpenseDetail();

        detail.setRowType(MonthlyExpenseDetail.RowType.detail);
        detail.setCompanyCode(bean.getCompanyCode());

        detail.setDepartmentCode(bean.getDepartment().getCode());
        detail.setDepartmentName(bean.getDepartment().getName());

        detail.setVesselCode(bean.getVessel().getCode());
        detail.setVesselName(bean.getVessel().getName());

        detail.setOilTypeKbn(bean.getOilType().getOilType());
        detail.setOilTypeName(bean.getOilType().getOilTypeName());

        detail.setLastSupply(bean.getLastSupply());
        detail.setTouSupply(bean.getTouSupply());
        detail.setInventoryOil(bean.getBeforeBom());
        detail.setEndMonthOil(bean.getBom());

        detail.setConsumption(bean.getConsumption());
        detail.setCurrencyCode(bean.getCurrencyCode());

        detail.setProvisionalPrice(bean.getCost());

        detail.setTransferFuelExpense(bean.getFuelExpense());
        detail.setRate(bean.getRate());

        detail.setTransferFuelExpenseKey(bean.getKeyFuelExpense());

        detail.setDecimalPoint(bean.getDecimalPoint());
        return detail;
    }

    /**
     * 
     * @return 明細Bean
     */
    protected MonthlyExpenseDetail newMonthlyExpenseDetail() {
        // Factory hook through which getBook and makeMonthlyExpenseDetail create details, so a
        // subclass can return its own detail type.
        return new MonthlyExpenseDetail();
    }

    /**
     * 
     * @return ヘッダBean
     */
    protected MonthlyExpenseHeader newMonthlyExpenseHeader() {
        // Factory hook for page headers, used by getBook.
        return new MonthlyExpenseHeader();
    }

    /**
     * 
     * @return Book
     */
    protected MonthlyExpenseBook newMonthlyExpenseBook() {
        // Factory hook for the book, used by getBook.
        return new MonthlyExpenseBook();
    }

    /**
     * @see jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDao#getList(MonthlyExpenseCondition,
     *      java.util.List, java.util.List)
     */
    @Override
    public void getList(MonthlyExpenseCondition condition, List<BM_BOM_DTL> list, List<BM_BUNKER_DTL> bunList)
            throws TException {
        // Builds bunker rows into bunList once per run of consecutive details that share month,
        // UPD_KBN, department, vessel and oil type. The per-cost clones from mappingAdditional
        // share these keys, and initBmBunkerDtl reloads every cost of the group itself.
        BM_BOM_DTL oldDetail = new BM_BOM_DTL();
        for (BM_BOM_DTL detail : list) {

            // 伝票日付・更新区分・部門・船・油種が同じ場合、仕訳作成しない
            if (!Util.avoidNull(oldDetail.getDenDate()).equals(detail.getDenDate())
                    || Util.avoidNullAsInt(oldDetail.getUpdateKbn()) != detail.getUpdateKbn()
                    || !Util.avoidNull(oldDetail.getDepartment().getCode()).equals(detail.getDepartment().getCode())
                    || !Util.avoidNull(oldDetail.getVessel().getCode()).equals(detail.getVessel().getCode())
                    || !Util.avoidNull(oldDetail.getOilType().getOilType()).equals(detail.getOilType().getOilType())) {
                // 仕訳を作成
                makeSlip(condition, detail, bunList);
            }
            oldDetail = detail;
        }
    }

    /**
     * 仕訳の作成
     * 
     * @param condition
     * @param detail
     * @param bunList
     * @return bunList
     * @throws TException
     */
    public List<BM_BUNKER_DTL> makeSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail,
            List<BM_BUNKER_DTL> bunList) throws TException {
        // Appends the rows from initBmBunkerDtl to the caller's bunList and returns that same
        // list, so the argument is changed in place.
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

        list = initBmBunkerDtl(condition, detail, bunList);
        for (BM_BUNKER_DTL bum : list) {
            bunList.add(bum);
        }
        return bunList;
    }

    /**
     * 手配明細数量チェック
     * 
     * @param bum
     *            データ
     * @return Map
     */
    public Map<String, BigDecimal> checkSuryo(List<BM_BUNKER_DTL> bum) {
        // Sums quantities per key of currency code plus cost text. The key uses
        // BigDecimal.toString, so costs of equal value but different scale, such as 500 and
        // 500.00, form separate keys. Example: rows of +30 and -30 at one currency and cost sum to
        // 0, and callers then skip every row of that key.
        Map<String, BigDecimal> suryoMap = new HashMap<String, BigDecimal>();
        String keySr = null;
        BigDecimal suryo = BigDecimal.ZERO;

        BigDecimal suryotemp = BigDecimal.ZERO;

        for (BM_BUNKER_DTL srdata : bum) {

            // Every branch ends either adding to an existing key or putting a new one; the first
            // row simply has no earlier key.
            if (Util.isNullOrEmpty(keySr)) {
                keySr = srdata.getCurCode() + srdata.getCost().toString();
                suryo = srdata.getSuryo();
                suryoMap.put(keySr, suryo);
            } else {
                if (suryoMap.containsKey(srdata.getCurCode() + srdata.getCost().toString())) {
                    keySr = srdata.getCurCode() + srdata.getCost().toString();
                    suryotemp = suryoMap.get(keySr);

                    suryo = srdata.getSuryo();

                    suryotemp = suryotemp.add(suryo);

                    suryoMap.put(keySr, suryotemp);
                } else {
                    keySr = srdata.getCurCode() + srdata.getCost().toString();
                    suryo = srdata.getSuryo();
                    suryoMap.put(keySr, suryo);
                }
            }

        }
        return suryoMap;
    }

    /**
     * 手配明細データに枚数と各値
     * 
     * @param condition
     * @param detail
     * @param bunList
     * @return 手配明細リスト
     * @throws TException
     */
    @Override
    public List<BM_BUNKER_DTL> initBmBunkerDtl(MonthlyExpenseCondition condition, BM_BOM_DTL detail,
            List<BM_BUNKER_DTL> bunList) throws TException {
        // Opens its own connection for the work and closes it in finally, rewrapping any
        // TException.
        Connection conn = DBUtil.getConnection();

        try {
            return initBmBunkerDtl(conn, condition, detail);

        } catch (TException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 油払明細の初期化
     * 
     * @param conn
     * @param condition
     * @param detail
     * @return 油払明細リスト
     * @throws TException
     */
    protected List<BM_BUNKER_DTL> initBmBunkerDtl(Connection conn, MonthlyExpenseCondition condition, BM_BOM_DTL detail)
        throws TException {

        // When the flag is on, rebuilds the cost work table on this connection before
        // getMonthlyExpense reads it; this runs for every detail.
        if (isCostMstView) {
            SQLCreator sql = new SQLCreator();
            initCostMstTempTable(conn, sql);
        }

        // 燃料油残、燃料油消費
        BigDecimal consumption = BigDecimal.ZERO;
        BigDecimal preOil = BigDecimal.ZERO;
        // 燃料代
        BigDecimal amount = BigDecimal.ZERO;
        // 燃料代(基軸)
        BigDecimal keyAmount = BigDecimal.ZERO;

        // 油払明細
        BM_BUNKER_DTL bean = null;
        // Same newest-first walk as mappingAdditional, with two differences. Line numbers start
        // fresh for each detail, and before consumption starts only LcMethod rows are output, with
        // zero amounts; other rows under the BOM are left out.
        BM_BUNKER_DTL bun = new BM_BUNKER_DTL();
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

        BigDecimal checkOil = BigDecimal.ZERO;
        boolean isZero = false;

        int gyoNo = 0;

        // 月次費用明細を取得
        List<BM_BUNKER_DTL> result = getMonthlyExpense(conn, detail);

        // 数量を合算
        for (int row = 0; row < result.size(); row++) {

            bean = result.get(row);

            // Same isZero test as mappingAdditional: the source total minus the BOM, compared with
            // beforeBom.
            checkOil = checkOil.add(bean.getSuryo());
        }
        checkOil = checkOil.subtract(detail.getBom());

        if (DecimalUtil.isZero(detail.getBeforeBom().subtract(checkOil))) {
            isZero = true;
        }

        Map<String, BigDecimal> suryoMap = checkSuryo(result);

        int costNoneGyoNo = 1;
        boolean hasConsumption = false;
        BigDecimal suryocheck = BigDecimal.ZERO;

        for (int row = 0; row < result.size(); row++) {

            bean = result.get(row);

            suryocheck = suryoMap.get(bean.getCurCode() + bean.getCost().toString());

            // 油種の有効かチェック
            if (DecimalUtil.isNullOrZero(suryocheck)) {
                // Rows in a currency and cost group that nets to zero are skipped.
                continue;
            }

            boolean isSaisyu = bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue();// 最終評価法

            // BOMに満たすまで計上しないFlag
            preOil = preOil.add(DecimalUtil.toBigDecimalNVL(bean.getSuryo()));

            // Example with a BOM of 80 and rows of 50, 60 and 40: the first stays under 80 and is
            // output only for LcMethod, the second consumes 30, and the third consumes 40.
            if (hasConsumption || preOil.compareTo(detail.getBom()) > 0) {
                // 燃料油消費数量
                consumption = preOil.subtract(detail.getBom());
                hasConsumption = true;

                BigDecimal preFuelAmount = BigDecimal.ZERO;

                BM_BOM_DTL fuelAmount = new BM_BOM_DTL();

                // LcMethod with matching totals takes the source row's amounts unchanged.
                if (isZero && isSaisyu) {
                    // 当月BOMが一致かつ最終評価法の場合、明細の金額をそのままセット
                    fuelAmount.setKeyFuelExpense(bean.getKin());
                    fuelAmount.setFuelExpense(bean.getInKin());
                } else {
                    // 燃料油消費金額 = 燃料油消費数量 * 仕入単価
                    preFuelAmount = consumption.multiply(bean.getCost());
                    // 燃料代を取得
                    fuelAmount = getAmount(conn, bean, detail, preFuelAmount);
                }

                amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
                keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());

                // 油払明細BeanをBuilder・返却する
                bun = makeBunkerBookDetail(conn, condition, detail, bean, consumption, amount, keyAmount);

                // 原価が無い、または払出金額が無い、または前払の場合、別の行No
                if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount)
                    || bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    // Unpriced, zero-amount or advance lines use the separate sequence starting at
                    // 1; the others count from 0.
                    bun.setGyoNo(costNoneGyoNo++);
                } else {

                    bun.setGyoNo(gyoNo++);
                }

                // 燃料油残
                preOil = preOil.subtract(consumption);

                bun.setSuryo(preOil);
                bun.setConsumption(BigDecimal.ZERO.subtract(consumption));
                list.add(bun);
            } else if (isSaisyu) {
                // BOMに満たすまで、最終評価法のもの出力
                bun = makeBunkerBookDetail(conn, condition, detail, bean, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO);
                // These LcMethod rows take the unpriced sequence, and their quantity and
                // consumption stay as makeBunkerBookDetail set them, both zero.
                bun.setGyoNo(costNoneGyoNo++);
                list.add(bun);
            }
        }
        // 該当データなし場合、全部再取得
        if (list.size() == 0) {
            // No line at all: every source row is output with zero consumption. getAmount still
            // runs with a zero amount, and the key amount is zeroed whenever the foreign amount is
            // zero.
            consumption = BigDecimal.ZERO;
            preOil = BigDecimal.ZERO;
            amount = BigDecimal.ZERO;
            keyAmount = BigDecimal.ZERO;

            for (int row = 0; row < result.size(); row++) {

                bean = result.get(row);

                // 消費数量ゼロセット
                consumption = BigDecimal.ZERO;
                // 燃料油消費金額 = 燃料油消費数量 * 仕入単価
                BigDecimal preFuelAmount = consumption.multiply(bean.getCost());
                BM_BOM_DTL fuelAmount = getAmount(conn, bean, detail, preFuelAmount);

                amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
                if (DecimalUtil.isNullOrZero(amount)) {
                    keyAmount = BigDecimal.ZERO;
                } else {
                    keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());
                }

                // 油払明細BeanをBuilder・返却する
                bun = makeBunkerBookDetail(conn, condition, detail, bean, consumption, amount, keyAmount);

                // 原価が無い、または払出金額が無い、または前払の場合、別の行No
                if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount)
                    || bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    bun.setGyoNo(costNoneGyoNo++);
                } else {

                    bun.setGyoNo(gyoNo++);
                }

                // 燃料油残
                preOil = preOil.subtract(consumption);

                bun.setSuryo(preOil);
                bun.setConsumption(BigDecimal.ZERO.subtract(consumption));
                list.add(bun);
            }

            return list;
        }

        return list;
    }

    /**
     * 伝票の作成
     * 
     * @param condition 取得に利用する条件
     * @param detail
     * @param tableName
     * @return 伝票情報
     * @throws TException
     */
    @Override
    public Slip getSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail, String tableName) throws TException {

        // Builds the monthly slip of type "BMG" from the rows of tableName for this detail. The
        // slip type goes into condition first, because makeFuelDetail, makeStockDetail and
        // makeSlipHeader read it. Each row gives two lines, numbered from 1; rows of an advance
        // oil type give none and set the detail's oil tate type to 1. The header is built only
        // when at least one line exists.
        Slip slip = new Slip();

        try {

            SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
            stCondition.setCompanyCode(getCompanyCode());
            stCondition.setCode(new String[] { "BMG" });// 伝票種別
            List<SlipType> slipType = stManager.get(stCondition);
            // An empty slip type result makes get(0) throw.
            condition.setSlipType(slipType.get(0));
            ItemManager manager = (ItemManager) getComponent(ItemManager.class);

            // 項目マスタオブジェクト（借方(0)、貸方(1)）
            Map<String, Item[]> itemMap = new HashMap<String, Item[]>();
            Item[] item = new Item[2];

            BM_BUNKER_DTL swkBean = null;

            int gyoNo = 0;

            List<BM_BUNKER_DTL> swkResult = getSwkMonthlyExpense(detail, tableName);

            for (int row = 0; row < swkResult.size(); row++) {
                swkBean = swkResult.get(row);

                // Accounts are resolved once per oil type of the detail and cached. Every row
                // shares that oil type, so the first row's sign decides debit and credit items for
                // all rows.
                if (!itemMap.containsKey(detail.getOilTypeKbn())) {

                    // A negative foreign amount debits the bunker account and credits the stock
                    // account; otherwise it is the other way round.
                    if (swkBean.getInKin().compareTo(BigDecimal.ZERO) < 0) {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());

                    } else {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                    }

                    // A copy is cached, so later changes to the working array cannot alter it.
                    itemMap.put(detail.getOilTypeKbn(), item.clone());

                } else {
                    item = itemMap.get(detail.getOilTypeKbn());
                }

                SWK_DTL dtl = null;
                // 伝票明細データ
                if (swkBean.getOilType() != null
                    && swkBean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    detail.getOilType().setTateType(1);

                } else if (swkBean.getInKin().compareTo(BigDecimal.ZERO) < 0) {
                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    // Line numbers run 1, 2, 3 and on across all rows of the slip.
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);
                } else {
                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);
                }
            }

            // A slip without lines keeps its default header and is returned as is.
            if (slip.getDetailCount() > 0) {
                // 伝票ヘッダデータ
                slip.setHeader(makeSlipHeader(slip.getHeader(), condition, detail, false));
            }

            return slip;

        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 在庫伝票と取消伝票の作成
     * 
     * @param condition
     * @param detail
     * @param tableName
     * @return 伝票リスト
     * @throws TException
     */
    @Override
    public List<Slip> getStockSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail, String tableName)
        throws TException {

        // Builds the stock slip "BMH" and, when it has lines, a reversing slip "BMJ". Returns the
        // slip and its reversing slip, or an empty list when no line was made.
        Slip slip = new Slip();
        Slip cancelSlip = new Slip();
        List<Slip> slipList = new ArrayList<Slip>();

        try {

            SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
            stCondition.setCompanyCode(getCompanyCode());
            stCondition.setCode(new String[] { "BMH" });
            List<SlipType> slipType = stManager.get(stCondition);
            condition.setSlipType(slipType.get(0));
            ItemManager manager = (ItemManager) getComponent(ItemManager.class);

            // 項目マスタオブジェクト（借方(0)、貸方(1)）
            Map<String, Item[]> itemMap = new HashMap<String, Item[]>();
            Item[] item = new Item[2];

            BM_BUNKER_DTL swkBean = null;

            int gyoNo = 0;

            List<BM_BUNKER_DTL> swkResult = getSwkMonthlyExpense(detail, tableName);

            for (int row = 0; row < swkResult.size(); row++) {
                swkBean = swkResult.get(row);

                if (!itemMap.containsKey(detail.getOilTypeKbn())) {

                    // The sign test is the opposite of getSlip's: a positive foreign amount debits
                    // stock and credits bunker, while a zero or negative one does the reverse.
                    if (swkBean.getInKin().compareTo(BigDecimal.ZERO) > 0) {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());

                    } else {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                    }
                    itemMap.put(detail.getOilTypeKbn(), item.clone());
                } else {
                    item = itemMap.get(detail.getOilTypeKbn());
                }

                SWK_DTL dtl = null;

                // 伝票明細データ
                if (swkBean.getOilType() != null
                    && swkBean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    detail.getOilType().setTateType(1);
                } else if (swkBean.getInKin().compareTo(BigDecimal.ZERO) > 0) {
                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                } else {
                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                }
            }

            if (slip.getDetailCount() > 0) {
                // 伝票ヘッダデータ
                slip.setHeader(makeSlipHeader(slip.getHeader(), condition, detail, false));
                slipList.add(slip);

                // 取消伝票も作成
                stCondition.setCompanyCode(getCompanyCode());
                stCondition.setCode(new String[] { "BMJ" });
                List<SlipType> revSlipType = stManager.get(stCondition);

                // The reversing header is a copy of the slip header, with the detail's reversal
                // date and the BMJ type's system division, code and data type.
                SWK_HDR hdr = slip.getHeader().clone();
                hdr.setSWK_DEN_DATE(detail.getDenRevDate());
                hdr.setSWK_KSN_KBN(0);
                hdr.setSWK_SYS_KBN(revSlipType.get(0).getSystemDiv());
                hdr.setSWK_DEN_SYU(revSlipType.get(0).getCode());
                hdr.setSWK_DATA_KBN(revSlipType.get(0).getDataType());

                cancelSlip.setHeader(hdr);

                for (SWK_DTL org : slip.getDetails()) {
                    SWK_DTL dtl = org.clone();
                    dtl.setSWK_DEN_DATE(detail.getDenRevDate());
                    // Each line is copied with the reversal date and its side flipped, so the
                    // reversing slip cancels the first one line by line.
                    dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
                    cancelSlip.addDetail(dtl);
                }

                slipList.add(cancelSlip);
                return slipList;
            }

            return slipList;

        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 燃料代(通貨・基軸)を取得
     * 
     * @param conn
     * @param dtl
     * @param detail
     * @param preFuelAmount
     * @return BM_BOM_DTL
     * @throws TException
     */
    protected BM_BOM_DTL getAmount(Connection conn, BM_BUNKER_DTL dtl, BM_BOM_DTL detail, BigDecimal preFuelAmount)
        throws TException {

        // Rounds quantity × cost to the currency's CUR_MST decimal places (AMOUNT) and converts it
        // to the key currency with PKG_CURRENCY_UTIL.getConvertedForeignIntoKey (KEYAMOUNT).
        // Before conversion the amount is rounded to the key currency's decimals, or to the USD
        // decimals for USD rows. When no CUR_MST row matches, both values stay null and callers
        // treat them as zero.
        BM_BOM_DTL bean = new BM_BOM_DTL();

        AccountConfig ac = getCompany().getAccountConfig();

        // 小数点桁数(USDの場合はUSDの桁数)
        int decpoint = ac.getKeyCurrency().getDecimalPoint();
        if (dtl.getCurCode().equals(getCompany().getUSD().getCode())) {
            decpoint = getCompany().getUSD().getDecimalPoint();
        }
        ExchangeFraction exc = ac.getExchangeFraction();
        // TRUNCATE fraction handling uses TRUNCATE on MySQL and TRUNC otherwise; any other setting
        // uses ROUND, both here and in the conversion.
        String calc = "ROUND";
        // 為替端数処理
        if (exc == ExchangeFraction.TRUNCATE) {
            if (DBUtil.isUseMySQL) {
                calc = "TRUNCATE";
            } else {
                calc = "TRUNC";
            }
        }

        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");

            // The first column rounds or truncates the amount to CUR_MST's DEC_KETA places: 12375
            // at 2 places stays 12375.00.
            sql.add("     " + calc + "(?, cur.DEC_KETA) AS AMOUNT", preFuelAmount);
            sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey(" + calc + "( ? ", preFuelAmount);
            sql.add("                                                               ,? )", decpoint);
            // Conversion arguments follow in this order: rate, key decimals, RATE_POW, currency
            // code, key currency code, conversion type and fraction rule.
            sql.add("         ,? ", dtl.getCurRate());
            sql.add("        ,?", ac.getKeyCurrency().getDecimalPoint());
            sql.add("        ,cur.RATE_POW");
            sql.add("        ,cur.CUR_CODE");
            sql.add("        ,?", ac.getKeyCurrency().getCode());
            sql.add("        ,?", ac.getConvertType().getValue());
            sql.add("        ,?", exc.getValue());
            sql.add("    ) AS KEYAMOUNT ");

            sql.add(" FROM CUR_MST cur ");

            sql.add(" WHERE cur.KAI_CODE = ? ", detail.getCompanyCode());
            sql.add(" AND   cur.CUR_CODE = ? ", dtl.getCurCode());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // If more than one row comes back, the last one wins.
            while (rs.next()) {

                bean.setFuelExpense(rs.getBigDecimal("AMOUNT"));
                bean.setKeyFuelExpense(rs.getBigDecimal("KEYAMOUNT"));
            }

            rs.close();
            DBUtil.close(statement);

            return bean;
        } catch (SQLException e) {
            throw new TException(e);
        }
    }


	/**
	 * 在庫金額を作成.<br>
	 * 在庫→仕入→計算
	 * 
	 * @param conn db
	 * @param detail 親
	 * @param dtl 燃料明細
	 * @return 在庫金額
	 * @throws TException
	 */
	protected BM_BOM_DTL getStockAmount(Connection conn, BM_BOM_DTL detail, BM_BUNKER_DTL dtl) throws TException {

		// Finds an LcMethod row's stock amount, trying three sources in order. First, IN_STOCK and
		// STOCK of the row dated on the previous month-end that references this source within the
		// quarter's last DEN_YM. Second, the source row's own IN_KIN and KIN (DATA_KBN 1 or 5).
		// Last, quantity × cost, rounded and converted as in getAmount but always with ROUND.
		BM_BOM_DTL bean = new BM_BOM_DTL();
		boolean blnKin = false;

		// 基準日（伝票日付）
		Date baseDate = detail.getSlipDate();

		// period
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// 四半期の開始日
		Date strDate = null;

		// 期首日
		Date beginningPeriod = period.getDateBeginningOfPeriod(baseDate);

		// 月度
		int tukido = period.getFiscalMonth(baseDate);

		// 月度から四半期の開始日を求める
		switch (tukido) {
			// 第1四半期（1,2,3月度）の場合
			case 1:
			case 2:
			case 3:
				strDate = beginningPeriod;
				break;
			// 第2四半期（4,5,6月度）の場合
			case 4:
			case 5:
			case 6:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			// 第3四半期（7,8,9月度）の場合
			case 7:
			case 8:
			case 9:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			// 第4四半期（10,11,12月度）の場合
			case 10:
			case 11:
			case 12:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}

		strDate = DateUtil.getFirstDate(strDate);
		// endDenYM is the quarter's third month (quarter start plus two months) in plain
		// year-month form: a quarter starting in month 7 gives month 9.
		String endDenYM = DateUtil.toYMPlainString(DateUtil.addMonth(strDate, 2));

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("     NVL(IN_STOCK,0) IN_STOCK");
			sql.add("    ,NVL(STOCK,0)    STOCK ");
			sql.add(" FROM BM_BUNKER_DTL ");
			sql.add(" WHERE KAI_CODE      = ? ", dtl.getCompanyCode());
			// dtl's number and line are the source key that getMonthlyExpense returned, so this
			// finds rows referencing that source.
			sql.add(" AND   SEISAN_DEN_NO = ? ", dtl.getDenNo());
			sql.add(" AND   SEISAN_GYO_NO = ? ", dtl.getGyoNo());
			sql.add(" AND   VESSEL_CODE   = ? ", dtl.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN  = ? ", dtl.getOilTypeKbn());
			sql.add(" AND   COST          = ? ", dtl.getCost());
			sql.add(" AND   DEN_YM        = ? ", endDenYM);
			// 前月末日
			sql.add(" AND   DEN_DATE      = ? ", DateUtil.getLastDate(DateUtil.addMonth(detail.getSlipDate(), -1)));

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {

				bean.setFuelExpense(rs.getBigDecimal("IN_STOCK"));
				bean.setKeyFuelExpense(rs.getBigDecimal("STOCK"));

				blnKin = true;
			}
			rs.close();
			DBUtil.close(statement);

			// Second try, made only when the first found no row.
			if (!blnKin) {

				sql = new SQLCreator();

				sql.add(" SELECT ");
				sql.add("     NVL(IN_KIN,0) IN_KIN");
				sql.add("    ,NVL(KIN,0)    KIN ");
				sql.add(" FROM BM_BUNKER_DTL ");
				sql.add(" WHERE KAI_CODE     = ? ", dtl.getCompanyCode());
				sql.add(" AND   DEN_NO       = ? ", dtl.getDenNo());
				sql.add(" AND   GYO_NO       = ? ", dtl.getGyoNo());
				sql.add(" AND   VESSEL_CODE  = ? ", dtl.getVesselCode());
				sql.add(" AND   OIL_TYPE_KBN = ? ", dtl.getOilTypeKbn());
				sql.add(" AND   COST         = ? ", dtl.getCost());
				sql.add(" AND   DEN_YM       = ? ", endDenYM);
				sql.add(" AND   DATA_KBN    IN (1,5) ");

				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);

				while (rs.next()) {
					
					bean.setFuelExpense(rs.getBigDecimal("IN_KIN"));
					bean.setKeyFuelExpense(rs.getBigDecimal("KIN"));

					blnKin = true;
				}
				rs.close();
				DBUtil.close(statement);
			}

			// Last try: compute the amount from quantity and cost.
			if (!blnKin) {

				AccountConfig ac = getCompany().getAccountConfig();

				// 基軸通貨の端数桁
				int decpoint = ac.getKeyCurrency().getDecimalPoint();

				if (dtl.getCurCode().equals(getCompany().getUSD().getCode())) {

					// USDの端数桁
					decpoint = getCompany().getUSD().getDecimalPoint();
				}

				// 数量 * 価格
				BigDecimal preFuelAmount = dtl.getSuryo().multiply(dtl.getCost());

				sql = new SQLCreator();
				sql.add(" SELECT ");
				sql.add("     ROUND(?, cur.DEC_KETA) AS AMOUNT", preFuelAmount);
				sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ROUND( ? ", preFuelAmount);
				sql.add("                                                         ,? )", decpoint);

				sql.add("         ,? ", dtl.getCurRate());
				sql.add("        ,?", ac.getKeyCurrency().getDecimalPoint());
				sql.add("        ,cur.RATE_POW");
				sql.add("        ,cur.CUR_CODE");
				sql.add("        ,?", ac.getKeyCurrency().getCode());
				sql.add("        ,?", ac.getConvertType().getValue());
				sql.add("        ,?", ac.getExchangeFraction().getValue());
				sql.add("    ) AS KEYAMOUNT ");
				sql.add(" FROM CUR_MST cur ");
				sql.add(" WHERE cur.KAI_CODE = ? ", dtl.getCompanyCode());
				sql.add(" AND   cur.CUR_CODE = ? ", dtl.getCurCode());

				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);

				while (rs.next()) {
					bean.setFuelExpense(rs.getBigDecimal("AMOUNT"));
					bean.setKeyFuelExpense(rs.getBigDecimal("KEYAMOUNT"));
				}
				rs.close();
				DBUtil.close(statement);
			}

			return bean;
		} catch (SQLException e) {
			throw new TException(e);
		}

	}


	/**
	 * 毎月費用
	 * 
	 * @param conn
	 * @param param
	 * @return 毎月費用
	 * @throws TException
	 */
	protected List<BM_BUNKER_DTL> getMonthlyExpense(Connection conn, BM_BOM_DTL param) throws TException {

		// Loads the source rows behind one report row: bunker rows in the date range, narrowed by
		// company, vessel, oil type and department when set. Rows are grouped by a source key, so
		// a purchase and the later monthly rows pointing back at it sum to its remaining quantity.
		// A purchase of 100 with monthly rows of -30 and -20 comes back as one row of 50; fully
		// used sources are dropped by HAVING.
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("     bnk.KAI_CODE               AS KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE            AS VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME            AS VESSEL_NAME ");
			sql.add("    ,bnk.OIL_TYPE_KBN           AS OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME          AS OIL_TYPE_NAME ");
			sql.add("    ,oil.STOCK_KMK_CODE         AS STOCK_KMK_CODE ");
			sql.add("    ,oil.STOCK_HKM_CODE         AS STOCK_HKM_CODE ");
			sql.add("    ,oil.STOCK_UKM_CODE         AS STOCK_UKM_CODE ");
			sql.add("    ,oil.BUNKER_KMK_CODE        AS BUNKER_KMK_CODE ");
			sql.add("    ,oil.BUNKER_HKM_CODE        AS BUNKER_HKM_CODE ");
			sql.add("    ,oil.BUNKER_UKM_CODE        AS BUNKER_UKM_CODE ");
			sql.add("    ,oil.TATE_KBN               AS OIL_TATE_KBN ");
			sql.add("    ,NVL(oil.EVALUATION_KBN,1)  AS OIL_EVL_KBN ");
			sql.add("    ,bnk.DEN_YM                 AS DEN_YM ");
			sql.add("    ,bnk.SUPPLY_YM              AS SUPPLY_YM ");
			sql.add("    ,bnk.KEY_DEN_DATE           AS DEN_DATE ");
			sql.add("    ,bnk.KEY_DEN_NO             AS DEN_NO ");
			sql.add("    ,bnk.KEY_GYO_NO             AS GYO_NO ");
			sql.add("    ,bnk.SIHA_CODE              AS SIHA_CODE ");
			sql.add("    ,bnk.TATE_CODE              AS TATE_CODE ");
			sql.add("    ,bnk.PORT_CODE              AS PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE        AS BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE         AS STOCK_DEP_CODE ");
			sql.add("    ,SUM(NVL(bnk.SURYO,0))      AS SURYO");
			sql.add("    ,SUM(NVL(bnk.KIN,0))        AS KIN");
			sql.add("    ,SUM(NVL(bnk.IN_KIN,0))     AS IN_KIN");
			sql.add("    ,bnk.CUR_CODE               AS CUR ");
			sql.add("    ,bnk.CUR_RATE               AS RATE ");
			// Cost rule: for TATE_KBN 1, the row's cost or, if null, the referenced row's. For
			// cost type 1, the cost-table value valid at the slip date, else the row's cost.
			// Otherwise, the row's cost or 0.
			sql.add("    ,CASE WHEN oil.TATE_KBN  = 1 THEN NVL(bnk.COST,dtl.COST) ");
			sql.add("          ELSE CASE WHEN NVL(dtl.COST_KBN,bnk.COST_KBN) = 1 THEN NVL(cos.COST,bnk.COST) ");
			sql.add("               ELSE NVL(bnk.COST,0) END END AS COST ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE) AS NOUHIN_DATE ");
			sql.add(" FROM ( ");

			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.ITEM_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.DEN_YM ");
			// A monthly row that points at a carry row (DATA_KBN 5) takes the carry row's
			// SUPPLY_YM, and its key date becomes the carry row's NOUHIN_DATE.
			sql.add("        ,CASE WHEN dtl.DATA_KBN = 5 THEN dtl.SUPPLY_YM  ELSE bnk.SUPPLY_YM  END SUPPLY_YM ");
			sql.add("        ,bnk.DEN_DATE ");
			// Key rule: carry rows use NOUHIN_DATE with their own number and line, monthly rows
			// use their source reference or fall back to their own key, and all others use their
			// own key.
			sql.add("        ,CASE bnk.DATA_KBN ");
			sql.add("            WHEN 5 THEN bnk.NOUHIN_DATE ");
			sql.add("            WHEN 3 THEN CASE WHEN dtl.DATA_KBN = 5 THEN dtl.NOUHIN_DATE ELSE NVL(bnk.SEISAN_DEN_DATE,bnk.DEN_DATE) END ");
			sql.add("            ELSE bnk.DEN_DATE ");
			sql.add("            END AS KEY_DEN_DATE ");
			sql.add("       ,CASE bnk.DATA_KBN  ");
			sql.add("            WHEN 5 THEN bnk.DEN_NO ");
			sql.add("            WHEN 3 THEN NVL(bnk.SEISAN_DEN_NO,bnk.DEN_NO) ");
			sql.add("            ELSE bnk.DEN_NO ");
			sql.add("            END AS KEY_DEN_NO ");
			sql.add("       ,CASE bnk.DATA_KBN ");
			sql.add("            WHEN 5 THEN bnk.GYO_NO ");
			sql.add("            WHEN 3 THEN NVL(bnk.SEISAN_GYO_NO,bnk.GYO_NO) ");
			sql.add("            ELSE bnk.GYO_NO ");
			sql.add("            END AS KEY_GYO_NO ");
			sql.add("       ,bnk.DATA_KBN ");
			sql.add("       ,bnk.SIHA_CODE ");
			sql.add("       ,bnk.TATE_CODE ");
			sql.add("       ,bnk.PORT_CODE ");
			sql.add("       ,bnk.BUNKER_DEP_CODE ");
			sql.add("       ,bnk.STOCK_DEP_CODE ");
			sql.add("       ,bnk.SURYO ");
			sql.add("       ,bnk.KIN ");
			sql.add("       ,bnk.IN_KIN ");
			sql.add("       ,bnk.CUR_CODE ");
			sql.add("       ,NVL(bnk.CUR_RATE,1)       CUR_RATE ");
			// COST_KBN is normalised to 1 or 2.
			sql.add("       ,CASE WHEN bnk.COST_KBN = 1 THEN bnk.COST_KBN ELSE 2 END COST_KBN ");
			sql.add("       ,bnk.COST ");
			sql.add("       ,bnk.FIX_COST ");

			sql.add("       ,CASE WHEN dtl.DATA_KBN = 5 THEN dtl.NOUHIN_DATE ELSE bnk.SEISAN_DEN_DATE END SEISAN_DEN_DATE ");
			sql.add("       ,bnk.SEISAN_DEN_NO ");
			sql.add("       ,bnk.SEISAN_GYO_NO ");
			sql.add("    FROM ( ");

			sql.add("        SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("        WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			// Same DATA_KBN 2 filter as initTempYearMonthTable.
			sql.add("        AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("    ) bnk ");
			sql.add("        LEFT OUTER JOIN ( ");
			sql.add("            SELECT DISTINCT ");
			sql.add("                KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, SUPPLY_YM, NOUHIN_DATE ");
			sql.add("            FROM BM_BUNKER_DTL ");
			sql.add("        ) dtl ");
			sql.add("        ON  bnk.KAI_CODE        = dtl.KAI_CODE  ");
			sql.add("        AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE  ");
			sql.add("        AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN  ");
			sql.add("        AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE  ");
			sql.add("        AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("        AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			sql.add("        AND dtl.DATA_KBN        = 5  ");
			sql.add(" ) bnk ");

			// dtl is the row that a monthly row points at, used for its cost and cost type;
			// purchases (DATA_KBN 1) never join it.
			sql.add("     LEFT OUTER JOIN ( ");

			sql.add("         SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("         WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			sql.add("         AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("     ) dtl ");
			sql.add("     ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
			sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
			sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			sql.add("     AND bnk.DATA_KBN       <> 1 ");

			// org is the row whose own key equals the computed key. Its NOUHIN_DATE, or else
			// dtl's, becomes the row's delivery date.
			sql.add("     LEFT OUTER JOIN ( ");

			sql.add("         SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("         WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			sql.add("         AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("     ) org ");
			sql.add("     ON  bnk.KAI_CODE     = org.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = org.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = org.OIL_TYPE_KBN ");
			sql.add("     AND bnk.KEY_DEN_DATE = org.DEN_DATE ");
			sql.add("     AND bnk.KEY_DEN_NO   = org.DEN_NO ");
			sql.add("     AND bnk.KEY_GYO_NO   = org.GYO_NO ");

			// Only oil types with INVENT_KBN 1 are loaded.
			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("     ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("     AND oil.INVENT_KBN   = 1 ");

			sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("     ON  bnk.KAI_CODE    = ves.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");

			// Cost row valid at the slip date: the NOT EXISTS drops any row that a later start
			// date, still not after the slip date, supersedes.
			sql.add("     LEFT OUTER JOIN " + getCostTableName() + " cos ");
			sql.add("     ON  bnk.KAI_CODE     = cos.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE ");
			sql.add("     AND bnk.CUR_CODE     = cos.CUR_CODE ");
			sql.add("     AND cos.STR_DATE    <= ? ", param.getSlipDate());
			sql.add("     AND NOT EXISTS  ( ");

			sql.add("         SELECT 1 ");
			sql.add("         FROM " + getCostTableName() + " b ");
			sql.add("         WHERE cos.KAI_CODE    = b.KAI_CODE ");
			sql.add("         AND   cos.VESSEL_CODE = b.VESSEL_CODE ");
			sql.add("         AND   cos.OIL_TYPE    = b.OIL_TYPE ");
			sql.add("         AND   cos.CUR_CODE    = b.CUR_CODE ");
			sql.add("         AND   cos.STR_DATE   <  b.STR_DATE ");
			sql.add("         AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ? )", param.getSlipDate());

			sql.add("  WHERE 1 = 1 ");
			// Rows of the Monthly data type dated on the slip date itself are left out;
			// makeBunkerBookDetail gives its rows exactly that date and type.
			sql.add(" AND   NOT(    bnk.DEN_DATE = ? ", param.getSlipDate());
			sql.add("           AND bnk.DATA_KBN = ? )", BunkerDataType.Monthly.value);

			// Each optional filter applies only when its value is set; mappingAdditional always
			// sets the date range.
			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				sql.add(" AND   bnk.KAI_CODE        = ? ", param.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(param.getSlipDateFrom())) {
				sql.add(" AND   bnk.DEN_DATE       >= ? ", param.getSlipDateFrom());
			}
			if (!Util.isNullOrEmpty(param.getSlipDateTo())) {
				sql.add(" AND   bnk.DEN_DATE       <= ? ", param.getSlipDateTo());
			}
			if (!Util.isNullOrEmpty(param.getVesselCode())) {
				sql.add(" AND   bnk.VESSEL_CODE     = ? ", param.getVesselCode());
			}
			if (!Util.isNullOrEmpty(param.getOilTypeKbn())) {
				sql.add(" AND   bnk.OIL_TYPE_KBN    = ? ", param.getOilTypeKbn());
			}
			if (!Util.isNullOrEmpty(param.getDepCode())) {
				sql.add(" AND   bnk.BUNKER_DEP_CODE = ? ", param.getDepCode());
			}
			sql.add(" GROUP BY ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME ");
			sql.add("    ,oil.STOCK_KMK_CODE ");
			sql.add("    ,oil.STOCK_HKM_CODE ");
			sql.add("    ,oil.STOCK_UKM_CODE ");
			sql.add("    ,oil.BUNKER_KMK_CODE ");
			sql.add("    ,oil.BUNKER_HKM_CODE ");
			sql.add("    ,oil.BUNKER_UKM_CODE ");
			sql.add("    ,oil.TATE_KBN ");
			sql.add("    ,NVL(oil.EVALUATION_KBN,1) ");
			sql.add("    ,bnk.DEN_YM ");
			sql.add("    ,bnk.SUPPLY_YM ");
			sql.add("    ,bnk.KEY_DEN_DATE ");
			sql.add("    ,bnk.KEY_DEN_NO ");
			sql.add("    ,bnk.KEY_GYO_NO ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,bnk.TATE_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");
			sql.add("    ,bnk.CUR_CODE ");
			sql.add("    ,bnk.CUR_RATE ");

			// The cost and delivery-date expressions are repeated in GROUP BY because they are
			// selected ungrouped.
			sql.add("    ,CASE WHEN oil.TATE_KBN  = 1 THEN NVL(bnk.COST,dtl.COST) ");
			sql.add("          ELSE CASE WHEN NVL(dtl.COST_KBN,bnk.COST_KBN) = 1 THEN NVL(cos.COST,bnk.COST) ");
			sql.add("               ELSE NVL(bnk.COST,0) END END ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE) ");
			sql.add(" HAVING SUM(NVL(bnk.SURYO,0)) <> 0 ");
			// Newest first within department, vessel and oil type, so the callers' walk fills the
			// month-end BOM with the newest rows and charges older ones as consumption.
			sql.add(" ORDER BY ");
			sql.add("     bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,bnk.SUPPLY_YM       DESC ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE)    DESC ");
			sql.add("    ,bnk.KEY_DEN_DATE    DESC ");
			sql.add("    ,bnk.KEY_DEN_NO      DESC ");
			sql.add("    ,bnk.KEY_GYO_NO      DESC ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingBunkerDtl(rs));
			}

			rs.close();
			DBUtil.close(statement);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		}
	}

	/**
	 * BMBunkerDtl
	 * 
	 * @param rs
	 * @return BM_BUNKER_DTL
	 * @throws SQLException
	 */
	protected BM_BUNKER_DTL mappingBunkerDtl(ResultSet rs) throws SQLException {

		// Maps one grouped source row. DEN_DATE, DEN_NO and GYO_NO hold the source key, a null
		// cost becomes zero, and the full names also fill the short-name fields.
		BM_BUNKER_DTL dtl = createBM_BUNKER_DTL();

		dtl.setCompanyCode(rs.getString("KAI_CODE"));
		dtl.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
		dtl.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		dtl.setDenYM(rs.getInt("DEN_YM"));
		dtl.setSupplyYM(rs.getInt("SUPPLY_YM"));
		dtl.setDenDate(rs.getDate("DEN_DATE"));
		dtl.setDenNo(rs.getString("DEN_NO"));
		dtl.setGyoNo(rs.getInt("GYO_NO"));
		dtl.setSihaCode(rs.getString("SIHA_CODE"));
		dtl.setTateCode(rs.getString("TATE_CODE"));

		dtl.setNouhinDate(rs.getDate("NOUHIN_DATE"));

		dtl.setSuryo(rs.getBigDecimal("SURYO"));
		dtl.setKin(rs.getBigDecimal("KIN"));
		dtl.setInKin(rs.getBigDecimal("IN_KIN"));
		dtl.setCost(DecimalUtil.toBigDecimalNVL(rs.getBigDecimal("COST")));
		dtl.setPortCode(rs.getString("PORT_CODE"));
		dtl.setCurCode(rs.getString("CUR"));
		dtl.setCurRate(rs.getBigDecimal("RATE"));

		// 重油
		OilType oilType = new OilType();
		oilType.setOilType(rs.getString("OIL_TYPE_KBN"));
		oilType.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		oilType.setOilTypeNames(rs.getString("OIL_TYPE_NAME"));
		oilType.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		oilType.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		oilType.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
		oilType.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		oilType.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		oilType.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
		oilType.setTateType(rs.getInt("OIL_TATE_KBN"));
		oilType.setEvlType(rs.getInt("OIL_EVL_KBN"));

		dtl.setOilType(oilType);

		// 船舶
		Vessel ves = new Vessel();
		ves.setCode(rs.getString("VESSEL_CODE"));
		ves.setName(rs.getString("VESSEL_NAME"));
		ves.setNames(rs.getString("VESSEL_NAME"));

		dtl.setVessel(ves);

		return dtl;
	}


    /**
     * 月間燃料費を取得する
     *
     * @param detail 下書詳細
     * @param tableName 月間燃料費のテーブル名
     * @return 月間燃料費
     * @throws TException
     */
    protected List<BM_BUNKER_DTL> getSwkMonthlyExpense(BM_BOM_DTL detail, String tableName) throws TException {

        // Reads the monthly rows for one report row from tableName, which is pasted into the SQL:
        // same company, vessel, oil type, department, slip date and Monthly data type. First-in
        // first-out oil types read IN_KIN and KIN, and other methods read IN_STOCK and STOCK under
        // the same aliases, so the slip builders treat both alike. Uses and closes its own
        // connection.
        Connection conn = DBUtil.getConnection();
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("     bnk.KAI_CODE        AS KAI_CODE ");
            sql.add("    ,bnk.VESSEL_CODE     AS VESSEL_CODE ");
            sql.add("    ,ves.VESSEL_NAME     AS VESSEL_NAME ");
            sql.add("    ,bnk.OIL_TYPE_KBN    AS OIL_TYPE_KBN ");
            sql.add("    ,oil.OIL_TYPE_NAME   AS OIL_TYPE_NAME ");
            sql.add("    ,oil.STOCK_KMK_CODE  AS STOCK_KMK_CODE ");
            sql.add("    ,oil.STOCK_HKM_CODE  AS STOCK_HKM_CODE ");
            sql.add("    ,oil.STOCK_UKM_CODE  AS STOCK_UKM_CODE ");
            sql.add("    ,oil.BUNKER_KMK_CODE AS BUNKER_KMK_CODE ");
            sql.add("    ,oil.BUNKER_HKM_CODE AS BUNKER_HKM_CODE ");
            sql.add("    ,oil.BUNKER_UKM_CODE AS BUNKER_UKM_CODE ");
            sql.add("    ,oil.TATE_KBN        AS OIL_TATE_KBN ");
            // EVALUATION_KBN is read without a default here, so a null reads as 0 through getInt.
            sql.add("    ,oil.EVALUATION_KBN  AS OIL_EVL_KBN ");
            sql.add("    ,bnk.DEN_YM          AS DEN_YM ");
            sql.add("    ,bnk.SUPPLY_YM       AS SUPPLY_YM ");
            sql.add("    ,bnk.DEN_DATE        AS DEN_DATE ");
            sql.add("    ,bnk.DEN_NO          AS DEN_NO ");
            sql.add("    ,bnk.GYO_NO          AS GYO_NO ");
            sql.add("    ,bnk.SIHA_CODE       AS SIHA_CODE ");
            sql.add("    ,bnk.PORT_CODE       AS PORT_CODE ");
            sql.add("    ,bnk.BUNKER_DEP_CODE AS BUNKER_DEP_CODE ");
            sql.add("    ,bnk.STOCK_DEP_CODE  AS STOCK_DEP_CODE ");
            sql.add("    ,bnk.SURYO           AS SURYO ");
            // 先入先出法
            if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
                sql.add("    ,bnk.IN_KIN          AS IN_KIN ");
                sql.add("    ,bnk.KIN             AS KIN ");
            } else {
                sql.add("    ,bnk.IN_STOCK        AS IN_KIN ");
                sql.add("    ,bnk.STOCK           AS KIN ");
            }
            sql.add("    ,bnk.CUR_RATE        AS RATE ");
            sql.add("    ,bnk.CUR_CODE        AS CUR ");
            sql.add(" FROM " + tableName + " bnk ");
            sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ON  bnk.KAI_CODE     = oil.KAI_CODE ");
            sql.add("                                    AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
            sql.add("                                    AND oil.INVENT_KBN   = 1 ");
            sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ON  bnk.KAI_CODE    = ves.KAI_CODE ");
            sql.add("                                       AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");

            // Condition
            sql.add(" WHERE bnk.KAI_CODE        = ? ", detail.getCompanyCode()); // 会社コード
            sql.add(" AND   bnk.VESSEL_CODE     = ? ", detail.getVesselCode()); // 船
            sql.add(" AND   bnk.OIL_TYPE_KBN    = ? ", detail.getOilTypeKbn()); // 銘柄
            sql.add(" AND   bnk.BUNKER_DEP_CODE = ? ", detail.getDepCode()); // 部門
            sql.add(" AND   bnk.DATA_KBN        = ? ", BunkerDataType.Monthly.value); // 月間
            sql.add(" AND   bnk.DEN_DATE        = ? ", detail.getSlipDate()); // 伝票日付
            // DEN_NO '2' is the number makeBunkerBookDetail gives advance oil types, so those rows
            // are left out.
            sql.add(" AND   bnk.DEN_NO         <> '2' "); // 立替払い
            // 先入先出法
            if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
                // Rows with zero in the amount column chosen above produce no slip lines.
                sql.add(" AND   bnk.KIN                <> 0 ");
            } else {
                sql.add(" AND   bnk.STOCK              <> 0 ");
            }

            sql.add("  ORDER BY " );
            sql.add("      bnk.BUNKER_DEP_CODE " );
            sql.add("     ,bnk.VESSEL_CODE " );
            sql.add("     ,bnk.OIL_TYPE_KBN " );
            sql.add("     ,bnk.SUPPLY_YM DESC " );
            sql.add("     ,bnk.DEN_DATE DESC " );
            sql.add("     ,bnk.DEN_NO " );
            sql.add("     ,bnk.GYO_NO " );
            sql.add("     ,bnk.SIHA_CODE " );
            sql.add("     ,bnk.PORT_CODE " );
            sql.add("     ,bnk.BUNKER_DEP_CODE " );
            sql.add("     ,bnk.STOCK_DEP_CODE " );

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mappingSwkBunker(rs));
            }
            rs.close();
            DBUtil.close(statement);
            return list;
        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ResultSetのデータを燃料明細マスタのFormに格納する。
     *
     * @param rs ResultSet
     * @return 燃料明細マスタのForm
     * @throws SQLException
     */
    protected BM_BUNKER_DTL mappingSwkBunker(ResultSet rs) throws SQLException {

        // データのセット
        BM_BUNKER_DTL bean = createBM_BUNKER_DTL();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));

        // Maps a monthly row for slip building; unlike mappingBunkerDtl, it sets no cost,
        // TATE_CODE or delivery date.
        Vessel ves = new Vessel();
        ves.setCode(rs.getString("VESSEL_CODE"));
        ves.setName(rs.getString("VESSEL_NAME"));
        ves.setNames(rs.getString("VESSEL_NAME"));
        bean.setVessel(ves); // 船

        OilType oil = new OilType();
        oil.setOilType(rs.getString("OIL_TYPE_KBN"));
        oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
        oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME"));
        oil.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
        oil.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
        oil.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
        oil.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
        oil.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
        oil.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
        oil.setTateType(rs.getInt("OIL_TATE_KBN"));
        oil.setEvlType(rs.getInt("OIL_EVL_KBN"));
        bean.setOilType(oil); // 銘柄

        bean.setDenYM(rs.getInt("DEN_YM")); // 伝票年月
        bean.setSupplyYM(rs.getInt("SUPPLY_YM")); // 供給年月
        bean.setDenDate(rs.getDate("DEN_DATE")); // 伝票日付
        bean.setDenNo(rs.getString("DEN_NO")); // 伝票番号
        bean.setGyoNo(rs.getInt("GYO_NO")); // 行番号
        bean.setSihaCode(rs.getString("SIHA_CODE")); // 支払先コード
        bean.setPortCode(rs.getString("PORT_CODE")); // 港コード
        bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE")); // 積込部門コード
        bean.setStockDepCode(rs.getString("STOCK_DEP_CODE")); // 在庫部門コード
        bean.setSuryo(rs.getBigDecimal("SURYO")); // 数量
        bean.setInKin(rs.getBigDecimal("IN_KIN")); // 本支店貨金額
        bean.setKin(rs.getBigDecimal("KIN")); // 会社貨金額
        bean.setCurRate(rs.getBigDecimal("RATE")); // 為替レート
        bean.setCurCode(rs.getString("CUR")); // 通貨

        return bean;
    }

    /**
     * 燃料明細マスタのFormを生成する。(オーバーライド用)
     *
     * @return 燃料明細マスタのForm
     */
    protected BM_BUNKER_DTL createBM_BUNKER_DTL() {
        // Factory hook used by both mapping methods, so a subclass can supply its own row type.
        return new BM_BUNKER_DTL();
    }

    /**
     * 月間燃料費から燃料明細を生成する。
     *
     * @param conn Connection
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param consumption BigDecimal 消費数量
     * @param amount BigDecimal 本支店貨消費金額
     * @param keyAmount BigDecimal 会社貨建て消費金額
     * @return 燃料明細マスタのForm
     * @throws TException
     */
    protected BM_BUNKER_DTL makeBunkerBookDetail(Connection conn,
                                                 MonthlyExpenseCondition condition,
                                                 BM_BOM_DTL detail,
                                                 BM_BUNKER_DTL bean,
                                                 BigDecimal consumption,
                                                 BigDecimal amount,
                                                 BigDecimal keyAmount) throws TException {
        // Turns a source row into a monthly row dated on the report's slip date. DEN_NO is '2' for
        // advance oil types, '1' when cost or amount is zero, and otherwise the report row's
        // number. Quantity and amounts are stored negated, and GYO_NO is 0 for the caller to
        // renumber. LcMethod rows also get the remaining quantity, possibly DEN_NO '3', and stock
        // amounts.
        BigDecimal stockBom = BigDecimal.ZERO;

        // 帳簿明細からコピーし、数量等を変更する
        BM_BUNKER_DTL dtl = bean.clone();
        dtl.setCompanyCode(condition.getCompany().getCode()); // 会社コード
        dtl.setDenDate(detail.getSlipDate()); // 伝票日付
        dtl.setSlipDate(detail.getSlipDate()); // 伝票日付
        // 立替払い
        if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
            dtl.setDenNo("2");
            // Advance rows get source number '2' only when they carry an amount.
            if (!DecimalUtil.isNullOrZero(amount)) {
                dtl.setSeisanDenNo("2"); // 積込伝票番号
            }
        } else if (DecimalUtil.isNullOrZero(bean.getCost())) {
            // 明細の単価がゼロの場合
            dtl.setDenNo("1");
            dtl.setSeisanDenNo("1"); // 積込伝票番号
        } else if (DecimalUtil.isNullOrZero(amount)) {
            dtl.setDenNo("1");
        } else {
            // 通常品
            dtl.setDenNo(detail.getDenNo()); // 伝票番号
        }
        dtl.setGyoNo(0); // 伝票行番号
        dtl.setDataKbn(BunkerDataType.Monthly.value); // 月間
        dtl.setDenYM(bean.getDenYM()); // 伝票年月
        dtl.setSupplyYM(bean.getSupplyYM()); // 供給年月
        dtl.setNouhinDate(bean.getDenDate()); // 納品日付
        dtl.setSihaCode(bean.getSihaCode()); // 支払先コード
        dtl.setTateCode(bean.getTateCode()); // 立替先
        dtl.setStockDepCode(bean.getStockDepCode()); // 在庫部門コード
        dtl.setBunkerDepCode(bean.getBunkerDepCode()); // 積込部門コード
        dtl.setVesselCode(bean.getVesselCode()); // 船コード
        dtl.setPortCode(bean.getPortCode());
        dtl.setBmItemCode(bean.getBmItemCode());
        dtl.setOilTypeKbn(bean.getOilTypeKbn()); // 銘柄区分
        dtl.setCurCode(bean.getCurCode());
        dtl.setCurRate(bean.getCurRate());
        // The cost type is always the office-price value for these rows.
        dtl.setCostKbn(OilPriceType.OFFICE_PRICE.value); // 事務所相場
        dtl.setCost(bean.getCost()); // 単価
        dtl.setSuryo(consumption.negate()); // 数量 マイナス
        dtl.setKin(keyAmount.negate()); // 会社貨金額 マイナス
        dtl.setInKin(amount.negate()); // 本支店貨金額 マイナス
        // There is no tax code when the report row's cost or the amount is zero; otherwise the
        // control's tax code is used, with no tax calculation.
        if (DecimalUtil.isNullOrZero(detail.getCost())) {
            dtl.setZeiCode(null); // 税コードなし
        } else if (DecimalUtil.isNullOrZero(amount)) {
            dtl.setZeiCode(null); // 税コードなし
        } else {
            dtl.setZeiKbn(TaxCalcType.NONE.value);
            dtl.setZeiCode(condition.getBmCtrl().getTaxCode());
        }
        dtl.setZeiRate(BigDecimal.ZERO); // 税率
        dtl.setInZeiKin(BigDecimal.ZERO); // 本支店貨税額
        dtl.setZeiKin(BigDecimal.ZERO); // 会社貨税額
        dtl.setFixCost(bean.getCost()); // 確定単価
        dtl.setSeisanNouhinDate(bean.getNouhinDate()); // 積込伝票納品日付

        // Only rows with an amount record the source date, number and line they consume.
        if (!DecimalUtil.isNullOrZero(amount)) {
            dtl.setSeisanDenDate(bean.getDenDate()); // 積込伝票日付
            dtl.setSeisanDenNo(bean.getDenNo()); // 積込伝票番号
            dtl.setSeisanGyoNo(bean.getGyoNo()); // 積込伝票行番号
        }

        // LC法か
        if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {

            // LcMethod rows always record the source reference, even without an amount. For
            // consumed rows, the walking callers later overwrite consumption with its negated
            // value.
            dtl.setSeisanDenDate(bean.getDenDate()); // 積込伝票日付
            dtl.setSeisanDenNo(bean.getDenNo()); // 積込伝票番号
            dtl.setSeisanGyoNo(bean.getGyoNo()); // 積込伝票行番号
            dtl.setConsumption(consumption); // 消費数量

            // 帳簿在庫数量 = 数量 - 消費数量
            stockBom = bean.getSuryo().subtract(consumption);
            // Remaining stock is the source quantity minus consumption, for example 60 − 30 = 30.
            // A remainder of zero gives DEN_NO '3' below.
            dtl.setZanyu(stockBom);

            // 立替払い
            if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                dtl.setDenNo("2");
            } else if (DecimalUtil.isNullOrZero(stockBom)) {
                // 帳簿の残高数量が0の場合
                dtl.setDenNo("3");
            } else {
                // 通常品
                dtl.setDenNo(detail.getDenNo());
            }

            // 在庫金額の設定
            if (DecimalUtil.isNullOrZero(stockBom)) {
                // With nothing left in stock, both stock amounts are zero.
                dtl.setStockInKin(BigDecimal.ZERO);
                dtl.setStockKin(BigDecimal.ZERO);
            } else {
                // 在庫金額を取得
                BM_BOM_DTL baseAmount = getStockAmount(conn, detail, bean);
                // 本支店貨建 在庫金額から消費金額を差し引く
                BigDecimal preStockAmount = DecimalUtil.avoidNull(baseAmount.getFuelExpense()).subtract(amount);
                // 会社貨建 在庫金額から消費金額を差し引く
                BigDecimal stockAmount = DecimalUtil.avoidNull(baseAmount.getKeyFuelExpense()).subtract(keyAmount);

                // The stock amount is the base from getStockAmount minus this consumption's
                // amount, for example 18000 − 9000 = 9000, in both currencies.
                dtl.setStockInKin(preStockAmount);
                dtl.setStockKin(stockAmount);
            }

        }

        return dtl;
    }

    /**
     * 下書詳細を生成する
     *
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param items Item[]
     * @param debitCredit Dc
     * @return 伝票詳細マスタのForm
     */
    protected SWK_DTL makeFuelDetail(MonthlyExpenseCondition condition,
                                     BM_BOM_DTL detail,
                                     BM_BUNKER_DTL bean,
                                     Item[] items,
                                     Dc debitCredit) {

        // 共通部分生成
        SWK_DTL commonDtl = makeCommonSlipDetail(bean, condition, detail);
        // Builds the fuel-side journal line on the given side. The department is the vessel code
        // when the control treats vessels as departments, otherwise the bunker department; the
        // counter department works the same way with the stock department. First-in first-out rows
        // are negated because monthly rows store amounts negated; other rows use the stock amounts
        // as read.
        String vessel = bean.getVesselCode();
        String port = bean.getPortCode();

        SWK_DTL dtl = commonDtl.clone(); // 共通部分コピー
        dtl.setDC(debitCredit); // 借方/貸方区分
        dtl.setSWK_KMK_CODE(items[debitCredit.value].getCode()); // 勘定科目コード
        dtl.setSWK_HKM_CODE(items[debitCredit.value].getSubItemCode()); // 補助科目コード
        dtl.setSWK_UKM_CODE(items[debitCredit.value].getDetailItemCode()); // 内訳科目コード
        dtl.setSWK_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getBunkerDepCode()); // 部門コード

        // 先入先出法
        if (bean.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
            dtl.setSWK_KIN(bean.getKin().negate()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin().negate()); // 本支店貨金額
        } else {
            dtl.setSWK_KIN(bean.getKin()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin()); // 本支店貨金額
        }

        // The preferred item decides whether the supplier code and the management fields are
        // filled.
        Item item = items[debitCredit.value].getPreferedItem();
        // 取引先(科目による)
        dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

        // 管理1〜管理6(科目による)
        switch (condition.getBmCtrl().getVesselKbn()) {
            // The vessel code goes into the management field the control names for vessels, then
            // the port code into the field it names for ports. If both name the same field, the
            // port wins.
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null);
                break;
            default:
                break;
        }
        switch (condition.getBmCtrl().getPortKbn()) {
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null);
                break;
            default:
                break;
        }
        // 相手科目コード
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getCode());
        // The counter-account fields are filled from the same item as the line's own account.
        dtl.setSWK_AT_HKM_CODE(items[debitCredit.value].getSubItemCode());
        dtl.setSWK_AT_UKM_CODE(items[debitCredit.value].getDetailItemCode());
        // 相手部門コード
        dtl.setSWK_AT_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getStockDepCode());

        return dtl;
    }

    /**
     * 下書詳細(在庫)を生成する
     *
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param items Item[]
     * @param debitCredit Dc
     * @return 伝票詳細マスタのForm
     */
    protected SWK_DTL makeStockDetail(MonthlyExpenseCondition condition,
                                      BM_BOM_DTL detail,
                                      BM_BUNKER_DTL bean,
                                      Item[] items,
                                      Dc debitCredit) {

        // 共通部分生成
        SWK_DTL commonDtl = makeCommonSlipDetail(bean, condition, detail);
        // Stock-side twin of makeFuelDetail. The department comes from the stock department and
        // the counter department from the bunker department; amounts, management fields and
        // counter account follow the same rules.
        String vessel = bean.getVesselCode();
        String port = bean.getPortCode();

        SWK_DTL dtl = commonDtl.clone(); // 共通部分コピー
        dtl.setDC(debitCredit); // 借方/貸方区分
        dtl.setSWK_KMK_CODE(items[debitCredit.value].getCode()); // 勘定科目コード
        dtl.setSWK_HKM_CODE(items[debitCredit.value].getSubItemCode()); // 補助科目コード
        dtl.setSWK_UKM_CODE(items[debitCredit.value].getDetailItemCode()); // 内訳科目コード
        dtl.setSWK_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getStockDepCode()); // 部門コード

        // 先入先出法
        if (bean.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
            dtl.setSWK_KIN(bean.getKin().negate()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin().negate()); // 本支店貨金額
        } else {
            dtl.setSWK_KIN(bean.getKin()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin()); // 本支店貨金額
        }

        Item item = items[debitCredit.value].getPreferedItem();
        // 取引先(科目による)
        dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

        // 管理1〜管理6(科目による)
        switch (condition.getBmCtrl().getVesselKbn()) {
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null);
                break;
            default:
                break;
        }
        switch (condition.getBmCtrl().getPortKbn()) {
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null);
                break;
            default:
                break;
        }
        // 相手科目コード
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getCode());
        dtl.setSWK_AT_HKM_CODE(items[debitCredit.value].getSubItemCode());
        dtl.setSWK_AT_UKM_CODE(items[debitCredit.value].getDetailItemCode());
        // 相手部門コード
        dtl.setSWK_AT_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getBunkerDepCode());

        return dtl;
    }


	/**
	 * 共通部分の仕訳明細を設定する。
	 * 
	 * @param bean bean
	 * @param condition 検索条件
	 * @param detail 明細
	 * @return 仕訳明細
	 */
	protected SWK_DTL makeCommonSlipDetail(BM_BUNKER_DTL bean, MonthlyExpenseCondition condition, BM_BOM_DTL detail) {

		// Fills the fields both line types share. Data type and slip code come from
		// condition.getSlipType(), so a slip type must be set before this runs, as getSlip and
		// getStockSlip do. The line text is the vessel name, two spaces, the oil type name and the
		// CBM0094 word. The recorded date equals the slip date.
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(detail.getCompanyCode());
		dtl.setSWK_DEN_DATE(detail.getSlipDate());
		dtl.setSWK_SEI_NO(null);
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_CODE(condition.getBmCtrl().getTaxCode());
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		dtl.setSWK_GYO_TEK_CODE(null);

		// 行摘要：【船名】＋半角スペース２つ＋【油種名】＋文言
		String tek = bean.getVessel().getName() + "  " + bean.getOilType().getOilTypeName() + getWord("CBM0094");
		dtl.setSWK_GYO_TEK(tek);
		dtl.setSWK_AUTO_KBN(0);
		dtl.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setPRG_ID(getProgramCode());
		dtl.setUSR_ID(getUserCode());
		dtl.setSWK_K_KAI_CODE(detail.getCompanyCode());
		dtl.setSWK_CUR_CODE(bean.getCurCode());
		dtl.setSWK_CUR_RATE(bean.getCurRate());
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_KESI_KBN(0);
		dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());
		dtl.setDEN_SYU_CODE(condition.getSlipType().getCode());
		dtl.setSWK_BOOK_NO(1);
		dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);

		return dtl;
	}

	/**
	 * Fills a slip header. If condition has no slip type yet, it looks one up: "BMG" for first-in
	 * first-out oil types, otherwise "BMH", or "BMJ" when blnNext is true, and stores it in
	 * condition. blnNext dates the header one day after the slip date. Headers for other valuation
	 * methods also carry the detail's reversal number in SWK_BEFORE_DEN_NO, which getSlipNo reads
	 * back.
	 */
	@Override
	public SWK_HDR makeSlipHeader(SWK_HDR header, MonthlyExpenseCondition condition, BM_BOM_DTL detail,
		boolean blnNext) throws TException {

		if (Util.isNullOrEmpty(condition.getSlipType())) {
			SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
			SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
			stCondition.setCompanyCode(getCompanyCode());
			if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
				stCondition.setCode(new String[] { "BMG" });
			} else if (!blnNext) {
				stCondition.setCode(new String[] { "BMH" });
			} else {
				stCondition.setCode(new String[] { "BMJ" });
			}
			List<SlipType> slipType = stManager.get(stCondition);
			// An empty slip type result makes get(0) throw.
			condition.setSlipType(slipType.get(0));
		}

		// 会社コード
		header.setKAI_CODE(detail.getCompanyCode());
		// 伝票日付
		if (blnNext) {
			header.setSWK_DEN_DATE(DateUtil.addDay(detail.getSlipDate(), 1));
		} else {
			header.setSWK_DEN_DATE(detail.getSlipDate());
		}
		// The slip number is left null here.
		header.setSWK_DEN_NO(null);
		// 請求書番号
		header.setSWK_SEI_NO(null);
		// データ区分
		header.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		// 受付部門
		header.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_TEK_CODE(null);
		String tek = null;
		if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
			// 先入先出法：年＋文言＋月＋文言
			tek = DateUtil.getYear(detail.getSlipDate()) + getWord("CBM0095") + DateUtil.getMonthShortWord(
				getUser().getLanguage(),
				DateUtil.getMonth(detail.getSlipDate()))
				+ getWord("CBM0096");
		} else {
			// 先入先出法以外：年＋文言＋月＋文言
			tek = DateUtil.getYear(detail.getSlipDate()) + getWord("CBM0095") + DateUtil.getMonthShortWord(
				getUser().getLanguage(),
				DateUtil.getMonth(detail.getSlipDate()))
				+ getWord("CBM0202");
			if (!Util.isNullOrEmpty(detail.getDenRevNo())) {
				header.setSWK_BEFORE_DEN_NO(detail.getDenRevNo());
			}
		}

		header.setSWK_TEK(tek);
		// 更新区分
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		// 起票者
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		// 起票部門
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		// 起票日付
		header.setSWK_IRAI_DATE(Util.getCurrentYMDDate());
		header.setSWK_SHR_KBN(0);
		header.setSWK_KSN_KBN(0);
		header.setPRG_ID(getProgramCode());
		header.setUSR_ID(getUserCode());
		header.setSWK_SYS_KBN(condition.getSlipType().getSystemDiv());
		header.setSWK_DEN_SYU(condition.getSlipType().getCode());
		header.setSWK_TUKE_KBN(0);
		// 更新回数
		header.setSWK_UPD_CNT(0);
		// 調整伝票データ区分
		header.setSWK_ADJ_KBN(AccountBook.BOTH.value);
		return header;
	}

	@Override
	public void deleteBMDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		// BOM rows and journal slips are deleted only when the control has both a month-end slip
		// date and a monthly slip number; bunker rows are deleted in every case. BOM rows go
		// first, then slips, then bunker rows.
		if (!Util.isNullOrEmpty(bmCtrl.getSlipDate()) && !Util.isNullOrEmpty(bmCtrl.getMonthlySlipNo())) {
			// 燃料管理の「月末仕訳日付」「月次仕訳伝票番号」が設定済みの場合、伝票も削除対象となる
			// BOM明細の削除
			deleteBomDetail(detail, bmCtrl);
			// 仕訳ヘッダ/明細の削除
			deleteSwkJnl(detail, bmCtrl);
		}
		// bunker明細の削除
		deleteBunkerDetail(detail, bmCtrl);
	}

	/**
	 * 仕訳データ削除
	 * 
	 * @param detail 明細
	 * @param bmCtrl 燃料管理
	 * @throws TException
	 */
	protected void deleteSwkJnl(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		// Deletes the header's slip under the type for its valuation method, then the slip named
		// in SWK_BEFORE_DEN_NO as "BMJ" when that is set. Nothing happens when no header matches;
		// with several matches only the first pair is used.
		List<String> slipNoList = getSlipNo(detail, bmCtrl);
		if (slipNoList.isEmpty()) {
			return;
		}

		String slipNo = slipNoList.get(0);
		// 伝票種別
		String slipType = null;
		if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
			slipType = "BMG";
		} else {
			slipType = "BMH";
		}

		// 伝票の削除
		getSlipManager().delete(slipNo, slipType);
		if (!Util.isNullOrEmpty(slipNoList.get(1))) {
			slipNo = slipNoList.get(1);
			slipType = "BMJ";

			// 前伝票の削除
			getSlipManager().delete(slipNo, slipType);
		}

	}

	/**
	 * @return 伝票マネージャ
	 */
	protected SlipManager getSlipManager() {
		// Slip manager from the component container, kept in an overridable method.
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * 仕訳ヘッダに登録してある伝票番号/前伝票番号一覧取得
	 * 
	 * @param detail 明細
	 * @param bmCtrl 燃料管理
	 * @return 伝票番号/前伝票番号一覧
	 * @throws TException
	 */
	protected List<String> getSlipNo(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		// Returns SWK_DEN_NO and SWK_BEFORE_DEN_NO in pairs for headers at the slip date with the
		// control's monthly number, or an empty list when none match. Uses its own connection,
		// closed in finally.
		Connection conn = DBUtil.getConnection();

		List<String> slipNoList = new ArrayList<String>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SWK_DEN_NO , SWK_BEFORE_DEN_NO");
			sql.add(" FROM GL_SWK_HDR hdr ");
			sql.add(" WHERE hdr.KAI_CODE     = ?", detail.getCompanyCode());
			sql.add(" AND   hdr.SWK_DEN_DATE = ?", detail.getSlipDate());
			sql.add(" AND   hdr.SWK_DEN_NO   = ?", bmCtrl.getMonthlySlipNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				slipNoList.add(rs.getString("SWK_DEN_NO"));
				slipNoList.add(rs.getString("SWK_BEFORE_DEN_NO"));
			}
			rs.close();
			DBUtil.close(statement);
			return slipNoList;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Bom明細の削除
	 * 
	 * @param detail
	 * @param bmCtrl
	 * @throws TException
	 */
	protected void deleteBomDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		SQLCreator sql = new SQLCreator();

		// With a regular monthly number, it deletes the single BOM row for that slip date, vessel,
		// oil type and number. With markers '1' or '2', or detail number '2', it deletes BOM rows
		// numbered '1' or '2' from the slip month to the end of its quarter.
		if (!Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("1")
			&& !Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("2")
			&& !Util.avoidNull(detail.getDenNo()).equals("2")) {
			sql.add(" DELETE FROM BM_BOM_DTL ");
			sql.add(" WHERE KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" AND   SWK_DEN_DATE = ? ", detail.getSlipDate());
			sql.add(" AND   VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add(" AND   SWK_DEN_NO   = ? ", bmCtrl.getMonthlySlipNo());
		} else {
			String slipDate = DateUtil.toYMString(detail.getSlipDate());

			// 削除対象を求める
			sql.add(" DELETE FROM BM_BOM_DTL dtl ");
			sql.add(" WHERE EXISTS (");
			sql.add("         SELECT 1");
			sql.add("         FROM (");
			sql.add("             SELECT ");
			sql.add("                 bom.KAI_CODE ");
			sql.add("                ,bom.SWK_DEN_DATE ");
			sql.add("                ,bom.SWK_DEN_NO ");
			sql.add("                ,bom.SWK_DEP_CODE ");
			sql.add("                ,bom.VESSEL_CODE ");
			sql.add("                ,bom.OIL_TYPE_KBN ");
			sql.add("             FROM BM_BOM_DTL bom ");
			sql.add("                 INNER JOIN (");
			sql.add("                     SELECT ");
			sql.add("                         cmp.KAI_CODE ");
			// END_MONTHS counts months to the quarter end, starting from the company's first
			// fiscal month CMP_KISYU: 2 in a quarter's first month, 0 in its last, 1 otherwise.
			// With CMP_KISYU 4, quarters start in months 4, 7, 10 and 1 (4 + 9 = 13 − 12) and end
			// in 6, 9, 12 and 3. A slip in month 8 gives 1, so months 8 and 9 are deleted.
			sql.add("                        ,CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'MM'))", slipDate);
			sql.add("                                 IN (Q1_STR ,Q2_STR, Q3_STR, Q4_STR) ");
			sql.add("                              THEN 2 ELSE ");
			sql.add("                                  CASE WHEN ");
			sql.add("                                      TO_NUMBER(TO_CHAR(TO_DATE(?,'YYYY/MM'),'MM'))", slipDate);
			sql.add("                                          IN (Q1_END ,Q2_END, Q3_END, Q4_END) ");
			sql.add("                                       THEN 0 ELSE 1 END ");
			sql.add("                         END END_MONTHS ");
			sql.add("                     FROM (");
			sql.add("                         SELECT");
			sql.add("                             KAI_CODE ");
			sql.add("                            ,CMP_KISYU Q1_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +2 >  12 THEN CMP_KISYU +2  -12 ELSE CMP_KISYU +2  END Q1_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +3 >  12 THEN CMP_KISYU +3  -12 ELSE CMP_KISYU +3  END Q2_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +5 >  12 THEN CMP_KISYU +5  -12 ELSE CMP_KISYU +5  END Q2_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +6 >  12 THEN CMP_KISYU +6  -12 ELSE CMP_KISYU +6  END Q3_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +8 >  12 THEN CMP_KISYU +8  -12 ELSE CMP_KISYU +8  END Q3_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +9 >  12 THEN CMP_KISYU +9  -12 ELSE CMP_KISYU +9  END Q4_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +11 > 12 THEN CMP_KISYU +11 -12 ELSE CMP_KISYU +11 END Q4_END ");
			sql.add("                         FROM CMP_MST ");
			sql.add("                     ) cmp ");
			sql.add("                     WHERE cmp.KAI_CODE = ? ", detail.getCompanyCode());
			sql.add("                 ) cmp ON bom.KAI_CODE = cmp.KAI_CODE ");
			sql.add("             WHERE bom.KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add("             AND   bom.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add("             AND   bom.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			// Only marker-numbered BOM rows are removed on this path, because the outer match
			// includes SWK_DEN_NO.
			sql.add("             AND   bom.SWK_DEN_NO  IN ('1','2') ");
			sql.add("             AND   TO_CHAR(bom.SWK_DEN_DATE, 'YYYY/MM') ");
			sql.add("                       >= TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'YYYY/MM') ", slipDate);
			sql.add("             AND   TO_CHAR(bom.SWK_DEN_DATE, 'YYYY/MM')");
			sql.add("                    <= TO_CHAR(ADD_MONTHS(TO_DATE(?,'YYYY/MM'),END_MONTHS),'YYYY/MM') ", slipDate);
			sql.add("         ) del ");
			sql.add("         WHERE dtl.KAI_CODE     = del.KAI_CODE ");
			sql.add("         AND   dtl.VESSEL_CODE  = del.VESSEL_CODE ");
			sql.add("         AND   dtl.OIL_TYPE_KBN = del.OIL_TYPE_KBN ");
			sql.add("         AND   dtl.SWK_DEN_DATE = del.SWK_DEN_DATE ");
			sql.add("         AND   dtl.SWK_DEP_CODE = del.SWK_DEP_CODE ");
			sql.add("         AND   dtl.SWK_DEN_NO   = del.SWK_DEN_NO ");
			sql.add(" ) ");
		}
		DBUtil.execute(sql);
	}

	/**
	 * bunker明細の削除
	 * 
	 * @param detail
	 * @param bmCtrl
	 * @throws TException
	 */
	protected void deleteBunkerDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		SQLCreator sql = new SQLCreator();

		// Same split as deleteBomDetail. With a regular number, it deletes the Monthly rows for
		// that slip date, vessel and oil type. With markers, it finds DATA_KBN 3 rows numbered '1'
		// or '2' from the slip month to the quarter end.
		if (!Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("1")
			&& !Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("2")
			&& !Util.avoidNull(detail.getDenNo()).equals("2")) {
			sql.add(" DELETE FROM BM_BUNKER_DTL ");
			sql.add(" WHERE KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" AND   DEN_DATE     = ? ", detail.getSlipDate());
			sql.add(" AND   DATA_KBN     = ? ", BunkerDataType.Monthly.value);
			sql.add(" AND   VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
		} else {
			String slipDate = DateUtil.toYMString(detail.getSlipDate());

			// 削除対象を求める
			sql.add(" DELETE FROM BM_BUNKER_DTL dtl ");
			sql.add(" WHERE EXISTS (");
			sql.add("         SELECT 1");
			sql.add("         FROM (");
			sql.add("             SELECT");
			sql.add("                 bnk.KAI_CODE ");
			sql.add("                ,bnk.DEN_DATE ");
			sql.add("                ,bnk.VESSEL_CODE ");
			sql.add("                ,bnk.OIL_TYPE_KBN ");
			sql.add("             FROM BM_BUNKER_DTL bnk ");
			sql.add("                 INNER JOIN ( ");
			sql.add("                     SELECT ");
			sql.add("                         cmp.KAI_CODE ");
			// END_MONTHS is computed as in deleteBomDetail.
			sql.add("                        ,CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'MM'))", slipDate);
			sql.add("                                 IN (Q1_STR , Q2_STR, Q3_STR, Q4_STR) ");
			sql.add("                              THEN 2 ELSE ");
			sql.add("                                CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?,'YYYY/MM'),'MM'))", slipDate);
			sql.add("                                    IN (Q1_END , Q2_END, Q3_END, Q4_END) ");
			sql.add("                                     THEN 0 ELSE 1 END END END_MONTHS ");
			sql.add("                     FROM (");
			sql.add("                         SELECT");
			sql.add("                             KAI_CODE ");
			sql.add("                            ,CMP_KISYU Q1_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +2  > 12 THEN CMP_KISYU +2  -12 ELSE CMP_KISYU +2  END Q1_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +3  > 12 THEN CMP_KISYU +3  -12 ELSE CMP_KISYU +3  END Q2_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +5  > 12 THEN CMP_KISYU +5  -12 ELSE CMP_KISYU +5  END Q2_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +6  > 12 THEN CMP_KISYU +6  -12 ELSE CMP_KISYU +6  END Q3_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +8  > 12 THEN CMP_KISYU +8  -12 ELSE CMP_KISYU +8  END Q3_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +9  > 12 THEN CMP_KISYU +9  -12 ELSE CMP_KISYU +9  END Q4_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +11 > 12 THEN CMP_KISYU +11 -12 ELSE CMP_KISYU +11 END Q4_END ");
			sql.add("                         FROM CMP_MST ");
			sql.add("                     ) cmp ");
			sql.add("                     WHERE cmp.KAI_CODE = ? ", detail.getCompanyCode());
			sql.add("                 ) cmp ON bnk.KAI_CODE = cmp.KAI_CODE ");
			sql.add("             WHERE bnk.KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" \t          AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" \t          AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add("             AND   bnk.DEN_NO       IN ('1','2') ");
			// The outer match ignores DEN_NO, so every DATA_KBN 3 row of the vessel and oil type
			// on a matched date is deleted, whatever its number.
			sql.add("             AND   bnk.DATA_KBN     = 3 ");
			sql.add("             AND   TO_CHAR(bnk.DEN_DATE,'YYYY/MM') >= ? ", slipDate);
			sql.add("             AND   TO_CHAR(bnk.DEN_DATE,'YYYY/MM') ");
			sql.add("                     <= TO_CHAR(ADD_MONTHS(TO_DATE(?,'YYYY/MM'),END_MONTHS),'YYYY/MM') ", slipDate);
			sql.add("         ) del ");
			sql.add("         WHERE dtl.KAI_CODE     = del.KAI_CODE ");
			sql.add("         AND   dtl.VESSEL_CODE  = del.VESSEL_CODE ");
			sql.add("         AND   dtl.OIL_TYPE_KBN = del.OIL_TYPE_KBN ");
			sql.add("         AND   dtl.DEN_DATE     = del.DEN_DATE ");
			sql.add("         AND   dtl.DATA_KBN     = 3 ");
			sql.add(" )");
		}
		DBUtil.execute(sql);
	}


    @Override
    public void entryBomDetail(List<BM_BOM_DTL> bomDetailList) throws TException {
        // Writes one BM_BOM_DTL row per run of consecutive beans that share number, month,
        // department, vessel and oil type, using the first bean of the run. For oil types other
        // than advance, in fiscal months 3, 6, 9 and 12, it then rebuilds the carry rows (DATA_KBN
        // 5) for the next quarter.
        FiscalPeriod period = getCompany().getFiscalPeriod();

        boolean blnPeriod = false;

        SQLCreator sql = null;
        String CompanyCode = null;
        Date SlipDate = null;
        String DepCode = null;
        String VesselCode = null;
        String OilTypeKbn = null;
        String DenNo = null;
        BigDecimal BeforeBom = BigDecimal.ZERO;
        BigDecimal Bom = BigDecimal.ZERO;
        BigDecimal Consumption = BigDecimal.ZERO;

        BM_BOM_DTL oldbean = new BM_BOM_DTL();
        for (BM_BOM_DTL bean : bomDetailList) {

            if (!Util.avoidNull(bean.getDenNo()).equals(Util.avoidNull(oldbean.getDenNo()))
                || !Util.avoidNull(bean.getDenDate()).equals(Util.avoidNull(oldbean.getDenDate()))
                || !Util.avoidNull(bean.getDepCode()).equals(Util.avoidNull(oldbean.getDepCode()))
                || !Util.avoidNull(bean.getVesselCode()).equals(Util.avoidNull(oldbean.getVesselCode()))
                || !Util.avoidNull(bean.getOilTypeKbn()).equals(Util.avoidNull(oldbean.getOilTypeKbn()))) {

                CompanyCode = bean.getCompanyCode();
                SlipDate = bean.getSlipDate();
                DepCode = bean.getDepCode();
                VesselCode = bean.getVesselCode();
                OilTypeKbn = bean.getOilTypeKbn();
                DenNo = bean.getDenNo();
                BeforeBom = bean.getBeforeBom();
                Bom = bean.getBom();
                Consumption = bean.getConsumption();

                // BOM明細を登録
                sql = new SQLCreator();
                sql.add(" INSERT INTO BM_BOM_DTL ( ");
                sql.add("     KAI_CODE ");
                sql.add("    ,SWK_DEN_DATE ");
                sql.add("    ,SWK_DEP_CODE ");
                sql.add("    ,VESSEL_CODE ");
                sql.add("    ,OIL_TYPE_KBN ");
                sql.add("    ,SWK_DEN_NO ");
                sql.add("    ,BEFORE_BOM ");
                sql.add("    ,BOM ");
                sql.add("    ,CONSUMPTION ");
                sql.add("    ,INP_DATE ");
                sql.add("    ,UPD_DATE ");
                sql.add("    ,PRG_ID ");
                sql.add("    ,USR_ID ");
                sql.add(" ) VALUES ( ");
                sql.add("     ?", CompanyCode);
                sql.add("    ,?", SlipDate);
                sql.add("    ,?", DepCode);
                sql.add("    ,?", VesselCode);
                sql.add("    ,?", OilTypeKbn);
                sql.add("    ,?", DenNo);
                sql.add("    ,?", BeforeBom);
                sql.add("    ,?", Bom);
                sql.add("    ,?", Consumption);
                sql.addYMDHMS("    ,?", getNow());
                sql.add("    ,NULL ");
                sql.add("    ,?", getProgramCode());
                sql.add("    ,?", getUserCode());
                sql.add(" ) ");

                DBUtil.execute(sql);

                // Advance以外のとき
                if (bean.getOilType().getTateType() != TateType.ADVANCE.getIntValue()) {

                    // blnPeriod is set for fiscal months that close a quarter and reset after
                    // every bean.
                    int tukido = period.getFiscalMonth(DateUtil.toDateNE(bean.getSlipDate()));

                    // ⇒　会計年月　の月が　3,6,9,12の時のみ
                    switch (tukido) {
                        case 3:
                            blnPeriod = true;
                            break;
                        case 6:
                            blnPeriod = true;
                            break;
                        case 9:
                            blnPeriod = true;
                            break;
                        case 12:
                            blnPeriod = true;
                            break;
                        default:
                            break;
                    }

                    if (blnPeriod) {

                        // ⇒　BUNKER_DTL　の　DATA_KBN = 5 の伝票を削除

                        sql = new SQLCreator();
                        // Earlier carry rows for the same department, vessel and oil type are
                        // removed first, so rerunning a quarter end replaces them rather than
                        // adding more. These are rows dated the day after the slip date with
                        // DEN_YM three months on.
                        sql.add(" DELETE FROM BM_BUNKER_DTL ");
                        sql.add(" WHERE KAI_CODE        = ? ", CompanyCode);
                        sql.add(" AND   DATA_KBN        = 5 ");
                        sql.add(" AND   DEN_DATE        = ?  ", DateUtil.addDay(SlipDate, 1));
                        sql.add(" AND   DEN_YM   = TO_CHAR(ADD_MONTHS(TO_DATE( ?, 'YYYY/MM'), + 3),'YYYYMM')",
                                DateUtil.toYMPlainString(SlipDate));
                        sql.add(" AND   BUNKER_DEP_CODE = ? ", DepCode);
                        sql.add(" AND   VESSEL_CODE     = ? ", VesselCode);
                        sql.add(" AND   OIL_TYPE_KBN    = ? ", OilTypeKbn);
                        DBUtil.execute(sql);

                        // ⇒　BUNKER_DTL　に DATA_KBN = 5 の明細を作成する。

                        sql = new SQLCreator();
                        // Inserts one carry row per remaining source. It is dated the first of the
                        // month after DEN_YM, with DEN_YM three months on, NOUHIN_DATE the
                        // source's date, summed quantity and amounts, zero tax, and the control
                        // master's NOT_ZEI_CODE. A quarter ending in month 6 gives rows dated
                        // month 7, day 1 with DEN_YM month 9.
                        sql.add(" INSERT INTO BM_BUNKER_DTL ( ");
                        sql.add("     KAI_CODE        ,");
                        sql.add("     DEN_DATE        ,");
                        sql.add("     DEN_NO          ,");
                        sql.add("     GYO_NO          ,");
                        sql.add("     DATA_KBN        ,");
                        sql.add("     DEN_YM          ,");
                        sql.add("     SUPPLY_YM       ,");
                        sql.add("     NOUHIN_DATE     ,");
                        sql.add("     SIHA_CODE       ,");
                        sql.add("     TATE_CODE       ,");
                        sql.add("     STOCK_DEP_CODE  ,");
                        sql.add("     BUNKER_DEP_CODE ,");
                        sql.add("     VESSEL_CODE     ,");
                        sql.add("     PORT_CODE       ,");
                        sql.add("     ITEM_CODE       ,");
                        sql.add("     OIL_TYPE_KBN    ,");
                        sql.add("     CUR_CODE        ,");
                        sql.add("     CUR_RATE        ,");
                        sql.add("     COST_KBN        ,");
                        sql.add("     COST            ,");
                        sql.add("     SURYO           ,");
                        sql.add("     IN_KIN          ,");
                        sql.add("     KIN             ,");
                        sql.add("     ZEI_KBN         ,");
                        sql.add("     ZEI_CODE        ,");
                        sql.add("     ZEI_RATE        ,");
                        sql.add("     IN_ZEI_KIN      ,");
                        sql.add("     ZEI_KIN         ,");
                        sql.add("     FIX_COST        ,");
                        sql.add("     SEISAN_DEN_DATE ,");
                        sql.add("     SEISAN_DEN_NO   ,");
                        sql.add("     SEISAN_GYO_NO   ,");
                        sql.add("     INP_DATE        ,");
                        sql.add("     UPD_DATE        ,");
                        sql.add("     PRG_ID          ,");
                        sql.add("     USR_ID ");
                        sql.add(" )");
                        sql.add(" SELECT  ");
                        sql.add("    bnk.KAI_CODE  ");
                        sql.add("   ,ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) DEN_DATE   ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO   ");
                        sql.add("   ,5 DATA_KBN   ");
                        sql.add("   ,TO_CHAR(ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),3),'YYYYMM') DEN_YM   ");
                        sql.add("   ,bnk.SUPPLY_YM        ");
                        sql.add("   ,bnk.DEN_DATE NOUHIN_DATE ");
                        sql.add("   ,bnk.SIHA_CODE  ");
                        sql.add("   ,bnk.TATE_CODE ");
                        sql.add("   ,bnk.STOCK_DEP_CODE   ");
                        sql.add("   ,bnk.BUNKER_DEP_CODE   ");
                        sql.add("   ,bnk.VESSEL_CODE   ");
                        sql.add("   ,bnk.PORT_CODE  ");
                        sql.add("   ,NULL ITEM_CODE ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.CUR_CODE   ");
                        sql.add("   ,bnk.CUR_RATE ");
                        sql.add("   ,bnk.COST_KBN ");
                        sql.add("   ,bnk.COST   ");
                        sql.add("   ,SUM(bnk.SURYO) SURYO  ");
                        sql.add("   ,SUM(bnk.IN_KIN) IN_KIN  ");
                        sql.add("   ,SUM(bnk.KIN) KIN     ");
                        sql.add("   ,2 ZEI_KBN ");
                        sql.add("   ,ctl.NOT_ZEI_CODE ZEI_CODE     ");
                        sql.add("   ,0 ZEI_RATE   ");
                        sql.add("   ,0 ZEI_IN_KIN   ");
                        sql.add("   ,0 ZEI_KIN   ");
                        sql.add("   ,bnk.COST FIX_COST  ");
                        sql.add("   ,NULL SEISAN_DEN_DATE ");
                        sql.add("   ,NULL SEISAN_DEN_NO ");
                        sql.add("   ,NULL SEISAN_GYO_NO ");
                        sql.addYMDHMS("    ,? ", getNow());
                        sql.add("   ,NULL ");
                        sql.add("   ,? ", getProgramCode());
                        sql.add("   ,? ", getUserCode());
                        sql.add(" FROM (  ");
                        sql.add(" SELECT ");
                        sql.add("     bnk.KAI_CODE ");
                        sql.add("    ,bnk.DEN_YM       ");
                        sql.add("    ,bnk.SUPPLY_YM       ");
                        sql.add("    ,bnk.VESSEL_CODE ");
                        sql.add("    ,bnk.OIL_TYPE_KBN ");
                        sql.add("    ,bnk.STOCK_DEP_CODE");
                        sql.add("    ,bnk.BUNKER_DEP_CODE");
                        // Source date, number and line depend on the row kind: purchases use their
                        // own, monthly rows their source reference, and carry rows their
                        // NOUHIN_DATE with their own number and line.
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END DEN_DATE ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
                        sql.add("          THEN NVL(dtl.COST_KBN,2) ");
                        sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
                        sql.add("     END         COST_KBN");
                        // Cost for cost-type-1 sources: the fixed cost first, then the cost master
                        // valid one month after DEN_YM, then the row's own cost.
                        sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1)");
                        sql.add("            OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1)");
                        sql.add("          THEN CASE bnk.DATA_KBN ");
                        sql.add("                    WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
                        sql.add("                                     ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("                           ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
                        sql.add("                                     ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("               END");
                        sql.add("          ELSE bnk.COST");
                        sql.add("     END COST ");
                        sql.add("    ,SUM(bnk.SURYO) SURYO ");
                        sql.add("    ,SUM(bnk.IN_KIN) IN_KIN ");
                        sql.add("    ,SUM(bnk.KIN) KIN ");
                        sql.add("    ,bnk.CUR_CODE ");
                        sql.add("    ,bnk.CUR_RATE ");
                        sql.add("    ,cur.DEC_KETA ");
                        sql.add("    ,bnk.SIHA_CODE ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END TATE_CODE ");
                        sql.add("    ,bnk.PORT_CODE ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END DEN_NO ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END GYO_NO ");
                        sql.add("  FROM BM_BUNKER_DTL bnk ");
                        sql.add("      LEFT OUTER JOIN BM_BUNKER_DTL dtl");
                        sql.add("          ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
                        sql.add("          AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
                        sql.add("          AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
                        sql.add("          AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
                        sql.add("          AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
                        sql.add("          AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO");
                        sql.add("          AND bnk.DATA_KBN        = 3");
                        sql.add("      LEFT OUTER JOIN CUR_MST cur ");
                        sql.add("          ON bnk.KAI_CODE = cur.KAI_CODE ");
                        sql.add("          AND bnk.CUR_CODE = cur.CUR_CODE ");
                        sql.add("      INNER JOIN BM_OIL_TYPE_MST oil ");
                        sql.add("          ON  bnk.KAI_CODE     = oil.KAI_CODE ");
                        sql.add("          AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
                        sql.add("          AND oil.INVENT_KBN = 1 ");
                        sql.add("      LEFT OUTER JOIN BM_COST_MST cos ON  bnk.KAI_CODE     = cos.KAI_CODE  ");
                        sql.add("                                      AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
                        sql.add("                                      AND bnk.CUR_CODE = cos.CUR_CODE   ");
                        sql.add("                                      AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE  ");
                        // The BM_COST_MST master is read directly here, not the table
                        // getCostTableName names.
                        sql.add("                                      AND cos.STR_DATE    <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1)");
                        sql.add("                                      AND NOT EXISTS (  ");
                        sql.add("                                              SELECT 1 FROM BM_COST_MST b  ");
                        sql.add("                                              WHERE cos.KAI_CODE                       = b.KAI_CODE  ");
                        sql.add("                                              AND   cos.VESSEL_CODE                    = b.VESSEL_CODE  ");
                        sql.add("                                              AND   cos.OIL_TYPE                       = b.OIL_TYPE  ");
                        sql.add("                                              AND   cos.CUR_CODE                       = b.CUR_CODE  ");
                        sql.add("                                              AND   cos.STR_DATE                       < b.STR_DATE  ");
                        sql.add("                                              AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1)");
                        sql.add("                                          ) ");
                        sql.add("  WHERE bnk.KAI_CODE     = ? ", CompanyCode);
                        sql.add("  AND   bnk.DATA_KBN    IN (1, 3, 5)  ");
                        sql.add("  AND   bnk.DEN_YM       = ? ", DateUtil.toYMPlainString(SlipDate));
                        sql.add("  AND   bnk.BUNKER_DEP_CODE = ? ", DepCode);
                        sql.add("  AND   bnk.VESSEL_CODE     = ? ", VesselCode);
                        sql.add("  AND   bnk.OIL_TYPE_KBN    = ? ", OilTypeKbn);
                        sql.add("  GROUP BY ");
                        sql.add("     bnk.KAI_CODE ");
                        sql.add("    ,bnk.DEN_YM  ");
                        sql.add("    ,bnk.SUPPLY_YM             ");
                        sql.add("    ,bnk.VESSEL_CODE ");
                        sql.add("    ,bnk.OIL_TYPE_KBN ");
                        sql.add("    ,bnk.STOCK_DEP_CODE");
                        sql.add("    ,bnk.BUNKER_DEP_CODE");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
                        sql.add("          THEN NVL(dtl.COST_KBN,2) ");
                        sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
                        sql.add("     END         ");
                        sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1)");
                        sql.add("            OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1)");
                        sql.add("          THEN CASE bnk.DATA_KBN ");
                        sql.add("                    WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("                           ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("               END");
                        sql.add("          ELSE bnk.COST");
                        sql.add("     END");
                        sql.add("  ,bnk.CUR_CODE ");
                        sql.add("  ,bnk.CUR_RATE ");
                        sql.add("  ,cur.DEC_KETA ");
                        sql.add("  ,bnk.SIHA_CODE");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END");
                        sql.add("  ,bnk.PORT_CODE");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END ");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END ");
                        sql.add("  ORDER BY ");
                        sql.add("      bnk.KAI_CODE ");
                        sql.add("     ,bnk.VESSEL_CODE ");
                        sql.add("     ,bnk.OIL_TYPE_KBN");
                        sql.add("     ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END ");
                        sql.add("  ) bnk  ");
                        // The control master is joined for its NOT_ZEI_CODE on company only.
                        sql.add("     INNER JOIN BM_CTL_MST ctl ON bnk.KAI_CODE = ctl.KAI_CODE ");
                        sql.add(" GROUP BY ");
                        sql.add("    bnk.KAI_CODE  ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO   ");
                        sql.add("   ,bnk.DEN_YM    ");
                        sql.add("   ,bnk.SUPPLY_YM        ");
                        sql.add("   ,bnk.DEN_DATE ");
                        sql.add("   ,bnk.SIHA_CODE  ");
                        sql.add("   ,bnk.TATE_CODE ");
                        sql.add("   ,bnk.STOCK_DEP_CODE   ");
                        sql.add("   ,bnk.BUNKER_DEP_CODE   ");
                        sql.add("   ,bnk.VESSEL_CODE   ");
                        sql.add("   ,bnk.PORT_CODE  ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.CUR_CODE   ");
                        sql.add("   ,bnk.CUR_RATE ");
                        sql.add("   ,bnk.COST_KBN   ");
                        sql.add("   ,bnk.COST   ");
                        sql.add("   ,ctl.NOT_ZEI_CODE ");
                        sql.add(" HAVING ");
                        // Sources whose quantities net to zero get no carry row.
                        sql.add("    SUM(bnk.SURYO) <> 0 ");
                        sql.add(" ORDER BY ");
                        sql.add("    bnk.VESSEL_CODE  ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO  ");

                        DBUtil.execute(sql);
                    }
                }

                // oldbean only moves when a row is written, so each comparison is against the
                // first bean of the current run.
                oldbean = bean;

            }

            blnPeriod = false;
        }
    }


	/**
	 * 燃料費支払いトランデータに追加登録(一時テーブルへの登録の為,TRANS2のEntryDataではない)
	 * 
	 * @param list 燃料費支払いトランEntity群
	 * @param toTrTableName 対象燃料費支払いトランテーブル名
	 * @param isClear 【true】既存データをクリアする<br>
	 *            【false】既存データにデータを追加する
	 * @throws TException 登録に失敗した場合
	 */
	@Override
	public void entryBunkerDetail(List<BM_BUNKER_DTL> list, String toTrTableName,
			boolean isClear) throws TException {

		// Writes bunker rows into toTrTableName, which is pasted into the SQL. When isClear is
		// set, every row of that table is deleted first.
		SQLCreator sql = null;

		if (isClear) {
			sql = new SQLCreator();
			sql.add(new StringBuilder(" DELETE FROM ").append(toTrTableName).toString());

			DBUtil.execute(sql);
		}

		for (BM_BUNKER_DTL bean : list) {

			// Beans without a company code are skipped.
			if (Util.isNullOrEmpty(bean.getCompanyCode())) {
				continue;
			}

			sql = new SQLCreator();
			sql.add(new StringBuilder(" INSERT INTO ").append(toTrTableName).append(" ( ").toString());
			sql.add("     KAI_CODE "); // 会社コード
			sql.add("    ,DEN_DATE "); // 伝票日付
			sql.add("    ,DEN_NO "); // 伝票番号
			sql.add("    ,GYO_NO "); // 行番号
			sql.add("    ,DATA_KBN "); // データ区分
			sql.add("    ,DEN_YM "); // 伝票年月
			sql.add("    ,SUPPLY_YM "); // 供給年月
			sql.add("    ,NOUHIN_DATE "); // 納品日
			sql.add("    ,SIHA_CODE "); // 支払先コード
			// Optional columns are added to the column list and the value list under the same
			// tests, which keeps the two aligned: TATE_CODE for advance oil types, SEISAN_GYO_NO
			// when not 0, and BOM, IN_STOCK and STOCK for LcMethod.
			if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
				sql.add("    ,TATE_CODE "); // 立替コード
			}
			sql.add("    ,STOCK_DEP_CODE "); // 在庫部門コード
			sql.add("    ,BUNKER_DEP_CODE "); // 発注部門
			sql.add("    ,VESSEL_CODE "); // 船
			sql.add("    ,PORT_CODE "); // 寄港地
			sql.add("    ,ITEM_CODE "); // 品目コード
			sql.add("    ,OIL_TYPE_KBN "); // 油種区分
			sql.add("    ,CUR_CODE "); // 通貨コード
			sql.add("    ,CUR_RATE "); // 通貨レート
			sql.add("    ,COST_KBN "); // 仕入区分
			sql.add("    ,COST "); // 単価
			sql.add("    ,SURYO "); // 数量
			sql.add("    ,IN_KIN "); // 税抜外貨
			sql.add("    ,KIN "); // 税抜
			sql.add("    ,ZEI_KBN "); // 税区分
			sql.add("    ,ZEI_CODE "); // 消費税コード
			sql.add("    ,ZEI_RATE "); // 消費税率
			sql.add("    ,IN_ZEI_KIN "); // 税込外貨
			sql.add("    ,ZEI_KIN "); // 税込
			sql.add("    ,FIX_COST "); // 港協定単価
			sql.add("    ,SEISAN_DEN_DATE "); // 精算伝票日付
			sql.add("    ,SEISAN_DEN_NO "); // 精算伝票番号
			// A source line of 0 leaves SEISAN_GYO_NO out of the insert entirely.
			if (bean.getSeisanGyoNo() != 0) {
				sql.add("    ,SEISAN_GYO_NO "); // 精算行番号
			}
			sql.add("     ,SEISAN_NOUHIN_DATE "); // 精算納品日
			if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
				sql.add("     ,BOM "); // NBOM
				sql.add("     ,IN_STOCK "); // NBOM(外貨)
				sql.add("     ,STOCK "); // 在庫金額
			}
			sql.add("    ,INP_DATE "); // 登録日付
			sql.add("    ,UPD_DATE "); // 更新日付
			sql.add("    ,PRG_ID "); // プログラムID
			sql.add("    ,USR_ID "); // ユーザID
			sql.add(" ) VALUES ( ");
			sql.add("     ?", bean.getCompanyCode()); // 会社コード
			// DEN_DATE comes from the slip date, which makeBunkerBookDetail sets equal to the
			// row's date.
			sql.add("    ,?", bean.getSlipDate()); // 伝票日付
			sql.add("    ,?", bean.getDenNo()); // 伝票番号
			sql.add("    ,?", bean.getGyoNo()); // 行番号
			sql.add("    ,?", bean.getDataKbn()); // データ区分
			sql.add("    ,?", bean.getDenYM()); // 伝票年月
			sql.add("    ,?", bean.getSupplyYM()); // 供給年月
			sql.add("    ,?", bean.getNouhinDate()); // 納品日
			sql.add("    ,?", bean.getSihaCode()); // 支払先コード
			if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
				sql.add("    ,?", bean.getTateCode()); // 立替コード
			}
			sql.add("    ,?", bean.getStockDepCode()); // 在庫部門コード
			sql.add("    ,?", bean.getBunkerDepCode()); // 発注部門
			sql.add("    ,?", bean.getVesselCode()); // 船
			sql.add("    ,?", bean.getPortCode()); // 寄港地
			sql.add("    ,?", bean.getBmItemCode()); // 品目コード
			sql.add("    ,?", bean.getOilTypeKbn()); // 油種区分
			sql.add("    ,?", bean.getCurCode()); // 通貨コード
			sql.add("    ,?", bean.getCurRate()); // 通貨レート
			sql.add("    ,?", bean.getCostKbn()); // 仕入区分
			sql.add("    ,?", bean.getCost()); // 単価
			// SURYO gets the consumption field, which the walking callers set to the negated
			// consumed quantity.
			sql.add("    ,?", bean.getConsumption()); // 数量
			sql.add("    ,?", bean.getInKin()); // 税抜外貨
			sql.add("    ,?", bean.getKin()); // 税抜
			sql.add("    ,?", bean.getZeiKbn()); // 税区分
			sql.add("    ,?", bean.getZeiCode()); // 消費税コード
			sql.add("    ,?", bean.getZeiRate()); // 消費税率
			sql.add("    ,?", bean.getInZeiKin()); // 税込外貨
			sql.add("    ,?", bean.getZeiKin()); // 税込
			sql.add("    ,?", bean.getFixCost()); // 港協定単価
			sql.add("    ,?", bean.getSeisanDenDate()); // 精算伝票日付
			sql.add("    ,?", bean.getSeisanDenNo()); // 精算伝票番号
			if (bean.getSeisanGyoNo() != 0) {
				sql.add("    ,?", bean.getSeisanGyoNo()); // 精算行番号
			}
			sql.add("    ,?", bean.getSeisanNouhinDate()); // 精算納品日
			if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
				sql.add("    ,?", bean.getZanyu()); // NBOM
				sql.add("    ,?", bean.getStockInKin()); // NBOM(外貨)
				sql.add("    ,?", bean.getStockKin()); // 在庫金額
			}
			sql.addYMDHMS("    ,?", getNow()); // 登録日付
			sql.add("    ,NULL"); // 更新日付
			sql.add("    ,?", getProgramCode()); // プログラムID
			sql.add("    ,?", getUserCode()); // ユーザID
			sql.add(" ) ");

			DBUtil.execute(sql);

		}

	}

	/**
	 * 燃料管理(BM_CTL)を更新する。該当データが無い場合は登録する。
	 * 
	 * @param detail 明細
	 * @throws TException 更新に失敗した場合
	 */
	@Override
	public void updateBMFuelControl(BM_BOM_DTL detail) throws TException {

		// Records the monthly run in BM_CTL. It updates by company, vessel and oil type, and
		// inserts only when no row was updated, so a key never gets a second row. DEN_DATE is the
		// slip month's last day, and GETUJI_DEN_NO is the detail's number, which the window
		// queries compare with the monthly rows' DEN_NO. Any exception is wrapped in TException.
		FiscalPeriod period = getCompany().getFiscalPeriod();
		boolean blnPeriod = false; // 期末判定

		// 月度分取得
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(detail.getSlipDate()));
		// 月度が3、6、9、12の場合、期末とみなす
		switch (tukido) {
			// Fiscal months 3, 6, 9 and 12 count as quarter ends; they also set KAKUTEI_DATE and
			// clear KAKUTEI_DEN_NO.
			case 3:
				blnPeriod = true;
				break;
			case 6:
				blnPeriod = true;
				break;
			case 9:
				blnPeriod = true;
				break;
			case 12:
				blnPeriod = true;
				break;
			default:
				break;
		}

		Connection conn = DBUtil.getConnection();

		try {

			// 01 update
			SQLCreator sql = new SQLCreator();

			sql.add(" UPDATE BM_CTL SET ");
			sql.add("     STATUS         = 1"); // ステータス
			sql.add("    ,DEN_DATE       = ?", DateUtil.getLastDate(detail.getSlipDate())); // 伝票日付
			sql.addYMDHMS("    ,GETUJI_DATE    = ?", getNow()); // 月次処理日
			// GETUJI_DEN_NO ties the control row to its monthly rows in every window query.
			sql.add("    ,GETUJI_DEN_NO  = ?", detail.getDenNo()); // 月次処理番号
			// 期末の場合は確定処理日を更新
			if (blnPeriod) {
				sql.add("    ,KAKUTEI_DATE   = ?", DateUtil.getLastDate(detail.getSlipDate())); // 確定処理日
				sql.add("    ,KAKUTEI_DEN_NO = NULL "); // 確定処理番号
			}
			sql.addYMDHMS("    ,UPD_DATE       = ?", getNow()); // 更新日付
			sql.add("    ,PRG_ID         = ?", getProgramCode()); // プログラムID
			sql.add("    ,USR_ID         = ?", getUserCode()); // ユーザID
			sql.add(" WHERE KAI_CODE     = ?", detail.getCompanyCode());
			sql.add(" AND   VESSEL_CODE  = ?", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ?", detail.getOilTypeKbn());

			// 更新処理実行
			int count = DBUtil.execute(conn, sql);

			// count is the number of updated rows; 0 means there is no control row yet, so one is
			// inserted.
			if (count == 0) {
				// 02 insert
				sql = new SQLCreator();

				sql.add("INSERT INTO BM_CTL (");
				sql.add("    KAI_CODE "); // 会社コード
				sql.add("   ,VESSEL_CODE "); // 船舶コード
				sql.add("   ,OIL_TYPE_KBN "); // 油種区分
				sql.add("   ,STATUS "); // ステータス
				sql.add("   ,DEN_DATE "); // 伝票日付
				// 期末の場合は確定処理日を登録
				if (blnPeriod) {
					sql.add("   ,KAKUTEI_DATE "); // 確定処理日
					sql.add("   ,KAKUTEI_DEN_NO "); // 確定処理番号
				}
				sql.add("   ,GETUJI_DATE "); // 月次処理日
				sql.add("   ,GETUJI_DEN_NO "); // 月次処理番号
				sql.add("   ,INP_DATE "); // 登録日付
				sql.add("   ,PRG_ID "); // プログラムID
				sql.add("   ,USR_ID "); // ユーザID
				sql.add(") VALUES (");
				sql.add("    ? ", detail.getCompanyCode()); // 会社コード
				sql.add("   ,? ", detail.getVesselCode()); // 船舶コード
				sql.add("   ,? ", detail.getOilTypeKbn()); // 油種区分
				sql.add("   ,1 "); // ステータス
				sql.add("   ,? ", DateUtil.getLastDate(detail.getSlipDate())); // 伝票日付
				// 期末の場合は確定処理日を登録
				if (blnPeriod) {
					sql.add("   ,? ", DateUtil.getLastDate(detail.getSlipDate())); // 確定処理日
					sql.add("   ,NULL "); // 確定処理番号
				}
				sql.addYMDHMS("   ,? ", getNow()); // 月次処理日
				sql.add("   ,? ", detail.getDenNo()); // 月次処理番号
				sql.addYMDHMS("   ,? ", getNow()); // 登録日付
				sql.add("   ,? ", getProgramCode()); // プログラムID
				sql.add("   ,? ", getUserCode()); // ユーザID
				sql.add(")");

				// 登録処理実行
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

}
