/*
 * Turns voyage cost calculation rows into journal slips with reversing slips, stores per-row daily
 * records, and renders either a slip or a check-list report, plus Excel and PDF outputs of the
 * same rows. entrySlip loads the Item for each VoyageItemType into the voyageItemMap field, runs
 * checkAndDelete, then hands the rows to buildAndEntryAndPrint, which reads that field through
 * getVoyageItemDetails, so the build step depends on entrySlip having run first. The builder walks
 * the rows once and closes groups by comparing each row's keys with the previous booked row's
 * keys, so rows of one group must arrive next to each other. For each slip unit it emits
 * journal-level details and voyage-item details, registers the slip through buildSlip and records
 * the unit's rows through entryDaily. makePDF separately folds the rows into a report book with
 * subtotal, currency total and item total lines.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;
import jp.co.zaltefen.trans2.gl.define.StatusType;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.gl.excel.VoyageCalculationExcel;
import jp.co.zaltefen.trans2.gl.excel.VoyageExcel;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao;
import jp.co.zaltefen.trans2.gl.model.slip.ReversingSlipLogic;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.model.voyage.item.VoyageItemManager;
import jp.co.zaltefen.trans2.gl.report.VoyageCalculationLayout;
import jp.co.zaltefen.trans2.gl.report.VoyageCheckListLayout;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 配乗船費用計算の伝票生成を行うクラス
 */
public class VoyageCalculationManagerImpl extends TModel implements VoyageCalculationManager {

    /** 管理項目2を使用するか */
    protected static final boolean isUseManagement2 = ServerConfig.isFlagOn("trans.GL0510.use.knr2");

    /** 配乗明細項目を保有しているマップ */
    protected Map<VoyageItemType, Item> voyageItemMap = null;

    /**
     * 配乗船費用計算情報を取得する。
     */
    @Override
    public List<VoyageCalculation> get(VoyageSearchCondition condition) throws TException {
        // Delegates the search to VoyageCalculationDao and returns its list without further
        // filtering.
        VoyageCalculationDao dao = (VoyageCalculationDao) getComponent(VoyageCalculationDao.class);
        return dao.get(condition);
    }

    /**
     * 初期表示情報を取得する。
     */
    @Override
    public VoyageInit getVoyageInit() throws TException {
        // The initial screen values come from the DAO unchanged.
        VoyageCalculationDao dao = (VoyageCalculationDao) getComponent(VoyageCalculationDao.class);
        return dao.getVoyageInit();
    }

    /**
     * 伝票生成。
     */
    @Override
    public byte[] entrySlip(VoyageSearchCondition condition, List<VoyageCalculation> list) throws TException {

        // 配乗明細項目の存在チェック
        VoyageItemManager voyageItemManager = (VoyageItemManager) getComponent(VoyageItemManager.class);
        // The map is kept in the instance field because getVoyageItemDetails reads it when it
        // swaps in the voyage item; on an instance where this has not run, the field stays at its
        // initial null.
        voyageItemMap = voyageItemManager.get();
        // itemName is appended to the type name only to build the message text of the error below.
        String itemName = getCompany().getAccountConfig().getItemName();
        // Every VoyageItemType must map to a non-null Item before anything is deleted or booked;
        // the first missing one throws I00037, so a missing setting leaves existing daily records
        // untouched.
        for (VoyageItemType itemType : VoyageItemType.values()) {
            if (!voyageItemMap.containsKey(itemType) || voyageItemMap.get(itemType) == null) {
                throw new TException("I00037", new Object[] { itemType.getName() + itemName });
            }
        }

        // 削除
        checkAndDelete(condition, list);

        // checkAndDelete runs first, so a failed update check aborts with no slip registered, and
        // the old daily records of the affected groups are removed before entryDaily writes new
        // ones.
        return buildAndEntryAndPrint(condition, list);
    }

    /**
     * 仕訳生成、登録と印刷。
     */
    protected byte[] buildAndEntryAndPrint(VoyageSearchCondition condition, List<VoyageCalculation> list)
        throws TException {

        // Any failure inside, including a TException from a callee, is rethrown wrapped in a new
        // TException.
        try {
            // Collects two numbers per registered slip unit, the slip and its reversing slip,
            // which are later passed to getReport.
            List<String> slipNoList = new ArrayList<String>();

            // Stays null until the first row that is booked; if every row is skipped, no slip is
            // built and the method returns an empty array.
            Slip slip = null;

            // 現在の配乗単位(事業+部門+取引先)のキー
            String prevSlipUnitKey = "";
            // 現在の配乗単位(事業+部門+取引先+通貨)のキー
            String prevVoyageKey = "";
            // 直前の通常単位のキー
            String prevJournalKey = "";

            // 配乗明細 (日割情報で使用)
            List<VoyageCalculation> dailyList = null;

            // 配乗明細項目単位仕訳 - 借方情報
            Map<String, VoyageSlipDetail> voyageDRDetailMap = null;
            // 配乗明細項目単位仕訳 - 貸方情報
            Map<String, VoyageSlipDetail> voyageCRDetailMap = null;

            // 通常単位の仕訳 - 借方情報
            Map<String, VoyageSlipDetail> currentDRDetailMap = null;
            // 通常単位の仕訳 - 貸方情報
            Map<String, VoyageSlipDetail> currentCRDetailMap = null;

            // Groups are closed only by comparing each row's keys with the previous booked row's
            // keys, so rows sharing a slip unit, a voyage key and a journal key must be
            // contiguous; otherwise one unit yields several slips.
            for (VoyageCalculation bean : list) {

                // For daily settlement, a row whose denominator equals its numerator, for example
                // 31 over 31, is neither booked nor added to the daily list, while 15 over 31 is
                // processed.
                if (SettlementBase.VoyageDaily.equals(condition.getSettlementBase())) {
                    // 日割計算の場合

                    // 分子と分母が等しい場合は日割をしないのでスキップ
                    if (bean.getDenominator().equals(bean.getNumerator())) {
                        continue;
                    }
                }

                // The debit or credit side picks which pair of maps, DR or CR, the row is summed
                // into below.
                boolean isDR = Dc.DEBIT.equals(bean.getDC());

                // 配乗単位を判定する用のキーを生成
                String currentSlipUnitKey = getSlipUnitKey(bean);
                // Adding the side and the item type to the voyage key means a switch of side or
                // item type also closes the current voyage-item group, even within one currency.
                String currentVoyageKey = getVoyageKey(bean) + "<>" + getVoyageItemKey(bean);
                // The journal key leaves out the debit/credit side, so rows that differ only in
                // side are kept apart solely by the separate DR and CR maps.
                String currentJournalKey = getJournalKey(bean);
                // Rows for which this is null are dropped below before they can open a slip or
                // move any of the previous keys.
                VoyageItemType currentItemType = getVoyageItemType(bean);

                // A row whose status maps to no voyage item type (no status, or an offset of
                // another data division) has no voyage item to carry its amount, so it is not booked.
                if (currentItemType == null) {
                    continue;
                }

                // The previous slip unit key is empty only before the first booked row, because a
                // key from getSlipUnitKey always contains its separators; this branch therefore
                // opens the very first slip.
                if (Util.isNullOrEmpty(prevSlipUnitKey)) {
                    // 事業+部門+取引先キー

                    prevSlipUnitKey = currentSlipUnitKey;
                    // All three previous keys are set together so the voyage and journal checks
                    // that follow see no change for this row and do not flush the freshly created,
                    // empty maps.
                    prevVoyageKey = currentVoyageKey;
                    prevJournalKey = currentJournalKey;

                    // 配乗明細
                    dailyList = new ArrayList<VoyageCalculation>();

                    // 配乗明細項目単位仕訳
                    voyageDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    // TreeMap keeps each map's details sorted by key string, which fixes the order
                    // in which getVoyageItemDetails returns them.
                    voyageCRDetailMap = new TreeMap<String, VoyageSlipDetail>();

                    // 通常単位の仕訳
                    currentDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    currentCRDetailMap = new TreeMap<String, VoyageSlipDetail>();

                    // ヘッダ作成
                    slip = new Slip();
                    // The header is filled from the first booked row of the unit, so its evidence
                    // number and remark come from that row alone.
                    SWK_HDR header = slip.getHeader();
                    slip.setHeader(reflectHeader(condition, header, bean));

                } else if (!prevSlipUnitKey.equals(currentSlipUnitKey)) {
                    // 事業+部門+取引先単位で終了として仕訳生成

                    slip.addDetails(getVoyageItemDetails(currentDRDetailMap));
                    // Flush order within a slip is journal-level debit, journal-level credit,
                    // voyage-item debit, voyage-item credit; the other full flushes use the same
                    // order.
                    slip.addDetails(getVoyageItemDetails(currentCRDetailMap));
                    slip.addDetails(getVoyageItemDetails(voyageDRDetailMap));
                    slip.addDetails(getVoyageItemDetails(voyageCRDetailMap));

                    // 仕訳生成
                    buildSlip(condition, slipNoList, slip);

                    // 日割マスタを生成
                    entryDaily(dailyList, condition);

                    // From here the state is reset exactly as for the first row, and a new slip is
                    // opened with a header taken from the current row.
                    prevSlipUnitKey = currentSlipUnitKey;
                    prevVoyageKey = currentVoyageKey;
                    prevJournalKey = currentJournalKey;

                    // 配乗明細
                    dailyList = new ArrayList<VoyageCalculation>();

                    // 配乗明細項目単位仕訳
                    voyageDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    voyageCRDetailMap = new TreeMap<String, VoyageSlipDetail>();

                    // 通常単位の仕訳
                    currentDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    currentCRDetailMap = new TreeMap<String, VoyageSlipDetail>();

                    // ヘッダ作成
                    slip = new Slip();
                    SWK_HDR header = slip.getHeader();
                    slip.setHeader(reflectHeader(condition, header, bean));
                }

                // After a slip unit change the previous voyage key was just set to the current
                // one, so this branch fires only for a change of currency, side or item type
                // inside one slip unit.
                if (!prevVoyageKey.equals(currentVoyageKey)) {
                    // 配乗標準単位(事業+部門+取引先+通貨+明細項目)で終了として仕訳生成
                    slip.addDetails(getVoyageItemDetails(currentDRDetailMap));
                    slip.addDetails(getVoyageItemDetails(currentCRDetailMap));
                    slip.addDetails(getVoyageItemDetails(voyageDRDetailMap));
                    slip.addDetails(getVoyageItemDetails(voyageCRDetailMap));

                    prevVoyageKey = currentVoyageKey;
                    prevJournalKey = currentJournalKey;

                    // 配乗明細項目単位仕訳
                    voyageDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    voyageCRDetailMap = new TreeMap<String, VoyageSlipDetail>();

                    // 通常単位の仕訳
                    currentDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    currentCRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                }

                // A journal key change inside one voyage group flushes only the journal-level
                // maps; the voyage-item detail keeps accumulating across several journal keys.
                if (!prevJournalKey.equals(currentJournalKey)) {
                    // 通常単位(科目+補助+内訳+事業+部門+取引先+通貨+消費税+管理項目)で終了として仕訳生成

                    slip.addDetails(getVoyageItemDetails(currentDRDetailMap));
                    slip.addDetails(getVoyageItemDetails(currentCRDetailMap));

                    prevJournalKey = currentJournalKey;

                    currentDRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                    currentCRDetailMap = new TreeMap<String, VoyageSlipDetail>();
                }

                // 通常単位の集計
                Map<String, VoyageSlipDetail> currentDetailMap = isDR ? currentDRDetailMap : currentCRDetailMap;
                VoyageSlipDetail currentDtl = currentDetailMap.get(currentJournalKey);

                if (currentDtl == null) {
                    currentDtl = reflectDetails(slip, bean);
                    currentDetailMap.put(currentJournalKey, currentDtl);
                } else {
                    addAmount(currentDtl, bean);
                }

                // 配乗明細項目単位の集計
                Map<String, VoyageSlipDetail> currentVoyageItemDetailMap = isDR ? voyageDRDetailMap : voyageCRDetailMap;
                // Each voyage-item map holds at most one entry at a time, since every voyage key
                // change replaces both maps.
                VoyageSlipDetail voyageDetail = currentVoyageItemDetailMap.get(currentVoyageKey);

                if (voyageDetail == null) {
                    // Because a voyage key change also replaces the journal maps, the first row of
                    // a voyage group always creates a fresh journal detail, so this clone starts
                    // from exactly that row's amounts before setVoyageItemType adjusts it.
                    voyageDetail = currentDtl.clone();
                    setVoyageItemType(voyageDetail, currentItemType);
                    currentVoyageItemDetailMap.put(currentVoyageKey, voyageDetail);
                } else {
                    // Later rows of the group go through the three-argument addAmount, which flips
                    // the sign in the same two cases where setVoyageItemType calls negete on the
                    // first row.
                    addAmount(voyageDetail, currentItemType, bean);
                }

                // Every row that reaches this point is recorded for the daily records, including
                // rows whose amounts cancel out.
                dailyList.add(bean);
            }

            // The last unit is never closed inside the loop, so its pending details are flushed
            // and registered here; slip is null only when no row was booked.
            if (slip != null) {
                // ループ後に詰め残った明細情報を登録

                slip.addDetails(getVoyageItemDetails(currentDRDetailMap));
                slip.addDetails(getVoyageItemDetails(currentCRDetailMap));
                slip.addDetails(getVoyageItemDetails(voyageDRDetailMap));
                slip.addDetails(getVoyageItemDetails(voyageCRDetailMap));

                // 仕訳生成
                buildSlip(condition, slipNoList, slip);

                // 日割マスタを生成
                entryDaily(dailyList, condition);
            }

            // No slip unit was built, so an empty array is returned instead of a report.
            if (slipNoList.isEmpty()) {
                // 仕訳が生成出来なかった場合
                return new byte[0];
            }

            // getReport can still return null when the check-list book comes back empty.
            return getReport(slipNoList);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 戻し伝票を含む仕訳を生成して登録する
     *
     * @param condition
     * @param slipNoList
     * @param slip
     * @throws TException
     */
    protected void buildSlip(VoyageSearchCondition condition, List<String> slipNoList, Slip slip) throws TException {

        // Runs before the reversing date is set and before ReversingSlipLogic reads the slip.
        slip.synchDetails();

        // 戻し伝票の日付決定
        slip.setReverseDate(getReversingSlipDate(slip));

        // 戻し伝票生成
        SlipLogic logic = (SlipLogic) getComponent(ReversingSlipLogic.class);

        // The returned list must hold at least one slip, since its first element supplies the
        // numbers below; each element is registered in list order.
        List<Slip> reversingSlips = logic.buildSlip(slip);

        for (Slip reversingSlip : reversingSlips) {

            // 登録実行
            SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

            slipManager.entry(reversingSlip);
        }

        // Only the first slip's number and its reversing number are recorded, two entries per
        // call.
        slipNoList.add(reversingSlips.get(0).getSlipNo());
        slipNoList.add(reversingSlips.get(0).getReversingSlipNo());
        // The condition is overwritten on each call; entryDaily receives this same condition right
        // after, for the unit just built, and after the loop it holds the numbers of the last
        // unit.
        condition.setCurrentSlipNo(reversingSlips.get(0).getSlipNo());
        condition.setReverseSlipNo(reversingSlips.get(0).getReversingSlipNo());
    }

    /**
     * 配乗明細項目をセットします。<br>
     *
     * @param dtl
     * @param itemType
     */
    protected void setVoyageItemType(VoyageSlipDetail dtl, VoyageItemType itemType) {
        // The type is stored first so that getVoyageItemDetails later treats this as a voyage-item
        // detail rather than a journal-level one.
        dtl.setVoyageItemType(itemType);

        switch (itemType) {
            case Accrued:
                // An accrued item on the debit side gets negete and keeps its debit side here;
                // getVoyageItemDetails later sets every accrued item to credit.
                if (Dc.DEBIT.equals(dtl.getDC())) {
                    // 未収の反対仕訳の場合は再計算

                    // 反転を想定して元に戻しておく
                    dtl.negete();
                }
                break;
            case Unpaid:
                // An unpaid item on the credit side gets negete; either way the side becomes debit
                // here, and getVoyageItemDetails sets debit again for unpaid items.
                if (Dc.CREDIT.equals(dtl.getDC())) {
                    // 未払の反対仕訳の場合は反転しておく

                    // 反転
                    dtl.negete();
                }
                dtl.setDC(Dc.DEBIT);
                break;
            default:
                break;
        }
    }

    /**
     * 配乗用明細を作成します。<br>
     *
     * @param voyageDetailMap 集計済み明細のMap
     * @return 明細リスト
     */
    protected List<SWK_DTL> getVoyageItemDetails(Map<String, VoyageSlipDetail> voyageDetailMap) {

        // Builds the slip details for one map in key order: journal-level details go out after
        // reverseDC only, while voyage-item details are switched to their Item and reshaped.
        List<SWK_DTL> list = new ArrayList<SWK_DTL>();

        for (VoyageSlipDetail dtl : voyageDetailMap.values()) {

            // A missing type marks a journal-level detail from reflectDetails, which never sets
            // one; such details skip all Item and tax handling below.
            if (dtl.getVoyageItemType() == null) {
                // 通常情報は元に戻して追加
                dtl.reverseDC();
                list.add(dtl);
                continue;
            }

            VoyageItemType itemType = dtl.getVoyageItemType();

            // Accrued details always leave as credit and unpaid ones as debit; prepaid and
            // deferred details keep the side of their first row.
            switch (itemType) {
                case Accrued:
                    dtl.setDC(Dc.CREDIT);
                    break;
                case Unpaid:
                    dtl.setDC(Dc.DEBIT);
                    break;
                default:
                    break;
            }

            // Never null when entrySlip ran, because it rejects any VoyageItemType without an
            // Item.
            Item item = voyageItemMap.get(itemType);
            dtl.setItem(item);

            // Each usage flag on the preferred Item decides whether the copied row value stays; a
            // field the Item does not use is cleared, so the detail carries only what that Item
            // accepts.
            Item preferedItem = item.getPreferedItem();

            // 取引先
            if (!preferedItem.isUseCustomer()) {
                dtl.setCustomer(null);
            }

            // 社員
            if (!preferedItem.isUseEmployee()) {
                dtl.setEmployee(null);
            }

            // 管理1
            if (!preferedItem.isUseManagement1()) {
                dtl.setManagement1(null);
            }

            // 管理2
            if (!preferedItem.isUseManagement2()) {
                dtl.setManagement2(null);
            }

            // 管理3
            if (!preferedItem.isUseManagement3()) {
                dtl.setManagement3(null);
            }

            // 管理4
            if (!preferedItem.isUseManagement4()) {
                dtl.setManagement4(null);
            }

            // 管理5
            if (!preferedItem.isUseManagement5()) {
                dtl.setManagement5(null);
            }

            // 管理6
            if (!preferedItem.isUseManagement6()) {
                dtl.setManagement6(null);
            }

            // 非会計1
            if (!preferedItem.isUseNonAccount1()) {
                dtl.setSWK_HM_1(null);
            }

            // 非会計2
            if (!preferedItem.isUseNonAccount2()) {
                dtl.setSWK_HM_2(null);
            }

            // 非会計3
            if (!preferedItem.isUseNonAccount3()) {
                dtl.setSWK_HM_3(null);
            }

            // 消費税額を金額に含める
            dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(dtl.getSWK_IN_ZEI_KIN()));
            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

            // 消費税
            if (!preferedItem.isUseSalesTaxation() && !preferedItem.isUsePurchaseTaxation()) {
                dtl.setSWK_ZEI_CODE(null);
                dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
            } else if (!Util.isNullOrEmpty(preferedItem.getConsumptionTax().getCode())) {
                dtl.setSWK_ZEI_CODE(preferedItem.getConsumptionTax().getCode());
            }

            list.add(dtl);
        }

        return list;
    }

    /**
     * 配乗単位用のキー
     * 配乗単位(事業+部門+取引先)を判定するためのキーを取得
     * @param bean
     * @return
     */
    protected String getSlipUnitKey(VoyageCalculation bean) {
        // Null codes concatenate as the text "null", so a missing code still yields a stable key,
        // for example "M1<>M2<>D01<>C001".
        return bean.getManagement1Code() +
               "<>" +
               bean.getManagement2Code() +
               "<>" +
               bean.getDepartmentCode() +
               "<>" +
               bean.getCustomerCode();
    }

    /**
     * 事業+部門+取引先+通貨単位用のキー
     * 事業+部門+取引先+通貨単位を判定するためのキーを取得
     * @param bean
     * @return
     */
    protected String getVoyageKey(VoyageCalculation bean) {
        // Same as the slip unit key with the currency appended, for example
        // "M1<>M2<>D01<>C001<>USD"; buildAndEntryAndPrint further appends the item key.
        return bean.getManagement1Code() +
               "<>" +
               bean.getManagement2Code() +
               "<>" +
               bean.getDepartmentCode() +
               "<>" +
               bean.getCustomerCode() +
               "<>" +
               bean.getCurrencyCode();
    }

    /**
     * 配乗情報明細項目(DC＋明細項目)単位用のキー
     * 配乗情報明細項目単位を判定するためのキーを取得
     * @param bean
     * @return
     */
    protected String getVoyageItemKey(VoyageCalculation bean) {
        // Prefixing the side's value keeps debit and credit rows of one item type apart.
        String key = String.valueOf(bean.getDC().value);
        VoyageItemType itemType = getVoyageItemType(bean);
        // Util.avoidNull is applied to the item type before it is joined, as the type is null for
        // rows that map to none.
        return key + "<>" + Util.avoidNull(itemType);
    }

    /**
     * ステータスとデータ区分から配乗明細項目を判定する
     * @param bean
     * @return 配乗明細項目。該当しない場合はnull
     */
    protected VoyageItemType getVoyageItemType(VoyageCalculation bean) {
        VoyageItemType itemType = null;
        // Only five statuses map to a type; Offset depends on the data division, and any other
        // status, or Offset with another division, yields null, which makes buildAndEntryAndPrint
        // drop the row.
        switch (bean.getStatus()) {
            case Offset:
                if (DataDivision.ACCOUNT.equals(bean.getDataDivision())) {
                    // 未払の反対仕訳の場合
                    itemType = VoyageItemType.Unpaid;
                } else if (DataDivision.CREDIT_SLIP.equals(bean.getDataDivision())) {
                    // 未収の反対仕訳の場合
                    itemType = VoyageItemType.Accrued;
                }
                break;
            case Paid:
                // 前払の場合
                itemType = VoyageItemType.Prepaid;
                break;
            case Receipted:
                // 前受の場合
                itemType = VoyageItemType.Deferred;
                break;
            case Unpaid:
                // 未払の場合
                itemType = VoyageItemType.Unpaid;
                break;
            case Accrued:
                // 未収の場合
                itemType = VoyageItemType.Accrued;
                break;
            default:
                break;
        }

        return itemType;
    }

    /**
     * 通常単位の仕訳単位を判定する
     * 通常単位(科目+補助+内訳+事業+部門+取引先+通貨+消費税+管理項目+非会計)を判定するためのキーを取得
     * @param bean
     * @return
     */
    protected String getJournalKey(VoyageCalculation bean) {
        // Sixteen codes make up the key, so rows share one journal detail only when all of them
        // match; employee, rate and occurrence date are not included, so those values come from
        // the first row of the group.
        return bean.getManagement1Code() +
               "<>" +
               bean.getManagement2Code() +
               "<>" +
               bean.getDepartmentCode() +
               "<>" +
               bean.getCustomerCode() +
               "<>" +
               bean.getCurrencyCode() +
               "<>" +
               bean.getItemCode() +
               "<>" +
               bean.getSubItemCode() +
               "<>" +
               bean.getDetailItemCode() +
               "<>" +
               bean.getTaxCode() +
               "<>" +
               bean.getManagement3Code() +
               "<>" +
               bean.getManagement4Code() +
               "<>" +
               bean.getManagement5Code() +
               "<>" +
               bean.getManagement6Code() +
               "<>" +
               bean.getNonAccounting1() +
               "<>" +
               bean.getNonAccounting2() +
               "<>" +
               bean.getNonAccounting3();
    }

    /**
     * 明細情報に金額をプラスします。
     *
     * @param dtl
     * @param bean
     */
    protected void addAmount(SWK_DTL dtl, VoyageCalculation bean) {
        // Passing no item type means no sign flip; this form is used for journal-level details.
        addAmount(dtl, null, bean);
    }

    /**
     * 配乗情報明細に金額を加算します。<br>
     * 未払の貸方、未収の借方の場合は符号を反転して加算します。<br>
     *
     * @param dtl
     * @param itemType
     * @param bean
     */
    protected void addAmount(SWK_DTL dtl, VoyageItemType itemType, VoyageCalculation bean) {
        // Each amount is the original value minus its sp counterpart, in both input and local
        // currency; for example, original 1000 and sp 200 add 800.
        boolean isDR = Dc.DEBIT.equals(bean.getDC());

        // 本体外貨金額
        BigDecimal inputAmount = bean.getOInputAmount().subtract(bean.getSpInputAmount());
        // 本体外貨消費税額
        BigDecimal inputTaxAmount = bean.getOInputTaxAmount().subtract(bean.getSpInputTaxAmount());
        // 本体現地金額
        BigDecimal amount = bean.getOAmount().subtract(bean.getSpAmount());
        // 本体現地消費税額
        BigDecimal taxAmount = bean.getOTaxAmount().subtract(bean.getSpTaxAmount());

        // The condition reduces to two cases, an unpaid item on the credit side or an accrued item
        // on the debit side; only then are all four amounts negated, so an unpaid credit row
        // netting 800 adds minus 800.
        if (itemType != null &&
            !VoyageItemType.Prepaid.equals(itemType) &&
            !VoyageItemType.Deferred.equals(itemType) &&
            !(VoyageItemType.Unpaid.equals(itemType) && isDR) &&
            !(VoyageItemType.Accrued.equals(itemType) && !isDR) &&
            ((VoyageItemType.Unpaid.equals(itemType) && !isDR) || (VoyageItemType.Accrued.equals(itemType) && isDR))) {
            // 含まれる明細項目の場合は金額を符号変換

            inputAmount = inputAmount.negate();
            inputTaxAmount = inputTaxAmount.negate();
            amount = amount.negate();
            taxAmount = taxAmount.negate();
        }

        dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(dtl.getSWK_IN_KIN()).add(inputAmount));
        dtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(dtl.getSWK_IN_ZEI_KIN()).add(inputTaxAmount));
        dtl.setSWK_KIN(DecimalUtil.avoidNull(dtl.getSWK_KIN()).add(amount));
        dtl.setSWK_ZEI_KIN(DecimalUtil.avoidNull(dtl.getSWK_ZEI_KIN()).add(taxAmount));
    }

    /**
     * 金額が入っているかチェックします。<br>
     *
     * @param dtl
     * @return true:金額あり
     */
    protected boolean hasAmount(SWK_DTL dtl) {
        // True as soon as any one of the four amounts, input or local, base or tax, is neither
        // null nor zero.
        if (!DecimalUtil.isNullOrZero(dtl.getSWK_IN_KIN()) ||
            !DecimalUtil.isNullOrZero(dtl.getSWK_IN_ZEI_KIN()) ||
            !DecimalUtil.isNullOrZero(dtl.getSWK_KIN()) || !DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
            return true;
        }

        return false;
    }

    /**
     * 更新チェック+削除
     *
     * @param condition
     * @param list
     * @throws TException
     */
    public void checkAndDelete(VoyageSearchCondition condition, List<VoyageCalculation> list) throws TException {
        // checkList holds the combined key so each pair of codes is added once; management1 and
        // managementX stay parallel, index for index.
        List<String> checkList = new ArrayList<String>();

        List<String> management1 = new ArrayList<String>();
        List<String> managementX = new ArrayList<String>();

        for (VoyageCalculation bean : list) {
            // The second code of the pair is management 2 or management 3, depending on the
            // setting read once into isUseManagement2.
            String key = bean.getManagement1Code() + "<>" + (isUseManagement2 ? bean.getManagement2Code() : bean.getManagement3Code());

            if (checkList.contains(key)) {
                continue;
            }

            checkList.add(key);
            management1.add(bean.getManagement1Code());
            managementX.add(isUseManagement2 ? bean.getManagement2Code() : bean.getManagement3Code());
        }

        // An empty row list gives no pairs, so neither the update check nor the delete runs.
        if (management1.isEmpty()) {
            return;
        }

        VoyageCalculationDao dao = (VoyageCalculationDao) getComponent(VoyageCalculationDao.class);

        // 更新チェック
        List<Message> errList = dao.checkUpdated(condition, management1, managementX);
        // Any message from the update check aborts with I00439 before anything is deleted.
        if (errList != null && !errList.isEmpty()) {
            throw new TMessageListException("I00439", errList);
        }

        // 対象の配乗日割情報を削除
        dao.delete(condition, management1, managementX);
    }

    /**
     * 戻し伝票日付決定 伝票日付の翌月の月初日
     *
     * @param slip
     * @return 戻し伝票日付
     */
    protected Date getReversingSlipDate(Slip slip) {
        // Adds one month to the slip date and takes that month's first day, so every slip dated
        // anywhere in a month reverses on the first day of the next month.
        return DateUtil.getFirstDate(DateUtil.addMonth(slip.getSlipDate(), 1));
    }

    /**
     * 配乗日割情報生成
     *
     * @param list
     * @param condition
     * @throws TException
     */
    protected void entryDaily(List<VoyageCalculation> list, VoyageSearchCondition condition) throws TException {
        VoyageCalculationDao dao = (VoyageCalculationDao) getComponent(VoyageCalculationDao.class);
        // Writes the given rows through the DAO; buildAndEntryAndPrint calls this once per slip
        // unit, right after that unit's slip is registered.
        dao.entryDaily(list, condition);
    }

    /**
     * ヘッダの設定
     *
     * @param condition
     * @param hdr
     * @param bean
     * @return ヘッダ情報
     * @throws TException
     */
    protected SWK_HDR reflectHeader(VoyageSearchCondition condition, SWK_HDR hdr, VoyageCalculation bean)
        throws TException {

        try {
            // The slip type is fetched for each header, that is once per slip unit, and supplies
            // the data division, system division and slip type code.
            SlipType slipType = getSlipType(getSlipTypeCode());

            hdr.setKAI_CODE(getCompanyCode()); // 会社コード
            // Every slip of a run gets the condition's base date as slip date, which in turn fixes
            // the reversing date via getReversingSlipDate.
            hdr.setSWK_DEN_DATE(condition.getBaseDate()); // 伝票日付
            hdr.setSWK_DEN_NO(null); // 伝票番号
            hdr.setSWK_TEK_CODE(null); // 摘要コード
            hdr.setSWK_SEI_NO(bean.getEvidenceNo()); // 証憑No
            hdr.setSWK_KMK_CODE(null); // 科目コード
            hdr.setSWK_HKM_CODE(null); // 補助科目コード
            hdr.setSWK_UKM_CODE(null); // 内訳科目コード
            hdr.setSWK_DEP_CODE(null); // 部門コード
            hdr.setSWK_TRI_CODE(null); // 取引先コード
            hdr.setSWK_EMP_CODE(null); // 社員コード
            hdr.setSWK_KIN(null); // 金額
            hdr.setSWK_DATA_KBN(slipType.getDataType()); // データ区分
            hdr.setSWK_UKE_DEP_CODE(null); // 受付部門コード
            hdr.setSWK_TEK_CODE(null); // 摘要コード
            hdr.setSWK_TEK(getRemark(condition, bean)); // 伝票摘要
            hdr.setSWK_BEFORE_DEN_NO(null); // 変更前伝票番号
            hdr.setSWK_UPD_KBN(SlipState.ENTRY.value); // 更新区分
            hdr.setSWK_SYO_EMP_CODE(null); // 承認社員コード
            hdr.setSWK_SYO_DATE(null); // 承認日付
            // Requesting employee and department come from the logged-in user, so that user needs
            // both set.
            hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode()); // 依頼社員コード
            hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode()); // 依頼部門コード
            hdr.setSWK_IRAI_DATE(null); // 依頼日付
            hdr.setSWK_SHR_KBN(0); // 出金フラグ
            hdr.setSWK_KSN_KBN(0); // 決算分フラグ
            hdr.setINP_DATE(null); // 入力日付
            hdr.setPRG_ID(getProgramCode()); // プログラムID
            hdr.setUSR_ID(getUserCode()); // ユーザーID
            hdr.setSWK_CUR_CODE(null); // 通貨コード
            hdr.setSWK_CUR_RATE(null); // 通貨レート
            hdr.setSWK_IN_KIN(null); // 入力金額
            hdr.setSWK_SYS_KBN(slipType.getSystemDiv()); // システム区分
            hdr.setSWK_DEN_SYU(slipType.getCode()); // 伝票種別
            hdr.setSWK_TUKE_KBN(0); // 付替区分
            hdr.setSWK_UPD_CNT(0); // 更新カウンタ
            hdr.setSWK_ADJ_KBN(0); // 決算仕訳フラグ

            return hdr;

        } catch (TException e) {
            // The catch only rethrows the same exception unchanged.
            throw e;
        }
    }

    /**
     * 摘要文
     *
     * @param condition
     * @param bean
     * @return 摘要文
     */
    protected String getRemark(VoyageSearchCondition condition, VoyageCalculation bean) {
        // Titles come from the company's account settings and names from the row, giving word
        // C11566 followed by "title(name)" for management 1 and management 2.
        String management1Title = getCompany().getAccountConfig().getManagement1Name(); // 管理項目1
        String management2Title = getCompany().getAccountConfig().getManagement2Name(); // 管理項目2
        String remark = getWord("C11566");
        remark += " ";
        remark += management1Title + "(" + bean.getManagement1Name() + ")";
        remark += " ";
        remark += management2Title + "(" + bean.getManagement2Name() + ")";

        if (SettlementBase.VoyageDaily.equals(condition.getSettlementBase())) {
            // 日割計算の場合
            remark += " ";
            // Daily settlement appends word C11567 with the row's daily rate in parentheses.
            remark += getWord("C11567") + "(" + bean.getDailyRate() + ")";
        }

        // The remark passes through StringUtil.leftBX with a limit of 80 before it is used as
        // header remark and, via reflectDetails, as line remark.
        return StringUtil.leftBX(remark, 80);
    }

    /**
     * 伝票明細
     *
     * @param slip
     * @param bean
     * @return 伝票明細
     */
    protected VoyageSlipDetail reflectDetails(Slip slip, VoyageCalculation bean) {

        // The header must already hold the remark, as the line remark is copied from it.
        SWK_HDR hdr = slip.getHeader();
        VoyageSlipDetail dtl = new VoyageSlipDetail();

        dtl.setDC(bean.getDC()); // 貸借区分
        dtl.setSWK_KMK_CODE(bean.getItemCode()); // 科目コード
        dtl.setSWK_HKM_CODE(bean.getSubItemCode()); // 補助科目コード
        dtl.setSWK_UKM_CODE(bean.getDetailItemCode()); // 内訳科目コード
        dtl.setSWK_DEP_CODE(bean.getDepartmentCode()); // 部門コード
        dtl.setSWK_ZEI_KBN(bean.getTaxCalcType().value); // 消費税区分
        // Amounts are original minus sp, the same net that addAmount adds for later rows of a
        // group.
        dtl.setSWK_KIN(bean.getOAmount().subtract(bean.getSpAmount())); // 金額
        dtl.setSWK_ZEI_KIN(bean.getOTaxAmount().subtract(bean.getSpTaxAmount())); // 消費税額
        dtl.setSWK_ZEI_CODE(bean.getTaxCode()); // 消費税コード
        dtl.setSWK_ZEI_RATE(bean.getTaxRate()); // 消費税率
        dtl.setSWK_GYO_TEK_CODE(null); // 行摘要コード
        dtl.setSWK_GYO_TEK(hdr.getSWK_TEK()); // 行摘要
        dtl.setSWK_TRI_CODE(bean.getCustomerCode()); // 取引先コード
        dtl.setSWK_EMP_CODE(bean.getEmployeeCode()); // 社員コード
        dtl.setSWK_KNR_CODE_1(bean.getManagement1Code()); // 管理コード1
        dtl.setSWK_KNR_CODE_2(bean.getManagement2Code()); // 管理コード2
        dtl.setSWK_KNR_CODE_3(bean.getManagement3Code()); // 管理コード3
        dtl.setSWK_KNR_CODE_4(bean.getManagement4Code()); // 管理コード4
        dtl.setSWK_KNR_CODE_5(bean.getManagement5Code()); // 管理コード5
        dtl.setSWK_KNR_CODE_6(bean.getManagement6Code()); // 管理コード6
        dtl.setSWK_HM_1(bean.getNonAccounting1()); // 非会計1
        dtl.setSWK_HM_2(bean.getNonAccounting2()); // 非会計2
        dtl.setSWK_HM_3(bean.getNonAccounting3()); // 非会計3
        dtl.setSWK_AUTO_KBN(0); // 自動仕訳区分
        dtl.setSWK_K_KAI_CODE(bean.getAppropriateCompanyCode()); // 計上会社
        dtl.setSWK_CUR_CODE(bean.getCurrencyCode()); // 外貨通貨
        dtl.setSWK_CUR_RATE(bean.getRate()); // 換算レート
        // The foreign input amount and its tax follow the same net rule.
        dtl.setSWK_IN_KIN(bean.getOInputAmount().subtract(bean.getSpInputAmount())); // 外貨金額
        dtl.setSWK_TUKE_KBN(hdr.getSWK_TUKE_KBN()); // ヘッダの値をセット
        dtl.setSWK_IN_ZEI_KIN(bean.getOInputTaxAmount().subtract(bean.getSpInputTaxAmount())); // 外貨消費税額
        dtl.setSWK_KESI_KBN(0); // 消込区分
        dtl.setSWK_KESI_DATE(null); // 消込日
        dtl.setSWK_KESI_DEN_NO(null); // 消込伝票番号
        dtl.setSWK_SOUSAI_DATE(null); // 相殺日
        dtl.setSWK_SOUSAI_DEN_NO(null); // 相殺伝票番号
        dtl.setHAS_DATE(bean.getOccurDate()); // 発生日
        // Every detail is written to ledger number 1.
        dtl.setSWK_BOOK_NO(1); // 台帳番号
        dtl.setSWK_ADJ_KBN(hdr.getSWK_ADJ_KBN());

        return dtl;
    }

    /**
     * 伝票種別 配乗船費用計算
     *
     * @return 伝票種別
     */
    protected String getSlipTypeCode() {
        // A fixed slip type code; a subclass can override this method to book under another slip
        // type.
        return "018";
    }

    /**
     * 伝票種別取得
     *
     * @param denSyu 伝票種別
     * @return 伝票種別情報
     * @throws TException
     */
    protected SlipType getSlipType(String denSyu) throws TException {

        // 伝票区分
        String slipTypeNo = denSyu;

        // Searches by company and the one code; an empty result throws I00128, and when several
        // match, the first is used.
        SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCode(new String[] { slipTypeNo });

        SlipTypeManager slipTypeManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
        List<SlipType> typeList = slipTypeManager.get(condition);
        if (typeList.isEmpty()) {
            throw new TException("I00128", new Object[] { slipTypeNo });
        }

        return typeList.get(0);
    }

    /**
     * 印刷
     *
     * @param slipNoList
     * @return 帳票データ
     * @throws TException
     */
    public byte[] getReport(List<String> slipNoList) throws TException {

        // Both settings are read on each call; with the slip layout flag on, the slip report is
        // returned and the check-list settings are ignored.
        boolean isSlipLayout = ServerConfig.isFlagOn("trans.GL0510.slip.pdf");
        boolean isShowCode = ServerConfig.isFlagOn("trans.GL0510.checklist.pdf.showcode");

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        if (isSlipLayout) {
            return slipManager.getReport(getCompanyCode(), slipNoList);
        }

        // 条件をセット
        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
        condition.setCompany(getCompany());
        condition.setSlipNoList(slipNoList);
        // The check list covers the own account book in key currency over exactly the collected
        // slip numbers, originals and reversals alike.
        condition.setAccountBook(AccountBook.OWN);
        condition.setCurrencyType(CurrencyType.KEY);

        JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
        JournalizingCheckListBook book = dao.get(condition);
        // A null or empty book yields null rather than an empty array, which buildAndEntryAndPrint
        // returns unchanged.
        if (book != null && !book.isEmpty()) {
            VoyageCheckListLayout layout = new VoyageCheckListLayout(getUser().getLanguage());
            layout.setShowCode(isShowCode);
            return layout.getReport(book);
        }

        return null;
    }

    /**
     * 配乗計算Excel用。
     */
    @Override
    public byte[] getExcel(List<VoyageCalculation> list) throws TException {
        // Renders the given rows in the user's language without any DAO access.
        VoyageCalculationExcel excel = new VoyageCalculationExcel(getUser().getLanguage());
        byte[] data = excel.getExcel(getCompany(), list);
        return data;
    }

    /**
     * 配乗マスタExcel用。
     */
    @Override
    public byte[] getVoyageExcel(List<Voyage> list) throws TException {
        // Passes the management 2 setting and a fixed true flag to VoyageExcel.
        VoyageExcel excel = new VoyageExcel(getUser().getLanguage(), isUseManagement2, true);
        byte[] data = excel.getExcel(getCompany(), list);
        return data;
    }

    /**
     * 配乗計算PDF用
     */
    @Override
    public byte[] getPDF(VoyageSearchCondition condition) throws TException {
        VoyageCalculationDao dao = (VoyageCalculationDao) getComponent(VoyageCalculationDao.class);

        // The search runs before the data division is set below, so that setting reaches only the
        // report book through the condition, not the query.
        List<VoyageCalculation> list = dao.get(condition);
        // No rows means no PDF, and null is returned.
        if (list == null || list.isEmpty()) {
            return null;
        }

        // データ区分を設定から取得
        try {
            // If reading the setting throws, the condition keeps whatever data division it already
            // had.
            String dataDivision = ServerConfig.getProperty("trans.GL0510.data.division");
            condition.setDataDivision(dataDivision);
        } catch (Exception e) {
            // 取得できない場合は設定しない
        }

        VoyageCalculationLayout layout = new VoyageCalculationLayout(getUser().getLanguage(), getCompany());

        // makePDF needs a non-empty list, which the check above guarantees.
        return layout.getReport(makePDF(condition, list));
    }

    /**
     * 配乗計算PDF用データ作成
     */
    public VoyageCalculationBook makePDF(VoyageSearchCondition condition, List<VoyageCalculation> list)
        throws TException {

        try {
            AccountConfig ac = getCompany().getAccountConfig();
            // The key currency code decides how currency keys sort in the subtotal and total maps.
            String keyCurrencyCode = ac.getKeyCurrency().getCode();

            VoyageCalculationBook book = new VoyageCalculationBook();
            book.setTitle(getWord("C11565"));
            book.setMaxRowCount(22);

            VoyageCalculationHeader header = null;
            VoyageCalculationDetail detail = null;

            Map<String, VoyageCalculationDetail> sumDetailMap = null;
            // Currency totals span the whole list, across all headers, and are ordered by the same
            // currency key as the subtotals.
            Map<String, VoyageCalculationDetail> totalDetailMap = new TreeMap<String, VoyageCalculationDetail>();
            // A HashMap gives the item total rows no defined order.
            Map<String, VoyageCalculation> itemMap = new HashMap<String, VoyageCalculation>();
            book.setCondition(condition);

            String management1Code = "";
            String management2Code = "";
            String beginDate = "";
            String endDate = "";
            String rate = "";

            // Holds the department and customer of the current subtotal group.
            String prevKey = "";

            for (VoyageCalculation bean : list) {
                // A header starts whenever management 1, management 2, begin date, end date or
                // daily rate differs from the previous row; pending subtotals are written first so
                // they print under the old header.
                if (!management1Code.equals(Util.avoidNull(bean.getManagement1Code()))
                    || !management2Code.equals(Util.avoidNull(bean.getManagement2Code()))
                    || !beginDate.equals(DateUtil.toYMDHMString(bean.getBeginDate()))
                    || !endDate.equals(DateUtil.toYMDHMString(bean.getEndDate()))
                    || !rate.equals(Util.avoidNull(bean.getDailyRate()))) {

                    management1Code = Util.avoidNull(bean.getManagement1Code());
                    management2Code = Util.avoidNull(bean.getManagement2Code());
                    beginDate = DateUtil.toYMDHMString(bean.getBeginDate());
                    endDate = DateUtil.toYMDHMString(bean.getEndDate());
                    rate = Util.avoidNull(bean.getDailyRate());

                    header = new VoyageCalculationHeader();
                    header.setBaseDate(condition.getBaseDate());
                    header.setManagement1Code(management1Code);
                    header.setManagement2Code(management2Code);
                    header.setBeginDate(beginDate);
                    header.setEndDate(endDate);
                    header.setRate(rate);

                    header.setData(bean);

                    if (sumDetailMap != null && !sumDetailMap.isEmpty()) {
                        for (VoyageCalculationDetail sumDetail : sumDetailMap.values()) {
                            sumDetail.setRowType(VoyageCalculationDetail.RowType.SubTotal);
                            book.addDetail(sumDetail);
                        }
                        // Setting the map to null makes the next row start a fresh subtotal group
                        // even when its department and customer match the last group.
                        sumDetailMap = null;
                    }
                    book.addHeader(header);
                }

                detail = new VoyageCalculationDetail(bean);
                detail.setRowType(VoyageCalculationDetail.RowType.Detail);

                // 部門・取引先と通貨区分
                String currentCurrencyKey = (keyCurrencyCode.equals(bean.getCurrencyCode()) ? "2" : "1") + bean.getCurrencyCode();
                String currentKey = bean.getDepartmentCode() + "<>" + bean.getCustomerCode();
                VoyageCalculationDetail sumDetail = null;

                if (sumDetailMap == null) {
                    sumDetailMap = new TreeMap<String, VoyageCalculationDetail>();
                    sumDetail = detail.clone();
                    sumDetailMap.put(currentCurrencyKey, sumDetail);
                    prevKey = currentKey;
                } else if (!prevKey.equals(currentKey)) {
                    // 部門・取引先が変わった場合は小計を出力して新たに集計
                    for (VoyageCalculationDetail sd : sumDetailMap.values()) {
                        sd.setRowType(VoyageCalculationDetail.RowType.SubTotal);
                        book.addDetail(sd);
                    }

                    sumDetailMap = new TreeMap<String, VoyageCalculationDetail>();
                    sumDetail = detail.clone();
                    sumDetailMap.put(currentCurrencyKey, sumDetail);
                    prevKey = currentKey;

                } else if (sumDetailMap.get(currentCurrencyKey) == null) {
                    sumDetail = detail.clone();
                    sumDetailMap.put(currentCurrencyKey, sumDetail);
                    prevKey = currentKey;
                } else {
                    sumDetailMap.get(currentCurrencyKey).addAmount(detail);
                }

                // The detail row is written after any subtotal flush above, so subtotals precede
                // the first detail of the next group.
                book.addDetail(detail);

                VoyageCalculationDetail totalDetail = totalDetailMap.get(currentCurrencyKey);
                if (totalDetail == null) {
                    totalDetail = detail.clone();
                    totalDetailMap.put(currentCurrencyKey, totalDetail);
                } else {
                    totalDetail.addAmount(detail);
                }

                // 明細項目
                String itemKey = bean.getItemCode() + "<>" + bean.getSubItemCode() + "<>" + bean.getDetailItemCode();
                VoyageCalculation itemDetail = itemMap.get(itemKey);
                if (itemDetail != null) {
                    itemDetail.addAmount(bean);
                } else {
                    itemDetail = bean.clone();
                    itemMap.put(itemKey, itemDetail);
                }
            }

            // The last group is never flushed inside the loop; sumDetailMap is created only in the
            // loop, so this needs at least one row.
            for (VoyageCalculationDetail sd : sumDetailMap.values()) {
                sd.setRowType(VoyageCalculationDetail.RowType.SubTotal);
                book.addDetail(sd);
            }

            // 通貨毎の集計行
            for (VoyageCalculationDetail td : totalDetailMap.values()) {
                // Currency total rows follow all subtotals, one per currency key.
                td.setRowType(VoyageCalculationDetail.RowType.Total);
                book.addDetail(td);
            }

            // The blank line and the item title line are added only when item totals follow, which
            // is whenever the list had rows.
            if (itemMap.size() > 0) {
                detail = new VoyageCalculationDetail();
                detail.setRowType(VoyageCalculationDetail.RowType.Blank);
                book.addDetail(detail);

                detail = new VoyageCalculationDetail();
                detail.setRowType(VoyageCalculationDetail.RowType.BlankWithItemTitle);
                book.addDetail(detail);
            }

            // 明細項目ごとの集計行
            for (VoyageCalculation vc : itemMap.values()) {
                detail = new VoyageCalculationDetail(vc);
                detail.setRowType(VoyageCalculationDetail.RowType.ItemDetail);
                book.addDetail(detail);
            }

            return book;

        } catch (Exception e) {
            // Any failure, checked or not, is wrapped in a TException.
            throw new TException(e);
        }
    }
}
