/*
 * Builds and runs one SQL query that ages the open balances of clearable accounts as of a base
 * date, then maps its rows into a BSBalanceAgingBook. get opens the connection and wraps the row
 * source from createBaseSql in per-account and per-partner subtotals. That row source gives each
 * journal line's open amount and its aging bucket. get adds the raw lines only for the detail book
 * type. The outer query joins master names, sums each bucket and sorts the rows so that mapping
 * can start a new header whenever the department or account changes. The management-item column
 * name read in get is passed to both other methods.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * BS残高分析のDaoクラス
 * 
 */
public class BSBalanceAgingDaoImpl extends TModel implements BSBalanceAgingDao {

	/**
	 * BS残高分析データの取得
	 * 
	 * @param bean BS残高分析のBean
	 * 
	 * @return 検索結果
	 * @throws TException
	 */
	@Override
	public BSBalanceAgingBook get(BSBalanceAgingCondition bean) throws TException {

		// Fallback used when reading the setting throws: the empty catch below leaves this value
		// in place, and mapping uses the same name to choose the non-accounting division.
		String swkHM = "SWK_HM_3";
		try {
			// 管理項目の列名を設定ファイルから取得
			swkHM = Util.avoidNull(ServerConfig.getProperty("trans.GL5150.swkhm.column"));

		} catch (Throwable tex) {
			// 設定ファイルがない場合はSWK_HM_3を設定
		}

		// 会社基軸通貨
		String keyCurrency = bean.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// The finally block closes this connection in every case, and anything thrown inside the
		// try, including SQL failures, reaches the caller as a TException.
		Connection conn = DBUtil.getConnection();

		BSBalanceAgingBook result = null;
		Date slipDate = bean.getSlipDate();

		
		try {

			// The department output condition supplies both the hierarchy level used for DEP_CODE
			// and the extra join text, and the same pair goes into every copy of the base query.
			DepartmentOutputCondition dc = bean.getDepartmentOutputCondition();
			String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

			SQLCreator sql = new SQLCreator();

			// The outer select regroups the union below, where each row already holds a single
			// AGING value, and the CASE sums spread those rows into one column per bucket; e.g. a
			// partner with 500 in bucket 30 and 200 in bucket 91 ends as one row with BALANCE_SUM
			// 700, BALANCE_AGE16_30 500 and BALANCE_AGE91_ 200.
			sql.add("  SELECT ");
			sql.add("     dat.KAI_CODE,   ");
			sql.add("     dat.DEP_CODE,   ");
			sql.add("     bmn.DEP_NAME,   ");
			sql.add("     bmn.DEP_NAME_S,  ");
			sql.add("     dat.SWK_KMK_CODE      KMK_CODE,   ");
			sql.add("     kmk.KMK_NAME,   ");
			sql.add("     kmk.KMK_NAME_S,  ");
			sql.add("     dat.SWK_TRI_CODE      TRI_CODE,   ");
			sql.add("     tri.TRI_NAME,   ");
			sql.add("     tri.TRI_NAME_S,  ");
			sql.add("     tri.JIG_NAME,   ");
			sql.add("     dat.SWK_SEI_NO        SEI_NO,   ");
			sql.add("     dat.SWK_DEN_DATE      DEN_DATE,   ");
			sql.add("     dat.SWK_DEN_NO        DEN_NO,   ");
			sql.add("     dat.SWK_HM            SEI_DATE,   ");
			sql.add("     dat.SWK_CUR_CODE      CUR_CODE,   ");
			sql.add("     cur.DEC_KETA,   ");
			sql.add("     SUM(dat.IN_KIN)       IN_BALANCE_SUM,   ");
			sql.add("     SUM(dat.KIN)          BALANCE_SUM,   ");

			// These tests match the bucket values 15, 30, 60, 90 and 91 produced by the AGING CASE
			// in createBaseSql, so changing one side means changing the other.
			sql.add("     SUM(CASE WHEN dat.AGING = 15 THEN dat.IN_KIN ELSE 0 END) IN_BALANCE_AGE0_15,    ");
			sql.add("     SUM(CASE WHEN dat.AGING = 15 THEN dat.KIN    ELSE 0 END)    BALANCE_AGE0_15,    ");
			sql.add("     SUM(CASE WHEN dat.AGING = 30 THEN dat.IN_KIN ELSE 0 END) IN_BALANCE_AGE16_30,   ");
			sql.add("     SUM(CASE WHEN dat.AGING = 30 THEN dat.KIN    ELSE 0 END)    BALANCE_AGE16_30,   ");
			sql.add("     SUM(CASE WHEN dat.AGING = 60 THEN dat.IN_KIN ELSE 0 END) IN_BALANCE_AGE31_60,   ");
			sql.add("     SUM(CASE WHEN dat.AGING = 60 THEN dat.KIN    ELSE 0 END)    BALANCE_AGE31_60,    ");
			sql.add("     SUM(CASE WHEN dat.AGING = 90 THEN dat.IN_KIN ELSE 0 END) IN_BALANCE_AGE61_90,   ");
			sql.add("     SUM(CASE WHEN dat.AGING = 90 THEN dat.KIN    ELSE 0 END)    BALANCE_AGE61_90,    ");
			sql.add("     SUM(CASE WHEN dat.AGING = 91 THEN dat.IN_KIN ELSE 0 END) IN_BALANCE_AGE91_,   ");
			sql.add("     SUM(CASE WHEN dat.AGING = 91 THEN dat.KIN    ELSE 0 END)    BALANCE_AGE91_,   ");

			sql.add("     dat.ROW_TYPE   ");
			sql.add("  FROM ( ");

			// 科目毎の集計
			sql.add(" SELECT   ");
			// Per-account subtotal: the partner and slip columns are NULL and ROW_TYPE is 2, which
			// mapping turns into KMKSUM. UNION ALL matches columns by position and takes their
			// names from this first branch, so every branch and the base query must keep this
			// column order; that is why the management-item column is referred to as SWK_HM
			// outside.
			sql.add("     KAI_CODE,   ");
			sql.add("     DEP_CODE,   ");
			sql.add("     SWK_KMK_CODE,   ");
			sql.add("     NULL          SWK_TRI_CODE,   ");
			sql.add("     NULL          SWK_SEI_NO,   ");
			sql.add("     NULL          SWK_DEN_DATE,   ");
			sql.add("     NULL          SWK_DEN_NO,   ");
			sql.add("     NULL          SWK_HM,       ");
			sql.add("     SWK_CUR_CODE,   ");
			sql.add("     SUM(IN_KIN)   IN_KIN,   ");
			sql.add("     SUM(KIN)      KIN,   ");
			sql.add("     AGING,   ");
			sql.add("     2 ROW_TYPE  ");
			sql.add(" FROM ( ");

			// Each call builds a fresh copy of the base query with its own placeholders and
			// values, so the full statement repeats the company code, base date and other values
			// two or three times.
			sql.add(createBaseSql(bean, swkHM, dc, strSQLDpk, slipDate));

			sql.add(" ) dat  ");
			sql.add("   GROUP BY   ");
			sql.add("     KAI_CODE,   ");
			sql.add("     DEP_CODE,   ");
			sql.add("     SWK_KMK_CODE,   ");
			sql.add("     SWK_CUR_CODE,   ");
			sql.add("     AGING   ");

			sql.add(" UNION ALL ");

			// 仕入先・得意先毎の集計
			sql.add(" SELECT   ");
			// Per-partner subtotal with ROW_TYPE 0, mapped to SUMMARY; grouping also by
			// SWK_TRI_CODE gives one row per partner, currency and bucket.
			sql.add("     KAI_CODE,   ");
			sql.add("     DEP_CODE,   ");
			sql.add("     SWK_KMK_CODE,   ");
			sql.add("     SWK_TRI_CODE,   ");
			sql.add("     NULL          SWK_SEI_NO,   ");
			sql.add("     NULL          SWK_DEN_DATE,   ");
			sql.add("     NULL          SWK_DEN_NO,   ");
			sql.add("     NULL          SWK_HM,       ");
			sql.add("     SWK_CUR_CODE,   ");
			sql.add("     SUM(IN_KIN)   IN_KIN,   ");
			sql.add("     SUM(KIN)      KIN,   ");
			sql.add("     AGING,   ");
			sql.add("     0 ROW_TYPE   ");
			sql.add(" FROM ( ");

			sql.add(createBaseSql(bean, swkHM, dc, strSQLDpk, slipDate));

			sql.add(" ) dat  ");
			sql.add("   GROUP BY   ");
			sql.add("     KAI_CODE,   ");
			sql.add("     DEP_CODE,   ");
			sql.add("     SWK_TRI_CODE,   ");
			sql.add("     SWK_KMK_CODE,   ");
			sql.add("     SWK_CUR_CODE,   ");
			sql.add("     AGING   ");

			// 明細の場合
			if (bean.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
				// For the detail book the raw base rows are appended unchanged, carrying ROW_TYPE
				// 1 and their slip columns; other book types get only the two subtotal levels.
				sql.add("  UNION ALL  ");
				sql.add(createBaseSql(bean, swkHM, dc, strSQLDpk, slipDate));
			}

			sql.add(" ) dat  ");

			sql.add("     LEFT OUTER JOIN TRI_MST tri  ");
			sql.add("         ON  dat.KAI_CODE       = tri.KAI_CODE   ");
			sql.add("         AND dat.SWK_TRI_CODE   = tri.TRI_CODE  ");

			sql.add("     LEFT OUTER JOIN BMN_MST bmn  ");
			sql.add("         ON  dat.KAI_CODE       = bmn.KAI_CODE   ");
			sql.add("         AND dat.DEP_CODE       = bmn.DEP_CODE  ");

			sql.add("     LEFT OUTER JOIN CUR_MST cur  ");
			sql.add("         ON  dat.KAI_CODE       = cur.KAI_CODE   ");
			sql.add("         AND dat.SWK_CUR_CODE   = cur.CUR_CODE  ");

			// This is an inner join, so rows whose account has no KMK_MST entry for the company
			// are dropped, whereas a missing partner, department or currency master only leaves
			// the name columns null.
			sql.add("     INNER JOIN KMK_MST kmk ");
			sql.add("         ON  dat.KAI_CODE       = kmk.KAI_CODE   ");
			sql.add("         AND dat.SWK_KMK_CODE   = kmk.KMK_CODE   ");

			sql.add("    WHERE 1 = 1 ");

			// 科目
			if (!Util.isNullOrEmpty(bean.getItemFrom())) {
				// Both range bounds are inclusive comparisons on the account code, and either
				// bound may be absent, which leaves that side open.
				sql.add("AND\tdat.SWK_KMK_CODE >= ? ", bean.getItemFrom().getCode());
			}

			if (!Util.isNullOrEmpty(bean.getItemTo())) {
				sql.add("AND\tdat.SWK_KMK_CODE <= ?", bean.getItemTo().getCode());
			}

			// An optional list of account codes narrows the result further, combined with the
			// range by AND.
			if (bean.getOptionalItems() != null && !bean.getOptionalItems().isEmpty()) {
				sql.add(new StringBuilder("AND\tdat.SWK_KMK_CODE IN ")
						.append(SQLUtil.getInStatement(bean.getOptionalItems()))
						.toString());
			}

			sql.add("   GROUP BY   ");
			sql.add("       dat.KAI_CODE,   ");
			sql.add("       dat.SWK_KMK_CODE,   ");
			sql.add("       kmk.KMK_NAME,   ");
			sql.add("       kmk.KMK_NAME_S,  ");
			sql.add("       dat.SWK_TRI_CODE,   ");
			sql.add("       tri.TRI_NAME,   ");
			sql.add("       tri.TRI_NAME_S,   ");
			sql.add("       tri.JIG_NAME,   ");
			sql.add("       dat.DEP_CODE,   ");
			sql.add("       bmn.DEP_NAME,   ");
			sql.add("       bmn.DEP_NAME_S,   ");
			sql.add("       dat.SWK_SEI_NO,   ");
			sql.add("       dat.SWK_DEN_DATE,   ");
			sql.add("       dat.SWK_DEN_NO,   ");
			sql.add("       dat.SWK_HM,   ");
			sql.add("       dat.SWK_CUR_CODE,   ");
			sql.add("       cur.DEC_KETA,   ");
			sql.add("       dat.ROW_TYPE   ");

			sql.add("   ORDER BY   ");
			sql.add("       KAI_CODE,   ");
			sql.add("       DEP_CODE,   ");
			sql.add("       KMK_CODE,   ");
			// Partner sort key: per-account subtotal rows (ROW_TYPE 2) get 'ZZZZZZZZZZ' and other
			// rows without a partner code get 'ZZZZZZZZZX', so within an account the partner rows
			// come first, then the rows without a partner, then the account subtotal last.
			sql.add("       CASE WHEN ROW_TYPE <> 2 THEN CASE WHEN TRI_CODE IS NULL THEN 'ZZZZZZZZZX' ELSE TRI_CODE END ELSE 'ZZZZZZZZZZ' END , ");
			// Rows in the company key currency sort after other currencies, because the key
			// currency maps to 1 and every other currency to 0 in ascending order.
			sql.add(new StringBuilder("       CASE WHEN CUR_CODE =  ")
					.append(SQLUtil.getParam(keyCurrency))
					.append("  THEN 1 ELSE 0 END,   ")
					.toString());
			sql.add("       CUR_CODE ,   ");
			// Ascending ROW_TYPE puts a partner's summary row (0) ahead of its detail rows (1) for
			// the same currency.
			sql.add("       ROW_TYPE,   ");
			sql.add("       DEN_DATE,   ");
			sql.add("       DEN_NO,   ");
			sql.add("       SEI_NO,   ");
			sql.add("       SEI_DATE  ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// mapping compares each row only with the previous one to decide when to open a
			// header, so it depends on the ORDER BY above.
			result = mapping(bean, rs, swkHM);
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
	 * 共通SQLの作成
	 * 
	 * @param bean
	 * @param swkHM
	 * @param dc
	 * @param strSQLDpk
	 * @param slipDate
	 * @return 共通SQLの作成
	 */
	protected SQLCreator createBaseSql(BSBalanceAgingCondition bean, String swkHM,
			DepartmentOutputCondition dc, String strSQLDpk, Date slipDate) {
		// The select reads the company's journal lines (SWK_DTL) dated up to the base date, with
		// ROW_TYPE 1; get either wraps it in subtotals or appends it directly.
		SQLCreator sql = new SQLCreator();
		sql.add("      SELECT  ");
		sql.add("        swk.KAI_CODE, ");
		// DEP_CODE is read from the DPK_LVL_ column that matches dc.getLevel(), e.g. level 2
		// selects dpk.DPK_LVL_2, so lines roll up to that hierarchy level.
		sql.add(new StringBuilder("        dpk.DPK_LVL_")
				.append(Integer.toString(dc.getLevel()))
				.append("     DEP_CODE, -- 画面.部門階層の条件")
				.toString());
		sql.add("        swk.SWK_KMK_CODE  ,  ");
		sql.add("        swk.SWK_TRI_CODE  , ");
		sql.add("        swk.SWK_SEI_NO, ");
		sql.add("        swk.SWK_DEN_DATE, ");
		sql.add("        swk.SWK_DEN_NO, ");
		// The configured management-item column keeps its own name here; the union outside renames
		// it by position.
		sql.add(new StringBuilder("        swk.").append(swkHM).append(",").toString());
		sql.add("        swk.SWK_CUR_CODE, ");

		// Open amount in transaction currency. A kind '23' line subtracts the AP residual when its
		// side equals the account's DC_KBN and adds it otherwise. A kind '31' line subtracts the
		// AR cleared amount. Other kinds use the raw amount. When the line's side differs from the
		// account's DC_KBN, the result is negated.
		sql.add("        CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("             THEN CASE WHEN swk.SWK_DATA_KBN = '23' ");
		sql.add("                       THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN ");
		sql.add("                                 THEN swk.SWK_IN_KIN - NVL(apz.IN_KIN,0) ");
		sql.add("                                 ELSE swk.SWK_IN_KIN + NVL(apz.IN_KIN,0) ");
		sql.add("                                 END ");
		sql.add("                       ELSE CASE WHEN swk.SWK_DATA_KBN = '31' ");
		sql.add("                                 THEN swk.SWK_IN_KIN - NVL(arz.IN_KIN,0) ");
		sql.add("                                 ELSE swk.SWK_IN_KIN ");
		sql.add("                                 END ");
		sql.add("                       END ");

		sql.add("             ELSE CASE WHEN swk.SWK_DATA_KBN = '23' ");
		sql.add("                       THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN ");
		sql.add("                                 THEN swk.SWK_IN_KIN - NVL(apz.IN_KIN,0) ");
		sql.add("                                 ELSE swk.SWK_IN_KIN + NVL(apz.IN_KIN,0) ");
		sql.add("                                 END ");
		sql.add("                       ELSE CASE WHEN swk.SWK_DATA_KBN = '31' ");
		sql.add("                            THEN swk.SWK_IN_KIN - NVL(arz.IN_KIN,0) ");
		sql.add("                            ELSE swk.SWK_IN_KIN ");
		sql.add("                            END ");
		sql.add("                       END * -1 ");
		sql.add("              END IN_KIN, ");

		// KIN follows the same rule with the apz and arz KIN sums; e.g. a kind '23' line of 1000
		// with an AP residual of 300 gives 700 on the matching side, and (1000 + 300) * -1 = -1300
		// on the other side.
		sql.add("        CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("             THEN CASE WHEN swk.SWK_DATA_KBN = '23' ");
		sql.add("                       THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN ");
		sql.add("                                 THEN swk.SWK_KIN - NVL(apz.KIN,0) ");
		sql.add("                                 ELSE swk.SWK_KIN + NVL(apz.KIN,0) ");
		sql.add("                                 END ");
		sql.add("                       ELSE CASE WHEN swk.SWK_DATA_KBN = '31' ");
		sql.add("                                 THEN swk.SWK_KIN - NVL(arz.KIN,0) ");
		sql.add("                                 ELSE swk.SWK_KIN ");
		sql.add("                                 END ");
		sql.add("                       END ");
		sql.add("             ELSE CASE WHEN swk.SWK_DATA_KBN = '23' ");
		sql.add("                       THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN ");
		sql.add("                                 THEN swk.SWK_KIN - NVL(apz.KIN,0) ");
		sql.add("                                 ELSE swk.SWK_KIN + NVL(apz.KIN,0) ");
		sql.add("                                 END ");
		sql.add("                       ELSE CASE WHEN swk.SWK_DATA_KBN = '31' ");
		sql.add("                                 THEN swk.SWK_KIN - NVL(arz.KIN,0) ");
		sql.add("                                 ELSE swk.SWK_KIN ");
		sql.add("                                 END ");
		sql.add("                       END * -1 ");
		sql.add("             END KIN, ");

		// The bucket comes from FNC_DATEDIFF of the base date and slip date. A value up to 15
		// gives 15, above 15 up to 30 gives 30, above 30 up to 60 gives 60, and above 60 up to 90
		// gives 90. Anything else, including a NULL result, gives 91; e.g. 45 gives 60. Each WHEN
		// has its own placeholder, so the base date is bound seven times.
		sql.add("        CASE ");
		sql.addToDateParam("          WHEN FNC_DATEDIFF(?, swk.SWK_DEN_DATE) <= 15 THEN 15 -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("          WHEN FNC_DATEDIFF(?, swk.SWK_DEN_DATE) > 15          -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("           AND FNC_DATEDIFF(?, swk.SWK_DEN_DATE) <= 30 THEN 30 -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("          WHEN FNC_DATEDIFF(?, swk.SWK_DEN_DATE) > 30          -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("           AND FNC_DATEDIFF(?, swk.SWK_DEN_DATE) <= 60 THEN 60 -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("          WHEN FNC_DATEDIFF(?, swk.SWK_DEN_DATE) > 60          -- 画面.基準日の条件",	slipDate);
		sql.addToDateParam("           AND FNC_DATEDIFF(?, swk.SWK_DEN_DATE) <= 90 THEN 90 -- 画面.基準日の条件",	slipDate);
		sql.add("          ELSE 91 ");
		sql.add("        END  AGING, ");
		sql.add("        1    ROW_TYPE  ");
		sql.add("    FROM SWK_DTL swk");
		sql.add("        INNER JOIN KMK_MST kmk");
		sql.add("        ON  swk.KAI_CODE      = kmk.KAI_CODE  ");
		sql.add("        AND swk.SWK_KMK_CODE  = kmk.KMK_CODE  ");
		// Only accounts with KESI_KBN 1 are aged, and lines on any other account never reach the
		// result.
		sql.add("        AND kmk.KESI_KBN      = 1 ");
		sql.add("        INNER JOIN DPK_MST dpk ");
		sql.add("        ON  swk.KAI_CODE      = dpk.KAI_CODE  ");
		// strSQLDpk is appended as raw text right after the join condition, so it must either be
		// empty or continue the ON clause.
		sql.add(new StringBuilder("        AND swk.SWK_DEP_CODE  = dpk.DPK_DEP_CODE ")
				.append(strSQLDpk)
				.toString());
		// apz sums the AP_ZAN residuals per slip line, taking only records of the company dated up
		// to the base date whose settlement class is above 2. Groups whose ZAN_KIN total is zero
		// are dropped, and a missing match counts as 0 through NVL above.
		sql.add("        LEFT OUTER JOIN ( ");
		sql.add("            SELECT KAI_CODE,ZAN_DEP_CODE,ZAN_SIHA_CODE,ZAN_DEN_DATE,ZAN_DEN_NO,ZAN_SWK_GYO_NO, ");
		sql.add("                   SUM(ZAN_KIN) KIN,SUM(ZAN_IN_SIHA_KIN) IN_KIN, ");
		sql.add("                   NVL(ZAN_KESAI_KBN,0) ZAN_KESAI_KBN ");
		sql.add("            FROM AP_ZAN ");
		sql.add("            WHERE KAI_CODE = ? ", bean.getCompany().getCode());
		sql.add("            AND   ZAN_JSK_DATE <= ? ", slipDate);
		sql.add("            AND   NVL(ZAN_KESAI_KBN,0) > 2 ");
		sql.add("            GROUP BY KAI_CODE,ZAN_DEP_CODE,ZAN_SIHA_CODE,ZAN_DEN_DATE,ZAN_DEN_NO,ZAN_SWK_GYO_NO,NVL(ZAN_KESAI_KBN,0) ");
		sql.add("            HAVING SUM(ZAN_KIN) <> 0 ");
		sql.add("        ) apz ");
		sql.add("        ON  swk.KAI_CODE = apz.KAI_CODE ");
		sql.add("        AND swk.SWK_DEN_DATE = apz.ZAN_DEN_DATE ");
		sql.add("        AND swk.SWK_DEN_NO = apz.ZAN_DEN_NO ");
		sql.add("        AND swk.SWK_GYO_NO = apz.ZAN_SWK_GYO_NO ");

		// ＡＰ調整を除く
		sql.add("        LEFT OUTER JOIN AP_SHH_MST shh ");
		// The line is matched to the AP payment master on SWK_KMK_CODE, SWK_HKM_CODE and
		// SWK_UKM_CODE against its SHH_TESU_ codes; the only use of the match is the kind '28'
		// filter below.
		sql.add("        ON  swk.KAI_CODE = shh.KAI_CODE ");
		sql.add("        AND swk.SWK_KMK_CODE = shh.SHH_TESU_KMK_CODE ");
		sql.add("        AND swk.SWK_HKM_CODE = shh.SHH_TESU_HKM_CODE ");
		sql.add("        AND swk.SWK_UKM_CODE = shh.SHH_TESU_UKM_CODE ");

		// arz sums the AR_ZAN clearing amounts per invoice slip line, dated up to the base date,
		// keeping only nonzero totals; only kind '31' lines subtract it.
		sql.add("        LEFT OUTER JOIN ( ");
		sql.add("            SELECT KAI_CODE,ZAN_DEP_CODE,ZAN_TRI_CODE,ZAN_SEI_NO,ZAN_SEI_DEN_DATE,ZAN_SEI_DEN_NO,ZAN_SEI_GYO_NO, ");
		sql.add("                SUM(ZAN_KESI_KIN) KIN,SUM(ZAN_KESI_IN_KIN) IN_KIN, 0 ZAN_KESI_KBN ");
		sql.add("            FROM AR_ZAN ");
		sql.add("            WHERE KAI_CODE = ? ", bean.getCompany().getCode());
		sql.add("            AND   ZAN_KESI_DEN_DATE <= ? ", slipDate);
		sql.add("            GROUP BY KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO ");
		sql.add("            HAVING SUM(ZAN_KESI_KIN) <> 0 ");
		sql.add("        ) arz ");
		sql.add("        ON  swk.KAI_CODE = arz.KAI_CODE ");
		sql.add("        AND swk.SWK_DEN_DATE = arz.ZAN_SEI_DEN_DATE ");
		sql.add("        AND swk.SWK_DEN_NO = arz.ZAN_SEI_DEN_NO ");
		sql.add("        AND swk.SWK_GYO_NO = arz.ZAN_SEI_GYO_NO ");

		sql.add("    WHERE swk.KAI_CODE      = ? ", bean.getCompany().getCode());
		// Slips dated after the base date never appear, so FNC_DATEDIFF above only sees slips on
		// or before it.
		sql.add("    AND   swk.SWK_DEN_DATE <= ?", slipDate);

		// Kind '28' lines are kept only when they match a fee account in the AP payment master,
		// and all other kinds pass this test.
		sql.add("    AND NOT (swk.SWK_DATA_KBN = '28' AND shh.KAI_CODE IS NULL) ");

		// Lines that are themselves AP payment or AR clearing entries are left out, so only the
		// original balances are aged; they are found by slip date, slip number and line number in
		// AP_ZAN or AR_ZAN.
		sql.add("    AND NOT EXISTS (");
		sql.add("        SELECT 1 FROM AP_ZAN apk ");
		sql.add("        WHERE swk.KAI_CODE = apk.KAI_CODE ");
		sql.add("        AND swk.SWK_DEN_DATE = apk.ZAN_JSK_DATE ");
		sql.add("        AND swk.SWK_DEN_NO = apk.ZAN_SIHA_DEN_NO ");
		sql.add("        AND swk.SWK_GYO_NO = apk.ZAN_SIHA_GYO_NO");
		sql.add("    ) ");
		sql.add("    AND NOT EXISTS (");
		sql.add("        SELECT 1 FROM AR_ZAN ark ");
		sql.add("        WHERE swk.KAI_CODE = ark.KAI_CODE ");
		sql.add("        AND swk.SWK_DEN_DATE = ark.ZAN_KESI_DEN_DATE ");
		sql.add("        AND swk.SWK_DEN_NO = ark.ZAN_KESI_DEN_NO ");
		sql.add("        AND swk.SWK_GYO_NO = ark.ZAN_KESI_GYO_NO");
		sql.add("    ) ");

		//支払・入金消込後の残高が０は除く
		sql.add("    AND CASE WHEN swk.SWK_DATA_KBN = '23' ");
		// The zero test uses KIN before the sign flip in the select, which does not change whether
		// it is zero.
		sql.add("             THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN ");
		sql.add("                       THEN swk.SWK_KIN - NVL(apz.KIN,0) ");
		sql.add("                       ELSE swk.SWK_KIN + NVL(apz.KIN,0) ");
		sql.add("                       END ");
		sql.add("             ELSE CASE WHEN swk.SWK_DATA_KBN = '31' ");
		sql.add("                       THEN swk.SWK_KIN - NVL(arz.KIN,0) ");
		sql.add("                       ELSE swk.SWK_KIN ");
		sql.add("                       END ");
		sql.add("             END  <> 0 ");

		//決済データとして未・否・入金消込が終わっているデータは除く
		sql.add("    AND ( ");
		// Kind '23' lines on accounts whose KMK_CNT_AP is '01' and kind '31' lines on accounts
		// whose KMK_CNT_AR is '01', both with SWK_AUTO_KBN 1, count as uncleared whatever their
		// SWK_KESI_KBN. Every other line passes only when SWK_KESI_KBN is 0 or null.
		sql.add("         CASE WHEN kmk.KMK_CNT_AP = '01' AND swk.SWK_DATA_KBN = '23' AND swk.SWK_AUTO_KBN = 1 ");
		sql.add("              THEN 0 ");
		sql.add("              ELSE CASE WHEN kmk.KMK_CNT_AR = '01' AND swk.SWK_DATA_KBN = '31' AND swk.SWK_AUTO_KBN = 1 ");
		sql.add("                        THEN 0 ELSE NVL(swk.SWK_KESI_KBN,0) ");
		sql.add("                        END ");
		sql.add("              END = 0 ");
		// nextDate is the day after the base date, so a line cleared or offset later than the base
		// date still counts as open; e.g. with base date D, clearing on D excludes the line and
		// clearing on D+1 keeps it.
		Date nextDate = DateUtil.addDay(slipDate, 1);
		sql.add("        OR ( NVL(swk.SWK_KESI_KBN,0) <> 0 AND swk.SWK_KESI_DATE >= ?) ", nextDate);
		sql.add("        OR ( NVL(swk.SWK_KESI_KBN,0) <> 0 AND swk.SWK_SOUSAI_DATE >= ?) ", nextDate);
		sql.add("    ) ");

		// 伝票状態
		sql.add(new StringBuilder("    AND  swk.SWK_UPD_KBN IN ")
				.append(TransSQLUtil.getSlipStateInStatement(bean.isEntry(),
						bean.isApprove(), true))
				.toString());

		// 支払先
		if (!Util.isNullOrEmpty(bean.getSihaCode())) {
			// The optional partner filter sits inside every copy of the base query, so the
			// subtotals also cover only that partner.
			sql.add("    AND  swk.SWK_TRI_CODE = ? ", bean.getSihaCode());
		}

		// Only book 1 and adjustment classes 0 and 1 are read.
		sql.add("    AND   swk.SWK_BOOK_NO   = 1  ");
		sql.add("    AND   swk.SWK_ADJ_KBN  IN (0, 1)  ");
		return sql;
	}

	/**
	 * ResultSetからオブジェクトにデータをマッピングします。
	 * 
	 * @param bean
	 * @param rs
	 * @param swkHM
	 * @return 検索結果一覧
	 * @throws Exception
	 */
	protected BSBalanceAgingBook mapping(BSBalanceAgingCondition bean, ResultSet rs,
			String swkHM) throws Exception {

		BSBalanceAgingBook result = new BSBalanceAgingBook();
		
		// The division must match the configured column: SWK_HM_2 and SWK_HM_3 select divisions 2
		// and 3, and any other name keeps division 1.
		NonAccountingDivision div = bean.getCompany().getAccountConfig().getNonAccounting1();

		if (swkHM.equals("SWK_HM_2")) {
			div = bean.getCompany().getAccountConfig().getNonAccounting2();
		} else if (swkHM.equals("SWK_HM_3")) {
			div = bean.getCompany().getAccountConfig().getNonAccounting3();
		}
		
		result.setMaxRowCount(bean.getMaxRowCount());
		result.setCondition(bean);

		// Previous row's department and account codes, empty before the first row.
		String departmentCode = "";
		String kmkCode = "";

		while (rs.next()) {
			BSBalanceAgingDetail detail = new BSBalanceAgingDetail();

			// A header is added only when the department or account changes, which gives one
			// header per group because the query sorts by those columns first; null codes are
			// compared after passing through avoidNull.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)
					|| !Util.avoidNull(rs.getString("KMK_CODE")).equals(kmkCode)) {
				BSBalanceAgingHeader header = new BSBalanceAgingHeader();
				header.setDepartmentCode(rs.getString("DEP_CODE"));
				header.setDepartmentName(rs.getString("DEP_NAME"));
				header.setDepartmentNameS(rs.getString("DEP_NAME_S"));
				header.setKmkCode(rs.getString("KMK_CODE"));
				header.setKmkName(rs.getString("KMK_NAME"));
				header.setKmkNameS(rs.getString("KMK_NAME_S"));
				result.addHeader(header);
			}

			// ROW_TYPE 0 is a per-partner subtotal, 1 a raw line from the detail branch, and
			// anything else (2 from the query) a per-account subtotal.
			if (rs.getInt("ROW_TYPE") == 0) {
				detail.setRowType(BSBalanceAgingDetail.RowType.SUMMARY);

			} else if (rs.getInt("ROW_TYPE") == 1) {
				detail.setRowType(BSBalanceAgingDetail.RowType.DETAIL);

			} else {
				detail.setRowType(BSBalanceAgingDetail.RowType.KMKSUM);
			}

			// On subtotal rows the query returns null slip columns, and account subtotals also
			// have a null partner, so the detail carries nulls there.
			detail.setCustomerCode(rs.getString("TRI_CODE"));
			detail.setCustomerName(rs.getString("TRI_NAME"));
			detail.setCustomerNameS(rs.getString("TRI_NAME_S"));
			detail.setOfficeName(rs.getString("JIG_NAME"));
			detail.setDenNo(rs.getString("DEN_NO"));
			detail.setDenDate(rs.getDate("DEN_DATE"));
			detail.setSeiNo(rs.getString("SEI_NO"));

			// 管理区分が3または4で日付として解釈できる場合は日付でマップする。
			if ((div.getValue() == 3 || div.getValue() == 4)
					&& !Util.isNullOrEmpty(rs.getString("SEI_DATE"))
					&& DateUtil.isDate(rs.getString("SEI_DATE"))) {

				// When the division is not 3 or 4, or the value does not read as a date, seiDate
				// is not set.
				detail.setSeiDate(DateUtil.toYMDDate(rs.getString("SEI_DATE")));
			}

			detail.setCurrencyCode(rs.getString("CUR_CODE"));
			// getInt returns 0 when DEC_KETA is NULL, as happens when the currency has no CUR_MST
			// row.
			detail.setDecimalPoint(rs.getInt("DEC_KETA"));
			detail.setBalanceSum(rs.getBigDecimal("BALANCE_SUM"));
			detail.setBalance0_15(rs.getBigDecimal("BALANCE_AGE0_15"));
			detail.setBalance16_30(rs.getBigDecimal("BALANCE_AGE16_30"));
			detail.setBalance31_60(rs.getBigDecimal("BALANCE_AGE31_60"));
			detail.setBalance61_90(rs.getBigDecimal("BALANCE_AGE61_90"));
			detail.setBalance91_(rs.getBigDecimal("BALANCE_AGE91_"));
			detail.setBalanceInSum(rs.getBigDecimal("IN_BALANCE_SUM"));
			detail.setBalanceIn0_15(rs.getBigDecimal("IN_BALANCE_AGE0_15"));
			detail.setBalanceIn16_30(rs.getBigDecimal("IN_BALANCE_AGE16_30"));
			detail.setBalanceIn31_60(rs.getBigDecimal("IN_BALANCE_AGE31_60"));
			detail.setBalanceIn61_90(rs.getBigDecimal("IN_BALANCE_AGE61_90"));
			detail.setBalanceIn91_(rs.getBigDecimal("IN_BALANCE_AGE91_"));
			result.addDetail(detail);

			// These codes are stored after the detail is added, for the next row's header check.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			kmkCode = Util.avoidNull(rs.getString("KMK_CODE"));
		}
		return result;
	}
}
