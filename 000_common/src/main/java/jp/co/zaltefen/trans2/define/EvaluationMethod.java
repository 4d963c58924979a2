package jp.co.zaltefen.trans2.define;

/**
 * Evaluation method of foreign balances (EXC_FLG: 0 cancel, 1 continue).
 */
public enum EvaluationMethod {

	CANCEL(0),
	CONTINUE(1);

	/** 値 */
	public int value;

	EvaluationMethod(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static EvaluationMethod get(int value) {
		for (EvaluationMethod em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
