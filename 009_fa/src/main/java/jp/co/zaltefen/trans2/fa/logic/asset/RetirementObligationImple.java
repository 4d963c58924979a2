/*
 * Creates and registers a new asset retirement obligation trade by filling the asset's current
 * trade, mostly from the trade before it in the current book, and giving it a newly numbered slip,
 * the current fiscal period and the current user. The earlier trade's sub-details are restamped
 * and attached to the new trade, which is then passed to TradeManager.addTrade. When IFRS is
 * enabled, a functional-currency clone is also registered. In the clone, the retirement amounts
 * are converted at a rate, and the carried-over values come from the previous functional-currency
 * trade. Cancelling hands the asset to TradeManager.cancelTrade.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 資産除去債務
 */
public class RetirementObligationImple extends TModel implements RetirementObligation {

    public void entryRetirementObligation(final Fa fa) throws Exception {

        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

        // 伝票No
        String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());

        FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);

        int book_No = fa.getCurrentBook().getBookNo();

        // The asset's current trade is changed in place rather than copied, and marking it KEY
        // makes it the key-currency record.
        FaTradeDtl trade = fa.getCurrentTradeFromAll();
        trade.setCurType(CurrencyType.KEY);

        // Every copy below reads from this earlier trade, so one must exist in the same book
        // before the current trade.
        FaTradeDtl preTrade = fa.getFaBookByBookNo(book_No).getTradeBefore(trade);

        // 会社コード
        trade.setKAI_CODE(fa.getBase().getKAI_CODE());

        // 伝票No
        trade.setTRADE_NO(tradeNo);

        // 資産番号
        trade.setASSET_NO(fa.getBase().getASSET_NO());

        // 枝番
        trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());

        // 部門コード
        trade.setDEP_CODE(preTrade.getDEP_CODE());

        // 資産種類コード
        trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());

        // 耐用年数
        trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());

        // 数量
        trade.setQUANTITY(BigDecimal.ZERO);

        // 取引先コード
        trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());

        // 所在地コード
        trade.setCITY_CODE(preTrade.getCITY_CODE());

        // 圧縮方法
        trade.setASSYUKU_METHOD(preTrade.getASSYUKU_METHOD());

        // 会計年度
        trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE()));

        // 月度
        trade.setTUKIDO_T(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));

        // 月度(締め済み)
        trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));

        // 削除区分
        trade.setDEL_KBN(0);

        // 再築費
        trade.setREV_COST(preTrade.getREV_COST());

        // 償却率
        trade.setDEPR_RATE(preTrade.getDEPR_RATE());

        // Valuation and salvage amounts are carried over only when the book's GENSON_USE_KBN is 1;
        // otherwise the trade keeps whatever it already held.
        if (fa.getFaBookByBookNo(book_No).getGENSON_USE_KBN() == 1) {

            // 評価額
            if (preTrade.getVALUE_AMOUNT() != null) {
                // The null checks here and below keep the trade's existing value rather than
                // overwriting it with null.
                trade.setVALUE_AMOUNT(preTrade.getVALUE_AMOUNT());
            }

            // 残存額
            if (preTrade.getSALVAGE_AMOUNT() != null) {
                trade.setSALVAGE_AMOUNT(preTrade.getSALVAGE_AMOUNT());
            }

        }

        // 申告調整：評価額
        if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
            trade.setSINKOKU_VALUE_AMOUNT(preTrade.getSINKOKU_VALUE_AMOUNT());
        }

        // 耐用年数_変更後
        trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

        // 簿価_変更後
        if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
            trade.setCHANGE_BEGIN_BOKA_COST(preTrade.getCHANGE_BEGIN_BOKA_COST());
        }

        // 登録日
        trade.setINP_DATE(Util.getCurrentDate());

        // プログラムＩＤ= 画面ＩＤ
        trade.setPRG_ID(getProgramCode());

        // 登録者
        trade.setUSR_ID(getUserCode());

        // 取引サブ明細を引き継ぐ
        for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {

            // 伝票番号
            subTrade.setTRADE_NO(tradeNo);

            // 登録日
            subTrade.setINP_DATE(Util.getCurrentDate());

            // 変更日
            subTrade.setUPD_DATE(null);

            // プログラムＩＤ
            subTrade.setPRG_ID(getProgramCode());

            // 登録者
            subTrade.setUSR_ID(getUserCode());
        }

        // The sub-detail objects restamped in the loop, with the new trade number, INP_DATE, user
        // and a cleared UPD_DATE, are attached to the new trade.
        trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

        // The key-currency trade is registered before the clone is made, so the clone starts from
        // its completed values.
        tradeManager.addTrade(trade);

        // 会計基準に国際会計基準が利用されていたら
        if (getCompany().getAccountConfig().isUseIfrs()) {

            // 機能通貨用の取引を複製
            FaTradeDtl funcTrade = trade.clone();
            // The clone keeps every key-currency value; only the five retirement amounts and the
            // carry-over fields below are replaced.
            funcTrade.setCurType(CurrencyType.FUNCTIONAL);

            RateManager rateMan = (RateManager) getComponent(RateManager.class);
            String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
            BigDecimal rate;
            // When the key and functional currencies share a code, no lookup is done and the rate
            // is 1. Otherwise the rate is taken for the asset's acquisition date, not the trade
            // date.
            if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
                rate = BigDecimal.ONE;
            } else {
                Date date = fa.getBase().getSYUTOKU_DATE();
                rate = rateMan.getFunctionalRate(curCode, date);
            }

            // 換算パラメータ（換算区分、端数処理、機能通貨の小数点以下桁数、レート）を設定
            TCalculator calculator = TCalculatorFactory.getCalculator();
            TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
            ConvertType convertType = getCompany().getAccountConfig().getConvertType();
            // The configured conversion type is inverted: MULTIPLICATION becomes DIVIDE, and any
            // other value becomes MULTIPLICATION.
            exchangeParam.setConvertType(
                (convertType == ConvertType.MULTIPLICATION) ? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
            exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
            exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
            exchangeParam.setRate(rate);

            // One parameter object is reused for all five conversions. Only the amount changes
            // between calls, so rate, rounding and digits apply alike.
            exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO());
            funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));
            exchangeParam.setForeignAmount(trade.getINC_JOKYO_BOKA_COST());
            funcTrade.setINC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
            exchangeParam.setForeignAmount(trade.getINC_JOKYO_SYUTOKU_COST());
            funcTrade.setINC_JOKYO_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
            exchangeParam.setForeignAmount(trade.getINC_JOKYO_ZAN());
            funcTrade.setINC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
            exchangeParam.setForeignAmount(trade.getINC_JOKYO_PRINCIPAL());
            funcTrade.setINC_JOKYO_PRINCIPAL(calculator.exchangeKeyAmount(exchangeParam));

            // 1つ前の取引(機能通貨)を取得
            FaTradeDtl funcPreTrade = fa.getFaBookByBookNo(book_No).getTradeBefore(CurrencyType.FUNCTIONAL, trade);

            // These values are taken from the previous functional-currency trade instead of being
            // converted. Unlike the key-currency branch, they are copied even when null and
            // regardless of GENSON_USE_KBN.
            funcTrade.setREV_COST(funcPreTrade.getREV_COST());
            funcTrade.setVALUE_AMOUNT(funcPreTrade.getVALUE_AMOUNT());
            funcTrade.setSALVAGE_AMOUNT(funcPreTrade.getSALVAGE_AMOUNT());
            funcTrade.setSINKOKU_VALUE_AMOUNT(funcPreTrade.getSINKOKU_VALUE_AMOUNT());
            funcTrade.setCHANGE_BEGIN_BOKA_COST(funcPreTrade.getCHANGE_BEGIN_BOKA_COST());
            tradeManager.addTrade(funcTrade);
        }
    }

    /**
     * The whole asset is passed on, so TradeManager decides which trade is removed.
     */
    public void cancelRetirementObligation(final Fa fa) throws TException {
        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
        tradeManager.cancelTrade(fa);
    }
}
