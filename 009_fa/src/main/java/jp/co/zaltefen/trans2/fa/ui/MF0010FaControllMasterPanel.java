/*
 * Builds a fixed 800x600 panel with a strip of three image buttons (edit, delete, Excel) above a
 * grid table whose columns are indexed by the SC enum. Each button listener shows the wait cursor,
 * hands the click to the matching ctrl method, then restores the default cursor, so the panel
 * itself holds no business logic. The constructor stores ctrl, builds every component, and only
 * then calls the base initPanel. initComponents ends by calling initSpreadSheet, which relies on
 * btnEdit and ssFaCtl already existing, and which gives the table its titles, widths, frozen
 * column, an empty data source and per-column alignment.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産管理マスタ
 */
public class MF0010FaControllMasterPanel extends TPanelBusiness {

    /**
     * Receives every button click. It is assigned in the constructor before initComponents runs,
     * and the anonymous listeners read this field at click time.
     */
    protected MF0010FaControllMasterPanelCtrl ctrl;

    /**
     * Header strip holding the three buttons in one GridBagLayout row, fixed at 800x40 and placed
     * at grid row 0 of the panel.
     */
    TMainHeaderPanel pnlButton;

    /**
     * Besides its own click handler, this button is passed to ssFaCtl.addSpreadSheetSelectChange
     * in initSpreadSheet, so it must be created before the table is set up.
     */
    public TImageButton btnEdit;

    public TImageButton btnDelete;

    public TImageButton btnExcel;

    /** スプレッドシートのコンポーネント */
    public TTable ssFaCtl;

    /**
     * ss列
     */
    public static enum SC {
        /**
         * Each constant's ordinal is a column index in ssFaCtl, so the order here must match
         * ssColumnTitle and columnWidths in initSpreadSheet, which hold 24 entries each, like this
         * enum. Inserting or reordering a constant shifts every frozen-column and cell-style index
         * that uses ordinal().
         */
        kaiCode, kaiName, trueAssetNoKbn, trueAssetNoLen, assetNoKbn, assetNoLen, fiscalYear, fiscalPeriod, journalCnt,

        deprJournal, assyukuJournal, sellZeiCode, sellZeiNames, buyZeiCode, buyZeiNames, consKbn, detKbn,

        assetGroupKbn, knrKbn1, knrName1, knrKbn2, knrName2, knrKbn3, knrName3

    }

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public MF0010FaControllMasterPanel(MF0010FaControllMasterPanelCtrl ctrl) {
        // Stored first so that ctrl is in place before any listener is attached.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents has created and added every component, including the
        // table set up in initSpreadSheet.
        super.initPanel();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {

        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());

        // Equal maximum, minimum and preferred sizes pin the panel at 800x600.
        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));

        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The strip uses horizontal fill but no weight, so it keeps its 40 px height, and all
        // spare space goes to the table.
        add(pnlButton, gridBagConstraints);

        btnEdit = new TImageButton(IconType.EDIT);
        btnEdit.setLangMessageID("C00481");
        btnEdit.setMaximumSize(new java.awt.Dimension(130, 25));
        btnEdit.setMinimumSize(new java.awt.Dimension(130, 25));
        btnEdit.setPreferredSize(new java.awt.Dimension(130, 25));
        // Tab control numbers 1 to 3 go to the three buttons and 4 to the table, matching their
        // order left to right, then down.
        btnEdit.setTabControlNo(1);
        btnEdit.setShortcutKey(KeyEvent.VK_F3);

        gridBagConstraints = new GridBagConstraints();
        // Only the first button has a left inset. The later buttons use left 0 and right 10, so
        // each gap is 10 px: btnEdit's right 10 plus btnDelete's left 0.
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnEdit, gridBagConstraints);
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is set on the panel and is shown for the length of the
                // synchronous ctrl call.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnEdit_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        btnDelete = new TImageButton(IconType.DELETE);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new java.awt.Dimension(130, 25));
        btnDelete.setMinimumSize(new java.awt.Dimension(130, 25));
        btnDelete.setPreferredSize(new java.awt.Dimension(130, 25));
        btnDelete.setTabControlNo(2);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDelete, gridBagConstraints);
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnDelete_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        btnExcel = new TImageButton(IconType.EXCEL);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new java.awt.Dimension(130, 25));
        btnExcel.setMinimumSize(new java.awt.Dimension(130, 25));
        btnExcel.setPreferredSize(new java.awt.Dimension(130, 25));
        btnExcel.setTabControlNo(3);
        btnExcel.setShortcutKey(KeyEvent.VK_F8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnExcel, gridBagConstraints);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExcel_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        ssFaCtl = new TTable();
        ssFaCtl.setTabControlNo(4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 1 is left empty. GridBagLayout gives an empty row no height, so the table sits
        // directly below the strip.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Weights of 1.0 on both axes let the table absorb all space the unweighted strip does not
        // use.
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(ssFaCtl, gridBagConstraints);

        // スプレッドシート初期化
        initSpreadSheet();
    }

    /**
     * スプレッドシート初期化
     */
    protected void initSpreadSheet() {

        // 列タイトル
        String[] ssColumnTitle = { getWord("C00596"), getWord("C00685"), getWord("C01316"),
                getWord("C01891") + getWord("C01054"), getWord("C01105") + getWord("C00094"),
                getWord("C01105") + getWord("C01054"), getWord("C00052"), getWord("C00752"),
                getWord("C00298") + getWord("C00094"), getWord("C00275") + getWord("C00298") + getWord("C00094"),
                getWord("C10799"), getWord("C00026") + getWord("C00573"), getWord("C00026") + getWord("C00775"),
                getWord("C00201") + getWord("C00573"), getWord("C00201") + getWord("C00775"),

                getWord("C04023"), getWord("C04024"), getWord("C04025"), getWord("C04026"), getWord("C04027"),
                getWord("C04028"), getWord("C04029"), getWord("C04030"), getWord("C04031") };
        // 列幅
        int[] columnWidths = { 8, 25, 10, 10, 8, 8, 5, 4, 8, 8, 10, 10, 25, 10, 25, 14, 14, 14, 12, 12, 12, 12, 12, 12 };

        // 初期化
        ssFaCtl.initSpreadSheet(ssColumnTitle, columnWidths);

        // 固定列
        ssFaCtl.setFrozenColumns(SC.kaiCode.ordinal() + 1);

        ssFaCtl.setHorizSBPosition(1);
        ssFaCtl.setVertSBPosition(1);

        // Registers btnEdit with the table's selection-change hook. What that hook does with the
        // button is defined inside TTable.
        ssFaCtl.addSpreadSheetSelectChange(btnEdit);

        // データソース
        JCVectorDataSource ds = new JCVectorDataSource();
        // Zero rows, so the table starts empty until rows are supplied through this data source.
        ds.setNumRows(0);
        ssFaCtl.setDataSource(ds);

        // スタイル設定
        CellStyleModel center = (CellStyleModel) ssFaCtl.getCellStyle(0, 0).clone();
        // Both styles are clones of cell (0,0)'s style, so they keep its other attributes, and
        // changing their alignment does not alter the style they were copied from.
        center.setHorizontalAlignment(SwingConstants.CENTER);

        CellStyleModel right = (CellStyleModel) ssFaCtl.getCellStyle(0, 0).clone();
        right.setHorizontalAlignment(SwingConstants.RIGHT);

        // Styles are assigned by column through SC ordinals, with row argument -997. Columns not
        // listed here keep the default style, including the code and name columns and the tax code
        // and name columns. Only the two length columns are right-aligned; for example,
        // SC.assetNoLen.ordinal() is 5, the sixth column.
        ssFaCtl.setCellStyle(-997, SC.trueAssetNoKbn.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.trueAssetNoLen.ordinal(), right);
        ssFaCtl.setCellStyle(-997, SC.assetNoKbn.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.assetNoLen.ordinal(), right);
        ssFaCtl.setCellStyle(-997, SC.fiscalYear.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.fiscalPeriod.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.journalCnt.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.deprJournal.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.assyukuJournal.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.consKbn.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.detKbn.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.assetGroupKbn.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.knrKbn1.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.knrKbn2.ordinal(), center);
        ssFaCtl.setCellStyle(-997, SC.knrKbn3.ordinal(), center);
    }

}
