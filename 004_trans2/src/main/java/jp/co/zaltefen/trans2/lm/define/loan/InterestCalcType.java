package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 利息計算区分
 */
public enum InterestCalcType implements TEnumRadio {

	/** 両端算入 */
	Both(0),

	/** 片端算入（終端） */
	OnesideEnd(1),

	/** 片端算入（始端） */
	OnesideBegin(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private InterestCalcType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return InterestCalcType
	 */
	public static InterestCalcType get(int type) {
		// Codes 0 to 2 match in declaration order; any other int returns null.
		for (InterestCalcType em : values()) {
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
	public static String getName(InterestCalcType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Both:
				return "CLM0020";

			case OnesideEnd:
				return "CLM0021";

			case OnesideBegin:
				return "CLM0022";
		}

		// This is reached only if a constant lacks a case; it returns null, whereas a null type
		// returns an empty string.
		return null;
	}

}
