package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 統合区分
 */
public enum UnifyType implements TEnumRadio {

	/**
	 * 通常
	 */
	Normal(0),

	/**
	 * 統合
	 */
	Unify(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private UnifyType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static UnifyType get(Integer type) {

		// Guards the unboxing in the loop below, which would throw NullPointerException for a null
		// Integer.
		if (type == null) {
			return null;
		}

		for (UnifyType em : values()) {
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
	 * @return 指定の名称（通常時は空文字）
	 */
	public static String getName(UnifyType type) {

		if (type == null) {
			return "";
		}

		// Only Unify has a key; Normal falls to default and shows as an empty name.
		switch (type) {
			case Unify:
				return "CLM0048";
			default:
				return "";
		}
	}
}
