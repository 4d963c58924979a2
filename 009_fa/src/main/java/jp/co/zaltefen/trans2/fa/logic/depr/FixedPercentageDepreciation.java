/*
 * Computes a declining-balance annual amount, the opening book value times a rate, and spreads it
 * over the months of the fiscal year for the book's current trade. When that amount falls below
 * the guarantee amount (cost times a guarantee rate), the revised rate is applied to a fixed base,
 * REV_COST, instead. The one-argument depreciate collects the inputs from the book and trade and
 * calls the detailed overload. It then allocates and merges the key-currency result, and under
 * IFRS a functional-currency one as well. Rate, guarantee, salvage and REV_COST are stored on the
 * trade, where later runs read the rate, salvage and REV_COST back.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 定率法計算の処理
 */
public class FixedPercentageDepreciation extends DepreciationMethod {

    /**
     * コンストラクタ
     * @param company 会社情報
     */
    public FixedPercentageDepreciation(Company company) {
        super(company);
    }

    /**
     * 償却計算
     * @param fadetail
     * @throws TException
     */
    @Override
    public FaBook depreciate(FaBook fadetail) throws TException {
        FaTradeDtl currentTrade = fadetail.getCurrentTrade();

        // 取得価格
        BigDecimal cost = fadetail.getCurrentCost();

        // 当期取引に含まれる期首簿価のうち取得価格部分
        BigDecimal beginBoka = fadetail.getBeginBokaCostPartOfCurrentCost();
        // Uses the same fallback as FixedAmountDepreciation: acquisition cost changes up to
        // TUKIDO_T apply only when the opening value is null or zero and the current cost is
        // non-null and nonzero.
        if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && fadetail.getCurrentCost() != null
            && fadetail.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
            beginBoka = fadetail.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
        }
        // 再改訂取得価格
        BigDecimal revCost = currentTrade.getREV_COST();
        // 初回償却月度
        int deprFromTukido = super.getDeprStartTukido(fadetail);
        // 取引を適用する償却開始月度
        int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
        // 耐用年数
        BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();

        // 当期簿価
        BigDecimal currentBoka = null;

        // 対象年度に償却している場合
        if (!(deprFromTradeTukido == 1 // 対象年度の初めから適用する場合
              || deprFromTradeTukido == deprFromTukido) // 初回償却月度から適用する場合
        ) {
            // Resumes from the book value at the month before a mid-year application point; e.g.
            // month 6 when the trade applies from month 7 and depreciation began at month 1.
            currentBoka = fadetail.getBokaAt(deprFromTradeTukido - 1);
        } else {
            // Unlike the straight-line path, beginBoka is passed separately: it is the base of the
            // annual amount, while currentBoka is the value the monthly floor is checked against.
            currentBoka = beginBoka;
        }

        // 当期までの減損累計額
        BigDecimal ltdGensonAmount = fadetail.getLtdGensonAmount(currentTrade.getTUKIDO_T());

        // 当期の減損累計額
        BigDecimal ytdGensonAmount = fadetail.getYtdGensonAmount(currentTrade.getTUKIDO_T());

        // 償却計算
        FaDeprDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, ytdGensonAmount, revCost,
                                       deprFromTukido, deprFromTradeTukido, estimatedLife);

        // 取引明細に償却情報を設定
        setDefaultDeprDtl(currentTrade, deprDtl);

        // 取引月度と償却年度・期の整合性を保った償却計算結果リストに変換
        List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);
        // Merges the allocated key-currency entries into the book's list at positions set by
        // NENDO, the depreciation transaction month and TUKIDO_S.
        fadetail.setDeprList(super.getMergedDeprList(fadetail.getDeprList(),
                                                     deprList,
                                                     currentTrade.getNENDO(),
                                                     getDeprTrnTukido(currentTrade),
                                                     currentTrade.getTUKIDO_S()));

        // 会計がIFRS(国際会計基準)会計の場合
        if (getCompany().getAccountConfig().isUseIfrs()) {
            // The functional-currency detail reuses the key-currency result and start months and
            // is allocated with the functional decimal places.
            FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(fadetail, deprDtl, deprFromTukido, deprFromTradeTukido);

            List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);
            fadetail.setFuncDeprList(super.getMergedDeprList(fadetail.getFuncDeprList(),
                                                             funcDeprList,
                                                             currentTrade.getNENDO(),
                                                             getDeprTrnTukido(currentTrade),
                                                             currentTrade.getTUKIDO_S()));
        }
        // The book and its current trade have both been changed in place.
        return fadetail;
    }

    /**
     * 償却計算
     * @param currentTrade 当該取引
     * @param cost 取得価格
     * @param beginBoka 期首簿価
     * @param currentBoka 当期首簿価
     * @param ltdGensonAmount 当期までの減損累計額
     * @param ytdGensonAmount 当期の減損累計額
     * @param revCost 再改訂取得価格
     * @param deprFromTukido 初回償却月度
     * @param deprFromTradeTukido 取引適用償却開始月度
     * @param estimatedLife 耐用年数
     * @return 償却詳細情報
     */
    public FaDeprDtl depreciate(FaTradeDtl currentTrade,
            BigDecimal cost,
            BigDecimal beginBoka,
            BigDecimal currentBoka,
            BigDecimal ltdGensonAmount,
            BigDecimal ytdGensonAmount,
            BigDecimal revCost,
            int deprFromTukido,
            int deprFromTradeTukido,
            BigDecimal estimatedLife) {

        // 減価償却対象か判定する
        int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
        // isDepr is false only when NENDO precedes the fiscal year of DEPR_DATE for the company
        // code.
        boolean isDepr = true;
        if (currentTrade.getNENDO() < deprNendo) {
            isDepr = false;
        }

        // 償却率
        BigDecimal deprRate = null;
        // 残存価額
        BigDecimal residualValue = null;

        // 年間償却額
        BigDecimal annDeprAmount = null;

        // One getter supplies the normal, guarantee and revised rates, each looked up by
        // estimatedLife and the inherited acqDate.
        DeprRateGetter depr = this.getDeprRateGetter();
        // 減損計上済みの場合
        if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
            // After impairment, the rate and salvage amount saved on the trade by an earlier run
            // are reused instead of being looked up again.
            deprRate = currentTrade.getDEPR_RATE();
            residualValue = currentTrade.getSALVAGE_AMOUNT();
            // 当期に減損がある場合
            if (ytdGensonAmount != null && ytdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
                // An impairment in the current year makes VALUE_AMOUNT the base; an earlier one
                // leaves beginBoka as the base, e.g. 500000 times 0.2 gives 100000.
                annDeprAmount = getCalculated(currentTrade.getVALUE_AMOUNT().multiply(deprRate), keyCurrencyDecimalPoint,
                                              config.getFractionMethod());
            } else {
                annDeprAmount = getCalculated(beginBoka.multiply(deprRate), keyCurrencyDecimalPoint,
                                              config.getFractionMethod());
            }

        } else {
            // 償却率取得
            deprRate = depr.getFixPercentageRate(estimatedLife, acqDate);
            // 残存価額は0
            residualValue = BigDecimal.ZERO;
            // 償却額計算
            annDeprAmount = getCalculated(beginBoka.multiply(deprRate), keyCurrencyDecimalPoint,
                                          config.getFractionMethod());
        }

        // 保証率による保証額を算出
        BigDecimal GuaranteeRate = depr.getFixedPercentageGuaranteeRate(estimatedLife, acqDate);
        // The guarantee amount uses the cost, not the book value, and its own fraction method;
        // e.g. cost 1000000 with guarantee rate 0.02 gives 20000, so an opening value of 150000 at
        // rate 0.2 (30000) keeps the normal rate, while 90000 (18000) switches to the revised
        // rate.
        BigDecimal guaranteeValue = getCalculated(cost.multiply(GuaranteeRate),
                                                  keyCurrencyDecimalPoint,
                                                  config.getAssureCostFractionMethod());

        // 償却保証額との比較判定
        if (annDeprAmount.compareTo(guaranteeValue) < 0) {
            // 改定償却率で計算する
            deprRate = depr.getFixedPercentageReRate(estimatedLife, acqDate);
            // A nonzero REV_COST from an earlier switch keeps the revised rate on that fixed base,
            // so for the same base and rate the annual amount does not shrink as the book value
            // falls.
            if (revCost != null && revCost.compareTo(BigDecimal.ZERO) != 0) {
                annDeprAmount = getCalculated(revCost.multiply(deprRate), keyCurrencyDecimalPoint,
                                              config.getFractionMethod());
            } else {
                annDeprAmount = getCalculated(beginBoka.multiply(deprRate), keyCurrencyDecimalPoint,
                                              config.getFractionMethod());
                // At the first switch, the opening value becomes the base and is saved as REV_COST
                // for later runs.
                revCost = beginBoka;
            }
        } else {
            // While the normal amount meets the guarantee, REV_COST is cleared on the trade.
            revCost = null;
        }

        // The floor is the no-argument memorandum value, not the currency-typed one that
        // FixedAmountDepreciation uses.
        BigDecimal memorandumValue = super.getMemorandumValue(); // 記念価格

        // Holds key-currency theoretical amounts for months deprFromTukido to 12 only.
        FaDeprDtl deprDtl = new FaDeprDtl();
        deprDtl.setCurType(CurrencyType.KEY);

        // deprAmount sums computed, not posted, monthly amounts, so each month is a cumulative
        // target minus the sum; decPointSum carries the truncated fractions.
        BigDecimal deprAmount = BigDecimal.ZERO;
        BigDecimal decPointSum = BigDecimal.ZERO; // 少数点未満の再計算対応用

        // 償却年度より前の年度の場合は年間償却額を0とする
        if (!isDepr) {
            // Zeroing happens after the rate choice, so rate, guarantee, salvage and REV_COST are
            // still written to the trade for a year before the fiscal year of DEPR_DATE.
            annDeprAmount = BigDecimal.ZERO;
        }

        for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {
            // 月間償却額
            BigDecimal monthlyAmount = BigDecimal.ZERO;

            // Adjustment mode truncates each twelfth, carries the dropped fractions and adds one
            // minimum unit when they reach it; e.g. annual 1000 at 0 decimals gives 83 a month and
            // 84 in month 4.
            if (config.isMonthlyDepreciationAjustment()) {
                // 年間償却額を12で割り、通貨精度未満を切り捨てて累計し、最小単位に達したら繰り上げる
                // 小数点以下は10桁で計算する
                monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);

                // 切り捨て時の小数点以下
                BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount,
                                                                              keyCurrencyDecimalPoint,
                                                                              FractionMethod.truncate));
                // 切り捨て
                monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate);
                // 小数点以下の累計を記録
                decPointSum = decPointSum.add(decPointAmt);

                // 設定された通貨精度の最小値(0.01や0.001など)
                BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));

                // 累計が最小値より大きいか同じ場合は切り上げ
                if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
                    // The carried unit is taken off the accumulator; month 12 then books the
                    // rounded cumulative target minus deprAmount, so the computed months sum to
                    // that target.
                    monthlyAmount = monthlyAmount.add(basePoint);
                    decPointSum = decPointSum.subtract(basePoint);
                }

                // 年間償却額の調整
                if (fromTukido == 12) {
                    // 月間償却額の理論値を算出
                    monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido
                                                                                                        - deprFromTukido
                                                                                                        + 1)))
                                                      .divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
                                                  keyCurrencyDecimalPoint, config.getFractionMethod());
                    // 年間償却額から償却済みの償却額を減算し，理論値と実際の償却額の差分を調整する
                    monthlyAmount = monthlyAmount.subtract(deprAmount);
                }
            } else {
                // 月間償却額の実額算出
                monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"),
                                                                   10,
                                                                   BigDecimal.ROUND_HALF_UP),
                                              keyCurrencyDecimalPoint, config.getFractionMethod());
                // Without adjustment, each month is the rounded twelfth times the months counted,
                // minus deprAmount, and month 12 uses the rounded cumulative target; e.g. 83 a
                // month for eleven months leaves 1000 minus 913, or 87.
                monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));

                // 最終月の償却額調整
                if (fromTukido == 12) {
                    // 月間償却額の理論値を算出
                    monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido
                                                                                                        - deprFromTukido
                                                                                                        + 1)))
                                                      .divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
                                                  keyCurrencyDecimalPoint, config.getFractionMethod());
                }

                // 年間償却額から償却済みの償却額を減算し，理論値と実際の償却額の差分を調整する
                monthlyAmount = monthlyAmount.subtract(deprAmount);
            }

            // 理論償却額
            BigDecimal rironCost = BigDecimal.ZERO;

            // 計上月の場合
            if (fromTukido >= deprFromTradeTukido) {

                // 簿価が記念価格と異なり、かつ0より大きい場合
                if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {
                    // 算出した月間償却額を差し引いた後の簿価が、記念価格を下回ってしまう場合
                    if (currentBoka.subtract(monthlyAmount).compareTo(memorandumValue) < 0) {
                        // 理論償却額は、簿価と記念価格の差額
                        rironCost = currentBoka.subtract(memorandumValue);
                        // 上記でない場合、理論償却額は月間償却額
                    } else {
                        // Posting starts at deprFromTradeTukido and stops at the floor; e.g. book
                        // value 50 with floor 1 and monthly amount 83 posts 49, then zero.
                        rironCost = monthlyAmount;
                    }
                    // 簿価が記念価格と同じ場合または簿価が0以下の場合
                } else {
                    // 理論償却額は0
                    rironCost = BigDecimal.ZERO;
                }
            }

            // 当該月度の理論償却額をセットする
            deprDtl.setRironCostAt(fromTukido, rironCost);
            // 簿価から理論償却額を差し引く
            currentBoka = currentBoka.subtract(rironCost);

            // 償却額累計に月間償却額を加算する
            deprAmount = deprAmount.add(monthlyAmount);
        }

        // 計算された値を設定
        currentTrade.setREV_COST(revCost); // 再改訂取得価格
        // DEPR_RATE holds the revised rate after a switch, and a later impairment run reuses
        // whichever rate is stored.
        currentTrade.setDEPR_RATE(deprRate); // 償却率
        // The guarantee amount is stored even when the normal rate applies; salvage is zero unless
        // it was taken from an impaired trade.
        currentTrade.setDEPR_ASSURE_COST(guaranteeValue); // 償却保証額
        currentTrade.setSALVAGE_AMOUNT(residualValue); // 残存価額
        currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO); // 償却限度額

        return deprDtl;
    }

}
