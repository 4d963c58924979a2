/*
 * Builds the opening trade rows that carry each book of a fixed asset into the next fiscal year,
 * and later registers them. getBroughtForwardFa walks every book and builds a key-currency opening
 * trade from the book's current trade and month-12 balances through getBroughtForwardTrade. When
 * IFRS is on, it also builds a functional-currency trade through getFunctionalBroughtForwardTrade,
 * and both are appended to the book. entryBroughtedDtls then gives the books' current trades one
 * shared trade number and passes them to TradeManager. The company config is held in a static
 * field shared by all instances, and getBroughtForwardTrade reads that field directly, so the
 * constructor must have loaded it first.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 繰越処理Logic
 */
public class AssetBroughtForwardImpl extends TModel implements AssetBroughtForward {

    /** 資産管理用会社情報 */
    protected static FaConfig config = null;

    /** 償却資産申告の端数処理方法 */
    static FractionMethod deprAssetDeclarationFractionMethod;

    /**
     * コンストラクタ
     * @throws Exception
     */
    public AssetBroughtForwardImpl() throws Exception {
        // Loads the shared config eagerly, because getBroughtForwardTrade reads the static field
        // without calling getConfig and would fail on a null config.
        getConfig();
    }

    /**
     * @return FaConfig
     * @throws Exception
     */
    protected FaConfig getConfig() throws Exception {

        // This is a one-time lazy load: once set, the static config is reused by every later
        // instance and never reloaded. If FaConfigManager returns null, the field stays null so
        // the next call retries, and the caller (here the constructor) fails with message W01127.
        if (config == null) {
            FaConfigManager fcm = getComponent(FaConfigManager.class);
            config = fcm.getFaConfig();

            if (config == null) {
                // 資産管理会社情報が未登録
                throw new Exception(getMessage("W01127"));
            }
        }

        return config;
    }

    /**
     * Mutates and returns the same Fa. For each book it appends a key-currency opening trade dated
     * broughtForwardDate. Under IFRS it also appends a functional-currency one, whose rate is
     * looked up at the asset's acquisition date (SYUTOKU_DATE) rather than at broughtForwardDate.
     */
    @Override
    public Fa getBroughtForwardFa(Fa fa, Date broughtForwardDate) throws Exception {

        for (FaBook book : fa.getFaBookList()) {
            FaTradeDtl trade = getBroughtForwardTrade(fa, book, broughtForwardDate);
            book.addTrade(trade);

            if (getCompany().getAccountConfig().isUseIfrs()) {
                FaTradeDtl funcTradeDtl = getFunctionalBroughtForwardTrade(book, fa.getBase().getSYUTOKU_DATE());
                book.addFuncTrade(funcTradeDtl);
            }
        }

        return fa;
    }

    /**
     * 繰越する
     *
     * @param fa
     * @param book
     * @param broughtForwardDate
     * @return FaTradeDtl
     */
    protected FaTradeDtl getBroughtForwardTrade(Fa fa, FaBook book, Date broughtForwardDate) {

        // Identity and depreciation settings are copied from the book's current trade, while
        // opening balances come from the book's month-12 figures, the year-end position of the
        // year being closed.
        FaTradeDtl trade = new FaTradeDtl();
        FaTradeDtl currentTrade = book.getCurrentTrade();

        trade.setKAI_CODE(currentTrade.getKAI_CODE());
        // The trade number is left empty here; entryBroughtedDtls assigns one number shared by
        // every book of the asset.
        trade.setTRADE_NO(null);
        trade.setCurType(CurrencyType.KEY);
        trade.setBOOK_NO(currentTrade.getBOOK_NO());
        trade.setASSET_NO(currentTrade.getASSET_NO());
        trade.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
        trade.setDEP_CODE(currentTrade.getDEP_CODE());
        // The new trade belongs to the following year (e.g. NENDO 5 becomes 6), and both month
        // fields restart at 1.
        trade.setNENDO(currentTrade.getNENDO() + 1);
        trade.setTUKIDO_T(1);
        trade.setTRANSACT_DATE(broughtForwardDate); // 繰越日
        trade.setTUKIDO_S(1);
        trade.setTRANSACT_KBN(0);
        trade.setQUANTITY(book.getCurrentQuantity()); // 数量
        trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
        trade.setDEPR_METHOD(currentTrade.getDEPR_METHOD());
        trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());
        trade.setDEPR_DATE(currentTrade.getDEPR_DATE());
        trade.setSYUTOKU_DATE(fa.getBase().getSYUTOKU_DATE());
        trade.setBEGIN_SYUTOKU_COST(book.getCurrentCost()); // 期首繰越取得原価
        // isAll is true when the book's current cost still equals the asset's acquisition cost.
        // For example, 1,000,000 against 1,000,000 gives true, while 800,000 against 1,000,000
        // gives false, and the plain month-12 book value is then used.
        boolean isAll = DecimalUtil.equals(fa.getBase().getSYUTOKU_COST(), trade.getBEGIN_SYUTOKU_COST());

        // 償却方法15,16で全額分の取引区分3の場合は当年度の理論償却額を差し引いた簿価を使う
        if ((currentTrade.getDEPR_METHOD() == 15 || currentTrade.getDEPR_METHOD() == 16)
            && isAll && currentTrade.getTRANSACT_KBN() == 3) {
            String chkDep = trade.getDEP_CODE();
            String chkAssetKind = trade.getASSETKIND_CODE();
            BigDecimal ytdDeprAmt = BigDecimal.ZERO;
            // Method 15 starts from the current trade's INC_BEGIN_BOKA_COST; method 16 replaces
            // that with INC_BOKA_COST just below.
            BigDecimal bokaAmt = currentTrade.getINC_BEGIN_BOKA_COST();

            if (currentTrade.getDEPR_METHOD() == 16) {
                bokaAmt = currentTrade.getINC_BOKA_COST();
            }

            // Sums the theoretical depreciation of months 1 to 12 over every depreciation row of
            // the current trade's year that matches. When several rows match, all of them are
            // added together.
            for (FaDeprDtl depr : book.getDeprList()) {
                String chkAsstKindCode = depr.getASSETKIND_CODE();
                String chkDeprCode = depr.getDEP_CODE();

                // Method 16 needs both the department code and the asset kind to match. Method 15
                // counts a row when either one matches.
                if (currentTrade.getDEPR_METHOD() == 16) {
                    // 部門コードかつ資産種別が一致
                    if (Util.equals(chkDeprCode, chkDep) && Util.equals(chkAsstKindCode, chkAssetKind)
                        && depr.getNENDO() == currentTrade.getNENDO()) {

                        for (int i = 1; i <= 12; i++) {
                            // A month with no theoretical amount counts as zero, so gaps never
                            // break the sum.
                            ytdDeprAmt = ytdDeprAmt.add(DecimalUtil.avoidNull(depr.getRironCostAt(i)));
                        }
                    }

                } else {
                    // 部門コードまたは資産種別が一致
                    if ((Util.equals(chkDeprCode, chkDep) || Util.equals(chkAsstKindCode, chkAssetKind))
                        && depr.getNENDO() == currentTrade.getNENDO()) {

                        for (int i = 1; i <= 12; i++) {
                            ytdDeprAmt = ytdDeprAmt.add(DecimalUtil.avoidNull(depr.getRironCostAt(i)));
                        }
                    }
                }
            }

            // Worked example: a starting value of 500,000 and twelve months of 10,000 give an
            // opening book value of 500,000 − 120,000 = 380,000.
            bokaAmt = bokaAmt.subtract(ytdDeprAmt);

            trade.setBEGIN_BOKA_COST(bokaAmt);

        } else {
            trade.setBEGIN_BOKA_COST(book.getBokaAt(12)); // 期首簿価
        }

        trade.setASSYUKU_METHOD(currentTrade.getASSYUKU_METHOD());
        trade.setBEGIN_ASSYUKU_SYUTOKU_RESV(book.getCurrentAssyukuCost()); // 期首圧縮記帳取得原価
        trade.setBEGIN_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(12)); // 期首圧縮記帳簿価
        trade.setESTIMATED_JOKYO(book.getCurrentEstimatedJokyo()); // 見積処分価額
        trade.setDISCOUNT_CASH_FLOW_RATE(currentTrade.getDISCOUNT_CASH_FLOW_RATE());
        trade.setBEGIN_JOKYO_SYUTOKU_COST(book.getCurrentJokyoCost()); // 期首除却取得額
        trade.setBEGIN_JOKYO_BOKA_COST(book.getJokyoBokaAt(12)); // 期首除却簿価
        trade.setBEGIN_JOKYO_ZAN(book.getJokyoZanAt(12)); // 除却残
        // JOKYO_ZAN and JOKYO_PRINCIPAL both take the same month-12 retirement balance.
        trade.setBEGIN_JOKYO_PRINCIPAL(book.getJokyoZanAt(12)); // 期首除却資産元本
        trade.setCITY_CODE(currentTrade.getCITY_CODE());
        trade.setREV_COST(currentTrade.getREV_COST());
        trade.setVALUE_AMOUNT(currentTrade.getVALUE_AMOUNT());
        trade.setBEGIN_GENSON_COST(book.getLtdGensonAmount(12)); // 期首減損累計額
        trade.setDEPR_RATE(currentTrade.getDEPR_RATE());
        trade.setSALVAGE_AMOUNT(currentTrade.getSALVAGE_AMOUNT());
        trade.setBUY_TRI_CODE(currentTrade.getBUY_TRI_CODE());
        // The declared value is recomputed for the new year. The inputs are the current cost, last
        // year's declared value, the useful life, the acquisition date and the declaration date of
        // NENDO+1, plus the rounding method from the static config, which must already be loaded.
        trade.setSINKOKU_VALUE_AMOUNT(DeprAssetDeclaration.getDeclarationValueAmount(book.getCurrentCost(),
                                                                                     currentTrade.getSINKOKU_VALUE_AMOUNT(),
                                                                                     currentTrade.getESTIMATED_LIFE(),
                                                                                     fa.getBase().getSYUTOKU_DATE(),
                                                                                     DeprAssetDeclaration.getDeclarationDate(currentTrade.getNENDO() + 1),
                                                                                     0,
                                                                                     config.getDeclarationFractionMethod(),
                                                                                     currentTrade.getDEPR_METHOD()));
        trade.setCHANGE_ESTIMATED_LIFE(currentTrade.getCHANGE_ESTIMATED_LIFE());
        trade.setCHANGE_BEGIN_BOKA_COST(currentTrade.getCHANGE_BEGIN_BOKA_COST());
        // Audit fields record the current date, user and program, both on the trade and on each
        // sub row.
        trade.setINP_DATE(Util.getCurrentDate());
        trade.setUSR_ID(getUserCode());
        trade.setPRG_ID(getProgramCode());

        // Department charge rows (code, short name, rate) are copied one for one into new objects.
        // An empty list yields a trade with no sub rows.
        for (FaTradeSubDtl subTrade : currentTrade.getTradeSubDtlList()) {
            FaTradeSubDtl newSubTrade = new FaTradeSubDtl();
            newSubTrade.setKAI_CODE(subTrade.getKAI_CODE());
            newSubTrade.setBOOK_NO(subTrade.getBOOK_NO());
            newSubTrade.setASSET_NO(subTrade.getASSET_NO());
            newSubTrade.setASSET_SUB_NO(subTrade.getASSET_SUB_NO());
            newSubTrade.setCHARGE_DEP_CODE(subTrade.getCHARGE_DEP_CODE());
            newSubTrade.setCHARGE_DEP_NAME_S(subTrade.getCHARGE_DEP_NAME_S());
            newSubTrade.setCHARGE_RATE(subTrade.getCHARGE_RATE());
            newSubTrade.setINP_DATE(Util.getCurrentDate());
            newSubTrade.setUSR_ID(getUserCode());
            newSubTrade.setPRG_ID(getProgramCode());
            trade.addFaTradeSubDtl(newSubTrade);
        }

        return trade;
    }

    /**
     * 機能通貨での繰越データを返す
     *
     * @param book faBook
     * @param date 換算日付
     * @return 機能通貨での繰越データ
     * @throws TException
     */
    protected FaTradeDtl getFunctionalBroughtForwardTrade(FaBook book, Date date) throws TException {

        // 基軸通貨の現在の取引を複製
        FaTradeDtl funcTradeDtl = book.getCurrentTrade(CurrencyType.KEY).clone();
        // The clone keeps every field of the key-currency current trade. Only the opening balances
        // set below and five converted amounts are replaced, so year, months and dates stay
        // identical to the key trade.
        funcTradeDtl.setCurType(CurrencyType.FUNCTIONAL);

        // 前データ
        FaTradeDtl befTrade = book.getTradeBefore(CurrencyType.FUNCTIONAL, funcTradeDtl);
        // A missing earlier functional trade is replaced by an empty one, so the TRANSACT_KBN
        // check below needs no null test.
        if (befTrade == null) {
            befTrade = new FaTradeDtl();
        }

        boolean hasFuncTrade = true;
        // A book with no functional-currency trades yet gets every opening balance set to zero
        // instead of being read from functional history.
        if (book.getFuncTradeList() == null || book.getFuncTradeList().size() == 0) {
            hasFuncTrade = false;
        }

        // まず簿価系項目を登録
        if (hasFuncTrade) {
            funcTradeDtl.setBEGIN_SYUTOKU_COST(book.getCurrentCost(CurrencyType.FUNCTIONAL)); // 期首繰越取得原価
            BigDecimal boka = book.getBokaAt(CurrencyType.FUNCTIONAL, 12);
            // For method 16 after an earlier functional trade of kind 3, the book value is that
            // trade's INC_BOKA_COST minus the functional theoretical depreciation through month
            // 12. For example, 300,000 − 60,000 = 240,000. This path applies no isAll check.
            if (funcTradeDtl.getDEPR_METHOD() == 16 && befTrade.getTRANSACT_KBN() == 3) {
                boka = befTrade.getINC_BOKA_COST();
                boka = boka.subtract(book.getRironYtdDeprAmount(CurrencyType.FUNCTIONAL, 12));
            }
            funcTradeDtl.setBEGIN_BOKA_COST(boka);// 期首簿価
            funcTradeDtl.setBEGIN_ASSYUKU_SYUTOKU_RESV(book.getCurrentAssyukuCost(CurrencyType.FUNCTIONAL)); // 期首圧縮記帳取得原価
            funcTradeDtl.setBEGIN_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, 12)); // 期首圧縮記帳簿価
            funcTradeDtl.setESTIMATED_JOKYO(book.getCurrentEstimatedJokyo(CurrencyType.FUNCTIONAL)); // 見積処分価額
            funcTradeDtl.setBEGIN_JOKYO_SYUTOKU_COST(book.getCurrentJokyoCost(CurrencyType.FUNCTIONAL)); // 期首除却取得額
            funcTradeDtl.setBEGIN_JOKYO_BOKA_COST(book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, 12)); // 期首除却簿価
            funcTradeDtl.setBEGIN_JOKYO_ZAN(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, 12)); // 除却残
            funcTradeDtl.setBEGIN_JOKYO_PRINCIPAL(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, 12)); // 期首除却資産元本
            funcTradeDtl.setBEGIN_GENSON_COST(book.getLtdGensonAmount(CurrencyType.FUNCTIONAL, 12)); // 期首減損累計額
        } else {
            funcTradeDtl.setBEGIN_SYUTOKU_COST(BigDecimal.ZERO); // 期首繰越取得原価
            funcTradeDtl.setBEGIN_BOKA_COST(BigDecimal.ZERO);// 期首簿価
            funcTradeDtl.setBEGIN_ASSYUKU_SYUTOKU_RESV(BigDecimal.ZERO); // 期首圧縮記帳取得原価
            funcTradeDtl.setBEGIN_ASSYUKU_BOKA_RESV(BigDecimal.ZERO); // 期首圧縮記帳簿価
            funcTradeDtl.setESTIMATED_JOKYO(BigDecimal.ZERO); // 見積処分価額
            funcTradeDtl.setBEGIN_JOKYO_SYUTOKU_COST(BigDecimal.ZERO); // 期首除却取得額
            funcTradeDtl.setBEGIN_JOKYO_BOKA_COST(BigDecimal.ZERO); // 期首除却簿価
            funcTradeDtl.setBEGIN_JOKYO_ZAN(BigDecimal.ZERO); // 除却残
            funcTradeDtl.setBEGIN_JOKYO_PRINCIPAL(BigDecimal.ZERO); // 期首除却資産元本
            funcTradeDtl.setBEGIN_GENSON_COST(BigDecimal.ZERO); // 期首減損累計額
        }

        // 換算レートを取得
        RateManager rateMan = getComponent(RateManager.class);

        String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
        BigDecimal rate;
        // When the key and functional currencies have the same code, a rate of 1 is used without a
        // lookup; otherwise the rate master is read at the given date.
        if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
            // 会社基軸通貨が機能通貨と同じ場合は
            // レート取得を行わずに1を使用する
            rate = BigDecimal.ONE;
        } else {
            // レートマスタからレートを取得
            rate = rateMan.getFunctionalRate(curCode, date);
        }

        // The company's convert type is passed inverted: a multiplication setting becomes DIVIDE
        // and any other setting becomes MULTIPLICATION. Rounding follows the company's exchange
        // fraction and the functional currency's decimal places.
        TCalculator calculator = TCalculatorFactory.getCalculator();

        // 外貨金額換算パラメータ
        TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();

        // 換算条件を設定する
        // 換算区分が乗算の場合は除算を渡し、
        // 除算の場合は乗算を渡す
        // 換算方式（乗数or除数）の設定
        exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
                                                                                                                   : ConvertType.MULTIPLICATION);
        // 端数処理方法
        exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
        // 小数桁数
        exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
        // レートを設定
        exchangeParam.setRate(rate);

        // One parameter object serves all five conversions, and only the foreign amount changes
        // between calls. The rate, type and digits therefore apply equally to revaluation, value,
        // salvage, declared value and changed opening book value.
        FaTradeDtl trade = book.getCurrentTrade(CurrencyType.KEY);

        // 換算する金額をセット
        exchangeParam.setForeignAmount(trade.getREV_COST());
        funcTradeDtl.setREV_COST(calculator.exchangeKeyAmount(exchangeParam));

        // 換算する金額をセット
        exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
        funcTradeDtl.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

        // 換算する金額をセット
        exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
        funcTradeDtl.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

        // 換算する金額をセット
        exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
        funcTradeDtl.setSINKOKU_VALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

        // 換算する金額をセット
        exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
        funcTradeDtl.setCHANGE_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

        return funcTradeDtl;
    }

    /**
     * Returns false without registering anything when the asset is not flagged as brought forward,
     * and true once every trade has been handed to TradeManager.
     */
    @Override
    public boolean entryBroughtedDtls(Fa fa) {

        if (!fa.isBroughtForward()) {
            // 繰越処理フラグがfalseの場合は繰越を行わない
            return false;
        }

        // One trade number is drawn per asset, keyed by company and by the NENDO of the current
        // trade taken across all books.
        TradeManager tradeManager = getComponent(TradeManager.class);

        // 繰越した取引を登録
        String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE(), fa.getCurrentTradeFromAll().getNENDO());
        // Every book's key trade, and under IFRS its functional trade, is stamped with that same
        // number before being added.
        for (FaBook book : fa.getFaBookList()) {
            book.getCurrentTrade(CurrencyType.KEY).setTRADE_NO(tradeNo);
            tradeManager.addTrade(book.getCurrentTrade(CurrencyType.KEY));

            if (getCompany().getAccountConfig().isUseIfrs()) {
                book.getCurrentTrade(CurrencyType.FUNCTIONAL).setTRADE_NO(tradeNo);
                tradeManager.addTrade(book.getCurrentTrade(CurrencyType.FUNCTIONAL));
            }
        }

        return true;
    }
}
