package jp.co.zaltefen.trans2.common.ui;

import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * The client's login information: the company and the user (the company is switched while a
 * program works for another company and put back afterwards).
 */
public class TLoginInfo {

	/** login company */
	private static Company company;

	/** login user */
	private static User user;

	/**
	 * @return the login company
	 */
	public static Company getCompany() {
		return company;
	}

	/**
	 * @param company the login company
	 */
	public static void setCompany(Company company) {
		TLoginInfo.company = company;
	}

	/**
	 * @return the login user
	 */
	public static User getUser() {
		return user;
	}

	/**
	 * @param user the login user
	 */
	public static void setUser(User user) {
		TLoginInfo.user = user;
	}
}
