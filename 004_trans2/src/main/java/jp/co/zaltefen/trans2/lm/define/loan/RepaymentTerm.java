package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 返済期日区分
 */
public enum RepaymentTerm implements TEnumRadio {

	/**
	 * 通常
	 */
	Normal(0),

	/**
	 * 期末
	 */
	Term(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private RepaymentTerm(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static RepaymentTerm get(int type) {
		// Only 0 and 1 map to a constant; any other code returns null.
		for (RepaymentTerm em : values()) {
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
	public static String getName(RepaymentTerm type) {

		// Null gives an empty string rather than a key.
		if (type == null) {
			return "";
		}

		switch (type) {
			case Normal:
				// Normal shares its key with SimulationType.Normal.
				return "CLM0015";
			case Term:
				return "CLM0037";
			default:
				return null;
		}
	}
}
