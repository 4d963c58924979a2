package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 実績比較 Manager Interface
 */
public interface ActualCompareManager {

	/**
	 * データ取得
	 * 
	 * @param condition 検索条件
	 * @return BalanceCompareBook
	 * @throws TException
	 */
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException;

	/**
	 * PDF作成
	 * 
	 * @param condition PDF出力条件
	 * @return PDFデータ
	 * @throws TException
	 */
	public byte[] getReport(BalanceCompareGetterCondition condition) throws TException;

	/**
	 * EXCEL作成
	 * 
	 * @param condition Excel出力条件
	 * @return ExcelデータByte配列
	 * @throws TException
	 */
	public byte[] getExcel(BalanceCompareGetterCondition condition) throws TException;
}
