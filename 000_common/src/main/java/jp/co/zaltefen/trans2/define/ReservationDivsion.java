package jp.co.zaltefen.trans2.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Reservation division (0 normal, 1 reversing).
 */
public enum ReservationDivsion {

	NORMAL(0),
	REVERSING(1);

	/** 値 */
	public int value;

	ReservationDivsion(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ReservationDivsion get(int value) {
		for (ReservationDivsion em : values()) {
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
	public static String getName(ReservationDivsion type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case NORMAL:
				return "C00463";
			case REVERSING:
				return "CDF0055";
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
		for (ReservationDivsion em : values()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(em.value).append(":").append(MessageUtil.getWord(lang, getName(em)));
		}
		return sb.toString();
	}

}
