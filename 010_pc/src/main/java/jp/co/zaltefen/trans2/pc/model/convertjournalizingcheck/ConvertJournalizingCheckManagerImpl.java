/*
 * Serves the journal-check ledger as data, as a printed report or as an Excel file. The getter
 * component builds the book, and both output methods call get first. When the book is null or
 * empty they return null, so callers must check for null instead of expecting an empty file.
 * Layout and Excel builders are created per call with the login user's language. Initial-display
 * departments are passed straight through from the getter.
 */
package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.ConvertJournalizingCheckExcel;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.report.ConvertJournalizingCheckLayout;

/**
 * TM対象の仕訳抽出のマネージャの実装クラス
 */
public class ConvertJournalizingCheckManagerImpl extends TModel implements ConvertJournalizingCheckManager {

    @Override
    public ConvertJournalizingCheckBook get(ConvertJournalizingCheckGetterCondition condition) throws TException {
        // オブジェクト取得
        ConvertJournalizingCheckGetter dao = (ConvertJournalizingCheckGetter) getComponent(ConvertJournalizingCheckGetter.class);

        // 仕訳抽出情報を取得
        ConvertJournalizingCheckBook book = dao.get(condition);

        return book;
    }

    @Override
    public byte[] getReport(ConvertJournalizingCheckGetterCondition condition) throws TException {
        ConvertJournalizingCheckBook book = get(condition);
        // The getter returns null when no slip matches; both that and an empty book give null here
        // rather than an empty report.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票オブジェクト生成
        ConvertJournalizingCheckLayout layout = new ConvertJournalizingCheckLayout(getUser().getLanguage());
        // The whole book, including the condition stored on it, is handed to the layout to render
        // the bytes.
        byte[] data = layout.getReport(book);

        return data;
    }

    @Override
    public byte[] getExcel(ConvertJournalizingCheckGetterCondition condition) throws TException {
        ConvertJournalizingCheckBook book = get(condition);
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 帳票オブジェクト生成
        ConvertJournalizingCheckExcel layout = new ConvertJournalizingCheckExcel(getUser().getLanguage());

        // The Excel builder takes the same book as the report, so both outputs share one set of
        // rows.
        byte[] data = layout.getExcel(book);

        return data;
    }
    
    @Override
    public List<PcCategory> getInitDetail(ConvertJournalizingCheckGetterCondition condition) throws TException {
        // オブジェクト取得
        ConvertJournalizingCheckGetter dao = (ConvertJournalizingCheckGetter) getComponent(ConvertJournalizingCheckGetter.class);

        // 初期表示用明細データを取得
        return dao.getInitDetail(condition);
    }
}
