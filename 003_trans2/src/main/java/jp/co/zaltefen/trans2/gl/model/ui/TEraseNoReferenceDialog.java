/*
 * Builds a reference dialog whose table has a bean column followed by number, date, offset slip
 * number and remarks columns, with a strip of search fields under the table lined up with those
 * columns. initComponents creates the table and the fields. allocateComponents then sizes and
 * places them using the widths registered on the table columns. setTabIndex fixes the keyboard
 * order from the fields to the buttons. The base dialog supplies controller, tbl and the three
 * buttons. The ordinals of SC are used as indexes into the table's width list, so the enum order
 * must match the order of the addColumn calls.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableInformation;

/**
 * 反ツールの参照ダイアログ
 */
public class TEraseNoReferenceDialog extends TReferenceDialog {

    /** 画面コントロール定数 */
    public enum SC {
        /** Bean */
        bean,
        /** 反番号 */
        erasedNo,
        /** 反日付 */
        erasedDate,
        /** 相殺伝票番号 */
        offsetSlipNo,
        /** 摘要 */
        remarks,
    }

    /** 反番号 */
    public TTextField txtErasedNo;

    /** 反日付 */
    public THalfwayDateField txtErasedDate;

    /** 相殺伝票番号 */
    public TTextField txtOffsetSlipNo;

    /** 摘要 */
    public TTextField txtRemarks;

    /**
     * コンストラクタ。
     * 
     * @param reference
     */
    public TEraseNoReferenceDialog(TReferenceController reference) {
        super(reference);
    }

    /**
     * The table is built before the search fields because allocateComponents reads each field's
     * width from the table's column list, so all five columns must exist before layout runs.
     */
    @Override
    protected void initComponents() {
        super.initComponents();

        tbl = new TTable();
        tbl.getTableHeader().setReorderingAllowed(false);
        // This column holds the row object itself rather than display text and is given a width of
        // -1 instead of a pixel width; it is added first so its position matches SC.bean's ordinal
        // 0.
        tbl.addColumn(SC.bean, "", -1); // Bean
        // Columns must be added in SC declaration order: allocateComponents looks widths up by
        // SC.x.ordinal(), so erasedNo at ordinal 1 reads 150 here, and reordering these calls
        // would give fields the wrong widths.
        tbl.addColumn(SC.erasedNo, getWord("C10922"), 150); // 反番号
        tbl.addColumn(SC.erasedDate, getWord("C10446"), 90, SwingConstants.CENTER); // 反日付
        tbl.addColumn(SC.offsetSlipNo, getWord("C00605"), 150); // 相殺伝票番号
        tbl.addColumn(SC.remarks, getWord("C00569"), 220); // 摘要

        txtErasedNo = new TTextField();
        txtErasedDate = new THalfwayDateField();
        txtOffsetSlipNo = new TTextField();
        txtRemarks = new TTextField();

    }

    /**
     * Stacks three rows on one GridBagLayout: the table at the default gridy 0, the search strip
     * at gridy 1 and the button strip at gridy 2.
     */
    @Override
    protected void allocateComponents() {

        setLayout(new GridBagLayout());
        setResizable(true);

        setPreferredSize(new Dimension(700, 520));
        setTitle(controller.getDialogTitle());

        GridBagConstraints gc = new GridBagConstraints();

        // テーブルの追加
        gc.fill = GridBagConstraints.BOTH;
        // Only the table has weights of 1 in both directions, so when the window is resized all
        // extra space goes to the table while the two strips keep their fixed heights.
        gc.insets = new Insets(10, 10, 0, 10);
        gc.weightx = 1d;
        gc.weighty = 1d;

        add(tbl, gc);
        tbl.addSpreadSheetSelectChange(btnSettle);

        // 検索条件パネル
        TPanel pnlSearch = new TPanel();
        pnlSearch.setLayout(new GridBagLayout());
        pnlSearch.setMinimumSize(new Dimension(0, 20));
        // A width of 0 lets the HORIZONTAL fill decide the width, while the height is pinned to
        // 20, one field row.
        pnlSearch.setPreferredSize(new Dimension(0, 20));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridy = 1;

        add(pnlSearch, gc);

        // 検索条件

        TTableInformation ti = tbl.getTableInformation();

        // 反番号
        int erasedNoLength = (Integer) ti.getWidthList().get(SC.erasedNo.ordinal());
        // Each field's width equals its column's width so it sits under that column header; here
        // the value is 150, as set for erasedNo in initComponents.
        txtErasedNo.setMinimumSize(new Dimension(erasedNoLength, 20));
        txtErasedNo.setPreferredSize(new Dimension(erasedNoLength, 20));
        txtErasedNo.setImeMode(false);

        // The first field is shifted right by the width from getRowColumnWidth plus 10, matching
        // the table's 10 px left inset; for example, a width of 40 gives an inset of 50. The later
        // fields use zero insets and follow directly on.
        int marginX = tbl.getRowColumnWidth() + 10;
        gc = new GridBagConstraints();
        gc.insets = new Insets(0, marginX, 0, 0);
        pnlSearch.add(txtErasedNo, gc);

        // 反日付
        int erasedDateLength = (Integer) ti.getWidthList().get(SC.erasedDate.ordinal());
        txtErasedDate.setMinimumSize(new Dimension(erasedDateLength, 20));
        txtErasedDate.setPreferredSize(new Dimension(erasedDateLength, 20));
        gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 0);
        pnlSearch.add(txtErasedDate, gc);

        // 相殺伝票番号
        int offsetSlipNoLength = (Integer) ti.getWidthList().get(SC.offsetSlipNo.ordinal());
        txtOffsetSlipNo.setMinimumSize(new Dimension(erasedDateLength, 20));
        txtOffsetSlipNo.setPreferredSize(new Dimension(erasedDateLength, 20));
        txtOffsetSlipNo.setImeMode(false);
        TGuiUtil.setComponentSize(txtOffsetSlipNo, new Dimension(offsetSlipNoLength, 20));

        gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 0);
        pnlSearch.add(txtOffsetSlipNo, gc);

        // 摘要
        int namekLength = (Integer) ti.getWidthList().get(SC.remarks.ordinal());
        txtRemarks.setMinimumSize(new Dimension(namekLength, 20));
        txtRemarks.setPreferredSize(new Dimension(namekLength, 20));

        gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 0);
        // Only the remarks field takes the leftover space, anchored NORTHWEST, so the fields
        // before it stay packed to the left at their column widths.
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.anchor = GridBagConstraints.NORTHWEST;

        pnlSearch.add(txtRemarks, gc);

        // ボタン部
        TPanel pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMinimumSize(new Dimension(0, 40));
        pnlButton.setPreferredSize(new Dimension(0, 40));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        // The button strip goes in row 2 with a fixed height of 40, set just above.
        gc.gridy = 2;

        add(pnlButton, gc);

        btnSearch.setPreferredSize(new Dimension(120, 25));
        btnSearch.setLangMessageID("C00155");// 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F2);

        pnlButton.add(btnSearch);

        gc = new GridBagConstraints();
        pnlButton.add(btnSearch, gc);

        btnSettle.setPreferredSize(new Dimension(120, 25));
        btnSettle.setLangMessageID("C01019");// 決定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);

        pnlButton.add(btnSettle, gc);

        btnBack.setPreferredSize(new Dimension(120, 25));
        btnBack.setLangMessageID("C01747");// 戻る
        btnBack.setShortcutKey(KeyEvent.VK_F12);

        gc = new GridBagConstraints();
        pnlButton.add(btnBack, gc);

        // pack sizes the window from the preferred sizes, starting from the 700x520 set earlier.
        pack();

    }

    @Override
    protected void setTabIndex() {
        // Tab numbers run from 0 to 6: the four search fields left to right, then search, settle
        // and back.
        int i = 0;
        txtErasedNo.setTabControlNo(i++);
        txtErasedDate.setTabControlNo(i++);
        txtOffsetSlipNo.setTabControlNo(i++);
        txtRemarks.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnBack.setTabControlNo(i++);
    }

}
