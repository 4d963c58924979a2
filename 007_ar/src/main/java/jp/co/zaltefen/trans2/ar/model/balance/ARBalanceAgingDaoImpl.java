/*
 * Builds and runs one SQL query that ages receivable balances as of a slip date, then maps the
 * result into an ARBalanceAgingBook. get composes the SQL, grouping posted balances from AR_ZAN by
 * company, department level, customer and currency, and optionally adds unposted slips from
 * AR_SWK_HDR. Each amount goes into one of five age buckets by its slip date. Summary rows
 * (ROW_TYPE 0) always come back, and per-slip detail rows (ROW_TYPE 1) are added for the DETAIL
 * book type. mapping then walks the ordered rows and opens a new header whenever the department
 * changes, so it depends on the ORDER BY that get builds.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 債権残高年齢表Dao実装クラス
 */
public class ARBalanceAgingDaoImpl extends TModel implements ARBalanceAgingDao {

    /**
     * Opens one connection, runs the query, hands the ResultSet to mapping, and releases the
     * connection in finally. Any failure inside the try, SQL or mapping, is rethrown wrapped in a
     * TException.
     */
    @Override
    public ARBalanceAgingBook get(ARBalanceAgingCondition condition) throws TException {

        // Resolved before the try and before a connection is taken, so a missing company or
        // account config fails here without opening a connection. The code is used only in the
        // ORDER BY, to put the key currency first.
        String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
        Connection conn = DBUtil.getConnection();
        ARBalanceAgingBook book = null;
        Date slipDate = condition.getSlipDate();

        try {
            // The department output condition drives two things: the hierarchy level column
            // DPK_LVL_n used as DEP_CODE, and the extra SQL fragment inserted into every DPK_MST
            // join.
            DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
            String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT  ");
            sql.add("   dat.KAI_CODE, ");
            sql.add("   dat.DEP_CODE, ");
            sql.add("   bmn.DEP_NAME, ");
            sql.add("   bmn.DEP_NAME_S, ");
            sql.add("   dat.TRI_CODE, ");
            sql.add("   tri.TRI_NAME, ");
            sql.add("   tri.TRI_NAME_S, ");
            sql.add("   tri.JIG_NAME, ");
            sql.add("   dat.DEN_DATE, ");
            sql.add("   dat.DEN_NO, ");
            // AR_DATE is aliased to SEI_DATE here, and mapping reads this column into the detail's
            // seiDate.
            sql.add("   dat.AR_DATE SEI_DATE, ");
            sql.add("   dat.SEI_NO, ");
            sql.add("   dat.CUR_CODE, ");
            sql.add("   cur.DEC_KETA, ");
            sql.add("   dat.IN_BALANCE_SUM, ");
            sql.add("   dat.BALANCE_SUM, ");
            sql.add("   dat.IN_BALANCE_AGE0_15, ");
            sql.add("   dat.BALANCE_AGE0_15, ");
            sql.add("   dat.IN_BALANCE_AGE16_30, ");
            sql.add("   dat.BALANCE_AGE16_30, ");
            sql.add("   dat.IN_BALANCE_AGE31_60, ");
            sql.add("   dat.BALANCE_AGE31_60, ");
            sql.add("   dat.IN_BALANCE_AGE61_90, ");
            sql.add("   dat.BALANCE_AGE61_90, ");
            sql.add("   dat.IN_BALANCE_AGE91_, ");
            sql.add("   dat.BALANCE_AGE91_, ");
            sql.add("   dat.ROW_TYPE ");
            sql.add(" FROM ");
            // Summary branch: one row per company, department, customer and currency, with
            // ROW_TYPE 0 and the slip-level columns forced to NULL.
            sql.add("   (SELECT -- 合計行 ");
            sql.add("     tmp.KAI_CODE, ");
            sql.add("     tmp.DEP_CODE, ");
            sql.add("     tmp.TRI_CODE, ");
            sql.add("     NULL DEN_DATE, ");
            sql.add("     NULL DEN_NO, ");
            sql.add("     NULL AR_DATE, ");
            sql.add("     NULL SEI_NO, ");
            sql.add("     tmp.CUR_CODE, ");
            // The two inner sources both feed ZEN_ZAN and IN_ZEN_ZAN, so each total is the sum
            // over posted balances plus any included slips. Every bucket column below picks out
            // only the rows whose AGING matches.
            sql.add("     SUM(tmp.IN_ZEN_ZAN) IN_BALANCE_SUM, ");
            sql.add("     SUM(tmp.ZEN_ZAN) BALANCE_SUM, ");
            // The bucket values are the labels produced by the inner CASE. For example, a balance
            // aged 20 days carries AGING 30 and is added only to the 16–30 columns.
            sql.add("     SUM(CASE WHEN tmp.AGING = 15 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE0_15, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 15 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE0_15, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 30 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE16_30, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 30 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE16_30, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 60 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE31_60, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 60 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE31_60, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 90 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE61_90, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 90 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE61_90, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 91 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE91_, ");
            sql.add("     SUM(CASE WHEN tmp.AGING = 91 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE91_, ");
            sql.add("     0 ROW_TYPE ");
            sql.add("   FROM ");
            // Posted balances: the issued amount minus the cleared amount, taken per slip date so
            // the age can be computed. NVL treats a missing amount as 0.
            sql.add("     (SELECT -- 債権残高から残高取得 ");
            sql.add("       zan.KAI_CODE, ");
            // The department column is chosen by level at run time. For level 2 the SQL reads
            // dpk.DPK_LVL_2, and the GROUP BY below must use the same column.
            sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
            sql.add("       zan.ZAN_TRI_CODE TRI_CODE, ");
            sql.add("       zan.ZAN_CUR_CODE CUR_CODE, ");
            sql.add("       SUM(NVL(zan.ZAN_SEI_KIN, 0)    - NVL(zan.ZAN_KESI_KIN, 0)) ZEN_ZAN, ");
            sql.add("       SUM(NVL(zan.ZAN_SEI_IN_KIN, 0) - NVL(zan.ZAN_KESI_IN_KIN, 0)) IN_ZEN_ZAN, ");
            // Age is the slip date minus ZAN_SEI_DEN_DATE in days. Each addToDateParam call
            // supplies slipDate for the ? in its own fragment. The ranges are contiguous: a
            // difference of exactly 15 gives 15, 15.5 or 16 gives 30, and 91 gives the ELSE value.
            sql.add("       CASE ");
            sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE <= 15 ", slipDate);
            sql.add("         THEN 15 ");
            sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 15 ", slipDate);
            sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 30 ", slipDate);
            sql.add("         THEN 30 ");
            sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 30 ", slipDate);
            sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 60 ", slipDate);
            sql.add("         THEN 60 ");
            sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 60 ", slipDate);
            sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 90 ", slipDate);
            sql.add("         THEN 90 ");
            // Anything older than 90 days falls here, and the outer query reports it under the 91_
            // columns.
            sql.add("         ELSE 91 ");
            sql.add("       END AGING ");
            sql.add("     FROM AR_ZAN zan ");
            sql.add("     INNER JOIN DPK_MST dpk ");
            sql.add("     ON zan.KAI_CODE                                      = dpk.KAI_CODE ");
            sql.add("     AND zan.ZAN_DEP_CODE                                 = dpk.DPK_DEP_CODE ");
            // The fragment from TransSQLUtil is placed inside the DPK_MST join, after its key
            // conditions, so it narrows which department rows match.
            sql.add("    " + strSQLDpk);
            sql.add("     WHERE zan.KAI_CODE                                   = ? ",
                    condition.getCompany().getCode());
            // A balance row is included only when its clearing date, or its issue date when it has
            // no clearing date, is on or before the slip date.
            sql.add("     AND NVL(zan.ZAN_KESI_DEN_DATE, zan.ZAN_SEI_DEN_DATE) <= ? ",
                    slipDate);
            // The customer filter is added only when a code is given. Otherwise every customer of
            // the company is read.
            if (!Util.isNullOrEmpty(condition.getSihaCode())) {
                sql.add("      AND  zan.ZAN_TRI_CODE = ? ", condition.getSihaCode());
            }
            // ZAN_SEI_DEN_DATE is in the GROUP BY because the AGING CASE is computed from it.
            // Grouping by it keeps each date's balance in one bucket instead of mixing ages.
            sql.add("     GROUP BY zan.KAI_CODE, ");
            sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", ");
            sql.add("       zan.ZAN_TRI_CODE, ");
            sql.add("       zan.ZAN_CUR_CODE, ");
            sql.add("       zan.ZAN_SEI_DEN_DATE ");
            // Fully cleared date groups, where both the base and IN amounts net to 0, are dropped
            // before the outer aggregation.
            sql.add("     HAVING SUM(NVL(zan.ZAN_SEI_KIN, 0) - NVL(zan.ZAN_KESI_KIN, 0))    <> 0 ");
            sql.add("     OR SUM(NVL(zan.ZAN_SEI_IN_KIN, 0)  - NVL(zan.ZAN_KESI_IN_KIN, 0)) <> 0 ");

            // Slips from AR_SWK_HDR are added only when the entry or approve flag is set. The same
            // flags choose which SWK_UPD_KBN states are accepted below.
            if (condition.isEntry() || condition.isApprove()) {
                sql.add("     UNION ALL ");
                sql.add("     SELECT -- 債権計上伝票ヘッダーから残高取得 ");
                sql.add("       swk.KAI_CODE, ");
                sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
                sql.add("       swk.SWK_TRI_CODE TRI_CODE, ");
                sql.add("       swk.SWK_CUR_CODE CUR_CODE, ");
                // Slip amounts are taken as they stand, without a clearing offset, and aged by
                // SWK_DEN_DATE with the same bucket rules as the balance rows.
                sql.add("       NVL(swk.SWK_KIN, 0) ZEN_ZAN, ");
                sql.add("       NVL(swk.SWK_IN_KIN, 0) IN_ZEN_ZAN, ");
                sql.add("       CASE ");
                sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE <= 15 ", slipDate);
                sql.add("         THEN 15 ");
                sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 15 ", slipDate);
                sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 30 ", slipDate);
                sql.add("         THEN 30 ");
                sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 30 ", slipDate);
                sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 60 ", slipDate);
                sql.add("         THEN 60 ");
                sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 60 ", slipDate);
                sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 90 ", slipDate);
                sql.add("         THEN 90 ");
                sql.add("         ELSE 91 ");
                sql.add("       END AGING ");
                sql.add("     FROM AR_SWK_HDR swk ");
                sql.add("     INNER JOIN DPK_MST dpk ");
                sql.add("     ON swk.KAI_CODE       = dpk.KAI_CODE ");
                sql.add("     AND swk.SWK_DEP_CODE  = dpk.DPK_DEP_CODE ");
                sql.add("    " + strSQLDpk);
                sql.add("     WHERE swk.KAI_CODE    = ? ", condition.getCompany().getCode());
                sql.add("     AND swk.SWK_DEN_DATE  <= ? ", slipDate);
                // Slips whose SWK_DATA_KBN is '32' are left out of the aging.
                sql.add("     AND swk.SWK_DATA_KBN <> '32' ");
                if (!Util.isNullOrEmpty(condition.getSihaCode())) {
                    sql.add("      AND  swk.SWK_TRI_CODE = ? ", condition.getSihaCode());
                }
                // The IN list comes from TransSQLUtil and is built from the entry and approve
                // flags, with the third argument fixed to false.
                sql.add("     AND swk.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),
                        condition.isApprove(),
                        false));

            }

            sql.add("     ) tmp ");
            // The outer grouping merges balances and slips, so one customer and currency yields
            // one summary row however many dates and slips it has.
            sql.add("   GROUP BY tmp.KAI_CODE, ");
            sql.add("     tmp.DEP_CODE, ");
            sql.add("     tmp.TRI_CODE, ");
            sql.add("     tmp.CUR_CODE ");
            // A summary row is kept only if either total is non-zero. For example, +100 from a
            // balance and −100 from a slip cancel out and the row is removed.
            sql.add("   HAVING SUM(tmp.ZEN_ZAN) <> 0 ");
            sql.add("   OR SUM(tmp.IN_ZEN_ZAN)  <> 0 ");

            // Detail rows are added only for the DETAIL book type. For other types the result
            // holds summary rows only.
            if (condition.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
                sql.add("   UNION ALL ");
                sql.add("   SELECT -- 明細 ");
                sql.add("     tmp.KAI_CODE, ");
                sql.add("     tmp.DEP_CODE, ");
                sql.add("     tmp.TRI_CODE, ");
                sql.add("     tmp.DEN_DATE, ");
                sql.add("     tmp.DEN_NO, ");
                sql.add("     tmp.AR_DATE, ");
                sql.add("     tmp.SEI_NO, ");
                sql.add("     tmp.CUR_CODE, ");
                sql.add("     SUM(tmp.IN_ZEN_ZAN) IN_BALANCE_SUM, ");
                sql.add("     SUM(tmp.ZEN_ZAN) BALANCE_SUM, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 15 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE0_15, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 15 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE0_15, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 30 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE16_30, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 30 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE16_30, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 60 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE31_60, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 60 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE31_60, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 90 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE61_90, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 90 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE61_90, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 91 THEN tmp.IN_ZEN_ZAN ELSE 0 END) IN_BALANCE_AGE91_, ");
                sql.add("     SUM(CASE WHEN tmp.AGING = 91 THEN tmp.ZEN_ZAN ELSE 0 END) BALANCE_AGE91_, ");
                // ROW_TYPE 1 marks per-slip rows. mapping turns 0 into SUMMARY and anything else
                // into DETAIL.
                sql.add("     1 ROW_TYPE ");
                sql.add("   FROM ");
                sql.add("     (SELECT -- 債権残高から残高取得 ");
                sql.add("       zan.KAI_CODE, ");
                sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
                sql.add("       zan.ZAN_TRI_CODE TRI_CODE, ");
                // Unlike the summary branch, the slip identifiers are selected and grouped here,
                // so each slip date, slip number, AR date and SEI_NO gets its own row with its own
                // buckets.
                sql.add("       zan.ZAN_SEI_DEN_DATE DEN_DATE, ");
                sql.add("       zan.ZAN_SEI_DEN_NO DEN_NO, ");
                sql.add("       zan.ZAN_AR_DATE AR_DATE, ");
                sql.add("       zan.ZAN_SEI_NO SEI_NO, ");
                sql.add("       zan.ZAN_CUR_CODE CUR_CODE, ");
                sql.add("       SUM(NVL(zan.ZAN_SEI_KIN, 0)    - NVL(zan.ZAN_KESI_KIN, 0)) ZEN_ZAN, ");
                sql.add("       SUM(NVL(zan.ZAN_SEI_IN_KIN, 0) - NVL(zan.ZAN_KESI_IN_KIN, 0)) IN_ZEN_ZAN, ");
                sql.add("       CASE ");
                sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE <= 15 ", slipDate);
                sql.add("         THEN 15 ");
                sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 15 ", slipDate);
                sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 30 ", slipDate);
                sql.add("         THEN 30 ");
                sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 30 ", slipDate);
                sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 60 ", slipDate);
                sql.add("         THEN 60 ");
                sql.addToDateParam("         WHEN ? - zan.ZAN_SEI_DEN_DATE  > 60 ", slipDate);
                sql.addToDateParam("         AND ?  - zan.ZAN_SEI_DEN_DATE <= 90 ", slipDate);
                sql.add("         THEN 90 ");
                sql.add("         ELSE 91 ");
                sql.add("       END AGING ");
                sql.add("     FROM AR_ZAN zan ");
                sql.add("     INNER JOIN DPK_MST dpk ");
                sql.add("     ON zan.KAI_CODE                                      = dpk.KAI_CODE ");
                sql.add("     AND zan.ZAN_DEP_CODE                                 = dpk.DPK_DEP_CODE ");
                sql.add("    " + strSQLDpk);
                sql.add("     WHERE zan.KAI_CODE                                   = ? ",
                        condition.getCompany().getCode());
                sql.add("     AND NVL(zan.ZAN_KESI_DEN_DATE, zan.ZAN_SEI_DEN_DATE) <= ? ",
                        slipDate);
                if (!Util.isNullOrEmpty(condition.getSihaCode())) {
                    sql.add("      AND  zan.ZAN_TRI_CODE = ? ", condition.getSihaCode());
                }
                // The grouping matches the selected identifier columns, which keeps the AGING CASE
                // valid because ZAN_SEI_DEN_DATE is grouped.
                sql.add("     GROUP BY zan.KAI_CODE, ");
                sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", ");
                sql.add("       zan.ZAN_TRI_CODE, ");
                sql.add("       zan.ZAN_CUR_CODE, ");
                sql.add("       zan.ZAN_SEI_DEN_DATE, ");
                sql.add("       zan.ZAN_SEI_DEN_NO, ");
                sql.add("       zan.ZAN_AR_DATE, ");
                sql.add("       zan.ZAN_SEI_NO ");
                sql.add("     HAVING SUM(NVL(zan.ZAN_SEI_KIN, 0) - NVL(zan.ZAN_KESI_KIN, 0))    <> 0 ");
                sql.add("     OR SUM(NVL(zan.ZAN_SEI_IN_KIN, 0)  - NVL(zan.ZAN_KESI_IN_KIN, 0)) <> 0 ");

                // Same slip source and filters as in the summary branch, kept in step so detail
                // rows add up to the summary rows they sit under.
                if (condition.isEntry() || condition.isApprove()) {
                    sql.add("     UNION ALL ");
                    sql.add("     SELECT -- 債権計上伝票ヘッダーから残高取得 ");
                    sql.add("       swk.KAI_CODE, ");
                    sql.add("       dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
                    sql.add("       swk.SWK_TRI_CODE TRI_CODE, ");
                    sql.add("       swk.SWK_DEN_DATE DEN_DATE, ");
                    sql.add("       swk.SWK_DEN_NO DEN_NO, ");
                    sql.add("       swk.SWK_AR_DATE AR_DATE, ");
                    sql.add("       swk.SWK_SEI_NO SEI_NO, ");
                    sql.add("       swk.SWK_CUR_CODE CUR_CODE, ");
                    sql.add("       NVL(swk.SWK_KIN, 0) ZEN_ZAN, ");
                    sql.add("       NVL(swk.SWK_IN_KIN, 0) IN_ZEN_ZAN, ");
                    sql.add("       CASE ");
                    sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE <= 15 ", slipDate);
                    sql.add("         THEN 15 ");
                    sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 15 ", slipDate);
                    sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 30 ", slipDate);
                    sql.add("         THEN 30 ");
                    sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 30 ", slipDate);
                    sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 60 ", slipDate);
                    sql.add("         THEN 60 ");
                    sql.addToDateParam("         WHEN ? - swk.SWK_DEN_DATE  > 60 ", slipDate);
                    sql.addToDateParam("         AND ?  - swk.SWK_DEN_DATE <= 90 ", slipDate);
                    sql.add("         THEN 90 ");
                    sql.add("         ELSE 91 ");
                    sql.add("       END AGING ");
                    sql.add("     FROM AR_SWK_HDR swk ");
                    sql.add("     INNER JOIN DPK_MST dpk ");
                    sql.add("     ON swk.KAI_CODE       = dpk.KAI_CODE ");
                    sql.add("     AND swk.SWK_DEP_CODE  = dpk.DPK_DEP_CODE ");
                    sql.add("    " + strSQLDpk);
                    sql.add("     WHERE swk.KAI_CODE    = ? ", condition.getCompany().getCode());
                    sql.add("     AND swk.SWK_DEN_DATE  <= ? ", slipDate);
                    sql.add("     AND swk.SWK_DATA_KBN <> '32' ");
                    if (!Util.isNullOrEmpty(condition.getSihaCode())) {
                        sql.add("      AND  swk.SWK_TRI_CODE = ? ", condition.getSihaCode());
                    }
                    sql.add("     AND swk.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),
                            condition.isApprove(),
                            false));

                }

                // This outer GROUP BY has no HAVING, so detail rows are kept exactly as the inner
                // subqueries yield them.
                sql.add("     ) tmp ");
                sql.add("   GROUP BY tmp.KAI_CODE, ");
                sql.add("     tmp.DEP_CODE, ");
                sql.add("     tmp.TRI_CODE, ");
                sql.add("     tmp.DEN_DATE, ");
                sql.add("     tmp.DEN_NO, ");
                sql.add("     tmp.AR_DATE, ");
                sql.add("     tmp.SEI_NO, ");
                sql.add("     tmp.CUR_CODE ");
            }

            sql.add("   ) dat ");
            // Outer joins keep rows whose department, customer or currency has no master entry. In
            // that case the names and DEC_KETA come back NULL.
            sql.add(" LEFT OUTER JOIN BMN_MST bmn ");
            sql.add(" ON dat.KAI_CODE  = bmn.KAI_CODE ");
            sql.add(" AND dat.DEP_CODE = bmn.DEP_CODE ");
            sql.add(" LEFT OUTER JOIN TRI_MST tri ");
            sql.add(" ON dat.KAI_CODE  = tri.KAI_CODE ");
            sql.add(" AND dat.TRI_CODE = tri.TRI_CODE ");
            sql.add(" LEFT OUTER JOIN CUR_MST cur ");
            sql.add(" ON dat.KAI_CODE  = cur.KAI_CODE ");
            sql.add(" AND dat.CUR_CODE = cur.CUR_CODE ");
            // The ordering is what mapping relies on: rows are grouped by company and department
            // first, so each department's rows are contiguous. Within a customer and currency,
            // ROW_TYPE puts the summary row before its detail rows.
            sql.add(" ORDER BY ");
            sql.add("      dat.KAI_CODE,  ");
            sql.add("      dat.DEP_CODE,  ");
            sql.add("      dat.TRI_CODE,  ");
            // The key currency code is inlined as a literal through SQLUtil.getParam. Its rows
            // sort with 0 and come before every other currency, which then sort by code.
            sql.add("      CASE WHEN dat.CUR_CODE = " + SQLUtil.getParam(keyCurrency) + " THEN 0 ELSE 1 END,  ");
            sql.add("      dat.CUR_CODE ,  ");
            sql.add("      dat.ROW_TYPE,  ");
            sql.add("      dat.DEN_DATE,  ");
            sql.add("      dat.DEN_NO,  ");
            sql.add("      dat.SEI_NO,  ");
            sql.add("      dat.AR_DATE ");

            // A plain Statement is used, so the values given with each add call are carried by the
            // SQLCreator passed to DBUtil.select.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            book = mapping(condition, rs);

            rs.close();
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // The connection is closed whether the query succeeds or fails.
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * @param condition
     * @param rs
     * @return ARBalanceAgingBook
     * @throws Exception
     */
    protected ARBalanceAgingBook mapping(ARBalanceAgingCondition condition, ResultSet rs) throws Exception {

        // データを入れる先のオブジェクトを生成
        ARBalanceAgingBook book = new ARBalanceAgingBook();
        // The book keeps the row limit and the whole condition alongside the rows filled in below.
        book.setMaxRowCount(condition.getMaxRowCount());
        book.setCondition(condition);

        // Holds the previous row's department code, compared on each row to detect a department
        // change.
        String departmentCode = "";
        // An empty ResultSet returns a book with no headers or details but with its row limit and
        // condition set.
        while (rs.next()) {

            ARBalanceAgingDetail detail = new ARBalanceAgingDetail();

            // 部門でブレーク
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)) {
                // A header is created only when DEP_CODE differs from the previous row's. Because
                // get sorts by department, each department normally gets one header before its
                // details.
                ARBalanceAgingHeader header = new ARBalanceAgingHeader();
                header.setDepartmentCode(rs.getString("DEP_CODE"));
                header.setDepartmentName(rs.getString("DEP_NAME"));
                header.setDepartmentNameS(rs.getString("DEP_NAME_S"));

                book.addHeader(header);
            }

            // Any ROW_TYPE other than 0 is treated as a detail row.
            if (rs.getInt("ROW_TYPE") == 0) {
                detail.setRowType(ARBalanceAgingDetail.RowType.SUMMARY);
            } else {
                detail.setRowType(ARBalanceAgingDetail.RowType.DETAIL);
            }

            // For summary rows the slip number, slip date and SEI_NO columns are NULL, so those
            // fields stay null on the detail object.
            detail.setCustomerCode(rs.getString("TRI_CODE"));
            detail.setCustomerName(rs.getString("TRI_NAME"));
            detail.setCustomerNameS(rs.getString("TRI_NAME_S"));
            detail.setOfficeName(rs.getString("JIG_NAME"));
            detail.setDenNo(rs.getString("DEN_NO"));
            detail.setDenDate(rs.getDate("DEN_DATE"));
            detail.setSeiNo(rs.getString("SEI_NO"));
            detail.setSeiDate(rs.getDate("SEI_DATE"));
            detail.setCurrencyCode(rs.getString("CUR_CODE"));
            // getInt returns 0 for SQL NULL, so a currency with no CUR_MST entry reports 0 decimal
            // places.
            detail.setDecimalPoint(rs.getInt("DEC_KETA"));

            // The base-currency balances come from the ZEN_ZAN sums, and the IN_ columns below
            // come from IN_ZEN_ZAN, with one value per age bucket plus the total.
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

            // Details are appended in result order, after the header of their department when a
            // break occurred on this row.
            book.addDetail(detail);
            // Updated after the detail is added, so the next row is compared with this row's
            // department.
            departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
        }

        return book;
    }
}
