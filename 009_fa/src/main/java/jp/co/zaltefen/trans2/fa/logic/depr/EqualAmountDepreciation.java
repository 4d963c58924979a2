/*
 * Computes equal-amount depreciation: the annual amount is cost divided by useful life, spread
 * over the fiscal year's depreciable months with rounding carried to month 12.
 * `depreciate(FaBook)` collects cost, opening book value and start months from the book and its
 * current trade. It calls the detailed overload to get monthly theoretical amounts, then allocates
 * them and stores the merged list on the book. When the company uses IFRS it repeats allocation
 * for the functional currency. The detailed overload also zeroes trade fields this method does not
 * use, and the memorandum value is zero.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 均等額償却計算クラス
 */
public class EqualAmountDepreciation extends DepreciationMethod {

    /**
     * コンストラクタ
     * 
     * @param kaiCode 会社コード
     */
    public EqualAmountDepreciation(String kaiCode) {
        super(kaiCode);
    }

    /**
     * コンストラクタ
     * 
     * @param config 会社情報
     */
    public EqualAmountDepreciation(Company config) {
        super(config);
    }

    /**
     * Changes the passed book in place and returns that same instance.
     */
    @Override
    public FaBook depreciate(FaBook book) {

        FaTradeDtl currentTrade = book.getCurrentTrade();

        // 資産の取得価格。
        BigDecimal cost = book.getCurrentCost();

        // 期首簿価
        BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

        // 期首簿価が0で、且つ取得額がある場合は増減取得額を期首簿価とする
        if (beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) {
            // If the opening book value is missing or zero but current cost is nonzero, the
            // increase/decrease acquisition cost for the trade's `TUKIDO_T` becomes the starting
            // book value.
            if (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
                beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
            }
        }

        // 今期の償却開始月度
        int deprFromTukido = super.getDeprStartTukido(book);

        // 当期トランザクションの償却開始月度
        int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

        // 資産の耐用年数
        int estimatedLife = currentTrade.getESTIMATED_LIFE().intValue();

        // 償却開始時点の帳簿価額を算出
        // 当期トランザクションの償却開始月度が1、または今期の償却開始月度と同じ場合は期首簿価
        BigDecimal currentBoka = null;
        // A trade that starts in month 1, or in the book's own start month, starts from the
        // opening value. Otherwise the value at the end of the previous month is used; for
        // example, a trade starting in month 5 of a book that started in month 1 reads
        // `getBokaAt(4)`.
        if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
            currentBoka = beginBoka;

        } else {
            // 期中の場合は前月度の簿価
            currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
        }

        // 償却金額取得
        FaDeprDtl deprDtl = depreciate(acqDate, currentTrade, cost, beginBoka, currentBoka, deprFromTukido,
            deprFromTradeTukido, estimatedLife);

        // 償却明細の既定値設定
        setDefaultDeprDtl(currentTrade, deprDtl);

        // Key-currency details are allocated using the key currency's decimal places.
        List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

        // The result of `getMergedDeprList`, keyed by the trade's fiscal year, transaction month
        // and `TUKIDO_S`, replaces the book's key-currency list.
        book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
            getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));

        /*** 機能通貨 ***/
        if (getCompany().getAccountConfig().isUseIfrs()) {
            // 機能通貨の償却額を計算
            FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

            // 機能通貨の償却額を配賦
            List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

            // The functional-currency list is kept separately and allocated with its own decimal
            // places.
            book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(),
                getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
        }

        return book;
    }

    /** 償却 */
    public FaDeprDtl depreciate(Date acqDate, FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka,
        BigDecimal currentBoka, int deprFromTukido, int deprFromTradeTukido, int estimatedLife) {

        // 当期トランザクションの償却開始年度
        int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

        // 会計年度が償却開始年度より前なら償却対象外
        boolean isDepr = true;
        // For fiscal years before the start year, amounts are forced to zero, but the monthly loop
        // still records a zero theoretical amount for each month.
        if (currentTrade.getNENDO() < deprNendo) {
            isDepr = false;
        }

        // 償却開始月度
        int acqTukido = BizUtil.getFiscalMonth(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

        // 償却開始年度からの経過年数（初年度 = 1）
        int deprYearCount = currentTrade.getNENDO() - deprNendo + 1;

        // 年間の償却月数
        BigDecimal deprMonth = new BigDecimal("12");
        // 初年度は償却開始月度から期末までの月数
        if (deprYearCount == 1) {
            // In the first year only the months from the start month are counted; a start in
            // fiscal month 4 gives 12 - 4 + 1 = 9 months.
            deprMonth = new BigDecimal(Integer.toString((12 - acqTukido + 1)));
        }

        // 年間償却額 = 取得価額 / 耐用年数
        BigDecimal annDeprAmount = cost.divide(new BigDecimal(Integer.toString(estimatedLife)), 10,
            BigDecimal.ROUND_HALF_UP);
        // The division is kept to 10 places, then rounded by the company fraction method to
        // key-currency decimals. For example, 1,000,000 over 3 years gives 333,333.3333333333,
        // which becomes 333,333 with zero decimals and half-up rounding.
        annDeprAmount = getCalculated(annDeprAmount, keyCurrencyDecimalPoint, config.getFractionMethod());// 小数点以下桁数で端数処理

        // 耐用年数ラスト年度だったら、強制的に期首簿価
        if (deprYearCount == estimatedLife) {
            // In the year where the count equals the useful life (year 5 of a 5-year life,
            // counting the first year as 1), the whole opening book value is taken so the asset is
            // written off.
            annDeprAmount = beginBoka;
        }

        FaDeprDtl deprDtl = new FaDeprDtl();
        deprDtl.setCurType(CurrencyType.KEY);

        // 償却累計額
        BigDecimal deprAmount = BigDecimal.ZERO;
        // This zeroing comes after the final-year override, so a year before the start year always
        // depreciates nothing.
        if (!isDepr) {
            // 償却対象外の年度は償却額なし
            annDeprAmount = BigDecimal.ZERO;
        }

        // 今期の償却開始月度から期末まで
        for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

            // [年間償却額 / 償却月数] * 経過月数 - 前月までの償却累計 = 月次償却額
            BigDecimal monthlyAmount = getCalculated(annDeprAmount.divide(deprMonth, 10, BigDecimal.ROUND_HALF_UP),
                keyCurrencyDecimalPoint, config.getFractionMethod());
            // The cumulative target is the rounded monthly unit times the months elapsed since
            // `deprFromTukido`. For example, 333,333 / 12 = 27,777.75 rounds half-up to 27,778, so
            // month 3 targets 83,334.
            monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));

            // 期末月度は年間償却額との差額で調整
            if (fromTukido == 12) {
                // Month 12 targets the exact annual amount, so the rounding remainder lands there:
                // 333,333 - 11 × 27,778 = 27,775.
                monthlyAmount = annDeprAmount;
            }

            // Subtracting what earlier months already scheduled turns the cumulative target into
            // this month's amount.
            monthlyAmount = monthlyAmount.subtract(deprAmount);

            // 理論消却額
            BigDecimal rironCost = BigDecimal.ZERO;

            // トランザクションの償却開始月度から、理論消却額を算出
            if (fromTukido >= deprFromTradeTukido) {

                // 簿価が0以下なら消却なし
                if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {
                    // Months before the trade's start month stay at zero, and once the running
                    // book value reaches zero no further amount is taken.
                    rironCost = BigDecimal.ZERO;
                } else {
                    // 簿価 - 月次の理論消却額 < 0 の時

                    if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {
                        // 全簿価分を消却
                        rironCost = currentBoka;
                    } else {
                        // 今月の消却額は月次償却額
                        rironCost = monthlyAmount;
                    }
                }
            }

            // 理論消却額セット
            deprDtl.setRironCostAt(fromTukido, rironCost);

            // 簿価 - 理論消却 → 次月の簿価となる。
            currentBoka = currentBoka.subtract(rironCost);
            // The schedule total grows by the scheduled monthly amount even when the book value
            // limited or skipped that month's theoretical amount, so later months keep following
            // the equal schedule.
            deprAmount = deprAmount.add(monthlyAmount);
        }

        // 均等償却では使用しない項目をゼロクリア
        currentTrade.setREV_COST(BigDecimal.ZERO);
        // `REV_COST`, `DEPR_RATE`, `DEPR_ASSURE_COST`, `SALVAGE_AMOUNT` and `DEPR_LIM_AMOUNT` are
        // written to zero on the trade passed in.
        currentTrade.setDEPR_RATE(BigDecimal.ZERO);
        currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
        currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
        currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

        // 償却額詳細結果
        return deprDtl;
    }

    /**
     * 参考価額
     * 
     * @return 参考価額
     */
    @Override
    public BigDecimal getMemorandumValue() {
        // Equal-amount depreciation reports no memorandum value.
        return BigDecimal.ZERO;
    }

    /**
     * 参考価額
     * 
     * @param curType 通貨タイプ
     * @return 参考価額
     */
    @Override
    public BigDecimal getMemorandumValue(CurrencyType curType) {
        // The result is zero for every currency type.
        return BigDecimal.ZERO;
    }

}
