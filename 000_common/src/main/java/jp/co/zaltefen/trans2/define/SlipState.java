package jp.co.zaltefen.trans2.define;

/**
 * Slip state (SWK_UPD_KBN: 1 entry, 2 field approved, 3 approved, 4 updated, 11 field denied, 12 denied).
 */
public enum SlipState {

	ENTRY(1),
	FIELD_APPROVE(2),
	APPROVE(3),
	UPDATE(4),
	FIELD_DENY(11),
	DENY(12);

	/** 値 */
	public int value;

	SlipState(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SlipState getSlipState(int value) {
		for (SlipState em : values()) {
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
	public static String getSlipStateName(SlipState type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case ENTRY:
				return "CDF0004";
			case FIELD_APPROVE:
				return "CDF0005";
			case APPROVE:
				return "C01168";
			case UPDATE:
				return "CDF0006";
			case FIELD_DENY:
				return "CDF0007";
			case DENY:
				return "CDF0008";
		}
		return null;
	}

	/** @return 名称の文言ID */
	public String getName() {
		return getSlipStateName(this);
	}

	/**
	 * @param value 値 (SWK_UPD_KBN)
	 * @return 名称の文言ID
	 */
	public static String getSlipStateName(int value) {
		return getSlipStateName(getSlipState(value));
	}

	/** @return 値 */
	public int getSlipState() {
		return value;
	}

}
