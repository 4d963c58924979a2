package jp.co.zaltefen.trans2.sc.define;

/**
 * 支払依頼ＭＧ種別
 */
public enum PaymentDetailType {

	/** 未払金（支払） */
	ADVANCED("01"),

	/** 内部取引（支払） */
	OWNERS("02"),

	/** 未収入金（受取） */
	MANAGERS("03"),

	/** 内部取引（受取） */
	CHARTERERS("04");

	/** ＰＤＴＹＰＥ */
	public String code;

	/**
	 * Constructor
	 * 
	 * @param code
	 */
	private PaymentDetailType(String code) {
		this.code = code;
	}

	/**
	 * @param code
	 * @return 支払依頼ＭＧ種別
	 */
	public static PaymentDetailType get(String code) {
		// Codes "01" to "04" are defined; unknown or null codes return null.
		for (PaymentDetailType type : values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

}
