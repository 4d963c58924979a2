/*
 * Implements WorkSheetCompareManager by handing the loading to a WorkSheetCompareGetter component
 * and the rendering to WorkSheetCompareExcel.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.WorkSheetCompareExcel;

public class WorkSheetCompareManagerImpl extends TModel implements WorkSheetCompareManager {

	public WorkSheetCompareBook get(WorkSheetCompareGetterCondition iCondition) throws TException {

		// The getter is looked up through getComponent on each call rather than held in a field.
		WorkSheetCompareGetter dao = (WorkSheetCompareGetter) getComponent(WorkSheetCompareGetter.class);
		WorkSheetCompareBook book = dao.get(iCondition);
		return book;
	}

	public byte[] getExcel(WorkSheetCompareGetterCondition iCondition) throws TException {
		// Reusing get means the bytes describe the same book a get call would return. Any
		// TException from loading propagates before rendering starts.
		WorkSheetCompareBook book = get(iCondition);
		WorkSheetCompareExcel excel = new WorkSheetCompareExcel(getUser().getLanguage());
		return excel.getExcel(book);
	}

}
