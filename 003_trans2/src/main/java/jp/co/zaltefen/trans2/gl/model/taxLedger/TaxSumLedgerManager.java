/*
 * Declares three operations on a tax summary ledger condition: fetch the ledger book, or render
 * that book as report bytes or as spreadsheet bytes.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

public interface TaxSumLedgerManager {

	public TaxSumLedgerBook get(TaxSumLedgerGetterCondition cond) throws TException;

	public byte[] getReport(TaxSumLedgerGetterCondition cond) throws TException;

	public byte[] getExcel(TaxSumLedgerGetterCondition cond) throws TException;

}
