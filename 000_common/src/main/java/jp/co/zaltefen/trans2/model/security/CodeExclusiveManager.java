package jp.co.zaltefen.trans2.model.security;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Code locks (HAITA_CTL) of the request's company, user and program.
 */
public interface CodeExclusiveManager {

	/**
	 * @param kind 排他区分 (HAITA_KBN)
	 * @param code コード (TRI_CODE)
	 * @param lineNo 行 (GYO_NO)
	 * @throws TException 他ユーザが排他中 (I00036)
	 */
	void exclude(String kind, String code, String lineNo) throws TException;

	/**
	 * @param kind 排他区分
	 * @param codes コード
	 * @param lineNos 行 (コードと同じ順)
	 * @throws TException 他ユーザが排他中 (I00036)
	 */
	void exclude(String kind, List<String> codes, List<Integer> lineNos) throws TException;

	/**
	 * @param kind 排他区分
	 * @param code コード
	 * @param lineNo 行
	 * @throws TException
	 */
	void cancelExclude(String kind, String code, String lineNo) throws TException;

	/**
	 * @param kind 排他区分
	 * @param codes コード
	 * @param lineNos 行
	 * @throws TException
	 */
	void cancelExclude(String kind, List<String> codes, List<Integer> lineNos) throws TException;

	/**
	 * ログインユーザが所有する排他を全て解除
	 * @throws TException
	 */
	void cancelExclude() throws TException;
}
