package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * スワップ区分
 */
public enum SwapType implements TEnumRadio {

	/**
	 * 使用しない
	 */
	NotUse(0),

	/**
	 * 使用する
	 */
	Use(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private SwapType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static SwapType get(Integer type) {

		// Without this check, comparing a null Integer with the int value would unbox it and throw
		// NullPointerException.
		if (type == null) {
			return null;
		}

		// 0 is NotUse and 1 is Use; other codes return null.
		for (SwapType em : values()) {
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
	public static String getName(SwapType type) {

		if (type == null) {
			return "";
		}

		switch (type) {
			case NotUse:
				return "CLM0046";
			case Use:
				return "CLM0047";
			default:
				return "";
		}
	}
}
