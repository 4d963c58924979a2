/*
 * get returns the comparison book for a condition; getExcel returns a byte array built from it.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans.common.except.TException;

public interface WorkSheetCompareManager {

	public WorkSheetCompareBook get(WorkSheetCompareGetterCondition iCondition) throws TException;

	public byte[] getExcel(WorkSheetCompareGetterCondition iCondition) throws TException;

}
