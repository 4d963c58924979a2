/*
 * Maps a depreciation method and a useful life in years to a rate looked up in the
 * FixedAmountRate, OldFixedAmountRate, OldFixedPercentageRate and FixedPercentageRate* tables.
 * Every table is indexed by the integer life minus one. Where a method has more than one table,
 * the acquisition date is compared with FaConst law-date thresholds to choose one. After an
 * impairment, the straight-line variants look up the rate for the life that remains. The old
 * fixed-percentage variant instead derives the rate from the salvage-to-value ratio. Methods that
 * have no rate return null, while the declining-balance getters throw for acquisitions before the
 * earlier threshold.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;

/**
 * 償却率クラス(JPN)
 */
public class DeprRateGetterJPN implements DeprRateGetter {

    /**
     * 償却方法毎の償却率
     * 
     * @param deprMethod 償却方法
     * @param estimatedLife　耐用年数
     * @return 償却率
     */
    @Override
    public BigDecimal getDeprRare(DepreciationMethod deprMethod, BigDecimal estimatedLife) {

        // The instanceof checks run in order, and the daily and intangible variants reuse the
        // table of their base method. Any DepreciationMethod not listed returns null, so callers
        // must handle a null rate.
        if (deprMethod instanceof FixedAmountDepreciation) {
            // 定額償却
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof FixedAmountDailyDepreciation) {
            // 定額償却（日割）
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof OldFixedAmountDepreciation) {
            // 旧定額償却
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof OldFixedAmountDailyDepreciation) {
            // 旧定額償却（日割）
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof FixedAmountIntangibleDepreciation) {
            // 無形資産定額法
            return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof OldFixedAmountIntangibleDepreciation) {
            // 無形資産旧定額法
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod instanceof OldFixedPercentageDepreciation) {
            // 旧定率法
            return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        // 上記以外は償却率なし
        return null;

    }

    /**
     * 償却方法毎の償却率
     * 
     * @param deprMethod 償却方法
     * @param estimatedLife　耐用年数
     * @param acqDate 取得日
     * @return 償却率
     */
    @Override
    public BigDecimal getDeprRare(int deprMethod, BigDecimal estimatedLife, Date acqDate) {

        // Codes 1, 14 and 2 share one rule split at the earlier threshold. Code 3 is split at both
        // thresholds, newest table first. Codes 6 and 7 ignore acqDate. Any other code returns
        // null.
        if (deprMethod == 1) {
            // 定額法

            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 2007年4月1日以降取得資産は定額法の償却率を使用
                return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            } else {
                // 2007年4月1日前取得資産は旧定額法の償却率を使用
                return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            }

        } else if (deprMethod == 14) {
            // 定額法系

            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 2007年4月1日以降取得資産は定額法の償却率を使用
                return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            } else {
                // 2007年4月1日前取得資産は旧定額法の償却率を使用
                return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            }

        } else if (deprMethod == 2) {
            // 定額法系

            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 2007年4月1日以降取得資産は定額法の償却率を使用
                return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            } else {
                // 2007年4月1日前取得資産は旧定額法の償却率を使用
                return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            }

        } else if (deprMethod == 3) {
            // 定率法

            if (acqDate.compareTo(FaConst.LAW_DATE_20120401) >= 0) {
                // 2012年4月1日以降取得資産の定率法
                return FixedPercentageRate20120401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

            } else if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 2007年4月1日以降取得資産の定率法
                return FixedPercentageRate20070401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

            } else {
                // 2007年4月1日前取得資産は旧定率法の償却率を使用
                return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
            }

        } else if (deprMethod == 6) {
            // 旧定額法
            return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (deprMethod == 7) {
            // 旧定率法
            return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        }

        // 上記以外は償却率なし
        return null;

    }

    /**
     * 減損後の償却率の取得
     * 
     * @param deprMethod 償却方法
     * @param acqDate 取得日
     * @param estimatedLife 耐用年数
     * @param impairmentNendo 減損年度
     * @param impairmentTukido 減損月度
     * @param acqNendo 取得年度
     * @param valueAmount 取得価額
     * @param salvageAmount 残存価額
     * @return 償却率
     */
    @Override
    public BigDecimal getAfterImpairmentRate(int deprMethod, Date acqDate, BigDecimal estimatedLife,
            int impairmentNendo, int impairmentTukido, int acqNendo, BigDecimal valueAmount, BigDecimal salvageAmount) {

        // Works on a copy, so the caller's impairmentNendo is left as it is.
        int gensonNendo = impairmentNendo;

        // An impairment in month 12 is counted from the next year. That shortens the remaining
        // life used below by one.
        if (impairmentTukido == 12) {
            // 12月度の減損は翌年度扱い
            gensonNendo++;
        }

        // The acquisition date picks the new or old straight-line table; both branches use the
        // adjusted year.
        if (1 == deprMethod || 2 == deprMethod || 14 == deprMethod) {

            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                return getFixAmountAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife);
            } else {
                return getOldFixAmountAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife);
            }

        } else if (3 == deprMethod) {
            // 定率法

            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // Both branches call the same calculation, so for code 3 the acquisition date has
                // no effect after an impairment.
                return getOldFixPercentageAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife, valueAmount,
                        salvageAmount);

            } else {
                // 取得日によらず同じ計算
                return getOldFixPercentageAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife, valueAmount,
                        salvageAmount);
            }

        }

        // 上記以外は償却率なし
        return null;

    }

    /**
     * 定額法の償却率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @return 定額法の償却率
     */
    @Override
    public BigDecimal getFixAmountRate(BigDecimal estimatedLife) {
        // Life 1 reads index 0, and the fraction of a non-integer life is dropped.
        return FixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 減損後の定額法の償却率の取得
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 定額法の償却率
     */
    @Override
    public BigDecimal getFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
        // 減損して残りの耐用年数を求める
        int remainEstimatedLife = (estimatedLife.intValue() - (impairmentNendo - acqNendo)) - 1;

        // Example: life 10, acquired in year N, impaired in N+3 gives 10 - 3 - 1 = 6, the entry
        // for a 7-year life. Once elapsed years reach the life, the index is clamped to 0, the
        // 1-year entry.
        if (remainEstimatedLife < 0) {
            remainEstimatedLife = 0;
        }
        // The index is the remaining life minus one, matching the plain getter's convention.
        return FixedAmountRate.DEPRECIATION_RATE[remainEstimatedLife];
    }

    /**
     * 旧定額法の償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @return 旧定額法の償却率
     */
    @Override
    public BigDecimal getOldFixAmountRate(BigDecimal estimatedLife) {
        // Same indexing as getFixAmountRate, but on the old straight-line table.
        return OldFixedAmountRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
    }

    /**
     * 減損後の旧定額法の償却率の取得
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 旧定額法の償却率
     */
    @Override
    public BigDecimal getOldFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
        // 減損して残りの耐用年数を求める
        int remainEstimatedLife = (estimatedLife.intValue() - (impairmentNendo - acqNendo)) - 1;

        // Same remaining-life arithmetic and clamp as the new straight-line version.
        if (remainEstimatedLife < 0) {
            remainEstimatedLife = 0;
        }
        // Reads the old straight-line table at the remaining-life index.
        return OldFixedAmountRate.DEPRECIATION_RATE[remainEstimatedLife];
    }

    /**
     * 旧定率法の償却率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @return 旧定率法の償却率
     */
    @Override
    public BigDecimal getOldFixPercentageRate(BigDecimal estimatedLife) {
        // The same table getDeprSalvegeRate subtracts from 1.
        return OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

    }

    /**
     * 減損後の旧定率法の償却率の取得
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @param valueAmount 取得価額
     * @param salvageAmount 残存価額
     * @return 旧定率法の償却率
     */
    @Override
    public BigDecimal getOldFixPercentageAfterImpairmentRate(int acqNendo, int impairmentNendo,
            BigDecimal estimatedLife, BigDecimal valueAmount, BigDecimal salvageAmount) {

        // 減損して残りの耐用年数を求める
        int remainEstimatedLife = (estimatedLife.intValue() - (impairmentNendo - acqNendo));

        // 0以下なら1年
        if (remainEstimatedLife <= 0) {
            // Unlike the straight-line versions, no 1 is subtracted here. The life is used as an
            // exponent's denominator, so it must stay at least 1 to avoid dividing by zero.
            remainEstimatedLife = 1;
        }

        // A zero value would make the division below fail, so the rate is zero instead.
        if (BigDecimal.ZERO.compareTo(valueAmount) == 0) {
            return BigDecimal.ZERO;
        }

        // 残存価額割合
        BigDecimal deprRate = salvageAmount.divide(valueAmount, 10, BigDecimal.ROUND_HALF_UP);

        // 割合分母
        BigDecimal bunbo = BigDecimal.ONE.divide(new BigDecimal(remainEstimatedLife), 10, BigDecimal.ROUND_HALF_UP);

        // 累乗
        deprRate = new BigDecimal(Math.pow(deprRate.doubleValue(), bunbo.doubleValue()));

        // 償却率
        deprRate = BigDecimal.ONE.subtract(deprRate);

        // 小数第3位に丸め
        deprRate = DecimalUtil.roundNum(deprRate, 3);

        // Rate = 1 - (salvage / value)^(1 / remaining years). Example: value 1,000,000, salvage
        // 100,000, 2 years left: 0.1^0.5 = 0.31623…, so the rate is 0.68377…, which roundNum then
        // brings to three decimal places. The power is computed in double, so digits past the
        // 3-place rounding are not exact.
        return deprRate;
    }

    /**
     * 定率法の残存率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @return 定率法の残存率
     */
    @Override
    public BigDecimal getDeprSalvegeRate(BigDecimal estimatedLife) {
        // 1から旧定率法の償却率を引く
        return BigDecimal.ONE.subtract(OldFixedPercentageRate.DEPRECIATION_RATE[estimatedLife.intValue() - 1]);
    }

    /**
     * 定率法の償却率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @param acqDate 取得日
     * @return 定率法の償却率
     */
    @Override
    public BigDecimal getFixPercentageRate(BigDecimal estimatedLife, Date acqDate) {

        // Acquisitions on or after the later threshold use the newer table, and those between the
        // two thresholds use the other one.
        if (acqDate.compareTo(FaConst.LAW_DATE_20120401) >= 0) {
            // 定率法（2012年4月1日以後取得分）
            return FixedPercentageRate20120401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];

        } else if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
            // 定率法（2007年4月1日以降取得分）
            return FixedPercentageRate20070401.DEPRECIATION_RATE[estimatedLife.intValue() - 1];
        }

        // Acquisitions before the earlier threshold have no rate in this method and raise an
        // exception instead of returning null.
        throw new UnsupportedOperationException();
    }

    /**
     * 定率法の保証率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @param acqDate 取得日
     * @return 定率法の保証率
     */
    @Override
    public BigDecimal getFixedPercentageGuaranteeRate(BigDecimal estimatedLife, Date acqDate) {

        // Uses the same date split as getFixPercentageRate, reading the guarantee-rate table of
        // the chosen class.
        if (acqDate.compareTo(FaConst.LAW_DATE_20120401) >= 0) {
            // 定率法（2012年4月1日以後取得分）
            return FixedPercentageRate20120401.GUARANTEE_RATE[estimatedLife.intValue() - 1];

        } else if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
            // 定率法（2007年4月1日以降取得分）
            return FixedPercentageRate20070401.GUARANTEE_RATE[estimatedLife.intValue() - 1];
        }

        // An acquisition before the earlier threshold throws instead of returning null.
        throw new UnsupportedOperationException();
    }

    /**
     * 定率法の改定償却率の取得
     * 
     * @param estimatedLife 法定耐用年数
     * @param acqDate 取得日
     * @return 定率法の改定償却率
     */
    @Override
    public BigDecimal getFixedPercentageReRate(BigDecimal estimatedLife, Date acqDate) {

        // Uses the same date split again, reading REVISE_RATE of the chosen class.
        if (acqDate.compareTo(FaConst.LAW_DATE_20120401) >= 0) {
            // 定率法（2012年4月1日以後取得分）
            return FixedPercentageRate20120401.REVISE_RATE[estimatedLife.intValue() - 1];

        } else if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
            // 定率法（2007年4月1日以降取得分）
            return FixedPercentageRate20070401.REVISE_RATE[estimatedLife.intValue() - 1];
        }

        // An acquisition before the earlier threshold throws instead of returning null.
        throw new UnsupportedOperationException();
    }
}
