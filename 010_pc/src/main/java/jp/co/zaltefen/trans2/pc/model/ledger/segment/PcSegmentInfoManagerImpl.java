/*
 * Serves the segment-information registration-status sheet in three forms. get fetches the
 * PcSegmentInfoGetter component through getComponent and returns its book unchanged. getReport and
 * getExcel each call get first and then render that book into bytes. Both return null instead of a
 * byte array when the book is null or empty, so callers must treat null as "no data". The output
 * language comes from getUser() at render time.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcSegmentInfoExcel;
import jp.co.zaltefen.trans2.pc.report.PcSegmentInfoLayout;

/**
 * セグメント情報一覧 登録状況確認表マネージャ
 */
public class PcSegmentInfoManagerImpl extends TModel implements PcSegmentInfoManager {

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoManager#get(jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition)
     */
    public PcSegmentInfoBook get(PcSegmentInfoGetterCondition condition) throws TException {
        // セグメント情報一覧 登録状況確認表DAO
        PcSegmentInfoGetter dao = (PcSegmentInfoGetter) getComponent(PcSegmentInfoGetter.class);

        // セグメント情報一覧 登録状況確認表
        PcSegmentInfoBook book = dao.get(condition);

        return book;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoManager#getReport(jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition)
     */
    public byte[] getReport(PcSegmentInfoGetterCondition condition) throws TException {

        // セグメント情報一覧 登録状況確認表Book
        PcSegmentInfoBook book = get(condition);

        // Empty short-circuit: no layout object is built and no rendering is attempted when the
        // query finds nothing.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // セグメント情報一覧 登録状況確認表レイアウト
        PcSegmentInfoLayout layout = new PcSegmentInfoLayout(getUser().getLanguage());

        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoManager#getExcel(jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition)
     */
    public byte[] getExcel(PcSegmentInfoGetterCondition condition) throws TException {
        // セグメント情報一覧 登録状況確認表Book
        PcSegmentInfoBook book = get(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        // セグメント情報一覧 登録状況確認表レイアウト
        PcSegmentInfoExcel layout = new PcSegmentInfoExcel(getUser().getLanguage());

        // The same null or empty guard as getReport applies here; only the renderer class differs.
        byte[] data = layout.getExcel(book);

        return data;
    }
}
