/*
 * Connects the detail layout's drill-down button to opening a slip. The constructor stores the
 * viewer and condition, takes the layout already held by the viewer's controller, and registers
 * the click handler only when the condition asks for detail output. A click opens the slip of the
 * selected row, but only for a lower slip row with a nonempty slip number.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail.RowType;
import jp.co.zaltefen.trans2.gl.viewer.CustomersLedgerDateilViewerLayout.SC;

/**
 * 得意先元帳画面制御クラス
 */
public class CustomersLedgerDetailViewerLayoutController extends TController {

    /** ビューア */
    protected TFrameViewer viewer;

    /** 画面制御 */
    protected CustomersLedgerDateilViewerLayout layout;

    /** 得意先元帳条件クラス */
    protected CustomersLedgerCondition accountCondition;

    /**
     * コンストラクタ.
     * 
     * @param viewer
     * @param condition
     */
    public CustomersLedgerDetailViewerLayoutController(TFrameViewer viewer, CustomersLedgerCondition condition) {
        this.viewer = viewer;
        this.accountCondition = condition;
        // The layout is fetched from the viewer's controller rather than created here, so it is
        // the instance that init has filled.
        this.layout = (CustomersLedgerDateilViewerLayout) viewer.controller.getLayout();

        // init runs last because addEvent reads both layout and accountCondition.
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        // イベント追加
        addEvent();
    }

    /**
     * イベント追加
     */
    protected void addEvent() {
        // 詳細出力の時
        if (accountCondition.getDetail()) {
            // ボタンドリルダウン
            layout.btnDrillDown.addActionListener(new ActionListener() {

                // The wait cursor surrounds the click handling. btnDrillDown_Click catches
                // exceptions, so the default cursor comes back after an exception too.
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
     * ドリルダウンボタン
     */
    protected void btnDrillDown_Click() {

        try {

            // The row type comes from the table's last column. Sum rows, and calls with no lower
            // slip row selected, return without doing anything.
            RowType rowType = (RowType) layout.tbl.getSelectedRowValueAt(SC.ROW_TYPE);

            // 明細の下部以外は通さない
            if (RowType.DETIL_DOWN != rowType) {
                return;
            }

            // 伝票番号の取得
            String slipNo = (String) layout.tbl.getSelectedRowValueAt(SC.SLIP_NO);
            if (Util.isNullOrEmpty(slipNo)) {
                return; // 伝票番号が空
            }

            // 伝票のドリルダウン実行
            TDrillDown d = new TDrillDown();
            // The slip is opened by company code and slip number.
            d.show(getCompanyCode(), slipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @return CustomersLedgerDateilViewerLayout
     */
    protected CustomersLedgerDateilViewerLayout getViewerLayout() {
        // Returns a fresh layout, separate from the one the constructor took from the viewer.
        return new CustomersLedgerDateilViewerLayout();
    }
}
