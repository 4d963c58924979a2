/*
 * Declares one operation, setBalance, which takes a BalanceGetterCondition and may throw
 * TException.
 */
package jp.co.zaltefen.trans2.pc.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

public interface BalanceGetter {

	void setBalance(BalanceGetterCondition condition) throws TException;

}
