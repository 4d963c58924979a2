package jp.co.zaltefen.trans2.sc.define;

/**
 * 船区分
 */
public enum ShipType {

	/** Panamex/Capesize */
	PCC("01", "C02253"),

	/** Panamex */
	PC("02", "C02254"),

	/** Handy/Handy Max */
	BC("03", "C02255"),

	/** Feeder */
	CONTAINER("04", "C02256"),

	/** Crude/product */
	CRUDE("05", "C02257");

	/** コード */
	public String code;

	/** 船区分 */
	public String wordID;

	/**
	 * コンストラクタ
	 * 
	 * @param code コード
	 * @param wordID 単語ID
	 */
	ShipType(String code, String wordID) {
		this.code = code;
		this.wordID = wordID;
	}

	/**
	 * @param code
	 * @return 船区分
	 */
	public static ShipType get(String code) {
		// Unknown or null codes return null.
		for (ShipType d : values()) {
			if (d.code.equals(code)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * @return 距離・日数“単位”
	 */
	public String getUnitWordID() {
		String unitWordID = "";

		// Panamex/Capesize,Feeder
		if (this.equals(PCC) || this.equals(CONTAINER)) {
			unitWordID = "C02242";
		} else if (this.equals(PC) || this.equals(BC) || this.equals(CRUDE)) {
			unitWordID = "C02243";
		}

		return unitWordID;
	}

}
