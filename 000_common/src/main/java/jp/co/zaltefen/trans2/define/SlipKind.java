package jp.co.zaltefen.trans2.define;

/**
 * Kind of a slip type (DATA_TYPE).
 */
public enum SlipKind {

	TRANSFER(0),
	INPUT_CASH_FLOW(1),
	OUTPUT_CASH_FLOW(2),
	EMPLOYEE(3),
	PURCHASE(4),
	SALES(5);

	/** 値 */
	public int value;

	SlipKind(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SlipKind get(int value) {
		for (SlipKind em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
