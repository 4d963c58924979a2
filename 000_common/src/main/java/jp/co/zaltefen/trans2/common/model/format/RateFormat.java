package jp.co.zaltefen.trans2.common.model.format;

/**
 * Display format of exchange rates.
 */
public class RateFormat {

	/** decimals shown for a rate */
	protected static final int RATE_DECIMAL_POINT = 4;

	/**
	 * @return decimals shown for a rate
	 */
	public static int getRateDecimalPoint() {
		return RATE_DECIMAL_POINT;
	}
}
