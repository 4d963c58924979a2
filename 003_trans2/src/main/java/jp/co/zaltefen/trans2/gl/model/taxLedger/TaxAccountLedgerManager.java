package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Access to the consumption tax ledger and its printed and spreadsheet outputs.
 */
public interface TaxAccountLedgerManager {

	/**
	 * @param condition
	 * @return 消費税明細書
	 * @throws TException
	 */
	public TaxAccountLedgerBook get(TaxAccountLedgerGetterCondition condition) throws TException;

	/**
	 * @param condition
	 * @return レポート
	 * @throws TException
	 */
	public byte[] getReport(TaxAccountLedgerGetterCondition condition) throws TException;

	/**
	 * @param condition
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(TaxAccountLedgerGetterCondition condition) throws TException;
}
