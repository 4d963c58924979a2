/*
 * Contract for building a BalanceSheetBook from a condition.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import jp.co.zaltefen.trans.common.except.TException;

public interface BalanceSheetGetter {

    public BalanceSheetBook get(BalanceSheetGetterCondition condition) throws TException;
}
