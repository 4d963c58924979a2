package jp.co.zaltefen.trans2.define;

/**
 * Auto journal account type (KMK_CNT). Exchange loss is 4 and gain 5, as the programs that read
 * SWK_KMK_MST by number take them (AP0161's payments, GL5010's erasing).
 */
public enum AutoJornalAccountType {

	NONE(0),
	DEBT_COLLECTION(1),
	EMPLOYEE_PAYMENT(2),
	OFFSET_PAYMENT(3),
	EXCHANGE_LOSE(4),
	EXCHANGE_GAIN(5),
	OFFSET_RECEIVABLE(6),
	PAY_TAX(7),
	RECEIVE_TAX(8),
	PREVIOUS_EARNING_CARRIED_FORWARD(9),
	UNREALIZED_EXCHANGE_GAIN(10),
	UNREALIZED_EXCHANGE_LOSE(11);

	/** 値 */
	public int value;

	AutoJornalAccountType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static AutoJornalAccountType get(int value) {
		for (AutoJornalAccountType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
