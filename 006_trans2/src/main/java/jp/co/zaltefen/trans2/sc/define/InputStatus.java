package jp.co.zaltefen.trans2.sc.define;

/**
 * 入力区分
 */
public enum InputStatus {

	/** デフォルトＳ/Ｃ */
	DEFAULT(0),

	/** 入力Ｓ/Ｃ */
	INPUT(1),

	/** シミュレーションＳ/Ｃ */
	SIMULATE(2);

	/** 値 */
	public int value;

	private InputStatus(int value) {
		this.value = value;
	}

	/**
	 * 値より取得
	 * 
	 * @param value 区分値
	 * @return InputStatus
	 */
	public static InputStatus get(int value) {
		// Codes 0 to 2 map to constants; anything else returns null.
		for (InputStatus status : values()) {
			if (status.value == value) {
				return status;
			}
		}
		return null;
	}

}
