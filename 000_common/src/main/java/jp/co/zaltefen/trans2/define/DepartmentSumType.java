package jp.co.zaltefen.trans2.define;

/**
 * Department sum type (DEP_KBN: 0 input, 1 sum).
 */
public enum DepartmentSumType {

	INPUT(0),
	SUM(1);

	/** 値 */
	public int value;

	DepartmentSumType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static DepartmentSumType get(int value) {
		for (DepartmentSumType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
