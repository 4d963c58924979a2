package jp.co.zaltefen.trans2.model;

import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * What the current request runs for: login company, user, language and program code, held per
 * thread. TController.request() sets it for the call; TModel reads it.
 */
public class TRequestContext {

	/** The context of each thread */
	private static final ThreadLocal<TRequestContext> CURRENT = new ThreadLocal<TRequestContext>() {

		@Override
		protected TRequestContext initialValue() {
			return new TRequestContext();
		}
	};

	/** Login company */
	protected Company company;

	/** Login user */
	protected User user;

	/** Language code */
	protected String language;

	/** Program code */
	protected String programCode;

	/**
	 * @return the context of the current thread (empty before login, never null)
	 */
	public static TRequestContext get() {
		return CURRENT.get();
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}
}
