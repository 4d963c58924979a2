package jp.co.zaltefen.trans2.lm.define;

/**
 * 用途区分
 */
public enum UseGroup {

	/** 設備投資資金 */
	EQUIPMENT(1),

	/** 経常運転資金 */
	OPERATING(2),

	/** BBC */
	BBC(3),

	/** その他 */
	ELSE(9);

	/** value */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	UseGroup(int value) {
		this.value = value;
	}

	/**
	 * 用途区分を取得する
	 *
	 * @param useGroup 用途区分
	 * @return 用途区分
	 */
	public static UseGroup getUseGroup(int useGroup) {
		// ELSE has the value 9, not 4, so 4 to 8 return null.
		for (UseGroup em : UseGroup.values()) {
			if (em.value == useGroup) {
				return em;
			}
		}
		return null;
	}

	/**
	 *
	 * 用途区分を取得する
	 *
	 * @param useGroup
	 * @return 用途区分
	 */
	public static UseGroup getUseGroup(String useGroup) {
		// The text must equal the decimal value exactly. "09", " 9" or null all return null.
		for (UseGroup em : UseGroup.values()) {
			if (Integer.toString(em.value).equals(useGroup)) {
				return em;
			}
		}
		return null;
	}

	/**
	 *
	 * 用途区分の名称を取得する
	 *
	 * @param useGroup 用途区分
	 * @return 用途区分名称
	 */
	public static String getName(UseGroup useGroup) {
		// BBC returns the literal "BBC", which differs in form from the other constants' strings.
		// A null argument throws NullPointerException.
		switch (useGroup) {
			case EQUIPMENT:
				return "C02759";
			case OPERATING:
				return "C02760";
			case BBC:
				return "BBC";
			case ELSE:
				return "C00338";
			default:
				return null;
		}
	}

	/**
	 *
	 * 用途区分の名称を取得する
	 *
	 * @param useGroup 用途区分
	 * @return 用途区分名称
	 */
	public static String getName(int useGroup) {
		// An int with no matching constant becomes null, and getName then throws
		// NullPointerException at its switch.
		return getName(getUseGroup(useGroup));
	}
}
