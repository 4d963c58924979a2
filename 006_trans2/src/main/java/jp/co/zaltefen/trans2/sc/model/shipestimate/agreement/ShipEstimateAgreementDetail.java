package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船費・補助科目集計同意書 明細
 */
public class ShipEstimateAgreementDetail extends LedgerSheetDetail {


	/** 少数に丸め */
	protected int decimalPoint = 0;

	/** 予算書名称 **/
	protected String kyoteishoName = "";

	/** 補助科目 **/
	protected String cfpSubjectCode = "";

	/** 一括計上区分 **/
	protected String lumpsumKbn = null;

	/** 予算書名称のソート番号 **/
	protected Integer kyoteishoSortNo = null;

	/** レート（1USD = レート 円） **/
	protected BigDecimal rate = null;

	/** 円1月 **/
	protected BigDecimal amountYen1 = null;

	/** 円2月 **/
	protected BigDecimal amountYen2 = null;

	/** 円3月 **/
	protected BigDecimal amountYen3 = null;

	/** 円4月 **/
	protected BigDecimal amountYen4 = null;

	/** 円5月 **/
	protected BigDecimal amountYen5 = null;

	/** 円6月 **/
	protected BigDecimal amountYen6 = null;

	/** 円7月 **/
	protected BigDecimal amountYen7 = null;

	/** 円8月 **/
	protected BigDecimal amountYen8 = null;

	/** 円9月 **/
	protected BigDecimal amountYen9 = null;

	/** 円10月 **/
	protected BigDecimal amountYen10 = null;

	/** 円11月 **/
	protected BigDecimal amountYen11 = null;

	/** 円12月 **/
	protected BigDecimal amountYen12 = null;

	/** 円年計 **/
	protected BigDecimal amountYenYear = null;

	/** ドル1月 **/
	protected BigDecimal amountUsd1 = null;

	/** ドル2月 **/
	protected BigDecimal amountUsd2 = null;

	/** ドル3月 **/
	protected BigDecimal amountUsd3 = null;

	/** ドル4月 **/
	protected BigDecimal amountUsd4 = null;

	/** ドル5月 **/
	protected BigDecimal amountUsd5 = null;

	/** ドル6月 **/
	protected BigDecimal amountUsd6 = null;

	/** ドル7月 **/
	protected BigDecimal amountUsd7 = null;

	/** ドル8月 **/
	protected BigDecimal amountUsd8 = null;

	/** ドル9月 **/
	protected BigDecimal amountUsd9 = null;

	/** ドル10月 **/
	protected BigDecimal amountUsd10 = null;

	/** ドル11月 **/
	protected BigDecimal amountUsd11 = null;

	/** ドル12月 **/
	protected BigDecimal amountUsd12 = null;
	
	/** ドル年計 **/
	protected BigDecimal amountUsdYear = null;

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		// The number of decimal places kept when yen amounts are divided by rate in getUsdSum. The
		// default 0 gives whole dollars.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return kyoteishoName
	 */
	public String getKyoteishoName() {
		return kyoteishoName;
	}

	/**
	 * @param kyoteishoName kyoteishoName
	 */
	public void setKyoteishoName(String kyoteishoName) {
		this.kyoteishoName = kyoteishoName;
	}

	/**
	 * @return cfpSubjectCode
	 */
	public String getCfpSubjectCode() {
		return cfpSubjectCode;
	}

	/**
	 * @param cfpSubjectCode 設定する cfpSubjectCode
	 */
	public void setCfpSubjectCode(String cfpSubjectCode) {
		this.cfpSubjectCode = cfpSubjectCode;
	}

	/**
	 * @return lumpsumKbn
	 */
	public String getLumpsumKbn() {
		// kyoteishoName and cfpSubjectCode start as empty strings. lumpsumKbn, kyoteishoSortNo,
		// rate and every amount start as null.
		return lumpsumKbn;
	}

	/**
	 * @param lumpsumKbn 設定する lumpsumKbn
	 */
	public void setLumpsumKbn(String lumpsumKbn) {
		this.lumpsumKbn = lumpsumKbn;
	}

	/**
	 * @return kyoteishoSortNo
	 */
	public Integer getKyoteishoSortNo() {
		// kyoteishoSortNo is an Integer and may be null. Unboxing it for sorting or comparison
		// needs a null check first.
		return kyoteishoSortNo;
	}

	/**
	 * @param kyoteishoSortNo 設定する kyoteishoSortNo
	 */
	public void setKyoteishoSortNo(Integer kyoteishoSortNo) {
		this.kyoteishoSortNo = kyoteishoSortNo;
	}

	/**
	 * @return amountYen1
	 */
	public BigDecimal getAmountYen1() {
		return amountYen1;
	}

	/**
	 * @param amountYen1 設定する amountYen1
	 */
	public void setAmountYen1(BigDecimal amountYen1) {
		this.amountYen1 = amountYen1;
	}

	/**
	 * @return amountYen2
	 */
	public BigDecimal getAmountYen2() {
		return amountYen2;
	}

	/**
	 * @param amountYen2 設定する amountYen2
	 */
	public void setAmountYen2(BigDecimal amountYen2) {
		this.amountYen2 = amountYen2;
	}

	/**
	 * @return amountYen3
	 */
	public BigDecimal getAmountYen3() {
		return amountYen3;
	}

	/**
	 * @param amountYen3 設定する amountYen3
	 */
	public void setAmountYen3(BigDecimal amountYen3) {
		this.amountYen3 = amountYen3;
	}

	/**
	 * @return amountYen4
	 */
	public BigDecimal getAmountYen4() {
		return amountYen4;
	}

	/**
	 * @param amountYen4 設定する amountYen4
	 */
	public void setAmountYen4(BigDecimal amountYen4) {
		this.amountYen4 = amountYen4;
	}

	/**
	 * @return amountYen5
	 */
	public BigDecimal getAmountYen5() {
		return amountYen5;
	}

	/**
	 * @param amountYen5 設定する amountYen5
	 */
	public void setAmountYen5(BigDecimal amountYen5) {
		this.amountYen5 = amountYen5;
	}

	/**
	 * @return amountYen6
	 */
	public BigDecimal getAmountYen6() {
		return amountYen6;
	}

	/**
	 * @param amountYen6 設定する amountYen6
	 */
	public void setAmountYen6(BigDecimal amountYen6) {
		this.amountYen6 = amountYen6;
	}

	/**
	 * @return amountYen7
	 */
	public BigDecimal getAmountYen7() {
		return amountYen7;
	}

	/**
	 * @param amountYen7 設定する amountYen7
	 */
	public void setAmountYen7(BigDecimal amountYen7) {
		this.amountYen7 = amountYen7;
	}

	/**
	 * @return amountYen8
	 */
	public BigDecimal getAmountYen8() {
		return amountYen8;
	}

	/**
	 * @param amountYen8 設定する amountYen8
	 */
	public void setAmountYen8(BigDecimal amountYen8) {
		this.amountYen8 = amountYen8;
	}

	/**
	 * @return amountYen9
	 */
	public BigDecimal getAmountYen9() {
		return amountYen9;
	}

	/**
	 * @param amountYen9 設定する amountYen9
	 */
	public void setAmountYen9(BigDecimal amountYen9) {
		this.amountYen9 = amountYen9;
	}

	/**
	 * @return amountYen10
	 */
	public BigDecimal getAmountYen10() {
		return amountYen10;
	}

	/**
	 * @param amountYen10 設定する amountYen10
	 */
	public void setAmountYen10(BigDecimal amountYen10) {
		this.amountYen10 = amountYen10;
	}

	/**
	 * @return amountYen11
	 */
	public BigDecimal getAmountYen11() {
		return amountYen11;
	}

	/**
	 * @param amountYen11 設定する amountYen11
	 */
	public void setAmountYen11(BigDecimal amountYen11) {
		this.amountYen11 = amountYen11;
	}

	/**
	 * @return amountYen12
	 */
	public BigDecimal getAmountYen12() {
		return amountYen12;
	}

	/**
	 * @param amountYen12 設定する amountYen12
	 */
	public void setAmountYen12(BigDecimal amountYen12) {
		this.amountYen12 = amountYen12;
	}

	/**
	 * @return amountYenYear
	 */
	public BigDecimal getAmountYenYear() {
		return amountYenYear;
	}

	/**
	 * @param amountYenYear 設定する amountYenYear
	 */
	public void setAmountYenYear(BigDecimal amountYenYear) {
		this.amountYenYear = amountYenYear;
	}

	/**
	 * @return amountUsd1
	 */
	public BigDecimal getAmountUsd1() {
		return amountUsd1;
	}

	/**
	 * @param amountUsd1 設定する amountUsd1
	 */
	public void setAmountUsd1(BigDecimal amountUsd1) {
		this.amountUsd1 = amountUsd1;
	}

	/**
	 * @return amountUsd2
	 */
	public BigDecimal getAmountUsd2() {
		return amountUsd2;
	}

	/**
	 * @param amountUsd2 設定する amountUsd2
	 */
	public void setAmountUsd2(BigDecimal amountUsd2) {
		this.amountUsd2 = amountUsd2;
	}

	/**
	 * @return amountUsd3
	 */
	public BigDecimal getAmountUsd3() {
		return amountUsd3;
	}

	/**
	 * @param amountUsd3 設定する amountUsd3
	 */
	public void setAmountUsd3(BigDecimal amountUsd3) {
		this.amountUsd3 = amountUsd3;
	}

	/**
	 * @return amountUsd4
	 */
	public BigDecimal getAmountUsd4() {
		return amountUsd4;
	}

	/**
	 * @param amountUsd4 設定する amountUsd4
	 */
	public void setAmountUsd4(BigDecimal amountUsd4) {
		this.amountUsd4 = amountUsd4;
	}

	/**
	 * @return amountUsd5
	 */
	public BigDecimal getAmountUsd5() {
		return amountUsd5;
	}

	/**
	 * @param amountUsd5 設定する amountUsd5
	 */
	public void setAmountUsd5(BigDecimal amountUsd5) {
		this.amountUsd5 = amountUsd5;
	}

	/**
	 * @return amountUsd6
	 */
	public BigDecimal getAmountUsd6() {
		return amountUsd6;
	}

	/**
	 * @param amountUsd6 設定する amountUsd6
	 */
	public void setAmountUsd6(BigDecimal amountUsd6) {
		this.amountUsd6 = amountUsd6;
	}

	/**
	 * @return amountUsd7
	 */
	public BigDecimal getAmountUsd7() {
		return amountUsd7;
	}

	/**
	 * @param amountUsd7 設定する amountUsd7
	 */
	public void setAmountUsd7(BigDecimal amountUsd7) {
		this.amountUsd7 = amountUsd7;
	}

	/**
	 * @return amountUsd8
	 */
	public BigDecimal getAmountUsd8() {
		return amountUsd8;
	}

	/**
	 * @param amountUsd8 設定する amountUsd8
	 */
	public void setAmountUsd8(BigDecimal amountUsd8) {
		this.amountUsd8 = amountUsd8;
	}

	/**
	 * @return amountUsd9
	 */
	public BigDecimal getAmountUsd9() {
		return amountUsd9;
	}

	/**
	 * @param amountUsd9 設定する amountUsd9
	 */
	public void setAmountUsd9(BigDecimal amountUsd9) {
		this.amountUsd9 = amountUsd9;
	}

	/**
	 * @return amountUsd10
	 */
	public BigDecimal getAmountUsd10() {
		return amountUsd10;
	}

	/**
	 * @param amountUsd10 設定する amountUsd10
	 */
	public void setAmountUsd10(BigDecimal amountUsd10) {
		this.amountUsd10 = amountUsd10;
	}

	/**
	 * @return amountUsd11
	 */
	public BigDecimal getAmountUsd11() {
		return amountUsd11;
	}

	/**
	 * @param amountUsd11 設定する amountUsd11
	 */
	public void setAmountUsd11(BigDecimal amountUsd11) {
		this.amountUsd11 = amountUsd11;
	}

	/**
	 * @return amountUsd12
	 */
	public BigDecimal getAmountUsd12() {
		return amountUsd12;
	}

	/**
	 * @param amountUsd12 設定する amountUsd12
	 */
	public void setAmountUsd12(BigDecimal amountUsd12) {
		this.amountUsd12 = amountUsd12;
	}

	/**
	 * @return amountUsdYear
	 */
	public BigDecimal getAmountUsdYear() {
		return amountUsdYear;
	}

	/**
	 * @param amountUsdYear 設定する amountUsdYear
	 */
	public void setAmountUsdYear(BigDecimal amountUsdYear) {
		this.amountUsdYear = amountUsdYear;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		// The rate is yen per one dollar. Null or zero turns off yen conversion in getUsdSum.
		return rate;
	}

	/**
	 * @param rate 設定する rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * ドル年計算
	 * @param usd
	 * @param yen
	 * @return ドル合計(円はレートで換算)
	 */
	protected BigDecimal getUsdSum(BigDecimal usd, BigDecimal yen) {

		// Yen is converted to dollars and added to the dollar amount. For example, usd 1000, yen
		// 150000 and rate 150 with decimalPoint 2 give 1000 + 1000.00 = 2000.00.
		if (!DecimalUtil.isNullOrZero(rate)) {
			return DecimalUtil.avoidNull(usd)
				.add(DecimalUtil.divideRound(DecimalUtil.avoidNull(yen), rate, decimalPoint));
		} else {
			// Without a usable rate, the yen part is dropped rather than divided, which avoids an
			// ArithmeticException from dividing by zero. The result is then the dollar amount
			// alone.
			return DecimalUtil.avoidNull(usd);
		}
	}
	
	/**
	 * 年間合計金額（USD）の取得
	 * @return　amountUsd年間合計
	 */
	public BigDecimal getUsdSumYear() {
		// Only the year totals are converted. Nothing here adds the monthly fields up into
		// amountYenYear or amountUsdYear; both totals must be set by whoever fills the detail.
		return getUsdSum(amountUsdYear, amountYenYear);
	}
	
}
