/*
 * Runs the screen built by PC0140BalanceTransitPanel. start creates the panel with its button
 * listeners attached at once, fills in the defaults and shows it. Each button validates the date
 * and item organization, asks for confirmation, and builds a PcBalanceTransitGetterCondition from
 * the controls. It then requests a report from the class that getBalanceTransitClass returns. The
 * returned bytes go to TPrinter.preview under the ledger name with a .pdf or .xls suffix, and an
 * empty result shows a message instead.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitManager;

public class PC0140BalanceTransitPanelCtrl extends PCController {

    /**
     * Assigned in createMainView. The handlers and initMainView read its public controls.
     */
    protected PC0140BalanceTransitPanel mainView = null;

    public void start() {

        try {

            createMainView();

            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    protected void createMainView() {
        mainView = new PC0140BalanceTransitPanel();
        // Listeners are attached synchronously here, before initMainView sets the defaults.
        addMainViewEvent();
    }

    protected void addMainViewEvent() {
        mainView.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // The wait cursor covers the whole click. The handlers catch Exception themselves,
                // so the default cursor is restored in those cases too.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnPreview_Click();

                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    protected void initMainView() {
        try {
            mainView.ctrlObjectDate.setLastDateOfCurrentPeriod();

            // The term combo starts on the settlement term of the inherited pcAccountConfig, and
            // the date starts on the last date of the current period.
            mainView.cmbTermDivision.setSelectedItemValue(pcAccountConfig.getSettlementTerm());

            mainView.ctrlPcItemOrganizationReference.setBaseItemOrganization();

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    protected void btnPreview_Click() {
        try {

            if (!isInputCorrect()) {
                return;
            }

            // Validation has already passed here. Declining Q00011 ends the handler without
            // sending a request.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            PcBalanceTransitGetterCondition condition = getCondition();

            byte[] data = (byte[]) request(getBalanceTransitClass(), "getPcBalanceTransitReport",
                    new Object[] { condition });

            // A null or zero-length result shows I00022 and opens no file.
            if ((data == null) || (data.length == 0)) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter tp = new TPrinter();

            // The file name is the ledger word plus .pdf, and the Excel handler uses the same word
            // plus .xls.
            tp.preview(data, getLedgerName() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    protected void btnExcel_Click() {
        try {

            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            PcBalanceTransitGetterCondition condition = getCondition();

            byte[] data = (byte[]) request(getBalanceTransitClass(), "getPcBalanceTransitExcel",
                    new Object[] { condition });

            if ((data == null) || (data.length == 0)) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter tp = new TPrinter();

            tp.preview(data, getLedgerName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * This method and getBalanceTransitClass are protected, so a subclass can change the output
     * name or the manager class without touching the handlers.
     */
    protected String getLedgerName() {
        return getWord("C11356");
    }

    protected Class getBalanceTransitClass() {
        return PcBalanceTransitManager.class;
    }

    protected boolean isInputCorrect() throws Exception {

        // Only two inputs are checked, in this order: the target date, then the item organization
        // code. The first empty one shows I00037 with its field word and takes focus.
        if (Util.isNullOrEmpty(mainView.ctrlObjectDate.getValue())) {
            showMessage(mainView, "I00037", "C00606");
            mainView.ctrlObjectDate.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(mainView.ctrlPcItemOrganizationReference.getCode())) {
            showMessage(mainView, "I00037", "C00609");
            mainView.ctrlPcItemOrganizationReference.requestTextFocus();
            return false;
        }

        return true;
    }

    protected PcBalanceTransitGetterCondition getCondition() {
        PcBalanceTransitGetterCondition condition = new PcBalanceTransitGetterCondition();

        condition.setCompany(getCompany());

        condition.setPcAccountConfig(pcAccountConfig);

        // Unlike a plain company-and-config condition, this one also carries the current user, the
        // single slip date and the selected settlement term.
        condition.setUser(getUser());
        condition.setSlipDate(mainView.ctrlObjectDate.getValue());
        condition.setSettlementTerm(mainView.cmbTermDivision.getSelectedSettlementTerm());

        condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());

        condition.setPcItemOrganization(mainView.ctrlPcItemOrganizationReference.getEntity());

        condition.setItemLevel(mainView.ctrlPcItemLevelChooser.getItemLevel());

        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }
}
