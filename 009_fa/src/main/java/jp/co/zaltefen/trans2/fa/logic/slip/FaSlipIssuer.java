/*
 * Base for the fixed-asset slip issuers. Subclasses turn a group of FaTradeDtl rows into a Slip by
 * implementing getSlip with the helpers here. getDefaultSlip builds the header from a trade and
 * records in isOwnSlip whether the slip belongs to the own book. getDefaultDetail and buildSlip
 * read that flag, so getDefaultSlip has to run first for each slip. Detail rows take item,
 * customer, management and tax values from the lookup helpers, and buildSlip stamps book numbers,
 * adds key-currency copies for non-own slips and hands the slip to SlipManager for totalling.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.JornalIfType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票明細生成
 */
public abstract class FaSlipIssuer extends TModel {

    /**
     * Set by getDefaultSlip (true only when ACCOUNT_BOOK_FLG is 1) and read by getDefaultDetail
     * and buildSlip. It stays on the instance between calls, so each slip's getDefaultSlip must
     * come before its detail and build steps.
     */
    boolean isOwnSlip;

    /** レートMap */
    protected Map<String, Map<Date, BigDecimal>> rateMap = new TreeMap<String, Map<Date, BigDecimal>>();

    /** 取引から伝票を作成する */
    public abstract Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception;

    /**
     * Looks up the asset kind master for the trade's company and asset kind code through the
     * FaAssetKindInfoManager component from the Seasar singleton container.
     */
    protected FaAssetKindMst getAssetKind(FaTradeDtl trade) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaAssetKindInfoManager fakm = (FaAssetKindInfoManager) container.getComponent(FaAssetKindInfoManager.class);

        FaAssetKindMst faAssetKindMst = fakm.getFaAssetKindInfo(trade.getKAI_CODE(),
            trade.getASSETKIND_CODE());

        return faAssetKindMst;
    }


    /**
     * Resolves the Item for a company and an item, sub-item and detail-item code through
     * ItemManager; setItem, setTri, setKnr and setConsumptionTax read the Item it returns.
     */
    protected Item getItem(String kaiCode, String kmkCode, String hkmCode, String ukmCode) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemManager km = (ItemManager) container.getComponent(ItemManager.class);
        Item kmk = km.getItem(kaiCode, kmkCode, hkmCode, ukmCode);
        return kmk;
    }

    /**
     * 既定の伝票を取得
     * 
     * @param company
     * @param user
     * @param trade
     * @return
     */
    public Slip getDefaultSlip(Company company, User user, FaTradeDtl trade) {
        Slip slip = new Slip();
        slip.setCompany(company);

        SWK_HDR header = slip.getHeader();
        header.setKAI_CODE(trade.getKAI_CODE()); // 会社コード
        header.setSWK_DEN_DATE(trade.getTRANSACT_DATE()); // 伝票日付
        // The slip number and the evidence number get the same value: asset number and sub-number
        // joined by a hyphen, so asset A100 with sub-number 2 gives A100-2.
        header.setSWK_DEN_NO(trade.getASSET_NO() + "-" + trade.getASSET_SUB_NO()); // 伝票番号
        header.setSWK_TEK_CODE(trade.getTEK_CODE()); // 摘要コード
        header.setSWK_TEK(trade.getTEK()); // 摘要
        header.setSWK_SEI_NO(trade.getASSET_NO() + "-" + trade.getASSET_SUB_NO()); // 証番号
        header.setSWK_IRAI_DATE(DateUtil.toYMDDate(Util.getCurrentDate())); // 依頼日付
        header.setSWK_KSN_KBN(0); // 決算区分
        header.setSWK_SYS_KBN("FA"); // システム区分

        S2Container container = SingletonS2ContainerFactory.getContainer();
        DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);

        String denSyuCode = null;
        // A flag of 1 selects the FA slip kind and marks the slip own-book. Any other value
        // selects the IFRS slip kind, so later details use functional-currency rates and buildSlip
        // adds key-currency copies.
        if (trade.getACCOUNT_BOOK_FLG() == 1) {
            header.setSWK_DATA_KBN("17"); // 伝票区分
            denSyuCode = FaConst.FA_DEN_SYU_CODE;
            isOwnSlip = true;
        } else {
            header.setSWK_DATA_KBN("16"); // 伝票区分
            denSyuCode = FaConst.FA_IFRS_DEN_SYU_CODE;
            isOwnSlip = false;
        }

        // Reads the slip kind master row for the trade's company and the chosen code; its code,
        // name and input type fill the rest of the header.
        DEN_SYU_MST denSyuMst = denSyuDao.getDEN_SYU_MSTByKaicodeDensyucode(trade.getKAI_CODE(), denSyuCode);

        header.setSWK_DEN_SYU(denSyuMst.getDEN_SYU_CODE()); // 伝票種別コード
        header.setSWK_DEN_SYU_NAME(denSyuMst.getDEN_SYU_NAME()); // 伝票種別名称
        header.setSWK_UPD_KBN(SlipState.ENTRY.value); // 更新区分
        slip.setIssuer(user); // ユーザ

        header.setSWK_ADJ_KBN(trade.getACCOUNT_BOOK_FLG());

        // 伝票種別の入力伝票区分が "承認を挟まない" の場合
        if (denSyuMst.getSWK_IN_KBN() == JornalIfType.APPROVE.value) {
            // 承認済みとする
            header.setSWK_UPD_KBN(SlipState.APPROVE.value); // 更新区分
            // Only when the slip kind's input type equals APPROVE is the slip saved as already
            // approved, with today's date and the issuing user's employee as approver; otherwise
            // it stays in ENTRY state.
            header.setSWK_SYO_DATE(DateUtil.toYMDDate(getNow())); // 承認日付
            header.setSWK_SYO_EMP_CODE(user.getEmployee().getCode()); // 承認社員コード
            header.setSWK_SYO_EMP_NAME(user.getEmployee().getName()); // 承認社員名称
        }

        return slip;
    }

    /**
     * Returns the settlement stage for a trade. If DateUtil.getLastDate of the transaction date
     * equals the current settlement closing date, the company's current stage is used, with 0
     * raised to 1, so stage 0 gives 1 and stage 2 gives 2. Any other date gives 1.
     */
    public int getSettlementStage(Company company, FaTradeDtl trade) {
        // 当期の決算締め日を取得
        Date currentDate = company.getFiscalPeriod().getLastDateOfCurrentPeriodOfSettlement();
        // 伝票の年月日を取得
        Date tradeDate = DateUtil.getLastDate(trade.getTRANSACT_DATE());

        if (tradeDate.compareTo(currentDate) == 0) {
            // 当期の決算月の場合は現在の決算段階とする(0の場合は1)
            int stage = company.getFiscalPeriod().getCurrentSettlementStage();
            return stage == 0 ? 1 : stage;

        }

        return 1;
    }

    /**
     * 直接法の仕訳か判定
     * 
     * @param assetKind
     * @return
     */
    public static boolean isDirectDepreciationJournal(FaAssetKindMst assetKind) {
        // True only when all three cost-side codes (KOS item, sub-item, detail item) equal the
        // matching SYOU-side codes, each pair compared after Util.avoidNull; one differing pair
        // gives false.
        if (Util.avoidNull(assetKind.getKOS_KMK_CODE()).equals(Util.avoidNull(assetKind.getSYOU_KMK_CODE()))
            && Util.avoidNull(assetKind.getKOS_HKM_CODE()).equals(Util.avoidNull(assetKind.getSYOU_HKM_CODE()))
            && Util.avoidNull(assetKind.getKOS_UKM_CODE()).equals(Util.avoidNull(assetKind.getSYOU_UKM_CODE()))
        ) return true;

        return false;
    }

    /**
     * 
     * FA固定資産仕訳マスタ取得。
     *
     * @param kaiCode
     * @return FA固定資産仕訳マスタ
     */
    public FaControll getFaControll(String kaiCode) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager fm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);

        FaControll faControll = fm.getFaControllInfo(kaiCode);

        return faControll;
    }

    /**
     * 固定資産設定取得
     * 
     * @return
     */
    public FaConfig getFaConfig() {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);

        FaConfig config = fm.getFaConfig();

        return config;
    }

    /**
     * 取引先フラグtrueの場合、取引の購入先を伝票明細にセットする
     * 
     * @param item
     * @param trade
     * @param detail
     */
    public void setTri(Item item, FaTradeDtl trade, SWK_DTL detail) {
        // The buyer customer code and name are copied only when the item's preferred settings use
        // a customer; otherwise the detail's customer fields are left untouched.
        if (item.getPreferedItem().isUseCustomer()) {
            detail.setSWK_TRI_CODE(trade.getBUY_TRI_CODE());
            detail.setSWK_TRI_NAME(trade.getBUY_TRI_NAME());
        }
    }

    /**
     * 科目で管理項目を使用し、伝票連動設定がtrueの場合、取引の管理項目を伝票明細にセット
     * 
     * @param item
     * @param config
     * @param trade
     * @param detail
     */
    public void setKnr(Item item, FaConfig config, FaTradeDtl trade, SWK_DTL detail) {
        // 管理1
        if (item.getPreferedItem().isUseManagement1() && config.isSlipManagement1Link()) {
            // Each of the three management slots is handled on its own and copied only when the
            // item uses that slot and the FA config links it to slips. An item using slot 2 with
            // slot 2 linking off leaves slot 2 untouched.
            detail.setSWK_KNR_CODE_1(trade.getKNR_CODE_1());
            detail.setSWK_KNR_NAME_1(trade.getKNR_NAME_1());
        }

        // 管理2
        if (item.getPreferedItem().isUseManagement2() && config.isSlipManagement2Link()) {
            detail.setSWK_KNR_CODE_2(trade.getKNR_CODE_2());
            detail.setSWK_KNR_NAME_2(trade.getKNR_NAME_2());
        }

        // 管理3
        if (item.getPreferedItem().isUseManagement3() && config.isSlipManagement3Link()) {
            detail.setSWK_KNR_CODE_3(trade.getKNR_CODE_3());
            detail.setSWK_KNR_NAME_3(trade.getKNR_NAME_3());
        }
    }

    /**
     * 科目情報を設定する
     * 
     * @param detail
     * @param item
     */
    protected void setItem(SWK_DTL detail, Item item) {
        // 科目
        detail.setSWK_KMK_CODE(item.getCode());
        detail.setSWK_KMK_NAME(item.getName());

        // 補助
        detail.setSWK_HKM_CODE(item.getSubItemCode());
        detail.setSWK_HKM_NAME(item.getSubItemName());

        // 内訳
        detail.setSWK_UKM_CODE(item.getDetailItemCode());
        detail.setSWK_UKM_NAME(item.getDetailItemName());
    }

    /**
     * 消費税設定
     * 
     * @param detail
     * @param item
     * @param faControl
     */
    protected void setConsumptionTax(SWK_DTL detail, Item item, FaControll faControl) {
        // Purchase taxation is tested first, so an item flagged for both purchase and sales gets
        // the purchase tax code; an item with neither flag keeps its tax fields unchanged.
        if (item.getPreferedItem().isUsePurchaseTaxation()) {
            detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE()); // 仕⼊税区分コード
            detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S()); // 仕⼊税区分名

        } else if (item.getPreferedItem().isUseSalesTaxation()) {
            detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE()); // 売上税区分コード
            detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S()); // 売上税区分名

        }
    }

    /**
     * 伝票集計する
     * 
     * @param slip
     * @param isEntry 登録可否
     * @return slip 伝票
     * @throws TException
     */
    protected Slip buildSlip(Slip slip, boolean isEntry) throws TException {

        // 伝票集計
        SlipManager sm = (SlipManager) getComponent(SlipManager.class);

        // When the slip is to be registered, the slip number built from the asset number is
        // cleared before building.
        if (isEntry) {
            slip.getHeader().setSWK_DEN_NO(null);
        }

        // Every existing detail takes the header's adjustment type. It is tagged with the
        // key-currency book when the slip is own-book, or the functional-currency book otherwise.
        for (SWK_DTL detail : slip.getDetails()) {
            detail.setSWK_ADJ_KBN(slip.getHeader().getSWK_ADJ_KBN());
            detail.setSWK_BOOK_NO(isOwnSlip ? CurrencyType.KEY.value : CurrencyType.FUNCTIONAL.value);
        }

        // A non-own slip also gets a key-currency copy of each detail, with rate 1 and amounts
        // taken from SWK_IN_KIN and SWK_IN_ZEI_KIN. Two functional rows thus become four rows, two
        // per book.
        if (!isOwnSlip) {
            List<SWK_DTL> keyDetails = new ArrayList<SWK_DTL>();

            for (SWK_DTL detail : slip.getDetails()) {
                SWK_DTL keyDetail = detail.clone();

                keyDetail.setSWK_CUR_RATE(BigDecimal.ONE);
                keyDetail.setSWK_KIN(detail.getSWK_IN_KIN());
                keyDetail.setSWK_ZEI_KIN(detail.getSWK_IN_ZEI_KIN());
                keyDetail.setSWK_BOOK_NO(CurrencyType.KEY.value);

                keyDetails.add(keyDetail);
            }

            // The copies are collected in a separate list and added after the loop, so the detail
            // list being iterated is not changed during iteration.
            slip.addDetails(keyDetails);
        }

        // SlipManager.buildSlip returns a list; only its first slip is kept, and it replaces the
        // argument as the result.
        List<Slip> slips = sm.buildSlip(slip);
        slip = slips.get(0);
        return slip;
    }

    /**
     * 既定値を設定
     * 
     * @param keyCurrency
     * @param trade
     * @return
     * @throws TException
     */
    protected SWK_DTL getDefaultDetail(Currency keyCurrency, FaTradeDtl trade) throws TException {

        SWK_DTL detail = new SWK_DTL();
        detail.setSWK_GYO_TEK_CODE(trade.getTEK_CODE()); // 行摘要コード
        detail.setSWK_GYO_TEK(trade.getTEK()); // 行摘要
        detail.setSWK_K_KAI_CODE(trade.getKAI_CODE());
        detail.setSWK_CUR_CODE(keyCurrency.getCode()); // 通貨コード

        // Own-book details use rate 1. Other details take the key currency's functional rate on
        // the trade's SYUTOKU_DATE through the cached getRate, which throws when no rate exists.
        if (isOwnSlip) {
            detail.setSWK_CUR_RATE(BigDecimal.ONE); // 基軸通貨レート
        } else {
            BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getSYUTOKU_DATE());
            detail.setSWK_CUR_RATE(funcRate);
        }
        detail.setCUR_DEC_KETA(keyCurrency.getDecimalPoint());

        return detail;
    }

    /**
     * 日付のレートを返す。
     * 
     * @param curCode
     * @param date
     * @return 日付のレート
     * @throws TException
     */
    protected BigDecimal getRate(String curCode, Date date) throws TException {

        // Two-level cache: the outer map is keyed by currency code and the inner map by date, each
        // created on first use. A repeated currency and date pair therefore asks RateManager only
        // once per issuer instance.
        Map<Date, BigDecimal> map = rateMap.get(curCode);

        if (map == null) {
            map = new TreeMap<Date, BigDecimal>();
            rateMap.put(curCode, map);
        }

        BigDecimal rate = map.get(date);

        if (rate == null) {
            RateManager rateManager = (RateManager) getComponent(RateManager.class);
            rate = rateManager.getFunctionalRate(curCode, date);

            // A missing rate is not cached. Instead a TException is thrown carrying the company
            // code, the currency code and the date as a year-month-day string.
            if (rate == null) {
                throw new TException("I00441", new Object[] { getCompanyCode(), curCode, DateUtil.toYMDString(date) });
            }

            map.put(date, rate);
        }

        return rate;
    }

    /**
     * The department name comes straight from the trade. Both department getters are protected
     * instance methods, so subclasses can override them.
     */
    protected String getDepName(FaTradeDtl trade) {
        return trade.getDEP_NAME_S();
    }

    protected String getDepCode(FaTradeDtl trade) {
        return trade.getDEP_CODE();
    }

    /**
     * 取消伝票を作成する
     * 
     * @param slip
     * @return 取り消し伝票
     */
    protected Slip createCancelSlip(Slip slip) {

        // Delegates to Slip.toCancelSlip and returns its result unchanged.
        return slip.toCancelSlip();
    }

}
