/*
 * Acts as the entry point for the request form. get resolves the getter from the container and
 * returns its books unchanged; getReport and getExcel both call get and pass a non-empty result to
 * a layout built with the current user's language. Both return null when the getter yields null or
 * no books, so callers must treat null as nothing to output.
 */
package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.ep.excel.EpBankTransferWrittenRequestExcel;
import jp.co.zaltefen.trans2.ep.report.EpBankTransferWrittenRequestLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 依頼票Manager実装
 */
public class EpBankTransferWrittenRequestManagerImpl extends TModel implements EpBankTransferWrittenRequestManager {

    /**
     * 依頼票データ取得
     * 
     * @param condition
     * @return List
     * @throws TException
     */
    public List<EpBankTransferWrittenRequestBook> get(EpBankTransferWrittenRequestGetterCondition condition)
        throws TException {

        TContainer container = TContainerFactory.getContainer();
        // The getter is looked up from the TContainer on each call instead of being held in a
        // field.
        EpBankTransferWrittenRequestGetter dao = (EpBankTransferWrittenRequestGetter) container.getComponent(EpBankTransferWrittenRequestGetter.class);

        List<EpBankTransferWrittenRequestBook> book = dao.get(condition);

        return book;
    }

    /**
     * 帳票のdataを作成します。
     * 
     * @param condition
     * @return byte[]
     * @throws TException
     */
    public byte[] getReport(EpBankTransferWrittenRequestGetterCondition condition) throws TException {
        List<EpBankTransferWrittenRequestBook> book = get(condition);

        if (book != null && book.isEmpty() == false) {
            // Layout作成
            EpBankTransferWrittenRequestLayout layout = new EpBankTransferWrittenRequestLayout(getUser().getLanguage());

            // The whole list of books, one per date/account/acceptance group, goes to the layout
            // in a single call.
            byte[] data = layout.getReport(book);
            return data;
        }
        return null;
    }

    /**
     * Excelダウンロード
     * @return byte[]
     * @param condition
     * @throws TException
     */
    public byte[] getExcel(EpBankTransferWrittenRequestGetterCondition condition) throws TException {

        List<EpBankTransferWrittenRequestBook> books = get(condition);

        if (books != null && books.isEmpty() == false) {
            // layout作成
            EpBankTransferWrittenRequestExcel layout = new EpBankTransferWrittenRequestExcel(getUser().getLanguage());

            // Same books as the report path; only the output format differs.
            byte[] binary = layout.getExcel(books);

            return binary;
        }
        return null;
    }
}
