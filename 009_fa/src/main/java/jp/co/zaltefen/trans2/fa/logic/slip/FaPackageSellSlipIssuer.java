/*
 * Builds one accounting slip for the batch sale of several fixed assets from the asset trade rows
 * passed to getSlip. A first pass groups the rows by asset number, sub-number and book number into
 * FaTradePair objects in the sorted list map, each pair holding a key-currency row and a
 * functional-currency row. The row whose Asset_kbn is 1 becomes the base asset, and its key is
 * stored in Core. A second pass writes, for each asset, a credit to the asset account, debits for
 * accumulated depreciation and the impairment counter account, and a debit/credit pair for the
 * compression reserve, each only where it applies, while summing book values and tax. A final step
 * uses the base asset alone to write the proceeds line and one gain or loss line, builds the slip,
 * and turns it into a cancel slip when the first row's acquisition cost is negative.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 会計パッケージ−固定資産−一括売却仕訳データ
 */
public class FaPackageSellSlipIssuer extends FaSlipIssuer {

    /** 計算機 */
    protected TCalculator calculator = TCalculatorFactory.getCalculator();

    /** 資産キー別の取引ペアのリスト */
    protected Map<String, FaTradePair> list = new TreeMap<String, FaTradePair>();

    /** 基準資産 */
    protected static String Core = "";

    /**
     * 一括売却仕訳データを取得する
     * 
     * @param company 会社情報
     * @param user ユーザ情報
     * @param trades 固定資産取引データ
     * @param isEntry true:入力登録モード
     * @return 一括売却仕訳情報
     * @throws Exception
     */
    @Override
    public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

        // 共通情報
        FaConfig config = super.getFaConfig();

        // Every amount is carried twice: SWK_IN_KIN in the key currency from the key-currency row,
        // and SWK_KIN in the functional currency from the functional row. These two currencies
        // also supply the rounding digits for the two tax calculations below.
        Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();
        Currency functionlCurrency = getCompany().getAccountConfig().getFunctionalCurrency();

        // The control record supplies the fallback sales and purchase tax codes and names for
        // lines that do not take the row's sale tax.
        FaControll faControl = super.getFaControll(company.getCode());

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The tax manager is fetched from the Seasar singleton container, so that container must
        // be initialised before getSlip runs.
        ConsumptionTaxManager zeiDao = (ConsumptionTaxManager) container.getComponent(ConsumptionTaxManager.class);
        ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
        // 売却消費税コードで消費税マスタを検索
        condition.setCompanyCode(trades.get(0).getKAI_CODE());
        condition.setCode(trades.get(0).getBAIKYAKU_ZEI_CODE());
        // The tax master is looked up once, from the first trade's company code and sale tax code.
        // That single record is used for every tax calculation and for the gain or loss line's tax
        // name. trades must be non-empty and the search must return at least one record, or get(0)
        // throws.
        ConsumptionTax zeiMst = zeiDao.get(condition).get(0);

        // 簿価額（基軸通貨）
        BigDecimal sumBoka = BigDecimal.ZERO;
        // 簿価額（機能通貨）
        BigDecimal sumFuncBoka = BigDecimal.ZERO;
        // 消費税額
        BigDecimal kokZeiKin = BigDecimal.ZERO;
        // 消費税額
        BigDecimal ruikeiZeiKin = BigDecimal.ZERO;
        // 減損相手科目消費税
        BigDecimal gensonRuikeiZeiKin = BigDecimal.ZERO;
        // 売却損益用消費税額
        BigDecimal plZeiKin = BigDecimal.ZERO;
        // 消費税額
        BigDecimal sumKokZeiKin = BigDecimal.ZERO;
        // 消費税額
        BigDecimal sumRuikeiZeiKin = BigDecimal.ZERO;
        // 減損相手科目消費税
        BigDecimal sumGensonRuikeiZeiKin = BigDecimal.ZERO;
        // 消費税額(機能通貨額)
        BigDecimal funcKokZeiKin = BigDecimal.ZERO;
        // 消費税額(機能通貨額)
        BigDecimal funcRuikeiZeiKin = BigDecimal.ZERO;
        // 減損相手科目消費税(機能通貨額)
        BigDecimal funcGensonRuikeiZeiKin = BigDecimal.ZERO;
        // 売却損益用消費税額(機能通貨額)
        BigDecimal funcPlZeiKin = BigDecimal.ZERO;
        // 消費税額(機能通貨額)
        BigDecimal sumFuncKokZeiKin = BigDecimal.ZERO;
        // 消費税額(機能通貨額)
        BigDecimal sumFuncRuikeiZeiKin = BigDecimal.ZERO;
        // 減損相手科目消費税(機能通貨額)
        BigDecimal sumFuncGensonRuikeiZeiKin = BigDecimal.ZERO;

        // Header fields are taken from the first trade only, so all trades are expected to belong
        // to one sale.
        Slip slip = getDefaultSlip(company, user, trades.get(0));

        // 基準資産のリストを作成
        for (FaTradeDtl trade : trades) {

            // Grouping key; for example, asset "A01", sub-number 1 and book 2 give "A01<>1<>2".
            // Because list is a TreeMap, the detail loop later visits assets in this string's sort
            // order, which fixes the order of the asset lines on the slip.
            String key = trade.getASSET_NO() + "<>" + trade.getASSET_SUB_NO() + "<>" + trade.getBOOK_NO();

            // ■基準資産NO
            if (trade.getAsset_kbn() == 1) {
                // When several rows have Asset_kbn 1, the last one seen wins. Core is static, so
                // it is shared by every instance of this class and keeps its value between calls.
                Core = key;
            }
            // A key seen before reuses its pair, so a later row with the same key and the same
            // currency side replaces the earlier one.
            FaTradePair pair = list.get(key);

            if (pair == null) {
                pair = new FaTradePair();

                // With isOwnSlip, only key-currency rows (SWK_BOOK_NO equal to CurrencyType.KEY)
                // are stored, and the same row fills both sides, so key and functional amounts
                // match. Functional-book rows are ignored.
                if (isOwnSlip) {
                    if (trade.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
                        pair.setKeyTrade(trade);
                        pair.setFuncTrade(trade);
                    }
                } else {
                    // Otherwise each side is filled from its own book, so every key needs both a
                    // key-currency row and a functional row before the detail loop reads it.
                    if (trade.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
                        pair.setKeyTrade(trade);
                    } else {
                        pair.setFuncTrade(trade);
                    }
                }

                list.put(key, pair);

            } else {
                if (isOwnSlip) {
                    if (trade.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
                        pair.setKeyTrade(trade);
                        pair.setFuncTrade(trade);
                    }
                } else {
                    if (trade.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
                        pair.setKeyTrade(trade);
                    } else {
                        pair.setFuncTrade(trade);
                    }
                }
            }
        }

        // 明細を作成
        for (String key : list.keySet()) {

            // Both sides are read without a null check, so the grouping pass must have set both
            // rows of every pair.
            FaTradeDtl trade = list.get(key).getKeyTrade();
            FaTradeDtl funcTrade = list.get(key).getFuncTrade();
            // Book values of all assets are summed as absolute values, separately per currency.
            // These totals are later subtracted from the base asset's proceeds to give the gain or
            // loss; for example, book values 300 and 400 give 700.
            sumBoka = sumBoka.add(trade.getDEC_BOKA_COST().abs());
            sumFuncBoka = sumFuncBoka.add(funcTrade.getDEC_BOKA_COST().abs());
            FaAssetKindMst assetKind = super.getAssetKind(trade);

            // In direct depreciation mode, the asset account is credited with the book value and
            // no accumulated depreciation or impairment lines are written, because steps ② and ③
            // below run only when this is false.
            boolean isDirectDepreciationJournal = isDirectDepreciationJournal(assetKind);

            // ●①取得科目/補助/内訳貸方集計高

            SWK_DTL detail = getDefaultDetail(keyCurrency, trade);
            detail.setDC(Dc.CREDIT);
            Item kosKmk = getItem(assetKind.getKAI_CODE(),
                                  assetKind.getKOS_KMK_CODE(),
                                  assetKind.getKOS_HKM_CODE(),
                                  assetKind.getKOS_UKM_CODE());
            // When getItem finds no account for the asset kind's company, account, sub-account and
            // breakdown codes, the whole slip is aborted with message W01130, carrying the asset
            // kind code and a word code for the missing account. The same check guards every
            // account lookup below.
            if (kosKmk == null) {
                throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04144" });
            }

            setItem(detail, kosKmk);
            // The department comes from each asset's own row, so lines for different assets can
            // carry different departments.
            detail.setSWK_DEP_CODE(trade.getDEP_CODE());
            detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());

            // ●直接償却の場合は簿価、それ以外は取得価額
            if (isDirectDepreciationJournal) {
                // Example: with acquisition 1000 and book value 300, direct depreciation credits
                // 300. Otherwise 1000 is credited here and the 700 difference is debited back
                // through step ② below.
                detail.setSWK_KIN(funcTrade.getDEC_BOKA_COST().abs());
                detail.setSWK_IN_KIN(trade.getDEC_BOKA_COST().abs());
            } else {
                detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST().abs());
                detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST().abs());
            }

            // 通貨、社員、部門、プロジェクト情報
            setTri(kosKmk, trade, detail);
            setKnr(kosKmk, config, trade, detail);

            // 消費税処理
            if (kosKmk.getPreferedItem().isUseSalesTaxation()) {
                // 取引.行の課税区分
                detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
                // 取引.行の消費税コード
                detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());

                // ●消費税
                if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
                    // The calculation uses the key-currency amount already set on this line and
                    // the single tax master. The inside flag is true when the row's sale tax type
                    // equals TaxCalcType.IN.
                    TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
                    // 内税・外税区分
                    param.setInside(trade.getBAIKYAKU_ZEI_KBN() == TaxCalcType.IN.value);
                    // 金額
                    param.setAmount(detail.getSWK_IN_KIN());
                    // 消費税
                    param.setTax(zeiMst);
                    // 丸め位置
                    param.setDigit(keyCurrency.getDecimalPoint());
                    // 入金側消費税設定
                    param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
                    // 支払側消費税設定
                    param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());
                    // 消費税計算
                    kokZeiKin = calculator.calculateTax(param);
                    // The key tax goes on the line and, after this branch, into sumKokZeiKin,
                    // which the gain or loss tax at the end subtracts or starts from.
                    detail.setSWK_IN_ZEI_KIN(kokZeiKin);
                    // 機能通貨
                    if (isOwnSlip) {
                        // Under isOwnSlip the functional tax equals the key tax. Otherwise the
                        // same param object is reused with the functional amount and the
                        // functional currency's decimal places, so the second result can differ by
                        // rounding.
                        detail.setSWK_ZEI_KIN(kokZeiKin);
                    } else {
                        param.setAmount(detail.getSWK_KIN());
                        // 機能通貨：丸め位置
                        param.setDigit(functionlCurrency.getDecimalPoint());
                        funcKokZeiKin = calculator.calculateTax(param);
                        detail.setSWK_ZEI_KIN(funcKokZeiKin);
                    }
                    // 集計用消費税
                    sumKokZeiKin = sumKokZeiKin.add(kokZeiKin);
                    // 機能通貨額
                    sumFuncKokZeiKin = sumFuncKokZeiKin.add(funcKokZeiKin);
                }

            } else {
                // An account not taxed on sale gets no tax type. A purchase-taxed account still
                // receives the control record's purchase tax code.
                detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

                if (kosKmk.getPreferedItem().isUsePurchaseTaxation()) {
                    detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                }
            }

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            // 金額がzeroの明細は登録しない。
            if (!DecimalUtil.isZero(detail.getSWK_KIN())) {
                // Only this asset line is dropped when its functional amount is zero. The lines
                // below are added whenever their own condition holds.
                slip.addDetail(detail);
            }

            if (!isDirectDepreciationJournal) {

                // ●②累計償却科目/補助/内訳借方集計高
                if (trade.getDEC_SYUTOKU_COST()
                    .subtract(trade.getDEC_BOKA_COST())
                    .subtract(DecimalUtil.avoidNull(trade.getDEC_GENSON_COST()))
                    .compareTo(BigDecimal.ZERO) != 0) {

                    // This line is written only when acquisition cost minus book value minus
                    // impairment on the key row is non-zero. For example, 1000 − 300 − 200 = 500
                    // is debited to the accumulated depreciation account, and the 200 impairment
                    // is left for step ③.
                    detail = getDefaultDetail(keyCurrency, trade);
                    detail.setDC(Dc.DEBIT);
                    Item ruikeiKmk = getItem(assetKind.getKAI_CODE(),
                                             assetKind.getSYOU_KMK_CODE(),
                                             assetKind.getSYOU_HKM_CODE(),
                                             assetKind.getSYOU_UKM_CODE());
                    if (ruikeiKmk == null) {
                        throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10646" });
                    }

                    setItem(detail, ruikeiKmk);

                    detail.setSWK_DEP_CODE(trade.getDEP_CODE());
                    detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());

                    // null対応
                    detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST()
                        .subtract(funcTrade.getDEC_BOKA_COST())
                        .subtract(DecimalUtil.avoidNull(funcTrade.getDEC_GENSON_COST()))
                        .abs());
                    // The functional amount is computed the same way from the functional row. Both
                    // amounts are taken as absolute values, so the line's direction comes only
                    // from its debit side.
                    detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST()
                        .subtract(trade.getDEC_BOKA_COST())
                        .subtract(DecimalUtil.avoidNull(trade.getDEC_GENSON_COST()))
                        .abs());

                    // 通貨、社員、部門、プロジェクト情報
                    setTri(ruikeiKmk, trade, detail);
                    setKnr(ruikeiKmk, config, trade, detail);

                    // 消費税処理
                    if (ruikeiKmk.getPreferedItem().isUseSalesTaxation()) {
                        // 取引.行の課税区分
                        detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
                        // 取引.行の消費税コード
                        detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());
                        // ●消費税
                        if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
                            TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
                            // 内税・外税区分
                            param.setInside(trade.getBAIKYAKU_ZEI_KBN() == TaxCalcType.IN.value);
                            // 金額
                            param.setAmount(detail.getSWK_IN_KIN());
                            // 消費税
                            param.setTax(zeiMst);
                            // 丸め位置
                            param.setDigit(keyCurrency.getDecimalPoint());
                            // 入金側消費税設定
                            param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
                            // 支払側消費税設定
                            param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());
                            // 消費税計算
                            ruikeiZeiKin = calculator.calculateTax(param);
                            // This uses the same two-step calculation as the asset line.
                            // ruikeiZeiKin is summed into sumRuikeiZeiKin, which is added into the
                            // gain or loss tax.
                            detail.setSWK_IN_ZEI_KIN(ruikeiZeiKin);
                            // 機能通貨
                            if (isOwnSlip) {
                                detail.setSWK_ZEI_KIN(ruikeiZeiKin);
                            } else {
                                param.setAmount(detail.getSWK_KIN());
                                // 機能通貨：丸め位置
                                param.setDigit(functionlCurrency.getDecimalPoint());
                                funcRuikeiZeiKin = calculator.calculateTax(param);
                                detail.setSWK_ZEI_KIN(funcRuikeiZeiKin);
                            }

                            sumRuikeiZeiKin = sumRuikeiZeiKin.add(ruikeiZeiKin);
                            sumFuncRuikeiZeiKin = sumFuncRuikeiZeiKin.add(funcRuikeiZeiKin);
                        }

                    } else {
                        detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

                        if (ruikeiKmk.getPreferedItem().isUsePurchaseTaxation()) {
                            detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                        }
                    }
                    // 発生日
                    detail.setHAS_DATE(trade.getTRANSACT_DATE());
                    slip.addDetail(detail);
                }

                // ●③減損相手科目集計高
                if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {
                    // This line is written only when the key row has a non-null, non-zero
                    // impairment cost. The functional row's impairment is then read directly, so
                    // that row must carry one too.
                    detail = getDefaultDetail(keyCurrency, trade);
                    detail.setDC(Dc.DEBIT);
                    Item genAiteKmk = getItem(assetKind.getKAI_CODE(),
                                              assetKind.getGENSON_AIT_KMK_CODE(),
                                              assetKind.getGENSON_AIT_HKM_CODE(),
                                              assetKind.getGENSON_AIT_UKM_CODE());
                    if (genAiteKmk == null) {
                        throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10647" });
                    }

                    setItem(detail, genAiteKmk);

                    detail.setSWK_DEP_CODE(trade.getDEP_CODE());
                    detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());

                    detail.setSWK_KIN(funcTrade.getDEC_GENSON_COST().abs());
                    detail.setSWK_IN_KIN(trade.getDEC_GENSON_COST().abs());

                    // 通貨、社員、部門、プロジェクト情報
                    setTri(genAiteKmk, trade, detail);
                    setKnr(genAiteKmk, config, trade, detail);

                    // 消費税処理
                    if (genAiteKmk.getPreferedItem().isUsePurchaseTaxation()) {

                        // 取引.行の課税区分
                        detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
                        // 取引.行の消費税コード
                        detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());
                        // ●消費税
                        if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
                            // Here the tax branch is chosen by the counter account's
                            // purchase-taxation setting, and the row's sale tax type, code and
                            // master are applied.
                            TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
                            // 内税・外税区分
                            param.setInside(trade.getBAIKYAKU_ZEI_KBN() == TaxCalcType.IN.value);
                            // 金額
                            param.setAmount(detail.getSWK_IN_KIN());
                            // 消費税
                            param.setTax(zeiMst);
                            // 丸め位置
                            param.setDigit(keyCurrency.getDecimalPoint());
                            // 入金側消費税設定
                            param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
                            // 支払側消費税設定
                            param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());
                            // 消費税計算
                            gensonRuikeiZeiKin = calculator.calculateTax(param);
                            detail.setSWK_IN_ZEI_KIN(gensonRuikeiZeiKin);

                            // 機能通貨
                            if (isOwnSlip) {
                                detail.setSWK_ZEI_KIN(gensonRuikeiZeiKin);
                            } else {
                                param.setAmount(detail.getSWK_KIN());
                                // 機能通貨：丸め位置
                                param.setDigit(functionlCurrency.getDecimalPoint());
                                funcGensonRuikeiZeiKin = calculator.calculateTax(param);
                                detail.setSWK_ZEI_KIN(funcGensonRuikeiZeiKin);
                            }

                            // These results go into sumGensonRuikeiZeiKin and its functional
                            // total, both of which are added into the gain or loss tax.
                            sumGensonRuikeiZeiKin = sumGensonRuikeiZeiKin.add(gensonRuikeiZeiKin);
                            sumFuncGensonRuikeiZeiKin = sumFuncGensonRuikeiZeiKin.add(funcGensonRuikeiZeiKin);
                        }
                    } else {
                        detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
                        if (genAiteKmk.getPreferedItem().isUsePurchaseTaxation()) {
                            detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                        }
                    }
                    // 発生日
                    detail.setHAS_DATE(trade.getTRANSACT_DATE());
                    slip.addDetail(detail);
                }
            }

            // ●④圧縮積立金科目集計高
            if (trade.getASSYUKU_METHOD() == 2) {
                // 圧縮積立金科目(借方)
                detail = getDefaultDetail(keyCurrency, trade);
                // Compression method 2 adds a debit to the reserve account and an equal credit to
                // its counter account, both for the absolute reserve book value, so the pair nets
                // to zero. This runs for direct depreciation too.
                detail.setDC(Dc.DEBIT);
                Item assyukuResv = getItem(assetKind.getKAI_CODE(),
                                           assetKind.getASSYUKU_RESV_KMK_CODE(),
                                           assetKind.getASSYUKU_RESV_HKM_CODE(),
                                           assetKind.getASSYUKU_RESV_UKM_CODE());
                if (assyukuResv == null) {
                    throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804" });
                }
                setItem(detail, assyukuResv);
                detail.setSWK_DEP_CODE(trade.getDEP_CODE());
                detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
                detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
                detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());
                // 通貨、社員、部門、プロジェクト情報
                setTri(assyukuResv, trade, detail);
                setKnr(assyukuResv, config, trade, detail);
                // The reserve lines carry no tax type. They take the control record's sales tax
                // code and name when the account is sales-taxed, and otherwise the purchase ones
                // when it is purchase-taxed.
                detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
                if (assyukuResv.getPreferedItem().isUseSalesTaxation()) {
                    detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE());
                    detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S());
                } else if (assyukuResv.getPreferedItem().isUsePurchaseTaxation()) {
                    detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                    detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S());
                }
                // 発生日
                detail.setHAS_DATE(trade.getTRANSACT_DATE());
                slip.addDetail(detail);

                // 圧縮積立金相手科目(貸方)
                detail = getDefaultDetail(keyCurrency, trade);
                detail.setDC(Dc.CREDIT);

                Item assyukuAite = getItem(assetKind.getKAI_CODE(),
                                           assetKind.getASSYUKU_RESV_AITE_KMK_CODE(),
                                           assetKind.getASSYUKU_RESV_AITE_HKM_CODE(),
                                           assetKind.getASSYUKU_RESV_AITE_UKM_CODE());
                if (assyukuAite == null) {
                    throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(),
                                                                  getWord("C10805") + getWord("C03206") });
                }
                setItem(detail, assyukuAite);
                detail.setSWK_DEP_CODE(trade.getDEP_CODE());
                detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
                detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
                detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());
                // 通貨、社員、部門、プロジェクト情報
                setTri(assyukuAite, trade, detail);
                setKnr(assyukuAite, config, trade, detail);
                detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
                if (assyukuAite.getPreferedItem().isUseSalesTaxation()) {
                    detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE());
                    detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S());
                } else if (assyukuAite.getPreferedItem().isUsePurchaseTaxation()) {
                    detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                    detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S());
                }
                // 発生日
                detail.setHAS_DATE(trade.getTRANSACT_DATE());
                slip.addDetail(detail);
            }
        }

        // 基準資産のデータを参照して、売却益等を作成する。
        FaTradePair pair = list.get(Core);
        // Proceeds, sale tax and the gain or loss come from the base asset's pair only, so the
        // base row's proceeds are treated as the proceeds of the whole batch.
        FaTradeDtl trade = pair.getKeyTrade();
        FaTradeDtl funcTrade = pair.getFuncTrade();
        // The accounts for the closing lines come from the base asset's kind, not from each
        // asset's kind.
        FaAssetKindMst assetKind = super.getAssetKind(trade);

        // ●①（売却収入＋消費税）
        if (pair.getKeyTrade()
            .getJYOBAIKYAKU_KIN()
            .add(pair.getKeyTrade().getBAIKYAKU_ZEI_KIN())
            .compareTo(BigDecimal.ZERO) != 0) {
            // This line debits proceeds plus sale tax, for example 1000 + 100 = 1100. It is
            // skipped when that sum on the key row is zero.
            SWK_DTL detail = getDefaultDetail(keyCurrency, trade);
            detail.setDC(Dc.DEBIT);

            Item baiKmk = getItem(assetKind.getKAI_CODE(),
                                  assetKind.getBAI_KMK_CODE(),
                                  assetKind.getBAI_HKM_CODE(),
                                  assetKind.getBAI_UKM_CODE());
            if (baiKmk == null) {
                throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04146" });
            }

            setItem(detail, baiKmk);
            detail.setSWK_DEP_CODE(trade.getDEP_CODE());
            detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());

            // The functional amount sums the functional row's own proceeds and tax rather than
            // converting the key figures.
            detail.setSWK_KIN(funcTrade.getJYOBAIKYAKU_KIN().add(funcTrade.getBAIKYAKU_ZEI_KIN()).abs());
            detail.setSWK_IN_KIN(trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).abs());

            // 通貨、社員、部門、プロジェクト情報
            setTri(baiKmk, trade, detail);
            setKnr(baiKmk, config, trade, detail);
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
            if (baiKmk.getPreferedItem().isUseSalesTaxation()) {

                detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE());
                detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S());

            } else if (baiKmk.getPreferedItem().isUsePurchaseTaxation()) {
                detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
                detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S());
            }

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            // 機能通貨
            if (isOwnSlip) {
                // This line gets an explicit rate: 1 under isOwnSlip, otherwise the key currency's
                // rate on the transaction date.
                detail.setSWK_CUR_RATE(BigDecimal.ONE);
            } else {
                // 為替レート取得
                BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
                detail.setSWK_CUR_RATE(funcRate);
            }

            slip.addDetail(detail);
        }

        // 売却損益の算出
        BigDecimal sellPl = pair.getKeyTrade().getJYOBAIKYAKU_KIN().abs().subtract(sumBoka);
        // Under isOwnSlip both sides hold the same rows, so this equals sellPl.
        BigDecimal funcSellPl = pair.getFuncTrade().getJYOBAIKYAKU_KIN().abs().subtract(sumFuncBoka);

        // 売却損益有り
        if (sellPl.compareTo(BigDecimal.ZERO) != 0) {
            // A positive sellPl is credited to the gain account and a negative one is debited to
            // the loss account. Only the key-currency figure decides whether the line exists.
            SWK_DTL detail = getDefaultDetail(keyCurrency, trade);

            Item profitKmk = null;

            if (sellPl.compareTo(BigDecimal.ZERO) > 0) {
                // ●②売却益科目/補助/内訳貸方集計高
                detail.setDC(Dc.CREDIT);

                profitKmk = getItem(assetKind.getKAI_CODE(),
                                    assetKind.getBAI_EKI_KMK_CODE(),
                                    assetKind.getBAI_EKI_HKM_CODE(),
                                    assetKind.getBAI_EKI_UKM_CODE());
                if (profitKmk == null) {
                    throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04147" });
                }
            } else {
                // ●③売却損科目/補助/内訳借方集計高
                detail.setDC(Dc.DEBIT);

                profitKmk = getItem(assetKind.getKAI_CODE(),
                                    assetKind.getBAI_SON_KMK_CODE(),
                                    assetKind.getBAI_SON_HKM_CODE(),
                                    assetKind.getBAI_SON_UKM_CODE());
                if (profitKmk == null) {
                    throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE() + getWord("C04148") });
                }
            }

            setItem(detail, profitKmk);
            detail.setSWK_DEP_CODE(trade.getDEP_CODE());
            detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
            // 機能通貨
            if (isOwnSlip) {
                // Under isOwnSlip both currencies are the same, and the two gain or loss figures
                // are used directly.
                detail.setSWK_CUR_RATE(BigDecimal.ONE);
                detail.setSWK_KIN(funcSellPl.abs());
                detail.setSWK_IN_KIN(sellPl.abs());

            } else {
                // 為替レート取得
                BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
                detail.setSWK_CUR_RATE(funcRate);

                TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
                // Otherwise the functional amount is the key gain or loss converted at the date's
                // rate, rather than funcSellPl. The conversion uses the company's convert type
                // swapped (multiplication becomes division and vice versa), its fraction rule, and
                // the functional currency's decimal places.
                exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
                                                                                                                           : ConvertType.MULTIPLICATION);
                // 換算端数処理
                exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
                // 金額桁
                exchangeParam.setDigit(getCompany().getAccountConfig()
                    .getFunctionalCurrency()
                    .getDecimalPoint());
                // 通貨換算レート
                exchangeParam.setRate(funcRate);
                // 外貨建（換算前）金額
                exchangeParam.setForeignAmount(sellPl.abs());
                // 計算
                detail.setSWK_KIN(calculator.exchangeKeyAmount(exchangeParam));

                // The key-currency amount is the absolute gain or loss; for example, −250 is
                // posted as 250 on the debit side.
                detail.setSWK_IN_KIN(sellPl.abs());
            }
            // 通貨、社員、部門、プロジェクト情報
            setTri(profitKmk, trade, detail);
            setKnr(profitKmk, config, trade, detail);

            // This line takes the row's sale tax type and code and the tax master's name, whatever
            // the account's tax settings.
            detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
            detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());
            detail.setSWK_ZEI_NAME(zeiMst.getName());

            // ●⑥売却損益用消費税

            if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {

                if (sellPl.compareTo(BigDecimal.ZERO) > 0) {

                    // On a gain, the line's tax is sale tax plus accumulated depreciation and
                    // impairment tax minus asset-line tax; for example, 100 + 50 + 0 − 80 = 70.
                    // The functional figure uses the functional totals the same way.
                    plZeiKin = trade.getBAIKYAKU_ZEI_KIN()
                        .add(sumRuikeiZeiKin)
                        .add(sumGensonRuikeiZeiKin)
                        .subtract(sumKokZeiKin);
                    funcPlZeiKin = funcTrade.getBAIKYAKU_ZEI_KIN()
                        .add(sumFuncRuikeiZeiKin)
                        .add(sumFuncGensonRuikeiZeiKin)
                        .subtract(sumFuncKokZeiKin);
                } else {
                    // On a loss the sign flips: asset-line tax minus the other three, for example
                    // 80 − (20 + 50 + 0) = 10.
                    plZeiKin = sumKokZeiKin.subtract(trade.getBAIKYAKU_ZEI_KIN()
                        .add(sumRuikeiZeiKin)
                        .add(sumGensonRuikeiZeiKin));
                    funcPlZeiKin = sumFuncKokZeiKin.subtract(funcTrade.getBAIKYAKU_ZEI_KIN()
                        .add(sumFuncRuikeiZeiKin)
                        .add(sumFuncGensonRuikeiZeiKin));
                }

                if (isOwnSlip) {
                    detail.setSWK_ZEI_KIN(plZeiKin);
                } else {
                    detail.setSWK_ZEI_KIN(funcPlZeiKin);
                }

                // The key tax is always plZeiKin; only the functional tax depends on isOwnSlip.
                detail.setSWK_IN_ZEI_KIN(plZeiKin);
            }

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());
            slip.addDetail(detail);
        }

        // buildSlip receives isEntry, and the cancel check below works on the built slip.
        slip = buildSlip(slip, isEntry);

        // A negative acquisition cost on the first trade marks a reversal, so the built slip is
        // replaced by the cancel slip made from it.
        if (trades.get(0).getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
            slip = createCancelSlip(slip); // 取消伝票
        }

        return slip;
    }

    /**
     * 基準資産、元帳別・通貨別のデータ用
     */
    protected class FaTradePair {

        /** 基軸通貨 */
        public FaTradeDtl keyTrade;

        /** 機能通貨 */
        public FaTradeDtl funcTrade;

        /**
         * @return funcTrade
         */
        public FaTradeDtl getFuncTrade() {
            // Both fields start null and are set only by the grouping pass in getSlip; each getter
            // returns whatever was last set.
            return funcTrade;
        }

        /**
         * @param funcTrade セットする funcTrade
         */
        public void setFuncTrade(FaTradeDtl funcTrade) {
            this.funcTrade = funcTrade;
        }

        /**
         * @return keyTrade
         */
        public FaTradeDtl getKeyTrade() {
            return keyTrade;
        }

        /**
         * @param keyTrade セットする keyTrade
         */
        public void setKeyTrade(FaTradeDtl keyTrade) {
            this.keyTrade = keyTrade;
        }
    }
}
