package jp.co.zaltefen.trans2.sc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 
 * OD
 */
public enum ODType implements TEnumRadio {

	/** OD */
	OD("OD"),
	/** MD */
	MD("MD"),
	/** OM */
	OM("OM");

	/** コード */
	public String code;

	/**
	 * コンストラクタ
	 * 
	 * @param code
	 */
	ODType(String code) {
		this.code = code;
	}

	/**
	 * @param code
	 * @return OD
	 */
	public static ODType get(String code) {
		for (ODType d : values()) {
			// Matching is case-sensitive: "od" returns null, as does a null code.
			if (d.code.equals(code)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * @param name
	 * @return OD
	 */
	public static ODType getByName(String name) {
		for (ODType d : values()) {
			// Display names equal the codes, so this finds the same constant as get. A null name
			// returns null.
			if (d.getName().equals(name)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param type
	 * @return OD
	 */
	public static String getName(ODType type) {

		// Null maps to "", so getName never returns null.
		if (type == null) {
			return "";
		}

		switch (type) {
			case OD:
				return "OD";
			case MD:
				return "MD";
			case OM:
				return "OM";
			default:
				return "";
		}
	}

}
