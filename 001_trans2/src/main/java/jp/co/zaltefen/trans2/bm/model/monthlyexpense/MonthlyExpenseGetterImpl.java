/*
 * Runs one Oracle query that builds a monthly fuel report from stock rows in BM_BOM_DTL and slip
 * rows in BM_BUNKER_DTL, then turns the result into a MonthlyExpenseBook. get joins four UNION ALL
 * blocks. They are detail rows per department, vessel and oil type, then department totals,
 * oil-type totals and grand totals. Each block pairs stock quantities from createSelectBaseSql
 * with month-end amounts narrowed by createSelectBmbWhereSql. One MonthlyExpenseCondition feeds
 * all of the fragment builders, so the same filters reach every block. mapping then reads the
 * ordered rows, starts a new header whenever the report date changes, and builds each row through
 * getDetail.
 */
package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 燃料月報データ取得クラス
 */
public class MonthlyExpenseGetterImpl extends TModel implements MonthlyExpenseGetter {

	/**
	 * @see jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseGetter#get(jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition)
	 */
	@Override
	public MonthlyExpenseBook get(MonthlyExpenseCondition condition) throws TException {

		// The connection is opened before the try so the finally block can close it on every path.
		// Any exception raised inside the try, including one from building or running the SQL, is
		// wrapped in TException.
		Connection conn = DBUtil.getConnection();
		MonthlyExpenseBook book = null;

		try {

			// All four blocks below select twenty columns in the same positions. UNION ALL matches
			// columns by position and takes its column names from this first block, and mapping
			// and getDetail read the result only by those first-block names.
			SQLCreator sql = new SQLCreator();

			// This first block (ROW_TYPE 0) holds one row per company, month-end date, department,
			// vessel, oil type, currency, cost and rate.
			sql.add("SELECT");
			sql.add("    bmb_bom.KAI_CODE,");
			sql.add("    bmb_bom.SWK_DEN_DATE  SWK_DEN_DATE, ");	// 月報DATE
			sql.add("    bmb_bom.SWK_DEP_CODE  SWK_DEP_CODE, ");	// 出庫場所
			sql.add("    bmn.DEP_NAME          DEP_NAME, ");			// 出庫場所名称
			sql.add("    bmb_bom.VESSEL_CODE   VESSEL_CODE, ");		// VESSEL
			sql.add("    ves.VESSEL_NAME       VESSEL_NAME, ");		// VESSEL名称
			sql.add("    bmb_bom.OIL_TYPE_KBN  OIL_TYPE_KBN, ");	// 油種区分
			sql.add("    oil.OIL_TYPE_NAME     OIL_TYPE_NAME, ");	// 油種区分名称
			sql.add("    bmb_bom.BEFORE_BOM    BEFORE_BOM, ");		// 月初残
			sql.add("    bmb_bom.BOM           BOM, ");				// 月末残
			sql.add("    bmb_bom.CONSUMPTION   CONSUMPTION, ");		// 消費
			sql.add("    bmb_kin.CUR_CODE      CUR_CODE, ");			// 通貨コード
			sql.add("    bmb_kin.COST          COST, ");				// 単価
			// These aliases name the columns of all four blocks. KEYAMOUNT carries bmb_kin.KIN and
			// AMOUNT carries bmb_kin.KEY_KIN. The later blocks' KIN and KEY_KIN columns come out
			// under these same two names, and getDetail reads AMOUNT into the transfer fuel
			// expense and KEYAMOUNT into the key amount.
			sql.add("    bmb_kin.KIN           KEYAMOUNT, ");		// 転送燃料費
			sql.add("    bmb_kin.CUR_RATE      CUR_RATE, ");			// 為替レート
			sql.add("    bmb_kin.KEY_KIN       AMOUNT, ");			// 転送燃料費 key amount
			sql.add("    cur.DEC_KETA          DEC_KETA, ");			// 小数点桁数
			// The literal 0 to 3 marks which block a row came from. mapping turns it into a
			// RowType, and the final ORDER BY sorts on it.
			sql.add("    0                     ROW_TYPE, ");			// 行タイプ（明細）
			// NROW is the highest ROWNUM in the group, which gives detail rows a tie-break in the
			// final sort. The total blocks set it to NULL.
			sql.add("    bmb_kin.NROW          NROW, ");			// ROWNUM
			// bmb_pur is outer-joined, so a stock row with no supply gets NULL here. NVL turns
			// that into 0, so the subtraction in getDetail gets a number.
			sql.add("    NVL(bmb_pur.SURYO,0)  SUPPLY ");			// 補給
			sql.add("FROM (");
			// bmb_bom is the stock row set. It holds the filtered BM_BOM_DTL rows plus any
			// zero-filled rows that createSelectBaseSql adds at the To date.
			sql.add(createSelectBaseSql(condition));
			sql.add(") bmb_bom");
			// This is an inner join, so a stock row with no matching amount row does not appear in
			// the detail block. Amount dates are folded to LAST_DAY, so only stock rows dated on a
			// month end can match.
			sql.add("    INNER JOIN (");
			sql.add("        SELECT ");
			// Grouping on LAST_DAY(DEN_DATE) merges all slips of one month. Cost and rate are also
			// in the key, so two costs for the same vessel and oil make two detail rows. Each of
			// those rows repeats the same stock quantities.
			sql.add("            KAI_CODE,      LAST_DAY(DEN_DATE) DEN_DATE,   BUNKER_DEP_CODE,    VESSEL_CODE, ");
			sql.add("            OIL_TYPE_KBN,  CUR_CODE,              COST,               CUR_RATE, ");
			sql.add("            SUM(KIN) KIN,  SUM(KEY_KIN) KEY_KIN,  MAX(NROW) NROW");
			sql.add("        FROM (");
			sql.add("            SELECT");
			sql.add("                KAI_CODE,    DEN_DATE,    BUNKER_DEP_CODE,    VESSEL_CODE, ");
			sql.add("                OIL_TYPE_KBN,CUR_CODE,    COST,               CUR_RATE, ");
			// ROWNUM numbers the rows of the union below in the order Oracle returns them.
			// MAX(NROW) keeps the last of these numbers for each group.
			sql.add("                KIN,         KEY_KIN,     ROWNUM NROW ");
			sql.add("            FROM (");
			// First branch: slip rows with DATA_KBN 3 that are dated on the last day of their
			// month.
			sql.add("                SELECT ");
			sql.add("                    bmb.KAI_CODE, ");
			sql.add("                    bmb.DEN_DATE, ");
			sql.add("                    bmb.BUNKER_DEP_CODE, ");
			sql.add("                    bmb.VESSEL_CODE, ");
			sql.add("                    bmb.OIL_TYPE_KBN,");
			sql.add("                    bmb.CUR_CODE, ");
			sql.add("                    bmb.COST, ");
			// The sign depends on the oil type. With EVALUATION_KBN 1 the negated KIN is used,
			// otherwise STOCK is used as it is. For example, KIN 100 under evaluation 1 gives
			// -100, and STOCK 250 under another type gives 250. The key amount on the next lines
			// follows the same rule with IN_KIN and IN_STOCK.
			sql.add("                    CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.KIN ELSE bmb.STOCK END KIN, ");
			sql.add("                    bmb.CUR_RATE, ");
			sql.add("                    CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.IN_KIN ELSE bmb.IN_STOCK END KEY_KIN, ");
			sql.add("                    bmb.DEN_NO, ");
			sql.add("                    bmb.GYO_NO ");
			sql.add("                FROM BM_BUNKER_DTL bmb ");
			sql.add("                    INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("                    ON bmb.KAI_CODE      = oil.KAI_CODE ");
			sql.add("                    AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			// The fragment starts with its own WHERE, so it must follow the join's ON clause
			// directly. The AND lines that follow extend that WHERE.
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("                AND   bmb.DATA_KBN = 3 ");
			sql.add("                AND   bmb.DEN_DATE = LAST_DAY(bmb.DEN_DATE) ");
			// A month-end row is dropped only when both the chosen amount and the chosen key
			// amount are zero. A row with a zero amount and a non-zero key amount is kept.
			sql.add("                AND   (CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.KIN ELSE bmb.STOCK END <> 0 ");
			sql.add("                    OR  CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.IN_KIN ELSE bmb.IN_STOCK END <> 0) ");
			// UNION removes duplicate rows. DEN_NO and GYO_NO are selected so that two slip lines
			// with equal values stay separate rows.
			sql.add("                UNION ");
			// Second branch: DATA_KBN 3 rows that are not dated at month end. Their KIN and IN_KIN
			// are negated whatever the evaluation type. When the row matches a bnk group, its date
			// is replaced by bnk.NOUHIN_DATE. A slip dated early in one month with a delivery date
			// in the previous month is therefore summed into the previous month.
			sql.add("                SELECT ");
			sql.add("                    bmb.KAI_CODE, ");
			sql.add("                    NVL(bnk.NOUHIN_DATE,bmb.DEN_DATE) DEN_DATE, ");
			sql.add("                    bmb.BUNKER_DEP_CODE, ");
			sql.add("                    bmb.VESSEL_CODE, ");
			sql.add("                    bmb.OIL_TYPE_KBN,");
			sql.add("                    bmb.CUR_CODE, ");
			sql.add("                    bmb.COST, ");
			sql.add("                    - bmb.KIN KIN,");
			sql.add("                    bmb.CUR_RATE, ");
			sql.add("                    - bmb.IN_KIN KEY_KIN,");
			sql.add("                    bmb.DEN_NO, ");
			sql.add("                    bmb.GYO_NO ");
			sql.add("                FROM BM_BUNKER_DTL bmb ");
			sql.add("                    LEFT OUTER JOIN ( ");					// 購入伝票（ーＧＬ）
			// bnk lists purchase slips whose quantity lines cancel each other out. DISTINCT merges
			// groups that differ only in the SEISAN_ columns into one row per company, vessel,
			// oil, delivery date, slip date and slip number.
			sql.add("                        SELECT DISTINCT ");
			sql.add("                            KAI_CODE, ");
			sql.add("                            VESSEL_CODE, ");
			sql.add("                            OIL_TYPE_KBN, ");
			sql.add("                            NOUHIN_DATE, ");
			sql.add("                            DEN_DATE, ");
			sql.add("                            DEN_NO ");
			sql.add("                        FROM ( ");
			sql.add("                            SELECT ");
			sql.add("                                bnk.KAI_CODE, ");
			sql.add("                                bnk.VESSEL_CODE, ");
			sql.add("                                bnk.OIL_TYPE_KBN, ");
			sql.add("                                bnk.NOUHIN_DATE, ");
			sql.add("                                bnk.DEN_DATE, ");
			sql.add("                                bnk.DEN_NO, ");
			sql.add("                                bnk.SEISAN_DEN_DATE, ");
			sql.add("                                bnk.SEISAN_DEN_NO, ");
			sql.add("                                bnk.SEISAN_GYO_NO ");
			sql.add("                            FROM BM_BUNKER_DTL bnk ");
			// bnk is limited only by company and not by the search filters. Those filters apply to
			// bmb after the join.
			sql.add("                            WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());
			sql.add("                            AND   bnk.DEN_DATE <> LAST_DAY(bnk.DEN_DATE) ");
			sql.add("                            AND   bnk.DATA_KBN  = 3 ");
			// Zero-quantity lines are left out before grouping, so a group can reach a SUM of zero
			// only through non-zero lines that cancel, such as +50 and -50.
			sql.add("                            AND   bnk.SURYO    <> 0 ");
			sql.add("                        GROUP BY ");
			sql.add("                            bnk.KAI_CODE, ");
			sql.add("                            bnk.VESSEL_CODE, ");
			sql.add("                            bnk.OIL_TYPE_KBN, ");
			sql.add("                            bnk.NOUHIN_DATE, ");
			sql.add("                            bnk.DEN_DATE, ");
			sql.add("                            bnk.DEN_NO, ");
			sql.add("                            bnk.SEISAN_DEN_DATE, ");
			sql.add("                            bnk.SEISAN_DEN_NO, ");
			sql.add("                            bnk.SEISAN_GYO_NO ");
			// HAVING keeps only the groups whose SURYO adds up to zero.
			sql.add("                        HAVING SUM(SURYO) = 0 ");
			sql.add("                        ) ");
			sql.add("                    ) bnk ");
			sql.add("                    ON  bmb.KAI_CODE     = bnk.KAI_CODE ");
			sql.add("                    AND bmb.VESSEL_CODE  = bnk.VESSEL_CODE ");
			sql.add("                    AND bmb.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
			// The join also needs NOUHIN_DATE to be equal. A row whose NOUHIN_DATE is NULL
			// therefore never matches, and NVL gives it back its own DEN_DATE.
			sql.add("                    AND bmb.NOUHIN_DATE  = bnk.NOUHIN_DATE ");
			sql.add("                    AND bmb.DEN_DATE     = bnk.DEN_DATE ");
			sql.add("                    AND bmb.DEN_NO       = bnk.DEN_NO ");
			// The same filter fragment is appended again here, so its bound values are added a
			// second time for this branch.
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("                AND   bmb.DATA_KBN  = 3 ");
			sql.add("                AND   bmb.DEN_DATE <> LAST_DAY(bmb.DEN_DATE) ");
			sql.add("            ) ");		// FROM () alias
			sql.add("        )");			// FROM () alias
			sql.add("\t     GROUP BY");
			sql.add("            KAI_CODE,      LAST_DAY(DEN_DATE),    BUNKER_DEP_CODE,    VESSEL_CODE, ");
			sql.add("            OIL_TYPE_KBN,  CUR_CODE,              COST,               CUR_RATE ");
			// MAX(NROW) gives each grouped amount row the position of its last source row. This
			// ORDER BY lists the groups in that order.
			sql.add("        ORDER BY NROW ");
			sql.add("    ) bmb_kin");
			sql.add("        ON  bmb_bom.KAI_CODE = bmb_kin.KAI_CODE ");
			// The stock date is compared with the month-end date produced by the grouping above.
			sql.add("        AND bmb_bom.SWK_DEN_DATE = bmb_kin.DEN_DATE ");
			sql.add("        AND bmb_bom.SWK_DEP_CODE = bmb_kin.BUNKER_DEP_CODE ");
			sql.add("        AND bmb_bom.VESSEL_CODE  = bmb_kin.VESSEL_CODE");
			sql.add("        AND bmb_bom.OIL_TYPE_KBN = bmb_kin.OIL_TYPE_KBN");
			// bmb_pur adds up supplied quantities per month, department, vessel and oil for the
			// supply column.
			sql.add("    LEFT OUTER JOIN ( ");							// 補給量
			sql.add("        SELECT  ");
			sql.add("            KAI_CODE,         DEN_DATE, ");
			sql.add("            BUNKER_DEP_CODE,  VESSEL_CODE,   OIL_TYPE_KBN, ");
			sql.add("            SUM(SURYO) SURYO, MAX(NROW) NROW ");
			sql.add("        FROM ( ");
			sql.add("            SELECT ");
			sql.add("                KAI_CODE,         LAST_DAY(DEN_DATE) DEN_DATE, ");
			sql.add("                BUNKER_DEP_CODE,  VESSEL_CODE,                 OIL_TYPE_KBN, ");
			sql.add("                SURYO,            ROWNUM NROW ");
			sql.add("            FROM ( ");
			sql.add("                SELECT ");
			sql.add("                    bmb.KAI_CODE, ");
			sql.add("                    bmb.DEN_DATE, ");
			sql.add("                    bmb.BUNKER_DEP_CODE, ");
			sql.add("                    bmb.VESSEL_CODE, ");
			sql.add("                    bmb.OIL_TYPE_KBN,");
			sql.add("                    bmb.SURYO,");
			sql.add("                    bmb.DEN_NO, ");
			sql.add("                    bmb.GYO_NO ");
			sql.add("                 FROM BM_BUNKER_DTL bmb ");
			sql.add("                 WHERE bmb.KAI_CODE  = ? ", condition.getCompany().getCode());
			// Unlike the amount branches, the supply rows are limited by both the From and the To
			// slip date.
			sql.add("                 AND   bmb.DEN_DATE >= ? ", condition.getSlipDateFrom());
			sql.add("                 AND   bmb.DEN_DATE <= ? ", condition.getSlipDateTo());
			// Only DATA_KBN 1 rows count as supply.
			sql.add("                 AND   bmb.DATA_KBN = 1 ");
			// The positions sort by company, date, department, vessel, oil type, DEN_NO and
			// GYO_NO. SURYO at position 6 is skipped. ROWNUM one level up follows this order.
			sql.add("                 ORDER BY 1,2,3,4,5,7,8 ");

			sql.add("            ) ");					// FROM () alias
			sql.add("        ) ");						// FROM () alias
			sql.add("        GROUP BY ");
			// DEN_DATE here is already the LAST_DAY value from the level below. The group is
			// therefore one month and matches bmb_bom's month-end SWK_DEN_DATE.
			sql.add("            KAI_CODE,         DEN_DATE , ");
			sql.add("            BUNKER_DEP_CODE,  VESSEL_CODE, OIL_TYPE_KBN ");
			sql.add("        ORDER BY NROW ");
			sql.add("    ) bmb_pur ");
			sql.add("    ON  bmb_bom.KAI_CODE     = bmb_pur.KAI_CODE  ");
			sql.add("    AND bmb_bom.SWK_DEN_DATE = bmb_pur.DEN_DATE  ");
			sql.add("    AND bmb_bom.SWK_DEP_CODE = bmb_pur.BUNKER_DEP_CODE  ");
			sql.add("    AND bmb_bom.VESSEL_CODE  = bmb_pur.VESSEL_CODE ");
			sql.add("    AND bmb_bom.OIL_TYPE_KBN = bmb_pur.OIL_TYPE_KBN ");
			// The master lookups are keyed on bmb_kin columns and are outer joins. A code with no
			// master entry keeps its row and gets a NULL name.
			sql.add("    LEFT OUTER JOIN BMN_MST bmn ");
			sql.add("        ON  bmb_kin.KAI_CODE = bmn.KAI_CODE ");
			sql.add("        AND bmb_kin.BUNKER_DEP_CODE = bmn.DEP_CODE ");
			sql.add("    LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("        ON  bmb_kin.KAI_CODE = ves.KAI_CODE ");
			sql.add("        AND bmb_kin.VESSEL_CODE = ves.VESSEL_CODE ");
			sql.add("    LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("        ON  bmb_kin.KAI_CODE = oil.KAI_CODE ");
			sql.add("        AND bmb_kin.OIL_TYPE_KBN = oil.OIL_TYPE ");
			// When the currency is not in CUR_MST, DEC_KETA is NULL, and ResultSet.getInt in
			// getDetail reads it as 0.
			sql.add("    LEFT OUTER JOIN CUR_MST cur ");
			sql.add("        ON  bmb_kin.KAI_CODE = cur.KAI_CODE ");
			sql.add("        AND bmb_kin.CUR_CODE = cur.CUR_CODE ");
			// Second block (ROW_TYPE 1): totals per company, date, department and oil type, added
			// across vessels.
			sql.add("UNION ALL");																// 部隊合計行
			sql.add("SELECT");
			sql.add("    bmb_bom.KAI_CODE,");
			sql.add("    bmb_bom.SWK_DEN_DATE  SWK_DEN_DATE, ");										// 月報DATE
			sql.add("    bmb_bom.SWK_DEP_CODE  SWK_DEP_CODE, ");			// 出庫場所
			sql.add("    bmn.DEP_NAME          DEP_NAME, ");				// 出庫場所名称
			// Vessel columns are NULL for totals. getDetail passes VESSEL_CODE through
			// Util.avoidNull, and in the final sort these NULLs place the total after the
			// department's vessel rows.
			sql.add("    NULL VESSEL_CODE, ");								// VESSEL
			sql.add("    NULL VESSEL_NAME, ");								// VESSEL名称
			sql.add("    bmb_bom.OIL_TYPE_KBN  OIL_TYPE_KBN, ");
			sql.add("    oil.OIL_TYPE_NAME     OIL_TYPE_NAME, ");			// 油種名称
			sql.add("    bmb_bom.BEFORE_BOM    BEFORE_BOM, ");
			sql.add("    bmb_bom.BOM           BOM, ");
			sql.add("    bmb_bom.CONSUMPTION   CONSUMPTION, ");
			sql.add("    bmb_kin.CUR_CODE, ");
			// A total row can span several costs and rates, so COST and CUR_RATE are NULL here and
			// getDetail stores null for them.
			sql.add("    NULL                  COST, ");
			sql.add("    bmb_kin.KIN           KIN, ");					// 略称金額
			sql.add("    NULL CUR_RATE, ");
			sql.add("    bmb_kin.KEY_KIN       KEY_KIN,");				// 主金額
			sql.add("    cur.DEC_KETA, ");
			sql.add("    1                     ROW_TYPE, ");				// 行タイプ（部隊合計）
			sql.add("    NULL                  NROW, ");
			// Total rows carry a SUPPLY of 0, so in getDetail their last supply equals their
			// opening stock.
			sql.add("    0                     SUPPLY ");
			sql.add("FROM (");
			// Stock quantities are added across vessels for each company, date, department and oil
			// type.
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE, ");
			sql.add("        bmb.SWK_DEP_CODE, ");
			sql.add("        bmb.OIL_TYPE_KBN, ");
			sql.add("        SUM(bmb.BEFORE_BOM) BEFORE_BOM, ");
			sql.add("        SUM(bmb.BOM) BOM, ");
			sql.add("        SUM(bmb.CONSUMPTION) CONSUMPTION ");
			sql.add("    FROM ( ");
			sql.add(createSelectBaseSql(condition));
			sql.add("    ) bmb ");
			sql.add("    GROUP BY");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE, ");
			sql.add("        bmb.SWK_DEP_CODE, ");
			sql.add("        bmb.OIL_TYPE_KBN");
			sql.add("    ) bmb_bom");
			sql.add("    INNER JOIN (");
			// Amounts are grouped by month, department, oil type and currency only. This gives one
			// total row per currency, and each such row repeats the same stock sums.
			sql.add("        SELECT ");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            LAST_DAY(bmb.DEN_DATE) DEN_DATE, ");
			sql.add("            bmb.BUNKER_DEP_CODE, ");
			sql.add("            bmb.OIL_TYPE_KBN,");
			sql.add("            bmb.CUR_CODE, ");
			// The inner CASE below flips the signs used in the detail block, and this outer
			// negation flips them back. Evaluation-1 KIN 100 becomes 100 inside and -100 here, as
			// in the detail block. STOCK 250 becomes -250 and then 250. A non-month-end KIN of 40
			// stays 40 inside and becomes -40.
			sql.add("            SUM(- bmb.KIN) KIN,");
			sql.add("            SUM(- bmb.IN_KIN) KEY_KIN");
			sql.add("        FROM ( ");
			sql.add("            SELECT ");
			sql.add("                bmb.KAI_CODE, ");
			sql.add("                bmb.DEN_DATE, ");
			sql.add("                bmb.BUNKER_DEP_CODE, ");
			sql.add("                bmb.VESSEL_CODE, ");
			sql.add("                bmb.OIL_TYPE_KBN,");
			sql.add("                bmb.CUR_CODE, ");
			sql.add("                bmb.COST, ");
			sql.add("                CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.KIN ELSE - bmb.STOCK END KIN, ");
			sql.add("                bmb.CUR_RATE, ");
			sql.add("                CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.IN_KIN ELSE - bmb.IN_STOCK END IN_KIN, ");
			sql.add("                bmb.DEN_NO, ");
			sql.add("                bmb.GYO_NO ");
			sql.add("            FROM BM_BUNKER_DTL bmb ");
			sql.add("                INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("                ON bmb.KAI_CODE      = oil.KAI_CODE ");
			sql.add("                AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			// The same bunker filters as in the detail block, so the totals cover the same slip
			// lines.
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("            AND   bmb.DATA_KBN = 3");
			sql.add("            AND   bmb.DEN_DATE = LAST_DAY(bmb.DEN_DATE) ");
			sql.add("            AND   (CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.KIN ELSE bmb.STOCK END <> 0 ");
			sql.add("                OR  CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.IN_KIN ELSE bmb.IN_STOCK END <> 0) ");
			sql.add("            UNION ");
			sql.add("            SELECT ");
			sql.add("                bmb.KAI_CODE, ");
			sql.add("                NVL(bnk.NOUHIN_DATE,bmb.DEN_DATE) DEN_DATE, ");
			sql.add("                bmb.BUNKER_DEP_CODE, ");
			sql.add("                bmb.VESSEL_CODE, ");
			sql.add("                bmb.OIL_TYPE_KBN,");
			sql.add("                bmb.CUR_CODE, ");
			sql.add("                bmb.COST, ");
			sql.add("                bmb.KIN KIN,");
			sql.add("                bmb.CUR_RATE, ");
			sql.add("                bmb.IN_KIN KEY_KIN,");
			sql.add("                bmb.DEN_NO, ");
			sql.add("                bmb.GYO_NO ");
			sql.add("            FROM BM_BUNKER_DTL bmb ");
			sql.add("                LEFT OUTER JOIN ( ");					// 購入伝票（ーＧＬ）
			sql.add("                    SELECT DISTINCT ");
			sql.add("                        KAI_CODE, ");
			sql.add("                        VESSEL_CODE, ");
			sql.add("                        OIL_TYPE_KBN, ");
			sql.add("                        NOUHIN_DATE, ");
			sql.add("                        DEN_DATE, ");
			sql.add("                        DEN_NO ");
			sql.add("                    FROM ( ");
			sql.add("                        SELECT ");
			sql.add("                            bnk.KAI_CODE, ");
			sql.add("                            bnk.VESSEL_CODE, ");
			sql.add("                            bnk.OIL_TYPE_KBN, ");
			sql.add("                            bnk.NOUHIN_DATE, ");
			sql.add("                            bnk.DEN_DATE, ");
			sql.add("                            bnk.DEN_NO, ");
			sql.add("                            bnk.SEISAN_DEN_DATE, ");
			sql.add("                            bnk.SEISAN_DEN_NO, ");
			sql.add("                            bnk.SEISAN_GYO_NO ");
			sql.add("                        FROM BM_BUNKER_DTL bnk ");
			sql.add("                        WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());
			sql.add("                        AND   bnk.DEN_DATE <> LAST_DAY(bnk.DEN_DATE) ");
			sql.add("                        AND   bnk.DATA_KBN  = 3 ");
			sql.add("                        AND   bnk.SURYO    <> 0 ");
			sql.add("                    GROUP BY ");
			sql.add("                        bnk.KAI_CODE, ");
			sql.add("                        bnk.VESSEL_CODE, ");
			sql.add("                        bnk.OIL_TYPE_KBN, ");
			sql.add("                        bnk.NOUHIN_DATE, ");
			sql.add("                        bnk.DEN_DATE, ");
			sql.add("                        bnk.DEN_NO, ");
			sql.add("                        bnk.SEISAN_DEN_DATE, ");
			sql.add("                        bnk.SEISAN_DEN_NO, ");
			sql.add("                        bnk.SEISAN_GYO_NO ");
			sql.add("                    HAVING SUM(SURYO) = 0 ");
			sql.add("                    ) ");
			sql.add("                ) bnk ");
			sql.add("                ON  bmb.KAI_CODE     = bnk.KAI_CODE ");
			sql.add("                AND bmb.VESSEL_CODE  = bnk.VESSEL_CODE ");
			sql.add("                AND bmb.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
			sql.add("                AND bmb.NOUHIN_DATE  = bnk.NOUHIN_DATE ");
			sql.add("                AND bmb.DEN_DATE     = bnk.DEN_DATE ");
			sql.add("                AND bmb.DEN_NO       = bnk.DEN_NO ");
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("            AND   bmb.DATA_KBN  = 3 ");
			sql.add("            AND   bmb.DEN_DATE <> LAST_DAY(bmb.DEN_DATE) ");
			sql.add("        ) bmb ");						// FROM () alias
			sql.add("        GROUP BY");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            LAST_DAY(bmb.DEN_DATE), ");
			sql.add("            bmb.BUNKER_DEP_CODE, ");
			sql.add("            bmb.OIL_TYPE_KBN,");
			sql.add("            bmb.CUR_CODE");
			// The join leaves out vessel, so each department-and-oil stock total pairs with that
			// department's amounts for all vessels.
			sql.add("    ) bmb_kin");
			sql.add("        ON  bmb_bom.KAI_CODE     = bmb_kin.KAI_CODE ");
			sql.add("        AND bmb_bom.SWK_DEN_DATE = bmb_kin.DEN_DATE ");
			sql.add("        AND bmb_bom.SWK_DEP_CODE = bmb_kin.BUNKER_DEP_CODE ");
			sql.add("        AND bmb_bom.OIL_TYPE_KBN = bmb_kin.OIL_TYPE_KBN");
			sql.add("    LEFT OUTER JOIN BMN_MST bmn ");
			sql.add("        ON  bmb_kin.KAI_CODE        = bmn.KAI_CODE ");
			sql.add("        AND bmb_kin.BUNKER_DEP_CODE = bmn.DEP_CODE ");
			sql.add("    LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("        ON  bmb_kin.KAI_CODE     = oil.KAI_CODE ");
			sql.add("        AND bmb_kin.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    LEFT OUTER JOIN CUR_MST cur ");
			sql.add("        ON  bmb_kin.KAI_CODE = cur.KAI_CODE ");
			sql.add("        AND bmb_kin.CUR_CODE = cur.CUR_CODE ");
			// Third block (ROW_TYPE 2): totals per company, date and oil type, added across all
			// departments and vessels.
			sql.add("UNION ALL");												// 全体合計（油種別）
			sql.add("SELECT");
			sql.add("    bmb_bom.KAI_CODE,");
			sql.add("    bmb_bom.SWK_DEN_DATE  SWK_DEN_DATE, ");		// 月報DATE
			// The department is NULL, so in the final sort these rows come after every department
			// for the date.
			sql.add("    NULL  SWK_DEP_CODE, ");						// 出庫場所
			sql.add("    NULL DEP_NAME, ");								// 出庫場所名称
			sql.add("    NULL VESSEL_CODE, ");							// VESSEL
			sql.add("    NULL VESSEL_NAME, ");							// VESSEL名称
			sql.add("    bmb_bom.OIL_TYPE_KBN  OIL_TYPE_KBN, ");
			sql.add("    oil.OIL_TYPE_NAME     OIL_TYPE_NAME, ");
			sql.add("    bmb_bom.BEFORE_BOM    BEFORE_BOM, ");
			sql.add("    bmb_bom.BOM           BOM, ");
			sql.add("    bmb_bom.CONSUMPTION   CONSUMPTION, ");
			sql.add("    bmb_kin.CUR_CODE, ");
			sql.add("    NULL                  COST, ");
			sql.add("    bmb_kin.KIN           KIN, ");					// 略称金額
			sql.add("    NULL                  CUR_RATE, ");
			sql.add("    bmb_kin.KEY_KIN       KEY_KIN,");				// 主金額
			sql.add("    cur.DEC_KETA, ");
			sql.add("    2                     ROW_TYPE, ");				// 行タイプ（油種合計）
			sql.add("    NUll                  NROW, ");
			sql.add("    0                     SUPPLY ");
			sql.add("FROM (");
			// Stock is added across departments and vessels, per company, date and oil type.
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE, ");
			sql.add("        bmb.OIL_TYPE_KBN, ");
			sql.add("        SUM(bmb.BEFORE_BOM) BEFORE_BOM, ");
			sql.add("        SUM(bmb.BOM) BOM, ");
			sql.add("        SUM(bmb.CONSUMPTION) CONSUMPTION ");
			sql.add("    FROM ( ");
			sql.add(createSelectBaseSql(condition));
			sql.add("    ) bmb ");
			sql.add("    GROUP BY");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE, ");
			sql.add("        bmb.OIL_TYPE_KBN");
			sql.add("    ) bmb_bom");
			sql.add("    INNER JOIN (");
			// Amounts are grouped by month, oil type and currency, which gives one oil total row
			// per currency.
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        LAST_DAY(bmb.DEN_DATE) DEN_DATE, ");
			sql.add("        bmb.OIL_TYPE_KBN,");
			sql.add("        bmb.CUR_CODE, ");
			// The outer negation restores the detail-block signs, as in the department totals.
			sql.add("        SUM(- bmb.KIN) KIN,");
			sql.add("        SUM(- bmb.IN_KIN) KEY_KIN");
			sql.add("    FROM ( ");
			sql.add("        SELECT ");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            bmb.DEN_DATE, ");
			sql.add("            bmb.BUNKER_DEP_CODE, ");
			sql.add("            bmb.VESSEL_CODE, ");
			sql.add("            bmb.OIL_TYPE_KBN,");
			sql.add("            bmb.CUR_CODE, ");
			sql.add("            bmb.COST, ");
			sql.add("            CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.KIN ELSE - bmb.STOCK END KIN, ");
			sql.add("            bmb.CUR_RATE, ");
			sql.add("            CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.IN_KIN ELSE - bmb.IN_STOCK END IN_KIN, ");
			sql.add("            bmb.DEN_NO, ");
			sql.add("            bmb.GYO_NO ");
			sql.add("        FROM BM_BUNKER_DTL bmb ");
			sql.add("            INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON bmb.KAI_CODE      = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("    AND   bmb.DATA_KBN = 3");
			sql.add("    AND   bmb.DEN_DATE = LAST_DAY(bmb.DEN_DATE) ");
			sql.add("    AND   (CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.KIN ELSE bmb.STOCK END <> 0 ");
			sql.add("        OR  CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.IN_KIN ELSE bmb.IN_STOCK END <> 0) ");
			sql.add("            UNION ");
			sql.add("            SELECT ");
			sql.add("                bmb.KAI_CODE, ");
			sql.add("                NVL(bnk.NOUHIN_DATE,bmb.DEN_DATE) DEN_DATE, ");
			sql.add("                bmb.BUNKER_DEP_CODE, ");
			sql.add("                bmb.VESSEL_CODE, ");
			sql.add("                bmb.OIL_TYPE_KBN,");
			sql.add("                bmb.CUR_CODE, ");
			sql.add("                bmb.COST, ");
			sql.add("                bmb.KIN KIN,");
			sql.add("                bmb.CUR_RATE, ");
			sql.add("                bmb.IN_KIN KEY_KIN,");
			sql.add("                bmb.DEN_NO, ");
			sql.add("                bmb.GYO_NO ");
			sql.add("            FROM BM_BUNKER_DTL bmb ");
			sql.add("                LEFT OUTER JOIN ( ");					// 購入伝票（ーＧＬ）
			sql.add("                    SELECT DISTINCT ");
			sql.add("                        KAI_CODE, ");
			sql.add("                        VESSEL_CODE, ");
			sql.add("                        OIL_TYPE_KBN, ");
			sql.add("                        NOUHIN_DATE, ");
			sql.add("                        DEN_DATE, ");
			sql.add("                        DEN_NO ");
			sql.add("                    FROM ( ");
			sql.add("                        SELECT ");
			sql.add("                            bnk.KAI_CODE, ");
			sql.add("                            bnk.VESSEL_CODE, ");
			sql.add("                            bnk.OIL_TYPE_KBN, ");
			sql.add("                            bnk.NOUHIN_DATE, ");
			sql.add("                            bnk.DEN_DATE, ");
			sql.add("                            bnk.DEN_NO, ");
			sql.add("                            bnk.SEISAN_DEN_DATE, ");
			sql.add("                            bnk.SEISAN_DEN_NO, ");
			sql.add("                            bnk.SEISAN_GYO_NO ");
			sql.add("                        FROM BM_BUNKER_DTL bnk ");
			sql.add("                        WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());
			sql.add("                        AND   bnk.DEN_DATE <> LAST_DAY(bnk.DEN_DATE) ");
			sql.add("                        AND   bnk.DATA_KBN  = 3 ");
			sql.add("                        AND   bnk.SURYO    <> 0 ");
			sql.add("                    GROUP BY ");
			sql.add("                        bnk.KAI_CODE, ");
			sql.add("                        bnk.VESSEL_CODE, ");
			sql.add("                        bnk.OIL_TYPE_KBN, ");
			sql.add("                        bnk.NOUHIN_DATE, ");
			sql.add("                        bnk.DEN_DATE, ");
			sql.add("                        bnk.DEN_NO, ");
			sql.add("                        bnk.SEISAN_DEN_DATE, ");
			sql.add("                        bnk.SEISAN_DEN_NO, ");
			sql.add("                        bnk.SEISAN_GYO_NO ");
			sql.add("                    HAVING SUM(SURYO) = 0 ");
			sql.add("                    ) ");
			sql.add("                ) bnk ");
			sql.add("                ON  bmb.KAI_CODE     = bnk.KAI_CODE ");
			sql.add("                AND bmb.VESSEL_CODE  = bnk.VESSEL_CODE ");
			sql.add("                AND bmb.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
			sql.add("                AND bmb.NOUHIN_DATE  = bnk.NOUHIN_DATE ");
			sql.add("                AND bmb.DEN_DATE     = bnk.DEN_DATE ");
			sql.add("                AND bmb.DEN_NO       = bnk.DEN_NO ");
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("            AND   bmb.DATA_KBN  = 3 ");
			sql.add("            AND   bmb.DEN_DATE <> LAST_DAY(bmb.DEN_DATE) ");
			sql.add("        ) bmb ");			// FROM () alias
			sql.add("    GROUP BY");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        LAST_DAY(bmb.DEN_DATE), ");
			sql.add("        bmb.OIL_TYPE_KBN,");
			sql.add("        bmb.CUR_CODE");
			sql.add("    ) bmb_kin");
			sql.add("        ON  bmb_bom.KAI_CODE     = bmb_kin.KAI_CODE ");
			sql.add("        AND bmb_bom.SWK_DEN_DATE = bmb_kin.DEN_DATE ");
			// The join key has no department, so every department's amounts for the oil type add
			// into this row.
			sql.add("        AND bmb_bom.OIL_TYPE_KBN = bmb_kin.OIL_TYPE_KBN");
			sql.add("    LEFT OUTER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("        ON  bmb_kin.KAI_CODE     = oil.KAI_CODE ");
			sql.add("        AND bmb_kin.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    LEFT OUTER JOIN CUR_MST cur ");
			sql.add("        ON  bmb_kin.KAI_CODE = cur.KAI_CODE ");
			sql.add("        AND bmb_kin.CUR_CODE = cur.CUR_CODE ");
			// Fourth block (ROW_TYPE 3): one grand total per company and date, added across all
			// oil types, departments and vessels.
			sql.add("UNION ALL");												// 全体合計（全油種）
			sql.add("SELECT");
			sql.add("    bmb_bom.KAI_CODE,");
			sql.add("    bmb_bom.SWK_DEN_DATE  SWK_DEN_DATE, ");		// 月報DATE
			sql.add("    NULL  SWK_DEP_CODE, ");						// 出庫場所
			sql.add("    NULL DEP_NAME, ");								// 出庫場所名称
			sql.add("    NULL VESSEL_CODE, ");							// VESSEL
			sql.add("    NULL VESSEL_NAME, ");							// VESSEL名称
			// Oil type is NULL as well, so in the final sort the grand total is the last row of
			// its date.
			sql.add("    NULL OIL_TYPE_KBN, ");
			sql.add("    NULL OIL_TYPE_NAME, ");
			sql.add("    bmb_bom.BEFORE_BOM    BEFORE_BOM, ");
			sql.add("    bmb_bom.BOM           BOM, ");
			sql.add("    bmb_bom.CONSUMPTION   CONSUMPTION, ");
			sql.add("    bmb_kin.CUR_CODE, ");
			sql.add("    NULL COST, ");
			sql.add("    bmb_kin.KIN, ");					// 略称金額
			sql.add("    NULL CUR_RATE, ");
			sql.add("    bmb_kin.KEY_KIN,");				// 主金額
			sql.add("    cur.DEC_KETA, ");
			sql.add("    3                     ROW_TYPE, ");				// 行タイプ（全体合計）
			sql.add("    NUll                  NROW, ");
			sql.add("    0                     SUPPLY ");
			sql.add("FROM (");
			// Quantities of every oil type are added together here into one stock, closing-stock
			// and consumption figure per date.
			sql.add("    SELECT ");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE, ");
			sql.add("        SUM(bmb.BEFORE_BOM) BEFORE_BOM, ");
			sql.add("        SUM(bmb.BOM) BOM, ");
			sql.add("        SUM(bmb.CONSUMPTION) CONSUMPTION ");
			sql.add("    FROM ( ");
			sql.add(createSelectBaseSql(condition));
			sql.add("    ) bmb ");
			sql.add("    GROUP BY");
			sql.add("        bmb.KAI_CODE, ");
			sql.add("        bmb.SWK_DEN_DATE ");
			sql.add(") bmb_bom");
			// Amounts are grouped only by month and currency. Two currencies in a month therefore
			// give two grand-total rows, each with the same summed quantities.
			sql.add("    INNER JOIN (");
			sql.add("        SELECT ");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            LAST_DAY(bmb.DEN_DATE) DEN_DATE, ");
			sql.add("            bmb.CUR_CODE, ");
			sql.add("            SUM(- bmb.KIN) KIN,");
			sql.add("            SUM(- bmb.IN_KIN) KEY_KIN");
			sql.add("    FROM ( ");
			sql.add("        SELECT ");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            bmb.DEN_DATE, ");
			sql.add("            bmb.BUNKER_DEP_CODE, ");
			sql.add("            bmb.VESSEL_CODE, ");
			sql.add("            bmb.OIL_TYPE_KBN,");
			sql.add("            bmb.CUR_CODE, ");
			sql.add("            bmb.COST, ");
			sql.add("            CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.KIN ELSE - bmb.STOCK END KIN, ");
			sql.add("            bmb.CUR_RATE, ");
			sql.add("            CASE WHEN oil.EVALUATION_KBN = 1 THEN bmb.IN_KIN ELSE - bmb.IN_STOCK END IN_KIN, ");
			sql.add("            bmb.DEN_NO, ");
			sql.add("            bmb.GYO_NO ");
			sql.add("        FROM BM_BUNKER_DTL bmb ");
			sql.add("            INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("            ON bmb.KAI_CODE      = oil.KAI_CODE ");
			sql.add("            AND bmb.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("        AND   bmb.DATA_KBN = 3");
			sql.add("        AND   bmb.DEN_DATE = LAST_DAY(bmb.DEN_DATE) ");
			sql.add("        AND   (CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.KIN ELSE bmb.STOCK END <> 0 ");
			sql.add("            OR  CASE WHEN oil.EVALUATION_KBN = 1 THEN - bmb.IN_KIN ELSE bmb.IN_STOCK END <> 0) ");
			sql.add("            UNION ");
			sql.add("            SELECT ");
			sql.add("                bmb.KAI_CODE, ");
			sql.add("                NVL(bnk.NOUHIN_DATE,bmb.DEN_DATE) DEN_DATE, ");
			sql.add("                bmb.BUNKER_DEP_CODE, ");
			sql.add("                bmb.VESSEL_CODE, ");
			sql.add("                bmb.OIL_TYPE_KBN,");
			sql.add("                bmb.CUR_CODE, ");
			sql.add("                bmb.COST, ");
			sql.add("                bmb.KIN KIN,");
			sql.add("                bmb.CUR_RATE, ");
			sql.add("                bmb.IN_KIN KEY_KIN,");
			sql.add("                bmb.DEN_NO, ");
			sql.add("                bmb.GYO_NO ");
			sql.add("            FROM BM_BUNKER_DTL bmb ");
			sql.add("                LEFT OUTER JOIN ( ");					// 購入伝票（ーＧＬ）
			sql.add("                    SELECT DISTINCT ");
			sql.add("                        KAI_CODE, ");
			sql.add("                        VESSEL_CODE, ");
			sql.add("                        OIL_TYPE_KBN, ");
			sql.add("                        NOUHIN_DATE, ");
			sql.add("                        DEN_DATE, ");
			sql.add("                        DEN_NO ");
			sql.add("                    FROM ( ");
			sql.add("                        SELECT ");
			sql.add("                            bnk.KAI_CODE, ");
			sql.add("                            bnk.VESSEL_CODE, ");
			sql.add("                            bnk.OIL_TYPE_KBN, ");
			sql.add("                            bnk.NOUHIN_DATE, ");
			sql.add("                            bnk.DEN_DATE, ");
			sql.add("                            bnk.DEN_NO, ");
			sql.add("                            bnk.SEISAN_DEN_DATE, ");
			sql.add("                            bnk.SEISAN_DEN_NO, ");
			sql.add("                            bnk.SEISAN_GYO_NO ");
			sql.add("                        FROM BM_BUNKER_DTL bnk ");
			sql.add("                        WHERE bnk.KAI_CODE  = ? ", condition.getCompany().getCode());
			sql.add("                        AND   bnk.DEN_DATE <> LAST_DAY(bnk.DEN_DATE) ");
			sql.add("                        AND   bnk.DATA_KBN  = 3 ");
			sql.add("                        AND   bnk.SURYO    <> 0 ");
			sql.add("                    GROUP BY ");
			sql.add("                        bnk.KAI_CODE, ");
			sql.add("                        bnk.VESSEL_CODE, ");
			sql.add("                        bnk.OIL_TYPE_KBN, ");
			sql.add("                        bnk.NOUHIN_DATE, ");
			sql.add("                        bnk.DEN_DATE, ");
			sql.add("                        bnk.DEN_NO, ");
			sql.add("                        bnk.SEISAN_DEN_DATE, ");
			sql.add("                        bnk.SEISAN_DEN_NO, ");
			sql.add("                        bnk.SEISAN_GYO_NO ");
			sql.add("                    HAVING SUM(SURYO) = 0 ");
			sql.add("                    ) ");
			sql.add("                ) bnk ");
			sql.add("                ON  bmb.KAI_CODE     = bnk.KAI_CODE ");
			sql.add("                AND bmb.VESSEL_CODE  = bnk.VESSEL_CODE ");
			sql.add("                AND bmb.OIL_TYPE_KBN = bnk.OIL_TYPE_KBN ");
			sql.add("                AND bmb.NOUHIN_DATE  = bnk.NOUHIN_DATE ");
			sql.add("                AND bmb.DEN_DATE     = bnk.DEN_DATE ");
			sql.add("                AND bmb.DEN_NO       = bnk.DEN_NO ");
			sql.add(createSelectBmbWhereSql(condition));
			sql.add("            AND   bmb.DATA_KBN  = 3 ");
			sql.add("            AND   bmb.DEN_DATE <> LAST_DAY(bmb.DEN_DATE) ");
			sql.add("        ) bmb ");			// FROM () alias
			sql.add("        GROUP BY");
			sql.add("            bmb.KAI_CODE, ");
			sql.add("            LAST_DAY(bmb.DEN_DATE), ");
			sql.add("            bmb.CUR_CODE");
			sql.add("    ) bmb_kin");
			// The join uses only company and date, since no other key is left at this level.
			sql.add("        ON  bmb_bom.KAI_CODE     = bmb_kin.KAI_CODE ");
			sql.add("        AND bmb_bom.SWK_DEN_DATE = bmb_kin.DEN_DATE ");
			sql.add("    LEFT OUTER JOIN CUR_MST cur ");
			sql.add("    ON  bmb_kin.KAI_CODE = cur.KAI_CODE ");
			sql.add("    AND bmb_kin.CUR_CODE = cur.CUR_CODE ");
			sql.add("ORDER BY");
			// The positions are company, date, department, vessel, oil type, ROW_TYPE, NROW,
			// currency, cost and KEYAMOUNT. Oracle puts NULLs last in ascending order, so each
			// department's total follows its vessel rows, oil totals follow all departments, and
			// the grand total ends each date. Adding or moving a selected column changes what
			// these numbers refer to.
			sql.add("  1,2,3,5,7,18,19,12,13,14");

			// The statement and result set are closed only when mapping succeeds. The connection
			// is closed in finally.
			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping returns null when the query gives no rows, so get also returns null in that
			// case rather than an empty book.
			book = mapping(condition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 取得SQL Bom data取得
	 * @param condition
	 * @return sql sql
	 */
	protected String createSelectBaseSql(MonthlyExpenseCondition condition) {
		// Returns stock rows as SQL text for use as an inline view. It has two parts: the real
		// BM_BOM_DTL rows that match the search filters, and zero rows dated at the To date for
		// any vessel and oil type that has no row on that date.
		SQLCreator sql = new SQLCreator();
		sql.add("    SELECT ");
		sql.add("        bmb.KAI_CODE, ");
		sql.add("        bmb.SWK_DEN_DATE, ");
		sql.add("        bmb.SWK_DEP_CODE, ");
		sql.add("        bmb.VESSEL_CODE, ");
		sql.add("        bmb.OIL_TYPE_KBN, ");
		sql.add("        bmb.BEFORE_BOM, ");
		sql.add("        bmb.BOM, ");
		sql.add("        bmb.CONSUMPTION ");
		sql.add("    FROM BM_BOM_DTL bmb");
		// WHERE 1 = 1 lets createSelectWhereSql's fragment, whose every clause starts with AND, be
		// appended whichever filters it holds.
		sql.add("    WHERE 1 = 1 ");
		sql.add(createSelectWhereSql(condition));
		// UNION also removes duplicates between the two parts. The second NOT EXISTS below already
		// keeps a zero row from standing beside a real row on the To date.
		sql.add("    UNION SELECT ");										// 対象日付のdataが無い場合、0値で一筆追加しておく
		sql.add("        bmb.KAI_CODE, ");
		// The To value is read as text with the yyyy/mm/dd mask and becomes the SWK_DEN_DATE of
		// every zero-filled row.
		sql.add("        TO_DATE(?, 'yyyy/mm/dd') SWK_DEN_DATE, ", condition.getSlipDateTo());
		sql.add("        bmb.SWK_DEP_CODE, ");
		sql.add("        bmb.VESSEL_CODE, ");
		sql.add("        bmb.OIL_TYPE_KBN, ");
		sql.add("        0 BEFORE_BOM, ");
		sql.add("        0 BOM, ");
		sql.add("        0 CONSUMPTION ");
		sql.add("    FROM BM_BOM_DTL bmb");
		sql.add("    WHERE bmb.KAI_CODE = ?", condition.getCompany().getCode());
		sql.add("    AND   bmb.SWK_DEN_DATE <= ?", condition.getSlipDateTo());	// from-toで抽出時の為、toの条件も
		// Keeps only the latest row on or before To for each company, vessel and oil type. For
		// rows at two earlier month ends, only the later one passes, so one zero row is made for
		// that pair.
		sql.add("    AND  NOT EXISTS (SELECT 1 FROM BM_BOM_DTL bom");
		sql.add("        WHERE bmb.KAI_CODE      = bom.KAI_CODE ");
		sql.add("        AND   bmb.VESSEL_CODE   = bom.VESSEL_CODE ");
		// Neither NOT EXISTS compares SWK_DEP_CODE. The zero row takes its department from the
		// latest row, and a pair that has rows under two departments is judged as a single pair.
		sql.add("        AND   bmb.OIL_TYPE_KBN  = bom.OIL_TYPE_KBN");
		sql.add("        AND   bmb.SWK_DEN_DATE  < bom.SWK_DEN_DATE");
		sql.add("        AND   bom.SWK_DEN_DATE <= ? )", condition.getSlipDateTo());
		// Leaves the pair out when a real row already exists on the To date.
		sql.add("    AND  NOT EXISTS (SELECT 1 FROM BM_BOM_DTL dtl");
		sql.add("        WHERE bmb.KAI_CODE      = dtl.KAI_CODE ");
		sql.add("        AND   bmb.VESSEL_CODE   = dtl.VESSEL_CODE ");
		sql.add("        AND   bmb.OIL_TYPE_KBN  = dtl.OIL_TYPE_KBN");
		sql.add("        AND   dtl.SWK_DEN_DATE  = ? )", condition.getSlipDateTo());
		// Only the optional filters are added here. There is no From bound, so a zero row can
		// appear for a pair whose last real row comes before From.
		sql.add(createUnionWhereSql(condition));
		return sql.toSQL();
	}

	/**
	 * 取得SQL追加条件 Bunker Data
	 * @param condition MonthlyExpenseCondition 月報検索条件
	 * @return String sql
	 */
	protected String createSelectBmbWhereSql(MonthlyExpenseCondition condition) {
		// Builds the filter for BM_BUNKER_DTL under the alias bmb. It begins with WHERE and gives
		// company and To date. After that come AND clauses for each condition value that is set.
		// Set values are combined with AND, so a row must satisfy a range and a list at the same
		// time.
		SQLCreator sql = new SQLCreator();
		// 会社コード、伝票DATE(To)
		sql.add("        WHERE bmb.KAI_CODE = ?", condition.getCompany().getCode());
		// There is no From bound. Older amount rows are still read, but their month-end dates
		// match no bmb_bom row and are dropped at the join.
		sql.add("        AND   bmb.DEN_DATE <= ?", condition.getSlipDateTo());	// from-toで抽出時の為、toの条件も
		// 伝票No.(File検索時のみ)
		if (condition.getSlipNoList() != null && !condition.getSlipNoList().isEmpty()) {
			// For slip numbers this fragment checks DEN_NO, while the stock fragments check
			// SWK_DEN_NO.
			sql.add(("        AND   bmb.DEN_NO IN ") + SQLUtil.getInStatement(condition.getSlipNoList()));
		}
		// 出庫場所(From)
		if (!Util.isNullOrEmpty(condition.getDepartmentFrom())) {
			// Range bounds are inclusive and compare codes as the column's type, which makes them
			// string comparisons on text codes.
			sql.add("        AND   bmb.BUNKER_DEP_CODE >= ?", condition.getDepartmentFrom());
		}
		// 出庫場所(To)
		if (!Util.isNullOrEmpty(condition.getDepartmentTo())) {
			sql.add("        AND   bmb.BUNKER_DEP_CODE <= ?", condition.getDepartmentTo());
		}
		// 出庫場所(任意複数選択)
		if (condition.getOptionalDepartment() != null && !condition.getOptionalDepartment().isEmpty()) {
			sql.add(("        AND   bmb.BUNKER_DEP_CODE IN ") + SQLUtil.getInStatement(condition.getOptionalDepartment()));
		}
		// VESSEL(単一指定)
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("        AND   bmb.VESSEL_CODE = ?", condition.getVesselCode());
		}
		// VESSEL(From)
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("        AND   bmb.VESSEL_CODE >= ?", condition.getVesselFrom());
		}
		// VESSEL(To)
		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("        AND   bmb.VESSEL_CODE <= ?", condition.getVesselTo());
		}
		// VESSEL(任意複数選択)
		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add(("        AND   bmb.VESSEL_CODE IN ") + SQLUtil.getInStatement(condition.getOptionalVessel()));
		}
		// 油種(単一指定)
		if (!Util.isNullOrEmpty(condition.getOilTypeKbn())) {
			sql.add("        AND   bmb.OIL_TYPE_KBN = ?", condition.getOilTypeKbn());
		}
		// 油種(From)
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("        AND   bmb.OIL_TYPE_KBN >= ?", condition.getOilTypeFrom());
		}
		// 油種(To)
		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("        AND   bmb.OIL_TYPE_KBN <= ?", condition.getOilTypeTo());
		}
		// 油種(任意複数選択)
		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add(("        AND   bmb.OIL_TYPE_KBN IN ") + SQLUtil.getInStatement(condition.getOptionalOilType()));
		}
		return sql.toSQL();
	}

	/**
	 * 取得SQL追加条件
	 * @param condition MonthlyExpenseCondition 月報検索条件
	 * @return String sql
	 */
	protected String createUnionWhereSql(MonthlyExpenseCondition condition) {
		// Builds only AND clauses on BM_BOM_DTL columns, with no company and no date. It is
		// appended after the zero-row part's NOT EXISTS clauses, which already set those.
		SQLCreator sql = new SQLCreator();
		// 伝票Ｎｏ(File検索時のみ)
		if (condition.getSlipNoList() != null && !condition.getSlipNoList().isEmpty()) {
			// The slip-number list checks SWK_DEN_NO here, because this fragment works on the
			// stock table.
			sql.add(("    AND   bmb.SWK_DEN_NO IN ") + SQLUtil.getInStatement(condition.getSlipNoList()));
		}
		// 出庫場所(From)
		if (!Util.isNullOrEmpty(condition.getDepartmentFrom())) {
			sql.add("    AND   bmb.SWK_DEP_CODE >= ?", condition.getDepartmentFrom());
		}
		// 出庫場所(To)
		if (!Util.isNullOrEmpty(condition.getDepartmentTo())) {
			sql.add("    AND   bmb.SWK_DEP_CODE <= ?", condition.getDepartmentTo());
		}
		// 出庫場所(任意複数選択)
		if (condition.getOptionalDepartment() != null && !condition.getOptionalDepartment().isEmpty()) {
			sql.add(("    AND   bmb.SWK_DEP_CODE IN ") + SQLUtil.getInStatement(condition.getOptionalDepartment()));
		}
		// VESSEL(単一指定)
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("    AND   bmb.VESSEL_CODE = ?", condition.getVesselCode());
		}
		// VESSEL(From)
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("    AND   bmb.VESSEL_CODE >= ?", condition.getVesselFrom());
		}
		// VESSEL(To)
		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("    AND   bmb.VESSEL_CODE <= ?", condition.getVesselTo());
		}
		// VESSEL(任意複数選択)
		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add(("    AND   bmb.VESSEL_CODE IN ") + SQLUtil.getInStatement(condition.getOptionalVessel()));
		}
		// 油種(単一指定)
		if (!Util.isNullOrEmpty(condition.getOilTypeKbn())) {
			sql.add("    AND   bmb.OIL_TYPE_KBN = ?", condition.getOilTypeKbn());
		}
		// 油種(From)
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("    AND   bmb.OIL_TYPE_KBN >= ?", condition.getOilTypeFrom());
		}
		// 油種(To)
		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("    AND   bmb.OIL_TYPE_KBN <= ?", condition.getOilTypeTo());
		}
		// 油種(任意複数選択)
		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add(("    AND   bmb.OIL_TYPE_KBN IN ") + SQLUtil.getInStatement(condition.getOptionalOilType()));
		}
		return sql.toSQL();
	}

	/**
	 * 取得SQL追加条件
	 * @param condition MonthlyExpenseCondition 月報検索条件
	 * @return String sql
	 */
	protected String createSelectWhereSql(MonthlyExpenseCondition condition) {
		// Builds the AND clauses for the real-row part of createSelectBaseSql. Exact date, From
		// and To can all be set at once, and then every one of them applies. Each clause is added
		// only when its value is non-empty or its list is non-empty.
		SQLCreator sql = new SQLCreator();
		// 会社コード
		sql.add("AND bmb.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()));
		// 伝票DATE
		if (!Util.isNullOrEmpty(condition.getSlipDate())) {
			sql.add("AND bmb.SWK_DEN_DATE = ?", condition.getSlipDate());
		}
		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			sql.add("AND bmb.SWK_DEN_DATE >= ?", condition.getSlipDateFrom());
		}
		if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
			sql.add("AND bmb.SWK_DEN_DATE <= ?", condition.getSlipDateTo());
		}
		// 出庫場所
		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
			// This exact department code and the single slip number below are used only in this
			// fragment and not in the bunker or zero-row filters.
			sql.add("AND bmb.SWK_DEP_CODE = ?", condition.getDepartmentCode());
		}
		// 出庫場所(From)
		if (!Util.isNullOrEmpty(condition.getDepartmentFrom())) {
			sql.add("AND bmb.SWK_DEP_CODE >= ?", condition.getDepartmentFrom());
		}
		// 出庫場所(To)
		if (!Util.isNullOrEmpty(condition.getDepartmentTo())) {
			sql.add("AND bmb.SWK_DEP_CODE <= ?", condition.getDepartmentTo());
		}
		// 出庫場所(任意複数選択)
		if (condition.getOptionalDepartment() != null && !condition.getOptionalDepartment().isEmpty()) {
			sql.add("AND bmb.SWK_DEP_CODE IN " + SQLUtil.getInStatement(condition.getOptionalDepartment()));
		}
		// VESSEL(単一指定)
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("AND bmb.VESSEL_CODE = ?", condition.getVesselCode());
		}
		// VESSEL(From)
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND bmb.VESSEL_CODE >= ?", condition.getVesselFrom());
		}
		// VESSEL(To)
		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND bmb.VESSEL_CODE <= ?", condition.getVesselTo());
		}
		// VESSEL(任意複数選択)
		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND bmb.VESSEL_CODE IN " + SQLUtil.getInStatement(condition.getOptionalVessel()));
		}
		//油種(単一指定)
		if (!Util.isNullOrEmpty(condition.getOilTypeKbn())) {
			sql.add("AND bmb.OIL_TYPE_KBN = ?", condition.getOilTypeKbn());
		}
		// 油種(From)
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND bmb.OIL_TYPE_KBN >= ?", condition.getOilTypeFrom());
		}
		// 油種(To)
		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND bmb.OIL_TYPE_KBN <= ?", condition.getOilTypeTo());
		}
		// 油種(任意複数選択)
		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND bmb.OIL_TYPE_KBN IN " + SQLUtil.getInStatement(condition.getOptionalOilType()));
		}
		//伝票No.
		if (!Util.isNullOrEmpty(condition.getSlipNo())) {
			sql.add("AND bmb.SWK_DEN_NO = ?", condition.getSlipNo());
		}
		// 伝票Ｎｏ(File検索時のみ)
		if (condition.getSlipNoList() != null && !condition.getSlipNoList().isEmpty()) {
			sql.add("AND bmb.SWK_DEN_NO IN " + SQLUtil.getInStatement(condition.getSlipNoList()));
		}

		return sql.toSQL();
	}

	/**
	 * ResultSet→MonthlyExpenseBook
	 * @param condition MonthlyExpenseCondition 月報検索条件
	 * @param rs 結果セット
	 * @return MonthlyExpenseBook
	 * @throws Exception
	 */
	protected MonthlyExpenseBook mapping(MonthlyExpenseCondition condition, ResultSet rs) throws Exception {

		// The book keeps the row limit and the condition for its callers. The loop below does not
		// stop at the limit.
		MonthlyExpenseBook book = new MonthlyExpenseBook();
		book.setMaxRowCount(condition.getMaxRowCount());
		// 条件
		book.setCondition(condition);

		MonthlyExpenseHeader header = new MonthlyExpenseHeader();
		Date dendate = null;
		boolean hasDetail = false;

		// Rows arrive sorted by company and date, so all rows of one date are next to each other.
		while (rs.next()) {
			// date切替
			if (!Util.avoidNull(rs.getDate("SWK_DEN_DATE")).equals(Util.avoidNull(dendate))) {
				header = new MonthlyExpenseHeader();
				// 月報date
				header.setDenDate(DateUtil.toYMDString(rs.getDate("SWK_DEN_DATE")));
				// The header is registered before the row's detail is added.
				book.addHeader(header);
			}
			// 行タイプ
			int rowType = rs.getInt("ROW_TYPE");
			// 明細取得
			MonthlyExpenseDetail detail = getDetail(rs);
			// Codes 0 to 3 come from the ROW_TYPE literals of the four query blocks. Any other
			// code keeps the detail type set in getDetail.
			if (rowType == 0) {
				detail.setRowType(MonthlyExpenseDetail.RowType.detail);
			} else if (rowType == 1) {
				detail.setRowType(MonthlyExpenseDetail.RowType.depSum);
			} else if (rowType == 2) {
				detail.setRowType(MonthlyExpenseDetail.RowType.oilSum);
			} else if (rowType == 3) {
				detail.setRowType(MonthlyExpenseDetail.RowType.allSum);
			}
			book.addDetail(detail);
			hasDetail = true;
			// The date is remembered after the row is handled, so the next row's check compares
			// against it.
			dendate = rs.getDate("SWK_DEN_DATE");
		}

		// No rows means no book. The caller receives null instead of an empty book.
		if (!hasDetail) {
			return null;
		}

		return book;
	}

	/**
	 * ヘッダ取得
	 * @return ヘッダ
	 */
	protected MonthlyExpenseHeader getHeader() {

		// Returns a new header with no fields set.
		MonthlyExpenseHeader header = new MonthlyExpenseHeader();

		return header;
	}

	/**
	 * 明細取得
	 * @param rs
	 * @return 明細
	 * @throws Exception
	 */
	protected MonthlyExpenseDetail getDetail(ResultSet rs) throws Exception {

		// Copies one result row into a detail, reading columns by the names from the query's first
		// block. Total rows have NULL vessel name, COST and CUR_RATE, and those become null
		// fields.
		MonthlyExpenseDetail detail = new MonthlyExpenseDetail();

		// 明細区分
		detail.setRowType(MonthlyExpenseDetail.RowType.detail);
		// 出庫場所
		detail.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
		// 出庫場所名称
		detail.setDepartmentName(rs.getString("DEP_NAME"));
		// VESSEL
		detail.setVesselCode(Util.avoidNull(rs.getString("VESSEL_CODE"))); //部隊合計時null対応
		// VESSEL名称
		detail.setVesselName(rs.getString("VESSEL_NAME"));
		// 油種区分
		detail.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
		// 油種名称
		detail.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		// 補給(随時)
		detail.setTouSupply(rs.getBigDecimal("SUPPLY"));
		// 月初残油
		detail.setInventoryOil(rs.getBigDecimal("BEFORE_BOM"));
		// 月末補給
		detail.setLastSupply(detail.getInventoryOil().subtract(detail.getTouSupply()));
		// 月末残油
		detail.setEndMonthOil(rs.getBigDecimal("BOM"));
		// 消費
		detail.setConsumption(rs.getBigDecimal("CONSUMPTION"));
		// 通貨コード
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// 単価
		detail.setProvisionalPrice(rs.getBigDecimal("COST"));
		// 転送燃料費
		detail.setTransferFuelExpense(rs.getBigDecimal("AMOUNT"));
		// 為替レート
		detail.setRate(rs.getBigDecimal("CUR_RATE"));
		// 転送燃料費 key amount
		detail.setTransferFuelExpenseKey(rs.getBigDecimal("KEYAMOUNT"));
		// 小数点桁数
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}
}
