package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 伝票チェックリスト
 */
public interface JournalizingCheckList {

	/**
	 * 伝票チェックリスト情報を取得
	 * 
	 * @param condition 条件
	 * @return 伝票チェックリスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 伝票チェックリスト情報を取得
	 * 
	 * @param condition 条件
	 * @param slips 伝票情報
	 * @return 伝票チェックリスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition, List<Slip> slips) throws TException;

	/**
	 * 伝票チェックリストのレポートを取得
	 * 
	 * @param condition 条件
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 伝票チェックリストのレポートを取得
	 * 
	 * @param condition 条件
	 * @param slips 伝票情報
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(JournalizingCheckListCondition condition, List<Slip> slips) throws TException;

	/**
	 * 伝票チェックリストExcelを取得
	 * 
	 * @param condition 条件
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 伝票チェックリストExcelを取得
	 * 
	 * @param condition 条件
	 * @param slips 伝票情報
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingCheckListCondition condition, List<Slip> slips) throws TException;

	/**
	 * 振替伝票パターンチェックリストの情報を取得
	 * 
	 * @param condition 条件
	 * @return 振替伝票パターンチェックリストの情報
	 * @throws TException
	 */
	public JournalizingPatternCheckListBook getPaturn(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 振替伝票パターンチェックリストのレポートを取得
	 * 
	 * @param condition 条件
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getPatternReport(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 振替伝票パターンチェックリストExcelを取得
	 * 
	 * @param condition 条件
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getPatternExcel(JournalizingCheckListCondition condition) throws TException;

	/**
	 * チェックリスト履歴リスト（KEY）の情報を取得
	 * 
	 * @param condition
	 * @return チェックリスト履歴リスト（KEY）の情報
	 * @throws TException
	 */
	public JournalizingHistoryCheckListBook getHistory(JournalizingCheckListCondition condition) throws TException;

	/**
	 * チェックリスト履歴リスト（KEY）のレポートを取得
	 * 
	 * @param condition
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getHistoryReport(JournalizingCheckListCondition condition) throws TException;

	/**
	 * チェックリスト履歴リスト（KEY）Excelを取得
	 * 
	 * @param condition
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getHistoryExcel(JournalizingCheckListCondition condition) throws TException;
}
