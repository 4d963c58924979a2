/*
 * Gets a balance sheet book from the BalanceSheetGetter component and passes it to a report or
 * Excel renderer built with the user's language. getReport and getExcel call get each time, so the
 * query runs again on every call.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.BalanceSheetExcel;
import jp.co.zaltefen.trans2.gl.report.BalanceSheetLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class BalanceSheetManagerImpl extends TModel implements BalanceSheetManager {

    public BalanceSheetBook get(BalanceSheetGetterCondition condition) throws TException {

        // The cast throws ClassCastException if getComponent returns something other than a
        // BalanceSheetGetter.
        BalanceSheetGetter dao = (BalanceSheetGetter) getComponent(BalanceSheetGetter.class);

        BalanceSheetBook book = dao.get(condition);

        return book;
    }

    public byte[] getReport(BalanceSheetGetterCondition condition) throws TException {

        // 帳票ボリューム取得
        BalanceSheetBook book = get(condition);

        // Returns null instead of bytes when there is no data or the book is empty, so callers
        // must test for null.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票データ取得
        BalanceSheetLayout layout = new BalanceSheetLayout(getUser().getLanguage());
        byte[] data = layout.getReport(book);

        return data;
    }

    public byte[] getExcel(BalanceSheetGetterCondition condition) throws TException {

        // 帳票ボリューム取得
        BalanceSheetBook book = get(condition);

        // The same null-on-empty rule applies to the Excel output.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票データ取得
        BalanceSheetExcel layout = new BalanceSheetExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(book);

        return data;
    }
}
