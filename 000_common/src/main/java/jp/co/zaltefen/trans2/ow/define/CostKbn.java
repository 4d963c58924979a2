package jp.co.zaltefen.trans2.ow.define;

/**
 * 造船費用区分 (COST_KBN / OD_KBN): the codes SC0090 stores and SC0050 reads (ODType).
 */
public enum CostKbn {

	/** MD */
	MD("MD"),

	/** OD */
	OD("OD");

	/** コード */
	public String code;

	CostKbn(String code) {
		this.code = code;
	}
}
