package jp.co.zaltefen.trans2.define;

/**
 * Customer type of an item (TRI_CODE_FLG: 0 none, 1 customer, 2 vendor, 3 both).
 */
public enum CustomerType {

	NONE(0),
	CUSTOMER(1),
	VENDOR(2),
	BOTH(3);

	/** 値 */
	public int value;

	CustomerType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static CustomerType get(int value) {
		for (CustomerType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
