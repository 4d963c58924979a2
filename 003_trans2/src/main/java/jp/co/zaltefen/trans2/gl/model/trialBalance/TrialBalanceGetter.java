/*
 * Loads a trial balance book for a search condition, reporting failures as TException.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import jp.co.zaltefen.trans.common.except.TException;

public interface TrialBalanceGetter {

	public TrialBalanceBook get(TrialBalanceGetterCondition condition) throws TException;

}
