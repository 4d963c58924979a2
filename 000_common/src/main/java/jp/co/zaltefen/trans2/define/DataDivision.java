package jp.co.zaltefen.trans2.define;

/**
 * Data division of a slip (SWK_DATA_KBN).
 */
public enum DataDivision {

	INPUT("11"),
	OUTPUT("12"),
	TRANSFER("13"),
	ACCOUNT("23"),
	CREDIT_SLIP("31"),
	EXPENCE("22"),
	EMP_KARI("21"),
	CREDIT_DEL("32"),
	ESTIMATE("14"),
	ESTIMATE_DEL("15");

	/** 値 */
	public String value;

	DataDivision(String value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static DataDivision getDataDivision(String value) {
		for (DataDivision em : values()) {
			if (em.value.equals(value)) {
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
	public static String getDataDivisionName(DataDivision type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case INPUT:
				return "CDF0041";
			case OUTPUT:
				return "CDF0042";
			case TRANSFER:
				return "CDF0043";
			case ACCOUNT:
				return "CDF0044";
			case CREDIT_SLIP:
				return "CDF0045";
			case EXPENCE:
				return "CDF0046";
			case EMP_KARI:
				return "CDF0047";
			case ESTIMATE:
				return "CDF0048";
		}
		return null;
	}

	/**
	 * @param division 列挙型
	 * @return 値 (nullはnull)
	 */
	public static String getDataDivisionCode(DataDivision division) {
		return division == null ? null : division.value;
	}

}
