package jp.co.zaltefen.trans2.lm.define;

/**
 * 借入条件
 */
public enum InterestCondition {

	/** 固定 */
	FIX(0),

	/** 変動 */
	FLOATING(1),

	/** 選択 */
	SELECTION(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 * 
	 * @param value
	 */
	InterestCondition(int value) {
		this.value = value;
	}

	/**
	 * 借入条件を取得する
	 * 
	 * @param interestCondition 借入条件
	 * @return 借入条件
	 */
	public static InterestCondition getInterestCondition(int interestCondition) {
		// The loop returns the first constant whose value matches. Any int other than 0, 1 or 2
		// finds no match and returns null, so callers must check the result.
		for (InterestCondition em : InterestCondition.values()) {
			if (em.value == interestCondition) {
				return em;
			}
		}
		return null;
	}

	/**
	 *
	 * 借入条件の名称を取得する
	 *
	 * @param interestCondition 借入条件
	 * @return 借入条件の名称
	 */
	public static String getName(InterestCondition interestCondition) {
		// A null argument throws NullPointerException at the switch. No current constant reaches
		// the default branch.
		switch (interestCondition) {
			case FIX:
				return "C02875";
			case FLOATING:
				return "C02874";
			case SELECTION:
				return "C02873";
			default:
				return null;
		}
	}
}
