package jp.co.zaltefen.trans2.sc.define;

/**
 * レート区分
 */
public enum RateType {

	/** 為替レート */
	ExRate("01"),

	/** LIBOR */
	LIBOR("02"),

	/** TIBOR */
	TIBOR("03"),

	/** LTPR */
	LTPR("04");

	/** コード */
	public String code;

	/**
	 * constructor
	 * 
	 * @param code
	 */
	private RateType(String code) {
		this.code = code;
	}

	/**
	 * @param code
	 * @return レート区分
	 */
	public static RateType get(String code) {

		// Codes "01" to "04" are defined; unknown or null codes return null.
		for (RateType type : values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}

		return null;
	}

}
