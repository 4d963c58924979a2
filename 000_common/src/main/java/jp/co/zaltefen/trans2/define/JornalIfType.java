package jp.co.zaltefen.trans2.define;

/**
 * Journal interface type of a slip type (SWK_IN_KBN: 0 entry, 1 approve).
 */
public enum JornalIfType {

	ENTRY("0"),
	APPROVE("1");

	/** 値 */
	public String value;

	JornalIfType(String value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static JornalIfType get(String value) {
		for (JornalIfType em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}

}
