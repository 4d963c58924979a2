package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 月次費用DAOImpl
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

    /** CostMstのViewを使用 */
    protected boolean isCostMstView = ServerConfig.isFlagOn("trans.BM0020.use.cost.mst.view");

    /**
     * 油払明細の初期化
     * 
     * @param conn
     * @param condition
     * @param detail
     * @return 油払明細リスト
     * @throws TException
     */
    protected List<BM_BUNKER_DTL> initBmBunkerDtl(Connection conn, MonthlyExpenseCondition condition, BM_BOM_DTL detail)
        throws TException {

        // Rows are walked in fetched order, and consumption is booked only for quantity above the
        // current BOM. The temporary table is set up before the detail rows are read, and only
        // when the cost master view flag is on.
        if (isCostMstView) {
            SQLCreator sql = new SQLCreator();
            initCostMstTempTable(conn, sql);
        }

        // 燃料油残、燃料油消費
        BigDecimal consumption = BigDecimal.ZERO;
        BigDecimal preOil = BigDecimal.ZERO;
        // 燃料代
        BigDecimal amount = BigDecimal.ZERO;
        // 燃料代(基軸)
        BigDecimal keyAmount = BigDecimal.ZERO;

        // 油払明細
        BM_BUNKER_DTL bean = null;
        BM_BUNKER_DTL bun = new BM_BUNKER_DTL();
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

        BigDecimal checkOil = BigDecimal.ZERO;
        boolean isZero = false;

        int gyoNo = 0;

        // 月次費用明細を取得
        List<BM_BUNKER_DTL> result = getMonthlyExpense(conn, detail);

        // 数量を合算
        for (int row = 0; row < result.size(); row++) {

            bean = result.get(row);

            checkOil = checkOil.add(bean.getSuryo());
        }
        // checkOil becomes the total quantity minus the current BOM.
        checkOil = checkOil.subtract(detail.getBom());

        // isZero holds when the quantities add up to the previous BOM plus the current BOM.
        // Example: quantities 300 and 200 with BOM 120 give 380, so it matches only a previous BOM
        // of 380.
        if (DecimalUtil.isZero(detail.getBeforeBom().subtract(checkOil))) {
            isZero = true;
        }

        Map<String, BigDecimal> suryoMap = checkSuryo(result);

        int costNoneGyoNo = 1;
        boolean hasConsumption = false;
        BigDecimal suryocheck = BigDecimal.ZERO;

        for (int row = 0; row < result.size(); row++) {

            bean = result.get(row);

            // The key is the currency code followed by cost.toString(), so a cost with a different
            // scale forms a different key. Rows whose key maps to null or zero are left out of
            // this pass only; the fallback below still writes them.
            suryocheck = suryoMap.get(bean.getCurCode() + bean.getCost().toString());

            // 油種の有効かチェック
            if (DecimalUtil.isNullOrZero(suryocheck)) {
                continue;
            }

            boolean isSaisyu = bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue();// 最終評価法

            // BOMに満たすまで計上しないFlag
            preOil = preOil.add(DecimalUtil.toBigDecimalNVL(bean.getSuryo()));

            // Once the running total first rises above BOM, every later row takes this branch.
            // Consumption is the part above BOM, and the total is then cut back to BOM, so each
            // later row consumes its whole quantity. Example: with BOM 100 and rows of 60, 70 and
            // 50, the first row stays below BOM, the second consumes 30 and the third 50, and each
            // row written here shows 100 remaining.
            if (hasConsumption || preOil.compareTo(detail.getBom()) > 0) {
                // 燃料油消費数量
                consumption = preOil.subtract(detail.getBom());
                hasConsumption = true;

                BigDecimal preFuelAmount = BigDecimal.ZERO;

                BM_BOM_DTL fuelAmount = new BM_BOM_DTL();

                // When BOM matches and the oil type uses the LC method, the row's stored amounts
                // are taken as they are instead of consumption times cost.
                if (isZero && isSaisyu) {
                    // 当月BOMが一致かつ最終評価法の場合、明細の金額をそのままセット
                    fuelAmount.setKeyFuelExpense(bean.getKin());
                    fuelAmount.setFuelExpense(bean.getInKin());
                } else {
                    // 燃料油消費金額 = 燃料油消費数量 * 仕入単価
                    preFuelAmount = consumption.multiply(bean.getCost());
                    // 燃料代を取得
                    fuelAmount = getAmount(conn, bean, detail, preFuelAmount);
                }

                amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
                keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());

                // 油払明細BeanをBuilder・返却する
                bun = makeBunkerBookDetail(conn, condition, detail, bean, consumption, amount, keyAmount);

                // 原価が無い、または払出金額が無い、または前払の場合、別の行No
                if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount)
                    || bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    // There are two separate sequences. Rows without cost, rows without amount and
                    // advance rows count from 1, while priced rows count from 0, so the same
                    // number can appear in both.
                    bun.setGyoNo(costNoneGyoNo++);
                } else {

                    bun.setGyoNo(gyoNo++);
                }

                // 燃料油残
                preOil = preOil.subtract(consumption);

                bun.setSuryo(preOil);
                // Consumption is stored as a negative value.
                bun.setConsumption(BigDecimal.ZERO.subtract(consumption));
                list.add(bun);
            } else if (isSaisyu) {
                // BOMに満たすまで、最終評価法のもの出力
                bun = makeBunkerBookDetail(conn, condition, detail, bean, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO);
                bun.setGyoNo(costNoneGyoNo++);
                list.add(bun);
            }
        }
        // 該当データなし場合、全部再取得
        if (list.size() == 0) {
            consumption = BigDecimal.ZERO;
            preOil = BigDecimal.ZERO;
            amount = BigDecimal.ZERO;
            keyAmount = BigDecimal.ZERO;

            for (int row = 0; row < result.size(); row++) {

                bean = result.get(row);

                // 消費数量ゼロセット
                consumption = BigDecimal.ZERO;
                // 燃料油消費金額 = 燃料油消費数量 * 仕入単価
                BigDecimal preFuelAmount = consumption.multiply(bean.getCost());
                BM_BOM_DTL fuelAmount = getAmount(conn, bean, detail, preFuelAmount);

                amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
                // The key amount is kept at zero whenever the currency amount is zero.
                if (DecimalUtil.isNullOrZero(amount)) {
                    keyAmount = BigDecimal.ZERO;
                } else {
                    keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());
                }

                // 油払明細BeanをBuilder・返却する
                bun = makeBunkerBookDetail(conn, condition, detail, bean, consumption, amount, keyAmount);

                // 原価が無い、または払出金額が無い、または前払の場合、別の行No
                if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount)
                    || bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    bun.setGyoNo(costNoneGyoNo++);
                } else {

                    bun.setGyoNo(gyoNo++);
                }

                // 燃料油残
                preOil = preOil.subtract(consumption);

                bun.setSuryo(preOil);
                bun.setConsumption(BigDecimal.ZERO.subtract(consumption));
                list.add(bun);
            }

            return list;
        }

        return list;
    }

    /**
     * 伝票の作成
     * 
     * @param condition 取得に利用する条件
     * @param detail
     * @param tableName
     * @return 伝票情報
     * @throws TException
     */
    @Override
    public Slip getSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail, String tableName) throws TException {

        // This builds one slip of type BMG. Each row gives a pair of lines, numbered from 1 in
        // order. The header is set only when lines exist; otherwise an empty slip is returned.
        Slip slip = new Slip();

        try {

            SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
            stCondition.setCompanyCode(getCompanyCode());
            stCondition.setCode(new String[] { "BMG" });// 伝票種別
            List<SlipType> slipType = stManager.get(stCondition);
            // The first slip type found is used, and an empty result throws
            // IndexOutOfBoundsException.
            condition.setSlipType(slipType.get(0));
            ItemManager manager = (ItemManager) getComponent(ItemManager.class);

            // 項目マスタオブジェクト（借方(0)、貸方(1)）
            Map<String, Item[]> itemMap = new HashMap<String, Item[]>();
            Item[] item = new Item[2];

            BM_BUNKER_DTL swkBean = null;

            int gyoNo = 0;

            List<BM_BUNKER_DTL> swkResult = getSwkMonthlyExpense(detail, tableName);

            for (int row = 0; row < swkResult.size(); row++) {
                swkBean = swkResult.get(row);

                // The key comes from detail, not from the row, so it never changes inside the
                // loop. The account pair is looked up once, from the first row's sign, and reused
                // for every later row.
                if (!itemMap.containsKey(detail.getOilTypeKbn())) {

                    if (swkBean.getInKin().compareTo(BigDecimal.ZERO) < 0) {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());

                    } else {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                    }

                    // A copy is stored so that the map entry does not share the working array.
                    itemMap.put(detail.getOilTypeKbn(), item.clone());

                } else {
                    item = itemMap.get(detail.getOilTypeKbn());
                }

                SWK_DTL dtl = null;
                // 伝票明細データ
                if (swkBean.getOilType() != null
                    && swkBean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    // Advance rows add no journal lines. They only set the tate type of detail's
                    // oil type to 1, and the caller's object keeps that change.
                    detail.getOilType().setTateType(1);

                } else if (swkBean.getInKin().compareTo(BigDecimal.ZERO) < 0) {
                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);
                } else {
                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);
                }
            }

            if (slip.getDetailCount() > 0) {
                // 伝票ヘッダデータ
                slip.setHeader(makeSlipHeader(slip.getHeader(), condition, detail, false));
            }

            return slip;

        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 在庫伝票と取消伝票の作成
     * 
     * @param condition
     * @param detail
     * @param tableName
     * @return 伝票リスト
     * @throws TException
     */
    @Override
    public List<Slip> getStockSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail, String tableName)
        throws TException {

        // This builds the stock slip from slip type BMH. When it has lines, it also builds a
        // reversal slip from BMJ, dated detail's reversal date. Both are returned in that order,
        // or an empty list when no lines were made.
        Slip slip = new Slip();
        Slip cancelSlip = new Slip();
        List<Slip> slipList = new ArrayList<Slip>();

        try {

            SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
            stCondition.setCompanyCode(getCompanyCode());
            stCondition.setCode(new String[] { "BMH" });
            List<SlipType> slipType = stManager.get(stCondition);
            condition.setSlipType(slipType.get(0));
            ItemManager manager = (ItemManager) getComponent(ItemManager.class);

            // 項目マスタオブジェクト（借方(0)、貸方(1)）
            Map<String, Item[]> itemMap = new HashMap<String, Item[]>();
            Item[] item = new Item[2];

            BM_BUNKER_DTL swkBean = null;

            int gyoNo = 0;

            List<BM_BUNKER_DTL> swkResult = getSwkMonthlyExpense(detail, tableName);

            for (int row = 0; row < swkResult.size(); row++) {
                swkBean = swkResult.get(row);

                if (!itemMap.containsKey(detail.getOilTypeKbn())) {

                    // This sign test is the reverse of the one in getSlip. Here a positive amount
                    // debits stock, and a zero amount falls to the fuel-debit branch; in getSlip a
                    // zero amount debits stock.
                    if (swkBean.getInKin().compareTo(BigDecimal.ZERO) > 0) {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());

                    } else {
                        // 借方
                        item[Dc.DEBIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getBunkerKmkCode(), swkBean.getOilType().getBunkerHkmCode(), swkBean.getOilType()
                            .getBunkerUkmCode());
                        // 貸方
                        item[Dc.CREDIT.value] = manager.getItem(detail.getCompanyCode(), swkBean.getOilType()
                            .getStockKmkCode(), swkBean.getOilType().getStockHkmCode(), swkBean.getOilType()
                            .getStockUkmCode());
                    }
                    itemMap.put(detail.getOilTypeKbn(), item.clone());
                } else {
                    item = itemMap.get(detail.getOilTypeKbn());
                }

                SWK_DTL dtl = null;

                // 伝票明細データ
                if (swkBean.getOilType() != null
                    && swkBean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
                    detail.getOilType().setTateType(1);
                } else if (swkBean.getInKin().compareTo(BigDecimal.ZERO) > 0) {
                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                } else {
                    // 燃料油消費
                    dtl = makeFuelDetail(condition, detail, swkBean, item, Dc.DEBIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                    // 燃料油在庫
                    dtl = makeStockDetail(condition, detail, swkBean, item, Dc.CREDIT);
                    gyoNo++;
                    dtl.setSWK_GYO_NO(gyoNo);
                    slip.addDetail(dtl);

                }
            }

            if (slip.getDetailCount() > 0) {
                // 伝票ヘッダデータ
                slip.setHeader(makeSlipHeader(slip.getHeader(), condition, detail, false));
                slipList.add(slip);

                // 取消伝票も作成
                stCondition.setCompanyCode(getCompanyCode());
                stCondition.setCode(new String[] { "BMJ" });
                List<SlipType> revSlipType = stManager.get(stCondition);

                // The reversal works on copies of the header and lines, so the stock slip itself
                // is left unchanged. It takes the reversal date, the BMJ slip type's system, type
                // and data values, and SWK_KSN_KBN 0.
                SWK_HDR hdr = slip.getHeader().clone();
                hdr.setSWK_DEN_DATE(detail.getDenRevDate());
                hdr.setSWK_KSN_KBN(0);
                hdr.setSWK_SYS_KBN(revSlipType.get(0).getSystemDiv());
                hdr.setSWK_DEN_SYU(revSlipType.get(0).getCode());
                hdr.setSWK_DATA_KBN(revSlipType.get(0).getDataType());

                cancelSlip.setHeader(hdr);

                for (SWK_DTL org : slip.getDetails()) {
                    SWK_DTL dtl = org.clone();
                    dtl.setSWK_DEN_DATE(detail.getDenRevDate());
                    // Each copied line swaps debit and credit, so the reversal has the same
                    // amounts on opposite sides.
                    dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
                    cancelSlip.addDetail(dtl);
                }

                slipList.add(cancelSlip);
                return slipList;
            }

            return slipList;

        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 燃料代(通貨・基軸)を取得
     * 
     * @param conn
     * @param dtl
     * @param detail
     * @param preFuelAmount
     * @return BM_BOM_DTL
     * @throws TException
     */
    protected BM_BOM_DTL getAmount(Connection conn, BM_BUNKER_DTL dtl, BM_BOM_DTL detail, BigDecimal preFuelAmount)
        throws TException {

        // Returns the fuel cost in the row's currency and in the key currency for preFuelAmount,
        // read from CUR_MST for the row's currency.
        BM_BOM_DTL bean = new BM_BOM_DTL();

        AccountConfig ac = getCompany().getAccountConfig();

        // 小数点桁数(USDの場合はUSDの桁数)
        int decpoint = ac.getKeyCurrency().getDecimalPoint();
        // For USD rows the amount passed for conversion is first rounded to USD's decimal places
        // instead of the key currency's.
        if (dtl.getCurCode().equals(getCompany().getUSD().getCode())) {
            decpoint = getCompany().getUSD().getDecimalPoint();
        }
        ExchangeFraction exc = ac.getExchangeFraction();
        String calc = "ROUND";
        // 為替端数処理
        if (exc == ExchangeFraction.TRUNCATE) {
            // MySQL names the function TRUNCATE, and other databases use TRUNC. Both take the same
            // two arguments here.
            if (DBUtil.isUseMySQL) {
                calc = "TRUNCATE";
            } else {
                calc = "TRUNC";
            }
        }

        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");

            // Example: consumption 30 at cost 512.3456 gives 15370.368. With DEC_KETA 2, ROUND
            // yields 15370.37 and TRUNC yields 15370.36.
            sql.add("     " + calc + "(?, cur.DEC_KETA) AS AMOUNT", preFuelAmount);
            sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey(" + calc + "( ? ", preFuelAmount);
            sql.add("                                                               ,? )", decpoint);
            sql.add("         ,? ", dtl.getCurRate());
            sql.add("        ,?", ac.getKeyCurrency().getDecimalPoint());
            sql.add("        ,cur.RATE_POW");
            sql.add("        ,cur.CUR_CODE");
            sql.add("        ,?", ac.getKeyCurrency().getCode());
            sql.add("        ,?", ac.getConvertType().getValue());
            sql.add("        ,?", exc.getValue());
            sql.add("    ) AS KEYAMOUNT ");

            sql.add(" FROM CUR_MST cur ");

            sql.add(" WHERE cur.KAI_CODE = ? ", detail.getCompanyCode());
            sql.add(" AND   cur.CUR_CODE = ? ", dtl.getCurCode());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // With no CUR_MST row both amounts stay unset, and with several rows the last one
            // wins.
            while (rs.next()) {

                bean.setFuelExpense(rs.getBigDecimal("AMOUNT"));
                bean.setKeyFuelExpense(rs.getBigDecimal("KEYAMOUNT"));
            }

            rs.close();
            DBUtil.close(statement);

            return bean;
        } catch (SQLException e) {
            throw new TException(e);
        }
    }
}
