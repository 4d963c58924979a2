package jp.co.zaltefen.trans2.pc.difine;

public enum AutoJournalItemAccount {

	/** 前期繰越利益 */
	PREVIOUS_EARNING_CARRIED_FORWARD(1, "C02113"),

	/** 連結調整勘定 */
	ADJUSTMENT(2, "連結調整勘定"),

	/** 損 */
	LOSS(12, "C01782"),

	/** 益 */
	PROFIT(13, "C01783");

	/** 値 */
	public int value;

	/** 定数名 */
	public String name;

	/**
	 * コンストラクタ.
	 * 
	 * @param value 値
	 * @param name 定数名
	 */
	private AutoJournalItemAccount(int value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * Valueから、自勘定区分の取得.
	 * 
	 * @param value
	 * @return AutoJournalItemAccount
	 */
	public static AutoJournalItemAccount get(int value) {
		// Values are not consecutive (1, 2, 12, 13), so lookup goes by the stored value rather
		// than the ordinal.
		for (AutoJournalItemAccount flag : values()) {
			if (flag.value == value) {
				return flag;
			}
		}
		// An unmatched value yields null, so callers must check the result.
		return null;
	}
}
