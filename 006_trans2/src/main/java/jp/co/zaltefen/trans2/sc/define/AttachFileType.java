package jp.co.zaltefen.trans2.sc.define;

/**
 * 添付ファイル 種別
 */
public enum AttachFileType {

	/** 支払依頼ヘッダTRAN_NO */
	ORDER_NO(1),
	/** S/C明細REF_1 */
	REF_NO(2);

	/** 区分値 */
	public int value;

	/**
	 * Constructor
	 * 
	 * @param val
	 */
	private AttachFileType(int val) {
		value = val;
	}

	/**
	 * @param value
	 * @return AttachFileType
	 */
	public static AttachFileType get(int value) {
		// Only 1 and 2 are defined; any other value, e.g. 0, returns null.
		for (AttachFileType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}

	/**
	 * @return int
	 */
	public int getIntValue() {
		return value;
	}
}
