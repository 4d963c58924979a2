package jp.co.zaltefen.trans2.lm.define;

/**
 * 流動・長期
 */
public enum LongShort {

	/** 流動 */
	SHORT(1),

	/** 長期 */
	LONG(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	LongShort(int value) {
		this.value = value;
	}

	/**
	 * 流動且つ長期を取得する
	 *
	 * @param longShort 流動且つ長期
	 * @return 流動且つ長期
	 */
	public static LongShort getLongShort(int longShort) {
		for (LongShort em : LongShort.values()) {
			if (em.value == longShort) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 流動且つ長期の名称を取得する
	 *
	 * @param longShort 流動且つ長期
	 * @return 流動且つ長期名称
	 */
	public static String getName(LongShort longShort) {
		// A null argument throws NullPointerException at the switch.
		switch (longShort) {
			case SHORT:
				return "C11322";
			case LONG:
				return "C11323";
			default:
				return null;
		}
	}

	/**
	 * 長期借入かどうかを判定する。
	 *
	 * @param longShort 流動・長期の値
	 * @return 長期借入
	 */
	public static boolean isLongTermBorrowing(int longShort) {

		// An unknown value maps to null and returns false without throwing. For example, 0 or 3
		// both count as not long-term.
		LongShort record = getLongShort(longShort);

		return record == LONG ? true : false;
	}
}
