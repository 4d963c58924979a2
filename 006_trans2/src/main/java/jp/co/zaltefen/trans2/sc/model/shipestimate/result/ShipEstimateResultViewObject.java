package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 試算実績表示クラス
 */
public class ShipEstimateResultViewObject extends TransferBase {

	/** 精度 */
	protected int decimalPoint = 0;

	/** 対象年 */
	protected String targetYear = null;

	/** 管理会社コード */
	protected String managerCompanyCode = null;

	/** 管理会社名 */
	protected String managerCompanyNameS = null;

	/** 船主コード */
	protected String ownerCompanyCode = null;

	/** 船主名 */
	protected String ownerCompanyNameS = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名 */
	protected String vesselNameS = null;

	/** RATE */
	protected BigDecimal rate = null;

	/** EST(円) */
	protected BigDecimal estSumJpy = null;

	/** EST(ドル) */
	protected BigDecimal estSumUsd = null;

	/** EST(ドル円) */
	protected BigDecimal estSumUsdSum = null;

	/** ACT(円) */
	protected BigDecimal actSumJpy = null;

	/** ACT(ドル) */
	protected BigDecimal actSumUsd = null;

	/** ACT(ドル円) */
	protected BigDecimal actSumUsdSum = null;

	/**
	 * @return decimalPoint
	 */
	public Integer getDecimalPoint() {
		// The field is an int, so this never returns null; it returns 0 until a value is set.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(Integer decimalPoint) {
		// The value is unboxed into an int field, so passing null throws NullPointerException.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 対象年を返す。
	 * 
	 * @return targetYear
	 */

	public String getTargetYear() {
		return targetYear;
	}

	/**
	 * 対象年を設定する。
	 * 
	 * @param targetYear targetYear
	 */

	public void setTargetYear(String targetYear) {
		this.targetYear = targetYear;
	}

	/**
	 * 管理会社コードを返す。
	 * 
	 * @return managerCompanyCode
	 */

	public String getManagerCompanyCode() {
		return managerCompanyCode;
	}

	/**
	 * 管理会社コードを設定する。
	 * 
	 * @param managerCompanyCode managerCompanyCode
	 */

	public void setManagerCompanyCode(String managerCompanyCode) {
		this.managerCompanyCode = managerCompanyCode;
	}

	/**
	 * 管理会社名を返す。
	 * 
	 * @return managerCompanyNameS
	 */
	public String getManagerCompanyNameS() {
		return managerCompanyNameS;
	}

	/**
	 * 管理会社名を設定する。
	 * 
	 * @param managerCompanyNameS managerCompanyNameS
	 */

	public void setManagerCompanyNameS(String managerCompanyNameS) {
		this.managerCompanyNameS = managerCompanyNameS;
	}

	/**
	 * 船主コードを返す。
	 * 
	 * @return ownerCompanyCode
	 */

	public String getOwnerCompanyCode() {
		return ownerCompanyCode;
	}

	/**
	 * 船主コードを設定する。
	 * 
	 * @param ownerCompanyCode ownerCompanyCode
	 */

	public void setOwnerCompanyCode(String ownerCompanyCode) {
		this.ownerCompanyCode = ownerCompanyCode;
	}

	/**
	 * 船主名を返す。
	 * 
	 * @return ownerCompanyNameS
	 */

	public String getOwnerCompanyNameS() {
		return ownerCompanyNameS;
	}

	/**
	 * 船主名を設定する。
	 * 
	 * @param ownerCompanyNameS ownerCompanyNameS
	 */

	public void setOwnerCompanyNameS(String ownerCompanyNameS) {
		this.ownerCompanyNameS = ownerCompanyNameS;
	}

	/**
	 * 船コードを返す。
	 * 
	 * @return vesselCode
	 */

	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 船コードを設定する。
	 * 
	 * @param vesselCode vesselCode
	 */

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船名を返す。
	 * 
	 * @return vesselNameS
	 */
	public String getVesselNameS() {
		return vesselNameS;
	}

	/**
	 * 船名を設定する。
	 * 
	 * @param vesselNameS vesselNameS
	 */

	public void setVesselNameS(String vesselNameS) {
		this.vesselNameS = vesselNameS;
	}

	/**
	 * RATEを返す。
	 * 
	 * @return rate
	 */

	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * RATEを設定する。
	 * 
	 * @param rate rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * EST(円)を返す。
	 * 
	 * @return estSumJpy
	 */

	public BigDecimal getEstSumJpy() {
		return estSumJpy;
	}

	/**
	 * EST(円)を設定する。
	 * 
	 * @param estSumJpy estSumJpy
	 */

	public void setEstSumJpy(BigDecimal estSumJpy) {
		this.estSumJpy = estSumJpy;
	}

	/**
	 * EST(ドル)を返す。
	 * 
	 * @return estSumUsd
	 */
	public BigDecimal getEstSumUsd() {
		return estSumUsd;
	}

	/**
	 * EST(ドル)を設定する。
	 * 
	 * @param estSumUsd estSumUsd
	 */

	public void setEstSumUsd(BigDecimal estSumUsd) {
		this.estSumUsd = estSumUsd;
	}

	/**
	 * EST(ドル円)を返す。
	 * 
	 * @return estSumUsdSum
	 */

	public BigDecimal getEstSumUsdSum() {
		return estSumUsdSum;
	}

	/**
	 * EST(ドル円)を設定する。
	 * 
	 * @param estSumUsdSum estSumUsdSum
	 */

	public void setEstSumUsdSum(BigDecimal estSumUsdSum) {
		this.estSumUsdSum = estSumUsdSum;
	}

	/**
	 * ACT(円)を返す。
	 * 
	 * @return actSumJpy
	 */
	public BigDecimal getActSumJpy() {
		return actSumJpy;
	}

	/**
	 * ACT(円)を設定する。
	 * 
	 * @param actSumJpy actSumJpy
	 */

	public void setActSumJpy(BigDecimal actSumJpy) {
		this.actSumJpy = actSumJpy;
	}

	/**
	 * ACT(ドル)を返す。
	 * 
	 * @return actSumUsd
	 */

	public BigDecimal getActSumUsd() {
		return actSumUsd;
	}

	/**
	 * ACT(ドル)を設定する。
	 * 
	 * @param actSumUsd actSumUsd
	 */

	public void setActSumUsd(BigDecimal actSumUsd) {
		this.actSumUsd = actSumUsd;
	}

	/**
	 * ACT(ドル円)を返す。
	 * 
	 * @return actSumUsdSum
	 */

	public BigDecimal getActSumUsdSum() {
		return actSumUsdSum;
	}

	/**
	 * ACT(ドル円)を設定する。
	 * 
	 * @param actSumUsdSum actSumUsdSum
	 */
	public void setActSumUsdSum(BigDecimal actSumUsdSum) {
		this.actSumUsdSum = actSumUsdSum;
	}

	/**
	 * ACT/EST(円)を返す。
	 * 
	 * @return ACT/EST(円)
	 */
	public String getActPerEstYen() {
		// Ratio of actual to estimated yen. The three ratio getters differ only in which pair of
		// sums they pass.
		return getActPerEst(actSumJpy, estSumJpy);
	}

	/**
	 * ACT/EST(ドル)を返す。
	 * 
	 * @return ACT/EST(ドル)
	 */
	public String getActPerEstUsd() {
		return getActPerEst(actSumUsd, estSumUsd);
	}

	/**
	 * ACT/EST(ドル円)を返す。
	 * 
	 * @return ACT/EST(ドル円)
	 */
	public String getActPerEstUsdSum() {
		return getActPerEst(actSumUsdSum, estSumUsdSum);
	}

	/**
	 * ACT/EST算出
	 * 
	 * @param act ACT
	 * @param est EST
	 * @return act/est
	 */
	protected String getActPerEst(BigDecimal act, BigDecimal est) {
		// Null or zero on either side gives "0%" rather than dividing by zero or reporting a ratio
		// built on a missing figure.
		if (DecimalUtil.isNullOrZero(act) || DecimalUtil.isNullOrZero(est)) {
			return "0%";
		}

		// Rounded to 4 places before scaling, which leaves 2 decimals after multiplying by 100:
		// act 1 over est 3 gives 0.3333, then 33.3300.
		BigDecimal value = DecimalUtil.divideRound(act, est, 4);
		value = value.multiply(new BigDecimal(100));

		// Formatted with 2 decimal places and a percent sign, so the example above becomes 33.33%.
		// Act 150 over est 100 gives 150.00%, and a negative sum on one side gives a negative
		// percentage.
		return new StringBuilder().append(NumberFormatUtil.formatNumber(value, 2)).append("%").toString();
	}

}
