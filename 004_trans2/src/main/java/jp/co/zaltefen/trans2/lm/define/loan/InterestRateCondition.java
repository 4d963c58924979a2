package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 金利条件
 */
public enum InterestRateCondition implements TEnumRadio {

	/** 固定 */
	Fixed(0),

	/** 変動 */
	Floating(1),

	/** 選択 */
	Selection(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private InterestRateCondition(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return InterestRateCondition
	 */
	public static InterestRateCondition get(int type) {
		// Any code outside 0 to 2 returns null.
		for (InterestRateCondition em : values()) {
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
	public static String getName(InterestRateCondition type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Fixed:
				return "CLM0023";

			case Floating:
				return "CLM0024";

			case Selection:
				return "CLM0025";
		}

		// This is reached only if a new constant has no case; it then returns null, while a null
		// type gets an empty string.
		return null;
	}
}
