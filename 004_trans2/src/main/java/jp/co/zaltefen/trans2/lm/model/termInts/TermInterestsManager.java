package jp.co.zaltefen.trans2.lm.model.termInts;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 期間利息
 * 
 */
public interface TermInterestsManager {

	/**
	 * 期間利息帳簿を取得します。
	 * 
	 * @param condition 取得条件
	 * @return 期間利息帳簿
	 * @throws TException
	 */
	public TermInterestsBook get(TermInterestsGetterCondition condition) throws TException;

	/**
	 * 期間利息Report出力
	 * 
	 * @param condition 検索条件
	 * @return 期間利息Report
	 * @throws TException
	 */
	public byte[] getReport(TermInterestsGetterCondition condition) throws TException;

	/**
	 * 期間利息Excel出力
	 * 
	 * @param condition 検索条件
	 * @return 期間利息Excel
	 * @throws TException
	 */
	public byte[] getExcel(TermInterestsGetterCondition condition) throws TException;

}
