/*
 * Thin entry point for displaying a general ledger report. The constructor builds a controller
 * bound to this viewer, and show passes the condition straight to that controller, which fetches
 * and renders the book.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;

/**
 * 一般帳票の表示
 */
public class TPcGeneralLedgerViewer {

    /** コントローラ */
    protected TPcGeneralLedgerViewerController controller = null;

    /**
     * コンストラクター
     */
    public TPcGeneralLedgerViewer() {
        controller = new TPcGeneralLedgerViewerController(this);
    }

    /**
     * コンディションを指定して表示する
     * 
     * @param condition 条件
     */
    public void show(PcGeneralLedgerGetterCondition condition) {
        controller.show(condition);
    }
}
