package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 税金台帳Manager
 */
public interface TaxLedgerManager {

	/**
	 * 税金台帳
	 * 
	 * @param condition 条件
	 * @return 対象伝票明細行
	 * @throws TException
	 */
	public TaxLedgerBook get(TaxLedgerGetterCondition condition) throws TException;

	/**
	 * PDFファイルを取得します。
	 * 
	 * @param condition
	 * @return ファイル
	 * @throws TException
	 */
	public byte[] getReport(TaxLedgerGetterCondition condition) throws TException;

	/**
	 * Excelファイルを取得します。
	 * 
	 * @param condition
	 * @return ファイル
	 * @throws TException
	 */
	public byte[] getExcel(TaxLedgerGetterCondition condition) throws TException;
}
