package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Builds the monthly fuel expense book from BOM detail rows, and produces bunker detail rows for
 * slips.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

    /**
     * @see jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDao#getBook(java.util.List, MonthlyExpenseCondition)
     */
    @Override
    public MonthlyExpenseBook getBook(List<BM_BOM_DTL> list, MonthlyExpenseCondition condition) {

        // The book is created with the page row limit and the search condition before any rows are
        // added.
        MonthlyExpenseBook book = newMonthlyExpenseBook();
        book.setMaxRowCount(condition.getMaxRowCount());
        book.setCondition(condition);

        // 各ページ最初のヘッダー
        MonthlyExpenseHeader header = newMonthlyExpenseHeader();

        // 燃料油のBean
        MonthlyExpenseDetail detail = null;

        Map<String, BigDecimal[]> depMapJPY = new TreeMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> depMapUSD = new TreeMap<String, BigDecimal[]>();

        /**
         * 合計用マップ
         */
        Map<String, BigDecimal[]> mapJPY = new TreeMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> mapUSD = new TreeMap<String, BigDecimal[]>();

        Map<String, String> oilName = new HashMap<String, String>();

        BM_BOM_DTL bean = null;
        BM_BOM_DTL toBean = null;
        MonthlyExpenseDetail olddetail = new MonthlyExpenseDetail();
        String dendate = null;

        boolean jpyDetail = false;
        boolean usdDetail = false;

        boolean allSum = false;

        for (int row = 0; row < list.size(); row++) {

            bean = list.get(row);
            // toBean is the look-ahead row that marks the last row of a department or page; null
            // means the current row is the last one.
            if (list.size() > row + 1) {
                toBean = list.get(row + 1);
            } else {
                toBean = null;
            }

            // ページの最初
            if (!Util.avoidNull(bean.getDenDate()).equals(Util.avoidNull(dendate))) {

                // ヘッダー
                header = newMonthlyExpenseHeader();
                // A header is added whenever the date differs from the previous row. Rows of one
                // date must be contiguous, or that date gets a second header.
                header.setDenDate(bean.getDenDate());

                // 集計対象にヘッダー追加
                book.addHeader(header);
            }

            // ボディー
            detail = makeMonthlyExpenseDetail(bean);

            // 集計対象に明細追加
            book.addDetail(detail);

            String key = detail.getOilTypeKbn();
            BigDecimal[] amount = null;

            // Any currency other than "JPY" is accumulated in the USD maps, and its sum rows are
            // written as USD with two decimals.
            if (detail.getCurrencyCode().equals("JPY")) {
                if (depMapJPY.containsKey(key)) {
                    // The clone is a snapshot of this department's running totals before the
                    // current row. BigDecimal is immutable, so a shallow copy is enough, and each
                    // slot below is replaced by this row's value plus the snapshot.
                    amount = depMapJPY.get(key).clone();
                } else {
                    // Slot order: 0 inventory (before BOM), 1 end of month (BOM), 2 consumption, 3
                    // fuel expense, 4 rate, 5 key fuel expense. An oil type first seen in this
                    // department starts from zero.
                    BigDecimal[] init = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
                    depMapJPY.put(key, init);

                    amount = init.clone();
                }
                // BOM用の合計欄
                if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                        || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                        || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                        || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                    // Slots 0 to 2 hold quantities and are added only when currency, department,
                    // vessel or oil type differs from the previous row; slots 3 to 5 are added for
                    // every row. Example: two consecutive rows for one vessel and oil type, each
                    // with end-month 50, and fuel expense 1000 and 2000, give slot 1 = 50 and slot
                    // 3 = 3000.
                    depMapJPY.get(key)[0] = detail.getInventoryOil().add(amount[0]);
                    depMapJPY.get(key)[1] = detail.getEndMonthOil().add(amount[1]);
                    depMapJPY.get(key)[2] = detail.getConsumption().add(amount[2]);
                }

                // 燃料油費の合計欄
                depMapJPY.get(key)[3] = detail.getTransferFuelExpense().add(amount[3]);
                // レートの合計欄
                depMapJPY.get(key)[4] = detail.getRate().add(amount[4]);
                // キー用の合計欄
                depMapJPY.get(key)[5] = detail.getTransferFuelExpenseKey().add(amount[5]);

                // The last name seen for an oil type code wins. This map is never reset, so names
                // carry across pages.
                oilName.put(key, detail.getOilTypeName());
                /**
                 * BOMの合計欄
                 */
                if (mapJPY.containsKey(key)) {
                    if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                            || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                            || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                            || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                        // Page totals follow the same rule: quantities once per vessel and oil
                        // type run, expenses for every row.
                        mapJPY.get(key)[0] = mapJPY.get(key)[0].add(detail.getInventoryOil());
                        mapJPY.get(key)[1] = mapJPY.get(key)[1].add(detail.getEndMonthOil());
                        mapJPY.get(key)[2] = mapJPY.get(key)[2].add(detail.getConsumption());
                    }
                    // 燃料油費の合計欄
                    mapJPY.get(key)[3] = mapJPY.get(key)[3].add(detail.getTransferFuelExpense());
                    // レートの合計欄
                    mapJPY.get(key)[4] = mapJPY.get(key)[4].add(detail.getRate());
                    // キー用の合計欄
                    mapJPY.get(key)[5] = mapJPY.get(key)[5].add(detail.getTransferFuelExpenseKey());
                } else {
                    // The first row of an oil type on the page seeds the page totals with its own
                    // values, quantities included.
                    BigDecimal[] init = new BigDecimal[] { detail.getInventoryOil(), detail.getEndMonthOil(),
                            detail.getConsumption(), detail.getTransferFuelExpense(), detail.getRate(),
                            detail.getTransferFuelExpenseKey() };
                    mapJPY.put(key, init);
                }
                jpyDetail = true;
            } else {
                if (depMapUSD.containsKey(key)) {
                    amount = depMapUSD.get(key).clone();
                } else {
                    BigDecimal[] init = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
                    depMapUSD.put(key, init);

                    amount = init.clone();
                }
                // BOM用の合計欄
                if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                        || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                        || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                        || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                    depMapUSD.get(key)[0] = detail.getInventoryOil().add(amount[0]);
                    depMapUSD.get(key)[1] = detail.getEndMonthOil().add(amount[1]);
                    depMapUSD.get(key)[2] = detail.getConsumption().add(amount[2]);
                }

                // 燃料油費の合計欄
                depMapUSD.get(key)[3] = detail.getTransferFuelExpense().add(amount[3]);
                // レートの合計欄
                depMapUSD.get(key)[4] = detail.getRate().add(amount[4]);
                // キー用の合計欄
                depMapUSD.get(key)[5] = detail.getTransferFuelExpenseKey().add(amount[5]);

                oilName.put(key, detail.getOilTypeName());
                /**
                 * BOMの合計欄
                 */
                if (mapUSD.containsKey(key)) {
                    if (!detail.getCurrencyCode().equals(Util.avoidNull(olddetail.getCurrencyCode()))
                            || !detail.getDepartmentCode().equals(Util.avoidNull(olddetail.getDepartmentCode()))
                            || !detail.getVesselCode().equals(Util.avoidNull(olddetail.getVesselCode()))
                            || !detail.getOilTypeKbn().equals(Util.avoidNull(olddetail.getOilTypeKbn()))) {
                        mapUSD.get(key)[0] = mapUSD.get(key)[0].add(detail.getInventoryOil());
                        mapUSD.get(key)[1] = mapUSD.get(key)[1].add(detail.getEndMonthOil());
                        mapUSD.get(key)[2] = mapUSD.get(key)[2].add(detail.getConsumption());
                    }
                    // 燃料油費の合計欄
                    mapUSD.get(key)[3] = mapUSD.get(key)[3].add(detail.getTransferFuelExpense());
                    // レートの合計欄
                    mapUSD.get(key)[4] = mapUSD.get(key)[4].add(detail.getRate());
                    // キー用の合計欄
                    mapUSD.get(key)[5] = mapUSD.get(key)[5].add(detail.getTransferFuelExpenseKey());
                } else {
                    BigDecimal[] init = new BigDecimal[] { detail.getInventoryOil(), detail.getEndMonthOil(),
                            detail.getConsumption(), detail.getTransferFuelExpense(), detail.getRate(),
                            detail.getTransferFuelExpenseKey() };
                    mapUSD.put(key, init);
                }
                usdDetail = true;
            }

            // 部が切り替わった時に燃料油の合計を追加
            if (toBean == null || !bean.getDepCode().equals(toBean.getDepCode())
                    || !Util.avoidNull(bean.getDenDate()).equals(toBean.getDenDate())) {
                // A department block ends at the last row or when the next row has another
                // department or date. The input must be sorted by date and then department to get
                // one block per department.
                if (jpyDetail) {
                    // One depSum row per oil type, in the sorted key order of the TreeMap. Vessel,
                    // price and rate are cleared so the row shows only department totals.
                    for (String one : depMapJPY.keySet()) {

                        detail = makeMonthlyExpenseDetail(bean);
                        detail.setVesselCode(null);
                        detail.setVesselName(null);
                        detail.setProvisionalPrice(null);
                        detail.setRate(null);
                        detail.setRowType(MonthlyExpenseDetail.RowType.depSum);

                        detail.setOilTypeKbn(one);
                        detail.setOilTypeName(oilName.get(one));
                        detail.setInventoryOil(depMapJPY.get(one)[0]);
                        detail.setEndMonthOil(depMapJPY.get(one)[1]);
                        detail.setConsumption(depMapJPY.get(one)[2]);
                        detail.setTransferFuelExpense(depMapJPY.get(one)[3]);
                        detail.setTransferFuelExpenseKey(depMapJPY.get(one)[5]);
                        detail.setCurrencyCode("JPY");
                        detail.setDecimalPoint(0);
                        // 集計対象に明細追加
                        book.addDetail(detail);
                    }
                }
                // jpyDetail and usdDetail stay true until the page ends. A later department with
                // only one currency then loops over the other currency's freshly reset, empty map
                // and emits nothing for it.
                if (usdDetail) {
                    for (String one : depMapUSD.keySet()) {
                        detail = makeMonthlyExpenseDetail(bean);
                        detail.setVesselCode(null);
                        detail.setVesselName(null);
                        detail.setCurrencyCode(bean.getCurrencyCode());
                        detail.setProvisionalPrice(null);
                        detail.setRate(null);
                        detail.setRowType(MonthlyExpenseDetail.RowType.depSum);
                        detail.setOilTypeKbn(one);
                        detail.setOilTypeName(oilName.get(one));
                        if (!allSum) {
                            detail.setInventoryOil(depMapUSD.get(one)[0]);
                            detail.setEndMonthOil(depMapUSD.get(one)[1]);
                            detail.setConsumption(depMapUSD.get(one)[2]);
                        }
                        detail.setTransferFuelExpense(depMapUSD.get(one)[3]);
                        detail.setTransferFuelExpenseKey(depMapUSD.get(one)[5]);
                        detail.setCurrencyCode("USD");
                        detail.setDecimalPoint(2);
                        // 集計対象に明細追加
                        book.addDetail(detail);
                    }
                }
                // Fresh maps so the next department starts from zero; the page totals in mapJPY
                // and mapUSD keep running.
                depMapJPY = new TreeMap<String, BigDecimal[]>();
                depMapUSD = new TreeMap<String, BigDecimal[]>();
                allSum = false;
            }

            /**
             * ページの最後
             */
            if (toBean == null || !Util.avoidNull(bean.getDenDate()).equals(toBean.getDenDate())) {

                // This block runs after the department block for the same row, so a page's depSum
                // rows always come before its oilSum and allSum rows.
                BigDecimal totalFuelJPY = BigDecimal.ZERO;
                BigDecimal totalFuelUSD = BigDecimal.ZERO;

                BigDecimal totalKeyFuelJPY = BigDecimal.ZERO;
                BigDecimal totalKeyFuelUSD = BigDecimal.ZERO;

                BigDecimal totalInventoryOil = BigDecimal.ZERO;
                BigDecimal totalEndMonthOil = BigDecimal.ZERO;
                BigDecimal totalConsumption = BigDecimal.ZERO;
                if (jpyDetail) {
                    for (String keytotal : mapJPY.keySet()) {
                        detail = newMonthlyExpenseDetail();
                        detail.setRowType(MonthlyExpenseDetail.RowType.oilSum);
                        // Sum rows take the company code of the first input row, whichever page
                        // they belong to.
                        detail.setCompanyCode(list.get(0).getCompanyCode());
                        detail.setOilTypeKbn(keytotal);
                        detail.setOilTypeName(oilName.get(keytotal));
                        detail.setInventoryOil(mapJPY.get(keytotal)[0]);
                        detail.setEndMonthOil(mapJPY.get(keytotal)[1]);
                        detail.setConsumption(mapJPY.get(keytotal)[2]);
                        detail.setTransferFuelExpense(mapJPY.get(keytotal)[3]);
                        detail.setTransferFuelExpenseKey(mapJPY.get(keytotal)[5]);
                        detail.setCurrencyCode("JPY");
                        detail.setDecimalPoint(0);
                        // 集計対象に明細追加
                        book.addDetail(detail);

                        // 部門合計
                        totalFuelJPY = totalFuelJPY.add(mapJPY.get(keytotal)[3]);
                        // キー部門合計
                        totalKeyFuelJPY = totalKeyFuelJPY.add(mapJPY.get(keytotal)[5]);
                        // The quantity totals take both JPY and USD oil types, so the JPY and USD
                        // allSum rows show the same combined quantities; only the expense totals
                        // are split by currency.
                        totalInventoryOil = totalInventoryOil.add(detail.getInventoryOil());
                        totalEndMonthOil = totalEndMonthOil.add(detail.getEndMonthOil());
                        totalConsumption = totalConsumption.add(detail.getConsumption());
                    }
                }
                if (usdDetail) {
                    for (String keytotal : mapUSD.keySet()) {
                        detail = newMonthlyExpenseDetail();
                        detail.setRowType(MonthlyExpenseDetail.RowType.oilSum);
                        detail.setCompanyCode(list.get(0).getCompanyCode());
                        detail.setOilTypeKbn(keytotal);
                        detail.setOilTypeName(oilName.get(keytotal));
                        detail.setInventoryOil(mapUSD.get(keytotal)[0]);
                        detail.setEndMonthOil(mapUSD.get(keytotal)[1]);
                        detail.setConsumption(mapUSD.get(keytotal)[2]);

                        totalInventoryOil = totalInventoryOil.add(detail.getInventoryOil());
                        totalEndMonthOil = totalEndMonthOil.add(detail.getEndMonthOil());
                        totalConsumption = totalConsumption.add(detail.getConsumption());

                        detail.setTransferFuelExpense(mapUSD.get(keytotal)[3]);
                        detail.setTransferFuelExpenseKey(mapUSD.get(keytotal)[5]);
                        detail.setCurrencyCode("USD");
                        detail.setDecimalPoint(2);
                        // 集計対象に明細追加
                        book.addDetail(detail);

                        // 部門合計
                        totalFuelUSD = totalFuelUSD.add(mapUSD.get(keytotal)[3]);

                        // キー部門合計
                        totalKeyFuelUSD = totalKeyFuelUSD.add(mapUSD.get(keytotal)[5]);
                    }
                    allSum = false;
                }
                if (jpyDetail) {
                    detail = newMonthlyExpenseDetail();
                    detail.setRowType(MonthlyExpenseDetail.RowType.allSum);
                    detail.setCompanyCode(list.get(0).getCompanyCode());
                    detail.setInventoryOil(totalInventoryOil);
                    detail.setEndMonthOil(totalEndMonthOil);
                    detail.setConsumption(totalConsumption);
                    detail.setTransferFuelExpense(totalFuelJPY);
                    detail.setTransferFuelExpenseKey(totalKeyFuelJPY);
                    detail.setCurrencyCode("JPY");
                    detail.setDecimalPoint(0);
                    // 集計対象に明細追加
                    book.addDetail(detail);
                    jpyDetail = false;
                }
                if (usdDetail) {
                    detail = newMonthlyExpenseDetail();
                    detail.setRowType(MonthlyExpenseDetail.RowType.allSum);
                    detail.setCompanyCode(list.get(0).getCompanyCode());
                    detail.setInventoryOil(totalInventoryOil);
                    detail.setEndMonthOil(totalEndMonthOil);
                    detail.setConsumption(totalConsumption);
                    detail.setTransferFuelExpense(totalFuelUSD);
                    detail.setTransferFuelExpenseKey(totalKeyFuelUSD);
                    detail.setCurrencyCode("USD");
                    detail.setDecimalPoint(2);
                    // 集計対象に明細追加
                    book.addDetail(detail);
                    usdDetail = false;
                    allSum = false;
                }

                // Page totals restart for the next date; oilName keeps its entries.
                mapJPY = new TreeMap<String, BigDecimal[]>();
                mapUSD = new TreeMap<String, BigDecimal[]>();
                allSum = false;
            }
            dendate = bean.getDenDate();
            // After a break the last added row is a sum row, not the input row. A depSum row has
            // its vessel code cleared and an allSum row has no department or vessel set, so the
            // next input row is compared against those values.
            olddetail = detail;

        }

        return book;

    }

    /**
     * 月報Bean作成
     * 
     * @param bean
     * @return Bean
     */
    protected MonthlyExpenseDetail makeMonthlyExpenseDetail(BM_BOM_DTL bean) {

        // Copies one BOM row into a detail row. Department, vessel and oil type must be set on the
        // bean. BeforeBom becomes the inventory and Bom becomes the end-of-month quantity.
        MonthlyExpenseDetail detail = newMonthlyExpenseDetail();

        detail.setRowType(MonthlyExpenseDetail.RowType.detail);
        detail.setCompanyCode(bean.getCompanyCode());

        detail.setDepartmentCode(bean.getDepartment().getCode());
        detail.setDepartmentName(bean.getDepartment().getName());

        detail.setVesselCode(bean.getVessel().getCode());
        detail.setVesselName(bean.getVessel().getName());

        detail.setOilTypeKbn(bean.getOilType().getOilType());
        detail.setOilTypeName(bean.getOilType().getOilTypeName());

        detail.setLastSupply(bean.getLastSupply());
        detail.setTouSupply(bean.getTouSupply());
        detail.setInventoryOil(bean.getBeforeBom());
        detail.setEndMonthOil(bean.getBom());

        detail.setConsumption(bean.getConsumption());
        detail.setCurrencyCode(bean.getCurrencyCode());

        detail.setProvisionalPrice(bean.getCost());

        detail.setTransferFuelExpense(bean.getFuelExpense());
        detail.setRate(bean.getRate());

        detail.setTransferFuelExpenseKey(bean.getKeyFuelExpense());

        detail.setDecimalPoint(bean.getDecimalPoint());
        return detail;
    }

    /**
     * 
     * @return 明細Bean
     */
    protected MonthlyExpenseDetail newMonthlyExpenseDetail() {
        // Protected factory so a subclass can return its own detail type; the header and book
        // factories below work the same way.
        return new MonthlyExpenseDetail();
    }

    /**
     * 
     * @return ヘッダBean
     */
    protected MonthlyExpenseHeader newMonthlyExpenseHeader() {
        return new MonthlyExpenseHeader();
    }

    /**
     * 
     * @return Book
     */
    protected MonthlyExpenseBook newMonthlyExpenseBook() {
        return new MonthlyExpenseBook();
    }

    /**
     * @see jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDao#getList(MonthlyExpenseCondition,
     *      java.util.List, java.util.List)
     */
    @Override
    public void getList(MonthlyExpenseCondition condition, List<BM_BOM_DTL> list, List<BM_BUNKER_DTL> bunList)
            throws TException {
        // An empty bean stands in as the previous row, so the first row is compared against blank
        // values.
        BM_BOM_DTL oldDetail = new BM_BOM_DTL();
        // A slip is made only for the first row of each run with equal date, update kind,
        // department, vessel and oil type. The input must be sorted by these keys, or a repeated
        // combination produces another slip.
        for (BM_BOM_DTL detail : list) {

            // 伝票日付・更新区分・部門・船・油種が同じ場合、仕訳作成しない
            if (!Util.avoidNull(oldDetail.getDenDate()).equals(detail.getDenDate())
                    || Util.avoidNullAsInt(oldDetail.getUpdateKbn()) != detail.getUpdateKbn()
                    || !Util.avoidNull(oldDetail.getDepartment().getCode()).equals(detail.getDepartment().getCode())
                    || !Util.avoidNull(oldDetail.getVessel().getCode()).equals(detail.getVessel().getCode())
                    || !Util.avoidNull(oldDetail.getOilType().getOilType()).equals(detail.getOilType().getOilType())) {
                // 仕訳を作成
                makeSlip(condition, detail, bunList);
            }
            oldDetail = detail;
        }
    }

    /**
     * 仕訳の作成
     * 
     * @param condition
     * @param detail
     * @param bunList
     * @return bunList
     * @throws TException
     */
    public List<BM_BUNKER_DTL> makeSlip(MonthlyExpenseCondition condition, BM_BOM_DTL detail,
            List<BM_BUNKER_DTL> bunList) throws TException {
        // The rows built for this detail are appended to the caller's bunList in place, and that
        // same list is returned.
        List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

        list = initBmBunkerDtl(condition, detail, bunList);
        for (BM_BUNKER_DTL bum : list) {
            bunList.add(bum);
        }
        return bunList;
    }

    /**
     * 手配明細数量チェック
     * 
     * @param bum
     *            データ
     * @return Map
     */
    public Map<String, BigDecimal> checkSuryo(List<BM_BUNKER_DTL> bum) {
        // Sums quantity per key made of the currency code and the cost text. Example: ("JPY", cost
        // 100.00, quantity 5) and ("JPY", 100.00, 3) give "JPY100.00" = 8. The key uses
        // BigDecimal.toString, so costs 100.0 and 100.00 land in separate entries. Empty input
        // gives an empty map.
        Map<String, BigDecimal> suryoMap = new HashMap<String, BigDecimal>();
        String keySr = null;
        BigDecimal suryo = BigDecimal.ZERO;

        BigDecimal suryotemp = BigDecimal.ZERO;

        for (BM_BUNKER_DTL srdata : bum) {

            if (Util.isNullOrEmpty(keySr)) {
                // On the first row this branch does the same as adding a new key below.
                keySr = srdata.getCurCode() + srdata.getCost().toString();
                suryo = srdata.getSuryo();
                suryoMap.put(keySr, suryo);
            } else {
                if (suryoMap.containsKey(srdata.getCurCode() + srdata.getCost().toString())) {
                    keySr = srdata.getCurCode() + srdata.getCost().toString();
                    suryotemp = suryoMap.get(keySr);

                    suryo = srdata.getSuryo();

                    suryotemp = suryotemp.add(suryo);

                    suryoMap.put(keySr, suryotemp);
                } else {
                    keySr = srdata.getCurCode() + srdata.getCost().toString();
                    suryo = srdata.getSuryo();
                    suryoMap.put(keySr, suryo);
                }
            }

        }
        return suryoMap;
    }

    /**
     * 手配明細データに枚数と各値
     * 
     * @param condition
     * @param detail
     * @param bunList
     * @return 手配明細リスト
     * @throws TException
     */
    @Override
    public List<BM_BUNKER_DTL> initBmBunkerDtl(MonthlyExpenseCondition condition, BM_BOM_DTL detail,
            List<BM_BUNKER_DTL> bunList) throws TException {
        // The connection is closed in finally, also when the overload fails; its TException is
        // wrapped in a new one.
        Connection conn = DBUtil.getConnection();

        try {
            return initBmBunkerDtl(conn, condition, detail);

        } catch (TException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

}
