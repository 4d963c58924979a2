/*
 * Handles the detail window of the receivables aging table. A listener is registered only when the
 * stored condition's book type is DETAIL. On a click on a detail row, it builds a new condition
 * from a few stored filters plus the row's customer code and runs a search. If rows come back and
 * the row has a slip number, it opens that slip through TDrillDown.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingManager;

/**
 * 未回収金額年齢表画面 明細行画面
 */
public class BSBalanceAgingViewerController extends TController {

    /** 親フレーム */
    protected TFrameViewer viewer;

    /** 画面 */
    protected BSBalanceAgingViewerLayout layout;

    /** 条件 */
    protected BSBalanceAgingCondition accountCondition;

    /**
     * コンストラクタ
     * 
     * @param viewer 親フレーム
     * @param condition 条件
     */
    public BSBalanceAgingViewerController(TFrameViewer viewer, BSBalanceAgingCondition condition) {
        this.viewer = viewer;
        this.accountCondition = condition;
        // The layout is taken from the controller already attached to the parent frame, and the
        // cast assumes that frame was built with this layout type.
        this.layout = (BSBalanceAgingViewerLayout) viewer.controller.getLayout();
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        addEvent();
    }

    /**
     * イベント追加
     */
    protected void addEvent() {

        // For any other book type no listener is added, so clicking the drill-down button does
        // nothing.
        if (accountCondition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
            layout.btnDrillDown.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    btnDrillDown_Click();

                    viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }
    }

    /**
     * ドリルダウンボタンクリック
     */
    protected void btnDrillDown_Click() {
        try {
            // 行タイプ
            BSBalanceAgingDetail.RowType rowType = (BSBalanceAgingDetail.RowType) layout.tbl
                .getSelectedRowValueAt(BSBalanceAgingViewerLayout.SC.ROW_TYPE);

            // 明細行以外ならば、何もしない。
            if (BSBalanceAgingDetail.RowType.DETAIL != rowType) {
                // Rows that are not detail rows, such as totals, are ignored without a message.
                return;
            }

            // 検索条件
            BSBalanceAgingCondition condition = getCondition();

            // 検索
            BSBalanceAgingBook book = (BSBalanceAgingBook) request(BSBalanceAgingManager.class, "get", condition);

            // The search must return rows before the slip is opened; an empty result shows I00022
            // and stops.
            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022");
                return;
            }

            // 伝票番号
            String slipNo = (String) layout.tbl.getSelectedRowValueAt(BSBalanceAgingViewerLayout.SC.DEN_NO);
            // A detail row without a slip number ends silently, after the search has already run.
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown drillDown = new TDrillDown();
            // The slip is opened by the controller's company code and the row's slip number.
            drillDown.show(getCompanyCode(), slipNo);

            book.setTitle(getWord(book.getTitle()));

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 未回収金額年齢表画面レイアウト取得
     * 
     * @return 未回収金額年齢表画面レイアウト
     */
    protected BSBalanceAgingViewerLayout getViewerLayout() {
        return new BSBalanceAgingViewerLayout();
    }

    /**
     * 詳細条件取得
     * 
     * @return 詳細条件
     */
    protected BSBalanceAgingCondition getCondition() {

        // 画面の条件を継承
        BSBalanceAgingCondition condition = new BSBalanceAgingCondition();

        // Only the company, slip date, entry and approval flags, and department output condition
        // are carried over; every other field of the stored condition keeps the new object's
        // defaults.
        condition.setCompany(accountCondition.getCompany());
        condition.setSlipDate(accountCondition.getSlipDate());
        condition.setEntry(accountCondition.isEntry());
        condition.setApprove(accountCondition.isApprove());
        condition.setDepartmentOutputCondition(accountCondition.getDepartmentOutputCondition());

        // 明細で絞り込み可能な条件は追加
        String customerCode = (String) layout.tbl.getSelectedRowValueAt(BSBalanceAgingViewerLayout.SC.CUSTOMER_CODE);
        // The selected row's customer code is passed through setSihaCode, so the search is limited
        // to that row's customer.
        condition.setSihaCode(customerCode);

        // 全レコード取得
        condition.setMaxRowCount(0);

        return condition;
    }

}
