package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * Monthly expense DAO implementation.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

    /**
     * 月間燃料費を取得する
     *
     * @param detail 下書詳細
     * @param tableName 月間燃料費のテーブル名
     * @return 月間燃料費
     * @throws TException
     */
    protected List<BM_BUNKER_DTL> getSwkMonthlyExpense(BM_BOM_DTL detail, String tableName) throws TException {

        Connection conn = DBUtil.getConnection();
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("     bnk.KAI_CODE        AS KAI_CODE ");
            sql.add("    ,bnk.VESSEL_CODE     AS VESSEL_CODE ");
            sql.add("    ,ves.VESSEL_NAME     AS VESSEL_NAME ");
            sql.add("    ,bnk.OIL_TYPE_KBN    AS OIL_TYPE_KBN ");
            sql.add("    ,oil.OIL_TYPE_NAME   AS OIL_TYPE_NAME ");
            sql.add("    ,oil.STOCK_KMK_CODE  AS STOCK_KMK_CODE ");
            sql.add("    ,oil.STOCK_HKM_CODE  AS STOCK_HKM_CODE ");
            sql.add("    ,oil.STOCK_UKM_CODE  AS STOCK_UKM_CODE ");
            sql.add("    ,oil.BUNKER_KMK_CODE AS BUNKER_KMK_CODE ");
            sql.add("    ,oil.BUNKER_HKM_CODE AS BUNKER_HKM_CODE ");
            sql.add("    ,oil.BUNKER_UKM_CODE AS BUNKER_UKM_CODE ");
            sql.add("    ,oil.TATE_KBN        AS OIL_TATE_KBN ");
            sql.add("    ,oil.EVALUATION_KBN  AS OIL_EVL_KBN ");
            sql.add("    ,bnk.DEN_YM          AS DEN_YM ");
            sql.add("    ,bnk.SUPPLY_YM       AS SUPPLY_YM ");
            sql.add("    ,bnk.DEN_DATE        AS DEN_DATE ");
            sql.add("    ,bnk.DEN_NO          AS DEN_NO ");
            sql.add("    ,bnk.GYO_NO          AS GYO_NO ");
            sql.add("    ,bnk.SIHA_CODE       AS SIHA_CODE ");
            sql.add("    ,bnk.PORT_CODE       AS PORT_CODE ");
            sql.add("    ,bnk.BUNKER_DEP_CODE AS BUNKER_DEP_CODE ");
            sql.add("    ,bnk.STOCK_DEP_CODE  AS STOCK_DEP_CODE ");
            sql.add("    ,bnk.SURYO           AS SURYO ");
            // 先入先出法
            if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
                sql.add("    ,bnk.IN_KIN          AS IN_KIN ");
                sql.add("    ,bnk.KIN             AS KIN ");
            } else {
                // For non-FIFO oil types, the stock columns are aliased as IN_KIN and KIN, so
                // mappingSwkBunker reads the same column names under either evaluation method.
                sql.add("    ,bnk.IN_STOCK        AS IN_KIN ");
                sql.add("    ,bnk.STOCK           AS KIN ");
            }
            sql.add("    ,bnk.CUR_RATE        AS RATE ");
            sql.add("    ,bnk.CUR_CODE        AS CUR ");
            // tableName is written into the SQL text, not bound, and must name a table with every
            // bnk column used here.
            sql.add(" FROM " + tableName + " bnk ");
            sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ON  bnk.KAI_CODE     = oil.KAI_CODE ");
            sql.add("                                    AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
            // The inner join drops bunker rows with no oil type master row, or whose oil type has
            // INVENT_KBN other than 1.
            sql.add("                                    AND oil.INVENT_KBN   = 1 ");
            // With an outer join, rows without a vessel master are still returned, and VESSEL_NAME
            // is then null.
            sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ON  bnk.KAI_CODE    = ves.KAI_CODE ");
            sql.add("                                       AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");

            // Condition
            sql.add(" WHERE bnk.KAI_CODE        = ? ", detail.getCompanyCode()); // 会社コード
            sql.add(" AND   bnk.VESSEL_CODE     = ? ", detail.getVesselCode()); // 船
            sql.add(" AND   bnk.OIL_TYPE_KBN    = ? ", detail.getOilTypeKbn()); // 銘柄
            sql.add(" AND   bnk.BUNKER_DEP_CODE = ? ", detail.getDepCode()); // 部門
            // This matches the DATA_KBN written by makeBunkerBookDetail, so monthly rows written
            // there are the ones read back here.
            sql.add(" AND   bnk.DATA_KBN        = ? ", BunkerDataType.Monthly.value); // 月間
            sql.add(" AND   bnk.DEN_DATE        = ? ", detail.getSlipDate()); // 伝票日付
            // DEN_NO '2' is the number makeBunkerBookDetail gives advance-payment
            // (TateType.ADVANCE) rows, so those rows never come back from this query.
            sql.add(" AND   bnk.DEN_NO         <> '2' "); // 立替払い
            // 先入先出法
            if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
                // The zero filter checks the same column that is returned as KIN for this
                // evaluation method, so a row with a non-zero unused column can still be dropped.
                sql.add(" AND   bnk.KIN                <> 0 ");
            } else {
                sql.add(" AND   bnk.STOCK              <> 0 ");
            }

            // Within each department, vessel and oil type, the latest supply month and slip date
            // come first, and the returned list keeps this order.
            sql.add("  ORDER BY " );
            sql.add("      bnk.BUNKER_DEP_CODE " );
            sql.add("     ,bnk.VESSEL_CODE " );
            sql.add("     ,bnk.OIL_TYPE_KBN " );
            sql.add("     ,bnk.SUPPLY_YM DESC " );
            sql.add("     ,bnk.DEN_DATE DESC " );
            sql.add("     ,bnk.DEN_NO " );
            sql.add("     ,bnk.GYO_NO " );
            sql.add("     ,bnk.SIHA_CODE " );
            sql.add("     ,bnk.PORT_CODE " );
            sql.add("     ,bnk.BUNKER_DEP_CODE " );
            sql.add("     ,bnk.STOCK_DEP_CODE " );

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mappingSwkBunker(rs));
            }
            rs.close();
            DBUtil.close(statement);
            return list;
        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            // The connection is closed even when the SQLException is rethrown wrapped in
            // TException.
            DBUtil.close(conn);
        }
    }

    /**
     * ResultSetのデータを燃料明細マスタのFormに格納する。
     *
     * @param rs ResultSet
     * @return 燃料明細マスタのForm
     * @throws SQLException
     */
    protected BM_BUNKER_DTL mappingSwkBunker(ResultSet rs) throws SQLException {

        // データのセット
        BM_BUNKER_DTL bean = createBM_BUNKER_DTL();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));

        Vessel ves = new Vessel();
        ves.setCode(rs.getString("VESSEL_CODE"));
        ves.setName(rs.getString("VESSEL_NAME"));
        ves.setNames(rs.getString("VESSEL_NAME"));
        bean.setVessel(ves); // 船

        OilType oil = new OilType();
        oil.setOilType(rs.getString("OIL_TYPE_KBN"));
        oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
        oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME"));
        oil.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
        oil.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
        oil.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
        oil.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
        oil.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
        oil.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
        // JDBC getInt returns 0 for SQL NULL, so a missing division or year-month reads as 0.
        oil.setTateType(rs.getInt("OIL_TATE_KBN"));
        oil.setEvlType(rs.getInt("OIL_EVL_KBN"));
        bean.setOilType(oil); // 銘柄

        bean.setDenYM(rs.getInt("DEN_YM")); // 伝票年月
        bean.setSupplyYM(rs.getInt("SUPPLY_YM")); // 供給年月
        bean.setDenDate(rs.getDate("DEN_DATE")); // 伝票日付
        bean.setDenNo(rs.getString("DEN_NO")); // 伝票番号
        bean.setGyoNo(rs.getInt("GYO_NO")); // 行番号
        bean.setSihaCode(rs.getString("SIHA_CODE")); // 支払先コード
        bean.setPortCode(rs.getString("PORT_CODE")); // 港コード
        bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE")); // 積込部門コード
        bean.setStockDepCode(rs.getString("STOCK_DEP_CODE")); // 在庫部門コード
        bean.setSuryo(rs.getBigDecimal("SURYO")); // 数量
        bean.setInKin(rs.getBigDecimal("IN_KIN")); // 本支店貨金額
        bean.setKin(rs.getBigDecimal("KIN")); // 会社貨金額
        bean.setCurRate(rs.getBigDecimal("RATE")); // 為替レート
        bean.setCurCode(rs.getString("CUR")); // 通貨

        return bean;
    }

    /**
     * 燃料明細マスタのFormを生成する。(オーバーライド用)
     *
     * @return 燃料明細マスタのForm
     */
    protected BM_BUNKER_DTL createBM_BUNKER_DTL() {
        return new BM_BUNKER_DTL();
    }

    /**
     * 月間燃料費から燃料明細を生成する。
     *
     * @param conn Connection
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param consumption BigDecimal 消費数量
     * @param amount BigDecimal 本支店貨消費金額
     * @param keyAmount BigDecimal 会社貨建て消費金額
     * @return 燃料明細マスタのForm
     * @throws TException
     */
    protected BM_BUNKER_DTL makeBunkerBookDetail(Connection conn,
                                                 MonthlyExpenseCondition condition,
                                                 BM_BOM_DTL detail,
                                                 BM_BUNKER_DTL bean,
                                                 BigDecimal consumption,
                                                 BigDecimal amount,
                                                 BigDecimal keyAmount) throws TException {
        // This stays zero unless the oil type uses the LC method.
        BigDecimal stockBom = BigDecimal.ZERO;

        // 帳簿明細からコピーし、数量等を変更する
        BM_BUNKER_DTL dtl = bean.clone();
        // The company comes from the condition, not from the copied bean.
        dtl.setCompanyCode(condition.getCompany().getCode()); // 会社コード
        dtl.setDenDate(detail.getSlipDate()); // 伝票日付
        dtl.setSlipDate(detail.getSlipDate()); // 伝票日付
        // 立替払い
        if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
            // Advance-payment rows take slip number "2" whatever their cost.
            dtl.setDenNo("2");
            if (!DecimalUtil.isNullOrZero(amount)) {
                dtl.setSeisanDenNo("2"); // 積込伝票番号
            }
        } else if (DecimalUtil.isNullOrZero(bean.getCost())) {
            // 明細の単価がゼロの場合
            dtl.setDenNo("1");
            dtl.setSeisanDenNo("1"); // 積込伝票番号
        } else if (DecimalUtil.isNullOrZero(amount)) {
            // A non-advance row with a non-zero cost but zero amount also takes slip number "1".
            dtl.setDenNo("1");
        } else {
            // 通常品
            dtl.setDenNo(detail.getDenNo()); // 伝票番号
        }
        // Generated monthly rows always use line number 0.
        dtl.setGyoNo(0); // 伝票行番号
        dtl.setDataKbn(BunkerDataType.Monthly.value); // 月間
        dtl.setDenYM(bean.getDenYM()); // 伝票年月
        dtl.setSupplyYM(bean.getSupplyYM()); // 供給年月
        // The delivery date is taken from the source row's slip date.
        dtl.setNouhinDate(bean.getDenDate()); // 納品日付
        dtl.setSihaCode(bean.getSihaCode()); // 支払先コード
        dtl.setTateCode(bean.getTateCode()); // 立替先
        dtl.setStockDepCode(bean.getStockDepCode()); // 在庫部門コード
        dtl.setBunkerDepCode(bean.getBunkerDepCode()); // 積込部門コード
        dtl.setVesselCode(bean.getVesselCode()); // 船コード
        dtl.setPortCode(bean.getPortCode());
        dtl.setBmItemCode(bean.getBmItemCode());
        dtl.setOilTypeKbn(bean.getOilTypeKbn()); // 銘柄区分
        dtl.setCurCode(bean.getCurCode());
        dtl.setCurRate(bean.getCurRate());
        // The price kind is always office price, whatever the source row had.
        dtl.setCostKbn(OilPriceType.OFFICE_PRICE.value); // 事務所相場
        dtl.setCost(bean.getCost()); // 単価
        // Quantity and amounts are stored as negatives so the consumption row reduces the source
        // row. consumption, keyAmount and amount must be non-null, since negate is called on each.
        dtl.setSuryo(consumption.negate()); // 数量 マイナス
        dtl.setKin(keyAmount.negate()); // 会社貨金額 マイナス
        dtl.setInKin(amount.negate()); // 本支店貨金額 マイナス
        // A tax code and tax kind 2 are set only when both the detail cost and amount are
        // non-zero. Tax rate and tax amounts are always zero.
        if (DecimalUtil.isNullOrZero(detail.getCost())) {
            dtl.setZeiCode(null); // 税コードなし
        } else if (DecimalUtil.isNullOrZero(amount)) {
            dtl.setZeiCode(null); // 税コードなし
        } else {
            dtl.setZeiKbn(2);
            dtl.setZeiCode(condition.getBmCtrl().getTaxCode());
        }
        dtl.setZeiRate(BigDecimal.ZERO); // 税率
        dtl.setInZeiKin(BigDecimal.ZERO); // 本支店貨税額
        dtl.setZeiKin(BigDecimal.ZERO); // 会社貨税額
        dtl.setFixCost(bean.getCost()); // 確定単価
        dtl.setSeisanNouhinDate(bean.getNouhinDate()); // 積込伝票納品日付

        // Outside the LC method, the link to the source bunker slip is recorded only when the
        // branch-currency amount is non-zero.
        if (!DecimalUtil.isNullOrZero(amount)) {
            dtl.setSeisanDenDate(bean.getDenDate()); // 積込伝票日付
            dtl.setSeisanDenNo(bean.getDenNo()); // 積込伝票番号
            dtl.setSeisanGyoNo(bean.getGyoNo()); // 積込伝票行番号
        }

        // LC法か
        if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {

            // Under the LC method, the link to the source bunker slip is set even when amount is
            // zero.
            dtl.setSeisanDenDate(bean.getDenDate()); // 積込伝票日付
            dtl.setSeisanDenNo(bean.getDenNo()); // 積込伝票番号
            dtl.setSeisanGyoNo(bean.getGyoNo()); // 積込伝票行番号
            dtl.setConsumption(consumption); // 消費数量

            // 帳簿在庫数量 = 数量 - 消費数量
            stockBom = bean.getSuryo().subtract(consumption);
            // This is the remaining book quantity, e.g. 500 on the row minus 120 consumed leaves
            // 380. bean must carry a non-null quantity, and zero here means no stock query is
            // made.
            dtl.setZanyu(stockBom);

            // 立替払い
            if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                // The LC method works out the slip number again, replacing the one set above:
                // advance stays "2", a zero remaining quantity gives "3", and the detail's number
                // is used otherwise.
                dtl.setDenNo("2");
            } else if (DecimalUtil.isNullOrZero(stockBom)) {
                // 帳簿の残高数量が0の場合
                dtl.setDenNo("3");
            } else {
                // 通常品
                dtl.setDenNo(detail.getDenNo());
            }

            // 在庫金額の設定
            if (DecimalUtil.isNullOrZero(stockBom)) {
                // With no quantity left, both stock amounts are zero and getStockAmount is not
                // called.
                dtl.setStockInKin(BigDecimal.ZERO);
                dtl.setStockKin(BigDecimal.ZERO);
            } else {
                // 在庫金額を取得
                BM_BOM_DTL baseAmount = getStockAmount(conn, detail, bean);
                // 本支店貨建 在庫金額から消費金額を差し引く
                BigDecimal preStockAmount = DecimalUtil.avoidNull(baseAmount.getFuelExpense()).subtract(amount);
                // 会社貨建 在庫金額から消費金額を差し引く
                BigDecimal stockAmount = DecimalUtil.avoidNull(baseAmount.getKeyFuelExpense()).subtract(keyAmount);

                // The stock amount is the stock base minus what was consumed, with a null base
                // read as zero, e.g. 10,000 - 2,400 = 7,600.
                dtl.setStockInKin(preStockAmount);
                dtl.setStockKin(stockAmount);
            }

        }

        return dtl;
    }

    /**
     * 下書詳細を生成する
     *
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param items Item[]
     * @param debitCredit Dc
     * @return 伝票詳細マスタのForm
     */
    protected SWK_DTL makeFuelDetail(MonthlyExpenseCondition condition,
                                     BM_BOM_DTL detail,
                                     BM_BUNKER_DTL bean,
                                     Item[] items,
                                     Dc debitCredit) {

        // 共通部分生成
        SWK_DTL commonDtl = makeCommonSlipDetail(bean, condition, detail);
        String vessel = bean.getVesselCode();
        String port = bean.getPortCode();

        SWK_DTL dtl = commonDtl.clone(); // 共通部分コピー
        dtl.setDC(debitCredit); // 借方/貸方区分
        // items is indexed by debitCredit.value and must hold an entry at that index.
        dtl.setSWK_KMK_CODE(items[debitCredit.value].getCode()); // 勘定科目コード
        dtl.setSWK_HKM_CODE(items[debitCredit.value].getSubItemCode()); // 補助科目コード
        dtl.setSWK_UKM_CODE(items[debitCredit.value].getDetailItemCode()); // 内訳科目コード
        // The department is the vessel code when vessel departments are on, otherwise the bunker
        // department. The counterpart department below uses the stock department, the reverse of
        // makeStockDetail.
        dtl.setSWK_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getBunkerDepCode()); // 部門コード

        // 先入先出法
        if (bean.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
            // Only FIFO amounts have their sign flipped. Other methods post the bean amounts as
            // they are, and both amounts must be non-null.
            dtl.setSWK_KIN(bean.getKin().negate()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin().negate()); // 本支店貨金額
        } else {
            dtl.setSWK_KIN(bean.getKin()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin()); // 本支店貨金額
        }

        // The customer and management-slot flags come from the preferred item, not the item
        // itself.
        Item item = items[debitCredit.value].getPreferedItem();
        // 取引先(科目による)
        dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

        // 管理1〜管理6(科目による)
        switch (condition.getBmCtrl().getVesselKbn()) {
            // The vessel code goes into the management slot chosen by VesselKbn, and only if the
            // item uses that slot. Otherwise the slot is set to null.
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null);
                break;
            default:
                break;
        }
        switch (condition.getBmCtrl().getPortKbn()) {
            // The port switch runs after the vessel switch, so if both kinds name the same slot,
            // the port value is the one kept.
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null);
                break;
            default:
                break;
        }
        // 相手科目コード
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getCode());
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getSubItemCode());
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getDetailItemCode());
        // 相手部門コード
        dtl.setSWK_AT_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getStockDepCode());

        return dtl;
    }

    /**
     * 下書詳細(在庫)を生成する
     *
     * @param condition MonthlyExpenseCondition
     * @param detail BM_BOM_DTL
     * @param bean BM_BUNKER_DTL
     * @param items Item[]
     * @param debitCredit Dc
     * @return 伝票詳細マスタのForm
     */
    protected SWK_DTL makeStockDetail(MonthlyExpenseCondition condition,
                                      BM_BOM_DTL detail,
                                      BM_BUNKER_DTL bean,
                                      Item[] items,
                                      Dc debitCredit) {

        // 共通部分生成
        SWK_DTL commonDtl = makeCommonSlipDetail(bean, condition, detail);
        String vessel = bean.getVesselCode();
        String port = bean.getPortCode();

        SWK_DTL dtl = commonDtl.clone(); // 共通部分コピー
        dtl.setDC(debitCredit); // 借方/貸方区分
        dtl.setSWK_KMK_CODE(items[debitCredit.value].getCode()); // 勘定科目コード
        dtl.setSWK_HKM_CODE(items[debitCredit.value].getSubItemCode()); // 補助科目コード
        dtl.setSWK_UKM_CODE(items[debitCredit.value].getDetailItemCode()); // 内訳科目コード
        // The department is the vessel code when vessel departments are on, otherwise the stock
        // department. The counterpart department below uses the bunker department, the reverse of
        // makeFuelDetail.
        dtl.setSWK_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getStockDepCode()); // 部門コード

        // 先入先出法
        if (bean.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
            // As in makeFuelDetail, only FIFO amounts are negated.
            dtl.setSWK_KIN(bean.getKin().negate()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin().negate()); // 本支店貨金額
        } else {
            dtl.setSWK_KIN(bean.getKin()); // 会社貨金額
            dtl.setSWK_IN_KIN(bean.getInKin()); // 本支店貨金額
        }

        Item item = items[debitCredit.value].getPreferedItem();
        // 取引先(科目による)
        dtl.setSWK_TRI_CODE(item.isUseCustomer() ? bean.getSihaCode() : null);

        // 管理1〜管理6(科目による)
        switch (condition.getBmCtrl().getVesselKbn()) {
            // The vessel code goes into the slot chosen by VesselKbn if the item uses it,
            // otherwise the slot is set to null.
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? vessel : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? vessel : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? vessel : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? vessel : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? vessel : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? vessel : null);
                break;
            default:
                break;
        }
        switch (condition.getBmCtrl().getPortKbn()) {
            // Because this runs after the vessel switch, the port value replaces the vessel value
            // when both kinds name the same slot.
            case Management1:
                dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? port : null);
                break;
            case Management2:
                dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? port : null);
                break;
            case Management3:
                dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? port : null);
                break;
            case Management4:
                dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? port : null);
                break;
            case Management5:
                dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? port : null);
                break;
            case Management6:
                dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? port : null);
                break;
            default:
                break;
        }
        // 相手科目コード
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getCode());
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getSubItemCode());
        dtl.setSWK_AT_KMK_CODE(items[debitCredit.value].getDetailItemCode());
        // 相手部門コード
        dtl.setSWK_AT_DEP_CODE(condition.getBmCtrl().isVesselDepartment() ? vessel : bean.getBunkerDepCode());

        return dtl;
    }

}
