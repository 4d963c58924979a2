package jp.co.zaltefen.trans2.ow.define;

/**
 * 造船費用区分 (COST_KBN / OD_KBN).
 */
public enum CostKbn {

	/** MD */
	MD("1"),

	/** OD */
	OD("2");

	/** コード */
	public String code;

	CostKbn(String code) {
		this.code = code;
	}
}
