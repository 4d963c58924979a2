package jp.co.zaltefen.trans2.define;

/**
 * Item sum type (SUM_KBN: 0 input, 1 sum, 2 title).
 */
public enum ItemSumType {

	INPUT(0),
	SUM(1),
	TITLE(2);

	/** 値 */
	public int value;

	ItemSumType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ItemSumType get(int value) {
		for (ItemSumType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
