/*
 * Computes straight-line depreciation for lease assets over the estimated life in months, with no
 * residual value. depreciate(FaBook) takes the opening book value and the start months from the
 * book and its latest trade. It calls the detailed overload to spread this fiscal year's remaining
 * amount over the months, then uses the base class to allocate the monthly amounts and merge them
 * into the book's key-currency depreciation list. When the company uses IFRS, it repeats the
 * allocation and merge for the functional currency. The detailed overload also writes zeros into
 * several rate and limit fields of the trade, and rounding uses the inherited key-currency decimal
 * places and fraction method.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * リース資産-定額法
 */
public class LeaseFixedAmountDepreciation extends DepreciationMethod {

    /**
     * 経理会社コードから呼び出す場合使用する
     * 
     * @param kaiCode
     */
    public LeaseFixedAmountDepreciation(String kaiCode) {
        super(kaiCode);
    }

    /**
     * 経理会社情報から呼び出す場合使用する
     * 
     * @param company
     */
    public LeaseFixedAmountDepreciation(Company company) {
        super(company);
    }

    /**
     * 償却処理
     * 
     * @param book
     * @return 資産台帳
     * @throws TException
     */
    @Override
    public FaBook depreciate(FaBook book) throws TException {

        // 直前の入出庫明細
        FaTradeDtl currentTrade = book.getCurrentTrade();

        // 今回の計上（累計）
        BigDecimal cost = book.getCurrentCost();

        // 計算の償却基準（前期末の簿価）
        BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

        // 期首簿価が0の場合は増減後の取得価額を期首簿価とする。
        if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
            && (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0)) {
            // A zero or missing opening book value while the cost is nonzero is replaced by the
            // acquisition cost after increases and decreases as of the trade's month. The formula
            // below then treats nothing as already depreciated.
            beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
        }

        // 償却開始月度
        int depreciationStartTukido = super.getDeprStartTukido(book);

        // 異動後償却開始月度
        int depreciationStartTukidoAfterTrade = super.getDeprStartTukido(currentTrade);

        // 償却の基準月数
        int depreciationBaseMonthCount = currentTrade.getESTIMATED_LIFE().intValue();

        // 前期末の帳簿価額
        BigDecimal currentBoka = null;

        // When the trade takes effect from month 1 or from the asset's own start month, the
        // opening value is used. Otherwise the book value at the end of the month before the
        // trade's start month is the value that can still be depreciated.
        if (depreciationStartTukidoAfterTrade == 1 || depreciationStartTukidoAfterTrade == depreciationStartTukido) {
            currentBoka = beginBoka;
        } else {
            currentBoka = book.getBokaAt(depreciationStartTukidoAfterTrade - 1);
        }

        // 償却計算（機能通貨）
        FaDeprDtl funcDeprDtl = null;

        // 償却計算（換算通貨）
        FaDeprDtl keyDeprDtl = depreciate(acqDate, currentTrade, cost, currentBoka, beginBoka, depreciationStartTukido,
                                          depreciationStartTukidoAfterTrade, depreciationBaseMonthCount);

        // 償却明細の初期値設定
        setDefaultDeprDtl(currentTrade, keyDeprDtl);

        // 月度毎償却額に割り付け
        List<FaDeprDtl> deprDtlList = super.allocateDepr(currentTrade, keyDeprDtl, keyCurrencyDecimalPoint);

        // 償却明細（KEY）
        book.setDeprList(super.getMergedDeprList(book.getDeprList(),
                                                 deprDtlList,
                                                 currentTrade.getNENDO(),
                                                 getDeprTrnTukido(currentTrade),
                                                 currentTrade.getTUKIDO_S()));

        // Under IFRS a second detail is computed in the functional currency from the key-currency
        // detail and the same start months. It is rounded to the functional decimal places and
        // merged into the separate functional list.
        if (getCompany().getAccountConfig().isUseIfrs()) {
            // 機能通貨の償却計算が必要
            funcDeprDtl = getFunctionalDeprDetail(book, keyDeprDtl, depreciationStartTukido,
                                                  depreciationStartTukidoAfterTrade);

            // 月度毎償却額に割り付け（FUNC）
            List<FaDeprDtl> funcDeprDtlList = super.allocateDepr(currentTrade,
                                                                 funcDeprDtl,
                                                                 functionalCurrencyDecimalPoint);

            // 償却明細（FUNC）
            book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(),
                                                         funcDeprDtlList,
                                                         currentTrade.getNENDO(),
                                                         getDeprTrnTukido(currentTrade),
                                                         currentTrade.getTUKIDO_S()));
        }

        // The same book instance is returned, now holding the merged depreciation lists.
        return book;
    }

    /**
     * 償却計算
     * 
     * @param acqDate 取得日付
     * @param currentTrade 直前の入出庫
     * @param cost 計算の償却基準（今回の計上）
     * @param currentBoka 前期末の帳簿価額
     * @param beginBoka 期首簿価
     * @param depreciationStartTukido 償却開始月度
     * @param depreciationStartTukidoAfterTrade 異動後償却開始月度
     * @param depreciationBaseMonthCount 償却の基準月数
     * @return 償却明細
     */
    public FaDeprDtl depreciate(Date acqDate,
                                FaTradeDtl currentTrade,
                                BigDecimal cost,
                                BigDecimal currentBoka,
                                BigDecimal beginBoka,
                                int depreciationStartTukido,
                                int depreciationStartTukidoAfterTrade,
                                int depreciationBaseMonthCount) {

        // 取得日付の年度
        int acqNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

        // 取得日付の月度
        int acqTukido = BizUtil.getFiscalMonth(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

        // 取引日付の年度
        int currentNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), currentTrade.getKAI_CODE());

        // 償却月数
        int depreciationMonthCount = (currentNendo - acqNendo) * 12 + 12 - acqTukido + 1;

        // 償却月数は基準月数を超えない
        if (depreciationMonthCount > depreciationBaseMonthCount) {
            // Capping at the life keeps the cumulative ratio below at no more than 1, so
            // cumulative depreciation never exceeds cost.
            depreciationMonthCount = depreciationBaseMonthCount;
        }

        // 前年の累計償却月数（当年の金額計算のため必要）
        int preNendoMonthCount = 0;

        if (currentNendo != acqNendo) {
            // Months depreciated up to the end of the previous fiscal year. For example, start
            // month 4 and a current year one past the start year gives 0*12 + 12 - 4 + 1 = 9,
            // while the running total is 21.
            preNendoMonthCount = (currentNendo - acqNendo - 1) * 12 + 12 - acqTukido + 1;

            // 償却月数は基準月数を超えない
            if (preNendoMonthCount > depreciationBaseMonthCount) {
                preNendoMonthCount = depreciationBaseMonthCount;
            }
        }

        // 償却年度
        int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
        boolean isDepr = true;

        // A trade whose fiscal year is earlier than the depreciation year gets an annual amount of
        // zero, so every month's theoretical cost becomes zero.
        if (currentTrade.getNENDO() < deprNendo) {
            // 償却年度＞取引年度の場合、償却しない
            isDepr = false;
        }

        // Months falling in the current year. With the 21 and 9 above this is 12, and it is the
        // divisor for the monthly spread.
        int deprMonth = depreciationMonthCount - preNendoMonthCount;

        // 年償却額 = 償却の基準額 * 償却月数（累計）／基準月数
        BigDecimal annDeprAmount = new BigDecimal(Integer.toString(depreciationMonthCount))
            .divide(new BigDecimal(Integer.toString(depreciationBaseMonthCount)), 10, BigDecimal.ROUND_HALF_UP);
        // This is cumulative straight-line depreciation to the end of this year. Example: cost
        // 1200, life 60, 21 months gives 0.35 * 1200 = 420. With an opening value of 1020, 180 is
        // already depreciated, leaving 240 for the year, which is 20 per month.
        annDeprAmount = getCalculated(cost.multiply(annDeprAmount),
                                      keyCurrencyDecimalPoint,
                                      config.getFractionMethod());

        // 累計償却額＝当期の取得価額－期首簿価
        BigDecimal ltdDeprAmount = cost.subtract(beginBoka);

        // 年償却額－累計償却額＝年償却残額
        annDeprAmount = annDeprAmount.subtract(ltdDeprAmount);

        FaDeprDtl deprDtl = new FaDeprDtl();
        deprDtl.setCurType(CurrencyType.KEY);
        BigDecimal syoukyakuAmount = BigDecimal.ZERO;// 前月までの累計償却額合計

        // 償却しない場合
        if (!isDepr) {
            annDeprAmount = BigDecimal.ZERO;
        }

        // Each month first computes the cumulative amount to date, then takes the month's share as
        // the difference from the previous running total. Rounding therefore never builds up, and
        // the months up to deprMonth add up to the year's amount exactly.
        for (int toTrnTukido = depreciationStartTukido; toTrnTukido <= 12; toTrnTukido++) {
            // 当月までの累計償却額
            BigDecimal syoukyakuZan = BigDecimal.ZERO;
            // A year with no depreciation months would divide by zero, so the cumulative amount
            // stays zero.
            if (deprMonth != 0) {
                // 累計償却額＝年償却残額＊（当月度－償却開始月度＋1）／当年償却月数
                syoukyakuZan = annDeprAmount.multiply(new BigDecimal(Integer.toString(toTrnTukido
                    - depreciationStartTukido + 1)))
                    .divide(new BigDecimal(Integer.toString(deprMonth)), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
            }
            // 月度償却額＝当月までの累計償却額－前月までの累計償却額
            syoukyakuZan = syoukyakuZan.subtract(syoukyakuAmount);

            // 取引通貨月度理論価額
            BigDecimal rironCosrAmount = BigDecimal.ZERO;
            // Months before the trade's own start month record zero cost, but their share still
            // advances the running total below.
            if (toTrnTukido >= depreciationStartTukidoAfterTrade) {
                // The theoretical cost is clamped so book value never drops below zero. Once it
                // reaches zero, later months get zero.
                if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {
                    // 簿価が0以下の場合は償却しない
                    rironCosrAmount = BigDecimal.ZERO;
                } else if (currentBoka.subtract(syoukyakuZan).compareTo(BigDecimal.ZERO) < 0) {
                    // 簿価を超える場合は簿価まで償却
                    rironCosrAmount = currentBoka;
                } else {
                    // 取引通貨理論原価=上記で算出した金額
                    rironCosrAmount = syoukyakuZan;
                }
            }

            // 理論原価
            deprDtl.setRironCostAt(toTrnTukido, rironCosrAmount);

            // 簿価
            currentBoka = currentBoka.subtract(rironCosrAmount);

            // The running total adds the computed share, not the clamped cost, so the next month's
            // difference is still taken against the unclamped schedule.
            syoukyakuAmount = syoukyakuAmount.add(syoukyakuZan);
        }

        // The revaluation, rate, guaranteed amount, salvage and limit fields are reset to zero on
        // the trade, since this method's calculation does not use them.
        currentTrade.setREV_COST(BigDecimal.ZERO);
        currentTrade.setDEPR_RATE(BigDecimal.ZERO);
        currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
        currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
        currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);
        return deprDtl;
    }

    /**
     * 備忘価額
     * 
     * @return 備忘価額
     */
    @Override
    public BigDecimal getMemorandumValue() {
        // A zero memorandum value lets the lease asset be depreciated all the way to zero.
        return BigDecimal.ZERO;
    }

    /**
     * 備忘価額
     * 
     * @param cur 通貨
     * @return 備忘価額
     */
    @Override
    public BigDecimal getMemorandumValue(CurrencyType cur) {
        // The memorandum value is zero for every currency type, just as in the overload without a
        // currency.
        return BigDecimal.ZERO;
    }

}
