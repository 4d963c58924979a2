/*
 * Payable-side controller for the periodic payment slip registration screen, built on the
 * general-ledger monthly pattern controller. It swaps in the payable trade list dialog, trade
 * entry controller and manager classes. The new, modify and copy buttons on the trade list dialog
 * each call entryTrade with their mode. entryTrade builds or picks a slip header, opens the entry
 * screen, and if that screen returns a nonzero response, clears the list and reloads it through
 * the trade manager. The shared tradeMainDialog must be built by createTradeMainDialog before any
 * of these handlers run.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternSlipManager;
import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternTradeManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.ui.GL0430MonthlyPatternTransferSlipPanelCtrl;
import jp.co.zaltefen.trans2.gl.ui.GL0430MonthlyPatternTransferSlipTradeDialog;

/**
 * 定期支払伝票登録画面コントローラ
 */
public class AP0480MonthlyPatternSlipPanelCtrl extends GL0430MonthlyPatternTransferSlipPanelCtrl {

    /**
     * 取引新規ボタン押下
     */
    @Override
    protected void tradeMainDialog_btnNew_Click() {
        // Every Exception from entryTrade, including a TException from the reload request, goes to
        // errorHandler, so none escapes the click handler.
        try {
            entryTrade(AP0480MonthlyPatternTradePanelCtrl.Mode.NEW);
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 取引変更ボタン押下
     */
    @Override
    protected void tradeMainDialog_btnModify_Click() {
        try {
            entryTrade(AP0480MonthlyPatternTradePanelCtrl.Mode.MODIFY);
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 取引コピーボタン押下
     */
    @Override
    protected void tradeMainDialog_btnCopy_Click() {
        try {
            entryTrade(AP0480MonthlyPatternTradePanelCtrl.Mode.COPY);
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 取引一覧ダイアログ初期化
     */
    @Override
    protected void createTradeMainDialog() {

        // Replaces the inherited trade list dialog with the payable version;
        // addTradeMainDialogEvent must come after this assignment so its listeners attach to the
        // new instance.
        tradeMainDialog = new AP0480MonthlyPatternTradeDialog(getCompany(), mainView.getParentFrame(), true);

        // イベント追加
        addTradeMainDialogEvent();
    }

    /**
     * 取引登録処理
     *
     * @param mode 変更モード
     * @throws TException
     */
    protected void entryTrade(AP0480MonthlyPatternTradePanelCtrl.Mode mode) throws TException {

        GL_SWK_MPTN_HDR hdr = null;

        // NEW and any unlisted mode start from an empty header, while MODIFY and COPY share one
        // branch that reads the header from the selected row's entity column.
        switch (mode) {
            case NEW:
                // 仕訳ヘッダクラスを作成
                hdr = new GL_SWK_MPTN_HDR();
                break;
            case MODIFY:
            case COPY:
                // 選択されたデータを仕訳ヘッダエンティティにセット
                hdr = (GL_SWK_MPTN_HDR) tradeMainDialog.tbl.getSelectedRowValueAt(GL0430MonthlyPatternTransferSlipTradeDialog.TRADE_SC.entity);

                // With no row selected, the message is shown over the dialog and the method
                // returns before any entry screen is opened.
                if (hdr == null) {
                    showMessage(tradeMainDialog, "I00043");
                    return;
                }
                break;
            default:
                hdr = new GL_SWK_MPTN_HDR();//仕訳ヘッダ
                break;
        }

        // 仕訳エントリ画面呼び出し
        AP0480MonthlyPatternTradePanelCtrl ctrl = createAPTradeEntryController(hdr);

        // 取引ダイアログ表示
        int response = ctrl.show(mainView.getParentFrame(), mode);

        // 戻り値が0の場合は再取得しない
        if (response == 0) {
            // A response of 0 leaves the current list and its selection as they are.
            return;
        }

        // 取引一覧を再取得
        tradeMainDialog.tbl.removeRow();
        // The buttons stay disabled while the list is empty and are re-enabled only once at least
        // one row has been reloaded.
        setEnabledTradeMainDialogButton(false);

        MonthlyPatternSlipCondition condition = getSearchCondition();
        // Calls the trade manager's "get" method with the current search condition; the result is
        // cast to a header list without a type check.
        List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) request(getTradeManagerClass(), "get",
                condition);

        // 結果無しの場合
        if (list == null || list.isEmpty()) {
            // A null or empty result leaves the list empty and the buttons disabled.
            return;
        }

        // 取引を一覧に設定
        for (GL_SWK_MPTN_HDR bean : list) {
            tradeMainDialog.tbl.addRow(getRowData(bean));
        }

        // Re-enables the buttons and selects row 0, so after a reload the first trade is always
        // selected.
        setEnabledTradeMainDialogButton(true);

        // 選択先頭
        tradeMainDialog.tbl.setRowSelection(0);
    }

    /**
     * 取引画面コントローラ初期化
     *
     * @param hdr 仕訳ヘッダ
     * @return 取引画面コントローラ
     */
    protected AP0480MonthlyPatternTradePanelCtrl createAPTradeEntryController (GL_SWK_MPTN_HDR hdr) {

        // The entry controller gets this screen's program info, so it runs under the same program
        // settings.
        AP0480MonthlyPatternTradePanelCtrl ctrl = new AP0480MonthlyPatternTradePanelCtrl(hdr);

        // プログラム情報セット
        ctrl.setProgramInfo(getProgramInfo());

        return ctrl;
    }

    /**
     * データ登録クラス
     */
    protected Class getManagerClass() {
        // Payable slip manager class, returned as the class that registers data.
        return APMonthlyPatternSlipManager.class;
    }

    /**
     * 取引取得用
     */
    protected Class getTradeManagerClass() {
        // Used by entryTrade to request the reloaded trade list.
        return APMonthlyPatternTradeManager.class;
    }
}
