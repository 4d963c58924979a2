/*
 * Opens the slip drill-down for the ledger screen's selected row. The constructor takes the layout
 * from the viewer's controller and always registers the button handler, which shows a wait cursor
 * while btnDrillDown_Click runs. That method acts only on rows typed detailUpper or detailLower
 * that carry a non-empty slip number, and passes the company code and slip number to TDrillDown.
 * Any exception goes to errorHandler.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * 買掛残高元帳のViewerコントローラ
 */
public class AccountPaymentDetailViewerController extends TController {

    /** Load画面 */
    protected TFrameViewer viewer;

    /** コンポーネント */
    protected AccountPaymentDetailViewerLayout layout;

    /**
     * コンストラクタ
     * @param viewer 
     */
    public AccountPaymentDetailViewerController(TFrameViewer viewer) {

        this.viewer = viewer;
        // Requires viewer.controller to already hold an AccountPaymentDetailViewerLayout whose
        // btnDrillDown exists, since addEvent attaches to it straight away.
        this.layout = (AccountPaymentDetailViewerLayout) viewer.controller.getLayout();

        init();
    }

    /**
     * 初期処理
     */
    protected void init() {
        addEvent();
    }

    /**
     * イベントを登録します。
     */
    protected void addEvent() {

        // ボタン押下処理を追加
        layout.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // 待機カーソル
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDrillDown_Click();
                // 通常カーソル
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * ドリルダウン処理
     */
    protected void btnDrillDown_Click() {

        try {

            // 選択行の種別を取得
            AccountPaymentBalanceDetailBookDetail.RowType rowType =
                (AccountPaymentBalanceDetailBookDetail.RowType) layout.tbl.getSelectedRowValueAt(AccountPaymentDetailViewerLayout.SC.rowType);
            // 明細の上段または下段の場合のみドリルダウンを有効にする
            if (AccountPaymentBalanceDetailBookDetail.RowType.detailUpper != rowType &&
                AccountPaymentBalanceDetailBookDetail.RowType.detailLower != rowType) {
                // Any other row type, or a null RowType value, ends the click silently.
                return;
            }

            // 選択行の伝票番号を取得
            String slipNo = (String) layout.tbl.getSelectedRowValueAt(AccountPaymentDetailViewerLayout.SC.slipNo);
            // A null or empty slip number also ends the click silently, before TDrillDown is
            // created.
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            // 会社コードと伝票番号を渡してドリルダウンを表示
            d.show(getCompanyCode(), slipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }
}
