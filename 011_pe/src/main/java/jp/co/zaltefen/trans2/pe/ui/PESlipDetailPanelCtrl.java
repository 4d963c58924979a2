/*
 * Controls a slip detail panel with two tables: a detail table of item rows whose tax and
 * key-currency amounts are computed here, and an advances table holding SWK_DTL lines supplied by
 * the caller. Header data (slip date, currency, department, customer, vessel, voyage, port, port
 * control, slip type) comes in through the setters, and setCurrecy must run before rows are added
 * or amounts converted, because conversion reads headerCurrency. Cell edits and the two rate
 * fields go through changedDetailTable, changedAmountOrTax and summary, which refresh the input
 * and key totals, the less amounts and the exchange GL key amount. setEntityList loads a saved
 * slip back into the tables, checkInput validates, and getEntityList turns the tables into debit,
 * credit and an optional automatic SWK_DTL line while writing totals into the header.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.ColumnSetting;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.parts.SlipDetailError.ErrorType;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager;
import jp.co.zaltefen.trans2.pe.model.ui.slip.PESlipOtherCodeDialogCtrl;
import jp.co.zaltefen.trans2.pe.ui.PESlipDetailPanel.ADVANCES_SC;
import jp.co.zaltefen.trans2.pe.ui.PESlipDetailPanel.DETAIL_SC;

/**
 * Extends TController, which supplies the unqualified helpers used throughout: getCompany,
 * getCompanyCode, getWord, request, showMessage, errorHandler, getUser, getProgramCode and
 * getUserCode.
 */
public class PESlipDetailPanelCtrl extends TController {


    /**
     * Panel whose widgets this controller configures and reads; every calculation reads and writes
     * cell values on it, so there is no separate row model.
     */
    protected PESlipDetailPanel panel;

    /**
     * Set by setSlipTypeNo; its code selects the PE2, PE4, PE5 and PE6 branches in getEntityList,
     * getLessEntityList and checkInput, so it must be set before those run.
     */
    protected SlipType slipType;

    protected String slipNo;

    /**
     * Used as the valid term for customer and tax searches and as the rate date in
     * getCurrencyRate; while it is null, getCurrencyRate returns null for a foreign currency.
     */
    protected Date slipDate;

    /**
     * Header department; getDetailEntityList falls back to its code for rows with an empty
     * department cell, and getLessEntityList assigns it to the automatic line.
     */
    protected Department depEntity;

    /**
     * Header customer; set through setCustomer, which also copies its code into matching detail
     * rows, and attached to advances and automatic lines.
     */
    protected Customer triEntity;

    protected Vessel vesselEntity;

    protected Voyage voyageEntity;

    protected Port portEntity;

    /**
     * Port control of the logged-in company; stamps vessel, voyage and port on own-company and
     * automatic lines and supplies the items for advances and automatic lines. Rows of other
     * companies get their own through getPortControl.
     */
    protected PortControl peCtrl;

    /**
     * Account configuration of the logged-in company, read during field initialisation; it decides
     * the detail-item columns, the conversion type and the management names in error messages.
     */
    protected AccountConfig conf = getCompany().getAccountConfig();

    /**
     * Comparing this code with headerCurrency decides whether both rates are fixed at one and
     * their fields locked.
     */
    protected Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();

    /**
     * Null until setCurrecy is called; convertKeyAmount returns zero while it is null, and
     * addDetailTbl and tax calculation dereference it.
     */
    protected Currency headerCurrency;

    /**
     * Decimal places of the key currency, applied to the key-amount editors in initSpreadSheet;
     * the input-amount editors get the header currency's places later in setCurrecy.
     */
    protected int keyDigit = keyCurrency.getDecimalPoint();

    protected TCalculator calculator = TCalculatorFactory.getCalculator();

    /**
     * When false, isTableCellEditable refuses every cell and disables both search buttons; toggled
     * by setEditFlg.
     */
    protected boolean editFlg = true;

    /**
     * Cache of other companies keyed by code, filled by getCompany(String) and replaced with an
     * empty map at the start of getEntityList.
     */
    public Map<String, Company> mapCompany = new HashMap<String, Company>();

    public Map<String, Department> mapDepartment = new HashMap<String, Department>();

    /**
     * Set by the constructor; in estimate mode the company and department columns are hidden, and
     * the flag is passed on to the other-code dialog.
     */
    public boolean isEstimate = true;

    /**
     * Messages gathered by addError; checkInputNullError starts a new list on each run.
     */
    public List<Message> errorList = new LinkedList<Message>();



    /**
     * Field initialisers have already read the company configuration here; the three calls then
     * run in order, so columns and editors exist before listeners are attached and before init
     * empties the tables and sets customer search defaults.
     */
    protected PESlipDetailPanelCtrl(PESlipDetailPanel panel, boolean isEstimate) {
        this.panel = panel;
        this.isEstimate = isEstimate;

        initView();
        addViewEvent();
        init();
    }

    /**
     * Limits both search controls to the logged-in company until isTableCellEditable points them
     * at the company of the row being edited.
     */
    protected void initView() {

        panel.ctrlCustomer.getSearchCondition().setCompanyCode(getCompany().getCode());

        panel.ctrlTax.getSearchCondition().setCompanyCode(getCompany().getCode());

        initSpreadSheet();
    }

    /**
     * Registers the detail and advances columns with their editors. Every addRow list in this
     * class supplies values in the same positional order as the addColumn calls here, and
     * changedDetailTable uses a column constant's ordinal as its table index, so adding or moving
     * a column means updating all of those lists. Width -1 hides a column that still carries data,
     * such as the Item and ConsumptionTax objects.
     */
    protected void initSpreadSheet() {

        String lblCompanyName = getWord("C00053");
        String lblItemName = getWord("C00077");
        String lblSubItemName = getWord("C00487");
        String lblDetailItemName = getWord("C00024");
        String lblAmount = getWord("CPE0045");
        String lblTaxAmount = getWord("C00674");
        String lblTaxKeyAmount = getWord("CPE0046");
        String lblNonTaxKeyAmount = getWord("CPE0047");

        // Customer code editor: IME off, at most 10 characters, spaces not allowed as input.
        panel.txtTblCustomerCode.setImeMode(false);
        panel.txtTblCustomerCode.setMaxLength(10);
        panel.txtTblCustomerCode.setAllowedSpace(false);
        panel.txtTblCustomerCode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // Space key opens the customer search
                if (32 == e.getKeyCode()) {
                    // Editing is stopped first so the table is out of edit mode before the search
                    // control opens.
                    panel.tblDetail.stopCellEditing();

                    panel.ctrlCustomer.getController().btn_Click();
                }
            }
        });

        panel.txtTblTaxCode.setImeMode(false);
        panel.txtTblTaxCode.setMaxLength(2);
        panel.txtTblTaxCode.setAllowedSpace(false);
        panel.txtTblTaxCode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // Space key opens the tax search
                if (32 == e.getKeyCode()) {
                    panel.tblDetail.stopCellEditing();

                    panel.ctrlTax.getController().btn_Click();
                }
            }
        });

        panel.numTblAmount.setMaxLength(13, 4);
        panel.numTblAmount.setChangeRedOfMinus(true);

        panel.numTblTaxAmount.setMaxLength(13, 4);
        panel.numTblTaxAmount.setChangeRedOfMinus(true);

        panel.numTblTaxKeyAmount.setMaxLength(17, 4);
        // Key-amount editors take the key currency's decimal places, fixed for the life of the
        // controller.
        panel.numTblTaxKeyAmount.setDecimalPoint(keyDigit);
        panel.numTblTaxKeyAmount.setChangeRedOfMinus(true);

        panel.numTblNonTaxKeyAmount.setMaxLength(17, 4);
        panel.numTblNonTaxKeyAmount.setDecimalPoint(keyDigit);
        panel.numTblNonTaxKeyAmount.setChangeRedOfMinus(true);

        panel.tblDetail.setHeaderRowHeight(30);

        // Estimate mode keeps the company column but hides it with no label and width -1; its
        // value is still read by every per-row company lookup.
        if (!isEstimate) {
            panel.tblDetail.addColumn(DETAIL_SC.kCompanyCode, lblCompanyName, 40);
        } else {
            panel.tblDetail.addColumn(DETAIL_SC.kCompanyCode, "", -1);
        }

        panel.tblDetail.addColumn(DETAIL_SC.itemName, lblItemName, 100);
        panel.tblDetail.addColumn(DETAIL_SC.subItemName, lblSubItemName, 100);

        // Detail item name and code columns are shown only when the company configuration uses
        // detail items; otherwise they stay as hidden data columns.
        if (conf.isUseDetailItem()) {
            panel.tblDetail.addColumn(DETAIL_SC.detailItemName, lblDetailItemName, 100);
        } else {
            panel.tblDetail.addColumn(DETAIL_SC.detailItemName, "", -1, false);
        }

        // This column setting (word wrap, centred text) is set before the code columns are added,
        // and a second setting changes vertical alignment before the amount columns.
        ColumnSetting columnSetting = new ColumnSetting();
        columnSetting.setAutoWordwrap(true);
        columnSetting.setTextAlignCenter(true);
        columnSetting.setVerticalAlign(1);
        panel.tblDetail.setColumnSetting(columnSetting);

        panel.tblDetail.addColumn(DETAIL_SC.itemCode, getWord("C00077") + getWord("CD"), 40, SwingConstants.CENTER);
        panel.tblDetail.addColumn(DETAIL_SC.subItemCode, getWord("C00487") + getWord("CD"), 40);
        if (conf.isUseDetailItem()) {
            panel.tblDetail.addColumn(DETAIL_SC.detailItemCode, getWord("C00024") + getWord("CD"), 40);
        } else {
            panel.tblDetail.addColumn(DETAIL_SC.detailItemCode, "", -1, false);
        }
        if (!isEstimate) {
            panel.tblDetail.addColumn(DETAIL_SC.departmentCode, getWord("C00467") + getWord("CD"), 40);
        } else {
            panel.tblDetail.addColumn(DETAIL_SC.departmentCode, "", -1, false);
        }
        // The customer and tax code columns use the text editors configured above, so their
        // space-key shortcut works inside the table.
        panel.tblDetail.addColumn(DETAIL_SC.customerCode, getWord("C00408") + getWord("CD"), 50, panel.txtTblCustomerCode);
        panel.tblDetail.addColumn(DETAIL_SC.taxCode, getWord("C00286") + getWord("CD"), 50, panel.txtTblTaxCode);

        columnSetting = new ColumnSetting();
        columnSetting.setVerticalAlign(0);
        panel.tblDetail.setColumnSetting(columnSetting);

        panel.tblDetail.addColumn(DETAIL_SC.amount, lblAmount, 80, panel.numTblAmount);
        panel.tblDetail.addColumn(DETAIL_SC.taxAmount, lblTaxAmount, 80, panel.numTblTaxAmount);
        panel.tblDetail.addColumn(DETAIL_SC.taxKeyAmount, lblTaxKeyAmount, 110, panel.numTblTaxKeyAmount);
        panel.tblDetail.addColumn(DETAIL_SC.nonTaxKeyAmount, lblNonTaxKeyAmount, 110, panel.numTblNonTaxKeyAmount);
        // Hidden state columns: taxRate drives the tax-amount edit rule and taxed/untaxed saving,
        // itemKbn is true for rows from setItemList and false for rows from addDetailTbl or new
        // rows from setEntityList, currencyInputKbn marks rows that accept input, and item and tax
        // hold the objects used in calculations and saving.
        panel.tblDetail.addColumn(DETAIL_SC.taxRate, "", -1, false);
        panel.tblDetail.addColumn(DETAIL_SC.itemKbn, "", -1, false);
        panel.tblDetail.addColumn(DETAIL_SC.currencyInputKbn, "", -1, false);
        panel.tblDetail.addColumn(DETAIL_SC.item, "", -1, false);
        panel.tblDetail.addColumn(DETAIL_SC.tax, "", -1, false);

        // Selecting row 0 on focus gives a current row, since changedCustomer, changedTax and
        // delDetailTbl all act on the selected row.
        panel.tblDetail.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                if (panel.tblDetail.getRowCount() != 0 && panel.tblDetail.getSelectedRow() < 0) {
                    panel.tblDetail.setRowSelection(0);
                }
            }
        });

        panel.tblDetail.restoreComponent();

        // The advances cells are display-only (the adapter below makes them read-only); rows come
        // from addAdvancesTbl or setEntityList.
        panel.numTblAdvancesAmount.setMaxLength(13, 4);
        panel.numTblAdvancesAmount.setChangeRedOfMinus(true);

        panel.numTblAdvancesRate.setMaxLength(13, 4);
        panel.numTblAdvancesKeyAmount.setMaxLength(17, 4);
        panel.numTblAdvancesKeyAmount.setDecimalPoint(keyDigit);
        panel.numTblAdvancesKeyAmount.setChangeRedOfMinus(true);

        // Each advances row carries input amount, rate and key amount plus the SWK_DTL itself in a
        // hidden column, which getAdvancesEntityList and the delete, clear and list methods read
        // back.
        panel.tblAdvances.addColumn(ADVANCES_SC.inputAmount, "", 155, panel.numTblAdvancesAmount);
        panel.tblAdvances.addColumn(ADVANCES_SC.rate, "", 127, panel.numTblAdvancesRate);
        panel.tblAdvances.addColumn(ADVANCES_SC.keyAmount, "", 157, panel.numTblAdvancesKeyAmount);
        panel.tblAdvances.addColumn(ADVANCES_SC.bean, "", -1, false);

        panel.tblAdvances.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                if (panel.tblAdvances.getRowCount() != 0 && panel.tblAdvances.getSelectedRow() < 0) {
                    panel.tblAdvances.setRowSelection(0);
                }
            }
        });

        panel.tblAdvances.restoreComponent();

    }

    /**
     * Wires table adapters, buttons, search callbacks and rate verifiers to the calculation
     * methods below.
     */
    protected void addViewEvent() {
        panel.tblDetail.setAdapter(new TTableAdapter() {

            // Amount and tax amount count as changed only when DecimalUtil.equals reports
            // different numbers; other columns apart from the two code columns use the adapter's
            // default test. Each reported change goes to changedDetailTable.
            public boolean isValueChanged(Object oldValue, Object newValue, int row, int col) {

                switch (DETAIL_SC.get(col)) {
                    case customerCode:
                    case taxCode:

                        if (oldValue != newValue) {
                            return true;
                        } else {
                            return false;
                        }
                    case amount:
                    case taxAmount:

                        return !DecimalUtil.equals(oldValue, newValue);

                    default:
                        return super.isValueChanged(oldValue, newValue, row, col);
                }
            }

            public void changedValueAt(Object oldValue, Object newValue, int row, int col) {
                changedDetailTable(row, DETAIL_SC.get(col));
            }

            // Editability is decided per cell by isTableCellEditable, which also switches the
            // search buttons for the cell being entered.
            public boolean isCellEditable(int row, int col) {
                return isTableCellEditable(row, DETAIL_SC.get(col));
            }
        });

        panel.tblAdvances.setAdapter(new TTableAdapter() {

            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });

        // btnOtherCodeAdd opens the item dialog and appends a row; btnRowDelete clears or removes
        // the selected row.
        panel.btnOtherCodeAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                addDetailTbl();
            }
        });

        panel.btnRowDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                delDetailTbl();
            }
        });

        panel.ctrlCustomer.addCallBackListener(new TCallBackListener() {

            // Only a verified pick is copied into the selected row; the search field is then
            // cleared so it keeps no value for the next row. A failed verify returns false and
            // leaves the table unchanged.
            public boolean afterVerify(boolean onVerify) {
                if (!onVerify) {
                    return false;
                }

                changedCustomer();

                panel.ctrlCustomer.clear();

                return true;
            }
        });
        panel.ctrlTax.addCallBackListener(new TCallBackListener() {

            public boolean afterVerify(boolean onVerify) {
                if (!onVerify) {
                    return false;
                }

                changedTax();

                panel.ctrlTax.clear();

                return true;
            }
        });
        // A changed sum rate reconverts every row's key amounts, recalculating tax amounts, then
        // refreshes the totals; the verifier returns true on both paths so focus can leave the
        // field.
        panel.numSumRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                if (!panel.numSumRate.isValueChanged2()) {
                    return true;
                }

                changedSumRate();

                return true;
            }
        });
        // A changed less rate reconverts only the less key amount and the exchange GL key amount;
        // row key amounts keep the sum rate.
        panel.numLessRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {

                if (!panel.numLessRate.isValueChanged2()) {
                    return true;
                }

                summaryLessAmount();

                return true;
            }
        });
        // A hand-typed less key amount is kept as entered, and only the exchange GL key amount is
        // recomputed as sum key amount minus advances key amounts minus this value. Example: sum
        // 24000, advances 8800, typed 15100 gives -100. The next summaryLessAmount call replaces
        // the typed value with a converted one.
        panel.numLessKeyAmount.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {

                if (!panel.numLessKeyAmount.isValueChanged2()) {
                    return true;
                }

                BigDecimal advancesKeyAmount = BigDecimal.ZERO;
                for (int i = 0; i < panel.tblAdvances.getRowCount(); i++) {
                    advancesKeyAmount = advancesKeyAmount.add(DecimalUtil.toBigDecimal(panel.tblAdvances.getValueAt(i,
                            ADVANCES_SC.keyAmount)));
                }
                panel.numExchangeGLKeyAmount.setNumber(panel.numSumKeyAmount.getBigDecimal()
                        .subtract(advancesKeyAmount)
                        .subtract(panel.numLessKeyAmount.getBigDecimal()));
                return true;
            }
        });
    }

    /**
     * removeRow without an index is used here and in clearAdvancesTbl to empty a table. The
     * customer search starts open to both customer types; isTableCellEditable also leaves the type
     * at BOTH after configuring a row.
     */
    protected void init() {
        panel.tblDetail.removeRow();
        panel.tblAdvances.removeRow();

        panel.ctrlCustomer.getSearchCondition().setType(CustomerType.BOTH);
        panel.ctrlCustomer.getSearchCondition().setCustomerTypeBoth(true);

    }

    /**
     * Reacts to a committed edit in one detail row. Code columns are checked against the row's
     * company and the deepest level of the row's item; an unknown code shows a message, blanks the
     * cell and, once the current event is done, returns focus to the cell. Amount and tax edits
     * recompute the row's key amounts, then the panel totals. Any exception goes to errorHandler
     * so a failed lookup does not escape the table event.
     */
    protected void changedDetailTable(int row, DETAIL_SC col) {

        try {

            Item item = getValidItemEntity(row);
            String kCompanyCode = Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode));
            switch (col) {
                case customerCode:
                    String customerCode = Util.avoidNull(panel.tblDetail.getValueAt(row, col));

                    if (Util.isNullOrEmpty(customerCode)) {
                        break;
                    }
                    // The lookup uses the row's company and the item's client type, so a code that
                    // exists only for another company or type is rejected.
                    Customer customer = getCustomer(kCompanyCode, customerCode, item.getClientType());

                    if (customer == null) {
                        showMessage("I00052", "C00786");
                        panel.tblDetail.setRowValueAt("", row, col);
                        final int ro = row;
                        final DETAIL_SC col1 = col;
                        // Refocusing is deferred with invokeLater because the table is still
                        // finishing the edit when this runs; isTableCellEditable is called first
                        // to set up the search controls for that cell.
                        EventQueue.invokeLater(new Runnable() {

                            public void run() {
                                isTableCellEditable(ro, col1);
                                panel.tblDetail.requestFocus(ro, col1);
                                panel.tblDetail.requestFocus();
                            }
                        });
                    }
                    break;
                case taxCode:

                    String taxCode = Util.avoidNull(panel.tblDetail.getValueAt(row, col));

                    ConsumptionTax consumptionTax = null;

                    // A non-empty code is looked up for the row's company with the item's taxation
                    // flags; an empty code (else branch) resets the rate to zero and the tax
                    // object to null, which makes the row untaxed in changedAmountOrTax.
                    if (!Util.isNullOrEmpty(taxCode)) {
                        consumptionTax = getConsumptionTax(kCompanyCode, taxCode, item.isUseSalesTaxation(), item.isUsePurchaseTaxation());

                        if (consumptionTax == null) {
                            showMessage("I00052", "C00573");
                            panel.tblDetail.setValueAt("", row, col);
                            // Rate and tax object are reset together with the code because the
                            // tax-amount edit rule and changedAmountOrTax read them.
                            panel.tblDetail.setValueAt(BigDecimal.ZERO, row, DETAIL_SC.taxRate);
                            panel.tblDetail.setValueAt(null, row, DETAIL_SC.tax);
                            final int r = row;
                            final DETAIL_SC c = col;
                            EventQueue.invokeLater(new Runnable() {

                                public void run() {
                                    isTableCellEditable(r, c);
                                    panel.tblDetail.table.setRowSelectionInterval(r, r);
                                    panel.tblDetail.table.setColumnSelectionInterval(c.ordinal(), c.ordinal());
                                    panel.tblDetail.requestFocus();
                                }
                            });
                        } else {

                            panel.tblDetail.setValueAt(consumptionTax.getRate(), row, DETAIL_SC.taxRate);

                            panel.tblDetail.setValueAt(consumptionTax, row, DETAIL_SC.tax);
                        }

                    } else {
                        panel.tblDetail.setValueAt(BigDecimal.ZERO, row, DETAIL_SC.taxRate);
                        panel.tblDetail.setValueAt(null, row, DETAIL_SC.tax);
                    }

                    // Receives the found tax or null; true makes the tax amount recalculate from
                    // the amount.
                    changedAmountOrTax(row, consumptionTax, true);

                    summary();
                    break;
                case amount:
                    // The stored ConsumptionTax is reused, so the tax amount is recalculated for
                    // the new amount at the current sum rate.
                    changedAmountOrTax(row, (ConsumptionTax) panel.tblDetail.getValueAt(row, DETAIL_SC.tax), true);
                    summary();
                    break;

                // A hand-edited tax amount is not recalculated; only the taxed key amount is
                // rebuilt as the key value of the amount plus the key value of the tax amount,
                // each converted at the sum rate. Example: amount 100 converting to 15000 and tax
                // 10 converting to 1500 gives 16500; with a zero amount only the tax part is used.
                case taxAmount:
                    BigDecimal amount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.amount));
                    BigDecimal taxAmount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxAmount));

                    BigDecimal taxKeyAmount = null;
                    if (!DecimalUtil.isNullOrZero(amount)) {
                        taxKeyAmount = convertKeyAmount(kCompanyCode, amount, panel.numSumRate.getBigDecimal());
                    }

                    if (!DecimalUtil.isNullOrZero(taxAmount)) {
                        if (taxKeyAmount == null) {
                            taxKeyAmount = convertKeyAmount(kCompanyCode, taxAmount, panel.numSumRate.getBigDecimal());
                        } else {
                            taxKeyAmount = taxKeyAmount
                                    .add(convertKeyAmount(kCompanyCode, taxAmount, panel.numSumRate.getBigDecimal()));
                        }
                    }

                    // Stays null when both amount and tax amount are zero or empty.
                    panel.tblDetail.setValueAt(taxKeyAmount, row, DETAIL_SC.taxKeyAmount);

                    summary();

                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Decides whether a detail cell may be edited and, as a side effect, enables at most one
     * search button and points it at the row's company. Rows whose currencyInputKbn is false
     * accept no input. Customer code is editable when the item's client type is not NONE, tax code
     * when the item allows sales or purchase taxation, amount always, tax amount only with a
     * non-zero tax rate, and other columns never.
     */
    protected boolean isTableCellEditable(int row, DETAIL_SC col) {

        if (!editFlg) {

            panel.ctrlCustomer.btn.setEnabled(false);
            panel.ctrlTax.btn.setEnabled(false);

            return false;
        }


        Object currencyInputKbn = panel.tblDetail.getValueAt(row, DETAIL_SC.currencyInputKbn);

        // Read through toString so a Boolean and its text form give the same result.
        if (!Boolean.valueOf(currencyInputKbn.toString())) {

            panel.ctrlCustomer.btn.setEnabled(false);
            panel.ctrlTax.btn.setEnabled(false);
            return false;
        }

        // The rules below use the deepest level of the row's item: detail item, else sub item,
        // else item.
        Item item = getValidItemEntity(row);

        panel.ctrlCustomer.btn.setEnabled(col == DETAIL_SC.customerCode);
        panel.ctrlTax.btn.setEnabled(col == DETAIL_SC.taxCode);

        String kCompanyCode = Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode));
        switch (col) {

            case customerCode:
                boolean customerInputFlg = false;

                CustomerType customerType = item.getClientType();

                if (customerType != CustomerType.NONE) {
                    customerInputFlg = true;
                } else {
                    panel.ctrlCustomer.clear();
                }

                // The customer search is pointed at the row's company and the item's client type,
                // and its condition ends with type BOTH; the button is enabled only for items that
                // take a customer.
                panel.ctrlCustomer.clear();
                panel.ctrlCustomer.getSearchCondition().setCompanyCode(kCompanyCode);
                panel.ctrlCustomer.getSearchCondition().setType(customerType);
                panel.ctrlCustomer.btn.setEnabled(customerInputFlg);

                panel.ctrlCustomer.getSearchCondition().setType(CustomerType.BOTH);

                return customerInputFlg;

            case taxCode:

                boolean taxInputFlg = false;
                if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {

                    taxInputFlg = true;
                }

                // Tax search is limited to the row's company and to the item's sales and purchase
                // taxation flags.
                panel.ctrlTax.clear();
                panel.ctrlTax.getSearchCondition().setCompanyCode(kCompanyCode);
                panel.ctrlTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
                panel.ctrlTax.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
                panel.ctrlTax.btn.setEnabled(taxInputFlg);
                return taxInputFlg;

            case amount:
                return true;

            case taxAmount:

                // Tax amount is editable only on taxed rows; untaxed rows fall through to the
                // final false.
                if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxRate)))) {
                    return true;
                }

                break;

            default:
                return false;
        }
        return false;
    }

    /**
     * Applies the header currency: input-amount editors take its decimal places, both rates are
     * refilled from getCurrencyRate and locked when it is the key currency, rows are reconfigured
     * and totals recomputed. Example: choosing the key currency puts 1 in both rate fields, makes
     * neither editable and locks the less key amount. A null currency is ignored and leaves the
     * previous state.
     */
    protected void setCurrecy(Currency currency) {

        if (currency == null) {
            return;
        }
        headerCurrency = currency;

        boolean isKey = keyCurrency.getCode().equals(headerCurrency.getCode());

        panel.numTblAmount.setDecimalPoint(headerCurrency.getDecimalPoint());

        panel.numTblTaxAmount.setDecimalPoint(headerCurrency.getDecimalPoint());
        panel.tblDetail.repaint();

        panel.numSumInputAmount.setDecimalPoint(headerCurrency.getDecimalPoint());

        panel.numSumRate.setEditable(!isKey);
        panel.numSumRate.setNumber(getCurrencyRate());

        panel.numLessInputAmount.setDecimalPoint(headerCurrency.getDecimalPoint());

        panel.numLessRate.setEditable(!isKey);
        panel.numLessRate.setNumber(getCurrencyRate());

        panel.numTblAdvancesAmount.setDecimalPoint(headerCurrency.getDecimalPoint());
        panel.tblAdvances.repaint();

        // Rows are reconfigured before summary so totals come from the rows that remain and their
        // recomputed key amounts.
        try {
            reconfigDetail(isKey);

            panel.numLessKeyAmount.setEditable(!isKey);
            summary();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Adjusts rows after a currency change. For a foreign header currency and an item whose
     * deepest level does not allow foreign currency, rows from setItemList (itemKbn true) are kept
     * but emptied and locked, and other rows are removed. Every other row is unlocked and its key
     * amounts recomputed, with the tax amount recalculated.
     */
    protected void reconfigDetail(boolean isKey) {

        for (int row = 0; row < panel.tblDetail.getRowCount(); row++) {

            Item item = (Item) panel.tblDetail.getValueAt(row, DETAIL_SC.item);

            if (item.getSubItem() != null) {
                item = item.getSubItem();

                if (item.getDetailItem() != null) {
                    item = item.getDetailItem();
                }

            }


            boolean isNoUseForeignCurrency = !item.isUseForeignCurrency() && !isKey;

            if (isNoUseForeignCurrency) {

                Object itemKbnObj = panel.tblDetail.getValueAt(row, DETAIL_SC.itemKbn);

                if (Boolean.valueOf(itemKbnObj.toString())) {

                    panel.tblDetail.setValueAt(false, row, DETAIL_SC.currencyInputKbn);

                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.customerCode);

                    panel.tblDetail.setValueAt(item.getConsumptionTax().getCode(), row, DETAIL_SC.taxCode);


                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.amount);

                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxAmount);

                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.nonTaxKeyAmount);
                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxKeyAmount);

                    panel.tblDetail.setValueAt(item.getConsumptionTax(), row, DETAIL_SC.tax);

                } else {
                    // row-- offsets the index shift caused by removal so the next step reads the
                    // row that moved up. Example: with rows 0 to 2, removing row 1 sets row to 0,
                    // and the loop continues at 1, which now holds the former row 2.
                    panel.tblDetail.removeRow(row);
                    row--;
                }

            } else {

                panel.tblDetail.setValueAt(true, row, DETAIL_SC.currencyInputKbn);

                changedAmountOrTax(row, (ConsumptionTax) panel.tblDetail.getValueAt(row, DETAIL_SC.tax), true);
            }

        }

    }

    /**
     * Also applies the date as the valid term for customer and tax lookups; getCurrencyRate reads
     * it, so it should be set before setCurrecy to get a foreign-currency rate.
     */
    protected void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;

        panel.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);

        panel.ctrlTax.getSearchCondition().setValidTerm(slipDate);
    }

    protected void setDepartment(Department bean) {
        this.depEntity = bean;
    }

    /**
     * Besides storing the header customer, fills its code into own-company rows whose item takes a
     * customer (see setDetailCustomer).
     */
    protected void setCustomer(Customer bean) {
        this.triEntity = bean;
        setDetailCustomer(bean);
    }

    protected void setVessel(Vessel bean) {
        this.vesselEntity = bean;
    }

    protected void setPort(Port bean) {
        this.portEntity = bean;
    }

    protected void setVoyage(Voyage bean) {
        this.voyageEntity = bean;
    }

    /**
     * Required by getDetailEntityList for own-company rows, by getAdvancesEntityList and
     * getLessEntityList for item codes, and by createOtherCodeDialogCtrl.
     */
    protected void setPortControl(PortControl bean) {
        this.peCtrl = bean;
    }

    /**
     * Appends one row per PEItem that has an Item. Each row gets codes, names, the default tax
     * code, rate and tax object, no amounts, and itemKbn and currencyInputKbn both true, so
     * delDetailTbl and reconfigDetail clear such a row rather than remove it. An exception goes to
     * errorHandler and keeps the rows added so far.
     */
    protected void setItemList(List<PEItem> list) {

        try {

            for (PEItem bean : list) {

                Item item = bean.getItem();
                if (item != null) {

                    List<Object> objList = new ArrayList<Object>();
                    objList.add(bean.getCompanyCode());

                    // The item name is shown only on the first of consecutive rows with the same
                    // company and item code; later rows of the group get null. Example: rows
                    // A/001, A/001, B/001 show the name on rows 0 and 2.
                    if (panel.tblDetail.getRowCount() > 0) {
                        int prevRow = panel.tblDetail.getRowCount() - 1;
                        if (!bean.getCompanyCode().equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.kCompanyCode))
                                || !bean.getCode().equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.itemCode))) {
                            objList.add(bean.getNames());
                        } else {
                            objList.add(null);
                        }
                    } else {
                        objList.add(bean.getNames());
                    }
                    objList.add(bean.getSubNames());
                    objList.add(bean.getDetailNames());
                    objList.add(bean.getCode());
                    objList.add(bean.getSubItemCode());
                    objList.add(bean.getDetailItemCode());
                    // Department and customer start empty; the four amount cells start null until
                    // entered.
                    objList.add("");
                    objList.add("");
                    objList.add(bean.getTaxCode());
                    objList.add(null);
                    objList.add(null);
                    objList.add(null);
                    objList.add(null);
                    objList.add(bean.getTaxRate());
                    objList.add(true);
                    objList.add(true);
                    objList.add(item);
                    objList.add(bean.getTax());

                    panel.tblDetail.addRow(objList);
                }
            }

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Loads a saved slip. Only debit lines with SWK_AUTO_KBN 0 are restored into the detail table,
     * which leaves out credit lines and the automatic line written by getLessEntityList, and the
     * first such line's rate becomes the sum rate. list fills the advances table. Totals are then
     * recomputed, and the saved less key amount is restored when its input amount still matches.
     */
    protected void setEntityList(Slip slip, List<SWK_DTL> list) {
        try {
            BigDecimal sumRate = null;
            for (SWK_DTL bean : slip.getDetails()) {

                if (bean.getSWK_DC_KBN() == Dc.DEBIT.value && bean.getSWK_AUTO_KBN() == 0) {
                    if (sumRate == null) {
                        sumRate = bean.getSWK_CUR_RATE();
                        panel.numSumRate.setValue(sumRate);
                    }

                    Item item = bean.getItem();
                    String kCompanyCode = bean.getSWK_K_KAI_CODE();
                    String kDepartmentCode = bean.getSWK_DEP_CODE();
                    String itemCode = item.getCode();
                    String itemName = item.getName();
                    String subItemCode = "";
                    String subItemName = "";
                    String detailItemCode = "";
                    String detailItemName = "";

                    if (item.getSubItem() != null) {
                        Item subItem = item.getSubItem();
                        subItemCode = subItem.getCode();
                        subItemName = subItem.getName();

                        if (subItem.getDetailItem() != null) {
                            Item detailItem = subItem.getDetailItem();
                            detailItemCode = detailItem.getCode();
                            detailItemName = detailItem.getName();
                        }
                    }

                    // Each line first tries to fill an existing row with the same company and
                    // item, sub and detail codes whose department is empty, equal, or belongs to
                    // the logged-in company. The first such row ends the search: if it has no
                    // amount yet it takes the line's values, otherwise the line becomes a new row
                    // below.
                    boolean addFlg = false;
                    for (int i = 0; i < panel.tblDetail.getRowCount(); i++) {

                        String cCompany = Util.avoidNull(panel.tblDetail.getValueAt(i, DETAIL_SC.kCompanyCode));
                        String cDepartment = Util.avoidNull(panel.tblDetail.getValueAt(i, DETAIL_SC.departmentCode));
                        String cItem = Util.avoidNull(panel.tblDetail.getValueAt(i, DETAIL_SC.itemCode));
                        String cSubItem = Util.avoidNull(panel.tblDetail.getValueAt(i, DETAIL_SC.subItemCode));
                        String cDetailItem = Util.avoidNull(panel.tblDetail.getValueAt(i, DETAIL_SC.detailItemCode));

                        if (kCompanyCode.equals(cCompany) && itemCode.equals(cItem)) {
                            if (subItemCode.equals(cSubItem) && detailItemCode.equals(cDetailItem)) {
                                if (Util.isNullOrEmpty(cDepartment) || kDepartmentCode.equals(cDepartment) || getCompanyCode().equals(kCompanyCode)) {
                                    if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.amount)))) {
                                        // An empty department is filled only on other-company
                                        // rows, matching the new rows below, where own-company
                                        // rows keep an empty department.
                                        if (Util.isNullOrEmpty(cDepartment) && !getCompanyCode().equals(kCompanyCode)) {
                                            panel.tblDetail.setValueAt(kDepartmentCode, i, DETAIL_SC.departmentCode);
                                        }
                                        panel.tblDetail.setValueAt(bean.getSWK_TRI_CODE(), i, DETAIL_SC.customerCode);
                                        panel.tblDetail.setValueAt(bean.getSWK_ZEI_CODE(), i, DETAIL_SC.taxCode);
                                        panel.tblDetail.setValueAt(bean.getSWK_IN_KIN(), i, DETAIL_SC.amount);
                                        panel.tblDetail.setValueAt(bean.getSWK_IN_ZEI_KIN(), i, DETAIL_SC.taxAmount);
                                        panel.tblDetail.setValueAt(bean.getSWK_ZEI_RATE(), i, DETAIL_SC.taxRate);
                                        panel.tblDetail.setValueAt(bean.getTax(), i, DETAIL_SC.tax);
                                        // false keeps the saved tax amount instead of
                                        // recalculating it, so loaded values stay as stored.
                                        changedAmountOrTax(i, bean.getTax(), false);
                                        addFlg = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    if (!addFlg) {
                        List<Object> objList = new ArrayList<Object>();
                        objList.add(bean.getSWK_K_KAI_CODE());
                        if (panel.tblDetail.getRowCount() > 0) {
                            int prevRow = panel.tblDetail.getRowCount() - 1;
                            if (!bean.getSWK_K_KAI_CODE().equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.kCompanyCode))
                                    || !itemCode.equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.itemCode))) {
                                objList.add(itemName);
                            } else {
                                objList.add(null);
                            }
                        } else {
                            objList.add(itemName);
                        }
                        objList.add(subItemName);
                        objList.add(detailItemName);
                        objList.add(itemCode);
                        objList.add(subItemCode);
                        objList.add(detailItemCode);
                        // Only other-company rows record the line's department; own-company rows
                        // fall back to the header department when saved.
                        if (!getCompanyCode().equals(kCompanyCode)) {
                            objList.add(bean.getSWK_DEP_CODE());
                        } else {
                            objList.add("");
                        }
                        objList.add(bean.getSWK_TRI_CODE());
                        objList.add(bean.getSWK_ZEI_CODE());
                        objList.add(bean.getSWK_IN_KIN());
                        objList.add(bean.getSWK_IN_ZEI_KIN());
                        objList.add(null);
                        objList.add(null);
                        objList.add(bean.getSWK_ZEI_RATE());
                        // New rows from a saved slip get itemKbn false, so delDetailTbl removes
                        // them instead of clearing them.
                        objList.add(false);
                        objList.add(true);
                        objList.add(item);
                        objList.add(bean.getTax());

                        panel.tblDetail.addRow(objList);
                        changedAmountOrTax(panel.tblDetail.getRowCount() - 1, bean.getTax(), false);
                    }
                }
            }

            // Each advances line keeps its input amount, rate, key amount and the SWK_DTL itself;
            // their key amounts are totalled for the exchange GL key amount below.
            BigDecimal advancesKeyAmount = BigDecimal.ZERO;
            for (SWK_DTL bean : list) {

                ArrayList<Object> objList = new ArrayList<Object>();

                objList.add(bean.getSWK_IN_KIN());

                objList.add(bean.getSWK_CUR_RATE());

                objList.add(bean.getSWK_KIN());

                objList.add(bean);

                panel.tblAdvances.addRow(objList);
                advancesKeyAmount = advancesKeyAmount.add(bean.getSWK_KIN());
            }
            // The header rate becomes the less rate before summary, so the less key amount is
            // converted with it.
            panel.numLessRate.setValue(slip.getHeader().getSWK_CUR_RATE());
            summary();

            // When the header's saved input amount equals the recomputed less input amount, the
            // saved key amount replaces the converted one. Example: saved 100 and recomputed 100
            // restores the saved key amount; recomputed 90 keeps the converted value.
            if (DecimalUtil.avoidNull(slip.getHeader().getSWK_IN_KIN()).compareTo(panel.numLessInputAmount.getBigDecimal()) == 0) {
                panel.numLessKeyAmount.setNumber(slip.getHeader().getSWK_KIN());
                panel.numExchangeGLKeyAmount.setNumber(panel.numSumKeyAmount.getBigDecimal().subtract(advancesKeyAmount)
                        .subtract(panel.numLessKeyAmount.getBigDecimal()));
            }
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Builds the lines to save: debit lines from the detail table, credit lines for each advance,
     * then one automatic line when the less key amount is not zero. For PE2 and PE4 the header
     * also takes the less rate, key amount and input amount. The company cache is emptied first so
     * lookups are fresh; on an exception errorHandler runs and the lines built so far are
     * returned.
     */
    protected List<SWK_DTL> getEntityList(SWK_HDR hdr) {

        List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();
        mapCompany = new HashMap<String, Company>();
        try {
            getDetailEntityList(hdr, dtlList);

            if (dtlList != null || !dtlList.isEmpty()) {
                getValidEntityList(dtlList);
            }

            getAdvancesEntityList(hdr, dtlList);

            if (!DecimalUtil.isZero(panel.numLessKeyAmount.getBigDecimal())) {
                getLessEntityList(hdr, dtlList);
            }
            if (SlipKindType.PE4.value.equals(slipType.getCode()) || SlipKindType.PE2.value.equals(slipType.getCode())) {
                hdr.setSWK_CUR_RATE(panel.numLessRate.getBigDecimal());
                hdr.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal());
                hdr.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal());
            }
        } catch (Exception ex) {
            errorHandler(ex);
        }

        return dtlList;
    }

    /**
     * Uses the deepest item level of each line to blank management codes 1 to 6 and the customer
     * code where the item does not use them, and sets the logged-in user's employee only where the
     * item uses employees.
     */
    protected void getValidEntityList(List<SWK_DTL> list) {

        for (SWK_DTL dtl : list) {

            Item item = dtl.getItem();

            if (item.getSubItem() != null) {
                item = item.getSubItem();

                if (item.getDetailItem() != null) {
                    item = item.getDetailItem();
                }
            }

            dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? dtl.getSWK_KNR_CODE_1() : null);
            dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? dtl.getSWK_KNR_CODE_2() : null);
            dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? dtl.getSWK_KNR_CODE_3() : null);
            dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? dtl.getSWK_KNR_CODE_4() : null);
            dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? dtl.getSWK_KNR_CODE_5() : null);
            dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? dtl.getSWK_KNR_CODE_6() : null);
            dtl.setSWK_TRI_CODE(item.isUseCustomer() ? dtl.getSWK_TRI_CODE() : null);
            dtl.setEmployee(item.isUseEmployee() ? getUser().getEmployee() : null);

        }

    }

    /**
     * Turns each detail row with a non-zero amount into a debit line; empty and zero rows are
     * skipped. Untaxed rows take SWK_KIN from the nonTaxKeyAmount column, while taxed rows
     * reconvert amount and tax separately at the sum rate, because the taxKeyAmount column holds
     * both parts together. Example: amount 100 and tax 10 give SWK_KIN as the key value of 100 and
     * SWK_ZEI_KIN as the key value of 10.
     */
    protected void getDetailEntityList(SWK_HDR hdr, List<SWK_DTL> dtlList) {

        for (int row = 0; row < panel.tblDetail.getRowCount(); row++) {

            BigDecimal amount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.amount));

            BigDecimal taxAmount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxAmount));

            String kCompanyCode = (String) panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode);

            if (!DecimalUtil.isNullOrZero(amount)) {

                SWK_DTL dtl = new SWK_DTL();

                dtl.setKAI_CODE(getCompany().getCode());

                dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());

                dtl.setSWK_DEN_NO(hdr.getSWK_DEN_NO());

                dtl.setSWK_SEI_NO(hdr.getSWK_SEI_NO());

                dtl.setSWK_DC_KBN(Dc.DEBIT.value);

                dtl.setSWK_KMK_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.itemCode)));

                dtl.setSWK_HKM_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.subItemCode)));

                dtl.setSWK_UKM_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.detailItemCode)));

                String departmentCode = Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.departmentCode));

                // An empty department cell means the header department, so depEntity must be set
                // before saving such rows.
                if (Util.isNullOrEmpty(departmentCode)) {
                    dtl.setSWK_DEP_CODE(depEntity.getCode());
                } else {
                    dtl.setSWK_DEP_CODE(departmentCode);
                }

                if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxRate)))) {
                    dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

                    dtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.nonTaxKeyAmount)));

                    dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

                } else {
                    dtl.setSWK_ZEI_KBN(TaxCalcType.OUT.value);

                    dtl.setSWK_KIN(convertKeyAmount(kCompanyCode, amount, panel.numSumRate.getBigDecimal()));
                    dtl.setSWK_ZEI_KIN(convertKeyAmount(kCompanyCode, taxAmount, panel.numSumRate.getBigDecimal()));

                }

                dtl.setSWK_ZEI_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.taxCode)));

                dtl.setSWK_ZEI_RATE(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxRate)));

                dtl.setSWK_GYO_TEK_CODE(null);
                dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());

                dtl.setSWK_TRI_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.customerCode)));

                // Vessel, voyage and port are set through the port control of the row's company:
                // the stored one for the logged-in company, a freshly fetched one for others. The
                // returned SWK_DTL is reassigned after each call.
                if (getCompany().getCode().equals(kCompanyCode)) {
                    dtl = peCtrl.setVesselToSlip(dtl, vesselEntity);
                    dtl = peCtrl.setVoyageToSlip(dtl, voyageEntity);
                    dtl = peCtrl.setPortToSlip(dtl, portEntity);
                } else {

                    PortControl bean = null;
                    bean = getPortControl(kCompanyCode);

                    dtl = bean.setVesselToSlip(dtl, vesselEntity);
                    dtl = bean.setVoyageToSlip(dtl, voyageEntity);
                    dtl = bean.setPortToSlip(dtl, portEntity);
                }

                dtl.setSWK_HM_1(null);
                dtl.setSWK_HM_2(null);
                dtl.setSWK_HM_3(null);

                // Manual lines use SWK_AUTO_KBN 0; setEntityList relies on this value to reload
                // them.
                dtl.setSWK_AUTO_KBN(0);

                dtl.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());

                dtl.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());

                dtl.setSWK_KSN_KBN(0);

                dtl.setSWK_AT_KMK_CODE(null);
                dtl.setSWK_AT_HKM_CODE(null);
                dtl.setSWK_AT_UKM_CODE(null);
                dtl.setSWK_AT_DEP_CODE(null);



                dtl.setINP_DATE(hdr.getINP_DATE());

                dtl.setUPD_DATE(hdr.getUPD_DATE());

                dtl.setPRG_ID(getProgramCode());

                dtl.setUSR_ID(getUserCode());

                dtl.setSWK_K_KAI_CODE(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode)));


                // Detail lines carry the sum rate and input amounts in the header currency;
                // SWK_IN_ZEI_KIN is zero rather than null for untaxed rows.
                dtl.setSWK_CUR_RATE(panel.numSumRate.getBigDecimal());

                dtl.setSWK_IN_KIN(amount);

                dtl.setSWK_TUKE_KBN(0);

                if (DecimalUtil.isNullOrZero(taxAmount)) {
                    dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
                } else {
                    dtl.setSWK_IN_ZEI_KIN(taxAmount);
                }
                dtl.setSWK_KESI_KBN(0);

                dtl.setSWK_KESI_DATE(null);

                dtl.setSWK_KESI_DEN_NO(null);

                dtl.setSWK_SOUSAI_DATE(null);

                dtl.setSWK_SOUSAI_DEN_NO(null);

                dtl.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());

                dtl.setSWK_BOOK_NO(AccountBook.OWN.value);

                dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);


                // The row's company is resolved through the cache and is null if the lookup
                // failed.
                dtl.setAppropriateCompany(getCompany(kCompanyCode));

                dtl.setItem((Item) panel.tblDetail.getValueAt(row, DETAIL_SC.item));

                dtl.setTax((ConsumptionTax) panel.tblDetail.getValueAt(row, DETAIL_SC.tax));

                dtl.setCurrency(headerCurrency);

                dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());


                dtlList.add(dtl);

            }

        }
    }

    /**
     * Creates one credit line per advances row from the SWK_DTL in the hidden bean column:
     * amounts, rate, currency, department and management codes are copied, the item and its codes
     * come from the port control's getMae getters, and SWK_MAE_DEN_NO and SWK_MAE_GYO_NO take the
     * source line's SWK_DEN_NO and SWK_GYO_NO.
     */
    protected void getAdvancesEntityList(SWK_HDR hdr, List<SWK_DTL> dtlList) {

        for (int i = 0; i < panel.tblAdvances.getRowCount(); i++) {

            SWK_DTL advancesBean = (SWK_DTL) panel.tblAdvances.getValueAt(i, ADVANCES_SC.bean);

            SWK_DTL dtl = new SWK_DTL();

            dtl.setKAI_CODE(getCompanyCode());

            dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());

            dtl.setSWK_DEN_NO(hdr.getSWK_DEN_NO());

            dtl.setSWK_SEI_NO(hdr.getSWK_SEI_NO());

            dtl.setSWK_DC_KBN(Dc.CREDIT.value);

            dtl.setItem(peCtrl.getMaeItem());

            dtl.setSWK_KMK_CODE(peCtrl.getMaeKmkCode());

            dtl.setSWK_HKM_CODE(peCtrl.getMaeHkmCode());

            dtl.setSWK_UKM_CODE(peCtrl.getMaeUkmCode());

            dtl.setSWK_DEP_CODE(advancesBean.getSWK_DEP_CODE());

            dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            dtl.setSWK_KIN(advancesBean.getSWK_KIN());

            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

            dtl.setSWK_ZEI_CODE(null);

            dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

            dtl.setSWK_GYO_TEK_CODE(null);
            dtl.setSWK_GYO_TEK(advancesBean.getSWK_GYO_TEK());

            dtl.setCustomer(triEntity);

            dtl.setSWK_EMP_CODE(null);

            dtl.setSWK_KNR_CODE_1(advancesBean.getSWK_KNR_CODE_1());
            dtl.setSWK_KNR_CODE_2(advancesBean.getSWK_KNR_CODE_2());
            dtl.setSWK_KNR_CODE_3(advancesBean.getSWK_KNR_CODE_3());
            dtl.setSWK_KNR_CODE_4(advancesBean.getSWK_KNR_CODE_4());
            dtl.setSWK_KNR_CODE_5(advancesBean.getSWK_KNR_CODE_5());
            dtl.setSWK_KNR_CODE_6(advancesBean.getSWK_KNR_CODE_6());

            dtl.setSWK_HM_1(null);
            dtl.setSWK_HM_2(null);
            dtl.setSWK_HM_3(null);

            dtl.setSWK_AUTO_KBN(0);

            dtl.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());

            dtl.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());

            dtl.setSWK_KSN_KBN(0);

            dtl.setSWK_AT_KMK_CODE(null);
            dtl.setSWK_AT_HKM_CODE(null);
            dtl.setSWK_AT_UKM_CODE(null);
            dtl.setSWK_AT_DEP_CODE(null);


            dtl.setINP_DATE(hdr.getINP_DATE());

            dtl.setUPD_DATE(hdr.getUPD_DATE());

            dtl.setPRG_ID(getProgramCode());

            dtl.setUSR_ID(getUserCode());

            dtl.setSWK_K_KAI_CODE(getCompanyCode());

            dtl.setSWK_CUR_CODE(advancesBean.getSWK_CUR_CODE());

            dtl.setSWK_CUR_RATE(advancesBean.getSWK_CUR_RATE());

            dtl.setSWK_IN_KIN(advancesBean.getSWK_IN_KIN());

            dtl.setSWK_TUKE_KBN(0);

            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

            dtl.setSWK_KESI_KBN(0);

            dtl.setSWK_KESI_DATE(null);

            dtl.setSWK_KESI_DEN_NO(null);

            dtl.setSWK_SOUSAI_DATE(null);

            dtl.setSWK_SOUSAI_DEN_NO(null);

            // HAS_DATE is the slipDate field here, while detail and automatic lines use the
            // header's SWK_DEN_DATE.
            dtl.setHAS_DATE(slipDate);


            dtl.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());

            dtl.setSWK_BOOK_NO(AccountBook.OWN.value);

            dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);

            dtl.setAppropriateCompany(getCompany());

            dtl.setSWK_MAE_DEN_NO(advancesBean.getSWK_DEN_NO());
            dtl.setSWK_MAE_GYO_NO(advancesBean.getSWK_GYO_NO());

            dtlList.add(dtl);
        }
    }

    /**
     * Builds the single automatic line (SWK_AUTO_KBN 1) for the less amount; the slip kind picks
     * side, item and sign. PE2 and PE4: a negative less input amount gives a debit with the AR
     * item (AR furi item for PE4), otherwise a credit with the AP item (AP furi item); line
     * amounts are absolute while the header keeps signed totals. PE5 is a debit with negated
     * amounts, PE6 a credit with amounts as they are, also copied to SWK_SIHA_KIN and
     * SWK_IN_SIHA_KIN.
     */
    protected void getLessEntityList(SWK_HDR hdr, List<SWK_DTL> dtlList) {

        Item item = null;

        SWK_DTL dtl = new SWK_DTL();

        dtl.setKAI_CODE(getCompanyCode());

        dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());

        dtl.setSWK_DEN_NO(hdr.getSWK_DEN_NO());

        dtl.setSWK_SEI_NO(hdr.getSWK_SEI_NO());

        if (SlipKindType.PE2.value.equals(slipType.getCode())) {
            // Example: less input -500 with key -75000 gives a debit of 500 and 75000 on the AR
            // item, while the header gets -500 and -75000.
            if (panel.numLessInputAmount.getBigDecimal().compareTo(BigDecimal.ZERO) < 0) {
                dtl.setSWK_DC_KBN(Dc.DEBIT.value);
                item = peCtrl.getArItem();
            } else {
                dtl.setSWK_DC_KBN(Dc.CREDIT.value);
                item = peCtrl.getApItem();
            }

            dtl.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal().abs());

            dtl.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal().abs());

            hdr.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal());
            hdr.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal());

        }

        if (SlipKindType.PE4.value.equals(slipType.getCode())) {

            if (panel.numLessInputAmount.getBigDecimal().compareTo(BigDecimal.ZERO) < 0) {
                dtl.setSWK_DC_KBN(Dc.DEBIT.value);
                item = peCtrl.getArFuriItem();
            } else {
                dtl.setSWK_DC_KBN(Dc.CREDIT.value);
                item = peCtrl.getApFuriItem();
            }


            dtl.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal().abs());


            dtl.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal().abs());

            hdr.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal());
            hdr.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal());

        }
        if (SlipKindType.PE5.value.equals(slipType.getCode())) {
            dtl.setSWK_DC_KBN(Dc.DEBIT.value);
            item = peCtrl.getArItem();
            // Example: a less input amount of 500 is stored as -500 on both the line and the
            // header.
            dtl.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal().multiply(new BigDecimal(-1)));
            dtl.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal().multiply(new BigDecimal(-1)));
            hdr.setSWK_KIN(dtl.getSWK_KIN());
            hdr.setSWK_IN_KIN(dtl.getSWK_IN_KIN());
        }
        if (SlipKindType.PE6.value.equals(slipType.getCode())) {
            dtl.setSWK_DC_KBN(Dc.CREDIT.value);
            item = peCtrl.getApItem();
            dtl.setSWK_KIN(panel.numLessKeyAmount.getBigDecimal());
            dtl.setSWK_IN_KIN(panel.numLessInputAmount.getBigDecimal());
            hdr.setSWK_KIN(dtl.getSWK_KIN());
            hdr.setSWK_IN_KIN(dtl.getSWK_IN_KIN());
            hdr.setSWK_SIHA_KIN(hdr.getSWK_KIN());
            hdr.setSWK_IN_SIHA_KIN(hdr.getSWK_IN_KIN());
        }

        // The item chosen above also becomes the header item, and its codes are copied onto the
        // line.
        hdr.setItem(item);
        dtl.setItem(item);
        dtl.setSWK_KMK_CODE(item.getCode());
        dtl.setSWK_HKM_CODE(item.getSubItemCode());
        dtl.setSWK_UKM_CODE(item.getDetailItemCode());

        dtl.setDepartment(depEntity);
        dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
        dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
        dtl.setSWK_ZEI_CODE(null);
        dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

        dtl.setSWK_GYO_TEK_CODE(null);
        dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
        dtl.setCustomer(triEntity);
        dtl.setSWK_EMP_CODE(null);
        dtl = peCtrl.setVesselToSlip(dtl, vesselEntity);
        dtl = peCtrl.setVoyageToSlip(dtl, voyageEntity);
        dtl = peCtrl.setPortToSlip(dtl, portEntity);

        // PE5 and PE6 replace the department set above with the one held on the header object.
        if (SlipKindType.PE5.value.equals(slipType.getCode()) || SlipKindType.PE6.value.equals(slipType.getCode())) {

            dtl.setDepartment(hdr.getDepartment());

        }

        dtl.setSWK_HM_1(null);
        dtl.setSWK_HM_2(null);
        dtl.setSWK_HM_3(null);

        dtl.setSWK_AUTO_KBN(1);

        dtl.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());

        dtl.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());

        dtl.setSWK_KSN_KBN(0);

        dtl.setSWK_AT_KMK_CODE(null);
        dtl.setSWK_AT_HKM_CODE(null);
        dtl.setSWK_AT_UKM_CODE(null);
        dtl.setSWK_AT_DEP_CODE(null);

        dtl.setINP_DATE(hdr.getINP_DATE());

        dtl.setUPD_DATE(hdr.getUPD_DATE());

        dtl.setPRG_ID(getProgramCode());

        dtl.setUSR_ID(getUserCode());

        dtl.setSWK_K_KAI_CODE(getCompanyCode());

        // The automatic line uses the header currency with the less rate, while detail lines use
        // the sum rate.
        dtl.setSWK_CUR_CODE(headerCurrency.getCode());

        dtl.setSWK_CUR_RATE(panel.numLessRate.getBigDecimal());

        dtl.setSWK_TUKE_KBN(0);

        dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

        dtl.setSWK_KESI_KBN(0);

        dtl.setSWK_KESI_DATE(null);

        dtl.setSWK_KESI_DEN_NO(null);

        dtl.setSWK_SOUSAI_DATE(null);

        dtl.setSWK_SOUSAI_DEN_NO(null);

        dtl.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());

        dtl.setSWK_BOOK_NO(AccountBook.OWN.value);

        dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);

        dtl.setAppropriateCompany(getCompany());

        dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());

        dtlList.add(dtl);

    }

    /**
     * Validates before saving and stops at the first failure with a message and, for field errors,
     * focus. Order: required fields from checkInputNullError, per-row tax and zero-amount checks,
     * at least one amount or advance, non-zero sum and less rates, a less key amount when that
     * field is locked, equal signs of less key and input amounts, and for PE5 and PE6 a non-zero
     * less amount.
     */
    protected boolean checkInput() {

        BigDecimal allAmount = BigDecimal.ZERO;

        BigDecimal totalInputAmount = panel.numLessInputAmount.getBigDecimal();
        BigDecimal totalKeyAmount = panel.numLessKeyAmount.getBigDecimal();

        if (!checkInputNullError()) {
            return false;
        }

        for (int row = 0; row < panel.tblDetail.getRowCount(); row++) {

            BigDecimal amount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.amount));

            BigDecimal taxAmount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxAmount));

            if (!DecimalUtil.isNullOrZero(amount)) {

                if (!DecimalUtil.isNullOrZero(DecimalUtil
                        .toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxRate)))) {
                    // The tax amount must be smaller than the amount. Same signs: |amount| <=
                    // |tax| fails (100 with 100). Different signs: amount <= tax fails (-100 with
                    // 10), while 100 with -10 or with 0 passes.
                    if ((amount.signum() == taxAmount.signum() && amount.abs().compareTo(taxAmount.abs()) <= 0)
                            || (amount.signum() != taxAmount.signum() && amount.compareTo(taxAmount) <= 0)) {

                        showMessage("I00502", (row + 1));

                        return false;
                    }
                }
                allAmount = allAmount.add(amount);
            }

            // A cell holding a value equal to zero is rejected, whereas an empty amount cell just
            // skips the row.
            if (!Util.isNullOrEmpty(panel.tblDetail.getValueAt(row, DETAIL_SC.amount)) && DecimalUtil.equals(amount, BigDecimal.ZERO)) {
                showMessage("W00180",
                        (row + 1),
                        "CPE0045"
                );

                return false;
            }

        }

        // No non-zero amount and no advances means there is nothing to save.
        if (DecimalUtil.isNullOrZero(allAmount) && panel.tblAdvances.getRowCount() == 0) {
            showMessage("I00037", "CPE0045");

            return false;
        }
        if (DecimalUtil.isNullOrZero(panel.numSumRate.getBigDecimal())) {
            showMessage("I00037", "CPE0048");

            panel.numSumRate.requestFocus();
            return false;
        }

        if (DecimalUtil.isNullOrZero(panel.numLessRate.getBigDecimal())) {
            showMessage("I00037", "CPE0049");

            panel.numLessRate.requestFocus();
            return false;

        }

        // When the less key amount field is locked (key currency) it must still hold a value.
        if (!panel.numLessKeyAmount.isEditable() && totalKeyAmount == null) {
            showMessage("I00037", "CPE0050");

            panel.numLessKeyAmount.requestFocus();
            return false;
        }

        // Example: input 100 with key -15000 fails; a zero key amount skips this check.
        if (!DecimalUtil.isZero(totalKeyAmount) && totalKeyAmount.signum() != totalInputAmount.signum()) {
            showMessage("I00125");
            panel.numLessKeyAmount.requestFocus();
            return false;
        }

        if (SlipKindType.PE5.value.equals(slipType.getCode()) || SlipKindType.PE6.value.equals(slipType.getCode())) {

            if (BigDecimal.ZERO.compareTo(totalKeyAmount) == 0 && BigDecimal.ZERO.compareTo(totalInputAmount) == 0) {
                showMessage("I00503");
                panel.tblAdvances.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Collects missing-input errors for every row with a non-zero amount and shows them in one
     * list. Only a port control with an empty company code stops early, focusing that row.
     * Customer is required on input rows whose item takes one, tax code when the item is taxable,
     * tax amount when a rate is set, and each management code the item uses must be linked in the
     * row company's port control.
     */
    protected boolean checkInputNullError() {

        PortControl ctrl = null;
        errorList = new ArrayList<Message>();
        for (int row = 0; row < panel.tblDetail.getRowCount(); row++) {

            Item item = getValidItemEntity(row);
            String kCompanyCode = Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode));
            if (!getCompany().getCode().equals(kCompanyCode)) {
                // Other-company rows are checked against that company's port control, fetched
                // again for each row.
                ctrl = getPortControl(Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode)));
            } else {
                ctrl = peCtrl;
            }
            if (Util.isNullOrEmpty(ctrl.getCompanyCode())) {
                panel.tblDetail.requestFocus(row, 0);
                return false;
            }

            BigDecimal amount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.amount));

            BigDecimal taxAmount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxAmount));

            if (!DecimalUtil.isNullOrZero(amount)) {

                if (Boolean.valueOf(panel.tblDetail.getValueAt(row, DETAIL_SC.currencyInputKbn).toString())
                        && item.getClientType() != CustomerType.NONE) {

                    if (Util.isNullOrEmpty(panel.tblDetail.getValueAt(row, DETAIL_SC.customerCode))) {
                        addError(ErrorType.NULL, "C00786" , row + 1);
                    }

                }

                if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
                    if (!DecimalUtil.isZero(amount) && Util.isNullOrEmpty(panel.tblDetail.getValueAt(row, DETAIL_SC.taxCode))) {
                        addError(ErrorType.NULL, "C00573" , row + 1);
                    }
                }

                if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxRate)))) {
                    if (DecimalUtil.isNullOrZero(taxAmount)) {
                        addError(ErrorType.NULL, "C00674" , row + 1);
                    }

                }

                if (item.isUseManagement1() && !ctrl.isLinkedManagement1()) {
                    addError(ErrorType.NULL, getWord("CPE0032") + "(" + conf.getManagement1Name() + ")", row + 1);
                }

                if (item.isUseManagement2() && !ctrl.isLinkedManagement2()) {
                    addError(ErrorType.NULL, getWord("CPE0033") + "(" + conf.getManagement2Name() + ")", row + 1);
                }

                if (item.isUseManagement3() && !ctrl.isLinkedManagement3()) {
                    addError(ErrorType.NULL, getWord("CPE0034") + "(" + conf.getManagement3Name() + ")", row + 1);
                }

                if (item.isUseManagement4() && !ctrl.isLinkedManagement4()) {
                    addError(ErrorType.NULL, getWord("CPE0035") + "(" + conf.getManagement4Name() + ")", row + 1);
                }

                if (item.isUseManagement5() && !ctrl.isLinkedManagement5()) {
                    addError(ErrorType.NULL, getWord("CPE0036") + "(" + conf.getManagement5Name() + ")", row + 1);
                }

                if (item.isUseManagement6() && !ctrl.isLinkedManagement6()) {
                    addError(ErrorType.NULL, getWord("CPE0037") + "(" + conf.getManagement6Name() + ")", row + 1);
                }

            }

        }

        if (errorList != null && !errorList.isEmpty()) {
            showMessageList(panel, "I00338", errorList);

            return false;
        }

        return true;
    }

    /**
     * Turns one error into a Message: NULL errors use I00037 with the field name bound, other
     * types leave the id null. The sub message is the row number followed by the word for C04288.
     */
    protected void addError(ErrorType errorType, String locateName, int row) {

        String id = null;
        List<Object> binds = new LinkedList<Object>();

        switch (errorType) {
            case NULL:
                id = "I00037";
                binds.add(locateName);
                break;
            default:
                break;
        }
        Message msg = new Message(id, binds.toArray(new Object[binds.size()]));
        msg.setErrorType(errorType);
        msg.setSubMessageID(row + getWord("C04288"));
        errorList.add(msg);
    }

    /**
     * Totals detail rows with a non-zero amount: the input total adds amount and tax amount, the
     * key total adds the taxed and untaxed key amounts, of which changedAmountOrTax leaves at most
     * one set. Example: amount 100, tax 10, taxed key 16500 plus amount 50 with untaxed key 7500
     * give 160 and 24000. The less amounts are then refreshed.
     */
    protected void summary() {

        BigDecimal sumAmount = BigDecimal.ZERO;
        BigDecimal sumKeyAmount = BigDecimal.ZERO;

        for (int i = 0; i < panel.tblDetail.getRowCount(); i++) {

            if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.amount)))) {
                sumAmount = sumAmount.add(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.amount)));

                if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.taxAmount)))) {
                    sumAmount = sumAmount.add(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.taxAmount)));
                }

            }

            if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.amount)))) {

                if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.taxKeyAmount)))) {
                    sumKeyAmount =
                            sumKeyAmount.add(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.taxKeyAmount)));
                }

                if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.nonTaxKeyAmount)))) {
                    sumKeyAmount =
                            sumKeyAmount.add(DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(i, DETAIL_SC.nonTaxKeyAmount)));

                }
            }

        }

        panel.numSumInputAmount.setNumber(sumAmount);
        panel.numSumKeyAmount.setNumber(sumKeyAmount);

        summaryLessAmount();
    }

    /**
     * Less input amount is the input total minus the advances input amounts, converted at the less
     * rate; the exchange GL key amount is the key total minus advances key amounts minus the less
     * key amount. Example: 160 - 60 = 100; with key total 24000, advances 8800 and less key 15000
     * the exchange GL key amount is 200. This replaces any hand-typed less key amount.
     */
    protected void summaryLessAmount() {

        BigDecimal advancesAmount = BigDecimal.ZERO;
        BigDecimal advancesKeyAmount = BigDecimal.ZERO;

        for (int i = 0; i < panel.tblAdvances.getRowCount(); i++) {

            advancesAmount = advancesAmount.add(DecimalUtil.toBigDecimal(panel.tblAdvances.getValueAt(i, ADVANCES_SC.inputAmount)));
            advancesKeyAmount = advancesKeyAmount.add(DecimalUtil.toBigDecimal(panel.tblAdvances.getValueAt(i, ADVANCES_SC.keyAmount)));

        }

        panel.numLessInputAmount.setNumber(panel.numSumInputAmount.getBigDecimal().subtract(advancesAmount));

        panel.numLessKeyAmount.setNumber(convertKeyAmount(panel.numLessInputAmount.getBigDecimal(), panel.numLessRate.getBigDecimal()));

        panel.numExchangeGLKeyAmount.setNumber(panel.numSumKeyAmount.getBigDecimal()
                .subtract(advancesKeyAmount)
                .subtract(panel.numLessKeyAmount.getBigDecimal()));

    }

    /**
     * Returns the first customer of the given company, type and code, or null for an empty code or
     * no match; a TException from the request reaches the caller.
     */
    protected Customer getCustomer(String kCompanyCode, String triCd, CustomerType customerType) throws TException {

        if (Util.isNullOrEmpty(triCd)) {
            return null;
        }

        CustomerSearchCondition condition = new CustomerSearchCondition();
        condition.setCompanyCode(kCompanyCode);

        condition.setType(customerType);

        condition.setCode(triCd);

        @SuppressWarnings("unchecked")
        List<Customer> list = (List<Customer>) request(CustomerManager.class, "get", condition);

        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Returns the first tax of the given company and code under the sales and purchase flags, or
     * null for an empty code or no match; a TException reaches the caller.
     */
    protected ConsumptionTax getConsumptionTax(String kCompanyCode, String zeiCd, boolean useSalesTaxation,
            boolean usePurchaseTaxation) throws TException {

        if (Util.isNullOrEmpty(zeiCd)) {
            return null;
        }

        ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
        condition.setCompanyCode(kCompanyCode);
        condition.setCode(zeiCd);
        condition.setHasSales(useSalesTaxation);
        condition.setHasPurcharse(usePurchaseTaxation);

        @SuppressWarnings("unchecked")
        List<ConsumptionTax> list = (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get", condition);
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Converts with the logged-in company's exchange fraction.
     */
    protected BigDecimal convertKeyAmount(BigDecimal amount, BigDecimal rate) {
        return convertKeyAmount(getCompanyCode(), amount, rate);
    }

    /**
     * Converts a header-currency amount to the key currency through the calculator, using the
     * given company's exchange fraction, the logged-in company's conversion type, key-currency
     * decimals, the rate and the header currency's rate power. A zero or null amount returns zero
     * without any lookup; an unknown company or a missing header currency also gives zero.
     */
    protected BigDecimal convertKeyAmount(String kcompanyCode, BigDecimal amount, BigDecimal rate) {

        if (DecimalUtil.isNullOrZero(amount)) {
            return BigDecimal.ZERO;
        }

        Company kcompany = getCompany(kcompanyCode);

        if (kcompany != null && headerCurrency != null) {

            TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

            param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());

            param.setConvertType(conf.getConvertType());

            param.setDigit(keyCurrency.getDecimalPoint());

            param.setForeignAmount(amount);

            param.setRate(rate);

            param.setRatePow(headerCurrency.getRatePow());

            return calculator.exchangeKeyAmount(param);
        }

        return BigDecimal.ZERO;
    }

    /**
     * Recomputes the derived cells of one row. With a tax of non-zero rate the row is taxed: the
     * tax amount is calculated (isCalculate true) or kept, taxKeyAmount holds key(amount) plus
     * key(tax) and nonTaxKeyAmount is cleared. Otherwise tax amount and taxKeyAmount are cleared
     * and nonTaxKeyAmount holds key(amount). An empty or zero amount leaves all derived cells
     * null.
     */
    protected void changedAmountOrTax(int row, ConsumptionTax tax, boolean isCalculate) {

        String kCompanyCode = Util.avoidNull(panel.tblDetail.getValueAt(row, DETAIL_SC.kCompanyCode));
        BigDecimal amount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.amount));
        if (tax != null && !DecimalUtil.isNullOrZero(tax.getRate())) {

            BigDecimal taxAmount = null;
            BigDecimal taxKeyAmount = null;

            if (DecimalUtil.isNullOrZero(amount)) {
                panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxAmount);
            } else {
                taxKeyAmount = convertKeyAmount(kCompanyCode, amount, panel.numSumRate.getBigDecimal());

                if (isCalculate) {
                    // Other-company rows use that company's receiving and payment settings when
                    // available, else the logged-in company's.
                    AccountConfig kconf = conf;

                    if (!kCompanyCode.equals(getCompanyCode())) {
                        Company kCompany = getCompany(kCompanyCode);
                        if (kCompany != null && kCompany.getAccountConfig() != null) {
                            kconf = kCompany.getAccountConfig();
                        }
                    }
                    TTaxCalculation param = TCalculatorFactory.createTaxCalculation();

                    // The calculator gets setInside(false), the amount, the tax, and the header
                    // currency's decimal places as digit.
                    param.setInside(false);

                    param.setAmount(amount);

                    param.setTax(tax);

                    param.setDigit(headerCurrency.getDecimalPoint());

                    param.setReceivingFunction(kconf.getReceivingFunction());

                    param.setPaymentFunction(kconf.getPaymentFunction());

                    taxAmount = calculator.calculateTax(param);

                    panel.tblDetail.setValueAt(taxAmount, row, DETAIL_SC.taxAmount);

                } else {
                    // Loading a saved slip passes false so the stored tax amount is used as it is.
                    taxAmount = DecimalUtil.toBigDecimal(panel.tblDetail.getValueAt(row, DETAIL_SC.taxAmount));
                }

                if (taxKeyAmount == null) {
                    taxKeyAmount = convertKeyAmount(kCompanyCode, taxAmount, panel.numSumRate.getBigDecimal());
                } else {
                    taxKeyAmount =
                            taxKeyAmount.add(convertKeyAmount(kCompanyCode, taxAmount, panel.numSumRate.getBigDecimal()));
                }

            }

            panel.tblDetail.setValueAt(null, row, DETAIL_SC.nonTaxKeyAmount);
            panel.tblDetail.setValueAt(taxKeyAmount, row, DETAIL_SC.taxKeyAmount);
            return;

        } else {

            panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxAmount);


            if (DecimalUtil.isNullOrZero(amount)) {

                panel.tblDetail.setValueAt(null, row, DETAIL_SC.nonTaxKeyAmount);

            } else {

                panel.tblDetail.setValueAt(convertKeyAmount(kCompanyCode, amount, panel.numSumRate.getBigDecimal()),
                        row,
                        DETAIL_SC.nonTaxKeyAmount);

            }

            panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxKeyAmount);
        }

    }

    /**
     * Rate for the header currency: null with no header currency, one for the key currency, null
     * with no slip date, otherwise what RateManager returns for that date. A failed request is
     * reported through errorHandler and gives null.
     */
    protected BigDecimal getCurrencyRate() {

        try {

            if (headerCurrency == null) {
                return null;
            }

            if (headerCurrency.getCode().equals(keyCurrency.getCode())) {
                return BigDecimal.ONE;
            }

            Date date = slipDate;

            if (date == null) {
                return null;
            }

            return (BigDecimal) request(RateManager.class, "getRate", headerCurrency, date);

        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }

    }

    /**
     * Writes the customer chosen in the search control into the selected row, or blanks the cell
     * when nothing was chosen.
     */
    protected void changedCustomer() {

        Customer customer = panel.ctrlCustomer.getEntity();

        int row = panel.tblDetail.getSelectedRow();

        if (customer == null) {
            panel.tblDetail.setValueAt("", row, DETAIL_SC.customerCode);
            return;
        }

        panel.tblDetail.setValueAt(customer.getCode(), row, DETAIL_SC.customerCode);
    }

    /**
     * A tax pick writes code, rate and the tax object together, because the edit rule and
     * calculations read the hidden rate and tax columns; no pick clears all three.
     */
    protected void changedTax() {

        ConsumptionTax tax = panel.ctrlTax.getEntity();

        int row = panel.tblDetail.getSelectedRow();

        if (tax == null) {
            panel.tblDetail.setValueAt("", row, DETAIL_SC.taxCode);
            panel.tblDetail.setValueAt(BigDecimal.ZERO, row, DETAIL_SC.taxRate);
            panel.tblDetail.setValueAt(null, row, DETAIL_SC.tax);
            return;
        }

        panel.tblDetail.setValueAt(tax.getCode(), row, DETAIL_SC.taxCode);
        panel.tblDetail.setValueAt(tax.getRate(), row, DETAIL_SC.taxRate);
        panel.tblDetail.setValueAt(tax, row, DETAIL_SC.tax);
    }

    /**
     * Recomputes every row at the new sum rate, recalculating tax amounts, then the totals; an
     * exception goes to errorHandler.
     */
    protected void changedSumRate() {

        try {

            for (int i = 0; i < panel.tblDetail.getRowCount(); i++) {

                changedAmountOrTax(i, (ConsumptionTax) panel.tblDetail.getValueAt(i, DETAIL_SC.tax), true);
            }

            summary();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Opens the other-code dialog and appends the chosen item as an input row (itemKbn false) with
     * the dialog's department, the deepest item's default tax and no amounts. The dialog gets
     * setUseForeignCurrency(true) when the header currency is not the key currency, so
     * headerCurrency must already be set. A cancelled dialog or no item adds nothing.
     */
    protected void addDetailTbl() {

        Item item = null;

        PESlipOtherCodeDialogCtrl ctrl = createOtherCodeDialogCtrl();

        if (!headerCurrency.getCode().equals(keyCurrency.getCode())) {
            ctrl.setUseForeignCurrency(true);
        }

        if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
            return;
        }
        Company kCompany = ctrl.getKCompany();

        String departmentCode = ctrl.getDepartmentCode();

        item = ctrl.getItem();

        // Both start as the item and move down the chain, so detailItem ends as the deepest level,
        // whose tax is used for the row.
        Item subItem = item;
        Item detailItem = item;

        if (item != null) {

            String itemCode = item.getCode();
            String itemName = item.getName();
            String subItemCode = "";
            String subItemName = "";

            String detailItemCode = "";
            String detailItemName = "";

            if (item.getSubItem() != null) {

                subItem = item.getSubItem();
                detailItem = subItem;

                subItemCode = subItem.getCode();
                subItemName = subItem.getName();

                if (subItem.getDetailItem() != null) {
                    detailItem = subItem.getDetailItem();
                    detailItemCode = detailItem.getCode();
                    detailItemName = detailItem.getName();
                }
            }

            List<Object> objList = new ArrayList<Object>();
            objList.add(kCompany.getCode());
            if (panel.tblDetail.getRowCount() > 0) {
                int prevRow = panel.tblDetail.getRowCount() - 1;
                if (!kCompany.getCode().equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.kCompanyCode))
                        || !itemCode.equals(panel.tblDetail.getValueAt(prevRow, DETAIL_SC.itemCode))) {
                    objList.add(itemName);
                } else {
                    objList.add(null);
                }
            } else {
                objList.add(itemName);
            }
            objList.add(subItemName);
            objList.add(detailItemName);
            objList.add(itemCode);
            objList.add(subItemCode);
            objList.add(detailItemCode);
            objList.add(departmentCode);
            objList.add("");
            objList.add(detailItem.getConsumptionTax().getCode());
            objList.add(null);
            objList.add(null);
            objList.add(null);
            objList.add(null);
            objList.add(detailItem.getConsumptionTax().getRate());
            objList.add(false);
            objList.add(true);
            objList.add(item);
            objList.add(detailItem.getConsumptionTax());

            panel.tblDetail.addRow(objList);
        }
    }

    /**
     * Builds the dialog controller with the estimate flag, port control and slip date; an override
     * changes the dialog used by addDetailTbl.
     */
    protected PESlipOtherCodeDialogCtrl createOtherCodeDialogCtrl() {
        return new PESlipOtherCodeDialogCtrl(panel, isEstimate, peCtrl, slipDate);
    }

    /**
     * Returns the deepest level of the row's item: the sub item's detail item if present, else the
     * sub item, else the item itself. The item cell must hold an Item.
     */
    protected Item getValidItemEntity(int row) {

        Item item = (Item) panel.tblDetail.getValueAt(row, DETAIL_SC.item);

        if (item.getSubItem() != null) {
            item = item.getSubItem();

            if (item.getDetailItem() != null) {
                item = item.getDetailItem();
            }

        }
        return item;
    }

    /**
     * Acts on the selected row and does nothing when none is selected. Rows from setItemList are
     * reset to the item's default tax with customer and amounts cleared; other rows are removed.
     * Totals are recomputed afterwards.
     */
    protected void delDetailTbl() {

        if (panel.tblDetail.getRowCount() > 0) {

            int row = panel.tblDetail.getSelectedRow();

            if (row > -1) {
                Object itemKbnObj = panel.tblDetail.getValueAt(row, DETAIL_SC.itemKbn);

                if (Boolean.valueOf(itemKbnObj.toString())) {
                    Item item = getValidItemEntity(row);


                    panel.tblDetail.setValueAt("", row, DETAIL_SC.customerCode);

                    panel.tblDetail.setValueAt(item.getConsumptionTax().getCode(), row, DETAIL_SC.taxCode);
                    panel.tblDetail.setValueAt(item.getConsumptionTax().getRate(), row, DETAIL_SC.taxRate);

                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.amount);
                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxAmount);
                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.taxKeyAmount);
                    panel.tblDetail.setValueAt(null, row, DETAIL_SC.nonTaxKeyAmount);

                    panel.tblDetail.setValueAt(item.getConsumptionTax(), row, DETAIL_SC.tax);

                } else {

                    // Before removing a row that shows the item name, the name moves to the next
                    // row when that row's name is blank, so the group keeps its label. Example:
                    // rows 0 and 1 of item 001 with the name on row 0; deleting row 0 copies the
                    // name to row 1.
                    if (!Util.isNullOrEmpty(panel.tblDetail.getValueAt(row, DETAIL_SC.itemName))
                            && row < panel.tblDetail.getRowCount() - 1
                            && Util.isNullOrEmpty(panel.tblDetail.getValueAt(row + 1, DETAIL_SC.itemName))) {
                        panel.tblDetail.setValueAt(panel.tblDetail.getValueAt(row, DETAIL_SC.itemName), row + 1, DETAIL_SC.itemName);
                    }
                    panel.tblDetail.removeRow(row);

                }

                summary();

            }

        }

    }

    /**
     * Appends one advance line and refreshes the less amounts; a null argument adds nothing and
     * returns false.
     */
    protected boolean addAdvancesTbl(SWK_DTL advancesDtl) {

        if (advancesDtl != null) {

            ArrayList<Object> objList = new ArrayList<Object>();

            objList.add(advancesDtl.getSWK_IN_KIN());
            objList.add(advancesDtl.getSWK_CUR_RATE());
            objList.add(advancesDtl.getSWK_KIN());

            objList.add(advancesDtl);

            panel.tblAdvances.addRow(objList);
            summaryLessAmount();

            return true;
        }

        return false;
    }

    /**
     * Removes the selected advance and returns its SWK_DTL, or returns null when nothing is
     * selected.
     */
    protected SWK_DTL delAdvancesTbl() {

        int row = panel.tblAdvances.getSelectedRow();
        SWK_DTL advancesDtl = null;

        if (row > -1) {

            advancesDtl = (SWK_DTL) panel.tblAdvances.getValueAt(row, ADVANCES_SC.bean);

            panel.tblAdvances.removeRow(row);
            summaryLessAmount();
        }

        return advancesDtl;
    }

    /**
     * Returns every advance line, then empties the table and refreshes the less amounts, so the
     * caller gets back what was removed.
     */
    protected List<SWK_DTL> clearAdvancesTbl() {

        List<SWK_DTL> list = new ArrayList<SWK_DTL>();

        for (int i = 0; i < panel.tblAdvances.getRowCount(); i++) {

            SWK_DTL advancesDtl = (SWK_DTL) panel.tblAdvances.getValueAt(i, ADVANCES_SC.bean);

            list.add(advancesDtl);
        }

        panel.tblAdvances.removeRow();
        summaryLessAmount();

        return list;
    }

    /**
     * Returns the advance lines in table order without changing the table.
     */
    protected List<SWK_DTL> getAdvancesList() {

        List<SWK_DTL> list = new ArrayList<SWK_DTL>();

        for (int i = 0; i < panel.tblAdvances.getRowCount(); i++) {

            SWK_DTL advancesDtl = (SWK_DTL) panel.tblAdvances.getValueAt(i, ADVANCES_SC.bean);

            list.add(advancesDtl);
        }

        return list;
    }

    /**
     * Enables or disables btnOtherCodeAdd, btnRowDelete, btnAdd, btnDelete and both rate fields;
     * the stored flag also makes isTableCellEditable refuse every cell.
     */
    protected void setEditFlg(boolean isEnabled) {

        this.editFlg = isEnabled;

        panel.btnOtherCodeAdd.setEnabled(isEnabled);
        panel.btnRowDelete.setEnabled(isEnabled);

        panel.btnAdd.setEnabled(isEnabled);
        panel.btnDelete.setEnabled(isEnabled);

        panel.numSumRate.setEditable(isEnabled);

        panel.numLessRate.setEditable(isEnabled);
    }

    /**
     * Copies the header customer's code into rows of the logged-in company whose item takes a
     * customer; other companies' rows and a null customer leave the table unchanged.
     */
    protected void setDetailCustomer(Customer bean) {

        TTable tbl = panel.tblDetail;
        int maxRow = tbl.getRowCount();

        if (bean == null) {
            return;
        }

        for (int row = 0; row < maxRow; row++) {
            String kCompanyCode = tbl.getRowValueAt(row, DETAIL_SC.kCompanyCode).toString();

            if (kCompanyCode.equals(getCompany().getCode())) {
                Item item = getValidItemEntity(row);

                if (item != null && CustomerType.NONE != item.getClientType()) {
                    tbl.setRowValueAt(bean.getCode(), row, DETAIL_SC.customerCode);
                }
            }

        }

    }

    /**
     * Stores the slip type read by the PE kind checks when saving and validating.
     */
    protected void setSlipTypeNo(SlipType slipType) {

        this.slipType = slipType;

    }

    protected void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * Looks up a company: an empty code gives null, the logged-in company is returned directly,
     * others come from mapCompany or from CompanyManager and are cached, including a null answer.
     * A TException returns null and caches nothing.
     */
    public Company getCompany(String companyCode) {
        try {
            if (Util.isNullOrEmpty(companyCode)) {
                return null;
            }

            if (companyCode.equals(getCompanyCode())) {
                return getCompany();
            }

            if (mapCompany.containsKey(companyCode)) {
                return mapCompany.get(companyCode);
            }

            Company bean = (Company) request(CompanyManager.class, "get", companyCode);
            mapCompany.put(companyCode, bean);

            return bean;

        } catch (TException e) {
            return null;
        }

    }

    /**
     * Fetches a company's port control with item information; an empty code returns null. A
     * warning is shown when nothing is found or the result has no company code. If the request
     * throws, errorHandler runs and the PortControl constructed at the start is returned.
     */
    public PortControl getPortControl(String code) {
        PortControl bean = new PortControl();

        try {
            if (Util.isNullOrEmpty(code)) {
                return null;
            }

            bean = (PortControl) request(getPortControlModelClass(), "getIncludeItemInfo", code);

            if (bean == null || Util.isNullOrEmpty(bean.getCompanyCode())) {
                showMessage("W01123",
                        getWord("C00053") + ":" + code,
                        getWord("CPE0051")
                );

            }

        } catch (TException e) {
            errorHandler(e);
        }

        return bean;
    }

    /**
     * Model class requested by getPortControl; an override changes which manager serves the
     * lookup.
     */
    protected Class getPortControlModelClass() {
        return PortControlManager.class;
    }
}
