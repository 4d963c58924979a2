package jp.co.zaltefen.trans2.model.item;

/**
 * 科目種別 (KMK_MST.KMK_SHU): DC=貸借, PL=損益.
 */
public enum ItemType {

	DC("0"),
	PL("1");

	/** 値 */
	public String value;

	ItemType(String value) {
		this.value = value;
	}

	/**
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ItemType get(String value) {
		for (ItemType em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}
}
