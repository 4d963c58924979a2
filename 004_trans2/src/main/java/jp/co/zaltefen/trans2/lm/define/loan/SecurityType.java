package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 担保区分
 */
public enum SecurityType implements TEnumRadio {

	/**
	 * なし
	 */
	None(0),

	/**
	 * あり
	 */
	Have(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private SecurityType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static SecurityType get(int type) {
		// Code 0 is None and 1 is Have, the reverse of RecalculationFlag.
		for (SecurityType em : values()) {
			// Any other code returns null, so callers must check.
			if (em.value == type) {
				return em;
			}
		}
		return null;
	}

	/**
	 * this指定の名称を返す
	 * 
	 * @return this時の名称
	 */
	@Override
	public String getName() {
		return getName(this);
	}

	/**
	 * 指定の名称を返す
	 * 
	 * @param type
	 * @return 指定の名称
	 */
	public static String getName(SecurityType type) {

		// Null yields an empty name rather than a key.
		if (type == null) {
			return "";
		}

		switch (type) {
			case None:
				return "CLM0043";
			case Have:
				return "CLM0044";
			default:
				return "";
		}
	}
}
