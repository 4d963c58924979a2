package jp.co.zaltefen.trans2.bm.model.monthlyexpense;
import java.sql.Connection;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Fills T_BM0020_DATA_PRE from monthly-closed bunker details (DATA_KBN 3). Each method only
 * inserts, so rows from earlier calls stay in the table.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/** Inserts pre-data for the current month where prior-month consumption exists */
	protected void initMonthlyPreTemp9(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		// The SQLCreator is passed in and reused across these methods. Clearing it first keeps the
		// previous statement's text out of this one.
		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      --当月（立替）前月残油データあり：月次処理実行済みで、前月の消費（BM_BOM_DTL)が存在する場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		// Window starts two months before the first day of DEN_YM and ends on DEN_DATE.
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
		// Links the detail to the control row through the control's monthly slip number, so only
		// details belonging to that slip are taken.
		sql.add("          AND dtl.DEN_NO       = ctl.GETUJI_DEN_NO ");
		// The company code is the only bound value. All other conditions are literals in the
		// statement.
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		// GETUJI_DEN_NO is compared as text against '2' and '3'.
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		sql.add("      AND   EXISTS (SELECT 1 FROM BM_BOM_DTL bom ");
		sql.add("                     WHERE dtl.KAI_CODE     = bom.KAI_CODE ");
		sql.add("                     AND   dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("                     AND   dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		// Exact date equality: consumption must fall on DEN_DATE moved back one month, with the
		// month-end rule of ADD_MONTHS. A different day in that month does not match. Temp11 and
		// Temp12 use the negated test, so a detail goes either here or there.
		sql.add("                     AND   ADD_MONTHS(dtl.DEN_DATE,-1) = bom.SWK_DEN_DATE) ");

		DBUtil.execute(conn, sql);
	}

	/** Inserts pre-data for earlier months where no prior-month consumption exists but earlier purchases do */
	protected void initMonthlyPreTemp10(MonthlyExpenseCondition param, Connection conn, SQLCreator sql)
		throws TException {

		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      -- 前月以前（立替）前月残油データなしかつ前月以前購入あり：月次処理実行済みで、月次振替伝票が「登録」かつ前月の消費（BM_BOM_DTL)が存在しない場合、");
		sql.add("      -- BM_CTLの伝票日付（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		// Each earlier purchase joined below can yield its own END_DATE. DISTINCT only removes
		// rows that are fully identical, so one detail may still insert several rows.
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		// This start date can only widen the window. A purchase dated before DEN_YM minus two
		// months moves the start back to DEN_YM minus five months. So for DEN_YM month M, a
		// purchase in M-3 gives a start on the first day of M-5 instead of M-2.
		sql.add("         ,CASE WHEN (bnk.DEN_DATE) IS NULL ");
		sql.add("                 THEN ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                 ELSE CASE WHEN (bnk.DEN_DATE) < ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                             THEN ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 5) ");
		sql.add("                             ELSE ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), - 2) ");
		sql.add("                      END ");
		sql.add("           END AS STR_DATE ");
		// With a purchase present, the window ends on the last day of that purchase's month rather
		// than on DEN_DATE.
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
		// Purchases are excluded by year-month match against consumption, unlike the exact-date
		// test on the outer detail.
		sql.add("                                                 AND   TO_CHAR(bnk.DEN_DATE,'YYYYMM') = TO_CHAR(bom.SWK_DEN_DATE,'YYYYMM'))) bnk ");
		sql.add("          ON  dtl.KAI_CODE     = bnk.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = bnk.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE     > bnk.DEN_DATE ");
		// Only purchase rows with DATA_KBN 1 or 5 count as earlier purchases, and only those dated
		// before the detail's DEN_DATE.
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
		// Negation of the earlier-purchase test in Temp12. Together the two methods split the
		// details that have no prior-month consumption.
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
		// Same earlier-purchase test as the join in Temp10, but as EXISTS. Each detail gives one
		// row here however many purchases match.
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

		sql.clear();
		sql.add("INSERT INTO T_BM0020_DATA_PRE ");
		sql.add("      --翌月（立替）：月次処理実行済みで、残油がZERO以外の場合、BM_CTLの伝票日付の翌月（BM_BOM_DTLが存在する、BM_BUNKER_DTLの「DATA_KBN=3」が存在する） ");
		sql.add("      SELECT DISTINCT ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,dtl.OIL_TYPE_KBN ");
		// Start date depends on whether DEN_YM is the month of DEN_DATE: if it is, the window
		// starts on the first day of the following month, otherwise two months before DEN_YM. So a
		// DEN_YM of month M with DEN_DATE in M gives the first day of M+1.
		sql.add("         ,ADD_MONTHS(TO_DATE(dtl.DEN_YM, 'YYYY/MM'), CASE WHEN dtl.DEN_YM = TO_CHAR(dtl.DEN_DATE,'YYYYMM') THEN 1 ELSE -2 END) AS STR_DATE ");
		// ADD_MONTHS keeps month-end, so a DEN_DATE on the last day of a 30-day month becomes the
		// last day of the next month, not its 30th.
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
		// Inner join requires a BM_BOM_DTL row dated exactly on DEN_DATE. Several such rows can
		// match one detail, and DISTINCT folds them into one.
		sql.add("          INNER JOIN BM_BOM_DTL bom ");
		sql.add("          ON  dtl.KAI_CODE = bom.KAI_CODE ");
		sql.add("          AND dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
		sql.add("          AND dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
		sql.add("          AND dtl.DEN_DATE = bom.SWK_DEN_DATE ");
		sql.add("      WHERE dtl.KAI_CODE = ? ", param.getCompany().getCode());
		sql.add("      AND   dtl.DATA_KBN = 3 ");
		sql.add("      AND   ctl.GETUJI_DEN_NO IN ('2','3') ");
		// Rows whose consumption balance is zero get no following-month row.
		sql.add("      AND   bom.BOM <> 0 ");

		DBUtil.execute(conn, sql);
	}

}
