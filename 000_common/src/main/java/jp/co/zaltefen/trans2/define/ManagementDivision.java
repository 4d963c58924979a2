package jp.co.zaltefen.trans2.define;

/**
 * Which master a vessel / voyage / port field uses (0 none, 1 department, 2..7 management 1..6).
 */
public enum ManagementDivision {

	None(0),
	Department(1),
	Management1(2),
	Management2(3),
	Management3(4),
	Management4(5),
	Management5(6),
	Management6(7);

	/** 値 */
	public int value;

	ManagementDivision(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ManagementDivision getDivision(int value) {
		for (ManagementDivision em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
