package jp.co.zaltefen.trans2.define;

/**
 * Consumption tax type (US_KBN: 0 not taxable, 1 sales, 2 purchase).
 */
public enum TaxType {

	NOT(0),
	SALES(1),
	PURCHAESE(2);

	/** 値 */
	public int value;

	TaxType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static TaxType get(int value) {
		for (TaxType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
