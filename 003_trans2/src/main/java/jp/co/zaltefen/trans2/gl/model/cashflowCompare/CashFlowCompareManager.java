package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * キャッシュフロー計算書マネージャ
 */
public interface CashFlowCompareManager {

	/**
	 * キャッシュフロー情報を取得する
	 * @param condition 検索条件
	 * @return オブジェクト
	 * @throws TException
	 */
	public LedgerBook getCashFlowCompre(CashFlowCompareGetterCondition condition) throws TException;

	/**
	 * （頁別）を出力する。
	 * @param condition 検索条件
	 * @return PDFファイル情報
	 * @throws TException
	 */
	public byte[] getReport(CashFlowCompareGetterCondition condition) throws TException;

	/**
	 * Excelファイル情報
	 * @param condition 検索条件
	 * @return Excelファイル情報
	 * @throws TException
	 */
	public byte[] getExcel(CashFlowCompareGetterCondition condition) throws TException;

}
