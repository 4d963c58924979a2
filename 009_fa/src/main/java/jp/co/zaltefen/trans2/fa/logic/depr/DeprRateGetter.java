package jp.co.zaltefen.trans2.fa.logic.depr;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 償却率インターフェース
 */
public interface DeprRateGetter extends Serializable {

    /**
     * 償却率の取得
     * 
     * @param deprMethod 償却方法
     * @param estimatedLife 耐用年数
     * @return 償却率
     */
    BigDecimal getDeprRare(DepreciationMethod deprMethod, BigDecimal estimatedLife);

    /**
     * 償却率の取得
     * 
     * @param deprMethod 償却方法
     * @param estimatedLife 耐用年数
     * @param acqDate 取得日
     * @return 償却率
     */
    BigDecimal getDeprRare(int deprMethod, BigDecimal estimatedLife, Date acqDate);

    /**
     * 償却率の取得 減損後
     * 
     * @param deprMethod 償却方法
     * @param acqDate 取得日
     * @param estimatedLife 耐用年数
     * @param impairmentNendo 減損年度
     * @param impairmentTukido 減損月度
     * @param acqNendo 取得年度
     * @param valueAmount 取得原価
     * @param salvageAmount 残存価額
     * @return 償却率
     */
    BigDecimal getAfterImpairmentRate(int deprMethod, Date acqDate, BigDecimal estimatedLife, int impairmentNendo,
            int impairmentTukido, int acqNendo, BigDecimal valueAmount, BigDecimal salvageAmount);

    /**
     * 定額法の償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @return 定額法の償却率
     */
    BigDecimal getFixAmountRate(BigDecimal estimatedLife);

    /**
     * 減損後の定額法の償却率の取得
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 定額法の償却率
     */
    BigDecimal getFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife);

    /**
     * 旧定額法の償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @return 旧定額法の償却率
     */
    BigDecimal getOldFixAmountRate(BigDecimal estimatedLife);

    /**
     * 減損後の旧定額法の償却率の取得
     * 
     * @param acqNendo 取得年度
     * @param impairmentNendo 減損年度
     * @param estimatedLife 耐用年数
     * @return 旧定額法の償却率
     */
    BigDecimal getOldFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife);

    /**
     * 旧定率法の償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @return 旧定率法の償却率
     */
    BigDecimal getOldFixPercentageRate(BigDecimal estimatedLife);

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
    BigDecimal getOldFixPercentageAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife,
            BigDecimal valueAmount, BigDecimal salvageAmount);

    /**
     * 定率法の残存率の取得
     * 
     * @param estimatedLife 耐用年数
     * @return 定率法の残存率
     */
    BigDecimal getDeprSalvegeRate(BigDecimal estimatedLife);

    /**
     * 定率法の償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得日
     * @return 定率法の償却率
     */
    BigDecimal getFixPercentageRate(BigDecimal estimatedLife, Date acqDate);

    /**
     * 定率法の保証率の取得
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得日
     * @return 定率法の保証率
     */
    BigDecimal getFixedPercentageGuaranteeRate(BigDecimal estimatedLife, Date acqDate);

    /**
     * 定率法の改定償却率の取得
     * 
     * @param estimatedLife 耐用年数
     * @param acqDate 取得日
     * @return 定率法の改定償却率
     */
    BigDecimal getFixedPercentageReRate(BigDecimal estimatedLife, Date acqDate);

}
