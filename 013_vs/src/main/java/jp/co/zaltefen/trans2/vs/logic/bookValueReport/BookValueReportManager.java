package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 有価証券簿価推移表
 * 
 * 
 */
public interface BookValueReportManager {

	/**
	 * 有価証券簿価推移表取得
	 * 
	 * @param condition
	 * @return 有価証券簿価推移表
	 * @throws TException
	 */
	public BookValueReportBook get(BookValueReportGetterCondition condition) throws TException;

	/**
	 * 有価証券簿価推移表取得
	 * 
	 * @param condition
	 * @return 有価証券簿価推移表
	 * @throws TException
	 */
	public byte[] getReport(BookValueReportGetterCondition condition) throws TException;

	/**
	 * 有価証券簿価推移表取得(EXCEL出力)
	 * 
	 * @param condition
	 * @return 有価証券簿価推移表
	 * @throws TException
	 */
	public byte[] getExcel(BookValueReportGetterCondition condition) throws TException;
}
