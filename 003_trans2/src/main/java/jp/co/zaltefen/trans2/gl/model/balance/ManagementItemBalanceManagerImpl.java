/*
 * Gets the management item balance book from the getter component and hands it to a report or
 * Excel renderer in the user's language. getReport and getExcel each call get, so every call runs
 * the query again.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.ManagementItemBalanceExcel;
import jp.co.zaltefen.trans2.gl.report.ManagementItemBalanceLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class ManagementItemBalanceManagerImpl extends TModel implements ManagementItemBalanceManager {

    public ManagementItemBalanceBook get(ManagementItemBalanceGetterCondition condition) throws TException {

        // The component is cast to the getter type; if getComponent returns anything else, the
        // cast throws ClassCastException.
        ManagementItemBalanceGetter dao = (ManagementItemBalanceGetter) getComponent(ManagementItemBalanceGetter.class);

        ManagementItemBalanceBook book = dao.get(condition);

        return book;
    }

    public byte[] getReport(ManagementItemBalanceGetterCondition condition) throws TException {

        // 帳票ボリューム取得
        ManagementItemBalanceBook book = get(condition);

        // A null or empty book yields null instead of bytes, so callers must check for null. No
        // renderer is built in that case.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票データ取得
        ManagementItemBalanceLayout layout = new ManagementItemBalanceLayout(getUser().getLanguage());
        byte[] data = layout.getReport(book);

        return data;
    }

    public byte[] getExcel(ManagementItemBalanceGetterCondition condition) throws TException {

        // 帳票ボリューム取得
        ManagementItemBalanceBook book = get(condition);

        // The same null rule as getReport holds for the Excel output.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票データ取得
        ManagementItemBalanceExcel layout = new ManagementItemBalanceExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(book);

        return data;
    }
}
