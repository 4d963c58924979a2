/*
 * Holds one row of a yearly ship estimate: target year, managing and owning company, vessel, an
 * exchange rate, and a JPY and a USD amount for each of the twelve months plus a total. Plain
 * getters and setters store and return the fields unchanged. The *UsdSum getters instead derive a
 * combined USD figure on each call by passing their own USD and JPY pair to getUsdSum. That helper
 * converts the JPY amount with the shared rate field and rounds it to the shared decimalPoint
 * field. So rate and decimalPoint must be set before any *UsdSum getter is read, and changing
 * either changes every derived value at once.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 動静見積のView Object
 */
public class ShipEstimateAgreementViewObject extends TransferBase {

    /** 対象年 */
    protected String targetYear = null;

    /** 管理会社コード */
    protected String managerCompanyCode = null;

    /** 管理会社名 */
    protected String managerCompanyNameS = null;

    /** 所有会社コード */
    protected String ownerCompanyCode = null;

    /** 所有会社名 */
    protected String ownerCompanyNameS = null;

    /** 船舶コード */
    protected String vesselCode = null;

    /** 船舶名 */
    protected String vesselNameS = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 合計(JPY) */
    protected BigDecimal estimateSumJpy = null;

    /** 合計(USD) */
    protected BigDecimal estimateSumUsd = null;

    /** 1月(JPY) */
    protected BigDecimal estimate01Jpy = null;

    /** 1月(USD) */
    protected BigDecimal estimate01Usd = null;

    /** 2月(JPY) */
    protected BigDecimal estimate02Jpy = null;

    /** 2月(USD) */
    protected BigDecimal estimate02Usd = null;

    /** 3月(JPY) */
    protected BigDecimal estimate03Jpy = null;

    /** 3月(USD) */
    protected BigDecimal estimate03Usd = null;

    /** 4月(JPY) */
    protected BigDecimal estimate04Jpy = null;

    /** 4月(USD) */
    protected BigDecimal estimate04Usd = null;

    /** 5月(JPY) */
    protected BigDecimal estimate05Jpy = null;

    /** 5月(USD) */
    protected BigDecimal estimate05Usd = null;

    /** 6月(JPY) */
    protected BigDecimal estimate06Jpy = null;

    /** 6月(USD) */
    protected BigDecimal estimate06Usd = null;

    /** 7月(JPY) */
    protected BigDecimal estimate07Jpy = null;

    /** 7月(USD) */
    protected BigDecimal estimate07Usd = null;

    /** 8月(JPY) */
    protected BigDecimal estimate08Jpy = null;

    /** 8月(USD) */
    protected BigDecimal estimate08Usd = null;

    /** 9月(JPY) */
    protected BigDecimal estimate09Jpy = null;

    /** 9月(USD) */
    protected BigDecimal estimate09Usd = null;

    /** 10月(JPY) */
    protected BigDecimal estimate10Jpy = null;

    /** 10月(USD) */
    protected BigDecimal estimate10Usd = null;

    /** 11月(JPY) */
    protected BigDecimal estimate11Jpy = null;

    /** 11月(USD) */
    protected BigDecimal estimate11Usd = null;

    /** 12月(JPY) */
    protected BigDecimal estimate12Jpy = null;

    /** 12月(USD) */
    protected BigDecimal estimate12Usd = null;

    /** 会社の小数点以下桁数 */
    protected Integer decimalPoint = null;

    /**
     * @return 対象年
     */
    public String getTargetYear() {
        // Returned exactly as stored; neither this getter nor its setter checks the string's
        // format or range.
        return targetYear;
    }

    /**
     * @param targetYear 対象年
     */
    public void setTargetYear(String targetYear) {
        this.targetYear = targetYear;
    }

    /**
     * @return 管理会社コード
     */
    public String getManagerCompanyCode() {
        return managerCompanyCode;
    }

    /**
     * @param managerCompanyCode 管理会社コード
     */
    public void setManagerCompanyCode(String managerCompanyCode) {
        this.managerCompanyCode = managerCompanyCode;
    }

    /**
     * @return 管理会社名
     */
    public String getManagerCompanyNameS() {
        return managerCompanyNameS;
    }

    /**
     * @param managerCompanyNameS 管理会社名
     */
    public void setManagerCompanyNameS(String managerCompanyNameS) {
        this.managerCompanyNameS = managerCompanyNameS;
    }

    /**
     * @return 所有会社コード
     */
    public String getOwnerCompanyCode() {
        return ownerCompanyCode;
    }

    /**
     * @param ownerCompanyCode 所有会社コード
     */
    public void setOwnerCompanyCode(String ownerCompanyCode) {
        this.ownerCompanyCode = ownerCompanyCode;
    }

    /**
     * @return 所有会社名
     */
    public String getOwnerCompanyNameS() {
        return ownerCompanyNameS;
    }

    /**
     * @param ownerCompanyNameS 所有会社名
     */
    public void setOwnerCompanyNameS(String ownerCompanyNameS) {
        this.ownerCompanyNameS = ownerCompanyNameS;
    }

    /**
     * @return 船舶コード
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode 船舶コード
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return 船舶名
     */
    public String getVesselNameS() {
        return vesselNameS;
    }

    /**
     * @param vesselNameS 船舶名
     */
    public void setVesselNameS(String vesselNameS) {
        this.vesselNameS = vesselNameS;
    }

    /**
     * @return レート
     */
    public BigDecimal getRate() {
        // getUsdSum divides every JPY amount by this one rate, so a single rate applies to all
        // twelve months and to the total of this row.
        return rate;
    }

    /**
     * @param rate レート
     */
    public void setRate(BigDecimal rate) {
        // If DecimalUtil.isNullOrZero holds for the rate set here, every *UsdSum getter skips
        // conversion and returns only its stored USD amount.
        this.rate = rate;
    }

    /**
     * @return 合計(JPY)
     */
    public BigDecimal getEstimateSumJpy() {
        return estimateSumJpy;
    }

    /**
     * @param estimateSumJpy 合計(JPY)
     */
    public void setEstimateSumJpy(BigDecimal estimateSumJpy) {
        // Stored independently of the twelve monthly JPY fields; nothing here checks that it
        // equals their sum.
        this.estimateSumJpy = estimateSumJpy;
    }

    /**
     * @return 合計(USD):実際の数値
     */
    public BigDecimal getEstimateSumUsd() {
        // Returns the raw USD total as stored, without any converted JPY; getEstimateSumUsdSum
        // gives the combined figure.
        return estimateSumUsd;
    }

    /**
     * @param estimateSumUsd 合計(USD)
     */
    public void setEstimateSumUsd(BigDecimal estimateSumUsd) {
        this.estimateSumUsd = estimateSumUsd;
    }

    /**
     * @return 合計(USD):計算値
     */
    public BigDecimal getEstimateSumUsdSum() {
        // Combines the stored total fields, not the twelve monthly results, so it can differ from
        // adding the monthly *UsdSum values after per-month rounding. Example: estimateSumUsd
        // 1000, estimateSumJpy 30000, rate 150, decimalPoint 2 gives 1000 + 200.00 = 1200.00.
        return getUsdSum(estimateSumUsd, estimateSumJpy);
    }

    /**
     * @return 1月(JPY)
     */
    public BigDecimal getEstimate01Jpy() {
        return estimate01Jpy;
    }

    /**
     * @param estimate01Jpy 1月(JPY)
     */
    public void setEstimate01Jpy(BigDecimal estimate01Jpy) {
        this.estimate01Jpy = estimate01Jpy;
    }

    /**
     * @return 1月(USD):実際の数値
     */
    public BigDecimal getEstimate01Usd() {
        // Raw stored value, so a null comes back as null; getEstimate01UsdSum instead passes it
        // through DecimalUtil.avoidNull before adding.
        return estimate01Usd;
    }

    /**
     * @param estimate01Usd 1月(USD)
     */
    public void setEstimate01Usd(BigDecimal estimate01Usd) {
        this.estimate01Usd = estimate01Usd;
    }

    /**
     * @return 1月(USD):計算値
     */
    public BigDecimal getEstimate01UsdSum() {
        // Recomputed on every call from estimate01Usd and estimate01Jpy; each later month's
        // *UsdSum getter follows the same pattern with its own pair of fields.
        return getUsdSum(estimate01Usd, estimate01Jpy);
    }

    /**
     * @return 2月(JPY)
     */
    public BigDecimal getEstimate02Jpy() {
        return estimate02Jpy;
    }

    /**
     * @param estimate02Jpy 2月(JPY)
     */
    public void setEstimate02Jpy(BigDecimal estimate02Jpy) {
        this.estimate02Jpy = estimate02Jpy;
    }

    /**
     * @return 2月(USD):実際の数値
     */
    public BigDecimal getEstimate02Usd() {
        return estimate02Usd;
    }

    /**
     * @param estimate02Usd 2月(USD)
     */
    public void setEstimate02Usd(BigDecimal estimate02Usd) {
        this.estimate02Usd = estimate02Usd;
    }

    /**
     * @return 2月(USD):計算値
     */
    public BigDecimal getEstimate02UsdSum() {
        return getUsdSum(estimate02Usd, estimate02Jpy);
    }

    /**
     * @return 3月(JPY)
     */
    public BigDecimal getEstimate03Jpy() {
        return estimate03Jpy;
    }

    /**
     * @param estimate03Jpy 3月(JPY)
     */
    public void setEstimate03Jpy(BigDecimal estimate03Jpy) {
        this.estimate03Jpy = estimate03Jpy;
    }

    /**
     * @return 3月(USD):実際の数値
     */
    public BigDecimal getEstimate03Usd() {
        return estimate03Usd;
    }

    /**
     * @param estimate03Usd 3月(USD)
     */
    public void setEstimate03Usd(BigDecimal estimate03Usd) {
        this.estimate03Usd = estimate03Usd;
    }

    /**
     * @return 3月(USD):計算値
     */
    public BigDecimal getEstimate03UsdSum() {
        return getUsdSum(estimate03Usd, estimate03Jpy);
    }

    /**
     * @return 4月(JPY)
     */
    public BigDecimal getEstimate04Jpy() {
        return estimate04Jpy;
    }

    /**
     * @param estimate04Jpy 4月(JPY)
     */
    public void setEstimate04Jpy(BigDecimal estimate04Jpy) {
        this.estimate04Jpy = estimate04Jpy;
    }

    /**
     * @return 4月(USD):実際の数値
     */
    public BigDecimal getEstimate04Usd() {
        return estimate04Usd;
    }

    /**
     * @param estimate04Usd 4月(USD)
     */
    public void setEstimate04Usd(BigDecimal estimate04Usd) {
        this.estimate04Usd = estimate04Usd;
    }

    /**
     * @return 4月(USD):計算値
     */
    public BigDecimal getEstimate04UsdSum() {
        // Argument order matters: getUsdSum takes the USD amount first and the JPY amount second,
        // and only the second is divided by the rate.
        return getUsdSum(estimate04Usd, estimate04Jpy);
    }

    /**
     * @return 5月(JPY)
     */
    public BigDecimal getEstimate05Jpy() {
        return estimate05Jpy;
    }

    /**
     * @param estimate05Jpy 5月(JPY)
     */
    public void setEstimate05Jpy(BigDecimal estimate05Jpy) {
        this.estimate05Jpy = estimate05Jpy;
    }

    /**
     * @return 5月(USD):実際の数値
     */
    public BigDecimal getEstimate05Usd() {
        return estimate05Usd;
    }

    /**
     * @param estimate05Usd 5月(USD)
     */
    public void setEstimate05Usd(BigDecimal estimate05Usd) {
        this.estimate05Usd = estimate05Usd;
    }

    /**
     * @return 5月(USD):計算値
     */
    public BigDecimal getEstimate05UsdSum() {
        return getUsdSum(estimate05Usd, estimate05Jpy);
    }

    /**
     * @return 6月(JPY)
     */
    public BigDecimal getEstimate06Jpy() {
        return estimate06Jpy;
    }

    /**
     * @param estimate06Jpy 6月(JPY)
     */
    public void setEstimate06Jpy(BigDecimal estimate06Jpy) {
        this.estimate06Jpy = estimate06Jpy;
    }

    /**
     * @return 6月(USD):実際の数値
     */
    public BigDecimal getEstimate06Usd() {
        return estimate06Usd;
    }

    /**
     * @param estimate06Usd 6月(USD)
     */
    public void setEstimate06Usd(BigDecimal estimate06Usd) {
        this.estimate06Usd = estimate06Usd;
    }

    /**
     * @return 6月(USD):計算値
     */
    public BigDecimal getEstimate06UsdSum() {
        return getUsdSum(estimate06Usd, estimate06Jpy);
    }

    /**
     * @return 7月(JPY)
     */
    public BigDecimal getEstimate07Jpy() {
        return estimate07Jpy;
    }

    /**
     * @param estimate07Jpy 7月(JPY)
     */
    public void setEstimate07Jpy(BigDecimal estimate07Jpy) {
        this.estimate07Jpy = estimate07Jpy;
    }

    /**
     * @return 7月(USD):実際の数値
     */
    public BigDecimal getEstimate07Usd() {
        return estimate07Usd;
    }

    /**
     * @param estimate07Usd 7月(USD)
     */
    public void setEstimate07Usd(BigDecimal estimate07Usd) {
        this.estimate07Usd = estimate07Usd;
    }

    /**
     * @return 7月(USD):計算値
     */
    public BigDecimal getEstimate07UsdSum() {
        return getUsdSum(estimate07Usd, estimate07Jpy);
    }

    /**
     * @return 8月(JPY)
     */
    public BigDecimal getEstimate08Jpy() {
        return estimate08Jpy;
    }

    /**
     * @param estimate08Jpy 8月(JPY)
     */
    public void setEstimate08Jpy(BigDecimal estimate08Jpy) {
        this.estimate08Jpy = estimate08Jpy;
    }

    /**
     * @return 8月(USD):実際の数値
     */
    public BigDecimal getEstimate08Usd() {
        return estimate08Usd;
    }

    /**
     * @param estimate08Usd 8月(USD)
     */
    public void setEstimate08Usd(BigDecimal estimate08Usd) {
        this.estimate08Usd = estimate08Usd;
    }

    /**
     * @return 8月(USD):計算値
     */
    public BigDecimal getEstimate08UsdSum() {
        // Like every derived getter, this reads rate and decimalPoint at the moment of the call
        // rather than at the time the monthly amounts were set.
        return getUsdSum(estimate08Usd, estimate08Jpy);
    }

    /**
     * @return 9月(JPY)
     */
    public BigDecimal getEstimate09Jpy() {
        return estimate09Jpy;
    }

    /**
     * @param estimate09Jpy 9月(JPY)
     */
    public void setEstimate09Jpy(BigDecimal estimate09Jpy) {
        this.estimate09Jpy = estimate09Jpy;
    }

    /**
     * @return 9月(USD):実際の数値
     */
    public BigDecimal getEstimate09Usd() {
        return estimate09Usd;
    }

    /**
     * @param estimate09Usd 9月(USD)
     */
    public void setEstimate09Usd(BigDecimal estimate09Usd) {
        this.estimate09Usd = estimate09Usd;
    }

    /**
     * @return 9月(USD):計算値
     */
    public BigDecimal getEstimate09UsdSum() {
        return getUsdSum(estimate09Usd, estimate09Jpy);
    }

    /**
     * @return 10月(JPY)
     */
    public BigDecimal getEstimate10Jpy() {
        return estimate10Jpy;
    }

    /**
     * @param estimate10Jpy 10月(JPY)
     */
    public void setEstimate10Jpy(BigDecimal estimate10Jpy) {
        this.estimate10Jpy = estimate10Jpy;
    }

    /**
     * @return 10月(USD):実際の数値
     */
    public BigDecimal getEstimate10Usd() {
        return estimate10Usd;
    }

    /**
     * @param estimate10Usd 10月(USD)
     */
    public void setEstimate10Usd(BigDecimal estimate10Usd) {
        this.estimate10Usd = estimate10Usd;
    }

    /**
     * @return 10月(USD):計算値
     */
    public BigDecimal getEstimate10UsdSum() {
        return getUsdSum(estimate10Usd, estimate10Jpy);
    }

    /**
     * @return 11月(JPY)
     */
    public BigDecimal getEstimate11Jpy() {
        return estimate11Jpy;
    }

    /**
     * @param estimate11Jpy 11月(JPY)
     */
    public void setEstimate11Jpy(BigDecimal estimate11Jpy) {
        this.estimate11Jpy = estimate11Jpy;
    }

    /**
     * @return 11月(USD):実際の数値
     */
    public BigDecimal getEstimate11Usd() {
        return estimate11Usd;
    }

    /**
     * @param estimate11Usd 11月(USD)
     */
    public void setEstimate11Usd(BigDecimal estimate11Usd) {
        this.estimate11Usd = estimate11Usd;
    }

    /**
     * @return 11月(USD):計算値
     */
    public BigDecimal getEstimate11UsdSum() {
        return getUsdSum(estimate11Usd, estimate11Jpy);
    }

    /**
     * @return 12月(JPY)
     */
    public BigDecimal getEstimate12Jpy() {
        return estimate12Jpy;
    }

    /**
     * @param estimate12Jpy 12月(JPY)
     */
    public void setEstimate12Jpy(BigDecimal estimate12Jpy) {
        this.estimate12Jpy = estimate12Jpy;
    }

    /**
     * @return 12月(USD):実際の数値
     */
    public BigDecimal getEstimate12Usd() {
        return estimate12Usd;
    }

    /**
     * @param estimate12Usd 12月(USD)
     */
    public void setEstimate12Usd(BigDecimal estimate12Usd) {
        this.estimate12Usd = estimate12Usd;
    }

    /**
     * @return 12月(USD):計算値
     */
    public BigDecimal getEstimate12UsdSum() {
        // Last of the per-month derived getters. A BigDecimal it has already returned does not
        // change if setRate or setDecimalPoint is called afterward; the getter must be called
        // again.
        return getUsdSum(estimate12Usd, estimate12Jpy);
    }

    /**
     * @return decimalPoint 会社の小数点以下桁数
     */
    public Integer getDecimalPoint() {
        // The number of decimal places applied to the converted JPY part only; the stored USD part
        // is added without rounding.
        return decimalPoint;
    }

    /**
     * @param decimalPoint 会社の小数点以下桁数
     */
    public void setDecimalPoint(Integer decimalPoint) {
        // Must be non-null before any *UsdSum getter runs with a nonzero rate, because getUsdSum
        // unboxes it with intValue() and a null would throw NullPointerException.
        this.decimalPoint = decimalPoint;
    }

    /**
     * USD計算(JPYをレートで換算してUSDに加算)
     *
     * @param usd USD金額
     * @param jpy JPY金額
     * @return USD計算結果
     */
    protected BigDecimal getUsdSum(BigDecimal usd, BigDecimal jpy) {
        // Skipping conversion when the rate is null or zero keeps divideRound from being called
        // with a missing or zero divisor.
        if (!DecimalUtil.isNullOrZero(rate)) {
            // Null USD or JPY amounts pass through DecimalUtil.avoidNull before the arithmetic.
            // The JPY part is divided by the rate and rounded to decimalPoint places, then added
            // to the USD part. Example: usd 50, jpy 15000, rate 150, decimalPoint 2 gives 50 +
            // 100.00 = 150.00.
            return DecimalUtil.avoidNull(usd).add(
                DecimalUtil.divideRound(DecimalUtil.avoidNull(jpy), rate, decimalPoint.intValue()));
        } else {
            // Without a usable rate the JPY amount is dropped rather than converted, so the result
            // is just the USD amount after avoidNull.
            return DecimalUtil.avoidNull(usd);
        }
    }

}
