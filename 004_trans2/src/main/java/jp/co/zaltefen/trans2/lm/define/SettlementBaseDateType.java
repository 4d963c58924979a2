package jp.co.zaltefen.trans2.lm.define;

/**
 * 決済基準日の種別
 */
public enum SettlementBaseDateType {

	/** 実行予定日 */
	PAYMENT_SCHEDULE_DATE(0),

	/** 実行日 */
	PAYMENT_ACTUAL_DATE(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	SettlementBaseDateType(int value) {
		this.value = value;
	}

	/**
	 * 決済基準日の種別
	 *
	 * @param settlementBaseDateType 決済基準日の種別
	 * @return 決済基準日の種別
	 */
	public static SettlementBaseDateType getSettlementBaseDateType(int settlementBaseDateType) {
		// Only 0 and 1 resolve, and anything else returns null. This enum has no name method.
		for (SettlementBaseDateType em : SettlementBaseDateType.values()) {
			if (em.value == settlementBaseDateType) {
				return em;
			}
		}
		return null;
	}

}
