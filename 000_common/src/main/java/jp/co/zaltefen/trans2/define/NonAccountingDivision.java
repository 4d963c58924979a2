package jp.co.zaltefen.trans2.define;

/**
 * Type of a non-accounting field (0 none, 1 text, 2 number, 3 date, 4 date and time).
 */
public enum NonAccountingDivision {

	NONE(0),
	CHAR(1),
	NUMBER(2),
	YMD_DATE(3),
	YMDHM_DATE(4);

	/** 値 */
	public int value;

	NonAccountingDivision(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static NonAccountingDivision get(int value) {
		for (NonAccountingDivision em : values()) {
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
