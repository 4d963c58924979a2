package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船費実績対比表 詳細情報
 */
public class ShipEstimateResultContrastDetail extends LedgerSheetDetail {

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** ｸﾞﾙｰﾌﾟｺｰﾄﾞ */
	protected String costItemGrpCode = null;

	/** ｸﾞﾙｰﾌﾟ名 */
	protected String costItemGrpName = null;

	/** 【見積】自社船 */
	protected BigDecimal estOwYen = null;

	/** 【見積】傭船 */
	protected BigDecimal estLsYen = null;

	/** 【見積】他社船(計) */
	protected BigDecimal estShipManagersYen = null;

	/** 【見積】他社船＋傭船 */
	protected BigDecimal estShipSmTotalYen = null;

	/** 【見積】合計(円) */
	protected BigDecimal estGTotalYen = null;

	/** 【実績】自社船 */
	protected BigDecimal actOwYen = null;

	/** 【実績】傭船 */
	protected BigDecimal actSmYen = null;

	/** 【実績】合計(円) */
	protected BigDecimal actTotalYen = null;

	/** 【実績／見積】自社船(%) */
	protected BigDecimal actPerEstOwYen = null;

	/** 【実績／見積】傭船(%) */
	protected BigDecimal actPerEstSmYen = null;

	/** 【実績／見積】合計(%) */
	protected BigDecimal actPerEstTotalYen = null;

	/** 【見積】自社船(US$) */
	protected BigDecimal estOwDoll = null;

	/** 【見積】傭船(US$) */
	protected BigDecimal estLsDoll = null;

	/** 【見積】他社船(計) */
	protected BigDecimal estShipManagersDoll = null;

	/** 【見積】他社船＋傭船 */
	protected BigDecimal estShipSmTotalDoll = null;

	/** 【見積】合計($) */
	protected BigDecimal estGTotalDoll = null;

	/** 【実績】自社船 */
	protected BigDecimal actOwDoll = null;

	/** 【実績】傭船 */
	protected BigDecimal actSmDoll = null;

	/** 【実績】合計($) */
	protected BigDecimal actTotalDoll = null;

	/** 【実績／見積】自社船 */
	protected BigDecimal actPerEstOwDoll = null;

	/** 【実績／見積】傭船 */
	protected BigDecimal actPerEstSmDoll = null;

	/** 【実績／見積】合計(%) */
	protected BigDecimal actPerEstTotalDoll = null;

	/** 集計用【見積】自社船 */
	protected BigDecimal estOwSum = null;

	/** 集計用【見積】傭船 */
	protected BigDecimal estLsSum = null;

	/** 集計用【見積】他社船(計) */
	protected BigDecimal estShipManagersSum = null;

	/** 集計用【見積】他社船＋傭船 */
	protected BigDecimal estShipSmTotalSum = null;

	/** 集計用【見積】合計 */
	protected BigDecimal estGTotalSum = null;

	/** 見積レート(円/ドル) */
	protected BigDecimal estYenPerDoll = null;

	/** 集計用【実績】自社船 */
	protected BigDecimal actOwSum = null;

	/** 集計用【実績】傭船 */
	protected BigDecimal actSmSum = null;

	/** 集計用【実績】合計 */
	protected BigDecimal actTotalSum = null;

	/** 実績レート(円/ドル) */
	protected BigDecimal actYenPerDoll = null;

	/** 集計用【実績／見積】自社船 */
	protected BigDecimal actPerEstOwSum = null;

	/** 集計用【実績／見積】傭船 */
	protected BigDecimal actPerEstSmSum = null;

	/** 集計用【実績／見積】合計 */
	protected BigDecimal actPerEstTotalSum = null;

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint セットする decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return costItemGrpCode
	 */
	public String getCostItemGrpCode() {
		return costItemGrpCode;
	}

	/**
	 * @param costItemGrpCode セットする costItemGrpCode
	 */
	public void setCostItemGrpCode(String costItemGrpCode) {
		this.costItemGrpCode = costItemGrpCode;
	}

	/**
	 * @return costItemGrpName
	 */
	public String getCostItemGrpName() {
		return costItemGrpName;
	}

	/**
	 * @param costItemGrpName セットする costItemGrpName
	 */
	public void setCostItemGrpName(String costItemGrpName) {
		this.costItemGrpName = costItemGrpName;
	}

	/**
	 * @return estOwYen
	 */
	public BigDecimal getEstOwYen() {
		return estOwYen;
	}

	/**
	 * @param estOwYen セットする estOwYen
	 */
	public void setEstOwYen(BigDecimal estOwYen) {
		this.estOwYen = estOwYen;
	}

	/**
	 * @return estLsYen
	 */
	public BigDecimal getEstLsYen() {
		return estLsYen;
	}

	/**
	 * @param estLsYen セットする estLsYen
	 */
	public void setEstLsYen(BigDecimal estLsYen) {
		this.estLsYen = estLsYen;
	}

	/**
	 * @return estShipManagersYen
	 */
	public BigDecimal getEstShipManagersYen() {
		return estShipManagersYen;
	}

	/**
	 * @param estShipManagersYen セットする estShipManagersYen
	 */
	public void setEstShipManagersYen(BigDecimal estShipManagersYen) {
		this.estShipManagersYen = estShipManagersYen;
	}

	/**
	 * @return estShipSmTotalYen
	 */
	public BigDecimal getEstShipSmTotalYen() {
		return estShipSmTotalYen;
	}

	/**
	 * @param estShipSmTotalYen セットする estShipSmTotalYen
	 */
	public void setEstShipSmTotalYen(BigDecimal estShipSmTotalYen) {
		this.estShipSmTotalYen = estShipSmTotalYen;
	}

	/**
	 * @return estGTotalYen
	 */
	public BigDecimal getEstGTotalYen() {
		return estGTotalYen;
	}

	/**
	 * @param estGTotalYen セットする estGTotalYen
	 */
	public void setEstGTotalYen(BigDecimal estGTotalYen) {
		this.estGTotalYen = estGTotalYen;
	}

	/**
	 * @return actOwYen
	 */
	public BigDecimal getActOwYen() {
		return actOwYen;
	}

	/**
	 * @param actOwYen セットする actOwYen
	 */
	public void setActOwYen(BigDecimal actOwYen) {
		this.actOwYen = actOwYen;
	}

	/**
	 * @return actSmYen
	 */
	public BigDecimal getActSmYen() {
		return actSmYen;
	}

	/**
	 * @param actSmYen セットする actSmYen
	 */
	public void setActSmYen(BigDecimal actSmYen) {
		this.actSmYen = actSmYen;
	}

	/**
	 * @return actTotalYen
	 */
	public BigDecimal getActTotalYen() {
		return actTotalYen;
	}

	/**
	 * @param actTotalYen セットする actTotalYen
	 */
	public void setActTotalYen(BigDecimal actTotalYen) {
		this.actTotalYen = actTotalYen;
	}

	/**
	 * @return actPerEstOwYen
	 */
	public BigDecimal getActPerEstOwYen() {
		return actPerEstOwYen;
	}

	/**
	 * @param actPerEstOwYen セットする actPerEstOwYen
	 */
	public void setActPerEstOwYen(BigDecimal actPerEstOwYen) {
		this.actPerEstOwYen = actPerEstOwYen;
	}

	/**
	 * @return actPerEstSmYen
	 */
	public BigDecimal getActPerEstSmYen() {
		return actPerEstSmYen;
	}

	/**
	 * @param actPerEstSmYen セットする actPerEstSmYen
	 */
	public void setActPerEstSmYen(BigDecimal actPerEstSmYen) {
		this.actPerEstSmYen = actPerEstSmYen;
	}

	/**
	 * @return actPerEstTotalYen
	 */
	public BigDecimal getActPerEstTotalYen() {
		return actPerEstTotalYen;
	}

	/**
	 * @param actPerEstTotalYen セットする actPerEstTotalYen
	 */
	public void setActPerEstTotalYen(BigDecimal actPerEstTotalYen) {
		this.actPerEstTotalYen = actPerEstTotalYen;
	}

	/**
	 * @return estOwDoll
	 */
	public BigDecimal getEstOwDoll() {
		return estOwDoll;
	}

	/**
	 * @param estOwDoll セットする estOwDoll
	 */
	public void setEstOwDoll(BigDecimal estOwDoll) {
		this.estOwDoll = estOwDoll;
	}

	/**
	 * @return estLsDoll
	 */
	public BigDecimal getEstLsDoll() {
		return estLsDoll;
	}

	/**
	 * @param estLsDoll セットする estLsDoll
	 */
	public void setEstLsDoll(BigDecimal estLsDoll) {
		this.estLsDoll = estLsDoll;
	}

	/**
	 * @return estShipManagersDoll
	 */
	public BigDecimal getEstShipManagersDoll() {
		return estShipManagersDoll;
	}

	/**
	 * @param estShipManagersDoll セットする estShipManagersDoll
	 */
	public void setEstShipManagersDoll(BigDecimal estShipManagersDoll) {
		this.estShipManagersDoll = estShipManagersDoll;
	}

	/**
	 * @return estShipSmTotalDoll
	 */
	public BigDecimal getEstShipSmTotalDoll() {
		return estShipSmTotalDoll;
	}

	/**
	 * @param estShipSmTotalDoll セットする estShipSmTotalDoll
	 */
	public void setEstShipSmTotalDoll(BigDecimal estShipSmTotalDoll) {
		this.estShipSmTotalDoll = estShipSmTotalDoll;
	}

	/**
	 * @return estGTotalDoll
	 */
	public BigDecimal getEstGTotalDoll() {
		return estGTotalDoll;
	}

	/**
	 * @param estGTotalDoll セットする estGTotalDoll
	 */
	public void setEstGTotalDoll(BigDecimal estGTotalDoll) {
		this.estGTotalDoll = estGTotalDoll;
	}

	/**
	 * @return actOwDoll
	 */
	public BigDecimal getActOwDoll() {
		return actOwDoll;
	}

	/**
	 * @param actOwDoll セットする actOwDoll
	 */
	public void setActOwDoll(BigDecimal actOwDoll) {
		this.actOwDoll = actOwDoll;
	}

	/**
	 * @return actSmDoll
	 */
	public BigDecimal getActSmDoll() {
		return actSmDoll;
	}

	/**
	 * @param actSmDoll セットする actSmDoll
	 */
	public void setActSmDoll(BigDecimal actSmDoll) {
		this.actSmDoll = actSmDoll;
	}

	/**
	 * @return actTotalDoll
	 */
	public BigDecimal getActTotalDoll() {
		return actTotalDoll;
	}

	/**
	 * @param actTotalDoll セットする actTotalDoll
	 */
	public void setActTotalDoll(BigDecimal actTotalDoll) {
		this.actTotalDoll = actTotalDoll;
	}

	/**
	 * @return actPerEstOwDoll
	 */
	public BigDecimal getActPerEstOwDoll() {
		return actPerEstOwDoll;
	}

	/**
	 * @param actPerEstOwDoll セットする actPerEstOwDoll
	 */
	public void setActPerEstOwDoll(BigDecimal actPerEstOwDoll) {
		this.actPerEstOwDoll = actPerEstOwDoll;
	}

	/**
	 * @return actPerEstSmDoll
	 */
	public BigDecimal getActPerEstSmDoll() {
		return actPerEstSmDoll;
	}

	/**
	 * @param actPerEstSmDoll セットする actPerEstSmDoll
	 */
	public void setActPerEstSmDoll(BigDecimal actPerEstSmDoll) {
		this.actPerEstSmDoll = actPerEstSmDoll;
	}

	/**
	 * @return actPerEstTotalDoll
	 */
	public BigDecimal getActPerEstTotalDoll() {
		return actPerEstTotalDoll;
	}

	/**
	 * @param actPerEstTotalDoll セットする actPerEstTotalDoll
	 */
	public void setActPerEstTotalDoll(BigDecimal actPerEstTotalDoll) {
		this.actPerEstTotalDoll = actPerEstTotalDoll;
	}

	/**
	 * @return estOwSum
	 */
	public BigDecimal getEstOwSum() {
		return estOwSum;
	}

	/**
	 * @param estOwSum セットする estOwSum
	 */
	public void setEstOwSum(BigDecimal estOwSum) {
		this.estOwSum = estOwSum;
	}

	/**
	 * @return estLsSum
	 */
	public BigDecimal getEstLsSum() {
		return estLsSum;
	}

	/**
	 * @param estLsSum セットする estLsSum
	 */
	public void setEstLsSum(BigDecimal estLsSum) {
		this.estLsSum = estLsSum;
	}

	/**
	 * @return estShipManagersSum
	 */
	public BigDecimal getEstShipManagersSum() {
		return estShipManagersSum;
	}

	/**
	 * @param estShipManagersSum セットする estShipManagersSum
	 */
	public void setEstShipManagersSum(BigDecimal estShipManagersSum) {
		this.estShipManagersSum = estShipManagersSum;
	}

	/**
	 * @return estShipSmTotalSum
	 */
	public BigDecimal getEstShipSmTotalSum() {
		return estShipSmTotalSum;
	}

	/**
	 * @param estShipSmTotalSum セットする estShipSmTotalSum
	 */
	public void setEstShipSmTotalSum(BigDecimal estShipSmTotalSum) {
		this.estShipSmTotalSum = estShipSmTotalSum;
	}

	/**
	 * @return estGTotalSum
	 */
	public BigDecimal getEstGTotalSum() {
		return estGTotalSum;
	}

	/**
	 * @param estGTotalSum セットする estGTotalSum
	 */
	public void setEstGTotalSum(BigDecimal estGTotalSum) {
		this.estGTotalSum = estGTotalSum;
	}

	/**
	 * @return estYenPerDoll
	 */
	public BigDecimal getEstYenPerDoll() {
		return estYenPerDoll;
	}

	/**
	 * @param estYenPerDoll セットする estYenPerDoll
	 */
	public void setEstYenPerDoll(BigDecimal estYenPerDoll) {
		this.estYenPerDoll = estYenPerDoll;
	}

	/**
	 * @return actOwSum
	 */
	public BigDecimal getActOwSum() {
		return actOwSum;
	}

	/**
	 * @param actOwSum セットする actOwSum
	 */
	public void setActOwSum(BigDecimal actOwSum) {
		this.actOwSum = actOwSum;
	}

	/**
	 * @return actSmSum
	 */
	public BigDecimal getActSmSum() {
		return actSmSum;
	}

	/**
	 * @param actSmSum セットする actSmSum
	 */
	public void setActSmSum(BigDecimal actSmSum) {
		this.actSmSum = actSmSum;
	}

	/**
	 * @return actTotalSum
	 */
	public BigDecimal getActTotalSum() {
		return actTotalSum;
	}

	/**
	 * @param actTotalSum セットする actTotalSum
	 */
	public void setActTotalSum(BigDecimal actTotalSum) {
		this.actTotalSum = actTotalSum;
	}

	/**
	 * @return actYenPerDoll
	 */
	public BigDecimal getActYenPerDoll() {
		return actYenPerDoll;
	}

	/**
	 * @param actYenPerDoll セットする actYenPerDoll
	 */
	public void setActYenPerDoll(BigDecimal actYenPerDoll) {
		this.actYenPerDoll = actYenPerDoll;
	}

	/**
	 * @return actPerEstOwSum
	 */
	public BigDecimal getActPerEstOwSum() {
		return actPerEstOwSum;
	}

	/**
	 * @param actPerEstOwSum セットする actPerEstOwSum
	 */
	public void setActPerEstOwSum(BigDecimal actPerEstOwSum) {
		this.actPerEstOwSum = actPerEstOwSum;
	}

	/**
	 * @return actPerEstSmSum
	 */
	public BigDecimal getActPerEstSmSum() {
		return actPerEstSmSum;
	}

	/**
	 * @param actPerEstSmSum セットする actPerEstSmSum
	 */
	public void setActPerEstSmSum(BigDecimal actPerEstSmSum) {
		this.actPerEstSmSum = actPerEstSmSum;
	}

	/**
	 * @return actPerEstTotalSum
	 */
	public BigDecimal getActPerEstTotalSum() {
		return actPerEstTotalSum;
	}

	/**
	 * @param actPerEstTotalSum セットする actPerEstTotalSum
	 */
	public void setActPerEstTotalSum(BigDecimal actPerEstTotalSum) {
		this.actPerEstTotalSum = actPerEstTotalSum;
	}

	/**
	 * 【見積】円建比率
	 * @return 【見積】円建比率
	 */
	public BigDecimal getJapaneseYenPortionEst() {
		// Yen share of the estimate. The dollar part (estGTotalDoll) is taken out of the grand
		// total (estGTotalSum), and the remainder is divided by that total. For example, a total
		// of 1000 with 250 in estGTotalDoll gives 750 / 1000 = 0.7500. The result is a fraction
		// with four decimals, not a percentage.
		return getJapaneseYenPortion(estGTotalSum, estGTotalDoll);
	}

	/**
	 * 【実績】円建比率
	 * @return 【実績】円建比率
	 */
	public BigDecimal getJapaneseYenPortionAct() {
		// Same calculation for the actual side, using actTotalSum and actTotalDoll. A null or zero
		// actTotalSum gives 0 here even when the estimate side has figures.
		return getJapaneseYenPortion(actTotalSum, actTotalDoll);
	}

	/**
	 * 円建比率を計算する。
	 * @param sum 合計
	 * @param doll ドル合計
	 * @return 比率
	 */
	protected BigDecimal getJapaneseYenPortion(BigDecimal sum, BigDecimal doll) {

		// A null or zero total returns 0 before any division, so an empty group never divides by
		// zero. When the total is non-zero, the second argument must not be null, since
		// BigDecimal.subtract does not accept null.
		if (!DecimalUtil.isNullOrZero(sum)) {

			// No clamping is applied. A negative dollar figure, or one larger than the total, puts
			// the ratio outside the range 0 to 1.
			BigDecimal yen = sum.subtract(doll);

			// Scale 4 fixes the result at four decimal places, so 750 / 1000 comes back as 0.7500.
			// How longer quotients are rounded is left to DecimalUtil.divideRound.
			return DecimalUtil.divideRound(yen, sum, 4);
		}

		// With a null or zero total, both the yen and dollar portions read 0, so for such a row
		// they do not add up to 1.
		return BigDecimal.ZERO;
	}

	/**
	 * 【見積】US Doll比率
	 * @return 【見積】US Doll比率
	 */
	public BigDecimal getUsDollPortionEst() {
		// Dollar share of the estimate. estGTotalYen is taken out of estGTotalSum, and the rest is
		// divided by the total. With a total of 1000 and estGTotalYen of 750, the result is 250 /
		// 1000 = 0.2500. It is the complement of getJapaneseYenPortionEst only when estGTotalYen
		// plus estGTotalDoll equals estGTotalSum.
		return getUsDollPortion(estGTotalSum, estGTotalYen);
	}

	/**
	 * 【実績】US Doll比率
	 * @return 【実績】US Doll比率
	 */
	public BigDecimal getUsDollPortionAct() {
		// Actual side, using actTotalSum and actTotalYen. The complement rule holds only when
		// actTotalYen plus actTotalDoll equals actTotalSum.
		return getUsDollPortion(actTotalSum, actTotalYen);
	}

	/**
	 * US Doll比率を計算する。
	 * @param sum 合計
	 * @param yen 円合計
	 * @return 比率
	 */
	protected BigDecimal getUsDollPortion(BigDecimal sum, BigDecimal yen) {

		// Same guard as getJapaneseYenPortion: a null or zero total gives 0, and a non-zero total
		// needs a non-null yen amount.
		if (!DecimalUtil.isNullOrZero(sum)) {

			BigDecimal doll = sum.subtract(yen);

			// Four decimal places, like the yen share, so the two ratios line up without
			// rescaling.
			return DecimalUtil.divideRound(doll, sum, 4);
		}

		return BigDecimal.ZERO;
	}

}
