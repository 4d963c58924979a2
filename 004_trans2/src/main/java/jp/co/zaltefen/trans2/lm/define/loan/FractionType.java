package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 金利端数
 */
public enum FractionType implements TEnumRadio {

	/** 切捨 */
	Truncate(0),

	/** 切上 */
	RoundUp(1),

	/** 四捨五入 */
	Round(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private FractionType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return FractionType
	 */
	public static FractionType get(int type) {
		// Codes run 0 to 2 in declaration order; any other int returns null, so callers must
		// choose their own default rounding.
		for (FractionType em : values()) {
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
	public static String getName(FractionType type) {
		// Null yields an empty string, not null.
		if (type == null) {
			return "";
		}

		switch (type) {
			case Truncate:
				return "CLM0017";
			case RoundUp:
				return "CLM0018";
			case Round:
				return "CLM0019";
		}

		return "";
	}

}
