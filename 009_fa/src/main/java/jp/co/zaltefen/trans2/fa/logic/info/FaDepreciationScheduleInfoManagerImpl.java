/*
 * Builds a fixed-asset depreciation schedule by filling the work table T_FA0120 and reading it
 * back through FaDepreciationScheduleDao. getData clears the table, runs one grouped query to find
 * the assets whose trade details fall in the requested fiscal range, loads each asset through
 * FaManager, and inserts one detail row per asset. Each detail row holds the depreciation and book
 * value for every fiscal year in the horizon. It then adds subtotal rows for up to three
 * management angles and returns the DAO result, which getExcel and getReport hand to the Excel or
 * printed report logic. The angle helpers turn a FaManagementAngle into SQL column expressions,
 * join clauses and range filters, and must stay aligned with each other.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.dao.FaDepreciationScheduleDao;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.excel.FA0120DepreciationScheduleExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0120DepreciationScheduleReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Extends TModel, which supplies the getComponent, getUser and getCompany calls used below to
 * reach the DAO, the asset manager, the user's language and the company.
 */
public class FaDepreciationScheduleInfoManagerImpl extends TModel implements FaDepreciationScheduleInfoManager {


    /**
     * The steps run in a fixed order: delete, detail inserts, subtotal inserts, DAO read. The
     * fiscal-year columns always start at the fiscal year of DenDateFrom.
     */
    public List<FaDepreciationSchedule> getData(FaDepreciationScheduleSearchCondition condition) throws Exception {

        // This connection serves only the search query; the DELETE and INSERT statements go
        // through DBUtil.execute.
        Connection con = DBUtil.getConnection();

        // Start of the horizon: the fiscal year and month of DenDateFrom, computed for the company
        // code, since the fiscal calendar is resolved per company.
        int nendo = BizUtil.getFiscalYear(condition.getDenDateFrom(), condition.getKaiCode());
        int tukido = BizUtil.getFiscalMonth(condition.getDenDateFrom(), condition.getKaiCode());
        // Without an end date the schedule spans seven fiscal years (offsets 0 to 6), and the last
        // year is not cut by month (12). Example: nendo 2020 gives nendoTo 2026 and seven
        // DEPR/BOKA column pairs.
        int nendoTo = nendo + 6;
        int nendoEnd = nendoTo;
        int tukidoTo = 12;

        // With an end date, nendoEnd is its fiscal year and the columns reach one year past it,
        // while tukidoTo trims trades in that last year. Example: nendo 2020 and DenDateTo in
        // fiscal 2022, month 5, give nendoTo 2023 and four column pairs, and fiscal-2022 trades
        // after month 5 are excluded.
        if (condition.getDenDateTo() != null) {

            nendoEnd = BizUtil.getFiscalYear(condition.getDenDateTo(), condition.getKaiCode());
            nendoTo = nendoEnd + 1;
            tukidoTo = BizUtil.getFiscalMonth(condition.getDenDateTo(), condition.getKaiCode());

        }

        String sql = null;

        try {
            // Empties the work table first so that detail and subtotal rows from an earlier run do
            // not mix into this schedule.
            sql = " DELETE FROM T_FA0120 ";
            DBUtil.execute(sql);

            sql = "";
            // The outer query returns one row per asset key (company, asset, sub number), carrying
            // the latest fiscal year among its matching trades. That year later bounds how far the
            // asset is loaded.
            sql +=
                    " SELECT "
                            + "  trade.KAI_CODE, "
                            + "  trade.ASSET_NO, "
                            + "  trade.ASSET_SUB_NO, "
                            + "  MAX(trade.NENDO) NENDO, "
                            + "  MIN(trade.TRANSACT_DATE) TRANSACT_DATE "
                            + " FROM "
                            + "  (";
            sql += "  SELECT  alltrade.* ";
            sql += "  FROM    FA_TRADE_DTL alltrade ";
            // The inner lasttrade query picks the trade rows in range. Joining all FA_TRADE_DTL
            // rows back on the trade keys keeps only rows that belong to those trades.
            sql += "  INNER JOIN ( ";
            sql += "              SELECT  KAI_CODE, TRADE_NO, BOOK_NO, ASSET_NO, ASSET_SUB_NO, DEP_CODE, TRANSACT_KBN ";
            sql += "              FROM    FA_TRADE_DTL tra ";
            sql += "              WHERE   tra.KAI_CODE = " + getParam(condition.getKaiCode());
            sql += "  AND   tra.NENDO >= " + Integer.toString(nendo);
            
            // The month bounds trim the first and last fiscal years: trades in nendo before the
            // start month and trades in nendoEnd after tukidoTo are dropped. isRironBase selects
            // TUKIDO_T as the month column; otherwise TUKIDO_S is used.
            if(condition.isRironBase()){
                sql +=
                    "  AND\tNOT (tra.NENDO = " + Integer.toString(nendoEnd)
                            + " AND\ttra.TUKIDO_T > " + Integer.toString(tukidoTo)
                            + ")"
                            + "  AND\tNOT (tra.NENDO = " + Integer.toString(nendo)
                            + " AND\ttra.TUKIDO_T < " + Integer.toString(tukido)
                            + ")";
            } else {
                sql +=
                    "  AND\tNOT (tra.NENDO = " + Integer.toString(nendoEnd)
                            + " AND\ttra.TUKIDO_S > " + Integer.toString(tukidoTo)
                            + ")"
                            + "  AND\tNOT (tra.NENDO = " + Integer.toString(nendo)
                            + " AND\ttra.TUKIDO_S < " + Integer.toString(tukido)
                            + ")";
            }
            
            // Only trades with DEL_KBN 0 that belong to the chosen book and to the currency type's
            // SWK_BOOK_NO take part.
            sql += "              AND   tra.DEL_KBN = 0 ";
            sql += "              AND   tra.BOOK_NO = " + Integer.toString(condition.getBookNo());
            sql += "              AND   tra.SWK_BOOK_NO = " + condition.getCurrencyType().value;
            sql += "            ) lasttrade ";
            sql += "  ON\talltrade.KAI_CODE = lasttrade.KAI_CODE ";
            sql += "  AND \talltrade.TRADE_NO = lasttrade.TRADE_NO ";
            sql += "  AND \talltrade.BOOK_NO = lasttrade.BOOK_NO ";
            sql += "  AND \talltrade.ASSET_NO = lasttrade.ASSET_NO ";
            sql += "  AND \talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ";
            sql += "  AND \talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ";
            sql += "  AND\talltrade.SWK_BOOK_NO = " + condition.getCurrencyType().value;
            sql += "  ) trade ";
            // The inner joins require the asset kind to exist and to be in use (USE_KBN 1) for the
            // selected book, and a FA_BASE_DTL row to exist for the asset. Assets lacking any of
            // these never reach the schedule.
            sql += "  INNER JOIN    FA_ASSKIND_MST assetkind ";
            sql += "  ON\ttrade.KAI_CODE = assetkind.KAI_CODE ";
            sql += "  AND\ttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE  ";
            sql += "  INNER JOIN    FA_ASSKIND_BOOK_MST assbook ";
            sql += "  ON\ttrade.KAI_CODE = assbook.KAI_CODE ";
            sql += "  AND\ttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ";
            sql += "  AND\tassbook.BOOK_NO = " + Integer.toString(condition.getBookNo());
            sql += "  AND\tassbook.USE_KBN = " + Integer.toString(1);
            sql += "  INNER JOIN    FA_BASE_DTL base ";
            sql += "  ON\ttrade.KAI_CODE = base.KAI_CODE ";
            sql += "  AND\ttrade.ASSET_NO = base.ASSET_NO ";
            sql += "  AND\ttrade.ASSET_SUB_NO = base.ASSET_SUB_NO ";
            // The outer joins to KMK_MST and BMN_MST provide the kmk and bmn aliases that
            // getKnrKbnWhereSql filters on through getKnrColumnName, without dropping assets that
            // have no match.
            sql += "  LEFT OUTER JOIN   KMK_MST kmk ";
            sql += "  ON\tassetkind.KAI_CODE = kmk.KAI_CODE ";
            sql += "  AND\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
            sql += "  LEFT OUTER JOIN   BMN_MST bmn ";
            sql += "  ON\ttrade.KAI_CODE = bmn.KAI_CODE ";
            sql += "  AND\ttrade.DEP_CODE = bmn.DEP_CODE ";
            sql += "  WHERE trade.KAI_CODE = " + getParam(condition.getKaiCode());
            // Together with tra.NENDO >= nendo, this keeps the selection within fiscal years nendo
            // through nendoEnd.
            sql += "  AND   trade.NENDO <= " + Integer.toString(nendoEnd);

            if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
                sql += "  AND\ttrade.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
            }
            // The sub-number bound is a compound key comparison against getAssetNoFrom. Example:
            // with from asset A100 and sub 02, a row passes when ASSET_NO > 'A100', or when
            // ASSET_NO = 'A100' and ASSET_SUB_NO >= '02'.
            if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
                sql +=
                        "  AND\t(trade.ASSET_NO > " + getParam(condition.getAssetNoFrom())
                                + " OR"
                                + "\t(trade.ASSET_NO = " + getParam(condition.getAssetNoFrom())
                                + " AND"
                                + "\ttrade.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom())
                                + "))";
            }
            if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
                sql += "  AND\ttrade.ASSET_NO <= " + getParam(condition.getAssetNoTo());
            }
            // Mirror of the lower bound for the upper end of the key range, compared against
            // getAssetNoTo and getAssetSubNoTo.
            if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
                sql +=
                        "  AND\t(trade.ASSET_NO < " + getParam(condition.getAssetNoTo())
                                + " OR"
                                + "\t(trade.ASSET_NO = " + getParam(condition.getAssetNoTo())
                                + " AND"
                                + "\ttrade.ASSET_SUB_NO <= " + getParam(condition.getAssetSubNoTo())
                                + "))";
            }

            // Rows whose STATUS_KBN is 0 are left out unless isIncludeSimulation is true.
            if (!condition.isIncludeSimulation()) {
                sql += "  AND base.STATUS_KBN <> 0 ";
            }

            // Each of the three angle conditions adds its own code range, so the list must hold at
            // least three entries. An angle of NONE, or a range with both bounds empty, adds
            // nothing.
            sql += this.getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(0));
            sql += this.getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(1));
            sql += this.getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(2));

            sql += " GROUP BY ";
            sql += "     trade.KAI_CODE, ";
            sql += "     trade.ASSET_NO, ";
            sql += "     trade.ASSET_SUB_NO ";

            PreparedStatement ps = DBUtil.createPreparedStatement(con, sql);
            ResultSet rs = ps.executeQuery();

            // FaManager loads each asset found by the query as Fa objects, whose books provide the
            // yearly figures written below.
            FaManager fm = getComponent(FaManager.class);

            while (rs.next()) {

                // A fresh search condition for each asset, keyed by company, asset number, sub
                // number and the selected book.
                FaSearchConditon sc = new FaSearchConditon();
                sc.setKaiCode(condition.getKaiCode());
                sc.setAssetNo(rs.getString("ASSET_NO"));
                sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
                sc.setSelectedBookNo(condition.getBookNo());
                // The asset is loaded as of month 12 of its latest matching fiscal year.
                // isRironBase sets that month through setTorihikiTukidoBefore, otherwise through
                // setSyoriTukidoBefore, in line with the month column the query used.
                sc.setNendoBefore(rs.getInt("NENDO"));
                if(condition.isRironBase()){
                    sc.setTorihikiTukidoBefore(12);
                } else {
                    sc.setSyoriTukidoBefore(12);
                }
                List<Fa> faList = fm.getFa(sc);
                // When FaManager returns nothing, the asset is skipped and gets no detail row.
                if (faList == null || faList.isEmpty()) {
                    continue;
                }
                Fa fa = faList.get(0);

                // The trade kind and date come from the trade current in the start fiscal year.
                // The rate, department, asset kind and life values come from the book's current
                // trade for the chosen currency.
                FaTradeDtl dtl = fa.getFaBookByBookNo(condition.getBookNo()).getCurrentTradeByNendo(condition.getCurrencyType(), nendo);
                int TRANSACT_KBN = dtl.getTRANSACT_KBN();
                String TRANSACT_DATE = DateUtil.toYMDString(dtl.getTRANSACT_DATE());
                BigDecimal DEPR_RATE = fa.getFaBookByBookNo(condition.getBookNo()).getCurrentTrade(condition.getCurrencyType()).getDEPR_RATE();

                FaBook book = fa.getFaBookByBookNo(condition.getBookNo());
                FaTradeDtl trade = book.getCurrentTrade(condition.getCurrencyType());

                // Detail row (ROW_TYPE 0) for one asset
                sql = "";
                // The column list is built with the same offset loop as the values below, so both
                // sides always carry the same number of DEPR/BOKA pairs.
                sql += " INSERT INTO T_FA0120 ("
                        + "  KAI_CODE, "
                        + "  BOOK_NO, "
                        + "  KNR_CODE_1, "
                        + "  KNR_CODE_2, "
                        + "  KNR_CODE_3, "
                        + "  KNR_NAME_1, "
                        + "  KNR_NAME_2, "
                        + "  KNR_NAME_3, "
                        + "  ASSET_NO, "
                        + "  ASSET_SUB_NO, "
                        + "  DEP_CODE, "
                        + "  ASSETKIND_CODE, "
                        + "  TRANSACT_DATE, "
                        + "  TRANSACT_KBN, "
                        + "  ESTIMATED_LIFE, "
                        + "  CHANGE_ESTIMATED_LIFE, "
                        + "  DEPR_RATE, ";
                // i runs from 0 to nendoTo - nendo inclusive, giving one DEPR_i_COST and
                // BOKA_i_COST pair per fiscal year.
                for (int i = 0; i <= (nendoTo - nendo); i++) {
                    sql += " DEPR_" + Integer.toString(i) + "_COST, " + " BOKA_" + Integer.toString(i) + "_COST, ";
                }
                // The management code and name columns are SQL expressions, not values. Their
                // aliases (bmn, kmk, assetkind, base, cons, det, assetgroup, knr1 to knr3) come
                // from the joins that getKnrWhere appends to this statement's FROM clause.
                sql +=
                        " ROW_TYPE "
                                + " )"
                                + " SELECT "
                                + getParam(fa.getBase().getKAI_CODE())
                                + ", "
                                + Integer.toString(condition.getBookNo())
                                + ", "
                                + getKnrColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle())
                                + ", "
                                + getKnrColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle())
                                + ", "
                                + getKnrColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle())
                                + ", "
                                + getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle())
                                + ", "
                                + getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle())
                                + ", "
                                + getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle())
                                + ", "
                                + getParam(fa.getBase().getASSET_NO())
                                + ", "
                                + getParam(fa.getBase().getASSET_SUB_NO())
                                + ", "
                                + getParam(trade.getDEP_CODE())
                                + ", "
                                + getParam(trade.getASSETKIND_CODE())
                                + ", "
                                + getParam(TRANSACT_DATE)
                                + ", "
                                + Integer.toString(TRANSACT_KBN)
                                + ", "
                                +
                                "";

                // A missing life value, changed life or rate is written as SQL NULL rather than as
                // text.
                if (trade.getESTIMATED_LIFE() != null) {
                    sql += trade.getESTIMATED_LIFE().toString() + ", ";
                }
                else {
                    sql += " NULL, ";
                }

                if (trade.getCHANGE_ESTIMATED_LIFE() != null) {
                    sql += trade.getCHANGE_ESTIMATED_LIFE().toString() + ", ";
                }
                else {
                    sql += " NULL, ";
                }

                if (DEPR_RATE != null) {
                    sql += DEPR_RATE.toString() + ", ";
                }
                else {
                    sql += " NULL, ";
                }


                // For each offset i, DEPR_i receives the year-to-date depreciation from
                // getRironYtdDeprAmount at month 12 of fiscal year nendo+i, and BOKA_i receives
                // the book value at the same point. Example: nendo 2020 with i 2 reads fiscal
                // 2022, month 12.
                for (int i = 0; i <= (nendoTo - nendo); i++) {


                    sql
                            += book.getRironYtdDeprAmount(condition.getCurrencyType(), (nendo + i), 12).toString()
                                    + ", "
                                    + book.getBokaAt(condition.getCurrencyType(), nendo + i, 12).toString() + ", ";
                }

                // The literal 0 is the ROW_TYPE and marks a detail row; the subtotal inserts below
                // read these rows.
                sql += " 0 " + " FROM " + " FA_BASE_DTL base ";

                // One join per angle supplies the alias that the code and name expressions above
                // refer to. NONE adds no join, and its columns are the literal NULL.
                sql +=
                        getKnrWhere(condition.getManagementAngleSearchConditions().get(0).getAngle(), fa, condition
                                .getBookNo());
                sql +=
                        getKnrWhere(condition.getManagementAngleSearchConditions().get(1).getAngle(), fa, condition
                                .getBookNo());
                sql +=
                        getKnrWhere(condition.getManagementAngleSearchConditions().get(2).getAngle(), fa, condition
                                .getBookNo());
                // The WHERE clause restricts FA_BASE_DTL to this asset's key, so the insert writes
                // the row for the current asset.
                sql += " WHERE\tbase.KAI_CODE = " + getParam(fa.getBase().getKAI_CODE())
                        + " AND\tbase.ASSET_NO = " + getParam(fa.getBase().getASSET_NO())
                        + " AND\tbase.ASSET_SUB_NO = " + getParam(fa.getBase().getASSET_SUB_NO()) + "";

                DBUtil.execute(sql);
            }

            rs.close();
            DBUtil.close(ps);

        } catch (SQLException e) {
            throw e;

        } finally {
            // The connection is closed before the subtotal steps, which run through DBUtil.execute
            // alone.
            DBUtil.close(con);
        }

        // Subtotal rows (ROW_TYPE 1..3) per management angle
        if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {

            // ROW_TYPE 1 totals each KNR_CODE_1 group. It runs first, directly after the detail
            // inserts, so its groups are formed from the detail rows.
            sql = " INSERT INTO T_FA0120 ("
                    + "  KAI_CODE, "
                    + "  BOOK_NO, "
                    + "  KNR_CODE_1, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {
                sql += " DEPR_" + Integer.toString(i) + "_COST, " + " BOKA_" + Integer.toString(i) + "_COST, ";
            }

            sql += " ROW_TYPE "
                    + " )"
                    + " SELECT  "
                    + "  KAI_CODE, "
                    + "  BOOK_NO, "
                    + "  KNR_CODE_1, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {

                sql +=
                        " SUM(DEPR_" + Integer.toString(i) + "_COST), " + " SUM(BOKA_" + Integer.toString(i)
                                + "_COST), ";
            }

            // Grouping by company, book and first code gives one subtotal row per first-angle
            // code, with every DEPR and BOKA column summed. The second and third codes and all
            // names are not written.
            sql += " 1 " + " FROM " + " T_FA0120 " + " GROUP BY " + "  KAI_CODE, " + "  BOOK_NO, " + "  KNR_CODE_1 ";

            DBUtil.execute(sql);
        }

        if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
            // ROW_TYPE 2 totals each KNR_CODE_1 and KNR_CODE_2 pair. It reads only ROW_TYPE 0, so
            // the ROW_TYPE 1 rows already inserted are not counted a second time.
            sql = " INSERT INTO T_FA0120 (" + "  KAI_CODE, " + "  BOOK_NO, " + "  KNR_CODE_1, " + "  KNR_CODE_2, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {

                sql += " DEPR_" + Integer.toString(i) + "_COST, " + " BOKA_" + Integer.toString(i) + "_COST, ";
            }

            sql += " ROW_TYPE " + " )" + " SELECT  " + "  KAI_CODE, " + "  BOOK_NO, " + "  KNR_CODE_1, "
                    + "  KNR_CODE_2, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {
                sql += " SUM(DEPR_" + Integer.toString(i) + "_COST), " + " SUM(BOKA_" + Integer.toString(i)
                        + "_COST), ";
            }

            sql +=
                    " 2 "
                            + " FROM "
                            + " T_FA0120 "
                            + " WHERE ROW_TYPE = 0 "
                            + " GROUP BY "
                            + "  KAI_CODE, "
                            + "  BOOK_NO, "
                            + "  KNR_CODE_1, "
                            + "  KNR_CODE_2 ";

            DBUtil.execute(sql);
        }

        if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {

            // ROW_TYPE 3 follows the same pattern one level deeper and totals each full code
            // triple from the detail rows alone.
            sql =
                    " INSERT INTO T_FA0120 ("
                            + "  KAI_CODE, "
                            + "  BOOK_NO, "
                            + "  KNR_CODE_1, "
                            + "  KNR_CODE_2, "
                            + "  KNR_CODE_3, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {

                sql += " DEPR_" + Integer.toString(i) + "_COST, " + " BOKA_" + Integer.toString(i) + "_COST, ";
            }

            sql +=
                    " ROW_TYPE "
                            + " )"
                            + " SELECT  "
                            + "  KAI_CODE, "
                            + "  BOOK_NO, "
                            + "  KNR_CODE_1, "
                            + "  KNR_CODE_2, "
                            + "  KNR_CODE_3, ";

            for (int i = 0; i <= (nendoTo - nendo); i++) {

                sql += " SUM(DEPR_" + Integer.toString(i) + "_COST), " + " SUM(BOKA_" + Integer.toString(i)
                        + "_COST), ";
            }

            sql +=
                    " 3 "
                            + " FROM "
                            + " T_FA0120 "
                            + " WHERE ROW_TYPE = 0 "
                            + " GROUP BY "
                            + "  KAI_CODE, "
                            + "  BOOK_NO, "
                            + "  KNR_CODE_1, "
                            + "  KNR_CODE_2, "
                            + "  KNR_CODE_3 ";

            DBUtil.execute(sql);
        }

        // The DAO reads T_FA0120 back, so the returned list reflects the detail and subtotal rows
        // written above.
        return getDataWithDao(condition);
    }

    protected List<FaDepreciationSchedule> getDataWithDao(FaDepreciationScheduleSearchCondition condition) throws TException {

        FaDepreciationScheduleDao dao = getComponent(FaDepreciationScheduleDao.class);
        
        // Output type 0 returns the DAO's plain listing; any other value returns the listing
        // grouped by asset kind.
        if (condition.getOutputType() == 0) {
            return dao.getData();
        } else {
            return dao.getDataGroupByAssetKind();
        }
    }

    /**
     * Maps an angle to the SQL expression for its code. The aliases must exist in the statement
     * that uses it: the search query joins bmn, kmk, assetkind and base, and the detail insert
     * gets them from getKnrWhere. NONE yields the literal NULL, and an angle not listed returns
     * null.
     */
    protected String getKnrColumnName(FaManagementAngle knrKbn) {

        if (FaManagementAngle.NONE == knrKbn) {
            return "NULL";

        } else if (FaManagementAngle.DEPARTMENT == knrKbn) {
            return "bmn.DEP_CODE";

        } else if (FaManagementAngle.ITEM == knrKbn) {
            return "kmk.KMK_CODE";

        } else if (FaManagementAngle.ASSET_KIND == knrKbn) {
            return "assetkind.ASSETKIND_CODE";

        } else if (FaManagementAngle.CONSTRACTION == knrKbn) {
            return "base.CONS_CODE";

        } else if (FaManagementAngle.DETAIL == knrKbn) {
            return "base.DET_CODE";

        } else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
            return "base.ASSET_GRP_CODE";

        } else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
            return "base.KNR_CODE_1";

        } else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
            return "base.KNR_CODE_2";

        } else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
            return "base.KNR_CODE_3";
        }
        return null;
    }

    /**
     * Companion of getKnrColumnName for the name column. The cons, det, assetgroup and knr1 to
     * knr3 aliases exist only through the joins that getKnrWhere adds, so these name expressions
     * belong in the detail insert.
     */
    protected String getKnrNameColumnName(FaManagementAngle knrKbn) {

        if (FaManagementAngle.NONE == knrKbn) {
            return "NULL";

        } else if (FaManagementAngle.DEPARTMENT == knrKbn) {
            return "bmn.DEP_NAME";

        } else if (FaManagementAngle.ITEM == knrKbn) {
            return "kmk.KMK_NAME";

        } else if (FaManagementAngle.ASSET_KIND == knrKbn) {
            return "assetkind.ASSETKIND_NAME";

        } else if (FaManagementAngle.CONSTRACTION == knrKbn) {
            return "cons.CONS_NAME";

        } else if (FaManagementAngle.DETAIL == knrKbn) {
            return "det.DET_NAME";

        } else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
            return "assetgroup.ASSET_GRP_NAME";

        } else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
            return "knr1.KNR_NAME_1";

        } else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
            return "knr2.KNR_NAME_2";

        } else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
            return "knr3.KNR_NAME_3";

        }
        return null;
    }

    /**
     * Returns the join clause that gives the detail insert the alias needed by one angle's code
     * and name expressions. Department, item and asset kind are joined on constant values taken
     * from the asset's current trade; the other angles join on columns of FA_BASE_DTL base.
     */
    protected String getKnrWhere(FaManagementAngle knrKbn, Fa fa, int bookNo) {

        String kaiCode = fa.getBase().getKAI_CODE();
        FaTradeDtl trade = fa.getFaBookByBookNo(bookNo).getCurrentTrade();

        // NONE needs no join, which matches the NULL literal that both column methods return for
        // it.
        if (FaManagementAngle.NONE == knrKbn) {
            return "";
        }
        else if (FaManagementAngle.DEPARTMENT == knrKbn) {
            return " LEFT OUTER JOIN BMN_MST bmn "
                    + " ON\tbmn.KAI_CODE = "
                    + getParam(kaiCode)
                    + " AND\tbmn.DEP_CODE = "
                    + getParam(trade.getDEP_CODE());
        }
        else if (FaManagementAngle.ITEM == knrKbn) {
            // Item codes are reached in two steps: the asset kind row gives KOS_KMK_CODE, which is
            // joined to KMK_MST under the kmk alias expected by getKnrColumnName.
            return " LEFT OUTER JOIN FA_ASSKIND_MST assKindKmk "
                    + " ON\tassKindKmk.KAI_CODE = "
                    + getParam(kaiCode)
                    + " AND\tassKindKmk.ASSETKIND_CODE = "
                    + getParam(trade.getASSETKIND_CODE())
                    + " LEFT OUTER JOIN KMK_MST kmk "
                    + " ON\tassKindKmk.KAI_CODE = kmk.KAI_CODE "
                    + " AND\tassKindKmk.KOS_KMK_CODE = kmk.KMK_CODE ";
        }
        else if (FaManagementAngle.ASSET_KIND == knrKbn) {
            return " LEFT OUTER JOIN FA_ASSKIND_MST assetkind "
                    + " ON\tassetkind.KAI_CODE = "
                    + getParam(kaiCode)
                    + " AND\tassetkind.ASSETKIND_CODE = "
                    + getParam(trade.getASSETKIND_CODE());
        }
        else if (FaManagementAngle.CONSTRACTION == knrKbn) {
            return " LEFT OUTER JOIN FA_CONS_MST cons "
                    + " ON\tbase.KAI_CODE = cons.KAI_CODE "
                    + " AND\tbase.CONS_CODE = cons.CONS_CODE ";

        }
        else if (FaManagementAngle.DETAIL == knrKbn) {
            return " LEFT OUTER JOIN FA_DET_MST det "
                    + " ON\tbase.KAI_CODE = det.KAI_CODE "
                    + " AND\tbase.DET_CODE = det.DET_CODE ";

        }
        else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
            return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup "
                    + " ON\tbase.KAI_CODE = assetgroup.KAI_CODE "
                    + " AND\tbase.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";

        }
        else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR1_MST knr1 "
                    + " ON\tbase.KAI_CODE = knr1.KAI_CODE "
                    + " AND\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 ";

        }
        else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR2_MST knr2 "
                    + " ON\tbase.KAI_CODE = knr2.KAI_CODE "
                    + " AND\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 ";

        }
        else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR3_MST knr3 "
                    + " ON\tbase.KAI_CODE = knr3.KAI_CODE "
                    + " AND\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 ";

        }
        return null;
    }

    /**
     * Builds the AND conditions for one angle's code range in the search query, adding only the
     * bounds that are given. Example: DEPARTMENT from 100 to 199 adds bmn.DEP_CODE >= '100' and
     * bmn.DEP_CODE <= '199'.
     */
    protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition condition) {

        if (FaManagementAngle.NONE == condition.getAngle()) {
            return "";

        } else if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())) {
            return "";
        }

        String sql = "";
        String culumnName = getKnrColumnName(condition.getAngle());

        if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
            sql += " AND\t\t" + culumnName + " >= " + getParam(condition.getCodeFrom());
        }
        if (!Util.isNullOrEmpty(condition.getCodeTo())) {
            sql += " AND\t\t" + culumnName + " <= " + getParam(condition.getCodeTo());
        }
        return sql;
    }

    // Quotes a value as an SQL string literal, doubling embedded quotes
    protected String getParam(String param) {
        return "'" + (param == null ? null : param.replace("'", "''")) + "'";
    }

    /**
     * Runs getData and throws TException W00100 when the result is empty, so an empty schedule
     * never reaches the Excel logic. The writer receives the user's language, the list, the search
     * condition and the company.
     */
    public byte[] getExcel(final FaDepreciationScheduleSearchCondition condition) throws Exception {

        List<FaDepreciationSchedule> list = getData(condition);

        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        final FA0120DepreciationScheduleExcelLogic report = new FA0120DepreciationScheduleExcelLogic(getUser().getLanguage());
        byte[] bytes = report.getReport(list, condition, getCompany());

        return bytes;
    }

    /**
     * Same flow as getExcel, with the printed report logic producing the bytes.
     */
    public byte[] getReport(final FaDepreciationScheduleSearchCondition condition) throws Exception {

        List<FaDepreciationSchedule> list = getData(condition);

        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        final FA0120DepreciationScheduleReportLogic report =
                new FA0120DepreciationScheduleReportLogic(getUser().getLanguage());

        byte[] bytes = report.getReport(list, condition, getCompany());

        return bytes;
    }

}
