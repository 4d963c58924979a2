/*
 * Loads a WorkSheetCompareBook for a condition; failures surface as TException.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans.common.except.TException;

public interface WorkSheetCompareGetter {

	public WorkSheetCompareBook get(WorkSheetCompareGetterCondition condition) throws TException;

}
