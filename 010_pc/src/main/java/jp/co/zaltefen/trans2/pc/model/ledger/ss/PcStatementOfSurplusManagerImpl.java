/*
 * Gives callers the statement of surplus as a book, a report or an Excel file. get looks up
 * PcStatementOfSurplusGetter through getComponent and returns its book. getReport and getExcel
 * both call get and render the result in the current user's language. Either renderer returns null
 * when the book is null or empty.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ss;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcStatementOfSurplusExcel;
import jp.co.zaltefen.trans2.pc.report.PcStatementOfSurplusLayout;

/**
 * 剰余金計算書マネージャ
 */
public class PcStatementOfSurplusManagerImpl extends TModel implements PcStatementOfSurplusManager {

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusManager#get
     */
    public PcStatementOfSurplusBook get(PcStatementOfSurplusGetterCondition condition) throws TException {
        // 剰余金計算書DAO
        PcStatementOfSurplusGetter dao = (PcStatementOfSurplusGetter) getComponent(PcStatementOfSurplusGetter.class);

        // 剰余金計算書
        PcStatementOfSurplusBook book = dao.get(condition);

        return book;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusManager#getReport
     */
    public byte[] getReport(PcStatementOfSurplusGetterCondition condition) throws TException {

        // 剰余金計算書Book
        PcStatementOfSurplusBook book = get(condition);

        // Null, not an empty document, signals that no rows were found.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 剰余金計算書レイアウト
        PcStatementOfSurplusLayout layout = new PcStatementOfSurplusLayout(getUser().getLanguage());

        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusManager#getExcel
     */
    public byte[] getExcel(PcStatementOfSurplusGetterCondition condition) throws TException {

        // Each call runs get again, so requesting a report and then an Excel file fetches the book
        // twice.
        PcStatementOfSurplusBook book = get(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        // 剰余金計算書レイアウト
        PcStatementOfSurplusExcel layout = new PcStatementOfSurplusExcel(getUser().getLanguage());

        // The Excel renderer is built on each call with the language from getUser().
        byte[] data = layout.getExcel(book);

        return data;
    }
}
