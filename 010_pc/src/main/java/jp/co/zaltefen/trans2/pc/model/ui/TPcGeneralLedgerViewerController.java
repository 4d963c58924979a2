/*
 * Fetches a general ledger book from the server and displays it. show calls
 * PcGeneralLedgerManager's get method with the condition. It then replaces the book's title with
 * the result of getWord and passes the book to the viewer from TViewerFactory together with a
 * PcGeneralLedgerViewerLayout.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager;
import jp.co.zaltefen.trans2.pc.viewer.PcGeneralLedgerViewerLayout;

/**
 * 一般帳票の表示
 */
public class TPcGeneralLedgerViewerController extends TController {

    /** ビュー */
    protected TPcGeneralLedgerViewer view = null;

    /**
     * コンストラクター
     * 
     * @param view
     */
    public TPcGeneralLedgerViewerController(TPcGeneralLedgerViewer view) {
        this.view = view;
    }

    /**
     * コンディションを指定して表示する
     * 
     * @param condition 条件
     */
    public void show(PcGeneralLedgerGetterCondition condition) {
        try {
            // 一般帳票を取得
            PcGeneralLedgerBook book = (PcGeneralLedgerBook) request(
                PcGeneralLedgerManager.class, "get", new Object[] { condition });

            // The title is converted before display, so the viewer shows the getWord result rather
            // than the raw title.
            book.setTitle(getWord(book.getTitle()));

            // 出力
            TViewer viewer = TViewerFactory.getViewer();
            viewer.show(book, new PcGeneralLedgerViewerLayout());

        } catch (Exception e) {
            // Any exception, including one from a null book at setTitle, goes to errorHandler, and
            // no viewer is opened in that case.
            errorHandler(e);
        }
    }
}
