package jp.co.zaltefen.trans2.lm.define;

/**
 * 使途の振り替えの有無
 */
public enum UseTransfer {

	/** 無し */
	NO_TRANSFER(0),

	/** 有り */
	HAS_TRANSFER(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	UseTransfer(int value) {
		this.value = value;
	}

	/**
	 *
	 * 使途の振り替えの有無を取得する
	 *
	 * @param useTransfer 使途の振り替えの有無
	 * @return 使途の振り替えの有無
	 */
	public static UseTransfer getUseTransfer(int useTransfer) {
		// Only 0 and 1 match. Any other value returns null.
		for (UseTransfer em : UseTransfer.values()) {
			if (em.value == useTransfer) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 使途の振り替えの有無の名称を取得する
	 *
	 * @param useTransfer 使途の振り替えの有無
	 * @return 使途の振り替えの有無名称
	 */
	public static String getName(UseTransfer useTransfer) {
		// A null argument throws NullPointerException at the switch. Neither constant reaches the
		// default branch.
		switch (useTransfer) {
			case NO_TRANSFER:
				return "C11341";
			case HAS_TRANSFER:
				return "C11340";
			default:
				return null;
		}
	}
}
