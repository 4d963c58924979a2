package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 再計算区分
 */
public enum RecalculationFlag implements TEnumRadio {

	/**
	 * あり
	 */
	Have(0),

	/**
	 * なし
	 */
	None(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private RecalculationFlag(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static RecalculationFlag get(Integer type) {

		// Without this check, comparing a null Integer with the int value would throw
		// NullPointerException on unboxing.
		if (type == null) {
			return null;
		}

		// Code 0 means Have here, the reverse of SecurityType where 0 is None.
		for (RecalculationFlag em : values()) {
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
	public static String getName(RecalculationFlag type) {

		if (type == null) {
			return "";
		}

		switch (type) {
			case Have:
				return "CLM0035";
			case None:
				return "CLM0036";
			default:
				return "";
		}
	}
}
