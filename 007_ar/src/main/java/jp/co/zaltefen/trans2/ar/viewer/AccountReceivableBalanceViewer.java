/*
 * Builds and fills the receivable balance screen inside a TFrameViewer. init reads the book's
 * search condition and derives the two grouping titles, then creates the header fields and the
 * table and lays them out, and last attaches a controller for the drill-down button. drawHeader
 * copies header values and condition flags into read-only fields. drawDetail rebuilds the table
 * from the ledger rows, merging each detailLower row with the row before it and turning sum rows
 * into labelled total lines. The SC constants key the table columns, and every row list must
 * follow the order in which initComponent adds them.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

public class AccountReceivableBalanceViewer extends TViewerLayout {

    /**
     * Column keys for tbl; the controller uses the same keys to read values from the selected row,
     * so renaming one breaks those lookups.
     */
    public enum SC {

        group1Code,

        group1Name,

        group2Code,

        group2Name,

        currencyCode,

        PreviousMonthZan,

        MonthPosted,

        MonthPayment,

        MonthBalance,

        PreviousMonthZanForeign,

        MonthPostedForeign,

        MonthPaymentForeign,

        MonthBalanceForeign,

        rowType
    }

    /**
     * Public because AccountReceivableBalanceViewerController reaches it directly to attach the
     * drill-down listener.
     */
    public TButton btnDrillDown;

    protected TLabelField ctrlDepartmentCode;

    protected TTextField ctrlDepartmentName;

    /**
     * Display name of the first management angle in the condition, used as prefix for the first
     * two column titles and inside the group1 sum label.
     */
    protected String group1Title;

    /**
     * Display name of the second management angle, used to prefix the two group2 column titles.
     */
    protected String group2Title;

    protected TLabelField ctrlOrganizationCode;

    protected TLabelField ctrlDepCode;

    protected TLabelField ctrlUpdate;

    protected TLabelPopupCalendar ctrlSlipDateFrom;

    protected TLabelPopupCalendar ctrlSlipDateTo;

    /**
     * Header field whose word depends on whether the first management angle is CUSTOMER.
     */
    protected TLabelField soto;

    protected JSeparator sep;

    protected TTable tbl;

    /**
     * Search condition taken from the book in init; drawHeader and drawDetail both read it, so
     * init must run before either.
     */
    protected AccountReceivableBalanceBookGetterCondition condition;

    protected AccountReceivableBalanceViewerController controller;

    public void init(TFrameViewer viewer) {

        // Must precede initComponent, because the column titles are built from group1Title and
        // group2Title, which come from this condition.
        this.condition = ((AccountReceivableBalanceBook) getBook()).getCondition();

        // Indexes 0 and 1 are read without a check, so the condition must carry at least two
        // management angle search conditions.
        group1Title = getWord(ManagementAngle.getName(
            condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));
        group2Title = getWord(ManagementAngle.getName(
            condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));

        // Order matters: titles first, then components, then layout, and the controller last,
        // since it attaches its listener to btnDrillDown, which exists only after initComponent.
        initComponent();

        allocateComponent(viewer);

        controller = new AccountReceivableBalanceViewerController(viewer, condition);
    }

    protected void initComponent() {
        this.btnDrillDown = new TButton();

        this.ctrlDepartmentCode = new TLabelField();

        this.ctrlDepartmentName = new TTextField();

        this.ctrlOrganizationCode = new TLabelField();

        this.ctrlDepCode = new TLabelField();

        this.ctrlUpdate = new TLabelField();

        this.ctrlSlipDateFrom = new TLabelPopupCalendar();

        this.ctrlSlipDateTo = new TLabelPopupCalendar();

        this.soto = new TLabelField();

        this.sep = new JSeparator();

        this.tbl = new TTable();

        // The order of these calls fixes the order in which drawDetail appends row values; every
        // row list carries 14 entries, one per column.
        tbl.addColumn(SC.group1Code, group1Title + getWord("C00174"), 100);
        tbl.addColumn(SC.group1Name, group1Title + getWord("C00518"), 200);
        tbl.addColumn(SC.group2Code, group2Title + getWord("C00174"), 100);
        tbl.addColumn(SC.group2Name, group2Title + getWord("C00518"), 200);
        tbl.addColumn(SC.currencyCode, getWord("C00371"), 60, SwingConstants.CENTER);
        tbl.addColumn(SC.PreviousMonthZan, getWord("C01817"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPosted, getWord("C02489"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPayment, getWord("C02503"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthBalance, getWord("C01818"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.PreviousMonthZanForeign, getWord("C02488"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPostedForeign, getWord("C02490"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPaymentForeign, getWord("C02568"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthBalanceForeign, getWord("C02493"), 100, SwingConstants.RIGHT);

        // The untitled last column holds each row's RowType so the controller can tell detail rows
        // from sum rows on the selected line.
        tbl.addColumn(SC.rowType, "", -1, false);
    }

    protected void allocateComponent(TFrameViewer viewer) {

        // The fixed 110x25 size, set as preferred, maximum and minimum, keeps the button from
        // being resized in pnlTopAdd; F11 is registered as its shortcut key.
        this.btnDrillDown.setLangMessageID("C10017");
        this.btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
        this.btnDrillDown.setPreferredSize(new Dimension(110, 25));
        this.btnDrillDown.setMaximumSize(new Dimension(110, 25));
        this.btnDrillDown.setMinimumSize(new Dimension(110, 25));

        GridBagConstraints gc = new GridBagConstraints();
        // The EAST anchor with a 10-pixel right inset pins the button to the right edge of the top
        // panel.
        gc.insets = new Insets(0, 0, 0, 10);
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.EAST;
        viewer.pnlTopAdd.add(this.btnDrillDown, gc);

        // With a null layout every header control is placed by setLocation at absolute pixels, in
        // rows at y = 10, 30 and 50 within the fixed 80-pixel height.
        viewer.pnlHeader.setLayout(null);
        int range = 0;
        viewer.pnlHeader.setPreferredSize(new Dimension(range, 80));
        viewer.pnlHeader.setMaximumSize(new Dimension(range, 80));
        viewer.pnlHeader.setMinimumSize(new Dimension(range, 80));
        viewer.pnlHeader.setBackground(new Color(250, 250, 250));

        this.ctrlDepartmentCode.setEditable(false);
        this.ctrlDepartmentCode.setOpaque(false);
        this.ctrlDepartmentCode.getField().setOpaque(false);
        this.ctrlDepartmentCode.setLabelSize(75);
        this.ctrlDepartmentCode.setFieldSize(80);
        this.ctrlDepartmentCode.setLangMessageID("C00467");
        this.ctrlDepartmentCode.setLocation(10, 10);
        viewer.pnlHeader.add(this.ctrlDepartmentCode);

        this.ctrlDepartmentName.setEditable(false);
        this.ctrlDepartmentName.setOpaque(false);
        this.ctrlDepartmentName.setSize(150, 20);
        // Placed directly after the code control using its current x and width, so it depends on
        // the label and field sizes set just above.
        this.ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        viewer.pnlHeader.add(this.ctrlDepartmentName);

        this.ctrlOrganizationCode.setEditable(false);
        this.ctrlOrganizationCode.setOpaque(false);
        this.ctrlOrganizationCode.getField().setOpaque(false);
        this.ctrlOrganizationCode.setFieldSize(230);
        this.ctrlOrganizationCode.setLabelSize(75);
        this.ctrlOrganizationCode.setLangMessageID("C00335");
        this.ctrlOrganizationCode.setLocation(10, 30);
        viewer.pnlHeader.add(this.ctrlOrganizationCode);

        this.ctrlDepCode.setEditable(false);
        this.ctrlDepCode.setOpaque(false);
        this.ctrlDepCode.getField().setOpaque(false);
        this.ctrlDepCode.setFieldSize(175);
        this.ctrlDepCode.setLabelSize(75);
        this.ctrlDepCode.setLangMessageID("C00904");
        this.ctrlDepCode.setLocation(325, 30);
        viewer.pnlHeader.add(this.ctrlDepCode);

        this.soto.setEditable(false);
        this.soto.setOpaque(false);
        this.soto.getField().setOpaque(false);
        this.soto.setFieldSize(175);
        this.soto.setLabelSize(75);
        this.soto.setLangMessageID("C10016");

        this.soto.setLocation(325, 50);
        viewer.pnlHeader.add(this.soto);

        this.ctrlUpdate.setEditable(false);
        this.ctrlUpdate.setOpaque(false);
        this.ctrlUpdate.getField().setOpaque(false);
        this.ctrlUpdate.setFieldSize(230);
        this.ctrlUpdate.setLabelSize(75);
        this.ctrlUpdate.setLangMessageID("C01069");
        this.ctrlUpdate.setLocation(10, 50);
        viewer.pnlHeader.add(this.ctrlUpdate);

        this.ctrlSlipDateFrom.setEditable(false);
        this.ctrlSlipDateFrom.setOpaque(false);
        this.ctrlSlipDateFrom.setLabelSize(75);
        // Width is 150 plus the calendar's own size plus 5.
        this.ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
        this.ctrlSlipDateFrom.setLocation(288, 10);
        this.ctrlSlipDateFrom.setLangMessageID("C00599");
        viewer.pnlHeader.add(this.ctrlSlipDateFrom);

        this.ctrlSlipDateTo.setEditable(false);
        this.ctrlSlipDateTo.setOpaque(false);
        this.ctrlSlipDateTo.setLabelSize(75);
        this.ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
        // Sits 100 pixels right of the From control (288 to 388) on the same row.
        this.ctrlSlipDateTo.setLocation(388, 10);
        this.ctrlSlipDateTo.setLangMessageID("\uff5e");
        viewer.pnlHeader.add(this.ctrlSlipDateTo);

        viewer.pnlDetail.setLayout(new GridBagLayout());

        tbl.setSortOff();
        tbl.setTableKeyName("AccountReceivableDetail");

        tbl.addSpreadSheetSelectChange(btnDrillDown);

        // A fresh constraints object, so the button's EAST anchor and insets do not carry over;
        // BOTH fill with weight 1 lets the table take all spare space.
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        viewer.pnlDetail.add(tbl, gc);

        tbl.restoreTable();
    }

    /**
     * Fills the read-only header fields; the header is cast to AccountReceivableBalanceBookHeader
     * without a check, and the other values come from condition.
     */
    public void drawHeader(LedgerSheetHeader header) {
        AccountReceivableBalanceBookHeader h = (AccountReceivableBalanceBookHeader) header;

        ctrlDepartmentCode.setValue(h.getDepartmentCode());
        ctrlDepartmentName.setValue(h.getDepartmentName());
        ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

        // One of two words is shown depending on whether departments under the selected one are
        // included in the output.
        if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
            ctrlDepCode.setValue(getWord("C00461"));
        } else {
            ctrlDepCode.setValue(getWord("C00460"));
        }

        ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getSlipDateFrom()));
        ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getSlipDateTo()));

        // Four cases over the approve and entry flags (approve only, entry only, both, neither),
        // each picking a different word combination that ends with the C00169 word.
        if (condition.isApprove() && !condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));
        } else if (condition.isEntry() && !condition.isApprove()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));
        } else if (condition.isApprove() && condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));
        } else {
            ctrlUpdate.setValue(getWord("C00169"));
        }

        ManagementAngleSearchCondition c = condition.getManagementAngleSearchConditions().get(0);
        if (ManagementAngle.CUSTOMER == c.getManagementAngle()) {
            soto.setValue(getWord("C00408"));
        } else {
            soto.setValue(getWord("C00077"));
        }
    }

    /**
     * Clears and rebuilds the table; each detail is cast to AccountReceivableBalanceBookDetail
     * without a check.
     */
    public void drawDetail(List<LedgerSheetDetail> detail) throws TException {
        tbl.removeRow();

        tbl.restoreTable();

        // Code of the company's key currency; rows in that currency get blank foreign-amount
        // columns.
        String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
        for (int i = 0; i < detail.size(); i++) {
            AccountReceivableBalanceBookDetail row = (AccountReceivableBalanceBookDetail) detail.get(i);
            // Only detailLower and the three sum types add a table row; a row of any other type
            // adds none and is read only as the predecessor of the next detailLower row.
            if (RowType.detailLower == row.getRowType()) {
                // the preceding row holds the codes, the currency and the foreign-currency amounts
                AccountReceivableBalanceBookDetail preRow = (AccountReceivableBalanceBookDetail) detail.get(i - 1);
                List<Object> list = new ArrayList<Object>();
                list.add(preRow.getGroup1Code());
                // Names come from the lower row while both codes come from the preceding row.
                list.add(row.getGroup1Name());
                list.add(preRow.getGroup2Code());
                list.add(row.getGroup2Name());
                list.add(preRow.getCurrencyCode());
                // The lower row's four amounts fill the base-currency columns, each formatted with
                // that row's own decimal places.
                list.add(NumberFormatUtil.formatNumber(row.getPreviousBalance(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getOccur(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getCashIn(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getBalance(), row.getDecimalPoint()));
                // With key currency USD and preceding-row currency USD the four foreign columns
                // get empty strings; with EUR they get the preceding row's amounts, formatted with
                // its own decimal places.
                if (keyCurrency.equals(preRow.getCurrencyCode())) {
                    list.add("");
                    list.add("");
                    list.add("");
                    list.add("");
                } else {
                    list.add(NumberFormatUtil.formatNumber(preRow.getPreviousBalance(), preRow.getDecimalPoint()));
                    list.add(NumberFormatUtil.formatNumber(preRow.getOccur(), preRow.getDecimalPoint()));
                    list.add(NumberFormatUtil.formatNumber(preRow.getCashIn(), preRow.getDecimalPoint()));
                    list.add(NumberFormatUtil.formatNumber(preRow.getBalance(), preRow.getDecimalPoint()));
                }
                // RowType goes last, into the untitled column the controller reads back.
                list.add(row.getRowType());

                tbl.addRow(list);
            } else if (RowType.group1Sum == row.getRowType() || RowType.departmentSum == row.getRowType()
                    || RowType.allSum == row.getRowType()) {
                List<Object> list = new ArrayList<Object>();
                // Sum rows leave both code columns and the group1 name column empty and put the
                // bracketed label into the group2 name column.
                list.add("");
                list.add("");
                list.add("");
                String title = "";
                if (RowType.group1Sum == row.getRowType()) {
                    // For example, a first angle titled Customer yields "<Customer" followed by
                    // the C01899 word and ">".
                    title = "<" + group1Title + getWord("C01899") + ">";
                } else if (RowType.departmentSum == row.getRowType()) {
                    title = "<" + getWord("C02506") + ">";
                } else if (RowType.allSum == row.getRowType()) {
                    title = "<" + getWord("C01787") + ">";
                }
                list.add(title);
                list.add(row.getCurrencyCode());
                list.add(NumberFormatUtil.formatNumber(row.getPreviousBalance(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getOccur(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getCashIn(), row.getDecimalPoint()));
                list.add(NumberFormatUtil.formatNumber(row.getBalance(), row.getDecimalPoint()));
                // Sum rows never show foreign amounts, whatever their currency.
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add(row.getRowType());

                tbl.addRow(list);
            }
        }
    }
}
