package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Program locks (BAT_CTL).
 */
public interface ProgramExclusiveManager {

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラム (排他キー)
	 * @throws TException 他ユーザが実行中 (W01135)
	 */
	void exclude(String companyCode, String userCode, String programCode) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラム (排他キー)
	 * @throws TException
	 */
	void cancelExclude(String companyCode, String userCode, String programCode) throws TException;

	/**
	 * 要求の会社・ユーザ・プログラムの排他を外す
	 * @throws TException
	 */
	void cancelExclude() throws TException;
}
