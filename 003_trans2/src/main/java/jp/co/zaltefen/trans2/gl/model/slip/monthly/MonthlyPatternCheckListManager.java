package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 月次伝票チェックリスト出力 Manager
 */
public interface MonthlyPatternCheckListManager {

	/**
	 * 
	 * 月次伝票チェックリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return 月次伝票チェックリスト
	 * @throws TException e
	 */
	public MonthlyPatternCheckListBook get(MonthlyPatternCheckListCondition condition) throws TException;
	
	/**
	 * 
	 * 月次伝票チェックリストのExcelを取得する。
	 * 
	 * @param condition 検索条件
	 * @return 出力Excelバイトデータ
	 * @throws TException e
	 */
	public byte[] getExcel(MonthlyPatternCheckListCondition condition) throws TException;
}
