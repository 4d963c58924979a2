package jp.co.zaltefen.trans.common.info;

/**
 * The login as the older client screens see it.
 */
public interface TUserInfo {

	/** @return login company code */
	String getCompanyCode();
}
