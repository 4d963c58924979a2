/*
 * Records the sale of a fixed asset as trade detail rows. Each book of the asset gets one row in
 * the key currency and, when IFRS is enabled, a second row in the functional currency. sellFa
 * draws one trade number and picks an acquisition-date rate and a sale-date rate. For each book it
 * fills the book's current key-currency trade, copying classification fields from the previous
 * trade and prorating beginning, valuation and impairment amounts. The protected helpers share one
 * ratio: the sold acquisition cost divided by the sold cost plus the cost still left in the book.
 * cancelSellFa hands the whole asset to the trade manager for cancellation.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 固定資産 - 売却
 */
public class AssetSellImpl extends TModel implements AssetSell {

    /**
     * The passed asset's existing trade objects are filled in place and saved, and the same Fa
     * instance is returned.
     */
    @Override
    public Fa sellFa(Fa fa) throws Exception {

        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
        // One trade number is drawn per call. Every book's key and functional trades and all their
        // copied sub-detail rows share it, so they form a single sale.
        String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());

        // 通貨小数点
        int keyCurrencyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // 締めマネージャ
        FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);
        // 為替レートマネージャ
        RateManager rateMan = (RateManager) getComponent(RateManager.class);
        // The key currency code is the currency looked up in the rate manager; it is compared with
        // the functional currency to decide whether any conversion is needed.
        String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();

        BigDecimal rate;
        BigDecimal sellRate;
        // 換算レートの決定
        if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
            // When the key and functional currencies are the same, both rates are one and no rate
            // lookup is made.
            rate = BigDecimal.ONE;
            sellRate = BigDecimal.ONE;
        } else {

            // 取得日の機能通貨レート
            Date date = fa.getBase().getSYUTOKU_DATE();
            // The acquisition-date rate later converts every cost-like amount of the
            // functional-currency trade.
            rate = rateMan.getFunctionalRate(curCode, date);

            // 売却日のレートを求める
            Date sellDate = fa.getFaBookByBookNo(1).getCurrentTrade().getTRANSACT_DATE();
            // The sale date comes from book number 1's current trade, so every book converts its
            // sale proceeds and sale tax at this same rate.
            sellRate = rateMan.getFunctionalRate(curCode, sellDate);

        }

        // Each book is processed on its own; the trade number and both rates stay fixed across all
        // books.
        Iterator<FaBook> faBookIter = fa.getFaBookList().iterator();

        while (faBookIter.hasNext()) {

            // 台帳ごとに処理する
            FaBook book = faBookIter.next();

            // 基軸通貨での取引マスタを取得
            FaTradeDtl trade = book.getCurrentTrade(CurrencyType.KEY);
            // The trade before the current one supplies the classification values carried into the
            // sale, such as department, asset kind, life, buyer, city and depreciation rate, so it
            // must exist.
            FaTradeDtl preTrade = book.getTradeBefore(CurrencyType.KEY, trade);

            // The identity keys of the sale trade are set from the asset base and the current
            // book, whatever the trade held before.
            trade.setKAI_CODE(fa.getBase().getKAI_CODE());
            trade.setTRADE_NO(tradeNo);
            trade.setCurType(CurrencyType.KEY);
            trade.setBOOK_NO(book.getBookNo());
            trade.setASSET_NO(fa.getBase().getASSET_NO());
            trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());

            trade.setDEP_CODE(preTrade.getDEP_CODE());
            trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
            trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());

            // 数量をマイナスに変換した値をセット
            if (trade.getQUANTITY() != null) {
                // The stored quantity is negated so a sale reduces the count; for example 3 sold
                // units become -3. A null quantity is left as null.
                trade.setQUANTITY(trade.getQUANTITY().multiply(new BigDecimal("-1")));
            }

            trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
            trade.setCITY_CODE(preTrade.getCITY_CODE());
            // NENDO and TUKIDO_S come from the close manager's current open period, while TUKIDO_T
            // is the fiscal month of the transaction date itself, so the two months can differ.
            trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE())); // カレント年度
            trade.setTUKIDO_T(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));
            trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE())); // カレント月度
            trade.setTRANSACT_KBN(4); // 売却
            trade.setDEL_KBN(0); // 未削除

            // 期首値の按分額を保持
            trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book, keyCurrencyDecimalPoint));

            // 期首圧縮積立金の按分額を保持
            trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(getIncBeginAssyukuResv(book, keyCurrencyDecimalPoint));

            // 期首除去費用の按分額を保持
            trade.setINC_BEGIN_JOKYO_BOKA_COST(getIncBegincJokyo(book, keyCurrencyDecimalPoint));

            // 為替換算調整額の按分額を保持
            if (preTrade.getREV_COST() != null) {
                // Set only when the previous trade had a value. Unlike the beginning amounts
                // above, this keeps the share that remains after the sale, not the sold share.
                trade.setREV_COST(getRevCost(book, preTrade.getREV_COST(), keyCurrencyDecimalPoint));
            }

            // 償却率
            trade.setDEPR_RATE(preTrade.getDEPR_RATE());

            // 減損処理
            if (book.getGENSON_USE_KBN() == 1) {
                // 評価額
                if (preTrade.getVALUE_AMOUNT() != null) {
                    // The valuation, impairment and salvage amounts are set only for books whose
                    // GENSON_USE_KBN is 1. Valuation and salvage keep the remaining share.
                    trade.setVALUE_AMOUNT(getValue(book, preTrade.getVALUE_AMOUNT(), keyCurrencyDecimalPoint));
                }
                // （累計）減損額
                final BigDecimal ltdGensonAmount = book.getLtdGensonAmount(trade.getTUKIDO_T());
                // The cumulative impairment is read up to the transaction month. When it is null
                // or zero, DEC_GENSON_COST is not set and keeps whatever the trade held.
                if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
                    trade.setDEC_GENSON_COST(getDecGensonAmount(book, ltdGensonAmount, keyCurrencyDecimalPoint));
                }
                // 残存価額
                if (preTrade.getSALVAGE_AMOUNT() != null) {
                    trade.setSALVAGE_AMOUNT(getValue(book, preTrade.getSALVAGE_AMOUNT(), keyCurrencyDecimalPoint));
                }
            }

            // 申告評価額
            if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
                trade.setSINKOKU_VALUE_AMOUNT(getSinkokuValueAmount(book, preTrade.getSINKOKU_VALUE_AMOUNT(),
                    keyCurrencyDecimalPoint));
            }

            // 変更後の耐用年数
            trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

            // 変更時期首簿価
            if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
                trade
                    .setCHANGE_BEGIN_BOKA_COST(getChangeBeginBokaCost(book, preTrade.getCHANGE_BEGIN_BOKA_COST(),
                        keyCurrencyDecimalPoint));
            }

            // The input date, program and user identify who entered this sale row.
            trade.setINP_DATE(Util.getCurrentDate());
            trade.setPRG_ID(getProgramCode());
            trade.setUSR_ID(getUserCode());

            // 取引仕訳科目明細
            for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
                // The previous trade's account sub-details are restamped with the new trade
                // number, a fresh input date and the current program and user. UPD_DATE is
                // cleared, and the sub-details are then attached to the new trade below.
                subTrade.setTRADE_NO(tradeNo);
                subTrade.setINP_DATE(Util.getCurrentDate());
                subTrade.setUPD_DATE(null);
                subTrade.setPRG_ID(getProgramCode());
                subTrade.setUSR_ID(getUserCode());
            }

            trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());
            // The key-currency trade is saved first. The functional trade is cloned from it
            // afterwards, so the clone starts with every value set above.
            tradeManager.addTrade(trade);

            // IFRS用取引仕訳処理
            if (getCompany().getAccountConfig().isUseIfrs()) {

                // 機能通貨での取引マスタを取得
                FaTradeDtl funcTrade = trade.clone();
                // Only the amount fields assigned below are converted; every other field of the
                // clone keeps its key-currency value.
                funcTrade.setCurType(CurrencyType.FUNCTIONAL);

                TCalculator calculator = TCalculatorFactory.getCalculator();
                TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
                // The company's convert type is inverted for this conversion: MULTIPLICATION
                // becomes DIVIDE, and any other setting becomes MULTIPLICATION.
                exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
                    : ConvertType.MULTIPLICATION);
                exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
                exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());

                // The acquisition-date rate applies to every amount up to CHANGE_BEGIN_BOKA_COST;
                // the rate is switched to the sale-date rate only for proceeds and tax.
                exchangeParam.setRate(rate); // 取得日のレート

                // For a partial sale, the book-value amounts are converted from the key trade. For
                // a full sale (remaining quantity zero), they are taken directly from the book's
                // functional-currency balances at month TUKIDO_T, so nothing is left on the book.
                if (!isAll(book)) {
                    exchangeParam.setForeignAmount(trade.getDEC_BOKA_COST());
                    funcTrade.setDEC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_BOKA_COST());
                    funcTrade.setINC_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_BOKA_RESV());
                    funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_ASSYUKU_BOKA_RESV());
                    funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getDEC_JOKYO_BOKA_COST());
                    funcTrade.setDEC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getDEC_JOKYO_ZAN());
                    funcTrade.setDEC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));

                    exchangeParam.setForeignAmount(trade.getINC_BEGIN_JOKYO_BOKA_COST());
                    funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
                } else {
                    // 全数売却の場合は、台帳の累計値を使用
                    int tukido = trade.getTUKIDO_T();
                    // These are the book's own functional balances, not converted key amounts. The
                    // beginning parts are negated the same way the key-currency helpers negate
                    // theirs.
                    funcTrade.setDEC_BOKA_COST(book.getBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // 期首簿価(マイナス値に変換)
                    funcTrade.setINC_BEGIN_BOKA_COST(book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
                        .multiply(new BigDecimal("-1")));
                    // 圧縮積立
                    // 期首圧縮積立
                    funcTrade.setDEC_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // As with the book value, the beginning reserve part is negated.
                    funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
                        .multiply(new BigDecimal("-1")));
                    // 除去費用
                    funcTrade.setDEC_JOKYO_BOKA_COST(book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, tukido));
                    // 除去費用残
                    funcTrade.setDEC_JOKYO_ZAN(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, tukido));
                    // 期首除去費用
                    funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(book.getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
                        .multiply(new BigDecimal("-1")));
                }

                // The acquisition amounts, removal and valuation figures below are converted the
                // same way for both partial and full sales, using the acquisition-date rate.
                exchangeParam.setForeignAmount(trade.getDEC_SYUTOKU_COST());
                funcTrade.setDEC_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_SYUTOKU_RESV());
                funcTrade.setDEC_ASSYUKU_SYUTOKU_RESV(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getDEC_JOKYO_SYUTOKU_COST());
                funcTrade.setDEC_JOKYO_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getDEC_JOKYO_PRINCIPAL());
                funcTrade.setDEC_JOKYO_PRINCIPAL(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO());
                funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getREV_COST());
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

                // 売却レートを使用
                exchangeParam.setRate(sellRate);

                // The sale proceeds and sale tax are converted at the sale-date rate, so a rate
                // change between acquisition and sale shows up only in these two amounts.
                exchangeParam.setForeignAmount(trade.getJYOBAIKYAKU_KIN());
                funcTrade.setJYOBAIKYAKU_KIN(calculator.exchangeKeyAmount(exchangeParam));

                exchangeParam.setForeignAmount(trade.getBAIKYAKU_ZEI_KIN());
                funcTrade.setBAIKYAKU_ZEI_KIN(calculator.exchangeKeyAmount(exchangeParam));

                // The functional trade is saved under the same trade number as its key-currency
                // twin.
                tradeManager.addTrade(funcTrade);
            }

        }

        // The caller gets back the same asset it passed in.
        return fa;
    }

    /**
     * 全数売却となるかの判定
     *
     * @param book 台帳
     * @return true:現在の数量がゼロ
     */
    protected boolean isAll(FaBook book) {
        // 数量で判定する
        if (book.getCurrentQuantity().compareTo(BigDecimal.ZERO) == 0) return true;
        // The book's remaining quantity must be non-null. A full sale is detected when the
        // remaining quantity is exactly zero, for example 0.00; any other value, including a
        // negative one, means a partial sale.
        return false;
    }

    /**
     * 売却時期首簿価の按分値計算
     *
     * @param book 台帳
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 期首簿価のうち、売却分に含まれている期首簿価
     */
    protected BigDecimal getIncBeginCost(FaBook book, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却資産が占める按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 現在の取得価額に占める期首簿価
        BigDecimal beginCost = book.getBeginBokaCostPartOfCurrentCost();
        // 売却分に含まれている期首簿価
        BigDecimal decBeginCost = beginCost.multiply(decRate);
        // 通貨小数点丸め
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);
        // マイナス値に変換
        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        // Example: sold cost 300 and current cost 700 give a ratio of 0.3000000000; a beginning
        // book value of 500 becomes 150 and is returned as -150. The ratio is rounded HALF_UP to
        // 10 places. Sold cost plus current cost must be non-zero, since BigDecimal.divide throws
        // ArithmeticException on a zero divisor.
        return decBeginCost;
    }

    /**
     * 売却分の期首圧縮積立額按分値
     *
     * @param book 台帳
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 期首積立額のうち、売却分に含まれている期首積立額
     */
    protected BigDecimal getIncBeginAssyukuResv(FaBook book, int keyCurrencyDecimalPoint) {
        // 売却分の圧縮積立金
        BigDecimal decCost = book.getCurrentTrade().getDEC_ASSYUKU_SYUTOKU_RESV();
        // 売却分の圧縮積立金+現在残っている圧縮積立金
        BigDecimal cost = decCost.add(book.getCurrentAssyukuCost());
        // 合計が0の場合はゼロを返す
        if (cost.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO;
        // 売却分の占める割合
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 現在残っているもののうち、期首分
        BigDecimal beginCost = book.getBeginAssyukuBokaCostPartOfCurrentCost();
        // 売却資産に含まれる期首額
        BigDecimal decBeginCost = beginCost.multiply(decRate);
        // 通貨小数点の丸め
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);
        // マイナス値に変換
        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        // When the sold reserve and the remaining reserve sum to zero, plain zero is returned
        // without negation. Otherwise the beginning reserve part is prorated, rounded and negated,
        // e.g. 200 sold and 800 left with a beginning part of 400 give 80, returned as -80.
        return decBeginCost;
    }

    /**
     * 期首除去費用の按分値計算
     *
     * @param book 台帳
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 期首除去費用のうち、売却資産に含まれている期首除去費用
     */
    protected BigDecimal getIncBegincJokyo(FaBook book, int keyCurrencyDecimalPoint) {
        // 売却分の除去費用
        BigDecimal decCost = book.getCurrentTrade().getDEC_JOKYO_SYUTOKU_COST();
        // 売却分の除去費用+現在残っている除去費用
        BigDecimal cost = decCost.add(book.getCurrentJokyoCost());
        // 合計が0の場合はゼロを返す
        if (cost.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO;
        // 売却分が占める割合
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 現在残っている除去費用のうち、期首分
        BigDecimal beginCost = book.getBeginJokyoBokaCostPartOfCurrentCost();
        // 売却部分に含まれる期首除去費用
        BigDecimal decBeginCost = beginCost.multiply(decRate);
        // 通貨小数点の丸め
        decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);
        // マイナス値に変換
        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
        // This uses the same steps as the reserve helper but with removal costs. When the sum is
        // zero it returns zero; otherwise, e.g. 50 sold and 150 left with a beginning part of 100,
        // it gives 25 and returns -25.
        return decBeginCost;
    }

    /**
     * 売却資産の為替換算調整額
     *
     * @param book 台帳
     * @param revCost 為替換算調整額
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 為替換算調整額から売却分の按分額を差し引いた額
     */
    protected BigDecimal getRevCost(FaBook book, BigDecimal revCost, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却分の按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 売却分の為替換算調整額
        BigDecimal decRevCost = revCost.multiply(decRate);
        // 通貨小数点丸め
        decRevCost = DecimalUtil.roundNum(decRevCost, keyCurrencyDecimalPoint);
        // 売却分を差し引く
        decRevCost = revCost.subtract(decRevCost);
        // This returns the adjustment that stays after the sale and keeps its sign. For example,
        // 1000 with a ratio of 0.3 loses 300 and returns 700. Sold cost plus current cost must be
        // non-zero.
        return decRevCost;
    }

    /**
     * 申告評価額決定
     *
     * @param book 台帳
     * @param sinkokuValueAmount 申告評価額
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 申告評価額から売却分の按分額を差し引いた額
     */
    protected BigDecimal getSinkokuValueAmount(FaBook book, BigDecimal sinkokuValueAmount, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却分の按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 売却分の申告評価額
        BigDecimal decSinkokuValueAmount = sinkokuValueAmount.multiply(decRate);
        // 通貨小数点丸め
        decSinkokuValueAmount = DecimalUtil.roundNum(decSinkokuValueAmount, keyCurrencyDecimalPoint);
        // 売却分を差し引く
        decSinkokuValueAmount = sinkokuValueAmount.subtract(decSinkokuValueAmount);
        // The declared valuation amount is prorated the same way as the exchange adjustment. For
        // example, 900 with a ratio of 0.3333333333 loses 300 after rounding to 0 decimals and
        // returns 600.
        return decSinkokuValueAmount;
    }

    /**
     * 評価額決定
     *
     * @param book 台帳
     * @param value 評価額
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 評価額から売却分の按分額を差し引いた額
     */
    protected BigDecimal getValue(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却分の按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 売却分の評価額
        BigDecimal decValue = value.multiply(decRate);
        // 通貨小数点丸め
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
        // 売却分を差し引く
        decValue = value.subtract(decValue);
        // This serves both VALUE_AMOUNT and SALVAGE_AMOUNT; each keeps the part left after
        // subtracting the rounded sold share.
        return decValue;
    }

    /**
     * 減損額決定
     *
     * @param book 台帳
     * @param ltdGensonAmount 累計減損額
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 売却分の減損額
     */
    protected BigDecimal getDecGensonAmount(FaBook book, BigDecimal ltdGensonAmount, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却分の按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 売却分の減損額
        BigDecimal decValue = ltdGensonAmount.multiply(decRate);
        // 通貨小数点丸め
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
        // 残高から算出するのではなく、減損額×按分比率で求める
        return decValue;
    }

    /**
     * 変更時期首簿価決定
     *
     * @param book 台帳
     * @param value 変更時期首簿価
     * @param keyCurrencyDecimalPoint 通貨小数点
     * @return 変更時期首簿価から売却分の按分額を差し引いた額
     */
    protected BigDecimal getChangeBeginBokaCost(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {
        // 売却分の取得価額
        BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
        // 売却分の取得価額+現在の取得価額
        BigDecimal cost = decCost.add(book.getCurrentCost());
        // 売却分の按分比率
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
        // 売却分の変更時期首簿価
        BigDecimal decValue = value.multiply(decRate);
        // 通貨小数点丸め
        decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
        // 売却分を差し引く
        decValue = value.subtract(decValue);
        // The beginning book value at change is prorated like the others: value 2000 with a ratio
        // of 0.25 loses 500 and returns 1500.
        return decValue;
    }

    /**
     * Cancellation is delegated entirely to TradeManager.cancelTrade with the whole asset; no
     * rates, books or amounts are handled here.
     */
    @Override
    public void cancelSellFa(Fa fa) throws Exception {
        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
        tradeManager.cancelTrade(fa);
    }
}
