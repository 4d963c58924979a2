package jp.co.zaltefen.trans2.pc.model.customer;

/**
 * 連結取引先
 */
public enum PcTradeType {

	/** 連結会社間 */
	CONAOLIDATED(0),

	/** 出資関係等 */
	EQUITY(1),

	/** グループ外 */
	EX_GROUP(9);

	/** 種別コード */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 種別コード
	 */
	private PcTradeType(int value) {
		this.value = value;
	}

	/**
	 * @return 種別コード
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 種別コードから種別を取得
	 * 
	 * @param type 種別コード
	 * @return 種別。該当なしはnull
	 */
	public static PcTradeType get(int type) {
		// An unknown code returns null here. The manager's mapping instead falls back to EX_GROUP.
		for (PcTradeType em : values()) {
			if (em.value == type) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 非連結取引の種別
	 * 
	 * @param tradeType
	 * @return String
	 */
	public static String getPcTradeName(PcTradeType tradeType) {
		// A null or unrecognised type yields an empty string.
		if (CONAOLIDATED == tradeType) {
			return "C10057";// 連結会社間
		} else if (EQUITY == tradeType) {
			return "C10023";// 出資関係等
		} else if (EX_GROUP == tradeType) {
			return "C10007";// グループ外
		}
		return "";
	}

}
