package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * バルーンタイプ
 */
public enum BalloonType implements TEnumRadio {

	/** 非バルーン */
	NotBalloon(0),

	/** バルーン */
	Balloon(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private BalloonType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return バルーンタイプ
	 */
	public static BalloonType get(Integer type) {
		// A null code gives null, so callers must check the result before using it.
		if (type == null) {
			return null;
		}
		// The scan runs in declaration order; any code other than 0 or 1 falls through to null.
		for (BalloonType em : values()) {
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
	public static String getName(BalloonType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case NotBalloon:
				return "CLM0002";
			case Balloon:
				return "CLM0003";
		}

		return "";
	}
}
