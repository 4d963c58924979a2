/*
 * Builds the data for a yearly ship cost schedule report: one header per vessel found for the
 * estimate year, each with item group detail rows holding twelve monthly slots plus a yearly total
 * for estimates (KBN '01'), owner payments ('02') and actual payments ('03'), in yen, in dollars
 * and as a sum converted into the collecting currency. getBook drives the flow. It first has the
 * contrast DAO fill the estimation rate work table, then lists vessels with getSearchList, then
 * builds and runs one nested detail query per vessel: getDetailData for the preview or
 * getDetailDataExcel for Excel. Both queries pivot and sum the union of getAmtData_01, _02 and
 * _03, and the matching mapper turns the rows into book details. The fields tempTableName,
 * companyInfo and grpMap carry state between these calls, so getBook must set them before any SQL
 * builder or mapper runs. Month slots count from the first month of the requested period, not from
 * the start of the fiscal year.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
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
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.TempTableNameGetterSetting;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船費予実(スケジュール）検索
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

    /**
     * Cache from item group code to item group, used only to fill in group names on detail rows.
     * mapping and mappingExcel build it from the owner code of the header while it is null. Inside
     * getBook it is reset to null at the start and again for every vessel row, so each vessel's
     * names come from its own owner's groups.
     */
    protected Map<String, ShipItemGroup> grpMap = null;

    /**
     * @see ShipEstimateResultScheduleDao#get(ShipEstimateResultCondition)
     */
    @Override
    public ShipEstimateResultScheduleBook get(ShipEstimateResultCondition condition) throws TException {
        // Preview variant. With no matching vessel the result is null, not an empty book.
        return getBook(condition, false);
    }

    /**
     * @see ShipEstimateResultScheduleDao#getExcel(ShipEstimateResultCondition)
     */
    @Override
    public ShipEstimateResultScheduleBook getExcel(ShipEstimateResultCondition condition) throws TException {
        // Excel variant. The flow is the same, but each detail row carries yen, dollar and
        // converted lists side by side, and each vessel gets exactly one header.
        return getBook(condition, true);
    }

    /**
     * 帳票データ取得: one header per vessel row of getSearchList, its details from getDetailData
     * (preview) or getDetailDataExcel (Excel).
     * 
     * @param condition_ 条件
     * @param isExcel true:Excel用
     * @return 帳票（該当なしの場合null）
     * @throws TException
     */
    protected ShipEstimateResultScheduleBook getBook(ShipEstimateResultCondition condition_, boolean isExcel)
        throws TException {

        // 帳票
        ShipEstimateResultScheduleBook book = new ShipEstimateResultScheduleBook();

        // The loop sets each row's owner, vessel and manager on the condition, so a clone is used.
        ShipEstimateResultCondition condition = condition_.clone();
        // The book keeps this clone, which the loop below overwrites. After the call, the book's
        // condition therefore holds the owner, vessel and manager codes of the last vessel row.
        book.setCondition(condition);

        // Read once. Only its decimal point is used, copied onto every header.
        Currency usd = condition.getUsd();

        // 費目グループは検索毎に取得し直す
        grpMap = null;

        // DBコネクション
        Connection conn = DBUtil.getConnection();

        // All work after the connection opens runs inside this try. The finally closes the
        // connection on a normal return, on the null return and on failure.
        try {
            // テンポラリーテーブル名
            TempTableNameGetterSetting bgs = (TempTableNameGetterSetting) get(TempTableNameGetterSetting.class);
            // tempTableName must be set before any detail SQL is built, because getAmtData_02
            // joins this table by name under the alias est. It is worked out once per call, from
            // the condition before the loop overwrites its codes.
            tempTableName = bgs.getTemporaryWorkTableName(condition, "T_SC_ESTIMATE_RATE");

            // 見積レートテーブル設定（対比表と同じ見積レートを使用）
            ShipEstimateResultContrastDao contrastDao = (ShipEstimateResultContrastDao) getComponent(ShipEstimateResultContrastDao.class);
            // Fills the estimation rate work table on this same connection before any detail query
            // reads it. getAmtData_02 multiplies owner payment sums by est.RATE, and slips with no
            // matching row in this table contribute 0 through NVL(est.RATE, 0).
            contrastDao.setEstimationRate(conn, condition);

            // ステートメント
            Statement statementSearch = DBUtil.getStatement(conn);
            // Two statements are needed because the vessel ResultSet stays open while each detail
            // query runs. If a detail query ran on the search statement, JDBC would close the open
            // vessel ResultSet when that statement executed again. statementDetail is reused for
            // every vessel once the previous detail ResultSet has been closed.
            Statement statementDetail = DBUtil.getStatement(conn);

            // 帳票対象の船舶一覧
            ResultSet rsSearch = getSearchList(statementSearch, condition);

            // Separates "no vessel rows" from "vessels with no amounts". Only the first case
            // returns null.
            boolean isDataExist = false;
            // Each vessel row fixes the owner, vessel and manager that every detail SQL built in
            // this iteration uses. The row then adds one header to the book in Excel mode, or one
            // header per RATEKBN set in preview mode.
            while (rsSearch.next()) {
                isDataExist = true;

                // 検索結果より下記パラメータ組み換え
                condition.setOwnerCode(rsSearch.getString("KAI_CODE"));
                condition.setVesselCode(rsSearch.getString("VESSEL_CODE"));
                // The manager code must be on the condition before the detail SQL is built.
                // getAmtData_02 reads it from the condition, not from the header, for the work
                // table join and for the accrual supplier filter.
                condition.setManagerCode(rsSearch.getString("MANAGER_COMPANY"));

                // 企業マスタから会社情報を取得
                CompanyManager cm = (CompanyManager) getComponent(CompanyManager.class);
                // companyInfo must be loaded before the detail SQL is built. getSumData reads its
                // JPY and USD decimal places, and getAmtData_02 reads its key currency. It is
                // reloaded for each vessel because the owner can change from row to row.
                companyInfo = cm.get(condition.getOwnerCode());
                // 費目グループは船舶（会社）毎に取得し直す
                grpMap = null;

                // 帳票ヘッダー
                ShipEstimateResultScheduleHeader header = new ShipEstimateResultScheduleHeader();
                header.setOwnerCode(condition.getOwnerCode());
                // Names come from LEFT JOINs in getSearchList, so a name is null when its master
                // row is missing. The codes come from the estimate header itself.
                header.setOwnerName(rsSearch.getString("KAI_NAME"));
                header.setVesselCode(condition.getVesselCode());
                header.setVesselName(rsSearch.getString("VESSEL_NAME"));
                header.setManagerCode(condition.getManagerCode());
                header.setManagerName(rsSearch.getString("TRI_NAME"));
                // 期間
                header.setStrDate(DateUtil.getFirstDate(condition.getYmFrom()));
                header.setEndDate(DateUtil.getLastDate(condition.getYmTo()));
                // 契約レート（換算に使うレート）、集計通貨
                header.setRate(condition.getRate());
                // Holds the display name of the collecting currency as SumCurrencyDivision.getName
                // returns it, not a numeric rate.
                header.setSumRate(SumCurrencyDivision.getName(condition.getSumCur()));
                // The decimal places come from the USD currency on the condition, while getSumData
                // rounds with companyInfo's currencies.
                header.setDecimalPoint(usd.getDecimalPoint());

                // 月見出し: the month slots start at the month of the period's first month, as
                // getAmtData_01 and mapping fill them.
                int beginMonth = DateUtil.getMonth(condition.getYmFrom());
                // Example: a period whose first month is April gives the labels 4, 5, ..., 12, 1,
                // 2, 3. All twelve labels are always set; for a shorter period, mapping leaves the
                // slots past the period null.
                header.setMonth01(getCalendarMonth(beginMonth, 1));
                header.setMonth02(getCalendarMonth(beginMonth, 2));
                header.setMonth03(getCalendarMonth(beginMonth, 3));
                header.setMonth04(getCalendarMonth(beginMonth, 4));
                header.setMonth05(getCalendarMonth(beginMonth, 5));
                header.setMonth06(getCalendarMonth(beginMonth, 6));
                header.setMonth07(getCalendarMonth(beginMonth, 7));
                header.setMonth08(getCalendarMonth(beginMonth, 8));
                header.setMonth09(getCalendarMonth(beginMonth, 9));
                header.setMonth10(getCalendarMonth(beginMonth, 10));
                header.setMonth11(getCalendarMonth(beginMonth, 11));
                header.setMonth12(getCalendarMonth(beginMonth, 12));

                // 帳票明細を取得して設定
                ResultSet rsDetail = null;
                // Each query must stay paired with its own mapper, since each mapper reads the
                // columns by the names its query produces. The Excel query returns EST_JPY_n,
                // TTL_USD and similar; the preview query returns EST_n, TOTAL_n and RATEKBN.
                if (isExcel) {
                    rsDetail = getDetailDataExcel(statementDetail, header, condition);
                    // Both mappers append to the book they receive and return that same instance.
                    book = mappingExcel(rsDetail, book, header, condition);
                } else {
                    rsDetail = getDetailData(statementDetail, header, condition);
                    book = mapping(rsDetail, book, header, condition);
                }

                // クローズ
                DBUtil.close(rsDetail);
            }

            // クローズ
            DBUtil.close(rsSearch);
            // The detail statement is closed only after the loop because every vessel reuses it.
            DBUtil.close(statementDetail);
            DBUtil.close(statementSearch);

            if (!isDataExist) {
                return null;
            }

            return book;

        } catch (Exception e) {
            // Any failure, including a TException thrown by a builder or mapper, is wrapped in a
            // new TException. The connection is still closed by the finally.
            throw new TException(e);

        } finally {
            // DBコネクションクローズ
            DBUtil.close(conn);
        }
    }

    /**
     * Grouping key for mapping. Whenever this value changes between consecutive rows, the header
     * is added to the book again. getDetailData fills RATEKBN with A_JPY, B_USD or C_SUM, so the
     * preview gets one header per set.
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

        // Offsets the first month of the period by the slot number. Example: beginMonth 4, i = 1
        // gives 4; beginMonth 4, i = 9 gives 12.
        int month = beginMonth + i - 1;
        // One subtraction is enough for beginMonth 1 to 12 and i 1 to 12: the largest sum is 23,
        // which wraps to 11. Example: beginMonth 10, i = 4 gives 13, which becomes 1. The result
        // is returned without zero padding.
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
        // Starts empty so the first row always passes the isNullOrEmpty test and adds the header
        // before its first detail.
        String key = "";

        // The group map is cached on the instance. It is built from the owner code of the header
        // passed in while it is null, and getBook clears it for each vessel row.
        if (grpMap == null) {
            grpMap = getItemGroupMap(header);
        }

        // Each row becomes one detail. An empty result adds nothing to the book, not even the
        // header. The TOTAL row from getAmtData_TTL, however, means each preview set always has at
        // least one row.
        while (rsDetail.next()) {

            String currentKey = getCurrentKey(rsDetail);
            // The same header instance is added again each time RATEKBN changes. Example: three
            // A_JPY rows, three B_USD rows and three C_SUM rows give three header entries and nine
            // details, in that order. This relies on the query's sort keeping each RATEKBN value
            // contiguous.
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
            // Stores the set marker (A_JPY, B_USD or C_SUM) on the detail so the output can tell
            // the three amount sets apart.
            detail.setRate(rsDetail.getString("RATEKBN")); // 型

            // These fiscal months depend only on the condition, yet they are recomputed on every
            // row. Their difference gives the number of month slots that carry values.
            int strmonth = BizUtil.getFiscalMonth(condition.getYmFrom(), getCompanyCode());
            int endmonth = BizUtil.getFiscalMonth(condition.getYmTo(), getCompanyCode());

            // 12カ月分表示
            for (int i = 1; i < 13; i++) {
                // Slots 1 to (endmonth - strmonth + 1) take values; the rest get null. Example:
                // fiscal months 4 to 9 fill slots 1 to 6 with EST_1..EST_6 and friends, and slots
                // 7 to 12 become null. If the to month's fiscal month comes before the from
                // month's, the count is zero or negative and every slot is null.
                if (i <= (endmonth - strmonth + 1)) {
                    detail.addEstList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_" + i)));// 見積
                    detail.addOwList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_" + i)));// 予定
                    detail.addSmList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_" + i)));// 実績
                    detail.addTotalList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL_" + i)));// 合計
                } else {
                    detail.addEstList(null);
                    detail.addOwList(null);
                    detail.addSmList(null);
                    detail.addTotalList(null);
                }
            }
            // 合計
            detail.addEstList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST")));// 見積合計
            // After the loop, each list holds 13 entries: twelve month slots, then this yearly
            // total. The query computed the total from all twelve monthly columns.
            detail.addOwList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW")));// 予定合計
            detail.addSmList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD")));// 実績合計
            detail.addTotalList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL")));// 合計合計

            // Details are added in result order, right after whichever header entry was added most
            // recently.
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
        // The returned map is never null; it is empty when no groups are found. Callers can
        // therefore call containsKey without a null check.
        Map<String, ShipItemGroup> map = new HashMap<String, ShipItemGroup>();

        // 条件設定
        ShipItemGroupSearchCondition itemGrp = new ShipItemGroupSearchCondition();
        // Only the company code is set, taken from the header's owner, so a map covers the groups
        // of one owner.
        itemGrp.setCompanyCode(header.getOwnerCode()); // 会社コード

        // The manager component is requested by its implementation class, not by the interface.
        ShipItemGroupManager manager = (ShipItemGroupManager) getComponent(ShipItemGroupManagerImpl.class);
        // 費目グループ情報を取得
        List<ShipItemGroup> list = manager.get(itemGrp);

        if (list == null || list.isEmpty()) {
            return map;
        }

        for (ShipItemGroup one : list) {
            // A duplicate code keeps the group that comes last in list order, because HashMap.put
            // replaces the earlier value.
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

        // Unlike mapping, this method adds the header before reading any row, so every vessel gets
        // exactly one header even with no detail rows. The group map is built lazily in the same
        // way.
        if (grpMap == null) {
            grpMap = getItemGroupMap(header);
        }

        while (rsDetail.next()) {

            // 明細追加
            ShipEstimateResultScheduleDetail detail = new ShipEstimateResultScheduleDetail();
            detail.setCostItemGrpCode(rsDetail.getString("SC_ITEM_GRP_CODE"));
            // 費目グループコードが存在すれば、名称を設定
            if (grpMap.containsKey(detail.getCostItemGrpCode())) {
                // Code without a group in the map, such as 'TOTAL' unless a real group uses it, is
                // left without a name.
                detail.setCostItemGrpName(grpMap.get(detail.getCostItemGrpCode()).getName()); // 費目名称
            }

            // Same slot count rule as mapping: only the first (endmonth - strmonth + 1) slots read
            // columns.
            int strmonth = BizUtil.getFiscalMonth(condition.getYmFrom(), getCompanyCode());
            int endmonth = BizUtil.getFiscalMonth(condition.getYmTo(), getCompanyCode());

            // 12カ月分表示
            for (int i = 1; i < 13; i++) {
                // Example: fiscal months 1 to 3 fill slots 1 to 3 of all twelve lists and put null
                // in slots 4 to 12. Each list keeps the same 13-entry shape as the preview lists.
                if (i <= (endmonth - strmonth + 1)) {

                    detail.addEstYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_JPY_" + i))); // 見積(円)
                    detail.addOwYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_JPY_" + i))); // 予定(円)
                    detail.addSmYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_JPY_" + i))); // 実績(円)
                    // TTL_JPY_n is OW_JPY_n + OD_JPY_n from the query, so the estimate is not part
                    // of this total.
                    detail.addTotalYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_JPY_" + i))); // 合計(円)

                    detail.addEstDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_USD_" + i))); // 見積(ドル)
                    detail.addOwDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW_USD_" + i))); // 予定(ドル)
                    detail.addSmDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD_USD_" + i))); // 実績(ドル)
                    detail.addTotalDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_USD_" + i))); // 合計(ドル)

                    // The sum lists take getSumData's converted columns, in which the other
                    // currency has been converted at the condition rate and rounded.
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

            // The 13th entry of each yen list is the yearly total the query summed over all twelve
            // months.
            detail.addEstYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_EST_JPY")));// 見積(合計):円
            detail.addOwYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OW_JPY")));// 予定(合計)
            detail.addSmYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OD_JPY")));// 実績(合計)
            detail.addTotalYenList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_JPY")));// 合計(合計)

            detail.addEstDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_EST_USD")));// 見積(合計):ドル
            detail.addOwDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OW_USD")));// 予定(合計)
            detail.addSmDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_OD_USD")));// 実績(合計)
            detail.addTotalDollList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TTL_USD")));// 合計(合計)

            // The converted yearly totals are sums of the rounded monthly values, so each equals
            // the sum of its twelve slots.
            detail.addEstSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST")));// 見積(合計):合計
            detail.addOwSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OW")));// 予定(合計)
            detail.addSmSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("OD")));// 実績(合計)
            detail.addTotalSumList(DecimalUtil.avoidNull(rsDetail.getBigDecimal("TOTAL")));// 合計(合計)

            // All rows of one vessel fall under the single header added above. There is no RATEKBN
            // split in Excel mode.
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

        // Lists the vessels to report on, one row per estimate header row, with display names
        // joined from the master tables.
        SQLCreator sql = new SQLCreator();
        // SQL作成
        sql.add(" SELECT ");
        sql.add("     oseh.KAI_CODE ");// 会社コード
        sql.add("    ,oseh.VESSEL_CODE ");// 船コード
        sql.add("    ,oseh.MANAGER_COMPANY ");// 管理会社
        sql.add("    ,ovm.VESSEL_NAME ");// 船名
        sql.add("    ,em.KAI_NAME ");// 会社名
        sql.add("    ,tm.TRI_NAME ");// 管理会社名
        // Rows come from the estimate header table. The joins below only add names and never
        // remove rows.
        sql.add(" FROM OW_SHIP_ESTIMATE_HDR oseh ");
        sql.add("     LEFT JOIN CM_VESSEL_MST ovm ");
        sql.add("     ON  oseh.KAI_CODE    = ovm.KAI_CODE ");
        sql.add("     AND oseh.VESSEL_CODE = ovm.VESSEL_CODE  ");
        sql.add("     LEFT JOIN ENV_MST em ");
        sql.add("     ON oseh.KAI_CODE = em.KAI_CODE ");
        sql.add("     LEFT JOIN TRI_MST tm ");
        sql.add("     ON  oseh.KAI_CODE        = tm.KAI_CODE ");
        sql.add("     AND oseh.MANAGER_COMPANY = tm.TRI_CODE  ");
        // The estimate year is the only required filter. The others apply only when set.
        sql.add(" WHERE oseh.EST_YEAR = ?", condition.getYear());// 見積年
        // A null or empty code adds no filter for that column.
        if (!Util.isNullOrEmpty(condition.getOwnerCode())) {
            sql.add(" AND   oseh.KAI_CODE = ? ", condition.getOwnerCode());// 会社コード
        }
        if (!Util.isNullOrEmpty(condition.getVesselCode())) {
            sql.add(" AND   oseh.VESSEL_CODE = ? ", condition.getVesselCode());// 船コード
        }
        if (!Util.isNullOrEmpty(condition.getManagerCode())) {
            sql.add(" AND   oseh.MANAGER_COMPANY = ? ", condition.getManagerCode());// 管理会社
        }
        // The list filter is added only when the owner list is non-null and the vessel list is
        // non-empty. It combines with AND with the single code filters above, so a row must pass
        // both.
        if (condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null &&
            !condition.getVesselCodeList().isEmpty()) {
            // '1 = 2' is always false, so only the OR terms that follow can match, and each pair
            // can start with OR.
            sql.add(" AND   ( 1 = 2 ");
            for (int i = 0; i < condition.getVesselCodeList().size(); i++) {
                // Index i is also read from the owner and manager lists, so both must hold at
                // least as many entries as the vessel list. Each position forms one owner, vessel
                // and manager triple that must match together.
                sql.add(" OR ( oseh.KAI_CODE = ? ", condition.getOwnerCodeList().get(i));// 会社コード
                sql.add("   AND oseh.VESSEL_CODE = ? ", condition.getVesselCodeList().get(i));// 船コード
                sql.add("   AND oseh.MANAGER_COMPANY = ? ) ", condition.getManagerCodeList().get(i));// 管理会社
            }
            sql.add(" ) ");
        }

        // No ORDER BY is given, so vessels come in the database's order. getBook closes this
        // ResultSet after its loop.
        ResultSet rsHeader = DBUtil.select(statement, sql);

        return rsHeader;
    }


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

        // Three layers. The innermost unites the three amount sources and pivots each row into 72
        // kind, currency and month columns. The middle one sums them per item group and adds the
        // TOTAL row. The outermost adds yearly totals, OW + OD totals and getSumData's converted
        // columns.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT ");
        // mappingExcel reads the columns of this outer layer by name. Renaming an alias here
        // breaks the mapping.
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
        // The yearly total adds all twelve slots. The amount builders give 0 for slots outside the
        // period, so those slots add nothing. Example: EST_JPY_1 = 100, EST_JPY_2 = 50 and all
        // others 0 give TTL_EST_JPY = 150.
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
        // The yearly yen total adds all twelve OW and all twelve OD yen columns; it equals the sum
        // of TTL_JPY_1 to TTL_JPY_12.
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
        // getSumData ends its last column with a comma, so another column must follow it. Here
        // that column is ROW_TYPE.
        sql.add(this.getSumData(condition).toSQL());
        // Marks the synthetic TOTAL row with 1 and item group rows with 0.
        sql.add("     CASE WHEN SC_ITEM_GRP_CODE = 'TOTAL' THEN 1 ELSE 0 END ROW_TYPE ");
        sql.add(" FROM ( ");
        // Sum per item group
        sql.add("     SELECT ");
        // Middle layer: one row per item group, summing the pivoted columns over every source row
        // of that group, whatever its kind or currency.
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
        // Innermost layer: one output row per source row of the three amount queries.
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
        sql.add("         FROM ( ");
        // UNION ALL takes its column names from the first branch, so getAmtData_01 must stay
        // first. Its aliases KBN, SC_ITEM_GRP_CODE, CUR_CODE and AMT01 to AMT12 name the columns
        // for _02 and _03, which line up by position only and must keep the same 15 columns in the
        // same order.
        sql.add(this.getAmtData_01(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("             UNION ALL ");
        sql.add(this.getAmtData_02(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("             UNION ALL ");
        sql.add(this.getAmtData_03(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add("         ) ");
        // MySQL requires every derived table to have an alias; other databases get none here.
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp01 ");
        }
        sql.add("     ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp02 ");
        }
        // Grouped by item group only, so the JPY and USD rows and all three kinds of one group
        // merge into one row. The pivot columns keep their values apart.
        sql.add("     GROUP BY SC_ITEM_GRP_CODE ");
        sql.add("     UNION ALL ");
        // TOTAL ROW
        sql.add(this.getAmtData_TTL(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp03 ");
        }
        // Rows are ordered by the SC_ITEM_GRP_CODE text alone. The 'TOTAL' row takes its place in
        // that text order; ROW_TYPE is not part of this sort.
        sql.add(" ORDER BY SC_ITEM_GRP_CODE ");

        ResultSet rs = DBUtil.select(stmt, sql);
        return rs;
    }


    /**
     * Detail query for the preview. Per item group and for the TOTAL row it gives three row sets,
     * told apart by RATEKBN: the yen amounts (A_JPY), the dollar amounts (B_USD) and both
     * converted into the collecting currency by getSumData (C_SUM). Each has EST_n, OW_n, OD_n
     * and TOTAL_n (OW + OD) for the 12 month slots plus their totals EST, OW, OD and TOTAL.
     * Rows come sorted by RATEKBN with TOTAL last, so mapping() makes one page of each set.
     * 
     * @param stmt
     * @param shipEstimateResultScheduleHeader
     * @param condition
     * @return ResultSet
     * @throws TException
     */
    protected ResultSet getDetailData(Statement stmt, ShipEstimateResultScheduleHeader shipEstimateResultScheduleHeader,
            ShipEstimateResultCondition condition) throws TException {

        // Builds three SELECTs over the same grouped amounts, one per RATEKBN set, joined by UNION
        // ALL and sorted as a whole.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT * FROM ( ");

        // 円・ドル金額: the columns must come in getSumData's order, since UNION ALL matches them
        // by position.
        String[] curs = { "JPY", "USD" };
        for (String cur : curs) {
            sql.add(" SELECT ");
            sql.add("     SC_ITEM_GRP_CODE, ");
            for (String kbn : new String[] { "EST", "OW", "OD" }) {
                StringBuilder ttl = new StringBuilder();
                for (int i = 1; i <= 12; i++) {
                    // Example for cur = USD, kbn = OW, i = 3: this appends '     OW_USD_3 OW_3, '.
                    sql.add("     " + kbn + "_" + cur + "_" + i + " " + kbn + "_" + i + ", ");
                    // Collects the yearly expression. For OW in USD it becomes '     OW_USD_1 +
                    // OW_USD_2 + ... + OW_USD_12'.
                    ttl.append(i == 1 ? "     " : " + ").append(kbn + "_" + cur + "_" + i);
                }
                // The yearly alias EST, OW or OD follows the twelve months, matching getSumData's
                // order of months 1 to 12 and then the total.
                sql.add(ttl.append(" " + kbn + ", ").toString());
            }
            // 合計（予定 + 実績）
            StringBuilder ttl = new StringBuilder();
            for (int i = 1; i <= 12; i++) {
                // TOTAL_n is owner payments plus actuals in the same currency; the estimate stays
                // out. Example for JPY, i = 2: '     OW_JPY_2 + OD_JPY_2 TOTAL_2, '.
                sql.add("     OW_" + cur + "_" + i + " + OD_" + cur + "_" + i + " TOTAL_" + i + ", ");
                ttl.append(i == 1 ? "     " : " + ").append("OW_" + cur + "_" + i + " + OD_" + cur + "_" + i);
            }
            // The yearly TOTAL adds OW and OD for all twelve months, so it equals TOTAL_1 + ... +
            // TOTAL_12.
            sql.add(ttl.append(" TOTAL, ").toString());
            // The A_, B_ and C_ prefixes make the text sort on RATEKBN put yen first, dollars
            // second and converted sums last.
            sql.add("JPY".equals(cur) ? "     'A_JPY' RATEKBN " : "     'B_USD' RATEKBN ");
            sql.add(" FROM ( ");
            // Each branch embeds its own copy of getGroupData, and each copy contains the amount
            // union twice (per group and for TOTAL). One vessel's query therefore holds six copies
            // of getAmtData_01 to _03, all built from the same header and condition.
            sql.add(this.getGroupData(shipEstimateResultScheduleHeader, condition).toSQL());
            sql.add(" ) ");
            if (DBUtil.isUseMySQL) {
                // Set aliasing.
                sql.add(" AS temp_" + cur + " ");
            }
            // Every currency branch ends with UNION ALL, so the converted branch below must always
            // follow the loop.
            sql.add(" UNION ALL ");
        }

        // 集計通貨に換算した金額
        sql.add(" SELECT ");
        // Converted set: the same row per item group and TOTAL, with values from getSumData
        // instead of raw columns.
        sql.add("     SC_ITEM_GRP_CODE, ");
        // Supplies EST_1 to TOTAL with a trailing comma, which the RATEKBN column below closes.
        sql.add(this.getSumData(condition).toSQL());
        sql.add("     'C_SUM' RATEKBN ");
        sql.add(" FROM ( ");
        sql.add(this.getGroupData(shipEstimateResultScheduleHeader, condition).toSQL());
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp_SUM ");
        }
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp_ALL ");
        }
        // mapping depends on this order: all rows of one RATEKBN value must be contiguous,
        // otherwise it would add the header more than once per set.
        sql.add(" ORDER BY RATEKBN, CASE WHEN SC_ITEM_GRP_CODE = 'TOTAL' THEN 1 ELSE 0 END, SC_ITEM_GRP_CODE ");

        ResultSet rs = DBUtil.select(stmt, sql);
        return rs;
    }

    /**
     * Amount columns of the item group sums, in the order of getDetailDataExcel's middle layer:
     * EST, OW, OD (KBN 01, 02, 03), each JPY then USD, months 1 to 12.
     * 
     * @return 列名
     */
    protected String[] getAmtColumns() {
        // 72 = 3 kinds × 2 currencies × 12 months.
        String[] columns = new String[72];
        int n = 0;
        for (String kbn : new String[] { "EST", "OW", "OD" }) {
            for (String cur : new String[] { "JPY", "USD" }) {
                for (int i = 1; i <= 12; i++) {
                    // Nesting order is kind, then currency, then month. Examples: n = 0 is
                    // EST_JPY_1, n = 12 is EST_USD_1, n = 24 is OW_JPY_1 and n = 71 is OD_USD_12.
                    // getGroupData and getAmtData_TTL both loop over this array, so their UNION
                    // ALL lines up by position.
                    columns[n++] = kbn + "_" + cur + "_" + i;
                }
            }
        }
        return columns;
    }

    /**
     * The three amount sources (getAmtData_01 to _03) split by currency and KBN into the columns
     * of getAmtColumns, one row per source row.
     * 
     * @param header ヘッダ
     * @param condition 条件
     * @return SQL
     */
    protected SQLCreator getAmtDataByCurrency(ShipEstimateResultScheduleHeader header, ShipEstimateResultCondition condition) {
        // Generated form of the innermost pivot of getDetailDataExcel, used by getGroupData and
        // getAmtData_TTL.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT ");
        sql.add("     SC_ITEM_GRP_CODE ");
        // Pairs of output prefix and KBN code: EST is '01', OW is '02' and OD is '03'. The loop
        // steps by two to read one pair at a time.
        String[] kbns = { "EST", "01", "OW", "02", "OD", "03" };
        for (int k = 0; k < kbns.length; k += 2) {
            for (String cur : new String[] { "JPY", "USD" }) {
                for (int i = 1; i <= 12; i++) {
                    // AMT numbers are zero-padded to two digits to match AMT01 to AMT12. Example:
                    // k = 2, cur USD, i = 3 gives ",CASE WHEN CUR_CODE = 'USD' AND KBN = '02' THEN
                    // AMT03 ELSE 0 END OW_USD_3".
                    sql.add("    ,CASE WHEN CUR_CODE = '" + cur + "' AND KBN = '" + kbns[k + 1] + "' THEN AMT"
                        + (i < 10 ? "0" : "") + i + " ELSE 0 END " + kbns[k] + "_" + cur + "_" + i);
                }
            }
        }
        sql.add(" FROM ( ");
        // getAmtData_01 comes first here too, since its aliases name the columns of the whole
        // union.
        sql.add(this.getAmtData_01(header, condition).toSQL());
        sql.add("     UNION ALL ");
        sql.add(this.getAmtData_02(header, condition).toSQL());
        sql.add("     UNION ALL ");
        sql.add(this.getAmtData_03(header, condition).toSQL());
        sql.add(" ) ");
        // MySQL needs this derived table alias.
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp01 ");
        }
        return sql;
    }

    /**
     * Sums per item group plus the TOTAL row (getAmtData_TTL): the middle layer of
     * getDetailDataExcel.
     * 
     * @param header ヘッダ
     * @param condition 条件
     * @return SQL
     */
    protected SQLCreator getGroupData(ShipEstimateResultScheduleHeader header, ShipEstimateResultCondition condition) {
        // Produces the SC_ITEM_GRP_CODE column plus the 72 summed columns, first one row per item
        // group and then one TOTAL row.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT ");
        sql.add("     SC_ITEM_GRP_CODE ");
        for (String column : getAmtColumns()) {
            // Each column is summed under its own name, so the names stay those of getAmtColumns
            // for the callers.
            sql.add("    ,SUM(" + column + ") " + column);
        }
        sql.add(" FROM ( ");
        sql.add(this.getAmtDataByCurrency(header, condition).toSQL());
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp02 ");
        }
        // One row per item group code present in the amount sources for this vessel.
        sql.add(" GROUP BY SC_ITEM_GRP_CODE ");
        sql.add(" UNION ALL ");
        // The TOTAL row has the same 73 columns in the same order, as UNION ALL requires.
        sql.add(this.getAmtData_TTL(header, condition).toSQL());
        return sql;
    }

    /**
     * 合計行: the amount columns of all item groups summed into one row whose SC_ITEM_GRP_CODE is
     * 'TOTAL'. Its columns match the per-group sums it is united with (getAmtColumns order).
     * 
     * @param header ヘッダ
     * @param condition 条件
     * @return SQL
     */
    protected SQLCreator getAmtData_TTL(ShipEstimateResultScheduleHeader header, ShipEstimateResultCondition condition) {
        // Sums all item groups of the vessel into a single row.
        SQLCreator sql = new SQLCreator();
        sql.add(" SELECT ");
        // A literal code. The mappers look it up in grpMap like any other code, and the ORDER BY
        // clauses test this same text.
        sql.add("     'TOTAL' SC_ITEM_GRP_CODE ");
        for (String column : getAmtColumns()) {
            // SUM without GROUP BY always yields exactly one row. When the vessel has no amount
            // rows at all, that row still exists with NULL sums, so each detail query returns at
            // least the TOTAL row, and the preview adds all three headers even for such a vessel.
            sql.add("    ,SUM(" + column + ") " + column);
        }
        sql.add(" FROM ( ");
        // A separate copy of the pivot, summed directly from the raw source rows rather than from
        // the per-group sums.
        sql.add(this.getAmtDataByCurrency(header, condition).toSQL());
        sql.add(" ) ");
        if (DBUtil.isUseMySQL) {
            // Set aliasing.
            sql.add(" AS temp_TTL ");
        }
        return sql;
    }


	/** 会社情報 */
	protected Company companyInfo = null;

	/**
	 * 集計通貨に応じた集計SQL作成
	 * @param condition 検索条件
	 * @return 集計SQLの作成
	 */
	protected SQLCreator getSumData(ShipEstimateResultCondition condition) {
		// Builds 52 columns: EST_1 to EST_12 and EST, OW_1 to OW_12 and OW, OD_1 to OD_12 and OD,
		// TOTAL_1 to TOTAL_12 and TOTAL. Each column is followed by a comma, and the input columns
		// it reads must already be present in the enclosing SELECT.
		SQLCreator sql = new SQLCreator();

		// 金額は小数点指定端数処理：四捨五入
		String sqlFraction = "ROUND";

		// 集計通貨がJPYの場合はUSD金額をレートで換算して加算、それ以外はJPY金額をレートで換算して加算する
		if (condition.getSumCur() == SumCurrencyDivision.JPY) {
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_1 + " + sqlFraction + " ( EST_USD_1 * " + condition.getRate());
			// Each cell adds the collecting currency's own amount to the other currency's amount
			// converted at condition.getRate(), rounded to the decimal places of companyInfo's JPY
			// currency. The rate is concatenated into the SQL text as it prints, while the decimal
			// places are bound to this ?. Example: rate 150, EST_JPY_1 = 1000, EST_USD_1 = 10.005
			// and 0 decimals give 1000 + ROUND(1500.75, 0) = 2501.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Closes ROUND and names the cell. Months 2 to 12 below repeat this pattern with their
			// own column numbers.
			sql.add("	) EST_1,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_2 + " + sqlFraction + " ( EST_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_2,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_3 + " + sqlFraction + " ( EST_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_3,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_4 + " + sqlFraction + " ( EST_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_4,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_5 + " + sqlFraction + " ( EST_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_5,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_6 + " + sqlFraction + " ( EST_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_6,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_7 + " + sqlFraction + " ( EST_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_7,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_8 + " + sqlFraction + " ( EST_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_8,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_9 + " + sqlFraction + " ( EST_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_9,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_10 + " + sqlFraction + " ( EST_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_10,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_11 + " + sqlFraction + " ( EST_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_11,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_12 + " + sqlFraction + " ( EST_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Last monthly estimate cell. The yearly total follows.
			sql.add("	) EST_12,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_1 + " + sqlFraction + " ( EST_USD_1 * " + condition.getRate());
			// The yearly total repeats each month's rounded expression joined by '+', so EST
			// always equals EST_1 + ... + EST_12 and the sum is not rounded again.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_2 + " + sqlFraction + " ( EST_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_3 + " + sqlFraction + " ( EST_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_4 + " + sqlFraction + " ( EST_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_5 + " + sqlFraction + " ( EST_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_6 + " + sqlFraction + " ( EST_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_7 + " + sqlFraction + " ( EST_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_8 + " + sqlFraction + " ( EST_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_9 + " + sqlFraction + " ( EST_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_10 + " + sqlFraction + " ( EST_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_11 + " + sqlFraction + " ( EST_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_12 + " + sqlFraction + " ( EST_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// The yearly estimate total ends here. OW and OD below follow the same
			// month-then-total pattern.
			sql.add("	) EST,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_1 + " + sqlFraction + " ( OW_USD_1 * " + condition.getRate());
			// Owner payment cells, converted and rounded month by month exactly like the estimate
			// cells above.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_1,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_2 + " + sqlFraction + " ( OW_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_2,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_3 + " + sqlFraction + " ( OW_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_3,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_4 + " + sqlFraction + " ( OW_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_4,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_5 + " + sqlFraction + " ( OW_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_5,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_6 + " + sqlFraction + " ( OW_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_6,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_7 + " + sqlFraction + " ( OW_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_7,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_8 + " + sqlFraction + " ( OW_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_8,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_9 + " + sqlFraction + " ( OW_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_9,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_10 + " + sqlFraction + " ( OW_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_10,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_11 + " + sqlFraction + " ( OW_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_11,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_12 + " + sqlFraction + " ( OW_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Last monthly owner payment cell. Its yearly total follows.
			sql.add("	) OW_12,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_1 + " + sqlFraction + " ( OW_USD_1 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_2 + " + sqlFraction + " ( OW_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_3 + " + sqlFraction + " ( OW_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_4 + " + sqlFraction + " ( OW_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_5 + " + sqlFraction + " ( OW_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_6 + " + sqlFraction + " ( OW_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_7 + " + sqlFraction + " ( OW_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_8 + " + sqlFraction + " ( OW_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_9 + " + sqlFraction + " ( OW_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_10 + " + sqlFraction + " ( OW_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_11 + " + sqlFraction + " ( OW_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_12 + " + sqlFraction + " ( OW_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// The yearly owner payment total is the sum of the twelve rounded monthly cells.
			sql.add("	) OW,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_1 + " + sqlFraction + " ( OD_USD_1 * " + condition.getRate());
			// Actual payment cells use the same conversion and rounding.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_1,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_2 + " + sqlFraction + " ( OD_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_2,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_3 + " + sqlFraction + " ( OD_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_3,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_4 + " + sqlFraction + " ( OD_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_4,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_5 + " + sqlFraction + " ( OD_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_5,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_6 + " + sqlFraction + " ( OD_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_6,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_7 + " + sqlFraction + " ( OD_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_7,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_8 + " + sqlFraction + " ( OD_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_8,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_9 + " + sqlFraction + " ( OD_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_9,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_10 + " + sqlFraction + " ( OD_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_10,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_11 + " + sqlFraction + " ( OD_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_11,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_12 + " + sqlFraction + " ( OD_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Last monthly actual cell. Its yearly total follows.
			sql.add("	) OD_12,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_1 + " + sqlFraction + " ( OD_USD_1 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_2 + " + sqlFraction + " ( OD_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_3 + " + sqlFraction + " ( OD_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_4 + " + sqlFraction + " ( OD_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_5 + " + sqlFraction + " ( OD_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_6 + " + sqlFraction + " ( OD_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_7 + " + sqlFraction + " ( OD_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_8 + " + sqlFraction + " ( OD_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_9 + " + sqlFraction + " ( OD_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_10 + " + sqlFraction + " ( OD_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_11 + " + sqlFraction + " ( OD_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_12 + " + sqlFraction + " ( OD_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// The yearly actual total is the sum of the twelve rounded monthly cells.
			sql.add("	) OD,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_1 + OD_JPY_1 + " + sqlFraction + " (( OW_USD_1 + OD_USD_1 ) * " + condition.getRate());
			// TOTAL_n converts the OW and OD dollars together and rounds once, so it can differ
			// from OW_n + OD_n. Example: rate 150, 0 decimals, OW_USD_n = OD_USD_n = 0.003 and no
			// yen. OW_n and OD_n each add ROUND(0.45, 0) = 0, but TOTAL_n adds ROUND(0.9, 0) = 1.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_1,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_2 + OD_JPY_2 + " + sqlFraction + " (( OW_USD_2 + OD_USD_2 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_2,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_3 + OD_JPY_3 + " + sqlFraction + " (( OW_USD_3 + OD_USD_3 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_3,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_4 + OD_JPY_4 + " + sqlFraction + " (( OW_USD_4 + OD_USD_4 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_4,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_5 + OD_JPY_5 + " + sqlFraction + " (( OW_USD_5 + OD_USD_5 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_5,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_6 + OD_JPY_6 + " + sqlFraction + " (( OW_USD_6 + OD_USD_6 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_6,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_7 + OD_JPY_7 + " + sqlFraction + " (( OW_USD_7 + OD_USD_7 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_7,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_8 + OD_JPY_8 + " + sqlFraction + " (( OW_USD_8 + OD_USD_8 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_8,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_9 + OD_JPY_9 + " + sqlFraction + " (( OW_USD_9 + OD_USD_9 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_9,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_10 + OD_JPY_10 + " + sqlFraction + " (( OW_USD_10 + OD_USD_10 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_10,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_11 + OD_JPY_11 + " + sqlFraction + " (( OW_USD_11 + OD_USD_11 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_11,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_12 + OD_JPY_12 + " + sqlFraction + " (( OW_USD_12 + OD_USD_12 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Last monthly combined cell. The yearly TOTAL follows.
			sql.add("	) TOTAL_12,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_1 + OD_JPY_1 + " + sqlFraction + " (( OW_USD_1 + OD_USD_1 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// The yearly TOTAL adds the twelve once-rounded combined cells, so it matches TOTAL_1
			// to TOTAL_12 rather than OW + OD.
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_2 + OD_JPY_2 + " + sqlFraction + " (( OW_USD_2 + OD_USD_2 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_3 + OD_JPY_3 + " + sqlFraction + " (( OW_USD_3 + OD_USD_3 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_4 + OD_JPY_4 + " + sqlFraction + " (( OW_USD_4 + OD_USD_4 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_5 + OD_JPY_5 + " + sqlFraction + " (( OW_USD_5 + OD_USD_5 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_6 + OD_JPY_6 + " + sqlFraction + " (( OW_USD_6 + OD_USD_6 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_7 + OD_JPY_7 + " + sqlFraction + " (( OW_USD_7 + OD_USD_7 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_8 + OD_JPY_8 + " + sqlFraction + " (( OW_USD_8 + OD_USD_8 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_9 + OD_JPY_9 + " + sqlFraction + " (( OW_USD_9 + OD_USD_9 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_10 + OD_JPY_10 + " + sqlFraction + " (( OW_USD_10 + OD_USD_10 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_11 + OD_JPY_11 + " + sqlFraction + " (( OW_USD_11 + OD_USD_11 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_12 + OD_JPY_12 + " + sqlFraction + " (( OW_USD_12 + OD_USD_12 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Trailing comma: the caller must append one more column after this one.
			sql.add("	) TOTAL,");
		} else {

			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_1 + " + sqlFraction + " ( EST_JPY_1 / " + condition.getRate());
			// Any collecting currency other than JPY takes this branch: dollar amounts plus yen
			// divided by the rate, rounded to the decimal places of companyInfo's USD currency.
			// Example: rate 150, 2 decimals, OW_USD_2 = 20 and OW_JPY_2 = 1000 give 20 +
			// ROUND(6.666..., 2) = 26.67. The rate divides here, so it must not be zero.
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_1,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_2 + " + sqlFraction + " ( EST_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_2,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_3 + " + sqlFraction + " ( EST_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_3,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_4 + " + sqlFraction + " ( EST_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_4,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_5 + " + sqlFraction + " ( EST_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_5,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_6 + " + sqlFraction + " ( EST_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_6,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_7 + " + sqlFraction + " ( EST_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_7,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_8 + " + sqlFraction + " ( EST_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_8,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_9 + " + sqlFraction + " ( EST_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_9,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_10 + " + sqlFraction + " ( EST_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_10,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_11 + " + sqlFraction + " ( EST_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_11,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_12 + " + sqlFraction + " ( EST_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// Last monthly estimate cell in dollars. The yearly total follows.
			sql.add("	) EST_12,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_1 + " + sqlFraction + " ( EST_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// As in the yen branch, the yearly total repeats each rounded monthly term joined by
			// '+'.
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_2 + " + sqlFraction + " ( EST_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_3 + " + sqlFraction + " ( EST_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_4 + " + sqlFraction + " ( EST_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_5 + " + sqlFraction + " ( EST_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_6 + " + sqlFraction + " ( EST_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_7 + " + sqlFraction + " ( EST_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_8 + " + sqlFraction + " ( EST_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_9 + " + sqlFraction + " ( EST_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_10 + " + sqlFraction + " ( EST_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_11 + " + sqlFraction + " ( EST_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_12 + " + sqlFraction + " ( EST_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// The yearly dollar estimate total ends here. OW and OD follow the same pattern.
			sql.add("	) EST,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_1 + " + sqlFraction + " ( OW_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_1,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_2 + " + sqlFraction + " ( OW_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_2,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_3 + " + sqlFraction + " ( OW_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_3,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_4 + " + sqlFraction + " ( OW_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_4,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_5 + " + sqlFraction + " ( OW_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_5,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_6 + " + sqlFraction + " ( OW_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_6,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_7 + " + sqlFraction + " ( OW_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_7,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_8 + " + sqlFraction + " ( OW_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_8,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_9 + " + sqlFraction + " ( OW_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_9,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_10 + " + sqlFraction + " ( OW_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_10,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_11 + " + sqlFraction + " ( OW_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_11,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_12 + " + sqlFraction + " ( OW_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// Last monthly owner payment cell in dollars.
			sql.add("	) OW_12,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_1 + " + sqlFraction + " ( OW_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_2 + " + sqlFraction + " ( OW_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_3 + " + sqlFraction + " ( OW_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_4 + " + sqlFraction + " ( OW_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_5 + " + sqlFraction + " ( OW_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_6 + " + sqlFraction + " ( OW_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_7 + " + sqlFraction + " ( OW_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_8 + " + sqlFraction + " ( OW_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_9 + " + sqlFraction + " ( OW_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_10 + " + sqlFraction + " ( OW_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_11 + " + sqlFraction + " ( OW_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_12 + " + sqlFraction + " ( OW_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// The yearly owner payment total in dollars is the sum of the twelve rounded cells.
			sql.add("	) OW,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_1 + " + sqlFraction + " ( OD_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_1,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_2 + " + sqlFraction + " ( OD_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_2,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_3 + " + sqlFraction + " ( OD_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_3,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_4 + " + sqlFraction + " ( OD_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_4,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_5 + " + sqlFraction + " ( OD_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_5,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_6 + " + sqlFraction + " ( OD_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_6,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_7 + " + sqlFraction + " ( OD_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_7,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_8 + " + sqlFraction + " ( OD_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_8,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_9 + " + sqlFraction + " ( OD_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_9,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_10 + " + sqlFraction + " ( OD_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_10,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_11 + " + sqlFraction + " ( OD_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_11,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_12 + " + sqlFraction + " ( OD_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// Last monthly actual cell in dollars.
			sql.add("	) OD_12,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_1 + " + sqlFraction + " ( OD_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_2 + " + sqlFraction + " ( OD_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_3 + " + sqlFraction + " ( OD_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_4 + " + sqlFraction + " ( OD_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_5 + " + sqlFraction + " ( OD_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_6 + " + sqlFraction + " ( OD_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_7 + " + sqlFraction + " ( OD_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_8 + " + sqlFraction + " ( OD_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_9 + " + sqlFraction + " ( OD_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_10 + " + sqlFraction + " ( OD_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_11 + " + sqlFraction + " ( OD_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_12 + " + sqlFraction + " ( OD_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// The yearly actual total in dollars is the sum of the twelve rounded cells.
			sql.add("	) OD,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_1 + OD_USD_1 + " + sqlFraction + " (( OW_JPY_1 + OD_JPY_1 ) / " + condition.getRate());
			// Converts the combined OW and OD yen once per month, with one rounding, just as the
			// yen branch does for dollars.
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_1,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_2 + OD_USD_2 + " + sqlFraction + " (( OW_JPY_2 + OD_JPY_2 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_2,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_3 + OD_USD_3 + " + sqlFraction + " (( OW_JPY_3 + OD_JPY_3 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_3,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_4 + OD_USD_4 + " + sqlFraction + " (( OW_JPY_4 + OD_JPY_4 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_4,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_5 + OD_USD_5 + " + sqlFraction + " (( OW_JPY_5 + OD_JPY_5 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_5,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_6 + OD_USD_6 + " + sqlFraction + " (( OW_JPY_6 + OD_JPY_6 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_6,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_7 + OD_USD_7 + " + sqlFraction + " (( OW_JPY_7 + OD_JPY_7 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	          ) TOTAL_7,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_8 + OD_USD_8 + " + sqlFraction + " (( OW_JPY_8 + OD_JPY_8 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_8,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_9 + OD_USD_9 + " + sqlFraction + " (( OW_JPY_9 + OD_JPY_9 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_9,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_10 + OD_USD_10 + " + sqlFraction + " (( OW_JPY_10 + OD_JPY_10 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_10,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_11 + OD_USD_11 + " + sqlFraction + " (( OW_JPY_11 + OD_JPY_11 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_11,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_12 + OD_USD_12 + " + sqlFraction + " (( OW_JPY_12 + OD_JPY_12 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// Last combined monthly cell in dollars.
			sql.add("	) TOTAL_12,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_1 + OD_USD_1 + " + sqlFraction + " (( OW_JPY_1 + OD_JPY_1 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// The yearly TOTAL adds the twelve combined cells, each already rounded.
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_2 + OD_USD_2 + " + sqlFraction + " (( OW_JPY_2 + OD_JPY_2 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_3 + OD_USD_3 + " + sqlFraction + " (( OW_JPY_3 + OD_JPY_3 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_4 + OD_USD_4 + " + sqlFraction + " (( OW_JPY_4 + OD_JPY_4 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_5 + OD_USD_5 + " + sqlFraction + " (( OW_JPY_5 + OD_JPY_5 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_6 + OD_USD_6 + " + sqlFraction + " (( OW_JPY_6 + OD_JPY_6 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_7 + OD_USD_7 + " + sqlFraction + " (( OW_JPY_7 + OD_JPY_7 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_8 + OD_USD_8 + " + sqlFraction + " (( OW_JPY_8 + OD_JPY_8 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_9 + OD_USD_9 + " + sqlFraction + " (( OW_JPY_9 + OD_JPY_9 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_10 + OD_USD_10 + " + sqlFraction + " (( OW_JPY_10 + OD_JPY_10 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_11 + OD_USD_11 + " + sqlFraction + " (( OW_JPY_11 + OD_JPY_11 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_12 + OD_USD_12 + " + sqlFraction + " (( OW_JPY_12 + OD_JPY_12 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			// Trailing comma here too, so both branches leave the same column layout for the
			// caller.
			sql.add("	) TOTAL,");
		}

		return sql;
	}


	/**
	 * 船舶見積実績表（経費年間予算）：経費（月別集計情報）取得SQL
	 * 
	 * @param headerbean
	 * @param bean
	 * @return SQL
	 */
	protected SQLCreator getAmtData_01(ShipEstimateResultScheduleHeader headerbean, ShipEstimateResultCondition bean) {

		// The same WHERE clause goes into both the yen and dollar SELECT, so both read the same
		// estimate rows.
		SQLCreator whereSQL = new SQLCreator();
		whereSQL.add(" WHERE est.TARGET_YEAR = ? ", bean.getYear());
		// Only estimate rows whose COST_KBN equals ODType.MD's code are read.
		whereSQL.add(" AND   est.COST_KBN    = ? ", ODType.MD.code);
		whereSQL.add(" AND   est.KAI_CODE    = ? ", headerbean.getOwnerCode());
		whereSQL.add(" AND   est.VESSEL_CODE = ? ", headerbean.getVesselCode());
		// An empty manager code on the header adds no filter, so estimates of every manager for
		// this owner and vessel are read.
		if (!Util.isNullOrEmpty(headerbean.getManagerCode())) {
			whereSQL.add(" AND   est.MANAGER_COMPANY = ? ", headerbean.getManagerCode());
		}

		// The fiscal month numbers of the period bounds choose which AMOUNT_YEN_n and
		// AMOUNT_DOLL_n columns are read; the column suffix is the fiscal month.
		int fromtukido = BizUtil.getFiscalMonth(bean.getFromYmDate(), getCompanyCode());

		int totukido = BizUtil.getFiscalMonth(bean.getToYmDate(), getCompanyCode());

		// 円金額（月別カラムは期首からの月度順）
		SQLCreator sql = new SQLCreator();

		sql.add(" SELECT ");
		// KBN and CUR_CODE are literals. Their aliases name the columns of every union this query
		// heads.
		sql.add("     '01' AS KBN ");
		sql.add("    ,kmk.COST_ITEM_GRP_CODE AS SC_ITEM_GRP_CODE ");
		sql.add("    ,'JPY' CUR_CODE ");

		// Slots fill in order from the period's first fiscal month. Example: fromtukido 4 and
		// totukido 6 give AMT01 = AMOUNT_YEN_4, AMT02 = AMOUNT_YEN_5, AMT03 = AMOUNT_YEN_6, and 0
		// for AMT04 to AMT12.
		if (fromtukido <= totukido) {
			// NVL counts a NULL month column as 0 in the sum.
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT01 ");
			// Advancing fromtukido only when a slot is filled moves the next slot on to the
			// following fiscal month.
			fromtukido++;
		} else {
			// If fromtukido starts above totukido, this literal 0 is used for all twelve slots.
			sql.add("    ,0  AS AMT01 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT02 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT02 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT03 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT03 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT04 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT04 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT05 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT05 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT06 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT06 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT07 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT07 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT08 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT08 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT09 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT09 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT10 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT10 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT11 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT11 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT12 ");
			fromtukido++;
		} else {
			// Once past the period end, every remaining slot is the literal 0, so later months
			// never contribute.
			sql.add("    ,0  AS AMT12 ");
		}

		sql.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		// The INNER JOIN keeps only detail rows whose SUBJECT_CODE has a link row for the same
		// company. The link's COST_ITEM_GRP_CODE becomes the item group.
		sql.add("     INNER JOIN OW_KMK_LINK_MST kmk ");
		sql.add("     ON  est.KAI_CODE     = kmk.KAI_CODE ");
		sql.add("     AND est.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE ");
		sql.add(whereSQL.toSQL());
		// One yen row per item group.
		sql.add(" GROUP BY kmk.COST_ITEM_GRP_CODE ");

		// This reset is required because the yen part advanced fromtukido. Without it, the dollar
		// part would start past the period and read only zeros.
		fromtukido = BizUtil.getFiscalMonth(bean.getFromYmDate(), getCompanyCode());
		// ドル金額
		sql.add(" UNION ALL ");
		// Dollar part with the same columns in the same order, since UNION ALL matches by
		// position.
		sql.add(" SELECT ");
		sql.add("     '01' AS KBN ");
		sql.add("    ,kmk.COST_ITEM_GRP_CODE AS SC_ITEM_GRP_CODE ");
		sql.add("    ,'USD' CUR_CODE ");
		if (fromtukido <= totukido) {
			// Same slot mapping as the yen part, reading AMOUNT_DOLL_n instead.
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT01 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT01 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT02 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT02 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT03 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT03 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT04 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT04 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT05 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT05 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT06 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT06 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT07 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT07 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT08 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT08 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT09 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT09 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT10 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT10 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT11 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT11 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT12 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT12 ");
		}

		sql.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		sql.add("     INNER JOIN OW_KMK_LINK_MST kmk ");
		sql.add("     ON  est.KAI_CODE     = kmk.KAI_CODE ");
		sql.add("     AND est.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE ");
		sql.add(whereSQL.toSQL());
		// One dollar row per item group.
		sql.add(" GROUP BY kmk.COST_ITEM_GRP_CODE ");

		// The result holds up to two rows per item group, one JPY and one USD, both with KBN '01'.
		return sql;
	}

    /** 一時テーブル名 */
    protected String tempTableName = null;

    /**
     * オーナーのSQL作成部分
     * 
     * @param ownerHeader オーナーヘッダ情報
     * @param condition 検索条件
     * @return オーナーのSQL作成部分
     */
    protected SQLCreator getAmtData_02(ShipEstimateResultScheduleHeader ownerHeader,
        ShipEstimateResultCondition condition) {
        // Three builders: the main query, the foreign currency conversion expression reused in
        // every slot, and the accrual conversion expression used only when isEstInc is set.
        SQLCreator amtData_02 = new SQLCreator();
        SQLCreator amtData_02_amtPart = new SQLCreator();
        SQLCreator amtData_02_amtPartest = new SQLCreator();

        // Applied to each monthly SUM, so the slot total is multiplied by the rate of the matching
        // work table row. NVL turns a missing rate into 0. Example: a slot sum of 1000 and
        // est.RATE 0.5 give AMT = 500.
        String multi = " * NVL(est.RATE, 0)";// 見積レートの乗算
        // 基軸通貨
        String keyCurrency = companyInfo.getAccountConfig().getKeyCurrency().getCode();
        // 換算区分で乗算/除算を切り替え
        if (ConvertType.MULTIPLICATION.equals(condition.getCompany().getAccountConfig().getConvertType())) {
            // A slip in a currency other than JPY or USD is converted with the slip header's
            // CUR_RATE and rounded to whole units. The convert type comes from
            // condition.getCompany(), while the key currency comes from companyInfo. Example with
            // multiplication: LCL_AMOUNT 200 and CUR_RATE 1.5 give 300.
            amtData_02_amtPart.add("        ROUND(sdt.LCL_AMOUNT * shd.CUR_RATE, 0) ");
        } else {
            // Any convert type other than MULTIPLICATION divides, so CUR_RATE must be non-zero for
            // such slips.
            amtData_02_amtPart.add("        ROUND(sdt.LCL_AMOUNT / shd.CUR_RATE, 0) ");
        }

        amtData_02.add(" SELECT ");
        // '02' and the other unaliased columns take their names from getAmtData_01, the first
        // branch of the union that embeds this query.
        amtData_02.add("     '02', ");
        amtData_02.add("     sdt.SC_ITEM_GRP_CODE, ");
        // JPY and USD slips keep their currency. Any other currency is reported under the key
        // currency, matching its converted amount.
        amtData_02.add("     CASE WHEN shd.CUR_CODE IN ('JPY','USD') THEN shd.CUR_CODE ");
        // Any key currency other than JPY falls back to USD.
        if (keyCurrency.equals("JPY")) {
            amtData_02.add("     ELSE 'JPY' END CUR_CODE, ");
        } else {
            amtData_02.add("     ELSE 'USD' END CUR_CODE, ");
        }

        // Slot n sums a slip only when its DEN_DATE is inside both the condition's n-th date pair
        // and the whole period, and when the fiscal year of that pair's start equals the requested
        // year.
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate1());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate1());
        // This comparison is between two values bound from Java, so it is the same for every row.
        // When the fiscal year of getFromDate1 differs from getYear, slot 1 is 0 throughout.
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate1(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND sdt.DEN_DATE <= ? ", condition.getToYmDate());
        // First branch: foreign currency slip, amount converted by the expression built above.
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        // Second branch: a JPY or USD slip, with its amount taken as is. A slip matching neither
        // branch gives 0.
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate1());
        amtData_02.add("\t          AND  sdt.DEN_DATE <= ? ", condition.getToDate1());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate1(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        // Multiplying after SUM is valid here because est.RATE is one of the GROUP BY columns.
        amtData_02.add("     ) " + multi + " AMT01, ");
        // Slots 2 to 12 repeat the same two-branch pattern; only the date pair getters change.
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate2());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate2());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate2(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate2());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate2());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate2(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT02, ");
        amtData_02.add("\t SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate3());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate3());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate3(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate3());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate3());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate3(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT03, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate4());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate4());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate4(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate4());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate4());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate4(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT04, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate5());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate5());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate5(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate5());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate5());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate5(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT05, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate6());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate6());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate6(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate6());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate6());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate6(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT06, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate7());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate7());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate7(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate7());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate7());
        amtData_02.add("              AND  sdt.DEN_DATE >=  ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate7(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT07, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate8());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate8());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate8(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate8());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate8());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate8(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT08, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate9());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate9());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate9(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate9());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate9());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate9(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT09, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate10());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate10());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate10(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate10());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate10());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate10(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT10, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate11());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate11());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate11(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate11());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate11());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate11(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT11, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate12());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate12());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate12(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate12());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate12());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate12(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        // The last slot has no trailing comma because FROM follows.
        amtData_02.add("     ) " + multi + " AMT12 ");
        // Owner payment slip details, each joined to its slip header for currency, rate, type and
        // vessel.
        amtData_02.add(" FROM SC_SIHA_DTL sdt ");
        amtData_02.add("     LEFT JOIN SC_SIHA_HDR shd ");
        amtData_02.add("     ON sdt.KAI_CODE  = shd.KAI_CODE ");
        amtData_02.add("     AND sdt.DEN_DATE = shd.DEN_DATE ");
        amtData_02.add("     AND sdt.DEN_NO   = shd.DEN_NO ");
        // The order header, when one is found, supplies ORDER_DATE for the work table's year and
        // month match.
        amtData_02.add("     LEFT JOIN SC_SHIP_COST_HDR orh ");
        amtData_02.add("     ON  sdt.KAI_CODE = orh.KAI_CODE ");
        amtData_02.add("\t AND sdt.ORDER_NO = orh.ORDER_NO ");
        // CMP_MST supplies CMP_KISYU, which is passed to the database date functions below.
        amtData_02.add("     LEFT JOIN CMP_MST cmp ");
        amtData_02.add("     ON cmp.KAI_CODE = shd.KAI_CODE ");
        // The work table named in getBook. setEstimationRate must have filled it before this SQL
        // runs.
        amtData_02.add("     LEFT JOIN " + tempTableName + " est ");
        amtData_02.add("     ON  est.KAI_CODE        = sdt.KAI_CODE ");
        amtData_02.add("     AND est.VESSEL_CODE     = sdt.VSL_CODE ");
        // The manager code comes from the condition, which getBook set from the vessel row.
        amtData_02.add("     AND est.MANAGER_COMPANY = ? ", condition.getManagerCode());
        // The rate row is picked by the TARGET_YEAR and TUKIDO that PKG_DATE_UTIL_GETNENDO and
        // PKG_DATE_UTIL_GETTUKIDO return for the order date, or for the slip date when there is no
        // order date, using CMP_KISYU.
        amtData_02.add("     AND est.TARGET_YEAR = PKG_DATE_UTIL_GETNENDO( ");
        amtData_02.add("         (CASE WHEN orh.ORDER_DATE IS NOT NULL ");
        amtData_02.add("               THEN orh.ORDER_DATE ");
        amtData_02.add("               ELSE sdt.DEN_DATE END) ");
        amtData_02.add("          , cmp.CMP_KISYU) ");
        amtData_02.add("     AND est.TUKIDO = PKG_DATE_UTIL_GETTUKIDO( ");
        amtData_02.add("         (CASE WHEN orh.ORDER_DATE IS NOT NULL ");
        amtData_02.add("               THEN orh.ORDER_DATE ");
        amtData_02.add("               ELSE sdt.DEN_DATE END) ");
        amtData_02.add("         , cmp.CMP_KISYU) ");
        // These WHERE tests on shd drop any detail row that has no matching slip header, so the
        // LEFT JOIN to shd keeps no extra rows.
        amtData_02.add(" WHERE shd.KAI_CODE  = ? ", ownerHeader.getOwnerCode());
        // An array holding the OD and OM type codes is passed for the IN list.
        amtData_02.add(" AND   shd.OD_KBN   IN ? ", new String[] { ODType.OD.code, ODType.OM.code });
        amtData_02.add(" AND   sdt.SIHA_KBN  = ? ", PaymentDetailType.OWNERS.code);
        amtData_02.add(" AND   sdt.SC_KBN    = ? ", ShipCostType.RUNNING.code);
        // The period bounds limit the rows read. The CASE tests above then sort those rows into
        // slots.
        amtData_02.add(" AND   sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add(" AND   sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add(" AND   shd.VSL_CODE  = ? ", ownerHeader.getVesselCode());
        // Grouping by item group, raw slip currency and rate can give one group several rows, for
        // example one per foreign currency. getGroupData sums them back into one row per group.
        amtData_02.add(" GROUP BY ");
        amtData_02.add("     sdt.SC_ITEM_GRP_CODE ");
        amtData_02.add("    ,shd.CUR_CODE ");
        amtData_02.add("    ,est.RATE ");

        // With isEstInc, accrual rows are appended, also with KBN '02', so they add into the OW
        // columns.
        if (condition.isEstInc()) {
            // 計上データのレートで換算
            if (ConvertType.MULTIPLICATION.equals(condition.getCompany().getAccountConfig().getConvertType())) {
                // Accruals are converted with the accrual row's own CUR_RATE and ACR_AMT, under
                // the same multiply or divide rule.
                amtData_02_amtPartest.add("        ROUND(sdt.ACR_AMT * sdt.CUR_RATE, 0) ");
            } else {
                amtData_02_amtPartest.add("        ROUND(sdt.ACR_AMT / sdt.CUR_RATE, 0) ");
            }

            // The accrual part has the same 15 columns in the same order as the slip part above.
            amtData_02.add(" UNION ALL ");
            amtData_02.add(" SELECT ");
            amtData_02.add("     '02', ");
            amtData_02.add("     sdt.SC_ITEM_GRP_CODE, ");
            // Same currency mapping as the slip part, applied to the accrual row's CUR_CODE.
            amtData_02.add("     CASE WHEN sdt.CUR_CODE IN ('JPY','USD') THEN sdt.CUR_CODE ");
            if (keyCurrency.equals("JPY")) {
                amtData_02.add("     ELSE 'JPY' END, ");
            } else {
                amtData_02.add("     ELSE 'USD' END, ");
            }

            // Each slot takes accruals whose TGT_DATE equals that slot's to date. No period range
            // or fiscal year test is applied here.
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate1());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate1());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            // Accrual sums are not multiplied by the estimation rate.
            amtData_02.add("     ) AMT01, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate2());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate2());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT02, ");
            amtData_02.add("\t SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate3());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate3());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT03, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate4());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate4());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT04, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate5());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate5());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT05, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate6());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate6());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT06, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate7());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate7());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT07, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate8());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate8());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT08, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate9());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate9());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT09, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate10());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate10());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT10, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate11());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate11());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT11, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate12());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate12());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT12 ");
            // The company master is joined on the accrual's company.
            amtData_02.add(" FROM SC_ACCRUAL_OD sdt ");
            amtData_02.add("     LEFT JOIN CMP_MST cmp ");
            amtData_02.add("     ON cmp.KAI_CODE = sdt.KAI_CODE ");
            amtData_02.add(" WHERE sdt.KAI_CODE  = ? ", ownerHeader.getOwnerCode());
            // Only accruals whose TGT_DATE equals getToYmDate are read, so amounts can land only
            // in slots whose to date equals that value. Example: if getToDate3 equals getToYmDate,
            // only AMT03 receives accruals.
            amtData_02.add(" AND   sdt.TGT_DATE  = ? ", condition.getToYmDate());
            amtData_02.add(" AND   sdt.VSL_CODE  = ? ", ownerHeader.getVesselCode());
            // Accruals are matched to the manager through SUP_CODE.
            amtData_02.add(" AND   sdt.SUP_CODE  = ? ", condition.getManagerCode());
            // One accrual row per item group and raw currency.
            amtData_02.add(" GROUP BY ");
            amtData_02.add("     sdt.SC_ITEM_GRP_CODE ");
            amtData_02.add("    ,sdt.CUR_CODE ");
        }
        // Returns slip rows, plus accrual rows when isEstInc is set, all in getAmtData_01's column
        // order.
        return amtData_02;
    }


    /**
     * 実績金額合計を取得 03
     *
     * @param header 出力条件を持つBeanクラス。
     * @param conditionBean 期間を持つBeanクラス。
     * @return 金額合計
     */
    protected SQLCreator getAmtData_03(ShipEstimateResultScheduleHeader header, ShipEstimateResultCondition conditionBean) {

        // Actual payments, summed per item group and currency into the twelve slots.
        SQLCreator sql = new SQLCreator();

        sql.add(" SELECT ");
        // KBN '03'. As in _02, the unaliased columns are named by getAmtData_01.
        sql.add("     '03', ");
        sql.add("     SC_ITEM_GRP_CODE,"); // 項目ｸﾞﾙｰﾌﾟｺｰﾄﾞ
        // The currency passes through as stored, without _02's key currency mapping. In the pivot,
        // only JPY and USD rows reach a column; other currencies count as 0.
        sql.add("     CUR_CODE, "); // 通貨

        // 期間1～12
        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate1());
        // Slot 1 counts a payment whose ACTUAL_PAYDAY is inside both the first date pair and the
        // whole period.
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate1());
        sql.add("              AND ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        // A constant test on two values bound from Java: when the fiscal year of getFromDate1
        // differs from getYear, slot 1 is 0 throughout.
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate1(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        // Amounts are summed as stored, with no conversion and no rate.
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate2());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate2());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate2(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate3());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate3());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate3(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate4());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate4());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate4(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate5());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate5());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate5(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate6());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate6());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate6(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate7());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate7());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate7(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate8());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate8());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate8(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate9());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate9());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate9(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate10());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate10());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate10(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate11());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate11());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate11(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate12());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate12());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate12(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        // The twelfth slot has no trailing comma and no alias; its position alone maps it to
        // AMT12.
        sql.add("              THEN ACT_AMOUNT ELSE 0 END) ");

        // The inner query narrows detail rows to this owner, vessel, manager and period before the
        // slot sums run.
        sql.add(" FROM ( ");
        sql.add("     SELECT ");
        sql.add("         odt.SC_ITEM_GRP_CODE, ");
        sql.add("         orh.CUR_CODE, ");
        sql.add("         odt.ACTUAL_PAYDAY, ");
        sql.add("         odt.ACT_AMOUNT ");
        sql.add("     FROM SC_SHIP_COST_DTL odt ");
        // The INNER JOIN drops detail rows without an order header. The header supplies currency,
        // type, vessel and payee.
        sql.add("         INNER JOIN SC_SHIP_COST_HDR orh ");
        sql.add("         ON  odt.KAI_CODE = orh.KAI_CODE ");
        sql.add("         AND odt.ORDER_NO = orh.ORDER_NO ");
        sql.add("     WHERE orh.KAI_CODE       = ? ", header.getOwnerCode());
        // Only orders whose OD_KBN equals ODType.MD's code count here.
        sql.add("     AND   orh.OD_KBN         = ? ", ODType.MD.code);
        sql.add("     AND   odt.ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("     AND   odt.ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("     AND   orh.VESSEL_CODE    = ? ", header.getVesselCode());
        // The manager is matched against the order header's SIHA_CODE, using the header passed in.
        sql.add("     AND   orh.SIHA_CODE      = ? ", header.getManagerCode());
        sql.add("     ) ");
        // MySQL requires an alias on this derived table.
        if (DBUtil.isUseMySQL) {
            sql.add(" AS temp ");
        }
        // One row per item group and currency.
        sql.add(" GROUP BY SC_ITEM_GRP_CODE, CUR_CODE");

        // Returned as a fragment; the callers place it inside their unions.
        return sql;
    }

}
