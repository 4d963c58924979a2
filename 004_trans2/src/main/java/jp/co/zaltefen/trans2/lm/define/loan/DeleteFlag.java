package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 無効フラグ
 */
public enum DeleteFlag implements TEnumRadio {

	/** 有効 */
	Normal(0),

	/** 無効 */
	Deleted(1);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private DeleteFlag(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return DeleteFlag
	 */
	public static DeleteFlag get(Integer type) {
		// A null flag gives null rather than Normal, so missing input is not read as valid.
		if (type == null) {
			return null;
		}
		for (DeleteFlag em : values()) {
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
	public static String getName(DeleteFlag type) {
		if (type == null) {
			return "";
		}

		// A constant without a case falls through to the empty string below.
		switch (type) {
			case Normal:
				return "CLM0015";
			case Deleted:
				return "CLM0016";
		}

		return "";
	}

}
