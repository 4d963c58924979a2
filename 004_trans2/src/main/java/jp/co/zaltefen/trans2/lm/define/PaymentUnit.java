package jp.co.zaltefen.trans2.lm.define;

/**
 * 返済単位
 */
public enum PaymentUnit {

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
	PaymentUnit(int value) {
		this.value = value;
	}

	/**
	 * 返済単位を取得する
	 *
	 * @param paymentUnit 返済単位
	 * @return 返済単位
	 */
	public static PaymentUnit getPaymentUnit(int paymentUnit) {
		// Any value outside 0 to 2 returns null.
		for (PaymentUnit em : PaymentUnit.values()) {
			if (em.value == paymentUnit) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 返済単位の名称を取得する
	 *
	 * @param paymentUnit 返済単位
	 * @return 返済単位名称
	 */
	public static String getName(PaymentUnit paymentUnit) {
		// Returns the same string as InterestUnit.getName for each matching constant. A null
		// argument throws NullPointerException.
		switch (paymentUnit) {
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
