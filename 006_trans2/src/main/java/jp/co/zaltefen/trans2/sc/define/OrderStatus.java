package jp.co.zaltefen.trans2.sc.define;

/**
 * 支払依頼状態区分
 */
public enum OrderStatus {

	/** 未払 */
	OUTSTANDING("01"),

	/** 支払 */
	PAID("02");

	/** OrderStatus名 */
	public String code;

	/**
	 * コンストラクタ
	 * 
	 * @param code OrderStatus名
	 */
	OrderStatus(String code) {
		this.code = code;
	}

	/**
	 * @param code
	 * @return OrderStatus
	 */
	public static OrderStatus get(String code) {

		for (OrderStatus d : values()) {
			if (d.code.equals(code)) {
				return d;
			}
		}

		return null;
	}

	/**
	 * @return 支払依頼状態
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param type
	 * @return OrderStatus
	 */
	public static String getcode(OrderStatus type) {
		// Returns the same string as type.code; a null type throws NullPointerException.
		switch (type) {
			case OUTSTANDING:
				return "01";
			case PAID:
				return "02";
			default:
				return "";
		}
	}

	/**
	 * @param st
	 * @return 支払依頼状態
	 */
	public static String getcode(String st) {
		// st must not be null. Matching is case-sensitive against the names from getName: "Paid"
		// gives "02", "paid" gives "".
		if (st.equals("Outstanding")) {
			return "01";
		} else if (st.equals("Paid")) {
			return "02";
		} else {
			return "";
		}
	}

	/**
	 * @param type
	 * @return 支払依頼状態
	 */
	public static String getName(OrderStatus type) {
		// type must not be null, because a switch on null throws NullPointerException.
		switch (type) {
			case OUTSTANDING:
				return "Outstanding";
			case PAID:
				return "Paid";
			default:
				return "";
		}
	}

}
