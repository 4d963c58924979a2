package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 元金・増加
 */
public enum CapitalAddType implements TEnumRadio {

	/** 元本 */
	Principal(1),

	/** その他 */
	Other(2),

	/** 増加 */
	Add(3);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private CapitalAddType(int value) {
		// Codes run 1 to 3; get() returns the first match, so each code must stay unique.
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return CapitalAddType
	 */
	public static CapitalAddType get(Integer type) {
		// Null input returns null rather than unboxing, which would throw NullPointerException.
		if (type == null) {
			return null;
		}
		for (CapitalAddType em : values()) {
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
	public static String getName(CapitalAddType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Principal:
				return "CLM0006";
			case Other:
				return "CLM0007";
			case Add:
				return "CLM0008";
		}

		return "";
	}
}
