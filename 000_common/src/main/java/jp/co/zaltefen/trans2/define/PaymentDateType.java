package jp.co.zaltefen.trans2.define;

/**
 * Payment date type (SIHA_KBN). Both is the division the external payments' data is made under (20), as the
 * payables' transfer and remittance lists read it.
 */
public enum PaymentDateType {

	REGULAR("00"),
	TEMPORARY("10"),
	BOTH("20");

	/** 値 */
	public String value;

	PaymentDateType(String value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static PaymentDateType getPaymentDateType(String value) {
		for (PaymentDateType em : values()) {
			if (em.value.equals(value)) {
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
	public static String getPaymentDateTypeName(PaymentDateType type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case REGULAR:
				return "CDF0049";
			case TEMPORARY:
				return "CDF0050";
			case BOTH:
				return "C04287";
		}
		return null;
	}

	/**
	 * @param value 値
	 * @return 名称の文言ID
	 */
	public static String getPaymentDateTypeName(String value) {
		return getPaymentDateTypeName(getPaymentDateType(value));
	}

}
