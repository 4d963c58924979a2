package jp.co.zaltefen.trans2.model.user;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ユーザーマスタ (USR_MST) の検索.
 */
public interface UserManager {

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザーコード
	 * @return ユーザー (社員, 部門つき). なければnull
	 * @throws TException
	 */
	User get(String companyCode, String userCode) throws TException;
}
