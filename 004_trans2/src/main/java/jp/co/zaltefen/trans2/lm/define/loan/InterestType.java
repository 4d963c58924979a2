package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 元金・利息
 */
public enum InterestType implements TEnumRadio {

	/** 利息 */
	Interest(1),

	/** その他 */
	Other(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private InterestType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return InterestType
	 */
	public static InterestType get(Integer type) {
		// A null code returns null, since unboxing it in the loop would throw; codes other than 1
		// or 2 also give null.
		if (type == null) {
			return null;
		}
		for (InterestType em : values()) {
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
	public static String getName(InterestType type) {
		if (type == null) {
			return "";
		}

		// A constant added without a case here gets an empty string, not null.
		switch (type) {
			case Interest:
				return "CLM0028";
			case Other:
				return "CLM0029";
		}

		return "";
	}
}
