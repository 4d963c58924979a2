package jp.co.zaltefen.trans.common.client;

import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * The older client's view of the login (TLoginInfo): company code, company information and the
 * user's language.
 */
public class TClientLoginInfo implements TUserInfo {

	/** The one instance */
	private static final TClientLoginInfo INSTANCE = new TClientLoginInfo();

	/** @return the login information */
	public static TClientLoginInfo getInstance() {
		return INSTANCE;
	}

	/** @return the login company's information */
	public static TCompanyInfo getCompanyInfo() {
		return new TCompanyInfo(TLoginInfo.getCompany());
	}

	/** @return the login company code */
	public String getCompanyCode() {
		Company c = TLoginInfo.getCompany();
		return c == null ? null : c.getCode();
	}

	/** @return the login user's language */
	public String getUserLanguage() {
		User u = TLoginInfo.getUser();
		return u == null ? null : u.getLanguage();
	}
}
