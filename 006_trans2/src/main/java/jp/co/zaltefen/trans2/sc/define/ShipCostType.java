/*
 * Ship cost kinds with two-character codes, where no constant uses "02". get maps a stored code
 * back to a constant and getcode does the reverse. The getName variants give the word ID for
 * screen, ledger and Excel use, all with the same mapping.
 */
package jp.co.zaltefen.trans2.sc.define;

/**
 * S/C種別
 */
public enum ShipCostType {

	/** 空白 */
	BLANK("00"),

	/** PRE_OPE */
	PRE_OPE("01"),

	/** RUNNING */
	RUNNING("03"),

	/** SELL */
	SELL("04");

	/** コード */
	public String code;

	/**
	 * コンストラクタ
	 * 
	 * @param code
	 */
	ShipCostType(String code) {
		this.code = code;
	}

	/**
	 * @param code
	 * @return S/C種別
	 */
	public static ShipCostType get(String code) {
		// A null or unknown code, such as "02", matches nothing and returns null.
		for (ShipCostType d : values()) {
			if (d.code.equals(code)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * @return S/C種別
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param type
	 * @return S/C種別
	 */
	public static String getcode(ShipCostType type) {
		// BLANK yields null rather than "00", while every other constant returns its own code. A
		// null argument throws NullPointerException.
		switch (type) {
			case BLANK:
				return null;
			case PRE_OPE:
				return type.code;
			case RUNNING:
				return type.code;
			case SELL:
				return type.code;
			default:
				return "";
		}
	}

	/**
	 * @param type
	 * @return S/C種別
	 */
	public static String getName(ShipCostType type) {
		switch (type) {
			case BLANK:
				return "";
			case PRE_OPE:
				return "CSC003";
			case RUNNING:
				return "CSC004";
			case SELL:
				return "CSC005";
			default:
				return "";
		}
	}

	/**
	 * @param type
	 * @return S/C種別（帳票用）
	 */
	public static String getNameForLedger(ShipCostType type) {
		switch (type) {
			case BLANK:
				return "";
			case PRE_OPE:
				return "CSC003";
			case RUNNING:
				return "CSC004";
			case SELL:
				return "CSC005";
			default:
				return "";
		}
	}

	/**
	 * @param type
	 * @return S/C種別（Excel用）
	 */
	public static String getNameForExcel(ShipCostType type) {
		// Unlike getName and getNameForLedger, a null type returns null here instead of throwing.
		if (type == null) {
			return null;
		}
		switch (type) {
			case BLANK:
				return "";
			case PRE_OPE:
				return "CSC003";
			case RUNNING:
				return "CSC004";
			case SELL:
				return "CSC005";
			default:
				return "";
		}
	}

}
