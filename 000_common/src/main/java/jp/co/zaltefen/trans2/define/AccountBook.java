package jp.co.zaltefen.trans2.define;

/**
 * Account book (SWK_ADJ_KBN: 0 both, 1 own, 2 IFRS).
 */
public enum AccountBook {

	BOTH(0),
	OWN(1),
	IFRS(2);

	/** 値 */
	public int value;

	AccountBook(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static AccountBook get(int value) {
		for (AccountBook em : values()) {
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
	public static String getAccountBookName(AccountBook type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case BOTH:
				return "C04287";
			case OWN:
				return "CDF0002";
			case IFRS:
				return "CDF0003";
		}
		return null;
	}

	/**
	 * @param value 値
	 * @return 自国帳簿の値か
	 */
	public static boolean isOWN(int value) {
		return value == OWN.value;
	}

}
