package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 銀行休日区分
 */
public enum BankHolidayType implements TEnumRadio {

	/** 前にズラシ */
	Before(0),

	/** 後にズラシ */
	After(1),

	/** 営業日以降、または前の営業日 */
	AfterOrLastDayBefore(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value 値
	 */
	private BankHolidayType(int value) {
		this.value = value;
	}

	/**
	 * 型を取得する
	 * 
	 * @param type 値
	 * @return BankHolidayType
	 */
	public static BankHolidayType get(int type) {
		// The parameter is a primitive int, so no null check is needed; codes outside 0 to 2
		// return null.
		for (BankHolidayType em : values()) {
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
	public static String getName(BankHolidayType type) {
		if (type == null) {
			return "";
		}

		switch (type) {
			case Before:
				return "CLM0004";
			case After:
				return "CLM0005";
			// The third option maps to CLM0001, which is numbered before the other two codes.
			case AfterOrLastDayBefore:
				return "CLM0001";
		}

		return "";
	}

}
