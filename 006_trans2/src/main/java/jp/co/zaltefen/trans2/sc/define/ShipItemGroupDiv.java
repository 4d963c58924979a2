package jp.co.zaltefen.trans2.sc.define;

/**
 * S/C明細データ明細グループ種別
 */
public enum ShipItemGroupDiv {

	/** 一般 */
	NOTHING("00"),

	/** ドック */
	DOCK("01");

	/** コード */
	public String code;

	/**
	 * コンストラクタ
	 * 
	 * @param code コード
	 */
	ShipItemGroupDiv(String code) {
		this.code = code;
	}

	/**
	 * 引数の明細グループ種別を返す
	 * 
	 * @param code コード
	 * @return 明細グループ種別
	 */
	public static ShipItemGroupDiv get(String code) {

		// Only "00" and "01" match; other codes and null return null.
		for (ShipItemGroupDiv d : values()) {
			if (d.code.equals(code)) {
				return d;
			}
		}

		return null;
	}
}
