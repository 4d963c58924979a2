package jp.co.zaltefen.trans2.lm.define;

/**
 * 利息単位
 */
public enum InterestUnit {

	/** 日次 */
	DAYLY(0),

	/** 月次 */
	MONTHLY(1),

	/** 年次 */
	ANNUALLY(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	InterestUnit(int value) {
		this.value = value;
	}

	/**
	 * 値を利息単位に変換する
	 *
	 * @param interestUnit 利息単位
	 * @return 利息単位
	 */
	public static InterestUnit getInterestUnit(int interestUnit) {
		// Anything other than 0, 1 or 2 returns null.
		for (InterestUnit em : InterestUnit.values()) {
			if (em.value == interestUnit) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 利息単位の値を名称に変換する
	 *
	 * @param interestUnit 利息単位
	 * @return 利息単位名称
	 */
	public static String getName(InterestUnit interestUnit) {
		// Each constant returns the same string as the matching PaymentUnit constant. A null
		// argument throws NullPointerException.
		switch (interestUnit) {
			case DAYLY:
				return "C03419";
			case MONTHLY:
				return "C03420";
			case ANNUALLY:
				return "C03421";
			default:
				return null;
		}
	}
}
