package jp.co.zaltefen.trans2.define;

/**
 * Rate conversion type (0 multiplication, 1 division).
 */
public enum ConvertType {

	MULTIPLICATION(0),
	DIVIDE(1);

	/** 値 */
	public int value;

	ConvertType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ConvertType get(int value) {
		for (ConvertType em : values()) {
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
