/*
 * Serves the employee reimbursement list in three forms. get fetches the book through the
 * ApEmployeeWillTransferGetter component looked up in the container. getExcel and getReport each
 * call get and then render the book with a layout built for the current user's language.
 */
package jp.co.zaltefen.trans2.ep.model.transfer;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.ep.excel.ApEmployeeWillTransferExcel;
import jp.co.zaltefen.trans2.ep.report.ApEmployeeWillTransferLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社員立替払一覧処理実装クラス
 */
public class ApEmployeeWillTransferManagerImpl extends TModel implements ApEmployeeWillTransferManager {

    /**
     * @see jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferManager#get(jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition)
     */
    public ApEmployeeWillTransferBook get(ApEmployeeWillTransferGetterCondition condition) throws TException {
        // The getter is resolved from the container on every call rather than held in a field, so
        // each call receives whatever component the container returns at that time.
        TContainer container = TContainerFactory.getContainer();
        ApEmployeeWillTransferGetter dao = (ApEmployeeWillTransferGetter) container
            .getComponent(ApEmployeeWillTransferGetter.class);
        ApEmployeeWillTransferBook book = dao.get(condition);

        return book;
    }

    /**
     * @see jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferManager#getExcel(jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition)
     */
    public byte[] getExcel(ApEmployeeWillTransferGetterCondition condition) throws TException {
        ApEmployeeWillTransferBook book = get(condition);

        // データが無い場合はnullを返す
        if (book == null || book.isEmpty()) {
            // A null or empty book yields a null byte array, so callers must treat null as "no
            // data" rather than as an empty file.
            return null;
        }

        // EXCELデータ生成
        ApEmployeeWillTransferExcel layout = new ApEmployeeWillTransferExcel(getUser().getLanguage());

        return layout.getExcel(book);

    }

    /**
     * @see jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferManager#getReport(jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition)
     */
    public byte[] getReport(ApEmployeeWillTransferGetterCondition condition) throws TException {
        ApEmployeeWillTransferBook book = get(condition);

        // データが無い場合はnullを返す
        if (book == null || book.isEmpty()) {
            return null;
        }

        // レポート生成
        ApEmployeeWillTransferLayout layout = new ApEmployeeWillTransferLayout(getUser().getLanguage());
        // Same no-data rule as getExcel; only the layout class differs, and the rendered bytes are
        // returned as the layout produced them.
        byte[] data = layout.getReport(book);
        return data;
    }

}
