/*
 * Builds a modal-capable search dialog: a result table on top, a criteria panel below it with
 * borrowing-number and borrowed-date ranges and three buttons, and a management selection unit to
 * its right. Button actions call the controller passed in: Search runs checkDialog and then
 * searchData, Enter runs confirmData, and Cancel hides the dialog. The constructor must store ctrl
 * before initSpreadSheet runs, because the table's column widths are read from ctrl.ctlDto.
 * initSpreadSheet in turn needs the table and Enter button that initComponents creates.
 */
package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;

public class LM0010LoanPayableRegSearchDialog extends TDialog {

    /**
     * Controller that validates, searches and confirms; its ctlDto also decides which
     * management-division columns get a width.
     */
    protected LM0010LoanPayableRegSearchDialogCtrl ctrl;

    protected boolean isSettle = false;

    protected TPanel main;

    protected TPanel detail;

    protected TButton btnCancel;

    protected TButton btnEnter;

    protected TButton btnSearch;

    protected TLabelField ctrlBorrowingNoBegin;

    protected TLabelField ctrlBorrowingNoEnd;

    protected TLabelPopupCalendar dtBorrowedMoneyDayBegin;

    protected TLabelPopupCalendar dtBorrowedMoneyDayEnd;

    protected TLabel lblDash1;

    protected TLabel lblDash2;

    protected TPanel pnlCombine;

    protected TPanel pnlDetails2;

    protected TPanel pnlDetail;

    protected TLoanManagementSelectMultiUnit ctrlLoanManagementSelectMultiUnit;

    protected TTable ssJournal;

    public LM0010LoanPayableRegSearchDialog(Frame parent, boolean modal,
            LM0010LoanPayableRegSearchDialogCtrl ctrl, String strTitleID) {
        super(parent, modal);
        this.ctrl = ctrl;
        setLangMessageID(strTitleID);

        // Must run before initSpreadSheet, which uses ssJournal and btnEnter; without it both are
        // still null there.
        initComponents();

        initSpreadSheet();
        super.initDialog();
    }

    protected void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints;

        ctrlLoanManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
        pnlDetails2 = new TPanel();
        dtBorrowedMoneyDayBegin = new TLabelPopupCalendar();
        dtBorrowedMoneyDayEnd = new TLabelPopupCalendar();
        ctrlBorrowingNoEnd = new TLabelField();
        ctrlBorrowingNoBegin = new TLabelField();
        pnlCombine = new TPanel();
        btnSearch = new TButton();
        btnEnter = new TButton();
        btnCancel = new TButton();
        lblDash2 = new TLabel();
        lblDash1 = new TLabel();
        ssJournal = new TTable();
        pnlDetail = new TPanel();
        main = new TPanel();

        setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();

        // With no layout manager, every child is placed by its own setLocation and fixed size, so
        // the coordinates below are absolute within this 800 by 620 panel.
        main.setLayout(null);
        TGuiUtil.setComponentSize(main, new Dimension(800, 620));

        pnlDetail.setLayout(new BorderLayout());
        TGuiUtil.setComponentSize(pnlDetail, new Dimension(770, 305));

        TGuiUtil.setComponentSize(ssJournal, new Dimension(0, 0));
        // In the CENTER region the table fills whatever space pnlDetail has, so its zero preferred
        // size does not leave it empty.
        pnlDetail.add(ssJournal, java.awt.BorderLayout.CENTER);

        // Links btnEnter to the table's selection changes; initSpreadSheet makes the same call
        // again.
        ssJournal.addSpreadSheetSelectChange(btnEnter);

        ssJournal.setEnterToButton(true);

        pnlDetail.setLocation(10, 5);

        main.add(pnlDetail);

        pnlDetails2.setLayout(null);
        TGuiUtil.setComponentSize(pnlDetails2, new Dimension(375, 280));

        ctrlBorrowingNoBegin.setFieldSize(75);
        ctrlBorrowingNoBegin.setLabelSize(70);
        ctrlBorrowingNoBegin.setLangMessageID("C01895");
        ctrlBorrowingNoBegin.setTabControlNo(1);
        ctrlBorrowingNoBegin.setMaxLength(10);
        ctrlBorrowingNoBegin.setImeMode(false);
        ctrlBorrowingNoBegin.setLocation(25, 75);
        pnlDetails2.add(ctrlBorrowingNoBegin);
        lblDash2.setLangMessageID("C01333");
        lblDash2.setSize(15, 20);
        // Reads the Begin field's position and width after its size calls, placing the dash 5
        // pixels past its right edge; the End field then starts at the dash's right edge.
        lblDash2.setLocation(ctrlBorrowingNoBegin.getX() + ctrlBorrowingNoBegin.getWidth() + 5, 75);
        pnlDetails2.add(lblDash2);
        ctrlBorrowingNoEnd.setFieldSize(75);
        ctrlBorrowingNoEnd.setLabelSize(70);
        ctrlBorrowingNoEnd.setLangMessageID("C01895");
        ctrlBorrowingNoEnd.setTabControlNo(2);
        ctrlBorrowingNoEnd.setMaxLength(10);
        ctrlBorrowingNoEnd.setImeMode(false);
        ctrlBorrowingNoEnd.setLocation(lblDash2.getX() + lblDash2.getWidth(), 75);
        pnlDetails2.add(ctrlBorrowingNoEnd);

        dtBorrowedMoneyDayBegin.setLabelSize(80);
        dtBorrowedMoneyDayBegin.setLangMessageID("C02815");
        dtBorrowedMoneyDayBegin.setTabControlNo(3);
        // Puts the date row 10 pixels below the bottom of the borrowing-number row.
        dtBorrowedMoneyDayBegin.setLocation(15, ctrlBorrowingNoBegin.getY() + ctrlBorrowingNoBegin.getHeight() + 10);
        dtBorrowedMoneyDayBegin.setValue(null);
        pnlDetails2.add(dtBorrowedMoneyDayBegin);

        lblDash1.setLangMessageID("C01333");
        lblDash1.setSize(15, 20);
        // Begin sits at x 15, so width + 20 lands the dash 5 pixels past the Begin calendar's
        // right edge.
        lblDash1.setLocation(dtBorrowedMoneyDayBegin.getWidth() + 20, dtBorrowedMoneyDayBegin.getY());
        pnlDetails2.add(lblDash1);

        dtBorrowedMoneyDayEnd.setLabelSize(80);
        dtBorrowedMoneyDayEnd.setLangMessageID("C02815");
        dtBorrowedMoneyDayEnd.setTabControlNo(4);
        // Starts 10 pixels left of the dash's right edge, which is 5 pixels right of the dash's
        // left edge since the dash is 15 wide.
        dtBorrowedMoneyDayEnd.setLocation(lblDash1.getX() + lblDash1.getWidth() - 10, dtBorrowedMoneyDayBegin.getY());
        dtBorrowedMoneyDayEnd.setValue(null);
        pnlDetails2.add(dtBorrowedMoneyDayEnd);

        btnSearch.setLangMessageID("C00155");
        btnSearch.setTabControlNo(5);
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(23, 90);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor covers validation and search; when checkDialog returns false,
                // the search is skipped and the cursor is still restored.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                if (ctrl.checkDialog()) {
                    ctrl.searchData();
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Leaves a 130-pixel gap below the date row before the button row.
        btnSearch.setLocation(30, dtBorrowedMoneyDayBegin.getY() + dtBorrowedMoneyDayBegin.getHeight() + 130);
        pnlDetails2.add(btnSearch);

        btnEnter.setLangMessageID("C01019");
        btnEnter.setTabControlNo(6);
        btnEnter.setShortcutKey(KeyEvent.VK_F8);
        btnEnter.setSize(23, 90);
        btnEnter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.confirmData();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // Starts disabled; no line in this class enables it directly, only the table's
        // selection-change link to btnEnter.
        btnEnter.setEnabled(false);
        btnEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 20, btnSearch.getY());
        pnlDetails2.add(btnEnter);

        btnCancel.setLangMessageID("C00405");
        btnCancel.setTabControlNo(7);
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(23, 90);
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Hides without disposing, so the same dialog object and its fields remain for
                // later use.
                setVisible(false);
            }
        });
        btnCancel.setLocation(btnEnter.getX() + btnEnter.getWidth() + 20, btnEnter.getY());
        pnlDetails2.add(btnCancel);

        // pnlDetail is at y 5 and is 305 high, so this panel sits at y 320, 10 pixels below it.
        pnlDetails2.setLocation(10, pnlDetail.getY() + pnlDetail.getHeight() + 10);
        main.add(pnlDetails2);


        ctrlLoanManagementSelectMultiUnit.setTabControlNo(8);
        // pnlDetails2 starts at x 10 and is 375 wide, so the unit lands at x 415 and y 320.
        ctrlLoanManagementSelectMultiUnit.setLocation(pnlDetails2.getX() + pnlDetails2.getWidth() + 30, pnlDetails2
                .getY());
        // main has no layout manager, so these constraints are not applied; the setLocation above
        // fixes the position.
        main.add(ctrlLoanManagementSelectMultiUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // main is the only cell, at 0,0, of the dialog's GridBagLayout.
        getContentPane().add(main, gridBagConstraints);

        // Sizes the dialog to its contents' preferred sizes before the first focus request.
        pack();

        // Puts the caret in the first range field so typing can start at once.
        ctrlBorrowingNoBegin.requestTextFocus();

    }

    protected void initSpreadSheet() {

        TCompanyInfo companyInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        // Both arrays are read at indexes 0 to 5, so the company info must supply at least six
        // entries each.
        boolean[] visibleColumns = companyInfo.isUseManageDivs();
        String[] labelColumns = companyInfo.getManageDivNames();
        // Uses the company's division name when that division is in use, else the fixed message ID
        // for that column.
        String labelColumn1 = visibleColumns[0] ? labelColumns[0] : "C01025";
        String labelColumn2 = visibleColumns[1] ? labelColumns[1] : "C01027";
        String labelColumn3 = visibleColumns[2] ? labelColumns[2] : "C01029";
        String labelColumn4 = visibleColumns[3] ? labelColumns[3] : "C01031";
        String labelColumn5 = visibleColumns[4] ? labelColumns[4] : "C01033";
        String labelColumn6 = visibleColumns[5] ? labelColumns[5] : "C01035";

        // Twenty labels to match the twenty widths and the twenty data-source columns below;
        // positions 4 to 9 hold the six division labels.
        String[] labels = { "SIM", "C01895", "C02690", "C00533", labelColumn1, labelColumn2, labelColumn3, labelColumn4,
                labelColumn5, labelColumn6, "C00384", "C02887", "C02696", "C00665", "C00556", "C00126", "C02815",
                "C03071", "C03072", ""

        };

        // A width of 0 keeps a column out of view: divisions 4 to 9 show at width 8 only when the
        // matching ctlDto flag is true, and column 19 is always hidden.
        int[] sWidth = new int[20];
        sWidth[0] = 3;
        sWidth[1] = 5;
        sWidth[2] = 8;
        sWidth[3] = 8;
        sWidth[4] = ctrl.ctlDto.isLM_KNR_KBN_1() ? 8 : 0;
        sWidth[5] = ctrl.ctlDto.isLM_KNR_KBN_2() ? 8 : 0;
        sWidth[6] = ctrl.ctlDto.isLM_KNR_KBN_3() ? 8 : 0;
        sWidth[7] = ctrl.ctlDto.isLM_KNR_KBN_4() ? 8 : 0;
        sWidth[8] = ctrl.ctlDto.isLM_KNR_KBN_5() ? 8 : 0;
        sWidth[9] = ctrl.ctlDto.isLM_KNR_KBN_6() ? 8 : 0;
        sWidth[10] = 15;
        sWidth[11] = 10;
        sWidth[12] = 10;
        sWidth[13] = 6;
        sWidth[14] = 6;
        sWidth[15] = 6;
        sWidth[16] = 7;
        sWidth[17] = 7;
        sWidth[18] = 7;
        sWidth[19] = 0;

        ssJournal.initSpreadSheet(labels, sWidth);

        CellStyleModel stDefault = ssJournal.getDefaultCellStyle();

        // right alignment
        CellStyleModel stEditFalseRight = new JCCellStyle(stDefault);
        stEditFalseRight.setHorizontalAlignment(SwingConstants.RIGHT);

        // center alignment
        CellStyleModel stEditFalseCenter = new JCCellStyle(stDefault);
        stEditFalseCenter.setHorizontalAlignment(SwingConstants.CENTER);

        // Row -997 gets these styles: columns 0, 16, 17 and 18 centered, and 11, 12, 14 and 15
        // right-aligned; the other columns keep the default style.
        ssJournal.setCellStyle(-997, 0, stEditFalseCenter);
        ssJournal.setCellStyle(-997, 11, stEditFalseRight);
        ssJournal.setCellStyle(-997, 12, stEditFalseRight);
        ssJournal.setCellStyle(-997, 14, stEditFalseRight);
        ssJournal.setCellStyle(-997, 15, stEditFalseRight);
        ssJournal.setCellStyle(-997, 16, stEditFalseCenter);
        ssJournal.setCellStyle(-997, 17, stEditFalseCenter);
        ssJournal.setCellStyle(-997, 18, stEditFalseCenter);

        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.addSpreadSheetSelectChange(btnEnter);

        // Twenty columns to line up with labels and sWidth, and no rows, so the table opens empty.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(20);
        ds.setNumRows(0);
        ssJournal.setDataSource(ds);
    }

}
