package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 利息前取・後取区分
 */
public enum InterestRateType implements TEnumRadio {

	/** 前取 */
	Advance(0),

	/** 後取 */
	Arrear(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private InterestRateType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return InterestRateType
	 */
	public static InterestRateType get(int type) {
		// Codes are 0 and 1; any other int returns null.
		for (InterestRateType em : values()) {
			if (em.value == type) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 名称を取得
	 * 
	 * @return String
	 */
	@Override
	public String getName() {
		return getName(this);
	}

	/**
	 * 名称を取得
	 * 
	 * @param type 種類
	 * @return String
	 */
	public static String getName(InterestRateType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Advance:
				return "CLM0026";

			case Arrear:
				return "CLM0027";
		}

		// This is reached only for a constant without a case and returns null there; a null type
		// instead returns an empty string.
		return null;
	}
}
