package jp.co.zaltefen.trans2.pe.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 精算伝票種別
 */
public enum SlipKindType implements TEnumRadio {

	/** PE1 */
	PE1("PE1"),

	/** PE2 */
	PE2("PE2"),

	/** PE3 */
	PE3("PE3"),

	/** PE4 */
	PE4("PE4"),

	/** PE5 */
	PE5("PE5"),

	/** PE6 */
	PE6("PE6"),

	/** PE7 */
	PE7("PE7");

	/** コード値 */
	public String value;

	/**
	 * コンストラクター
	 * @param code
	 */
	SlipKindType(String code) {
		this.value = code;
	}

	/**
	 * コードから種別を取得
	 * @param code
	 * @return SlipKindType 該当なしの場合null
	 */
	public static SlipKindType getType(String code) {
		for (SlipKindType one : SlipKindType.values()) {
			// Comparing from the constant side means a null code matches nothing and returns null
			// instead of throwing.
			if (one.value.equals(code)) {
				return one;
			}
		}
		return null;
	}

	/**
	 * 名称（単語ID）を取得
	 * @return 名称
	 */
	public String getName() {

		switch (this) {	
			case PE4:
				return "C00468";
			case PE5:
				return "C00184";
			case PE6:
				return "C00189"; 
		}
		// PE1 to PE3 and PE7 have no word ID, so callers get null for them.
		return null;
	}

}
