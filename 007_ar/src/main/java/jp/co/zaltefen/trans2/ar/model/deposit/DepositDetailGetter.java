/*
 * Builds a DepositDetailBook from a DepositDetailDataSearchCondition.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans.common.except.TException;

public interface DepositDetailGetter {

	public DepositDetailBook get(DepositDetailDataSearchCondition condition) throws TException;

}
