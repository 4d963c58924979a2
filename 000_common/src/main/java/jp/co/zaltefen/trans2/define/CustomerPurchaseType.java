package jp.co.zaltefen.trans2.define;

/**
 * Purchase flag of a customer (SIIRE_KBN).
 */
public enum CustomerPurchaseType {

	NotPurchase(0),
	Purchase(1);

	/** 値 */
	public int value;

	CustomerPurchaseType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static CustomerPurchaseType get(int value) {
		for (CustomerPurchaseType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
