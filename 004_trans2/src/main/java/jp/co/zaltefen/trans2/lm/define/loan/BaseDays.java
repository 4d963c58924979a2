package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 基準日数
 */
public enum BaseDays implements TEnumRadio {

	/** 365日 */
	Days365(1),

	/** 360日 */
	Days360(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private BaseDays(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return BaseDays
	 */
	public static BaseDays get(int type) {
		// Codes start at 1; 0 or any other value returns null.
		for (BaseDays em : values()) {
			if (em.value == type) {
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
	public static String getName(BaseDays type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Days365:
				// Unlike the sibling enums, the name is the day count itself, not a CLM code.
				return "365";
			case Days360:
				return "360";
		}

		return "";
	}
}
