package jp.co.zaltefen.trans2.sc.model.shipestimate.result;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * DAO for the ship estimate result schedule. It builds its queries as SQL text with SQLCreator and
 * runs them through DBUtil.
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

    /**
     * Detail query for the Excel export.
     * 
     * @param stmt
     * @param shipEstimateResultScheduleHeader
     * @param condition
     * @return ResultSet
     * @throws TException
     */
    protected ResultSet getDetailDataExcel(Statement stmt, ShipEstimateResultScheduleHeader shipEstimateResultScheduleHeader,
            ShipEstimateResultCondition condition) throws TException {

        // The query has three layers. The innermost unions three amount sources and splits them by
        // currency and KBN into 72 columns. The middle one sums those columns per item group and
        // appends a total row. The outer one adds row totals. JPY and USD amounts are never added
        // together at any layer.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT ");
        sql.add("     SC_ITEM_GRP_CODE, ");
        // ESTIMATE_AMOUNT
        sql.add("     EST_JPY_1, ");
        sql.add("     EST_JPY_2, ");
        sql.add("     EST_JPY_3, ");
        sql.add("     EST_JPY_4, ");
        sql.add("     EST_JPY_5, ");
        sql.add("     EST_JPY_6, ");
        sql.add("     EST_JPY_7, ");
        sql.add("     EST_JPY_8, ");
        sql.add("     EST_JPY_9, ");
        sql.add("     EST_JPY_10, ");
        sql.add("     EST_JPY_11, ");
        sql.add("     EST_JPY_12, ");
        // The twelve monthly columns of the same row are added together. For example, 100 in each
        // month gives TTL_EST_JPY = 1200.
        sql.add("     EST_JPY_1 + EST_JPY_2 + EST_JPY_3 + EST_JPY_4 + EST_JPY_5 + EST_JPY_6 ");
        sql.add("         + EST_JPY_7 + EST_JPY_8 + EST_JPY_9 + EST_JPY_10 + EST_JPY_11 + EST_JPY_12 TTL_EST_JPY, ");
        sql.add("     EST_USD_1, ");
        sql.add("     EST_USD_2, ");
        sql.add("     EST_USD_3, ");
        sql.add("     EST_USD_4, ");
        sql.add("     EST_USD_5, ");
        sql.add("     EST_USD_6, ");
        sql.add("     EST_USD_7, ");
        sql.add("     EST_USD_8, ");
        sql.add("     EST_USD_9, ");
        sql.add("     EST_USD_10, ");
        sql.add("     EST_USD_11, ");
        sql.add("     EST_USD_12, ");
        sql.add("     EST_USD_1 + EST_USD_2 + EST_USD_3 + EST_USD_4 + EST_USD_5 + EST_USD_6 ");
        sql.add("         + EST_USD_7 + EST_USD_8 + EST_USD_9 + EST_USD_10 + EST_USD_11 + EST_USD_12 TTL_EST_USD, ");
        // OW amounts (KBN = '02')
        sql.add("     OW_JPY_1, ");
        sql.add("     OW_JPY_2, ");
        sql.add("     OW_JPY_3, ");
        sql.add("     OW_JPY_4, ");
        sql.add("     OW_JPY_5, ");
        sql.add("     OW_JPY_6, ");
        sql.add("     OW_JPY_7, ");
        sql.add("     OW_JPY_8, ");
        sql.add("     OW_JPY_9, ");
        sql.add("     OW_JPY_10, ");
        sql.add("     OW_JPY_11, ");
        sql.add("     OW_JPY_12, ");
        sql.add("     OW_JPY_1 + OW_JPY_2 + OW_JPY_3 + OW_JPY_4 + OW_JPY_5 + OW_JPY_6 ");
        sql.add("         + OW_JPY_7 + OW_JPY_8 + OW_JPY_9 + OW_JPY_10 + OW_JPY_11 + OW_JPY_12 TTL_OW_JPY, ");
        sql.add("     OW_USD_1, ");
        sql.add("     OW_USD_2, ");
        sql.add("     OW_USD_3, ");
        sql.add("     OW_USD_4, ");
        sql.add("     OW_USD_5, ");
        sql.add("     OW_USD_6, ");
        sql.add("     OW_USD_7, ");
        sql.add("     OW_USD_8, ");
        sql.add("     OW_USD_9, ");
        sql.add("     OW_USD_10, ");
        sql.add("     OW_USD_11, ");
        sql.add("     OW_USD_12, ");
        sql.add("     OW_USD_1 + OW_USD_2 + OW_USD_3 + OW_USD_4 + OW_USD_5 + OW_USD_6 ");
        sql.add("         + OW_USD_7 + OW_USD_8 + OW_USD_9 + OW_USD_10 + OW_USD_11 + OW_USD_12 TTL_OW_USD, ");
        // OD amounts (KBN = '03')
        sql.add("     OD_JPY_1, ");
        sql.add("     OD_JPY_2, ");
        sql.add("     OD_JPY_3, ");
        sql.add("     OD_JPY_4, ");
        sql.add("     OD_JPY_5, ");
        sql.add("     OD_JPY_6, ");
        sql.add("     OD_JPY_7, ");
        sql.add("     OD_JPY_8, ");
        sql.add("     OD_JPY_9, ");
        sql.add("     OD_JPY_10, ");
        sql.add("     OD_JPY_11, ");
        sql.add("     OD_JPY_12, ");
        sql.add("     OD_JPY_1 + OD_JPY_2 + OD_JPY_3 + OD_JPY_4 + OD_JPY_5 + OD_JPY_6 ");
        sql.add("         + OD_JPY_7 + OD_JPY_8 + OD_JPY_9 + OD_JPY_10 + OD_JPY_11 + OD_JPY_12 TTL_OD_JPY, ");
        sql.add("     OD_USD_1, ");
        sql.add("     OD_USD_2, ");
        sql.add("     OD_USD_3, ");
        sql.add("     OD_USD_4, ");
        sql.add("     OD_USD_5, ");
        sql.add("     OD_USD_6, ");
        sql.add("     OD_USD_7, ");
        sql.add("     OD_USD_8, ");
        sql.add("     OD_USD_9, ");
        sql.add("     OD_USD_10, ");
        sql.add("     OD_USD_11, ");
        sql.add("     OD_USD_12, ");
        sql.add("     OD_USD_1 + OD_USD_2 + OD_USD_3 + OD_USD_4 + OD_USD_5 + OD_USD_6 ");
        sql.add("         + OD_USD_7 + OD_USD_8 + OD_USD_9 + OD_USD_10 + OD_USD_11 + OD_USD_12 TTL_OD_USD, ");
        // OW + OD totals per month and overall
        sql.add("     OW_JPY_1 + OD_JPY_1 TTL_JPY_1, ");
        sql.add("     OW_JPY_2 + OD_JPY_2 TTL_JPY_2, ");
        sql.add("     OW_JPY_3 + OD_JPY_3 TTL_JPY_3, ");
        sql.add("     OW_JPY_4 + OD_JPY_4 TTL_JPY_4, ");
        sql.add("     OW_JPY_5 + OD_JPY_5 TTL_JPY_5, ");
        sql.add("     OW_JPY_6 + OD_JPY_6 TTL_JPY_6, ");
        sql.add("     OW_JPY_7 + OD_JPY_7 TTL_JPY_7, ");
        sql.add("     OW_JPY_8 + OD_JPY_8 TTL_JPY_8, ");
        sql.add("     OW_JPY_9 + OD_JPY_9 TTL_JPY_9, ");
        sql.add("     OW_JPY_10 + OD_JPY_10 TTL_JPY_10, ");
        sql.add("     OW_JPY_11 + OD_JPY_11 TTL_JPY_11, ");
        sql.add("     OW_JPY_12 + OD_JPY_12 TTL_JPY_12, ");
        // TTL_JPY equals TTL_OW_JPY plus TTL_OD_JPY. It is written out again because an alias in a
        // select list cannot be referenced within the same select list.
        sql.add("     OW_JPY_1 + OW_JPY_2 + OW_JPY_3 + OW_JPY_4 + OW_JPY_5 + OW_JPY_6 ");
        sql.add("         + OW_JPY_7 + OW_JPY_8 + OW_JPY_9 + OW_JPY_10 + OW_JPY_11 + OW_JPY_12 ");
        sql.add("         + OD_JPY_1 + OD_JPY_2 + OD_JPY_3 + OD_JPY_4 + OD_JPY_5 + OD_JPY_6 ");
        sql.add("         + OD_JPY_7 + OD_JPY_8 + OD_JPY_9 + OD_JPY_10 + OD_JPY_11 + OD_JPY_12 TTL_JPY, ");
        sql.add("     OW_USD_1 + OD_USD_1 TTL_USD_1, ");
        sql.add("     OW_USD_2 + OD_USD_2 TTL_USD_2, ");
        sql.add("     OW_USD_3 + OD_USD_3 TTL_USD_3, ");
        sql.add("     OW_USD_4 + OD_USD_4 TTL_USD_4, ");
        sql.add("     OW_USD_5 + OD_USD_5 TTL_USD_5, ");
        sql.add("     OW_USD_6 + OD_USD_6 TTL_USD_6, ");
        sql.add("     OW_USD_7 + OD_USD_7 TTL_USD_7, ");
        sql.add("     OW_USD_8 + OD_USD_8 TTL_USD_8, ");
        sql.add("     OW_USD_9 + OD_USD_9 TTL_USD_9, ");
        sql.add("     OW_USD_10 + OD_USD_10 TTL_USD_10, ");
        sql.add("     OW_USD_11 + OD_USD_11 TTL_USD_11, ");
        sql.add("     OW_USD_12 + OD_USD_12 TTL_USD_12, ");
        sql.add("     OW_USD_1 + OW_USD_2 + OW_USD_3 + OW_USD_4 + OW_USD_5 + OW_USD_6 ");
        sql.add("         + OW_USD_7 + OW_USD_8 + OW_USD_9 + OW_USD_10 + OW_USD_11 + OW_USD_12 ");
        sql.add("         + OD_USD_1 + OD_USD_2 + OD_USD_3 + OD_USD_4 + OD_USD_5 + OD_USD_6 ");
        sql.add("         + OD_USD_7 + OD_USD_8 + OD_USD_9 + OD_USD_10 + OD_USD_11 + OD_USD_12 TTL_USD, ");
        // The inserted fragment sits between TTL_USD, which already ends with a comma, and
        // ROW_TYPE. It must therefore be empty or a list of columns each followed by a comma. Any
        // column it names must come from the grouped derived table below.
        sql.add(this.getSumData(condition).toSQL());
        // ROW_TYPE is decided by the code value alone. Any row whose SC_ITEM_GRP_CODE is 'TOTAL'
        // gets 1, and every other row gets 0.
        sql.add("     CASE WHEN SC_ITEM_GRP_CODE = 'TOTAL' THEN 1 ELSE 0 END ROW_TYPE ");
        sql.add(" FROM ( ");
        // Sum per item group
        sql.add("     SELECT ");
        sql.add("         SC_ITEM_GRP_CODE, ");
        // ESTIMATE_AMOUNT
        sql.add("         SUM(EST_JPY_1) EST_JPY_1, ");
        sql.add("         SUM(EST_JPY_2) EST_JPY_2, ");
        sql.add("         SUM(EST_JPY_3) EST_JPY_3, ");
        sql.add("         SUM(EST_JPY_4) EST_JPY_4, ");
        sql.add("         SUM(EST_JPY_5) EST_JPY_5, ");
        sql.add("         SUM(EST_JPY_6) EST_JPY_6, ");
        sql.add("         SUM(EST_JPY_7) EST_JPY_7, ");
        sql.add("         SUM(EST_JPY_8) EST_JPY_8, ");
        sql.add("         SUM(EST_JPY_9) EST_JPY_9, ");
        sql.add("         SUM(EST_JPY_10) EST_JPY_10, ");
        sql.add("         SUM(EST_JPY_11) EST_JPY_11, ");
        sql.add("         SUM(EST_JPY_12) EST_JPY_12, ");
        sql.add("         SUM(EST_USD_1) EST_USD_1, ");
        sql.add("         SUM(EST_USD_2) EST_USD_2, ");
        sql.add("         SUM(EST_USD_3) EST_USD_3, ");
        sql.add("         SUM(EST_USD_4) EST_USD_4, ");
        sql.add("         SUM(EST_USD_5) EST_USD_5, ");
        sql.add("         SUM(EST_USD_6) EST_USD_6, ");
        sql.add("         SUM(EST_USD_7) EST_USD_7, ");
        sql.add("         SUM(EST_USD_8) EST_USD_8, ");
        sql.add("         SUM(EST_USD_9) EST_USD_9, ");
        sql.add("         SUM(EST_USD_10) EST_USD_10, ");
        sql.add("         SUM(EST_USD_11) EST_USD_11, ");
        sql.add("         SUM(EST_USD_12) EST_USD_12, ");
        // OW amounts (KBN = '02')
        sql.add("         SUM(OW_JPY_1) OW_JPY_1, ");
        sql.add("         SUM(OW_JPY_2) OW_JPY_2, ");
        sql.add("         SUM(OW_JPY_3) OW_JPY_3, ");
        sql.add("         SUM(OW_JPY_4) OW_JPY_4, ");
        sql.add("         SUM(OW_JPY_5) OW_JPY_5, ");
        sql.add("         SUM(OW_JPY_6) OW_JPY_6, ");
        sql.add("         SUM(OW_JPY_7) OW_JPY_7, ");
        sql.add("         SUM(OW_JPY_8) OW_JPY_8, ");
        sql.add("         SUM(OW_JPY_9) OW_JPY_9, ");
        sql.add("         SUM(OW_JPY_10) OW_JPY_10, ");
        sql.add("         SUM(OW_JPY_11) OW_JPY_11, ");
        sql.add("         SUM(OW_JPY_12) OW_JPY_12, ");
        sql.add("         SUM(OW_USD_1) OW_USD_1, ");
        sql.add("         SUM(OW_USD_2) OW_USD_2, ");
        sql.add("         SUM(OW_USD_3) OW_USD_3, ");
        sql.add("         SUM(OW_USD_4) OW_USD_4, ");
        sql.add("         SUM(OW_USD_5) OW_USD_5, ");
        sql.add("         SUM(OW_USD_6) OW_USD_6, ");
        sql.add("         SUM(OW_USD_7) OW_USD_7, ");
        sql.add("         SUM(OW_USD_8) OW_USD_8, ");
        sql.add("         SUM(OW_USD_9) OW_USD_9, ");
        sql.add("         SUM(OW_USD_10) OW_USD_10, ");
        sql.add("         SUM(OW_USD_11) OW_USD_11, ");
        sql.add("         SUM(OW_USD_12) OW_USD_12, ");
        // OD amounts (KBN = '03')
        sql.add("         SUM(OD_JPY_1) OD_JPY_1, ");
        sql.add("         SUM(OD_JPY_2) OD_JPY_2, ");
        sql.add("         SUM(OD_JPY_3) OD_JPY_3, ");
        sql.add("         SUM(OD_JPY_4) OD_JPY_4, ");
        sql.add("         SUM(OD_JPY_5) OD_JPY_5, ");
        sql.add("         SUM(OD_JPY_6) OD_JPY_6, ");
        sql.add("         SUM(OD_JPY_7) OD_JPY_7, ");
        sql.add("         SUM(OD_JPY_8) OD_JPY_8, ");
        sql.add("         SUM(OD_JPY_9) OD_JPY_9, ");
        sql.add("         SUM(OD_JPY_10) OD_JPY_10, ");
        sql.add("         SUM(OD_JPY_11) OD_JPY_11, ");
        sql.add("         SUM(OD_JPY_12) OD_JPY_12, ");
        sql.add("         SUM(OD_USD_1) OD_USD_1, ");
        sql.add("         SUM(OD_USD_2) OD_USD_2, ");
        sql.add("         SUM(OD_USD_3) OD_USD_3, ");
        sql.add("         SUM(OD_USD_4) OD_USD_4, ");
        sql.add("         SUM(OD_USD_5) OD_USD_5, ");
        sql.add("         SUM(OD_USD_6) OD_USD_6, ");
        sql.add("         SUM(OD_USD_7) OD_USD_7, ");
        sql.add("         SUM(OD_USD_8) OD_USD_8, ");
        sql.add("         SUM(OD_USD_9) OD_USD_9, ");
        sql.add("         SUM(OD_USD_10) OD_USD_10, ");
        sql.add("         SUM(OD_USD_11) OD_USD_11, ");
        sql.add("         SUM(OD_USD_12) OD_USD_12 ");
        sql.add("     FROM ( ");
        sql.add("         SELECT ");
        sql.add("             SC_ITEM_GRP_CODE, ");
        // ESTIMATE_AMOUNT
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT01 ELSE 0 END EST_JPY_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT02 ELSE 0 END EST_JPY_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT03 ELSE 0 END EST_JPY_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT04 ELSE 0 END EST_JPY_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT05 ELSE 0 END EST_JPY_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT06 ELSE 0 END EST_JPY_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT07 ELSE 0 END EST_JPY_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT08 ELSE 0 END EST_JPY_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT09 ELSE 0 END EST_JPY_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT10 ELSE 0 END EST_JPY_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT11 ELSE 0 END EST_JPY_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '01' THEN AMT12 ELSE 0 END EST_JPY_12, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT01 ELSE 0 END EST_USD_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT02 ELSE 0 END EST_USD_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT03 ELSE 0 END EST_USD_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT04 ELSE 0 END EST_USD_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT05 ELSE 0 END EST_USD_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT06 ELSE 0 END EST_USD_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT07 ELSE 0 END EST_USD_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT08 ELSE 0 END EST_USD_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT09 ELSE 0 END EST_USD_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT10 ELSE 0 END EST_USD_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT11 ELSE 0 END EST_USD_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '01' THEN AMT12 ELSE 0 END EST_USD_12, ");
        // OW amounts (KBN = '02')
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT01 ELSE 0 END OW_JPY_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT02 ELSE 0 END OW_JPY_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT03 ELSE 0 END OW_JPY_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT04 ELSE 0 END OW_JPY_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT05 ELSE 0 END OW_JPY_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT06 ELSE 0 END OW_JPY_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT07 ELSE 0 END OW_JPY_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT08 ELSE 0 END OW_JPY_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT09 ELSE 0 END OW_JPY_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT10 ELSE 0 END OW_JPY_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT11 ELSE 0 END OW_JPY_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '02' THEN AMT12 ELSE 0 END OW_JPY_12, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT01 ELSE 0 END OW_USD_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT02 ELSE 0 END OW_USD_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT03 ELSE 0 END OW_USD_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT04 ELSE 0 END OW_USD_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT05 ELSE 0 END OW_USD_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT06 ELSE 0 END OW_USD_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT07 ELSE 0 END OW_USD_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT08 ELSE 0 END OW_USD_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT09 ELSE 0 END OW_USD_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT10 ELSE 0 END OW_USD_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT11 ELSE 0 END OW_USD_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN AMT12 ELSE 0 END OW_USD_12, ");
        // OD amounts (KBN = '03')
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT01 ELSE 0 END OD_JPY_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT02 ELSE 0 END OD_JPY_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT03 ELSE 0 END OD_JPY_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT04 ELSE 0 END OD_JPY_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT05 ELSE 0 END OD_JPY_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT06 ELSE 0 END OD_JPY_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT07 ELSE 0 END OD_JPY_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT08 ELSE 0 END OD_JPY_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT09 ELSE 0 END OD_JPY_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT10 ELSE 0 END OD_JPY_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT11 ELSE 0 END OD_JPY_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'JPY' AND KBN = '03' THEN AMT12 ELSE 0 END OD_JPY_12, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT01 ELSE 0 END OD_USD_1, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT02 ELSE 0 END OD_USD_2, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT03 ELSE 0 END OD_USD_3, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT04 ELSE 0 END OD_USD_4, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT05 ELSE 0 END OD_USD_5, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT06 ELSE 0 END OD_USD_6, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT07 ELSE 0 END OD_USD_7, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT08 ELSE 0 END OD_USD_8, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT09 ELSE 0 END OD_USD_9, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT10 ELSE 0 END OD_USD_10, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT11 ELSE 0 END OD_USD_11, ");
        sql.add("             CASE WHEN CUR_CODE = 'USD' AND KBN = '03' THEN AMT12 ELSE 0 END OD_USD_12 ");
        // This layer only splits amounts into columns and has no filter of its own. Any filtering
        // by the header or the condition happens inside the three sources.
        sql.add("         FROM ( ");
        // UNION ALL is needed rather than UNION, which would merge identical rows from the three
        // sources and drop their amounts from the sums. Branches are matched by position and take
        // the first branch's column names, so all three must give the same columns in the same
        // order, including SC_ITEM_GRP_CODE, CUR_CODE, KBN and AMT01 to AMT12.
        sql.add(this.getAmtData_01(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("             UNION ALL ");
        sql.add(this.getAmtData_02(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("             UNION ALL ");
        sql.add(this.getAmtData_03(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("         ) ");
        // MySQL rejects a derived table without an alias, so each nested subquery is named only
        // when DBUtil.isUseMySQL is set. Other databases get no alias.
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp01 ");
        }
        sql.add("     ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp02 ");
        }
        // This gives one row per item group code that appears in any of the three sources. A group
        // present in none of them produces no row.
        sql.add("     GROUP BY SC_ITEM_GRP_CODE ");
        // The total row is appended after grouping, so it is not grouped or summed again with the
        // item groups.
        sql.add("     UNION ALL ");
        // TOTAL ROW
        sql.add(this.getAmtData_TTL(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp03 ");
        }
        // Ordering uses only the group code, so the TOTAL row sorts among the item groups by its
        // code text, not by ROW_TYPE.
        sql.add(" ORDER BY SC_ITEM_GRP_CODE ");

        // The result set is returned open, and reading and closing it, together with stmt, is left
        // to the caller.
        ResultSet rs = DBUtil.select(stmt, sql);
        return rs;
    }
}
