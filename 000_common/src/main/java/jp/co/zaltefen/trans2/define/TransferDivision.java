package jp.co.zaltefen.trans2.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Transfer division (0 none, 1 transfer).
 */
public enum TransferDivision {

	NONE(0),
	TRANSFER(1);

	/** 値 */
	public int value;

	TransferDivision(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static TransferDivision get(int value) {
		for (TransferDivision em : values()) {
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
	public static String getName(TransferDivision type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case NONE:
				return "CDF0058";
			case TRANSFER:
				return "CDF0059";
		}
		return null;
	}

	/**
	 * 値と名称の一覧 (メッセージ用)
	 * @param lang 言語コード
	 * @return "値:名称, …"
	 */
	public static String getCodeAndNames(String lang) {
		StringBuilder sb = new StringBuilder();
		for (TransferDivision em : values()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(em.value).append(":").append(MessageUtil.getWord(lang, getName(em)));
		}
		return sb.toString();
	}

}
