package jp.co.zaltefen.trans2.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Auto journal division (0 none, 1 auto).
 */
public enum AutoJournalDivision {

	NONE(0),
	AUTO(1);

	/** 値 */
	public int value;

	AutoJournalDivision(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static AutoJournalDivision get(int value) {
		for (AutoJournalDivision em : values()) {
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
	public static String getName(AutoJournalDivision type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case NONE:
				return "CDF0056";
			case AUTO:
				return "CDF0057";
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
		for (AutoJournalDivision em : values()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(em.value).append(":").append(MessageUtil.getWord(lang, getName(em)));
		}
		return sb.toString();
	}

}
