package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 元金タイプ
 */
public enum CapitalType implements TEnumRadio {

	/** 元本 */
	Principal(1),

	/** スワップ（借方） */
	SwapDebit(2),

	/** スワップ（貸方） */
	SwapCredit(3);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private CapitalType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return CapitalType
	 */
	public static CapitalType get(int type) {
		// The parameter is primitive, so a null Integer fails on unboxing before the loop runs.
		// Codes outside 1 to 3 give null.
		for (CapitalType em : values()) {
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
	public static String getName(CapitalType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Principal:
				return "CLM0011";
			case SwapDebit:
				return "CLM0012";
			case SwapCredit:
				// SwapCredit uses CLM0314, outside the sequence the other two codes follow.
				return "CLM0314";
		}

		return "";
	}
}
