package jp.co.zaltefen.trans2.model.item;

/**
 * AR科目制御区分 (KMK_MST.KMK_CNT_AR: 00 なし, 01 債権).
 */
public enum ARType {

	NONE("00"),
	AR("01");

	/** 値 */
	public String value;

	ARType(String value) {
		this.value = value;
	}

	/**
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ARType get(String value) {
		for (ARType em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}
}
