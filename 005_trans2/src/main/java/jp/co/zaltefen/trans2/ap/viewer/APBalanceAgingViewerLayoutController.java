/*
 * Handles the drill-down button of the aging screen. The constructor stores the viewer and the
 * display condition, takes the layout from the viewer's controller, and registers a click handler
 * only when the book type is DETAIL. A click on a selected DETAIL row re-queries
 * APBalanceAgingManager with a condition built from the stored one plus the selected customer
 * code. It stops with a message when nothing is found, and otherwise opens TDrillDown for the
 * company code and the row's slip number.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDetail;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * Viewerのコントローラ
 */
public class APBalanceAgingViewerLayoutController extends TController {

    /** Load画面 */
    protected TFrameViewer viewer;

    /** コンポーネント */
    protected APBalanceAgingViewerLayout layout;

    /** 画面表示用条件 */
    protected APBalanceAgingCondition accountCondition;

    /**
     * コンストラクタ
     *
     * @param viewer 画面
     * @param condition 画面表示用条件
     */
    public APBalanceAgingViewerLayoutController(TFrameViewer viewer, APBalanceAgingCondition condition) {

        this.viewer = viewer;
        this.accountCondition = condition;
        // Requires viewer.controller to already hold this screen's APBalanceAgingViewerLayout,
        // which is why the layout creates this controller at the end of its own init.
        this.layout = (APBalanceAgingViewerLayout) viewer.controller.getLayout();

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

        // 詳細の場合のみドリルダウンを有効にする
        if (accountCondition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            // ボタン押下処理を追加
            layout.btnDrillDown.addActionListener(new ActionListener() {

                // The wait cursor is reset after the click handler returns. btnDrillDown_Click
                // catches Exception itself, so an exception there does not skip the reset.
                public void actionPerformed(ActionEvent e) {
                    // 待機カーソル
                    viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    btnDrillDown_Click();
                    // 通常カーソル
                    viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

    }

    /**
     * ドリルダウン処理
     */
    protected void btnDrillDown_Click() {

        try {

            // 選択行の種別を取得
            APBalanceAgingDetail.RowType rowType =
                (APBalanceAgingDetail.RowType) layout.tbl.getSelectedRowValueAt(APBalanceAgingViewerLayout.SC.ROW_TYPE);

            // 詳細行のみドリルダウンを表示する
            if (APBalanceAgingDetail.RowType.DETAIL != rowType) {
                // Any selected row that is not DETAIL, SUMMARY rows included, ends the click with
                // no message.
                return;
            }
        
            // 最新の画面表示条件を取得
            APBalanceAgingCondition condition = getCondition();

            // 検索処理
            APBalanceAgingBook book = (APBalanceAgingBook) request(APBalanceAgingManager.class, "get", new Object[] { condition });

            // A null or empty result shows message I00022 and stops before the slip number is
            // read.
            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022"); // 対象データなし
                return;
            }

            // 選択行の伝票番号を取得
            String slipNo = (String) layout.tbl.getSelectedRowValueAt(APBalanceAgingViewerLayout.SC.DEN_NO);

            // A null or empty slip number returns without opening the drill-down.
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();

            // 会社コードと伝票番号を渡してドリルダウンを表示
            d.show(getCompanyCode(), slipNo);

            book.setTitle(getWord(book.getTitle()));
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Viewerコンポーネントを取得
     *
     * @return Viewerコンポーネント
     */
    protected APBalanceAgingViewerLayout getViewerLayout() {
        return new APBalanceAgingViewerLayout();
    }

    /**
     * 画面表示条件を生成する
     *
     * @return APBalanceAgingCondition
     */
    protected APBalanceAgingCondition getCondition() {
        // A new condition is built on each click instead of changing accountCondition, so the
        // stored fields drawn in the header keep their values; the selected row's customer code
        // narrows the query.
        APBalanceAgingCondition condition = new APBalanceAgingCondition();

        condition.setCompany(accountCondition.getCompany());
        condition.setSlipDate((accountCondition.getSlipDate()));
        condition.setEntry(accountCondition.isEntry());
        condition.setApprove(accountCondition.isApprove());
        condition.setDepartmentOutputCondition(accountCondition.getDepartmentOutputCondition());
        
        String customerCode = (String) layout.tbl.getSelectedRowValueAt(APBalanceAgingViewerLayout.SC.CUSTOMER_CODE);
        condition.setSihaCode(customerCode);
        
        // 最大行数を0に設定
        condition.setMaxRowCount(0);

        return condition;
    }
}
