package jp.co.zaltefen.trans2.lm.define;

import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入・投資での切り口
 */
public enum LoanManagementAngle {

	/** 指定なし */
	NONE(0),
	/** 取引先 */
	CUSTOMER(1),
	/** セグメント */
	SEGMENT(2),
	/** 目的 */
	PURPOSE(3),
	/** 銀行口座 */
	BANKACCOUNT(4),
	/** 部門 */
	DEPARTMENT(5),
	/** 管理1 */
	MANAGEMENT1(6),
	/** 管理2 */
	MANAGEMENT2(7),
	/** 管理3 */
	MANAGEMENT3(8),
	/** 管理4 */
	MANAGEMENT4(9),
	/** 管理5 */
	MANAGEMENT5(10),
	/** 管理6 */
	MANAGEMENT6(11),
	/** 利息部門 */
	INTEREST_DEPARTMENT(12);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	LoanManagementAngle(int value) {
		this.value = value;
	}

	/**
	 * 借入・投資での切り口名称を取得する
	 *
	 * @param angle 切り口
	 * @param company 会社情報
	 * @return 切り口名称
	 */
	public static String getName(LoanManagementAngle angle, Company company) {
		// A null angle throws NullPointerException. Only MANAGEMENT1 to MANAGEMENT6 read company,
		// so company may be null for every other angle.
		switch (angle) {
			case NONE:
				return "C01748";
			case CUSTOMER:
				return "C02690";
			case SEGMENT:
				return "C00478";
			case PURPOSE:
				return "C00533";
			case BANKACCOUNT:
				return "C00857";
			case DEPARTMENT:
				return "C00467";
			// These six names come from the company's account configuration, not from fixed
			// strings. The result can differ per company, and company must not be null here.
			case MANAGEMENT1: {
				return company.getAccountConfig().getManagement1Name(); // 管理名称マスタ名
			}
			case MANAGEMENT2: {
				return company.getAccountConfig().getManagement2Name(); // 管理名称マスタ名
			}
			case MANAGEMENT3: {
				return company.getAccountConfig().getManagement3Name(); // 管理名称マスタ名
			}
			case MANAGEMENT4: {
				return company.getAccountConfig().getManagement4Name(); // 管理名称マスタ名
			}
			case MANAGEMENT5: {
				return company.getAccountConfig().getManagement5Name(); // 管理名称マスタ名
			}
			case MANAGEMENT6: {
				return company.getAccountConfig().getManagement6Name(); // 管理名称マスタ名
			}
			case INTEREST_DEPARTMENT:
				return "CLM0393";
			default:
				return null;
		}
	}
}
