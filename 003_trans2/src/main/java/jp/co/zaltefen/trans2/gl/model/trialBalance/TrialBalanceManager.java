/*
 * Declares three operations on a trial balance condition: fetch the book, or render it as report
 * bytes or as spreadsheet bytes.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import jp.co.zaltefen.trans.common.except.TException;

public interface TrialBalanceManager {

	public TrialBalanceBook get(TrialBalanceGetterCondition cond) throws TException;

	public byte[] getReport(TrialBalanceGetterCondition cond) throws TException;

	public byte[] getExcel(TrialBalanceGetterCondition cond) throws TException;

}
