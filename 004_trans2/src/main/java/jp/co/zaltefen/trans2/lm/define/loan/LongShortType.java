package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 長短区分
 */
public enum LongShortType implements TEnumRadio {

	/**
	 * 短期
	 */
	Short(1),

	/**
	 * 長期
	 */
	Long(2);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private LongShortType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static LongShortType get(int type) {
		// Codes start at 1 and differ from the ordinal, so 0 and anything above 2 return null.
		for (LongShortType em : values()) {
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
		// this is never null, so the null branch below never applies here.
		return getName(this);
	}

	/**
	 * 指定の名称を返す
	 * 
	 * @param type
	 * @return 指定の名称
	 */
	public static String getName(LongShortType type) {

		if (type == null) {
			return "";
		}

		switch (type) {
			case Short:
				return "CLM0033";
			case Long:
				return "CLM0034";
			default:
				return "";
		}
	}
}
