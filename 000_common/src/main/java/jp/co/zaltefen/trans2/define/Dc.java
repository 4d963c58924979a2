package jp.co.zaltefen.trans2.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Debit / credit (DC_KBN: 0 debit, 1 credit).
 */
public enum Dc {

	DEBIT(0),
	CREDIT(1);

	/** 値 */
	public int value;

	Dc(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static Dc getDc(int value) {
		for (Dc em : values()) {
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
	public static String getName(Dc type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case DEBIT:
				return "C00080";
			case CREDIT:
				return "C00068";
		}
		return null;
	}

	/** @return 借方か */
	public boolean isDebit() {
		return this == DEBIT;
	}

	/** @return 貸方か */
	public boolean isCredit() {
		return this == CREDIT;
	}

	/**
	 * 値と名称の一覧 (メッセージ用)
	 * @param lang 言語コード
	 * @return "値:名称, …"
	 */
	public static String getCodeAndNames(String lang) {
		StringBuilder sb = new StringBuilder();
		for (Dc em : values()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(em.value).append(":").append(MessageUtil.getWord(lang, getName(em)));
		}
		return sb.toString();
	}

	/** @return 名称の文言ID */
	public String getName() {
		return getName(this);
	}

}
