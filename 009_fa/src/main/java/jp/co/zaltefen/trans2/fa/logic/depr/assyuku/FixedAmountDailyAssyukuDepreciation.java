/*
 * Computes straight-line depreciation with daily proration for an asset book's current trade and
 * merges the monthly result into the book. depreciate(FaBook) picks the opening book value and
 * start months. For an increase (TRANSACT_KBN 1) it prorates the acquisition month, and for kinds
 * 4, 5 and 17 it prorates the retirement month. It then calls the detail overload, which derives
 * an annual amount and spreads it over the fiscal months up to 12. The parent class splits the
 * detail per department and merges it into the book's assyuku list, and when the company uses IFRS
 * a functional-currency detail is built and merged the same way.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.FixedAmountDepreciation;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 定額法償却 日割り計算の償却明細を作成するクラスです。<br>
 */
public class FixedAmountDailyAssyukuDepreciation extends AssyukuDepreciationMethod {

    /**
     * コンストラクタ
     * 
     * @param kaiCode
     */
    public FixedAmountDailyAssyukuDepreciation(String kaiCode) {
        super(kaiCode);
    }

    /**
     * コンストラクタ
     * 
     * @param company
     */
    public FixedAmountDailyAssyukuDepreciation(Company company) {
        super(company);
    }

    /**
     * 
     * 
     * @see
     * jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciationMethod#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.FaBook
     * )
     */
    @Override
    public FaBook depreciate(FaBook book) throws TException {

        // The book supplies the current trade, plus the cost and opening book value that feed the
        // main detail.
        FaTradeDtl currentTrade = book.getCurrentTrade();
        BigDecimal cost = book.getCurrentAssyukuCost();
        BigDecimal beginBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost();

        // When the opening book value is missing or zero but the current assyuku cost is non-zero,
        // the acquisition-cost change at the trade's month is used as the opening value instead.
        if (beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) {
            if (book.getCurrentAssyukuCost() != null && book.getCurrentAssyukuCost().compareTo(BigDecimal.ZERO) != 0) {
                beginBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(currentTrade.getTUKIDO_T());
            }
        }
        // 償却開始の月度を取得
        int deprFromTukido = super.getDeprStartTukido(book);
        // The book-level start month and the trade-level start month differ when a trade begins
        // mid-year, and the trade-level one decides from which month a cost is booked.
        int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
        BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();

        BigDecimal currentBoka = null;
        // A trade starting in month 1 or in the book's start month begins from the opening value;
        // otherwise it reads the book value at the month before its start, e.g. start 4 reads
        // month 3.
        if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
            currentBoka = beginBoka;
        } else {
            int tukido = deprFromTradeTukido - 1;
            currentBoka = book.getAssyukuBokaAt(tukido);
        }

        // 取引月度まで取得原価計算するのに使用します。
        BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());

        // 変更正味残存価額
        BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
        // 変更耐用年数
        BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();
        // This start month and the processing month below go to the merge, and both are lowered by
        // one for retirements.
        int deprStartDeprTukido = super.getDeprStartTukido(currentTrade);

        // 処理月度
        // 税修正・処理分の場合は1から起さなく、開始月度から起し
        int deprStartSyoriTukido = currentTrade.getTUKIDO_S();

        // 基準日数
        int baseDays = 0;
        // 月数日
        int monthDays = 0;
        // 取引償却
        BigDecimal trnAssyuku = BigDecimal.ZERO;

        if (currentTrade.getTRANSACT_KBN() == 1) {

            // 増加(資産異動)の場合、
            // 取得年度・取引年度が同じの場合のみ、日割りが必要
            if (currentBoka == beginBoka) {
                // Reached only when currentBoka is the same reference as beginBoka, i.e. the first
                // branch above was taken. baseDays counts from the acquisition date to month end
                // and monthDays spans the whole month, so the overload books baseDays/monthDays of
                // that month's amount.
                Date syutoku = currentTrade.getSYUTOKU_DATE();
                baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
                monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
            }
        } else if (currentTrade.getTRANSACT_KBN() == 4
            || currentTrade.getTRANSACT_KBN() == 5
            || currentTrade.getTRANSACT_KBN() == 17) {

            // 仕訳が発生しないリタイアの場合
            // 先ず、リタイアする月まで償却する
            // クラス内部で顧客・年度・月度・処理月度などは取引情報の（処理月度のみ使う）ので、
            // リタイアの前取引を取得して処理する

            // 前取引【本当に存在する（未ブロックの場合）】
            FaTradeDtl dtl = book.getTradeBefore(currentTrade);

            // 再計算
            FaAssyukuDtl decDtl = depreciate(dtl,
                                             dtl.getBEGIN_ASSYUKU_SYUTOKU_RESV(),
                                             dtl.getBEGIN_ASSYUKU_BOKA_RESV(),
                                             ltdGensonAmount,
                                             1,
                                             1,
                                             estimatedLife,
                                             changeBeginBoka,
                                             changeEstimatedLife,
                                             baseDays,
                                             monthDays,
                                             trnAssyuku);

            // 基準日数
            Date jobaikyaku = currentTrade.getTRANSACT_DATE();
            // For retirements the count runs from the first of the month to the transaction date,
            // so the retirement month keeps only the share up to that date.
            baseDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), jobaikyaku);
            monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), DateUtil.getLastDate(jobaikyaku));

            // The fiscal month and year of the transaction date, resolved with the company code,
            // select which month of the recomputed detail to read.
            int tradeTukido = BizUtil.getFiscalMonth(jobaikyaku, getCompany().getCode());
            int tradeNendo = BizUtil.getFiscalYear(jobaikyaku, getCompany().getCode());

            boolean blnCheck = false;
            // trnAssyuku takes the recomputed previous-trade amount at the retirement month only
            // if the book's list has an entry for the retirement fiscal year and that month lies
            // in 1 to 12; otherwise it stays zero. blnCheck ends the outer loop after the first
            // hit.
            for (FaAssyukuDtl list : book.getAssyukuList()) {
                if (blnCheck) break;

                if (list.getNENDO() == tradeNendo) {
                    for (int ii = 1; ii <= 12; ii++) {
                        if (ii == tradeTukido) {
                            trnAssyuku = decDtl.getRironCostAt(tradeTukido);
                            blnCheck = true;
                            break;
                        }
                    }
                }
            }
            // 日割り(リタイアの日割り)
            BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays),
                                                                          10,
                                                                          BigDecimal.ROUND_HALF_UP);
            // Example: baseDays 10 and monthDays 30 give a ratio of 0.3333333333, so a 9,000
            // monthly amount becomes about 3,000, with the last unit set by the configured
            // fraction method at the key currency decimals.
            trnAssyuku = getCalculated(trnAssyuku.multiply(cntDay), keyCurrencyDecimalPoint, config.getFractionMethod());

            // 開始年度・月度・処理年度・月度
            deprStartDeprTukido = deprStartDeprTukido - 1;
            // Both start months handed to the merge move one month earlier for retirements, e.g. 5
            // becomes 4.
            deprStartSyoriTukido = deprStartSyoriTukido - 1;
        }

        // 償却明細の作成
        FaAssyukuDtl deprDtl = depreciate(currentTrade,
                                          cost,
                                          currentBoka,
                                          ltdGensonAmount,
                                          deprFromTukido,
                                          deprFromTradeTukido,
                                          estimatedLife,
                                          changeBeginBoka,
                                          changeEstimatedLife,
                                          baseDays,
                                          monthDays,
                                          trnAssyuku);
        // Trade-based defaults are set on the detail before it is split per department.
        setDefaultDeprDtl(currentTrade, deprDtl);

        // 部門単位に配分
        List<FaAssyukuDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);
        // マージ
        book.setAssyukuList(super
            .getMergedDeprList(book.getAssyukuList(), deprList, currentTrade.getNENDO(), deprStartDeprTukido,
                               deprStartSyoriTukido));

        /*
         * IFRSの場合だけ、機能通貨の償却を作成
         */
        if (getCompany().getAccountConfig().isUseIfrs()) {

            // The functional-currency detail is derived from the key-currency detail with the same
            // start months, and its allocation rounds to the functional currency decimals.
            FaAssyukuDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

            // 部門単位に配分
            List<FaAssyukuDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl,
                                                                 functionalCurrencyDecimalPoint);
            // マージ
            book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(),
                                                            funcDeprList,
                                                            currentTrade.getNENDO(),
                                                            deprStartDeprTukido,
                                                            deprStartSyoriTukido));
        }

        // The same book object is returned, with its list or lists replaced by the merged ones.
        return book;
    }

    /**
     * 月額償却を取得します。
     * 
     * @param currentTrade
     * @param cost
     * @param currentBoka
     * @param ltdGensonAmount
     * @param deprFromTukido
     * @param deprFromTradeTukido
     * @param estimatedLife
     * @param changeBeginBoka
     * @param changeEstimatedLife
     * @param baseDays
     * @param monthDays
     * @param trnDepr
     * @return 償却明細
     */
    public FaAssyukuDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal currentBoka,
        BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife,
        BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife, int baseDays, int monthDays, BigDecimal trnDepr) {

        // 償却率
        BigDecimal deprRate = null;
        // 月平均の年度償却金額
        BigDecimal annDeprAmount = null;

        // 償却済・償却対象
        int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
        // isDepr is false when the trade's fiscal year comes before the fiscal year of DEPR_DATE,
        // and all annual and proration amounts are then zeroed below.
        boolean isDepr = true;

        if (currentTrade.getNENDO() < deprNendo) {
            isDepr = false;
        }

        // With a non-zero cumulative genson amount up to the trade month, the trade's own rate is
        // applied to VALUE_AMOUNT. Otherwise the rate comes from the estimated life and is applied
        // to cost, e.g. 1,200,000 at 0.100 gives 120,000. A non-zero changeBeginBoka then
        // overrides both results using the changed life.
        if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {

            // 廃棄損の場合、 備忘価額を考慮
            deprRate = currentTrade.getDEPR_RATE();
            annDeprAmount = DepreciationMethod.getCalculated(currentTrade.getVALUE_AMOUNT().multiply(deprRate),
                                                             keyCurrencyDecimalPoint, config.getFractionMethod());

        } else {

            // 変更無しの場合
            // 償却率を取得
            deprRate = getDeprRateGetter().getDeprRare(new FixedAmountDepreciation(currentTrade.getKAI_CODE()),
                                                       estimatedLife);

            // 年度償却額を取得
            annDeprAmount = DepreciationMethod.getCalculated(cost.multiply(deprRate),
                                                             keyCurrencyDecimalPoint,
                                                             config.getFractionMethod());
        }

        // 変更有
        if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
            // 償却率を取得
            deprRate = getDeprRateGetter().getDeprRare(new FixedAmountDepreciation(currentTrade.getKAI_CODE()),
                                                       changeEstimatedLife);

            // 年度償却額を取得
            annDeprAmount = DepreciationMethod.getCalculated(changeBeginBoka.multiply(deprRate),
                                                             keyCurrencyDecimalPoint,
                                                             config.getFractionMethod());
        }

        FaAssyukuDtl deprDtl = new FaAssyukuDtl();
        // The detail built here is always in key currency; the functional one is derived
        // elsewhere.
        deprDtl.setCurType(CurrencyType.KEY);

        // 合計額
        BigDecimal deprAmount = BigDecimal.ZERO;

        // 取得月日割り
        BigDecimal annBeginDeprAmount = BigDecimal.ZERO;
        // cntAmount is the prorated first-month amount, and annBeginDeprAmount is the annual
        // amount less the part that proration removes.
        BigDecimal cntAmount = BigDecimal.ZERO;

        if (currentTrade.getTRANSACT_KBN() == 1) {
            // baseDays is zero when no acquisition-month proration applies. Example: annual
            // 120,000 gives monthly 10,000, and 10 of 30 days gives cntAmount about 3,333, so
            // annBeginDeprAmount is 120,000 − 6,667 = 113,333.
            if (baseDays != 0) {
                // １２ヶ月分の償却を月割り
                BigDecimal monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10,
                                                                              BigDecimal.ROUND_HALF_UP),
                                                         keyCurrencyDecimalPoint,
                                                         config.getFractionMethod());
                // 取得月の日割り
                BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays),
                                                                              10,
                                                                              BigDecimal.ROUND_HALF_UP);
                cntAmount = getCalculated(monthlyAmount.multiply(cntDay), keyCurrencyDecimalPoint,
                                          config.getFractionMethod());

                // １年間の償却額から取得月の日割りで減る額を引く = 期初償却額
                annBeginDeprAmount = annDeprAmount.subtract(monthlyAmount.subtract(cntAmount));
            }
        }

        // 月額の端数の累計
        BigDecimal decPointSum = BigDecimal.ZERO;

        // 非償却資産の場合、累計は全部「0」
        if (!isDepr) {

            // Zeroing the annual amount makes every scheduled monthly amount zero for a year
            // before the depreciation year.
            annDeprAmount = BigDecimal.ZERO;
            cntAmount = BigDecimal.ZERO;
            annBeginDeprAmount = BigDecimal.ZERO;
        }

        // 期初～期末までの減価償却を作成する
        for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

            // In the adjustment branch monthlyAmount is the amount for this month alone; in the
            // other branch it starts as a running total and is reduced to this month's share at
            // the end.
            BigDecimal monthlyAmount = BigDecimal.ZERO;

            if (config.isMonthlyDepreciationAjustment()) {

                // 「月額」の端数を調整する場合、増加の場合、
                // 取得の月額に日割りを使い、２回目以降取得場合、
                // 毎月額に、一番低い桁数をプラスする。
                // 端数調整：１番低い桁数を設定する

                // 月額として、求める（年度償却額の十二分一にする）
                monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);
                // The digits cut off by truncation are carried forward. Example: annual 102 with 0
                // decimals gives 8.5, so month 1 books 8 and carries 0.5. In month 2 the carry
                // reaches 1.0, so that month books 9 and the carry drops to 0.
                BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount,
                                                                              keyCurrencyDecimalPoint,
                                                                              FractionMethod.truncate));
                // 小数点判断
                monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate);

                // 小数点
                decPointSum = decPointSum.add(decPointAmt);

                // basePoint is one unit of the last kept digit, e.g. 0.01 for two decimals.
                BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));
                if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
                    monthlyAmount = monthlyAmount.add(basePoint);
                    decPointSum = decPointSum.subtract(basePoint);
                }

                // 取得月の場合
                if (currentTrade.getTRANSACT_KBN() == 1) {

                    if (baseDays != 0) {
                        // The first loop month of an increase books the prorated cntAmount
                        // instead, and clearing baseDays limits this to that month.
                        monthlyAmount = cntAmount;
                        baseDays = 0;
                    }
                }

                // 最終月度
                if (fromTukido == 12) {

                    // Month 12 recomputes the scheduled total from deprFromTukido through 12,
                    // subtracts the proration cut and then what has already been booked, so the
                    // last month absorbs all rounding, e.g. 102 × 12 / 12 = 102 less the 93
                    // already booked gives 9.
                    monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido
                                                  - deprFromTukido
                                                  + 1))).divide(new BigDecimal("12"),
                                                                10,
                                                                BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint,
                                                  config.getFractionMethod());

                    // 取得月の日割り
                    if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {

                        monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
                        monthDays = 0;
                    }

                    // In this branch deprAmount is the sum of the per-month amounts booked so far.
                    monthlyAmount = monthlyAmount.subtract(deprAmount);
                }

            } else {

                // 本来のロジック
                // 月額として、求める（年度償却額の十二分一にする）
                monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10,
                                                                   BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint,
                                              config.getFractionMethod());

                // 累計をセットします
                monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido
                                                                                       - deprFromTukido
                                                                                       + 1)));

                // 取得月以降は日割りで除いた端数を差し引く
                if (currentTrade.getTRANSACT_KBN() == 1 && monthDays != 0 && baseDays == 0) {
                    // After the prorated month the running total drops by the proration cut. For
                    // example, month 2 gives 2 × 10,000 − 6,667 = 13,333, and subtracting the
                    // 3,333 already booked leaves 10,000.
                    monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
                }

                // 取得月の場合
                if (currentTrade.getTRANSACT_KBN() == 1) {

                    if (baseDays != 0) {

                        // The first month's running total is simply the prorated amount; with
                        // deprAmount still zero it is booked unchanged.
                        monthlyAmount = cntAmount;
                        baseDays = 0;
                    }
                }

                // 最終月度
                if (fromTukido == 12) {

                    monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido
                                                  - deprFromTukido
                                                  + 1))).divide(new BigDecimal("12"),
                                                                10,
                                                                BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint,
                                                  config.getFractionMethod());

                    // 取得月の日割り
                    if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {

                        // The month-12 total gets the same proration cut as the running totals of
                        // earlier months.
                        monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
                        monthDays = 0;
                    }
                }

                // Subtracting the running sum turns the cumulative amount into this month's share.
                monthlyAmount = monthlyAmount.subtract(deprAmount);
            }

            BigDecimal rironCost = BigDecimal.ZERO;

            // 簿価未到達中
            if (fromTukido >= deprFromTradeTukido) {

                // A cost is booked only from the trade's start month onward. It is capped at the
                // remaining book value and becomes zero once that value reaches zero or less.
                if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {

                    // 簿価が「0」以下の場合
                    rironCost = BigDecimal.ZERO;

                } else if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {

                    // 簿価から月額を引くとマイナスになる場合
                    rironCost = currentBoka;

                } else {
                    rironCost = monthlyAmount;
                }

            }

            // 全廃(歩止まり)
            if ((currentTrade.getTRANSACT_KBN() == 4
                || currentTrade.getTRANSACT_KBN() == 5 || currentTrade.getTRANSACT_KBN() == 17)
                && fromTukido == BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode())) {

                // In the fiscal month of the retirement date, the prorated retirement amount
                // replaces the computed cost, without the book-value cap.
                rironCost = trnDepr;
            }

            // The booked cost per fiscal month is what the detail returns; the scheduled amounts
            // stay internal.
            deprDtl.setRironCostAt(fromTukido, rironCost); // 会計償却

            // 簿価
            currentBoka = currentBoka.subtract(rironCost);

            // deprAmount adds the scheduled amount even when the booked cost was capped, zero
            // before the start month, or replaced. This keeps later months on the annual schedule.
            deprAmount = deprAmount.add(monthlyAmount);

        }

        return deprDtl;
    }
}
