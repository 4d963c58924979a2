/*
 * Works out fuel inventory settlement for each vessel and oil type, then turns a chosen result
 * into a journal slip and BM_BUNKER_DTL rows. getSearch fills the work table T_BM0030_DATA from
 * BM_CTL and reads one row per month, department, vessel, oil type and "pre" currency. For each
 * such row, mappingSearch calls getPostData to attach the priced payment, consumption and purchase
 * rows (the "post" side) and to compute the transfer amount. getBook lays that list out as
 * headers, detail rows, per-oil-type currency subtotals and grand totals. makeSlip, or
 * makeResetSlip for the reversing slip, inserts carried-forward rows, reads the remaining stock
 * through getBunkerDetail and pairs each nonzero row with an expense line and a stock line. The
 * fields ac and companyInfo are set from the condition by getSearch, getPostBunkerDetail and
 * getPostAmount and read by the SQL builders, so getPostData needs one of those to have run first.
 */
package jp.co.zaltefen.trans2.bm.model.settleinventory;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 燃料精算（SettleInventoryDao実装クラス）
 */
public class SettleInventoryDaoImpl extends TModel implements SettleInventoryDao {

	/** 会社設定 */
	protected AccountConfig ac = null;

	/** 検索条件の会社情報 */
	protected Company companyInfo = null;

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDao#getSearch(jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition)
	 */
	public List<SettleInventoryDetail> getSearch(OilPaymentSearchCondition condition) throws TException {
		// One connection serves both statements below and stays open while mappingSearch runs;
		// getPostData opens a separate connection for each result row.
		Connection conn = DBUtil.getConnection();
		List<SettleInventoryDetail> list = new ArrayList<SettleInventoryDetail>();

		// These instance fields are overwritten on every search and keep the last caller's
		// configuration. getPostData, reached through mappingSearch, reads ac for its currency
		// conversion arguments, so this assignment must come before the queries run.
		ac = condition.getCompany().getAccountConfig();
		companyInfo = condition.getCompany();

		// パラメータ：会社コード

		String companyCode = companyInfo.getCode();

		// The work table is emptied first, for every company, then refilled by the INSERT for this
		// company only. The second query joins it as dtl, so the TRUNCATE, the INSERT and the
		// SELECT must run in this order.
		try {

			// 一時DATA物理削除
			DBUtil.execute(conn, " TRUNCATE TABLE T_BM0030_DATA ");

			// 期末変動情報登録
			SQLCreator sql = new SQLCreator();
			// The INSERT has no column list, so the six columns of the union fill T_BM0030_DATA by
			// position, followed by UPD_KBN. UNION drops identical rows coming from different
			// branches, and ORDER BY 1..6 sorts by position rather than by name. Every branch
			// takes only BM_CTL rows of STATUS 1 for this company.
			sql.add(" INSERT INTO T_BM0030_DATA ");
			sql.add(" SELECT * FROM ( ");
			sql.add("     -- 四半期末費用振替（残油ZERO & 残油ZERO以外） ");
			// First branch: a KAKUTEI_DATE with no KAKUTEI_DEN_NO yet, and DEN_DATE on or after
			// it. DEN_DATE, END_DATE and the month DEN_YM are all taken from KAKUTEI_DATE itself,
			// and UPD_KBN 0 marks the row.
			sql.add("     SELECT ");
			sql.add("         ctl.KAI_CODE ");
			sql.add("        ,ctl.VESSEL_CODE ");
			sql.add("        ,ctl.OIL_TYPE_KBN ");
			sql.add("        ,ctl.KAKUTEI_DATE AS DEN_DATE ");
			sql.add("        ,TO_CHAR(ctl.KAKUTEI_DATE, 'YYYY/MM/DD') AS END_DATE ");
			sql.add("        ,TO_CHAR(ctl.KAKUTEI_DATE, 'YYYYMM') AS DEN_YM ");
			sql.add("        ,0     AS UPD_KBN ");
			sql.add("     FROM BM_CTL ctl ");
			sql.add("     WHERE ctl.KAI_CODE        = ? ", companyCode);
			sql.add("     AND   ctl.STATUS          = 1 "); // 在庫
			sql.add("     AND   ctl.DEN_DATE       >= ctl.KAKUTEI_DATE "); // 精算済以降
			sql.add("     AND   ctl.KAKUTEI_DATE   IS NOT NULL "); // 確定日付有
			sql.add("     AND   ctl.KAKUTEI_DEN_NO IS NULL "); // 確定伝票番号無
			sql.add("     -- 四半期途中費用振替（残油ZERO） ");
			sql.add("     UNION ");
			// Second branch: a slip number already exists, DEN_DATE is strictly later than
			// KAKUTEI_DATE, and BM_BOM_DTL has a row on DEN_DATE with BOM 0. END_DATE stays on
			// DEN_DATE, but DEN_YM moves forward to the month that ends DEN_DATE's fiscal quarter.
			sql.add("     SELECT ");
			sql.add("         ctl.KAI_CODE ");
			sql.add("        ,ctl.VESSEL_CODE ");
			sql.add("        ,ctl.OIL_TYPE_KBN ");
			sql.add("        ,ctl.DEN_DATE AS DEN_DATE ");
			sql.add("        ,TO_CHAR(ctl.DEN_DATE, 'YYYY/MM/DD') AS END_DATE ");
			// The offset is the quarter-end month minus DEN_DATE's month, wrapped into 0..11 by
			// adding 12 and taking MOD 12. With CMP_KISYU 4 the quarters end in months 6, 9, 12
			// and 3, so a DEN_DATE in month 8 gives MOD(9 - 8 + 12, 12) = 1 and DEN_YM becomes the
			// next month. With CMP_KISYU 2, month 12 falls to the ELSE branch with Q4_END 1 and
			// gives MOD(1 - 12 + 12, 12) = 1, which is month 1 of the next year.
			sql.add("        ,TO_CHAR(ADD_MONTHS(ctl.DEN_DATE, MOD( ");
			sql.add("            CASE WHEN TO_NUMBER(TO_CHAR(ctl.DEN_DATE, 'MM')) ");
			sql.add("                     BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                 WHEN TO_NUMBER(TO_CHAR(ctl.DEN_DATE, 'MM')) ");
			sql.add("                     BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                 WHEN TO_NUMBER(TO_CHAR(ctl.DEN_DATE, 'MM')) ");
			sql.add("                     BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                 ELSE Q4_END END ");
			sql.add("            - TO_NUMBER(TO_CHAR(ctl.DEN_DATE, 'MM')) + 12, 12)), 'YYYYMM') AS DEN_YM ");
			sql.add("        ,0     AS UPD_KBN ");
			sql.add("     FROM BM_CTL ctl ");
			sql.add("         INNER JOIN ( ");
			sql.add("             SELECT ");
			sql.add("                 KAI_CODE ");
			sql.add("                ,CMP_KISYU      Q1_STR ");
			// The quarter bounds come from the fiscal first month CMP_KISYU, and each value is
			// brought back into 1..12 by subtracting 12 when it passes 12. With CMP_KISYU 10: Q1
			// is 10..12, Q2 is 1..3 (13 - 12, 15 - 12), Q3 is 4..6 and Q4 is 7..9.
			sql.add("                ,CASE WHEN CMP_KISYU + 2 > 12 THEN CMP_KISYU + 2 - 12 ELSE CMP_KISYU + 2 END Q1_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 3 > 12 THEN CMP_KISYU + 3 - 12 ELSE CMP_KISYU + 3 END Q2_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 5 > 12 THEN CMP_KISYU + 5 - 12 ELSE CMP_KISYU + 5 END Q2_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 6 > 12 THEN CMP_KISYU + 6 - 12 ELSE CMP_KISYU + 6 END Q3_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 8 > 12 THEN CMP_KISYU + 8 - 12 ELSE CMP_KISYU + 8 END Q3_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 9 > 12 THEN CMP_KISYU + 9 - 12 ELSE CMP_KISYU + 9 END Q4_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 11 > 12 THEN CMP_KISYU + 11 - 12 ELSE CMP_KISYU + 11 END Q4_END ");
			sql.add("             FROM CMP_MST ");
			sql.add("         ) cmp ON ctl.KAI_CODE = cmp.KAI_CODE ");
			sql.add("         INNER JOIN BM_BOM_DTL bom ");
			sql.add("         ON  ctl.KAI_CODE = bom.KAI_CODE ");
			sql.add("         AND ctl.VESSEL_CODE = bom.VESSEL_CODE ");
			sql.add("         AND ctl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
			sql.add("         AND ctl.DEN_DATE = bom.SWK_DEN_DATE ");
			sql.add("     WHERE ctl.KAI_CODE = ? ", companyCode);
			sql.add("     AND   ctl.STATUS     = 1 "); // 在庫
			sql.add("     AND   ctl.DEN_DATE   > ctl.KAKUTEI_DATE "); // 精算済以外
			sql.add("     AND   ctl.KAKUTEI_DATE   IS NOT NULL "); // 確定日付有
			sql.add("     AND   ctl.KAKUTEI_DEN_NO IS NOT NULL "); // 確定伝票番号有
			sql.add("     AND   bom.BOM = 0 ");
			sql.add("     -- 確定燃料棚卸入力（登録） ");
			sql.add("     UNION ");
			// Third branch: both KAKUTEI_DATE and KAKUTEI_DEN_NO are set. DEN_DATE is
			// KAKUTEI_DATE, UPD_KBN is 1, and END_DATE and DEN_YM move KAKUTEI_DATE forward by
			// quarter-end month minus its own month, with no MOD wrap. With CMP_KISYU 4 and
			// KAKUTEI_DATE in month 5, the shift is 6 - 5 = 1 month. ADD_MONTHS turns a month-end
			// date into the month-end of the target month, which matters because END_DATE is later
			// compared with NOUHIN_DATE.
			sql.add("     SELECT ");
			sql.add("         ctl.KAI_CODE ");
			sql.add("        ,ctl.VESSEL_CODE ");
			sql.add("        ,ctl.OIL_TYPE_KBN ");
			sql.add("        ,ctl.KAKUTEI_DATE AS DEN_DATE ");
			sql.add("        ,TO_CHAR(ADD_MONTHS(ctl.KAKUTEI_DATE, ");
			sql.add("             CASE WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                  WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                  WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                  ELSE Q4_END END ");
			sql.add("             - TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ), 'YYYY/MM/DD') AS END_DATE ");
			sql.add("        ,TO_CHAR(ADD_MONTHS(ctl.KAKUTEI_DATE, ");
			sql.add("             CASE WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                  WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                  WHEN TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM')) ");
			sql.add("                      BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                  ELSE Q4_END END ");
			sql.add("             - TO_NUMBER(TO_CHAR(ctl.KAKUTEI_DATE, 'MM'))), 'YYYYMM') AS DEN_YM ");
			sql.add("        ,1                             AS UPD_KBN ");
			sql.add("     FROM BM_CTL ctl ");
			sql.add("         INNER JOIN ( ");
			sql.add("             SELECT ");
			sql.add("                 KAI_CODE ");
			sql.add("                ,CMP_KISYU      Q1_STR ");
			// This is the same quarter table as in the second branch; a change to the quarter rule
			// has to be made in both copies.
			sql.add("                ,CASE WHEN CMP_KISYU + 2 > 12 THEN CMP_KISYU + 2 - 12 ELSE CMP_KISYU + 2 END Q1_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 3 > 12 THEN CMP_KISYU + 3 - 12 ELSE CMP_KISYU + 3 END Q2_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 5 > 12 THEN CMP_KISYU + 5 - 12 ELSE CMP_KISYU + 5 END Q2_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 6 > 12 THEN CMP_KISYU + 6 - 12 ELSE CMP_KISYU + 6 END Q3_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 8 > 12 THEN CMP_KISYU + 8 - 12 ELSE CMP_KISYU + 8 END Q3_END ");
			sql.add("                ,CASE WHEN CMP_KISYU + 9 > 12 THEN CMP_KISYU + 9 - 12 ELSE CMP_KISYU + 9 END Q4_STR ");
			sql.add("                ,CASE WHEN CMP_KISYU + 11 > 12 THEN CMP_KISYU + 11 - 12 ELSE CMP_KISYU + 11 END Q4_END ");
			sql.add("             FROM CMP_MST ");
			sql.add("         ) cmp ON ctl.KAI_CODE = cmp.KAI_CODE ");
			sql.add("         LEFT OUTER JOIN GL_SWK_HDR khdr ");
			sql.add("         ON  ctl.KAI_CODE       = khdr.KAI_CODE ");
			sql.add("         AND ctl.KAKUTEI_DEN_NO = khdr.SWK_DEN_NO ");
			sql.add("     WHERE ctl.KAI_CODE = ? ", companyCode);
			sql.add("     AND   ctl.STATUS     = 1 "); // 在庫
			sql.add("     AND   ctl.KAKUTEI_DATE   IS NOT NULL "); // 確定日付有
			sql.add("     AND   ctl.KAKUTEI_DEN_NO IS NOT NULL "); // 確定伝票番号有
			// Although khdr is outer-joined, this WHERE test is unknown for a missing header,
			// whose column is null. Only slips with a GL_SWK_HDR row whose SWK_UPD_KBN is not 4
			// therefore survive.
			sql.add("     AND   khdr.SWK_UPD_KBN <> 4 ");
			sql.add(" ) ");
			sql.add(" ORDER BY 1,2,3,4,5,6 ");

			DBUtil.execute(conn, sql);

			// 燃料精算情報取得
			sql = new SQLCreator();
			// The outer select filters the grouped rows again by company and by the nonzero test
			// further down. Its column names are the ones mappingSearch reads.
			sql.add(" SELECT ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.DEN_YM ");
			sql.add("    ,bnk.UPD_KBN ");
			sql.add("    ,bnk.CLOSE_DEN_YM ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.DEP_NAME ");
			sql.add("    ,bnk.DEP_NAME_S ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,bnk.OIL_TYPE_NAME ");
			sql.add("    ,bnk.OIL_TYPE_NAME_S ");
			sql.add("    ,bnk.OIL_TATE_KBN ");
			sql.add("    ,bnk.OIL_EVL_KBN ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.VESSEL_NAME ");
			sql.add("    ,bnk.VESSEL_NAME_S ");
			sql.add("    ,bnk.SURYO ");
			sql.add("    ,bnk.PRE_CUR_CODE ");
			sql.add("    ,bnk.PRE_IN_KIN ");
			sql.add("    ,bnk.PRE_KIN ");
			sql.add("    ,bnk.PRE_DEC_KETA ");
			sql.add(" FROM ( ");

			// BM_BUNKER_DTL rows are matched to work rows by company, vessel and oil type here,
			// and by month in the WHERE. Only oil types with INVENT_KBN 1 take part. Department
			// and vessel names come through outer joins, so they are null when the master row is
			// missing.
			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.DEN_YM ");
			sql.add("        ,dtl.UPD_KBN           AS UPD_KBN ");
			sql.add("        ,dtl.DEN_YM            AS CLOSE_DEN_YM ");
			sql.add("        ,bnk.BUNKER_DEP_CODE   AS BUNKER_DEP_CODE ");
			sql.add("        ,dep.DEP_NAME          AS DEP_NAME ");
			sql.add("        ,dep.DEP_NAME_S        AS DEP_NAME_S ");
			sql.add("        ,bnk.OIL_TYPE_KBN      AS OIL_TYPE_KBN ");
			sql.add("        ,oil.OIL_TYPE_NAME     AS OIL_TYPE_NAME ");
			sql.add("        ,oil.OIL_TYPE_NAME_S   AS OIL_TYPE_NAME_S ");
			sql.add("        ,oil.TATE_KBN          AS OIL_TATE_KBN ");
			sql.add("        ,oil.EVALUATION_KBN    AS OIL_EVL_KBN ");
			sql.add("        ,bnk.VESSEL_CODE       AS VESSEL_CODE ");
			sql.add("        ,ves.VESSEL_NAME       AS VESSEL_NAME ");
			sql.add("        ,ves.VESSEL_NAME_S     AS VESSEL_NAME_S ");
			// SUM(SURYO) covers every joined bunker row of the group, whatever its currency.
			// Because the pre columns are part of GROUP BY, each pre currency yields its own
			// output row, and each of those rows carries the same quantity total.
			sql.add("        ,SUM(bnk.SURYO)        AS SURYO ");
			sql.add("        ,pre.CUR_CODE          AS PRE_CUR_CODE ");
			sql.add("        ,pre.IN_KIN            AS PRE_IN_KIN ");
			sql.add("        ,pre.KIN               AS PRE_KIN ");
			sql.add("        ,pre.DEC_KETA          AS PRE_DEC_KETA ");
			sql.add("     FROM BM_BUNKER_DTL bnk ");
			sql.add("         INNER JOIN T_BM0030_DATA dtl ");
			sql.add("         ON  bnk.KAI_CODE     = dtl.KAI_CODE ");
			sql.add("         AND bnk.VESSEL_CODE  = dtl.VESSEL_CODE ");
			sql.add("         AND bnk.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN ");
			sql.add("         INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("         ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("         AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("         AND oil.INVENT_KBN   = 1 ");
			sql.add("         LEFT OUTER JOIN BMN_MST dep ");
			sql.add("         ON  bnk.KAI_CODE        = dep.KAI_CODE ");
			sql.add("         AND bnk.BUNKER_DEP_CODE = dep.DEP_CODE ");
			sql.add("         LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("         ON  bnk.KAI_CODE    = ves.KAI_CODE ");
			sql.add("         AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");
			// The pre subquery sums IN_KIN, the booked-currency amount, and KIN, the key-currency
			// amount, per company, month, vessel, oil type and currency. It also carries that
			// currency's decimal places from CUR_MST, which are null when the currency has no
			// master row.
			sql.add("         LEFT OUTER JOIN ( ");
			sql.add("             SELECT ");
			sql.add("                 bnk.KAI_CODE ");
			sql.add("                ,bnk.DEN_YM ");
			sql.add("                ,bnk.VESSEL_CODE ");
			sql.add("                ,bnk.OIL_TYPE_KBN ");
			sql.add("                ,bnk.CUR_CODE ");
			sql.add("                ,SUM(bnk.IN_KIN) IN_KIN ");
			sql.add("                ,SUM(bnk.KIN)    KIN ");
			sql.add("                ,cur.DEC_KETA ");
			sql.add("             FROM BM_BUNKER_DTL bnk ");
			sql.add("                 LEFT OUTER JOIN CUR_MST cur ");
			sql.add("                 ON  bnk.KAI_CODE = cur.KAI_CODE ");
			sql.add("                 AND bnk.CUR_CODE = cur.CUR_CODE ");
			// A DATA_KBN 4 row dated on the END_DATE of any work row for its vessel and oil type
			// is filtered out. Rows of other kinds stay.
			sql.add("             WHERE NOT EXISTS ( ");
			sql.add("                 SELECT 1 FROM T_BM0030_DATA ctl ");
			sql.add("                 WHERE bnk.KAI_CODE      = ctl.KAI_CODE ");
			sql.add("                 AND bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
			sql.add("                 AND bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
			sql.add("                 AND bnk.NOUHIN_DATE  = ctl.END_DATE AND bnk.DATA_KBN = 4 ) ");
			sql.add("             GROUP BY ");
			sql.add("                 bnk.KAI_CODE ");
			sql.add("                ,bnk.DEN_YM ");
			sql.add("                ,bnk.OIL_TYPE_KBN ");
			sql.add("                ,bnk.VESSEL_CODE ");
			sql.add("                ,bnk.CUR_CODE ");
			sql.add("                ,cur.DEC_KETA ");
			sql.add("             ORDER BY ");
			sql.add("                 bnk.KAI_CODE ");
			sql.add("                ,bnk.DEN_YM ");
			sql.add("                ,bnk.OIL_TYPE_KBN ");
			sql.add("                ,bnk.VESSEL_CODE ");
			sql.add("                ,bnk.CUR_CODE ");
			// Pre is joined on the work row's DEN_YM, so its sums come from the month the work
			// table chose. Being a left join, it leaves all PRE_* columns null when that month has
			// no rows.
			sql.add("         ) pre ON  pre.KAI_CODE     = bnk.KAI_CODE ");
			sql.add("               AND pre.DEN_YM       = dtl.DEN_YM ");
			sql.add("               AND pre.VESSEL_CODE  = bnk.VESSEL_CODE ");
			sql.add("               AND pre.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
			sql.add("     WHERE bnk.KAI_CODE = ? ", companyCode);
			// This excludes the same DATA_KBN 4 rows as the NOT EXISTS above, but checks only
			// against the work row this bunker row is joined to.
			sql.add("     AND   NOT(bnk.NOUHIN_DATE = dtl.END_DATE AND bnk.DATA_KBN = 4 ) ");
			sql.add("     AND   bnk.DEN_YM   = dtl.DEN_YM ");

			// 検索条件：精算検索
			if (condition.getSlipDate() != null) {
				// The month of the condition's slip date is bound as an int built from
				// DateUtil.toYMPlainString. A string that is not numeric makes parseInt throw
				// NumberFormatException.
				sql.add("     AND   bnk.DEN_YM = ? ",
					Integer.parseInt(DateUtil.toYMPlainString(condition.getSlipDate())));
			}
			// 検索条件：部門コード
			if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
				// The department filter is added only when a code was given; null or empty means
				// all departments.
				sql.add("     AND   bnk.BUNKER_DEP_CODE = ?", condition.getDepartmentCode());

			}

			// 検索条件：対象帳簿の選択：必要な分だけ抽出
			if (condition.getDataList() != null && condition.getDataList().isEmpty() == false) {
				// Each selected detail adds a SELECT ?,?,?,? FROM DUAL, and these are joined with
				// UNION ALL into a row-value IN list. The four binds follow the tuple's order:
				// month, department, vessel, oil type. Two selected rows produce two DUAL selects
				// and eight binds. A null or empty list adds no filter at all.
				sql.add("     AND   (bnk.DEN_YM, bnk.BUNKER_DEP_CODE, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN) IN (");
				for (int row = 0; row < condition.getDataList().size(); row++) {

					SettleInventoryDetail detail = condition.getDataList().get(row);

					if (row != 0) {
						sql.add("         UNION ALL ");
					}

					sql.add("         SELECT ");
					sql.add("             ? ", detail.getSlipDate());
					sql.add("            ,? ", detail.getDepCode());
					sql.add("            ,? ", detail.getVesselCode());
					sql.add("            ,? ", detail.getOilTypeKbn());
					sql.add("         FROM DUAL ");
				}
				sql.add("     ) ");
			}

			// GROUP BY must list every non-aggregate column of the inner select, so a column added
			// there has to be added here as well.
			sql.add("     GROUP BY ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.DEN_YM ");
			sql.add("        ,dtl.UPD_KBN ");
			sql.add("        ,bnk.BUNKER_DEP_CODE ");
			sql.add("        ,dep.DEP_NAME ");
			sql.add("        ,dep.DEP_NAME_S ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,oil.OIL_TYPE_NAME ");
			sql.add("        ,oil.OIL_TYPE_NAME_S ");
			sql.add("        ,oil.TATE_KBN ");
			sql.add("        ,oil.EVALUATION_KBN ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,ves.VESSEL_NAME ");
			sql.add("        ,ves.VESSEL_NAME_S ");
			sql.add("        ,dtl.DEN_YM ");
			sql.add("        ,pre.CUR_CODE ");
			sql.add("        ,pre.IN_KIN ");
			sql.add("        ,pre.KIN ");
			sql.add("        ,pre.DEC_KETA ");

			sql.add(" ) bnk ");

			sql.add("  WHERE bnk.KAI_CODE = ? ", companyCode);
			// A row is kept when any of the three values is nonzero. A null PRE amount, meaning no
			// pre match, makes its comparison unknown, so such a row survives only through a
			// nonzero SURYO.
			sql.add("  AND  (bnk.SURYO <> 0 OR bnk.PRE_IN_KIN  <> 0 OR bnk.PRE_KIN  <> 0) ");

			// Company then oil type comes first, so all rows of one oil type for one company are
			// adjacent. getBook relies on this, because it closes a subtotal whenever the oil type
			// changes from one row to the next.
			sql.add("  ORDER BY ");
			sql.add("      bnk.KAI_CODE ");
			sql.add("     ,bnk.OIL_TYPE_KBN ");
			sql.add("     ,bnk.DEN_YM ");
			sql.add("     ,bnk.BUNKER_DEP_CODE ");
			sql.add("     ,bnk.VESSEL_CODE ");
			sql.add("     ,bnk.PRE_CUR_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mappingSearch reads the whole result set before it is closed below. For every row it
			// also runs getPostData, which queries on its own connection.
			list = mappingSearch(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			// Only SQLException is wrapped here; a TException thrown by mappingSearch or
			// getPostData passes through unchanged. The connection is closed in finally on both
			// paths.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * ResultSetからの抽出処理(精算) <br>
	 * 
	 * @param rs ResultSet
	 * @return リスト
	 * @throws SQLException
	 * @throws TException
	 */
	protected List<SettleInventoryDetail> mappingSearch(ResultSet rs) throws SQLException, TException {

		// Each row becomes one SettleInventoryDetail with its department, vessel and oil type,
		// plus its post rows and transfer amounts. The order of the list is the query's order.
		List<SettleInventoryDetail> list = new ArrayList<SettleInventoryDetail>();

		while (rs.next()) {

			SettleInventoryDetail detail = createSettleInventoryDetail();
			// 会社コード
			detail.setCompanyCode(rs.getString("KAI_CODE"));

			// 精算日
			detail.setSlipDate(rs.getString("DEN_YM"));

			// 更新区分
			detail.setUpdateKbn(rs.getInt("UPD_KBN"));

			// 部門
			Department dep = createDepartment();
			dep.setCode(rs.getString("BUNKER_DEP_CODE"));
			dep.setName(rs.getString("DEP_NAME"));
			dep.setNames(rs.getString("DEP_NAME_S"));
			detail.setDepartment(dep);

			// 船舶
			Vessel ves = createVessel();
			ves.setCode(rs.getString("VESSEL_CODE"));
			ves.setName(rs.getString("VESSEL_NAME"));
			ves.setNames(rs.getString("VESSEL_NAME_S"));
			detail.setVessel(ves);

			// 油種
			OilType oil = createOilType();
			oil.setOilType(rs.getString("OIL_TYPE_KBN"));
			oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
			oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME_S"));
			oil.setTateType(rs.getInt("OIL_TATE_KBN"));
			oil.setEvlType(rs.getInt("OIL_EVL_KBN"));
			detail.setOilType(oil);

			// （先）出荷数量および在庫数量
			detail.setOilSuryo(rs.getBigDecimal("SURYO"));

			// （先）帳簿通貨
			detail.setPreCurrencyCode(rs.getString("PRE_CUR_CODE"));
			// （先）在庫取得金額
			detail.setPreBalance(rs.getBigDecimal("PRE_IN_KIN"));
			// （先）在庫取得金額（KEY）
			detail.setPreBalanceKey(rs.getBigDecimal("PRE_KIN"));
			// （先）小数点桁
			detail.setPreDecimalPoint(rs.getInt("PRE_DEC_KETA"));

			// （後）精算在庫金額
			BigDecimal postBalance = BigDecimal.ZERO;
			// （後）精算在庫金額 (KEY)
			BigDecimal postBalanceKey = BigDecimal.ZERO;
			// 振替金額
			BigDecimal transferExpense = BigDecimal.ZERO;
			// 振替金額 (KEY)
			BigDecimal transferExpenseKey = BigDecimal.ZERO;

			// The post rows are fetched for this row's company, month, vessel, oil type and pre
			// currency. This requires the instance field ac, which getSearch set before this
			// method was called.
			List<SettleInventoryDetail> postListData = getPostData(detail);

			// postList is handed to detail inside the loop, and only once a row survives. When
			// every post row is skipped, detail keeps whatever post list
			// createSettleInventoryDetail gave it.
			List<SettleInventoryDetail> postList = new ArrayList<SettleInventoryDetail>();
			for (SettleInventoryDetail postData : postListData) {

				// （後）出荷数量が" 0 "の場合は処理を飛ばす。
				if (DecimalUtil.isNullOrZero(postData.getNextSuryo())) {
					continue;
				}

				// The header keys copied here are what getBook and the slip methods read from a
				// post row. The line-level fields below are copied one by one from postData.
				SettleInventoryDetail postDetail = createSettleInventoryDetail();
				// 精算日
				postDetail.setSlipDate(rs.getString("DEN_YM"));
				// 部門
				postDetail.setDepCode(rs.getString("BUNKER_DEP_CODE"));
				// 船舶
				postDetail.setVesselCode(rs.getString("VESSEL_CODE"));
				// 油種
				postDetail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));

				// 以下、明細
				// 支払先
				postDetail.setPaymentCode(postData.getPaymentCode());
				// 港区分
				postDetail.setPortCode(postData.getPortCode());
				// （後）在庫部門
				postDetail.setStockDepCode(postData.getStockDepCode());
				// （後）購入日
				postDetail.setPurchaseDate(postData.getPurchaseDate());
				// （後）帳簿通貨
				postDetail.setNextCurrencyCode(postData.getNextCurrencyCode());
				// （後）レート
				postDetail.setRate(postData.getRate());
				// （後）出荷数量
				postDetail.setNextSuryo(postData.getNextSuryo());
				// （後）原価
				postDetail.setCost(postData.getCost());
				// （後）在庫取得金額
				postDetail.setPostBalance(postData.getPostBalance());
				// （後）在庫取得金額（KEY）
				postDetail.setPostBalanceKey(postData.getPostBalanceKey());
				// （後）小数点桁
				postDetail.setPostDecimalPoint(postData.getPostDecimalPoint());

				// （先）帳簿通貨と（後）帳簿通貨が一致していれば、差異対象。
				// 一致していない場合はデータを持っているが、計算値としては"0"として扱う。Key通貨も同じく。
				if (detail.getPreCurrencyCode().equals(postDetail.getNextCurrencyCode())) {
					// （後）帳簿金額
					postBalance = postBalance.add(DecimalUtil.avoidNull(postDetail.getPostBalance()));
					// （後）帳簿金額（Key）
					postBalanceKey = postBalanceKey.add(DecimalUtil.avoidNull(postDetail.getPostBalanceKey()));
				}

				// リストに追加。
				postList.add(postDetail);
				// データを持っている場合はリストを設定する。
				detail.setPostList(postList);
			}

			// 振替金額 = （後）精算在庫金額 - （先）精算在庫金額
			transferExpense = postBalance.subtract(DecimalUtil.avoidNull(detail.getPreBalance()));
			// 振替KEY金額 = （後）精算在庫金額KEY - （先）精算在庫金額KEY
			transferExpenseKey = postBalanceKey.subtract(DecimalUtil.avoidNull(detail.getPreBalanceKey()));

			// transferExpense is the same-currency post balance minus the pre balance, with a null
			// pre balance taken as 0. Pre 1000 with post rows of 600 and 300 in that currency
			// gives 900 - 1000 = -100. The key amount is derived the same way from the KEY
			// columns.
			detail.setTransferExpense(transferExpense);
			detail.setTransferExpenseKey(transferExpenseKey);

			list.add(detail);
		}
		return list;
	}

	/**
	 * ResultSetからの抽出処理(精算) <br>
	 * 
	 * @param rs ResultSet
	 * @return SettleInventoryDetail
	 * @throws SQLException
	 */
	protected SettleInventoryDetail mappingPre(ResultSet rs) throws SQLException {

		// This needs a result set with the columns CUR_CODE, IN_KIN, KIN and DEC_KETA, and it
		// fills only the pre-side fields of a new detail.
		SettleInventoryDetail detail = createSettleInventoryDetail();
		// （先）帳簿通貨
		detail.setPreCurrencyCode(rs.getString("CUR_CODE"));
		// （先）在庫取得金額
		detail.setPreBalance(rs.getBigDecimal("IN_KIN"));
		// （先）在庫取得金額（KEY）
		detail.setPreBalanceKey(rs.getBigDecimal("KIN"));
		// （先）小数点桁
		detail.setPreDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}

	/**
	 * 精算後データの取得
	 * 
	 * @param detail 燃料精算
	 * @return 精算後データリスト
	 * @throws TException
	 */
	public List<SettleInventoryDetail> getPostData(SettleInventoryDetail detail) throws TException {
		// The query returns one row per stock department, currency, rate, date, price, supplier,
		// port and slip line for the detail's month, vessel, oil type and pre currency. Only
		// DATA_KBN 1, 3 and 5 rows are read. The conversion arguments come from the instance field
		// ac.
		Connection conn = DBUtil.getConnection();

		List<SettleInventoryDetail> list = new ArrayList<SettleInventoryDetail>();

		try {

			// 燃料精算情報取得
			SQLCreator sql = new SQLCreator();
			// The outer select only wraps the grouped inner query and adds ROWNUM, so the inner
			// ORDER BY sets the row order that reaches mappingPost.
			sql.add(" SELECT ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");
			sql.add("    ,bnk.DEN_DATE ");
			sql.add("    ,bnk.COST ");
			sql.add("    ,bnk.SURYO ");
			sql.add("    ,bnk.IN_KIN ");
			sql.add("    ,bnk.KIN ");
			sql.add("    ,bnk.CUR_CODE ");
			sql.add("    ,bnk.CUR_RATE ");
			sql.add("    ,bnk.DEC_KETA ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.DEN_NO ");
			sql.add("    ,bnk.GYO_NO ");
			sql.add("    ,ROWNUM NROW ");
			sql.add(" FROM ( ");

			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.STOCK_DEP_CODE ");
			// Each data kind supplies its own date: DEN_DATE for kind 1, SEISAN_DEN_DATE for kind
			// 3 and NOUHIN_DATE for kind 5. Any other kind would give null, but the WHERE admits
			// only these three.
			sql.add("        ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("              END         DEN_DATE ");
			// The price is chosen only for priced rows, meaning kind 1 with its own COST_KBN 1, or
			// kind 3 whose linked source row has COST_KBN 1. Kind 1 takes its own FIX_COST, kind 3
			// takes the linked row's FIX_COST, and either then falls back to the cost master and
			// finally to bnk.COST. Every other row keeps bnk.COST.
			sql.add("        ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) THEN ");
			sql.add("                  CASE bnk.DATA_KBN WHEN 1 THEN ");
			sql.add("                      CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                           ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                     ELSE bnk.COST ");
			sql.add("                                     END ");
			sql.add("                           END ");
			sql.add("                      ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                          ELSE bnk.COST ");
			sql.add("                                     END ");
			sql.add("                           END ");
			sql.add("                  END ");
			sql.add("              ELSE bnk.COST ");
			sql.add("         END COST ");
			sql.add("        ,SUM(bnk.SURYO) SURYO ");
			// For priced rows, IN_KIN is recomputed as quantity times the chosen price, rounded to
			// the currency's decimals, and passed to the conversion with rate 1 and the same
			// currency on both sides. Quantity 10.5 at 123.456 with 2 decimals gives 1296.288,
			// rounded to 1296.29. Rows that are not priced sum their stored IN_KIN.
			sql.add("        ,SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("                 THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey ( ");
			sql.add("                          ROUND(bnk.SURYO * ");
			sql.add("                              CASE bnk.DATA_KBN ");
			sql.add("                                  WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                      ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END ");
			sql.add("                                  ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                  ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END ");
			sql.add("                              END ");
			sql.add("                          ,cur.DEC_KETA ) ");
			sql.add("                          ,1 ");
			sql.add("                          ,cur.DEC_KETA ");
			sql.add("                          ,cur.RATE_POW ");
			sql.add("                          ,bnk.CUR_CODE ");
			sql.add("                          ,bnk.CUR_CODE ");
			// The convert type and exchange fraction values are bound from the company's account
			// configuration held in ac.
			sql.add("                          ,? ", ac.getConvertType().getValue());
			sql.add("                          ,? ", ac.getExchangeFraction().getValue());
			sql.add("                      ) ELSE bnk.IN_KIN ");
			sql.add("             END ) AS IN_KIN ");
			// KIN uses the same rounded amount but converts it into the key currency, with the
			// row's rate (1 when null) and the key currency's decimal places. Rows that are not
			// priced sum their stored KIN.
			sql.add("         ,SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("                   THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey ( ");
			sql.add("                            ROUND(bnk.SURYO * ");
			sql.add("                               CASE bnk.DATA_KBN ");
			sql.add("                                   WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                       ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END ");
			sql.add("                                   ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                   ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END ");
			sql.add("                               END ");
			sql.add("                          ,cur.DEC_KETA)  ");
			sql.add("                          ,NVL(bnk.CUR_RATE, 1) ");
			sql.add("                          ,? ", ac.getKeyCurrency().getDecimalPoint());
			sql.add("                          ,cur.RATE_POW ");
			sql.add("                          ,bnk.CUR_CODE ");
			sql.add("                          ,? ", ac.getKeyCurrency().getCode());
			sql.add("                          ,? ", ac.getConvertType().getValue());
			sql.add("                          ,? ", ac.getExchangeFraction().getValue());
			sql.add("                       ) ELSE bnk.KIN ");
			sql.add("             END ) AS KIN ");
			sql.add("         ,bnk.CUR_CODE ");
			sql.add("         ,bnk.CUR_RATE ");
			sql.add("         ,cur.DEC_KETA ");
			sql.add("         ,bnk.SIHA_CODE ");
			sql.add("         ,bnk.PORT_CODE ");
			sql.add("         ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END AS DEN_NO ");
			sql.add("         ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END AS GYO_NO ");
			sql.add("       FROM BM_BUNKER_DTL bnk ");
			// A consumption row (kind 3) points at its source row through SEISAN_DEN_DATE,
			// SEISAN_DEN_NO and SEISAN_GYO_NO. This self-join brings that source row's COST_KBN
			// and FIX_COST into the price choice.
			sql.add("           LEFT OUTER JOIN BM_BUNKER_DTL dtl");
			sql.add("           ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
			sql.add("           AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("           AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
			sql.add("           AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
			sql.add("           AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("           AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			sql.add("           AND bnk.DATA_KBN = 3 ");
			// 通貨情報取得用
			sql.add("           LEFT OUTER JOIN CUR_MST cur ");
			sql.add("           ON bnk.KAI_CODE = cur.KAI_CODE ");
			sql.add("           AND bnk.CUR_CODE = cur.CUR_CODE ");
			sql.add("           INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("           ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("           AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			// The cost master row used is the one whose STR_DATE is latest while still on or
			// before the first day of the month after DEN_YM. The NOT EXISTS drops any entry that
			// a later qualifying entry replaces. With entries starting in months 1 and 4 and
			// DEN_YM in month 5, the cut-off is the first of month 6 and the month-4 entry is
			// used.
			sql.add("           LEFT OUTER JOIN BM_COST_MST cos ");
			sql.add("           ON  bnk.KAI_CODE     = cos.KAI_CODE ");
			sql.add("           AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
			sql.add("           AND bnk.CUR_CODE = cos.CUR_CODE ");
			sql.add("           AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE ");
			sql.add("           AND cos.STR_DATE    <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) ");
			sql.add("           AND NOT EXISTS ( ");
			sql.add("               SELECT 1 FROM BM_COST_MST b ");
			sql.add("               WHERE cos.KAI_CODE                       = b.KAI_CODE ");
			sql.add("               AND   cos.VESSEL_CODE                    = b.VESSEL_CODE ");
			sql.add("               AND   cos.OIL_TYPE                       = b.OIL_TYPE ");
			sql.add("               AND   cos.CUR_CODE                       = b.CUR_CODE ");
			sql.add("               AND   cos.STR_DATE                       < b.STR_DATE ");
			sql.add("               AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) ");
			sql.add("               ) ");
			sql.add("     WHERE bnk.KAI_CODE     = ? ", detail.getCompanyCode());
			// The currency filter keeps only rows in the pre currency, so every post row returned
			// here shares the pre side's currency.
			sql.add("     AND   bnk.DATA_KBN    IN (1, 3, 5) "); // 油払、消費、購入
			sql.add("     AND   bnk.DEN_YM       = ? ", detail.getSlipDate());
			sql.add("     AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add("     AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add("     AND   bnk.CUR_CODE     = ? ", detail.getPreCurrencyCode());
			// The GROUP BY repeats the date, price and slip-number CASE expressions exactly as
			// selected. Any change to one copy must be made in every copy, including the HAVING
			// and ORDER BY.
			sql.add("     GROUP BY ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.STOCK_DEP_CODE ");
			sql.add("        ,bnk.CUR_CODE ");
			sql.add("        ,bnk.CUR_RATE ");
			sql.add("        ,cur.DEC_KETA ");

			sql.add("        ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("         END ");
			sql.add("        ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("              THEN CASE bnk.DATA_KBN ");
			sql.add("                       WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                        ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                  ELSE bnk.COST ");
			sql.add("                                                  END ");
			sql.add("                                        END ");
			sql.add("                       ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                 ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                           ELSE bnk.COST ");
			sql.add("                                           END ");
			sql.add("                                 END ");
			sql.add("                       END ");
			sql.add("              ELSE bnk.COST ");
			sql.add("              END ");

			sql.add("        ,bnk.SIHA_CODE ");
			sql.add("        ,bnk.PORT_CODE ");
			sql.add("        ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END ");
			sql.add("        ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END ");

			// A group is dropped only when its quantity and both recomputed amounts all sum to
			// zero. A group with zero quantity but leftover money stays, and mappingSearch then
			// skips it.
			sql.add("     HAVING  SUM(bnk.SURYO) <> 0 ");
			sql.add("         OR SUM(CASE WHEN (bnk.DATA_KBN = 3 AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1 AND bnk.COST_KBN = 1) ");
			sql.add("                     THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("                         ROUND(bnk.SURYO * ");
			sql.add("                             CASE bnk.DATA_KBN WHEN 1 THEN ");
			sql.add("                                   CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                        ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                  ELSE bnk.COST ");
			sql.add("                                                  END ");
			sql.add("                                        END ");
			sql.add("                                               ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                                         ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                                   ELSE bnk.COST ");
			sql.add("                                                                   END ");
			sql.add("                                                         END ");
			sql.add("                                               END ");
			sql.add("                        ,cur.DEC_KETA)  ");
			sql.add("                        ,1 ");
			sql.add("                        ,cur.DEC_KETA ");
			sql.add("                        ,cur.RATE_POW ");
			sql.add("                        ,bnk.CUR_CODE ");
			sql.add("                        ,bnk.CUR_CODE ");
			sql.add("                        ,? ", ac.getConvertType().getValue());
			sql.add("                        ,? ", ac.getExchangeFraction().getValue());

			sql.add("                     ) ELSE bnk.IN_KIN ");
			sql.add("                       END ) <> 0 ");
			sql.add("         OR SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) ");
			sql.add("         OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("             THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("                     ROUND(bnk.SURYO * ");
			sql.add("                         CASE bnk.DATA_KBN WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                                            ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                                      ELSE bnk.COST ");
			sql.add("                                                                      END ");
			sql.add("                                                            END ");
			sql.add("                                           ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                                     ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                               ELSE bnk.COST ");
			sql.add("                                                               END ");
			sql.add("                                                     END ");
			sql.add("                                           END ");
			sql.add("                    ,cur.DEC_KETA)  ");
			sql.add("                    ,NVL(bnk.CUR_RATE, 1) ");
			sql.add("                    ,? ", ac.getKeyCurrency().getDecimalPoint());
			sql.add("                    ,cur.RATE_POW ");
			sql.add("                    ,bnk.CUR_CODE ");
			sql.add("                    ,? ", ac.getKeyCurrency().getCode());
			sql.add("                    ,? ", ac.getConvertType().getValue());
			sql.add("                    ,? ", ac.getExchangeFraction().getValue());
			sql.add("                ) ELSE bnk.KIN ");
			sql.add("                  END ) <> 0 ");

			// Rows are ordered by vessel, oil type and the per-kind date, so post rows come back
			// in date order.
			sql.add("     ORDER BY ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("             WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("             WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("         END ");
			sql.add(" ) bnk ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each row is mapped by mappingPost into its own detail object. An empty result gives
			// an empty list.
			while (rs.next()) {
				list.add(mappingPost(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * ResultSetからの抽出処理(精算後データ) <br>
	 * 
	 * @param rs ResultSet
	 * @return SettleInventoryDetail
	 * @throws SQLException
	 */
	protected SettleInventoryDetail mappingPost(ResultSet rs) throws SQLException {

		// The per-kind date read here as DEN_DATE becomes the purchase date. SIHA_CODE and
		// PORT_CODE supply the supplier and port codes that the slip methods copy later.
		SettleInventoryDetail detail = createSettleInventoryDetail();
		// （後）在庫部門
		detail.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		// （後）購入日
		detail.setPurchaseDate(rs.getTimestamp("DEN_DATE"));
		// （後）帳簿通貨
		detail.setNextCurrencyCode(rs.getString("CUR_CODE"));
		// （後）レート
		detail.setRate(rs.getBigDecimal("CUR_RATE"));
		// （後）出荷数量
		detail.setNextSuryo(rs.getBigDecimal("SURYO"));
		// （後）原価
		detail.setCost(rs.getBigDecimal("COST"));
		// （後）在庫取得金額
		detail.setPostBalance(rs.getBigDecimal("IN_KIN"));
		// （後）在庫取得金額（KEY）
		detail.setPostBalanceKey(rs.getBigDecimal("KIN"));
		// （後）小数点桁
		detail.setPostDecimalPoint(rs.getInt("DEC_KETA"));
		// 支払先(If)
		detail.setPaymentCode(rs.getString("SIHA_CODE"));
		// 港区分(If)
		detail.setPortCode(rs.getString("PORT_CODE"));

		return detail;
	}

	/**
	 * 精算後の燃料明細データの取得
	 * 
	 * @param condition 検索条件
	 * @param preDetail 燃料精算
	 * @return 燃料明細データリスト
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> getPostBunkerDetail(OilPaymentSearchCondition condition,
		SettleInventoryDetail preDetail) throws TException {

		// Like getPostData, but this groups per source slip line and also returns supply month,
		// payee, stock and bunker departments, port and price kind. mappingBunkerDtl turns each
		// row into a PreBalnance-kind BM_BUNKER_DTL ready to insert.
		Connection conn = DBUtil.getConnection();

		// 燃料精算情報
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
		// ac is reset from this condition because the conversion binds below read it. companyInfo
		// is refreshed too, though this method reads neither field afterwards.
		ac = condition.getCompany().getAccountConfig();
		companyInfo = condition.getCompany();

		try {

			// 燃料精算情報取得
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("     bnk.KAI_CODE ");
			// The supply month comes from the original kind 1 or 5 row found through the org join.
			// When there is no such row, the row's own SUPPLY_YM is used.
			sql.add("    ,NVL(org.SUPPLY_YM,bnk.SUPPLY_YM) SUPPLY_YM ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END AS DEN_NO ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END AS GYO_NO ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("          END AS NOUHIN_DATE ");
			sql.add("    ,bnk.SIHA_CODE ");
			// 消費の場合はTATE_CODEがNULLになるのでI,Pからとる
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END AS TATE_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			// The price kind is the linked row's COST_KBN for kind 3, or 2 when there is no link.
			// Other kinds use their own COST_KBN, except rows with DEN_NO '0', which get 2. '0' is
			// the slip number makePreBalanceDetail writes.
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
			sql.add("          THEN NVL(dtl.COST_KBN,2) ");
			sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
			sql.add("          END AS COST_KBN ");
			sql.add("    ,bnk.CUR_CODE ");
			sql.add("    ,bnk.CUR_RATE ");
			// 価格　ＢＡＴの消費伝票は独自採算のものを使う。ＢＡＴ以外の消費伝票は独自採算しか存在しない。
			sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("              THEN CASE bnk.DATA_KBN ");
			sql.add("                       WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                   ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                             ELSE bnk.COST ");
			sql.add("                                             END ");
			sql.add("                                   END ");
			sql.add("                       ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                 ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                           ELSE bnk.COST ");
			sql.add("                                           END ");
			sql.add("                                 END ");
			sql.add("                       END ");
			sql.add("          ELSE bnk.COST ");
			sql.add("          END AS COST ");

			// 数量　ＢＡＴの場合は分けて格納されているので合算する
			sql.add("    ,SUM(bnk.SURYO) AS SURYO ");

			// 金額　伝票区分が消費の場合は独自採算のものを使う。
			sql.add("    ,SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("              THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey ( ");
			sql.add("                 ROUND(bnk.SURYO * ");
			sql.add("                     CASE bnk.DATA_KBN ");
			sql.add("                         WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                          ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                    ELSE bnk.COST ");
			sql.add("                                                    END ");
			sql.add("                                          END ");
			sql.add("                         ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                   ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                             ELSE bnk.COST ");
			sql.add("                                             END ");
			sql.add("                                   END ");
			sql.add("                         END ");
			sql.add("                 ,cur.DEC_KETA)  ");
			sql.add("                 ,1 ");
			sql.add("                 ,cur.DEC_KETA ");
			sql.add("                 ,cur.RATE_POW ");
			sql.add("                 ,bnk.CUR_CODE ");
			sql.add("                 ,bnk.CUR_CODE ");
			sql.add("                 ,? ", ac.getConvertType().getValue());
			sql.add("                 ,?)", ac.getExchangeFraction().getValue());
			sql.add("              ELSE bnk.IN_KIN ");
			sql.add("              END) AS IN_KIN ");
			sql.add("    ,SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("             THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("                 ROUND(bnk.SURYO * ");
			sql.add("                     CASE bnk.DATA_KBN ");
			sql.add("                         WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                          ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                    ELSE bnk.COST ");
			sql.add("                                                    END ");
			sql.add("                                          END ");
			sql.add("                         ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                   ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                             ELSE bnk.COST ");
			sql.add("                                             END ");
			sql.add("                                   END ");
			sql.add("                         END ");
			sql.add("                ,cur.DEC_KETA)  ");
			sql.add("                ,NVL(bnk.CUR_RATE, 1) ");
			sql.add("                ,? ", ac.getKeyCurrency().getDecimalPoint());
			sql.add("                ,cur.RATE_POW ");
			sql.add("                ,bnk.CUR_CODE ");
			sql.add("                ,? ", ac.getKeyCurrency().getCode());
			sql.add("                ,? ", ac.getConvertType().getValue());
			sql.add("                ,?)", ac.getExchangeFraction().getValue());
			sql.add("              ELSE bnk.KIN ");
			sql.add("              END) AS KIN ");

			// Only inventoried oil types (INVENT_KBN 1) are read. The two self-joins supply the
			// consumption source row (dtl) and the original purchase or payment row (org).
			sql.add(" FROM BM_BUNKER_DTL bnk ");
			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("     ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("     AND oil.INVENT_KBN   = 1  ");
			sql.add("     LEFT OUTER JOIN BM_BUNKER_DTL dtl ");
			sql.add("     ON  bnk.KAI_CODE        =  dtl.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
			sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
			sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			sql.add("     AND bnk.DATA_KBN        = 3 ");
			// 供給年月取得のため
			sql.add("     LEFT OUTER JOIN BM_BUNKER_DTL org ");
			sql.add("     ON  bnk.KAI_CODE        =  org.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE     = org.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN    = org.OIL_TYPE_KBN ");
			sql.add("     AND CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("              WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("              END            = org.DEN_DATE ");
			sql.add("     AND CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END = org.DEN_NO ");
			sql.add("     AND CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END = org.GYO_NO ");
			// org matches on the same per-kind date, slip number and line number that this row
			// reports, restricted to kinds 1 and 5, and is used only to read SUPPLY_YM.
			sql.add("     AND org.DATA_KBN          IN (1,5) ");
			// 通貨情報取得用
			sql.add("     LEFT OUTER JOIN CUR_MST cur ");
			sql.add("     ON  bnk.KAI_CODE = cur.KAI_CODE ");
			sql.add("     AND bnk.CUR_CODE = cur.CUR_CODE ");
			sql.add("     LEFT OUTER JOIN BM_COST_MST cos ");
			sql.add("     ON  bnk.KAI_CODE     = cos.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
			sql.add("     AND bnk.CUR_CODE = cos.CUR_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE ");
			sql.add("     AND cos.STR_DATE    <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) ");
			sql.add("     AND NOT EXISTS ( ");
			sql.add("         SELECT 1 FROM BM_COST_MST b ");
			sql.add("         WHERE cos.KAI_CODE                       = b.KAI_CODE ");
			sql.add("         AND   cos.VESSEL_CODE                    = b.VESSEL_CODE ");
			sql.add("         AND   cos.OIL_TYPE                       = b.OIL_TYPE ");
			sql.add("         AND   cos.CUR_CODE                       = b.CUR_CODE ");
			sql.add("         AND   cos.STR_DATE                       < b.STR_DATE ");
			sql.add("         AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) ");
			sql.add("         ) ");
			// The rows are filtered by preDetail's company, month, vessel, oil type and pre
			// currency, the same as getPostData, so both methods see the same group of rows.
			sql.add(" WHERE bnk.KAI_CODE     = ? ", preDetail.getCompanyCode());
			sql.add(" AND   bnk.DATA_KBN    IN (1, 3, 5) "); // 油払、消費、購入
			sql.add(" AND   bnk.DEN_YM       = ? ", preDetail.getSlipDate());
			sql.add(" AND   bnk.VESSEL_CODE  = ? ", preDetail.getVesselCode());
			sql.add(" AND   bnk.OIL_TYPE_KBN = ? ", preDetail.getOilTypeKbn());
			sql.add(" AND   bnk.CUR_CODE     = ? ", preDetail.getPreCurrencyCode());
			// Grouping is per source slip line (number, line and date), so a line split over
			// several stored rows is added into one.
			sql.add(" GROUP BY ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,NVL(org.SUPPLY_YM,bnk.SUPPLY_YM) ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("          END ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
			sql.add("          THEN NVL(dtl.COST_KBN,2) ");
			sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
			sql.add("          END ");
			sql.add("    ,bnk.CUR_CODE ");
			sql.add("    ,bnk.CUR_RATE ");
			sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("         THEN CASE bnk.DATA_KBN ");
			sql.add("                  WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                   ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                             ELSE bnk.COST ");
			sql.add("                                             END ");
			sql.add("                                   END ");
			sql.add("                  ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                            ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                      ELSE bnk.COST ");
			sql.add("                                      END ");
			sql.add("                            END ");
			sql.add("                  END ");
			sql.add("          ELSE bnk.COST ");
			sql.add("          END ");

			// This has the same zero test as getPostData: a line is dropped only when its quantity
			// and both amounts sum to zero.
			sql.add(" HAVING SUM(bnk.SURYO) <> 0 ");
			sql.add("     OR SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("                THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("                    ROUND(bnk.SURYO * ");
			sql.add("                        CASE bnk.DATA_KBN ");
			sql.add("                            WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                        ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                  ELSE bnk.COST ");
			sql.add("                                                  END ");
			sql.add("                                        END ");
			sql.add("                            ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                      ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                ELSE bnk.COST ");
			sql.add("                                                END ");
			sql.add("                                      END ");
			sql.add("                            END ");
			sql.add("                   ,cur.DEC_KETA)  ");
			sql.add("                   ,1 ");
			sql.add("                   ,cur.DEC_KETA ");

			sql.add("                   ,cur.RATE_POW ");
			sql.add("                   ,bnk.CUR_CODE ");
			sql.add("                   ,bnk.CUR_CODE ");
			sql.add("                   ,? ", ac.getConvertType().getValue());
			sql.add("                   ,?)", ac.getExchangeFraction().getValue());

			sql.add("                ELSE bnk.IN_KIN ");
			sql.add("                END) <> 0 ");

			sql.add("     OR SUM(CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1) OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1) ");
			sql.add("                THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("                     ROUND(bnk.SURYO * ");
			sql.add("                         CASE bnk.DATA_KBN ");
			sql.add("                             WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
			sql.add("                                              ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                        ELSE bnk.COST ");
			sql.add("                                                        END ");
			sql.add("                                              END ");
			sql.add("                             ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
			sql.add("                                       ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ");
			sql.add("                                                 ELSE bnk.COST ");
			sql.add("                                                 END ");
			sql.add("                                       END ");
			sql.add("                             END ");
			sql.add("                    ,cur.DEC_KETA)  ");
			sql.add("                    ,NVL(bnk.CUR_RATE, 1) ");
			sql.add("                    ,? ", ac.getKeyCurrency().getDecimalPoint());
			sql.add("                    ,cur.RATE_POW ");
			sql.add("                    ,bnk.CUR_CODE ");
			sql.add("                    ,? ", ac.getKeyCurrency().getCode());
			sql.add("                    ,? ", ac.getConvertType().getValue());
			sql.add("                    ,?)", ac.getExchangeFraction().getValue());

			sql.add("                 ELSE bnk.KIN ");
			sql.add("                 END) <> 0 ");

			sql.add(" ORDER BY ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
			sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
			sql.add("     END ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {

				// Each row is mapped with the condition and preDetail, which supply the
				// carried-forward date, month and tax settings.
				list.add(mappingBunkerDtl(condition, preDetail, rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Every exception is wrapped here, including a NumberFormatException from
			// mappingBunkerDtl's month parse. The connection is closed in finally either way.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetから燃料精算油種検索情報を設定
	 * 
	 * @param condition
	 * @param preDetail 燃料精算
	 * @param rs
	 * @return 燃料精算油種検索情報
	 * @throws Exception
	 */
	protected BM_BUNKER_DTL mappingBunkerDtl(OilPaymentSearchCondition condition, SettleInventoryDetail preDetail,
		ResultSet rs) throws Exception {

		// The columns are copied from the grouped query. FixCost takes the same COST value as
		// Cost. The company code is then set again from the condition.
		BM_BUNKER_DTL bean = createBM_BUNKER_DTL();

		// 会社コード
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		// 伝票No
		bean.setDenNo(rs.getString("DEN_NO"));
		// 行番号
		bean.setGyoNo(rs.getInt("GYO_NO"));
		// 保存年月
		bean.setSupplyYM(rs.getInt("SUPPLY_YM"));
		// 納品日
		bean.setNouhinDate(rs.getDate("NOUHIN_DATE"));
		// 支払先取得仕入先コード
		bean.setSihaCode(rs.getString("SIHA_CODE"));
		// 立替先仕入先
		bean.setTateCode(rs.getString("TATE_CODE"));
		// 在庫部門
		bean.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		// 入庫部門
		bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
		// 船舶
		bean.setVesselCode(rs.getString("VESSEL_CODE"));
		// 港区分
		bean.setPortCode(rs.getString("PORT_CODE"));
		// 油種
		bean.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
		// 帳簿通貨
		bean.setCurCode(rs.getString("CUR_CODE"));
		// レート
		bean.setCurRate(rs.getBigDecimal("CUR_RATE"));
		// 定価区分
		bean.setCostKbn(rs.getInt("COST_KBN"));
		// 定価または原価
		bean.setCost(rs.getBigDecimal("COST"));
		// 購入取得単価
		bean.setFixCost(rs.getBigDecimal("COST"));
		// 数量
		bean.setSuryo(rs.getBigDecimal("SURYO"));
		// 取得金額
		bean.setInKin(rs.getBigDecimal("IN_KIN"));
		// 取得金額（KEY）
		bean.setKin(rs.getBigDecimal("KIN"));

		// 一時データに持つ情報
		// 会社コード
		bean.setCompanyCode(condition.getCompany().getCode());
		// 伝票日付
		Date firstDate = DateUtil.getFirstDate(DateUtil.addMonth(preDetail.getDenDate(), 1));
		// The carried-forward row is dated the first day of the month after preDetail's date: a
		// preDetail date anywhere in month 6 gives the first of month 7. deleteBunkerDetail later
		// matches PreBalnance rows by this same first-of-next-month date.
		bean.setDenDate(firstDate);
		// データ区分
		bean.setDataKbn(BunkerDataType.PreBalnance.value);
		// 対象年月
		String endYM = null;
		// DEN_YM becomes the last month of the fiscal quarter containing firstDate. The offset is
		// 2, 5, 8 or 11 months from the value period returns as the beginning for firstDate.
		FiscalPeriod period = condition.getCompany().getFiscalPeriod();
		Date beginningPeriod = period.getDateBeginningOfPeriod(firstDate);
		int getudo = period.getFiscalMonth(firstDate);
		// Fiscal months 1..3 add 2, 4..6 add 5, 7..9 add 8 and 10..12 add 11. With fiscal month 5
		// and a beginning in month 4, endYM is month 4 + 5 = month 9. A fiscal month outside 1..12
		// leaves endYM null, and parseInt then throws NumberFormatException.
		switch (getudo) {
			case 1:
			case 2:
			case 3:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 2));
				break;

			case 4:
			case 5:
			case 6:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 5));
				break;

			case 7:
			case 8:
			case 9:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 8));
				break;

			case 10:
			case 11:
			case 12:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 11));
				break;

			default:
				break;
		}
		// The tax fields below are set so that the row carries no tax. Only the tax code comes
		// from the fuel control settings.
		bean.setDenYM(Integer.parseInt(endYM));

		// 消費税区分
		bean.setZeiKbn(TaxCalcType.NONE.value);
		// 消費税コード
		bean.setZeiCode(condition.getBmCtrl().getTaxCode());
		// 消費税率
		bean.setZeiRate(BigDecimal.ZERO);
		// 入力税込金額
		bean.setInZeiKin(BigDecimal.ZERO);
		// 消費税金額
		bean.setZeiKin(BigDecimal.ZERO);

		return bean;

	}

	/**
	 * @return BM_BUNKER_DTL
	 */
	protected BM_BUNKER_DTL createBM_BUNKER_DTL() {
		return new BM_BUNKER_DTL();
	}

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDao#getBook(java.util.List,
	 *      jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition)
	 */
	public SettleInventoryBook getBook(List<SettleInventoryDetail> list, OilPaymentSearchCondition condition) {

		// The input list must be in getSearch's order, because headers and subtotals are decided
		// by comparing each row with the previous and next rows. The book records the condition
		// and the maximum row count from it.
		SettleInventoryBook book = createSettleInventoryBook();
		SettleInventoryHeader header = createSettleInventoryHeader();
		book.setCondition(condition);
		// リスト最大行数
		book.setMaxRowCount(condition.getSettleInventoryMaxRowCount());

		// 前回処理伝票日付
		String dendate = null;
		// 計算用の数量
		BigDecimal oilSuryo = BigDecimal.ZERO;
		// oilSuryo and nextOilSuryo add up pre and post quantities over the current oil type
		// block. They are reset when the block's subtotal rows are written.
		BigDecimal nextOilSuryo = BigDecimal.ZERO;

		// 今回読み込み分
		SettleInventoryDetail bean = null;
		// 次回読み込み分
		SettleInventoryDetail nextBean = null;
		// （先）帳簿通貨単位でのデータを格納
		Map<String, SettleInventoryDetail> curMap = new TreeMap<String, SettleInventoryDetail>();
		// 本処理でのALLの金額総合計データを出力する
		Map<String, SettleInventoryDetail> totalMap = new TreeMap<String, SettleInventoryDetail>();

		// Each row adds, in this order: a header when the slip month changes, its detail row, one
		// extra row per further nonzero post row, and subtotal rows when the oil type block ends.
		for (int row = 0; row < list.size(); row++) {

			bean = list.get(row);

			// nextBean is the following row, or null on the last row. Null makes the last block
			// always close its subtotals.
			if (list.size() > row + 1) {
				nextBean = list.get(row + 1);
			} else {
				nextBean = null;
			}

			// A header is started when the slip month differs from the previous row's. avoidNull
			// makes two null months compare as equal.
			if (!Util.avoidNull(bean.getSlipDate()).equals(Util.avoidNull(dendate))) {

				// ヘッダ行
				header = createSettleInventoryHeader();
				header.setDenDate(bean.getSlipDate());

				// ヘッダをブックにセットする
				book.addHeader(header);
			}

			// データをブックにセットする
			// まずは明細行(1行分のみ出力)
			bean.setRowType(SettleInventoryDetail.RowType.detail);
			// The row goes into the book before its post rows are attached. The book keeps a
			// reference to the object, not a copy, so the setPostDetail call below still reaches
			// the added row.
			book.addDetail(bean);

			// 次項目の印字用データを設定する
			if (bean.getPostList() != null) {

				// The first post row is attached to the detail row itself, so the row shows pre
				// and post sides together. This first row is attached even when its quantity is
				// zero.
				if (bean.getPostList().size() > 0) {
					// 1行目だけは今までの明細データにくっつけるようにする。
					bean.setPostDetail(bean.getPostList().get(0));
				}

				// 2行目からはデータのみで印字用データを作成する。さらに出荷数量がある場合のみ作成する。
				for (int i = 1; i < bean.getPostList().size(); i++) {
					SettleInventoryDetail post = bean.getPostList().get(i);

					// 出荷数量が0の場合は無視
					if (DecimalUtil.isNullOrZero(post.getNextSuryo())) {
						continue;
					}

					// Each further post row becomes a clone of the detail row marked postDetail.
					// Its pre currency, balances and transfer amounts are cleared, so the pre
					// figures appear only once.
					SettleInventoryDetail detail = bean.clone();
					detail.setRowType(SettleInventoryDetail.RowType.postDetail);
					detail.setPostDetail(post);

					detail.setPreCurrencyCode(null);

					detail.setPreBalance(null);
					detail.setPreBalanceKey(null);
					detail.setTransferExpense(null);
					detail.setTransferExpenseKey(null);

					book.addDetail(detail);
				}
			}

			// （先）出荷数量および在庫数量
			oilSuryo = oilSuryo.add(bean.getOilSuryo());
			
			String preCurrencyCode = bean.getPreCurrencyCode();

			// curMap/totalMapに関しては（先）帳簿通貨を合計罪に設定する。
			// 差異データはＡＬＬ時点ではくくらない。（先）帳簿通貨をくくってデータをださない。
			curMap.put(preCurrencyCode, mergePrev(curMap.get(preCurrencyCode), bean));
			// The pre amounts go into both maps under the pre currency. mergePrev makes a new
			// entry for the first row of that currency and adds to it afterwards.
			totalMap.put(preCurrencyCode, mergePrev(totalMap.get(preCurrencyCode), bean));
			if (bean.getPostList() != null && !bean.getPostList().isEmpty()) {
				for (SettleInventoryDetail detail : bean.getPostList()) {

					// 出荷数量が0の場合は無視
					if (DecimalUtil.isZero(detail.getNextSuryo())) {
						// isZero is used here rather than isNullOrZero, so a null quantity does
						// not skip the row and is added as 0 on the next line.
						continue;
					}

					// 一行目については（先）帳簿通貨の合計行。２行目以降は詳細。

					// （後）出荷数量および在庫数量
					nextOilSuryo = nextOilSuryo.add(DecimalUtil.avoidNull(detail.getNextSuryo()));

					String nextCurrencyCode = detail.getNextCurrencyCode();

					// curMap/totalMapに関しては（後）帳簿通貨を合計罪に設定する。
					// 差異データはＡＬＬ時点ではくくらない。（後）帳簿通貨をくくってデータをださない。
					curMap.put(nextCurrencyCode, mergeNext(curMap.get(nextCurrencyCode), detail));
					// The post amounts are merged under the post currency. When a pre entry with
					// that key already exists, mergeNext fills or adds the post fields of that
					// same entry.
					totalMap.put(nextCurrencyCode, mergeNext(totalMap.get(nextCurrencyCode), detail));
				}
			}

			// 次の行明細油種コードと異なる場合は、その桁の合計行を出力する
			// 今回野処理で（後）帳簿通貨の合計を提案する。
			if (nextBean == null || !bean.getOilTypeKbn().equals(nextBean.getOilTypeKbn())) {
				// When the oil type changes, or on the last row, one oilSum row is written per
				// currency. Every currency's row gets the block's total pre and post quantities,
				// not a per-currency share.
				for (String key : curMap.keySet()) {

					// 先出荷数量の設定
					curMap.get(key).setOilSuryo(oilSuryo);
					// 後出荷数量の設定
					curMap.get(key).setNextSuryo(nextOilSuryo);

					// 油種ごとの通貨毎の合計行を追加
					curMap.get(key).setRowType(SettleInventoryDetail.RowType.oilSum);
					book.addDetail(curMap.get(key));
				}

				// A fresh map and zero counters start the next oil type block. totalMap keeps
				// adding across all blocks.
				curMap = new TreeMap<String, SettleInventoryDetail>();
				oilSuryo = BigDecimal.ZERO;
				nextOilSuryo = BigDecimal.ZERO;
			}

			dendate = bean.getSlipDate();
		}

		// 総合計を印字する
		// 最終行、明細をすべて読み終わったタイミングで印字をする
		if (nextBean == null) {
			// After the loop, nextBean is null both when the loop ended on its last row and when
			// the list was empty. An empty list gives a book with no headers or rows, because
			// totalMap is empty.
			for (String key : totalMap.keySet()) {

				// 通貨毎の合計行を追加
				totalMap.get(key).setRowType(SettleInventoryDetail.RowType.allSum);
				book.addDetail(totalMap.get(key));
			}

			return book;
		}

		return book;
	}

	/**
	 * 合計用のデータを（先）で作成する。（先）帳簿通貨単位での合計を集計 <br>
	 * （先）帳簿通貨単位で（先）データの集計をし、帳簿毎のデータを作成する。（後）帳簿通貨はあとで別途集計
	 * 
	 * @param target
	 * @param source
	 * @return ターゲットにソースをマージする。
	 */
	protected SettleInventoryDetail mergePrev(SettleInventoryDetail target, SettleInventoryDetail source) {

		// The first merge for a key creates a new entry from source's pre currency, decimals,
		// balances and transfers. It copies the references, not new sums.
		if (target == null) {
			target = createSettleInventoryDetail();

			target.setPreCurrencyCode(source.getPreCurrencyCode());
			target.setPreDecimalPoint(source.getPreDecimalPoint());
			target.setPreBalance(source.getPreBalance());
			target.setPreBalanceKey(source.getPreBalanceKey());
			target.setTransferExpense(source.getTransferExpense());
			target.setTransferExpenseKey(source.getTransferExpenseKey());

			return target;
		}

		// 帳簿通貨と小数点桁については毎回最新のものを更新する
		target.setPreCurrencyCode(source.getPreCurrencyCode());
		// The currency and decimals are replaced from source before the comparison below, so that
		// comparison sees the currency just copied.
		target.setPreDecimalPoint(source.getPreDecimalPoint());

		// sourceと帳簿通貨が一致していれば、集計処理をする
		if (target.getPreCurrencyCode().equals(source.getPreCurrencyCode())) {

			// （先）精算在庫金額
			BigDecimal preBalance = DecimalUtil.avoidNull(target.getPreBalance());
			// Each amount is taken as 0 when null on the target, then source's value is added.
			// Target 400 plus source 250 gives 650.
			preBalance = preBalance.add(source.getPreBalance());
			target.setPreBalance(preBalance);

			// （先）精算在庫金額（KEY）
			BigDecimal preBalanceKey = DecimalUtil.avoidNull(target.getPreBalanceKey());
			preBalanceKey = preBalanceKey.add(source.getPreBalanceKey());
			target.setPreBalanceKey(preBalanceKey);

			// 振替金額
			BigDecimal transferExpense = DecimalUtil.avoidNull(target.getTransferExpense());
			transferExpense = transferExpense.add(source.getTransferExpense());
			target.setTransferExpense(transferExpense);

			// 振替金額(Key)
			BigDecimal transferExpenseKey = DecimalUtil.avoidNull(target.getTransferExpenseKey());
			transferExpenseKey = transferExpenseKey.add(source.getTransferExpenseKey());
			target.setTransferExpenseKey(transferExpenseKey);

		}

		return target;
	}

	/**
	 * 合計用のデータを（後）で作成する。（後）帳簿通貨単位での合計を集計 <br>
	 * （後）帳簿通貨単位で（後）データの集計をし、帳簿毎のデータを作成する。
	 * 
	 * @param target
	 * @param source
	 * @return ターゲットにソースをマージする。
	 */
	protected SettleInventoryDetail mergeNext(SettleInventoryDetail target, SettleInventoryDetail source) {

		// The first merge for a key creates an entry holding only source's post currency, decimals
		// and post balances. Its pre currency stays unset.
		if (target == null) {
			target = createSettleInventoryDetail();

			target.setNextCurrencyCode(source.getNextCurrencyCode());
			target.setPostDecimalPoint(source.getPostDecimalPoint());
			target.setPostBalance(source.getPostBalance());
			target.setPostBalanceKey(source.getPostBalanceKey());

			return target;
		}

		// An entry created by mergePrev has no post currency yet. The first post row therefore
		// sets the post fields outright rather than adding to them.
		if (Util.isNullOrEmpty((target.getNextCurrencyCode()))) {
			target.setNextCurrencyCode(source.getNextCurrencyCode());
			target.setPostDecimalPoint(source.getPostDecimalPoint());
			target.setPostBalance(source.getPostBalance());
			target.setPostBalanceKey(source.getPostBalanceKey());

			return target;
		}

		// From then on, post balances are added only when the entry's pre currency equals source's
		// post currency. Post rows in another currency only update the currency code and decimals.
		target.setNextCurrencyCode(source.getNextCurrencyCode());
		target.setPostDecimalPoint(source.getPostDecimalPoint());

		// sourceと帳簿通貨が一致していれば、差引合計処理をする
		if (target.getPreCurrencyCode().equals(source.getNextCurrencyCode())) {

			// （後）在庫金額
			BigDecimal postBalance = DecimalUtil.avoidNull(target.getPostBalance());
			postBalance = postBalance.add(source.getPostBalance());
			target.setPostBalance(postBalance);

			// （後）在庫金額（KEY）
			BigDecimal postBalanceKey = DecimalUtil.avoidNull(target.getPostBalanceKey());
			postBalanceKey = postBalanceKey.add(source.getPostBalanceKey());
			target.setPostBalanceKey(postBalanceKey);

		}
		return target;
	}

	/**
	 * @return SettleInventoryDetail
	 */
	protected SettleInventoryDetail createSettleInventoryDetail() {
		// These small protected factory methods are the single place where result beans are
		// created, so a subclass can override them to return its own subtypes.
		return new SettleInventoryDetail();
	}

	/**
	 * @return SettleInventoryHeader
	 */
	protected SettleInventoryHeader createSettleInventoryHeader() {
		return new SettleInventoryHeader();
	}

	/**
	 * @return SettleInventoryBook
	 */
	protected SettleInventoryBook createSettleInventoryBook() {
		return new SettleInventoryBook();
	}

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDao#getSlip(jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition,
	 *      java.util.List,
	 *      jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail)
	 */
	public Slip getSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> bunList, SettleInventoryDetail detail)
		throws TException {

		// This delegates unchanged to makeSlip; any BM_BUNKER_DTL rows made on the way are added
		// to the caller's bunList.
		return makeSlip(condition, bunList, detail);
	}

	/**
	 * @param condition
	 * @param bunList
	 * @param detailList
	 * @see jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDao#getResetSlip(jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition,
	 *      java.util.List,
	 *      java.util.List)
	 */
	public Slip getResetSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> bunList,
	 List<BM_BUNKER_DTL> detailList) throws TException {

		// This delegates unchanged to makeResetSlip, which adds the given rows to bunList and
		// builds the reversing journal lines.
		return makeResetSlip(condition, bunList, detailList);
	}

	/**
	 * 選択したデータから伝票のもととなるデータを設定
	 * 
	 * @param condition
	 * @param bunList 燃料精算
	 * @param detail
	 * @return 伝票
	 * @throws TException
	 */
	public Slip makeSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> bunList,
	 SettleInventoryDetail detail) throws TException {
		// The slip is built in steps. First the carried-forward rows are written to BM_BUNKER_DTL,
		// then the stock rows are read, then each nonzero stock row yields a settlement row in
		// bunList and, for most oil types, two journal lines. The carried-forward insert happens
		// before the slip exists and is not undone by a later failure in this method.
		Connection conn = DBUtil.getConnection();

		// 伝票
		Slip slip = new Slip();

		// 科目コードマネージャ
		ItemManager manager = (ItemManager) getComponent(ItemManager.class);

		// Account items are looked up once per key and cached as a two-element array: element 0 is
		// the expense item, element 1 the stock item. The key used is detail's oil type, which is
		// the same for every row read below.
		Map<String, Item[]> itemMap = new HashMap<String, Item[]>(); // 品目配列の保持用
		Item[] items = new Item[2]; // 科目配列

		try {
			// gyoNo numbers the journal lines. Each stock row that produces lines adds two, so the
			// expense line and the stock line of one row are consecutive.
			int gyoNo = 0;

			SWK_DTL dtl = null;

			// 明細一時退避用
			BM_BUNKER_DTL bunDtl = null;

			// 消費詳細
			BM_BUNKER_DTL bean = createBmBunkerDetail();

			List<BM_BUNKER_DTL> preList = new ArrayList<BM_BUNKER_DTL>();

			List<BM_BUNKER_DTL> preTempList = new ArrayList<BM_BUNKER_DTL>();

			// （後）の燃料精算のデータがある場合のみ続行
			if (detail.getPostList() == null || detail.getPostList().isEmpty()) {
				// 次データはありませんが、数量、金額ともに0以外の場合がある。（金額だけのゼロ事務調整を想定）
				if (!DecimalUtil.isNullOrZero(detail.getNextSuryo())
				 || !DecimalUtil.isNullOrZero(detail.getPostBalance())
				 || !DecimalUtil.isNullOrZero(detail.getPostBalanceKey())) {
					bunDtl = makePreBalanceDetail(condition, detail, bean);
					bunDtl.setGyoNo(1);
					preList.add(bunDtl);
				}
			} else {

				// Otherwise each source line of the month becomes a carried-forward row through
				// getPostBunkerDetail, which also resets ac from this condition.
				preList = getPostBunkerDetail(condition, detail);
			}

			for (BM_BUNKER_DTL pre : preList) {

				// Lines with null or zero quantity are not carried forward. This includes a
				// money-only row from makePreBalanceDetail when its post quantity was zero.
				if (DecimalUtil.isNullOrZero(pre.getSuryo())) {
					continue;
				}

				if (Util.isNullOrEmpty(pre.getDenNo())) {
					// A row without a slip number stops the method with message I00493. Because
					// the insert comes after this loop, one such row means none of the rows is
					// inserted.
					throw new TException("I00493");
				}

				preTempList.add(pre);
			}

			// 差異差引データの登録
			entryBunkerDetail(preTempList, false);

			bunDtl = null;

			// When the detail's date is inside the closed period, the slip moves to the day after
			// the close. A close on the last day of month 5 gives a slip date on the first day of
			// month 6.
			Date slipDate = detail.getDenDate();
			// 精算日が締め済み期間内の場合、締め日の翌日を伝票日付とする
			Date closeDate = condition.getCompany().getFiscalPeriod().getLastDateOfClosedPeriod();
			if (Util.isSmallerThenByYMD(slipDate, closeDate)) {
				slipDate = DateUtil.addDay(closeDate, 1);
			}

			// 消費の対象年月のあるデータを参照する
			List<BM_BUNKER_DTL> list = getBunkerDetail(detail);

			for (int row = 0; row < list.size(); row++) {
				bean = list.get(row);

				// 油種1回目の場合処理コード取得
				if (!itemMap.containsKey(detail.getOilTypeKbn())) {

					// 消費時経費科目セット
					Item item = manager.getItem(condition.getCompany().getCode(),
					 bean.getOilType().getBunkerKmkCode(), bean.getOilType().getBunkerHkmCode(),
					 bean.getOilType().getBunkerUkmCode());
					// The expense item is built from the oil type's bunker account codes, and the
					// stock item below from its stock codes. The manager call must return a
					// non-null Item, because its codes are read when the lines are built.
					items[0] = item;

					// 精算時在庫科目セット
					item = manager.getItem(condition.getCompany().getCode(), bean.getOilType()
					 .getStockKmkCode(), bean
					 .getOilType().getStockHkmCode(), bean.getOilType().getStockUkmCode());
					items[1] = item;

					// A copy of the array as filled at this point is what gets cached.
					itemMap.put(detail.getOilTypeKbn(), items.clone());

				} else {
					items = itemMap.get(detail.getOilTypeKbn());
				}

				// 油の場合のみ、立替、評価は飛ばす
				// 立替：仕入れの場合に立替チェックがあると決算額（ＢＬＯＣＫ＆ＳＴＯＲＥ）等になるので、立替の精算はここではしない。
				// 評価：時価評価も低価時価評価も行わないので飛ばす。
				if (!DecimalUtil.isNullOrZero(bean.getKin()) || !DecimalUtil.isNullOrZero(bean.getInKin())) {

					// 差異差引データの登録
					bunDtl = makeSettlementDetail(condition, detail, bean, bean.getInKin(), bean.getKin(),
					 slipDate);
					bunDtl.setGyoNo(gyoNo);
					bunList.add(bunDtl);

					// Advance oil types (TateType.ADVANCE) and those valued by
					// EvaluationType.LcMethod keep their settlement row but get no journal lines.
					if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()
					 || bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 立替、時価、低価時価の場合のみ飛ばす
						continue;
					}

					// 仕訳データの作成
					dtl = makeBunkerDetail(condition, detail, bean, items, bean.getInKin(), bean.getKin());
					// The expense line and the stock line both get the row's full amounts. Because
					// their debit and credit sides are opposite, the two lines balance each other.
					gyoNo++;
					dtl.setSWK_GYO_NO(gyoNo);
					slip.addDetail(dtl);

					// 在庫データの作成
					dtl = makeStockDetail(condition, detail, bean, items, bean.getInKin(), bean.getKin());
					gyoNo++;
					dtl.setSWK_GYO_NO(gyoNo);
					slip.addDetail(dtl);

				}
			}
			// ヘッダー部は選択したデータから作成
			if (slip.getDetailCount() > 0) {
				// A header is built only when at least one journal line exists. It is dated with
				// the possibly shifted slipDate, while the lines keep detail's date through
				// makeCommonSlipDetail.
				slip.setHeader(makeSlipHeader(slip.getHeader(), condition, detail, slipDate));
			}

			return slip;
		} catch (TException e) {
			throw e;

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 選択したデータから取消用伝票のもととなるデータを設定
	 * 
	 * @param condition
	 * @param bunList 燃料精算
	 * @param detailList
	 * @return 伝票
	 * @throws TException
	 */
	public Slip makeResetSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> bunList,
	 List<BM_BUNKER_DTL> detailList) throws TException {
		// Each given row is added to bunList with a new line number, and for each one a pair of
		// reversing journal lines is made from its own amounts. Nothing is read from or written to
		// the database here.
		Connection conn = DBUtil.getConnection();

		// 伝票
		Slip slip = new Slip();

		// 科目コードマネージャ
		ItemManager manager = (ItemManager) getComponent(ItemManager.class);

		Map<String, Item[]> itemMap = new HashMap<String, Item[]>(); // 品目配列の保持用
		Item[] items = new Item[2]; // 科目配列

		try {
			int gyoNo = 0;
			// balanceGyoNo renumbers the given rows 1, 2, 3 in list order. It writes into the
			// caller's objects before they are added to bunList.
			int balanceGyoNo = 0;

			SWK_DTL dtl = null;

			for (BM_BUNKER_DTL bnDtl : detailList) {

				// 差異差引データの登録はすでにすんでいるので無視していい
				balanceGyoNo++;
				bnDtl.setGyoNo(balanceGyoNo);
				bunList.add(bnDtl);

				// 油種1回目の場合処理コード取得
				if (!itemMap.containsKey(bnDtl.getOilTypeKbn())) {

					// 消費時経費科目セット
					Item item = manager.getItem(condition.getCompany().getCode(),
					 bnDtl.getOilType().getBunkerKmkCode(), bnDtl.getOilType().getBunkerHkmCode(),
					 bnDtl.getOilType().getBunkerUkmCode());
					items[0] = item;

					// 精算時在庫科目セット
					item = manager.getItem(condition.getCompany().getCode(), bnDtl.getOilType()
					 .getStockKmkCode(), bnDtl
					 .getOilType().getStockHkmCode(), bnDtl.getOilType().getStockUkmCode());
					items[1] = item;

					itemMap.put(bnDtl.getOilTypeKbn(), items.clone());

				} else {
					items = itemMap.get(bnDtl.getOilTypeKbn());
				}

				// 仕訳データの作成
				dtl = makeBunkerResetDetail(condition, bnDtl, items, bnDtl.getInKin(), bnDtl.getKin());
				// Journal lines are numbered 1, 2 for the first row and 3, 4 for the second. The
				// debit and credit sides follow the sign of the row's KIN, or of IN_KIN when KIN
				// is zero, by the same rules as makeSlip.
				gyoNo++;
				dtl.setSWK_GYO_NO(gyoNo);
				slip.addDetail(dtl);

				// 在庫データの作成
				dtl = makeStockResetDetail(condition, bnDtl, items, bnDtl.getInKin(), bnDtl.getKin());
				gyoNo++;
				dtl.setSWK_GYO_NO(gyoNo);
				slip.addDetail(dtl);

			}

			// ヘッダー部は選択したデータから作成
			if (slip.getDetailCount() > 0) {
				// The header is dated from the first row of detailList. A nonzero line count
				// implies the list has at least one row.
				slip.setHeader(makeSlipResetHeader(slip.getHeader(), condition, detailList));
			}

			return slip;
		} catch (TException e) {
			throw e;

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 燃料費（実数・KEY）の取得
	 * 
	 * @param condition 検索条件
	 * @param detail 月次燃料明細
	 * @param prePostAmount 金額
	 * @return 燃料費情報
	 * @throws TException
	 */
	public BM_BOM_DTL getPostAmount(OilPaymentSearchCondition condition, BM_BOM_DTL detail,
	 BigDecimal prePostAmount) throws TException {
		// The given amount is rounded to the decimal places of the condition's currency and
		// converted to the key currency at detail's rate. The currency decimals are returned as
		// well. ac is set from this condition because the conversion binds read it.
		Connection conn = DBUtil.getConnection();

		BM_BOM_DTL bean = createBM_BOM_DTL();
		ac = condition.getCompany().getAccountConfig();

		try {

			// 在庫検索
			SQLCreator sql = new SQLCreator();

			// The amount is bound twice: once rounded as the booked amount, and once as the input
			// to the conversion. Rounding 1234.567 to 2 decimals gives 1234.57 for both.
			sql.add(" SELECT ");

			// 燃料費（実数）
			sql.add("     ROUND( ?, cur.DEC_KETA) AS AMOUNT", prePostAmount);
			// 燃料費（KEY）
			sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("         ROUND( ?, cur.DEC_KETA) ", prePostAmount);
			// レート
			sql.add("        ,?", detail.getRate());
			// Key通貨小数点桁
			sql.add("        ,?", ac.getKeyCurrency().getDecimalPoint());
			// 通貨演算区分
			sql.add("        ,cur.RATE_POW ");
			// The condition's currency is the from-currency of the conversion, and the key
			// currency from ac is the target.
			sql.add("        ,?", condition.getCurrencyCode());
			// Key通貨
			sql.add("        ,?", ac.getKeyCurrency().getCode());
			// 換算区分
			sql.add("        ,?", ac.getConvertType().getValue());
			// 端数処理
			sql.add("        ,?", ac.getExchangeFraction().getValue());
			sql.add("     ) AS KEYAMOUNT ");

			sql.add("    ,cur.DEC_KETA ");
			// Only the CUR_MST row for this company and currency is read. With no such row the
			// loop never runs and the bean is returned as created, with its amounts unset.
			sql.add(" FROM CUR_MST cur ");

			sql.add(" WHERE KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND   CUR_CODE = ? ", condition.getCurrencyCode());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {

				// 燃料費
				bean.setFuelExpense(rs.getBigDecimal("AMOUNT"));
				// 燃料費（KEY）
				bean.setKeyFuelExpense(rs.getBigDecimal("KEYAMOUNT"));
				// 小数点桁
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));

			}

			rs.close();
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return bean;
	}

	/**
	 * 差異差引データを作成（以前のデータの月度を＋１月進んだ月度データで作成する）
	 * 
	 * @param condition
	 * @param preDetail
	 * @param bean
	 * @return BM_BUNKER_DTL
	 */
	protected BM_BUNKER_DTL makePreBalanceDetail(OilPaymentSearchCondition condition,
	 SettleInventoryDetail preDetail, BM_BUNKER_DTL bean) {
		// The row is cloned from the given bean and then filled from the post side of preDetail:
		// post currency, rate, cost, quantity and balances. DEN_NO '0' marks it as
		// carried-forward; getPostBunkerDetail gives such rows price kind 2, and isNonUpdateSlip
		// ignores them.
		BM_BUNKER_DTL detail = bean.clone();

		// 会社コード
		detail.setCompanyCode(condition.getCompany().getCode());
		// 伝票番号
		detail.setDenNo("0");
		// 伝票日付
		Date firstDate = DateUtil.getFirstDate(DateUtil.addMonth(preDetail.getDenDate(), 1));
		// It is dated the first day of the month after preDetail's date. NOUHIN_DATE below uses
		// the same day, and deleteBunkerDetail matches on it.
		detail.setDenDate(firstDate);
		// データ区分
		detail.setDataKbn(BunkerDataType.PreBalnance.value);

		// 対象年月
		String endYM = null;
		// DEN_YM is the quarter-end month computed by the same switch as in mappingBunkerDtl: for
		// fiscal months 4..6, the period beginning plus 5 months. A fiscal month outside 1..12
		// makes parseInt(null) throw NumberFormatException.
		FiscalPeriod period = condition.getCompany().getFiscalPeriod();
		Date beginningPeriod = period.getDateBeginningOfPeriod(firstDate);
		int getudo = period.getFiscalMonth(firstDate);

		switch (getudo) {
			case 1:
			case 2:
			case 3:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 2));
				break;

			case 4:
			case 5:
			case 6:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 5));
				break;

			case 7:
			case 8:
			case 9:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 8));
				break;

			case 10:
			case 11:
			case 12:
				endYM = DateUtil.toYMPlainString(DateUtil.addMonth(beginningPeriod, 11));
				break;

			default:
				break;
		}
		// SUPPLY_YM keeps the month of preDetail's own date, not the month of the carried-forward
		// date.
		detail.setDenYM(Integer.parseInt(endYM));

		// 最低保存年月は
		detail.setSupplyYM(Integer.parseInt(DateUtil.toYMPlainString(preDetail.getDenDate())));
		// 納品日
		detail.setNouhinDate(firstDate);
		// 仕入先
		detail.setSihaCode(preDetail.getPaymentCode());
		// 在庫部門
		detail.setStockDepCode(preDetail.getStockDepCode());
		// 港区分
		detail.setPortCode(preDetail.getPortCode());
		// 帳簿通貨
		detail.setCurCode(preDetail.getNextCurrencyCode());
		// レート
		detail.setCurRate(preDetail.getRate());
		// 原価
		detail.setCost(preDetail.getCost());
		// 修正原価
		detail.setFixCost(preDetail.getCost());
		// 数量
		detail.setSuryo(preDetail.getNextSuryo());
		// 取得金額
		detail.setInKin(preDetail.getPostBalance());
		// 取得金額（KEY）
		detail.setKin(preDetail.getPostBalanceKey());

		// The bunker department is preDetail's department code, while the stock department above
		// comes from its post data.
		detail.setBunkerDepCode(preDetail.getDepCode());

		// 船舶
		detail.setVesselCode(preDetail.getVesselCode());
		// 油種
		detail.setOilTypeKbn(preDetail.getOilTypeKbn());

		// 独自
		detail.setCostKbn(OilPriceType.DECIDED_PRICE.value);

		// 消費税区分
		detail.setZeiKbn(TaxCalcType.NONE.value);
		// 消費税コード
		detail.setZeiCode(condition.getBmCtrl().getTaxCode());
		// 消費税率
		detail.setZeiRate(BigDecimal.ZERO);
		// 入力税込金額
		detail.setInZeiKin(BigDecimal.ZERO);
		// 消費税金額
		detail.setZeiKin(BigDecimal.ZERO);

		return detail;
	}

	/**
	 * 精算差引データに（後）のデータから次の燃料精算データを作成
	 * 
	 * @param condition
	 * @param settleDetail
	 * @param bean
	 * @param transferAmount
	 * @param transferKeyAmount
	 * @param slipDate
	 * @return BM_BUNKER_DTL
	 */
	protected BM_BUNKER_DTL makeSettlementDetail(OilPaymentSearchCondition condition,
	 SettleInventoryDetail settleDetail, BM_BUNKER_DTL bean, BigDecimal transferAmount, BigDecimal transferKeyAmount,
	 Date slipDate) {

		// The settlement row is a clone of a stock row. Its money fields are negated and its
		// quantity set to zero, and it is dated on the slip date. Stock amounts 500 and 480 give
		// IN_KIN -500 and KIN -480, and null amounts become 0.
		BM_BUNKER_DTL detail = bean.clone();

		// 会社コード
		detail.setCompanyCode(condition.getCompany().getCode());
		// 伝票日付
		detail.setDenDate(slipDate);
		// 伝票番号
		detail.setDenNo(null);
		// 行番号
		detail.setGyoNo(0);
		// データ区分
		detail.setDataKbn(BunkerDataType.Settlement.value);

		// 対象年月
		detail.setDenYM(Integer.parseInt(DateUtil.toYMPlainString(settleDetail.getDenDate())));

		// 最低保存年月は
		detail.setSupplyYM(bean.getSupplyYM());
		// 納品日
		detail.setNouhinDate(settleDetail.getDenDate());
		// 仕入先
		detail.setSihaCode(bean.getSihaCode());
		// 在庫部門
		detail.setStockDepCode(bean.getStockDepCode());
		// 入庫部門
		detail.setBunkerDepCode(bean.getBunkerDepCode());
		// 船舶
		detail.setVesselCode(bean.getVesselCode());
		// 港区分
		detail.setPortCode(bean.getPortCode());
		// 油種
		detail.setOilTypeKbn(bean.getOilTypeKbn());
		// 帳簿通貨
		detail.setCurCode(bean.getCurCode());
		// レート
		detail.setCurRate(bean.getCurRate());
		// 原価区分
		detail.setCostKbn(OilPriceType.DECIDED_PRICE.value);
		// 原価
		detail.setCost(bean.getCost());
		// 修正原価
		detail.setFixCost(bean.getCost());
		// 数量
		detail.setSuryo(BigDecimal.ZERO);
		// 取得金額（KEY）
		detail.setKin(DecimalUtil.avoidNull(transferKeyAmount).negate());
		// 取得金額
		detail.setInKin(DecimalUtil.avoidNull(transferAmount).negate());

		// 消費税区分
		detail.setZeiKbn(TaxCalcType.NONE.value);
		// 消費税コード
		detail.setZeiCode(condition.getBmCtrl().getTaxCode());
		// 消費税率
		detail.setZeiRate(BigDecimal.ZERO);
		// 入力税込金額
		detail.setInZeiKin(BigDecimal.ZERO);
		// 消費税金額
		detail.setZeiKin(BigDecimal.ZERO);

		// 差引差異データとの紐付けのため
		detail.setSeisanDenDate(bean.getSeisanDenDate());
		// The SEISAN fields are copied from the stock row, which mappingEntryBunkerDetail filled
		// with its source line's date, slip and line number. They link this row back to that
		// source line.
		detail.setSeisanDenNo(bean.getSeisanDenNo());
		detail.setSeisanGyoNo(bean.getSeisanGyoNo());

		return detail;
	}

	/**
	 * 伝票にセットする燃料精算用金額数量情報
	 * 
	 * @return 情報
	 */
	protected BM_BUNKER_DTL createBmBunkerDetail() {
		return new BM_BUNKER_DTL();
	}

	/**
	 * 仕訳に必要な在庫データを取得する
	 * 
	 * @param detail
	 * @return BM_BUNKER 消費詳細
	 * @throws TException
	 */
	protected List<BM_BUNKER_DTL> getBunkerDetail(SettleInventoryDetail detail) throws TException {
		// The month's stock is read per source line, and matching purchases dated the first day of
		// the next month are subtracted from it. Rows are filtered to the detail's company,
		// vessel, oil type and pre currency, and each row is mapped with its oil type's account
		// codes and vessel data.
		Connection conn = DBUtil.getConnection();

		// 消費詳細
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		// This string is bound into TO_DATE(?, 'YYYY/MM'), so DateUtil.toYMString must return that
		// pattern. For a detail dated in month M, the n side reads rows whose DEN_YM is month M +
		// 3.
		String slipDate = DateUtil.toYMString(DateUtil.addMonth(detail.getDenDate(), 3)); // 指定年月の3か月後
		String curCode = detail.getPreCurrencyCode();

		try {
			// 燃料精算用在庫データ取得
			// 在庫
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("     l.KAI_CODE ");
			// The month is returned as the date of its last day; mappingEntryBunkerDetail stores
			// it as the bean's slip date.
			sql.add("    ,LAST_DAY(TO_DATE(l.DEN_YM, 'YYYY/MM')) DEN_YM ");
			sql.add("    ,l.SUPPLY_YM ");
			sql.add("    ,l.STOCK_DEP_CODE ");
			sql.add("    ,l.BUNKER_DEP_CODE ");
			sql.add("    ,l.VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME ");

			sql.add("    ,l.OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME ");
			sql.add("    ,oil.TATE_KBN ");
			sql.add("    ,oil.EVALUATION_KBN ");
			sql.add("    ,l.CUR_CODE ");
			sql.add("    ,l.CUR_RATE ");
			// The price falls back to l's own price when no n row matched, and the quantity,
			// booked amount and key amount each subtract 0 in that case. Stock 100 with a matched
			// purchase of 30 gives 70.
			sql.add("    ,NVL(n.COST, l.COST) COST ");
			sql.add("    ,l.SURYO - NVL(n.SURYO, 0)                        SURYO ");
			// 通貨小数点を使用して端数処理
			sql.add("    ,ROUND(l.IN_KIN - NVL(n.IN_KIN, 0), cur.DEC_KETA) IN_KIN ");
			sql.add("    ,l.KIN - NVL(n.KIN, 0)                            KIN ");
			// 科目取得用のデータ
			sql.add("    ,STOCK_KMK_CODE ");
			sql.add("    ,STOCK_HKM_CODE ");
			sql.add("    ,STOCK_UKM_CODE ");
			sql.add("    ,BUNKER_KMK_CODE ");
			sql.add("    ,BUNKER_HKM_CODE ");
			sql.add("    ,BUNKER_UKM_CODE ");
			// （後）データを格納
			sql.add("    ,l.DEN_DATE ");
			sql.add("    ,l.DEN_NO ");
			sql.add("    ,l.GYO_NO ");

			sql.add(" FROM ( ");

			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			// Kind 1 dates by DEN_DATE and kind 5 by NOUHIN_DATE; every other kind, including 2
			// and 3, dates by its SEISAN_DEN_DATE. Slip and line numbers switch to the SEISAN
			// columns for kinds 2 and 3, so those rows are grouped under their source line.
			sql.add("         ,CASE bnk.DATA_KBN WHEN 1 THEN bnk.DEN_DATE WHEN 5 THEN bnk.NOUHIN_DATE ELSE bnk.SEISAN_DEN_DATE END DEN_DATE ");
			sql.add("         ,CASE WHEN bnk.DATA_KBN IN (2,3) THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END DEN_NO ");
			sql.add("         ,CASE WHEN bnk.DATA_KBN IN (2,3) THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END GYO_NO ");
			sql.add("         ,bnk.DEN_YM ");
			sql.add("         ,bnk.SUPPLY_YM ");
			sql.add("         ,bnk.STOCK_DEP_CODE ");
			sql.add("         ,bnk.BUNKER_DEP_CODE ");
			sql.add("         ,bnk.VESSEL_CODE ");
			sql.add("         ,bnk.OIL_TYPE_KBN ");
			sql.add("         ,bnk.CUR_CODE ");
			sql.add("         ,bnk.CUR_RATE ");
			// 購入原価を優先
			sql.add("         ,CASE WHEN dtl.COST_KBN = 1 THEN dtl.FIX_COST ELSE bnk.FIX_COST END COST ");
			sql.add("         ,SUM(bnk.SURYO)  SURYO ");
			sql.add("         ,SUM(bnk.IN_KIN) IN_KIN ");
			sql.add("         ,SUM(bnk.KIN)    KIN ");
			sql.add("     FROM BM_BUNKER_DTL bnk ");

			sql.add("     LEFT OUTER JOIN BM_BUNKER_DTL dtl ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
			sql.add("                                       AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("                                       AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
			sql.add("                                       AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
			sql.add("                                       AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("                                       AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");

			// The detail's month-end date is bound twice: here to skip DATA_KBN 4 rows delivered
			// on that day, and below to pick the month.
			sql.add("     WHERE NOT(bnk.NOUHIN_DATE = ? AND bnk.DATA_KBN = 4)", detail.getDenDate()); // 当月の在庫はみない
			sql.add("     AND   bnk.KAI_CODE                             = ? ", detail.getCompanyCode());
			// The month is chosen by comparing the month's last day with detail.getDenDate(), so
			// that date must equal the month-end value LAST_DAY produces for any row to be read.
			sql.add("     AND   LAST_DAY(TO_DATE(bnk.DEN_YM, 'YYYY/MM')) = ? ", detail.getDenDate());
			sql.add("     AND   bnk.VESSEL_CODE                          = ? ", detail.getVesselCode());

			sql.add("     AND   bnk.OIL_TYPE_KBN                         = ? ", detail.getOilTypeKbn());
			sql.add("     AND   bnk.CUR_CODE                             = ? ", curCode);
			sql.add("     GROUP BY ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,CASE bnk.DATA_KBN WHEN 1 THEN bnk.DEN_DATE WHEN 5 THEN bnk.NOUHIN_DATE ELSE bnk.SEISAN_DEN_DATE END ");
			sql.add("        ,CASE WHEN bnk.DATA_KBN IN (2,3) THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END ");
			sql.add("        ,CASE WHEN bnk.DATA_KBN IN (2,3) THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END ");
			sql.add("        ,bnk.SUPPLY_YM ");
			sql.add("        ,bnk.DEN_YM ");
			sql.add("        ,bnk.STOCK_DEP_CODE ");
			sql.add("        ,bnk.BUNKER_DEP_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.CUR_CODE ");
			sql.add("        ,bnk.CUR_RATE ");
			// 購入原価を優先
			sql.add("        ,CASE WHEN dtl.COST_KBN = 1 THEN dtl.FIX_COST ELSE bnk.FIX_COST END ");
			sql.add(" ) l ");
			// 必要なヘッダー情報取得
			sql.add("     INNER JOIN CM_VESSEL_MST ves ON  l.KAI_CODE    = ves.KAI_CODE ");
			sql.add("                                  AND l.VESSEL_CODE = ves.VESSEL_CODE ");

			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ON  l.KAI_CODE     = oil.KAI_CODE ");
			sql.add("                                    AND l.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("                                    AND oil.INVENT_KBN = 1 ");
			// The n subquery holds purchase rows (kind 5) dated the first day of the month after
			// the detail date, with DEN_YM three months on, summed per source line.
			sql.add("     LEFT OUTER JOIN ( ");
			sql.add("         SELECT ");
			sql.add("             bnk.KAI_CODE ");
			sql.add("            ,bnk.NOUHIN_DATE DEN_DATE ");
			sql.add("            ,bnk.DEN_NO ");
			sql.add("            ,bnk.GYO_NO ");
			sql.add("            ,bnk.DEN_YM ");
			sql.add("            ,bnk.SUPPLY_YM ");
			sql.add("            ,bnk.STOCK_DEP_CODE ");
			sql.add("            ,bnk.BUNKER_DEP_CODE ");
			sql.add("            ,bnk.VESSEL_CODE  ");
			sql.add("            ,bnk.OIL_TYPE_KBN ");
			sql.add("            ,bnk.CUR_CODE ");
			sql.add("            ,bnk.CUR_RATE ");
			sql.add("            ,bnk.COST ");
			sql.add("            ,SUM(bnk.SURYO)  SURYO  ");
			sql.add("            ,SUM(bnk.IN_KIN) IN_KIN ");
			sql.add("            ,SUM(bnk.KIN)    KIN  ");
			sql.add("         FROM BM_BUNKER_DTL bnk ");
			sql.add("         WHERE bnk.DEN_DATE     = ? ",
			 DateUtil.getFirstDate(DateUtil.addMonth(detail.getDenDate(), 1)));
			sql.add("         AND   bnk.DATA_KBN     = 5 ");
			sql.add("         AND   bnk.KAI_CODE     = ? ", detail.getCompanyCode());
			// The month is converted from the 'YYYY/MM' string to 'YYYYMM' text, which is then
			// compared with DEN_YM.
			sql.add("         AND   bnk.DEN_YM       = TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'YYYYMM') ", slipDate);
			sql.add("         AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add("         AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add("         AND   bnk.CUR_CODE     = ? ", curCode);
			sql.add("         GROUP BY ");
			sql.add("             bnk.KAI_CODE ");
			sql.add("            ,bnk.NOUHIN_DATE ");
			sql.add("            ,bnk.DEN_NO ");
			sql.add("            ,bnk.GYO_NO ");
			sql.add("            ,bnk.DEN_YM ");
			sql.add("            ,bnk.SUPPLY_YM ");
			sql.add("            ,bnk.STOCK_DEP_CODE ");
			sql.add("            ,bnk.BUNKER_DEP_CODE ");
			sql.add("            ,bnk.OIL_TYPE_KBN ");
			sql.add("            ,bnk.VESSEL_CODE ");
			sql.add("            ,bnk.CUR_CODE ");
			sql.add("            ,bnk.CUR_RATE ");
			sql.add("            ,bnk.COST ");
			// n must match l on every key, including rate and price. Equality never holds for
			// nulls, so a null rate or price on either side means nothing is subtracted for that
			// line.
			sql.add("     ) n ON  l.KAI_CODE        = n.KAI_CODE ");
			sql.add("         AND l.DEN_DATE        = n.DEN_DATE ");
			sql.add("         AND l.DEN_NO          = n.DEN_NO ");
			sql.add("         AND l.GYO_NO          = n.GYO_NO ");
			sql.add("         AND l.SUPPLY_YM       = n.SUPPLY_YM ");
			sql.add("         AND l.STOCK_DEP_CODE  = n.STOCK_DEP_CODE ");
			sql.add("\t      AND l.BUNKER_DEP_CODE = n.BUNKER_DEP_CODE ");
			sql.add("\t      AND l.VESSEL_CODE     = n.VESSEL_CODE ");
			sql.add("\t      AND l.OIL_TYPE_KBN    = n.OIL_TYPE_KBN ");
			sql.add("         AND l.CUR_CODE        = n.CUR_CODE ");
			sql.add("\t      AND l.CUR_RATE        = n.CUR_RATE ");
			sql.add("\t      AND l.COST            = n.COST ");
			// 小数点取得用
			sql.add("     LEFT OUTER JOIN CUR_MST cur ON  l.KAI_CODE = cur.KAI_CODE ");
			sql.add("                                 AND l.CUR_CODE = cur.CUR_CODE ");

			// Rows come back by oil type, vessel and month. makeSlip handles them in this order
			// when numbering the lines.
			sql.add(" ORDER BY ");
			sql.add("     l.OIL_TYPE_KBN ");
			sql.add("    ,l.VESSEL_CODE ");
			sql.add("    ,LAST_DAY(TO_DATE(l.DEN_YM, 'YYYY/MM')) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingEntryBunkerDetail(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ResultSetから燃料精算検索情報を設定
	 * 
	 * @param rs
	 * @return 燃料精算検索情報
	 * @throws SQLException
	 */
	protected BM_BUNKER_DTL mappingEntryBunkerDetail(ResultSet rs) throws SQLException {

		// The oil type carries both the stock and bunker account codes that makeSlip looks items
		// up with, and the advance and valuation kinds it tests.
		BM_BUNKER_DTL bean = createBmBunkerDetail();

		// 油種
		OilType oil = createOilType();
		oil.setOilType(rs.getString("OIL_TYPE_KBN"));
		oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		oil.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		oil.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		oil.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));

		oil.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		oil.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		oil.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));

		oil.setTateType(rs.getInt("TATE_KBN"));
		oil.setEvlType(rs.getInt("EVALUATION_KBN"));

		bean.setOilType(oil);

		// 船舶
		Vessel ves = createVessel();
		ves.setCode(rs.getString("VESSEL_CODE"));
		ves.setName(rs.getString("VESSEL_NAME"));
		// The vessel's stock and fuel codes are taken from the row's stock and bunker departments,
		// and its name is later used in the line description.
		ves.setStockCode(rs.getString("STOCK_DEP_CODE"));
		ves.setFuelCode(rs.getString("BUNKER_DEP_CODE"));

		bean.setVessel(ves);

		// 通貨
		bean.setCurCode(rs.getString("CUR_CODE"));
		// レート
		bean.setCurRate(rs.getBigDecimal("CUR_RATE"));
		// 原価
		bean.setCost(rs.getBigDecimal("COST"));

		// 在庫部門
		bean.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		// 入庫部門
		bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
		// 精算日付
		bean.setSlipDate(rs.getTimestamp("DEN_YM"));
		// 数量
		bean.setSuryo(rs.getBigDecimal("SURYO"));
		// 取得金額
		bean.setInKin(rs.getBigDecimal("IN_KIN"));
		// 取得金額KEY
		bean.setKin(rs.getBigDecimal("KIN"));

		// 保存年月
		bean.setSupplyYM(rs.getInt("SUPPLY_YM"));

		// （後）データ格納
		// 伝票日付
		bean.setSeisanDenDate(rs.getTimestamp("DEN_DATE"));
		// 伝票番号
		bean.setSeisanDenNo(rs.getString("DEN_NO"));
		// 行番号
		bean.setSeisanGyoNo(rs.getInt("GYO_NO"));

		return bean;

	}

	/**
	 * 精算時燃料消費仕訳データの作成
	 * 一時作業データから作成
	 * 
	 * @param condition
	 * @param detail
	 * @param bean 精算詳細
	 * @param items 科目配列 0 精算時経費科目、1 精算時在庫科目
	 * @param transferAmount
	 * @param transferKeyAmount
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeBunkerDetail(OilPaymentSearchCondition condition, SettleInventoryDetail detail,
	 BM_BUNKER_DTL bean, Item[] items, BigDecimal transferAmount, BigDecimal transferKeyAmount) {
		// This builds the expense side of a settlement pair: the expense item is the main account
		// and the stock item the counter account. Amounts are stored as absolute values, and the
		// side is chosen from their sign.
		String vessel = bean.getVesselCode();
		String port = bean.getPortCode();
		BMFuelControl bmCtrl = condition.getBmCtrl();

		// The common fields come from makeCommonSlipDetail, and the line is a clone of that
		// object.
		SWK_DTL dtl = makeCommonSlipDetail(bean, condition, detail).clone();

		// ＳＴＯＲＥ、ＢＬＯＣＫは経費計上
		// 貸借判断
		if (BigDecimal.ZERO.compareTo(transferKeyAmount) < 0) {
			// A positive key amount debits the expense and a negative one credits it. When the key
			// amount is zero, the booked amount decides, and zero for both gives credit. A key
			// amount of 1200 is debited; -50 is credited as 50. A null key amount cannot be
			// compared here.
			dtl.setDC(Dc.DEBIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferKeyAmount) > 0) {
			dtl.setDC(Dc.CREDIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferAmount) < 0) {
			dtl.setDC(Dc.DEBIT);
		} else {
			dtl.setDC(Dc.CREDIT);
		}

		// 精算時経費科目
		dtl.setSWK_KMK_CODE(items[0].getCode());
		dtl.setSWK_HKM_CODE(items[0].getSubItemCode());
		dtl.setSWK_UKM_CODE(items[0].getDetailItemCode());
		// With the vessel-department setting, the vessel code stands in for the department on both
		// accounts; otherwise the row's bunker department is used here and its stock department on
		// the counter account.
		dtl.setSWK_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getBunkerDepCode());
		// 伝票金額
		// 通貨は精算時点でKey金額を使う
		dtl.setSWK_KIN(DecimalUtil.avoidNull(transferKeyAmount).abs());
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(transferAmount).abs());

		// The supplier and management codes are set only when the preferred item uses them.
		Item item = items[0].getPreferedItem();
		// 仕入先
		dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

		// The vessel code goes into the management slot chosen by the vessel setting. A setting
		// matching none of the six cases sets nothing.
		switch (bmCtrl.getVesselKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null); // 管理6
				break;
		}

		// The port switch runs after the vessel switch, so when both settings name the same slot,
		// the port code ends up in it.
		switch (bmCtrl.getPortKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null); // 管理6
				break;
		}

		// 精算時在庫科目
		dtl.setSWK_AT_KMK_CODE(items[1].getCode());
		dtl.setSWK_AT_HKM_CODE(items[1].getSubItemCode());
		dtl.setSWK_AT_UKM_CODE(items[1].getDetailItemCode());
		dtl.setSWK_AT_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getStockDepCode());

		return dtl;
	}

	/**
	 * 差異在庫データの作成 精算時燃料在庫データの作成 一時作業データから作成
	 * 
	 * @param condition
	 * @param detail
	 * @param bean 精算詳細
	 * @param items 科目配列 0 精算時経費科目、1 精算時在庫科目
	 * @param transferAmount
	 * @param transferKeyAmount
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeStockDetail(OilPaymentSearchCondition condition, SettleInventoryDetail detail,
	 BM_BUNKER_DTL bean, Item[] items, BigDecimal transferAmount, BigDecimal transferKeyAmount) {

		// This is the mirror of makeBunkerDetail: the stock item is the main account and the
		// expense item the counter account. The sides are swapped, so a pair built from the same
		// amounts balances.
		SWK_DTL commonDtl = makeCommonSlipDetail(bean, condition, detail);

		String vessel = bean.getVesselCode();
		String port = bean.getPortCode();
		BMFuelControl bmCtrl = condition.getBmCtrl();

		SWK_DTL dtl = commonDtl.clone();

		// ＳＴＯＲＥ、ＢＬＯＣＫは経費計上
		// 貸借判断
		if (BigDecimal.ZERO.compareTo(transferKeyAmount) < 0) {
			// A positive key amount credits stock and a negative one debits it, with the booked
			// amount as the tie-break for zero. Zero for both gives debit.
			dtl.setDC(Dc.CREDIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferKeyAmount) > 0) {
			dtl.setDC(Dc.DEBIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferAmount) < 0) {
			dtl.setDC(Dc.CREDIT);
		} else {
			dtl.setDC(Dc.DEBIT);
		}

		// 精算時在庫科目
		dtl.setSWK_KMK_CODE(items[1].getCode());
		dtl.setSWK_HKM_CODE(items[1].getSubItemCode());
		dtl.setSWK_UKM_CODE(items[1].getDetailItemCode());
		// Without the vessel-department setting, the stock department is used here and the bunker
		// department on the counter account.
		dtl.setSWK_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getStockDepCode());
		// 伝票金額
		// 通貨は精算時点でKey金額を使う
		dtl.setSWK_KIN(DecimalUtil.avoidNull(transferKeyAmount).abs());
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(transferAmount).abs());

		// Supplier and management codes follow the stock item's preferred item, which can differ
		// from the expense item's.
		Item item = items[1].getPreferedItem();
		dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

		switch (bmCtrl.getVesselKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null); // 管理6
				break;
		}

		switch (bmCtrl.getPortKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null); // 管理6
				break;
		}

		// 精算時経費科目
		dtl.setSWK_AT_KMK_CODE(items[0].getCode());
		dtl.setSWK_AT_HKM_CODE(items[0].getSubItemCode());
		dtl.setSWK_AT_UKM_CODE(items[0].getDetailItemCode());
		dtl.setSWK_AT_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getBunkerDepCode());

		return dtl;
	}

	/**
	 * 差異差引のための精算時燃料消費仕訳データの作成 差異差引データを元にデータをつくり、精算時の科目で逆に仕訳データをつくる
	 * 
	 * @param condition
	 * @param bean 精算詳細
	 * @param items 科目配列 (0 精算時経費科目、1 精算時在庫科目)
	 * @param transferAmount
	 * @param transferKeyAmount
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeBunkerResetDetail(OilPaymentSearchCondition condition, BM_BUNKER_DTL bean, Item[] items,
	 BigDecimal transferAmount, BigDecimal transferKeyAmount) {

		String vessel = bean.getVesselCode();
		String port = bean.getPortCode();
		BMFuelControl bmCtrl = condition.getBmCtrl();
		// The reversing expense line uses the same sign rules and accounts as makeBunkerDetail,
		// but takes its common fields and date from the row itself through
		// makeCommonResetSlipDetail.
		SWK_DTL dtl = makeCommonResetSlipDetail(bean, condition).clone();

		// ＳＴＯＲＥ、ＢＬＯＣＫは経費計上
		// 貸借判断
		if (BigDecimal.ZERO.compareTo(transferKeyAmount) < 0) {
			// Amounts with the opposite sign give opposite sides: KIN -300 credits the expense for
			// 300, where +300 would debit it.
			dtl.setDC(Dc.DEBIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferKeyAmount) > 0) {
			dtl.setDC(Dc.CREDIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferAmount) < 0) {
			dtl.setDC(Dc.DEBIT);
		} else {
			dtl.setDC(Dc.CREDIT);
		}

		// 精算時経費科目
		dtl.setSWK_KMK_CODE(items[0].getCode());
		dtl.setSWK_HKM_CODE(items[0].getSubItemCode());
		dtl.setSWK_UKM_CODE(items[0].getDetailItemCode());
		dtl.setSWK_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getBunkerDepCode());
		// 伝票金額
		// 通貨は精算時点でKey金額を使う
		dtl.setSWK_KIN(DecimalUtil.avoidNull(transferKeyAmount).abs());
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(transferAmount).abs());

		Item item = items[0].getPreferedItem();
		dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

		switch (bmCtrl.getVesselKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null); // 管理6
				break;
		}

		switch (bmCtrl.getPortKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null); // 管理6
				break;
		}

		// 精算時在庫科目
		dtl.setSWK_AT_KMK_CODE(items[1].getCode());
		dtl.setSWK_AT_HKM_CODE(items[1].getSubItemCode());
		dtl.setSWK_AT_UKM_CODE(items[1].getDetailItemCode());
		dtl.setSWK_AT_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getStockDepCode());

		return dtl;
	}

	/**
	 * 差異差引のための精算時燃料在庫データの作成 （先）のデータを使って、精算計上時の科目で仕訳を作成
	 * 
	 * @param condition
	 * @param bean 精算詳細
	 * @param items 科目配列 0 精算時経費科目、1 精算時在庫科目
	 * @param transferAmount
	 * @param transferKeyAmount
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeStockResetDetail(OilPaymentSearchCondition condition, BM_BUNKER_DTL bean, Item[] items,
	 BigDecimal transferAmount, BigDecimal transferKeyAmount) {

		// The reversing stock line mirrors makeStockDetail and is dated with the row's own
		// DEN_DATE.
		SWK_DTL commonDtl = makeCommonResetSlipDetail(bean, condition);

		String vessel = bean.getVesselCode();
		String port = bean.getPortCode();
		BMFuelControl bmCtrl = condition.getBmCtrl();

		SWK_DTL dtl = commonDtl.clone();

		// 貸借判断
		if (BigDecimal.ZERO.compareTo(transferKeyAmount) < 0) {
			// A positive key amount gives credit and a negative one debit, with the booked amount
			// breaking a zero key-amount tie.
			dtl.setDC(Dc.CREDIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferKeyAmount) > 0) {
			dtl.setDC(Dc.DEBIT);
			// 貸借判断
		} else if (BigDecimal.ZERO.compareTo(transferAmount) < 0) {
			dtl.setDC(Dc.CREDIT);
		} else {
			dtl.setDC(Dc.DEBIT);
		}

		// 通貨は精算時点でKey金額を使う

		dtl.setSWK_KMK_CODE(items[1].getCode());
		dtl.setSWK_HKM_CODE(items[1].getSubItemCode());
		dtl.setSWK_UKM_CODE(items[1].getDetailItemCode());
		dtl.setSWK_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getStockDepCode());

		// Key金額
		dtl.setSWK_KIN(DecimalUtil.avoidNull(transferKeyAmount).abs());

		// 伝票通貨金額
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(transferAmount).abs());

		Item item = items[1].getPreferedItem();
		dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

		switch (bmCtrl.getVesselKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null); // 管理6
				break;
		}

		switch (bmCtrl.getPortKbn()) {
			case Management1:
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null); // 管理1
				break;
			case Management2:
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null); // 管理2
				break;
			case Management3:
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null); // 管理3
				break;
			case Management4:
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null); // 管理4
				break;
			case Management5:
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null); // 管理5
				break;
			case Management6:
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null); // 管理6
				break;
		}

		dtl.setSWK_AT_KMK_CODE(items[0].getCode());
		dtl.setSWK_AT_HKM_CODE(items[0].getSubItemCode());
		dtl.setSWK_AT_UKM_CODE(items[0].getDetailItemCode());
		dtl.setSWK_AT_DEP_CODE(bmCtrl.isVesselDepartment() ? vessel : bean.getBunkerDepCode());

		return dtl;
	}

	/**
	 * 共通の伝票明細詳細セット
	 * 
	 * @param bean
	 * @param condition
	 * @param detail
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeCommonSlipDetail(BM_BUNKER_DTL bean, OilPaymentSearchCondition condition,
	 SettleInventoryDetail detail) {

		// These fields are shared by every settlement line: company, tax marked as not applicable,
		// entry state, user, currency and rate from the bean, slip type from the condition, and
		// both books.
		SWK_DTL dtl = createSWK_DTL();
		dtl.setKAI_CODE(condition.getCompany().getCode());
		// The line date is detail's date, while makeSlip dates the header with the possibly
		// shifted slipDate.
		dtl.setSWK_DEN_DATE(detail.getDenDate());
		dtl.setSWK_SEI_NO(null);
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 対象外
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_CODE(condition.getBmCtrl().getTaxCode());
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		dtl.setSWK_GYO_TEK_CODE(null);

		// 「CBM0100 消費」
		String tek = bean.getVessel().getName() + "  " + bean.getOilType().getOilTypeName() + getWord("CBM0100");
		// The line description is the vessel name, two spaces, the oil type name and the CBM0100
		// message word. The bean therefore needs its vessel and oil type set, as
		// mappingEntryBunkerDetail does.
		dtl.setSWK_GYO_TEK(tek);
		dtl.setSWK_AUTO_KBN(0);
		// データ区分
		dtl.setSWK_DATA_KBN(condition.getSlipType().getDataType());

		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setPRG_ID(getProgramCode());
		dtl.setUSR_ID(getUserCode());
		dtl.setSWK_K_KAI_CODE(condition.getCompany().getCode());

		// 帳簿通貨
		dtl.setSWK_CUR_CODE(bean.getCurCode());
		// レート
		dtl.setSWK_CUR_RATE(bean.getCurRate());
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_KESI_KBN(0);
		// HAS_DATE copies the line date and so must stay after SWK_DEN_DATE is set.
		dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());

		// 伝票種別
		dtl.setDEN_SYU_CODE(condition.getSlipType().getCode());
		dtl.setSWK_BOOK_NO(1);
		// 両建
		dtl.setAccountBook(AccountBook.BOTH);

		return dtl;
	}

	/**
	 * 共通の取消用伝票明細詳細セット
	 * 
	 * @param bean
	 * @param condition
	 * @return SWK_DTL
	 */
	protected SWK_DTL makeCommonResetSlipDetail(BM_BUNKER_DTL bean, OilPaymentSearchCondition condition) {

		// The same common fields as makeCommonSlipDetail, except that the date comes from the row.
		SWK_DTL dtl = createSWK_DTL();
		dtl.setKAI_CODE(condition.getCompany().getCode());
		// Because each reversing line is dated with its own row's DEN_DATE, rows with different
		// dates give lines with different dates.
		dtl.setSWK_DEN_DATE(bean.getDenDate());
		dtl.setSWK_SEI_NO(null);
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 対象外
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_CODE(condition.getBmCtrl().getTaxCode());
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		dtl.setSWK_GYO_TEK_CODE(null);

		// 「CBM0100 消費」
		String tek = bean.getVessel().getName() + "  " + bean.getOilType().getOilTypeName() + getWord("CBM0100");
		dtl.setSWK_GYO_TEK(tek);
		dtl.setSWK_AUTO_KBN(0);
		// データ区分
		dtl.setSWK_DATA_KBN(condition.getSlipType().getDataType());

		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setPRG_ID(getProgramCode());
		dtl.setUSR_ID(getUserCode());
		dtl.setSWK_K_KAI_CODE(condition.getCompany().getCode());

		// 帳簿通貨
		dtl.setSWK_CUR_CODE(bean.getCurCode());
		// レート
		dtl.setSWK_CUR_RATE(bean.getCurRate());
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_KESI_KBN(0);
		dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());

		// 伝票種別
		dtl.setDEN_SYU_CODE(condition.getSlipType().getCode());
		dtl.setSWK_BOOK_NO(1);
		// 両建
		dtl.setAccountBook(AccountBook.BOTH);

		return dtl;
	}

	/**
	 * 作成するヘッダー情報
	 * 
	 * @param header
	 * @param condition
	 * @param detail
	 * @param slipDate
	 * @return SWK_HDR
	 */
	protected SWK_HDR makeSlipHeader(SWK_HDR header, OilPaymentSearchCondition condition,
	 SettleInventoryDetail detail, Date slipDate) {

		// The header is filled in place on the slip's existing header object and returned. The
		// slip number is left null.
		header.setKAI_CODE(condition.getCompany().getCode());
		// ヘッダー部は選択したデータから作成
		header.setSWK_DEN_DATE(slipDate);
		header.setSWK_DEN_NO(null);
		header.setSWK_SEI_NO(null);
		// データ区分
		header.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		// The receiving and requesting department and employee come from the current user. The
		// request date is today.
		header.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_TEK_CODE(null);
		// 伝票詳細からの摘要自動差込の場合
		// 「棚卸 CBM0101 棚卸精算 CBM0102」
		String tek = DateUtil.getYear(detail.getDenDate()) + getWord("CBM0095")
		 + DateUtil.getMonth(detail.getDenDate()) + getWord("CBM0101") + "  "
		 + getWord("CBM0102");
		// The header text is built from the year and month of detail's date, joined with the
		// message words CBM0095, CBM0101 and CBM0102.
		header.setSWK_TEK(tek);
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_IRAI_DATE(Util.getCurrentYMDDate());
		header.setSWK_SHR_KBN(0);
		header.setSWK_KSN_KBN(0);

		// 系統区分
		header.setSWK_SYS_KBN(condition.getSlipType().getSystemDiv());
		// 伝票種別
		header.setSWK_DEN_SYU(condition.getSlipType().getCode());
		header.setSWK_TUKE_KBN(0);
		header.setSWK_UPD_CNT(0);
		// 両建
		header.setAccountBook(AccountBook.BOTH);

		return header;
	}

	/**
	 * 作成するヘッダー情報 差異差引のためのヘッダー情報
	 * 
	 * @param header
	 * @param condition
	 * @param detailList
	 * @return SWK_HDR
	 */
	protected SWK_HDR makeSlipResetHeader(SWK_HDR header, OilPaymentSearchCondition condition,
	 List<BM_BUNKER_DTL> detailList) {

		// The same header as makeSlipHeader, but its date and text come from the first row of
		// detailList, which must not be empty.
		header.setKAI_CODE(condition.getCompany().getCode());
		// ヘッダー部は選択したデータから作成
		header.setSWK_DEN_DATE(detailList.get(0).getDenDate());
		header.setSWK_DEN_NO(null);
		header.setSWK_SEI_NO(null);
		// データ区分
		header.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		header.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_TEK_CODE(null);
		// 伝票詳細からの摘要自動差込の場合
		header.setSWK_TEK(DateUtil.getYear(detailList.get(0).getDenDate()) + getWord("CBM0095")
		 + DateUtil.getMonth(detailList.get(0).getDenDate()) + getWord("CBM0101") + "  "
		 + getWord("CBM0102"));
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_IRAI_DATE(Util.getCurrentYMDDate());
		header.setSWK_SHR_KBN(0);
		header.setSWK_KSN_KBN(0);

		// 系統区分
		header.setSWK_SYS_KBN(condition.getSlipType().getSystemDiv());
		// 伝票種別
		header.setSWK_DEN_SYU(condition.getSlipType().getCode());
		header.setSWK_TUKE_KBN(0);
		header.setSWK_UPD_CNT(0);
		// 両建
		header.setAccountBook(AccountBook.BOTH);

		return header;
	}

	/**
	 * 差異差引データ作成・再選択ための削除処理
	 * 
	 * @param detail 燃料精算
	 * @param settleSlipNo 精算伝票番号
	 * @throws TException
	 */
	public void deleteBunkerDetail(SettleInventoryDetail detail, String settleSlipNo) throws TException {

		// 精算データ削除
		SQLCreator sql = new SQLCreator();
		// The first DELETE removes the settlement rows written under the given slip number for
		// this vessel and oil type.
		sql.add(" DELETE FROM BM_BUNKER_DTL ");
		sql.add(" WHERE KAI_CODE     = ?", detail.getCompanyCode());
		sql.add(" AND   VESSEL_CODE  = ?", detail.getVesselCode());
		sql.add(" AND   OIL_TYPE_KBN = ?", detail.getOilTypeKbn());
		sql.add(" AND   DEN_NO       = ?", settleSlipNo);
		sql.add(" AND   DATA_KBN     = ?", BunkerDataType.Settlement.value);
		// DBUtil.execute is called here without a connection, so these deletes do not go through
		// any connection opened by this class's query methods.
		DBUtil.execute(sql);

		// 差異データ削除処理
		sql = new SQLCreator();
		// The second DELETE removes the carried-forward rows dated the first day of the month
		// after detail's slip month. TO_DATE with 'YYYYMM' gives that month's first day, and
		// ADD_MONTHS moves it one month on.
		sql.add(" DELETE FROM BM_BUNKER_DTL ");
		sql.add(" WHERE KAI_CODE     = ?", detail.getCompanyCode());
		sql.add(" AND   VESSEL_CODE  = ?", detail.getVesselCode());
		sql.add(" AND   OIL_TYPE_KBN = ?", detail.getOilTypeKbn());
		sql.add(" AND   DEN_DATE     = ADD_MONTHS(TO_DATE(?, 'YYYYMM'), 1)", detail.getSlipDate());
		sql.add(" AND   DATA_KBN     = ?", BunkerDataType.PreBalnance.value);
		// 精算伝票番号の紐付けが無い差異データのみ削除
		sql.add(" AND   SEISAN_DEN_NO IS NULL ");
		DBUtil.execute(sql);
	}

	/**
	 * 燃料明細データの登録
	 */
	public void entryBunkerDetail(List<BM_BUNKER_DTL> list, boolean blnNext) throws TException {

		// One INSERT per bean, executed one by one. An empty list writes nothing, and a failure
		// stops at that bean with the earlier ones already sent.
		SQLCreator sql = null;
		for (BM_BUNKER_DTL bean : list) {

			sql = new SQLCreator();
			sql.add(" INSERT INTO BM_BUNKER_DTL ( ");
			sql.add("     KAI_CODE ");
			sql.add("    ,DEN_DATE ");
			sql.add("    ,DEN_NO ");
			sql.add("    ,GYO_NO ");
			sql.add("    ,DATA_KBN ");
			sql.add("    ,DEN_YM ");
			sql.add("    ,SUPPLY_YM ");
			sql.add("    ,NOUHIN_DATE ");
			sql.add("    ,SIHA_CODE ");
			sql.add("    ,TATE_CODE ");
			sql.add("    ,STOCK_DEP_CODE ");
			sql.add("    ,BUNKER_DEP_CODE ");
			sql.add("    ,VESSEL_CODE ");
			sql.add("    ,PORT_CODE ");
			sql.add("    ,ITEM_CODE ");
			sql.add("    ,OIL_TYPE_KBN ");
			sql.add("    ,CUR_CODE ");
			sql.add("    ,CUR_RATE ");
			sql.add("    ,COST_KBN ");
			sql.add("    ,COST ");
			sql.add("    ,SURYO ");
			sql.add("    ,IN_KIN "); // 取得金額
			sql.add("    ,KIN "); // 取得金額KEY
			sql.add("    ,ZEI_KBN "); // 「1:外税 2:対象外」
			sql.add("    ,ZEI_CODE "); // 「消費税コード」
			sql.add("    ,ZEI_RATE "); // 「消費税率」
			sql.add("    ,IN_ZEI_KIN "); // 「入力税込金額」
			sql.add("    ,ZEI_KIN "); // 「消費税金額」
			sql.add("    ,FIX_COST ");
			// With blnNext, each SEISAN column is added only when its value is present, and a line
			// number of 0 counts as absent. The value list below uses the same three tests, so a
			// change to one list must be matched in the other to keep columns and values aligned.
			if (blnNext) {
				if (!Util.isNullOrEmpty(bean.getSeisanDenDate())) {
					// 差異データ用データ
					sql.add("    ,SEISAN_DEN_DATE ");
				}
				if (!Util.isNullOrEmpty(bean.getSeisanDenNo())) {
					// 差異データ用データ
					sql.add("    ,SEISAN_DEN_NO ");
				}
				if (!Util.isNullOrEmpty(bean.getSeisanGyoNo()) && bean.getSeisanGyoNo() != 0) {
					// 差異データ用データ
					sql.add("    ,SEISAN_GYO_NO ");
				}
			}
			sql.add("    ,INP_DATE ");
			sql.add("    ,UPD_DATE ");
			sql.add("    ,PRG_ID ");
			sql.add("    ,USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ?", bean.getCompanyCode());
			sql.add(" ,?", bean.getDenDate());
			sql.add(" ,?", bean.getDenNo());
			sql.add(" ,?", bean.getGyoNo());
			sql.add(" ,?", bean.getDataKbn());
			sql.add(" ,?", bean.getDenYM());
			sql.add(" ,?", bean.getSupplyYM());
			sql.add(" ,?", bean.getNouhinDate());
			sql.add(" ,?", bean.getSihaCode());
			sql.add(" ,?", bean.getTateCode());
			sql.add(" ,?", bean.getStockDepCode());
			sql.add(" ,?", bean.getBunkerDepCode());
			sql.add(" ,?", bean.getVesselCode());
			sql.add(" ,?", bean.getPortCode());
			sql.add(" ,?", bean.getBmItemCode());
			sql.add(" ,?", bean.getOilTypeKbn());

			sql.add(" ,?", bean.getCurCode()); // 帳簿通貨
			sql.add(" ,?", bean.getCurRate()); // レート
			sql.add(" ,?", bean.getCostKbn()); // 原価区分
			sql.add(" ,?", bean.getCost()); // 「金額」
			sql.add(" ,?", bean.getSuryo()); // 「数量」
			sql.add(" ,?", bean.getInKin()); // 「入庫金額」
			sql.add(" ,?", bean.getKin()); // 「入庫金額（KEY）」
			sql.add(" ,?", bean.getZeiKbn()); // 「1:外税 2:対象外」
			sql.add(" ,?", bean.getZeiCode()); // 「消費税コード」
			sql.add(" ,?", bean.getZeiRate()); // 「消費税率」
			sql.add(" ,?", bean.getInZeiKin()); // 「入力税込金額」
			sql.add(" ,?", bean.getZeiKin()); // 「消費税金額」
			sql.add(" ,?", bean.getFixCost()); // 「修正原価」
			if (blnNext) {
				if (!Util.isNullOrEmpty(bean.getSeisanDenDate())) {
					sql.add("    ,? ", bean.getSeisanDenDate());
				}
				if (!Util.isNullOrEmpty(bean.getSeisanDenNo())) {
					sql.add("    ,? ", bean.getSeisanDenNo());
				}
				if (!Util.isNullOrEmpty(bean.getSeisanGyoNo()) && bean.getSeisanGyoNo() != 0) {
					sql.add("    ,? ", bean.getSeisanGyoNo());
				}
			}
			// The input time is bound with date and time, and UPD_DATE is written as NULL.
			sql.addYMDHMS(" ,?", getNow());
			sql.add(" ,NULL ");

			sql.add(" ,?", getProgramCode());
			sql.add(" ,?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(sql);
		}
	}

	/**
	 * 燃料管理情報の更新
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void updateBMFuelControl(SettleInventoryDetail detail) throws TException {

		// BM_CTL is updated for the detail's company, vessel and oil type. Each branch begins with
		// an assignment without a comma, so the comma-led assignments that follow still form valid
		// SQL.
		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE BM_CTL SET ");
		// Advance oil types, and those valued by EvaluationType.LcMethod, are closed with STATUS 2
		// and keep their KAKUTEI_DATE.
		if (detail.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
			sql.add("  STATUS = 2"); // 在庫終了
		} else if (detail.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
			sql.add("  STATUS = 2"); // 在庫終了
		} else {
			// Other types get KAKUTEI_DATE set to the last day of detail's month. In the CASE,
			// KAKUTEI_DATE still means the value before this UPDATE, so STATUS becomes 2 only when
			// GETUJI_DEN_NO is '1' and DEN_DATE equalled the old confirmed date.
			sql.add("  KAKUTEI_DATE = ?", DateUtil.getLastDate(detail.getDenDate()));
			// 月次が1でかぶらなければ確定するようにする。
			sql.add(" ,STATUS = CASE WHEN GETUJI_DEN_NO = '1' AND DEN_DATE = KAKUTEI_DATE THEN 2 ELSE STATUS END ");
		}

		// Without a slip number, the confirmed slip number becomes '0'. The third work-table
		// branch in getSearch needs a non-null KAKUTEI_DEN_NO.
		if (Util.isNullOrEmpty(detail.getSlipNo())) {
			sql.add(" ,KAKUTEI_DEN_NO = '0'");
		} else {
			sql.add(" ,KAKUTEI_DEN_NO = ?", detail.getSlipNo());
		}

		sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
		sql.add(" ,PRG_ID = ?", getProgramCode());
		sql.add(" ,USR_ID = ?", getUserCode());

		sql.add(" WHERE KAI_CODE     = ?", detail.getCompanyCode());
		sql.add(" AND   VESSEL_CODE  = ?", detail.getVesselCode());
		sql.add(" AND   OIL_TYPE_KBN = ?", detail.getOilTypeKbn());

		DBUtil.execute(sql);

	}

	/**
	 * 原価未確定の油払件数の取得
	 * 
	 * @param company
	 * @param detail 燃料精算
	 * @return 件数
	 * @throws TException
	 */
	public Integer isNonSettleSlip(Company company, SettleInventoryDetail detail) throws TException {
		// Counts payment rows (BunkerDataType.Payment) of inventoried oil types in the detail's
		// month, vessel and oil type that have no FIX_COST yet. COUNT always returns one row, so 0
		// means none.
		Connection conn = DBUtil.getConnection();
		// 燃料精算情報
		Integer count = 0;
		try {
			// 燃料精算情報取得
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT COUNT(bnk.KAI_CODE) CNT ");
			sql.add(" FROM BM_BUNKER_DTL bnk ");
			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("                                    AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("                                    AND oil.INVENT_KBN   = 1 ");
			sql.add(" WHERE bnk.KAI_CODE     = ? ", company.getCode());
			sql.add(" AND   bnk.DEN_YM       = ? ", detail.getSlipDate());
			sql.add(" AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add(" AND   bnk.DATA_KBN     = ?", BunkerDataType.Payment.value);
			sql.add(" AND   bnk.FIX_COST IS NULL ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				count = rs.getInt("CNT");
			}

			rs.close();
			DBUtil.close(statement);

			return count;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 精算後未更新件数の取得
	 * 
	 * @param company
	 * @param detail 精算情報
	 * @return 件数
	 * @throws TException
	 */
	public Integer isNonUpdateSlip(Company company, SettleInventoryDetail detail) throws TException {
		// Counts the month's rows joined to journal lines whose SWK_UPD_KBN is not 4. The join
		// matches by company, date and slip number, so a slip with several lines is counted once
		// per line.
		Connection conn = DBUtil.getConnection();
		// 燃料精算情報
		Integer count = 0;
		try {
			// 燃料精算情報取得
			SQLCreator sql = new SQLCreator();

			// The slip month is parsed into a date and moved to its month-end. If the parse gives
			// null, the bound date is null and the kind 4 test below never holds.
			Date nouhinDate = DateUtil.toDateNE(detail.getSlipDate());
			if (nouhinDate != null) {
				nouhinDate = DateUtil.getLastDate(nouhinDate);
			}

			sql.add(" SELECT COUNT(bnk.KAI_CODE) CNT ");
			sql.add(" FROM BM_BUNKER_DTL bnk ");
			sql.add("     LEFT OUTER JOIN SWK_DTL dtl ");
			sql.add("         ON  bnk.KAI_CODE = dtl.KAI_CODE ");
			sql.add("         AND bnk.DEN_DATE = dtl.SWK_DEN_DATE ");
			sql.add("         AND bnk.DEN_NO   = dtl.SWK_DEN_NO ");
			sql.add(" WHERE bnk.KAI_CODE     = ? ", company.getCode());
			sql.add(" AND   bnk.DEN_YM       = ? ", detail.getSlipDate());
			sql.add(" AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			// Slip numbers '0', '1' and '2' are not counted, including the carried-forward rows
			// makePreBalanceDetail writes with '0'.
			sql.add(" AND   bnk.DEN_NO NOT IN ('0','1','2') ");
			// AND binds tighter than OR: kind 4 rows count only when delivered before the
			// month-end date, and every other kind always counts.
			sql.add(" AND  (bnk.DATA_KBN = 4 AND bnk.NOUHIN_DATE < ? OR bnk.DATA_KBN <> 4) ", nouhinDate);
			// Although SWK_DTL is outer-joined, this test fails for a missing journal line, so
			// only bunker rows with a matching line are counted.
			sql.add(" AND   dtl.SWK_UPD_KBN  <> 4 ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				count = rs.getInt("CNT");
			}

			rs.close();
			DBUtil.close(statement);

			return count;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * BM_BOM_DTLのインスタンスを返す
	 * 
	 * @return BM_BOM_DTL
	 */
	protected BM_BOM_DTL createBM_BOM_DTL() {
		return new BM_BOM_DTL();
	}

	/**
	 * 伝票仕訳情報を1行分生成します。<br>
	 * 
	 * @return 伝票仕訳情報
	 */
	protected SWK_DTL createSWK_DTL() {
		// Every journal line is created here, so a subclass can supply its own SWK_DTL type.
		return new SWK_DTL();
	}

	/**
	 * @return Department
	 */
	protected Department createDepartment() {
		return new Department();
	}

	/**
	 * @return Vessel
	 */
	protected Vessel createVessel() {
		return new Vessel();
	}

	/**
	 * @return OilType
	 */
	protected OilType createOilType() {
		return new OilType();
	}

}
