package jp.co.zaltefen.trans2.lm.define;

/**
 * 金利優先タイプ
 */
public enum InterestRateType {

	/** 前払 */
	ADVANCE(0),

	/** 後払 */
	ARREAR(1);

	/** value */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	InterestRateType(int value) {
		this.value = value;
	}

	/**
	 * 金利優先タイプの値を取得する
	 *
	 * @param interestRateType 金利優先タイプ
	 * @return 金利優先タイプ
	 */
	public static InterestRateType getInterestRateType(int interestRateType) {
		// Only 0 and 1 match. Any other value returns null.
		for (InterestRateType em : InterestRateType.values()) {
			if (em.value == interestRateType) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 金利優先タイプの値を名称に変換する
	 *
	 * @param interestRateType 金利優先タイプ
	 * @return 名称
	 */
	public static String getName(InterestRateType interestRateType) {
		// A null argument throws NullPointerException at the switch. Neither constant reaches the
		// default branch.
		switch (interestRateType) {
			case ADVANCE:
				return "C00498";
			case ARREAR:
				return "C00005";
			default:
				return null;
		}
	}
}
