/*
 * Choice of the currency that amounts are summed in, stored as 0 for JPY and 1 for USD. get
 * restores the constant from the int, and getName supplies the radio label text.
 */
package jp.co.zaltefen.trans2.sc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 
 * 合算通貨
 */
public enum SumCurrencyDivision implements TEnumRadio {

	/** 日本円 */
	JPY(0),
	/** USドル */
	USD(1);

	/** 区分 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	SumCurrencyDivision(int value) {
		this.value = value;
	}

	/**
	 * @param type
	 * @return 合算通貨
	 */
	public static SumCurrencyDivision get(int type) {
		// Any other int, such as 2, returns null.
		for (SumCurrencyDivision sc : values()) {
			if (sc.value == type) {
				return sc;
			}
		}
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param type
	 * @return SumCurrencyDivision
	 */
	public static String getName(SumCurrencyDivision type) {

		// A null type gives an empty label instead of throwing.
		if (type == null) {
			return "";
		}

		switch (type) {
			case JPY:
				return "JPY";
			case USD:
				return "USD";
			default:
				return "";
		}
	}
}
