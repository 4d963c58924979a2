package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 返済区分
 */
public enum RepaymentType implements TEnumRadio {

	/**
	 * 元金均等
	 */
	PrincipalRegular(1),

	/**
	 * 期日一括
	 */
	AtMaturity(2),

	/**
	 * 元利均等
	 */
	PrincipalAndInterestRegular(3),

	/**
	 * その他
	 */
	Other(4);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private RepaymentType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static RepaymentType get(int type) {
		// Codes run 1 to 4 and differ from ordinal(); 0 or 5 return null.
		for (RepaymentType em : values()) {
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
	public static String getName(RepaymentType type) {

		// Null gives an empty string, not a key.
		if (type == null) {
			return "";
		}

		// Each constant needs a case here; a newly added constant falls through to default and
		// gets null.
		switch (type) {
			case PrincipalRegular:
				return "CLM0038";
			case AtMaturity:
				return "CLM0039";
			case PrincipalAndInterestRegular:
				return "CLM0040";
			case Other:
				return "CLM0041";
			default:
				return null;
		}
	}
}
