package jp.co.zaltefen.trans2.lm.define;

/**
 * 利息データ種別
 */
public enum InterestDataType {

	/** 未収未払 */
	UNPAID(1),

	/** 前受前払 */
	ADVANCE(2),

	/** 繰延 */
	DEFERRED(3),

	/** 未経過 */
	UNEARNED(4);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value 値
	 */
	InterestDataType(int value) {
		this.value = value;
	}

	/**
	 *
	 * @return value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 利息データ種別を取得する
	 *
	 * @param interestDataType 利息データ種別
	 * @return 利息データ種別
	 */
	public static InterestDataType getInterestDataType(int interestDataType) {
		// Values start at 1, so 0 or anything above 4 returns null rather than a default type.
		for (InterestDataType em : InterestDataType.values()) {
			if (em.value == interestDataType) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 利息データ種別の名称を取得する
	 *
	 * @param interestDataType 利息データ種別
	 * @return 利息データ種別名
	 */
	public static String getName(InterestDataType interestDataType) {
		// A null argument throws NullPointerException here. Each constant returns a different
		// string here than from getNameShort.
		switch (interestDataType) {
			case UNPAID:
				return "C02812";
			case ADVANCE:
				return "C02810";
			case DEFERRED:
				return "C02890";
			case UNEARNED:
				return "C02811";
			default:
				return null;
		}
	}

	/**
	 * 利息データ種別の略称を取得する
	 *
	 * @param interestDataType 利息データ種別
	 * @return 利息データ種別略称
	 */
	public static String getNameShort(InterestDataType interestDataType) {
		// Follows the same null rule as getName. A constant added to one switch but not the other
		// returns null from the one that lacks it.
		switch (interestDataType) {
			case UNPAID:
				return "C11342";
			case ADVANCE:
				return "C11305";
			case DEFERRED:
				return "C11306";
			case UNEARNED:
				return "C11304";
			default:
				return null;
		}
	}
}
