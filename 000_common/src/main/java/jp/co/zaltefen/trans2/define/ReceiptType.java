package jp.co.zaltefen.trans2.define;

/**
 * Receipt type (NYU_SYU_CODE).
 */
public enum ReceiptType {

	TRANSFER("1"),
	OTHER("9");

	/** 値 */
	public String value;

	ReceiptType(String value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ReceiptType getReceiptType(String value) {
		for (ReceiptType em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}

}
