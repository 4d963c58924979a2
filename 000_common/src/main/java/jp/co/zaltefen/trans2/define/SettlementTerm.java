package jp.co.zaltefen.trans2.define;

/**
 * Settlement term of a slip (0 month, 1 quarter, 2 half, 3 year).
 */
public enum SettlementTerm {

	MONTH(0),
	QUARTER(1),
	HALF(2),
	YEAR(3);

	/** 値 */
	public int value;

	SettlementTerm(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SettlementTerm getSettlementTerm(int value) {
		for (SettlementTerm em : values()) {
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
	public static String getSettlementTermName(SettlementTerm type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case MONTH:
				return "C00075";
			case QUARTER:
				return "CDF0015";
			case HALF:
				return "CDF0016";
			case YEAR:
				return "CDF0017";
		}
		return null;
	}

	/** @return 値 */
	public int getValue() {
		return value;
	}

}
