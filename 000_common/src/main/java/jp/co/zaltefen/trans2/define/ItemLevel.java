package jp.co.zaltefen.trans2.define;

/**
 * Level of an item: item, sub item, detail item.
 */
public enum ItemLevel {

	ITEM(0),
	SUBITEM(1),
	DETAILITEM(2);

	/** 値 */
	public int value;

	ItemLevel(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ItemLevel get(int value) {
		for (ItemLevel em : values()) {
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
	public static String getName(ItemLevel type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case ITEM:
				return "C00077";
			case SUBITEM:
				return "C00487";
			case DETAILITEM:
				return "C00024";
		}
		return null;
	}

}
