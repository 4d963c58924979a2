/*
 * Reads the 別表十六(一) and (二) books through DAO components fetched with getComponent, and turns a
 * non-empty book into Excel bytes. Each Excel method first calls its own book method, so the DAO
 * is looked up and queried again on every call. A null or empty book gives null, not an empty
 * workbook, so callers must check for null. The layout is built with the current user's language,
 * so the same book can render differently per user.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.excel.Appendix16_1Excel;
import jp.co.zaltefen.trans2.fa.excel.Appendix16_2Excel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 別表第十六(一)・(二)明細書 Manager
 */
public class Appendix16ManagerImpl extends TModel implements Appendix16Manager {

    @Override
    public Appendix16_1Book getAppendix16_1Book(Appendix16_1SearchCondition condition) throws TException {
        // The DAO is fetched from the container on each call and cast to its interface; this class
        // keeps no reference to it.
        Appendix16_1Dao dao = (Appendix16_1Dao) getComponent(Appendix16_1Dao.class);
        // Whatever the DAO returns, null included, goes back unchanged; the Excel method relies on
        // that to detect no data.
        Appendix16_1Book book = dao.get(condition);
        return book;
    }

    @Override
    public byte[] getAppendix16_1Excel(Appendix16_1SearchCondition condition) throws TException {
        // データを取得する
        Appendix16_1Book book = this.getAppendix16_1Book(condition);

        // The null check must come before isEmpty, or a null book would throw instead of returning
        // null.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // データをエクセルに出力する
        Appendix16_1Excel layout = new Appendix16_1Excel(getUser().getLanguage());

        // Excelファイルを取得する
        byte[] data = layout.getExcel(book);

        // Excelを返却する
        return data;
    }

    @Override
    public Appendix16_2Book getAppendix16_2Book(Appendix16_2SearchCondition condition) throws TException {
        Appendix16_2Dao dao = (Appendix16_2Dao) getComponent(Appendix16_2Dao.class);
        Appendix16_2Book book = dao.get(condition);
        return book;
    }

    @Override
    public byte[] getAppendix16_2Excel(Appendix16_2SearchCondition condition) throws TException {
        // データを取得する
        Appendix16_2Book book = this.getAppendix16_2Book(condition);

        // Same rule as (一): no rows means a null result, and no layout object is created.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // データをエクセルに出力する
        Appendix16_2Excel layout = new Appendix16_2Excel(getUser().getLanguage());

        // Excelファイルを取得する
        byte[] data = layout.getExcel(book);

        // Excelを返却する
        return data;
    }
}
