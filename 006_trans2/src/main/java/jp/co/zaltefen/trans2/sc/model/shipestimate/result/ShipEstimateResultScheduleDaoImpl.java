package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroup;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManagerImpl;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition;

/**
 * 船費予実(スケジュール）検索
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

    protected Map<String, ShipItemGroup> grpMap = null;

    /**
     * The grouping key is the RATEKBN column, so mapping() starts a new header block whenever this
     * value changes from the previous row.
     */
    protected String getCurrentKey(ResultSet rs) throws Exception {
        // グループキー（型の項目）
        String rate = rs.getString("RATEKBN");
        return rate;
    }

    /**
     * 暦月取得
     * 
     * @param beginMonth 月
     * @param i 順序
     * @return 暦月
     */
    protected String getCalendarMonth(int beginMonth, int i) {

        // The result wraps once past December. For example, beginMonth 4 and i 10 give 13, which
        // becomes 1. With both inputs in 1–12 the result stays in 1–12.
        int month = beginMonth + i - 1;
        if (month >= 13) {
            month -= 12;
        }

        return String.valueOf(month);
    }

    /**
     * オブジェクトマッピング
     * 
     * @param rsDetail ResultSet
     * @param book ShipEstimateResultScheduleBook
     * @param header ShipEstimateResultScheduleHeader
     * @param condition 条件
     * @return ShipEstimateResultScheduleBook
     * @exception Exception
     */
    protected ShipEstimateResultScheduleBook mapping(ResultSet rsDetail,
                                                     ShipEstimateResultScheduleBook book,
                                                     ShipEstimateResultScheduleHeader header,
                                                     ShipEstimateResultCondition condition) throws Exception {
        String key = "";

        // The group map is cached on the instance. It is built from the owner code of the first
        // header passed in and reused on later calls.
        if (grpMap == null) {
            grpMap = getItemGroupMap(header);
        }

        while (rsDetail.next()) {

            String currentKey = getCurrentKey(rsDetail);
            // The same header object is added on the first row and again each time RATEKBN
            // changes. Rows must arrive sorted by RATEKBN, or the header is added again for every
            // interleaved change.
            if (Util.isNullOrEmpty(key) || !key.equals(currentKey)) {
                // キーが変わった場合、ヘッダを追加
                book.addHeader(header);
                key = currentKey;
            }

            ShipEstimateResultScheduleDetail detail = new ShipEstimateResultScheduleDetail();
            detail.setCostItemGrpCode(rsDetail.getString("SC_ITEM_GRP_CODE"));
            // 費目グループコードが存在すれば、名称を設定
            if (grpMap.containsKey(detail.getCostItemGrpCode())) {
                detail.setCostItemGrpName(grpMap.get(detail.getCostItemGrpCode()).getName()); // 費目名称
            }
            detail.setRate(rsDetail.getString("RATEKBN")); // 型

            // These are the fiscal month positions of the period bounds. Their difference sets how
            // many monthly slots are filled from the row.
            int strmonth = BizUtil.getFiscalMonth(condition.getYmFrom(), getCompanyCode());
            int endmonth = BizUtil.getFiscalMonth(condition.getYmTo(), getCompanyCode());

            // 12カ月分表示
            for (int i = 1; i < 13; i++) {
                // endmonth - strmonth + 1 is the number of months in the period. For example,
                // positions 1 and 6 fill slots 1–6 from EST_1..EST_6 and pad slots 7–12 with null,
                // so every list keeps 12 monthly entries.
                if (i <= (endmonth - strmonth + 1)) {
                    detail.addEstList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_" + i)));// 見積
                    detail.addOwList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_" + i)));// 予定
                    detail.addSmList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_" + i)));// 実績
                    detail.addTotalList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL_" + i)));// 合計
                } else {
                    // Null here marks a month outside the period. avoidNull above turns a missing
                    // value inside the period into a non-null one.
                    detail.addEstList(null);
                    detail.addOwList(null);
                    detail.addSmList(null);
                    detail.addTotalList(null);
                }
            }
            // 合計
            detail.addEstList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST")));// 見積合計
            // The total is appended after the 12 monthly slots, so it is always the 13th entry of
            // each list.
            detail.addOwList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW")));// 予定合計
            detail.addSmList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD")));// 実績合計
            detail.addTotalList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL")));// 合計合計

            book.addDetail(detail);
        }

        return book;
    }

    /**
     * 費目グループMap取得
     * 
     * @param header ヘッダ
     * @return Map
     * @throws TException
     */
    protected Map<String, ShipItemGroup> getItemGroupMap(ShipEstimateResultScheduleHeader header) throws TException {
        Map<String, ShipItemGroup> map = new HashMap<String, ShipItemGroup>();

        // 条件設定
        ShipItemGroupSearchCondition itemGrp = new ShipItemGroupSearchCondition();
        // The header's owner code is used as the company code for the group lookup.
        itemGrp.setCompanyCode(header.getOwnerCode()); // 会社コード

        ShipItemGroupManager manager = (ShipItemGroupManager) getComponent(ShipItemGroupManagerImpl.class);
        // 費目グループ情報を取得
        List<ShipItemGroup> list = manager.get(itemGrp);

        // With no groups an empty map is returned, so name lookups simply find nothing.
        if (list == null || list.isEmpty()) {
            return map;
        }

        // If two groups share a code, the later one in the list wins.
        for (ShipItemGroup one : list) {
            map.put(one.getCode(), one);
        }

        return map;
    }

    /**
     * オブジェクトマッピング
     * 
     * @param rsDetail ResultSet
     * @param book ShipEstimateResultScheduleBook
     * @param header ShipEstimateResultScheduleHeader
     * @param condition 条件
     * @return ShipEstimateResultScheduleBook
     * @exception SQLException
     * @exception TException
     */
    protected ShipEstimateResultScheduleBook mappingExcel(ResultSet rsDetail,
                                                          ShipEstimateResultScheduleBook book,
                                                          ShipEstimateResultScheduleHeader header,
                                                          ShipEstimateResultCondition condition) throws SQLException,
        TException {

        // ヘッダを追加
        book.addHeader(header);

        // The same cached group map as in mapping() is used here.
        if (grpMap == null) {
            grpMap = getItemGroupMap(header);
        }

        while (rsDetail.next()) {

            // 明細追加
            ShipEstimateResultScheduleDetail detail = new ShipEstimateResultScheduleDetail();
            detail.setCostItemGrpCode(rsDetail.getString("SC_ITEM_GRP_CODE"));
            // 費目グループコードが存在すれば、名称を設定
            if (grpMap.containsKey(detail.getCostItemGrpCode())) {
                detail.setCostItemGrpName(grpMap.get(detail.getCostItemGrpCode()).getName()); // 費目名称
            }

            int strmonth = BizUtil.getFiscalMonth(condition.getYmFrom(), getCompanyCode());
            int endmonth = BizUtil.getFiscalMonth(condition.getYmTo(), getCompanyCode());

            // 12カ月分表示
            for (int i = 1; i < 13; i++) {
                // The month slots are filled the same way as in mapping(), but for three list
                // families: yen, dollar and combined. Each family ends with 12 monthly entries
                // plus a total.
                if (i <= (endmonth - strmonth + 1)) {

                    detail.addEstYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_JPY_" + i))); // 見積(円)
                    detail.addOwYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_JPY_" + i))); // 予定(円)
                    detail.addSmYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_JPY_" + i))); // 実績(円)
                    detail.addTotalYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_JPY_" + i))); // 合計(円)

                    detail.addEstDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_USD_" + i))); // 見積(ドル)
                    detail.addOwDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_USD_" + i))); // 予定(ドル)
                    detail.addSmDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_USD_" + i))); // 実績(ドル)
                    detail.addTotalDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_USD_" + i))); // 合計(ドル)

                    detail.addEstSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_" + i)));// 見積(合計)
                    detail.addOwSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_" + i)));// 予定(合計)
                    detail.addSmSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_" + i)));// 実績(合計)
                    detail.addTotalSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL_" + i)));// 合計(合計)
                } else {
                    detail.addEstYenList(null); // 見積(円)
                    detail.addOwYenList(null); // 予定(円)
                    detail.addSmYenList(null); // 実績(円)
                    detail.addTotalYenList(null); // 合計(円)

                    detail.addEstDollList(null); // 見積(ドル)
                    detail.addOwDollList(null); // 予定(ドル)
                    detail.addSmDollList(null); // 実績(ドル)
                    detail.addTotalDollList(null); // 合計(ドル)

                    detail.addEstSumList(null); // 見積(合計)
                    detail.addOwSumList(null); // 予定(合計)
                    detail.addSmSumList(null); // 実績(合計)
                    detail.addTotalSumList(null); // 合計(合計)
                }
            }

            // The per-currency totals come from separate TTL_* columns rather than from summing
            // the monthly values here.
            detail.addEstYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_EST_JPY")));// 見積(合計):円
            detail.addOwYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OW_JPY")));// 予定(合計)
            detail.addSmYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OD_JPY")));// 実績(合計)
            detail.addTotalYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_JPY")));// 合計(合計)

            detail.addEstDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_EST_USD")));// 見積(合計):ドル
            detail.addOwDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OW_USD")));// 予定(合計)
            detail.addSmDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OD_USD")));// 実績(合計)
            detail.addTotalDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_USD")));// 合計(合計)

            detail.addEstSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST")));// 見積(合計):合計
            detail.addOwSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW")));// 予定(合計)
            detail.addSmSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD")));// 実績(合計)
            detail.addTotalSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL")));// 合計(合計)

            book.addDetail(detail);
        }

        return book;
    }

    /**
     * 検索
     * 
     * @param statement ステートメント
     * @param condition 条件
     * @return ResultSet
     * @throws TException
     */
    protected ResultSet getSearchList(Statement statement, ShipEstimateResultCondition condition) throws TException {

        SQLCreator sql = new SQLCreator();
        // SQL作成
        sql.add(" SELECT ");
        sql.add("     oseh.KAI_CODE ");// 会社コード
        sql.add("    ,oseh.VESSEL_CODE ");// 船コード
        sql.add("    ,oseh.MANAGER_COMPANY ");// 管理会社
        sql.add("    ,ovm.VESSEL_NAME ");// 船名
        sql.add("    ,em.KAI_NAME ");// 会社名
        sql.add("    ,tm.TRI_NAME ");// 管理会社名
        sql.add(" FROM OW_SHIP_ESTIMATE_HDR oseh ");
        sql.add("     LEFT JOIN CM_VESSEL_MST ovm ");
        sql.add("     ON  oseh.KAI_CODE    = ovm.KAI_CODE ");
        sql.add("     AND oseh.VESSEL_CODE = ovm.VESSEL_CODE  ");
        sql.add("     LEFT JOIN ENV_MST em ");
        sql.add("     ON oseh.KAI_CODE = em.KAI_CODE ");
        sql.add("     LEFT JOIN TRI_MST tm ");
        sql.add("     ON  oseh.KAI_CODE        = tm.KAI_CODE ");
        sql.add("     AND oseh.MANAGER_COMPANY = tm.TRI_CODE  ");
        // The estimate year is always filtered. The single-value owner, vessel and manager filters
        // apply only when the value is non-empty.
        sql.add(" WHERE oseh.EST_YEAR = ?", condition.getYear());// 見積年
        if (!Util.isNullOrEmpty(condition.getOwnerCode())) {
            sql.add(" AND   oseh.KAI_CODE = ? ", condition.getOwnerCode());// 会社コード
        }
        if (!Util.isNullOrEmpty(condition.getVesselCode())) {
            sql.add(" AND   oseh.VESSEL_CODE = ? ", condition.getVesselCode());// 船コード
        }
        if (!Util.isNullOrEmpty(condition.getManagerCode())) {
            sql.add(" AND   oseh.MANAGER_COMPANY = ? ", condition.getManagerCode());// 管理会社
        }
        // The owner, vessel and manager lists are read at the same index i. Each must have at
        // least as many entries as the vessel list.
        if (condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null &&
            !condition.getVesselCodeList().isEmpty()) {
            // 1 = 2 is always false, so it adds nothing itself. It lets every pair begin with OR,
            // and the block matches only the listed owner/vessel/manager combinations.
            sql.add(" AND   ( 1 = 2 ");
            for (int i = 0; i < condition.getVesselCodeList().size(); i++) {
                sql.add(" OR ( oseh.KAI_CODE = ? ", (String) condition.getOwnerCodeList().get(i));// 会社コード
                sql.add("   AND oseh.VESSEL_CODE = ? ", (String) condition.getVesselCodeList().get(i));// 船コード
                sql.add("   AND oseh.MANAGER_COMPANY = ? ) ", (String) condition.getManagerCodeList().get(i));// 管理会社
            }
            sql.add(" ) ");
        }

        ResultSet rsHeader = DBUtil.select(statement, sql);

        return rsHeader;
    }

}
