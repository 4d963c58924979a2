package jp.co.zaltefen.trans2.define;

/**
 * Deposit kind of a bank account (YKN_KBN).
 */
public enum DepositKind {

	ORDINARY(1),
	CURRENT(2),
	SAVINGS(3),
	FOREIGN_CURRENCY(4),
	OTHER(9);

	/** 値 */
	public int value;

	DepositKind(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static DepositKind getDepositKind(int value) {
		for (DepositKind em : values()) {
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
	public static String getDepositKindName(DepositKind type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case ORDINARY:
				return "C02619";
			case CURRENT:
				return "C02618";
			case SAVINGS:
				return "CDF0038";
			case FOREIGN_CURRENCY:
				return "CDF0039";
			case OTHER:
				return "CDF0040";
		}
		return null;
	}

	/**
	 * @param value 値
	 * @return 名称の文言ID
	 */
	public static String getDepositKindName(int value) {
		return getDepositKindName(getDepositKind(value));
	}

	/** @return 名称の文言ID */
	public String getDepositKindName() {
		return getDepositKindName(this);
	}

	/** @return 名称の文言ID */
	public String getName() {
		return getDepositKindName(this);
	}
}
