package jp.co.zaltefen.trans2.define;

/**
 * Auto journal account type (KMK_CNT), numbered as the programs that read SWK_KMK_MST by number take
 * them: 1 the retained earnings carried into the balance (GL balance data export, PC balance
 * import), 2 the paid consumption tax (AP0140's fee tax line), 4 exchange loss and 5 gain (AP0161's
 * payments, GL5010's erasing), 7 the cash-in waiting for its clearing (GL0401's direct cash flow).
 */
public enum AutoJornalAccountType {

	NONE(0),
	PREVIOUS_EARNING_CARRIED_FORWARD(1),
	PAY_TAX(2),
	OFFSET_PAYMENT(3),
	EXCHANGE_LOSE(4),
	EXCHANGE_GAIN(5),
	OFFSET_RECEIVABLE(6),
	DEBT_COLLECTION(7),
	RECEIVE_TAX(8),
	EMPLOYEE_PAYMENT(9),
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
