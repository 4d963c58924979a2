/*
 * Records the removal of a fixed asset, one trade per book, from the asset's already entered
 * current trades. removeFa takes one trade number and, when key and functional currencies differ,
 * two exchange rates, before looping over the books. For each book it fills the current trade from
 * the trade before it, flips the removed quantities to negative, and works out amounts from the
 * removed share. That share is the current trade's acquisition cost divided by that cost plus the
 * book's remaining cost, and the protected helpers each apply it. Each trade goes to TradeManager,
 * and under IFRS a functional-currency copy follows it. cancelRemoveFa hands the whole asset to
 * TradeManager to reverse.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipIssuer;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 固定資産除却依存ロジック実装クラス<br/>
 */
public class AssetRemoveImpl extends TModel implements AssetRemove {

    @Override
    public Fa removeFa(Fa remove) throws Exception {

        // The trade number is fetched once, before the loop, so every book's trade, its functional
        // copy and all their sub-details share the same number.
        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

        // 取引番号取得
        String tradeNo = tradeManager.getTradeNo(remove.getBase().getKAI_CODE());

        // 制御関連
        int keyCurrencyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        // The close manager supplies the current fiscal year and settlement month per company
        // code, and these are stamped on every book's trade.
        FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);

        FaAssetKindInfoManager akm = (FaAssetKindInfoManager) getComponent(FaAssetKindInfoManager.class);

        RateManager rateMan = (RateManager) getComponent(RateManager.class);

        // Both rates are used only in the IFRS branch below. When the key and functional
        // currencies match, both are 1 and the conversions keep the amounts.
        BigDecimal rate;
        BigDecimal sellRate;
        String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
        if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
            rate = BigDecimal.ONE;
            sellRate = BigDecimal.ONE;
        } else {
            // The ordinary rate is taken at the asset's acquisition date, so converted amounts
            // keep their acquisition-time value.
            Date date = remove.getBase().getSYUTOKU_DATE();
            rate = rateMan.getFunctionalRate(curCode, date);

            // The disposal rate is read at the transaction date of book 1's current trade and
            // reused for every book. Book 1 must therefore exist and hold a current trade.
            Date sellDate = remove.getFaBookByBookNo(1).getCurrentTrade().getTRANSACT_DATE();
            sellRate = rateMan.getFunctionalRate(curCode, sellDate);
        }

        // 各帳簿の取引を作成
        for (FaBook book : remove.getFaBookList()) {

            // The fields of the trade before the current one are copied without checks, so each
            // book is expected to have such a trade.
            FaTradeDtl trade = book.getCurrentTrade();
            FaTradeDtl preTrade = book.getTradeBefore(trade); // 直前の取引

            // This trade carries key-currency amounts, and any functional-currency trade is built
            // later as a clone of it.
            trade.setCurType(CurrencyType.KEY);
            trade.setKAI_CODE(remove.getBase().getKAI_CODE());
            trade.setTRADE_NO(tradeNo);
            trade.setBOOK_NO(book.getBookNo());
            trade.setASSET_NO(remove.getBase().getASSET_NO());
            trade.setASSET_SUB_NO(remove.getBase().getASSET_SUB_NO());
            // Department, asset kind, life, supplier and city are carried over from the preceding
            // trade rather than taken from the entered removal.
            trade.setDEP_CODE(preTrade.getDEP_CODE());
            trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
            trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());
            // The signs of quantity and estimated removal loss are flipped, so an entered 3 is
            // stored as -3. A null value is left untouched.
            if (trade.getQUANTITY() != null) {
                trade.setQUANTITY(trade.getQUANTITY().multiply(new BigDecimal("-1")));
            }
            if (trade.getESTIMATED_JOKYO() != null) {
                trade.setESTIMATED_JOKYO(trade.getESTIMATED_JOKYO().multiply(new BigDecimal("-1")));
            }
            trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
            trade.setCITY_CODE(preTrade.getCITY_CODE());

            // TUKIDO_T is derived from the trade's own TRANSACT_DATE, so that date must already be
            // set. TUKIDO_S is the close manager's current month, so the two can differ.
            trade.setNENDO(cm.getCurrentNendo(remove.getBase().getKAI_CODE()));
            trade.setTUKIDO_T(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));
            trade.setTUKIDO_S(cm.getCurrentTukido(remove.getBase().getKAI_CODE()));

            // Transaction kind 5 marks this trade as a removal, and DEL_KBN 0 leaves it undeleted.
            trade.setTRANSACT_KBN(5); // 除却
            trade.setDEL_KBN(0);

            // 期首計算
            trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book, keyCurrencyDecimalPoint));
            // Like the beginning cost above, the compressed reserve and removal cost beginning
            // amounts are the removed share of the book's beginning portion, rounded and negated.
            trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(getIncBeginAssyukuResv(book, keyCurrencyDecimalPoint));
            trade.setINC_BEGIN_JOKYO_BOKA_COST(getIncBeginJokyoCost(book, keyCurrencyDecimalPoint));

            // 必要な場合のみ設定
            if (preTrade.getREV_COST() != null) {
                // getRevCost returns what remains, not what is removed. For example, a revaluation
                // of 1000 with a share of 0.3 is stored as 1000 - 300 = 700.
                trade.setREV_COST(getRevCost(book, preTrade.getREV_COST(), keyCurrencyDecimalPoint));
            }
            trade.setDEPR_RATE(preTrade.getDEPR_RATE());

            // Only books whose GENSON_USE_KBN is 1 get value, impairment and salvage amounts. For
            // other books these fields stay as entered.
            if (book.getGENSON_USE_KBN() == 1) {
                if (preTrade.getVALUE_AMOUNT() != null) {
                    trade.setVALUE_AMOUNT(getValue(book, preTrade.getVALUE_AMOUNT(), keyCurrencyDecimalPoint));
                }

                // Cumulative impairment is read up to the transaction's fiscal month. Unlike value
                // and salvage, getDecGensonAmount returns the removed part itself.
                BigDecimal ltdGensonAmount = book.getLtdGensonAmount(trade.getTUKIDO_T());
                // 累積減損 が 0ではない場合のみ
                if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
                    trade.setDEC_GENSON_COST(getDecGensonAmount(book, ltdGensonAmount, keyCurrencyDecimalPoint));
                }

                if (preTrade.getSALVAGE_AMOUNT() != null) {
                    trade.setSALVAGE_AMOUNT(getValue(book, preTrade.getSALVAGE_AMOUNT(), keyCurrencyDecimalPoint));
                }
            }

            // 帳簿償却額が0の場合の仕訳番号設定
            if (DecimalUtil.isZero(trade.getDEC_BOKA_COST())) {
                FaAssetKindMst assetKind = akm.getFaAssetKindInfo(remove.getBase().getKAI_CODE(),
                        preTrade.getASSETKIND_CODE());
                // 直接償却仕訳の場合
                if (FaSlipIssuer.isDirectDepreciationJournal(assetKind)) {
                    trade.setDEN_NO("NOTISSUE");
                }
            }

            // The tax-return value amount is stored as the remainder after the removed share, in
            // the same way as the revaluation cost.
            if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
                trade.setSINKOKU_VALUE_AMOUNT(
                    getSinkokuValueAmount(book, preTrade.getSINKOKU_VALUE_AMOUNT(), keyCurrencyDecimalPoint));
            }

            trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE()); // そのままコピー
            // The changed depreciation-base beginning cost is also reduced to its remaining part,
            // while the changed life is copied unchanged.
            if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
                trade.setCHANGE_BEGIN_BOKA_COST(
                    getChangeBeginBokaCost(book, preTrade.getCHANGE_BEGIN_BOKA_COST(), keyCurrencyDecimalPoint));
            }

            // The input date, program and user are stamped on the trade before registration. The
            // functional clone inherits these values.
            trade.setINP_DATE(Util.getCurrentDate());
            trade.setPRG_ID(getProgramCode());
            trade.setUSR_ID(getUserCode());

            // 取引内訳
            for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
                // The sub-details obtained from the preceding trade are restamped with the new
                // trade number and a fresh input date, and their update date is cleared. They are
                // then handed to the new trade.
                subTrade.setTRADE_NO(tradeNo);
                subTrade.setINP_DATE(Util.getCurrentDate());
                subTrade.setUPD_DATE(null);
                subTrade.setPRG_ID(getProgramCode());
                subTrade.setUSR_ID(getUserCode());
            }
            trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

            // 登録
            tradeManager.addTrade(trade);

            // IFRS対応で機能通貨を保持している場合
            if (getCompany().getAccountConfig().isUseIfrs()) {
                // The clone is taken after the key trade is registered, so it starts with every
                // key-side value. Only the currency type and the amounts set below are replaced.
                FaTradeDtl funcTrade = trade.clone();
                funcTrade.setCurType(CurrencyType.FUNCTIONAL);

                // 機能通貨を設定
                TCalculator calculator = TCalculatorFactory.getCalculator();
                // One parameter object serves every conversion, and only the foreign amount
                // changes between calls. The conversion type is the opposite of the company
                // setting, so a MULTIPLICATION setting converts by division. Rounding and digits
                // follow the functional currency.
                TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
                // 会社計上区分設定[ 換算区分, 端数処理区分, 小数点以下桁数 ]
                // 通貨換算区分
                exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
                        ? ConvertType.DIVIDE
                        : ConvertType.MULTIPLICATION);
                // 端数処理区分
                exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
                // 小数点以下桁数
                exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
                // レート設定[ レート ]
                exchangeParam.setRate(rate);

                // Partial removals convert the key amounts at the acquisition rate. When nothing
                // remains, the book's own functional-currency balances for the month are posted
                // directly, so converted totals leave no rounding residue.
                if (!isAll(book)) {
                    // 自国通貨設定[ 自国通貨項目 ]
                    exchangeParam.setForeignAmount(trade.getDEC_BOKA_COST()); // 本体償却額
                    // Each depreciation-side amount is converted in turn, and the result is
                    // written to the matching field of the functional trade.
                    funcTrade.setDEC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_BOKA_COST()); // 期首償却額
                    funcTrade.setINC_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_BOKA_RESV()); // 圧縮償却
                    funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_ASSYUKU_BOKA_RESV()); // 期首圧縮償却
                    funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getDEC_JOKYO_BOKA_COST()); // 資産除却-減資金額
                    funcTrade.setDEC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getDEC_JOKYO_ZAN()); // 資産除却-除却損
                    funcTrade.setDEC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_JOKYO_BOKA_COST()); // 期首資産除却費
                    funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
                } else {

                    // 対象年月の帳簿を設定
                    // 全除却の場合帳簿から転記

                    int tukido = trade.getTUKIDO_T();

                    // 本体償却額
                    funcTrade.setDEC_BOKA_COST(book.getBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // 期首償却額
                    funcTrade.setINC_BEGIN_BOKA_COST(
                        book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL).multiply(new BigDecimal("-1")));
                    // 圧縮償却累計額
                    funcTrade.setDEC_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // 期首圧縮償却累計額
                    funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(book.getBeginAssyukuBokaCostPartOfCurrentCost(
                        CurrencyType.FUNCTIONAL).multiply(new BigDecimal("-1")));
                    // 減資償却累計額
                    funcTrade.setDEC_JOKYO_BOKA_COST(book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // 除却損累計額
                    funcTrade.setDEC_JOKYO_ZAN(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, tukido));
                    // 期首資産除却額
                    funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(book.getBeginJokyoBokaCostPartOfCurrentCost(
                        CurrencyType.FUNCTIONAL).multiply(new BigDecimal("-1")));
                }

                // Acquisition-side, valuation and tax amounts are converted in both branches,
                // still at the acquisition rate. The rate must not be switched to the disposal
                // rate before this block.
                exchangeParam.setForeignAmount(trade.getDEC_SYUTOKU_COST()); // 取得金額
                funcTrade.setDEC_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_SYUTOKU_RESV()); // 取得圧縮金額
                funcTrade.setDEC_ASSYUKU_SYUTOKU_RESV(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getDEC_JOKYO_SYUTOKU_COST()); // 資産除却-取得金額
                funcTrade.setDEC_JOKYO_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getDEC_JOKYO_PRINCIPAL()); // 資産除却-元金
                funcTrade.setDEC_JOKYO_PRINCIPAL(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO()); // 罹災による除却損
                funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getREV_COST()); // 再評価取得
                funcTrade.setREV_COST(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
                funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getDEC_GENSON_COST());
                funcTrade.setDEC_GENSON_COST(calculator.exchangeKeyAmount(exchangeParam));
                exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
                funcTrade.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
                funcTrade.setSINKOKU_VALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
                funcTrade.setCHANGE_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

                // 実除却費は処分時のレートで換算
                exchangeParam.setRate(sellRate); // レート変更
                // Only the actual removal cost is converted at the disposal-date rate. It is the
                // last conversion, so no later amount picks up that rate.
                exchangeParam.setForeignAmount(trade.getREAL_JOKYO_COST());
                funcTrade.setREAL_JOKYO_COST(calculator.exchangeKeyAmount(exchangeParam));

                // The functional trade is registered right after its key trade under the same
                // trade number.
                tradeManager.addTrade(funcTrade);
            }
        }

        // The same asset object is returned, now holding the filled current trades of its books.
        return remove;
    }

    /**
     * 期首償却額を算出
     * 
     * @param book
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getIncBeginCost(FaBook book, int keyCurrencyDecimalPoint) {
        // Removed share = removed cost / (removed cost + remaining cost), at 10 places with
        // HALF_UP. For example, 300 removed with 700 remaining gives 0.3. A beginning amount of
        // 1000 then yields 300, which is returned as -300. A zero total returns zero before the
        // division is reached.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));
        if (cost.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal beginCost = book.getBeginBokaCostPartOfCurrentCost(CurrencyType.KEY);

        BigDecimal decBeginCost = beginCost.multiply(decRate);
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);

        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        return decBeginCost;
    }

    /**
     * 期首圧縮償却積立金を算出
     * 
     * @param book
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getIncBeginAssyukuResv(FaBook book, int keyCurrencyDecimalPoint) {
        // The removed share here is compressed acquisition reserve over that reserve plus the
        // current compressed cost. For example, 200 removed with 800 remaining gives 0.2, and a
        // beginning amount of 500 returns -100.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_ASSYUKU_SYUTOKU_RESV();
        BigDecimal cost = decCost.add(book.getCurrentAssyukuCost(CurrencyType.KEY));
        if (cost.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal beginCost = book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.KEY);

        BigDecimal decBeginCost = beginCost.multiply(decRate);
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);

        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        return decBeginCost;
    }

    /**
     * 期首資産除却費を算出
     * 
     * @param book
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getIncBeginJokyoCost(FaBook book, int keyCurrencyDecimalPoint) {
        // The removed share here is the removal acquisition cost over that cost plus the current
        // removal cost. A zero total returns zero.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_JOKYO_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentJokyoCost(CurrencyType.KEY));
        if (cost.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal beginCost = book.getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.KEY);

        BigDecimal decBeginCost = beginCost.multiply(decRate);
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);

        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        return decBeginCost;
    }

    /**
     * 再評価取得金額の一部を算出
     * 
     * @param book
     * @param revCost
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getRevCost(FaBook book, BigDecimal revCost, int keyCurrencyDecimalPoint) {
        // This helper has no zero-total check, so when the removed and remaining costs add to
        // zero, the division throws ArithmeticException.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decRevCost = revCost.multiply(decRate);
        decRevCost = DecimalUtil.roundNum(decRevCost, keyCurrencyDecimalPoint);

        // Subtracting the rounded removed part from the full revaluation cost keeps rounding in
        // the remainder. For example, 1001 × 0.3333333333 rounds to 334 at zero places, leaving
        // 667.
        decRevCost = revCost.subtract(decRevCost);
        return decRevCost;
    }

    /**
     * 最終時価純額のうち、一部の金額を満額除却用に算出する
     * 
     * @param book
     * @param sinkokuValueAmount
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getSinkokuValueAmount(FaBook book, BigDecimal sinkokuValueAmount, int keyCurrencyDecimalPoint) {
        // The removed share is the same acquisition-cost share used for the revaluation cost. For
        // example, a tax-return value of 500 at 0.4 leaves 300.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decSinkokuValueAmount = sinkokuValueAmount.multiply(decRate);
        decSinkokuValueAmount = DecimalUtil.roundNum(decSinkokuValueAmount, keyCurrencyDecimalPoint);

        decSinkokuValueAmount = sinkokuValueAmount.subtract(decSinkokuValueAmount);
        return decSinkokuValueAmount;
    }

    /**
     * 評価額のうち、一部の金額を満額除却用に算出する
     * 
     * @param book
     * @param value
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getValue(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {
        // removeFa uses this helper for both the value amount and the salvage amount, and each
        // keeps the remainder after the removed share.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decValue = value.multiply(decRate);
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);

        decValue = value.subtract(decValue);
        return decValue;
    }

    /**
     * 減損を満額除却用に算出する
     * 
     * @param book
     * @param ltdGensonAmount
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getDecGensonAmount(FaBook book, BigDecimal ltdGensonAmount, int keyCurrencyDecimalPoint) {
        // The removed portion is returned without negation or subtraction. For example, cumulative
        // impairment of 500 at a share of 0.25 gives 125.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decValue = ltdGensonAmount.multiply(decRate);
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);

        return decValue;
    }

    /**
     * 変更後償却基準取得金額期首償却額の一部を算出
     * 
     * @param book
     * @param value
     * @param keyCurrencyDecimalPoint
     * @return BigDecimal
     */
    protected BigDecimal getChangeBeginBokaCost(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {
        // The changed-base beginning cost keeps its remainder. For example, 900 at a share of 1/3
        // rounds to 300 removed, leaving 600.
        BigDecimal decCost = book.getCurrentTrade(CurrencyType.KEY).getDEC_SYUTOKU_COST();
        BigDecimal cost = decCost.add(book.getCurrentCost(CurrencyType.KEY));

        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decValue = value.multiply(decRate);
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);

        decValue = value.subtract(decValue);
        return decValue;
    }

    @Override
    public void cancelRemoveFa(Fa remove) throws Exception {

        // All reversal of the removal is left to TradeManager, which receives the whole asset.
        // Nothing is done per book here.
        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
        tradeManager.cancelTrade(remove);

    }

    /**
     * 全除却かチェック
     * 
     * @param book
     * @return true:全除却
     */
    protected boolean isAll(FaBook book) {
        // A book counts as fully removed only when its current quantity is exactly zero. compareTo
        // ignores scale, so 0.00 also counts.
        if (book.getCurrentQuantity().compareTo(BigDecimal.ZERO) == 0) {
            return true;
        }
        return false;
    }
}
