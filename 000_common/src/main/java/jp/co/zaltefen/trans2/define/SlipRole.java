package jp.co.zaltefen.trans2.define;

/**
 * Which slips a user may handle.
 */
public enum SlipRole {

	ALL(0),
	DEPARTMENT(1),
	SELF(2);

	/** 値 */
	public int value;

	SlipRole(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SlipRole get(int value) {
		for (SlipRole em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
