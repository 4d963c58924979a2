package jp.co.zaltefen.trans2.model.item;

/**
 * AP科目制御区分 (KMK_MST.KMK_CNT_AP: 00 なし, 01 債務).
 */
public enum APType {

	NONE("00"),
	DEBIT("01");

	/** 値 */
	public String value;

	APType(String value) {
		this.value = value;
	}

	/**
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static APType get(String value) {
		for (APType em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}
}
