/*
 * Serves as the shared base for fixed-asset screen controllers: on construction it fetches,
 * through the inherited request call, the asset control data for the current company and the asset
 * configuration, and keeps both in fields that later methods read. getFaCurrentDate relies on the
 * control data, and getDailyDeprAmount uses the configured fraction method to prorate depreciation
 * over days of a month. It draws on getSalvageAmount for some transaction kinds and on
 * getFuncDeprAmount when the functional-currency book is asked for. Those methods therefore depend
 * on the constructor's fetches having succeeded.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 固定資産の共通Panelコントローラ
 */
public abstract class FACtrl extends TController {

    /** FA管理情報 */
    protected FaControll faControll = null;

    /** FA設定情報 */
    protected FaConfig faConfig = null;

    /**
     * コンストラクタ
     */
    public FACtrl() {
        try {
            // If this fetch throws, the config fetch is skipped too and both fields stay null; the
            // catch only prints the failure and does not rethrow it.
            faControll = getFaControll(getCompanyCode());
            faConfig = getFaConfig();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FA管理情報取得。
     * 
     * @param kaiCode
     * @throws Exception
     */
    protected FaControll getFaControll(String kaiCode) throws Exception {
        // The reply of the generic request call is cast, so a reply of another type raises
        // ClassCastException here.
        FaControll control = (FaControll) request(FaControllInfoManager.class, "getFaControllInfo",
                new Object[] { kaiCode });
        return control;
    }

    /**
     * FA設定情報取得。
     * 
     * @throws Exception
     */
    protected FaConfig getFaConfig() throws Exception {
        FaConfig config = (FaConfig) request(FaConfigManager.class, "getFaConfig", new Object[0]);
        return config;
    }

    /**
     * 現在期を取得する.
     * 
     * @return faControll.getFaCurrentDate(beginningOfPeriodMonth)
     */
    protected Date getFaCurrentDate() {
        // Passes the month in which the company's fiscal period begins; faControll is dereferenced
        // without a check, so the constructor's fetch must have succeeded.
        int beginningOfPeriodMonth = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
        return faControll.getFaCurrentDate(beginningOfPeriodMonth);
    }

    /**
     * Item情報取得。
     * 
     * @param kaiCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @throws Exception
     */
    protected Item getItem(String kaiCode, String kmkCode, String hkmCode, String ukmCode) throws Exception {
        Item item = (Item) request(ItemManager.class, "getItem", new Object[] { kaiCode, kmkCode, hkmCode, ukmCode });
        return item;
    }

    /**
     * 日次償却計算
     * 
     * @param book 資産台帳情報。
     * @param trnDate 日付
     * @param swkBookNo
     * @return depr
     */
    protected BigDecimal getDailyDeprAmount(FaBook book, Date trnDate, CurrencyType swkBookNo) {
        // 結果変数
        BigDecimal depr = BigDecimal.ZERO;

        // 現在のトランザクションの取得
        FaTradeDtl currentTrade = book.getCurrentTrade();

        // 取得区分
        int transactKBN = currentTrade.getTRANSACT_KBN();

        // 設定する原価
        BigDecimal syutokuCost = BigDecimal.ZERO;

        // 取得区分と償却計算
        if (transactKBN == 1 || transactKBN == 3) {
            // 取得区分＝1・3の場合、増加取得原価−残存金額

            // 増加取得原価 - 残存金額
            syutokuCost = currentTrade.getINC_SYUTOKU_COST().subtract(currentTrade.getSALVAGE_AMOUNT());

        } else if (transactKBN == 4 || transactKBN == 5 || transactKBN == 17 || transactKBN == 2) {

            // 取得区分＝4・5・17・2の場合、減少取得原価−残存金額

            // 残存金額
            BigDecimal salvageAmount = getSalvageAmount(book, currentTrade);

            // 減少取得原価 - 残存金額
            syutokuCost = currentTrade.getDEC_SYUTOKU_COST().subtract(salvageAmount);

        } else {
            // その他、期首取得原価−残存金額

            // 期首取得原価 - 残存金額
            syutokuCost = currentTrade.getBEGIN_SYUTOKU_COST().subtract(currentTrade.getSALVAGE_AMOUNT());

        }

        // 償却日数
        int deprDays = Integer.parseInt(currentTrade.getESTIMATED_LIFE().toString());

        // 月初からの経過日数計算
        int count = DateUtil.getDayCountFC(DateUtil.getFirstDate(trnDate), trnDate);

        // 基軸通貨の小数点以下桁数を取得
        int decPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // 原価÷償却日数
        BigDecimal dayAmount = syutokuCost.divide(DecimalUtil.toBigDecimal(Integer.valueOf(deprDays)), 15,
                BigDecimal.ROUND_CEILING);
        // 端数処理変換額
        dayAmount = getCalculated(dayAmount, 15, faConfig.getFractionMethod());

        // 日次償却額＝1日毎償却額×経過日数
        depr = getCalculated(dayAmount.multiply(DecimalUtil.toBigDecimal(Integer.valueOf(count))), decPoint,
                faConfig.getFractionMethod());

        // 機能通貨用の場合、外貨計算
        if (CurrencyType.FUNCTIONAL == swkBookNo) {
            // 日次償却額を機能通貨に換算
            depr = getFuncDeprAmount(depr, currentTrade.getDEPR_DATE());
        }

        // Worked example: for transaction kind 1 with INC_SYUTOKU_COST 1000 and SALVAGE_AMOUNT 100
        // the base is 900; with ESTIMATED_LIFE 360 the daily amount is 2.5, and if getDayCountFC
        // returns 4 from the month's first day to trnDate, depr is 10.0 before rounding to the key
        // currency's decimals. ESTIMATED_LIFE must print as a plain integer for Integer.parseInt,
        // and a zero life makes divide throw ArithmeticException. For the functional book the
        // conversion uses the current trade's DEPR_DATE, not trnDate.
        return depr;
    }

    /**
     * 端数処理
     * 
     * @param value
     * @param degit
     * @param fractionMethod
     * @return BigDecimal
     */
    public static BigDecimal getCalculated(BigDecimal value, int degit, FractionMethod fractionMethod) {

        // Dispatches on the three known methods, each rounding to degit decimal places; any other
        // value, null included, falls through to a null return.
        if (FractionMethod.ceiling == fractionMethod) {
            return DecimalUtil.ceilingNum(value, degit);

        } else if (FractionMethod.round == fractionMethod) {
            return DecimalUtil.roundNum(value, degit);

        } else if (FractionMethod.truncate == fractionMethod) {
            return DecimalUtil.truncateNum(value, degit);

        }

        return null;

    }

    /**
     * 残存金額を設定します
     * 
     * @param book 資産台帳情報
     * @param currentTrade 実体情報
     * @return BigDecimal 残存金額
     */
    protected BigDecimal getSalvageAmount(FaBook book, FaTradeDtl currentTrade) {
        // 残存金額
        BigDecimal salvageAmount = BigDecimal.ZERO;

        // １つ前の取引情報を取得します
        FaTradeDtl befTrade = book.getTradeBefore(currentTrade);

        // getDailyDeprAmount calls this for kinds 4, 5, 17 and 2: the salvage amount comes from
        // the trade before currentTrade when the book has one, otherwise from currentTrade itself.
        if (befTrade != null) {
            // 残存金額
            salvageAmount = DecimalUtil.avoidNull(befTrade.getSALVAGE_AMOUNT());

        } else {
            // 残存金額
            salvageAmount = DecimalUtil.avoidNull(currentTrade.getSALVAGE_AMOUNT());

        }

        return salvageAmount;

    }

    /**
     * 機能通貨用償却額の取得
     * 
     * @param deprAmount
     * @param baseDate 外貨基準日
     * @return BigDecimal 機能通貨用償却額
     */
    protected BigDecimal getFuncDeprAmount(BigDecimal deprAmount, Date baseDate) {

        // 会社情報
        AccountConfig acc = getCompany().getAccountConfig();

        // レートを取得
        BigDecimal rate;
        // The rate is requested for the key currency's code on baseDate.
        try {
            rate = (BigDecimal) request(RateManager.class, "getFunctionalRate",
                    new Object[] { acc.getKeyCurrency().getCode(), baseDate });
        } catch (TException e) {
            // Only TException is caught. It is rethrown unchecked, so no amount is returned
            // without a rate.
            throw new RuntimeException(e);
        }

        // 金額計算インターフェースを取得
        TCalculator calculator = TCalculatorFactory.getCalculator();

        // 換算条件を作成
        TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();

        // 換算式
        exchangeParam.setConvertType(acc.getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
                : ConvertType.MULTIPLICATION);
        // 小数点以下端数処理区分
        exchangeParam.setExchangeFraction(acc.getExchangeFraction());
        // 表示単位
        exchangeParam.setDigit(acc.getFunctionalCurrency().getDecimalPoint());
        // レート
        exchangeParam.setRate(rate);
        // 外貨金額
        exchangeParam.setForeignAmount(deprAmount);
        // 換算、自動計算
        BigDecimal fncDepr = calculator.exchangeKeyAmount(exchangeParam);

        // The exchange inverted the company's configured convert type, so MULTIPLICATION became
        // DIVIDE and any other value became MULTIPLICATION. It used the company's exchange
        // fraction setting and the functional currency's decimal places, and exchangeKeyAmount
        // received deprAmount as the foreign amount.
        return fncDepr;
    }
}
