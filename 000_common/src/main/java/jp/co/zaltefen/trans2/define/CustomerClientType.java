package jp.co.zaltefen.trans2.define;

/**
 * Client flag of a customer (TOKUI_KBN).
 */
public enum CustomerClientType {

	NotClient(0),
	Client(1);

	/** 値 */
	public int value;

	CustomerClientType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static CustomerClientType get(int value) {
		for (CustomerClientType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
