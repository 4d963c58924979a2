/*
 * Handles the drill-down button of the balance screen. The constructor stores the frame and the
 * original search condition, looks up the AccountReceivableBalanceViewer layout and registers a
 * click listener. A click on a detailLower row combines the original condition with the row's two
 * group codes into a detail-book condition. The book is then requested from
 * AccountReceivableBalanceManager and opened in a new viewer with an
 * AccountReceivableDetailViewerLayout.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.viewer.AccountReceivableBalanceViewer.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

public class AccountReceivableBalanceViewerController extends TController {

    protected TFrameViewer viewer;

    protected AccountReceivableBalanceViewer layout;

    protected AccountReceivableBalanceBookGetterCondition accountCondition;

    public AccountReceivableBalanceViewerController(TFrameViewer viewer, AccountReceivableBalanceBookGetterCondition condition) {
        this.viewer = viewer;
        this.accountCondition = condition;

        // The frame's layout must be an AccountReceivableBalanceViewer whose initComponent has
        // already run, because addEvent uses its btnDrillDown.
        layout = (AccountReceivableBalanceViewer) viewer.controller.getLayout();

        init();
    }

    protected void init() {
        addEvent();
    }

    protected void addEvent() {

        layout.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnDrillDown_Click catches its own exceptions and passes them to errorHandler,
                // so the default cursor is normally restored after a failed drill-down too.
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDrillDown_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    protected void btnDrillDown_Click() {
        try {

            AccountReceivableBalanceBookDetail.RowType rowType = (AccountReceivableBalanceBookDetail.RowType) layout.tbl.getSelectedRowValueAt(SC.rowType);

            // Any row type other than detailLower, sum rows included, ends the click here without
            // a server request.
            if (RowType.detailLower != rowType) {
                return;
            }

            AccountReceivableBalanceDetailBookGetterCondition condition = getCondition(accountCondition);

            AccountReceivableBalanceDetailBook book = (AccountReceivableBalanceDetailBook) request(AccountReceivableBalanceManager.class,
                                                                                                   "get",
                                                                                                   new Object[]{ condition });

            // A null or empty book shows message I00022 instead of opening an empty viewer.
            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022");
                return;
            }

            book.setTitle(getWord(book.getTitle()));

            // This local layout and the local viewer below shadow the fields of the same names and
            // serve only the newly opened viewer.
            AccountReceivableDetailViewerLayout layout = getViewerLayout();

            TViewer viewer = TViewerFactory.getViewer();
            viewer.show(book, layout);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Protected, so a subclass can override it to supply another layout for the detail viewer.
     */
    protected AccountReceivableDetailViewerLayout getViewerLayout() {
        return new AccountReceivableDetailViewerLayout();
    }

    protected AccountReceivableBalanceDetailBookGetterCondition getCondition(AccountReceivableBalanceBookGetterCondition accountCondition) {
        AccountReceivableBalanceDetailBookGetterCondition condition = new AccountReceivableBalanceDetailBookGetterCondition();
        condition.setCompany(accountCondition.getCompany());
        // The detail condition takes a single slip date, the end of the original range.
        condition.setSlipDate(accountCondition.getSlipDateTo());
        condition.setEntry(accountCondition.isEntry());
        condition.setApprove(accountCondition.isApprove());
        condition.setEntryCashInSlip(accountCondition.isEntryCashInSlip());
        condition.setApproveCashInSlip(accountCondition.isApproveCashInSlip());
        condition.setDepartmentOutputCondition(accountCondition.getDepartmentOutputCondition());

        // For a detailLower row these cells hold the codes copied from its preceding row in
        // drawDetail.
        String code1 = (String) layout.tbl.getSelectedRowValueAt(SC.group1Code);
        String code2 = (String) layout.tbl.getSelectedRowValueAt(SC.group2Code);

        ManagementAngleSearchCondition m1 = new ManagementAngleSearchCondition();
        m1.setManagementAngle(accountCondition.getManagementAngleSearchConditions().get(0).getManagementAngle());
        // From and To are the same code, so the detail search covers exactly one value per angle,
        // e.g. selected code 1001 gives the range 1001 to 1001.
        m1.setCodeFrom(code1);
        m1.setCodeTo(code1);

        ManagementAngleSearchCondition m2 = new ManagementAngleSearchCondition();
        m2.setManagementAngle(accountCondition.getManagementAngleSearchConditions().get(1).getManagementAngle());
        m2.setCodeFrom(code2);
        m2.setCodeTo(code2);

        List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();
        ma.add(m1);
        ma.add(m2);

        condition.setManagementAngleSearchConditions(ma);

        condition.setMaxRowCount(0);

        return condition;
    }

}
