package jp.co.zaltefen.trans2.define;

/**
 * Fraction handling of an exchange (0 truncate, 1 round off, 2 round up).
 */
public enum ExchangeFraction {

	TRUNCATE(0),
	ROUND_OFF(1),
	ROUND_UP(2);

	/** 値 */
	public int value;

	ExchangeFraction(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ExchangeFraction getExchangeFraction(int value) {
		for (ExchangeFraction em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

	/** @return 値 */
	public int getValue() {
		return value;
	}

}
