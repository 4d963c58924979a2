package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 利変単位区分
 */
public enum InterestUnitType implements TEnumRadio {

	/**
	 * 日
	 */
	Day(0),

	/**
	 * 月
	 */
	Month(1),

	/**
	 * 年
	 */
	Year(2);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private InterestUnitType(int value) {
		// Codes are fixed per constant and stored in this public field. Use value, not ordinal(),
		// when matching codes.
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static InterestUnitType get(int type) {
		// An unknown code such as 3 returns null; callers must check.
		for (InterestUnitType em : values()) {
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
	public static String getName(InterestUnitType type) {

		// A null type yields an empty name instead of a key.
		if (type == null) {
			return "";
		}

		// Same keys as RepaymentUnitType for each unit.
		switch (type) {
			case Day:
				return "CLM0030";
			case Month:
				return "CLM0031";
			case Year:
				return "CLM0032";
			default:
				return null;
		}
	}
}
