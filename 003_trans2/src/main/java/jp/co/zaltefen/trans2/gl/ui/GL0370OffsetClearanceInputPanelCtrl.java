/*
 * Drives a Swing screen that builds, edits and posts a clearance slip for one customer and one
 * currency. A customer search dialog groups open details per customer and currency, and picking a
 * group loads its details into the main table. Alternatively, an existing slip of type FSL, FSR or
 * FSP is loaded for modification. The user ticks rows and can add manual rows through a detail
 * dialog. After each change, calculateTotal derives the clearance, offset, exchange and balance
 * totals. getSettleHdr, getExchangeDetail and getOffsetDetail then assemble the request sent to
 * OffsetClearanceSlipManager, and slipEditMode, modifySlip and currency carry the state shared
 * between these steps.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.BaseTable;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBooks;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Also serves as the TExclusive for this screen, so the exclusive control method it returns covers
 * the same three slip types that doModify searches for.
 */
public class GL0370OffsetClearanceInputPanelCtrl extends TController implements TExclusive {

    /**
     * Main panel; it is created once in start and every handler reads and writes its controls
     * directly.
     */
    protected GL0370OffsetClearanceInputPanel mainView;

    /**
     * Detail row dialog; showDetailInputDialog replaces it with a fresh instance on every open, so
     * listeners never pile up on an old dialog.
     */
    protected GL0370DetailInputDialog inputDialog;

    /**
     * Customer search dialog; it is created lazily on the first search and then reused, keeping
     * its criteria between opens.
     */
    protected GL0370SearchCustomerDialog searchDialog;

    /**
     * Criteria of the last successful dialog search (closing date and the sum-customer flag). It
     * is null until such a search completes, and doSearchDialogSettle clones it, so settling
     * depends on a prior successful search.
     */
    protected SlipCondition customerSearchParam = null;

    /**
     * Currency of the loaded details, set in setData and cleared by init. exchangeKeyAmount,
     * getSettleHdr, getOffsetDetail and the FB check in isInputRightMain all dereference it, so
     * they assume data is loaded.
     */
    protected Currency currency = null;

    /**
     * INIT when nothing is loaded, NEW after a customer group is picked, MODIFY after an existing
     * slip is loaded; setBuutonEnabled keys the button states off it.
     */
    protected MODE slipEditMode = MODE.INIT;

    /**
     * Which row action opened the detail dialog (NEW, COPY or MODIFY); it decides whether settling
     * the dialog replaces the selected row or appends one.
     */
    protected MODE rowEditMode = MODE.INIT;


    /**
     * Slip loaded by doModify. It is null in NEW mode, and unlock, doDelete, doSettle and
     * getSettleHdr read from it.
     */
    protected Slip modifySlip = null;

    /**
     * Builds the view, wires listeners and resets state before showing. Any exception is routed to
     * errorHandler instead of propagating.
     */
    public void start() {
        try {

            // Listeners are attached before initMainView so that the state set by init happens on
            // a fully wired panel.
            mainView = createMainView();
            addMainViewEvent();
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Factory hook so a subclass can supply a different panel.
     */
    protected GL0370OffsetClearanceInputPanel createMainView() {
        return new GL0370OffsetClearanceInputPanel();
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * Configures the lookup controls and builds the table columns in SC order, then installs
     * renderers, the checkbox editor and number formats, and ends with init. The column indices
     * rely on addColumn being called in exactly the enum's order, because SC.get(i) maps model
     * indices back to columns.
     */
    protected void initMainView() {

        mainView.ctrlSlipDate.initSlipDate();

        // Links the payment method to the bank account control; setPaymentInfoEditable later uses
        // isNeedInputAccount to decide whether the account can be edited.
        mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlPaymentBankAccount);

        // Payment kinds handed to setErrPaymentKinds, so the method lookup treats these kinds
        // specially.
        mainView.ctrlPaymentMethod
            .setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH, PaymentKind.EX_PAY_ERASE,
                PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });

        mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
        mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

        mainView.ctrlPaymentBankAccount.getSearchCondition().setUseEmployeePayment(false);
        mainView.ctrlPaymentBankAccount.getSearchCondition().setUseExPayment(true);

        // This one checkbox is shared by the column header entry and the cell editor. Each click
        // repaints (the renderer colours checked rows red) and recomputes the totals.
        TCheckBox chk = new TCheckBox();
        chk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.tbl.repaint();
                calculateTotal();
            }
        });

        AccountConfig config = getCompany().getAccountConfig();

        // Optional columns get width -1 when the account config does not use them; the
        // non-accounting widths come from getNonAccountingWidth.
        mainView.tbl.addColumn(SC.CHK_BOX, "", 40, chk);
        mainView.tbl.addColumn(SC.OCCUR_DATE, getWord("C00431"), 75);
        mainView.tbl.addColumn(SC.PROOF_NO, getWord("C01178"), 125);
        String columnName = config.getManagement1Name();
        mainView.tbl.addColumn(SC.MANEGEMENT1_NAME, columnName, config.isUseManagement1() ? 150 : -1);
        mainView.tbl.addColumn(SC.ROW_REMARKS, getWord("C00384"), 200);
        mainView.tbl.addColumn(SC.DEBIT_INPUT_AMOUNT, getWord("C00080"), 120);
        mainView.tbl.addColumn(SC.CREDIT_INPUT_AMOUNT, getWord("C00068"), 120);
        mainView.tbl.addColumn(SC.ITEM_NAME, config.getItemName(), 150);
        mainView.tbl.addColumn(SC.SUB_ITEM_NAME, config.getSubItemName(), 150);
        columnName = config.getDetailItemName();
        mainView.tbl.addColumn(SC.DETAIL_ITEM_NAME, columnName, config.isUseDetailItem() ? 150 : -1);
        mainView.tbl.addColumn(SC.DEPARTMENT_NAME, getWord("C00467"), 150);
        mainView.tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00408"), 150);
        columnName = config.getManagement2Name();
        mainView.tbl.addColumn(SC.MANEGEMENT2_NAME, columnName, config.isUseManagement2() ? 150 : -1);
        columnName = config.getManagement3Name();
        mainView.tbl.addColumn(SC.MANEGEMENT3_NAME, columnName, config.isUseManagement3() ? 150 : -1);
        columnName = config.getManagement4Name();
        mainView.tbl.addColumn(SC.MANEGEMENT4_NAME, columnName, config.isUseManagement4() ? 150 : -1);
        columnName = config.getManagement5Name();
        mainView.tbl.addColumn(SC.MANEGEMENT5_NAME, columnName, config.isUseManagement5() ? 150 : -1);
        columnName = config.getManagement6Name();
        mainView.tbl.addColumn(SC.MANEGEMENT6_NAME, columnName, config.isUseManagement6() ? 150 : -1);
        columnName = config.getNonAccounting1Name();
        mainView.tbl.addColumn(SC.NON_ACCOUNTING_1, columnName, getNonAccountingWidth(config.getNonAccounting1()));
        columnName = config.getNonAccounting2Name();
        mainView.tbl.addColumn(SC.NON_ACCOUNTING_2, columnName, getNonAccountingWidth(config.getNonAccounting2()));
        columnName = config.getNonAccounting3Name();
        mainView.tbl.addColumn(SC.NON_ACCOUNTING_3, columnName, getNonAccountingWidth(config.getNonAccounting3()));
        // Unlike the other headers, this label is passed as the raw code rather than through
        // getWord.
        mainView.tbl.addColumn(SC.RATE, "C00556", 120);
        mainView.tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C01631"), 120);
        mainView.tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C01632"), 120);
        mainView.tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 75);
        mainView.tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 125);
        mainView.tbl.addColumn(SC.ROW_NO, getWord("C01588"), 50);
        // Last column holds the SWK_DTL itself; the renderer, editor, totals and row actions all
        // read the bean from here rather than the formatted cells.
        mainView.tbl.addColumn(SC.BEAN, "", -1);

        DefaultTableColumnModel columnModel = (DefaultTableColumnModel) mainView.tbl.getColumnModel();
        // Starts at 1 and stops before the last column, so the checkbox column keeps its default
        // renderer and the bean column gets none.
        for (int i = 1; i < columnModel.getColumnCount() - 1; i++) {
            int alignment = SwingConstants.LEFT;

            switch (SC.get(i)) {
                case OCCUR_DATE:
                case SLIP_DATE:
                    alignment = SwingConstants.CENTER;
                    break;
                case DEBIT_INPUT_AMOUNT:
                case CREDIT_INPUT_AMOUNT:
                case RATE:
                case DEBIT_AMOUNT:
                case CREDIT_AMOUNT:
                case ROW_NO:
                    alignment = SwingConstants.RIGHT;
                    break;
                case NON_ACCOUNTING_1:
                    alignment = getNonAccountingAlignment(config.getNonAccounting1());
                    break;
                case NON_ACCOUNTING_2:
                    alignment = getNonAccountingAlignment(config.getNonAccounting2());
                    break;
                case NON_ACCOUNTING_3:
                    alignment = getNonAccountingAlignment(config.getNonAccounting3());
                    break;
                default:
                    break;
            }

            GL0370OffsetClearanceInputPanelCtrl.CellRenderer r = new GL0370OffsetClearanceInputPanelCtrl.CellRenderer(
                mainView.tbl, alignment);
            columnModel.getColumn(i).setCellRenderer(r);
        }

        GL0370OffsetClearanceInputPanelCtrl.CheckBoxEditor editor = new GL0370OffsetClearanceInputPanelCtrl.CheckBoxEditor(chk, mainView.tbl);
        columnModel.getColumn(SC.CHK_BOX.value).setCellEditor(editor);

        // Key currency totals use the company key currency's decimals and the rate uses 4. The
        // foreign-currency totals get their format later in initTotalFormat, once the slip
        // currency is known.
        String format = NumberFormatUtil.makeNumberFormat(config.getKeyCurrency().getDecimalPoint());
        String rateFormat = NumberFormatUtil.makeNumberFormat(4);

        mainView.ctrlRate.setNumericFormat(rateFormat);

        mainView.offsetDebit.setNumericFormat(format);
        mainView.offsetCredit.setNumericFormat(format);
        mainView.clearanceDebit.setNumericFormat(format);
        mainView.clearanceCredit.setNumericFormat(format);
        mainView.exchangeDebit.setNumericFormat(format);
        mainView.exchangeCredit.setNumericFormat(format);
        mainView.balanceDebit.setNumericFormat(format);
        mainView.balanceCredit.setNumericFormat(format);

        init();
    }

    /**
     * Returns the screen to the empty INIT state: no slip, no currency, cleared and read-only
     * payment and receive blocks, an empty table and blank totals. It does not release locks, so
     * callers that switch data call unlock first.
     */
    protected void init() {

        slipEditMode = MODE.INIT;
        rowEditMode = MODE.INIT;
        modifySlip = null;
        currency = null;

        mainView.ctrlClosedDate.clear();

        // Runs after slipEditMode is reset so every action button is disabled.
        setBuutonEnabled();

        mainView.ctrlSlipNo.clear();

        mainView.ctrlCustomer.clear();

        clearPaymentInfo();

        clearReceiveInfo();

        setPaymentInfoEditable(false);

        setReceiveInfoEditable(false);

        mainView.tbl.removeRow();

        initTotal();

    }

    /**
     * Wires every button to its handler with a wait cursor around the call. Handlers catch their
     * own exceptions, so the default cursor is restored even when an action fails.
     */
    protected void addMainViewEvent() {

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showSearchDialog();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDrillDown();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doModify();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDelete();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doOutput();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSettle();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnRowNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showDetailInputDialog(MODE.NEW);
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnRowCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showDetailInputDialog(MODE.COPY);
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnRowModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showDetailInputDialog(MODE.MODIFY);
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        mainView.btnRowDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doRowDelete();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        // Adjusting events are skipped, so the row buttons are recomputed once per finished
        // selection change.
        mainView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                if (e.getValueIsAdjusting()) {
                    return;
                }

                changedBuutonEnabled();
            }
        });

        // Changing the slip date re-fetches the rate for that date. It recomputes totals only when
        // rows are ticked, because the rate feeds the offset key amount. It always returns true,
        // so the date itself is never rejected here.
        mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!mainView.ctrlSlipDate.isValueChanged()) {
                    return true;
                }

                if (slipEditMode.equals(MODE.INIT)) {
                    return true;
                }

                setCurrencyRate();

                if (getCheckedRow().size() != 0) {
                    calculateTotal();
                }
                return true;
            }

        });

        // Choosing a different payment condition copies its method, bank account and payment date
        // type into the payment block; a verify with no update is reported as false and changes
        // nothing.
        mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

            public boolean afterVerify(boolean isUpdate) {

                if (!isUpdate) {
                    return false;
                }

                setPaymentSettingInfo(mainView.ctrlPaymentSetting.getEntity());

                return true;
            }
        });

        // The payment day control derives its date from the slip date and the selected payment
        // setting.
        mainView.ctrlPaymentDay.setReferenceComponent(mainView.ctrlSlipDate, mainView.ctrlPaymentSetting);
    }

    /**
     * Opens the slip search restricted to types FSL/FSR/FSP and data kinds 13/23/31, which are the
     * header values getSettleHdr writes. It then loads the chosen slip in MODIFY mode.
     */
    protected void doModify() {

        try {
            TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView);
            ctrl.setSlipType(new String[] { "FSL", "FSR", "FSP" });
            ctrl.setDataKind(new String[] { "13", "23", "31" });

            if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
                return;
            }

            // unlock must run before init because it reads modifySlip's slip type, which init
            // clears.
            unlock();
            init();

            Slip slip = (Slip) request(getManagerClass(), "getSlip", new Object[] { ctrl.getSelectedRow() });
            modifySlip = slip;

            SWK_HDR hdr = modifySlip.getHeader();

            slipEditMode = MODE.MODIFY;

            // The update count is kept so getSettleHdr can send it back with the modified slip.
            mainView.ctrlSlipNo.setSlipNo(hdr.getSWK_DEN_NO());
            mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());
            mainView.ctrlRate.setValue(hdr.getSWK_CUR_RATE());

            // The header remarks begin with the closing date (yyyy/MM/dd)
            Date closeDate = DateUtil.toYMDDate(StringUtil.leftBX(hdr.getSWK_TEK(), 10));

            // The closing date is recovered from the first 10 characters of the header remarks,
            // which getTek writes as a yyyy/MM/dd date followed by a word and the customer names.
            // setData runs with slipEditMode already MODIFY, so it keeps the rate read from the
            // header instead of fetching one.
            setData(modifySlip.getDetails(), hdr.getCustomer(), hdr.getCurrency(), closeDate);

            // Set after setData; setData does not write the slip date.
            mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE());

            // Only a purchase slip carries a payment date and only a sales slip carries a receive
            // account and date, so each is restored for its own kind.
            if (modifySlip.getSlipKind().equals(SlipKind.PURCHASE)) {
                mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
            }

            if (modifySlip.getSlipKind().equals(SlipKind.SALES)) {
                mainView.ctrlReceiveBankAccount.setEntity(hdr.getBankAccount());
                mainView.ctrlReceiveDay.setValue(hdr.getSWK_AR_DATE());
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Deletes the slip loaded by doModify, identified by its number and type. The button is
     * enabled only in MODIFY mode, which is what guarantees modifySlip is set here.
     */
    protected void doDelete() {
        try {

            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            SWK_HDR hdr = modifySlip.getHeader();
            request(getManagerClass(), "delete", new Object[] { hdr.getSWK_DEN_NO(), hdr.getSWK_DEN_SYU() });

            init();

            showMessage(mainView, "I00008");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Sends the current header and ticked rows to the manager's getExcel and previews the returned
     * workbook. Nothing is saved; customer and currency are placed on the header because
     * getSettleHdr does not include them as entities.
     */
    protected void doOutput() {
        try {

            List<SWK_DTL> selectedlist = getCheckedRow();

            if (selectedlist.isEmpty()) {
                showMessage(mainView, "I00043");
                return;
            }

            // The details come from getCheckedRow, so they are clones with the side reversed, as
            // in a real settlement.
            Slip slip = new Slip();
            SWK_HDR hdr = getSettleHdr();

            hdr.setCustomer(mainView.ctrlCustomer.getEntity());
            hdr.setCurrency(currency);

            slip.setHeader(hdr);
            slip.setDetails(selectedlist);

            byte[] data = (byte[]) request(getManagerClass(), "getExcel", new Object[] { slip });

            // A null or empty result is reported with a message instead of opening a preview.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11077") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Posts the clearance in this order: validate the header inputs, require ticked rows, require
     * at least one existing (numbered) row, confirm, then build the request. After a successful
     * entry the screen is reset to INIT.
     */
    protected void doSettle() {
        try {

            if (!isInputRightMain()) {
                return;
            }

            List<SWK_DTL> selectedlist = getCheckedRow();

            if (selectedlist.isEmpty()) {
                showMessage(mainView, "I00043");
                return;
            }

            if (!isCheckExistOffset(selectedlist)) {
                showMessage(mainView, "I00206");
                return;
            }

            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            Slip slip = new Slip();
            slip.setHeader(getSettleHdr());
            slip.setDetails(selectedlist);

            // The exchange and offset details are derived from the totals calculateTotal left on
            // the panel, so they must be current when settling.
            SWK_DTL exchange = getExchangeDetail(slip.getHeader());
            SWK_DTL offset = getOffsetDetail(slip.getHeader());
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();
            // An empty string marks a new slip; in MODIFY mode the old type is sent so the manager
            // receives both the previous and the new type, since the type can change when the
            // balance side flips.
            String oldSlipType = (modifySlip == null) ? "" : modifySlip.getHeader().getSWK_DEN_SYU();

            // The call returns printable bytes, which are previewed as a PDF only when print stop
            // is not ticked.
            byte[] bytes = (byte[]) request(getManagerClass(), "entry", new Object[] { slip, exchange, offset, isPrint,
                oldSlipType });

            if (isPrint) {
                TPrinter printer = new TPrinter();
                printer.preview(bytes, getWord("C11078") + ".pdf");
            }

            init();

            showMessage(mainView, "I00008");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Opens the books of the selected row's slip. The button is enabled only for rows that carry a
     * slip number (see changedBuutonEnabled), so the number passed here is non-empty.
     */
    protected void doDrillDown() {
        try {

            SWK_DTL bean = (SWK_DTL) mainView.tbl.getRowValueAt(mainView.tbl.getSelectedRow(), SC.BEAN);

            SlipBooks books = (SlipBooks) request(SlipManager.class, "getSlipBooks", new Object[] { getCompanyCode(),
                bean.getSWK_DEN_NO() });

            TDrillDown d = new TDrillDown();

            d.show(books);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Removes the selected row after confirmation and selects the last remaining row. Only
     * manually added rows can reach this, because the delete button is enabled just for them.
     */
    protected void doRowDelete() {

        if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
            return;
        }

        mainView.tbl.removeRow(mainView.tbl.getSelectedRow());

        mainView.tbl.setRowSelection(mainView.tbl.getRowCount() - 1);

        calculateTotal();
    }

    /**
     * On the first call it creates and wires the dialog. Later calls re-run the previous search
     * without messages, so the table is refreshed before it is shown again.
     */
    public void showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = createSearchCustomerDialog();
            addSearchDialogEvent();
            initSearchDialog();
        } else {
            doSearchDialogSearch(false);
        }

        this.searchDialog.setVisible(true);
    }

    /**
     * The true flag is passed through to the dialog constructor, as it is for the detail dialog.
     */
    protected GL0370SearchCustomerDialog createSearchCustomerDialog() {
        return new GL0370SearchCustomerDialog(getCompany(), mainView.getParentFrame(), true);
    }

    protected void addSearchDialogEvent() {
        searchDialog.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearchDialogSearch(true);
                searchDialog.setCursor(Cursor.getDefaultCursor());
            }
        });

        searchDialog.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearchDialogSettle();
                searchDialog.setCursor(Cursor.getDefaultCursor());
            }
        });

        searchDialog.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDialogClose(searchDialog);
                searchDialog.setCursor(Cursor.getDefaultCursor());
            }
        });

        // Switching between sum and individual customer changes what the customer lookup searches.
        // It also clears the chosen customer, since a code from the other mode would no longer
        // match.
        searchDialog.rdoSumCustomer.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                searchDialog.ctrlRefCustomer.getSearchCondition().setSearchSumCode(
                    searchDialog.rdoSumCustomer.isSelected());
                searchDialog.ctrlRefCustomer.clear();
            }
        });
    }

    /**
     * Settle stays disabled until a search returns rows.
     */
    protected void initSearchDialog() {

        searchDialog.btnSettle.setEnabled(false);

        searchDialog.ctrlClosedDate.clear();

        searchDialog.ctrlRefCustomer.getSearchCondition().setSearchSumCode(searchDialog.rdoSumCustomer.isSelected());
    }

    /**
     * A closing date is required. When isShowMessage is false, as on a silent refresh from
     * showSearchDialog, a missing date or empty result only refocuses or disables settle without a
     * message.
     */
    protected void doSearchDialogSearch(boolean isShowMessage) {

        try {

            if (Util.isNullOrEmpty(searchDialog.ctrlClosedDate.getValue())) {
                if (isShowMessage) {
                    super.showMessage(mainView, "I00002", "C01202");
                }

                searchDialog.ctrlClosedDate.requestFocus();
                return;
            }

            // The table is cleared before the request, so a failed or empty search leaves no stale
            // groups.
            searchDialog.tbl.removeRow();

            SlipCondition condition = getSearchDialogCondition();
            List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getDetailsByCustomer",
                new Object[] { condition });

            if (list == null || list.isEmpty()) {
                if (isShowMessage) {
                    showMessage(mainView, "I00022");
                }

                searchDialog.btnSettle.setEnabled(false);
                return;
            }

            addDialogTblRow(list);

            // Only the closing date and sum flag are remembered. doSearchDialogSettle adds the
            // company, the selected customer and the currency itself.
            customerSearchParam = new SlipCondition();
            customerSearchParam.setSlipDateTo(searchDialog.ctrlClosedDate.getValue());
            customerSearchParam.setSearchSumCustomer(searchDialog.rdoSumCustomer.isSelected());

            searchDialog.btnSettle.setEnabled(true);

            searchDialog.tbl.requestFocus();
            searchDialog.tbl.setRowSelection(0);

        } catch (Exception e) {
            errorHandler(e);
            searchDialog.btnSettle.setEnabled(false);
        }
    }

    /**
     * Collapses the detail list into one dialog row per run of equal customer code and currency
     * code. Each row holds the code, name, count, currency code, formatted debit and credit
     * totals, and the Currency bean. Only consecutive rows merge: (A,USD),(A,USD),(B,USD),(A,USD)
     * yields rows A×2, B×1, A×1. The caller only passes a non-empty list, which guarantees cur is
     * set for the final flush.
     */
    protected void addDialogTblRow(List<SWK_DTL> list) {

        List<Object> addlist = new LinkedList();
        int Cnt = 0;

        String customerCode = "";
        String tmpCode = "";
        String customerName = "";
        String curCode = "";
        BigDecimal creditAmount = BigDecimal.ZERO;
        BigDecimal debitAmount = BigDecimal.ZERO;
        Currency cur = null;

        for (SWK_DTL bean : list) {

            // The grouping key is the sum customer code when the sum radio is selected, otherwise
            // the row's own customer code.
            if (searchDialog.rdoSumCustomer.isSelected()) {
                tmpCode = bean.getSUM_TRI_CODE();
            } else {
                tmpCode = bean.getSWK_TRI_CODE();
            }

            // A new customer/currency group starts: flush the previous group's totals
            if (!customerCode.equals(tmpCode) || !curCode.equals(bean.getSWK_CUR_CODE())) {

                // Cnt is 0 only before the first group, so the first key change emits nothing.
                if (Cnt != 0) {
                    addlist.add(customerCode);
                    addlist.add(customerName);
                    addlist.add(Cnt);
                    addlist.add(curCode);
                    addlist.add(NumberFormatUtil.formatNumber(debitAmount, cur.getDecimalPoint()));
                    addlist.add(NumberFormatUtil.formatNumber(creditAmount, cur.getDecimalPoint()));
                    addlist.add(cur);
                    searchDialog.tbl.addRow(addlist);
                }

                Cnt = 0;

                addlist = new LinkedList();

                customerCode = tmpCode;

                customerName = (searchDialog.rdoSumCustomer.isSelected()) ? bean.getSUM_TRI_NAME_S() : bean
                    .getSWK_TRI_NAME_S();

                curCode = bean.getSWK_CUR_CODE();

                cur = bean.getCurrency();

                creditAmount = BigDecimal.ZERO;
                debitAmount = BigDecimal.ZERO;

            }

            Cnt++;

            // Sums input-currency amounts without tax; the totals are formatted with the group's
            // currency decimals.
            creditAmount = creditAmount.add(bean.getCreditInputAmount());
            debitAmount = debitAmount.add(bean.getDebitInputAmount());

        }

        // Flushes the last group, which the loop never emits because no key change follows it.
        addlist.add(customerCode);
        addlist.add(customerName);
        addlist.add(Cnt);
        addlist.add(curCode);
        addlist.add(NumberFormatUtil.formatNumber(debitAmount, cur.getDecimalPoint()));
        addlist.add(NumberFormatUtil.formatNumber(creditAmount, cur.getDecimalPoint()));
        addlist.add(cur);
        searchDialog.tbl.addRow(addlist);

    }

    /**
     * Reloads the selected group's details with the saved criteria narrowed to its customer and
     * currency. If rows come back, it releases old locks, resets, locks the customer code and
     * enters NEW mode. When the lock fails the screen stays in INIT, with no data and all buttons
     * disabled.
     */
    protected void doSearchDialogSettle() {
        try {

            searchDialog.setVisible(false);

            int row = searchDialog.tbl.getSelectedRow();

            // Values are read by the dialog's own column enum; the BEAN column of the dialog holds
            // the Currency, not a detail.
            String customerCode = (String) searchDialog.tbl.getRowValueAt(row,
                GL0370SearchCustomerDialog.SC.CUSTOMER_CODE);

            String curCode = (String) searchDialog.tbl.getRowValueAt(row, GL0370SearchCustomerDialog.SC.CUR_CODE);

            Currency cur = (Currency) searchDialog.tbl.getRowValueAt(row, GL0370SearchCustomerDialog.SC.BEAN);

            SlipCondition condition = customerSearchParam.clone();
            condition.setCompanyCode(getCompanyCode());
            condition.setCustmorCode(customerCode);
            condition.setCurrencyCode(curCode);

            List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getDetailsByCustomer",
                new Object[] { condition });

            // An empty result leaves the current screen untouched, because unlock and init have
            // not run yet.
            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            unlock();
            init();

            if (!lockCustomer(customerCode)) {
                return;
            }

            slipEditMode = MODE.NEW;

            // Customer is fetched separately because the grid holds only its code and name.
            Customer customer = (Customer) request(getManagerClass(), "getCustomer", new Object[] { customerCode });

            setData(list, customer, cur, condition.getSlipDateTo());

            // These opened blocks are immediately set again by calculateTotal inside setData,
            // which leaves only the side matching the totals editable.
            setPaymentInfoEditable(true);
            setReceiveInfoEditable(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Loads details into the table and fills customer, currency, payment and receive data. Order
     * matters: the closing date is set before setReceiveInfo, which derives the receive day from
     * it. offsetCurrency and currency are set before setCurrencyRate and calculateTotal read them.
     * Totals run last so the editability they decide is the final state.
     */
    public void setData(List<SWK_DTL> list, Customer customer, Currency cur, Date closedDate) {

        setMainTblData(list);

        mainView.ctrlClosedDate.setValue(closedDate);
        mainView.ctrlPaymentDay.setCloseDay(closedDate);
        mainView.ctrlCustomer.setEntity(customer);

        mainView.offsetCurrency.setText(cur.getCode());
        mainView.clearanceCurrency.setText(cur.getCode());

        currency = cur;

        setPaymentInfo(customer);

        setReceiveInfo(customer);

        setPaymentInfoEditable(false);

        setReceiveInfoEditable(false);

        // Only a new clearance fetches the rate for the slip date; in MODIFY the rate already came
        // from the saved header.
        if (slipEditMode.equals(MODE.NEW)) {
            setCurrencyRate();
        }

        initTotalFormat(cur.getDecimalPoint());

        calculateTotal();

        setBuutonEnabled();

        mainView.tbl.requestFocus();
        mainView.tbl.setRowSelection(0);

    }

    /**
     * Opens a fresh detail dialog for the given row action, with the program info and the slip
     * date as base date. The dialog is modal only if its constructor flag makes it so, and
     * settling it is handled by doDetailInputDialogSettle.
     */
    public void showDetailInputDialog(MODE editMode) {

        rowEditMode = editMode;

        inputDialog = createInputDialog();

        inputDialog.setProgramInfo(getProgramInfo());
        inputDialog.setBaseDate(mainView.ctrlSlipDate.getValue());

        addDetailInputDialogEvent();
        initDetailInputDialog();

        inputDialog.setVisible(true);

    }

    protected GL0370DetailInputDialog createInputDialog() {
        return new GL0370DetailInputDialog(getCompany(), mainView.getParentFrame(), true);
    }

    protected void addDetailInputDialogEvent() {
        inputDialog.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDetailInputDialogSettle();
                inputDialog.setCursor(Cursor.getDefaultCursor());
            }
        });

        inputDialog.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDialogClose(inputDialog);
                inputDialog.setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    /**
     * Limits item lookups to transfer slips and passes the currency and customer. It also passes
     * every AP/AR balance already referenced by any table row, so the detail control knows which
     * balances are already being erased.
     */
    protected void initDetailInputDialog() {

        inputDialog.ctrlDetail.ctrlItem.getItemSearchCondition().setSlipInputType(
            ItemSearchCondition.SlipInputType.TransferSlip);
        inputDialog.ctrlDetail.ctrlItem.getSubItemSearchCondition().setSlipInputType(
            ItemSearchCondition.SlipInputType.TransferSlip);
        inputDialog.ctrlDetail.ctrlItem.getDetailItemSearchCondition().setSlipInputType(
            ItemSearchCondition.SlipInputType.TransferSlip);

        inputDialog.ctrlDetail.setCurrency(currency);

        inputDialog.ctrlDetail.setCustomer(mainView.ctrlCustomer.getEntity());

        List<AP_ZAN> apEraseList = new LinkedList<AP_ZAN>();
        List<AR_ZAN> arEraseList = new LinkedList<AR_ZAN>();

        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
            // The bean is cloned, so the detail control's lists are separate from the table's row
            // objects.
            SWK_DTL dtl = ((SWK_DTL) mainView.tbl.getRowValueAt(i, SC.BEAN)).clone();
            if (dtl.getAP_ZAN() != null) {
                apEraseList.add(dtl.getAP_ZAN());
            }
            if (dtl.getAR_ZAN() != null) {
                arEraseList.add(dtl.getAR_ZAN());
            }
        }
        inputDialog.ctrlDetail.setApEraseList(apEraseList);
        inputDialog.ctrlDetail.setArEraseList(arEraseList);

        inputDialog.ctrlDetail.init();

        // The slip number is set after init on the detail control; reversing that order would let
        // init clear it.
        inputDialog.ctrlDetail.setSlipNo(mainView.ctrlSlipNo.getSlipNo());

        switch (rowEditMode) {
            case MODIFY:
            case COPY:
                // Table beans hold the side opposite to the one posted. The copy is flipped back
                // here so the dialog shows the posted side, and doDetailInputDialogSettle flips it
                // again before storing. For example, a line entered as DEBIT is stored in the
                // table as CREDIT, and getCheckedRow turns it back into DEBIT.
                SWK_DTL dtl = ((SWK_DTL) mainView.tbl.getRowValueAt(mainView.tbl.getSelectedRow(), SC.BEAN)).clone();
                dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
                inputDialog.ctrlDetail.setJornal(dtl);
                break;

            default:
                break;
        }

    }

    /**
     * Validates the dialog input, rejects the company's automatic EXCHANGE_LOSE item, and turns
     * the entered journal into a manual table row. The empty slip number is what marks the row as
     * added: it is always ticked, cannot be unticked, is drawn blue, and only it can be modified
     * or deleted.
     */
    protected void doDetailInputDialogSettle() {
        try {

            if (!inputDialog.ctrlDetail.checkInput()) {
                return;
            }

            // When no exchange-loss account is configured the lookup returns null and any item is
            // allowed.
            AutoJornalAccount autoJornalAccount = (AutoJornalAccount) request(SlipManager.class,
                "getAutoJornalAccount", new Object[] { super.getCompanyCode(), AutoJornalAccountType.EXCHANGE_LOSE });

            String itemCode = inputDialog.ctrlDetail.ctrlItem.getEntity().getCode();

            // The exchange loss item cannot be entered manually
            if (autoJornalAccount != null && autoJornalAccount.getItemCode().equals(itemCode)) {
                showMessage("I00207");
                inputDialog.ctrlDetail.ctrlItem.requestFocus();
                return;
            }

            inputDialog.setVisible(false);

            // The journal's side is flipped to the table orientation, and its KESI/AUTO flags,
            // slip number, date and row number are cleared, since the row is not yet part of any
            // slip.
            SWK_DTL dtl = inputDialog.ctrlDetail.getJornal();
            dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
            dtl.setSWK_KESI_KBN(0);
            dtl.setSWK_AUTO_KBN(0);
            dtl.setSWK_DEN_NO("");
            dtl.setSWK_DEN_DATE(null);
            dtl.setSWK_GYO_NO(0);

            // MODIFY replaces the selected row in place; NEW and COPY append.
            if (rowEditMode.equals(MODE.MODIFY)) {

                mainView.tbl.modifySelectedRow(getMainTblRow(dtl));

            } else {

                mainView.tbl.addRow(getMainTblRow(dtl));
            }

            calculateTotal();

        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * Hides rather than disposes, so the reused search dialog keeps its state.
     */
    protected void doDialogClose(TDialog d) {
        d.setVisible(false);
    }

    /**
     * Overridable manager class used for every request of this screen except drill-down, rate and
     * code-lock calls.
     */
    protected Class getManagerClass() {
        return OffsetClearanceSlipManager.class;
    }

    /**
     * Returns clones of the ticked rows with each side reversed, so the posted slip carries the
     * opposite of every selected entry. Rows with a slip number get SWK_KESI_KBN 2, and rows
     * without remarks get getTek. The table beans are never changed; an unticked table yields an
     * empty list.
     */
    public List<SWK_DTL> getCheckedRow() {

        List<SWK_DTL> selectedlist = new ArrayList();

        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

            boolean isChecked = (Boolean) mainView.tbl.getValueAt(i, SC.CHK_BOX);

            if (isChecked) {
                SWK_DTL dtl = ((SWK_DTL) mainView.tbl.getValueAt(i, SC.BEAN)).clone();
                dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);

                if (!Util.isNullOrEmpty(dtl.getSWK_DEN_NO())) {
                    dtl.setSWK_KESI_KBN(2);
                }

                if (Util.isNullOrEmpty(dtl.getSWK_GYO_TEK())) {
                    dtl.setSWK_GYO_TEK(getTek());
                }

                selectedlist.add(dtl);
            }
        }

        return selectedlist;
    }

    /**
     * Builds remarks as the closing date in YMD form, a fixed word and the customer names.
     * doModify reads the date back from the first 10 characters, so the date must stay first.
     */
    public String getTek() {
        return DateUtil.toYMDString(mainView.ctrlClosedDate.getValue()) + getWord("C02665")
            + mainView.ctrlCustomer.getNames();
    }

    /**
     * Checks the slip date first, then only the block that the foreign totals make relevant.
     * Payment fields are checked when foreign debit < credit, receive fields when debit > credit,
     * and neither when they are equal. Each failure shows a message, focuses the field and returns
     * false.
     */
    protected boolean isInputRightMain() {

        if (mainView.ctrlSlipDate.isPriorOver()) {
            showMessage("W00138");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        if (mainView.ctrlSlipDate.isClosed()) {
            showMessage("W00139");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == -1) {

            if (Util.isNullOrEmpty(mainView.ctrlPaymentSetting.getCode())) {
                super.showMessage(mainView, "I00002", "C01185");
                mainView.ctrlPaymentSetting.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(mainView.ctrlPaymentMethod.getCode())) {
                super.showMessage(mainView, "I00002", "C00233");
                mainView.ctrlPaymentMethod.requestTextFocus();
                return false;
            }

            PaymentMethod bean = mainView.ctrlPaymentMethod.getEntity();
            String keyCurCode = getCompany().getAccountConfig().getKeyCurrency().getCode();

            // An FB payment method is accepted only when the slip currency is the company key
            // currency; for another currency the method is rejected with its name in the message.
            if (bean.getPaymentKind().equals(PaymentKind.EX_PAY_FB) && !currency.getCode().equals(keyCurCode)) {
                super.showMessage(mainView, "I00208", bean.getName());
                mainView.ctrlPaymentMethod.requestTextFocus();
                return false;
            }

            // The bank account is required only when it is editable, which setPaymentInfoEditable
            // ties to the payment method needing an account.
            if (mainView.ctrlPaymentBankAccount.isEditable()
                && Util.isNullOrEmpty(mainView.ctrlPaymentBankAccount.getCode())) {
                super.showMessage(mainView, "I00002", "C00680");
                mainView.ctrlPaymentBankAccount.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(mainView.ctrlPaymentDay.getPaymentDate())) {
                super.showMessage(mainView, "I00002", "C01100");
                mainView.ctrlPaymentDay.requestTextFocus();
                return false;
            }

            if (!mainView.ctrlPaymentDay.isPaymentDate()) {
                super.showMessage(mainView, "I00042");
                mainView.ctrlPaymentDay.requestTextFocus();
                return false;
            }

            // The payment date is accepted only when Util.isSmallerThenByYMD(slip date, payment
            // date) is true; the receive day below gets the same test.
            if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
                super.showMessage(mainView, "I00090", "C01203", "C01100");
                mainView.ctrlPaymentDay.requestTextFocus();
                return false;
            }
        }

        if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 1) {
            if (Util.isNullOrEmpty(mainView.ctrlReceiveBankAccount.getCode())) {
                super.showMessage(mainView, "I00002", "C00683");
                mainView.ctrlReceiveBankAccount.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(mainView.ctrlReceiveDay.getValue())) {
                super.showMessage(mainView, "I00002", "C01273");
                mainView.ctrlReceiveDay.requestTextFocus();
                return false;
            }

            if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlReceiveDay.getValue())) {
                super.showMessage(mainView, "I00090", "C01203", "C01273");
                mainView.ctrlReceiveDay.requestTextFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true once any selected row has a slip number; a list of only manually added rows
     * returns false, and doSettle refuses it.
     */
    protected boolean isCheckExistOffset(List<SWK_DTL> selectedlist) {

        boolean flg = false;

        for (SWK_DTL bean : selectedlist) {
            boolean isAddRow = Util.isNullOrEmpty(bean.getSWK_DEN_NO());

            if (!isAddRow) {
                flg = true;
                break;
            }
        }

        return flg;
    }

    /**
     * Builds the settlement header from the screen. For a modified slip it keeps the input dates
     * and requesting employee, department and date; a new one takes the user's department. The
     * foreign totals then choose the type: debit < credit gives FSP with data kind 23 and payment
     * fields, debit > credit gives FSR with 31 and receive fields, and equal gives FSL with 13 and
     * no rate. For example, foreign debit 100 and credit 150 produce FSP.
     */
    public SWK_HDR getSettleHdr() {

        SWK_HDR hdr = new SWK_HDR();
        hdr.setKAI_CODE(getCompanyCode());
        hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());
        hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getSlipNo());
        hdr.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
        hdr.setSWK_TEK(getTek());
        hdr.setSWK_UPD_KBN(SlipState.ENTRY.getSlipState());

        hdr.setSWK_SHR_KBN(0);
        hdr.setSWK_KSN_KBN(0);

        if (slipEditMode.equals(MODE.MODIFY)) {
            hdr.setINP_DATE(modifySlip.getHeader().getINP_DATE());
            hdr.setSWK_INP_DATE(modifySlip.getHeader().getINP_DATE());

            hdr.setSWK_IRAI_EMP_CODE(modifySlip.getHeader().getSWK_IRAI_EMP_CODE());
            hdr.setSWK_IRAI_DEP_CODE(modifySlip.getHeader().getSWK_IRAI_DEP_CODE());
            hdr.setSWK_IRAI_DATE(modifySlip.getHeader().getSWK_IRAI_DATE());

        } else {
            hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
            hdr.setINP_DATE(null);
            hdr.setSWK_INP_DATE(null);
        }

        hdr.setSWK_CUR_CODE(currency.getCode());
        hdr.setSWK_SYS_KBN("FS");
        hdr.setSWK_UPD_CNT(mainView.ctrlSlipNo.getUpdateCount());
        hdr.setSWK_TUKE_KBN(0);

        if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == -1) {

            hdr.setSWK_SIHA_KBN(mainView.ctrlPaymentDay.getPaymentDateType().value);
            hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());
            hdr.setSWK_HOH_CODE(mainView.ctrlPaymentMethod.getCode());
            hdr.setSWK_HORYU_KBN(0);
            // Key and foreign offset amounts come from the totals calculated for the debit side,
            // so calculateTotal must have run for the current ticks and rate.
            hdr.setSWK_SIHA_KIN(mainView.offsetDebit.getBigDecimal());
            hdr.setSWK_KESAI_KBN(0);
            hdr.setSWK_DATA_KBN("23");
            hdr.setSWK_TJK_CODE(mainView.ctrlPaymentSetting.getCode());

            hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
            hdr.setSWK_IN_SIHA_KIN(mainView.offsetForeignDebit.getBigDecimal());

            hdr.setSWK_DEN_SYU("FSP");
            hdr.setSWK_INV_CUR_CODE(currency.getCode());
            hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());
            hdr.setSWK_INV_KIN(mainView.offsetForeignDebit.getBigDecimal());
            hdr.setSWK_CBK_CODE(mainView.ctrlPaymentBankAccount.getCode());

        }

        if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 1) {
            hdr.setSWK_KIN(mainView.offsetCredit.getBigDecimal());
            hdr.setSWK_AR_DATE(mainView.ctrlReceiveDay.getValue());
            hdr.setSWK_DATA_KBN("31");

            hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
            hdr.setSWK_IN_KIN(mainView.offsetForeignCredit.getBigDecimal());

            hdr.setSWK_DEN_SYU("FSR");
            hdr.setSWK_CBK_CODE(mainView.ctrlReceiveBankAccount.getCode());

        }

        if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 0) {
            // A balanced clearance carries no amount and no rate, since no offset remains to be
            // paid or received.
            hdr.setSWK_KIN(null);
            hdr.setSWK_DATA_KBN("13");

            hdr.setSWK_CUR_RATE(null);
            hdr.setSWK_IN_KIN(null);
            hdr.setSWK_DEN_SYU("FSL");
        }

        return hdr;

    }

    /**
     * Returns an automatic key-currency line for the exchange difference at rate 1, with no tax.
     * When both exchange totals are zero it returns a blank SWK_DTL, which is still passed to the
     * manager. Like the checked rows, the screen's debit total becomes a CREDIT line and vice
     * versa.
     */
    public SWK_DTL getExchangeDetail(SWK_HDR hdr) {

        SWK_DTL dtl = new SWK_DTL();

        if (mainView.exchangeDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0
            || mainView.exchangeCredit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {

            if (mainView.exchangeDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
                dtl.setDC(Dc.CREDIT);
                dtl.setSWK_IN_KIN(mainView.exchangeDebit.getBigDecimal());
                dtl.setSWK_KIN(mainView.exchangeDebit.getBigDecimal());
            } else {
                dtl.setDC(Dc.DEBIT);
                dtl.setSWK_IN_KIN(mainView.exchangeCredit.getBigDecimal());
                dtl.setSWK_KIN(mainView.exchangeCredit.getBigDecimal());
            }

            dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
            dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
            dtl.setSWK_AUTO_KBN(1);
            dtl.setSWK_K_KAI_CODE(getCompanyCode());
            dtl.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
            dtl.setSWK_CUR_RATE(BigDecimal.ONE);
            dtl.setSWK_TUKE_KBN(0);

            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

            dtl.setSWK_KESI_KBN(0);

            dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());

        }

        return dtl;
    }

    /**
     * Returns the automatic line for the remaining foreign offset in the slip currency at the
     * screen rate. The foreign amount goes to SWK_IN_KIN and its key conversion to SWK_KIN, and
     * the user's department and the customer are set on it. It uses the same side flip and
     * blank-when-zero rule as getExchangeDetail.
     */
    public SWK_DTL getOffsetDetail(SWK_HDR hdr) {
        SWK_DTL dtl = new SWK_DTL();

        if (mainView.offsetForeignDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0
            || mainView.offsetForeignCredit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
            if (mainView.offsetForeignDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
                dtl.setDC(Dc.CREDIT);
                dtl.setSWK_IN_KIN(mainView.offsetForeignDebit.getBigDecimal());
                dtl.setSWK_KIN(mainView.offsetDebit.getBigDecimal());
            } else {
                dtl.setDC(Dc.DEBIT);
                dtl.setSWK_IN_KIN(mainView.offsetForeignCredit.getBigDecimal());
                dtl.setSWK_KIN(mainView.offsetCredit.getBigDecimal());
            }

            dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
            dtl.setSWK_DEP_CODE(getUser().getDepartment().getCode());

            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

            dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
            dtl.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
            dtl.setSWK_AUTO_KBN(1);
            dtl.setSWK_K_KAI_CODE(getCompanyCode());
            dtl.setSWK_CUR_CODE(currency.getCode());
            dtl.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
            dtl.setSWK_TUKE_KBN(0);

            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

            dtl.setSWK_KESI_KBN(0);

            dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());

        }

        return dtl;
    }

    /**
     * Recomputes every total from the ticked table beans, tax included, in table orientation. The
     * foreign difference becomes the offset on the smaller side and decides which of payment or
     * receive is editable. The offset is converted to key currency, and any key currency gap left
     * becomes the exchange amount so the two balances match.
     */
    protected void calculateTotal() {

        // All fields are zeroed first, so an unticked table ends with zeros rather than the
        // previous result.
        mainView.clearanceForeignDebit.setValue(BigDecimal.ZERO);
        mainView.clearanceForeignCredit.setValue(BigDecimal.ZERO);
        mainView.clearanceDebit.setValue(BigDecimal.ZERO);
        mainView.clearanceCredit.setValue(BigDecimal.ZERO);
        mainView.offsetForeignDebit.setValue(BigDecimal.ZERO);
        mainView.offsetForeignCredit.setValue(BigDecimal.ZERO);
        mainView.offsetDebit.setValue(BigDecimal.ZERO);
        mainView.offsetCredit.setValue(BigDecimal.ZERO);
        mainView.exchangeDebit.setValue(BigDecimal.ZERO);
        mainView.exchangeCredit.setValue(BigDecimal.ZERO);
        mainView.balanceDebit.setValue(BigDecimal.ZERO);
        mainView.balanceCredit.setValue(BigDecimal.ZERO);

        BigDecimal debitIn = BigDecimal.ZERO;
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal creditIn = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;

        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

            boolean isChecked = (Boolean) mainView.tbl.getValueAt(i, SC.CHK_BOX);

            if (isChecked) {

                SWK_DTL bean = (SWK_DTL) mainView.tbl.getValueAt(i, SC.BEAN);

                debitIn = debitIn.add(bean.getDebitInputAmount());
                debit = debit.add(bean.getDebitKeyAmount());

                creditIn = creditIn.add(bean.getCreditInputAmount());
                credit = credit.add(bean.getCreditKeyAmount());

                debitIn = debitIn.add(bean.getDebitTaxInputAmount());
                debit = debit.add(bean.getDebitTaxAmount());

                creditIn = creditIn.add(bean.getCreditTaxInputAmount());
                credit = credit.add(bean.getCreditTaxAmount());
            }
        }

        mainView.clearanceForeignDebit.setValue(debitIn);
        mainView.clearanceForeignCredit.setValue(creditIn);

        mainView.clearanceDebit.setValue(debit);
        mainView.clearanceCredit.setValue(credit);

        // Example: foreign debit 100 and credit 150 give an offset foreign debit of 50, and only
        // the payment block becomes editable.
        if (debitIn.compareTo(creditIn) == -1) {
            mainView.offsetForeignDebit.setValue(creditIn.subtract(debitIn));

            setPaymentInfoEditable(true);
            setReceiveInfoEditable(false);
        }

        if (debitIn.compareTo(creditIn) == 1) {
            mainView.offsetForeignCredit.setValue(debitIn.subtract(creditIn));

            setPaymentInfoEditable(false);
            setReceiveInfoEditable(true);

        }

        if (debitIn.compareTo(creditIn) == 0) {
            setPaymentInfoEditable(false);
            setReceiveInfoEditable(false);
        }

        // Only one of the two offsets is non-zero, so one conversion yields the key amount and the
        // other stays zero.
        mainView.offsetDebit.setValue(exchangeKeyAmount(mainView.offsetForeignDebit.getBigDecimal()));
        mainView.offsetCredit.setValue(exchangeKeyAmount(mainView.offsetForeignCredit.getBigDecimal()));

        // Example: key debit 11,000 and credit 16,200; if the offset of 50 converts to 5,400,
        // debit becomes 16,400. That leaves exchange credit 200, and both balances read 16,400.
        debit = debit.add(mainView.offsetDebit.getBigDecimal());
        credit = credit.add(mainView.offsetCredit.getBigDecimal());

        // Any remaining key currency difference is booked as exchange gain/loss
        if (debit.compareTo(credit) == -1) {
            mainView.exchangeDebit.setValue(credit.subtract(debit));
        }

        if (debit.compareTo(credit) == 1) {
            mainView.exchangeCredit.setValue(debit.subtract(credit));
        }

        mainView.balanceDebit.setValue(debit.add(mainView.exchangeDebit.getBigDecimal()));
        mainView.balanceCredit.setValue(credit.add(mainView.exchangeCredit.getBigDecimal()));

    }

    /**
     * Converts a foreign amount to key currency with the screen rate through the shared
     * calculator. A zero or the key currency itself is returned unchanged. The zero test uses
     * equals, which also compares scale, so a zero with decimals such as 0.00 goes through the
     * calculator instead of this shortcut.
     */
    protected BigDecimal exchangeKeyAmount(BigDecimal foreignMoney) {

        if (foreignMoney.equals(BigDecimal.ZERO)) {
            return BigDecimal.ZERO;
        }

        if (getCompany().getAccountConfig().getKeyCurrency().getCode().equals(currency.getCode())) {
            return foreignMoney;
        }

        TCalculator calculator = TCalculatorFactory.getCalculator();

        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
        param.setRate(mainView.ctrlRate.getBigDecimal());
        param.setCurrency(getCompany().getAccountConfig().getKeyCurrency());
        param.setForeignAmount(foreignMoney);
        param.setAccountConfig(getCompany().getAccountConfig());

        return calculator.exchangeKeyAmount(param);
    }

    /**
     * Reads the customer, currency and closing date from the dialog; the customer and currency
     * codes may be empty, which is passed to the search as is.
     */
    protected SlipCondition getSearchDialogCondition() {

        SlipCondition condition = new SlipCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setSearchSumCustomer(searchDialog.rdoSumCustomer.isSelected());
        condition.setCustmorCode(searchDialog.ctrlRefCustomer.getCode());
        condition.setCurrencyCode(searchDialog.ctrlRefCurrency.getCode());
        condition.setSlipDateTo(searchDialog.ctrlClosedDate.getValue());

        return condition;
    }

    /**
     * Fills the payment block from the customer's default payment setting and restricts the
     * setting lookup to this customer's code. A customer without a setting clears the block.
     */
    protected void setPaymentInfo(Customer customer) {

        PaymentSetting bean = customer.getPaymentSetting();

        mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());

        setPaymentSettingInfo(bean);
    }

    /**
     * A null setting clears the whole payment block instead of leaving values from the previous
     * customer.
     */
    protected void setPaymentSettingInfo(PaymentSetting bean) {

        if (bean != null) {

            mainView.ctrlPaymentSetting.setEntity(bean);

            mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());
            mainView.ctrlPaymentBankAccount.setEntity(bean.getBankAccount());

            mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());
            // Called after the date type is set, so the payment date is derived from that type.
            mainView.ctrlPaymentDay.setPaymentDate();

            mainView.ctrlPaymentCondition.setValue(bean);

        } else {
            clearPaymentInfo();
        }
    }

    protected void clearPaymentInfo() {
        mainView.ctrlPaymentSetting.clear();
        mainView.ctrlPaymentMethod.clear();
        mainView.ctrlPaymentBankAccount.clear();
        mainView.ctrlPaymentDay.clear();
        mainView.ctrlPaymentCondition.clear();
    }

    /**
     * The receive day comes from the customer's balance date for the closing date on the panel, so
     * the closing date must be set before this runs.
     */
    protected void setReceiveInfo(Customer bean) {

        mainView.ctrlReceiveBankAccount.setEntity(bean.getBankAccount());
        mainView.ctrlReceiveDay.setValue(bean.getBalanceDate(mainView.ctrlClosedDate.getValue()));

        mainView.ctrlReceiveCondition.setValue(bean);
    }

    protected void clearReceiveInfo() {
        mainView.ctrlReceiveBankAccount.clear();
        mainView.ctrlReceiveDay.setValue(null);
        mainView.ctrlReceiveCondition.clear();
    }

    /**
     * Applies the flag to all payment controls. When opening, the bank account is then narrowed to
     * editable only if the current method needs an account.
     */
    protected void setPaymentInfoEditable(boolean isEditable) {

        mainView.ctrlPaymentSetting.setEditable(isEditable);
        mainView.ctrlPaymentMethod.setEditable(isEditable);
        mainView.ctrlPaymentBankAccount.setEditable(isEditable);
        mainView.ctrlPaymentDay.setEditable(isEditable);

        if (isEditable) {
            mainView.ctrlPaymentBankAccount.setEditable(mainView.ctrlPaymentMethod.isNeedInputAccount());
        }

    }

    protected void setReceiveInfoEditable(boolean isEditable) {
        mainView.ctrlReceiveBankAccount.setEditable(isEditable);
        mainView.ctrlReceiveDay.setEditable(isEditable);
    }

    /**
     * Sets the rate for the offset currency on the slip date: 1 for the key currency, otherwise
     * the rate from RateManager. A failure is reported through errorHandler and leaves the
     * previous rate in place.
     */
    protected void setCurrencyRate() {
        try {

            // The currency is read from the label text that setData writes, so this must run after
            // that label is filled.
            String currencyCode = mainView.offsetCurrency.getText();
            String ksyCurrencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();

            Date slipDate = mainView.ctrlSlipDate.getValue();

            if (currencyCode.equals(ksyCurrencyCode)) {
                mainView.ctrlRate.setValue(BigDecimal.ONE);
                return;
            }

            BigDecimal rate = (BigDecimal) request(RateManager.class, "getRate", new Object[] { currencyCode, slipDate });

            mainView.ctrlRate.setValue(rate);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Locks the customer code through CodeExclusiveManager with type S. A TException is shown and
     * turned into false, so the caller can abort before entering NEW mode.
     */
    protected boolean lockCustomer(String customerCode) {

        try {
            String type = "S";

            request(CodeExclusiveManager.class, "exclude", new Object[] { type, customerCode, "0" });

            return true;

        } catch (TException ex) {
            errorHandler(ex);
            return false;
        }
    }

    /**
     * Releases every lock held by this screen for the loaded slip's type, or with an empty type
     * when no slip is loaded. Errors are reported but do not stop the caller.
     */
    protected void unlock() {
        try {
            String slipType = "";

            if (modifySlip != null) {
                slipType = modifySlip.getSlipType();
            }
            request(getManagerClass(), "unlockAll", new Object[] { slipType });

        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * Foreign-currency totals use the slip currency's decimals, while the key currency totals keep
     * the format set in initMainView.
     */
    protected void initTotalFormat(int dec) {
        String formatIn = NumberFormatUtil.makeNumberFormat(dec);

        mainView.clearanceForeignDebit.setNumericFormat(formatIn);
        mainView.clearanceForeignCredit.setNumericFormat(formatIn);
        mainView.offsetForeignDebit.setNumericFormat(formatIn);
        mainView.offsetForeignCredit.setNumericFormat(formatIn);
    }

    /**
     * Blanks the totals with null rather than zero so an empty screen shows empty fields.
     */
    protected void initTotal() {
        mainView.clearanceDebit.setValue(null);
        mainView.clearanceCredit.setValue(null);
        mainView.clearanceForeignDebit.setValue(null);
        mainView.clearanceForeignCredit.setValue(null);
        mainView.ctrlRate.setValue(null);
        mainView.offsetDebit.setValue(null);
        mainView.offsetCredit.setValue(null);
        mainView.offsetForeignDebit.setValue(null);
        mainView.offsetForeignCredit.setValue(null);
        mainView.exchangeDebit.setValue(null);
        mainView.exchangeCredit.setValue(null);
        mainView.balanceDebit.setValue(null);
        mainView.balanceCredit.setValue(null);

        mainView.offsetCurrency.setText(null);
        mainView.clearanceCurrency.setText(null);
    }

    /**
     * Replaces all rows; each row is built by getMainTblRow in SC column order.
     */
    protected void setMainTblData(List<SWK_DTL> list) {

        mainView.tbl.removeRow();

        for (SWK_DTL dtl : list) {
            mainView.tbl.addRow(getMainTblRow(dtl));
        }
    }

    /**
     * Builds one table row in SC order, ending with the bean itself. The checkbox starts ticked
     * for rows with SWK_KESI_KBN 1 or without a slip number. Amounts include tax and use the row
     * currency's decimals for input amounts and the key currency's for key amounts. Added rows
     * show no slip date, number or row number, and a row number of 0 shows blank.
     */
    protected List<Object> getMainTblRow(SWK_DTL dtl) {
        List<Object> addList = new ArrayList();

        AccountConfig config = getCompany().getAccountConfig();

        boolean isAddRow = Util.isNullOrEmpty(dtl.getSWK_DEN_NO());
        boolean isBase = dtl.getSWK_KESI_KBN() == 1;

        addList.add(isBase || isAddRow);
        addList.add(DateUtil.toYMDString(dtl.getHAS_DATE()));
        addList.add(Util.avoidNull(dtl.getSWK_SEI_NO()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_1()));
        addList.add(Util.avoidNull(dtl.getSWK_GYO_TEK()));
        BigDecimal amount = dtl.getDebitInputAmount().add(dtl.getDebitTaxInputAmount());
        addList.add(NumberFormatUtil.formatNumber(amount, dtl.getCUR_DEC_KETA()));
        amount = dtl.getCreditInputAmount().add(dtl.getCreditTaxInputAmount());
        addList.add(NumberFormatUtil.formatNumber(amount, dtl.getCUR_DEC_KETA()));
        addList.add(Util.avoidNull(dtl.getSWK_KMK_NAME_S()));
        addList.add(Util.avoidNull(dtl.getSWK_HKM_NAME_S()));
        addList.add(Util.avoidNull(dtl.getSWK_UKM_NAME_S()));
        addList.add(Util.avoidNull(dtl.getSWK_DEP_NAME_S()));
        addList.add(Util.avoidNull(dtl.getSWK_TRI_NAME_S()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_2()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_3()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_4()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_5()));
        addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_6()));
        addList.add(Util.avoidNull(dtl.getSWK_HM_1()));
        addList.add(Util.avoidNull(dtl.getSWK_HM_2()));
        addList.add(Util.avoidNull(dtl.getSWK_HM_3()));
        addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), 4));

        amount = dtl.getDebitKeyAmount().add(dtl.getDebitTaxAmount());
        addList.add(NumberFormatUtil.formatNumber(amount, config.getKeyCurrency().getDecimalPoint()));
        amount = dtl.getCreditKeyAmount().add(dtl.getCreditTaxAmount());
        addList.add(NumberFormatUtil.formatNumber(amount, config.getKeyCurrency().getDecimalPoint()));

        if (!isAddRow) {
            addList.add(DateUtil.toYMDString(dtl.getSWK_DEN_DATE()));
            addList.add(Util.avoidNull(dtl.getSWK_DEN_NO()));
            addList.add((dtl.getSWK_GYO_NO() == 0) ? null : dtl.getSWK_GYO_NO());
        } else {
            addList.add(null);
            addList.add(null);
            addList.add(null);
        }

        addList.add(dtl);

        return addList;
    }

    /**
     * Sets the buttons for the slip mode. Row modify and delete always start disabled and are
     * turned on only by changedBuutonEnabled once an added row is selected; delete is available
     * only for a loaded slip.
     */
    protected void setBuutonEnabled() {

        switch (slipEditMode) {
            case INIT:
                mainView.btnDrillDown.setEnabled(false);
                mainView.btnDelete.setEnabled(false);
                mainView.btnOutput.setEnabled(false);
                mainView.btnSettle.setEnabled(false);
                mainView.btnRowNew.setEnabled(false);
                mainView.btnRowCopy.setEnabled(false);
                mainView.btnRowModify.setEnabled(false);
                mainView.btnRowDelete.setEnabled(false);
                break;

            case NEW:
                mainView.btnDrillDown.setEnabled(true);
                mainView.btnDelete.setEnabled(false);
                mainView.btnOutput.setEnabled(true);
                mainView.btnSettle.setEnabled(true);
                mainView.btnRowNew.setEnabled(true);
                mainView.btnRowCopy.setEnabled(true);
                mainView.btnRowModify.setEnabled(false);
                mainView.btnRowDelete.setEnabled(false);
                break;

            case MODIFY:
                mainView.btnDrillDown.setEnabled(true);
                mainView.btnDelete.setEnabled(true);
                mainView.btnOutput.setEnabled(true);
                mainView.btnSettle.setEnabled(true);
                mainView.btnRowNew.setEnabled(true);
                mainView.btnRowCopy.setEnabled(true);
                mainView.btnRowModify.setEnabled(false);
                mainView.btnRowDelete.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Adjusts the row buttons for the selected row. Added rows can be modified and deleted but not
     * drilled into, and can be copied only when the bean is not erasing. Loaded rows can be
     * drilled into and copied only.
     */
    protected void changedBuutonEnabled() {

        if (mainView.tbl.getSelectedRow() < 0 || mainView.tbl.getRowCount() == 0) {
            return;
        }

        SWK_DTL bean = (SWK_DTL) mainView.tbl.getRowValueAt(mainView.tbl.getSelectedRow(), SC.BEAN);
        boolean isAddRow = Util.isNullOrEmpty(bean.getSWK_DEN_NO());

        if (isAddRow) {
            mainView.btnDrillDown.setEnabled(false);
            mainView.btnRowCopy.setEnabled(!bean.isErasing());
            mainView.btnRowModify.setEnabled(true);
            mainView.btnRowDelete.setEnabled(true);
        } else {
            mainView.btnDrillDown.setEnabled(true);
            mainView.btnRowCopy.setEnabled(true);
            mainView.btnRowModify.setEnabled(false);
            mainView.btnRowDelete.setEnabled(false);
        }
    }

    /**
     * Column width for a non-accounting field by its type; any other type gets -1, as unused
     * optional columns do.
     */
    protected int getNonAccountingWidth(NonAccountingDivision type) {

        switch (type) {
            case NUMBER:
                return 100;
            case CHAR:
                return 100;
            case YMD_DATE:
                return 75;
            case YMDHM_DATE:
                return 140;
            default:
                return -1;
        }
    }

    /**
     * Numbers align right, and every other type, including CHAR, is centred.
     */
    protected int getNonAccountingAlignment(NonAccountingDivision type) {

        switch (type) {
            case NUMBER:
                return SwingConstants.RIGHT;
            case YMD_DATE:
            case YMDHM_DATE:
                return SwingConstants.CENTER;
            default:
                return SwingConstants.CENTER;
        }

    }

    /**
     * Renders every column except the checkbox and bean columns. Ticked rows are drawn red,
     * unticked rows black, and added rows blue whatever their tick. The background comes from the
     * table's own row colouring.
     */
    public class CellRenderer extends TBaseCellRenderer {

        public CellRenderer(TTable table, int alignment) {
            super(table);
            setHorizontalAlignment(alignment);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                                                       int column) {

            super.setValue(value);
            super.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));

            // The tick state is read by the raw column index, because this method receives a
            // JTable rather than the TTable.
            boolean isChecked = (Boolean) table.getValueAt(row, SC.CHK_BOX.value);
            SWK_DTL bean = (SWK_DTL) tbl.getRowValueAt(row, SC.BEAN);

            // Blue for added rows is applied after the tick colour, so it wins. Since added rows
            // are always ticked, they would otherwise show red.
            if (isChecked) {
                super.setForeground(Color.RED);
            } else {
                super.setForeground(Color.BLACK);
            }

            // Rows added on this screen (no slip number yet)
            if (Util.isNullOrEmpty(bean.getSWK_DEN_NO())) {
                super.setForeground(Color.BLUE);
            }

            return this;
        }
    }

    /**
     * Checkbox editor that allows toggling only on rows with a slip number, so manually added rows
     * stay ticked and are always part of the settlement.
     */
    public class CheckBoxEditor extends TCheckBoxEditor {

        public CheckBoxEditor(TCheckBox checkBox, TTable table) {
            super(checkBox, table);
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            BaseTable table = (BaseTable) anEvent.getSource();

            // The row and column come from the BaseTable that raised the event, not from the event
            // itself.
            return isCellEditable(table.getEditRowIndex(), table.getEditColumnIndex());
        }

        public boolean isCellEditable(int row, int column) {
            SWK_DTL bean = (SWK_DTL) tbl.getRowValueAt(row, SC.BEAN);
            return !Util.isNullOrEmpty(bean.getSWK_DEN_NO());
        }

    }

    /**
     * Shared by slipEditMode (INIT, NEW, MODIFY) and rowEditMode (NEW, COPY, MODIFY).
     */
    protected static enum MODE {
        INIT, NEW, MODIFY, COPY
    }

    /**
     * Column indices of the main table. They must match the order of the addColumn calls in
     * initMainView, because SC.get maps column model indices back to constants.
     */
    protected static enum SC {
        CHK_BOX(0),
        OCCUR_DATE(1),
        PROOF_NO(2),
        MANEGEMENT1_NAME(3),
        ROW_REMARKS(4),
        DEBIT_INPUT_AMOUNT(5),
        CREDIT_INPUT_AMOUNT(6),
        ITEM_NAME(7),
        SUB_ITEM_NAME(8),
        DETAIL_ITEM_NAME(9),
        DEPARTMENT_NAME(10),
        CUSTOMER_NAME(11),
        MANEGEMENT2_NAME(12),
        MANEGEMENT3_NAME(13),
        MANEGEMENT4_NAME(14),
        MANEGEMENT5_NAME(15),
        MANEGEMENT6_NAME(16),
        NON_ACCOUNTING_1(17),
        NON_ACCOUNTING_2(18),
        NON_ACCOUNTING_3(19),
        RATE(20),
        DEBIT_AMOUNT(21),
        CREDIT_AMOUNT(22),
        SLIP_DATE(23),
        SLIP_NO(24),
        ROW_NO(25),
        BEAN(26);

        public int value = 0;

        /**
         * Linear lookup by index; an index with no constant returns null, and the switch in
         * initMainView would then throw.
         */
        public static GL0370OffsetClearanceInputPanelCtrl.SC get(int value) {
            for (GL0370OffsetClearanceInputPanelCtrl.SC em : values()) {
                if (em.value == value) {
                    return em;
                }
            }
            return null;
        }

        private SC(int v) {
            this.value = v;
        }
    }

    /**
     * Registers exclusive control for the same three slip types this screen searches and posts.
     */
    @Override
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { "FSL", "FSR", "FSP" });
    }
}
