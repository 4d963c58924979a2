package jp.co.zaltefen.trans2.define;

/**
 * Character set of a transfer file (NYU_CODE_KBN).
 */
public enum CharacterType {

	JIS(0),
	EBCDIC(1);

	/** 値 */
	public int value;

	CharacterType(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static CharacterType getCharacterType(int value) {
		for (CharacterType em : values()) {
			if (em.value == value) {
				return em;
			}
		}
		return null;
	}

}
