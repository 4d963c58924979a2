/*
 * Handles the drill-down button of the receivable detail screen. The constructor takes the
 * AccountReceivableDetailViewerLayout from the frame and registers a listener that shows a wait
 * cursor around the click. A click on a detail or cash-in row opens that row's slip through
 * TDrillDown for the current company code.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail.RowType;
import jp.co.zaltefen.trans2.ar.viewer.AccountReceivableDetailViewerLayout.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

public class AccountReceivableDetailViewerController extends TController {

    protected TFrameViewer viewer;

    protected AccountReceivableDetailViewerLayout layout;

    public AccountReceivableDetailViewerController(TFrameViewer viewer) {
        this.viewer = viewer;

        layout = (AccountReceivableDetailViewerLayout) viewer.controller.getLayout();

        init();
    }

    protected void init() {
        addEvent();
    }

    protected void addEvent() {

        layout.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDrillDown_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    protected void btnDrillDown_Click() {
        try {

            AccountReceivableBalanceDetailBookDetail.RowType rowType = (AccountReceivableBalanceDetailBookDetail.RowType) layout.tbl.getSelectedRowValueAt(SC.rowType);

            // Only the detail and cash-in row types, upper or lower, go on to look for a slip
            // number; every other row ends the click.
            if (RowType.detailUpper != rowType && RowType.detailLower != rowType && RowType.cashInUpper != rowType && RowType.cashInLower != rowType) {
                return;
            }

            String slipNo = (String) layout.tbl.getSelectedRowValueAt(SC.slipNo);
            // When the slip number cell is null or empty the cash-in slip number is tried instead,
            // and if that is empty too nothing opens.
            if (Util.isNullOrEmpty(slipNo)) {
                slipNo = (String) layout.tbl.getSelectedRowValueAt(SC.cashInSlipNo);
            }

            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            d.show(getCompanyCode(), slipNo);
        } catch (Exception e) {
            errorHandler(e);
        }
    }
}
