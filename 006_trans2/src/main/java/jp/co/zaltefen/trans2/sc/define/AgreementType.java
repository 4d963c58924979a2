/*
 * Agreement codes stored as ints from 0 to 10, each mapped to a word ID for display. get turns a
 * stored int back into a constant, and getName gives the word ID.
 */
package jp.co.zaltefen.trans2.sc.define;

/**
 * Agreement code
 */
public enum AgreementType {

	BLANK(0),

	CREWWAGE(1),

	CREWCHANGING(2),

	SHIPSTORE(3),

	OIL(4),

	HM(5),

	PI(6),

	REPAIR(7),

	DOCKING(8),

	MANAGEMENT(9),

	MISCELLANEOUS(10);

	/** 値 */
	public int value;

	/**
	 * @param value
	 */
	AgreementType(int value) {
		this.value = value;
	}

	/**
	 * @param typecode
	 * @return Agreement code
	 */
	public static AgreementType get(int typecode) {
		// Linear search over the constants; an unknown code such as 11 yields null.
		for (AgreementType at : values()) {
			if (at.value == typecode) {
				return at;
			}
		}

		return null;
	}

	/**
	 * @return 選択したjp.co.ais.trans2.sc.define.AgreementType単語ＩＤ
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param ship
	 * @return 選択したjp.co.ais.trans2.sc.define.AgreementType名前
	 */
	public static String getName(AgreementType ship) {
		// Switching on a null argument throws NullPointerException. BLANK gives a single space
		// rather than a word ID.
		switch (ship) {
			case BLANK:
				return " ";
			case CREWWAGE:
				return "CSC249";
			case CREWCHANGING:
				return "CSC250";
			case SHIPSTORE:
				return "CSC251";
			case OIL:
				return "CSC252";
			case HM:
				return "CSC253";
			case PI:
				return "CSC254";
			case REPAIR:
				return "CSC255";
			case DOCKING:
				return "CSC256";
			case MANAGEMENT:
				return "CSC257";
			case MISCELLANEOUS:
				return "CSC258";

		}
		// Reached by no current constant; needed because the switch has no default.
		return null;
	}

}
