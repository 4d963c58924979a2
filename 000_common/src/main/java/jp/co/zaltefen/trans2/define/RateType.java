package jp.co.zaltefen.trans2.define;

/**
 * Rate type (RATE_TYPE).
 */
public enum RateType {

	COMPANY(0),
	SETTLEMENT(1),
	FNC_COMPANY(2),
	FNC_SETTLEMENT(3);

	/** 値 */
	public int value;

	RateType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static RateType getRateType(int value) {
		for (RateType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 列挙型 → 名称の文言ID
	 * @param type 列挙型
	 * @return 文言ID (nullはnull)
	 */
	public static String getName(RateType type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case COMPANY:
				return "CDF0051";
			case SETTLEMENT:
				return "CDF0052";
			case FNC_COMPANY:
				return "CDF0053";
			case FNC_SETTLEMENT:
				return "CDF0054";
		}
		return null;
	}

}
