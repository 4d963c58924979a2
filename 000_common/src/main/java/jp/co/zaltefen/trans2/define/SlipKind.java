package jp.co.zaltefen.trans2.define;

/**
 * Kind of a slip type (DATA_TYPE).
 */
public enum SlipKind {

	TRANSFER(0),
	INPUT_CASH_FLOW(1),
	OUTPUT_CASH_FLOW(2),
	EMPLOYEE(3),
	PURCHASE(4),
	SALES(5);

	/** 値 */
	public int value;

	SlipKind(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SlipKind get(int value) {
		for (SlipKind em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

	/**
	 * データ区分 → 列挙型: 11 入金, 12 出金, 13 振替, 21・22 社員, 23 債務 (購買), 31 債権 (販売).
	 * 1桁の値は種別の値そのもの.
	 * @param dataDivision データ区分
	 * @return 列挙型 (該当なしはnull)
	 */
	public static SlipKind get(String dataDivision) {
		if (dataDivision == null) {
			return null;
		}
		String v = dataDivision.trim();
		if (v.length() == 1 && Character.isDigit(v.charAt(0))) {
			return get(Integer.parseInt(v));
		}
		if ("11".equals(v)) {
			return INPUT_CASH_FLOW;
		}
		if ("12".equals(v)) {
			return OUTPUT_CASH_FLOW;
		}
		if ("13".equals(v)) {
			return TRANSFER;
		}
		if ("21".equals(v) || "22".equals(v)) {
			return EMPLOYEE;
		}
		if ("23".equals(v)) {
			return PURCHASE;
		}
		if ("31".equals(v)) {
			return SALES;
		}
		return null;
	}
}
