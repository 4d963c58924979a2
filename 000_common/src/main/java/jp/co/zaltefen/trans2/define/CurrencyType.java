package jp.co.zaltefen.trans2.define;

/**
 * Currency type of a book (SWK_BOOK_NO: 1 key currency, 2 functional currency).
 */
public enum CurrencyType {

	KEY(1),
	FUNCTIONAL(2);

	/** 値 */
	public int value;

	CurrencyType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static CurrencyType get(int value) {
		for (CurrencyType em : values()) {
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
	public static String getCurrencyTypeName(CurrencyType type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case KEY:
				return "C00907";
			case FUNCTIONAL:
				return "CDF0001";
		}
		return null;
	}

	/** @return 基軸通貨か */
	public boolean isKey() {
		return this == KEY;
	}

}
