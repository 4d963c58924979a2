/*
 * Lists the angles a balance or ledger can be broken down by, each with a number. It maps numbers
 * to constants and constants to label word IDs. The company-aware getName prefers the names in the
 * company's account configuration and falls back to the fixed word IDs.
 */
package jp.co.zaltefen.trans2.define;

/**
 * Management angle of a balance or ledger.
 */
public enum ManagementAngle {

	NONE(0),
	DEPARTMENT(1),
	ITEM(2),
	CUSTOMER(3),
	SUMCUSTOMER(4),
	EMPLOYEE(5),
	MANAGEMENT1(6),
	MANAGEMENT2(7),
	MANAGEMENT3(8),
	MANAGEMENT4(9),
	MANAGEMENT5(10),
	MANAGEMENT6(11);

	/** 値 */
	public int value;

	ManagementAngle(int value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static ManagementAngle get(int value) {
		for (ManagementAngle em : values()) {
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
	public static String getName(ManagementAngle type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case NONE:
				return "CDF0019";
			case DEPARTMENT:
				return "C00467";
			case ITEM:
				return "C00077";
			case CUSTOMER:
				return "C02534";
			case SUMCUSTOMER:
				return "C01149";
			case EMPLOYEE:
				return "CDF0020";
			case MANAGEMENT1:
				return "C01026";
			case MANAGEMENT2:
				return "C01028";
			case MANAGEMENT3:
				return "C01030";
			case MANAGEMENT4:
				return "C01032";
			case MANAGEMENT5:
				return "CDF0021";
			case MANAGEMENT6:
				return "CDF0022";
		}
		return null;
	}

	/**
	 * 会社の設定名称 (科目・管理1～6) を使う名称
	 * @param type 列挙型
	 * @param company 会社
	 * @return 名称または文言ID
	 */
	public static String getName(ManagementAngle type, jp.co.zaltefen.trans2.model.company.Company company) {
		// Without a company or its account configuration, the fixed word ID is used. A null type
		// gives null.
		if (type == null || company == null || company.getAccountConfig() == null) {
			return getName(type);
		}
		jp.co.zaltefen.trans2.model.company.AccountConfig ac = company.getAccountConfig();
		// Only the item angle and management angles 1 to 6 take configured names, returned as they
		// stand, so the result may be a display name rather than a word ID.
		switch (type) {
			case ITEM:
				return ac.getItemName();
			case MANAGEMENT1:
				return ac.getManagement1Name();
			case MANAGEMENT2:
				return ac.getManagement2Name();
			case MANAGEMENT3:
				return ac.getManagement3Name();
			case MANAGEMENT4:
				return ac.getManagement4Name();
			case MANAGEMENT5:
				return ac.getManagement5Name();
			case MANAGEMENT6:
				return ac.getManagement6Name();
			default:
				return getName(type);
		}
	}

}
