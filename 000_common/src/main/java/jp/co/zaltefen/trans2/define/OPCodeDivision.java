package jp.co.zaltefen.trans2.define;

/**
 * OPコード区分 (コードマスタの区分).
 */
public class OPCodeDivision {

	/** TC 精算書表示区分 */
	public static final String TC_SOA_DISPLAY_TYPE = "TC_SOA_DISPLAY_TYPE";
}
