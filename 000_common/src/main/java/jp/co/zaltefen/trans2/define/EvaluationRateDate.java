package jp.co.zaltefen.trans2.define;

/**
 * Date of the rate used to evaluate foreign balances.
 */
public enum EvaluationRateDate {

	LAST_DATE(0),
	FIRST_DATE(1);

	/** 値 */
	public int value;

	EvaluationRateDate(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static EvaluationRateDate get(int value) {
		for (EvaluationRateDate em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
