/*
 * Computes the value of a depreciable asset for a declaration as of a given date, and gives the
 * date on which that valuation is made for a year (nendo). getDeclarationValueAmount treats an
 * asset as first-year when it was acquired within the year before the declaration date. A
 * first-year asset multiplies cost by a rate from DEPRECIATION_SALVEGE_RATE_FIRST. Any other asset
 * multiplies the previous declared value by one minus a rate from DEPRECIATION_SALVEGE_RATE. Both
 * tables are indexed by the whole years of useful life minus one. The result is then held at or
 * above 5% of cost, so each year's value depends on the value the caller passes in from the year
 * before.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;

/**
 * 償却資産申告の評価額計算
 */
public class DeprAssetDeclaration {

    // 減価率表（2年目以降、1から引いて残存率とする）
    public static final BigDecimal[] DEPRECIATION_SALVEGE_RATE = { new BigDecimal("1.000"), new BigDecimal("0.684"),
            new BigDecimal("0.536"), new BigDecimal("0.438"), new BigDecimal("0.369"), new BigDecimal("0.319"),
            new BigDecimal("0.280"), new BigDecimal("0.250"), new BigDecimal("0.226"), new BigDecimal("0.206"),
            new BigDecimal("0.189"), new BigDecimal("0.175"), new BigDecimal("0.162"), new BigDecimal("0.152"),
            new BigDecimal("0.142"), new BigDecimal("0.134"), new BigDecimal("0.127"), new BigDecimal("0.120"),
            new BigDecimal("0.114"), new BigDecimal("0.109"), new BigDecimal("0.104"), new BigDecimal("0.099"),
            new BigDecimal("0.095"), new BigDecimal("0.092"), new BigDecimal("0.088"), new BigDecimal("0.085"),
            new BigDecimal("0.082"), new BigDecimal("0.079"), new BigDecimal("0.076"), new BigDecimal("0.074"),
            new BigDecimal("0.072"), new BigDecimal("0.069"), new BigDecimal("0.067"), new BigDecimal("0.066"),
            new BigDecimal("0.064"), new BigDecimal("0.062"), new BigDecimal("0.060"), new BigDecimal("0.059"),
            new BigDecimal("0.057"), new BigDecimal("0.056"), new BigDecimal("0.055"), new BigDecimal("0.053"),
            new BigDecimal("0.052"), new BigDecimal("0.051"), new BigDecimal("0.050"), new BigDecimal("0.049"),
            new BigDecimal("0.048"), new BigDecimal("0.047"), new BigDecimal("0.046"), new BigDecimal("0.045"),
            new BigDecimal("0.044"), new BigDecimal("0.043"), new BigDecimal("0.043"), new BigDecimal("0.042"),
            new BigDecimal("0.041"), new BigDecimal("0.040"), new BigDecimal("0.040"), new BigDecimal("0.039"),
            new BigDecimal("0.038"), new BigDecimal("0.038"), new BigDecimal("0.037"), new BigDecimal("0.036"),
            new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.035"), new BigDecimal("0.034"),
            new BigDecimal("0.034"), new BigDecimal("0.033"), new BigDecimal("0.033"), new BigDecimal("0.032"),
            new BigDecimal("0.032"), new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.031"),
            new BigDecimal("0.030"), new BigDecimal("0.030"), new BigDecimal("0.030"), new BigDecimal("0.029"),
            new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.028"), new BigDecimal("0.028"),
            new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.026"), new BigDecimal("0.026"),
            new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.025"),
            new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.024"), new BigDecimal("0.024"),
            new BigDecimal("0.024"), new BigDecimal("0.023"), new BigDecimal("0.023"), new BigDecimal("0.023"),
            new BigDecimal("0.023") };

    // 残存率表（取得初年度）
    public static final BigDecimal[] DEPRECIATION_SALVEGE_RATE_FIRST = { new BigDecimal("0.500"), new BigDecimal("0.658"),
            new BigDecimal("0.732"), new BigDecimal("0.781"), new BigDecimal("0.815"), new BigDecimal("0.840"),
            new BigDecimal("0.860"), new BigDecimal("0.875"), new BigDecimal("0.887"), new BigDecimal("0.897"),
            new BigDecimal("0.905"), new BigDecimal("0.912"), new BigDecimal("0.919"), new BigDecimal("0.924"),
            new BigDecimal("0.929"), new BigDecimal("0.933"), new BigDecimal("0.936"), new BigDecimal("0.940"),
            new BigDecimal("0.943"), new BigDecimal("0.945"), new BigDecimal("0.948"), new BigDecimal("0.950"),
            new BigDecimal("0.952"), new BigDecimal("0.954"), new BigDecimal("0.956"), new BigDecimal("0.957"),
            new BigDecimal("0.959"), new BigDecimal("0.960"), new BigDecimal("0.962"), new BigDecimal("0.963"),
            new BigDecimal("0.964"), new BigDecimal("0.965"), new BigDecimal("0.966"), new BigDecimal("0.967"),
            new BigDecimal("0.968"), new BigDecimal("0.969"), new BigDecimal("0.970"), new BigDecimal("0.970"),
            new BigDecimal("0.971"), new BigDecimal("0.972"), new BigDecimal("0.972"), new BigDecimal("0.973"),
            new BigDecimal("0.974"), new BigDecimal("0.974"), new BigDecimal("0.975"), new BigDecimal("0.975"),
            new BigDecimal("0.976"), new BigDecimal("0.976"), new BigDecimal("0.977"), new BigDecimal("0.977"),
            new BigDecimal("0.978"), new BigDecimal("0.978"), new BigDecimal("0.978"), new BigDecimal("0.979"),
            new BigDecimal("0.979"), new BigDecimal("0.980"), new BigDecimal("0.980"), new BigDecimal("0.980"),
            new BigDecimal("0.981"), new BigDecimal("0.981"), new BigDecimal("0.981"), new BigDecimal("0.982"),
            new BigDecimal("0.982"), new BigDecimal("0.982"), new BigDecimal("0.982"), new BigDecimal("0.983"),
            new BigDecimal("0.983"), new BigDecimal("0.983"), new BigDecimal("0.983"), new BigDecimal("0.984"),
            new BigDecimal("0.984"), new BigDecimal("0.984"), new BigDecimal("0.984"), new BigDecimal("0.984"),
            new BigDecimal("0.985"), new BigDecimal("0.985"), new BigDecimal("0.985"), new BigDecimal("0.985"),
            new BigDecimal("0.985"), new BigDecimal("0.986"), new BigDecimal("0.986"), new BigDecimal("0.986"),
            new BigDecimal("0.986"), new BigDecimal("0.986"), new BigDecimal("0.986"), new BigDecimal("0.987"),
            new BigDecimal("0.987"), new BigDecimal("0.987"), new BigDecimal("0.987"), new BigDecimal("0.987"),
            new BigDecimal("0.987"), new BigDecimal("0.987"), new BigDecimal("0.987"), new BigDecimal("0.988"),
            new BigDecimal("0.988"), new BigDecimal("0.988"), new BigDecimal("0.988"), new BigDecimal("0.988"),
            new BigDecimal("0.988"), new BigDecimal("0.988") };

    /**
     * Returns zero for the excluded method codes, for a null cost, life or date, and for a life
     * whose integer part is 0. Otherwise it picks a rate by first-year or later status, rounds the
     * product to decimalPoint places using fractionMethod, and raises the result to the 5%
     * minimum. FractionMethod values other than ceiling, round and truncate leave both amounts
     * unset. preDeclarationValueAmount is read only in the later-year branch, so it may be null
     * for first-year assets.
     */
    public static BigDecimal getDeclarationValueAmount(BigDecimal cost, BigDecimal preDeclarationValueAmount,
            BigDecimal estimatedLife, Date acqDate, Date declaretionDate, int decimalPoint, FractionMethod fractionMethod,
            int deprMethod) {

        // 対象外の償却方法
        if (deprMethod == 0 || deprMethod == 5 || deprMethod == 13 || deprMethod == 16 || deprMethod == 15) {
            // These method codes get no valuation at all; the check runs before the null checks,
            // so an excluded code returns zero even with null inputs.
            return BigDecimal.ZERO;
        }

        if (cost == null || estimatedLife == null || acqDate == null || declaretionDate == null) {
            return BigDecimal.ZERO;
        }

        // intValue drops the fraction, so a life of 0.5 also lands here. A life of 4.9 is treated
        // as 4 years when it indexes the rate tables below.
        if (estimatedLife.intValue() == 0) {
            return BigDecimal.ZERO;
        }

        // 残存率
        BigDecimal deprSalRate = null;

        // 申告日の1年前
        Date firstYearEnd = DateUtil.addYear(declaretionDate, -1);

        // 取得日が申告日の1年前より後なら初年度
        boolean isFirst = true;

        // compareTo <= 0 means an acquisition exactly one year before the declaration date already
        // counts as a later year; only dates strictly after that point stay first-year.
        if (acqDate.compareTo(firstYearEnd) <= 0) {
            isFirst = false;
        }

        // 評価額
        BigDecimal declarationValueAmount = null;

        // 評価額計算
        if (isFirst) {
            // 初年度は取得価額に残存率を乗じる
            deprSalRate = DEPRECIATION_SALVEGE_RATE_FIRST[estimatedLife.intValue() - 1];

            // Example with cost 1,000,000 and a 5-year life: index 4 gives 0.815, so the product
            // is 815,000 before rounding to decimalPoint places.
            if (FractionMethod.ceiling == fractionMethod) {
                declarationValueAmount = DecimalUtil.ceilingNum(cost.multiply(deprSalRate), decimalPoint);
            } else if (FractionMethod.round == fractionMethod) {
                declarationValueAmount = DecimalUtil.roundNum(cost.multiply(deprSalRate), decimalPoint);
            } else if (FractionMethod.truncate == fractionMethod) {
                declarationValueAmount = DecimalUtil.truncateNum(cost.multiply(deprSalRate), decimalPoint);
            }
        } else {
            // 2年目以降償却率から残存率に計算
            deprSalRate = BigDecimal.ONE.subtract(DEPRECIATION_SALVEGE_RATE[estimatedLife.intValue() - 1]);
            // The table holds a reduction rate, so 1 minus it is the fraction kept. For a 5-year
            // life, index 4 gives 1 - 0.369 = 0.631. A previous value of 815,000 then becomes
            // 514,265. The value compounds from whatever amount the caller passes for the prior
            // year.
            if (FractionMethod.ceiling == fractionMethod) {
                declarationValueAmount = DecimalUtil.ceilingNum(preDeclarationValueAmount.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.round == fractionMethod) {
                declarationValueAmount = DecimalUtil.roundNum(preDeclarationValueAmount.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.truncate == fractionMethod) {
                declarationValueAmount = DecimalUtil.truncateNum(preDeclarationValueAmount.multiply(deprSalRate),
                        decimalPoint);
            }

        }

        // 最低限度額（取得価額の5%）
        BigDecimal minimumValue = null;

        // The floor is always rounded to whole units (scale 0), whatever decimalPoint is. Example:
        // cost 12,345 gives 617.25, which becomes 618 with ceiling, 617 with truncate.
        if (FractionMethod.ceiling == fractionMethod) {
            minimumValue = DecimalUtil.ceilingNum(cost.multiply(new BigDecimal("0.05")), 0);
        } else if (FractionMethod.round == fractionMethod) {
            minimumValue = DecimalUtil.roundNum(cost.multiply(new BigDecimal("0.05")), 0);
        } else if (FractionMethod.truncate == fractionMethod) {
            minimumValue = DecimalUtil.truncateNum(cost.multiply(new BigDecimal("0.05")), 0);
        }

        // If the compounded value falls below the floor it is replaced by the floor. For example,
        // with cost 1,000,000 a computed 48,000 becomes 50,000, and every later year then
        // compounds from 50,000 and is lifted back to it.
        if (minimumValue.compareTo(declarationValueAmount) > 0) {
            declarationValueAmount = minimumValue;
        }

        // The scale differs by path: decimalPoint places when the computed value wins, 0 places
        // when the minimum wins.
        return declarationValueAmount;
    }

    /**
     * 償却資産税時点日の取得
     * 
     * @param nendo 年度
     * @return 翌年1月1日
     */
    public static Date getDeclarationDate(int nendo) {
        // 年度＋1年
        Date declarationDate = DateUtil.getDate(nendo + 1, 1, 1);

        // For nendo N this is the first day of year N+1. getDeclarationValueAmount measures its
        // one-year first-year window back from that day.
        return declarationDate;
    }
}
