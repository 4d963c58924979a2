package jp.co.zaltefen.trans2.sc.model.order;

public enum OrderError {

	/** ファイル名不正 */
	FILE(0),

	/** ファイルタイプ不正 */
	TYPE(1),

	/** 必須項目エラー(項目) */
	NO_MUST_DATA(2),

	/** 必須項目エラー(項目+項目値) */
	NO_MASTER_DATA(3),

	/** 必須項目エラー(金額) */
	AMOUNT(4),

	/** 桁数オーバー */
	LIMIT(5),

	/** 重複エラー */
	REDUNDANT(10),

	/** 明細エラー */
	NO_DTL(6),

	/** 通貨エラー */
	CURRENCY(7),

	/** シート名不正 */
	SHEET_NAME(8),

	/** 日レート不正 */
	NO_CUR_RATE(9);

	/** パラメータ */
	public int value;

	/**
	 * 
	 * @param type
	 */
	private OrderError(int type) {
		this.value = type;
	}

	/**
	 * @param error
	 * @return enum
	 */
	public static OrderError getError(int error) {
		// Returns the first constant in declaration order whose value equals error, so a shared
		// value resolves to the earlier one; null when none matches.
		for (OrderError each : values()) {
			if (each.value == error) {
				return each;
			}
		}
		return null;
	}
}
