/*
 * Looks up depreciation rates in the static tables FixedAmountRate, OldFixedAmountRate,
 * OldFixedPercentageRate and FixedPercentageRate20120401. Direct lookups use useful life minus one
 * as the index, so a life of n years reads element n-1, and a life below 1 throws
 * ArrayIndexOutOfBoundsException. A rate can be chosen by the DepreciationMethod instance or by an
 * integer method code, and an unmatched method gives null. After-impairment rates shorten the life
 * by the fiscal years between acquisition and impairment, then either index a fixed-amount table
 * or compute a rate from book and salvage values.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 償却率取得クラス
 */
public class DeprRateGetterStandard implements DeprRateGetter {

    /**
     * コンストラクタ.
     */
    public DeprRateGetterStandard() {
    }

    /**
     * Tests the runtime class in turn. FixedAmountDepreciation, FixedAmountIntangibleDepreciation
     * and FixedAmountDailyDepreciation share FixedAmountRate, and their Old counterparts share
     * OldFixedAmountRate. estimatedLife.intValue() drops any fraction, so a life of 10.5 reads the
     * 10-year entry.
     */
    public BigDecimal getDeprRare(DepreciationMethod deprMethod, BigDecimal estimatedLife) {

        if (deprMethod instanceof FixedAmountDepreciation) {
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof OldFixedAmountDepreciation) {
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof FixedAmountIntangibleDepreciation) {
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof OldFixedAmountIntangibleDepreciation) {
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof OldFixedPercentageDepreciation) {
            return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof FixedAmountDailyDepreciation) {
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        if (deprMethod instanceof OldFixedAmountDailyDepreciation) {
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        // Any other class gives null, and so does a null deprMethod, because instanceof is false
        // for null.
        return null;
    }

    /**
     * Same table lookup keyed by an integer code: codes 1, 2 and 14 share FixedAmountRate, while
     * code 3 reads FixedPercentageRate20120401.
     */
    public BigDecimal getDeprRare(int deprMethod, BigDecimal estimatedLife, Date acqDate) {

        if (deprMethod == 1) {
            // 定額法
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        } else if (deprMethod == 2) {
            // 無形
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        } else if (deprMethod == 3) {
            // 定率法
            return FixedPercentageRate20120401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        } else if (deprMethod == 6) {
            // 旧定額法
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        } else if (deprMethod == 7) {
            // 旧定率法
            return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        } else if (deprMethod == 14) {
            // ソフトウェア
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        // Codes not listed, such as 4 or 5, fall through to null.
        return null;
    }

    public BigDecimal getAfterImpairmentRate(int deprMethod,
        Date acqDate,
        BigDecimal estimatedLife,
        int impairmentNendo,
        int impairmentTukido,
        int acqNendo,
        BigDecimal valueAmount,
        BigDecimal salvageAmount) {

        // 減損年度
        int gensonNendo = impairmentNendo;

        // 減損月度が12のときは次年度から計上する
        if (impairmentTukido == 12) {
            // Example: impairment in year 5 and month 12 gives gensonNendo 6, so the branches
            // below see one fewer year of remaining life.
            gensonNendo = gensonNendo + 1;
        }

        // Codes 1 and 2 index the fixed-amount table by remaining life. Code 3 is the only branch
        // that uses valueAmount and salvageAmount, computing its rate from them.
        if (1 == deprMethod || 2 == deprMethod) {
            // 定額法
            return getFixAmountAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife);

        } else if (3 == deprMethod) {
            // 定率法
            return getOldFixPercentageAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife, valueAmount,
                salvageAmount);
        }

        // Any other code, including 6 and 7, returns null.
        return null;
    }

    /**
     * 定額法の償却率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    public BigDecimal getFixAmountRate(BigDecimal estimatedLife) {
        return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 定額法の減損後償却率を取得する
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    public BigDecimal getFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
        // Example: life 10, acquired in year 2, impaired in year 5 gives 10 - 3 - 1 = 6. Element 6
        // is the entry a 7-year life would read through the life-minus-one lookups.
        int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo) - 1;
        // An impairment year at or past the end of the life would give a negative index, so it
        // falls back to element 0, the entry for a 1-year life.
        if (remainEstimatedLife < 0) {
            remainEstimatedLife = 0;
        }
        return FixedAmountRate.DEPRECIATION_RATE[remainEstimatedLife];
    }

    /**
     * 旧定額法の償却率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    public BigDecimal getOldFixAmountRate(BigDecimal estimatedLife) {
        return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 旧定額法の減損後償却率を取得する
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    public BigDecimal getOldFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
        // Same arithmetic and clamp as the fixed-amount variant, applied to OldFixedAmountRate.
        int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo) - 1;
        if (remainEstimatedLife < 0) {
            remainEstimatedLife = 0;
        }
        return OldFixedAmountRate.DEPRECIATION_RATE[remainEstimatedLife];
    }

    /**
     * 旧定率法の償却率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    public BigDecimal getOldFixPercentageRate(BigDecimal estimatedLife) {
        return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 旧定率法の減損後償却率を取得する
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @param valueAmount 帳簿価額
     * @param salvageAmount 残存価額
     * @return 償却率
     */
    public BigDecimal getOldFixPercentageAfterImpairmentRate(int acqNendo,
        int impairmentNendo,
        BigDecimal estimatedLife,
        BigDecimal valueAmount,
        BigDecimal salvageAmount) {
        // Unlike the fixed-amount variants there is no minus one here: the remaining count of
        // years becomes the root taken below. Example: life 8, acquired in year 2, impaired in
        // year 5 gives 5.
        int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo);
        // The floor of 1 keeps 1/remain defined, and a remaining life of 1 makes the rate 1 -
        // salvage/value.
        if (remainEstimatedLife <= 0) {
            remainEstimatedLife = 1;
        }

        // A zero book value returns zero before the division below, which would otherwise throw
        // ArithmeticException.
        if (BigDecimal.ZERO.compareTo(valueAmount) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal deprRate = salvageAmount.divide(valueAmount, 10, BigDecimal.ROUND_HALF_UP);
        // The exponent 1/remain is held at scale 10, so a remaining life of 3 gives 0.3333333333.
        BigDecimal bunbo = BigDecimal.ONE.divide(new BigDecimal(remainEstimatedLife), 10, BigDecimal.ROUND_HALF_UP);
        // Math.pow works in double, so the root carries only double precision. Example: value
        // 1000, salvage 100 and remain 2 give 0.1^0.5 ≈ 0.3162277660, and after the subtraction ≈
        // 0.6837722340 before roundNum with 3.
        deprRate = new BigDecimal(Math.pow(deprRate.doubleValue(), bunbo.doubleValue()));
        deprRate = BigDecimal.ONE.subtract(deprRate);
        deprRate = DecimalUtil.roundNum(deprRate, 3);

        return deprRate;
    }

    /**
     * 旧定率法の残存割合を取得する
     * 
     * @param estimatedLife 耐用年数
     * @return 残存割合
     */
    public BigDecimal getDeprSalvegeRate(BigDecimal estimatedLife) {
        // Complement of the old fixed-percentage rate: a table value of 0.250 gives 0.750.
        return BigDecimal.ONE.subtract(OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1]);
    }

    /**
     * 定率法の償却率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得年月日
     * @return 償却率
     */
    public BigDecimal getFixPercentageRate(BigDecimal estimatedLife, Date acqDate) {
        // This getter and the guarantee and revised-rate getters read the arrays
        // DEPRECIATION_RATE, GUARANTEE_RATE and REVISE_RATE at the same index, so one life reads
        // the same position in each.
        return FixedPercentageRate20120401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 定率法の保証率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得年月日
     * @return 保証率
     */
    public BigDecimal getFixedPercentageGuaranteeRate(BigDecimal estimatedLife, Date acqDate) {
        return FixedPercentageRate20120401.GUARANTEE_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 定率法の改定償却率を取得する
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得年月日
     * @return 改定償却率
     */
    public BigDecimal getFixedPercentageReRate(BigDecimal estimatedLife, Date acqDate) {
        return FixedPercentageRate20120401.REVISE_RATE[estimatedLife.intValue() - 1];
    }

}
