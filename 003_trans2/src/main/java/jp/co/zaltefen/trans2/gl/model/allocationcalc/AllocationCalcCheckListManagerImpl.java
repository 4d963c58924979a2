/*
 * Serves the allocation calculation check list in three forms: get fetches the book from the
 * AllocationCalcCheckListGetter component, while getReport and getExcel call get and then render
 * the book with a layout built for the current user's language.
 */
package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.AllocationCalcCheckListExcel;
import jp.co.zaltefen.trans2.gl.report.AllocationCalcCheckListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦計算リスト
 */
public class AllocationCalcCheckListManagerImpl extends TModel implements AllocationCalcCheckListManager {

    @Override
    public AllocationCalcCheckListBook get(AllocationCalcCheckListSearchCondition condition) throws TException {
        AllocationCalcCheckListGetter dao = (AllocationCalcCheckListGetter) getComponent(AllocationCalcCheckListGetter.class);

        AllocationCalcCheckListBook book = dao.get(condition);

        return book;
    }

    @Override
    public byte[] getReport(AllocationCalcCheckListSearchCondition condition) throws TException {
        AllocationCalcCheckListBook book = get(condition);

        // A null or empty book returns null instead of bytes and creates no layout, so callers
        // must check for null before using the result.
        if (book == null || book.isEmpty()) {
            return null;
        }

        AllocationCalcCheckListLayout layout = new AllocationCalcCheckListLayout(getUser().getLanguage());

        byte[] data = layout.getReport(book);

        return data;
    }

    @Override
    public byte[] getExcel(AllocationCalcCheckListSearchCondition condition) throws TException {

        AllocationCalcCheckListBook book = get(condition);

        // Same empty-result rule as getReport: null, never an empty file.
        if (book == null || book.isEmpty()) {
            return null;
        }

        AllocationCalcCheckListExcel layout = new AllocationCalcCheckListExcel(getUser().getLanguage());

        byte[] data = layout.getExcel(book);

        return data;
    }

}
