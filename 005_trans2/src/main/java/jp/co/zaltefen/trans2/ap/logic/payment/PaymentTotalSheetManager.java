package jp.co.zaltefen.trans2.ap.logic.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払合計表Manager
 * 
 */
public interface PaymentTotalSheetManager {

	/**
	 * データ取得
	 * 
	 * @param condition 検索条件
	 * @return 支払合計表データ
	 * @throws TException
	 */
	public PaymentTotalSheetBook get(PaymentTotalSheetSearchCondition condition) throws TException;

	/**
	 * PDF帳票取得
	 * 
	 * @param condition 検索条件
	 * @return PDFバイトデータ
	 * @throws TException
	 */
	public byte[] getReport(PaymentTotalSheetSearchCondition condition) throws TException;

	/**
	 * Excel取得
	 * 
	 * @param condition 検索条件
	 * @return Excelデータ
	 * @throws TException
	 */
	public byte[] getExcel(PaymentTotalSheetSearchCondition condition) throws TException;
}
