package jp.co.zaltefen.trans2.pc.difine;

public enum Category {

	/** 00:消込伝票 */
	ERASE("00"),

	/** 01:仕訳伝票 */
	WORKSHEET("01");

	public String value;

	/**
	 * コンストラクタ.
	 * 
	 * @param value 値
	 */
	private Category(String value) {
		this.value = value;
	}

	/**
	 * 文字列からの取得.
	 * 
	 * @param value
	 * @return 伝票区分
	 */
	public static Category get(String value) {

		if (value == null) return null;

		for (Category flag : values()) {
			// The match is an exact string comparison, so "0" does not match "00".
			if (flag.value.equals(value)) return flag;
		}

		// Unknown codes yield null.
		return null;
	}
}
