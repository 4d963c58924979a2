package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 元金・返済
 */
public enum CapitalRepayType implements TEnumRadio {

	/** 元本均等返済 */
	Repay(1),

	/** その他固定 */
	Other(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private CapitalRepayType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return CapitalRepayType
	 */
	public static CapitalRepayType get(Integer type) {
		// A null code gives null; so does any code other than 1 or 2, including 0.
		if (type == null) {
			return null;
		}
		for (CapitalRepayType em : values()) {
			if (em.value == type.intValue()) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 名称取得
	 * 
	 * @return String
	 */
	@Override
	public String getName() {
		return getName(this);
	}

	/**
	 * 名称取得
	 * 
	 * @param type
	 * @return String
	 */
	public static String getName(CapitalRepayType type) {
		if (type == null) {
			return "";
		}

		// A new constant needs its own case here, or it gets an empty string.
		switch (type) {
			case Repay:
				return "CLM0009";
			case Other:
				return "CLM0010";
		}

		return "";
	}
}
