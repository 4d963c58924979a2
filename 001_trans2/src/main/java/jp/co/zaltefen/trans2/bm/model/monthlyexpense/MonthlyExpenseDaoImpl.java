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

public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	protected final String MONTHLY_EXPENSE_COS = "BMG";

	protected final String MONTHLY_EXPENSE_STOCK = "BMH";

	protected final String MONTHLY_EXPENSE_STOCKREV = "BMJ";

	/** 原価マスタ一時テーブル使用フラグ（true:使用する、false:使用しない） */
	protected boolean isCostMstView = ServerConfig.isFlagOn("trans.BM0020.use.cost.mst.view");

	@Override
	public List<BM_BOM_DTL> get(MonthlyExpenseCondition condition) throws TException {
		// setData and getData share this connection so getData reads the work tables that setData
		// just filled; the finally block closes it on both success and failure.
		Connection conn = DBUtil.getConnection();
		List<BM_BOM_DTL> list = new ArrayList<BM_BOM_DTL>();
		try {
			setData(condition, conn);
			list = getData(condition, conn, list);
		} catch (TException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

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

	protected void setData(MonthlyExpenseCondition condition, Connection conn) throws TException {

		// All work tables are emptied first so that rows from an earlier run are not added to this
		// one.
		clearTempTable(conn);

		SQLCreator sql = new SQLCreator();

		// 消費無し船油種の準備
		initNonConsumptionVesselOil(condition, conn, sql);

		// Must run after initNonConsumptionVesselOil and before initMonthlyTempData, because
		// initMonthlyPreTemp1 compares the SEQ_NO set here.
		renumberTempVesselSeq(conn, sql);

		// 月次母数作成データ準備
		initMonthlyTempData(condition, conn, sql);

		// 不要な月次データを削除
		deleteUnnessesalyMonthlyTempData(conn, sql);

		// 一時テーブル存在チェック用テーブル作成
		initTempExistsTables(condition, conn, sql);

		// 一時テーブル（年月データ）作成
		initTempYearMonthTable(condition, conn, sql);

		// The cost master work table is built only when the trans.BM0020.use.cost.mst.view flag is
		// on.
		if (isCostMstView) {
			// 一時テーブル（原価マスタ）作成
			initCostMstTempTable(conn, sql);
		}

		// 月次メイン作成データ準備
		initMonthlyTempBomData(condition, conn, sql);
		// Runs after the year-month table and the optional cost master table have been built.
		initMonthlyTempSumData(condition, conn, sql);
	}

	protected Date getStrDate(String denDate) {
		Date strDate = null;
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// 期首日を取得
		Date beginningOfPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(denDate));

		// 期の何月目かを計算する
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(denDate));

		// Round the fiscal month down to the first month of its quarter. Fiscal months 1-3 keep
		// the period start, 4-6 add 3 months, 7-9 add 6 and 10-12 add 9. For example, with a
		// period beginning April 1, fiscal month 5 gives July.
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

		// The result is moved to the first day of its month, so it is always a month start.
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

		sql.clear();
		// 消費が無い船/油種を一時保存
		sql.add(" -- 消費が無い船/油種を一時保存 ");
		// Insert without a column list, so the select order must match the column order of
		// T_BM0020_VESSEL.
		sql.add(" INSERT INTO T_BM0020_VESSEL ");
		sql.add(" SELECT  ");
		sql.add("     ctl.KAI_CODE, ");
		sql.add("     dtl.SWK_DEN_DATE, ");
		sql.add("     ctl.VESSEL_CODE, ");
		sql.add("     ctl.OIL_TYPE_KBN, ");
		sql.add("     ctl.DEN_DATE, ");
		// Both dates are truncated, and dtl.SWK_DEN_DATE is a month end, so this yields the month
		// gap that renumberTempVesselSeq compares against. A June 30 control date against May 31
		// gives 1.
		sql.add("     MONTHS_BETWEEN(TRUNC(ctl.DEN_DATE) , TRUNC(dtl.SWK_DEN_DATE)), ");
		// Starting value only; renumberTempVesselSeq overwrites SEQ_NO straight after this insert.
		sql.add("     0 ");
		sql.add(" FROM BM_CTL ctl ");
		sql.add(" -- 当月 ");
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
		sql.add("     AND dtl.SWK_DEN_DATE = LAST_DAY(dtl.SWK_DEN_DATE) ");
		sql.add("     AND ctl.DEN_DATE     > dtl.SWK_DEN_DATE ");
		sql.add(" WHERE ctl.KAI_CODE    = ? ", condition.getCompany().getCode());
		sql.add(" AND   bom.CONSUMPTION = 0 AND dtl.CONSUMPTION = 0 ");
		sql.add(" ORDER BY   ");
		sql.add("     ctl.KAI_CODE, ");
		sql.add("     dtl.SWK_DEN_DATE, ");
		sql.add("     ctl.VESSEL_CODE, ");
		sql.add("     ctl.OIL_TYPE_KBN, ");
		sql.add("     ctl.DEN_DATE ");

		DBUtil.execute(conn, sql);
	}

	protected void renumberTempVesselSeq(Connection conn, SQLCreator sql) throws TException {
		sql.clear();
		// 連続しているか？(4/5/6 → SEQ1/2/3)
		sql.add(" -- 連続しているか？(4/5/6 → SEQ1/2/3) ");
		sql.add(" UPDATE T_BM0020_VESSEL a  ");
		// SEQ_NO counts the rows of the same company, vessel and oil type dated on or after this
		// row, so the latest month gets 1 and earlier months count upward. With June control data,
		// May, April and March get SEQ 1, 2 and 3, matching MONTH_CNT only while no month is
		// skipped.
		sql.add(" SET SEQ_NO = (SELECT COUNT(*) FROM T_BM0020_VESSEL b ");
		sql.add("               WHERE a.KAI_CODE      = b.KAI_CODE ");
		sql.add("               AND   a.VESSEL_CODE   = b.VESSEL_CODE ");
		sql.add("               AND   a.OIL_TYPE_KBN  = b.OIL_TYPE_KBN ");
		sql.add("               AND   a.SWK_DEN_DATE <= b.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

	protected void initMonthlyTempData(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// 事前データ作成
		initMonthlyTempPrevData(condition, conn, sql);

		// COPY
		sql.clear();
		// SELECT * copies by position, so T_BM0020_DATA and T_BM0020_DATA_PRE must keep the same
		// column order.
		sql.add("INSERT INTO T_BM0020_DATA SELECT * FROM T_BM0020_DATA_PRE ");

		DBUtil.execute(conn, sql);
	}

	protected void initMonthlyTempPrevData(MonthlyExpenseCondition condition, Connection conn, SQLCreator sql)
		throws TException {

		// Every step appends to T_BM0020_DATA_PRE, which is copied into T_BM0020_DATA once all
		// fifteen have run.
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
		sql.clear();

		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("     SELECT DISTINCT ");
		sql.add("         dtl.KAI_CODE ");
		sql.add("        ,dtl.VESSEL_CODE ");
		sql.add("        ,dtl.OIL_TYPE_KBN ");
		// STR_DATE is the first day two months before DEN_YM, so a June DEN_YM gives April 1.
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
		// A gap in the zero-consumption months makes MONTH_CNT exceed SEQ_NO, which drops that row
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
		sql.clear();

		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("     --新規（BM_CTLのレコードが存在しない） ");
		sql.add("     SELECT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		// GROUP BY keeps one row per company, vessel and oil type, built from the earliest DEN_YM
		// and DEN_DATE.
		sql.add("         ,ADD_MONTHS(TO_DATE(MIN(dtl.DEN_YM), 'YYYY/MM'), - 2) AS STR_DATE ");
		sql.add("         ,LAST_DAY(MIN(dtl.DEN_DATE))                          AS END_DATE ");
		sql.add("         ,0                                                    AS UPD_KBN ");
		sql.add("         ,0                                                    AS DATA_KBN ");
		sql.add("      FROM BM_BUNKER_DTL dtl ");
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
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		sql.add("          INNER JOIN GL_SWK_HDR hdr ");
		sql.add("          ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("          AND dtl.DEN_NO   = hdr.SWK_DEN_NO ");
		sql.add("          AND dtl.DEN_DATE = hdr.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		// Rows whose GETUJI_DEN_NO is '1', '2' or '3' are left out, as are headers with
		// SWK_UPD_KBN 4.
		sql.add("      AND   ctl.GETUJI_DEN_NO NOT IN ('1','2','3')  ");
		sql.add("      AND   hdr.SWK_UPD_KBN <> 4 ");
		sql.add("      AND   EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		// On a month-end DEN_DATE, ADD_MONTHS gives the previous month end, so this matches last
		// month's consumption row.
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

}
