package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * ロール区分
 */
public enum RolloverType implements TEnumRadio {

	/**
	 * 元金のみ
	 */
	Principal(0),

	/**
	 * 元利
	 */
	PrincipalAndInterest(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private RolloverType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static RolloverType get(Integer type) {

		// Needed because comparing a null Integer with the int value would unbox it and throw
		// NullPointerException.
		if (type == null) {
			return null;
		}

		// Only 0 and 1 match; any other code returns null.
		for (RolloverType em : values()) {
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
	public static String getName(RolloverType type) {

		// Null yields an empty name.
		if (type == null) {
			return "";
		}

		switch (type) {
			case Principal:
				return "CLM0011";
			case PrincipalAndInterest:
				return "CLM0042";
			default:
				return "";
		}
	}
}
