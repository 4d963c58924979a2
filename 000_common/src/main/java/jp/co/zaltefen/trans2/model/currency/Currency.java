package jp.co.zaltefen.trans2.model.currency;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Currency master row (CUR_MST).
 */
public class Currency extends TMasterBase {

	/** decimalPoint */
	protected int decimalPoint;

	/** ratePow */
	protected int ratePow;

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return ratePow */
	public int getRatePow() {
		return ratePow;
	}

	/** @param ratePow ratePow */
	public void setRatePow(int ratePow) {
		this.ratePow = ratePow;
	}

	/**
	 * @param other 通貨
	 * @return 同じ通貨コードか (nullはfalse)
	 */
	public boolean equalsCode(Currency other) {
		return other != null && code != null && code.equals(other.getCode());
	}
}
