package jp.co.zaltefen.trans2.lm.define;

/**
 * 返済方法
 */
public enum PaymentMethod {

	/** 元本均等返済 */
	PRINCIPALREGULAR(1),

	/** 満期一括 */
	ATMATURITY(2),

	/** 元利均等返済 */
	PRINCIPALANDINTERESTREGULAR(3),

	/** その他 */
	ELSE(4);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	PaymentMethod(int value) {
		this.value = value;
	}

	/**
	 * 返済方法を取得する
	 *
	 * @param paymentMethod 返済方法
	 * @return 返済方法
	 */
	public static PaymentMethod getPaymentMethod(int paymentMethod) {
		// Values run from 1 to 4. 0 or any other value returns null.
		for (PaymentMethod em : PaymentMethod.values()) {
			if (em.value == paymentMethod) {
				return em;
			}
		}
		return null;
	}

	/**
	 *
	 * 返済方法の名称を取得する
	 *
	 * @param paymentMethod 返済方法
	 * @return 返済方法名称
	 */
	public static String getName(PaymentMethod paymentMethod) {
		// ELSE returns the same string as UseGroup.ELSE. A null argument throws
		// NullPointerException.
		switch (paymentMethod) {
			case PRINCIPALREGULAR:
				return "C02860";
			case ATMATURITY:
				return "C02861";
			case PRINCIPALANDINTERESTREGULAR:
				return "C02862";
			case ELSE:
				return "C00338";
			default:
				return null;
		}
	}
}
