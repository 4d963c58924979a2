package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 付記派生区分
 */
public enum CreateType implements TEnumRadio {

	/** 派生していない */
	None(0),

	/** 派生した付記 */
	Created(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private CreateType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return CreateType
	 */
	public static CreateType get(int type) {
		// Codes are 0 for None and 1 for Created; any other int returns null rather than a
		// default.
		for (CreateType em : values()) {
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
	public static String getName(CreateType type) {
		// A null type yields an empty string, never null.
		if (type == null) {
			return "";
		}

		switch (type) {
			case None:
				return "CLM0013";
			case Created:
				return "CLM0014";
		}

		return "";
	}

}
