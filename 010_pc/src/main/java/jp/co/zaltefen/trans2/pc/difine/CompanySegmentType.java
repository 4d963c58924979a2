package jp.co.zaltefen.trans2.pc.difine;

/**
 * 連結会社セグメント区分
 */
public enum CompanySegmentType {

	/** なし */
	NONE(0),

	/** 部門 */
	DEPARTMENT(1),

	/** 得意先 */
	CUSTOMER(2),

	/** 管理セグメント1 */
	MANAGEMENT1(3),

	/** 管理セグメント2 */
	MANAGEMENT2(4),

	/** 管理セグメント3 */
	MANAGEMENT3(5),
	
	/** 管理セグメント4 */
	MANAGEMENT4(6),
	
	/** 管理セグメント5 */
	MANAGEMENT5(7),
	
	/** 管理セグメント6 */
	MANAGEMENT6(8);
	
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private CompanySegmentType(int value) {
		this.value = value;
	}

	/**
	 * 数値から区分を取得
	 * 
	 * @param type 区分
	 * @return 区分
	 */
	public static CompanySegmentType get(int type) {

		// Stored values run from 0 to 8. Any other number, such as 9 or -1, falls through to null.
		for (CompanySegmentType ct : values()) {
			if (ct.value == type) {
				return ct;
			}
		}

		// Callers must handle the null result.
		return null;
	}

}
