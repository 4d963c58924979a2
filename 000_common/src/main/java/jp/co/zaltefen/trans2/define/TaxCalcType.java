package jp.co.zaltefen.trans2.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Tax calculation type (ZEI_KBN: 0 tax exclusive, 1 tax inclusive, 2 non-taxable).
 */
public enum TaxCalcType {

	OUT(0),
	IN(1),
	NONE(2);

	/** 値 */
	public int value;

	TaxCalcType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static TaxCalcType get(int value) {
		for (TaxCalcType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 列挙型 → 名称の文言ID
	 * @param type 列挙型
	 * @return 文言ID (nullはnull)
	 */
	public static String getTaxCalcTypeName(TaxCalcType type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case OUT:
				return "CDF0009";
			case IN:
				return "CDF0010";
			case NONE:
				return "CDF0011";
		}
		return null;
	}

	/** @return 名称の文言ID */
	public String getName() {
		return getTaxCalcTypeName(this);
	}

	/**
	 * 値と名称の一覧 (メッセージ用)
	 * @param lang 言語コード
	 * @return "値:名称, …"
	 */
	public static String getCodeAndNames(String lang) {
		StringBuilder sb = new StringBuilder();
		for (TaxCalcType em : values()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(em.value).append(":").append(MessageUtil.getWord(lang, getTaxCalcTypeName(em)));
		}
		return sb.toString();
	}

}
